package com.xiguagame.wallpaper.service;

import unnamed.GLWallpaperEngine;

/**
 * An Android wallpaper service whose engines draw with OpenGL through a GLWallpaperEngine.
 */
public abstract class GLWallpaperService extends android.service.wallpaper.WallpaperService {

    /**
     * Narrows the return type so every subclass must return a GL engine.
     */
    @Override
    public abstract GLWallpaperEngine onCreateEngine();
}
