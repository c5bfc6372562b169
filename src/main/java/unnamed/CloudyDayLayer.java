/*
 * Draws the daytime cloudy layer: six cloud sprites over four cloud textures. The sprites are
 * built at construction, get their textures on the first draw, and then move and redraw every
 * frame. buildDayClouds picks sprite scales and row heights from screenHeight and fills the
 * inherited textures list with one SpriteParams per texture. Each sprite's frame is an index into
 * that list. loadTextures uploads or reuses the textures, hands each sprite its texture id and, on
 * the first load only, its on-screen size. draw advances each sprite by its speed times the
 * elapsed seconds and renders it as one quad through MatrixStack.
 */
package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.xiguagame.wallpaper.R;

import java.util.ArrayList;
import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

/**
 * 多云白天图层
 * <p>
 * 负责渲染多云天气的白天云朵动画。
 * 使用 4 种云朵纹理、不同速度的云朵精灵，形成视差效果。
 */
public class CloudyDayLayer extends WeatherLayer {

    /** 云朵精灵列表 */
    private ArrayList clouds = new ArrayList();

    /** 上次帧时间（用于计算 deltaTime） */
    private long lastFrameTime = 0;

    /**
     * 构造方法
     * <p>
     * 初始化图层 ID 为 1，构建云朵精灵
     */
    public CloudyDayLayer() {
        // The WeatherLayer constructor has already run and set screenWidth and screenHeight from
        // GlState, so buildDayClouds can size and place the clouds from them.
        this.setLayerId(1);
        this.buildDayClouds();
    }

    private void buildDayClouds() {
        float cloudScale3;
        float cloudScale4;
        float cloudScale;
        float cloudScale2;
        float cloudY;
        float cloudY2;

        this.clouds.clear();

        // Height bands: 0 < h <= 400 takes the outer else with the smallest scales, and the bands
        // 400 to 500, 500 to 1000 and above 1000 grow the scales. A height of zero or less falls
        // through to the last inner else and gets the same values as above 1000. For h = 800 the
        // scales are 1.0, 1.0, 1.2 and 1.2, cloud2 sits at y = 96 and cloud3 at y = 288.
        if ((this.screenHeight <= 0) || (this.screenHeight > 400)) {
            if ((400 < this.screenHeight) && (this.screenHeight <= 500)) {
                cloudScale = 0.6F;
                cloudScale2 = 0.6F;
                cloudScale3 = 0.8F;
                cloudScale4 = 0.8F;
                cloudY = 0.15F;
                cloudY2 = 0.36F;
            } else if ((500 < this.screenHeight) && (this.screenHeight <= 1000)) {
                cloudScale = 1.0F;
                cloudScale2 = 1.0F;
                cloudScale3 = 1.2F;
                cloudScale4 = 1.2F;
                cloudY = 0.12F;
                cloudY2 = 0.36F;
            } else if (this.screenHeight > 1000) {
                cloudScale = 1.6F;
                cloudScale2 = 1.6F;
                cloudScale3 = 1.8F;
                cloudScale4 = 1.8F;
                cloudY = 0.12F;
                cloudY2 = 0.36F;
            } else {
                cloudScale = 1.6F;
                cloudScale2 = 1.6F;
                cloudScale3 = 1.8F;
                cloudScale4 = 1.8F;
                cloudY = 0.12F;
                cloudY2 = 0.36F;
            }
        } else {
            cloudScale = 0.4F;
            cloudScale2 = 0.3F;
            cloudScale3 = 0.4F;
            cloudScale4 = 0.4F;
            cloudY = 0.15F;
            cloudY2 = 0.32F;
        }

        // Speeds fall from 30 to 10 across the four rows, so the rows slide at different rates;
        // cloud1 is pinned at the origin.
        SwingSprite cloud1 = new SwingSprite();
        cloud1.setPosition(0.0F, 0.0F);
        cloud1.setScale(cloudScale);
        cloud1.setSpeed(30.0F);
        cloud1.setFrame(0);
        this.clouds.add(cloud1);

        SwingSprite cloud2 = new SwingSprite();
        cloud2.setPosition(-8.0F, this.screenHeight * cloudY);
        cloud2.setWrapEnabled(true, false);
        cloud2.setSpeed(25.0F);
        cloud2.setFrame(1);
        cloud2.setScale(cloudScale2);
        this.clouds.add(cloud2);

        SwingSprite cloud3 = new SwingSprite();
        cloud3.setPosition(-25.0F, this.screenHeight * cloudY2);
        cloud3.setWrapEnabled(true, false);
        cloud3.setSpeed(15.0F);
        cloud3.setScale(cloudScale3);
        cloud3.setFrame(2);
        this.clouds.add(cloud3);

        SwingSprite cloud4 = new SwingSprite();
        cloud4.setPosition(0.0F, this.screenHeight * cloudY2);
        cloud4.setScale(cloudScale4);
        cloud4.setSpeed(10.0F);
        cloud4.setFrame(3);
        this.clouds.add(cloud4);

        // cloud5 repeats cloud2's row, speed, scale and frame, and cloud6 repeats cloud4's, each
        // with a setDrift of minus the screen width. Those two rows are drawn by two sprites
        // sharing one texture.
        SwingSprite cloud5 = new SwingSprite();
        cloud5.setPosition(-8.0F, cloudY * this.screenHeight);
        cloud5.setDrift(-this.screenWidth, 0.0F, true, false);
        cloud5.setSpeed(25.0F);
        cloud5.setScale(cloudScale2);
        cloud5.setFrame(1);
        this.clouds.add(cloud5);

        SwingSprite cloud6 = new SwingSprite();
        cloud6.setPosition(0.0F, cloudY2 * this.screenHeight);
        cloud6.setDrift(-this.screenWidth, 0.0F, true, false);
        cloud6.setSpeed(10.0F);
        cloud6.setScale(cloudScale4);
        cloud6.setFrame(3);
        this.clouds.add(cloud6);

        // Clearing first keeps exactly four entries in frame order 0 to 3, which the setFrame
        // values above index into. Each entry's scale is the one its sprites use.
        this.textures.clear();
        this.textures.add(new SpriteParams(R.drawable.cloudy_day_1, cloudScale));
        this.textures.add(new SpriteParams(R.drawable.cloudy_day_2, cloudScale2));
        this.textures.add(new SpriteParams(R.drawable.cloudy_day_3, cloudScale3));
        this.textures.add(new SpriteParams(R.drawable.cloudy_day_4, cloudScale4));
    }

    @Override
    public int loadTextures(GL10 gl) {
        Iterator textureIt = this.textures.iterator();

        while (textureIt.hasNext()) {
            SpriteParams params = (SpriteParams) textureIt.next();
            int textureHandle = SpriteCache.getTextureId(
                    params.resId, params.scaleX, params.scaleY, params.degrees);

            // Loads from resources when caching is off or the cache has no id (a value of 0 or
            // less); otherwise reuses the cached id and size.
            if (!this.useCache || textureHandle <= 0) {
                Bitmap bitmap = TextureLoader.loadBitmapTransformed(
                        params.resId, params.scaleX, params.scaleY, params.degrees);

                params.textureId = TextureLoader.uploadTexture(bitmap);
                // params.width and params.height hold the bitmap's pixel size for the sizing
                // step below.
                params.width = bitmap.getWidth();
                params.height = bitmap.getHeight();

                // The cache key is the resource id plus both scales and the rotation, so the same
                // drawable at another scale gets its own entry.
                if (this.useCache) {
                    SpriteCache.putEntry(
                            params.resId, params.scaleX, params.scaleY, params.degrees,
                            params.textureId, (int) params.width, (int) params.height);
                }

                // The pixels now live in the GL texture, so the bitmap's memory is freed at once.
                bitmap.recycle();
            } else {
                params.textureId = textureHandle;
                params.width = SpriteCache.getWidth(
                        params.resId, params.scaleX, params.scaleY, params.degrees);
                params.height = SpriteCache.getHeight(
                        params.resId, params.scaleX, params.scaleY, params.degrees);
            }
        }

        Iterator spriteIt = this.clouds.iterator();

        while (spriteIt.hasNext()) {
            Sprite sprite = (Sprite) spriteIt.next();
            // getFrame must be a valid index into textures, 0 to 3 here, or get throws.
            SpriteParams params = (SpriteParams) this.textures.get(sprite.getFrame());

            sprite.setTextureId(params.textureId);

            // Sizes are set on the first load only. needsPositionUpdate is cleared below, so a
            // reload after invalidate rebinds texture ids but leaves positions and wrap sizes as
            // they are.
            if (this.needsPositionUpdate) {
                // Dividing the bitmap size by the texture's scale and multiplying by the sprite's
                // scale gives the size at the sprite's scale. Here the two scales match, so the
                // ratio is 1.
                sprite.setPositionAndWrap(
                        params.width * sprite.getScaleX() / params.scaleX,
                        params.height * sprite.getScaleY() / params.scaleY,
                        true);
            }
        }

        this.texturesLoaded = true;
        this.needsPositionUpdate = false;

        return 0;
    }

    @Override
    public void draw(GL10 gl) {
        // The call that loads textures draws nothing from this layer; drawing starts on the next
        // call.
        if (!this.texturesLoaded) {
            this.loadTextures(gl);
            return;
        }

        GLES20.glUseProgram(this.programHandle);
        // vertices.length is 12, which as a byte stride is exactly three floats per vertex.
        GLES20.glVertexAttribPointer(
                this.texCoordHandle, 3, GLES20.GL_FLOAT, false,
                this.vertices.length, this.texCoordBuffer);
        GLES20.glEnableVertexAttribArray(this.positionHandle);
        GLES20.glEnableVertexAttribArray(this.texCoordHandle);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);

        // deltaTime is in seconds: a 16 ms gap gives 0.016, so cloud1 at speed 30 moves 0.48. The
        // first frame and any gap over 100 ms use 0, so clouds do not jump after a long pause
        // between frames.
        float deltaTime = 0.0F;
        if (this.lastFrameTime != 0L) {
            deltaTime = (System.currentTimeMillis() - this.lastFrameTime) / 1000.0F;
            if (System.currentTimeMillis() - this.lastFrameTime > 100L) {
                deltaTime = 0.0F;
            }
        }

        // Stamped on every frame, paused or not, so the next frame measures only its own gap.
        this.lastFrameTime = System.currentTimeMillis();

        for (int i = 0; i < this.clouds.size(); i++) {
            Sprite sprite = (Sprite) this.clouds.get(i);

            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, sprite.getTextureId());
            sprite.setStartTime(System.currentTimeMillis());

            // While paused, sprites keep their place but are still drawn.
            if (!this.paused) {
                sprite.update(sprite.getSpeed() * deltaTime);
            }

            float[] position = MatrixStack.toNormalizedPoint(
                    sprite.getX(), sprite.getY(), this.screenWidth, this.screenHeight);

            GLES20.glVertexAttribPointer(
                    this.positionHandle, 3, GLES20.GL_FLOAT, false,
                    this.vertices.length, this.vertexBuffer);

            MatrixStack.pushMatrix();
            MatrixStack.translate(position[0], position[1], 3.0F);
            // The vertex buffer spans 2 × baseScale / screenWidth in x. Scaling by wrapWidth /
            // baseScale makes it 2 × wrapWidth / screenWidth, which is wrapWidth pixels across the
            // 2-unit screen; y works the same way.
            MatrixStack.scale(
                    sprite.getWrapWidth() / this.baseScale,
                    sprite.getWrapHeight() / this.baseScale,
                    1.0F);

            GLES20.glUniform1f(this.alphaHandle, this.alpha * 1.0F);
            GLES20.glUniformMatrix4fv(this.mvpHandle, 1, false, MatrixStack.getMvpMatrix(), 0);
            GLES20.glDrawElements(
                    GLES20.GL_TRIANGLES, this.indexCount,
                    GLES20.GL_UNSIGNED_SHORT, this.indexBuffer);

            // Popping restores the matrix so one cloud's translate and scale do not carry into the
            // next.
            MatrixStack.popMatrix();
        }
    }

    @Override
    public String getBackgroundName() {
        return "bg_cloudy_day";
    }
}
