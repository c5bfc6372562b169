/*
 * Runs the live wallpaper. A single SceneRenderer is made in onCreate and shared by every engine
 * the system asks for. Each engine is kept only by weak reference in a list. A receiver,
 * registered for the change action and the pause action and kept from onCreate to onDestroy,
 * reaches the controller and engines through the static accessors.
 */
package com.xiguagame.wallpaper.service;

import android.content.Context;
import android.content.IntentFilter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.Prefs;
import unnamed.SceneRenderer;
import unnamed.WallpaperEngine;
import unnamed.WallpaperReceiver;

/**
 * The live wallpaper. Its engines share one SceneRenderer, the scene controller that the change
 * and pause broadcasts reach through WallpaperReceiver.
 */
public class WallpaperService extends GLWallpaperService {
    public static final String ACTION_PAUSE_WALLPAPER = "com.example.wallpaper3.pausewallpaper";

    private SceneRenderer sceneController;
    /**
     * Weak references do not keep a discarded engine alive, so entries may be cleared; readers of
     * getEngines must skip cleared ones.
     */
    private final ArrayList<WeakReference<WallpaperEngine>> engines = new ArrayList<WeakReference<WallpaperEngine>>();
    private WallpaperReceiver receiver;

    @Override
    public void onCreate() {
        super.onCreate();
        // Created before any engine, because the service's onCreate runs before onCreateEngine.
        sceneController = new SceneRenderer();
        receiver = new WallpaperReceiver(this);
        IntentFilter filter = new IntentFilter(Prefs.ACTION_CHANGE_WALLPAPER);
        filter.addAction(ACTION_PAUSE_WALLPAPER);
        // Both actions go to the one receiver, which is closed to broadcasts from other apps.
        registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public WallpaperEngine onCreateEngine() {
        WallpaperEngine engine = new WallpaperEngine(this);
        engines.add(new WeakReference<WallpaperEngine>(engine));
        return engine;
    }

    public static SceneRenderer getSceneController(WallpaperService service) {
        return service.sceneController;
    }

    public static ArrayList<WeakReference<WallpaperEngine>> getEngines(WallpaperService service) {
        return service.engines;
    }
}
