/*
 * Builds the single shared factory for PROPERTY_NLS rows. It hands the superclass the table, the
 * columns, the REVISION position and the PropertyNLS class.
 */
package com.ralnoro.solutions.odcs.data;

public class PropertyNLSFactory extends VersionedNLSEntityFactory {

    private static final String[] COLUMNS =
    {
	    "PROPERTY_RK",
	    "LOCALE_RK",
	    "REVISION",
	    "PROPERTY_NAME",
	    "PROPERTY_DESCR"
    };

    /**
     * 1-based position of REVISION in COLUMNS.
     */
    private static final int REVISION = 3;

    private static final PropertyNLSFactory singleton = new PropertyNLSFactory();
    public static PropertyNLSFactory getInstance() { return singleton; }

	private PropertyNLSFactory() {
		// The Class field is filled on first use through classForName, which turns a missing class
		// into NoClassDefFoundError.
		super("PROPERTY_NLS", COLUMNS, 2, null, REVISION, propertyNLSClass == null ? (propertyNLSClass = classForName("com.ralnoro.solutions.odcs.data.PropertyNLS")) : propertyNLSClass);
		init();
	}
	static Class propertyNLSClass;

	static Class classForName(String x0) {
        try {
           return Class.forName(x0);
        } catch (java.lang.ClassNotFoundException x1) {
            throw new java.lang.NoClassDefFoundError(x1.getMessage());
        }
    }
}
