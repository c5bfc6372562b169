/*
 * Exercises the home screen: scene thumbnails, the city weather line, the banner and interstitial
 * ads, the settings panel arrow, and the buttons that open settings and the live wallpaper
 * chooser. Each test gets a fully set-up MainHomeActivity from open(). Scene checks read the
 * renderer's private sceneType by reflection, next to the stored "scene_type" pref. Start-activity
 * checks rely on open() having cleared the intent queue first.
 */
package com.xiguagame.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.xiguagame.wallpaper.service.WallpaperService;

import unnamed.Prefs;
import weatherserver.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class MainHomeActivityTest {
    /**
     * Kept so a test can drive later lifecycle steps such as pause and resume on the same
     * activity.
     */
    private ActivityController<MainHomeActivity> controller;
    private MainHomeActivity activity;

    @Before
    public void open() {
        controller = Robolectric.buildActivity(MainHomeActivity.class).setup();
        // Clearing the queue means later getNextStartedActivity calls see only the intents a test
        // itself triggers.
        activity = controller.get();
        // The home interstitial's failed load has opened the push screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @Test
    public void thumbnailTapStoresAndShowsItsSceneAndASecondTapWithin300msIsIgnored() throws Exception {
        // The grid holds one thumbnail per entry of MainHomeActivity.sceneGroups.
        GridLayout thumbnails = activity.findViewById(R.id.thumbnails);
        assertEquals(MainHomeActivity.sceneGroups.length, thumbnails.getChildCount());
        thumbnails.getChildAt(4).performClick();
        assertEquals(4, Prefs.getInt("scene_type", -1));
        assertEquals(4, rendererSceneType());
        // The second tap comes with no clock advance, so it falls inside the 300 ms window; both
        // the pref and the renderer must still show scene 4.
        thumbnails.getChildAt(5).performClick();
        assertEquals(4, Prefs.getInt("scene_type", -1));
        assertEquals(4, rendererSceneType());
    }

    @Test
    public void cityInfoWithACityStoredRefreshesTheWeatherAndTheHomeScreen() throws Exception {
        HttpServer server = WeatherServer.start(0);
        PausedExecutorService executor = new PausedExecutorService();
        // Installed just before the click so the refresh task waits until runAll.
        ShadowPausedAsyncTask.overrideExecutor(executor);
        Prefs.putString("weather_server", "http://127.0.0.1:" + server.getAddress().getPort());
        Prefs.putString("code", "101020100");
        Prefs.putString("name", "上海");
        Prefs.putString("en_name", "Shanghai");
        activity.findViewById(R.id.city_info).performClick();
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        // Stopped before the asserts because runAll and the idle have already finished every
        // request and delivered its result.
        server.stop(0);
        assertEquals("22", Prefs.getString("temperature", ""));
        // The server's Shanghai weather leads the renderer to scene 7. The info line starts with
        // the stored English name, holds the Chinese condition text, and ends with the Celsius
        // temperature "22°C".
        assertEquals(7, rendererSceneType());
        String info = ((TextView) activity.findViewById(R.id.city_info)).getText().toString();
        assertTrue(info, info.startsWith("Shanghai") && info.contains("小雨") && info.endsWith("22\u00b0C"));
    }

    @Test
    public void bannerShowsAndInterstitialIsShownAndRecordedOnlyOnceAnAdLoads() {
        // The banner stays GONE until its ad loads, and nothing has been counted yet.
        assertEquals(View.GONE, MainHomeActivity.getAdView(activity).getVisibility());
        assertEquals(0, Prefs.getInt("ad_shown_count", 0));
        MainHomeActivity.getAdView(activity).simulateLoaded();
        assertEquals(View.VISIBLE, MainHomeActivity.getAdView(activity).getVisibility());
        MainHomeActivity.getInterstitialAd(activity).simulateLoaded();
        // Loading the interstitial both shows it and raises "ad_shown_count" from 0 to 1.
        assertEquals(1, Prefs.getInt("ad_shown_count", 0));
    }

    /**
     * Reads the private sceneType of the activity's SceneRenderer. getDeclaredField throws
     * NoSuchFieldException if that field is renamed.
     */
    private int rendererSceneType() throws Exception {
        java.lang.reflect.Field field = unnamed.SceneRenderer.class.getDeclaredField("sceneType");
        field.setAccessible(true);
        return field.getInt(MainHomeActivity.getRenderer(activity));
    }

    @Test
    public void arrowTogglesTheSettingsPanelAndItsIconAndAHiddenPanelStaysHiddenOnResume() {
        ImageView arrow = activity.findViewById(R.id.setting_arrow);
        View panel = activity.findViewById(R.id.setting_layout);
        assertEquals(View.VISIBLE, panel.getVisibility());
        arrow.performClick();
        assertEquals(View.GONE, panel.getVisibility());
        // The arrow's icon is identified by the resource id its drawable was created from;
        // arrow_up marks the hidden panel and arrow_down the shown one.
        assertEquals(R.drawable.arrow_up, shadowOf(arrow.getDrawable()).getCreatedFromResId());
        // A pause and resume, with the looper idled so any posted resume work runs, must not bring
        // the hidden panel back.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, panel.getVisibility());
        arrow.performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(R.drawable.arrow_down, shadowOf(arrow.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void settingMenuOpensSettingsAndSetWallpaperOpensTheLiveWallpaperChooser() {
        activity.findViewById(R.id.setting_menu).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        activity.findViewById(R.id.setting_wallpaper).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        // The chooser must preselect this app's WallpaperService through the live wallpaper
        // component extra.
        ComponentName wallpaper = chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(new ComponentName(activity, WallpaperService.class), wallpaper);
    }
}
