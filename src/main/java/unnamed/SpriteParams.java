package unnamed;

/**
 * Plain holder for sprite setup values; scales default to 1 and flags to 0.
 */
public class SpriteParams
{
	public int kind;
	public int color;
	public float x;
	public float y;
	public float scaleX = 1;
	public float scaleY = 1;
	public int flags = 0;
	
	public SpriteParams()
	{
	}
	
	public SpriteParams(int kind)
	{
		this.kind = kind;
	}
	
	/**
	 * One factor scales both axes equally.
	 */
	public SpriteParams(int kind, float scaleXY)
	{
		this.kind = kind;
		scaleX = scaleXY;
		scaleY = scaleXY;
	}
	
	public SpriteParams(int kind, float scaleX, float scaleY)
	{
		this.kind = kind;
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}
	
	public SpriteParams(int kind, float scaleX, float scaleY, int flags)
	{
		this.kind = kind;
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		this.flags = flags;
	}
}
