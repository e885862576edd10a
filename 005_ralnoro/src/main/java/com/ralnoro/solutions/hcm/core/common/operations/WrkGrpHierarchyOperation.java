/*
 * Loads, lists and deletes hierarchy definitions, keyed by hierarchy code, through the generic
 * operations of SqlTableOperation. Each method builds a column-to-value map and passes it to
 * getPersistentObjectFor, queryUsing or deleteUsing. getProperties and decode convert between
 * HierarchyDTO and a row: numeric flags are turned into text on write and read back with getInt.
 * getTableName places the table under the hcm schema.
 */
package com.ralnoro.solutions.hcm.core.common.operations;

import com.ralnoro.solutions.hcm.core.common.domain.HierarchyDTO;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants.SASHierarchyConstants;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.operations.SqlTableOperation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WrkGrpHierarchyOperation extends SqlTableOperation<HierarchyDTO> {

	public WrkGrpHierarchyOperation() {
		super(SASHierarchyConstants.HCM_HIERARCHY_TABLE.toString());
	}

	/**
	 * getProperties writes the flag as text, so a hierarchy saved with isDefault 1 is stored as
	 * "1", which is the string Integer.toString(1) gives here and the value that matches.
	 */
	public HierarchyDTO getDefaultHierarchy() throws HCMCoreException {
		Map<String, String> map = new HashMap<String, String>();
		map.put(SASHierarchyConstants.HCM_HIERARCHY_ISDEFAULT.toString(),
				Integer.toString(1));
		return getPersistentObjectFor(map);
	}
	
	/**
	 * Same lookup as getDefaultHierarchy, but on the security-default column, which getProperties
	 * writes separately from the plain default flag.
	 */
	public HierarchyDTO getDefaultSecurityHierarchy() throws HCMCoreException {
		Map<String, String> map = new HashMap<String, String>();
		map.put(SASHierarchyConstants.HCM_SECURITY_DEFAULT.toString(),
				Integer.toString(1));
		return getPersistentObjectFor(map);
	}
	

	/**
	 * The hierarchy code is the only key field, so this filter names a single hierarchy.
	 */
	public HierarchyDTO getWrkGrpHierarchy(String hierarchyCode)throws HCMCoreException {
		Map<String, String> map = new HashMap<String, String>();
		map.put(PersistenceConstants.SASHierarchyConstants.HCM_HIERARCHY_CODE.toString(),hierarchyCode);
	    HierarchyDTO hcmWrkGrpHier = getPersistentObjectFor(map);
		return hcmWrkGrpHier;
	}
	

	public List<HierarchyDTO> getHierarchiesList() throws HCMCoreException {
		Map<String, String> where = new HashMap<String, String>();
		// always-true condition, so every hierarchy is returned
		where.put("1", "1");
		
		return queryUsing(where);
	}
	
		/**
		 * Hands back whatever list deleteUsing returns for the code filter. The settings deletes
		 * in UserModuleSettingOperations return nothing.
		 */
		public List<HierarchyDTO> deleteHierarchy(String hierarchyCode)
		throws HCMCoreException 
		{
		Map<String, String>	props = new HashMap<String, String>();
		props.put(PersistenceConstants.SASHierarchyConstants.HCM_HIERARCHY_CODE.toString(), hierarchyCode);
		return deleteUsing(props);
		}
	
	
	
	
	@Override
	protected List<String> getAttributes() {
		return new ArrayList<String>();
	}


	@Override
	protected List<String> getKeyFields() {
		List<String> keyFields = new ArrayList<String>();
		// Only the code is a key field, so two hierarchies can share a name, description or flags
		// but never a code.
		keyFields.add(SASHierarchyConstants.HCM_HIERARCHY_CODE.toString());
		return keyFields;
	}


	@Override
	protected Map<String, String> getProperties(HierarchyDTO po) {
		HierarchyDTO hcmWrkGrpHier = po;
		Map<String, String> props = new HashMap<String, String>();
		// Concatenating with "" turns the numeric fields into text, so a security-default of 0 is
		// written as "0". The string fields go in unchanged.
		props.put(SASHierarchyConstants.HCM_HIERARCHY_EXTERNAL_RK.toString(), hcmWrkGrpHier.getHierExternalRK() + "" );
        props.put(SASHierarchyConstants.HCM_HIERARCHY_ISDEFAULT.toString(), hcmWrkGrpHier.getIsDefault() + "" );
        props.put(SASHierarchyConstants.HCM_HIERARCHY_CODE.toString(), hcmWrkGrpHier.getHierarchyCode());
        props.put(SASHierarchyConstants.HCM_HIERARCHY_NAME.toString(), hcmWrkGrpHier.getHierarchyName());
        props.put(SASHierarchyConstants.HCM_HIERARCHY_DESC.toString(), hcmWrkGrpHier.getHierarchyDesc());
        props.put(SASHierarchyConstants.HCM_SECURITY_LINK_FIELD.toString(), hcmWrkGrpHier.getSecurityLinkField());
        props.put(SASHierarchyConstants.HCM_SECURITY_DEFAULT.toString(), hcmWrkGrpHier.getSecurityDefault() + "");
        props.put(SASHierarchyConstants.HCM_IMG_EMP_NODE.toString(), hcmWrkGrpHier.getImgEmpNode());
        props.put(SASHierarchyConstants.HCM_IMG_DEPT_NODE.toString(), hcmWrkGrpHier.getImgDeptNode());
        props.put(SASHierarchyConstants.HCM_SECURITY_HIERARCHY.toString(), hcmWrkGrpHier.getSecurityHierarchy()+"");
        props.put(SASHierarchyConstants.HCM_DIMENSION_CD.toString(), hcmWrkGrpHier.getDimensionCd());
        
        return props;
    
	}


	@Override
	protected HierarchyDTO decode(ResultSet rs)
			throws HCMCoreException {
		// getInt returns 0 for a SQL NULL, so an unset flag or external key reads back as 0, the
		// same as an explicit zero.
		HierarchyDTO hcmWrkGrpHier = new HierarchyDTO();
		try {
			hcmWrkGrpHier.setHierExternalRK(rs.getInt(SASHierarchyConstants.HCM_HIERARCHY_EXTERNAL_RK.toString()));
			hcmWrkGrpHier.setIsDefault(rs.getInt(SASHierarchyConstants.HCM_HIERARCHY_ISDEFAULT.toString()));
			hcmWrkGrpHier.setHierarchyCode(rs.getString(SASHierarchyConstants.HCM_HIERARCHY_CODE.toString()));
			hcmWrkGrpHier.setHierarchyName(rs.getString(SASHierarchyConstants.HCM_HIERARCHY_NAME.toString()));
			hcmWrkGrpHier.setHierarchyDesc(rs.getString(SASHierarchyConstants.HCM_HIERARCHY_DESC.toString()));
			hcmWrkGrpHier.setSecurityLinkField(rs.getString(SASHierarchyConstants.HCM_SECURITY_LINK_FIELD.toString()));
			hcmWrkGrpHier.setSecurityDefault(rs.getInt(SASHierarchyConstants.HCM_SECURITY_DEFAULT.toString()));
			hcmWrkGrpHier.setImgEmpNode(rs.getString(SASHierarchyConstants.HCM_IMG_EMP_NODE.toString()));
			hcmWrkGrpHier.setImgDeptNode(rs.getString(SASHierarchyConstants.HCM_IMG_DEPT_NODE.toString()));
			hcmWrkGrpHier.setSecurityHierarchy(rs.getInt(SASHierarchyConstants.HCM_SECURITY_HIERARCHY.toString()));
			hcmWrkGrpHier.setDimensionCd(rs.getString(SASHierarchyConstants.HCM_DIMENSION_CD.toString()));
			
		
			return hcmWrkGrpHier;
			
		} catch (SQLException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException("SQLException @ProfileTableOperation.decode()",e);
			throw hcmCoreEx;
		}
	}


	@Override
	protected String getTableName() {
		// Prefixes the schema to the raw name, so a raw table name T is returned as "hcm.T".
		return "hcm." + getRawTableName();
	}
}
