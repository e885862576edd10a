/*
 * Builds the single shared factory for PRATE_SET_NLS rows. It hands the superclass the table, its
 * columns, the REVISION position and the PRateSetNLS class.
 */
package com.ralnoro.solutions.odcs.data;

/**
 * Reads and writes PRateSet NLS info.
 */
public final class PRateSetNLSFactory extends VersionedNLSEntityFactory {

    private static final String[] COLUMNS =
    {
		"PRATE_SET_RK",
		"LOCALE_RK",
		"REVISION",
		"PRATE_SET_NM",
		"PRATE_SET_DESC"
    };

    /**
     * 1-based position of REVISION within COLUMNS.
     */
    private static final int REVISION = 3;

    private static final PRateSetNLSFactory singleton = new PRateSetNLSFactory();
    public static PRateSetNLSFactory getInstance() { return singleton; }

	private PRateSetNLSFactory() {
		super("PRATE_SET_NLS", COLUMNS, 2, null, REVISION, pRateSetNLSClass == null ? (pRateSetNLSClass = classForName("com.ralnoro.solutions.odcs.data.PRateSetNLS")) : pRateSetNLSClass);
		init();
	}
	static Class pRateSetNLSClass;

	/**
	 * Resolves a class by name and turns a missing class into NoClassDefFoundError, so that it can
	 * be called inside the super call without a checked exception.
	 */
	static Class classForName(String x0) {
        try {
           return Class.forName(x0);
        } catch (java.lang.ClassNotFoundException x1) {
            throw new java.lang.NoClassDefFoundError(x1.getMessage());
        }
    }
}
