/*
 * Maps XRATE_SET_NLS rows, which hold set id, locale id, revision, name and description, to
 * XRateSetNLS objects. One shared instance passes table, columns and entity class to the versioned
 * NLS base, then calls init().
 */
package com.ralnoro.solutions.odcs.data;

public final class XRateSetNLSFactory extends VersionedNLSEntityFactory {
    private static final String[] COLUMNS = {"XRATE_SET_ID",
                                             "LOCALE_ID",
                                             "REVISION",
                                             "XRATE_SET_NM",
                                             "XRATE_SET_DESC"};

    /**
     * Placed after COLUMNS, which the constructor uses during class initialization.
     */
    private static final XRateSetNLSFactory singleton = new XRateSetNLSFactory();

    /**
     * Get the single instance of this class.
     */
    public static XRateSetNLSFactory getInstance() {
        return singleton;
    }

    /**
     * This constructor prevents instantiation.
     */
    private XRateSetNLSFactory() {
        super("XRATE_SET_NLS", COLUMNS, null, XRateSetNLS.class);
        init();
    }

    protected VersionedNLSEntity getEntity() {
        // Hands back a new, empty XRateSetNLS on every call.
        return new XRateSetNLS();
    }
}
