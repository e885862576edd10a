/*
 * Adapts a table in the cdc data cache to the SpmDAO interface. Column names and type names are
 * read once from the cache's column info into three parallel arrays. Lookups go through the
 * inherited find methods, and createDataObject wraps row maps into SpmCDCDTO objects that point
 * back to this DAO. Writes pass a DTO's underlying data map to the inherited create, store and
 * remove.
 */
package com.ralnoro.solutions.spm.core.data;

import com.ralnoro.solutions.appcontext.ApplicationContext;
import com.ralnoro.solutions.cdc.BaseDataFactory;
import com.ralnoro.solutions.cdc.BaseDataObject;
import com.ralnoro.solutions.cdc.CompoundPrimaryKey;
import com.ralnoro.solutions.cdc.DataCacheColumnInfo;
import com.ralnoro.solutions.cdc.DataNotFoundException;
import com.ralnoro.solutions.spm.core.i18n.RB;

import java.io.IOException;
import java.sql.Connection;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

class SpmCDCDAO extends BaseDataFactory implements SpmDAO {
    /**
     * Parallel arrays by column position, all null until extractColumnInfo first runs.
     */
    private String[] _names;
    private String[] _types;
    private int[] _sqlTypes;
    
    public SpmCDCDAO(String dataCacheName, String tableName) throws IOException {
        super(dataCacheName, tableName);
    }

    public SpmDAO create(ApplicationContext c, String tableName) {
        return this;
    }

	/**
	 * Fills all three arrays in one pass, so whichever lazy getter runs first also sets the other
	 * two. Example: columns ID "Integer" and NAME "String" give names [ID, NAME] and SQL types
	 * [INTEGER, VARCHAR].
	 */
	private void extractColumnInfo() throws IOException {
		DataCacheColumnInfo[] cols = this.getColumnInfo();
		_names = new String[cols.length];
		_types = new String[cols.length];
		_sqlTypes = new int[cols.length];
		for(int i=0; i<cols.length; i++) {
			_names[i] = cols[i].getName();
			_types[i] = cols[i].getType();
			// Type names are compared by value. Any name not listed here, such as Date or Time,
			// leaves the SQL type at 0.
			if("String".equals(_types[i])) {
				_sqlTypes[i] = java.sql.Types.VARCHAR;
			}
			else if("Integer".equals(_types[i])) {
				_sqlTypes[i] = java.sql.Types.INTEGER;
			}
			else if("Short".equals(_types[i])) {
				_sqlTypes[i] = java.sql.Types.SMALLINT;
			}
			else if("Float".equals(_types[i])) {
				_sqlTypes[i] = java.sql.Types.FLOAT;
			}
			else if("Double".equals(_types[i])) {
				_sqlTypes[i] = java.sql.Types.DOUBLE;
			}
		}
	}

    public String[] getAttributes() throws IOException {
    	if(_names == null) {
    		extractColumnInfo();
    	}
        // The cached array itself is returned, so changes made by a caller show up in later calls.
        return _names;
    }

    public int[] getSqlTypes() throws IOException {
    	if(_sqlTypes == null) {
    		extractColumnInfo();
    	}
    	return _sqlTypes;
    }

    public SpmDTO find(Object primaryKey) throws DataNotFoundException, IOException {
    	if(primaryKey == null) {
    		throw new DataNotFoundException(RB.formatString("Data.data.not.found.txt", this.getTableName(), primaryKey));
    	}
    	// The cast needs the cached row to implement SpmDTO, as the SpmCDCDTO built by
    	// createDataObject does.
    	return (SpmDTO)this._findByPrimaryKey(primaryKey);
    }

    public SpmDTO find(List primaryKey) throws DataNotFoundException, IOException {
    	// A null list fails with NullPointerException; the elements keep their list order in the
    	// compound key.
    	return this.find(new CompoundPrimaryKey(primaryKey.toArray()));
    }

    public SpmDTO findEntityByValue(String attributeName, Object value) throws IOException {
    	Collection nodes = this.findByName(attributeName, value);
    	Iterator i = nodes.iterator();
    	// With several matches this returns the first in the collection's iteration order; with
    	// none it returns null.
    	if(i.hasNext()) {
    		return (SpmDTO)i.next();
    	}
    	return null;
    }
    
    public DTOCollection findEntitiesByValue(String attributeName, String value) throws IOException {
    	Collection nodes = this.findByName(attributeName, value);
    	return new DTOCollection(nodes);
    }
    
    public SpmDTO findEntityByValues(Map values) throws IOException {
    	// Keys must be Strings or toArray throws ArrayStoreException; the two arrays pair up by
    	// index because standard maps iterate their key and value views in the same order.
    	String[] keysArray = (String[])values.keySet().toArray(new String[0]);
    	Object[] valuesArray = values.values().toArray();
    	Collection nodes = this.findByName(keysArray, valuesArray);
    	Iterator i = nodes.iterator();
    	if(i.hasNext()) {
    		return (SpmDTO)i.next();
    	}
    	return null;
    }
    
    public DTOCollection findEntitiesByValues(Map values) throws IOException {
    	String[] keysArray = (String[])values.keySet().toArray(new String[0]);
    	Object[] valuesArray = values.values().toArray();
    	Collection nodes = this.findByName(keysArray, valuesArray);
    	return new DTOCollection(nodes);
    }
    
    /**
     * Does nothing, as save does; load always returns true.
     */
    public void setProperties(Properties props) {
    }

    public void save() {
    }
    
    public Iterator iterator() throws IOException {
    	Collection coll = this.findAll();
    	return coll.iterator();
    }
    
    public boolean load() {
    	return true;
    }
    
    public SpmDTO addDTO(Map dataObject) throws IOException {
    	if(dataObject == null) return null;
    	try { 
    		this.create(dataObject);
    		// The key is derived from the same map and the row is read back, so the caller gets
    		// the cached DTO.
    		Object primaryKey = this._getPrimaryKey(dataObject);
    		SpmDTO dto = (SpmDTO)this._findByPrimaryKey(primaryKey);
    		return dto;
    	}
    	catch (IOException ioe) {
    		throw ioe;
    	}
    }
    
    public SpmDTO addDTO(SpmDTO spmDTOObject) throws IOException {
    	// Null yields null; a DTO that is not a BaseDataObject throws ClassCastException.
    	BaseDataObject o = (BaseDataObject)spmDTOObject;
    	if(o == null) 
    		return null;
    	else {
    		return this.addDTO(o._getData());
       	}
    }
    
    public boolean removeDTO(Object primaryKey) throws DataNotFoundException, IOException {
    	// A null key throws DataNotFoundException from find before anything is removed.
    	SpmDTO o = this.find(primaryKey);
    	return this.removeDTO(o);
    }
    
    public boolean removeDTO(SpmDTO spmDTOObject) throws IOException {
    	BaseDataObject o = (BaseDataObject)spmDTOObject;
    	if(o == null) 
    		return false;
    	else
    		this.remove(o._getData());
    	return true;
    }
    
    public int removeDTOs(String attributeName, String value) throws IOException {
    	// All matches are found first and then removed one by one; three matches give three
    	// removals and a return of 3.
    	DTOCollection col = this.findEntitiesByValue(attributeName, value);
    	Iterator i = col.iterator();
    	while(i.hasNext()) {
    		SpmDTO spmDTO = (SpmDTO)i.next();
    		this.removeDTO(spmDTO);
    	}
    	return col.size();
    }
    
    public void setDTO(SpmDTO spmDTOObject) throws IOException {
        this.store(spmDTOObject);
    }
    
    public void remove(String tableName) throws IOException {
        // The table name is not used; the inherited remove gets an empty TreeMap.
        this.remove(new TreeMap());    
    }

    public void store(SpmDTO spmDTOObject) throws IOException {
        BaseDataObject o = (BaseDataObject)spmDTOObject;
        this.store(o._getData());
    }
    
    protected BaseDataObject createDataObject(Map row) {
    	// The DTO keeps this DAO as its factory, so its getDAO returns this instance.
    	SpmCDCDTO dataObject = new SpmCDCDTO(row, this);
        return dataObject;
    }

    public String[] getJavaTypes() throws IOException {
    	if (_types == null) 
    		extractColumnInfo();
    	return _types;
    }

    public Connection getConnection() throws IOException  {
    	return this.getDataCache().getConnection(this.getTableName());
    }
}
