/*
 * Loads the native "cgame" library once when the application process starts.
 */
package com.yp042.ldkb;

import android.app.Application;

public class StartApplication extends Application
{
	@Override
	public void onCreate()
	{
		super.onCreate();
		//加载so库
		System.loadLibrary("cgame");					
	}	
}
