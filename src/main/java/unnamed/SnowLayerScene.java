/*
 * Builds and animates a snow layer for weather types 14 to 17. The constructor fills the flake
 * list and the six-entry texture list once. The type and the screen-height band choose how many
 * flakes each of six size classes gets and how fast they move, and the global scale chooses one
 * bitmap scale shared by every flake. loadTextures turns the texture list into GL textures, from
 * the cache or a fresh decode, and gives each flake the texture its frame index points to. draw
 * calls loadTextures on first use, then moves each flake by the time since its last draw and
 * renders it as a textured quad.
 */
package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.xiguagame.wallpaper.R;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * The six size classes use frame numbers 0 to 5, and those same numbers are positions in textures,
 * so flake frames and texture order must stay in step.
 */
public class SnowLayerScene extends WeatherLayer {

    public final int layerIndex = 1;
    /**
     * Filled only by initFlakes. In loadTextures each flake's frame is used as an index into
     * textures.
     */
    private ArrayList<RotationSprite> flakes = new ArrayList<RotationSprite>();
    /**
     * The three pools hold values not yet handed out. Each is created lazily and refilled when it
     * runs empty, so values repeat only after the whole pool has been used.
     */
    private ArrayList<Integer> freeXs;
    private ArrayList<Integer> freeYs;
    private ArrayList<Integer> freeAngles;

    public int speed = 1;

    /**
     * type is both the layer id and the selector for the switch in initFlakes.
     */
    public SnowLayerScene(int type) {
        setLayerId(type);
        initFlakes(type);
    }

    /**
     * Any type other than 14 to 17, or a screenHeight of zero or below, matches no branch and
     * keeps the defaults declared here with flakeScale 1.0. For example, type 15 at height 800
     * gives 60+40+40+30+8+8 = 186 flakes, with the tiny ones at speed 120.
     */
    private void initFlakes(int type) {

        float flakeScale = 1.0f;
        int tinyCount = 70;
        int smallCount = 50;
        int mediumCount = 50;
        int largeCount = 40;
        int xlCount = 80;
        int xxlCount = 20;
        int tinySpeed = 140;
        int smallSpeed = 100;
        int mediumSpeed = 180;
        int largeSpeed = 260;
        int xlSpeed = 220;
        int xxlSpeed = 380;

        // Each case checks the height bands (0,400], (400,500], (500,1000] and above 1000, then
        // picks flakeScale from scale.
        switch (type) {
            case 14:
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
                    mediumCount = 20;
                    largeCount = 10;
                    xlCount = 0;
                    xxlCount = 0;

                    tinySpeed = 120;
                    smallSpeed = 80;
                    mediumSpeed = 160;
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

                // Maps the global scale to a bitmap scale. For example, 0.5 gives 0.8 and 2.0
                // gives 1.5.
                if (scale > 0f && scale <= 1f) {
                    flakeScale = 0.8f;
                } else if (scale > 1f && scale <= 1.5f) {
                    flakeScale = 1f;
                } else if (scale > 1.5f) {
                    flakeScale = 1.5f;
                } else {
                    // Reached only when scale is zero or negative.
                    flakeScale = 1f;
                }
                break;
            case 15:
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
                    xlSpeed = 220;
                    xxlSpeed = 260;

                } else if (400 < this.screenHeight && this.screenHeight <= 500) {
                    tinyCount = 50;
                    smallCount = 30;
                    mediumCount = 30;
                    largeCount = 25;
                    xlCount = 0;
                    xxlCount = 0;

                    tinySpeed = 100;
                    smallSpeed = 60;
                    mediumSpeed = 120;
                    largeSpeed = 160;
                    xlSpeed = 280;
                    xxlSpeed = 300;

                } else if (500 < this.screenHeight && this.screenHeight <= 1000) {
                    tinyCount = 60;
                    smallCount = 40;
                    mediumCount = 40;
                    largeCount = 30;
                    xlCount = 8;
                    xxlCount = 8;

                    tinySpeed = 120;
                    smallSpeed = 80;
                    mediumSpeed = 160;
                    largeSpeed = 200;
                    xlSpeed = 320;
                    xxlSpeed = 360;

                } else if (this.screenHeight > 1000) {
                    tinyCount = 70;
                    smallCount = 50;
                    mediumCount = 50;
                    largeCount = 40;
                    xlCount = 12;
                    xxlCount = 12;

                    tinySpeed = 140;
                    smallSpeed = 100;
                    mediumSpeed = 180;
                    largeSpeed = 220;
                    xlSpeed = 340;
                    xxlSpeed = 380;
                }

                if (scale > 0f && scale <= 1f) {
                    flakeScale = 0.8f;
                } else if (scale > 1f && scale <= 1.5f) {
                    flakeScale = 1f;
                } else if (scale > 1.5f) {
                    flakeScale = 1.5f;
                } else {
                    flakeScale = 1f;
                }

                break;
            case 16:
                if (this.screenHeight > 0 && this.screenHeight <= 400) {

                    tinyCount = 50;
                    smallCount = 40;
                    mediumCount = 40;
                    largeCount = 40;
                    xlCount = 60;
                    xxlCount = 10;

                    tinySpeed = 100;
                    smallSpeed = 80;
                    mediumSpeed = 160;
                    largeSpeed = 260;
                    xlSpeed = 200;
                    xxlSpeed = 270;

                } else if (400 < this.screenHeight && this.screenHeight <= 500) {

                    tinyCount = 50;
                    smallCount = 40;
                    mediumCount = 40;
                    largeCount = 40;
                    xlCount = 60;
                    xxlCount = 10;

                    tinySpeed = 100;
                    smallSpeed = 80;
                    mediumSpeed = 160;
                    largeSpeed = 260;
                    xlSpeed = 200;
                    xxlSpeed = 300;

                } else if (500 < this.screenHeight && this.screenHeight <= 1000) {

                    tinyCount = 60;
                    smallCount = 40;
                    mediumCount = 40;
                    largeCount = 40;
                    xlCount = 80;
                    xxlCount = 15;

                    tinySpeed = 120;
                    smallSpeed = 80;
                    mediumSpeed = 160;
                    largeSpeed = 260;
                    xlSpeed = 200;
                    xxlSpeed = 360;

                } else if (this.screenHeight > 1000) {

                    tinyCount = 70;
                    smallCount = 50;
                    mediumCount = 50;
                    largeCount = 40;
                    xlCount = 80;
                    xxlCount = 20;

                    tinySpeed = 140;
                    smallSpeed = 100;
                    mediumSpeed = 180;
                    largeSpeed = 260;
                    xlSpeed = 220;
                    xxlSpeed = 380;
                }

                // Besides choosing flakeScale, these branches force largeCount to 40 and largeSpeed
                // to 260, overriding the band values. The final else branch leaves the band values
                // as they are.
                if (scale > 0f && scale <= 1f) {
                    flakeScale = 0.8f;
                    largeCount = 40;
                    largeSpeed = 260;
                } else if (scale > 1f && scale <= 1.5f) {
                    flakeScale = 1f;
                    largeCount = 40;
                    largeSpeed = 260;
                } else if (scale > 1.5f) {
                    flakeScale = 1.5f;
                    largeCount = 40;
                    largeSpeed = 260;
                } else {
                    flakeScale = 1f;
                }

                break;
            case 17:
                if (this.screenHeight > 0 && this.screenHeight <= 400) {

                    tinyCount = 60;
                    smallCount = 60;
                    mediumCount = 50;
                    largeCount = 50;
                    xlCount = 10;
                    xxlCount = 15;

                    tinySpeed = 100;
                    smallSpeed = 80;
                    mediumSpeed = 160;
                    largeSpeed = 230;
                    xlSpeed = 200;
                    xxlSpeed = 300;

                } else if (400 < this.screenHeight && this.screenHeight <= 500) {

                    tinyCount = 60;
                    smallCount = 60;
                    mediumCount = 50;
                    largeCount = 60;
                    xlCount = 10;
                    xxlCount = 15;

                    tinySpeed = 100;
                    smallSpeed = 80;
                    mediumSpeed = 160;
                    largeSpeed = 230;
                    xlSpeed = 200;
                    xxlSpeed = 330;

                } else if (500 < this.screenHeight && this.screenHeight <= 1000) {

                    tinyCount = 100;
                    smallCount = 80;
                    mediumCount = 50;
                    largeCount = 50;
                    xlCount = 20;
                    xxlCount = 10;

                    tinySpeed = 200;
                    smallSpeed = 120;
                    mediumSpeed = 200;
                    largeSpeed = 250;
                    xlSpeed = 400;
                    xxlSpeed = 500;

                } else if (this.screenHeight > 1000) {

                    tinyCount = 140;
                    smallCount = 80;
                    mediumCount = 50;
                    largeCount = 80;
                    xlCount = 50;
                    xxlCount = 10;

                    tinySpeed = 250;
                    smallSpeed = 160;
                    mediumSpeed = 250;
                    largeSpeed = 250;
                    xlSpeed = 400;
                    xxlSpeed = 500;
                }

                // These branches force mediumCount to 50, whatever the band chose.
                if (scale > 0f && scale <= 1f) {
                    flakeScale = 0.8f;
                    mediumCount = 50;
                } else if (scale > 1f && scale <= 1.5f) {
                    flakeScale = 1f;
                    mediumCount = 50;
                } else if (scale > 1.5f) {
                    flakeScale = 1.5f;
                    mediumCount = 50;
                } else {
                    flakeScale = 1f;
                }
                break;
        }

        // Each loop makes count flakes of one size class. They all get the shared flakeScale, a
        // pooled position and heading, the class speed, and a frame equal to the class's texture
        // index.
        int i;
        for (i = 0; i < tinyCount; i++) {
            RotationSprite flake = new RotationSprite();
            // randomX is called before randomY, so the x pool drains first.
            flake.setPosition(randomX(), randomY());
            flake.setScale(flakeScale);
            int heading = randomHeading();
            flake.setHeading(heading);
            flake.setSpeed(tinySpeed);

            // Frame 0 selects textures.get(0), which is the tiny bitmap added below.
            flake.setFrame(0);
            this.flakes.add(flake);
        }
        for (i = 0; i < smallCount; i++) {
            RotationSprite flake = new RotationSprite();
            flake.setPosition(randomX(), randomY());
            flake.setScale(flakeScale);
            int heading = randomHeading();
            flake.setHeading(heading);
            flake.setSpeed(smallSpeed);

            flake.setFrame(1);
            this.flakes.add(flake);
        }
        for (i = 0; i < mediumCount; i++) {
            RotationSprite flake = new RotationSprite();
            flake.setPosition(randomX(), randomY());
            flake.setScale(flakeScale);
            int heading = randomHeading();
            flake.setHeading(heading);
            flake.setSpeed(mediumSpeed);

            flake.setFrame(2);
            this.flakes.add(flake);
        }
        for (i = 0; i < largeCount; i++) {
            RotationSprite flake = new RotationSprite();
            flake.setPosition(randomX(), randomY());
            flake.setScale(flakeScale);
            int heading = randomHeading();
            flake.setHeading(heading);
            flake.setSpeed(largeSpeed);

            flake.setFrame(3);
            this.flakes.add(flake);
        }
        for (i = 0; i < xlCount; i++) {
            RotationSprite flake = new RotationSprite();
            flake.setPosition(randomX(), randomY());
            flake.setScale(flakeScale);
            int heading = randomHeading();
            flake.setHeading(heading);

            flake.setSpeed(xlSpeed);

            flake.setFrame(4);
            this.flakes.add(flake);
        }
        for (i = 0; i < xxlCount; i++) {
            RotationSprite flake = new RotationSprite();
            flake.setPosition(randomX(), randomY());
            flake.setScale(flakeScale);
            int heading = randomHeading();
            flake.setHeading(heading);

            flake.setSpeed(xxlSpeed);

            flake.setFrame(5);
            this.flakes.add(flake);
        }

        // Clearing first leaves exactly six entries, in frame order 0 to 5, even if textures
        // already held entries.
        textures.clear();

        this.textures.add(new SpriteParams(R.drawable.snowflake_tiny, flakeScale, flakeScale));
        this.textures.add(new SpriteParams(R.drawable.snowflake_s, flakeScale, flakeScale));
        this.textures.add(new SpriteParams(R.drawable.snowflake_m, flakeScale, flakeScale));
        this.textures.add(new SpriteParams(R.drawable.snowflake_l, flakeScale, flakeScale));
        this.textures.add(new SpriteParams(R.drawable.snowflake_xl, flakeScale, flakeScale));
        this.textures.add(new SpriteParams(R.drawable.snowflake_xxl, flakeScale, flakeScale));
    }

    // Picks a heading between 75 and 105 not handed out since the pool was last refilled.
    protected int randomHeading() {
        if (this.freeAngles == null)
            this.freeAngles = new ArrayList<Integer>();
        if (this.freeAngles.size() == 0) {
            // The pool holds the 31 values 75 to 105. With 186 flakes it is refilled six times, so
            // each heading appears about six times.
            for (int i = 75; i < 106; i++) {
                this.freeAngles.add(i);
            }
        }
        // Math.random() is below 1, so index runs from 0 to size-1. remove is given an int, so it
        // removes by position, not by value.
        int index = (int) (Math.random() * this.freeAngles.size());
        int heading = this.freeAngles.get(index);
        this.freeAngles.remove(index);

        return heading;
    }

    /**
     * The pool holds 0 to screenWidth+19. A width of 480 gives 500 values, so x can go up to 19
     * past the width. If screenWidth+20 is zero or less, the pool stays empty and get throws.
     */
    protected int randomX() {
        if (this.freeXs == null)
            this.freeXs = new ArrayList<Integer>();
        if (this.freeXs.size() == 0) {
            for (int i = 0; i < this.screenWidth + 20; i++) {
                this.freeXs.add(i);
            }
        }
        int index = (int) (Math.random() * this.freeXs.size());
        int x = this.freeXs.get(index);
        this.freeXs.remove(index);
        return x;
    }

    /**
     * The pool holds -10 to screenHeight-1. A height of 800 gives 810 values, so a flake can start
     * at a y as low as -10.
     */
    protected int randomY() {
        if (this.freeYs == null)
            this.freeYs = new ArrayList<Integer>();
        if (this.freeYs.size() == 0) {
            for (int i = -10; i < this.screenHeight; i++) {
                this.freeYs.add(i);
            }
        }
        int index = (int) (Math.random() * this.freeYs.size());
        int y = this.freeYs.get(index);
        this.freeYs.remove(index);
        return y;
    }

    /**
     * Must run after initFlakes has filled textures. Afterwards every flake carries a texture id.
     */
    @Override
    public int loadTextures(GL10 gl) {
        for (SpriteParams param : (ArrayList<SpriteParams>) textures) {
            Bitmap snow = null;
            // The cache is queried even when useCache is false, but in that case the result is
            // overwritten by a fresh upload.
            param.textureId = SpriteCache.getTextureId(param.resId, param.scaleX, param.scaleY, 0);

            if (!useCache || param.textureId < 0) {
                snow = TextureLoader.loadBitmapTransformed(param.resId, param.scaleX, param.scaleY, 0);
                param.textureId = TextureLoader.uploadTexture(snow);
                param.width = snow.getWidth();
                param.height = snow.getHeight();
                if (useCache)
                    SpriteCache.putEntry(param.resId, param.scaleX, param.scaleY, 0, param.textureId, (int) param.width, (int) param.height);
                // The bitmap is recycled only after its size has been read and the texture
                // uploaded. It is not kept after that.
                snow.recycle();
            } else {
                param.width = SpriteCache.getWidth(param.resId, param.scaleX, param.scaleY, 0);
                param.height = SpriteCache.getHeight(param.resId, param.scaleX, param.scaleY, 0);
            }
        }

        for (RotationSprite flake : flakes) {
            // A frame outside 0 to 5 would make this get throw.
            SpriteParams tex = (SpriteParams) textures.get(flake.getFrame());
            flake.setTextureId(tex.textureId);
            // Both flakes and textures use flakeScale, so the ratio is 1. For example, a bitmap 40
            // wide at scale 0.8 gives 40*0.8/0.8 = 40.
            if (needsPositionUpdate)
                flake.setPositionAndWrap(tex.width * flake.getScaleX() / tex.scaleX, tex.height * flake.getScaleY() / tex.scaleY, true);
        }
        // Clearing the flag means later reloads keep positions and only refresh texture ids.
        needsPositionUpdate = false;
        texturesLoaded = true;
        // Returns 0 on every path shown.
        return 0;
    }

    @Override
    public void draw(GL10 gl) {
        // If nothing loaded the textures beforehand, the first draw loads them before any flake is
        // bound.
        if (!texturesLoaded) {
            loadTextures(gl);
            texturesLoaded = true;
        }
        GLES20.glUseProgram(programHandle);

        // The vertex and texture-coordinate setup and the texture unit are shared by all flakes,
        // so they are set once before the loop.
        GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, vertices.length, vertexBuffer);
        GLES20.glVertexAttribPointer(texCoordHandle, 3, GLES20.GL_FLOAT, false, texCoords.length, texCoordBuffer);
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);

        for (int i = 0; i < flakes.size(); i++) {
            RotationSprite sprite = flakes.get(i);

            float delta = 0;
            // delta is the time in seconds since this flake was last drawn. A start time of 0
            // (never drawn) or a gap above 100 ms gives 0, so flakes do not jump after a stall. A
            // 16 ms gap with speed 180 passes 0.016*180 = 2.88 to update.
            if (sprite.getStartTime() != 0) {
                delta = (System.currentTimeMillis() - sprite.getStartTime()) / 1000.0f;
                if ((System.currentTimeMillis() - sprite.getStartTime()) > 100)
                    delta = 0;
            }

            // The timestamp is refreshed even while paused, so resuming begins from a short gap
            // instead of a jump.
            sprite.setStartTime(System.currentTimeMillis());
            if (!paused)
                sprite.update(delta * sprite.getSpeed());

            // Converts pixel coordinates to normalized device coordinates using the current screen
            // size.
            float position[] = MatrixStack.toNormalizedPoint(sprite.getX(), sprite.getY(), screenWidth, screenHeight);

            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, sprite.getTextureId());
            // Each flake's translate and scale sit inside their own push/pop pair, so the
            // transforms do not build up across flakes.
            MatrixStack.pushMatrix();
            MatrixStack.translate(position[0], position[1], 3.0f);
            MatrixStack.scale(sprite.getWrapWidth() / baseScale, sprite.getWrapHeight() / baseScale, 1.0f);

            // Every flake is drawn with the same layer alpha.
            GLES20.glUniform1f(alphaHandle, alpha * 1.0f);
            GLES20.glUniformMatrix4fv(mvpHandle, 1, false, MatrixStack.getMvpMatrix(), 0);
            GLES20.glDrawElements(GLES20.GL_TRIANGLES, indexCount, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
            MatrixStack.popMatrix();
        }
    }

    @Override
    public String getBackgroundName() {
        // Both snow scenes report this background name.
        return "bg_snow";
    }
}
