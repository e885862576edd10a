/*
 * Builds and looks up hierarchy data for org charts. Hierarchy and mapping lookups read the shared
 * CacheManager first. The default lookups fall back to WrkGrpHierarchyOperation when the cache
 * yields nothing. getOrgModel turns the member tree that BuildFastRelationshipTree holds for a
 * hierarchy code into TreeTableNode objects by recursing through children and dropping nodes
 * listed in filterNodes. It then appends an unassigned node under the hierarchy root and wraps
 * everything in a blank top node for OrgModel. All members are static, and the only mutable shared
 * state is the public filterNodes array, which every tree build reads.
 */
package com.ralnoro.solutions.hcm.core.services;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.solutions.hcm.core.caching.common.CacheManager;
import com.ralnoro.solutions.hcm.core.common.domain.HierarchyDTO;
import com.ralnoro.solutions.hcm.core.common.domain.MemberInterface;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.common.operations.WrkGrpHierarchyOperation;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants;
import com.ralnoro.solutions.hcm.core.data.TreeTableNode;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.i18n.RB;
import com.ralnoro.solutions.hcm.core.orgchart.domain.HierarchyMapping;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgModel;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgProperty;
import com.ralnoro.solutions.hcm.core.orgchart.operations.HierarchyMappingOperation;
import com.ralnoro.solutions.hcm.core.util.BuildFastRelationshipTree;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 
 * This class executes operations related to accessing the reference data tables
 *
 */
public class HierarchyService {

	/**
	 * Cache key of the default hierarchy in the HCM_HIERARCHIES cache.
	 */
	private static final String DEFAULT_HIERARCHY = "DefaultHierarchy";

	private static final String HIERARCHY_SOURCE = "HierarchySource";

	/**
	 * Suffix used in mapping cache keys of the form code + " - " + suffix.
	 */
	private static final String DEFAULT_HIERMAPPING = "Default";
	
	/**
	 * Cache key of the default security hierarchy in the HCM_HIERARCHIES cache.
	 */
	private static final String DEFAULT_SEC_HIERARCHY = "SecurityDefault";


	/**
	 * Member codes whose nodes, together with their whole subtrees, are left out of built trees;
	 * each entry is converted with getNodeIdByDeptId before comparing, and setting the array to
	 * null turns filtering off.
	 */
	public static String[] filterNodes = { "EXT" };

	private static final LoggerInterface logger = HcmCoreUtil.getLogger(HCMHierarchyService.class);

	
	
	
	/**
	 * Get the default security heirarchy - there will only be one default security hierarchy.
	 * @return HierarchyDTO object
	 * @throws HCMCoreException
	 * @throws HCMConfigurationException
	 */
	public static HierarchyDTO getDefaultSecurityHierarchy() throws HCMCoreException, HCMConfigurationException {
		HierarchyDTO hierDTO = null;
		CacheManager cacheManager = CacheManager.getCacheManager();
		hierDTO = (HierarchyDTO)cacheManager.getCacheObject(DEFAULT_SEC_HIERARCHY, true, "HCM_HIERARCHIES");
		// On a cache miss the security default is read through WrkGrpHierarchyOperation.
		if (hierDTO == null) {
		    WrkGrpHierarchyOperation hierOpr = new WrkGrpHierarchyOperation();
		    hierDTO = hierOpr.getDefaultSecurityHierarchy();
		}
		// With no security default at all, the general default stands in; getDefaultHierarchy
		// throws rather than returning null when that is also absent.
		if (hierDTO == null) {
			//Try to get the default hierarchy to use in its place instead.
			hierDTO = getDefaultHierarchy();
		}
		if (hierDTO == null) {
			throw new HCMConfigurationException(RB.formatString("OrgChart.wrkgrp.Default.fmt.txt", PersistenceConstants.SASHierarchyConstants.HCM_HIERARCHY_TABLE.toString()));
		}
		return hierDTO;
	}
	
	
	/**
	 * Get the default hierarchy - there will only be one default hierarchy.
	 * @return HierarchyDTO object
	 * @throws HCMCoreException
	 * @throws HCMConfigurationException
	 */
	public static HierarchyDTO getDefaultHierarchy() throws HCMCoreException, HCMConfigurationException {
		HierarchyDTO hierDTO = null;
		CacheManager cacheManager = CacheManager.getCacheManager();
		hierDTO = (HierarchyDTO)cacheManager.getCacheObject(DEFAULT_HIERARCHY, true, "HCM_HIERARCHIES");
		if (hierDTO == null) {
		    WrkGrpHierarchyOperation hierOpr = new WrkGrpHierarchyOperation();
		    hierDTO = hierOpr.getDefaultHierarchy();
		}
		// Reached when neither the cache nor the operation yields a default;
		// getDefaultSecurityHierarchy relies on this throwing instead of returning null.
		if (hierDTO == null) {
			throw new HCMConfigurationException(RB.formatString("OrgChart.wrkgrp.Default.fmt.txt", PersistenceConstants.SASHierarchyConstants.HCM_HIERARCHY_TABLE.toString()));
		}
		return hierDTO;
	}
	
	
	/**
	 * Returns all the hierarchies that exist in the data dictionary.
	 * 
	 * @return hcmHierarchies
	 * 
	 * @throws HCMCoreException
	 */
	public static Map<String, HierarchyDTO> getHierarchies() throws HCMCoreException {

		Map<String, HierarchyDTO> hcmHierarchies = null;
		// The data dictionary map is keyed by hierarchy code, the same key setRequiredHierarchies
		// looks up.
		hcmHierarchies = DataDictionaryService.getHierarchyMap();

		// keep only the hierarchies that have a hierarchy mapping
		return setRequiredHierarchies(hcmHierarchies);
	}

	/**
	 * Intersects the dictionary hierarchies with the codes in the unique hierarchy mappings. A
	 * code with a mapping but no dictionary entry is skipped, a dictionary entry with no mapping
	 * is dropped, and repeated codes just rewrite the same key. The result is a new HashMap, so
	 * the input map is only read and its iteration order is not kept.
	 */
	private static Map<String, HierarchyDTO> setRequiredHierarchies(Map<String, HierarchyDTO> hcmHierarchies) throws HCMCoreException {

		Map<String, HierarchyDTO> hierarchyMap = new HashMap<String, HierarchyDTO>();
		// check for hierarchies available for other modules
		HierarchyMappingOperation hierarchyMappingOperation = new HierarchyMappingOperation();
		List<HierarchyMapping> hierarchyMappings = hierarchyMappingOperation.getUniqueHierarchyColumns();
		HierarchyMapping hierarchy = null;
		String hierarchyCode = null;
		HierarchyDTO hierarchyDTO = null;
		Iterator<HierarchyMapping> hierIt = hierarchyMappings.iterator();
		while (hierIt.hasNext()) {
			hierarchy = hierIt.next();
			hierarchyCode = hierarchy.getHierarchyCode();
			hierarchyDTO = hcmHierarchies.get(hierarchyCode);
			if(hierarchyDTO != null){
				hierarchyMap.put(hierarchyCode, hierarchyDTO);
			}
		}
		return hierarchyMap;
	}
    
    /**
     * Obtain hierarchy mapping from Cache.
     * @param hierarchyCode
     * @return
     */
    public static HierarchyMapping getDefaultAssocTable(String hierarchyCode) {
		CacheManager cacheManager = CacheManager.getCacheManager();
		// The key joins code and suffix with a spaced dash, so code DEPT looks up "DEPT -
		// Default"; the cached value is cast and returned without any check.
		HierarchyMapping hierMap = (HierarchyMapping) cacheManager.getCacheObject(hierarchyCode+" - "+DEFAULT_HIERMAPPING, true, "HCM_HIERARCHY_MAPPING");
		return hierMap;
	}
	
    /**
     * Uses the same key pattern as getDefaultAssocTable, with an explicit data source in place of
     * the default suffix; DEPT and SRC give "DEPT - SRC".
     */
    public static HierarchyMapping getHierMappingDTO(String hierarchyCode, String dataSource) {
		CacheManager cacheManager = CacheManager.getCacheManager();
		HierarchyMapping hierMap = (HierarchyMapping) cacheManager.getCacheObject(hierarchyCode + " - " + dataSource, true, "HCM_HIERARCHY_MAPPING");
		return hierMap;
	}
	
	public static HierarchyDTO getHierarchyDTO(String hierarchyCode) throws HCMConfigurationException {
		HierarchyDTO hierDTO = null;
		CacheManager cacheManager = CacheManager.getCacheManager();
		hierDTO = (HierarchyDTO)cacheManager.getCacheObject(hierarchyCode, true, "HCM_HIERARCHIES");
		// Unlike the default lookups, there is no fallback to the operation here; a cache miss
		// becomes a configuration error naming the code.
		if (hierDTO == null) {
			throw new HCMConfigurationException(RB.formatString("OrgChart.wrkgrp.hierarchyCodeNotFound.fmt.txt", PersistenceConstants.SASHierarchyConstants.HCM_HIERARCHY_TABLE.toString(), "HierarchyCode", hierarchyCode));
		}
		return hierDTO;
	}
	/**
	 * @param hierarchyRK
	 * @return
	 * @throws HCMCoreException
	 */
	public static HierarchyDTO getHierarchy(int hierarchyRK) throws HCMCoreException {
		HierarchyDTO hierDTO = null;
		Map<String, HierarchyDTO> HierarchyMap = DataDictionaryService.getHierarchyMap();
		// Linear scan over all dictionary hierarchies comparing the external RK; the first match
		// in map iteration order wins, and null is returned when none matches.
		Iterator<String> hierIt = HierarchyMap.keySet().iterator();
		while (hierIt.hasNext()) {
			String hierCode = hierIt.next();
			HierarchyDTO hierarchyDTO = HierarchyMap.get(hierCode);
			if (hierarchyDTO.getHierExternalRK() == hierarchyRK) {
				hierDTO = hierarchyDTO;
				break;
			}
		}
		return hierDTO;
	}

	/**
	 * Method to get the organization model of a department hierarchy.
	 * 
	 * @param orgProperty
	 *            OrgProperty object containing the required properties for the
	 *            hierarchy like hierarchy code, measure source, measures and
	 *            image details.
	 * @return OrgModel object of the department. If no root can be built for
	 *         the department hierarchy, an HCMConfigurationException is thrown.
	 * @throws HCMCoreException
	 * @throws HCMConfigurationException
	 */
	public static OrgModel getOrgModel(OrgProperty orgProperty, String rootname) throws HCMCoreException, HCMConfigurationException {
		OrgModel orgModel = null;

		// The private overload builds the member tree; null means the hierarchy code has no root.
		TreeNode root = getOrgModel(orgProperty);
		if (root == null) {
			throw new HCMConfigurationException(RB.formatString("OrgChart.cwrkgrp.fmt.txt", "CWRKGRP"));
		}
		if (root != null) {
			CacheManager.getCacheManager();
			// The unassigned node's id comes from the org_Unassigned property, falling back to
			// UNASSIGNED when it is missing or blank, and then passes through the same
			// getNodeIdByDeptId conversion as member nodes.
			String unassignedNodeName = ConfigurationUtility.getPropertyValue("org_Unassigned");
			if(unassignedNodeName == null || unassignedNodeName.trim().equals("")){
				unassignedNodeName = "UNASSIGNED";
			}
			String curCode = unassignedNodeName; 
			String curDesc = RB.getString("OrgChart.UnassignedNode.txt"); 
			String curName = RB.getString("OrgChart.UnassignedNode.txt");

			Map<String,String> objectData = new HashMap<String,String>();

			// Here NAME holds the localized label, whereas buildNode stores the member code under
			// NAME.
			objectData.put("NAME", curName);

			curCode = HcmCoreUtil.getNodeIdByDeptId(curCode);
			TreeTableNode unassignedNode = new TreeTableNode(curCode, curDesc);
			unassignedNode.setURL("javascript:setTreeNode('" + curCode + "')");
			unassignedNode.setImageLocation("images/hierarchyImages/");
			unassignedNode.setDefaultImage(orgProperty.getDeptNodeImage());
			unassignedNode.setTitle(curDesc);
			unassignedNode.setNodeText(curDesc);
			
			objectData.put("DESC", curDesc);
			objectData.put("MGRNAME", curName);

			unassignedNode.setObjectData(objectData);
			List<String> collist = new ArrayList<String>();
			String[] cols = new String[collist.size()];

			cols = collist.toArray(cols);

			// The unassigned node is added last, after all built children of the hierarchy root.
			root.add(unassignedNode);
			String[] columnHeadersBlank = getColumnHeadersBlank(orgProperty);
			// The synthetic top node sits above the hierarchy root; its headers come from
			// getColumnHeadersBlank and its NAME, DESC and MGRNAME values are single spaces.
			TreeTableNode rootNode = new TreeTableNode(columnHeadersBlank);
			Map<String,String> nameDesc = new HashMap<String,String>();
			nameDesc.put("NAME", " ");
			nameDesc.put("DESC", " ");
			nameDesc.put("MGRNAME", " ");
			rootNode.setObjectData(nameDesc);
			rootNode.setExpanded(true);
			rootNode.add(root);
			// cols is built from an empty list, so the top node receives a zero-length column
			// array.
			rootNode.setColumns(cols);
			orgModel = new OrgModel(rootNode);
		}
		return orgModel;
	}

	/**
	 * Returns one empty header for the tree column plus one per selected measure. Measures {"HC",
	 * " ", "SAL"} with a non-empty source give two selections and a three-element array; no
	 * selections give a one-element array.
	 */
	private static String[] getColumnHeadersBlank(OrgProperty orgProperty) {
		String[] blankColumnHeaders = null;
		List<String> statSelections = getStatSelections(orgProperty);

		int indx = 0;
		blankColumnHeaders = new String[statSelections != null ? statSelections.size() + 1 : 1];
		blankColumnHeaders[indx] = "";
		indx++;

		if (statSelections != null) {
			int statSelectionSize = statSelections.size();
			for (int i = 0; i < statSelectionSize; i++) {
				blankColumnHeaders[i + 1] = "";
			}
		}
		return blankColumnHeaders;
	}

	/**
	 * Keeps the non-blank measure names, trimming only for the test. It returns them only when the
	 * measure source is non-empty and at least one measure remains; otherwise it returns null
	 * rather than an empty list.
	 */
	private static List<String> getStatSelections(OrgProperty orgProperty) {
		List<String> statSelections = null;
		String measureSource = orgProperty.getMeasureSource();
		List<String> measuresList = new ArrayList<String>();
		String[] measures = orgProperty.getMeasures();
		for (int i = 0; i < measures.length; i++) {
			if (!measures[i].trim().equals("")) {
				measuresList.add(measures[i]);
			}
		}
		if (!measureSource.equals("") && measuresList.size() != 0) {
			statSelections = measuresList;
		}
		return statSelections;
	}

	/**
	 * Looks up the root member for the hierarchy code in the shared BuildFastRelationshipTree
	 * instance and converts it and its descendants into tree nodes.
	 */
	private static TreeNode getOrgModel(OrgProperty orgProperty) throws HCMCoreException {
		MemberInterface root = null;
		BuildFastRelationshipTree orgTree = BuildFastRelationshipTree.getInstance();
		root = (MemberInterface) orgTree.getRoot(orgProperty.getHierarchyCode());
		TreeNode rootNode = buildTree(root, orgProperty);
		return rootNode;
	}

	/**
	 * Builds the root node first, then fills in its descendants; a getInstance failure is logged
	 * and rethrown.
	 */
	private static TreeNode buildTree(MemberInterface root, OrgProperty orgProperty) throws HCMCoreException {
		if (root == null) {
			return null;
		}
		
		TreeNode rootNode = buildNode(root, orgProperty.getDeptNodeImage());
		BuildFastRelationshipTree orgTree;
		try {
			orgTree = BuildFastRelationshipTree.getInstance();
		} catch (HCMCoreException e) {
			logger.error(e, e);
			throw e;
		}
		buildTree(rootNode, root, orgTree, orgProperty);
		return rootNode;
	}

	/**
	 * Recursive depth-first walk. A filtered child is never attached to its parent, yet recursion
	 * still fills it, so its whole subtree is absent from the result. Any exception is logged and
	 * swallowed, leaving the tree as built up to that point.
	 */
	private static void buildTree(TreeNode parentNode, MemberInterface parent, BuildFastRelationshipTree orgTree, OrgProperty orgProperty) {
		try {
			Object[] children = orgTree.getChildren(orgProperty.getHierarchyCode(), parent.getMemberCode());
			for (int i = 0; i < children.length; i++) {
				
				MemberInterface child = (MemberInterface) children[i];
				TreeNode childNode = buildNode(child, orgProperty.getDeptNodeImage());
				
				if (!filterNode(childNode))
					parentNode.add(childNode);
				
				// Leaves are not recursed into.
				if (orgTree.getChildCount(orgProperty.getHierarchyCode(), child.getMemberCode()) > 0) {
					buildTree(childNode, child, orgTree, orgProperty);
				}
				
			}
		} catch (Exception t) {
			logger.error(t, t);
		}
	}

	private static boolean filterNode(TreeNode childNode) {
		if (filterNodes != null) {
			for (int i = 0; i < filterNodes.length; i++) {
				// The filter entry goes through getNodeIdByDeptId, the same conversion buildNode
				// applies to member codes, and the match ignores case.
				if (childNode.getName().equalsIgnoreCase(HcmCoreUtil.getNodeIdByDeptId(filterNodes[i])))
					return true;
			}
		}
		return false;
	}

	/**
	 * Maps a member to a TreeTableNode whose id is the converted member code and whose text and
	 * title are the description. The click URL calls setTreeNode with that id, and the object data
	 * carries the raw code as NAME, the description as DESC and the member name as MGRNAME.
	 */
	private static TreeNode buildNode(MemberInterface child, String nodeImage) {
		TreeTableNode childNode = null;
		String curCode = child.getMemberCode();
		String curDesc = child.getMemberDesc();
		String curName = child.getMemberName();
		Map<String,String> nameDesc = new HashMap<String,String>();
		nameDesc.put("NAME", curCode);
		curCode = HcmCoreUtil.getNodeIdByDeptId(curCode);
		childNode = new TreeTableNode(curCode, curDesc);
		childNode.setURL("javascript:setTreeNode('" + curCode + "')");
		childNode.setImageLocation("images/hierarchyImages/");
		childNode.setDefaultImage(nodeImage);
		childNode.setTitle(curDesc);
		childNode.setNodeText(curDesc);
		nameDesc.put("DESC", curDesc);
		nameDesc.put("MGRNAME", curName);
		childNode.setObjectData(nameDesc);
		
		return childNode;
	}

}
