/*
 * Callbacks from ShakeDetector: onShake gets the summed-axis change, and onAcceleration gets each
 * raw reading.
 */
package com.nornelia.keyboard.funemoji.cutegif.common;

public interface ShakeListener 
{
	public void onShake(float force);
	public void onAcceleration(float x,float y,float z);
}
