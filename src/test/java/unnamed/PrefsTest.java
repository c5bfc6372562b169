/*
 * Checks Prefs: values written through it land in the app's SharedPreferences file. It also checks
 * the mapping from weather and Yahoo codes to drawable scenes, day and night included, and the
 * scene-change broadcast. A last test covers the crash handler installed with the application.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.xiguagame.wallpaper.MyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {
    /** The scene types that SceneRenderer.createScene draws. */
    private static final Set<Integer> SCENES = new HashSet<>(Arrays.asList(
            0, 1, 2, 3, 4, 5, 7, 8, 9, 10, 13, 14, 15, 16, 17, 18, 20, 29, 33, 100, 101));

    @Test
    public void putSticksInTheStoreWithoutCommit() {
        Prefs.putInt("mode", 2);
        Prefs.putString("code", "101010100");
        Prefs.putLong("lasttime", 42L);
        Context context = MyApplication.getContext();
        android.content.SharedPreferences stored = context.getSharedPreferences(Prefs.FILE_NAME, Context.MODE_PRIVATE);
        assertEquals(2, stored.getInt("mode", -1));
        assertEquals("101010100", stored.getString("code", ""));
        assertEquals(42L, Prefs.getLong("lasttime", 0L));
    }

    @Test
    public void weatherCodesLandOnDrawnScenesByDayAndNight() {
        // Only the hour differs between the two calendars, 12 for day and 23 for night, so
        // resolveSceneType is fed the same date.
        Calendar noon = Calendar.getInstance();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        Calendar night = Calendar.getInstance();
        night.set(Calendar.HOUR_OF_DAY, 23);
        // Every weather code from -1 through 302 must land on a scene the renderer draws, so no
        // code leaves the screen without a scene.
        for (int code = -1; code <= 302; code++) {
            assertTrue("weather " + code, SCENES.contains(Prefs.toSceneType(code)));
        }
        // The same must hold for each Yahoo code 0..47 after toWeatherType converts it.
        for (int yahoo = 0; yahoo <= 47; yahoo++) {
            assertTrue("yahoo " + yahoo, SCENES.contains(Prefs.toSceneType(Prefs.toWeatherType(yahoo))));
        }
        // Yahoo 32 is sunny, 30 partly cloudy, 26 cloudy, 16 snow; 3200 is not available.
        assertEquals(0, Prefs.resolveSceneType(Prefs.toSceneType(Prefs.toWeatherType(32)), noon));
        assertEquals(100, Prefs.resolveSceneType(Prefs.toSceneType(Prefs.toWeatherType(32)), night));
        assertEquals(101, Prefs.resolveSceneType(Prefs.toSceneType(Prefs.toWeatherType(30)), night));
        assertEquals(2, Prefs.resolveSceneType(Prefs.toSceneType(Prefs.toWeatherType(26)), night));
        assertEquals(15, Prefs.toSceneType(Prefs.toWeatherType(16)));
        assertEquals(-1, Prefs.toWeatherType(3200));
        // Weather codes without a scene of their own: sleet, rainstorm grades, haze.
        assertEquals(13, Prefs.toSceneType(6));
        assertEquals(10, Prefs.toSceneType(12));
        assertEquals(18, Prefs.toSceneType(53));
        assertEquals(1, Prefs.resolveSceneType(101, noon));
    }

    @Test
    public void sceneChangeBroadcastReachesARegisteredReceiver() {
        List<String> received = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getAction());
            }
        };
        // Registered as not exported, which recent Android versions require for runtime receivers.
        MyApplication.getContext().registerReceiver(receiver,
                new IntentFilter("com.example.wallpaper3.changewallpaper"), Context.RECEIVER_NOT_EXPORTED);
        Prefs.applySceneChange();
        // The broadcast is only delivered once the main looper idles; exactly one delivery of the
        // action is expected.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("com.example.wallpaper3.changewallpaper"), received);
    }

    @Test
    public void crashHandlerSwallowsOnlyEglSwapBuffersErrors() {
        // The application installs CrashHandler as the process-wide default before any test code
        // runs.
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        List<Throwable> forwarded = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> forwarded.add(e));
        // init is called after the recording handler is set, so CrashHandler forwards to that
        // handler instead of the real one.
        CrashHandler.getInstance().init(MyApplication.getContext());
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // An exception whose message reports an eglSwapBuffers failure is dropped and never
        // reaches the recording handler.
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("eglSwapBuffers failed: 12301"));
        assertTrue(forwarded.isEmpty());
        RuntimeException other = new RuntimeException("boom");
        handler.uncaughtException(Thread.currentThread(), other);
        // Any other exception is passed on as the same object, exactly once.
        assertEquals(Arrays.asList(other), forwarded);
        assertFalse(forwarded.contains(null));
    }
}
