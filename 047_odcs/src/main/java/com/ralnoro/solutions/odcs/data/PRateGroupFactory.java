/*
 * Reads and writes PRATE_GROUP rows as PRateGroup entities through one shared instance, mapping
 * id, revision and code by position. Updates compare each incoming group with the stored version,
 * and they write and audit only when something changed.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.data.entity.DBRequest;

import java.sql.ResultSet;
import java.sql.SQLException;

public final class PRateGroupFactory
extends TypicalVersionedEntityFactory
{
    private static final String COLUMNS[] = new String[] { "PRATE_GROUP_ID", "REVISION", "PRATE_GROUP_CD" };
    
    /***********************************************************
     * @return the only PRateGroupFactory extant.
     */
    public static PRateGroupFactory getInstance()
    {
    	return singleton;
    }
    
    /***********************************************************
     * singleton is only created here.  
     */
    private static final PRateGroupFactory singleton = new PRateGroupFactory();

    private PRateGroupFactory()
    {
        // Position 1, the group id column, is passed as the index column.
        super("PRATE_GROUP", COLUMNS, 1, "odcs/prate_group");
        init();
    }
    
    @Override
    public Object getEntity(ResultSet rs)
    throws SQLException
    {
    	final PRateGroup prg = new PRateGroup();
		prg.id = rs.getInt(1);
		prg.revision = rs.getInt(2);
		prg.code = rs.getString(3);
		return prg;
    }
    
	@Override
    public void bindEntity(Object o, DBRequest dbr)
    throws SQLException
    {
		PRateGroup e = (PRateGroup)o;
      	super.bindEntity(e, dbr);
    }
    
	@Override
    public void bindEntityField(Object o, int index, DBRequest dbr)
    throws SQLException
    {
        PRateGroup e = (PRateGroup)o;
        super.bindEntityField(e, index, dbr);
    }
	
	/**
	 * Groups are updated one at a time in array order; an empty array writes nothing.
	 */
	public void update(PRateGroup[] groups)
	{
		for (int i = 0; i < groups.length; ++i)
			update(groups[i]);
	}
	
	/**
	 * The stored group is loaded by id first; if hasChanged finds no difference, neither the
	 * update nor the audit entry happens. The audit receives both the old and the new version.
	 */
	public void update(PRateGroup e)
	{
		final PRateGroup prev = (PRateGroup)get(new PRateGroupID(e.id));
		if (prev.hasChanged(e))
		{
			super.update(e);
			auditUpdate(prev, e);
		}
	}
}
