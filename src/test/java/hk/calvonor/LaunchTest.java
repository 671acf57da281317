/*
 * Starts each app's launch activity under its own manifest, then checks that the application class
 * is the app's own and that the log holds the expected start-up lines. Those lines cover the app
 * info, the stylesheet, the external and registered modules, and the length of app.js as read
 * through KrollAssetHelper. Both tests share one check that differs only in the app id and
 * version.
 */
package hk.calvonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest
{
	@Test
	@Config(manifest = "hk/calvonor/med/hkudrs/AndroidManifest.xml")
	public void hkudrsStartsThroughTitanium()
	{
		Activity activity = Robolectric.buildActivity(hk.calvonor.med.hkudrs.HkudrsActivity.class).setup().get();
		assertEquals(hk.calvonor.med.hkudrs.HkudrsApplication.class, activity.getApplication().getClass());
		assertStartUpLogged("hk.calvonor.med.hkudrs", "2.0");
	}

	@Test
	@Config(manifest = "hk/calvonor/versitech/dbshtml5/AndroidManifest.xml")
	public void dbshtml5StartsThroughTitanium()
	{
		Activity activity = Robolectric.buildActivity(hk.calvonor.versitech.dbshtml5.HkudrsActivity.class).setup().get();
		assertEquals(hk.calvonor.versitech.dbshtml5.HkudrsApplication.class, activity.getApplication().getClass());
		assertStartUpLogged("hk.calvonor.versitech.dbshtml5", "3.0");
	}

	private static void assertStartUpLogged(String id, String version)
	{
		List<String> log = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			log.add(item.msg);
		}
		String[] expected = { "app " + id + " HKUDRS " + version,
				"stylesheet " + id + ".ApplicationStylesheet",
				"external module ti.physicalSizeCategory ti.physicalSizeCategory.PhysicalsizecategoryBootstrap",
				"external module facebook facebook.FacebookBootstrap",
				"module physicalsizecategory ti.physicalSizeCategory 1.0",
				"module Facebook facebook 3.0.2",
				"app.js read, 28496 chars" };
		// Each expected line is only checked for presence, so neither log order nor extra log
		// lines affect the result.
		for (String line : expected) {
			assertTrue(line + " in " + log, log.contains(line));
		}
	}
}
