package min3d.vos;

/**
 * A point or vector in 3d space.
 */
public class Number3d
{
	/**
	 * A new instance is the origin, since all fields start at zero.
	 */
	public float x;
	public float y;
	public float z;
}
