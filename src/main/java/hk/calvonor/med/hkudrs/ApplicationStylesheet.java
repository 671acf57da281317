package hk.calvonor.med.hkudrs;

import org.appcelerator.titanium.TiStylesheet;

/**
 * Default application stylesheet. Used to store application-wide styles.
 */
public final class ApplicationStylesheet extends TiStylesheet
{

}
