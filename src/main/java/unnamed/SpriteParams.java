/*
 * Constructors set resId and, depending on their arguments, the two scales and the rotation. No
 * constructor sets textureId, width or height, so these stay 0 until a caller assigns the public
 * fields.
 */
package unnamed;

/**
 * Plain holder for sprite setup values; scales default to 1 and degrees to 0.
 */
public class SpriteParams
{
	public int resId;
	public int textureId;
	public float width;
	public float height;
	public float scaleX = 1;
	public float scaleY = 1;
	public int degrees = 0;
	
	public SpriteParams()
	{
	}
	
	public SpriteParams(int resId)
	{
		this.resId = resId;
	}
	
	/**
	 * One factor scales both axes equally.
	 */
	public SpriteParams(int resId, float scaleXY)
	{
		this.resId = resId;
		scaleX = scaleXY;
		scaleY = scaleXY;
	}
	
	public SpriteParams(int resId, float scaleX, float scaleY)
	{
		this.resId = resId;
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}
	
	public SpriteParams(int resId, float scaleX, float scaleY, int degrees)
	{
		this.resId = resId;
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		this.degrees = degrees;
	}
}
