/*
 * Reads and deletes rows of a hierarchy mapping table that ties a hierarchy code and a source type
 * to an info table, its link field and a default-association flag. Each public method builds
 * string maps keyed by column-name constants and hands them to the inherited queryUsing,
 * getPersistentObjectFor or deleteUsing. The grouped variants also pass a group map and an empty
 * order map. getProperties and decode translate between HierarchyMapping objects and the same five
 * columns, and getKeyFields names the three columns that identify one row.
 */
package com.ralnoro.solutions.hcm.core.orgchart.operations;

import com.ralnoro.solutions.hcm.core.data.PersistenceConstants;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.operations.SqlTableOperation;
import com.ralnoro.solutions.hcm.core.orgchart.domain.HierarchyMapping;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * Handles Org Structure hierarchy mappings between orgs codes, infotables, fields
 */
public class HierarchyMappingOperation extends SqlTableOperation<HierarchyMapping> {

	/**
	 * Use base constructor
	 */
	public HierarchyMappingOperation() {
		// The table name passed here is the unqualified one; getTableName adds the "hcm." prefix.
		super(PersistenceConstants.SASHierarchyMappingConstants.HIERARCHY_MAPPING_TABLE.toString());
		
	}
	/**
	 * Find specific assocation between org code, entity type, infotable
	 * @param hierarchyCode
	 * @param srcType
	 * @param infoTableName
	 * @return
	 * @throws HCMCoreException
	 */
	public HierarchyMapping getHierarchyMapping(String hierarchyCode,int srcType, String infoTableName) throws HCMCoreException{
		// Filters on all three key columns listed in getKeyFields, so at most one row is expected;
		// srcType is sent as text, e.g. 4 becomes "4".
		Map<String,String> map = new HashMap<String,String>();
		map.put(PersistenceConstants.SASHierarchyMappingConstants.HIERARCHY_CODE.toString(), hierarchyCode);
		map.put(PersistenceConstants.SASHierarchyMappingConstants.SRC_TYPE.toString(), Integer.toString(srcType));
		map.put(PersistenceConstants.SASHierarchyMappingConstants.INFO_TABLE_NAME.toString(), infoTableName);
		HierarchyMapping hierarchyMapping = getPersistentObjectFor(map);
		return hierarchyMapping;
		
	}
	/**
	 * Get info about mappings
	 * @param hierarchyCode
	 * @param srcType
	 * @param isDefaultAssocTable
	 * @return
	 * @throws HCMCoreException
	 */
	public List<HierarchyMapping> getHierarchyInfo(String hierarchyCode,int srcType, String isDefaultAssocTable)  throws HCMCoreException {
		// Uses the same code and type filter as getHierarchyMapping, but the third condition is
		// the default-association flag instead of the info table, so several rows can come back.
		Map<String,String> map = new HashMap<String,String>();
		map.put(PersistenceConstants.SASHierarchyMappingConstants.HIERARCHY_CODE.toString(), hierarchyCode);
		map.put(PersistenceConstants.SASHierarchyMappingConstants.SRC_TYPE.toString(), Integer.toString(srcType));
		map.put(PersistenceConstants.SASHierarchyMappingConstants.IS_DEFAULT_ASSOCTABLE.toString(), isDefaultAssocTable);
		return queryUsing(map);
		
	}
	
	/**
	 * Get unique infotables for a org code
	 * @param hierarchyCode
	 * @return
	 * 			
	 */
	public List<HierarchyMapping> getUniqueInfoTableNames(String hierarchyCode) throws HCMCoreException{
		Map<String,String> where = new HashMap<String,String>();
		Map<String,String> grps	= new HashMap<String,String>();	
		Map<String,String> ordrs	= new HashMap<String,String>();		
		where.put(PersistenceConstants.SASHierarchyMappingConstants.HIERARCHY_CODE.toString(),hierarchyCode);
		// The group map carries only the info table column, the order map stays empty, and the
		// where map limits rows to one hierarchy code.
		grps.put(PersistenceConstants.SASHierarchyMappingConstants.INFO_TABLE_NAME.toString(),"");
        return queryUsing(where,grps,ordrs);		
	}
	/**
	 * Get all unique infotables
	 * @return
	 * 	
	 */
	public List<HierarchyMapping> getUniqueInfoTableNames() throws HCMCoreException{
		Map<String,String> where = new HashMap<String,String>();
		Map<String,String> grps	= new HashMap<String,String>();	
		Map<String,String> ordrs	= new HashMap<String,String>();		
		// Identical to the one-argument overload except that the where map is empty, so no
		// hierarchy code restricts the grouped rows.
		grps.put(PersistenceConstants.SASHierarchyMappingConstants.INFO_TABLE_NAME.toString(),"");
        return queryUsing(where,grps,ordrs);		
	}		
	
	
	/**
	 * Get unique hierarchy codes for a particular infotable
	 * @param infoTable
	 * @return
	 * 		
	 */
	public List<HierarchyMapping> getUniqueHierarchyCodesForInfoTable(String infoTable) throws HCMCoreException{
		Map<String,String> where = new HashMap<String,String>();
		where.put(PersistenceConstants.SASHierarchyMappingConstants.INFO_TABLE_NAME.toString(),infoTable);
		// Uses the single-map queryUsing with no group or order maps, filtering only by info table
		// name.
		return queryUsing(where);
	}
	
	/**
	 * Get unique hierarchy columns
	 * @return
	 * 
	 */
	public List<HierarchyMapping> getUniqueHierarchyColumns() throws HCMCoreException{
		Map<String,String> where = new HashMap<String,String>();
        Map<String,String> ordrs	= new HashMap<String,String>();	
		Map<String,String> grps	= new HashMap<String,String>();
        // Groups on the hierarchy code column across the whole table, with empty where and order
        // maps.
        grps.put(PersistenceConstants.SASHierarchyMappingConstants.HIERARCHY_CODE.toString(),"");
        return queryUsing(where,grps,ordrs);
	}	
	
	@Override
	protected List<String> getAttributes(){
		// No columns are listed here beyond the key fields.
		return new ArrayList<String>();
	}
	
	@Override
	protected List<String> getKeyFields(){
		// These three columns match the filter used by getHierarchyMapping; adding or removing one
		// changes how a single row is identified.
		List<String> keyFields = new ArrayList<String>();
		keyFields.add(PersistenceConstants.SASHierarchyMappingConstants.HIERARCHY_CODE.toString());
		keyFields.add(PersistenceConstants.SASHierarchyMappingConstants.INFO_TABLE_NAME.toString());
		keyFields.add(PersistenceConstants.SASHierarchyMappingConstants.SRC_TYPE.toString());
		return keyFields;
	}
	
	@Override
	protected Map<String, String> getProperties(HierarchyMapping po) {
		HierarchyMapping hierMapping = po;
		Map<String,String> props = new HashMap<String,String>();

 		// Writes the same five columns that decode reads back, so a new column must be added in
 		// both places. srcType is an int and always gets a value, while the String getters may put
 		// null into the map.
 		props.put(PersistenceConstants.SASHierarchyMappingConstants.SRC_TYPE.toString(), String.valueOf(hierMapping.getSrcType()));
		props.put(PersistenceConstants.SASHierarchyMappingConstants.INFO_TABLE_NAME.toString(), hierMapping.getInfoTableName());
		props.put(PersistenceConstants.SASHierarchyMappingConstants.INFO_TABLE_LINK_FIELD.toString(), hierMapping.getInfoTableLinkField());
		props.put(PersistenceConstants.SASHierarchyMappingConstants.IS_DEFAULT_ASSOCTABLE.toString(), hierMapping.getIsDefaultAssocTable());
		props.put(PersistenceConstants.SASHierarchyMappingConstants.HIERARCHY_CODE.toString(), hierMapping.getHierarchyCode());
		return props;
		
	}	
	
	@Override
	protected HierarchyMapping decode(ResultSet rs) throws HCMCoreException {
		try{
		HierarchyMapping  hierMapping = new HierarchyMapping();
		// getInt yields 0 for a SQL NULL, so a missing source type reads as 0.
		hierMapping.setSrcType(rs.getInt(PersistenceConstants.SASHierarchyMappingConstants.SRC_TYPE.toString()));		
		hierMapping.setInfoTableName(rs.getString(PersistenceConstants.SASHierarchyMappingConstants.INFO_TABLE_NAME.toString()));		
		hierMapping.setInfoTableLinkField(rs.getString(PersistenceConstants.SASHierarchyMappingConstants.INFO_TABLE_LINK_FIELD.toString()));
		hierMapping.setIsDefaultAssocTable(rs.getString(PersistenceConstants.SASHierarchyMappingConstants.IS_DEFAULT_ASSOCTABLE.toString()));
		hierMapping.setHierarchyCode(rs.getString(PersistenceConstants.SASHierarchyMappingConstants.HIERARCHY_CODE.toString()));
		return hierMapping;
		} catch (SQLException e) {
		// Any column read failure surfaces as an HCMCoreException wrapping the SQLException,
		// matching the checked exception of the other methods.
		HCMCoreException hcmCoreEx = new HCMCoreException("SQLException @HierarchyMappingOperation.decode()",e);
		throw hcmCoreEx;
		}
	}
	
	/**
	 * Delete based on hierarchy code & info table mapping
	 * @param po
	 * @throws HCMCoreException 
	 */
	public void deleteHierarchyMapping(HierarchyMapping po) throws HCMCoreException{
		HierarchyMapping  hierMapping = po;
		Map<String,String> map 	= new HashMap<String,String>();
		// Source type is not part of this filter, so rows of every source type for this code and
		// info table are removed together.
		map.put(PersistenceConstants.SASHierarchyMappingConstants.HIERARCHY_CODE.toString(), hierMapping.getHierarchyCode());
		map.put(PersistenceConstants.SASHierarchyMappingConstants.INFO_TABLE_NAME.toString(), hierMapping.getInfoTableName());
		deleteUsing(map);
	}	
	
	/**
	 * Delete based on hierarchy code
	 * @param po
	 * @throws HCMCoreException 
	 */
	public void deleteHierarchy(HierarchyMapping po) throws HCMCoreException{
		HierarchyMapping  hierMapping = po;
		Map<String,String> map 	= new HashMap<String,String>();
		// Only the hierarchy code is matched, so every mapping row for that code is removed,
		// whatever its info table or source type.
		map.put(PersistenceConstants.SASHierarchyMappingConstants.HIERARCHY_CODE.toString(), hierMapping.getHierarchyCode());
		deleteUsing(map);
	}		
	
	/**
	 * Get default association for org code
	 * @param hierarchyMapping
	 * 				Org Code
	 * @return
	 * @throws HCMCoreException
	 */
	public List<HierarchyMapping> getDefaultAssociatonForHierarchy(String hierarchyMapping) throws HCMCoreException{
		// Unlike getHierarchyInfo, the flag value is fixed to the literal "yes" and source type is
		// not filtered, so defaults of every source type for the code are returned.
		Map<String,String> where = new HashMap<String,String>();
		Map<String,String> grps	= new HashMap<String,String>();
		Map<String,String> ordrs	= new HashMap<String,String>();				
		where.put(PersistenceConstants.SASHierarchyMappingConstants.HIERARCHY_CODE.toString(), hierarchyMapping );
		where.put(PersistenceConstants.SASHierarchyMappingConstants.IS_DEFAULT_ASSOCTABLE.toString(), "yes");
		return queryUsing(where,grps,ordrs);
		
	}	
	/**
     * Gets the associated database table name.
     */
    @Override
    protected String getTableName() {
        // Qualifies the raw name with "hcm.", e.g. a raw name T becomes "hcm.T".
        return "hcm." + this.getRawTableName();
    }

}
