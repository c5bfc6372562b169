/*
 * Builds and draws a field of falling raindrop sprites whose count, size and speed depend on a
 * style code from 7 to 10 and on a screen height tier. The constructor runs configureDrops once.
 * It creates SwingSprite drops at positions drawn without repeats from pools of screen
 * coordinates, and it queues one SpriteParams per drop frame. The first draw call loads those
 * textures and binds each drop to the texture at its frame index. Every later draw advances each
 * drop by elapsed time and renders it as a textured quad through MatrixStack.
 */
package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.xiguagame.wallpaper.R;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class RainLayer extends WeatherLayer {

	/**
	 * Every drop sprite. Each drop's frame is an index into textures, so frames 0 to 3 must stay
	 * in step with the four entries added at the end of configureDrops.
	 */
	private ArrayList drops = new ArrayList();
	/**
	 * Unused y values. They are kept between randomPosition calls so a value repeats only after
	 * the pool is used up.
	 */
	private ArrayList availableY;
	/**
	 * Unused x values, handled the same way as availableY.
	 */
	private ArrayList availableX;
	/**
	 * Style code set at construction; it selects the drop table and the background name.
	 */
	private int style = 7;

	/**
	 * setLayerId gets the style code itself. configureDrops reads screenHeight as it stands here
	 * and is called only from this constructor, so the size tier is fixed when the layer is built.
	 */
	public RainLayer(int style) {
		super();
		this.style = style;
		setLayerId(this.style);
		configureDrops(style);
	}
	
	/**
	 * Height tiers are up to 400, 401 to 500, 501 to 1000 and above 1000. The results fill drops
	 * and textures.
	 */
	private void configureDrops(int style) {
	// Defaults apply when no style/size branch below matches
	int largeNumVisible = 0;
	int mediumNumVisible = 30;
	int smallNumVisible = 70;

	float rainScaleX = 0.75f;
	float rainScaleY = 1.0f;

	int largeRainSpeed = 500;
	int mediumRainSpeed = 250;
	int smallRainSpeed = 150;
	
	switch(style) {
	case 7: 
		if(this.screenHeight > 0 && this.screenHeight <= 400) {
			largeNumVisible = 0;
			mediumNumVisible = 30;
			smallNumVisible = 70;
			rainScaleX = 0.75f;
			rainScaleY = 1.0f;
			largeRainSpeed = 500;
			mediumRainSpeed = 250;
			smallRainSpeed = 150;
		}
		else if(this.screenHeight > 400 && this.screenHeight <= 500) {
			largeNumVisible = 0;
			mediumNumVisible = 30;
			smallNumVisible = 70;
			rainScaleX = 1.0f;
			rainScaleY = 1.5f;
			largeRainSpeed = 800;
			mediumRainSpeed = 450;
			smallRainSpeed = 250;
		}
		else if(this.screenHeight > 500 && this.screenHeight <= 1000) {
			largeNumVisible = 0;
			mediumNumVisible = 32;
			smallNumVisible = 80;
			rainScaleX = 1.5f;
			rainScaleY = 2.0f;
			largeRainSpeed = 1200;
			mediumRainSpeed = 700;
			smallRainSpeed = 350;
		}
		else if (this.screenHeight > 1000) {
			largeNumVisible = 0;
			mediumNumVisible = 32;
			smallNumVisible = 80;
			rainScaleX = 2.0f;
			rainScaleY = 3.0f;
			largeRainSpeed = 1800;
			mediumRainSpeed = 900;
			smallRainSpeed = 450;
		}
		break;
	case 9: 
		if(this.screenHeight > 0 && this.screenHeight <= 400) {
			largeNumVisible = 36;
			mediumNumVisible = 72;
			smallNumVisible = 200;
			rainScaleX = 0.75f;
			rainScaleY = 1.0f;
			largeRainSpeed = 500;
			mediumRainSpeed = 250;
			smallRainSpeed = 150;
		}
		else if(this.screenHeight > 400 && this.screenHeight <= 500) {
			largeNumVisible = 36;
			mediumNumVisible = 72;
			smallNumVisible = 200;
			rainScaleX = 1.0f;
			rainScaleY = 1.5f;
			largeRainSpeed = 800;
			mediumRainSpeed = 450;
			smallRainSpeed = 250;
		}
		else if(this.screenHeight > 500 && this.screenHeight <= 1000) {
			largeNumVisible = 36;
			mediumNumVisible = 72;
			smallNumVisible = 200;
			rainScaleX = 1.5f;
			rainScaleY = 2.0f;
			largeRainSpeed = 1200;
			mediumRainSpeed = 700;
			smallRainSpeed = 350;
		}
		else if (this.screenHeight > 1000) {
			largeNumVisible = 50;
			mediumNumVisible = 90;
			smallNumVisible = 200;
			rainScaleX = 2.0f;
			rainScaleY = 3.0f;
			largeRainSpeed = 1800;
			mediumRainSpeed = 900;
			smallRainSpeed = 450;
		}
		break;
	case 8: 
		if(this.screenHeight > 0 && this.screenHeight <= 400) {
			largeNumVisible = 30;
			mediumNumVisible = 40;
			smallNumVisible = 100;
			rainScaleX = 0.75f;
			rainScaleY = 1.0f;
			largeRainSpeed = 500;
			mediumRainSpeed = 250;
			smallRainSpeed = 150;
		}
		else if(this.screenHeight > 400 && this.screenHeight <= 500) {
			largeNumVisible = 30;
			mediumNumVisible = 50;
			smallNumVisible = 100;
			rainScaleX = 1.0f;
			rainScaleY = 1.5f;
			largeRainSpeed = 800;
			mediumRainSpeed = 450;
			smallRainSpeed = 250;
		}
		else if(this.screenHeight > 500 && this.screenHeight <= 1000) {
			largeNumVisible = 35;
			mediumNumVisible = 50;
			smallNumVisible = 120;
			rainScaleX = 1.5f;
			rainScaleY = 2.0f;
			largeRainSpeed = 1200;
			mediumRainSpeed = 700;
			smallRainSpeed = 350;
		}
		else if (this.screenHeight > 1000) {
			largeNumVisible = 35;
			mediumNumVisible = 50;
			smallNumVisible = 120;
			rainScaleX = 2.0f;
			rainScaleY = 3.0f;
			largeRainSpeed = 1800;
			mediumRainSpeed = 900;
			smallRainSpeed = 450;
		}
		break;
	case 10: 
		if(this.screenHeight > 0 && this.screenHeight <= 400) {
			largeNumVisible = 36;
			mediumNumVisible = 72;
			smallNumVisible = 130;
			rainScaleX = 0.8f;
			rainScaleY = 1.1f;
			largeRainSpeed = 500;
			mediumRainSpeed = 250;
			smallRainSpeed = 150;
		}
		else if(this.screenHeight > 400 && this.screenHeight <= 500) {
			largeNumVisible = 36;
			mediumNumVisible = 72;
			smallNumVisible = 150;
			rainScaleX = 1.1f;
			rainScaleY = 1.7f;
			largeRainSpeed = 800;
			mediumRainSpeed = 450;
			smallRainSpeed = 250;
		}
		else if(this.screenHeight > 500 && this.screenHeight <= 1000) {
			largeNumVisible = 40;
			mediumNumVisible = 80;
			smallNumVisible = 150;
			rainScaleX = 1.6f;
			rainScaleY = 2.2f;
			largeRainSpeed = 1200;
			mediumRainSpeed = 700;
			smallRainSpeed = 350;
		}
		else if (this.screenHeight > 1000) {
			largeNumVisible = 60;
			mediumNumVisible = 120;
			smallNumVisible = 170;
			rainScaleX = 2.2f;
			rainScaleY = 3.4f;
			largeRainSpeed = 1800;
			mediumRainSpeed = 900;
			smallRainSpeed = 450;
		}
		break;
	}
	// Compound assignment to an int truncates the float product, so every speed drops to 80
	// percent: 250 becomes 200 and 1800 becomes 1440.
	largeRainSpeed *= .8f;
	mediumRainSpeed *= .8f;
	smallRainSpeed *= .8f;
	// Style 7 gets shorter drops and fewer of them. The double product is truncated too, so in the
	// 501 to 1000 tier, 32 medium drops become 25 and 80 small ones become 64.
	if(style == 7) {
		rainScaleY *= 0.8f;
		mediumNumVisible *= 0.8;
		smallNumVisible *= 0.8;
	}
	
	// A single tilt in whole degrees from -10 to 10 (a random 0 to 20, minus 10) is shared by
	// every drop and by the texture transforms, so all rain slants the same way.
	int angle = ((int)(Math.random() * 21)) - 10;
	// The direction is the tilt measured from straight down, so a tilt of 0 gives -90.
	int direction = angle - 90;
	
	// Large drops are split into two halves by integer division, so an odd count loses one: style
	// 8 above 500 asks for 35 and builds 17 plus 17.
	for (int i = 0; i < largeNumVisible / 2; i++) {
		Sprite sprite = new SwingSprite();
		int [] coords = randomPosition();
		sprite.setPosition(coords[0] , coords[1]);
		sprite.setScaleX(rainScaleX);
		sprite.setScaleY(rainScaleY);
		sprite.setAngle(angle);
		sprite.setSpeed(largeRainSpeed);
		sprite.setFrame(0);
		sprite.setDirection(direction);
		drops.add(sprite);
	}
	
	// The second half uses frame 1 at one and a half times the large speed, for example 1440 * 1.5
	// = 2160 in the tier above 1000.
	for (int i = 0; i < largeNumVisible / 2; i++) {
		Sprite sprite = new SwingSprite();
		int [] coords = randomPosition();
		sprite.setPosition(coords[0] , coords[1]);
		sprite.setScaleX(rainScaleX);
		sprite.setScaleY(rainScaleY);
		sprite.setAngle(angle);

		sprite.setSpeed((int)(largeRainSpeed * 1.5f));
		sprite.setFrame(1);
		sprite.setDirection(direction);
		drops.add(sprite);
	}
	
	for (int i = 0; i < mediumNumVisible; i++) {
		Sprite sprite = new SwingSprite();
		int [] coords = randomPosition();
		sprite.setPosition(coords[0] , coords[1]);
		sprite.setScaleX(rainScaleX);
		sprite.setScaleY(rainScaleY);
		sprite.setAngle(angle);
		sprite.setSpeed(mediumRainSpeed);
		sprite.setFrame(2);
		sprite.setDirection(direction);
		drops.add(sprite);
	}

	for (int i = 0; i < smallNumVisible; i++) {
		Sprite sprite = new SwingSprite();
		int [] coords = randomPosition();
		sprite.setPosition(coords[0] , coords[1]);
		sprite.setScaleX(rainScaleX);
		sprite.setScaleY(rainScaleY);
		sprite.setAngle(angle);
		sprite.setSpeed(smallRainSpeed);
		sprite.setFrame(3);
		sprite.setDirection(direction);
		drops.add(sprite);
	}
	
	// This order defines frame numbers: raindrop_l is 0, raindrop_xl is 1, raindrop_m is 2 and
	// raindrop_s is 3. All four are queued even when a style builds no large drops.
	textures.clear();
	textures.add(new SpriteParams(R.drawable.raindrop_l, rainScaleX, rainScaleY, angle));
	textures.add(new SpriteParams(R.drawable.raindrop_xl, rainScaleX, rainScaleY, angle));
	textures.add(new SpriteParams(R.drawable.raindrop_m, rainScaleX, rainScaleY, angle));
	textures.add(new SpriteParams(R.drawable.raindrop_s, rainScaleX, rainScaleY, angle));
	}
	
	// Picks a random unused position; each pool is refilled once it runs empty
	public int[] randomPosition() {
		// A fresh array is made per call, so callers may keep the result.
		int[] coords = new int[2];
		if (availableX == null) {
			availableX = new ArrayList();
		}
		
		// The X pool holds widths 0..screenWidth inclusive and supplies coords[0], the x position.
		if (availableX.size() == 0) {
			// screenWidth must be zero or more; a width of 480 gives 481 values before the pool
			// refills.
			for (int i = 0; i < screenWidth + 1; i++) {
				availableX.add( i );
			}
		}
		if (availableY == null) {
			availableY = new ArrayList();
		}
		// The Y pool holds heights 0..screenHeight inclusive and supplies coords[1], the y position.
		if (availableY.size() == 0) {
			for (int i = 0; i < screenHeight + 1; i++) {
				availableY.add(i);
			}
		}
		
		// Picking a random index and then removing it draws without replacement. With a 481 entry
		// pool, 100 drops take 100 distinct x values.
		int yCount = availableY.size();
		int xCount = availableX.size();
		int xRand = (int) (Math.random() * xCount);
		int yRand = (int) (Math.random() * yCount);
		coords[0] = (int) availableX.get(xRand);
		coords[1] = (int) availableY.get(yRand);
		// The int argument selects the remove-by-index overload, not removal of an equal Integer.
		availableX.remove(xRand);
		availableY.remove(yRand);
		return coords;
	}
	
	@Override
	public int loadTextures(GL10 gl) {
		// Each queued SpriteParams gets a GL texture id and a pixel size. It takes them from
		// SpriteCache when caching is on and the cache holds a positive id; otherwise it builds
		// the scaled, rotated bitmap and uploads it.
		for (SpriteParams params : (ArrayList<SpriteParams>) textures) {
			int entry = SpriteCache.getTextureId(params.resId, params.scaleX, params.scaleY, params.degrees); 
			if (useCache && entry > 0) {
				params.textureId = entry;
				params.width = SpriteCache.getWidth(params.resId, params.scaleX, params.scaleY, params.degrees);
				params.height = SpriteCache.getHeight(params.resId, params.scaleX, params.scaleY, params.degrees);
			} else {
				Bitmap bitmap = TextureLoader.loadBitmapTransformed(params.resId,
						params.scaleX, params.scaleY, params.degrees);
				params.textureId = TextureLoader.uploadTexture(bitmap);
				params.width = bitmap.getWidth();
				params.height = bitmap.getHeight();
				// Only freshly uploaded textures are written to the cache, keyed by resource,
				// scales and angle.
				if (useCache) {
					SpriteCache.putEntry(params.resId, params.scaleX,
							params.scaleY, params.degrees, params.textureId,
							(int) (params.width), (int) (params.height));
				}
				// The bitmap is released only after its width and height have been read.
				bitmap.recycle();
			}
		}
		// This pass depends on the one above. It copies each drop's frame texture id, and when a
		// reposition is pending it sets the wrap size to the bitmap size times the ratio of sprite
		// scale to texture scale.
		for (Sprite sprite : (ArrayList<Sprite>) drops) {
			SpriteParams params = (SpriteParams) textures.get(sprite.getFrame());

			sprite.setTextureId(params.textureId);
			
			if (needsPositionUpdate) {
				sprite.setPositionAndWrap((params.width * sprite.getScaleX())
						/ params.scaleX, (params.height * sprite.getScaleY())
						/ params.scaleY, true);
			}
		}
		// Until needsPositionUpdate is set again, later loads only rebind texture ids and leave
		// positions alone.
		needsPositionUpdate = false;
		texturesLoaded = true;
		return 0;
	}

	@Override
	public void draw(GL10 unused) {
		// Textures load lazily on the first draw, on the same call path as the GL drawing below.
		if (!texturesLoaded) {
			loadTextures(unused);
			texturesLoaded = true;
		}
		GLES20.glUseProgram(programHandle);
		GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, vertices.length, vertexBuffer);
		GLES20.glVertexAttribPointer(texCoordHandle, 3, GLES20.GL_FLOAT, false, texCoords.length, texCoordBuffer);   	

		GLES20.glEnableVertexAttribArray(positionHandle);
		GLES20.glEnableVertexAttribArray(texCoordHandle);

		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);

		for (int i = 0; i < drops.size(); i++) {
			Sprite drop = (Sprite) drops.get(i);

			// delta is the seconds since this drop was last drawn. A 16 ms gap gives 0.016, so at
			// speed 200 update moves the drop 3.2. delta is 0 on the first frame and after any gap
			// over 100 ms, so a stall does not make drops jump.
			float delta = 0.0f;
			if (drop.getStartTime() != 0) {
				delta = (System.currentTimeMillis() - drop.getStartTime()) / 1000.0f;
				if (System.currentTimeMillis() - drop.getStartTime() > 100) {
					delta = 0.0f;
				}
			} else {
				delta = 0.0f;
			}
			// The timestamp is refreshed even while paused, so resuming starts from a short delta.
			drop.setStartTime(System.currentTimeMillis());

			if(!paused)
				drop.update(delta * drop.getSpeed());
			
			float [] offsets = MatrixStack.toNormalizedPoint(drop.getX(), drop.getY(), screenWidth, screenHeight);
			
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, drop.getTextureId());
			
			// The push/pop pair keeps each drop's translate and scale from piling onto the next
			// drop.
			MatrixStack.pushMatrix();
			MatrixStack.translate(offsets[0], offsets[1], 3.0f);
			// Quad size is the wrap size set in loadTextures divided by baseScale.
			MatrixStack.scale(drop.getWrapWidth() / baseScale, drop.getWrapHeight() / baseScale, 1.0f);
			
			GLES20.glUniform1f(alphaHandle, alpha*1.0f);
			GLES20.glUniformMatrix4fv(mvpHandle, 1, false, MatrixStack.getMvpMatrix(), 0);
			
			GLES20.glDrawElements(GLES20.GL_TRIANGLES, indexCount, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
			
			MatrixStack.popMatrix();
		}
	}
	
	@Override
	public String getBackgroundName() {
		if(this.style == 7)
			return "bg_rain1";
		else
			return "bg_rain";
	}
}
