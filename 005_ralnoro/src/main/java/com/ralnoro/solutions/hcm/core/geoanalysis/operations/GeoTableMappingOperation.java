package com.ralnoro.solutions.hcm.core.geoanalysis.operations;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.geoanalysis.bean.GeoTableMapping;
import com.ralnoro.solutions.hcm.core.operations.SqlTableOperation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Performs database operations on the sas_geomapping table
 */
public class GeoTableMappingOperation extends SqlTableOperation<GeoTableMapping> {

	/**
	 * Constructor
	 */
	public GeoTableMappingOperation() {
		super("sas_geomapping"); // Construct a SqlTableOperation for the sas_geomapping table
	}

	/**
	 * Get the list of columns which comprise the primary key of the table
	 * @return List of String values representing the primary key.
	 */
	protected List<String> getKeyFields() {
		// The returned list is empty, so the superclass sees no primary key columns for this
		// table.
		List<String> keyFields = new ArrayList<String>();
		// No key fields are defined for this table
		return keyFields;
	}
	
	public List<GeoTableMapping> getDefaultMapAttributes() throws HCMCoreException{
		Map<String, String> where = new HashMap<String, String>(); 
		where.put("1", "1");
		return queryUsing(where);
	}

	/****
	 * Returns the attributes of sas_geomapping as required by 
	 * SqlTableOperation
	 * 
	 * @see com.ralnoro.solutions.hcm.core.geoanalysis.bean.GeoTableMapping
	 * @return List<String> the list of valid attributes of the sas_geomapping table
	 */
	protected List<String> getAttributes() throws HCMCoreException {
		// Always empty; any caller that builds column lists from this gets no attributes.
		List<String> list = new ArrayList<String>();
		return list;
	}

	/**
	 * Creates a Map of String, String valued elements representing a 
	 * single bean. This is used to update the table with existing values
	 * contained in a GeoTableMapping.
	 * 
	 * @param po The domain object.
	 * 
	 * @return The Map representation of 
	 * the bean, as required by SqlTableOperation
	 */
	@Override
	protected Map<String, String> getProperties(GeoTableMapping po) {

		// Convert values to Map of Strings
		GeoTableMapping geoTableMapping = po;
		Map<String, String> props = new HashMap<String, String>();
		if (geoTableMapping != null) {
			// Map keys are the database column names, and they must match the names read back in
			// decode.
			props.put("LEVEL_NO", geoTableMapping.getLevel_no());
			props.put("LEVEL_NM", geoTableMapping.getLevel_name());
			props.put("MAP_NM", geoTableMapping.getMap_name());
			props.put("MAPLVL_NM", geoTableMapping.getMap_link_field());
			props.put("MAP_DEFAULT_VALUE", geoTableMapping.getMap_default_value());
			// LINK_FIELD is filled from getRespose_link_field, which is the same pairing decode
			// uses when reading it back.
			props.put("LINK_FIELD", geoTableMapping.getRespose_link_field());	 
		}

		// A null bean gives an empty map rather than an exception.
		return props;
	}

	

	@Override
	protected GeoTableMapping decode(ResultSet rs) throws HCMCoreException {
		// Builds one bean from the current row only; the caller moves the cursor.
		GeoTableMapping geoTableMapping = new GeoTableMapping();
		try {
			geoTableMapping.setLevel_no(rs.getString("LEVEL_NO"));
			geoTableMapping.setLevel_name(rs.getString("LEVEL_NM"));
			geoTableMapping.setMap_name(rs.getString("MAP_NM"));
			geoTableMapping.setMap_link_field(rs.getString("MAPLVL_NM"));
			geoTableMapping.setMap_default_value(rs.getString("MAP_DEFAULT_VALUE"));
			geoTableMapping.setRespose_link_field(rs.getString("LINK_FIELD"));

			return geoTableMapping;
		} catch (SQLException ex) {
			// Any SQLException, such as a missing column, is wrapped with an empty message.
			throw new HCMCoreException("",ex);
		}
	}
}
