package unnamed;

import java.util.HashMap;

/**
 * Uploaded textures: by (resource, scaleX, scaleY, degrees) with the pixel size of the bitmap they
 * were made from, or by resource alone. A lookup that finds nothing gives -1.
 */
public class SpriteCache {

    /**
     * Static and never cleared here, so entries last as long as the process.
     */
    private static final HashMap<String, int[]> entries = new HashMap<String, int[]>();
    private static final HashMap<Integer, Integer> simpleEntries = new HashMap<Integer, Integer>();

    private static String key(int resId, float scaleX, float scaleY, int degrees) {
        // E.g. (7, 0.5F, 1.0F, 90) gives "7/0.5/1.0/90". Scales hit only when they are the exact
        // same floats as those stored.
        return resId + "/" + scaleX + "/" + scaleY + "/" + degrees;
    }

    private static int get(int resId, float scaleX, float scaleY, int degrees, int index) {
        int[] entry = entries.get(key(resId, scaleX, scaleY, degrees));
        // Index 0 holds the texture id, 1 the width and 2 the height, in the order putEntry stores
        // them.
        return entry == null ? -1 : entry[index];
    }

    /** The texture id. */
    public static int getTextureId(int resId, float scaleX, float scaleY, int degrees) {
        return get(resId, scaleX, scaleY, degrees, 0);
    }

    /** The bitmap width. */
    public static int getWidth(int resId, float scaleX, float scaleY, int degrees) {
        return get(resId, scaleX, scaleY, degrees, 1);
    }

    /** The bitmap height. */
    public static int getHeight(int resId, float scaleX, float scaleY, int degrees) {
        return get(resId, scaleX, scaleY, degrees, 2);
    }

    public static void putEntry(int resId, float scaleX, float scaleY, int degrees, int textureId,
            int width, int height) {
        // A second put for the same key replaces the entry. The earlier texture is not deleted
        // here.
        entries.put(key(resId, scaleX, scaleY, degrees), new int[] {textureId, width, height});
    }

    public static int getSimpleTextureId(int resId) {
        Integer textureId = simpleEntries.get(resId);
        return textureId == null ? -1 : textureId;
    }

    public static void putSimple(int resId, int textureId) {
        simpleEntries.put(resId, textureId);
    }
}
