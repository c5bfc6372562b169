/*
 * Sprite that moves in a straight line along its heading in degrees, covering interval units per
 * update, and wraps around the screen edges.
 */
package unnamed;

public class RotationSprite extends Sprite {
        private int heading;

        public void setHeading(int value) {
                heading = value;
        }

        public int getHeading() {
                return heading;
        }

        @Override
        public void update(float interval) {
                // A heading of 0° adds the whole interval to x, and 90° adds it all to y.
                double x = Math.cos(getHeading() * Math.PI / 180) * interval;
                double y = Math.sin(getHeading() * Math.PI / 180) * interval;
                setX((float) x + getX());
                setY(getY() + (float) y);
                // Only the bottom edge wraps vertically. Horizontally, passing the left margin
                // moves the sprite to screenWidth, and passing the right margin moves it to 0.
                if (getY() > (screenHeight + getWrapHeight())) {
                        setY(getY() - screenHeight - getWrapHeight());
                }
                if (getX() < 0 - getWrapWidth()) {
                        setX(screenWidth);
                }
                if (getX() > (screenWidth + getWrapWidth())) {
                        setX(0);
                }
        }
}
