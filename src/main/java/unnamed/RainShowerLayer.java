/*
 * Draws rain in repeating waves of drop sprites in two sizes. initDrops builds the drops once for
 * the current screenHeight tier and gives each drop a lifetime of 1 to 3 falls. draw then cycles
 * through phases driven by a tick counter that grows by one per draw call. For 420 draws every
 * drop keeps moving; after that each drop counts down its falls, and on its last fall it is moved
 * one to three screen heights above the top and hidden. Once all drops are hidden, about 30 more
 * draws pass before the lifetimes are re-rolled and the next wave starts.
 */
package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.xiguagame.wallpaper.R;

import java.util.ArrayList;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class RainShowerLayer extends WeatherLayer {

	private ArrayList drops = new ArrayList();
	/**
	 * Created on first use by nextRandom.
	 */
	private Random random;
	/**
	 * Unused coordinate pools, kept between randomPosition calls so values repeat only after a
	 * pool is used up.
	 */
	private ArrayList availableY;
	private ArrayList availableX;
	/**
	 * Length, in draw calls, of the phase in which drops fall without using up their lifetimes.
	 */
	private final int updatesInWave = 420;
	/**
	 * Draw calls to wait after the last drop finishes before the next wave starts.
	 */
	private final int pauseBetweenWaves = 30;
	/**
	 * Draw call counter for the current phase. It is reset at each phase change and when the last
	 * drop finishes.
	 */
	private int ticks = 0;
	/**
	 * A single array reused by every randomPosition call, so each result is overwritten by the
	 * next call.
	 */
	private int [] coords = new int[2];
	/**
	 * True during the steady phase, when falls are not counted, and false while drops use up their
	 * lifetimes. It starts true, so the layer opens with a full wave.
	 */
	private boolean changingWaves = true;
	private final int maxFalls = 3;
	/**
	 * Drops still showing in the countdown phase; a new wave can start only once this reaches 0.
	 */
	private int numTransitionDrops = 0;

	
	/**
	 * The layer id is always 3. Drops are built right away from the screenHeight known at
	 * construction.
	 */
	public RainShowerLayer() {
		setLayerId(3);
		initDrops();
	}
	
	private void initDrops() {
		
		// Defaults apply when the screen height is not positive
		float rainScaleX = 0.75f;
		float rainScaleY = 1.0f;
		
		int largeNumVisible = 30;
		int mediumNumVisible = 70;
		
		int largeRainSpeed = 250;
		int mediumRainSpeed = 150;
		
		// In the tier above 1000, all four scale branches set the same values, so scale does not
		// change the result. This layer applies no 0.8 speed factor.
		if(this.screenHeight > 0 && this.screenHeight <= 400) {
			largeNumVisible = 30;
			mediumNumVisible = 70;
			largeRainSpeed = 250;
			mediumRainSpeed = 150;
			rainScaleX = 0.75f;
			rainScaleY = 1.0f;
		}
		else if(this.screenHeight > 400 && this.screenHeight <= 500) {
			largeNumVisible = 30;
			mediumNumVisible = 70;
			largeRainSpeed = 450;
			mediumRainSpeed = 250;
			rainScaleX = 1.0f;
			rainScaleY = 1.5f;
		}
		else if(this.screenHeight > 500 && this.screenHeight <= 1000) {
			largeNumVisible = 32;
			mediumNumVisible = 80;
			largeRainSpeed = 700;
			mediumRainSpeed = 350;
			rainScaleX = 1.5f;
			rainScaleY = 2.0f;
		}
		else if(this.screenHeight > 1000) {
			if (scale > 0 && scale <=1.0f) {
				
				rainScaleX = 2.0f;
				rainScaleY = 3.0f;
				largeNumVisible = 32;
				mediumNumVisible = 80;
				largeRainSpeed = 900;
				mediumRainSpeed = 450;
			} else if(scale > 1.0f && scale <= 1.5f) {
				rainScaleX = 2.0f;
				rainScaleY = 3.0f;
				largeNumVisible = 32;
				mediumNumVisible = 80;
				largeRainSpeed = 900;
				mediumRainSpeed = 450;
			} else if (scale > 1.5f) {
				rainScaleX = 2.0f;
				rainScaleY = 3.0f;
				largeNumVisible = 32;
				mediumNumVisible = 80;
				largeRainSpeed = 900;
				mediumRainSpeed = 450;
			} else {
				rainScaleX = 2.0f;
				rainScaleY = 3.0f;
				largeNumVisible = 32;
				mediumNumVisible = 80;
				largeRainSpeed = 900;
				mediumRainSpeed = 450;
			}
		}
		
		// Shared tilt of -10 to 10 degrees; the direction is tilt minus 90, so a tilt of 5 gives
		// -85.
		int angle = ((int)(Math.random() * 21)) - 10;
		
		for (int i = 0; i < largeNumVisible; i++) {
			Sprite sprite = new SwingSprite();
			int [] position = randomPosition();
			sprite.setPosition(position[0] , position[1]);
			sprite.setScaleX(rainScaleX);
			sprite.setScaleY(rainScaleY);
			sprite.setAngle(angle);
			sprite.setDirection(angle - 90);
			sprite.setSpeed(largeRainSpeed);
			sprite.setFrame(0);
			drops.add(sprite);
		}
		
		for (int i = 0; i < mediumNumVisible; i++) {
			Sprite sprite = new SwingSprite();
			int [] position = randomPosition();
			sprite.setPosition(position[0] , position[1]);
			sprite.setScaleX(rainScaleX);
			sprite.setScaleY(rainScaleY);
			sprite.setAngle(angle);
			sprite.setDirection(angle - 90);
			sprite.setSpeed(mediumRainSpeed);
			sprite.setFrame(1);
			drops.add(sprite);
		}
		
		// Each drop gets 1 to maxFalls falls, so with 3 the value is 1, 2 or 3.
		randomizeLifetimes(maxFalls);
		
		// This order sets frame numbers: raindrop_m is 0 for the large drops and raindrop_s is 1
		// for the medium ones.
		textures.clear();
		textures.add(new SpriteParams(R.drawable.raindrop_m, rainScaleX, rainScaleY, angle));
		textures.add(new SpriteParams(R.drawable.raindrop_s, rainScaleX, rainScaleY, angle));
	}
	
	// Picks a random unused position into the shared coords array; pools refill once empty
	public int[] randomPosition() {
		if (availableX == null) {
			availableX = new ArrayList();
		}
		
		if (availableX.size() == 0) {
			for (int i = 0; i < screenWidth + 1; i++) {
				availableX.add( i );
			}
		}
		if (availableY == null) {
			availableY = new ArrayList();
		}
		if (availableY.size() == 0) {
			for (int i = 0; i < screenHeight + 1; i++) {
				availableY.add(i);
			}
		}
		
		int yCount = availableY.size();
		int xCount = availableX.size();
		// An index is picked uniformly and then removed with remove(int), so no value repeats
		// until the pool refills. screenWidth and screenHeight must be zero or more.
		int xRand = (int) (xCount * Math.random());
		int yRand = (int) (Math.random() * yCount);
		coords[0] = (int) availableX.get(xRand);
		coords[1] = (int) availableY.get(yRand);

		availableX.remove(xRand);
		availableY.remove(yRand);
		
		return coords;
	}
	
	@Override
	public int loadTextures(GL10 gl) {
		
		for (SpriteParams params : (ArrayList<SpriteParams>) textures) {
			int entry = SpriteCache.getTextureId(params.resId, params.scaleX, params.scaleY, params.degrees); 
			// A cached id of 0 or more counts as a hit when caching is on. Otherwise the bitmap is
			// built, uploaded and cached, then recycled after its size is read.
			if (useCache && entry >= 0) {
				params.textureId = entry;
				params.width = SpriteCache.getWidth(params.resId, params.scaleX, params.scaleY, params.degrees);
				params.height = SpriteCache.getHeight(params.resId, params.scaleX, params.scaleY, params.degrees);
			} else {
				Bitmap bitmap = TextureLoader.loadBitmapTransformed(params.resId,
						params.scaleX, params.scaleY, params.degrees);
				params.textureId = TextureLoader.uploadTexture(bitmap);
				params.width = bitmap.getWidth();
				params.height = bitmap.getHeight();
				if (useCache) {
					SpriteCache.putEntry(params.resId, params.scaleX,
							params.scaleY, params.degrees, params.textureId,
							(int) (params.width), (int) (params.height));
				}
				bitmap.recycle();
			}
		}
		
		// Binds each drop to the texture at its frame index. When a reposition is pending, it
		// gives the drop a wrap size equal to the bitmap size scaled by the ratio of sprite scale
		// to texture scale.
		for (Sprite sprite : (ArrayList<Sprite>) drops) {
			SpriteParams params = (SpriteParams) textures.get(sprite.getFrame());

			sprite.setTextureId(params.textureId);
			
			if (needsPositionUpdate) {
				sprite.setPositionAndWrap((params.width * sprite.getScaleX())
						/ params.scaleX, (params.height * sprite.getScaleY())
						/ params.scaleY, true);
			}
		}

		needsPositionUpdate = false;
		texturesLoaded = true;
		return 0;
	}
	
	@Override
	public void draw(GL10 unused) {
		if (!texturesLoaded) {
			loadTextures(unused);
			texturesLoaded = true;
		}
		
		// Alternate between a rain wave and a pause in which the remaining drops run out
		this.ticks++;
		// The wave ends at ticks 420 and switches to countdown. As drops finish,
		// numTransitionDrops falls from drops.size() to 0 and ticks restarts; 30 draws later this
		// branch re-rolls lifetimes and starts a new wave.
		if(!changingWaves && this.ticks >= pauseBetweenWaves && numTransitionDrops == 0) {
			changingWaves = true;
			this.ticks = 0;
			randomizeLifetimes(maxFalls);
			numTransitionDrops = drops.size();
		} else if (changingWaves && this.ticks >= updatesInWave) {
			changingWaves = false;
			numTransitionDrops = this.drops.size();
			this.ticks = 0;
		}
		
		GLES20.glUseProgram(programHandle);
		GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, vertices.length, vertexBuffer);
		GLES20.glVertexAttribPointer(texCoordHandle, 3, GLES20.GL_FLOAT, false, texCoords.length, texCoordBuffer);   	

		GLES20.glEnableVertexAttribArray(positionHandle);
		GLES20.glEnableVertexAttribArray(texCoordHandle);

		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		
		for (int i = 0; i < drops.size(); i++) {
			Sprite drop = (Sprite) drops.get(i);

			// delta is the seconds since this drop was last drawn; it is forced to 0 on the drop's
			// first frame and after gaps over 100 ms.
			float delta = 0.0f;
			if (drop.getStartTime() != 0) {
				delta = (System.currentTimeMillis() - drop.getStartTime()) / 1000.0f;
				if (System.currentTimeMillis() - drop.getStartTime() > 100) {
					delta = 0.0f;
				}
			} else {
				delta = 0.0f;
			}
			drop.setStartTime(System.currentTimeMillis());
			
			if(!changingWaves && drop.getMaxLoops() > 0) {
				// A drop has finished a fall when its next step would pass below screenHeight. The
				// sine of the direction, which is negative, gives the vertical part of that
				// step.
				if(((drop.getY() - (Math.sin((Math.PI * drop.getDirection()) / 180) * delta * drop.getSpeed())) > (float)screenHeight)) {
					// Each crossing spends one fall, so a drop with maxLoops 2 makes this crossing
					// and one more before it is parked.
					drop.setMaxLoops(drop.getMaxLoops() - 1);
					if(drop.getMaxLoops() <= 0) {
						this.coords = randomPosition();
						// The new y is reduced by (i%3 + 1) screen heights. With screenHeight 800,
						// drop 4 is placed 1600 higher, so the drops enter the next wave at
						// staggered heights.
						drop.setPosition(this.coords[0], this.coords[1] - (this.screenHeight * ((i%3) + 1)));
						this.numTransitionDrops--;
						if(numTransitionDrops <= 0) {
							// Ticks restart when the last drop finishes, so the 30-draw pause is
							// counted from that moment.
							this.ticks = 0;
						}
					}
				}
			}
			// Drops with no falls left are neither drawn nor moved, so parked drops stay put until
			// randomizeLifetimes revives them. Here each drop is drawn before it is updated.
			if(drop.getMaxLoops() > 0) {
				float [] offsets = MatrixStack.toNormalizedPoint(drop.getX(), drop.getY(), screenWidth, screenHeight);
				GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, drop.getTextureId());
					
				MatrixStack.pushMatrix();
				MatrixStack.translate(offsets[0], offsets[1], 3.0f);
				MatrixStack.scale(drop.getWrapWidth() / baseScale, drop.getWrapHeight() / baseScale, 1.0f);
				
				GLES20.glUniform1f(alphaHandle, alpha*1.0f);
				GLES20.glUniformMatrix4fv(mvpHandle, 1, false, MatrixStack.getMvpMatrix(), 0);
				
				GLES20.glDrawElements(GLES20.GL_TRIANGLES, indexCount, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
				MatrixStack.popMatrix();   		
			
				// Movement is skipped while paused, but the timestamp above is still refreshed.
				if(!paused)
					drop.update(delta * drop.getSpeed());
			}
		}
	}
	
	/**
	 * Gives every drop 1 to maxFalls falls. maxFalls must be positive because nextRandom passes it
	 * to Random.nextInt.
	 */
	private void randomizeLifetimes(int maxFalls) {
		for(Sprite sprite:(ArrayList<Sprite>)drops) {
			sprite.setMaxLoops(nextRandom(maxFalls) + 1);
		}
	}
	
	private int nextRandom(int maxInt) {
		if(random == null) {
			random = new Random(System.nanoTime());
		}
		// The generator is reseeded from System.nanoTime on every call, so each value depends on
		// the clock reading at that call.
		random.setSeed(System.nanoTime());
		return random.nextInt(maxInt);
	}
	
	@Override
	public String getBackgroundName() {
		return "bg_rain1";
	}
}
