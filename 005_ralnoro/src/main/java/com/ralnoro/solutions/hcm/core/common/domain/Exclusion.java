/*
 * Holds the data for one excluded column: the module type it applies to, its table and column
 * names, and an int column type. It extends Container and has no logic beyond its getters and
 * setters. Every string is null and the type is 0 until it is set.
 */
package com.ralnoro.solutions.hcm.core.common.domain;

import com.ralnoro.solutions.hcm.core.persistence.domain.Container;

/**
 * Domain object describing an excluded column.
 */
public class Exclusion extends Container
{
    /**
     * Java serialization compares this value when it reads an instance back. Changing it makes
     * earlier serialized forms fail to load.
     */
    private static final long serialVersionUID = -5174259282172094550L;

    private String _moduleType;

    private String _tableName;

    private String _columnName;

    /**
     * Stored as a bare int. The code shown gives it no fixed set of values and does no range
     * check.
     */
    private int _type;

   /**
    * Get the excluded column name.
    * 
    * @return the name of the excluded column
    */
    public String getColumnName()
    {
        return _columnName;
    }

    /**
     * Set the excluded column name.
     * 
     * @param columnName
     *            the name of the excluded column
     */
    public void setColumnName(String columnName)
    {
        // Setters store values exactly as given, with no trimming, case change or null check.
        // Callers comparing table or column names must normalise them first.
        _columnName = columnName;
    }

    /**
     * Get the module type for which the given excluded column is applicable.
     * 
     * @return the module type
     */
    public String getModuleType()
    {
        return _moduleType;
    }

    /**
     * Set the module type for which the given excluded column is applicable.
     * 
     * @param moduleType
     *            the applicable module type
     */
    public void setModuleType(String moduleType)
    {
        _moduleType = moduleType;
    }

    /**
     * Get the name of the table where the given excluded column is present.
     * 
     * @return the name of the table where the given excluded column is present
     */
    public String getTableName()
    {
        return _tableName;
    }

    /**
     * Set the name of the table where the given excluded column is present.
     * 
     * @param tableName
     *            the name of the excluded column's table
     */
    public void setTableName(String tableName)
    {
        _tableName = tableName;
    }

    /**
     * Get the type of the column.
     * 
     * @return the type of the column
     */
    public int getType()
    {
        return _type;
    }

    /**
     * Set the type of the column.
     * 
     * @param type
     *            the type of the column
     */
    public void setType(int type)
    {
        this._type = type;
    }

}
