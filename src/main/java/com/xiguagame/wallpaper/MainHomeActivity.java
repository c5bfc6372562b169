/*
 * Runs the home screen: a GLSurfaceView previews the scene through a SceneRenderer, and one
 * thumbnail per scene group picks a scene type. A shared MenuClickListener handles the menu,
 * wallpaper, info and arrow taps and the thumbnails. A banner and an interstitial start loading in
 * onCreate. A receiver for wallpaper-change broadcasts is registered in onCreate and removed in
 * onDestroy. The static accessors hand the listener and task classes the private views, ads and
 * last click time. onResume posts a refresh so the info line shows what other screens stored.
 */
package com.xiguagame.wallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.xiguagame.wallpaper.service.WallpaperService;

import java.util.Random;

import unnamed.HomeBannerAdListener;
import unnamed.HomeInterstitialAdListener;
import unnamed.HomeRefreshTask;
import unnamed.HomeWallpaperReceiver;
import unnamed.MenuClickListener;
import unnamed.Prefs;
import unnamed.SceneRenderer;
import unnamed.ViewHolder;

/**
 * The launcher: the home screen with the scene preview, the scene thumbnails and the info line.
 */
public class MainHomeActivity extends Activity {
    /**
     * Scene types by thumbnail group. SceneRenderer's random mode draws a group and then one of
     * its types; it turns groups 10 and 11 (fog and dust) into 2 and 3.
     */
    public static final int[][] sceneGroups = {
            {0, 100}, {1, 101}, {2}, {3}, {4}, {5}, {7, 8}, {9, 10}, {13, 14}, {15, 16, 17},
            {18, 33}, {20, 29}};

    /**
     * Its onResume and onPause calls follow the activity's own lifecycle methods, so GL rendering
     * stops while the screen is paused.
     */
    private GLSurfaceView preview;
    private SceneRenderer renderer;
    private View settingLayout;
    private View contentLayout;
    private ViewGroup adLayout;
    private AdView adView;
    private InterstitialAd interstitialAd;
    private ImageView arrowView;
    private TextView cityInfo;
    /**
     * Read and written only through getLastClickTime and setLastClickTime.
     */
    private long lastClickTime;
    private HomeWallpaperReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        renderer = new SceneRenderer();
        preview = findViewById(R.id.preview);
        // GLSurfaceView requires the client version to be set before setRenderer; the shaders are
        // ES 2.0.
        preview.setEGLContextClientVersion(2);
        preview.setRenderer(renderer);
        settingLayout = findViewById(R.id.setting_layout);
        contentLayout = findViewById(R.id.content_layout);
        arrowView = findViewById(R.id.setting_arrow);
        cityInfo = findViewById(R.id.city_info);

        MenuClickListener listener = new MenuClickListener(this);
        for (int id : new int[] {R.id.setting_menu, R.id.setting_wallpaper, R.id.city_info, R.id.setting_arrow}) {
            findViewById(id).setOnClickListener(listener);
        }
        GridLayout thumbnails = findViewById(R.id.thumbnails);
        // 44 dp in pixels, e.g. 88 at density 2; the margin size/16 is then 5 pixels per side.
        int size = (int) (44 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < sceneGroups.length; i++) {
            ImageView thumbnail = new ImageView(this);
            // Looks up drawables named thumb_0 through thumb_11, one per entry of sceneGroups, so
            // adding a group needs a matching drawable.
            thumbnail.setImageResource(getResources().getIdentifier("thumb_" + i, "drawable", getPackageName()));
            ViewHolder holder = new ViewHolder(null);
            holder.icon = thumbnail;
            // The group index the listener hands to pickScene.
            holder.sceneIndex = i;
            thumbnail.setTag(holder);
            thumbnail.setOnClickListener(listener);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(size / 16, size / 16, size / 16, size / 16);
            thumbnails.addView(thumbnail, params);
        }

        adLayout = findViewById(R.id.ad_layout);
        adView = new AdView(this);
        // The banner shows once an ad loads (HomeBannerAdListener).
        adView.setVisibility(View.GONE);
        adView.setAdListener(new HomeBannerAdListener(this));
        adLayout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdListener(new HomeInterstitialAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        receiver = new HomeWallpaperReceiver(this);
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
        registerReceiver(receiver, new IntentFilter(Prefs.ACTION_CHANGE_WALLPAPER), Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        preview.onResume();
        // Shows the content and the info line, which another screen may have changed.
        preview.post(new HomeRefreshTask(this));
    }

    @Override
    protected void onPause() {
        preview.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /** The stored city name, weather info and temperature, in the unit that "corf" selects. */
    static String weatherLine() {
        // Language index 0 or 1, which is Chinese, shows the stored name; any other language shows
        // the English name.
        String name = Prefs.getString(MyApplication.languageIndex < 2 ? "name" : "en_name", "");
        String temperature = Prefs.getString("temperature", "");
        if (!TextUtils.isEmpty(temperature)) {
            // The stored temperature is Celsius text. With corf 1, "20" becomes 20*9/5+32 = 68 and
            // shows as "68°F"; any other corf shows "20°C". An empty temperature stays empty, with
            // no unit.
            temperature = Prefs.getInt("corf", 0) == 1
                    ? Math.round(Float.parseFloat(temperature) * 9 / 5 + 32) + "\u00b0F"
                    : temperature + "\u00b0C";
        }
        // Fields are joined by two spaces even when empty, so nothing stored gives "    ".
        return name + "  " + Prefs.getString("info", "") + "  " + temperature;
    }

    public static void refreshInfo(MainHomeActivity activity) {
        activity.cityInfo.setText(weatherLine());
    }

    /** Opens the system's live-wallpaper chooser on this app's wallpaper service. */
    public static void setWallpaper(MainHomeActivity activity) {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(activity, WallpaperService.class));
        activity.startActivity(intent);
    }

    /** Stores one scene type of the thumbnail's group, for the time of day, and shows it. */
    public static void pickScene(MainHomeActivity activity, int sceneIndex) {
        int[] group = sceneGroups[sceneIndex];
        // Picks uniformly within the group, e.g. one of 15, 16 or 17 for index 9, before resolving
        // it.
        int type = Prefs.resolveSceneType(group[new Random().nextInt(group.length)]);
        // Stored first so the wallpaper and later launches see the same type that the preview now
        // shows.
        Prefs.putInt("scene_type", type);
        activity.renderer.setSceneType(type);
    }

    public static SceneRenderer getRenderer(MainHomeActivity activity) {
        return activity.renderer;
    }

    public static View getSettingLayout(MainHomeActivity activity) {
        return activity.settingLayout;
    }

    public static View getContentLayout(MainHomeActivity activity) {
        return activity.contentLayout;
    }

    public static ViewGroup getAdLayout(MainHomeActivity activity) {
        return activity.adLayout;
    }

    public static AdView getAdView(MainHomeActivity activity) {
        return activity.adView;
    }

    public static InterstitialAd getInterstitialAd(MainHomeActivity activity) {
        return activity.interstitialAd;
    }

    public static ImageView getArrowView(MainHomeActivity activity) {
        return activity.arrowView;
    }

    public static long getLastClickTime(MainHomeActivity activity) {
        return activity.lastClickTime;
    }

    public static void setLastClickTime(MainHomeActivity activity, long time) {
        activity.lastClickTime = time;
    }
}
