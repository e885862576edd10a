/*
 * Maps rows of the XRATE_GROUP_NLS table, which hold group id, locale id, revision, name and
 * description, to XRateGroupNLS objects. One shared instance passes table, columns and entity
 * class to the versioned NLS base, then calls init().
 */
package com.ralnoro.solutions.odcs.data;

public final class XRateGroupNLSFactory extends VersionedNLSEntityFactory {
    private static final String[] COLUMNS = {"XRATE_GROUP_ID",
                                             "LOCALE_ID",
                                             "REVISION",
                                             "XRATE_GROUP_NM",
                                             "XRATE_GROUP_DESC"};

    /**
     * Declared after COLUMNS, so the array is already set when this constructor runs during class
     * initialization.
     */
    private static final XRateGroupNLSFactory singleton = new XRateGroupNLSFactory();

    /**
     * Get the single instance of this class.
     */
    public static XRateGroupNLSFactory getInstance() {
        return singleton;
    }

    /**
     * This constructor prevents instantiation.
     */
    private XRateGroupNLSFactory() {
        super("XRATE_GROUP_NLS", COLUMNS, null, XRateGroupNLS.class);
        init();
    }

    protected VersionedNLSEntity getEntity() {
        // Hands back a new, empty XRateGroupNLS on every call.
        return new XRateGroupNLS();
    }
}
