package org.appcelerator.titanium;

import java.util.Arrays;

/**
 * Stand-in for the Titanium SDK's asset filter. The real one decrypts the app's hidden asset blob;
 * this one decodes nothing and gives the bytes of the range as they are.
 */
public class TiVerify
{
	public static byte[] filterDataInRange(byte[] data, int offset, int length)
	{
		return Arrays.copyOfRange(data, offset, offset + length);
	}
}
