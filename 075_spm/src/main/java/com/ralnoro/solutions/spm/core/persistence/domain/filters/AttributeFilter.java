package com.ralnoro.solutions.spm.core.persistence.domain.filters;

import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.SpmImage;
import com.ralnoro.solutions.spm.core.persistence.operations.RemovalAwareList;
import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGenerationCandidate;
import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGenerationVisitor;
import com.ralnoro.solutions.spm.core.util.ClassUtil;

import java.util.Iterator;
import java.util.List;

/**
 * Filter that has multiple selections. The selections may be in the form of filter
 * that selects metric attributes or select hierarchy element.
 */
public class AttributeFilter extends LabeledEntity implements XmlGenerationCandidate {
	private static SpmImage image = new SpmImage("Filter.gif");
	private String associatedId;
	private String filterType;
	private String owner;		
	private String projectId;
	private String scope;

	/**
	 * Returns the selections; when stored in the database, each selection
	 * gets this filter's id first.
	 */
	public Iterator getSelections() {
		if (isStoredInDb()) {
			Iterator sels = selections.iterator();
			while (sels.hasNext()) {
				PersistentSelection selection = (PersistentSelection) sels.next();
				selection.setFilterId(getId());
			}
		}
		return (selections.iterator());
	}
	/**
	 * Removed selections are tracked by the list so they can be deleted later.
	 */
	public Iterator getDeletedSelections() {
		return (selections.getDeletions());
	}
	
	/**
	 * Removes a selection from this filter.
	 * @param cs  persistent selection
	 */
	public void removeSelection(PersistentSelection cs) {
		selections.remove(cs);
	}
	/**
		 * Adds the persistent selection.
		 * 
		 * @param selection
		 */
	public void addSelection(PersistentSelection selection) {
		selections.add(selection);
	}
	private String associatedName = "associated name not set yet";
	/**
		 * The element type id of the associated element type or the attribute id of
		 * the associated metric column.
		 */
	public String getAssociatedId() {
		return associatedId;
	}
	/**
	 * A code to indicate the type of filter. filter types are:
	 *   M - filter associated to metric attribute
	 *   H - selection is on a specific element position selection
	 *   E - selection is on an element type
	 */
	public String getFilterTypeCode() {
		return (filterType);
	}
	/**
	 * Defaults: shared scope and metric attribute filter type ("M").
	 */
	public AttributeFilter() {
		super();
		setScope("S"); //shared by default
		this.owner = "cooldude";
		this.setFilterType("M");
		
	}
	/**
	 * With true, also names the filter and adds one column selection built from
	 * PersistentSelection(true).
	 */
	public AttributeFilter(boolean bogus) {
		this();
		if (bogus) {
			setName("Bogus Filter of Type: "+ClassUtil.getClassName(this));
			PersistentSelection cs = new PersistentSelection(true);
			cs.setColumnSelection();
			addSelection(cs);
		}
	}
	/**
	 * @return Returns the owner.
	 */
	public String getOwner() {
		return owner;
	}
	/**
	 * @return Returns the projectId.
	 */
	public String getProjectId() {
		return projectId;
	}
	/**
	 * @return Returns the scope.
	 */
	public String getScope() {
		return scope;
	}
	/**
	 * Set the associated id.
	 * @param associatedId  associated id
	 */
	public void setAssociatedId(String associatedId) {
		this.associatedId = associatedId;
	}
	/**
	 * Set the owner of this filter.
	 * @param owner  owner
	 */
	public void setOwner(String owner) {
		this.owner = owner;
	}
	/**
	 * Set the projectId of this filter.
	 * @param projectId  projectId
	 */
	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}
	/**
	 * Set the scope of this filter.
	 * @param scope  scope
	 */
	public void setScope(String scope) {
		this.scope = scope;
	}
	public SpmImage getImage() {
		return image;
	}
	/**
	 * @return the associated name
	 */
	public String getAssociatedName() {
		return associatedName;
	}
	/**
	 * @param string the associated name
	 */
	public void setAssociatedName(String string) {
		associatedName = string;
	}
	public void setSelections(List list) {
		selections.replace(list);
	}
	public void addToProject(Project proj) {
		proj.addFilter(this);
	}
	/**
	 * The selections in the copy get null ids and are marked as not stored, so saving the copy
	 * inserts new rows instead of touching the originals' rows.
	 */
	public AttributeFilter copy() throws Exception {
		AttributeFilter ans = (AttributeFilter) super.deepClone();
		ans.clearSelectionIds();
		return (ans);
	}
	
	private void clearSelectionIds() {
		// Goes through getSelections, so if the clone still reports being stored, each selection's
		// filter id is reset to the clone's id before being cleared.
		Iterator sels=getSelections();
		while (sels.hasNext()){
			PersistentSelection sel = (PersistentSelection)sels.next();
			sel.setId(null);
			sel.setStoredInDb(false);
		}
	}
	/**
	 * Is this a shared filter.
	 */
	public boolean isShared() {
		// Any scope other than "S", including null, counts as not shared.
		return "S".equals(getScope());
	}
	/**
	 * Sets the scope to shared ("S") or private ("P").
	 */
	public void setShared(boolean b) {
		if (b){
			setScope("S");
		}
		else{
			setScope("P");
		}
	}

	private RemovalAwareList selections = new RemovalAwareList();
	public RemovalAwareList getSelectionList() {
		return selections;
	}
	/**
	 * @return string filter type code
	 */
	public String getFilterType() {
		return filterType;
	}
	/**
	 * sets the filter type code
	 * @param filterType string
	 */
	public void setFilterType(String filterType) {
		this.filterType = filterType;
	}
	public void accept(XmlGenerationVisitor visitor) {
		visitor.visit(this);

	}
//	Methods for working with different filters.
	public boolean isElementTypeFilter(){
		// Throws NullPointerException if the filter type was set to null; the same goes for the
		// two checks below.
		return ( getFilterType().equals("E"));
	}
	public boolean isMetricAttributeFilter(){
		return ( getFilterType().equals("M"));
	}

	public boolean isHierarchyFilter(){
		return ( getFilterType().equals("H"));
	}
	public void setElementTypeFilter(){
		setFilterType("E");
	}
	public void setMetricAttributeFilter(){
		setFilterType("M");
	}

	public void setHierarchyFilter(){
		setFilterType("H");
	}


}
