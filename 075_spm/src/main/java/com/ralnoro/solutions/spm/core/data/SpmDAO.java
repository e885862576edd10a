package com.ralnoro.solutions.spm.core.data;

import com.ralnoro.solutions.appcontext.ApplicationContext;
import com.ralnoro.solutions.cdc.DataNotFoundException;

import java.io.IOException;
import java.sql.Connection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Table access contract that hands out rows as SpmDTO objects.
 */
public interface SpmDAO
{
    public SpmDAO create(ApplicationContext c, String tableName);
    
    public String[] getAttributes() throws IOException;
    
    /**
     * Hands back a JDBC connection for the table. The caller decides when to close it.
     */
    public Connection getConnection() throws IOException;
    
    /**
     * Returns an array of SQL datatypes
     * The datatype is the java.sql.Types type
     */
    public int[] getSqlTypes() throws IOException ;
    
    /**
     * Returns an array of Java datatype names that match the SQL type in getSqlTypes. 
     */
    public String[] getJavaTypes() throws IOException;
    
    /**
     * Returns an SpmDTO object given the primary key of the object
     */
    public SpmDTO find(Object primaryKey) throws DataNotFoundException, IOException ;
    
    /**
     * List elements form one compound key, in key column order.
     */
    public SpmDTO find(List primaryKey) throws DataNotFoundException, IOException ;
    
    /*
     * Returns a single entity filtered by an attribute and a string field
     */
    public SpmDTO findEntityByValue(String attributeName, Object value) throws IOException;
    
    /*
     * Returns a group of entities filtered by an attribute and a string field
     */
    public DTOCollection findEntitiesByValue(String attributeName, String value) throws IOException;
    
    /*
     * Returns a single entity filtered by many fields
     */
    public SpmDTO findEntityByValues(Map values) throws IOException;
    
    /*
     * Returns a group of entities filtered by many fields
     */
    public DTOCollection findEntitiesByValues(Map values) throws IOException;
    
    public void setProperties(Properties props) ;
    
    public void save();
    
    public Iterator iterator() throws IOException ;
    
    /**
     * The data cache implementation here declares no size method of its own, so it relies on its
     * superclass to provide it.
     */
    public int size();
       
    public boolean load();
    
    public SpmDTO addDTO(Map dataObject) throws IOException ; 
    
    public SpmDTO addDTO(SpmDTO dto) throws IOException ; 
    
    public boolean removeDTO(Object primaryKey) throws DataNotFoundException, IOException ;
    
    public boolean removeDTO(SpmDTO dto) throws IOException ; 
    
    /**
     * Returns the number of rows matched by attribute and value.
     */
    public int removeDTOs(String attributeName, String value) throws IOException ;
    
    /**
     * Writes the DTO's current values back to its table.
     */
    public void setDTO(SpmDTO spmDTOObject) throws IOException;
}
