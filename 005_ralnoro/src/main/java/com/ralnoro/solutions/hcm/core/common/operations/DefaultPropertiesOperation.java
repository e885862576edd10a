/*
 * Reads rows of the default-properties table and maps them to DefaultProperty objects, using the
 * table operations inherited from SqlTableOperation. Each lookup builds a column-to-value map of
 * string criteria and hands it to an inherited query helper. decode turns a result row into a
 * DefaultProperty, and getProperties turns a DefaultProperty back into column values. getKeyFields
 * names module type, data type and property name as the columns that together identify one
 * property.
 */
package com.ralnoro.solutions.hcm.core.common.operations;

import com.ralnoro.solutions.hcm.core.common.domain.DefaultProperty;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants.SASDefaultPropertyConstants;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.operations.SqlTableOperation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This is the operations module which is responsible for reading data from the database related to 
 * Default Properties and returning them in the Domain Objects
 * 
 */

public class DefaultPropertiesOperation extends SqlTableOperation<DefaultProperty> {
	
	public DefaultPropertiesOperation() {
		// The table name comes from the constants enum and is handed to the base class here;
		// getTableName later adds the schema prefix to it.
		super(SASDefaultPropertyConstants.DEFAULT_PROPERTIES_TABLE.toString());
	}
	
	public DefaultProperty getProperty(String moduleType, int dataType, String propertyName) throws HCMCoreException {
		Map<String, String> map = new HashMap<String, String>();
		
		map.put(SASDefaultPropertyConstants.MODULE_TYPE.toString(), moduleType);
		// Criteria values are strings, so the int data type is turned into text; for example, 3
		// becomes "3".
		map.put(SASDefaultPropertyConstants.DATA_TYPE.toString(), dataType + "");
		map.put(SASDefaultPropertyConstants.PROPERTY_NAME.toString(), propertyName);			
		// All three key columns from getKeyFields are set, so the criteria name exactly one
		// property for the module and data type.
		DefaultProperty defaultProperties = this.getPersistentObjectFor(map);  
		
		return defaultProperties;
	}
	
	/*
	 	This function returns all the properties for a module
	 */
	public List<DefaultProperty> getDefaultProperties(String moduleType, int dataType) throws HCMCoreException {
		Map<String, String> map = new HashMap<String, String>();
		
		map.put(SASDefaultPropertyConstants.MODULE_TYPE.toString(), moduleType);
		// Only module type and data type are set and property name is left open, so the query can
		// return several properties for the module.
		map.put(SASDefaultPropertyConstants.DATA_TYPE.toString(), Integer.toString(dataType));
			
		List<DefaultProperty> sasDefaultPropertyList = this.queryUsing(map);
		return sasDefaultPropertyList;
	}

	@Override
	protected List<String> getAttributes() {
		List<String> attributes = new ArrayList<String>();		
		return attributes;
	}
		
	@Override
	protected List<String> getKeyFields() {
		List<String> keyFields = new ArrayList<String>();
		keyFields.add(SASDefaultPropertyConstants.MODULE_TYPE.toString());
		keyFields.add(SASDefaultPropertyConstants.DATA_TYPE.toString());
		keyFields.add(SASDefaultPropertyConstants.PROPERTY_NAME.toString());
		return keyFields;
	}

	@Override
	protected DefaultProperty decode(ResultSet rs) throws HCMCoreException {
		DefaultProperty defaultProperties = new DefaultProperty();
		try {
			defaultProperties.setModuleType(rs.getString(SASDefaultPropertyConstants.MODULE_TYPE.toString()));
			// The data type is read as an int, matching the int setter and the text form built in
			// getProperties and the lookups.
			defaultProperties.setType(rs.getInt(SASDefaultPropertyConstants.DATA_TYPE.toString()));
			defaultProperties.setPropertyName(rs.getString(SASDefaultPropertyConstants.PROPERTY_NAME.toString()));
			defaultProperties.setDefaultValue(rs.getString(SASDefaultPropertyConstants.DEFAULT_VALUE.toString()));
			defaultProperties.setDescription(rs.getString(SASDefaultPropertyConstants.HCM_DEFAULT_PROPERTY_DESCRIPTION.toString()));
		} catch (SQLException ex) {
			// Any SQLException from a column read is wrapped in HCMCoreException, so callers
			// handle a single checked exception type.
			throw new HCMCoreException("", ex);
		}
		return defaultProperties;
	}

	@Override
	protected Map<String, String> getProperties(DefaultProperty defaultProperties) {
		Map<String, String> props = new HashMap<String, String>();
		props.put(SASDefaultPropertyConstants.MODULE_TYPE.toString(), defaultProperties.getModuleType());
		// String.valueOf turns the int type back into text to fit the string-valued map.
		props.put(SASDefaultPropertyConstants.DATA_TYPE.toString(), String.valueOf(defaultProperties.getType()));
		props.put(SASDefaultPropertyConstants.PROPERTY_NAME.toString(), defaultProperties.getPropertyName());
		props.put(SASDefaultPropertyConstants.DEFAULT_VALUE.toString(), defaultProperties.getDefaultValue());
		props.put(SASDefaultPropertyConstants.HCM_DEFAULT_PROPERTY_DESCRIPTION.toString(), defaultProperties.getDescription());
		return props;
	}

	@Override
	protected String getTableName() {
		// Prefixes the raw table name with the hcm schema, so the table is addressed as hcm.<raw
		// name>.
		return "hcm." + this.getRawTableName();
	}

}
