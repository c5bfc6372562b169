package unnamed;

import java.util.Random;

/**
 * Fades out far below zero, moving to a random x while hidden, then fades back in.
 */
public class RandomRespawnSprite extends Sprite
{
	@Override
	public void update(float interval)
	{
		int next = getAlpha() + getAlphaStep();
		
		// The low bound -1000 keeps it invisible for a while before reversing.
		if (next > 255 || next < -1000)
		{
			setAlphaStep(-getAlphaStep());
			
			if (next < -255)
			{
				// nextInt needs a positive bound, so screenWidth must exceed the wrap width.
				setX(new Random().nextInt(screenWidth - (int) getWrapWidth()));
			}
		}
		
		setAlpha(next);
	}
}
