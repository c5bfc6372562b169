/*
 * Base sprite that holds per-instance drawing and motion state behind plain getters and setters:
 * texture, position, scale, speed, angle, alpha and its step, wrap margins, drift, frame,
 * direction and loop limit. Subclasses override update(interval), which does nothing here, to move
 * or fade the sprite on each step. The screen size is copied from GlState when the sprite is
 * built, so later size changes do not reach existing sprites.
 */
package unnamed;

public class Sprite {

        private int textureId;
        protected long startTime = 0;
        private int frame = 0;
        protected float x = 0;
        protected float y = 0;
        protected float scaleX = 1;
        protected float scaleY = 1;
        protected float speed;
        protected int angle = 0;
        /**
         * These are the margins subclasses use to let a sprite travel past an edge before
         * wrapping. setPositionAndWrap also writes them.
         */
        protected float wrapWidth = 0;
        protected float wrapHeight = 0;
        /**
         * Alpha starts fully opaque at 255 with no step. Subclasses may push it outside 0–255;
         * SnowSprite, for example, caps it at 300.
         */
        protected int alpha = 255;
        protected int alphaStep = 0;
        /**
         * Every move call adds the drift to the position. The wrap flags decide whether move first
         * scales that axis.
         */
        protected float driftX = 0;
        protected float driftY = 0;
        protected boolean wrapX = false;
        protected boolean wrapY = false;
        /**
         * SwingSprite reads direction as degrees, with 0 meaning plain horizontal motion.
         */
        protected int direction = 0;
        protected int maxLoops = 3;
        /**
         * Read once when the sprite is built; these are ints, so they do not follow later GlState
         * changes.
         */
        public int screenWidth = GlState.getInstance().getScreenWidth();
        public int screenHeight = GlState.getInstance().getScreenHeight();

        public void update(float interval) {

        }

        /**
         * Sets the drift and both wrap flags together. setWrapEnabled changes only the flags.
         */
        public void setDrift(float x, float y, boolean wX, boolean wY) {
                driftX = x;
                driftY = y;
                wrapX = wX;
                wrapY = wY;
        }

        public void setWrapEnabled(boolean wX, boolean wY) {
                wrapX = wX;
                wrapY = wY;
        }

        public void move(float x, float y) {
                // scale the position by percentages, then add the drift
                if (wrapX)
                        this.x = (this.x * x) / 100;
                if (wrapY)
                        this.y = (this.y * y) / 100;
                // Example: with x = 200 and wrapX on, move(50, …) and driftX 5 give 200 × 50 / 100
                // + 5 = 105. With wrapX off, the argument is ignored and x becomes 205.
                this.x += driftX;
                this.y += driftY;
        }

        public int getAlphaStep() {
                return alphaStep;
        }

        public void setAlphaStep(int value) {
                alphaStep = value;
        }

        public int getAlpha() {
                return alpha;
        }

        /**
         * There is no clamping; any int is stored.
         */
        public void setAlpha(int value) {
                alpha = value;

        }

        public int getTextureId() {
                return textureId;
        }

        public float getX() {
                return x;
        }

        public float getY() {
                return y;
        }

        public float getScaleX() {
                return scaleX;
        }

        public float getScaleY() {
                return scaleY;
        }

        public float getSpeed() {
                return speed;
        }

        public int getAngle() {
                return angle;
        }

        public void setTextureId(int value) {
                textureId = value;
        }

        public void setX(float value) {
                x = value;
        }

        /**
         * WindmillSprite overrides this to recentre its swing as well.
         */
        public void setPosition(float x, float y) {
                this.x = x;
                this.y = y;
        }

        public void setY(float value) {
                y = value;
        }

        public void setScaleX(float value) {
                scaleX = value;
        }

        public void setScale(float value) {
                scaleX = value;
                scaleY = value;
        }

        public void setScaleY(float value) {
                scaleY = value;
        }

        public void setSpeed(float value) {
                speed = value;
        }

        public void setAngle(int value) {
                angle = value;
        }

        public float getWrapWidth() {
                return wrapWidth;
        }

        public float getWrapHeight() {
                return wrapHeight;
        }

        public void setWrapWidth(int value) {
                wrapWidth = value;
        }

        public void setWrapHeight(int value) {
                wrapHeight = value;
        }

        /**
         * Stores x and y as the wrap margins. When wrap is true, it also passes them to move as
         * percentages. For example, (50, 40, true) with both wrap flags on halves x, cuts y to
         * 40%, and then adds the drift.
         */
        public void setPositionAndWrap(float x, float y, boolean wrap) {
                wrapWidth = x;
                wrapHeight = y;
                if (wrap)
                        move(x, y);
        }

        public long getStartTime() {
                return startTime;
        }

        public void setStartTime(long value) {
                startTime = value;
        }

        public void setFrame(int value) {
                frame = value;
        }

        public int getFrame() {
                return frame;
        }

        public int getDirection() {
                return direction;
        }

        public void setDirection(int value) {
                direction = value;
        }

        public int getMaxLoops() {
                return maxLoops;
        }

        public void setMaxLoops(int value) {
                maxLoops = value;
        }
}
