/*
 * Holds the id, detail fact table name and data source JNDI name that locate one detail fact
 * table, and reports the id and type name for auditing through the Auditable methods.
 * DetailFactFactory reads the table name and data source to build and run its SQL, and passes
 * getTableKeySpace to getIdBlock to reserve DETAIL_FACT_ID values.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.Auditable;

/**
 * DetailFactLocation identifies the location
 * of atomic data in the warehouse.
 */
public final class DetailFactLocation extends Entity implements Auditable
{
    public static String OBJECT_TYPE_NAME = "odcs/detail_fact_location";
    
    private int id;
    
    /**
     * Logical name of table.
     */
    
    private String detailFactTableName;
    
    /**
     * Datasource where table actually resides
     */
    private String dataSourceJndiName;
    
    public DetailFactLocation()
    {
    }
    
    public DetailFactLocation(int id, String detailFactTableName,
            String dataSourceJndiName)
    {
        this.id = id;
        this.detailFactTableName = detailFactTableName;
        this.dataSourceJndiName = dataSourceJndiName;
    }
    
    public int getId()
    {
        return id;
    }
    
    public void setId(int id)
    {
        this.id = id;
    }
    
    public String getDetailFactTableName()
    {
        return detailFactTableName;
    }
    
    public void setDetailFactTableName(String name)
    {
        detailFactTableName = name;
    }
    
    public String getDataSourceJndiName()
    {
        return dataSourceJndiName;
    }
    
    public void setDataSourceJndiName(String name)
    {
        dataSourceJndiName = name;
    }
    
    /**
     * @return id block key for detail fact keygen ids.
     */
    public String getTableKeySpace()
    {
        // The key space is built from the id, so each location draws ids from its own block only
        // once its id is set; id 7 gives "odcs/detail_fact/7", while an unset id of 0 gives
        // "odcs/detail_fact/0".
        return "odcs/detail_fact/" + id;
    }

    /**
     * @see com.ralnoro.solutions.audit.Auditable#getObjectId()
     */
    public String getObjectId()
    {
        return String.valueOf(id);
    }
    /**
     * @see com.ralnoro.solutions.audit.Auditable#getObjectTypeName()
     */
    public String getObjectTypeName()
    {
        return OBJECT_TYPE_NAME;
    }
    
}
