/*
 * Runs the service's SceneRenderer in render-when-dirty mode, so frames come only from a
 * main-thread loop. The loop marks a frame dirty and reposts itself. It starts when the wallpaper
 * becomes visible, and it stops when the wallpaper is hidden or destroyed.
 */
package unnamed;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.xiguagame.wallpaper.service.WallpaperService;

/**
 * The live wallpaper's engine: draws the service's SceneRenderer on GL ES 2, one frame each
 * FRAME_MILLIS while it is visible.
 */
public class WallpaperEngine extends GLWallpaperEngine {
    /**
     * 33 ms per frame gives about 30 frames a second (1000 / 33 ≈ 30.3).
     */
    static final long FRAME_MILLIS = 33;

    private final SceneRenderer renderer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Keeps startScheduler from posting a second loop while one is already running.
     */
    boolean scheduled;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            requestRender();
            // The loop runs until stopScheduler removes the pending post.
            handler.postDelayed(this, FRAME_MILLIS);
        }
    };

    public WallpaperEngine(WallpaperService service) {
        super(service);
        this.renderer = WallpaperService.getSceneController(service);
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        setGlVersion(2);
        setRenderer(renderer);
        // With WHEN_DIRTY, frames are drawn only when the loop calls requestRender.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {
            startScheduler();
        } else {
            stopScheduler();
        }
    }

    @Override
    public void onDestroy() {
        // Stopped before super.onDestroy so that no frame is posted once the engine is gone.
        stopScheduler();
        super.onDestroy();
    }

    void startScheduler() {
        if (!scheduled) {
            scheduled = true;
            handler.post(frame);
        }
    }

    public void stopScheduler() {
        scheduled = false;
        handler.removeCallbacks(frame);
    }
}
