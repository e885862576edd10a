/*
 * Persists the individual selections of a filter as labeled entities, keyed by their own id.
 * getProperties turns a selection into columns and adds the date, relative period and display
 * option only for metric column selections. Reads by filter id come back sorted with
 * SelectionComparator, while reads by associated id are made with label return switched off. A
 * selection's name is unique within the pair of its filter id and associated id, and its default
 * culture is taken from the filter it belongs to.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.persistence.domain.SelectionComparator;
import com.ralnoro.solutions.spm.core.persistence.domain.filters.PersistentSelection;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.Vector;

public class FilterSelectionOperation extends LabeledEntityOperation {

    public FilterSelectionOperation(String entityKey) {
        super(entityKey, "FilterSelection");
    }

    protected PersistentObject decode(PersistentObject po)
        throws Exception {

        PersistentSelection ans = (PersistentSelection)po;

        decodeLabel(ans);

        // The default culture comes from the owning filter, so every selection of a filter shares
        // that filter's culture.
        ans.setDefaultCulture(getDefaultCultureForFilterId(
            ans.getFilterId()));

        return po;
    }

    protected Map getKeyValues(PersistentObject po) {
        PersistentSelection ps = (PersistentSelection)po;
        HashMap values = new HashMap();
        values.put("id", ps.getId());
        return values;
    }

    private PersistentSelection createAttributeFilter(String type) {

        PersistentSelection ans;

        if ("C".equals(type) ) {
          ans = new PersistentSelection();
          ans.setColumnSelection();

        } else if ("A".equals(type) ) {

          ans = new PersistentSelection();
          ans.setMetricColumnSelection();

        } else {
          throw new Error("Invalid filterselection type in database: " + type);
        }

        return ans;
    }

    protected Map getProperties(PersistentObject po) {
        PersistentSelection s = (PersistentSelection)po;
        Map props = new HashMap();
        props.put("id", s.getId());
        props.put("filterid", s.getFilterId());
        props.put("attributetype", s.getTypeCode());
        props.put("associatedid", s.getAssociatedId());
        // The order is stored as a string, so an order of 2 is written as "2".
        props.put("selectionorder", s.getSelectionOrder() + "");

        // Only metric column selections carry a date, relative period and display option; other
        // selections leave these keys out.
        if (s.isMetricColumnSelection()) {
          PersistentSelection metricSelection = s;
          props.put("FILTERDATE", getDateString(metricSelection.getDate()));
          props.put("relativeperiod",
              metricSelection.getRelativePeriod() + "");
          props.put("displayoption",
              metricSelection.getDisplayOptions());
        }
        return props;
    }

    public List getFilterSelectionsForFilterId(String filterId)
        throws Exception {
        List unordered = queryForList("getFilterSelectionsForFilterId", filterId);
        return sortedList(unordered);
    }

    private List sortedList(List unorderedListOfSelections) {
      // A TreeSet keeps only one of any elements the comparator ranks as equal, and iterates in
      // comparator order.
      SortedSet ss = new TreeSet(new SelectionComparator());
      ss.addAll(unorderedListOfSelections);
      // The sorted set is copied into a List so callers get positional access in the sorted order.
      List ans = new Vector();
      Iterator iter = ss.iterator();
      while(iter.hasNext()) {
        ans.add(iter.next());
      }
      return ans;
    }

    /**
     * Gets all filter selections for a given attribute or element type.
     */
    public List getFilterSelectionsForAssociatedId(String associatedId)
        throws Exception {
        // query without labels, then restore the previous setting.
        boolean retLabels = getReturnLabels();
        // The caller's label setting is saved before this query and restored after it, so the
        // change does not outlast the call.
        setReturnLabels(false);
        List ans = queryForList("getFilterSelectionsForAssociatedId", associatedId);
        setReturnLabels(retLabels);
        return ans;
    }

    public void deleteFilterSelectionsForAssociatedId(String associatedId) 
        throws Exception {

        // Each selection found is removed with its own delete call, unlike
        // deleteFilterSelectionsForFilters, which issues one statement for the whole list.
        List filters = getFilterSelectionsForAssociatedId(associatedId);

        // Loop through them and delete them
        Iterator i = filters.iterator();
        while( i.hasNext() ) {
            PersistentSelection selection = (PersistentSelection)i.next();
            delete(selection);
        }
    }
    
    public void deleteFilterSelectionsForFilters(List filters) 
            throws Exception {
        
        // The whole list of filters is passed as the parameter of a single delete statement.
        delete("deleteFilterSelectionsForFilters", filters);
    }

    public void deleteFilterSelectionsForProjectId(String projectId)
        throws Exception {
        Map props = new HashMap();
        delete("deleteFilterSelectionsForProjectId", projectId, props);
    }

    public PersistentSelection getSelectionForId(String selectionId) 
        throws Exception {
        return (PersistentSelection)getPersistentObjectForId(selectionId);
    }

    /**
     * The name scope is the pair of filter id and associated id, so the same label may repeat
     * under another filter or another associated id.
     */
    protected Map getNameScopeRule(LabeledEntity labeled) {
        PersistentSelection ps = (PersistentSelection)labeled;
        Map props = new HashMap();
        props.put("filterid", ps.getFilterId());
        props.put("associatedid", ps.getAssociatedId());
        return props;
    }

    protected String getDefaultCultureId(LabeledEntity labeledEntity)
        throws Exception {
        PersistentSelection ps = (PersistentSelection)labeledEntity;
        // This uses the same filter-based culture lookup as decode, so the culture used for name
        // checks matches the one set on read.
        return getDefaultCultureForFilterId(ps.getFilterId());
    }
}
