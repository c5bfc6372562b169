package com.xiguagame.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.Prefs;
import weatherserver.WeatherServer;

/**
 * The app's start (README), not part of the default test run: launches the manifest's launcher
 * activity through its lifecycle, with the stand-in weather server behind a stored city, taps the
 * info line to refresh that city's weather, and writes a screenshot of the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        HttpServer server = WeatherServer.start(0);
        // The server's bound port is read back, so the app fetches from this local server.
        Prefs.putString("weather_server", "http://127.0.0.1:" + server.getAddress().getPort());
        // A city found by the city screen's search: London, by its woeid.
        Prefs.putInt("isYahoo", 1);
        Prefs.putString("code", "44418");
        Prefs.putString("name", "London");
        Prefs.putString("en_name", "London");
        // AsyncTask work waits on this executor until runAll, so the fetch runs at a known point.
        PausedExecutorService executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);

        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher class comes from the manifest, so this follows whatever activity it names.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        activity.findViewById(R.id.city_info).performClick();
        // runAll finishes the background fetch; idling the main looper then delivers its result to
        // the views.
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        // The server stops only after the result has been delivered.
        server.stop(0);

        View decor = activity.getWindow().getDecorView();
        // The decor has its size only after setup has laid out the 360x640 dp window.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/home.png").getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value does not change the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen: " + file);
    }
}
