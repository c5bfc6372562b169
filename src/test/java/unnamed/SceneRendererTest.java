/*
 * Tests SceneRenderer by writing the "mode" and "scene_type" preferences, running its GL callbacks
 * with null arguments, and reading its private oldScene, newScene, oldBackground and newBackground
 * fields through reflection. startRenderer always calls onSurfaceCreated before onSurfaceChanged.
 * drawFrames then sleeps between frames, because the layers move their sprites by elapsed time.
 * spritePositions flattens every sprite coordinate of a layer into one list, so a test can compare
 * two moments. Prefs is shared static state, and each startRenderer call overwrites what the
 * previous one stored.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.xiguagame.wallpaper.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SceneRendererTest {
    /** Scene type, the layer that SceneRenderer.createScene builds for it, its id and background. */
    private static final Object[][] SCENES = {
            {0, DayScene.class, 0, R.drawable.bg_fine_day},
            {1, CloudyDayLayer.class, 1, R.drawable.bg_cloudy_day},
            {2, OvercastBackground.class, 2, R.drawable.bg_overcast},
            {3, RainShowerLayer.class, 3, R.drawable.bg_rain1},
            {4, ThunderScene.class, 4, R.drawable.bg_thunder_storm},
            {5, SnowBackground.class, 5, R.drawable.bg_snow},
            {7, RainLayer.class, 7, R.drawable.bg_rain1},
            {8, RainLayer.class, 8, R.drawable.bg_rain},
            {9, RainLayer.class, 9, R.drawable.bg_rain},
            {10, RainLayer.class, 10, R.drawable.bg_rain},
            {13, SnowScene.class, 13, R.drawable.bg_snow},
            {14, SnowLayerScene.class, 14, R.drawable.bg_snow},
            {15, SnowLayerScene.class, 15, R.drawable.bg_snow},
            {16, SnowLayerScene.class, 16, R.drawable.bg_snow},
            {17, SnowLayerScene.class, 17, R.drawable.bg_snow},
            {18, FogBackground.class, 18, R.drawable.bg_fog},
            {20, FogBackground.class, 18, R.drawable.bg_fog},
            {29, FogBackground.class, 18, R.drawable.bg_fog},
            {33, FogBackground.class, 18, R.drawable.bg_fog},
            {100, StarryNightScene.class, 100, R.drawable.bg_fine_night},
            {101, CloudyNightLayer.class, 101, R.drawable.bg_cloudy_night}};

    @Test
    public void everySceneTypeBuildsItsLayerAndBackgroundAndMovesItsSprites() throws Exception {
        // Each row is one scene type, run through a fresh renderer. Types 20, 29 and 33 expect
        // layer id 18, so the id read back need not equal the type that was requested.
        for (Object[] scene : SCENES) {
            String name = "scene " + scene[0];
            // The row's type goes through the "scene_type" preference with mode 0, so the renderer
            // builds exactly this scene.
            SceneRenderer renderer = startRenderer((Integer) scene[0]);
            WeatherLayer layer = (WeatherLayer) field(renderer, "oldScene");
            assertSame(name, scene[1], layer.getClass());
            assertEquals(name, scene[2], layer.getLayerId());
            // Backgrounds are compared by resourceId alone: types 3 and 7 share bg_rain1 although
            // they build different layers.
            assertEquals(name, scene[3], ((TexturedQuad) field(renderer, "oldBackground")).resourceId);
            // ready must already be true once both surface callbacks have run, before any frame is
            // drawn.
            assertTrue(name, renderer.ready);

            // Two warm-up frames run before the first sample. An empty sample fails here rather
            // than at the later comparison, where two empty lists would be equal.
            drawFrames(renderer, 2);
            List<Float> before = spritePositions(layer);
            assertFalse(name, before.isEmpty());
            // Eight more frames, each after a sleep of at least 15 ms, must change at least one
            // coordinate in the list, which is compared element by element.
            drawFrames(renderer, 8);
            assertNotEquals(name, before, spritePositions(layer));
        }
    }

    @Test
    public void setSceneTypeCrossFadesToTheNewLayerAndDropsTheOld() throws Exception {
        SceneRenderer renderer = startRenderer(0);
        WeatherLayer day = (WeatherLayer) field(renderer, "oldScene");
        TexturedQuad dayBackground = (TexturedQuad) field(renderer, "oldBackground");

        // Requesting scene 5 does not replace oldScene. The new layer only shows up in newScene
        // after a frame has been drawn.
        renderer.setSceneType(5);
        drawFrames(renderer, 1);
        WeatherLayer snow = (WeatherLayer) field(renderer, "newScene");
        assertTrue(snow instanceof SnowBackground);
        assertSame(day, field(renderer, "oldScene"));
        // Halfway: both layers and both backgrounds are drawn, one fading out and one in.
        drawFrames(renderer, 10);
        assertTrue(day.alpha < 1.0f && day.alpha > 0.0f);
        assertTrue(snow.alpha > 0.0f && snow.alpha < 1.0f);
        assertEquals(R.drawable.bg_snow, ((TexturedQuad) field(renderer, "newBackground")).resourceId);

        // After 26 frames the fade is over. The new layer moves into oldScene, both new* fields
        // are cleared, and its alpha is exactly 1 (delta 0).
        drawFrames(renderer, 15);
        assertSame(snow, field(renderer, "oldScene"));
        assertNull(field(renderer, "newScene"));
        assertNull(field(renderer, "newBackground"));
        assertEquals(1.0f, snow.alpha, 0.0f);
        TexturedQuad snowBackground = (TexturedQuad) field(renderer, "oldBackground");
        // A different quad now holds the background, built for bg_snow.
        assertNotEquals(dayBackground, snowBackground);
        assertEquals(R.drawable.bg_snow, snowBackground.resourceId);
        // The old layer is marked for reload, so it is no longer a drawn layer.
        assertFalse(day.texturesLoaded);

        // Same background (rain 8 to 9): only the layer fades, and the background quad stays.
        renderer.setSceneType(8);
        // Thirty frames let the change to type 8 finish before its background quad is captured.
        drawFrames(renderer, 30);
        TexturedQuad rainBackground = (TexturedQuad) field(renderer, "oldBackground");
        renderer.setSceneType(9);
        drawFrames(renderer, 1);
        // Types 8 and 9 both use bg_rain, so no newBackground quad is created for this change.
        assertNull(field(renderer, "newBackground"));
        drawFrames(renderer, 30);
        assertEquals(9, ((WeatherLayer) field(renderer, "oldScene")).getLayerId());
        // assertSame requires the very same quad object to survive, not just an equal one.
        assertSame(rainBackground, field(renderer, "oldBackground"));
    }

    /** A preview and the live wallpaper each draw a cloudy night of their own. */
    @Test
    public void twoCloudyNightLayersKeepTheirOwnClouds() throws Exception {
        // The first renderer's layer is sampled after 5 frames.
        SceneRenderer preview = startRenderer(101);
        drawFrames(preview, 5);
        WeatherLayer layer = (WeatherLayer) field(preview, "oldScene");
        List<Float> before = spritePositions(layer);
        // Starting a second renderer of the same type must leave the first layer's sprite
        // positions exactly as they were.
        startRenderer(101);
        assertEquals(before, spritePositions(layer));
    }

    /** On a 2.0 density screen every snow scene draws its flakes at scale 1.5. */
    @Test
    @Config(qualifiers = "xhdpi")
    public void snowScenesScaleTheirFlakesByDensity() throws Exception {
        // Types 13 to 17 cover every snow type in SCENES. Each one's texture params must carry
        // scaleX 1.5 under the xhdpi qualifier.
        for (int sceneType = 13; sceneType <= 17; sceneType++) {
            WeatherLayer layer = (WeatherLayer) field(startRenderer(sceneType), "oldScene");
            for (Object texture : layer.textures) {
                assertEquals("scene " + sceneType, 1.5f, ((SpriteParams) texture).scaleX, 0.0f);
            }
        }
    }

    /** Random mode keeps the time of its last pick until an hour has passed. */
    @Test
    public void randomModePicksAgainAnHourAfterItsLastPick() {
        // Mode 1 is the mode in which "lasttime" records the last pick.
        Prefs.putInt("mode", 1);
        // 2,400,000 ms is 40 minutes, under the hour, so the stored time must come back unchanged.
        long picked = System.currentTimeMillis() - 2400000L;
        Prefs.putLong("lasttime", picked);
        // A new renderer reads the preferences in onSurfaceCreated. This test needs neither
        // onSurfaceChanged nor any frame.
        new SceneRenderer().onSurfaceCreated(null, null);
        assertEquals(picked, Prefs.getLong("lasttime", 0L));
        // picked minus 3,600,000 ms lies 100 minutes in the past. The new pick must therefore
        // stamp a time later than picked.
        Prefs.putLong("lasttime", picked - 3600000L);
        new SceneRenderer().onSurfaceCreated(null, null);
        assertTrue(Prefs.getLong("lasttime", 0L) > picked);
    }

    private static SceneRenderer startRenderer(int sceneType) {
        // Mode 0 makes "scene_type" decide the scene. The random-mode test sets mode 1 itself and
        // never calls this helper.
        Prefs.putInt("mode", 0);
        Prefs.putInt("scene_type", sceneType);
        SceneRenderer renderer = new SceneRenderer();
        renderer.onSurfaceCreated(null, null);
        // The 320 by 470 surface size is only a fixed size that lets layers lay out sprites.
        renderer.onSurfaceChanged(null, 320, 470);
        return renderer;
    }

    /** Frames a few ms apart, as the layers move their sprites by the time between frames. */
    private static void drawFrames(SceneRenderer renderer, int count) throws InterruptedException {
        for (int i = 0; i < count; i++) {
            // Sleeping before each frame keeps the time between frames above zero, so sprites have
            // time to move.
            Thread.sleep(15);
            renderer.onDrawFrame(null);
        }
    }

    /**
     * getDeclaredField reads only fields declared on the runtime class itself, not inherited ones.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** x and y of every sprite in the layer's lists and in a layer that it draws inside it. */
    private static List<Float> spritePositions(Object layer) throws IllegalAccessException {
        List<Float> positions = new ArrayList<>();
        // Only fields declared by the layer's own class are read. A field holding another
        // WeatherLayer is walked recursively, and each Sprite in a List field adds its x then its
        // y. Any other value is skipped.
        for (Field field : layer.getClass().getDeclaredFields()) {
            field.setAccessible(true);
            Object value = field.get(layer);
            if (value instanceof WeatherLayer) {
                positions.addAll(spritePositions(value));
            } else if (value instanceof List) {
                for (Object item : (List<?>) value) {
                    if (item instanceof Sprite) {
                        positions.add(((Sprite) item).getX());
                        positions.add(((Sprite) item).getY());
                    }
                }
            }
        }
        return positions;
    }
}
