/*
 * Singleton factory for VCubeNLS rows in the VCUBE_NLS table; the base class fills the blank
 * instances that getEntity supplies, using the five columns listed here.
 */
package com.ralnoro.solutions.odcs.data;

/**
 * Creates VCubeNLS entities.
 *
 */
public final class VCubeNLSFactory
    extends VersionedNLSEntityFactory
{
    private static final String[] COLUMNS =
        new String[] {
            "VCUBE_ID",
            "LOCALE_ID",
            "REVISION",
            "VCUBE_NM",
            "VCUBE_DESC"
        };

    private static final VCubeNLSFactory singleton = 
        new VCubeNLSFactory();

    public static VCubeNLSFactory getInstance()
    {
        return singleton;
    }

    private VCubeNLSFactory()
    {
        super("VCUBE_NLS", COLUMNS, null, VCubeNLS.class);
        init();
    }
    
    protected VersionedNLSEntity getEntity()
    {
        return new VCubeNLS();
    }
}
