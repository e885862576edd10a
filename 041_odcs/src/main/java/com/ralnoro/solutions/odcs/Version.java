/*
 * Reports the build information recorded for this class's own package: the implementation version,
 * the implementation title, and a build date cut from the implementation version. Each getter
 * reads the shared PACKAGE value, and main prints a banner followed by the version and build date.
 */
package com.ralnoro.solutions.odcs;

public final class Version
{
	/**
	 * The class literal is looked up by name through loadClass once and cached in versionClass,
	 * and PACKAGE is then taken from it.
	 */
	private static final Package PACKAGE = (Version.versionClass == null
		? (versionClass = loadClass("com.ralnoro.solutions.odcs.Version"))
		: Version.versionClass).getPackage();
	public static final String SPECIFICATION_VERSION = "1.4";
	/**
	 * @param args <i>command line arguments</i>
	 */
	public static void main(String[] args)
	{
		System.out.println("Acme Suite ODCS");
		System.out.println("Copyright (c) 2003 by Example Corp., Sampletown, USA. All Rights Reserved.");
		System.out.println("   Version:    "+ getVersion() );
		System.out.println("   Build Date: "+ getBuildDate() );
	}
	public static String getVersion()
	{
		return PACKAGE.getImplementationVersion();
	}
	public static String getBuildDate()
	{
		final String simple = PACKAGE.getSpecificationVersion();
		final String full = PACKAGE.getImplementationVersion();
		String o;
		// If either version attribute is missing, there is no build date.
		if ( (full==null) || (simple==null) ) {
			o = null;
		}
		else if ( !full.startsWith(simple) ) {
			// If the implementation version does not start with the specification version, the
			// whole implementation version is returned.
			o = full;
		}
		else {
			// Skips one separator character after the specification version. For example, with
			// "1.4" and "1.4-b17" the remainder is 7 - 4 = 3 and the result is "b17", while "1.4"
			// against "1.4" gives -1 and so null.
			final int gap = 1;
			final int remainder = full.length() - (simple.length()+gap);
			o = (remainder<=0) ? null :  full.substring(simple.length()+gap);
		}
		return o;
	}
	public static String getProductTitle()
	{
		return PACKAGE.getImplementationTitle();
	}
	static Class loadClass(String cl) {
		try {
			return Class.forName(cl);
		}
		catch (final ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
	static Class versionClass ;
}
