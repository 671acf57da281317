package org.appcelerator.kroll.common;

/**
 * Stand-in for the Titanium SDK's log: it hands on to Android's.
 */
public class Log
{
	public static int e(String tag, String msg, Throwable t)
	{
		return android.util.Log.e(tag, msg, t);
	}
}
