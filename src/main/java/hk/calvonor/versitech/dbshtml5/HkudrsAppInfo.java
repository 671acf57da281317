/*
 * Supplies fixed application metadata, such as id, name, version, publisher, icon and display
 * flags, to Titanium through ITiAppInfo. Every getter returns a constant.
 */
package hk.calvonor.versitech.dbshtml5;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class HkudrsAppInfo implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";

	/**
	 * The application argument is not used, since all values are hard-coded.
	 */
	public HkudrsAppInfo(TiApplication app) {
	}

	public String getDeployType() {
		return "production"; /*PROD*/
	} 
	public String getId() {
		return "hk.calvonor.versitech.dbshtml5";
	}
	public String getName() {
		return "HKUDRS";
	}

	public String getVersion() {
		return "3.0";
	}

	public String getPublisher() {
		return "Sample Health Institute";
	}

	public String getUrl() {
		return "http://www.sample-health.example";
	}

	public String getCopyright() {
		return "Sample Health Institute";
	}	

	public String getDescription() {
		return "Example Diabetes Risk Score";
	}

	public String getIcon() {
		return "appicon.png";
	}

	public boolean isAnalyticsEnabled() {
		return true;
	}
	
	public String getGUID() {
		return "YOUR_APP_GUID";
	}
	
	public boolean isFullscreen() {
		return false;
	}
	
	/**
	 * The navigation bar is reported hidden, while isFullscreen reports false.
	 */
	public boolean isNavBarHidden() {
		return true;
	}
}
