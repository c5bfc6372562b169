/*
 * Renders the wallpaper as a background quad with a weather layer above it, and cross-fades to a
 * new pair when the scene type changes. onSurfaceCreated chooses the type from preferences and
 * builds or reloads the shown pair. setSceneType only records a request, which onDrawFrame turns
 * into incoming layers starting at alpha 0. updateTransition then raises their alpha and lowers
 * the shown pair's by the same step each frame, until it swaps the new pair in and frees the old
 * one. createScene maps a type id to a layer class.
 */
package unnamed;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.xiguagame.wallpaper.MainHomeActivity;
import com.xiguagame.wallpaper.MyApplication;

import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class SceneRenderer implements GLSurfaceView.Renderer {
    /**
     * The incoming layer is non-null only while a cross-fade is running; oldScene is the layer
     * being shown.
     */
    private WeatherLayer newScene;
    private WeatherLayer oldScene;
    private TexturedQuad oldBackground;
    private TexturedQuad newBackground;
    /**
     * Set by setSceneType and consumed by the next onDrawFrame.
     */
    private boolean sceneChanged;
    private int sceneType;
    public boolean ready;
    
    public SceneRenderer() {
        this.sceneChanged = false;
        this.sceneType = -1;
        this.ready = false;
    }
    
    @Override
    public void onSurfaceCreated(final GL10 gl, final EGLConfig eglConfig) {
        // Mode 1 may pick a new random type, mode 2 resolves a stored one, and any other mode
        // keeps the saved scene_type.
        int sceneType = Prefs.getInt("scene_type", 0);
        final int mode = Prefs.getInt("mode", 1);
        final long lastPickTime = Prefs.getLong("last_pick_time", 0L);
        if (mode == 1) {
            final long currentTimeMillis = System.currentTimeMillis();
            // pick a random scene at most once an hour
            if (Prefs.getLong("lasttime", 0L) + 3600000L < currentTimeMillis) {
                // The group index is drawn over all groups, with 10 and 11 folded onto 2 and 3; a
                // member of the chosen group is then drawn at random.
                int group = new Random().nextInt(MainHomeActivity.sceneGroups.length);
                if (group == 10) {
                    group = 2;
                }
                if (group == 11) {
                    group = 3;
                }
                sceneType = MainHomeActivity.sceneGroups[group][new Random().nextInt(MainHomeActivity.sceneGroups[group].length)];
                Prefs.putLong("lasttime", System.currentTimeMillis());
            }
            // Independently of the random pick, once 30 minutes have passed since last_pick_time
            // the type is passed through Prefs.resolveSceneType.
            if (lastPickTime + 1800000L <= System.currentTimeMillis()) {
                sceneType = Prefs.resolveSceneType(sceneType);
            }
            Prefs.putInt("scene_type", sceneType);
        }
        else if (mode == 2) {
            sceneType = Prefs.resolveSceneType(Prefs.getInt("real_tpye", -1) == -1 ? Prefs.getInt("scene_type", 0) : Prefs.getInt("real_tpye", 0));
        }
        // Compared with the type this renderer last held, which is -1 until the first surface is
        // created.
        boolean changed = sceneType != this.sceneType;
        this.sceneType = sceneType;
        // Matrix and GL helper state are reset for the new surface before any layer loads.
        MatrixStack.resetModel();
        MatrixStack.resetStackDepth();
        GlState.reset();
        GlState.init();
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glDisable(GLES20.GL_CULL_FACE);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glEnable(GLES20.GL_BLEND);
        // Source colour is added unscaled and the destination is kept by 1 − source alpha, the
        // standard blend for premultiplied-alpha colours.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        // The layer is also rebuilt when the shown layer's id no longer matches, for example after
        // setSceneType changed the type while the surface was away.
        if (this.oldScene != null && this.oldScene.getLayerId() != this.sceneType) {
            changed = true;
        }
        if (this.oldScene == null || changed) {
            (this.oldScene = this.createScene()).setUseCache(false);
        }
        // Textures are reloaded on every surface creation, even for a kept layer, because
        // GLSurfaceView calls this method whenever the GL context is new and earlier texture names
        // are gone.
        this.oldScene.loadTextures(gl);
        this.oldScene.alpha = 1.0f;
        if (this.oldBackground == null || changed) {
            (this.oldBackground = new TexturedQuad(this.oldScene.getBackgroundName())).setUseCache(false);
        }
        this.oldBackground.loadTexture(gl);
        this.oldBackground.alpha = 1.0f;
        this.ready = true;
    }
    
    @Override
    public void onDrawFrame(GL10 gl) {
        if (this.sceneChanged) {
            (this.newScene = this.createScene()).setUseCache(false);
            // Loading happens on the GL thread before the incoming layer is first drawn; the shown
            // loadTextures implementations do not read the gl argument.
            this.newScene.loadTextures(null);
            this.newScene.alpha = 0.0f;
            // A new background quad is created only when its drawable differs from the shown one,
            // so scenes that share a background fade only the weather layer.
            final int identifier = MyApplication.getInstance().getResources().getIdentifier(this.newScene.getBackgroundName(), "drawable", MyApplication.getInstance().getPackageName());
            if (identifier != oldBackground.resourceId) {
                (this.newBackground = new TexturedQuad(this.newScene.getBackgroundName())).setUseCache(false);
                this.newBackground.alpha = 0.0f;
            }
            this.sceneChanged = false;
        }
        // updateTransition draws the incoming pair first, then the shown pair is drawn over it and
        // fades out on top.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        this.updateTransition();
        this.oldBackground.draw(gl);
        this.oldScene.draw(gl);
    }
    
    /**
     * Each frame moves the alphas by 0.045: the incoming layer reaches 1.035 on its 23rd frame and
     * is clamped and swapped in, while the outgoing one stops at 0.005 rather than 0.
     */
    private void updateTransition() {
        if (this.newBackground == null && this.newScene == null) {
            return;
        }
        if (this.newBackground != null) {
            this.oldBackground.alpha -= 0.045f;
            if (this.oldBackground.alpha < 0.005f) {
                this.oldBackground.alpha = 0.005f;
            }
        }
        if (this.newScene != null) {
            this.oldScene.alpha -= 0.045f;
            if (this.oldScene.alpha < 0.005f) {
                this.oldScene.alpha = 0.005f;
            }
        }
        if (this.newBackground != null) {
            this.newBackground.draw(null);
            this.newBackground.alpha += 0.045f;
            if (this.newBackground.alpha > 1.0f) {
                this.newBackground.alpha = 1.0f;
                // The old quad's texture is given up before the reference is replaced by the
                // incoming quad.
                this.oldBackground.markUnloaded();
                this.oldBackground.release();
                this.oldBackground = this.newBackground;
                this.newBackground = null;
            }
        }
        if (this.oldScene != null) {
            this.newScene.draw(null);
            this.newScene.alpha += 0.045f;
            if (this.newScene.alpha > 1.0f) {
                this.newScene.alpha = 1.0f;
                this.oldScene.invalidate();
                this.oldScene.recycleTextures();
                this.oldScene = this.newScene;
                this.newScene = null;
                // Called after a swap, once the outgoing layer's objects have become unreachable.
                collectGarbage();
            }
        }
    }
    
    /**
     * Records the type immediately but leaves building to onDrawFrame on the GL thread. For
     * example, setSceneType(100) while a DayScene (id 0) is shown sets the flag, and the next
     * frame creates a StarryNightScene.
     */
    public void setSceneType(final int sceneType) {
        if (this.sceneType != sceneType) {
            this.sceneType = sceneType;
            this.sceneChanged = true;
        }
        if (this.oldBackground == null || this.oldScene == null) {
            this.sceneChanged = true;
        }
        else if (this.oldScene != null && this.newScene == null && this.oldScene.getLayerId() != this.sceneType) {
            this.sceneChanged = true;
        }
    }
    
    /** Stops the animation of the scene on show and of one fading in. */
    public void pause() {
        if (this.oldScene != null) {
            this.oldScene.paused = true;
        }
        if (this.newScene != null) {
            this.newScene.paused = true;
        }
    }
    
    /**
     * Ids 7–10 share RainLayer and 14–17 share SnowLayerScene, each given its id, while 18, 20, 29
     * and 33 share FogBackground. Any other id, such as -1, falls through to DayScene.
     */
    private WeatherLayer createScene() {
        WeatherLayer scene = null;
        switch (this.sceneType) {
            default:
                scene = null;
                break;
            case 8: {
                scene = new RainLayer(8);
                break;
            }
            case 0: {
                scene = new DayScene();
                break;
            }
            case 1: {
                scene = new CloudyDayLayer();
                break;
            }
            case 2: {
                scene = new OvercastBackground();
                break;
            }
            case 29:
            case 33:
            case 18:
            case 20: {
                scene = new FogBackground();
                break;
            }
            case 10: {
                scene = new RainLayer(10);
                break;
            }
            case 3: {
                scene = new RainShowerLayer();
                break;
            }
            case 4: {
                scene = new ThunderScene();
                break;
            }
            case 7: {
                scene = new RainLayer(7);
                break;
            }
            case 9: {
                scene = new RainLayer(9);
                break;
            }
            case 5: {
                scene = new SnowBackground();
                break;
            }
            case 14: {
                scene = new SnowLayerScene(14);
                break;
            }
            case 15: {
                scene = new SnowLayerScene(15);
                break;
            }
            case 16: {
                scene = new SnowLayerScene(16);
                break;
            }
            case 17: {
                scene = new SnowLayerScene(17);
                break;
            }
            case 100: {
                scene = new StarryNightScene();
                break;
            }
            case 13: {
                scene = new SnowScene();
                break;
            }
            case 101: {
                scene = new CloudyNightLayer();
                break;
            }
        }
        if (scene != null) {
            return scene;
        }
        return new DayScene();
    }
    
    @Override
    public void onSurfaceChanged(final GL10 gl, final int width, final int height) {
        // Sets a fixed ortho box of −1..1 in x and y with the eye at z 10 looking at the origin.
        // Layers draw at z 3, which is 7 units from the eye and inside the 0–10 depth range.
        GLES20.glViewport(0, 0, width, height);
        MatrixStack.setOrtho(-1.0f, 1.0f, -1.0f, 1.0f, 0.0f, 10.0f);
        MatrixStack.setLookAt(0.0f, 0.0f, 10.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
        MatrixStack.resetModel();
        collectGarbage();
    }
    
    /**
     * Releases the shown pair and drops any incoming pair by reference only.
     */
    public void release() {
        GlState.reset();
        if (this.oldBackground != null) {
            this.oldBackground.release();
            this.oldBackground.markUnloaded();
        }
        if (this.oldScene != null) {
            this.oldScene.recycleTextures();
            this.oldScene.invalidate();
        }
        this.newBackground = null;
        this.newScene = null;
        collectGarbage();
    }
    
    /**
     * System.gc is only a request, and the runtime may ignore it.
     */
    public void collectGarbage() {
        System.gc();
    }
    
}
