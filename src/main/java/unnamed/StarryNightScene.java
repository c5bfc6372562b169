package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.xiguagame.wallpaper.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class StarryNightScene extends WeatherLayer {
    private ArrayList stars;
    private ArrayList meteors;
    
    public StarryNightScene() {
        this.stars = new ArrayList();
        this.meteors = new ArrayList();
        this.setLayerId(100);
        this.buildSprites();
    }
    
    private void buildSprites() {
        float scale2 = 1.0f;
        this.stars.clear();
        this.meteors.clear();
        float scale;
        if (this.scale > 0.0f && this.scale <= 1.0f) {
            scale = 0.7f;
            scale2 = 0.5f;
        }
        else if (this.scale > 1.0f && this.scale <= 1.5f) {
            scale = 1.1f;
            scale2 = 0.6f;
        }
        else if (this.scale > 1.5f) {
            scale = 1.3f;
        }
        else {
            scale = 1.0f;
        }
        for (int i = 0; i < 12; ++i) {
            final BounceSprite bounceSprite = new BounceSprite();
            final int x = new Random().nextInt(this.screenWidth);
            final int y = new Random().nextInt(this.screenHeight / 2);
            bounceSprite.setAlpha(new Random().nextInt(255));
            bounceSprite.setAlphaStep(2);
            bounceSprite.setScale(scale);
            bounceSprite.setPosition(x, y);
            bounceSprite.setFrame(0);
            this.stars.add(bounceSprite);
        }
        for (int j = 0; j < 10; ++j) {
            final BounceSprite bounceSprite2 = new BounceSprite();
            final int x = new Random().nextInt(this.screenWidth);
            final int y = new Random().nextInt(this.screenHeight / 2);
            bounceSprite2.setAlpha(new Random().nextInt(255));
            bounceSprite2.setAlphaStep(5);
            bounceSprite2.setScale(scale);
            bounceSprite2.setPosition(x, y);
            bounceSprite2.setFrame(1);
            this.stars.add(bounceSprite2);
        }
        for (int k = 0; k < 6; ++k) {
            final BounceSprite bounceSprite3 = new BounceSprite();
            final int x = new Random().nextInt(this.screenWidth);
            final int y = new Random().nextInt(this.screenHeight / 2);
            bounceSprite3.setAlpha(new Random().nextInt(255));
            bounceSprite3.setAlphaStep(3);
            bounceSprite3.setScale(scale);
            bounceSprite3.setPosition(x, y);
            bounceSprite3.setFrame(2);
            this.stars.add(bounceSprite3);
        }
        for (int l = 0; l < 6; ++l) {
            final BounceSprite bounceSprite4 = new BounceSprite();
            final int x = new Random().nextInt(this.screenWidth);
            final int y = new Random().nextInt(this.screenHeight / 2);
            bounceSprite4.setAlpha(new Random().nextInt(255));
            bounceSprite4.setAlphaStep(3);
            bounceSprite4.setScale(scale);
            bounceSprite4.setPosition(x, y);
            bounceSprite4.setFrame(3);
            this.stars.add(bounceSprite4);
        }
        for (int i = 0; i < 2; ++i) {
            final SnowSprite snowSprite = new SnowSprite();
            final int x = new Random().nextInt(this.screenWidth) - this.screenWidth * (i + 1);
            final int y = new Random().nextInt(this.screenHeight / 4) - this.screenHeight / 10;
            snowSprite.setScale(scale);
            snowSprite.setSpeed(900);
            snowSprite.setPosition(x, y);
            snowSprite.setAngle(75);
            snowSprite.setAlphaStep(10);
            snowSprite.setAlpha(0);
            snowSprite.setFrame(4);
            this.meteors.add(snowSprite);
        }
        this.textures.clear();
        this.textures.add(new SpriteParams(R.drawable.fine_min_star, scale));
        this.textures.add(new SpriteParams(R.drawable.fine_small_star, scale));
        this.textures.add(new SpriteParams(R.drawable.fine_middle_star, scale));
        this.textures.add(new SpriteParams(R.drawable.fine_big_star, scale));
        this.textures.add(new SpriteParams(R.drawable.meteor, scale2, scale2, 165));
    }
    
    @Override
    public int loadTextures(GL10 gl) {
        final Iterator iterator = this.textures.iterator();
        while (iterator.hasNext()) {
            final SpriteParams spriteParams = (SpriteParams)iterator.next();
            final int first = SpriteCache.getTextureId(spriteParams.resId, spriteParams.scaleX, spriteParams.scaleY, spriteParams.degrees);
            if (this.useCache && first >= 0) {
                spriteParams.textureId = first;
                spriteParams.width = SpriteCache.getWidth(spriteParams.resId, spriteParams.scaleX, spriteParams.scaleY, spriteParams.degrees);
                spriteParams.height = SpriteCache.getHeight(spriteParams.resId, spriteParams.scaleX, spriteParams.scaleY, spriteParams.degrees);
            }
            else {
                final Bitmap loadBitmapTransformed = TextureLoader.loadBitmapTransformed(spriteParams.resId, spriteParams.scaleX, spriteParams.scaleY, spriteParams.degrees);
                spriteParams.textureId = TextureLoader.uploadTexture(loadBitmapTransformed);
                spriteParams.width = loadBitmapTransformed.getWidth();
                spriteParams.height = loadBitmapTransformed.getHeight();
                if (this.useCache) {
                    SpriteCache.putEntry(spriteParams.resId, spriteParams.scaleX, spriteParams.scaleY, spriteParams.degrees, spriteParams.textureId, (int)spriteParams.width, (int)spriteParams.height);
                }
                loadBitmapTransformed.recycle();
            }
        }
        final Iterator<Sprite> iter = (Iterator<Sprite>) this.stars.iterator();
        while (iter.hasNext()) {
            final Sprite nextSprite = iter.next();
            final SpriteParams spriteParams2 = (SpriteParams)this.textures.get(nextSprite.getFrame());
            nextSprite.setTextureId(spriteParams2.textureId);
            if (this.needsPositionUpdate) {
                nextSprite.setPositionAndWrap(spriteParams2.width * nextSprite.getScaleX() / spriteParams2.scaleX, spriteParams2.height * nextSprite.getScaleY() / spriteParams2.scaleY, true);
            }
        }
        final Iterator iterator2 = this.meteors.iterator();
        while (iterator2.hasNext()) {
            final Sprite nextSprite2 = (Sprite) iterator2.next();
            final SpriteParams spriteParams3 = (SpriteParams)this.textures.get(nextSprite2.getFrame());
            nextSprite2.setTextureId(spriteParams3.textureId);
            if (this.needsPositionUpdate) {
                nextSprite2.setPositionAndWrap(spriteParams3.width * nextSprite2.getScaleX() / spriteParams3.scaleX, spriteParams3.height * nextSprite2.getScaleY() / spriteParams3.scaleY, true);
            }
        }
        this.needsPositionUpdate = false;
        this.texturesLoaded = true;
        return 0;
    }

    
    @Override
    public void draw(final GL10 gl10) {
        if (!this.texturesLoaded) {
            this.loadTextures(gl10);
            return;
        }
        GLES20.glUseProgram(programHandle);
        GLES20.glVertexAttribPointer(super.texCoordHandle, 3, GLES20.GL_FLOAT, false, texCoords.length, texCoordBuffer);
        GLES20.glEnableVertexAttribArray(super.positionHandle);
        GLES20.glEnableVertexAttribArray(super.texCoordHandle);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        for (int i = 0; i < this.stars.size(); ++i) {
            final Sprite sprite = (Sprite) this.stars.get(i);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, sprite.getTextureId());
            GLES20.glVertexAttribPointer(super.positionHandle, 3, GLES20.GL_FLOAT, false, vertices.length,vertexBuffer);
            MatrixStack.pushMatrix();
            float[] position = MatrixStack.toNormalizedPoint(sprite.getX(), sprite.getY(), screenWidth, screenHeight);
            MatrixStack.translate(position[0], position[1], 3.0f);
            MatrixStack.scale(sprite.getWrapWidth() / baseScale, sprite.getWrapHeight() / baseScale, 1.0f);
            float f = sprite.getAlpha() / 255.0f;
            GLES20.glUniform1f(alphaHandle, f);
            GLES20.glUniformMatrix4fv(mvpHandle, 1, false, MatrixStack.getMvpMatrix(), 0);
            GLES20.glDrawElements(GLES20.GL_TRIANGLES, indexCount, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
            MatrixStack.popMatrix();
            if (!this.paused) {
                sprite.update(0.0f);
            }
        }
        for (int j = 0; j < this.meteors.size(); ++j) {
            final Sprite sprite2 = (Sprite) this.meteors.get(j);
            // seconds since the previous frame, ignored after a pause of more than 100 ms
            float currentTime;
            if (sprite2.getStartTime() != 0L) {
                currentTime = (System.currentTimeMillis() - sprite2.getStartTime()) / 1000.0f;
                if (System.currentTimeMillis() - sprite2.getStartTime() > 100L) {
                    currentTime = 0.0f;
                }
            }
            else {
                currentTime = 0.0f;
            }
            sprite2.setStartTime(System.currentTimeMillis());
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, sprite2.getTextureId());
            GLES20.glVertexAttribPointer(super.positionHandle, 3, GLES20.GL_FLOAT, false, vertices.length,vertexBuffer);
            MatrixStack.pushMatrix();
            float[] position = MatrixStack.toNormalizedPoint(sprite2.getX(), sprite2.getY(), screenWidth, screenHeight);
            MatrixStack.translate(position[0], position[1], 3.0f);
            MatrixStack.scale(sprite2.getWrapWidth() / baseScale, sprite2.getWrapHeight() / baseScale, 1.0f);
            float f = sprite2.getAlpha() / 255.0f;
            GLES20.glUniform1f(alphaHandle, f);
            GLES20.glUniformMatrix4fv(mvpHandle, 1, false, MatrixStack.getMvpMatrix(), 0);
            GLES20.glDrawElements(GLES20.GL_TRIANGLES, indexCount, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
            MatrixStack.popMatrix();
            if (!this.paused) {
                sprite2.update(sprite2.getSpeed() * currentTime);
            }
        }
    }
    
    @Override
    public String getBackgroundName() {
        return "bg_fine_night";
    }
}
