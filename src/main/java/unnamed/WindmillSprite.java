/*
 * Sprite that swings back and forth along an arc. Each update advances swingAngle by speed,
 * rotates the center point about a pivot offset by radius on both axes, and reverses speed once
 * the angle leaves −45..165.
 */
package unnamed;

import android.graphics.Matrix;

public class WindmillSprite extends Sprite {

        private int swingAngle = -45;
        private float radius = 10;
        private Matrix matrix = new Matrix();
        private float[] center = new float[2];
        private float[] point = new float[2];
        private float[] origin = new float[] { 0, 0 };

        /**
         * Resets both the swing center and the current point to the new position.
         */
        @Override
        public void setPosition(float x, float y) {
                super.setPosition(x, y);
                center[0] = x;
                center[1] = y;
                point[0] = x;
                point[1] = y;
        }

        @Override
        public void update(float interval) {
                swingAngle += speed;
                matrix.reset();
                // The origin is what gets mapped. The pre-rotation leaves (0,0) fixed, the
                // translation moves it to the center, and the post-rotation swings it by
                // swingAngle degrees about (cx − radius, cy − radius).
                matrix.preRotate(-swingAngle);
                matrix.postTranslate(center[0], center[1]);
                matrix.postRotate(swingAngle, center[0] - radius, center[1] - radius);
                matrix.mapPoints(point, origin);
                x = point[0];
                y = point[1];
                // The bound is checked after the move, so the angle can overshoot by up to one
                // speed step before it turns back.
                if (swingAngle > 165 || swingAngle < -45)
                        speed = -speed;
        }
}
