package org.appcelerator.kroll.util;

/**
 * Stand-in for the Titanium SDK's asset helper: the runtime reads the app's bundled files through
 * the AssetCrypt that the app sets.
 */
public class KrollAssetHelper
{
	public interface AssetCrypt
	{
		String readAsset(String path);
	}

	private static AssetCrypt assetCrypt;

	public static void setAssetCrypt(AssetCrypt assetCrypt)
	{
		KrollAssetHelper.assetCrypt = assetCrypt;
	}

	public static String readAsset(String path)
	{
		return assetCrypt.readAsset(path);
	}
}
