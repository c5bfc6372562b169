package unnamed;

import android.opengl.GLES20;
import android.util.DisplayMetrics;

import com.xiguagame.wallpaper.MyApplication;

/**
 * The display size and density that the layers lay out by, and the one shader program that every
 * layer and background draws with.
 */
public class GlState {

    /** Positions are x,y,z triples; texture coordinates come in triples too, and s,t are used. */
    private static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n"
            + "attribute vec3 aPosition;\n"
            + "attribute vec3 aTexCoord;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "    gl_Position = uMVPMatrix * vec4(aPosition, 1.0);\n"
            + "    vTexCoord = aTexCoord.xy;\n"
            + "}\n";

    /** Bitmaps are uploaded premultiplied and blended with GL_ONE: all four channels take the alpha. */
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "uniform sampler2D sTexture;\n"
            + "uniform float uAlpha;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(sTexture, vTexCoord) * uAlpha;\n"
            + "}\n";

    /**
     * Read and replaced only under the class lock, by getInstance and reset.
     */
    private static GlState instance;

    private int screenWidth;
    private int screenHeight;
    private float scale;

    private int programHandle;
    private int positionHandle;
    private int texCoordHandle;
    private int mvpHandle;
    private int alphaHandle;

    /**
     * The display is read once. MyApplication must have run onCreate first, or getContext throws.
     */
    private GlState() {
        DisplayMetrics metrics = MyApplication.getContext().getResources().getDisplayMetrics();
        this.screenWidth = metrics.widthPixels;
        this.screenHeight = metrics.heightPixels;
        this.scale = metrics.density;
    }

    public static synchronized GlState getInstance() {
        if (instance == null) {
            instance = new GlState();
        }
        return instance;
    }

    /**
     * Compiles and links the shader program in the current GL context and keeps its handles.
     */
    public static void init() {
        // Must run on the GL thread with a current context. Handles from another context are not
        // valid.
        GlState state = getInstance();
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compileShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, compileShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
        state.programHandle = program;
        // glGetAttribLocation and glGetUniformLocation return -1 for a name that is not active in
        // the linked program.
        state.positionHandle = GLES20.glGetAttribLocation(program, "aPosition");
        state.texCoordHandle = GLES20.glGetAttribLocation(program, "aTexCoord");
        state.mvpHandle = GLES20.glGetUniformLocation(program, "uMVPMatrix");
        state.alphaHandle = GLES20.glGetUniformLocation(program, "uAlpha");
    }

    /**
     * Forgets the program of a surface that is gone; the next getInstance reads the display again.
     */
    public static synchronized void reset() {
        // A getInstance after this and before init returns zero handles for every program field.
        instance = null;
    }

    private static int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    public int getScreenWidth() {
        return this.screenWidth;
    }

    public int getScreenHeight() {
        return this.screenHeight;
    }

    /**
     * Pixels per dp, which is dpi / 160; a 480 dpi screen gives 3.0.
     */
    public float getScale() {
        return this.scale;
    }

    public int getProgramHandle() {
        return this.programHandle;
    }

    public int getPositionHandle() {
        return this.positionHandle;
    }

    public int getTexCoordHandle() {
        return this.texCoordHandle;
    }

    public int getMvpHandle() {
        return this.mvpHandle;
    }

    public int getAlphaHandle() {
        return this.alphaHandle;
    }
}
