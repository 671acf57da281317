/*
 * Empty application stylesheet that inherits all behaviour from the Titanium base class.
 */
package hk.calvonor.versitech.dbshtml5;

public final class ApplicationStylesheet extends org.appcelerator.titanium.TiStylesheet {
}
