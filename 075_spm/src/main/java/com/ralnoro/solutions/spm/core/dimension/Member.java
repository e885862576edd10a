package com.ralnoro.solutions.spm.core.dimension;

import java.util.ArrayList;
import java.util.List;

public class Member extends DimensionEntityBase{
	private List _children;
	
	public Member(int id, String code, String name, String description) {
		super(id, code, name, description);
		_children=null;	
	}

	/**
	 * For a hierarchy, call getTopMembersForHierarchy() on your DimensionQuery
	 * object, and for each member instance you can get the children for that
	 * member instance by calling this method.
	 * 
	 * @return a List of children for the current member
	 */
	public List getChildren() {
		// Null until addChildMember has been called, so callers must handle null as well as an
		// empty list.
		return _children;
	}

	/**
	 * Returns a string form of this object for debug purposes
	 * @see java.lang.Object#toString()
	 */
	public String toString() {

		String childrenMsg;
		if (_children == null) {
			childrenMsg = "";
		} else {
			// Children are counted only; they are not printed, which also avoids walking the tree.
			childrenMsg = " " + _children.size() + " children";
		}

		return "Member id=" + this.getId() + " name=" + this.getName()
				+ " description=" + this.getDescription() + childrenMsg;
	}
	
	void addChildMember(Member childMember) {
		// a null argument resets the child list
		if( childMember==null || (childMember!=null && _children==null) ) {
			_children=new ArrayList();
		}
		if( childMember!=null ) {
			_children.add(childMember);
		}
	}
}
