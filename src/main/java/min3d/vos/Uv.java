package min3d.vos;

/**
 * Texture coordinates.
 */
public class Uv
{
	/**
	 * A new instance is at (0, 0), since both fields start at zero.
	 */
	public float u;
	public float v;
}
