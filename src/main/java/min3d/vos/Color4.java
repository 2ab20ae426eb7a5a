package min3d.vos;

/**
 * A colour: red, green, blue and alpha.
 */
public class Color4
{
	/**
	 * Java zeroes every field, so a new colour has all four channels at 0.
	 */
	public short r;
	public short g;
	public short b;
	public short a;
}
