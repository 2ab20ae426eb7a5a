package min3d.vos;

/**
 * Vertex properties: position, normal, color and uv.
 * Use null for the values that you do not want.
 */
public class Vertex3d 
{
	/**
	 * Position of vertex
	 */
	public Number3d position;
	/**
	 * Normal Vector
	 */
	public Number3d normal;
	/**
	 * Vertex color
	 */
	public Color4 color;
	/**
	 * u, v for texture mapping or UV animation
	 */
	public Uv uv;
	
	public Vertex3d()
	{
		// Only position is allocated. Normal, color and uv stay null until set.
		position = new Number3d();
	}
}
