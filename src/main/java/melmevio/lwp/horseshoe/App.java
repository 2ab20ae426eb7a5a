/*
 * Holds process-wide static state for the wallpaper: option values read from the default shared
 * preferences, control flags with pending model, shader and texture indices, effect index
 * constants, and name tables for meshes, textures and shaders. LoadOptions fills the option fields
 * from stored preferences and raises needChangeShaderEffect so a shader change to index 0 is
 * pending. The GL helpers read the GLES20 error queue and log each code by name; one of them
 * throws. The run-count helpers keep a launch counter in preferences, behind a static flag so
 * repeated calls in one process write it only once.
 */
package melmevio.lwp.horseshoe;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLES20;
import android.preference.PreferenceManager;
import android.util.Log;

public class App extends Application
{
	public static final String TAG = "mygl";
	public static final float MAX_DIVERSION = 30;

	
	public static int CurrentShader = 0;

	//options 
	public static float rotateSpeed = 1;
	public static float logoDistance = 1;
	public static float accSensativity = 1;
	public static int touchEffect = 3;
	public static int unlockScreenEffect = 4;
	public static int permanentEffect = 0;
	public static int changeEffectAfterMins = 0;
	
	//control
	public static boolean needChange3DSModel = true;
	public static int new3DSModel = 0;	
	
	/**
	 * Starts true with newShaderEffect 0, so the first check already sees a pending change to
	 * shader 0.
	 */
	public static boolean needChangeShaderEffect = true;
	public static int newShaderEffect = 0;	
	
	public static boolean needChangeTexture = false;
    static int newTexture = 0;
	
	
	// default resources
	public static final int NO_EFFECT = 0; 
    public static final int ROTATE_ONE_CYCLE = 1; 
    public static final int ROTATE_CONTINUESLY = 2; 
    public static final int SWAYS_ONE_CYCLE = 3; 
    public static final int SWAYS_CONTINUESLY = 4; 
    public static final int SWAYS_COUNT = 4; 
    public static final int CHANGE_EFFECT = 4; 

    // 3Ds models 
    public static final String MeshNames[] = 
    {
    	"Heart",
    	};
    
    // textures
    public static final String TextureNames[] = 
    {
    "Main",
    };

    //shaders
    public static final String ShadersNames[] = 
    {
    		"Reflect"
    };
    
    /**
     * Indexed in parallel with ShadersNames; both hold one entry.
     */
    public static final boolean ShadersUsing[] = 
    {
    	true
    };
    
     /**
      * Returns true only when pointer equals -1.
      */
     public static boolean CheckNullPointer(int pointer,String pname)
     {
    	 if(pointer==-1)
    	 {
    		return true ;
    	 }
    	 return false;
     }

     // logs the first pending GL error and throws
     public static void checkGlError(String glOperation) 
     {
         int error;
         while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
             Log.e("opengl2", glOperation + ": glError " + error);
             
             switch (error)
             {
             case GLES20.GL_INVALID_ENUM:
            	 Log.e("opengl2", "GL_INVALID_ENUM"  );
            	 break;
             case GLES20.GL_INVALID_VALUE:
            	 Log.e("opengl2", "GL_INVALID_VALUE"  );
            	 break;
             case GLES20.GL_INVALID_OPERATION:
            	 Log.e("opengl2", "GL_INVALID_OPERATION"  );
            	 break;
             case GLES20.GL_OUT_OF_MEMORY:
            	 Log.e("opengl2", "GL_OUT_OF_MEMORY"  );
            	 break;
             case GLES20.GL_INVALID_FRAMEBUFFER_OPERATION:
            	 Log.e("opengl2", "GL_INVALID_FRAMEBUFFER_OPERATION"  );
            	 break;
             }
             
             // Throwing inside the loop stops after the first flag, leaving any further queued
             // errors for the next glGetError call.
             throw new RuntimeException(glOperation + ": glError " + error);
         }
     }

     public static void checkGlErrorNoThrowError(String glOperation) 
     {
         int error;
         // Loops until GL_NO_ERROR, so every queued flag is logged and cleared without throwing.
         while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
             Log.e("opengl2", glOperation + ": glError " + error);
             
             switch (error)
             {
             case GLES20.GL_INVALID_ENUM:
            	 Log.e("opengl2", "GL_INVALID_ENUM"  );
            	 break;
             case GLES20.GL_INVALID_VALUE:
            	 Log.e("opengl2", "GL_INVALID_VALUE"  );
            	 break;
             case GLES20.GL_INVALID_OPERATION:
            	 Log.e("opengl2", "GL_INVALID_OPERATION"  );
            	 break;
             case GLES20.GL_OUT_OF_MEMORY:
            	 Log.e("opengl2", "GL_OUT_OF_MEMORY"  );
            	 break;
             case GLES20.GL_INVALID_FRAMEBUFFER_OPERATION:
            	 Log.e("opengl2", "GL_INVALID_FRAMEBUFFER_OPERATION"  );
            	 break;
             }
             
          }
     }

     
     
 	public static void LoadOptions(Context c,boolean Reload) 
 	{
 			SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(c);
 			
 				new3DSModel = 0;
 				newTexture = 0;
 		
 		     	unlockScreenEffect = _sharedPrefgetInt(sharedPref, "prfScrenUnlock",0);
 		     	permanentEffect = _sharedPrefgetInt(sharedPref, "prfPermanentAction",0);
 		     	touchEffect = _sharedPrefgetInt(sharedPref, "prfTouch",1);
		     	
 		    	// speed is a float, so the division below is not truncated: the default 20 gives
 		    	// 40 / 50 = 0.8, and a stored 0 gives 0, which is then replaced by 0.1.
 		    	float speed = _sharedPrefgetInt(sharedPref, "prfRotationSpeed", 20);
		     	rotateSpeed = (2 * speed) / 50;
		     	if (rotateSpeed==0)
		     	{
		     		rotateSpeed = 0.1f;
		     	}
		     	// Maps the stored value v to -(v - 50) / 50: the default 50 gives 0, 0 gives 1,
		     	// and 100 gives -1.
		     	logoDistance  = ((float)(-1)*(_sharedPrefgetInt(sharedPref, "prfLogoDistance",50) - 50))/50;
		     	speed = _sharedPrefgetInt(sharedPref, "prfAccSensitivity",0);
		     	// A stored 50 gives 1.0; the default 0 gives 0.
		     	accSensativity =(1 * speed) / 50;
		     	changeEffectAfterMins = 0;
		        
		     	newShaderEffect = 0;
		     	needChangeShaderEffect = true;
	}
 	    
 	public static String[] parseStoredValue(CharSequence val)
 	{
 	    // Returns null for an empty value. Any other value must be a String because of the cast;
 	    // "a;b" splits into {"a", "b"}.
 	    if("".equals(val))
 	        return null;
 	    else
 	        return ((String)val).split(SEPARATOR);
 	}
 	
 	
 	
     private static final String SEPARATOR = ";";
     
 	private static boolean getReloadFlag(int t1,int t2)
 	{
 	   if(t1!=t2)
 		   return true;
 	   else
 		   return false;
 	}
 	
 	
 	// the option may be stored as a string, a float or an int
 	private static int  _sharedPrefgetInt(SharedPreferences sharedPref,String option,int defaultvalue)
     {
 		int value = 0;
 		
 		try
 		{
			// getString throws if the value was stored as another type, and parseInt throws on
			// text that is not an integer. Either way control falls through to the float attempt.
			value = (Integer.parseInt(sharedPref.getString(option, Integer.toString(defaultvalue))));
 		}
 		catch(Exception ex1)
 		{
  	        try
 	  		{
  	        	// Truncates toward zero, so a stored 12.7f gives 12. The int default is widened to
  	        	// float.
  	        	value = (int) sharedPref.getFloat(option, defaultvalue);
 	  		}
 	  		catch(Exception ex2)
 	  		{
 	  			try
 	  			{
 	  				value = sharedPref.getInt(option, defaultvalue);
 	  			}
 	  			catch(Exception ex3)
 	  			{
 	  				Log.e("can_get_options", option);
 	  				// When all three reads fail, the result is 0, not defaultvalue.
 	  				value = 0;
 	  			}
 	  		}
 		}
 		
         return value;
     }
 	
 	
 	public static void OnStart(Context ctx)
 	{
 		// The static flag lets the body run only on the first call in the process.
 		if(onStartRuunedinThisApp==false)
 		{
 	        try
 	        {
 	        	ctx.getApplicationContext();
 	        }
 	        catch(Exception ex)
 	        {	
 	        }
 	        onStartRuunedinThisApp = true;
 		}
 		
 	}
 	
 	public static boolean onStartRuunedinThisApp=false;
 	
 	static public boolean isSecondRun(Context ctx)
 	{
 		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(ctx);
 		int count  = sharedPref.getInt("prfRunCount",0);
 		// True from the second recorded run onward; this method only reads the counter.
 		if (count>1)
 			return true;
 		
 		return false ;
 	}
 	public static boolean wasWriteCount = false;
 	static public boolean WriteRunCount(Context ctx)
 	{
 		// Later calls in the same process skip the write and return false until wasWriteCount is
 		// cleared.
 		if(wasWriteCount==false)
 		{
 			SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(ctx);
 			int count  = sharedPref.getInt("prfRunCount",0);
 	
 			SharedPreferences.Editor editor = sharedPref.edit();
 			editor.putInt("prfRunCount", count + 1);
 			// commit writes synchronously. A stored count of 1 becomes 2, so this call returns
 			// true.
 			editor.commit();
 			wasWriteCount = true;
 			count++;
 			
 	 		if (count>1)
 	 			return true;
 			
 		}
 		return false;
 	}
  
}
