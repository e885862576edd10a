/*
 * Shared factory for the PRATE_SET_NLS table, which holds each rate set's localized name and
 * description per locale and revision; getEntity gives the base class an empty PRateSetNLS to
 * fill.
 */
package com.ralnoro.solutions.odcs.data;

public final class PRateSetNLSFactory extends VersionedNLSEntityFactory
{
    private final static String[] COLUMNS = { "PRATE_SET_ID",
                                              "LOCALE_ID",
                                              "REVISION",
                                              "PRATE_SET_NM",
                                              "PRATE_SET_DESC", };

    private final static PRateSetNLSFactory singleton = new PRateSetNLSFactory();

    public static PRateSetNLSFactory getInstance()
    {
        return singleton;
    }

    private PRateSetNLSFactory()
    {
        super("PRATE_SET_NLS", COLUMNS, null, PRateSetNLS.class);
        init();
    }

    protected VersionedNLSEntity getEntity()
    {
        return new PRateSetNLS();
    }
}
