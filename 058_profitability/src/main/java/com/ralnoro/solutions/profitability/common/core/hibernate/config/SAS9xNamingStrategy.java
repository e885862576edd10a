/*
 * Hibernate naming strategy that prefixes each physical table name with a per-thread library
 * reference, so one shared instance can map the same entities to different SAS libraries or
 * schemas on different threads. Callers store either a SASLibrary or a plain name for the current
 * thread before Hibernate asks for table names; class and property names are reduced to their
 * unqualified form, and the collection and foreign-key methods return null.
 */
package com.ralnoro.solutions.profitability.common.core.hibernate.config;

import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;

import java.io.Serializable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.cfg.NamingStrategy;
import org.hibernate.util.StringHelper;

public class SAS9xNamingStrategy implements NamingStrategy, Serializable {
    static final long serialVersionUID = 1L;
	
	protected SAS9xNamingStrategy() {
	}
	
	
	public String classToTableName(String className) {   	
    	String unqualifiedName = StringHelper.unqualify(className);
    	return unqualifiedName;
    }
    
    public String propertyToColumnName(String propertyName) {
    	String unqualifiedName = StringHelper.unqualify(propertyName);
    	return unqualifiedName;
    }
    
    public String tableName(String tableName) {
    	String SAS9xTableName  = "";
    	// The thread-local is static, so this sees whatever the current thread last set through
    	// either setter, whichever instance it used.
    	Object currentLibrary = library.get();
    	
    	//Check the type
    	if (currentLibrary instanceof SASLibrary) {
        	SASLibrary _sasLibrary = (SASLibrary)currentLibrary;
        	if (_sasLibrary != null) {        		
        		SAS9xTableName = _sasLibrary.getLibref() + "." + tableName;
        		log.debug("SAS9xNamingStrategy.tableName():: "+ SAS9xTableName);
        		return SAS9xTableName;        		
        	}        
        }else if(currentLibrary instanceof String) {
        	String _sasLibrary = (String)currentLibrary;
        	if (_sasLibrary != null) {        		
        		SAS9xTableName = _sasLibrary + "." + tableName;
        		log.debug("SAS9xNamingStrategy.tableName():: "+ SAS9xTableName);
        		return SAS9xTableName;        		
        	}
        }    	
    	        
    	// Reached when nothing was set on this thread or the value is of another type, giving an
    	// empty name.
    	return SAS9xTableName;    	
    }
    
    public String columnName(String columnName) {
        return columnName;
    }
        
    public String collectionTableName(String ownerEntityTable, String associatedEntityTable, String propertyName) {
        return null;
    }

    public String collectionTableName(String ownerEntity, String ownerEntityTable, String associatedEntity, String associatedEntityTable, String propertyName) {
        return null;
    }

    public String joinKeyColumnName(String joinedColumn, String joinedTable) {
        return null;
    }

    public String foreignKeyColumnName(String propertyName, String propertyEntityName,  String propertyTableName) {
        return null;
    }
    
    public String foreignKeyColumnName(String propertyName, String propertyEntityName,  String propertyTableName, String referencedColumnName) {
        return null;
    }
    
    public String logicalColumnName(String columnName, String propertyName) {
    	
    	String unqualifiedName = StringHelper.isNotEmpty(columnName) ? columnName : StringHelper.unqualify(propertyName);
    	return unqualifiedName;
    }
    
    public String logicalCollectionTableName(String tableName, String ownerEntityTable, String associatedEntityTable, String propertyName) {
    	// An explicit name also gets the library prefix; otherwise owner and associated table are
    	// joined by an underscore, as ORDERS_ITEMS, without a prefix.
    	if (tableName != null) return tableName(tableName);
    	else {
    		return new StringBuffer(ownerEntityTable)
    		.append("_")
    		.append( associatedEntityTable != null ? associatedEntityTable : StringHelper.unqualify(propertyName))
        	.toString();
    	}
    }
    
    public String logicalCollectionColumnName(String columnName, String propertyName, String referencedColumn) {
    	String unqualifiedName = StringHelper.isNotEmpty(columnName) ? columnName : propertyName + "_" + referencedColumn;
    	return unqualifiedName;
    }
    
    /**
     * Each call replaces only the current thread's value; other threads keep their own.
     */
    public synchronized void setSASLibrary(SASLibrary sasLibrary){
    	library.set(sasLibrary);       
    }
    
    public synchronized void setLibraryRefOrDBCatalogOrSchemaName(String dbCatalog){
    
    	library.set(dbCatalog);    	
    }
    
    public static SAS9xNamingStrategy getInstance(){
        
    	// Built lazily on first call; the constructor is protected, so code outside the package
    	// that does not subclass gets the instance here.
    	if (INSTANCE == null){
    		INSTANCE = new SAS9xNamingStrategy();
    	}
    	
        return INSTANCE;
    }
    
    private Log log = LogFactory.getLog(SAS9xNamingStrategy.class);
    private static final ThreadLocal library = new ThreadLocal();
    private static SAS9xNamingStrategy INSTANCE; 
}
