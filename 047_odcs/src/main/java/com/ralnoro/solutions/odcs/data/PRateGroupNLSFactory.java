/*
 * Single shared factory for PRATE_GROUP_NLS rows, each holding a rate group's name and description
 * per locale and revision; row mapping is left to the versioned NLS base.
 */
package com.ralnoro.solutions.odcs.data;

public final class PRateGroupNLSFactory
extends VersionedNLSEntityFactory
{
    private static final String COLUMNS[] = new String[] { "PRATE_GROUP_ID", "LOCALE_ID", "REVISION", "PRATE_GROUP_NM", "PRATE_GROUP_DESC" };
    
    /*********************************************************
     * @return the only PRateGroupNLSFactory extant.
     */
    public static PRateGroupNLSFactory getInstance()
    {
    	return singleton;
    }
    
    /*********************************************************
     * singleton is only created here.
     */
    private static final PRateGroupNLSFactory singleton = new PRateGroupNLSFactory();

    private PRateGroupNLSFactory()
    {
        super("PRATE_GROUP_NLS", COLUMNS, null, PRateGroupNLS.class);
        init();
    }

	@Override
    protected VersionedNLSEntity getEntity()
	{
		// Supplies the empty PRateGroupNLS that the base fills for each row read.
		return new PRateGroupNLS();
	}
}
