/*
 * Wraps the Android accelerometer. The constructor registers the object as a listener, and each
 * accelerometer event copies the three axis readings and the sensor's maximum range into public
 * fields that other code reads directly. The listener stays registered until StopListenSensor
 * runs, either when called or from finalize.
 */
package melmevio.lwp.horseshoe;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class Accelerometer implements SensorEventListener
{
    private SensorManager mSensorManager;
	public float max_range = 0;
	public boolean enabled = false;
    public float mSensorX;
    public float mSensorY;
    public float mSensorZ;
	
	protected void finalize() throws Throwable 
	{
		StopListenSensor();
	    super.finalize();
	}
	
    public Accelerometer(Context ctx) 
    {
    	try
    	{
	        // If the service lookup or registration throws, enabled stays false and every later
	        // event is ignored.
	        mSensorManager = (SensorManager)ctx.getSystemService(Context.SENSOR_SERVICE);
	        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
	        enabled = true;
    	}
		catch(Exception ex)
		{
			enabled = false;
		}
    }
	
	@Override
	public void onAccuracyChanged(Sensor arg0, int arg1) 
	{
	}
	
	public void StopListenSensor()
	{
		try
		{
	        // Failures are swallowed, for example when the constructor failed before
	        // mSensorManager was assigned and it is still null.
	        mSensorManager.unregisterListener( this);
		}
		catch(Exception ex)
		{
		}
	}
	
	@Override
	public void onSensorChanged(SensorEvent event) 
	{
		if(!enabled)return;
		// only handle accelerometer events
		if(event.sensor.getType()!= Sensor.TYPE_ACCELEROMETER)return;
		
		mSensorX = event.values[0];
		mSensorY = event.values[1];
		mSensorZ = event.values[2];
		// Read from the event's sensor on every update rather than once at registration.
		max_range = event.sensor.getMaximumRange();
	}
}
