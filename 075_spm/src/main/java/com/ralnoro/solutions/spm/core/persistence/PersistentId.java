package com.ralnoro.solutions.spm.core.persistence;

import com.ralnoro.solutions.spm.core.i18n.SpmMessages;
import com.ralnoro.solutions.spm.core.util.ClassUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Operational key used to get, insert, update and delete from the database.
 *
 * uses a table of key field/value pairs to handling the general case of single/multiple field keys
 *
 */
abstract public class PersistentId {
	
	/**
	 * A later value for the same field name replaces the earlier one.
	 */
	public void addDbKey(String fieldName, String value) {
		_dbKeys.put(fieldName, value);
	}
	
	private Map _dbKeys = new HashMap();

    /**
     * Only keys with a single field can give one id; subclasses such as SimpleKey override this.
     */
    public String getId() {
    	throw new Error(
    			SpmMessages.getString("PersistentId.CANNOT_GET_ID_FOR.txt") + //$NON-NLS-1$
    			ClassUtil.getClassName(this) + SpmMessages.getString("PersistentId.USE_SIMPLE_KEY.txt")); //$NON-NLS-1$
    }
    
    protected String quoted(Object object) {
    	// Wraps the value in single quotes with spaces around it and escapes nothing; null becomes
    	// 'null'.
    	return " '" + object + "' ";
    }
    
    protected String getValueForKey(String fieldname) {
    	return (String)_dbKeys.get(fieldname);
    }
}
