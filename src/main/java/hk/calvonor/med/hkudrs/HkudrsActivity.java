/*
 * Root activity for the app; all behaviour comes from TiRootActivity.
 */
package hk.calvonor.med.hkudrs;

import org.appcelerator.titanium.TiRootActivity;

public final class HkudrsActivity extends TiRootActivity
{
}
