package org.appcelerator.titanium;

/**
 * Stand-in for the Titanium SDK's stylesheet, which the app installs on its application.
 */
public class TiStylesheet
{
}
