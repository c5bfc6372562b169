/*
 * Builds the thunderstorm layer: a rain layer underneath, two lightning sprites at the top edge
 * and a full-screen flash quad, each sprite using the texture at its frame index. buildSprites
 * sizes the lightning from screen height and scale. loadTextures loads the rain layer's textures
 * and its own, creating the flash texture in memory. draw always draws the rain first. Once
 * loaded, it draws the three sprites, and the flash brightens whenever a bolt's alpha rises
 * through 200.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLES20;

import com.xiguagame.wallpaper.R;

import java.util.ArrayList;
import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

public class ThunderScene extends WeatherLayer {
    private float alpha2;
    private ArrayList sprites;
    private Sprite flash;
    /**
     * A separate RainLayer that is drawn beneath the lightning and loads its own textures.
     */
    private RainLayer particles;
    
    public ThunderScene() {
        this.alpha2 = 0.0f;
        this.sprites = new ArrayList();
        this.setLayerId(4);
        this.buildSprites();
        this.particles = new RainLayer(8);
        this.particles.setUseCache(false);
    }
    
    private void buildSprites() {
        float imageScale = 1.0f;
        // Height sets the bolt size: (0, 400] gives 0.4, (400, 500] gives 0.6, (500, 1000] keeps
        // 1.0, and 0 or less gives 0.75. Above 1000, a scale in (0, 1], (1, 1.5] or above 1.5
        // gives 0.75, 1.0 or 1.5, and a scale of 0 or less keeps 1.0.
        if (0 < this.screenHeight && this.screenHeight <= 400) {
            imageScale = 0.4f;
        }
        else if (400 < this.screenHeight && this.screenHeight <= 500) {
            imageScale = 0.6f;
        }
        else if (this.screenHeight <= 500 || this.screenHeight > 1000) {
            if (this.screenHeight > 1000) {
                if (this.scale > 0.0f && this.scale <= 1.0f) {
                    imageScale = 0.75f;
                }
                else if (this.scale > 1.0f && this.scale <= 1.5f) {
                    imageScale = 1.0f;
                }
                else if (this.scale > 1.5f) {
                    imageScale = 1.5f;
                }
            }
            else {
                imageScale = 0.75f;
            }
        }
        this.sprites.clear();
        // The bolts start at 30% and 40% of the width on the top edge, both with alpha step 20;
        // the second starts at alpha -500 against the first's 0.
        final RandomRespawnSprite bolt1 = new RandomRespawnSprite();
        bolt1.setPosition(this.screenWidth * 0.3f, 0.0f);
        bolt1.setAlpha(0);
        bolt1.setScale(imageScale);
        bolt1.setFrame(0);
        bolt1.setAlphaStep(20);
        this.sprites.add(bolt1);
        final RandomRespawnSprite bolt2 = new RandomRespawnSprite();
        bolt2.setPosition(this.screenWidth * 0.4f, 0.0f);
        bolt2.setAlpha(-500);
        bolt2.setScale(imageScale);
        bolt2.setAlphaStep(20);
        bolt2.setFrame(1);
        this.sprites.add(bolt2);
        (this.flash = new ClampedSprite()).setPosition(0.0f, 0.0f);
        this.flash.setWrapWidth(this.screenWidth);
        this.flash.setWrapHeight(this.screenHeight);
        this.flash.setFrame(2);
        this.flash.setAlpha(0);
        this.flash.setAlphaStep(-40);
        this.sprites.add(this.flash);
        this.textures.clear();
        this.textures.add(new SpriteParams(R.drawable.lightning_1, imageScale));
        this.textures.add(new SpriteParams(R.drawable.lightning_2, imageScale));
        // A resId of -1 marks the flash entry, which loadTextures builds in memory instead of
        // reading from a drawable.
        this.textures.add(new SpriteParams(-1));
    }
    
    @Override
    public int loadTextures(GL10 gl) {
        // The rain layer is loaded first and on its own; the gl argument is not read.
        this.particles.loadTextures(null);
        final Iterator textureIt = this.textures.iterator();
        while (textureIt.hasNext()) {
            final SpriteParams params = (SpriteParams)textureIt.next();
            if (params.resId == -1) {
                // full-screen flash texture built from a single pixel
                final Bitmap bitmap = Bitmap.createBitmap(new int[] { Color.WHITE, Color.BLACK, Color.BLUE }, 1, 1, Bitmap.Config.ARGB_8888);
                params.textureId = TextureLoader.uploadTexture(bitmap);
                // The flash entry's size is the screen, so its one-pixel texture is stretched
                // across it.
                params.width = this.screenWidth;
                params.height = this.screenHeight;
                bitmap.recycle();
            }
            else {
                // Lightning entries skip SpriteCache and are loaded without rotation every time.
                final Bitmap bitmap = TextureLoader.loadBitmapTransformed(params.resId, params.scaleX, params.scaleY, 0);
                params.textureId = TextureLoader.uploadTexture(bitmap);
                params.width = bitmap.getWidth();
                params.height = bitmap.getHeight();
                bitmap.recycle();
            }
        }
        final Iterator spriteIt = this.sprites.iterator();
        while (spriteIt.hasNext()) {
            final Sprite sprite = (Sprite) spriteIt.next();
            final SpriteParams params = (SpriteParams) this.textures.get(sprite.getFrame());
            sprite.setTextureId(params.textureId);
            if (this.needsPositionUpdate) {
                sprite.setPositionAndWrap(params.width * sprite.getScaleX() / params.scaleX, params.height * sprite.getScaleY() / params.scaleY, true);
            }
        }
        this.needsPositionUpdate = false;
        this.texturesLoaded = true;
        return 0;
    }
    
    @Override
    public void draw(final GL10 gl) {
        // Rain is drawn on every call, before the lightning and even on the loading frame, so it
        // always sits underneath.
        this.particles.draw(null);
        if (!this.texturesLoaded) {
            this.loadTextures(gl);
            return;
        }
        GLES20.glUseProgram(programHandle);
        GLES20.glVertexAttribPointer(super.texCoordHandle, 3, GLES20.GL_FLOAT, false, texCoords.length, texCoordBuffer);
        GLES20.glEnableVertexAttribArray(super.positionHandle);
        GLES20.glEnableVertexAttribArray(super.texCoordHandle);
        for (int i = 0; i < this.sprites.size(); ++i) {
            final Sprite sprite = (Sprite) this.sprites.get(i);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, sprite.getTextureId());
            GLES20.glVertexAttribPointer(super.positionHandle, 3, GLES20.GL_FLOAT, false, vertices.length, vertexBuffer);
            MatrixStack.pushMatrix();
            float[] position = MatrixStack.toNormalizedPoint(sprite.getX(), sprite.getY(), screenWidth, screenHeight);
            MatrixStack.translate(position[0], position[1], 3.0f);
            MatrixStack.scale(sprite.getWrapWidth() / baseScale, sprite.getWrapHeight() / baseScale, 1.0f);
            float spriteAlpha = sprite.getAlpha() / 255.0f;
            
            // The sprite's own alpha is scaled by the layer's cross-fade alpha.
            GLES20.glUniform1f(alphaHandle, spriteAlpha * alpha);
            GLES20.glUniformMatrix4fv(mvpHandle, 1, false, MatrixStack.getMvpMatrix(), 0);
            
            GLES20.glDrawElements(GLES20.GL_TRIANGLES, indexCount, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
            
            
            MatrixStack.popMatrix();
            // a lightning bolt crossing alpha 200 lights up the flash
            if (sprite != this.flash && sprite.getAlpha() >= 200 && sprite.getAlpha() - sprite.getAlphaStep() < 200) {
                // A bolt going from 190 to 210 has alpha 210, and 210 − 20 = 190 < 200, so the
                // flash is set to 210 / 4 = 52; at 230 the check fails, so each rise through 200
                // triggers the flash once. The flash is last in the list, so it is drawn with this
                // alpha in the same frame.
                this.flash.setAlpha(sprite.getAlpha() / 4);
            }
            if (!this.paused) {
                sprite.update(0.0f);
            }
        }

    }
    
    @Override
    public String getBackgroundName() {
        // SceneRenderer looks this name up as a drawable for the background quad.
        return "bg_thunder_storm";
    }
}
