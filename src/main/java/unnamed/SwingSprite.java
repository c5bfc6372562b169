/*
 * Sprite that, on each update, either moves straight right by interval when direction is 0 or
 * moves along its direction angle, with y falling for positive angles. It wraps only across the
 * edge it is heading toward.
 */
package unnamed;

/**
 * The direction is in degrees; 0 means plain horizontal motion.
 */
public class SwingSprite extends Sprite{
        @Override
        public void update(float interval)
        {
                if (getDirection() == 0)
                        moveHorizontal(interval);

                else
                {
                        double x = Math.cos(getDirection() * Math.PI / 180) * interval;
                        double y = -Math.sin(getDirection() * Math.PI / 180) * interval;
                        setX((float) x + getX());
                        // Horizontal wrap depends on heading. When |direction| ≤ 90, the sprite
                        // wraps off the right edge to the left margin; larger angles wrap off the
                        // left edge to the right. For example, with screenWidth 1000 and wrapWidth
                        // 50, x 1004 becomes 1004 − 1000 − 50 = −46.
                        if (getX() > screenWidth && Math.abs(getDirection()) <= 90)
                        {
                                setX(getX() - screenWidth - getWrapWidth());
                        }
                        if (getX() < -getWrapWidth() && Math.abs(getDirection()) > 90)
                        {
                                setX(getX() + screenWidth + getWrapWidth());
                        }
                        setY(getY() + (float) y);
                        // Negative directions make y grow and wrap at the bottom. Positive
                        // directions make y shrink and wrap at the top.
                        if (getY() > screenHeight && getDirection() < 0)
                        {
                                setY(getY() - screenHeight - getWrapHeight());
                        }
                        if (getY() < -getWrapHeight() && getDirection() > 0)
                        {
                                setY(getY() + screenHeight + getWrapHeight());
                        }
                }
        }

        /**
         * Uses the same right-edge wrap as the angled path, with no vertical motion.
         */
        private void moveHorizontal(float interval)
        {
                setX(getX() + interval);
                if (getX() > screenWidth)
                {
                        setX(getX() - screenWidth - getWrapWidth());
                }
        }
}
