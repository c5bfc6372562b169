/*
 * Draws falling snow as many SineSprite flakes in four sizes, with counts, speeds and the scale of
 * the two larger sizes chosen from the screen height. Construction measures the flake bitmaps and
 * places each flake using pools of unused x and y values shared by pickPosition and
 * randomPosition. It also builds the texture list whose indices the flakes' frame numbers refer
 * to. loadTextures uploads or reuses textures and assigns them to flakes. draw uploads on its
 * first call and then, in that same call and every later one, advances each flake by its own
 * elapsed time and renders it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.xiguagame.wallpaper.R;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class SnowBackground extends WeatherLayer
{
    /**
     * All flakes in creation order: the largest group first, then each smaller group, drawn in
     * that order.
     */
    private ArrayList sprites = new ArrayList();
    
    public SnowBackground()
    {
        this.setLayerId(5);
        buildSprites();
    }

    private void buildSprites()
    {
         int[] point;
         // X and Y scale of the two largest flake images; the height bands below replace the
         // defaults 2.0 and 2.5.
         float largeScaleX = 2.0f, largeScaleY = 2.5f;
    
         sprites.clear();
         
        // 计算不同区间屏幕尺寸区域定义Sprite的
        // 大小、数量、运动速度等
        int count_5 = 5, count_4 = 10, count_3 = 20, count_2 = 30;
        int speed_5 = 2000, speed_4 = 1600, speed_3 = 1000, speed_2 = 800;
        // Height bands: 450 pixels falls in (400, 500] and gets 3, 6, 15 and 20 flakes. Heights
        // above 1000, and zero or below, match no band and keep the defaults of 5, 10, 20 and 30
        // flakes with speeds 2000 down to 800.
        if (0 < screenHeight && screenHeight <= 400)
        {
            count_5 = 3;
            count_4 = 6;
            count_3 = 15;
            count_2 = 20;
    
            speed_5 = 1000;
            speed_4 = 600;
            speed_3 = 300;
            speed_2 = 200;
    
            largeScaleX = 0.7f;
            largeScaleY = 1.1f;
        }
        else if (400 < screenHeight && screenHeight <= 500)
        {
            count_5 = 3;
            count_4 = 6;
            count_3 = 15;
            count_2 = 20;
    
            speed_5 = 1200;
            speed_4 = 1000;
            speed_3 = 800;
            speed_2 = 600;
    
            largeScaleX = 0.8f;
            largeScaleY = 1.3f;
        }
        else if (500 < screenHeight && screenHeight <= 1000)
        {
            count_5 = 4;
            count_4 = 8;
            count_3 = 18;
            count_2 = 25;
    
            speed_5 = 1800;
            speed_4 = 1200;
            speed_3 = 900;
            speed_2 = 700;
    
            largeScaleX = 1.1f;
            largeScaleY = 1.5f;
        }
    
        // Bitmaps are decoded here only to read their sizes at the scales the flakes will use, and
        // are recycled right away.
        Bitmap bmp = TextureLoader.loadBitmapTransformed(R.drawable.hali_5, largeScaleX, largeScaleY, 0);
        int hali_5_width = bmp.getWidth();
        int hali_5_height = bmp.getHeight();
        bmp.recycle();
    
        bmp = TextureLoader.loadBitmapTransformed(R.drawable.hali_4, largeScaleX, largeScaleY, 0);
        int hali_4_width = bmp.getWidth();
        int hali_4_height = bmp.getHeight();
        bmp.recycle();
    
        bmp = TextureLoader.loadBitmapTransformed(R.drawable.hali_3, 1, 1, 0);
        int hali_3_width = bmp.getWidth();
        int hali_3_height = bmp.getHeight();
        bmp.recycle();
    
        bmp = TextureLoader.loadBitmapTransformed(R.drawable.hali_2, 1, 1, 0);
        int hali_2_width = bmp.getWidth();
        int hali_2_height = bmp.getHeight();
        bmp.recycle();
    
        bmp = TextureLoader.loadBitmapTransformed(R.drawable.hali_1, 1, 1, 0);
        int hali_1_width = bmp.getWidth();
        int hali_1_height = bmp.getHeight();
        bmp.recycle();
    
        // 为每个Sprite生成运动方向、运动速度等数据
        int xRange_5 = screenWidth - hali_5_width;
        int yRange_5 = screenHeight - hali_5_height;
        int xRange_4 = screenWidth - hali_4_width;
        int yRange_4 = screenHeight - hali_4_height;
        int xRange_3 = screenWidth - hali_3_width;
        int yRange_3 = screenHeight - hali_3_height;
        int xRange_2 = screenWidth - hali_2_width;
        int yRange_2 = screenHeight - hali_2_height;
        int xRange_1 = screenWidth - hali_1_width;
        int yRange_1 = screenHeight - hali_1_height;
        Sprite sprite;
        for (int i = 0; i < count_5; i++)
        {
            sprite = new SineSprite();
            // The largest flakes take x from hali_5_width up to xRange_5, and y likewise. This
            // first call fills the shared pools with that range, and the later groups draw from
            // what is left of it before any refill covers the full screen.
            point = pickPosition(hali_5_width, hali_5_height, xRange_5, yRange_5); // 为Sprite选择一个不重复的坐标
            sprite.setPosition(point[0], point[1]);
            sprite.setScaleX(largeScaleX);
            sprite.setScaleY(largeScaleY);
            sprite.setAngle(0);
            sprite.setSpeed(speed_5);
            sprite.setFrame(0);
            sprites.add(sprite);
        }
        for (int i = 0; i < count_4; i++)
        {
            sprite = new SineSprite();
            // Takes from whatever remains in the shared pools and refills them with the full
            // screen only once they are empty.
            point = randomPosition(); // 为Sprite选择一个不重复的坐标
            sprite.setPosition(point[0], point[1]);
            sprite.setScaleX(largeScaleX);
            sprite.setScaleY(largeScaleY);
            sprite.setAngle(0);
            sprite.setSpeed(speed_4);
            // Frame 1 picks the hali_4 entry, the second in textures.
            sprite.setFrame(1);
            sprites.add(sprite);
        }
        for (int i = 0; i < count_3; i++)
        {
            sprite = new SineSprite();
            point = randomPosition(); // 为Sprite选择一个不重复的坐标
            sprite.setPosition(point[0], point[1]);
            sprite.setScale(1.0f);
            sprite.setAngle(0);
            sprite.setSpeed(speed_3);
            // Frame 2 picks the hali_3 entry.
            sprite.setFrame(2);
            sprites.add(sprite);
        }
        for (int i = 0; i < count_2; i++)
        {
            sprite = new SineSprite();
            point = randomPosition(); // 为Sprite选择一个不重复的坐标
            sprite.setPosition(point[0], point[1]);
            sprite.setScaleX(1.0f);
            sprite.setAngle(0);
            sprite.setSpeed(speed_2);
            // Frame 3 is the fourth texture entry, hali_1.
            sprite.setFrame(3);
            sprites.add(sprite);
        }
    
        textures.clear();
        // Entries are in frame order 0 to 3. The two large ones carry the same X and Y scales the
        // flakes use, so their wrap sizes equal their bitmap sizes.
        textures.add(new SpriteParams(R.drawable.hali_5, largeScaleX, largeScaleY));
        textures.add(new SpriteParams(R.drawable.hali_4, largeScaleX, largeScaleY));
        textures.add(new SpriteParams(R.drawable.hali_3));
        textures.add(new SpriteParams(R.drawable.hali_1));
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
            // bitmap is decoded, uploaded, measured, optionally cached and recycled.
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
            // Wrap size is the texture size scaled from the entry's scale to the flake's, computed
            // only while needsPositionUpdate is set.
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
        // After the upload, drawing continues in the same call rather than waiting for the next
        // frame.
        if (!texturesLoaded)
        {
            loadTextures(gl);
            texturesLoaded = true;
        }
        GLES20.glUseProgram(programHandle);

        // 为顶点坐标分配缓存
        GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, vertices.length, vertexBuffer);
        // 为纹理顶点分配缓存
        GLES20.glVertexAttribPointer(texCoordHandle, 3, GLES20.GL_FLOAT, false, texCoords.length, texCoordBuffer);
        // 激活相关属性
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glEnableVertexAttribArray(texCoordHandle);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        for (int i = 0; i < sprites.size(); i++)
        {
            float dt;
            Sprite sprite = (Sprite) sprites.get(i);
            if (sprite.getStartTime() != 0)
            {
                // Elapsed seconds for this flake: 16 ms at speed 2000 gives a step of 32. A gap
                // over 100 ms gives zero so flakes do not leap after a stall.
                dt = (System.currentTimeMillis() - sprite.getStartTime()) / 1000f;
                if (System.currentTimeMillis() - sprite.getStartTime() > 100)
                {
                    dt = 0; // 如果有些绘图要暂停很久，则直接跳过动画
                }
            }
            else dt = 0;

            // The stamp is refreshed even while paused, so resuming does not replay the pause.
            sprite.setStartTime(System.currentTimeMillis());
            if (!paused)
            {
                sprite.update(dt * sprite.getSpeed());
            }
            float[] point = MatrixStack.toNormalizedPoint(sprite.getX(), sprite.getY(), screenWidth, screenHeight);

            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, sprite.getTextureId());
            MatrixStack.pushMatrix();
            MatrixStack.translate(point[0], point[1], 3f);

            // The quad is scaled to the flake's wrap size relative to baseScale inside a push/pop
            // pair, so each flake's transform stays separate.
            MatrixStack.scale(sprite.getWrapWidth() / this.baseScale, sprite.getWrapHeight() / this.baseScale, 1);

            GLES20.glUniform1f(alphaHandle, 1.0f * alpha);
            GLES20.glUniformMatrix4fv(mvpHandle, 1, false, MatrixStack.getMvpMatrix(), 0);

            GLES20.glDrawElements(GLES20.GL_TRIANGLES, indexCount, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
            MatrixStack.popMatrix();
        }
    }

     /**
      * Pools of unused x and y values shared by pickPosition and randomPosition. Each pick removes
      * the value it returns, and an empty pool is refilled on the next call.
      */
     private ArrayList xPool, yPool;

    /**
     * 从给定范围中选择一个不重复的坐标，x取自第一个到第三个参数，y取自第二个到第四个参数
     */
     public int[] pickPosition(int xStart, int yStart, int xEnd, int yEnd)
     {
         // A pool is refilled only when it is empty, so a pool still holding values ignores the
         // given range. The fill is inclusive: from 200 to 880 gives 681 values. If the start
         // exceeds the end, the pool stays empty and get throws IndexOutOfBoundsException.
         int[] point = new int[2];
         if (xPool == null)
             xPool = new ArrayList();
         if (xPool.size() == 0)
         {
             for (int xRow = xStart; xRow < xEnd + 1; ++xRow)
                 xPool.add(xRow);
         }
         if (yPool == null)
             yPool = new ArrayList();
         if (yPool.size() == 0)
         {
             for (int yRow = yStart; yRow < yEnd + 1; ++yRow)
                 yPool.add(yRow);
         }
         // Math.random() lies in [0, 1), so the product gives a valid index for a non-empty pool:
         // with 681 values, 0.9999 gives 680.
         int yCount = yPool.size(), xIndex = (int) (xPool.size() * Math.random()), yIndex = (int) (Math.random() * yCount);

        point[0] = (Integer) xPool.get(xIndex); // X
        point[1] = (Integer) yPool.get(yIndex); // Y
        // remove receives an int, so the index overload runs rather than removal of an equal
        // Integer. Each value is therefore handed out once until its pool empties.
        xPool.remove(xIndex);
        yPool.remove(yIndex);

        return point;
    }    

    /**
     * 在整个屏幕范围内选择一个不重复的坐标
     */
    public int[] randomPosition()
    {
        int[] point = new int[2]; // point[0] = x; point[1] = y;
    
        if (xPool == null) xPool = new ArrayList();
        if (xPool.size() == 0)
        {
            // Fills every pixel column from 0 to screenWidth inclusive, e.g. 1081 values for a
            // 1080-wide screen, so x can equal screenWidth.
            for (int xRow = 0; xRow < screenWidth + 1; xRow++)
                xPool.add(xRow);
        }
    
        if (yPool == null) yPool = new ArrayList();
        if (yPool.size() == 0)
        {
            for (int yRow = 0; yRow < screenHeight + 1; yRow++)
                yPool.add(yRow);
        }
    
        int xCount = xPool.size(), yCount = yPool.size();
        // Random index within each pool's current size, picked separately for x and y.
        int px = (int) (Math.random() * xCount);
        int py = (int) (Math.random() * yCount);
    
        point[0] = (Integer) xPool.get(px); // x
        point[1] = (Integer) yPool.get(py); // y
        // Index removal keeps the value from being returned again until the pool is refilled.
        xPool.remove(px);
        yPool.remove(py);
        return point;
    }

    @Override
    public String getBackgroundName()
    {
        return "bg_snow";
    }
}
