/*
 * Root activity for the app, inheriting all behaviour from Titanium's root activity.
 */
package hk.calvonor.versitech.dbshtml5;

public final class HkudrsActivity extends org.appcelerator.titanium.TiRootActivity
{
}
