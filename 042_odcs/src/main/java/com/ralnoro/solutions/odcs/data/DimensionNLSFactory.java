/*
 * Singleton table manager for per-locale dimension names and descriptions. The constructor passes
 * the table name, the column list and the revision, valid-from, valid-to and locale column
 * positions to the slowly-changing NLS base class, then runs init. getEntity supplies empty
 * DimensionNLS objects for the base class to fill.
 */
package com.ralnoro.solutions.odcs.data;

/**
 * Manages DIMENSION_NLS table
 */
public final class DimensionNLSFactory extends SlowlyChangingNLSEntityFactory {

    private static final String[] COLUMNS = {
        "DIMENSION_ID",
        "LOCALE_ID",
        "REVISION",
        "DIMENSION_NM",
        "DIMENSION_DESC",
        "VALID_FROM_DTTM",
        "VALID_TO_DTTM"
    };

    /**
     * These are 1-based positions into COLUMNS: locale is column 2, revision 3, valid-from 6 and
     * valid-to 7.
     */
    private static final int LOCALE_ID = 2;
    private static final int REVISION = 3;
    private static final int CREATED = 6;
    private static final int RETIRED = 7;

    private static final DimensionNLSFactory singleton =
        new DimensionNLSFactory();

    public static DimensionNLSFactory getInstance() {
        return singleton;
    }

    private DimensionNLSFactory() {
        super("DIMENSION_NLS", COLUMNS, 3, null, REVISION, CREATED, RETIRED, LOCALE_ID, DimensionNLS.class);
        init();
    }

    protected void init() {
        super.init();
    }

    protected SlowlyChangingNLSEntity getEntity() {
        return new DimensionNLS();
    }
}
