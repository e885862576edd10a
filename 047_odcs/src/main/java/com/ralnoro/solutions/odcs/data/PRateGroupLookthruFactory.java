/*
 * Maps PRATE_GROUP_LOOKTHRU rows, each tying a rate group to a rate set at an ordinal, and guards
 * rate set deletion. The constructor registers a listener with PRateSetEventManager. From then on,
 * each rate set delete event is checked against these rows, and every group still pointing at a
 * deleted set is added to the veto collection.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.event.PRateSetChangeEvent;
import com.ralnoro.solutions.odcs.client.event.VetoableODCSChangeListener;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.data.entity.DBRequest;
import com.ralnoro.solutions.odcs.event.PRateSetEventManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

public final class PRateGroupLookthruFactory
extends RateGroupLookthruFactory
{
	/**
	 * Columns in order; GROUP_ID, ORDINAL and SET_ID are their 1-based positions, and SET_COLS
	 * filters by set alone.
	 */
	private static final String COLUMNS[] = new String[] { "PRATE_GROUP_ID", "ORDINAL", "PRATE_SET_ID" };
	private static final int GROUP_ID = 1;
	private static final int ORDINAL = 2;
	private static final int SET_ID = 3;
	private static final int SET_COLS[] = { SET_ID };
	
	/*******************************************************
	 * @return the only PRateGroupLookthruFactory extant.
	 */
	public static PRateGroupLookthruFactory getInstance()
	{
		return singleton;
	}
	
	/*******************************************************
	 * singleton is only created here.
	 */
	private static final PRateGroupLookthruFactory singleton = new PRateGroupLookthruFactory();

	private PRateGroupLookthruFactory()
	{
		super("PRATE_GROUP_LOOKTHRU", COLUMNS, ORDINAL, null);
		init();
		
		// The anonymous listener casts every event it receives to PRateSetChangeEvent before
		// forwarding it to vetoableODCSChange.
		PRateSetEventManager.getInstance().addListener(new VetoableODCSChangeListener()
	    {
	        public void vetoableODCSChange(ODCSChangeEvent e, Collection vetos)
	        {
	            PRateGroupLookthruFactory.this.vetoableODCSChange((PRateSetChangeEvent)e, vetos);
	        }
	    });
	}
	
    @Override
    public Object getEntity(ResultSet rs)
    throws SQLException
    {
    	// Reads positions 1 to 3 in the same order bindEntity writes them.
    	final PRateGroupLookthru lkthru = new PRateGroupLookthru();
    	lkthru.groupId = rs.getInt(1);
    	lkthru.ordinal = rs.getInt(2);
    	lkthru.setId = rs.getInt(3);
        return lkthru;
    }
    
	@Override
    public void bindEntity(Object o, DBRequest dbr)
    throws SQLException
    {
		final PRateGroupLookthru lkthru = (PRateGroupLookthru)o;
    	dbr.setInt(lkthru.groupId);
    	dbr.setInt(lkthru.ordinal);
    	dbr.setInt(lkthru.setId);
    }
    
	@Override
    public void bindEntityField(Object o, int index, DBRequest dbr)
    throws SQLException
    {
        final PRateGroupLookthru lkthru = (PRateGroupLookthru)o;
		// Each position binds one field; any other position fails with AssertionError.
		switch (index)
		{
			case GROUP_ID: 
				dbr.setInt(lkthru.groupId);
				break;
			case ORDINAL: 
				dbr.setInt(lkthru.ordinal);
				break;
			case SET_ID: 
				dbr.setInt(lkthru.setId);
				break;
			default: 
				throw new AssertionError();
		}
    }
    
    @Override
    protected String getObjectTypeName()
    {
    	return "odcs/prate_group";
    }
    
    void vetoableODCSChange(PRateSetChangeEvent e, Collection vetos)
    {
        // only deletions are vetoed
        if (e.getType() != ODCSChangeEvent.TYPE_DELETE)
            return;

        // Matches rows whose set id is among the event's rate set ids. add is called once per row,
        // so a group linked to two deleted sets is added twice.
        final List list = super.find(SET_COLS, e.getPRateSetIds(), 32);
        for (int i = 0; i < list.size(); ++i)
            vetos.add(new PRateGroupID(((PRateGroupLookthru)list.get(i)).groupId));
    }

}
