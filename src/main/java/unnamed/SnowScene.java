/*
 * Builds and animates a snow layer with the fixed layer id 13. initFlakes picks per-size counts
 * and speeds from the screen height and one bitmap scale from the global scale. It creates
 * swinging flakes with pooled positions and tilt angles, then lists six textures whose order
 * matches the flake frames. loadTextures resolves those textures from the cache or by decoding
 * them and attaches them to flakes by frame. draw loads them on first use, then advances each
 * flake by the time elapsed and renders it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.xiguagame.wallpaper.R;

import java.util.ArrayList;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class SnowScene extends WeatherLayer {
	private ArrayList<Sprite> flakes = new ArrayList<Sprite>();
	/**
	 * Raw lists holding Integer values not yet handed out. Each is refilled when it runs empty.
	 */
	private ArrayList freeYs;
	private ArrayList freeXs;
	private ArrayList freeAngles;

	public SnowScene() {
		setLayerId(13);
		initFlakes();
	}

	/**
	 * The declared defaults equal the (0,400] band and are kept when screenHeight is zero or
	 * below. For example, height 450 gives 30+15+15+10 = 70 flakes with no xl or xxl.
	 */
	private void initFlakes() {
		int frame = 0;
		int tinyCount = 40;
		int smallCount = 40;
		int mediumCount = 20;
		int largeCount = 15;
		int xlCount = 5;
		int xxlCount = 5;
		int tinySpeed = 80;
		int smallSpeed = 60;
		int mediumSpeed = 100;
		int largeSpeed = 120;
		int xlSpeed = 0;
		int xxlSpeed = 0;
		float flakeScale = 1.0f;

		if (this.screenHeight > 0 && this.screenHeight <= 400) {
			tinyCount = 40;
			smallCount = 40;
			mediumCount = 20;
			largeCount = 15;
			xlCount = 5;
			xxlCount = 5;

			tinySpeed = 80;
			smallSpeed = 60;
			mediumSpeed = 100;
			largeSpeed = 120;
			xlSpeed = 0;
			xxlSpeed = 0;

		} else if (400 < this.screenHeight && this.screenHeight <= 500) {
			tinyCount = 30;
			smallCount = 15;
			mediumCount = 15;
			largeCount = 10;
			xlCount = 0;
			xxlCount = 0;

			tinySpeed = 100;
			smallSpeed = 60;
			mediumSpeed = 120;
			largeSpeed = 160;
			xlSpeed = 0;
			xxlSpeed = 0;

		} else if (500 < this.screenHeight && this.screenHeight <= 1000) {
			tinyCount = 40;
			smallCount = 20;
			mediumCount = 15;
			largeCount = 10;
			xlCount = 0;
			xxlCount = 0;

			tinySpeed = 100;
			smallSpeed = 60;
			mediumSpeed = 120;
			largeSpeed = 200;
			xlSpeed = 0;
			xxlSpeed = 0;

		} else if (this.screenHeight > 1000) {
			tinyCount = 50;
			smallCount = 40;
			mediumCount = 30;
			largeCount = 20;
			xlCount = 0;
			xxlCount = 0;

			tinySpeed = 140;
			smallSpeed = 100;
			mediumSpeed = 180;
			largeSpeed = 220;
			xlSpeed = 0;
			xxlSpeed = 0;
		}

		// Picks the bitmap scale that every flake and texture shares. For example, scale 0.5 gives
		// flakeScale = 0.8 and scale 2.0 gives flakeScale = 1.5.
		if (scale > 0f && scale <= 1f) {
			flakeScale = 0.8f;
		} else if (scale > 1f && scale <= 1.5f) {
			flakeScale = 1f;
		} else if (scale > 1.5f) {
			// There is no else, so a scale of zero or below keeps flakeScale at 1.0.
			flakeScale = 1.5f;
		}

		int frameCount = 30;
		Random rnd = new Random();
		frame = rnd.nextInt(frameCount) + 75;

		int i;
		Sprite flake;
		int[] xy;
		// Each loop creates SwingSprites of one size class. Each flake's frame is also its index
		// in textures.
		for (i = 0; i < tinyCount; i++) {
			flake = new SwingSprite();
			xy = randomPosition();
			flake.setPosition(xy[0], xy[1]);

			flake.setScale(flakeScale);
			// randomAngle returns -15..15, so setDirection receives -105..-75. For example, dir 5
			// gives a direction of -85.
			int dir = randomAngle();
			// The same pooled value sets both the sprite's tilt and its direction.
			flake.setAngle(dir);
			flake.setDirection(dir - 90);
			flake.setSpeed(tinySpeed);

			flake.setFrame(0);
			this.flakes.add(flake);
		}

		for (i = 0; i < smallCount; i++) {
			flake = new SwingSprite();
			xy = randomPosition();
			flake.setPosition(xy[0], xy[1]);
			flake.setScale(flakeScale);
			int dir = randomAngle();
			flake.setAngle(dir);
			flake.setDirection(dir - 90);
			flake.setSpeed(smallSpeed);

			flake.setFrame(1);
			this.flakes.add(flake);
		}

		for (i = 0; i < mediumCount; i++)
		{
			flake = new SwingSprite();
			xy = randomPosition();
			flake.setPosition(xy[0], xy[1]);
			flake.setScale(flakeScale);
			int dir = randomAngle();
			flake.setAngle(dir);
			flake.setDirection(dir - 90);
			flake.setSpeed(mediumSpeed);

			flake.setFrame(2);
			this.flakes.add(flake);
		}

		for (i = 0; i < largeCount; i++) {
			flake = new SwingSprite();
			xy = randomPosition();
			flake.setPosition(xy[0], xy[1]);
			flake.setScale(flakeScale);
			int dir = randomAngle();
			flake.setAngle(dir);
			flake.setDirection(dir - 90);
			flake.setSpeed(largeSpeed);

			flake.setFrame(3);
			this.flakes.add(flake);
		}

		for (i = 0; i < xlCount; i++) {
			flake = new SwingSprite();
			xy = randomPosition();
			flake.setPosition(xy[0], xy[1]);
			flake.setScale(flakeScale);
			int dir = randomAngle();
			flake.setAngle(dir);
			flake.setDirection(dir - 90);
			flake.setSpeed(xlSpeed);

			flake.setFrame(4);
			this.flakes.add(flake);
		}

		for (i = 0; i < xxlCount; i++) {
			flake = new SwingSprite();
			xy = randomPosition();
			flake.setPosition(xy[0], xy[1]);
			flake.setScale(flakeScale);
			int dir = randomAngle();
			flake.setAngle(dir);
			flake.setDirection(dir - 90);
			flake.setSpeed(xxlSpeed);

			flake.setFrame(5);
			this.flakes.add(flake);
		}

		// Clearing first leaves exactly six entries in frame order 0 to 5.
		this.textures.clear();
		this.textures.add(new SpriteParams(R.drawable.snowflake_tiny, flakeScale,flakeScale, 0));
		this.textures.add(new SpriteParams(R.drawable.snowflake_s, flakeScale,flakeScale, 0));
		this.textures.add(new SpriteParams(R.drawable.snowflake_m, flakeScale,flakeScale, 0));
		this.textures.add(new SpriteParams(R.drawable.snowflake_l, flakeScale,flakeScale, 0));
		this.textures.add(new SpriteParams(R.drawable.snowflake_xl, flakeScale,flakeScale, 0));
		this.textures.add(new SpriteParams(R.drawable.snowflake_xxl, flakeScale,flakeScale, 0));
	}

	// Picks a random position whose coordinates were not handed out since the pools were last refilled.
	public int[] randomPosition() {
		int[] xy = new int[2];

		// xy[0] is drawn from freeXs, which holds 0..screenWidth (screenWidth + 1 values). For a
		// width of 480 that is 481 distinct x values before a refill.
		if (this.freeXs == null)
			this.freeXs = new ArrayList();
		if (this.freeXs.size() == 0) {
			for (int i = 0; i < this.screenWidth + 1; i++) {
				this.freeXs.add(i);
			}
		}
		if (this.freeYs == null)
			this.freeYs = new ArrayList();
		if (this.freeYs.size() == 0) {
			// freeYs holds 0..screenHeight and supplies xy[1]. A negative size leaves the pool
			// empty, and get then throws.
			for (int i = 0; i < this.screenHeight + 1; i++) {
				this.freeYs.add(i);
			}
		}

		// x and y come from separate pools of different sizes, so the two pools refill at
		// different times and pairs do not repeat in step.
		int yCount = this.freeYs.size();
		int xCount = this.freeXs.size();
		int xIndex = (int) (Math.random() * xCount);
		int yIndex = (int) (Math.random() * yCount);
		xy[0] = ((Integer) this.freeXs.get(xIndex)).intValue();
		xy[1] = ((Integer) this.freeYs.get(yIndex)).intValue();
		// The indices are ints, so these calls remove by position.
		this.freeXs.remove(xIndex);
		this.freeYs.remove(yIndex);

		return xy;
	}

	/**
	 * The pool holds 75 to 105, which is 31 values. Subtracting 90 centres them on zero.
	 */
	public int randomAngle() {
		if (this.freeAngles == null)
			this.freeAngles = new ArrayList();
		if (this.freeAngles.size() == 0) {
			for (int i = 75; i < 106; i++) {
				this.freeAngles.add(Integer.valueOf(i));
			}
		}

		// A new Random is built on every call, and it only picks an index into the pool.
		Random rnd = new Random();
		int index = rnd.nextInt(this.freeAngles.size());
		int angle = ((Integer) this.freeAngles.get(index)).intValue();
		this.freeAngles.remove(index);

		return angle - 90;
	}

	@Override
	public int loadTextures(GL10 gl) {
		for (SpriteParams param : (ArrayList<SpriteParams>) textures) {
			Bitmap snow = null;

			// A negative cached id means there is no entry for this drawable and scale, so the bitmap
			// is decoded and uploaded.
			param.textureId = SpriteCache.getTextureId(param.resId, param.scaleX, param.scaleY, 0);

			// A negative cached id or a disabled cache forces a decode and upload. The bitmap is
			// recycled once its size is stored.
			if(!useCache || param.textureId < 0){
				snow = TextureLoader.loadBitmapTransformed(param.resId, param.scaleX, param.scaleY, 0);
				param.textureId = TextureLoader.uploadTexture(snow);
				param.width = snow.getWidth();
				param.height = snow.getHeight();
				if(useCache)
					SpriteCache.putEntry(param.resId, param.scaleX, param.scaleY, 0, param.textureId, (int)param.width, (int)param.height);
				snow.recycle();
			} else {
				param.width = SpriteCache.getWidth(param.resId, param.scaleX, param.scaleY, 0);
				param.height = SpriteCache.getHeight(param.resId, param.scaleX, param.scaleY, 0);
			}
		}

		for (Sprite flake : flakes) {
			SpriteParams tex = (SpriteParams) textures.get(flake.getFrame());
			flake.setTextureId(tex.textureId);
			if (needsPositionUpdate){
				// flakes and textures share flakeScale, so this passes the bitmap's own size. The
				// last argument here is false.
				flake.setPositionAndWrap( tex.width*flake.getScaleX()/tex.scaleX,
						tex.height*flake.getScaleY()/tex.scaleY, false);
			}
		}
		
		needsPositionUpdate = false;
		texturesLoaded = true;
		return 0;
	}

	@Override
	public void draw(GL10 gl) {
		// The first draw loads the textures if nothing else has.
		if(!texturesLoaded){
			loadTextures(gl);
			texturesLoaded = true;
		}
		GLES20.glUseProgram(programHandle);

		GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false,
				vertices.length, vertexBuffer);

		GLES20.glVertexAttribPointer(texCoordHandle, 3, GLES20.GL_FLOAT, false,
				texCoords.length, texCoordBuffer);
		GLES20.glEnableVertexAttribArray(positionHandle);
		GLES20.glEnableVertexAttribArray(texCoordHandle);
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		for (int i = 0; i < flakes.size(); i++) {
			Sprite sprite=flakes.get(i);
			// Gaps above 100 ms, and the first draw, give delta 0. A 20 ms gap at speed 60 passes
			// 1.2 to update.
			float delta = 0;
			if (sprite.getStartTime() != 0) {
				delta = (System.currentTimeMillis() - sprite
						.getStartTime()) / 1000.0f;
				if ((System.currentTimeMillis() - sprite.getStartTime()) > 100)
					delta = 0;
			}

			// The timestamp is refreshed even while paused, so resuming does not jump.
			sprite.setStartTime(System.currentTimeMillis());
			if(!paused)
				sprite.update(delta * sprite.getSpeed());

			float position[] = MatrixStack.toNormalizedPoint(sprite.getX(), sprite.getY(), screenWidth,screenHeight);

			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, sprite.getTextureId());
			// A push/pop pair per flake keeps each flake's translate and scale separate.
			MatrixStack.pushMatrix();
			MatrixStack.translate(position[0], position[1], 3.0f);
			MatrixStack.scale(sprite.getWrapWidth() / baseScale, sprite.getWrapHeight() / baseScale, 1.0f);
			GLES20.glUniform1f(alphaHandle, alpha * 1.0f);
			GLES20.glUniformMatrix4fv(mvpHandle, 1, false,
					MatrixStack.getMvpMatrix(), 0);
				
			GLES20.glDrawElements(GLES20.GL_TRIANGLES, indexCount,
					GLES20.GL_UNSIGNED_SHORT, indexBuffer);
			MatrixStack.popMatrix();
			
		}
	}

	@Override
	public String getBackgroundName() {
		return "bg_snow";
	}
}
