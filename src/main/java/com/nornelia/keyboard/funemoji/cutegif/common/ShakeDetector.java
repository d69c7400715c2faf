/*
 * Turns accelerometer readings into shake events for one listener, holding all state in static
 * fields, so there is one detector per process. isSensorAvailable must run first with a context,
 * because start reads that stored context to register the sensor listener. Every reading goes to
 * onAcceleration. A reading whose summed-axis change since the previous reading exceeds threshold
 * fires onShake, limited by minShakeInterval.
 */
package com.nornelia.keyboard.funemoji.cutegif.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.List;

@SuppressLint({"UseValueOf", "WrongConstant"})
public class ShakeDetector 
{
	public static float threshold = 15;
	// The least time between two onShake calls, in milliseconds; event timestamps are in
	// nanoseconds and are converted before the comparison.
	public static int minShakeInterval = 200;
	public static ShakeListener listener;
	private static Context context;
	private static boolean isRunning;
	private static SensorManager sensorManager = null;
	private static Sensor accelerometer;
	// Null means not yet checked; the first isSensorAvailable call caches its answer for all later
	// calls.
	private static Boolean sensorAvailable = null;
	private static SensorEventListener sensorListener = new SensorEventListener(){
		private float shakeMagnitude = 0;
		private long lastShakeTime = 0;
		private long lastTimestamp = 0;
		private float prevX = 0;
		private float prevY = 0;
		private float prevZ = 0;
		private long timestamp = 0;
		private long timeDelta = 0;
		private float x = 0;
		private float y = 0;
		private float z = 0;

		@Override
		public void onSensorChanged(SensorEvent event){
			timestamp = event.timestamp;
			x = event.values[0];
			y = event.values[1];
			z = event.values[2];

			// A zero lastTimestamp marks that no reading has arrived yet, so the first event only
			// seeds the previous values and never fires onShake.
			if(lastTimestamp == 0){
				try {
					lastTimestamp = timestamp;
					lastShakeTime = timestamp;
					prevX = x;
					prevY = y;
					prevZ = z;
				}catch (Exception e){
					e.printStackTrace();
				}
			} else {
				try {
					timeDelta = timestamp - lastTimestamp;
					// Readings with an equal or earlier timestamp are skipped and do not replace
					// the previous values.
					if(timeDelta > 0) {
						try {
							// change of the summed axes since the previous reading
							shakeMagnitude = Math.abs(x + y + z - prevX - prevY - prevZ);
							// Example: previous axes (0, 9.8, 0) sum to 9.8 and current axes (20,
							// 9.8, 0) sum to 29.8, giving a magnitude of 20, which exceeds the
							// default 15.
							if (Float.compare(shakeMagnitude, threshold) > 0) {
								try {
									// Dividing by 1,000,000 turns nanoseconds into milliseconds:
									// 150,000,000 ns is 150 ms, under the default 200, so onShake
									// is skipped.
									if ((timestamp - lastShakeTime) / 1000000 >= minShakeInterval) {
										try {
											listener.onShake(shakeMagnitude);
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
									// Moves on for every reading above threshold, fired or not, so
									// strong readings closer together than minShakeInterval keep
									// deferring the next onShake.
									lastShakeTime = timestamp;
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							prevX = x;
							prevY = y;
							prevZ = z;
							lastTimestamp = timestamp;
						}catch (Exception e){
							e.printStackTrace();
						}
					}
				}catch (Exception e){
					e.printStackTrace();
				}
			}
			// Runs for every reading, including the first one and skipped ones.
			listener.onAcceleration(x,y,z);
		}
		
		@Override
		public void onAccuracyChanged(Sensor accelerometer, int accuracy){
		}
	};
  
    public static boolean isRunning(){
        return isRunning;
    }

	// sensitivity becomes the float threshold; interval is in milliseconds.
	public static void configure(int sensitivity, int interval){
		threshold = sensitivity;
		minShakeInterval = interval;
	}

    public static boolean isSensorAvailable(Context context) {
		// Stored on every call, cached answer or not, and start depends on it.
		ShakeDetector.context = context;
        if(sensorAvailable == null) {
			if(context != null) {
				try {
					sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
					List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
					sensorAvailable = Boolean.valueOf(sensors.size() > 0);
				}catch(Exception e){
					e.printStackTrace();
				}
			}else {
				try {
					sensorAvailable = Boolean.FALSE;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
        return sensorAvailable;
    }
  
    public static void start(ShakeListener listener){
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
		// Only the first accelerometer in the list is used; with none, nothing is registered and
		// isRunning keeps its previous value.
		if(sensors.size() > 0){
			try {
				accelerometer = sensors.get(0);
				// isRunning takes registerListener's result, so it is false when registration did
				// not succeed.
				isRunning = sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
				ShakeDetector.listener = listener;
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}
	
	public static void stop(){
  		isRunning = false;
    	// Exceptions from unregistering are discarded, and the static listener field keeps its
    	// last value.
    	try{
    		if(sensorManager != null && sensorListener != null) {
				sensorManager.unregisterListener(sensorListener);
			}
    	} catch(Exception e){}
    }
}
