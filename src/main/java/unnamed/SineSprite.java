/*
 * Sprite that moves along its angle in degrees, where 0° goes along +y and 90° along +x, and wraps
 * at the screen edges.
 */
package unnamed;

public class SineSprite extends Sprite {

        public void update(float interval) {
                double x = Math.sin(getAngle() * Math.PI / 180) * interval;
                double y = Math.cos(getAngle() * Math.PI / 180) * interval;
                setX((float) x + getX());
                setY(getY() + (float) y);
                // The bottom wrap triggers at screenHeight itself, not screenHeight plus
                // wrapHeight as in RotationSprite. The top edge never wraps.
                if (getY() > screenHeight) {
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
