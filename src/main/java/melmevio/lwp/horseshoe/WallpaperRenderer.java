/*
 * Runs on the GL thread: onSurfaceCreated builds a cube-map texture from six drawables,
 * onSurfaceChanged sets the viewport, and onDrawFrame clears and binds that texture, so a frame
 * needs a prior onSurfaceCreated.
 */
package melmevio.lwp.horseshoe;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

// clears the wallpaper and binds its cube map each frame
public class WallpaperRenderer implements GLSurfaceView.Renderer
{
	private Context context;
	/**
	 * Package-private so tests can read the texture name.
	 */
	TextureCube cube;

	public WallpaperRenderer(Context ctx)
	{
		context = ctx;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		// A later surface creation frees the previous cube's texture before another is made, so
		// each surface gets a new name.
		if (cube != null)
			cube.Delete();
		cube = new TextureCube(context, R.drawable.cube_px, R.drawable.cube_nx,
										R.drawable.cube_py, R.drawable.cube_ny,
										R.drawable.cube_pz, R.drawable.cube_nz);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
		GLES20.glViewport(0, 0, width, height);
	}

	@Override
	public void onDrawFrame(GL10 gl)
	{
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_CUBE_MAP, cube.getName());
	}
}
