/*
 * Boots the Titanium application by registering the app metadata, an asset crypt implementation
 * and a V8 runtime with two external modules, then a stylesheet and descriptors for those modules.
 * Order matters in onCreate: appInfo must be set before postAppInfo publishes it, and the asset
 * helper and external modules must be registered before KrollRuntime.init starts the runtime.
 */
package hk.calvonor.med.hkudrs;

import facebook.FacebookBootstrap;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

import ti.physicalSizeCategory.PhysicalsizecategoryBootstrap;

public final class HkudrsApplication extends TiApplication 
{
   private static final String TAG = "HkudrsApplication";

   @Override
   public void onCreate() 
   {
      super.onCreate();

      // Assigns the inherited appInfo field first so that postAppInfo has values to post.
      appInfo = new HkudrsAppInfo(this);
      postAppInfo();
      KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());

      V8Runtime runtime = new V8Runtime();
      // Each call maps a JavaScript module id to the bootstrap class that sets up its native
      // bindings.
      runtime.addExternalModule("ti.physicalSizeCategory", PhysicalsizecategoryBootstrap.class);
      runtime.addExternalModule("facebook", FacebookBootstrap.class);
      	
      KrollRuntime.init(this, runtime);

      stylesheet = new ApplicationStylesheet();

      postOnCreate();
      
      KrollModule.addCustomModuleInfo(
		        new KrollModuleInfo("physicalsizecategory",
		        "ti.physicalSizeCategory",
		        "f6302951-9dab-4650-9bda-b702dd389593",
		        "1.0",
		        "Get the physical size category, based on density independent pixels, of an Android device",
		        "Sam Porter",
		        "MIT",
		        "Sam Porter, copyright 2012"));
 
      KrollModule.addCustomModuleInfo(new KrollModuleInfo(
    		  "Facebook", "facebook", "e4f7ac61-1ee7-44c5-bc27-fa6876e2dce9", "3.0.2", "Allows facebook integration for Titanium apps", "Lee Carter",
    		  "Apache Public License v2", "Copyright (c) 2009-2013 by Appcelerator, Inc."));
   }


   /**
    * Left empty, so startup performs no check of the registered custom modules.
    */
   @Override
   public void verifyCustomModules(TiRootActivity rootActivity) 
   {
   }
}
