package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * 天气背景图层基类
 * <p>
 * 负责加载和渲染天气图层纹理，具体天气图层继承此类。
 * <p>
 * 主要功能:
 * - 着色器句柄管理
 * - 顶点/纹理坐标缓冲区
 * - 纹理回收
 */
public abstract class WeatherLayer {

    // ============================================================================
    // Shader program and attribute handles
    // ============================================================================

    /** 顶点坐标属性句柄 */
    public int positionHandle;
    /** 纹理坐标属性句柄 */
    public int texCoordHandle;
    /** 透明度 uniform 句柄 */
    public int alphaHandle;
    /** 着色器程序句柄 */
    public int programHandle;
    /** MVP 矩阵 uniform 句柄 */
    public int mvpHandle;

    // ============================================================================
    // Buffers for vertex/texture/index data
    // ============================================================================

    /** 顶点坐标缓冲区 */
    protected FloatBuffer vertexBuffer;
    /** 纹理坐标缓冲区 */
    protected FloatBuffer texCoordBuffer;
    /** 索引缓冲区 */
    protected ShortBuffer indexBuffer;

    /** 纹理参数列表 */
    protected ArrayList textures = new ArrayList();

    // ============================================================================
    // State
    // ============================================================================

    /** 透明度（0.0 = 完全透明, 1.0 = 完全不透明） */
    public float alpha = 1.0F;

    /** 屏幕宽度（像素） */
    protected int screenWidth = 0;
    /** 屏幕高度（像素） */
    protected int screenHeight = 0;
    /** 缩放系数 */
    protected float scale = 0.0F;

    /**
     * Set nowhere in this class; subclasses may use it.
     */
    protected boolean visible = false;
    /** 是否需要更新位置 */
    protected boolean needsPositionUpdate = true;
    /** 纹理是否已加载 */
    protected boolean texturesLoaded = false;
    /** 是否使用缓存 */
    protected boolean useCache = true;
    /** 是否暂停动画 */
    protected boolean paused = false;

    // ============================================================================
    // Vertex/texture data constants
    // ============================================================================

    /** 基础缩放比例 */
    protected float baseScale = 1.0F;
    /** 索引数量（每个四边形 6 个索引，2 个三角形） */
    protected int indexCount = 6;

    /** 顶点坐标数组 */
    protected float[] vertices = {
            0.0F, -2.0F, 0.0F, // bottom left
            2.0F, -2.0F, 0.0F, // bottom right
            -0.0F, 0.0F, 0.0F, // top left
            2.0F, 0.0F, 0.0F // top right
    };

    /** 纹理坐标数组 */
    protected float[] texCoords = {
            0.0F, 1.0F, 0.0F, // bottom left
            1.0F, 1.0F, 0.0F, // bottom right
            0.0F, 0.0F, 0.0F, // top left
            1.0F, 0.0F, 0.0F // top right
    };

    /** 索引数组 */
    protected short[] indices = {
            0, 1, 2,
            2, 1, 3,
    };

    /** 图层标识符 */
    private int layerId = 0;

    /**
     * 构造方法
     * <p>
     * 初始化屏幕参数、着色器句柄，并调用 buildBuffers() 构建缓冲区
     */
    public WeatherLayer() {
        // Subclass constructors run after this one, so they set their own id later with
        // setLayerId.
        this.layerId = 0;
        this.screenWidth = GlState.getInstance().getScreenWidth();
        this.screenHeight = GlState.getInstance().getScreenHeight();
        // Screen size must already be known: buildBuffers divides by these values, and a 0 makes
        // the vertices Infinity or NaN.
        this.scale = GlState.getInstance().getScale();

        this.fetchHandles();
        // This runs inside the superclass constructor, so it uses the field initialisers here; a
        // subclass cannot change vertices or baseScale before the buffers are built.
        this.buildBuffers();
    }

    /**
     * 从 GlState 获取着色器句柄
     */
    protected synchronized void fetchHandles() {
        GlState state = GlState.getInstance();
        this.programHandle = state.getProgramHandle();
        this.positionHandle = state.getPositionHandle();
        this.texCoordHandle = state.getTexCoordHandle();
        this.mvpHandle = state.getMvpHandle();
        this.alphaHandle = state.getAlphaHandle();
    }

    /**
     * 构建缓冲区
     * <p>
     * 创建顶点、纹理坐标和索引缓冲区
     * 自动应用坐标转换：
     * - X 坐标 × baseScale / screenWidth
     * - Y 坐标 × baseScale / screenHeight
     */
    private void buildBuffers() {
        ByteBuffer bb = ByteBuffer.allocateDirect(this.vertices.length * 4);
        bb.order(ByteOrder.nativeOrder());
        this.vertexBuffer = bb.asFloatBuffer();

        // 缩放顶点坐标
        for (int i = 0; i < this.vertices.length; ++i) {
            // Vertices are packed as x,y,z triples, so i % 3 selects the axis. Example: on a
            // 480-wide screen, x = 2 becomes 2 * (1/480) ≈ 0.00417.
            if (i % 3 == 0) {
                // X 坐标：× baseScale / screenWidth
                this.vertexBuffer.put(this.vertices[i] * (this.baseScale / this.screenWidth));
            } else if (i % 3 == 1) {
                // Y 坐标：× baseScale / screenHeight
                this.vertexBuffer.put(this.vertices[i] * (this.baseScale / this.screenHeight));
            } else if (i % 3 == 2) {
                // Z 坐标：恒为 0
                this.vertexBuffer.put(0.0F);
            }
        }

        ((Buffer) this.vertexBuffer).position(0);

        // 纹理坐标缓冲区
        bb = ByteBuffer.allocateDirect(this.texCoords.length * 4);
        bb.order(ByteOrder.nativeOrder());
        this.texCoordBuffer = bb.asFloatBuffer();
        this.texCoordBuffer.put(this.texCoords);
        ((Buffer) this.texCoordBuffer).position(0);

        // 索引缓冲区
        bb = ByteBuffer.allocateDirect(this.indices.length * 2);
        bb.order(ByteOrder.nativeOrder());
        this.indexBuffer = bb.asShortBuffer();
        this.indexBuffer.put(this.indices);
        ((Buffer) this.indexBuffer).position(0);
    }

    /**
     * 标记纹理需要重新加载
     */
    public void invalidate() {
        // Only the flag is cleared; the next draw reloads the textures, and sprite positions stay
        // as they are unless needsPositionUpdate is also set.
        this.texturesLoaded = false;
    }

    /**
     * 获取图层 ID
     */
    public int getLayerId() {
        return this.layerId;
    }

    /**
     * 设置图层 ID
     */
    public void setLayerId(int id) {
        this.layerId = id;
    }

    /**
     * 设置是否使用缓存
     */
    public void setUseCache(boolean use) {
        this.useCache = use;
    }

    /**
     * 回收纹理
     */
    public void recycleTextures() {
        // Frees the handles of every entry in the textures list, which may include handles that
        // other layers share through SpriteCache.
        TextureLoader.deleteTextures(this.textures);
    }

    // ============================================================================
    // Abstract methods
    // ============================================================================

    /**
     * 加载纹理
     *
     * @param gl OpenGL ES 10 上下文
     * @return 纹理句柄
     */
    public abstract int loadTextures(GL10 gl);

    /**
     * 绘制图层
     *
     * @param gl OpenGL ES 10 上下文
     */
    public abstract void draw(GL10 gl);

    /**
     * 获取背景图片资源名称（对应 R.drawable 的名称）
     *
     * @return 资源名称字符串
     */
    public abstract String getBackgroundName();
}
