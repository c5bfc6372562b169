package unnamed;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;

class WallpaperGLView extends GLSurfaceView {
	final WallpaperEngine2 engine;

	WallpaperGLView(WallpaperEngine2 engine, Context context) {
		super(context);
		this.engine = engine;
	}

	@Override
	public SurfaceHolder getHolder() {
		return engine.getSurfaceHolder();
	}
	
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
