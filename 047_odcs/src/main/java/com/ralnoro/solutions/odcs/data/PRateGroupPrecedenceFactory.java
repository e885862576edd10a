/*
 * Maps PRATE_GROUP_PRECEDENCE rows, which order a rate group's dimension types by ordinal, through
 * one shared instance. It also handles dimension type change events. When a dimension type is
 * deleted, it adds the ids of the rate groups that still list that type to the veto collection.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.event.DimensionTypeChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.data.entity.DBRequest;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

public final class PRateGroupPrecedenceFactory
extends RateGroupPrecedenceFactory
{
	/**
	 * Columns in order; the int constants are their 1-based positions, and DIM_TYPE_COLS filters
	 * by dimension type alone.
	 */
	private static final String COLUMNS[] = new String[] { "PRATE_GROUP_ID", "ORDINAL", "DIM_TYPE_ID" };
	private static final int GROUP_ID = 1;
	private static final int ORDINAL = 2;
	private static final int DIM_TYPE_ID = 3;
	private static final int DIM_TYPE_COLS[] = { DIM_TYPE_ID };
	
	/***************************************************
	 * @return the only PRateGroupPrecedenceFactory extant.
	 */
	public static PRateGroupPrecedenceFactory getInstance()
	{
		return singleton;
	}
	
	/***************************************************
	 * singleton is only created here.
	 */
	private static final PRateGroupPrecedenceFactory singleton = new PRateGroupPrecedenceFactory();

	private PRateGroupPrecedenceFactory()
	{
		super("PRATE_GROUP_PRECEDENCE", COLUMNS, ORDINAL, null);
		init();
	}
	
    @Override
    public Object getEntity(ResultSet rs)
    throws SQLException
    {
    	// Reads positions 1 to 3 in the same order bindEntity writes them.
    	final PRateGroupPrecedence e = new PRateGroupPrecedence();
    	e.groupId = rs.getInt(1);
    	e.ordinal = rs.getInt(2);
    	e.dimTypeId = rs.getInt(3);
    	return e;
    }
    
    @Override
    public void bindEntity(Object o, DBRequest dbr)
    throws SQLException
    {
        final PRateGroupPrecedence e = (PRateGroupPrecedence)o;
    	dbr.setInt(e.groupId);
    	dbr.setInt(e.ordinal);
    	dbr.setInt(e.dimTypeId);
    }
    
    @Override
    public void bindEntityField(Object o, int index, DBRequest dbr)
    throws SQLException
    {
        final PRateGroupPrecedence e = (PRateGroupPrecedence)o;
		// Any position other than the three columns fails with AssertionError.
		switch (index)
		{
			case GROUP_ID: 
				dbr.setInt(e.groupId);
				break;
			case ORDINAL: 
				dbr.setInt(e.ordinal);
				break;
			case DIM_TYPE_ID: 
				dbr.setInt(e.dimTypeId);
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
    
    @Override
    void vetoableODCSChange(DimensionTypeChangeEvent e, Collection vetos)
    {
        // only deletions are vetoed
        if (e.getType() != ODCSChangeEvent.TYPE_DELETE)
            return;

        // Matches the rows for the deleted dimension type. Each row adds its group id, so a group
        // listing that type at two ordinals is added twice.
        final List list = super.find(DIM_TYPE_COLS, e.getDimensionTypeId(), 32);
        for (int i = 0; i < list.size(); ++i)
            vetos.add(new PRateGroupID(((PRateGroupPrecedence)list.get(i)).groupId));
    }
}
