/*
 * Runs one shared set of asset reads under each of two app manifests, so both apps must give the
 * same results. Two known paths must return text of fixed lengths, and an unknown path and a null
 * path must return null.
 */
package hk.calvonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.appcelerator.kroll.util.KrollAssetHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Reads assets as the runtime does, through the AssetCryptImpl that the started app installs.
 */
@RunWith(RobolectricTestRunner.class)
public class AssetCryptImplTest
{
	@Test
	@Config(manifest = "hk/calvonor/med/hkudrs/AndroidManifest.xml")
	public void hkudrsServesTablePathsOnly()
	{
		assertServesTablePathsOnly();
	}

	@Test
	@Config(manifest = "hk/calvonor/versitech/dbshtml5/AndroidManifest.xml")
	public void dbshtml5ServesTablePathsOnly()
	{
		assertServesTablePathsOnly();
	}

	private static void assertServesTablePathsOnly()
	{
		// Only lengths are compared, so the content may change as long as its length stays the
		// same.
		assertEquals(48, KrollAssetHelper.readAsset("alloy/CFG.js").length());
		assertEquals(208, KrollAssetHelper.readAsset("_app_props_.json").length());
		assertNull(KrollAssetHelper.readAsset("alloy/missing.js"));
		assertNull(KrollAssetHelper.readAsset(null));
	}
}
