package com.ralnoro.solutions.hcm.core.data;

import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.util.List;

/**
 * Custom TreeTableNode class to set the Is Modified flag for each node
 * 
 * @see com.ralnoro.servlet.tbeans.models.TreeTableNode
 */

public class TreeTableNode extends com.ralnoro.servlet.tbeans.models.TreeTableNode{

	/**auto generated serialVersionUID*/	
	private static final long serialVersionUID = 1L;
	
	/**isModified*/
	private int isModified = 0;

	/**
 * Constructor
 * 
 * @param keyVal
 * @param keyDesc
 */

	public TreeTableNode(String keyVal, String keyDesc) {
		super(keyVal, keyDesc);
	}

/**
 * Constructor
 * 
 * @param vcValues
 */
	public TreeTableNode(String[] vcValues) {
		super(vcValues);
	}
	
	/**
	 * get Is Modified
	 * @return
	 */
	public int getIsModified(){
		return isModified;
		}

	/**
	 * set Is Modified
	 * @param isModified
	 */
	public void setIsModified(int isModified){
		this.isModified=isModified;
		}

	/**
	 * Only nodes whose type from HcmCoreUtil.getNodeType is "D##" report as non-leaves. Every
	 * other node counts as a leaf, whatever children it has.
	 */
	public boolean isLeaf() {
		String nodeKey = getName();
				String nodeType = HcmCoreUtil.getNodeType(nodeKey);
		// dummy nodes are never leaves
		if (nodeType.equals("D##")) {
			return false;
		}
	return true;
	}

	/**
	 * set the texts of the node's columns, in order
	 * @param columns
	 */
	public void setColumns(List<String> columns) {
		setColumns(columns.toArray(new String[columns.size()]));
	}
}
