/*
 * Connects a live-wallpaper engine to a GLSurfaceView. onCreate builds a WallpaperGLView that
 * draws into the engine's own surface, and the setters forward renderer, GL version and render
 * mode to it. Visibility changes resume or pause it once a renderer is set. onCreate must run
 * before any setter, since they all use the view it creates.
 */
package unnamed;

import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.xiguagame.wallpaper.service.GLWallpaperService;

public class GLWallpaperEngine extends WallpaperService.Engine {
	final GLWallpaperService service;
	private int renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;
	private boolean visible = false;
	private WallpaperGLView glView;
	private boolean rendererSet;

	public GLWallpaperEngine(GLWallpaperService service) {
		// Engine is an inner class of WallpaperService, so its constructor needs the enclosing
		// service as a qualifier.
		service.super();
		this.service = service;
	}
	
	@Override
	public void onCreate(SurfaceHolder surfaceHolder) {
		super.onCreate(surfaceHolder);
		glView = new WallpaperGLView(this, service);
	}
	
	@Override
	public void onVisibilityChanged(boolean visible) {
		this.visible = visible;
		super.onVisibilityChanged(visible);
		// GLSurfaceView creates its render thread in setRenderer, so pausing and resuming wait
		// until a renderer has been set.
		if (rendererSet) {
			if (visible)
				glView.onResume();
			else
				glView.onPause();
		}
	}
	
	@Override
	public void onDestroy() {
		glView.destroyDrawingCache();
		glView.detach();
		glView = null;
		super.onDestroy();
	}
	
	public void setRenderer(GLSurfaceView.Renderer renderer) {
		glView.setRenderer(renderer);
		rendererSet = true;
	}
	
	/**
	 * Must be called before setRenderer, because GLSurfaceView accepts both calls only before a
	 * renderer exists; false selects a config without a depth buffer.
	 */
	public void setGlVersion(int glVersion) {
		glView.setEGLContextClientVersion(glVersion);
		glView.setEGLConfigChooser(false);
	}
	
	public void setRenderMode(int renderMode) {
		this.renderMode = renderMode;
		glView.setRenderMode(renderMode);
	}
	
	public int getRenderMode() {
		return renderMode;
	}
	
	public void requestRender() {
		glView.requestRender();
	}
	
}
