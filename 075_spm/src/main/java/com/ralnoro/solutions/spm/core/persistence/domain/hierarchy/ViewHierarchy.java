/*
 * Holds a labeled list of view definitions for one project, plus flags for totals and subtotals.
 * The list is filled one definition at a time or replaced from a list that must hold only
 * ViewDefinition objects. Both copy methods start from the inherited deepClone, and the project
 * variant then moves the copy to another project.
 */
package com.ralnoro.solutions.spm.core.persistence.domain.hierarchy;

import com.ralnoro.solutions.spm.core.i18n.SpmMessages;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.ViewDefinition;
import com.ralnoro.solutions.spm.core.util.ClassUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class ViewHierarchy extends LabeledEntity {

	/**
	 * Keeps insertion order; getViewdefs returns this same list, so changes made by callers land
	 * directly in the hierarchy.
	 */
	private List viewdefs = new Vector();
	private String projectID;

	public List getViewdefs() {
		return viewdefs;
	}

	/**
	 * @return Returns the projectID.
	 */
	public String getProjectId() {
		return projectID;
	}


	public ViewHierarchy() {
		// A new hierarchy starts with both totals and subtotals off.
		includeTotals = false;
	}

	public void addViewdefinition(ViewDefinition vdef) {
		viewdefs.add(vdef);
	}

	public void setViewDefinitionList(List vdefs) {
		// Clearing happens before any element is checked: if the third element is not a
		// ViewDefinition, the list keeps the first two and an Error rather than an exception is
		// thrown.
		viewdefs.clear();
		for (Iterator iter = vdefs.iterator(); iter.hasNext();) {
			try {
				ViewDefinition vdef = (ViewDefinition) iter.next();
				addViewdefinition(vdef);
			} catch (ClassCastException cce) {
				throw new Error(SpmMessages.getString("ViewHierarchy.LIST_CONTAINS_OTHER_THAN_VIEW_DEFINITIONS.txt"));
			}
		}
	}

	/**
	 * @param projectId
	 *            The projectId to set.
	 */
	public void setProjectId(String projectId) {
		this.projectID = projectId;
	}

	public String toString() {

		StringBuffer ans = new StringBuffer();

		ans.append(ClassUtil.getClassName(this));
		ans.append(SpmMessages.getString("ViewHierarchy.2.txt") + this.getName() + SpmMessages.getString("ViewHierarchy.3.txt"));
		ans.append(SpmMessages.getString("ViewHierarchy.4.txt") + this.getDescription() + SpmMessages.getString("ViewHierarchy.5.txt"));

		Iterator iter = viewdefs.iterator();

		while (iter.hasNext()) {
			
			// Each definition follows a localized separator and is rendered by its own toString.
			ans.append(SpmMessages.getString("ViewHierarchy.7.txt") + iter.next());
		}
		return ans.toString();
	}

	/*
	 * Create a copy of this ViewHierarchy
	 */
	public ViewHierarchy copy() throws Exception {
		ViewHierarchy ans = (ViewHierarchy) this.deepClone();
		return ans;
	}

	/*
	 * Create a copy of this ViewHierarchy in a targetProject
	 */
	public ViewHierarchy copy(Project targetProject) throws Exception {
		ViewHierarchy ans = copy();
		// The project id and both flags are set from this object after cloning; every other field
		// is whatever deepClone produced.
		ans.setProjectId(targetProject.getId());
		ans.setIncludeSubtotals(isIncludeSubtotals());
		ans.setIncludeTotals(isIncludeTotals());
		return ans;
	}

	private boolean includeSubtotals = false;

	public boolean isIncludeSubtotals() {
		return includeSubtotals;
	}

	public void setIncludeSubtotals(boolean includeSubtotals) {
		this.includeSubtotals = includeSubtotals;
	}

	private boolean includeTotals;

	/**
	 * @return Returns the includeTotals.
	 */
	public boolean isIncludeTotals() {
		return includeTotals;
	}

	/**
	 * @param includeTotals The includeTotals to set.
	 */
	public void setIncludeTotals(boolean includeTotals) {
		this.includeTotals = includeTotals;
	}
}
