/*
 * Drifting sprite that moves along its angle and raises its alpha by the step, up to a cap of 300.
 * It respawns once it is far past the right edge.
 */
package unnamed;

import java.util.Random;

public class SnowSprite extends Sprite{

        public SnowSprite(){
        }

        public void update(float interval){
                double x = Math.sin(getAngle() * Math.PI / 180) * interval;
                double y = Math.cos(getAngle() * Math.PI / 180) * interval;
                setX(getX() + (float)x);
                setY(getY() + (float)y);

                int alpha = getAlpha()+getAlphaStep();
                if(alpha <= 300){
                        setAlpha(alpha);
                } else {
                        setAlpha(300);
                }
                // The respawn limit is redrawn on every update and falls between 4 and 63 screen
                // widths. A respawn puts x in (−screenWidth/4, 0] and y in the top half, and
                // resets alpha to 30. Both screen sizes must be positive, or nextInt throws.
                if(getX() > (4+new Random().nextInt(60))*screenWidth){
                        setX(-new Random().nextInt(screenWidth)/4);
                        setY(new Random().nextInt(screenHeight)/2);
                        setAlpha(30);
                }

        }
}
