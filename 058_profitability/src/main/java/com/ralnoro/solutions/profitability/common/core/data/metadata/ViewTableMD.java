/*
 * Holds a view or table name and its column list, and exposes the name to generic callers through
 * getProperty.
 */
package com.ralnoro.solutions.profitability.common.core.data.metadata;

import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.INamedProperties;

import java.util.ArrayList;
import java.util.Collection;

/**
 * @sharpen.ignore
 */
public class ViewTableMD implements INamedProperties {

    public static final String  Column_Name   = "name";
    
    public ViewTableMD(final String tableName) {
        super();
        this.tableName = tableName;
    }
    
    public String getProperty(Object obj,String prop)throws ProfitabilityManagementException
    {
        ViewTableMD viewTable = (ViewTableMD)obj;
        // prop is matched by reference against Column_Name, and the name is read from the passed
        // object, not from this one; any other key gives an empty string.
        if(prop == Column_Name) return viewTable.tableName;
        return "";
    }
    
    //
    // properties
    //
    public String getTableName() { return tableName; }
 
    public void setTableName(final String tableName) { this.tableName = tableName; }
    
    public Collection getTableColumns() { return this.tableColumns; }
    
    public void setTableColumns(final Collection tableColumns) { this.tableColumns = tableColumns; }
    
    private String tableName = "";
    
    /**
     * The list starts empty; setTableColumns replaces this reference with the caller's collection.
     */
    private Collection tableColumns = new ArrayList();
}
