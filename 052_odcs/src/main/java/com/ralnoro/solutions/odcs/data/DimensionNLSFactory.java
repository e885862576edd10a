/*
 * Reads and writes localized name and description rows for dimensions in DIMENSION_NLS through a
 * single shared instance. The constructor passes the table, its columns, the revision, validity
 * and locale positions, and the DimensionNLS class. That class is loaded by name once and kept in
 * a static field.
 */
package com.ralnoro.solutions.odcs.data;

/**
 * DAO-derived factory for persistent DimensionNLS objects.
 */
public class DimensionNLSFactory
    extends SlowlyChangingNLSEntityFactory {

    /**
     * The columns in the DIMENSION_NLS table.
     */
    private static final String[] COLUMNS = new String[] {
        "DIMENSION_RK",
        "LOCALE_RK",
        "REVISION",
        "DIMENSION_NAME",
        "DIMENSION_DESCR",
        "VALID_FROM_DTTM",
        "VALID_TO_DTTM"};

    private static final int LOCALE_ID = 2;
    private static final int REVISION = 3;
    private static final int CREATED = 6;
    private static final int RETIRED = 7;

    private static final DimensionNLSFactory singleton = new DimensionNLSFactory();

    public static DimensionNLSFactory getInstance() {
        return singleton;
    }

    private DimensionNLSFactory() {
        super("DIMENSION_NLS", COLUMNS, REVISION, null, REVISION, CREATED, RETIRED, LOCALE_ID,
              (dimensionNlsClass == null) ? (dimensionNlsClass=classForName("com.ralnoro.solutions.odcs.data.DimensionNLS")) : dimensionNlsClass);
        init();
    }

    protected void init() {
        super.init();
    }

    /**
     * Has no initializer, so the class set while the singleton is built during static
     * initialization is not overwritten afterward.
     */
    static Class dimensionNlsClass;
    /**
     * Turns a missing class into NoClassDefFoundError, keeping the original message.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            NoClassDefFoundError t = (new NoClassDefFoundError((e.getMessage())));
            throw t;
        }
    }

}
