/*
 * A GLSurfaceView that draws into a wallpaper engine's surface by answering getHolder with the
 * engine's holder. constructingFor runs as the argument to super, storing the engine before
 * GLSurfaceView's constructor starts. getHolder relies on that stored engine until the final field
 * is assigned.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;

class WallpaperGLView extends GLSurfaceView {
	final GLWallpaperEngine engine;

	/** The engine of a view under construction: GLSurfaceView's constructor asks for the holder. */
	private static final ThreadLocal<GLWallpaperEngine> constructing = new ThreadLocal<GLWallpaperEngine>();

	WallpaperGLView(GLWallpaperEngine engine, Context context) {
		super(constructingFor(engine, context));
		this.engine = engine;
	}

	private static Context constructingFor(GLWallpaperEngine engine, Context context) {
		constructing.set(engine);
		return context;
	}

	@Override
	public SurfaceHolder getHolder() {
		// engine is still null while the superclass constructor runs, so the thread-local value
		// set by constructingFor is used until then.
		return (engine != null ? engine : constructing.get()).getSurfaceHolder();
	}
	
	/**
	 * Exposes the protected onDetachedFromWindow, which stops GLSurfaceView's render thread; the
	 * engine calls this when it is destroyed.
	 */
	public void detach() {
		super.onDetachedFromWindow();
	}
	
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		super.surfaceCreated(holder);
	}
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		super.surfaceChanged(holder, format, w, h);
	}
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		super.surfaceDestroyed(holder);
	}
}
