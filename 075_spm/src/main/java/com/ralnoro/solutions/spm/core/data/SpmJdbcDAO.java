/*
 * Implements every SpmDAO method with a fixed result and no data access. Object and array results
 * are null, boolean results are false, counts are 0, and the void methods return at once. Code
 * that uses this class instead of SpmCDCDAO gets no rows and no connection.
 */
package com.ralnoro.solutions.spm.core.data;

import com.ralnoro.solutions.appcontext.ApplicationContext;
import com.ralnoro.solutions.cdc.DataNotFoundException;

import java.io.IOException;
import java.sql.Connection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

class SpmJdbcDAO implements SpmDAO
{
	/**
	 * Returns null, unlike SpmCDCDAO, which returns itself, so chaining on the result throws
	 * NullPointerException.
	 */
	public SpmDAO create(ApplicationContext c, String tableName)
	{
		return null;
	}
    
    /**
     * getAttributes, getSqlTypes and getJavaTypes return null rather than empty arrays, so a loop
     * over their length fails.
     */
    public String[] getAttributes() throws IOException
    {
        return null;
    }
    
    public Connection getConnection() throws IOException
    {
        return null;
    }
    
    public int[] getSqlTypes() throws IOException
    {
    	return null ;
    }
  
    public String[] getJavaTypes() throws IOException
    {
    	return null ;
    }
  
    public SpmDTO find(Object primaryKey) throws DataNotFoundException, IOException
    { 
        return null ; 
    }
    
    public SpmDTO find(List primaryKey) throws DataNotFoundException, IOException
    { 
        return null ; 
    }
    
    /*
     * Returns a single entity filtered by an attribute and a string field
     */
    public SpmDTO findEntityByValue(String attributeName, Object value) throws IOException 
    {
    	return null;
    }
    
    /*
     * Returns a group of entities filtered by an attribute and a string field
     */
    public DTOCollection findEntitiesByValue(String attributeName, String value) throws IOException 
    {
    	return null;
    }
    
    /*
     * Returns a single entity filtered by many fields
     */
    public SpmDTO findEntityByValues(Map values) throws IOException 
    {
    	return null;
    }
    
    /*
     * Returns a group of entities filtered by many fields
     */
    public DTOCollection findEntitiesByValues(Map values) throws IOException  
    {
    	return null;
    }

    public void setProperties(Properties prop) 
    {
        return ;
    }
    
    public void save() 
    { 
        return ; 
    }
    
    /**
     * iterator returns null while size returns 0, so callers must check for null before iterating.
     */
    public Iterator iterator() throws IOException 
    { 
        return null; 
    }
    
    public int size() { return 0; }
    
    /**
     * load returns false, where SpmCDCDAO returns true.
     */
    public boolean load() 
    {
        return false; 
    }
    
    public SpmDTO addDTO(Map dataObject) throws IOException  
    { 
        return null; 
    }
    
    public SpmDTO addDTO(SpmDTO spmDTOObject) throws IOException  
    { 
        return null; 
    }
    
    public boolean removeDTO(Object primaryKey) throws DataNotFoundException, IOException 
    { 
        // Returns false for any key, null included, where SpmCDCDAO throws DataNotFoundException
        // for a null key.
        return false; 
    }
    
    public boolean removeDTO(SpmDTO spmDTOObject) throws IOException 
    { 
        return false; 
    }
    
    /**
     * Always 0, since nothing is searched or removed.
     */
    public int removeDTOs(String attributeName, String value) throws IOException 
    { 
        return 0; 
    }
    
    public void setDTO(SpmDTO spmDTOObject) throws IOException  
    {
        return;
    }

}
