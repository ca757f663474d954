/*
 * Wraps the Android SensorManager so callers can address sensors by integer IDs, switch listening
 * on and off, and read each sensor's latest three values. The constructor maps every ID to a
 * SensorData entry holding the device's default sensor, which is null when the device lacks one,
 * plus a value array seeded with -5, -6 and -7. One shared listener copies incoming event values
 * into the matching entry, and the getters read them back. Orientation is derived from the stored
 * accelerometer and magnetic field values. getOrientationX must be called before getOrientationY
 * or getOrientationZ, because only X recomputes the cached orientation array.
 */
package com.dordenix.gyrodroid.gyrodroidlibrary;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SensorClass { 


    /**
     * Keys are fixed by the constructor and never added later, so containsKey is false only for
     * IDs outside the listed set.
     */
    private HashMap<Integer,SensorData> map = new HashMap<Integer,SensorData>();
    
    private Activity mActivity;   
   
    /**
     * Null until getOrientationX runs. Calling getOrientationY or getOrientationZ first would
     * dereference null.
     */
    private float[] orientationValues;
    
    public WindowManager mWindowManager;
    public SensorManager mSensorManager;
    
    private class SensorData {
        Sensor sensor;
        float[] values = new float[3];
        boolean gotFirstValue = false;
    } 
    
    /**
     * These IDs must equal the platform's sensor type codes, because they are passed to
     * getDefaultSensor and matched against event.sensor.getType() in the listener.
     */
    public static int TYPE_ACCELEROMETER		  = 1;
    public static int TYPE_MAGNETIC_FIELD		  = 2;
    public static int TYPE_ORIENTATION			  = 3;
    public static int TYPE_GYROSCOPE		 	  = 4;
    public static int TYPE_LIGHT				  = 5;
    public static int TYPE_PRESSURE				  = 6;
    public static int TYPE_TEMPERATURE			  = 7;
    public static int TYPE_PROXIMITY 			  = 8;
    public static int TYPE_GRAVITY				  = 9;
    public static int TYPE_LINEAR_ACCELERATION	  = 10;
    public static int TYPE_ROTATION_VECTOR		  = 11;
    public static int TYPE_AMBIENT_TEMPERATURE	  = 13;
    public static int TYPE_RELATIVE_HUMIDITY	  = 12;
    public static int TYPE_MAGNETIC_FIELD_UNCALIBRATED = 14;
    public static int TYPE_GAME_ROTATION_VECTOR = 15;
    public static int TYPE_GYROSCOPE_UNCALIBRATED = 16;
    public static int TYPE_SIGNIFICANT_MOTION = 17;
    public static int TYPE_STEP_DETECTOR = 18;
    public static int TYPE_STEP_COUNTER = 19;
    public static int TYPE_GEOMAGNETIC_ROTATION_VECTOR = 20;

    public SensorClass(Activity currentActivity) { 
        mActivity = currentActivity;
        mWindowManager = (WindowManager)mActivity.getSystemService(Context.WINDOW_SERVICE); 
        mSensorManager = (SensorManager)mActivity.getSystemService(Context.SENSOR_SERVICE);
        
        map.put(TYPE_ACCELEROMETER,new SensorData());
        map.put(TYPE_MAGNETIC_FIELD,new SensorData());
        map.put(TYPE_ORIENTATION,new SensorData());
        map.put(TYPE_GYROSCOPE,new SensorData());
        map.put(TYPE_LIGHT,new SensorData());
        map.put(TYPE_PRESSURE,new SensorData());
        map.put(TYPE_TEMPERATURE,new SensorData());
        map.put(TYPE_PROXIMITY,new SensorData());
        map.put(TYPE_GRAVITY,new SensorData());
        map.put(TYPE_LINEAR_ACCELERATION,new SensorData());
        map.put(TYPE_ROTATION_VECTOR,new SensorData());
        map.put(TYPE_AMBIENT_TEMPERATURE,new SensorData());
        map.put(TYPE_RELATIVE_HUMIDITY,new SensorData());
        map.put(TYPE_GAME_ROTATION_VECTOR,new SensorData());
        map.put(TYPE_MAGNETIC_FIELD_UNCALIBRATED,new SensorData());
        map.put(TYPE_GYROSCOPE_UNCALIBRATED,new SensorData());
        map.put(TYPE_SIGNIFICANT_MOTION,new SensorData());
        map.put(TYPE_STEP_DETECTOR,new SensorData());
        map.put(TYPE_STEP_COUNTER,new SensorData());
        map.put(TYPE_GEOMAGNETIC_ROTATION_VECTOR,new SensorData());
        
       
        Iterator it = map.entrySet().iterator();
        while(it.hasNext()) {
            Map.Entry e = (Map.Entry)it.next();
            SensorData s = (SensorData)e.getValue();
            s.sensor = mSensorManager.getDefaultSensor((Integer)e.getKey());
            // Before any event arrives, a known sensor reads back -5, -6 and -7. gotFirstValue is
            // what tells these seeds apart from real data.
            s.values = new float[]{-5.0f, -6.0f, -7.0f};
        } 
    }
   
        
    public float[] getOrientation() {
    	float[] R = new float[16];
		float[] I = new float[16];
		float[] values = new float[3];
		// only computed when both the accelerometer and the magnetic field sensor exist
		if (map.get(TYPE_ACCELEROMETER).sensor != null && map.get(TYPE_MAGNETIC_FIELD).sensor != null) {
			// The 16-element arrays take the 4x4 matrix form. Before both sensors are activated
			// and reporting, the seeded values feed this computation.
			SensorManager.getRotationMatrix(R, I, map.get(TYPE_ACCELEROMETER).values,map.get(TYPE_MAGNETIC_FIELD).values);
			SensorManager.getOrientation(R, values);
		}
		// Returns azimuth, pitch and roll in radians, or three zeros when either sensor is absent.
		return values;
		
    }
    public float getOrientationX() {
    	orientationValues = getOrientation();
        return orientationValues[0];
    }    
    public float getOrientationY() {
        return orientationValues[1];
    }
    public float getOrientationZ() {
        return orientationValues[2];
    }
    public boolean orientationAvailable() {
    	return map.get(TYPE_ACCELEROMETER).sensor != null && map.get(TYPE_MAGNETIC_FIELD).sensor != null;
    } 
    
    /**
     * The same listener is used for every sensor, and sensorSpeed is passed through unchanged as
     * the rate. An unknown ID or an absent sensor registers nothing and returns false.
     */
    public boolean ActivateSensor(int sensorID,int sensorSpeed) {
        boolean r = false;
        if (map.containsKey(sensorID) && map.get(sensorID).sensor != null) {
            mSensorManager.registerListener(mSensorEventListener, map.get(sensorID).sensor, sensorSpeed);
            r = true;
        }
        return r;
    }  
    
    /**
     * Unregisters only this sensor, leaving others active. The stored values and gotFirstValue are
     * not cleared.
     */
    public boolean DeactivateSensor(int sensorID) {
        boolean r = false;
        if (map.containsKey(sensorID) && map.get(sensorID).sensor != null) {
            mSensorManager.unregisterListener(mSensorEventListener, map.get(sensorID).sensor);
            r = true;
        }
        return r;
    }
    
    protected void onResume() {
        
    }

    protected void onPause() {
       
    }
    
    /**
     * Like the other property getters below, this returns a neutral default (0 or an empty string)
     * for unknown IDs or sensors the device lacks.
     */
    public float getMaximumRange(int sensorID) {
        float r = 0.0f;
        if (map.containsKey(sensorID) && map.get(sensorID).sensor != null) {
            r = map.get(sensorID).sensor.getMaximumRange();
        }
        return r;
    }
    
    public int getMinDelay(int sensorID) {
        int r = 0;
        if (map.containsKey(sensorID) && map.get(sensorID).sensor != null) {
            r = map.get(sensorID).sensor.getMinDelay();
        }
        return r;
    }
    
    public String getName(int sensorID) {
        String r = "";
        if (map.containsKey(sensorID) && map.get(sensorID).sensor != null) {
            r = map.get(sensorID).sensor.getName();
        }
        return r;
    }
    
    public float getPower(int sensorID) {
        float r = 0.0f;
        if (map.containsKey(sensorID) && map.get(sensorID).sensor != null) {
            r = map.get(sensorID).sensor.getPower();
        }
        return r;
    }
    public float getResolution(int sensorID) {
        float r = 0.0f;
        if (map.containsKey(sensorID) && map.get(sensorID).sensor != null) {
            r = map.get(sensorID).sensor.getResolution();
        }
        return r;
    }
    public String getVendor(int sensorID) {
        String r = "";
        if (map.containsKey(sensorID) && map.get(sensorID).sensor != null) {
            r = map.get(sensorID).sensor.getVendor();
        }
        return r;
    }
    public int getVersion(int sensorID) {
        int r = 0;
        if (map.containsKey(sensorID) && map.get(sensorID).sensor != null) {
            r = map.get(sensorID).sensor.getVersion();
        }
        return r;
    }
    public int getWindowRotation() {
        // Reports the default display's rotation through the older Display.getOrientation call.
        return mWindowManager.getDefaultDisplay().getOrientation();
    }

    public boolean isSensorAvailable(int sensorID) {
        return (map.containsKey(sensorID) && map.get(sensorID).sensor != null);
    }

    public boolean gotFirstValue(int sensorID) {
        // Set true on the first event and never reset, even after DeactivateSensor.
        return (map.containsKey(sensorID) ? map.get(sensorID).gotFirstValue : false);
    }

    public float getValueX(int sensorID) {
        // Returns -1 for an unknown ID. A known sensor with no events yet returns its seed value
        // instead.
        return (map.containsKey(sensorID) ? map.get(sensorID).values[0] : -1.0f);
    }
    public float getValueY(int sensorID) {
        return (map.containsKey(sensorID) ? map.get(sensorID).values[1] : -1.0f);
    }
    public float getValueZ(int sensorID) {
        return (map.containsKey(sensorID) ? map.get(sensorID).values[2] : -1.0f);
    }
    
    private final SensorEventListener mSensorEventListener = new SensorEventListener() {

        public void onSensorChanged(SensorEvent event) {
            int st = event.sensor.getType();
            // Events from types not in the map are ignored.
            if (map.containsKey(st)) {
                SensorData s = map.get(st);
                if (!s.gotFirstValue) {
                    s.gotFirstValue = true;
                }
                // Only as many slots are overwritten as the event supplies. For example, a
                // one-value light event updates slot 0 and leaves slots 1 and 2 at their seeds -6
                // and -7. Values beyond the third are dropped.
                if (event.values.length >= 1) {
                    s.values[0] = event.values[0];
                }
                if (event.values.length >= 2) {
                    s.values[1] = event.values[1];
                }
                if (event.values.length >= 3) {
                    s.values[2] = event.values[2];
                }
                
            }
        }
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            
        }
    };
}
