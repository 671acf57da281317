package org.appcelerator.titanium;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for the Titanium SDK's application: the host logs what the app hands it at start-up.
 */
public abstract class TiApplication extends Application
{
	private static final String TAG = "TiApplication";

	public static ITiAppInfo appInfo;

	protected TiStylesheet stylesheet;

	public void postAppInfo()
	{
		Log.i(TAG, "app " + appInfo.getId() + " " + appInfo.getName() + " " + appInfo.getVersion());
	}

	public void postOnCreate()
	{
		Log.i(TAG, "stylesheet " + stylesheet.getClass().getName());
	}

	/**
	 * The host's check of the app's native modules, which the app overrides.
	 */
	public abstract void verifyCustomModules(TiRootActivity rootActivity);
}
