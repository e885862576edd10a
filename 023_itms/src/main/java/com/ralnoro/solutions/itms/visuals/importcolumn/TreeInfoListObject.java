/*
 * Holds a column node moved into the target list, together with its former parent and child index,
 * so it can be put back in place. Its toString supplies the list text.
 */
package com.ralnoro.solutions.itms.visuals.importcolumn;

import com.ralnoro.solutions.itms.visuals.util.CustomTreeNode;

public class TreeInfoListObject  {
	 CustomTreeNode treeNode;
	 CustomTreeNode parent;
	 /**
	  * Child index under `parent` at the time of removal.
	  */
	 int position;
	
	public TreeInfoListObject(CustomTreeNode node, CustomTreeNode par, int pos) {
	  
		treeNode = node;
		parent=par;
		position=pos;
	}
	
     public int getPosition() {
		return position;
	}


	public CustomTreeNode getTreeNode() {
		return treeNode;
	}
	
	public CustomTreeNode getParent() {
		return parent;
	}

	public void setPosition(int pos) {
		position=pos;
	}
	public void setTreeNode(CustomTreeNode node) {
		treeNode=node;
	}
	
	public void setParent(CustomTreeNode node) {
		parent=node;
	}

	/**
	 * Gives the list the same text the tree showed for the node.
	 */
	public String toString() {
		return treeNode.toString();
	}
	
	
	public Object getObject() {
		return treeNode.getObject();
		
	}
}
