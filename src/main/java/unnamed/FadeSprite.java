/*
 * Pulses a sprite's alpha: each update adds the step, and the step reverses once alpha leaves
 * 0–255.
 */
package unnamed;

public class FadeSprite extends Sprite{
        @Override
        public void update(float interval){
                int alpha = getAlpha()+getAlphaStep();
                if(alpha>255 || alpha<0)
                        setAlphaStep(-getAlphaStep());
                setAlpha(alpha);
        }

}
