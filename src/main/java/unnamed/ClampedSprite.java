/*
 * Each update adds the alpha step and raises any negative result to 0.
 */
package unnamed;

public class ClampedSprite extends Sprite
{
	@Override
	public void update(float interval)
	{
		int next = getAlpha() + getAlphaStep();
		
		if (next < 0)
		{
			next = 0;
		}
		
		setAlpha(next);
	}
}
