/*
 * Draws the night cloudy layer: four cloud sprites over two textures, an upper row at the top and
 * a lower row at 45% of the screen height. buildNightClouds picks scales and speeds from the
 * GlState scale factor and fills textures with one entry per row, frames 0 and 1. loadTextures
 * uploads or reuses them, binds each sprite's texture and sizes the sprites once. draw moves each
 * sprite by its speed times the time since that sprite was last drawn, then renders it as one
 * quad.
 */
package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.xiguagame.wallpaper.R;

import java.util.ArrayList;
import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

/**
 * 多云夜晚图层
 * <p>
 * 负责渲染多云天气的夜晚云朵动画。
 * 使用上下两种云朵纹理。
 */
public class CloudyNightLayer extends WeatherLayer {

    /** 夜晚云朵精灵列表 */
    private ArrayList nightClouds = new ArrayList();

    /**
     * 构造方法
     * <p>
     * 初始化图层 ID 为 101，构建云朵精灵
     */
    public CloudyNightLayer() {
        // The WeatherLayer constructor has already set scale and the screen size used here.
        this.setLayerId(101);
        this.buildNightClouds();
    }

    private void buildNightClouds() {
        float lowerScale;
        float upperScale;
        int lowerSpeed;
        int upperSpeed;

        nightClouds.clear();

        // Bands on scale: (0, 1] gives scales 0.8/1.0 and speeds 10/8; (1, 1.5] gives 1.2/1.5 and
        // 15/10. Anything else, including 0 or less, gives 1.5/2.0 and 20/15. The lower row is
        // always drawn larger.
        if ((this.scale > 0.0F) && (this.scale <= 1.0F)) {
            upperScale = 0.8F;
            lowerScale = 1.0F;
            upperSpeed = 10;
            lowerSpeed = 8;
        } else if ((this.scale > 1.0F) && (this.scale <= 1.5F)) {
            upperScale = 1.2F;
            lowerScale = 1.5F;
            upperSpeed = 15;
            lowerSpeed = 10;
        } else {
            upperScale = 1.5F;
            lowerScale = 2.0F;
            lowerSpeed = 15;
            upperSpeed = 20;
        }

        // cloud1 and cloud3 form the upper row and cloud2 and cloud4 the lower; in each pair the
        // second has setDrift of minus the screen width.
        SwingSprite cloud1 = new SwingSprite();
        cloud1.setPosition(0.0F, 0.0F);
        cloud1.setSpeed(upperSpeed);
        cloud1.setScale(upperScale);
        cloud1.setFrame(0);
        nightClouds.add(cloud1);

        SwingSprite cloud2 = new SwingSprite();
        // For a 1280-pixel-high screen the lower row starts at y = 576.
        cloud2.setPosition(0.0F, 0.45F * this.screenHeight);
        cloud2.setSpeed(lowerSpeed);
        cloud2.setScale(lowerScale);
        cloud2.setFrame(1);
        nightClouds.add(cloud2);

        SwingSprite cloud3 = new SwingSprite();
        cloud3.setPosition(0.0F, 0.0F);
        cloud3.setDrift(-this.screenWidth, 0.0F, true, false);
        cloud3.setSpeed(upperSpeed);
        cloud3.setScale(upperScale);
        cloud3.setFrame(0);
        nightClouds.add(cloud3);

        SwingSprite cloud4 = new SwingSprite();
        cloud4.setPosition(0.0F, 0.45F * this.screenHeight);
        cloud4.setDrift(-this.screenWidth, 0.0F, true, false);
        cloud4.setSpeed(lowerSpeed);
        cloud4.setScale(lowerScale);
        cloud4.setFrame(1);
        nightClouds.add(cloud4);

        // Two entries, frame 0 for the upper row and frame 1 for the lower, each at the scale of
        // the sprites that use it.
        this.textures.clear();
        this.textures.add(new SpriteParams(R.drawable.cloudy_night1, upperScale));
        this.textures.add(new SpriteParams(R.drawable.cloudy_night2, lowerScale));
    }

    @Override
    public int loadTextures(GL10 gl) {
        Iterator textureIt = this.textures.iterator();

        while (textureIt.hasNext()) {
            SpriteParams params = (SpriteParams) textureIt.next();
            int existingTexture = SpriteCache.getTextureId(
                    params.resId, params.scaleX, params.scaleY, params.degrees);

            // Falls back to loading from resources when caching is off or the cache has no id (0
            // or less).
            if (!this.useCache || existingTexture <= 0) {
                Bitmap bitmap = TextureLoader.loadBitmapTransformed(
                        params.resId, params.scaleX, params.scaleY, params.degrees);

                params.textureId = TextureLoader.uploadTexture(bitmap);
                params.width = bitmap.getWidth();
                params.height = bitmap.getHeight();

                if (this.useCache) {
                    SpriteCache.putEntry(
                            params.resId, params.scaleX, params.scaleY, params.degrees,
                            params.textureId, (int) params.width, (int) params.height);
                }

                // The pixels live in the GL texture now, so the bitmap is freed.
                bitmap.recycle();
            } else {
                params.textureId = existingTexture;
                params.width = SpriteCache.getWidth(
                        params.resId, params.scaleX, params.scaleY, params.degrees);
                params.height = SpriteCache.getHeight(
                        params.resId, params.scaleX, params.scaleY, params.degrees);
            }
        }

        Iterator spriteIt = nightClouds.iterator();

        while (spriteIt.hasNext()) {
            Sprite sprite = (Sprite) spriteIt.next();
            SpriteParams params = (SpriteParams) this.textures.get(sprite.getFrame());

            sprite.setTextureId(params.textureId);

            // Only on the first load; after invalidate the reload rebinds ids but keeps positions.
            if (this.needsPositionUpdate) {
                sprite.setPositionAndWrap(
                        params.width * sprite.getScaleX() / params.scaleX,
                        params.height * sprite.getScaleY() / params.scaleY,
                        true);
            }
        }

        this.needsPositionUpdate = false;
        this.texturesLoaded = true;

        return 0;
    }

    @Override
    public void draw(GL10 gl) {
        // The loading call draws nothing; clouds appear from the next call.
        if (!this.texturesLoaded) {
            this.loadTextures(gl);
            return;
        }

        GLES20.glUseProgram(this.programHandle);
        GLES20.glVertexAttribPointer(
                this.texCoordHandle, 3, GLES20.GL_FLOAT, false,
                this.texCoords.length, this.texCoordBuffer);
        GLES20.glEnableVertexAttribArray(this.positionHandle);
        GLES20.glEnableVertexAttribArray(this.texCoordHandle);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);

        for (int i = 0; i < nightClouds.size(); i++) {
            Sprite sprite = (Sprite) nightClouds.get(i);

            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, sprite.getTextureId());

            // Timing is per sprite from its start time. A first draw (start time 0) or a gap over
            // 100 ms gives 0, so a 16 ms gap moves a speed-10 cloud 0.16 and a stall moves it not
            // at all.
            float deltaTime = 0.0F;
            if (sprite.getStartTime() != 0L) {
                deltaTime = (System.currentTimeMillis() - sprite.getStartTime()) / 1000.0F;
                if (System.currentTimeMillis() - sprite.getStartTime() > 100L) {
                    deltaTime = 0.0F;
                }
            }

            // Restamped even while paused, so resuming does not add the paused time.
            sprite.setStartTime(System.currentTimeMillis());

            if (!this.paused) {
                sprite.update(deltaTime * sprite.getSpeed());
            }

            float[] position = MatrixStack.toNormalizedPoint(
                    sprite.getX(), sprite.getY(), this.screenWidth, this.screenHeight);

            GLES20.glVertexAttribPointer(
                    this.positionHandle, 3, GLES20.GL_FLOAT, false,
                    this.vertices.length, this.vertexBuffer);

            MatrixStack.pushMatrix();
            MatrixStack.translate(position[0], position[1], 3.0F);
            MatrixStack.scale(
                    sprite.getWrapWidth() / this.baseScale,
                    sprite.getWrapHeight() / this.baseScale,
                    -5.0F);

            GLES20.glUniform1f(this.alphaHandle, 1.0F * this.alpha);
            GLES20.glUniformMatrix4fv(this.mvpHandle, 1, false, MatrixStack.getMvpMatrix(), 0);
            GLES20.glDrawElements(
                    GLES20.GL_TRIANGLES, this.indexCount,
                    GLES20.GL_UNSIGNED_SHORT, this.indexBuffer);

            // Restores the matrix so transforms do not pile up across sprites.
            MatrixStack.popMatrix();
        }
    }

    @Override
    public String getBackgroundName() {
        return "bg_cloudy_night";
    }
}
