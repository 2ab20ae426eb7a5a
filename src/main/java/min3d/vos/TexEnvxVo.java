package min3d.vos;

import javax.microedition.khronos.opengles.GL10;

/**
 * A name/value pair for glTexEnvx; modulate by default.
 */
public class TexEnvxVo
{
	/**
	 * Modulate multiplies the texture colour by the incoming fragment colour.
	 */
	public int pname = GL10.GL_TEXTURE_ENV_MODE;
	public int param = GL10.GL_MODULATE;
}
