/*
 * Draws an overcast sky from three sprites: two drifting copies of the cloud image at different
 * scales and a motionless full-screen mask added last. The constructor builds the sprites and
 * texture entries together, with each sprite's frame number indexing its entry. The first draw
 * call uploads the textures, and later calls animate and render. One elapsed time is measured per
 * frame through lastFrameTime and applied to all three sprites, rather than a separate time per
 * sprite.
 */
package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.xiguagame.wallpaper.R;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * 阴天背景：两层云朵和一层全屏遮罩
 */
public class OvercastBackground extends WeatherLayer
{
    private ArrayList sprites = new ArrayList();
    /**
     * Time of the previous drawn frame in milliseconds; 0 means no frame has been drawn yet, which
     * makes the first step zero.
     */
    private long lastFrameTime = 0;

    public OvercastBackground()
    {
        this.setLayerId(2);
        buildSprites();
    }

    private void buildSprites()
    {
        float layer1Scale = 1.0f, maskScale = 1.0f;
        
        sprites.clear();
        
        // The mask scale follows screen width against 480: a 1080-wide screen gives 2.25,
        // stretching the mask with the display.
        maskScale = (screenWidth / 480f);
        
        // The first cloud layer grows with scale in steps: 1.3 falls in (1, 1.5] and gives 2.0.
        // Any value above 2, or zero and below, reaches the last branch and gives 3.6.
        if (scale > 0 && scale <= 1)
        {
            layer1Scale = 1.0f;
        }
        else if (1 < scale && scale <= 1.5)
        {
            layer1Scale = 2.0f;
        }
        else if (1.5 < scale && scale <= 2)
        {
            layer1Scale = 3.2f;
        }
        else
        {
            layer1Scale = 3.6f;
        }
        Sprite layer1 = new SwingSprite();
        layer1.setPosition(0, 0);
        layer1.setScale(layer1Scale);
        layer1.setSpeed(80);
        layer1.setFrame(0);
        sprites.add(layer1);
        
        Sprite layer2 = new SwingSprite();
        // The second layer starts 300 pixels left of the screen with a fixed 1.8 scale that does
        // not depend on screen size.
        layer2.setPosition(-300, 0);
        layer2.setSpeed(50);
        layer2.setFrame(1);
        layer2.setScale(1.8f);
        sprites.add(layer2);
        
        Sprite layer3 = new SwingSprite();
        layer3.setPosition(0, 0);
        // Speed 0 passes a zero step to update on every frame, so the mask does not drift.
        layer3.setSpeed(0);
        layer3.setScale(maskScale);
        layer3.setFrame(2);
        sprites.add(layer3);
        textures.clear();
        // The same drawable is listed twice; cache lookups take the scale as part of the key, so
        // the two entries become separate textures at layer1Scale and at 1.8.
        textures.add(new SpriteParams(R.drawable.overcast_cloud, layer1Scale));
        textures.add(new SpriteParams(R.drawable.overcast_cloud, 1.8f));
        textures.add(new SpriteParams(R.drawable.overcast_cloud_mask, maskScale));
    }

    @Override
    public int loadTextures(GL10 unused)
    {
        // 生成纹理贴图
        for (Object e : textures)
        {
            SpriteParams data = (SpriteParams) e;
            int textureHandle = SpriteCache.getTextureId(data.resId, data.scaleX, data.scaleY, data.degrees);
            // A cached id is reused only when caching is on and the id is positive; otherwise the
            // bitmap is decoded at the entry's scale, uploaded, measured and, with caching on,
            // stored for later layers.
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
                bmp.recycle();
            }
    
        }
    
        // 为每个贴图生成帧
        for (Object e : sprites)
        {
            Sprite sprite = (Sprite) e;
            SpriteParams data = (SpriteParams) textures.get(sprite.getFrame());
            sprite.setTextureId(data.textureId);
            // Wrap size is the texture size scaled from the entry's scale to the sprite's; since
            // they match here, it equals the bitmap size. This runs only while needsPositionUpdate
            // is set.
            if (needsPositionUpdate) sprite.setPositionAndWrap((data.width * sprite.getScaleX()) / data.scaleX,
                    (data.height * sprite.getScaleY()) / data.scaleY, true);
        }
        texturesLoaded = true;
        needsPositionUpdate = false;
        return 0;
    }

    @Override
    public void draw(GL10 gl)
    {
        // The first call only uploads textures; drawing begins on the following frame.
        if (!texturesLoaded)
        {
            this.loadTextures(gl);
        }
        else
        {
            GLES20.glUseProgram(programHandle);
            // 为纹理顶点分配缓存
            GLES20.glVertexAttribPointer(texCoordHandle, 3, GLES20.GL_FLOAT, false, texCoords.length, texCoordBuffer);
            // 激活相关属性
            GLES20.glEnableVertexAttribArray(positionHandle);
            GLES20.glEnableVertexAttribArray(texCoordHandle);

            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);

            float dt;
            // 统一计算绘制时间间隔
            if (lastFrameTime != 0)
            {
                // One step for all sprites: 20 ms since the last frame gives 0.02 s, so the first
                // layer at speed 80 moves by 1.6. A gap over 100 ms gives zero, skipping animation
                // after a stall.
                dt = (System.currentTimeMillis() - lastFrameTime) / 1000f;
                if (System.currentTimeMillis() - lastFrameTime > 100)
                {
                    dt = 0; // 如果有些绘图要暂停很久，则直接跳过动画
                }
            }
            else dt = 0;
            lastFrameTime = System.currentTimeMillis();

            for (int i = 0; i < sprites.size(); i++)
            {
                Sprite sprite = (Sprite) sprites.get(i);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, sprite.getTextureId());
                // 重新设置时间间隔
                sprite.setStartTime(System.currentTimeMillis());
                if (!paused)
                {
                    sprite.update(sprite.getSpeed() * dt);
                }
                // Pixel position is turned into normalized device coordinates, which then become a
                // translation at depth 3.
                float[] point = MatrixStack.toNormalizedPoint(sprite.getX(), sprite.getY(), screenWidth, screenHeight);

                // 为顶点坐标分配缓存
                GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, vertices.length, vertexBuffer);

                MatrixStack.pushMatrix();
                MatrixStack.translate(point[0], point[1], 3f);

                // The shared quad is scaled to the sprite's wrap size relative to baseScale;
                // popMatrix restores the stack for the next sprite.
                MatrixStack.scale(sprite.getWrapWidth() / baseScale, sprite.getWrapHeight() / baseScale, 1);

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
        return "bg_overcast";
    }
}
