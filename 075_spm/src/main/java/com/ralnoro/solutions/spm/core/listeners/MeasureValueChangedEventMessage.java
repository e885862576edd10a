/*
 * Serializable value object carrying the library and table names of a metric table whose measure
 * values changed; the converter builds it and the event delegate reads the table name from it.
 */
package com.ralnoro.solutions.spm.core.listeners;

import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.Serializable;

public class MeasureValueChangedEventMessage implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	private String m_LibName;
    private String m_TableName;

    /**
     * Leaves both names null; toString then reports them as unspecified.
     */
    public MeasureValueChangedEventMessage()
    {
    }
    
    public MeasureValueChangedEventMessage(String libName, String tableName)
	{
		// These checks run only when assertions are enabled, so callers must validate the names
		// themselves, as the converter does.
		assert Utility.stringIsValid(libName,false,false);
		assert Utility.stringIsValid(tableName,false,false);
		
    	m_LibName = libName;
    	m_TableName = tableName;
	}
	
	public String getLibName()
	{
		return m_LibName;
	}
	
	public String getTableName()
	{
		return m_TableName;
	}
	
	@Override
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		
		String str = getLibName();
		// A null or empty name prints as a placeholder. For example, a null lib and table "T" give
		// "LibName: Unspecified libName;TableName: T".
		if ((null==str)||("".equals(str))) str = "Unspecified libName";
		sb.append("LibName: ").append(str);
		
		str = getTableName();
		if ((null==str)||("".equals(str))) str = "Unspecified tableName";
		sb.append(";TableName: ").append(str);
		
		return sb.toString();
	}

}
