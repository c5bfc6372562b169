package com.xiguagame.wallpaper.service;

import unnamed.WallpaperEngine2;

/**
 * An Android wallpaper service whose engines draw with OpenGL through a WallpaperEngine2.
 */
public abstract class GLWallpaperService extends android.service.wallpaper.WallpaperService {

    @Override
    public abstract WallpaperEngine2 onCreateEngine();
}
