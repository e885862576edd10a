/*
 * Declares the row object that the DAO layer hands out: typed getters and check methods for each
 * column, setters for each value type, XML export and import, a link back to its DAO, and a
 * permissions number.
 */
package com.ralnoro.solutions.spm.core.data;

import java.io.IOException;
import java.sql.Date;
import java.sql.Timestamp;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public interface SpmDTO
{
	public abstract boolean equals(Object other);

	public abstract Object getValue(String name);

	/**
	 * In SpmCDCDTO each get method returns a default such as "", 0, false, NaN or the epoch when
	 * the column is null, while the matching check method returns null.
	 */
	public abstract String getString(String name);

	public abstract String checkString(String name);

	public abstract Date getDate(String name);

	public abstract Timestamp getTimestamp(String name);
    
    public abstract Object getData( String name );

	public abstract int getInt(String name);

	public abstract Integer checkInt(String name);

	public abstract boolean getBoolean(String name);

	public abstract Boolean checkBoolean(String name);

	public abstract double getDouble(String name);

	public abstract Double checkDouble(String name);

	public abstract void addToElement(Element parent);

	public abstract Document toXml();

	public SpmDAO getDAO();

	public void setValues(Element root) throws IOException;
    
    public void setValue(String name, String value);
    
    public void setValue(String name, int value);

    public void setValue(String name, double value);
    
    public void setValue(String name, boolean value);
    
    public void setValue(String name, Date value);
    
    public void setValue( String name, Timestamp value ) ;
    
    public void setData( String name, Object value );

    public void setPermissions(int permissions);

    public int getPermissions();

}
