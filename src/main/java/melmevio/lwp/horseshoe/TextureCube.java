/*
 * Builds an OpenGL ES 2.0 cube-map texture from six image resources and exposes its texture id.
 * The constructor creates one texture name and binds it to the cube-map target. It sets linear
 * filtering and repeat wrapping, then decodes each image and uploads it to one face, checking for
 * GL errors after each step. It needs a current GL context on the calling thread; getName supplies
 * the id for binding, and Delete frees it.
 */
package melmevio.lwp.horseshoe;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;

public class TextureCube {
	
	/**
	 * Keeps the id in the array form that glGenTextures and glDeleteTextures take; Delete reads it
	 * from here.
	 */
	int[] names = new int[1];
	private int name;
	
	public TextureCube(Context context, int idpicture1, int idpicture2, 
										int idpicture3, int idpicture4,
										int idpicture5, int idpicture6){
		
		GLES20.glGenTextures(1, names, 0);
		App.checkGlError("glGenTextures");
		name = names[0];
		
		GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
		   App.checkGlError("glPixelStorei");

		
		// The parameter calls and face uploads below act on the bound texture, so binding must
		// come first.
		GLES20.glBindTexture(GLES20.GL_TEXTURE_CUBE_MAP, this.name);
		App.checkGlError("glBindTexture");
		
		// todo: try defult
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_CUBE_MAP, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_CUBE_MAP, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
		App.checkGlError("glTexParameteri");
		
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_CUBE_MAP, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_REPEAT);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_CUBE_MAP, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_REPEAT);
		App.checkGlError("glTexParameteri2");	
		
		//X+
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), idpicture1);
		// The six images map to the faces in order: idpicture1 to X+, then X-, Y+, Y-, Z+, with
		// idpicture6 on Z-. Each bitmap is recycled once its pixels are uploaded.
		GLUtils.texImage2D(GLES20.GL_TEXTURE_CUBE_MAP_POSITIVE_X, 0, bitmap, 0);
	    bitmap.recycle();  
	    App.checkGlError("GL_TEXTURE_CUBE_MAP_POSITIVE_X");
	    
	    //X-
	    bitmap = BitmapFactory.decodeResource(context.getResources(), idpicture2);
		GLUtils.texImage2D(GLES20.GL_TEXTURE_CUBE_MAP_NEGATIVE_X, 0, bitmap, 0);
	    bitmap.recycle();  
	    App.checkGlError("GL_TEXTURE_CUBE_MAP_NEGATIVE_X");
	    
	 // Y+
	    bitmap = BitmapFactory.decodeResource(context.getResources(), idpicture3);
 		GLUtils.texImage2D(GLES20.GL_TEXTURE_CUBE_MAP_POSITIVE_Y, 0, bitmap, 0);
 	    bitmap.recycle();  
 	    App.checkGlError("GL_TEXTURE_CUBE_MAP_POSITIVE_Y");
 	    
 	 // Y-
 	    bitmap = BitmapFactory.decodeResource(context.getResources(), idpicture4);
 		GLUtils.texImage2D(GLES20.GL_TEXTURE_CUBE_MAP_NEGATIVE_Y, 0, bitmap, 0);
 	    bitmap.recycle();  
 	    App.checkGlError("GL_TEXTURE_CUBE_MAP_NEGATIVE_Y");
	    
 	 // Z+
 	    bitmap = BitmapFactory.decodeResource(context.getResources(), idpicture5);
 		GLUtils.texImage2D(GLES20.GL_TEXTURE_CUBE_MAP_POSITIVE_Z, 0, bitmap, 0);
 	    bitmap.recycle();  
 	    App.checkGlError("GL_TEXTURE_CUBE_MAP_POSITIVE_Z");
 	    
 	    // Z-
 	    bitmap = BitmapFactory.decodeResource(context.getResources(), idpicture6);
 		GLUtils.texImage2D(GLES20.GL_TEXTURE_CUBE_MAP_NEGATIVE_Z, 0, bitmap, 0);
 	    bitmap.recycle();  
 	    App.checkGlError("GL_TEXTURE_CUBE_MAP_NEGATIVE_Z");
	}

	
	public int getName(){
		return this.name;
	}
	
	public void Delete(){
		// The name field is not cleared, so getName still returns the deleted id afterwards.
		GLES20.glDeleteTextures(1, names, 0);
		App.checkGlErrorNoThrowError("Delete texture cube");
	}
}
