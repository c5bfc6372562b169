/*
 * Runs WallpaperService in Robolectric with mode 2 and "real_tpye" 7. It creates two visible
 * engines and drives the renderer taken from getSceneController by hand. Changing the stored type
 * and calling Prefs.applySceneChange must, once the main looper is idle and the fade frames are
 * drawn, leave layer 4 in place and unpaused. Sending ACTION_PAUSE_WALLPAPER must stop both
 * engines from being scheduled and pause the current layer.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.xiguagame.wallpaper.service.WallpaperService;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperServiceTest {

    @Test
    public void enginesDrawTheStoredSceneAndFollowTheChangeAndPauseBroadcasts() throws Exception {
        // With mode 2 the renderer follows "real_tpye": the first frame draws layer 7.
        Prefs.putInt("mode", 2);
        Prefs.putInt("real_tpye", 7);
        WallpaperService service = Robolectric.setupService(WallpaperService.class);
        WallpaperEngine home = startEngine(service);
        WallpaperEngine preview = startEngine(service);
        assertTrue(home.scheduled && preview.scheduled);

        // The service hands out its renderer. The test drives it directly instead of through a GL
        // surface.
        SceneRenderer renderer = WallpaperService.getSceneController(service);
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 320, 470);
        renderer.onDrawFrame(null);
        assertEquals(7, scene(renderer).getLayerId());

        Prefs.putInt("real_tpye", 4);
        Prefs.applySceneChange();
        // Idling delivers the scene change posted to the main looper. The 30 frames without sleeps
        // then let the fade finish so that layer 4 becomes oldScene.
        shadowOf(getMainLooper()).idle();
        for (int i = 0; i < 30; i++) {
            renderer.onDrawFrame(null);
        }
        assertEquals(4, scene(renderer).getLayerId());
        assertFalse(scene(renderer).paused);

        // setPackage makes the broadcast explicit, so it reaches the app's own receiver.
        service.sendBroadcast(new Intent(WallpaperService.ACTION_PAUSE_WALLPAPER).setPackage(service.getPackageName()));
        shadowOf(getMainLooper()).idle();
        assertFalse(home.scheduled || preview.scheduled);
        assertTrue(scene(renderer).paused);
    }

    private static WallpaperEngine startEngine(WallpaperService service) {
        WallpaperEngine engine = service.onCreateEngine();
        // The engine is created on its own surface holder, then made visible so that it schedules
        // drawing.
        engine.onCreate(engine.getSurfaceHolder());
        engine.onVisibilityChanged(true);
        return engine;
    }

    private static WeatherLayer scene(SceneRenderer renderer) throws Exception {
        Field field = SceneRenderer.class.getDeclaredField("oldScene");
        field.setAccessible(true);
        return (WeatherLayer) field.get(renderer);
    }
}
