/*
 * Builds a tree of role names where each node holds its parent and its children, and answers
 * lookups over it. Enumerations and doesNodeExist first climb to the root, so they cover the whole
 * tree from any node, and names compare case-insensitively. The constructor records only the
 * parent, so a node becomes reachable from above only after addChild is called on that parent.
 */
package com.ralnoro.solutions.hcm.core.security.dto;

import java.util.ArrayList;
import java.util.List;

public class RoleNode {

	private String name;
	private RoleNode parent;
	private List<RoleNode> children;

	public RoleNode(String nodeName, RoleNode parentNode) {

		name = nodeName;
		parent = parentNode;
		children = new ArrayList<RoleNode>(); 
	}    

	public void addChild(RoleNode child) {
		children.add(child);
	}

	public void addChildern(List<RoleNode> children){
		if(children != null){
			this.children.addAll(children);
		}
	}

	/**
	 * The internal list itself, not a copy; changes through it change the tree.
	 */
	public List<RoleNode> getChildern() {
		return children;
	}
	
	/**
	 * Includes this node when it was added to the parent; a root gets null.
	 */
	public List<RoleNode> getSiblings() {
		List<RoleNode> glist=null;
		if (parent != null){
			glist = parent.getChildern();
		}
		return glist;
	}

	public RoleNode getParent() {
		return parent;
	}
	
	public void print(){
		for (RoleNode g: children){
		
			g.print();
		}
	}
	
	// check if gc1Node is in the hierarchy of (i.e. child or grand child of) gp1Node
	public boolean isInHierarchy(RoleNode gp1Node, RoleNode gc1Node){
		boolean blnHier = false;
		// Starts at gc1Node's parent, so a node never counts as in its own hierarchy; the receiver
		// is not used.
		RoleNode gpCur=gc1Node.parent;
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
	public boolean isNameNodeExist(String name, RoleNode gc1Node){
		boolean blnHier = false;
		RoleNode gpCur=gc1Node.parent;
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
		// Searches from the root, so nodes above and beside this one count too.
		List<RoleNode> list=getDepthFirstEnumeration();
		for (RoleNode g:list){
			if (g.getName().equalsIgnoreCase(name)){
				return true;
			}
		}
		return false;
	}

	public RoleNode getRoot(){
		return getRootForTree(this);
	}

	private RoleNode getRootForTree(RoleNode g){
		RoleNode p=g.getParent();
		if (p==null){
			return g;
		}
		return getRootForTree(p);
	}

	/**
	 * Post-order: for root A with children B and C, and D under B, the result is D, B, C, A.
	 */
	public List<RoleNode> getDepthFirstEnumeration(){
		RoleNode root=getRoot();
		List<RoleNode> list= new ArrayList<RoleNode>();
		getDepth(root, list);
		return list;
	}

	/**
	 * Level order from the root: A, B, C, D for that tree; the WithoutRoot variant returns B, C,
	 * D.
	 */
	public List<RoleNode> getBreadthFirstEnumeration(){
		RoleNode root=getRoot();
		List<RoleNode> list= new ArrayList<RoleNode>();
		List<RoleNode> tlist= new ArrayList<RoleNode>();
		tlist.add(root);
		list.add(root);
		getBreadth(list, tlist);
		return list;
	}

	public List<RoleNode> getBreadthFirstEnumerationWithoutRoot(){
		RoleNode root=getRoot();
		List<RoleNode> list= new ArrayList<RoleNode>();
		List<RoleNode> tlist= new ArrayList<RoleNode>();
		tlist.add(root);
		getBreadth(list, tlist);
		return list;
	}

	
	private void getDepth(RoleNode g, List<RoleNode> list){
		List<RoleNode> clist = g.getChildern();
		if (clist!=null && clist.size()>0){
			for (RoleNode gn: clist){
				getDepth(gn, list);
			}
		}
		list.add(g);
	}
	
	/**
	 * Each call collects the children of one level and recurses on them, ending at the first level
	 * with no children.
	 */
	private void getBreadth(List<RoleNode> list, List<RoleNode> tlist){
		List<RoleNode> slist= new ArrayList<RoleNode>();
		for (RoleNode gn:tlist){
			List<RoleNode> alist = gn.getChildern();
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
	public void setParent(RoleNode parent) {
		this.parent = parent;
	}
	public String toString(){
		return this.name;
	}
	
}
