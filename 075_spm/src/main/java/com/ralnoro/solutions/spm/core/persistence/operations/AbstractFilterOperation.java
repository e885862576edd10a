/*
 * Persists and queries attribute filters. Each lookup passes either a bare id string or a HashMap
 * of parameters to a named statement through the inherited queryForList, delete, deleteUsing and
 * store helpers, and getProperties flattens a filter into a key/value map. getNameScopeRule and
 * getDefaultCultureId tell the labeled-entity layer how filter names are scoped and which culture
 * is the default, both derived from the filter's project. saveAs copies a filter under a new name,
 * and the dump methods feed every filter of a project into the inherited dump collection.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.filters.AttributeFilter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class AbstractFilterOperation extends LabeledEntityOperation {

    protected String defaultCulture = null;

    public AbstractFilterOperation(String sciEntityKey) {
        super(sciEntityKey, "Filter");
    }

    /**
     * Only the codes "H", "E" and "M" yield a filter with that type set; any other code, null
     * included, throws an Error that names the bad value.
     */
    protected AttributeFilter createAttributeFilter(String type) {
        if ("H".equals(type) ||
          "E".equals(type) ||
          "M".equals(type)) {
            AttributeFilter ans = new AttributeFilter();
            ans.setFilterType(type);
            return ans;
        } else {
            throw new Error("Invalid filter type in database: " + type);
        }
    }

    /**
     * The owner key is spelled "FILTEROWNER" here and in getNameScopeRule, so renaming it means
     * changing both places; most other keys are lower case.
     */
    protected Map getProperties(PersistentObject po) {
        AttributeFilter af = (AttributeFilter) po;
        Map props = new HashMap();
        props.put("id", af.getId());
        props.put("associatedid", af.getAssociatedId());
        props.put("filtertype", af.getFilterTypeCode());
        props.put("projectid", af.getProjectId());
        props.put("FILTEROWNER", af.getOwner());
    	props.put("FILTERSCOPE", af.getScope());
        return props;
    }

    public List getFiltersForProjectId(String projId) throws Exception {
        return queryForList("getFiltersForProjectId", projId);
    }

    public List getFiltersForProjectIdAndUserId(String projId, String userId) throws Exception {
        Map props = new HashMap();
        props.put("projectid", projId);
        props.put("userid", userId);
        return queryForList("getFiltersForProjectIdAndUserId", props);
    }

    public List getElementTypeFiltersForProject(String projId) throws Exception {
        return queryForList("getElementTypeFiltersForProject", projId);
    }

    public List getHierarchyFiltersForProject(String projId) throws Exception {
        Map props = new HashMap();
        props.put("projectid", projId);
        return queryForList("getHierarchyFiltersForProject", props);
    }

    /**
     * Uses the same named statement as the one-argument form, but the map also carries
     * "associatedid", so the statement receives the hierarchy id as well as the project.
     */
    public List getHierarchyFiltersForProject(String projId, String hierarchyId) throws Exception {
        Map props = new HashMap();
        props.put("projectid", projId);
        props.put("associatedid", hierarchyId);
        return queryForList("getHierarchyFiltersForProject", props);
    }

    public List getHierarchyAndMetricAttributeFiltersForProject(String projId, String hierarchyId) throws Exception {
        Map props = new HashMap();
        props.put("projectid", projId);
        props.put("associatedid", hierarchyId);
        return queryForList("getHierarchyAndMetricAttributeFiltersForProject", props);
    }

    public List getMetricAttributeFiltersForProject(String projId) throws Exception {
        return queryForList("getMetricAttributeFiltersForProject", projId);
    }

    // fetch the filters that are appropriate for an object with the given element type
    // generally true filters (wherein filter.associatedId is that of an element type)
    public List getFiltersForProjectIdwithElementType(String projId, String elementTypeId) throws Exception {
    	// Delegates with the metric attribute flag set to false, so only the plain element type
    	// statement runs.
    	return getFiltersForProjectIdWithElementType(projId, elementTypeId, false);
    }
    
    public List getFiltersForProjectIdWithElementType(String projId, String elementTypeId, boolean includeMetricAttributeFilter) throws Exception {
        Map props = new HashMap();
        props.put("projectid", projId);
        props.put("associatedid", elementTypeId);
        // The flag only picks the named statement; both statements receive the same map of project
        // id and element type id.
        if (includeMetricAttributeFilter)
        	return queryForList("getMetricFiltersForProjectIdWithElementType", props);
        else
        	return queryForList("getFiltersForProjectIdWithElementType", props);
    }

    public void deleteFilterForId(String filterId) throws Exception {
    	Map props = new HashMap();
        props.put("id", filterId);        
        deleteUsing(props);
    }

    public void deleteFiltersForAssociatedId(String associatedId) throws Exception {
        // Loads the matching filters first and then deletes them as objects, rather than issuing
        // one statement keyed on the associated id.
        List filters = getFiltersForAssociatedId(associatedId);
        delete(filters);
    }

    /**
     * Delete all filters for a given project
     */
    public void deleteFiltersForProjectId(String projectId) throws Exception {
        Map props = new HashMap();

        // The project id goes to the named statement alongside an empty property map.
        delete("deleteFiltersForProjectId", projectId, props);
    }

    public AttributeFilter getFilterForId(String filterId) throws Exception {
        return (AttributeFilter) getPersistentObjectForId(filterId);
    }

    public List getFiltersForAssociatedId(String associatedId) throws Exception {
        return queryForList("getFiltersForAssociatedId", associatedId);
    }

    /**
     * Make a copy of the given attribute filter object, with a new name
     * @param filter The existing AttributeFilter object to be copied.
     * @param newName A String containing the new name for the filter copy.
     */
    public AttributeFilter saveAs(AttributeFilter filter, String newName)
    throws Exception {
        // The copy gets the new name for all of its names and is stored as its own object; the
        // source filter passed in is not stored again here.
        AttributeFilter newFilter = filter.copy();
        newFilter.setAllNames(newName);
        store(newFilter);
        return newFilter;
    }

    /**
     * Make a copy of the given attribute filter object, with a new name
     * @param filterId The string ID of the existing AttributeFilter object to be copied.
     * @param newName A String containing the new name for the filter copy.
     */
    public AttributeFilter saveAs(String filterId, String newName)
    throws Exception {
        // Loads the source by id and delegates, so the copy follows the same rename-and-store
        // path.
        AttributeFilter source = getFilterForId(filterId);
        return saveAs(source, newName);
    }

    public String asXml(AttributeFilter filter) {
        return null;
    }

    protected Map getNameScopeRule(LabeledEntity labeled) {
        Map props = new HashMap();
        AttributeFilter af = (AttributeFilter) labeled;
        props.put("projectid", af.getProjectId());
        // A shared filter's name scope is the whole project; otherwise the owner is added, so two
        // owners in one project each get {projectid, FILTEROWNER} with their own owner value.
        if (!af.isShared()) {
        	props.put("FILTEROWNER", af.getOwner());
        }
        return props;
    }
    
    protected String getDefaultCultureId(LabeledEntity labeledEntity) throws Exception {
        AttributeFilter o = (AttributeFilter) labeledEntity;

        // The default culture comes from the filter's project, not from the filter itself.
        return getDefaultCultureForProjectId(o.getProjectId());
    }

    public void collectDumpStringsForProject(Project project, List ans, DumpOptions dumpOpts) throws Exception {
        // Fetches all filters of the project and hands the iterator to the inherited
        // iterator-based collectDumpStrings.
        Iterator iter_filters = getFiltersForProjectId(project.getId()).iterator();
        collectDumpStrings(iter_filters, ans, dumpOpts);
    }
    
	public void collectDumpStrings(PersistentObject po, List ans, DumpOptions dumpOpts) throws Exception {
		// The cast makes any object that is not an AttributeFilter fail with ClassCastException
		// before the inherited dump logic runs.
		AttributeFilter filter = (AttributeFilter) po;
		super.collectDumpStrings(filter, ans, dumpOpts);
	}
}
