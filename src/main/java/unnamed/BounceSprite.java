/*
 * Each update adds the step to alpha and reverses the step once alpha leaves 0 to 255.
 */
package unnamed;

public class BounceSprite extends Sprite
{
	@Override
	public void update(float interval)
	{
		int next = getAlpha() + getAlphaStep();
		
		if (next > 255 || next < 0)
		{
			setAlphaStep(-getAlphaStep());
		}
		
		setAlpha(next);
	}
}
