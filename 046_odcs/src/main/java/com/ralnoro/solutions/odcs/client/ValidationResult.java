/*
 * Gathers ValidationAdvice in seven separate lists, one per category. Callers fill the lists
 * through the add methods and read them through the getters. size totals all seven lists, and
 * toString prints each non-empty category under a heading. The getters hand out the internal lists
 * themselves, so changes made through them show up in this result.
 */
package com.ralnoro.solutions.odcs.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ValidationResult implements Serializable {
	
	private ArrayList prop = new ArrayList();
	private ArrayList dims = new ArrayList();
	private ArrayList hiers = new ArrayList();
	private ArrayList dfltMbrs = new ArrayList();
	private ArrayList childParents = new ArrayList();
	private ArrayList mbrs = new ArrayList();
	private ArrayList mpvs = new ArrayList();
	
	public ValidationResult() {
	}
	
	public void addPropertyAdvice(ValidationAdvice advice) {
		prop.add(advice);
	}
	
	public List getPropertyAdvice() {
		return prop;
	}
	
	public void addDimensionAdvice(ValidationAdvice advice) {
		dims.add(advice);
	}
	
	public List getDimensionAdvice() {
		return dims;
	}
	
	public void addHierarchyAdvice(ValidationAdvice advice) {
		hiers.add(advice);
	}
	
	public List getHierarchyAdvice() {
		return hiers;
	}
	
	public void addDefaultMemberAdvice(ValidationAdvice advice) {
		dfltMbrs.add(advice);
	}
	
	public List getDefaultMemberAdvice() {
		return dfltMbrs;
	}
	
	public void addChildParentAdvice(ValidationAdvice advice) {
		childParents.add(advice);
	}
	
	public List getChildParentAdvice() {
		return childParents;
	}
	
	public void addMemberAdvice(ValidationAdvice advice) {
		mbrs.add(advice);
	}
	
	public List getMemberAdvice() {
		return mbrs;
	}
	
	public void addMPVAdvice(ValidationAdvice advice) {
		mpvs.add(advice);
	}
	
	public List getMPVAdvice() {
		return mpvs;
	}
	
	/**
	 * Counts every advice across all categories; for example, two dimension advices and one
	 * property advice give 3.
	 */
	public int size() {
		int n = 0;
		n += dims.size();
		n += hiers.size();
		n += dfltMbrs.size();
		n += childParents.size();
		n += mbrs.size();
		n += mpvs.size();
		n += prop.size();
		return n;
	}
	
	public String toString() {
		StringBuffer sb = new StringBuffer();
		
		// Sections are printed in this fixed order, with property advice last, whatever order the
		// advice was added in.
		toString(sb, dims, "Dimension");
		toString(sb, hiers, "Hierarchy");
		toString(sb, dfltMbrs, "DefaultMembers");
		toString(sb, childParents, "ChildParent");
		toString(sb, mbrs, "Member");
		toString(sb, mpvs, "MemberPropertyValue");
		toString(sb, prop, "Property");
		
		return sb.toString();
	}
	
	/**
	 * An empty list adds nothing. A list holding advices a and b adds a newline, the title, then
	 * one line per advice, each rendered through its own toString.
	 */
	private void toString(StringBuffer sb, List list, String title) {
		if (list.size() > 0) {
			sb.append("\n").append(title).append("\n");
			for (int i = 0; i < list.size(); i++) {
				sb.append(list.get(i)).append("\n");
			}
		}
	}
}
