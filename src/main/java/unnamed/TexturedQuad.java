package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.xiguagame.wallpaper.MyApplication;
import com.xiguagame.wallpaper.R;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * 纹理四边形渲染类
 * <p>
 * 使用 {@link GlState} 和 {@link MatrixStack} 进行着色器渲染，
 * 绘制单张纹理。
 */
public class TexturedQuad {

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
    FloatBuffer vertexBuffer;
    /** 纹理坐标缓冲区 */
    FloatBuffer texCoordBuffer;
    /** 索引缓冲区 */
    ShortBuffer indexBuffer;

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

    // ============================================================================
    // Vertex/texture data constants
    // ============================================================================

    /** 默认顶点坐标（定义矩形区域） */
    protected float[] defaultVertices = {
            0.0F, -2.0F, 0.0F, // bottom left
            2.0F, -2.0F, 0.0F, // bottom right
            -0.0F, 0.0F, 0.0F, // top left
            2.0F, 0.0F, 0.0F // top right
    };

    /** 索引数量 */
    int indexCount = 6;

    /** 纹理 OpenGL 句柄 */
    private int textureId = 0;
    /** 资源 ID */
    public int resourceId = -1;
    /** 资源名称 */
    private String resourceName;

    /** 为 true 时跳过纹理加载 */
    private boolean reuseTexture = false;
    /** 纹理是否已上传 */
    private boolean textureUploaded = false;
    /** 是否使用缓存 */
    private boolean useCache = true;

    /** 顶点坐标数组（-1 到 1，NDC 空间） */
    private float[] vertexPositions = {
            -1.0F, -1.0F, 0.0F, // bottom left
            1.0F, -1.0F, 0.0F, // bottom right
            -1.0F, 1.0F, 0.0F, // top left
            1.0F, 1.0F, 0.0F // top right
    };

    /** 纹理坐标数组 */
    private float[] texCoords = {
            0.0F, 1.0F, 0.0F, // bottom left
            1.0F, 1.0F, 0.0F, // bottom right
            0.0F, 0.0F, 0.0F, // top left
            1.0F, 0.0F, 0.0F // top right
    };

    /** 索引数组：定义两个三角形组成矩形 */
    private short[] indices = {
            0, 1, 2,
            2, 1, 3
    };

    /**
     * 构造方法：从资源名称创建
     *
     * @param resName 资源名称（对应 R.drawable.resName）
     */
    public TexturedQuad(String resName) {
        // Screen size, scale and shader handles are read from GlState now, so GlState must already
        // be set up before construction.
        this.loadResource(resName);
    }

    /**
     * 加载指定资源
     *
     * @param resName 资源名称
     */
    private void loadResource(String resName) {
        this.resourceName = resName;

        // 从 GlState 获取屏幕参数
        this.screenWidth = GlState.getInstance().getScreenWidth();
        this.screenHeight = GlState.getInstance().getScreenHeight();
        // Held for subclasses; this class never uses screenWidth, screenHeight or scale when
        // drawing.
        this.scale = GlState.getInstance().getScale();

        // 获取着色器句柄
        this.fetchHandles();

        // 解析资源 ID
        this.resourceId = MyApplication.getInstance().getResources().getIdentifier(
                resName, "drawable", MyApplication.getInstance().getPackageName());

        // 创建缓冲区
        this.createBuffers();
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
     * 绘制纹理四边形
     *
     * @param gl OpenGL ES 10 上下文
     */
    public void draw(GL10 gl) {
        // 加载纹理
        if (!this.textureUploaded) {
            // The texture is uploaded lazily on the GL thread at the first draw, because GL calls
            // need a current context.
            this.loadTexture(gl);
        }

        // 使用着色器程序
        GLES20.glUseProgram(this.programHandle);

        // 设置透明度 uniform
        GLES20.glUniform1f(alphaHandle, this.alpha * 1.0F);

        // 设置 MVP 矩阵
        GLES20.glUniformMatrix4fv(mvpHandle, 1, false,
                MatrixStack.getMvpMatrix(), 0);

        // 设置顶点位置属性
        GLES20.glVertexAttribPointer(
                positionHandle, 3, GLES20.GL_FLOAT, false,
                this.vertexPositions.length, vertexBuffer);

        // 设置纹理坐标属性
        GLES20.glVertexAttribPointer(
                texCoordHandle, 3, GLES20.GL_FLOAT, false,
                this.texCoords.length, texCoordBuffer);

        // 启用属性
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glEnableVertexAttribArray(texCoordHandle);

        // 绑定纹理
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textureId);

        // 绘制
        MatrixStack.pushMatrix();
        // The translate is applied after the MVP uniform has already been uploaded, so it does not
        // affect this draw.
        MatrixStack.translate(0.0F, 0.0F, 1.0F);
        GLES20.glDrawElements(
                GLES20.GL_TRIANGLES, this.indexCount,
                GLES20.GL_UNSIGNED_SHORT, indexBuffer);
        MatrixStack.popMatrix();
    }

    /**
     * 加载纹理
     * <p>
     * 根据资源 ID 加载位图并上传到 GPU。
     * 支持从缓存获取已存在的纹理。
     *
     * @param gl OpenGL ES 10 上下文
     * @return 纹理句柄
     */
    public int loadTexture(GL10 gl) {
        if (!this.reuseTexture) {
            // On an invalid id this call returns -1 with textureUploaded still false, so the next
            // draw tries again with the fallback drawable.
            if (this.resourceId <= 0) {
                // 资源无效时改用晴天背景，下次绘制时加载
                this.resourceId = R.drawable.bg_fine_day;
                return -1;
            }

            int existingTexture = -1;

            // 尝试从缓存获取
            if (this.useCache) {
                existingTexture = SpriteCache.getSimpleTextureId(this.resourceId);
                // Only a handle above 0 counts as a cache hit; 0 and -1 mean a miss.
                if (existingTexture > 0) {
                    this.textureId = existingTexture;
                    this.textureUploaded = true;
                    return this.textureId;
                }
            }

            // 加载位图
            Bitmap bitmap = TextureLoader.loadBitmap(this.resourceId);

            // 上传纹理
            this.textureId = TextureLoader.uploadTexture(bitmap);

            // 放入缓存
            if (this.useCache) {
                // The cache is keyed by resource id, so other quads that use the same drawable
                // share this texture handle.
                SpriteCache.putSimple(this.resourceId, this.textureId);
            }

            // 释放位图
            bitmap.recycle();
            // The bitmap is recycled once its pixels are on the GPU; loadBitmap is called again if
            // the quad is marked unloaded.
            this.textureUploaded = true;
        }

        return this.textureId;
    }

    /**
     * 创建 OpenGL 缓冲区
     * <p>
     * 初始化 vertexBuffer、texCoordBuffer 和 indexBuffer。
     * 缓冲区用于存储顶点、纹理坐标和索引数据。
     */
    public void createBuffers() {
        // 创建顶点缓冲区
        ByteBuffer bb = ByteBuffer.allocateDirect(vertexPositions.length * 4);
        // Native byte order is required so the GPU reads the floats the way the CPU wrote them.
        bb.order(ByteOrder.nativeOrder());
        vertexBuffer = bb.asFloatBuffer();
        // After put() the position sits at the end of the buffer; it is reset to 0 so GL reads
        // from the first element.
        vertexBuffer.put(vertexPositions);
        ((Buffer) vertexBuffer).position(0);

        // 创建纹理坐标缓冲区
        ByteBuffer texBB = ByteBuffer.allocateDirect(texCoords.length * 4);
        texBB.order(ByteOrder.nativeOrder());
        texCoordBuffer = texBB.asFloatBuffer();
        texCoordBuffer.put(texCoords);
        ((Buffer) texCoordBuffer).position(0);

        // 创建索引缓冲区
        ByteBuffer idxBB = ByteBuffer.allocateDirect(indices.length * 2);
        idxBB.order(ByteOrder.nativeOrder());
        indexBuffer = idxBB.asShortBuffer();
        indexBuffer.put(indices);
        ((Buffer) indexBuffer).position(0);
    }

    /**
     * 标记纹理为未上传状态
     */
    public void markUnloaded() {
        // The textureId is kept; the next draw asks the cache or uploads again.
        this.textureUploaded = false;
    }

    /**
     * 设置是否使用缓存
     */
    public void setUseCache(boolean use) {
        this.useCache = use;
    }

    /**
     * 释放资源
     */
    public void release() {
        // A textureId of 0 means nothing was uploaded.
        if (this.textureId != 0) {
            int tex[] = new int[1];
            tex[0] = this.textureId;
            // 删除纹理
            GLES20.glDeleteTextures(1, tex, 0);
        }
    }

}
