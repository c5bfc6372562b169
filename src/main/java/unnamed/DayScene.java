/*
 * Builds the sunny-day weather layer from three sun sprites stacked at the origin and one sprite
 * placed at a fraction of the screen. Each sprite is drawn with the texture whose index in
 * textures equals its frame. buildSprites picks sizes from the inherited screen width and scale,
 * then fills the texture entries in frame order. loadTextures turns those entries into GL textures
 * and hands the ids to the sprites. draw only loads on its first call; after that it renders every
 * sprite scaled by the layer alpha and advances each one unless paused.
 */
package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.xiguagame.wallpaper.R;

import java.util.ArrayList;
import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

public class DayScene extends WeatherLayer {
    /**
     * Drawing follows list order, so the three sun sprites are drawn first and the frame-3 sprite
     * last, on top.
     */
    private ArrayList sprites;
    
    public DayScene() {
        this.sprites = new ArrayList();
        this.setLayerId(0);
        this.buildSprites();
    }
    
    /**
     * Reads the inherited screenWidth and scale as they stand when the constructor runs. The width
     * picks the vertical ground fraction: a width of 720 falls in (700, 1000] and gives 0.35, and
     * a width of 0 or less matches no branch and keeps 0.35.
     */
    private void buildSprites() {
        float imageScale = 1.0f;
        float balloonScale = 0.8f;
        float groundOffset = 0.35f;
        if (this.screenWidth > 0 && this.screenWidth <= 240) {
            groundOffset = 0.4f;
        }
        else if (240 < this.screenWidth && this.screenWidth <= 320) {
            groundOffset = 0.38f;
        }
        else if (320 < this.screenWidth && this.screenWidth <= 540) {
            groundOffset = 0.38f;
        }
        else if (540 < this.screenWidth && this.screenWidth <= 700) {
            groundOffset = 0.35f;
        }
        else if (700 < this.screenWidth && this.screenWidth <= 1000) {
            groundOffset = 0.35f;
        }
        else if (this.screenWidth > 1000) {
            groundOffset = 0.3f;
        }
        // A scale in (0, 1] gives image 0.5 and balloon 0.3, (1, 1.5] gives 1.0 and 0.6, and above
        // 1.5 gives 1.4 and 0.8. Zero, a negative value or NaN fails every comparison and reaches
        // the else, giving 2.0 and 0.8.
        if (this.scale > 0.0f && this.scale <= 1.0f) {
            imageScale = 0.5f;
            balloonScale = 0.3f;
        }
        else if (this.scale > 1.0f && this.scale <= 1.5f) {
            balloonScale = 0.6f;
        }
        else if (this.scale > 1.5f) {
            imageScale = 1.4f;
            balloonScale = 0.8f;
        }
        else {
            imageScale = 2.0f;
        }
        // The three sun sprites share position and scale and differ only in starting alpha (255,
        // 0, 255), alpha step (+1, -1, -1) and frame, all of which FadeSprite's update receives.
        Sprite sunBase = new FadeSprite();
        sunBase.setPosition(0.0f, 0.0f);
        sunBase.setAlpha(255);
        sunBase.setScale(imageScale);
        sunBase.setAlphaStep(1);
        sunBase.setFrame(0);
        this.sprites.add(sunBase);
        Sprite sunGlow1 = new FadeSprite();
        sunGlow1.setPosition(0.0f, 0.0f);
        sunGlow1.setScale(imageScale);
        sunGlow1.setAlpha(0);
        sunGlow1.setAlphaStep(-1);
        sunGlow1.setFrame(1);
        this.sprites.add(sunGlow1);
        Sprite sunGlow2 = new FadeSprite();
        sunGlow2.setPosition(0.0f, 0.0f);
        sunGlow2.setScale(imageScale);
        sunGlow2.setAlpha(255);
        sunGlow2.setAlphaStep(-1);
        sunGlow2.setFrame(2);
        this.sprites.add(sunGlow2);
        WindmillSprite windmill = new WindmillSprite();
        // The position is in pixels: on a 720x1280 screen with offset 0.35 this is (432, 448).
        windmill.setPosition(this.screenWidth * 0.6f, this.screenHeight * groundOffset);
        windmill.setScale(balloonScale);
        windmill.setSpeed(1);
        windmill.setFrame(3);
        this.sprites.add(windmill);
        // Entries must stay in frame order because loadTextures looks each sprite's texture up
        // with textures.get(frame); the entry at index 3 is the one the frame-3 sprite receives.
        this.textures.clear();
        this.textures.add(new SpriteParams(R.drawable.sunshine_1, imageScale));
        this.textures.add(new SpriteParams(R.drawable.sunshine_2, imageScale));
        this.textures.add(new SpriteParams(R.drawable.sunshine_3, imageScale));
        this.textures.add(new SpriteParams(R.drawable.fire_balloon, balloonScale));
    }
    
    @Override
    public int loadTextures(GL10 gl) {
        // Each entry is keyed in SpriteCache by resource, both scales and rotation. A cache hit is
        // used only when useCache is on; otherwise the bitmap is decoded, uploaded and, if caching
        // is on, recorded.
        final Iterator textureIt = this.textures.iterator();
        while (textureIt.hasNext()) {
            final SpriteParams params = (SpriteParams)textureIt.next();
            final int textureHandle = SpriteCache.getTextureId(params.resId, params.scaleX, params.scaleY, params.degrees);
            if (this.useCache && textureHandle >= 0) {
                params.textureId = textureHandle;
                params.width = SpriteCache.getWidth(params.resId, params.scaleX, params.scaleY, params.degrees);
                params.height = SpriteCache.getHeight(params.resId, params.scaleX, params.scaleY, params.degrees);
            }
            else {
                final Bitmap bitmap = TextureLoader.loadBitmapTransformed(params.resId, params.scaleX, params.scaleY, params.degrees);
                params.textureId = TextureLoader.uploadTexture(bitmap);
                params.width = bitmap.getWidth();
                params.height = bitmap.getHeight();
                if (this.useCache) {
                    SpriteCache.putEntry(params.resId, params.scaleX, params.scaleY, params.degrees, params.textureId, (int)params.width, (int)params.height);
                }
                // The uploaded GL texture holds its own copy of the pixels, so the bitmap can be
                // freed as soon as its size has been read.
                bitmap.recycle();
            }
        }
        final Iterator<Sprite> spriteIt = (Iterator<Sprite>) this.sprites.iterator();
        while (spriteIt.hasNext()) {
            final Sprite sprite = spriteIt.next();
            final SpriteParams params = (SpriteParams) this.textures.get(sprite.getFrame());
            sprite.setTextureId(params.textureId);
            // The bitmap size already includes the entry's scale, so dividing it out and
            // multiplying by the sprite's own scale gives the drawn size; for example, 200 px
            // loaded at 0.5 with a sprite scale of 0.5 stays 200.
            if (this.needsPositionUpdate) {
                sprite.setPositionAndWrap(params.width * sprite.getScaleX() / params.scaleX, params.height * sprite.getScaleY() / params.scaleY, true);
            }
        }
        // Cleared so that later reloads, such as on a new surface, only refresh texture ids and
        // leave sprite sizes as they are.
        this.needsPositionUpdate = false;
        this.texturesLoaded = true;
        return 0;
    }
    
    @Override
    public void draw(final GL10 gl) {
        // On the first call the layer only loads its textures and draws nothing in that frame.
        if (!this.texturesLoaded) {
            this.loadTextures(gl);
            return;
        }
        GLES20.glUseProgram(programHandle);
        // Texture coordinates, both attribute arrays and texture unit 0 are set once per draw;
        // only the bound texture and the vertex pointer change per sprite.
        GLES20.glVertexAttribPointer(super.texCoordHandle, 3, GLES20.GL_FLOAT, false, texCoords.length, texCoordBuffer);
        GLES20.glEnableVertexAttribArray(super.positionHandle);
        GLES20.glEnableVertexAttribArray(super.texCoordHandle);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        for (int i = 0; i < this.sprites.size(); ++i) {
            final Sprite sprite = (Sprite) this.sprites.get(i);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, sprite.getTextureId());
            GLES20.glVertexAttribPointer(super.positionHandle, 3, GLES20.GL_FLOAT, false, vertices.length, vertexBuffer);
            MatrixStack.pushMatrix();
            // The sprite's pixel position becomes a normalized point, and the quad is then scaled
            // from its base size to the sprite's wrap size.
            float[] position = MatrixStack.toNormalizedPoint(sprite.getX(), sprite.getY(), screenWidth, screenHeight);
            
            MatrixStack.translate(position[0], position[1], 3.0f);
            MatrixStack.scale(sprite.getWrapWidth() / baseScale, sprite.getWrapHeight() / baseScale, 1.0f);
            // Sprite alpha in 0–255 is mapped to 0–1 and multiplied by the layer alpha that
            // SceneRenderer fades; for example, 128 at a layer alpha of 0.5 gives about 0.25.
            float spriteAlpha = sprite.getAlpha() / 255.0f;
            GLES20.glUniform1f(alphaHandle, spriteAlpha * alpha);
            GLES20.glUniformMatrix4fv(mvpHandle, 1, false, MatrixStack.getMvpMatrix(), 0);
            GLES20.glDrawElements(GLES20.GL_TRIANGLES, indexCount, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
            MatrixStack.popMatrix();
            // Animation advances after drawing and only while not paused; the argument of 0 passes
            // no elapsed time to these sprites.
            if (!this.paused) {
                sprite.update(0.0f);
            }
        }
    }
    
    @Override
    public String getBackgroundName() {
        // SceneRenderer looks this name up as a drawable for the background quad.
        return "bg_fine_day";
    }
    
}
