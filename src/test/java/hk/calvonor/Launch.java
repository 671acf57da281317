package hk.calvonor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts each app as a phone does, from its manifest (see the README for the commands).
 */
@RunWith(RobolectricTestRunner.class)
public class Launch
{
	@Test
	@Config(manifest = "hk/calvonor/med/hkudrs/AndroidManifest.xml")
	public void hkudrs()
	{
		Robolectric.buildActivity(hk.calvonor.med.hkudrs.HkudrsActivity.class).setup();
	}

	@Test
	@Config(manifest = "hk/calvonor/versitech/dbshtml5/AndroidManifest.xml")
	public void dbshtml5()
	{
		Robolectric.buildActivity(hk.calvonor.versitech.dbshtml5.HkudrsActivity.class).setup();
	}
}
