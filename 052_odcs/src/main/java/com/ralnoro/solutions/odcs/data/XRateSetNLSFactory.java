/*
 * Singleton factory for the XRATE_SET_NLS table; it gives the versioned NLS base class the
 * columns, the REVISION position and the entity class.
 */
package com.ralnoro.solutions.odcs.data;

public final class XRateSetNLSFactory
	extends VersionedNLSEntityFactory
	{
	private static final String [] COLUMNS =
		{ "XRATE_SET_RK", "LOCALE_RK", "REVISION", "XRATE_SET_NM", "XRATE_SET_DESC" };

	/**
	 * 1-based position of "REVISION" in COLUMNS.
	 */
	private static final int REVISION = 3;

	private static final XRateSetNLSFactory singleton =
		new XRateSetNLSFactory();

	public static XRateSetNLSFactory getInstance()
		{ return singleton; }

	private XRateSetNLSFactory()
		{
		// The entity class is looked up by name on first construction and cached in the static
		// field, which has no initialiser to reset it.
		super("XRATE_SET_NLS", COLUMNS, 2, null, REVISION,
			xrateSetNLSClass == null
				? (xrateSetNLSClass = classForName("com.ralnoro.solutions.odcs.data.XRateSetNLS"))
				: xrateSetNLSClass);
		init();
		}

	// entity class, resolved lazily by name
	static Class xrateSetNLSClass;
	/**
	 * A missing class surfaces as NoClassDefFoundError rather than the checked
	 * ClassNotFoundException.
	 */
	static Class classForName(String name)
		{
		try
			{ return Class.forName(name); }
		catch (ClassNotFoundException e)
			{ throw new NoClassDefFoundError(e.getMessage()); }
		}
	}
