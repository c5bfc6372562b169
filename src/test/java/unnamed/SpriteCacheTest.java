package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SpriteCacheTest {

    @Test
    public void entriesAreKeyedByResourceScaleAndDegreesAndMissesGiveMinusOne() {
        // The cache is reached through static calls, so entries put here remain for later tests in
        // the same JVM.
        SpriteCache.putEntry(9001, 1.5f, 2f, 10, 7, 12, 64);
        assertEquals(7, SpriteCache.getTextureId(9001, 1.5f, 2f, 10));
        assertEquals(12, SpriteCache.getWidth(9001, 1.5f, 2f, 10));
        assertEquals(64, SpriteCache.getHeight(9001, 1.5f, 2f, 10));
        // The same drawable at another scale or tilt is another texture.
        assertEquals(-1, SpriteCache.getTextureId(9001, 2f, 1.5f, 10));
        assertEquals(-1, SpriteCache.getTextureId(9001, 1.5f, 2f, -10));
        assertEquals(-1, SpriteCache.getWidth(9002, 1.5f, 2f, 10));
        // Textures kept by resource alone are apart from the scaled ones.
        assertEquals(-1, SpriteCache.getSimpleTextureId(9001));
        SpriteCache.putSimple(9001, 3);
        assertEquals(3, SpriteCache.getSimpleTextureId(9001));
        assertEquals(7, SpriteCache.getTextureId(9001, 1.5f, 2f, 10));
    }
}
