/*
 * Builds a tree of named group nodes, each holding a link to its parent and a list of its
 * children, and answers membership questions about it. Walks begin at the root, found through
 * parent links, so enumerations and doesNodeExist cover the whole tree from any node. Names always
 * compare case-insensitively. The caller links both directions: pass the parent to the constructor
 * and also call addChild on that parent.
 */
package com.ralnoro.solutions.hcm.core.security.dto;

import java.util.ArrayList;
import java.util.List;

public class GroupNode  {

	private String name;
	private GroupNode parent;
	private List<GroupNode> children;

	/**
	 * Records only the upward link; the node is not added to parentNode's children, and a null
	 * parent makes it a root.
	 */
	public GroupNode(String nodeName, GroupNode parentNode) {

		name = nodeName;
		parent = parentNode;
		children = new ArrayList<GroupNode>(); 
	}    

	public void addChild(GroupNode child) {
		children.add(child);
	}

	public void addChildern(List<GroupNode> children){
		if(children != null){
			this.children.addAll(children);
		}
	}

	/**
	 * Returns the internal list itself, so changes made through it change this node's children.
	 */
	public List<GroupNode> getChildern() {
		return children;
	}
	
	/**
	 * The parent's own children list, which includes this node if it was added there; a root gets
	 * null.
	 */
	public List<GroupNode> getSiblings() {
		List<GroupNode> glist=null;
		if (parent != null){
			glist = parent.getChildern();
		}
		return glist;
	}

	public GroupNode getParent() {
		return parent;
	}
	
	public void print(){
		for (GroupNode g: children){
			if (g != null){
				g.print();
			}
		}
	}
	
	// check if gc1Node is in the hierarchy of (i.e. child or grand child of) gp1Node
	public boolean isInHierarchy(GroupNode gp1Node, GroupNode gc1Node){
		// Starts at gc1Node's parent, so a node is never in its own hierarchy and a root gc1Node
		// gives false; the receiver takes no part.
		boolean blnHier = false;
		GroupNode gpCur=gc1Node.parent;
		for (;;){
			if (gpCur==null){
				break;
			}
			if (gpCur.getName().equalsIgnoreCase(gp1Node.getName())){
				blnHier = true;
				break;
			}
			gpCur = gpCur.getParent();
		}
		return blnHier;
	}

	// check if gc1Node is in the hierarchy of (i.e. child or grand child of) name
	public boolean isNameNodeExist(String name, GroupNode gc1Node){
		boolean blnHier = false;
		GroupNode gpCur=gc1Node.parent;
		for (;;){
			if (gpCur==null){
				break;
			}
			if (gpCur.getName().equalsIgnoreCase(name)){
				blnHier = true;
				break;
			}
			gpCur = gpCur.getParent();
		}
		return blnHier;
	}

	// check if name exist under this node
	public boolean doesNodeExist(String name){
		// The enumeration starts at the root, so ancestors and unrelated branches are searched
		// too; null entries from addChild or addChildern are skipped.
		List<GroupNode> list=getDepthFirstEnumeration();
		for (GroupNode g:list){
			if (g==null){
				continue;
			}
			if (g.getName().equalsIgnoreCase(name)){
				return true;
			}
		}
		return false;
	}

	public GroupNode getRoot(){
		return getRootForTree(this);
	}

	private GroupNode getRootForTree(GroupNode g){
		GroupNode p=g.getParent();
		if (p==null){
			return g;
		}
		return getRootForTree(p);
	}

	/**
	 * Post-order, children before parent: for root A with children B and C, and D under B, the
	 * list is D, B, C, A.
	 */
	public List<GroupNode> getDepthFirstEnumeration(){
		GroupNode root=getRoot();
		List<GroupNode> list= new ArrayList<GroupNode>();
		getDepth(root, list);
		return list;
	}

	/**
	 * Level order: the same tree gives A, B, C, D, and the WithoutRoot variant gives B, C, D.
	 */
	public List<GroupNode> getBreadthFirstEnumeration(){
		GroupNode root=getRoot();
		List<GroupNode> list= new ArrayList<GroupNode>();
		List<GroupNode> tlist= new ArrayList<GroupNode>();
		tlist.add(root);
		list.add(root);
		getBreadth(list, tlist);
		return list;
	}

	public List<GroupNode> getBreadthFirstEnumerationWithoutRoot(){
		GroupNode root=getRoot();
		List<GroupNode> list= new ArrayList<GroupNode>();
		List<GroupNode> tlist= new ArrayList<GroupNode>();
		tlist.add(root);
		getBreadth(list, tlist);
		return list;
	}

	
	private void getDepth(GroupNode g, List<GroupNode> list){
		List<GroupNode> clist = g.getChildern();
		if (clist!=null && clist.size()>0){
			for (GroupNode gn: clist){
				getDepth(gn, list);
			}
		}
		list.add(g);
	}
	
	/**
	 * Adds every child of the current level to list, then recurses with those children as the next
	 * level, stopping at a level with no children.
	 */
	private void getBreadth(List<GroupNode> list, List<GroupNode> tlist){
		List<GroupNode> slist= new ArrayList<GroupNode>();
		for (GroupNode gn:tlist){
			List<GroupNode> alist = gn.getChildern();
			if (alist!=null ){
				list.addAll(alist);
				slist.addAll(alist);
			}
		}
		if (slist.size() > 0){
			getBreadth(list, slist);
		}
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setParent(GroupNode parent) {
		this.parent = parent;
	}
	public String toString(){
		return this.name;
	}
	
	/**
	 * Find out whether given group is part of the group tree present in the node or not.
	 * @param groupName - group name
	 * @return true if the given group is present in the tree, false otherwise.
	 */
	public boolean isGroupInHierarchy(String groupName)
	{
		// PUBLIC and SASUsers always count as part of the hierarchy
		if("PUBLIC".equalsIgnoreCase(groupName) ||
				"SASUsers".equalsIgnoreCase(groupName))
			return true;
		
		boolean isInHierarchy = false;
		
		// Only descendants are searched; this node's own name is never compared.
		List<GroupNode> parentGroups = this.getChildern();
		
		for(GroupNode groupNode: parentGroups) 
		{
			if(groupNode.getName().equalsIgnoreCase(groupName))
			{
				isInHierarchy = true;
				break;
			}
			
			// The subtree result replaces the flag, and a false lets the loop go on to the next
			// child.
			isInHierarchy = groupNode.isGroupInHierarchy(groupName);
			
			if(isInHierarchy)
				break;
		}
		
		return isInHierarchy;
	}	
	
}
