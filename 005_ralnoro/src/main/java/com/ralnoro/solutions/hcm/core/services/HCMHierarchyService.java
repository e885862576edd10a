/*
 * Builds a display tree for one hierarchy code from the shared BuildFastRelationshipTree instance.
 * getOrgModel fetches the root member, buildTree wraps it and walks the children depth first, and
 * buildNode turns each member into a TreeTableNode carrying a code, description and name map. A
 * node whose name matches a converted entry of filterNodes is not attached to its parent.
 */
package com.ralnoro.solutions.hcm.core.services;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.solutions.hcm.core.common.domain.MemberInterface;
import com.ralnoro.solutions.hcm.core.data.TreeTableNode;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.BuildFastRelationshipTree;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Utility class to handle Org Specific Methods
 * 
 *
 */
public class HCMHierarchyService {

	public static final String className = "com.ralnoro.solutions.hcm.core.services.HCMHierarchyService";

	private static final LoggerInterface logger = HcmCoreUtil.getLogger(className);

	/**
	 * Member codes to leave out of the tree; each is passed through getNodeIdByDeptId before
	 * comparison, and setting this to null turns filtering off.
	 */
	public static String[] filterNodes = {"EXT"};

	/**
	 * Builds the tree model for the given hierarchy.
	 * 
	 * @param hierarchyCode
	 * @return the root node, or null if the hierarchy has no root
	 * @throws HCMCoreException
	 */
	public static TreeNode getOrgModel(String hierarchyCode)
			throws HCMCoreException {

		MemberInterface root = null;
		BuildFastRelationshipTree orgTree = BuildFastRelationshipTree
				.getInstance();

		root = (MemberInterface) orgTree.getRoot(hierarchyCode);

		TreeNode rootNode = buildTree(root, hierarchyCode);

		return rootNode;
	}

	private static TreeNode buildTree(MemberInterface root, String hierarchyCode)
			throws HCMCoreException {
		if (root == null) {
			return null;
		}
		TreeNode rootNode = buildNode(root);
		BuildFastRelationshipTree orgTree;
		try {
			orgTree = BuildFastRelationshipTree.getInstance();
		}catch (HCMCoreException e) {
			logger.error(e, e);
			throw e;
		} 
		buildTree(rootNode, root, orgTree, hierarchyCode);
		return rootNode;
	}

	private static void buildTree(TreeNode parentNode,
			MemberInterface parent, BuildFastRelationshipTree orgTree, String hierarchyCode) {
		try {
			Object[] children = orgTree.getChildren(hierarchyCode, parent.getMemberCode());
			for (int i = 0; i < children.length; i++) {
				MemberInterface child = (MemberInterface) children[i];
				TreeNode childNode = buildNode(child);
				// A filtered child is still built and recursed into, but because its node is never
				// added, its whole subtree drops out of the result.
				if (!filterNode(childNode)) {
					parentNode.add(childNode);
				}
				if (orgTree.getChildCount(hierarchyCode, child.getMemberCode()) > 0) {
					buildTree(childNode, child, orgTree, hierarchyCode);
				}
			}
		} catch (HCMCoreException t) {
			// The failure is logged and not rethrown, so the caller gets whatever part of the tree
			// was built before it.
			logger.error(t, t);
		}
	}

	private static boolean filterNode(TreeNode curNode) {
		if (filterNodes != null) {
			for (int i = 0; i < filterNodes.length; i++) {
				// Names are compared without regard to letter case.
				if (curNode.getName().equalsIgnoreCase(
						HcmCoreUtil.getNodeIdByDeptId(filterNodes[i]))) {
					return true;
				}
			}
		}
		return false;
	}

	private static TreeNode buildNode(MemberInterface child) {
		TreeTableNode childNode = null;
		String curCode = child.getMemberCode();
		String curDesc = child.getMemberDesc();
		String curName = child.getMemberName();
		Map<String, String> nameDesc = new HashMap<String, String>();
		// NAME keeps the raw member code, while the node itself is keyed by the converted id
		// computed next.
		nameDesc.put("NAME", curCode);

		curCode = HcmCoreUtil.getNodeIdByDeptId(curCode);

		childNode = new TreeTableNode(curCode, curDesc);
		// Clicking the node passes the converted id to the page function setTreeNode.
		childNode.setURL("javascript:setTreeNode('" + curCode + "')");
		childNode.setImageLocation("images/");
		childNode.setDefaultImage("orgImg.gif");
		childNode.setTitle(curDesc);
		childNode.setNodeText(curDesc);


		nameDesc.put("DESC", curDesc);
		nameDesc.put("MGRNAME", curName);
		childNode.setObjectData(nameDesc);
		return childNode;
	}

}
