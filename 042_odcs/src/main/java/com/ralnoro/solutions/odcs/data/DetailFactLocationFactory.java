/*
 * Maps DetailFactLocation objects to rows of the detail_fact_location table through the
 * EntityFactory base class, which receives the table name, column list, id column and key space in
 * the constructor. The index constants 1 to 3 follow the order of COLUMNS and serve both as JDBC
 * column indexes in getEntity and as field selectors in bindEntityField. create and delete each
 * pair the base-class change with an audit record made under the caller's SecurityContext.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;

/**
 * Factory implementation for DetailFactLocation.
 *
 * @see EntityFactory
 */
public  final class DetailFactLocationFactory extends EntityFactory
{
    private static final String ENTITY_KEY_SPACE = DetailFactLocation.OBJECT_TYPE_NAME;
    private static final String TABLE_NAME = "detail_fact_location";
    
    private static final String[] COLUMNS = {
        "DETAIL_FACT_LOCATION_ID",
        "DETAIL_FACT_TABLE_NM",
        "DATA_SOURCE_NM"
    };
    
    /**
     * These indexes are 1-based, as ResultSet getters require, and must stay in step with COLUMNS;
     * reordering one without the other mixes up both reading and binding.
     */
    private static final int ID = 1;
    private static final int DETAIL_FACT_TABLE_NAME = 2;
    private static final int DATA_SOURCE = 3;
    
    private static final DetailFactLocationFactory singleton =
        new DetailFactLocationFactory();
        
    public static DetailFactLocationFactory getInstance()
    {
        return singleton;
    }
    
    /**
     * Create a new DetailFactLocation.
     */
    public int create(DetailFactLocation dfl, SecurityContext security)
    {
        // The id is read back from dfl after the base create, so whatever id is set during the
        // insert is what the caller gets.
        super.create(dfl);
        auditInsert(dfl, security);
        return dfl.getId();
    }
    
    /**
     * Find a DetailFactLocation by id.
     *
     * @param id id for DetailFactLocation.
     * @return DetailFactLocation or null if not found.
     */
    public DetailFactLocation findById(int id)
    {
        return (DetailFactLocation) super.find1(new int[] {ID},
                new int[] {id});
    }
    
    /**
     * Delete DetailFactLocation by id and audit the deletion.
     *
     * @param id id of the DetailFactLocation to delete.
     * @param security security context used for auditing.
     * @return number of rows deleted.
     */
    public int delete(int id, SecurityContext security)
    {
        // Loads at most one matching location first so that the same collection can be both
        // deleted and handed to auditDelete; the returned count is the base delete's result.
        Collection es = super.find(new int[] {ID},
                new int[] {id}, 1);
        int x = super.delete(es);
        auditDelete(es, security);
        return x;
    }
    
    /**
     * Private constructor; use getInstance().
     */
    private DetailFactLocationFactory()
    {
        super(TABLE_NAME, COLUMNS, ID, ENTITY_KEY_SPACE);
        init();
    }
    
    protected void setId(Object o, int id)
    {
        ((DetailFactLocation) o).setId(id);
    }
    
    protected void bindEntity(Object o, DBRequest dbr)
    throws SQLException
    {
        DetailFactLocation dfl = (DetailFactLocation)o;
        dbr.setInt(dfl.getId());
        dbr.setString(dfl.getDetailFactTableName());
        dbr.setString(dfl.getDataSourceJndiName());
    }
    
    protected void bindEntityField(Object o, int index, DBRequest dbr)
    throws SQLException
    {
        DetailFactLocation dfl = (DetailFactLocation)o;
        switch(index)
        {
            case ID : dbr.setInt(dfl.getId()); break;
            case DETAIL_FACT_TABLE_NAME : dbr.setString(dfl.getDetailFactTableName()); break;
            case DATA_SOURCE: dbr.setString(dfl.getDataSourceJndiName()); break;
            // An index outside 1 to 3 matches no column and raises IllegalStateException.
            default : throw new IllegalStateException("invalid entity index: "+index);
        }
    }
    
    
    protected Object getEntity(ResultSet rs)
    throws SQLException
    {
        DetailFactLocation dfl = new DetailFactLocation();        
        dfl.setId(rs.getInt(ID));
        dfl.setDetailFactTableName(rs.getString(DETAIL_FACT_TABLE_NAME));
        dfl.setDataSourceJndiName(rs.getString(DATA_SOURCE));

        return dfl;
    }
}
