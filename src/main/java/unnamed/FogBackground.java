/*
 * Draws a two-layer drifting fog background with OpenGL ES 2.0, using the textures list, shader
 * handles and screen size it shares with WeatherLayer. The constructor builds the sprites and
 * their texture entries once. Each sprite's frame number is its index into textures, so the two
 * lists must stay in matching order. The first draw call only uploads the textures, and later
 * calls advance and render each sprite; uploads are reused through SpriteCache when useCache is
 * set.
 */
package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.xiguagame.wallpaper.R;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class FogBackground extends WeatherLayer
{
    /**
     * Sprites drawn in list order on every frame; each holds a frame index into textures.
     */
    private ArrayList layers = new ArrayList();

    public FogBackground()
    {
        this.setLayerId(18);
        // buildSprites reads screenHeight during construction, so the sprite scale reflects the
        // height known at that moment.
        this.buildSprites();
    }

    private void buildSprites()
    {
        float layer1Scale = 1.0f, layer2Scale = 1.0f;

        layers.clear();

        // Scale comes from the screen-height band: an 800-pixel-tall screen falls in (500, 1000]
        // and gets 1.5, while a height of 0 or less matches no band and keeps 1.0.
        if (0 < screenHeight && screenHeight <= 400)
        {
            layer1Scale = 0.8f;
            layer2Scale = 0.8f;
        }
        else if (400 < screenHeight && screenHeight <= 500)
        {
            layer1Scale = 1.2f;
            layer2Scale = 1.2f;
        }
        else if (500 < screenHeight && screenHeight <= 1000)
        {
            layer1Scale = 1.5f;
            layer2Scale = 1.5f;
        }
        else if (1000 < screenHeight)
        {
            layer1Scale = 2.0f;
            layer2Scale = 2.0f;
        }

        Sprite layer1 = new SwingSprite();
        layer1.setScale(layer1Scale);
        layer1.setPosition(0, 0);
        layer1.setSpeed(30);
        layer1.setFrame(0);
        layers.add(layer1);

        Sprite layer2 = new SwingSprite();
        layer2.setScale(layer2Scale);
        layer2.setFrame(1);
        // The second layer starts 30% down the screen, e.g. y = 240 on an 800-pixel-tall screen.
        layer2.setPosition(0, screenHeight * 0.3f);
        layer2.setSpeed(50);
        layers.add(layer2);

        textures.clear();
        // Each texture entry carries the same scale as the sprite that uses it, so the wrap-size
        // ratio in loadTextures comes out to the bitmap size.
        textures.add(new SpriteParams(R.drawable.fog_cloud_1, layer1Scale));
        textures.add(new SpriteParams(R.drawable.fog_cloud_2, layer2Scale));
    }

    @Override
    public int loadTextures(GL10 unused)
    {
        // 生成纹理贴图
        for (Object e : textures)
        {
            SpriteParams data = (SpriteParams) e;
            int textureHandle = SpriteCache.getTextureId(data.resId, data.scaleX, data.scaleY, data.degrees);
            // A cached id is used only when caching is on and the cache returned a positive id;
            // otherwise the bitmap is decoded at the entry's scale, uploaded, and its size
            // recorded.
            if (useCache && textureHandle > 0)
            {
                data.textureId = textureHandle;
                data.width = SpriteCache.getWidth(data.resId, data.scaleX, data.scaleY, data.degrees);
                data.height = SpriteCache.getHeight(data.resId, data.scaleX, data.scaleY, data.degrees);
            }
            else
            {
                Bitmap bmp = TextureLoader.loadBitmapTransformed(data.resId, data.scaleX, data.scaleY, data.degrees);
                data.textureId = TextureLoader.uploadTexture(bmp);
                data.width = bmp.getWidth();
                data.height = bmp.getHeight();
                if (useCache)
                {
                    SpriteCache.putEntry(data.resId, data.scaleX, data.scaleY, data.degrees, data.textureId, (int) data.width, (int) data.height);
                }
                // The bitmap is released after upload; the GL texture keeps the pixels and only
                // the measured size is kept here.
                bmp.recycle();
            }

        }

        // 为每个贴图生成帧
        for (Object e : layers)
        {
            Sprite sprite = (Sprite) e;
            SpriteParams data = (SpriteParams) textures.get(sprite.getFrame());
            sprite.setTextureId(data.textureId);
            // Wrap size is the texture size divided by the entry's scale and multiplied by the
            // sprite's: a 600-pixel-wide bitmap made at 1.5 for a sprite at 1.5 gives 600. This
            // runs only while needsPositionUpdate is set, and the flag is cleared below.
            if (needsPositionUpdate) sprite.setPositionAndWrap((data.width * sprite.getScaleX()) / data.scaleX,
                    (data.height * sprite.getScaleY()) / data.scaleY, true);
        }

        needsPositionUpdate = false;
        texturesLoaded = true;
        return 0;
    }

    @Override
    public void draw(GL10 gl)
    {
        // On the first call the textures are only uploaded and nothing is drawn; rendering starts
        // with the next frame.
        if (!texturesLoaded) this.loadTextures(gl);

        else
        {
            GLES20.glUseProgram(programHandle);
            // 为纹理顶点分配缓存
            GLES20.glVertexAttribPointer(texCoordHandle, 3, GLES20.GL_FLOAT, false, texCoords.length, texCoordBuffer);
            // 激活相关属性
            GLES20.glEnableVertexAttribArray(positionHandle);
            GLES20.glEnableVertexAttribArray(texCoordHandle);

            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            for (int i = 0; i < layers.size(); i++)
            {
                float dt;
                Sprite sprite = (Sprite) layers.get(i);

                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, sprite.getTextureId());

                // 计算时间间隔
                if (sprite.getStartTime() != 0)
                {
                    // Elapsed seconds since this sprite was last drawn: 16 ms gives 0.016, which
                    // at speed 30 becomes a step of 0.48. A gap over 100 ms counts as zero, so the
                    // fog does not jump after a stall.
                    dt = (System.currentTimeMillis() - sprite.getStartTime()) / 1000f;
                    if (System.currentTimeMillis() - sprite.getStartTime() > 100)
                    {
                        dt = 0; // 如果有些绘图要暂停很久，则直接跳过动画
                    }
                }
                else dt = 0;

                // The timestamp is refreshed even while paused, so resuming does not feed the
                // whole pause into update.
                sprite.setStartTime(System.currentTimeMillis());
                if (!paused)
                {
                    sprite.update(dt * sprite.getSpeed());
                }
                // Pixel position is turned into normalized device coordinates before it is used as
                // a translation at depth 3.
                float[] point = MatrixStack.toNormalizedPoint(sprite.getX(), sprite.getY(), screenWidth, screenHeight);

                // 为顶点坐标分配缓存
                GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, vertices.length, vertexBuffer);

                MatrixStack.pushMatrix();
                MatrixStack.translate(point[0], point[1], 3f);

                // The shared quad is scaled to the sprite's wrap size relative to baseScale; the
                // push/pop pair keeps this transform from carrying over to the next sprite.
                MatrixStack.scale(sprite.getWrapWidth() / baseScale, sprite.getWrapHeight() / baseScale, 1);

                // Every layer uses the same alpha field, so the whole background fades together.
                GLES20.glUniform1f(alphaHandle, 1.0f * alpha);
                GLES20.glUniformMatrix4fv(mvpHandle, 1, false, MatrixStack.getMvpMatrix(), 0);

                // 绘制
                GLES20.glDrawElements(GLES20.GL_TRIANGLES, indexCount, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
                MatrixStack.popMatrix();
            }
        }
    }

    @Override
    public String getBackgroundName()
    {
        return "bg_fog";
    }
}
