/*
 * Maps SASGeoMapping beans to and from rows of the geo mapping table by supplying the hooks that
 * SqlTableOperation calls: the table name, the key column, a bean-to-column map and a row-to-bean
 * decoder. The two public methods read rows and delete rows by passing criteria maps to the
 * inherited queryUsing and deleteUsing.
 */
package com.ralnoro.solutions.hcm.core.admin.operations;

import com.ralnoro.solutions.hcm.core.admin.beans.SASGeoMapping;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants.SASGeoMappingConstants;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.operations.SqlTableOperation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SASGeoMappingOperation extends SqlTableOperation<SASGeoMapping> {

	public SASGeoMappingOperation() {
		super(SASGeoMappingConstants.HCM_GEO_MAPPING_TABLE.toString());
	}

	public List<SASGeoMapping> getSASGeoMappingList() throws HCMCoreException {
		// This is a one-entry criteria map whose key and value are both "1", unlike deleteAll,
		// which passes an empty map.
		Map<String, String> where = new HashMap<String, String>();
		where.put("1", "1");
		return queryUsing(where);
	}

	public void deleteAll() throws HCMCoreException {
		deleteUsing(new HashMap<String, String>());
	}

	@Override
	protected List<String> getAttributes() {
		// There are no extra attribute columns; every column is handled through getProperties and
		// decode.
		return new ArrayList<String>();
	}

	@Override
	protected List<String> getKeyFields() {
		List<String> keyFields = new ArrayList<String>();
		// The level number is the single key column, so it alone identifies a mapping row.
		keyFields.add(SASGeoMappingConstants.HCM_GEO_MAPPING_LEVEL_NO.toString());
		return keyFields;
	}

	@Override
	protected Map<String, String> getProperties(SASGeoMapping po) {
		SASGeoMapping sasGeoMapping = po;
		Map<String, String> props = new HashMap<String, String>();

		// levelNo is an int and becomes its decimal text, so 3 becomes "3"; the string fields go
		// in as they are, nulls included.
		props.put(SASGeoMappingConstants.HCM_GEO_MAPPING_LEVEL_NO.toString(), sasGeoMapping.getLevelNo() + "");
		props.put(SASGeoMappingConstants.HCM_GEO_MAPPING_LEVEL_NAME.toString(), sasGeoMapping.getLevelName());
		props.put(SASGeoMappingConstants.HCM_GEO_MAPPING_MAP_NAME.toString(), sasGeoMapping.getMapName());
		props.put(SASGeoMappingConstants.HCM_GEO_MAPPING_MAP_LEVEL_NAME.toString(), sasGeoMapping.getMapLevelName());
		props.put(SASGeoMappingConstants.HCM_GEO_MAPPING_MAP_DEFAULT_VALUE.toString(),
		        sasGeoMapping.getMapDefaultValue());
		props.put(SASGeoMappingConstants.HCM_GEO_MAPPING_LINK_FIELD.toString(), sasGeoMapping.getLinkField());
		return props;
	}

	@Override
	protected SASGeoMapping decode(ResultSet rs) throws HCMCoreException {
		SASGeoMapping sasGeoMapping = new SASGeoMapping();
		try {
			// The column names match those written by getProperties, so a saved bean reads back
			// with the same values.
			sasGeoMapping.setLevelNo(rs.getInt(SASGeoMappingConstants.HCM_GEO_MAPPING_LEVEL_NO.toString()));
			sasGeoMapping.setLevelName(rs.getString(SASGeoMappingConstants.HCM_GEO_MAPPING_LEVEL_NAME.toString()));
			sasGeoMapping.setMapName(rs.getString(SASGeoMappingConstants.HCM_GEO_MAPPING_MAP_NAME.toString()));
			sasGeoMapping.setMapLevelName(rs.getString(SASGeoMappingConstants.HCM_GEO_MAPPING_MAP_LEVEL_NAME
			        .toString()));
			sasGeoMapping.setMapDefaultValue(rs.getString(SASGeoMappingConstants.HCM_GEO_MAPPING_MAP_DEFAULT_VALUE
			        .toString()));
			sasGeoMapping.setLinkField(rs.getString(SASGeoMappingConstants.HCM_GEO_MAPPING_LINK_FIELD.toString()));
			return sasGeoMapping;
		} catch (SQLException e) {
			// The SQLException is kept as the cause, so the failing column access still shows in
			// the stack trace.
			HCMCoreException hcmCoreEx = new HCMCoreException("SQLException @SASGeoMappingOperation.decode()", e);
			throw hcmCoreEx;
		}
	}

}
