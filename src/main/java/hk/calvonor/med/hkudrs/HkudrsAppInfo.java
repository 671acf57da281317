/*
 * Answers the Titanium runtime's questions about the app with fixed values: every getter returns a
 * constant literal, so nothing read at runtime changes the results. HkudrsApplication creates one
 * instance during startup and hands it to the framework.
 */
package hk.calvonor.med.hkudrs;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

/**
 * Collect information from tiapp.xml and provide it to
 * the javascript stack.
 */
public final class HkudrsAppInfo implements ITiAppInfo 
{
   private static final String LCAT = "AppInfo";


   /**
    * The application argument is accepted but neither kept nor used.
    */
   public HkudrsAppInfo(TiApplication app) 
   {
   }


   // Start custom properties


	@Override
	public String getDeployType() {
		return "production";
	}

	@Override
	public String getId() {
		return "hk.calvonor.med.hkudrs";
	}

	@Override
	public String getName() {
		return "HKUDRS";
	}

	@Override
	public String getVersion() {
		return "2.0";
	}

	@Override
	public String getPublisher() {
		return "Example Medical Faculty";
	}

	@Override
	public String getUrl() {
		return "http://www.faculty.example";
	}

	@Override
	public String getCopyright() {
		return "Example Medical Faculty";
	}

	@Override
	public String getDescription() {
		return "Example Diabetes Risk Score";
	}

	@Override
	public String getIcon() {
		return "appicon.png";
	}

	/**
	 * Analytics is switched on unconditionally; nothing in this class can turn it off.
	 */
	@Override
	public boolean isAnalyticsEnabled() {
		return true;
	}

	@Override
	public String getGUID() {
		return "<APP_GUID>";
	}

	@Override
	public boolean isFullscreen() {
		return false;
	}

	@Override
	public boolean isNavBarHidden() {
		return true;
	}
}
