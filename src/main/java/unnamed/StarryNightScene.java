/*
 * Builds the clear-night layer: 34 twinkling stars in four sizes spread over the top half of the
 * screen, plus two meteors that start to the left of the screen. Each sprite is drawn with the
 * texture at the index equal to its frame. buildSprites fills both lists and the texture entries
 * from the inherited screen size and scale. loadTextures turns the entries into GL textures and
 * gives each sprite its id and size. draw only loads on its first call, then draws all stars
 * followed by all meteors, moving the meteors by elapsed time.
 */
package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.xiguagame.wallpaper.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class StarryNightScene extends WeatherLayer {
    /**
     * Star sprites use frames 0–3 and are advanced with no elapsed time.
     */
    private ArrayList stars;
    /**
     * Meteor sprites use frame 4 and are advanced by their speed times the seconds since their
     * previous draw.
     */
    private ArrayList meteors;
    
    public StarryNightScene() {
        this.stars = new ArrayList();
        this.meteors = new ArrayList();
        this.setLayerId(100);
        this.buildSprites();
    }
    
    private void buildSprites() {
        float meteorScale = 1.0f;
        this.stars.clear();
        this.meteors.clear();
        float scale;
        // Star scale and meteor scale follow the density scale: (0, 1] gives 0.7 and 0.5, (1, 1.5]
        // gives 1.1 and 0.6, and above 1.5 gives 1.3 and 1.0. Zero, a negative value or NaN gives
        // 1.0 and 1.0.
        if (this.scale > 0.0f && this.scale <= 1.0f) {
            scale = 0.7f;
            meteorScale = 0.5f;
        }
        else if (this.scale > 1.0f && this.scale <= 1.5f) {
            scale = 1.1f;
            meteorScale = 0.6f;
        }
        else if (this.scale > 1.5f) {
            scale = 1.3f;
        }
        else {
            scale = 1.0f;
        }
        // Random.nextInt needs a positive bound, so screenWidth must be above 0 and screenHeight
        // at least 2. y lands in the top half, for example [0, 640) on a 1280-high screen, and the
        // starting alpha falls in 0..254.
        for (int i = 0; i < 12; ++i) {
            final BounceSprite star = new BounceSprite();
            final int x = new Random().nextInt(this.screenWidth);
            final int y = new Random().nextInt(this.screenHeight / 2);
            star.setAlpha(new Random().nextInt(255));
            star.setAlphaStep(2);
            star.setScale(scale);
            star.setPosition(x, y);
            star.setFrame(0);
            this.stars.add(star);
        }
        // The second group has 10 stars at alpha step 5 on frame 1. The next two groups add 6 each
        // at step 3 on frames 2 and 3, for 34 stars in all.
        for (int j = 0; j < 10; ++j) {
            final BounceSprite star = new BounceSprite();
            final int x = new Random().nextInt(this.screenWidth);
            final int y = new Random().nextInt(this.screenHeight / 2);
            star.setAlpha(new Random().nextInt(255));
            star.setAlphaStep(5);
            star.setScale(scale);
            star.setPosition(x, y);
            star.setFrame(1);
            this.stars.add(star);
        }
        for (int k = 0; k < 6; ++k) {
            final BounceSprite star = new BounceSprite();
            final int x = new Random().nextInt(this.screenWidth);
            final int y = new Random().nextInt(this.screenHeight / 2);
            star.setAlpha(new Random().nextInt(255));
            star.setAlphaStep(3);
            star.setScale(scale);
            star.setPosition(x, y);
            star.setFrame(2);
            this.stars.add(star);
        }
        for (int l = 0; l < 6; ++l) {
            final BounceSprite star = new BounceSprite();
            final int x = new Random().nextInt(this.screenWidth);
            final int y = new Random().nextInt(this.screenHeight / 2);
            star.setAlpha(new Random().nextInt(255));
            star.setAlphaStep(3);
            star.setScale(scale);
            star.setPosition(x, y);
            star.setFrame(3);
            this.stars.add(star);
        }
        for (int i = 0; i < 2; ++i) {
            final SnowSprite meteor = new SnowSprite();
            // Meteor i starts to the left of the screen: on a 720-wide screen, meteor 0 starts in
            // [-720, 0) and meteor 1 in [-1440, -720).
            final int x = new Random().nextInt(this.screenWidth) - this.screenWidth * (i + 1);
            // y is spread around the top edge: with a height of 1280, nextInt(320) − 128 gives
            // [-128, 192). This bound needs a height of at least 4.
            final int y = new Random().nextInt(this.screenHeight / 4) - this.screenHeight / 10;
            meteor.setScale(scale);
            meteor.setSpeed(900);
            meteor.setPosition(x, y);
            meteor.setAngle(75);
            meteor.setAlphaStep(10);
            meteor.setAlpha(0);
            meteor.setFrame(4);
            this.meteors.add(meteor);
        }
        this.textures.clear();
        this.textures.add(new SpriteParams(R.drawable.fine_min_star, scale));
        this.textures.add(new SpriteParams(R.drawable.fine_small_star, scale));
        this.textures.add(new SpriteParams(R.drawable.fine_middle_star, scale));
        this.textures.add(new SpriteParams(R.drawable.fine_big_star, scale));
        // The meteor texture is loaded at meteorScale on both axes and turned 165 degrees, while
        // the meteor sprites carry the star scale.
        this.textures.add(new SpriteParams(R.drawable.meteor, meteorScale, meteorScale, 165));
    }
    
    @Override
    public int loadTextures(GL10 gl) {
        final Iterator textureIt = this.textures.iterator();
        while (textureIt.hasNext()) {
            final SpriteParams params = (SpriteParams)textureIt.next();
            // The cache key is the resource, both scales and the rotation; a hit counts only when
            // useCache is on.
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
                // Freed once uploaded, since the GL texture holds its own copy of the pixels.
                bitmap.recycle();
            }
        }
        final Iterator<Sprite> spriteIt = (Iterator<Sprite>) this.stars.iterator();
        while (spriteIt.hasNext()) {
            final Sprite sprite = spriteIt.next();
            final SpriteParams params = (SpriteParams)this.textures.get(sprite.getFrame());
            sprite.setTextureId(params.textureId);
            if (this.needsPositionUpdate) {
                // Drawn size is the bitmap size divided by the entry's scale and multiplied by the
                // sprite's scale.
                sprite.setPositionAndWrap(params.width * sprite.getScaleX() / params.scaleX, params.height * sprite.getScaleY() / params.scaleY, true);
            }
        }
        final Iterator meteorIt = this.meteors.iterator();
        while (meteorIt.hasNext()) {
            final Sprite meteor = (Sprite) meteorIt.next();
            final SpriteParams params = (SpriteParams)this.textures.get(meteor.getFrame());
            meteor.setTextureId(params.textureId);
            if (this.needsPositionUpdate) {
                // For meteors the ratio is not 1: with scale 0.7 and meteorScale 0.5, the drawn
                // size is 1.4 times the loaded bitmap.
                meteor.setPositionAndWrap(params.width * meteor.getScaleX() / params.scaleX, params.height * meteor.getScaleY() / params.scaleY, true);
            }
        }
        // Cleared so that later reloads keep sprite sizes and only refresh texture ids.
        this.needsPositionUpdate = false;
        this.texturesLoaded = true;
        return 0;
    }

    
    @Override
    public void draw(final GL10 gl) {
        // The first call only loads textures, and nothing is drawn in that frame.
        if (!this.texturesLoaded) {
            this.loadTextures(gl);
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
            float spriteAlpha = sprite.getAlpha() / 255.0f;
            // Star alpha maps 0–255 to 0–1 and is used as is, with no layer alpha factor.
            GLES20.glUniform1f(alphaHandle, spriteAlpha);
            GLES20.glUniformMatrix4fv(mvpHandle, 1, false, MatrixStack.getMvpMatrix(), 0);
            GLES20.glDrawElements(GLES20.GL_TRIANGLES, indexCount, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
            MatrixStack.popMatrix();
            if (!this.paused) {
                sprite.update(0.0f);
            }
        }
        for (int j = 0; j < this.meteors.size(); ++j) {
            final Sprite meteor = (Sprite) this.meteors.get(j);
            // seconds since the previous frame, ignored after a pause of more than 100 ms
            float deltaTime;
            // If the meteor is drawn 16 ms after its previous draw, deltaTime is 0.016 and update
            // receives 900 × 0.016 = 14.4. At 150 ms the value is 0, and it is also 0 on the first
            // draw, while startTime is still 0.
            if (meteor.getStartTime() != 0L) {
                deltaTime = (System.currentTimeMillis() - meteor.getStartTime()) / 1000.0f;
                if (System.currentTimeMillis() - meteor.getStartTime() > 100L) {
                    deltaTime = 0.0f;
                }
            }
            else {
                deltaTime = 0.0f;
            }
            // The timestamp is refreshed on every draw, paused or not, so the next delta is
            // measured from this draw.
            meteor.setStartTime(System.currentTimeMillis());
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, meteor.getTextureId());
            GLES20.glVertexAttribPointer(super.positionHandle, 3, GLES20.GL_FLOAT, false, vertices.length,vertexBuffer);
            MatrixStack.pushMatrix();
            float[] position = MatrixStack.toNormalizedPoint(meteor.getX(), meteor.getY(), screenWidth, screenHeight);
            MatrixStack.translate(position[0], position[1], 3.0f);
            MatrixStack.scale(meteor.getWrapWidth() / baseScale, meteor.getWrapHeight() / baseScale, 1.0f);
            float spriteAlpha = meteor.getAlpha() / 255.0f;
            GLES20.glUniform1f(alphaHandle, spriteAlpha);
            GLES20.glUniformMatrix4fv(mvpHandle, 1, false, MatrixStack.getMvpMatrix(), 0);
            GLES20.glDrawElements(GLES20.GL_TRIANGLES, indexCount, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
            MatrixStack.popMatrix();
            if (!this.paused) {
                // Only meteors get motion based on elapsed time; the stars above are updated with
                // 0.
                meteor.update(meteor.getSpeed() * deltaTime);
            }
        }
    }
    
    @Override
    public String getBackgroundName() {
        // SceneRenderer looks this name up as a drawable for the background quad.
        return "bg_fine_night";
    }
}
