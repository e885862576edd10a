/*
 * Singleton factory for the XRATE_GROUP_NLS table; it passes the table, the columns, the REVISION
 * position and the entity class to the versioned NLS base class.
 */
package com.ralnoro.solutions.odcs.data;

public final class XRateGroupNLSFactory
	extends VersionedNLSEntityFactory
	{
	private static final String [] COLUMNS =
		{ "XRATE_GROUP_RK", "LOCALE_RK", "REVISION", "XRATE_GROUP_NM", "XRATE_GROUP_DESC" };

	/**
	 * 1-based position of "REVISION" in COLUMNS.
	 */
	private static final int REVISION = 3;

	private static final XRateGroupNLSFactory singleton =
		new XRateGroupNLSFactory();

	public static XRateGroupNLSFactory getInstance()
		{ return singleton; }

	private XRateGroupNLSFactory()
		{
		// The entity class is looked up by name once and cached in the static field, which has no
		// initialiser, so the value set here during singleton creation is kept.
		super("XRATE_GROUP_NLS", COLUMNS, 2, null, REVISION,
			xrateGroupNLSClass == null
				? (xrateGroupNLSClass = classForName("com.ralnoro.solutions.odcs.data.XRateGroupNLS"))
				: xrateGroupNLSClass);
		init();
		}

	// entity class, resolved lazily by name
	static Class xrateGroupNLSClass;
	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, so a missing class fails
	 * class initialisation.
	 */
	static Class classForName(String name)
		{
		try
			{ return Class.forName(name); }
		catch (ClassNotFoundException e)
			{ throw new NoClassDefFoundError(e.getMessage()); }
		}
	}
