/*
 * Boots the Titanium application inside onCreate, after the base class setup. It installs the app
 * metadata and an asset crypt object, then builds a V8 runtime carrying two external modules. Next
 * it starts the Kroll runtime with that V8 runtime and sets the stylesheet. After postOnCreate it
 * records descriptive info for both modules.
 */
package hk.calvonor.versitech.dbshtml5;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

public final class HkudrsApplication extends TiApplication {
	private static final String TAG = "HkudrsApplication";

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned before postAppInfo is called and before the runtime is started.
		TiApplication.appInfo = new HkudrsAppInfo(this);
		this.postAppInfo();

		KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());

		// Both external modules are added to this runtime before KrollRuntime.init receives it.
		V8Runtime v8Runtime = new V8Runtime();
		v8Runtime.addExternalModule("ti.physicalSizeCategory",
				ti.physicalSizeCategory.PhysicalsizecategoryBootstrap.class);
		v8Runtime.addExternalModule("facebook",
				facebook.FacebookBootstrap.class);
		KrollRuntime.init(this, v8Runtime);
		this.stylesheet = new ApplicationStylesheet();

		this.postOnCreate();

		// Module descriptions are registered only after postOnCreate, giving each module's id,
		// version, author and licence.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo(
				"physicalsizecategory", "ti.physicalSizeCategory",
				"f6302951-9dab-4650-9bda-b702dd389593", "1.0",
				"Get the physical size category, based on density independent pixels, of an Android device",
				"Alex Sample", "MIT",
				"Alex Sample, copyright 2012"));

		KrollModule
				.addCustomModuleInfo(new KrollModuleInfo(
						"Facebook",
						"facebook",
						"e4f7ac61-1ee7-44c5-bc27-fa6876e2dce9",
						"3.0.2",
						"Allows facebook integration for Titanium apps",
						"Jordan Example",
						"Apache Public License v2",
						"Copyright (c) 2009-2013 by Appcelerator, Inc."));
	}

	/**
	 * Performs no check of custom modules for the root activity.
	 */
	@Override
	public void verifyCustomModules(TiRootActivity rootActivity) {
	}
}
