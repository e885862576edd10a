/*
 * Loads, stores and deletes attribute filters together with their ordered selections, handing
 * every selection row to the FilterSelectionOperation held in _fsop. When a filter is read, decode
 * attaches its selections in sorted order, decodes its label and sets its default culture. That
 * culture is either the one fixed at construction or the one looked up from the filter's project.
 * Storing a filter deletes the selections removed from it, stores the rest renumbered from zero,
 * then clears its deletion list. A dump writes the filter's own strings followed by those of each
 * selection read back from storage.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.filters.AttributeFilter;
import com.ralnoro.solutions.spm.core.persistence.domain.filters.PersistentSelection;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FilterOperation extends AbstractFilterOperation {

    /**
     * Field initializers run after super(...) returns, so this selection operation is built with
     * whatever key get_sciEntityKey() yields once the superclass constructor has finished.
     */
    private FilterSelectionOperation _fsop = 
        new FilterSelectionOperation(get_sciEntityKey());

    /** Constructor that should be used to create the operations class */
    public FilterOperation(String sciEntityKey) {
        super(sciEntityKey);
    }

    /**
     * @param defaultCulture forces use of the default culture regardless
     *                       of the defaultCulture of the project
     */
    public FilterOperation(String sciEntityKey, String defaultCulture) {
        super(sciEntityKey);
        // When set, every filter decoded by this instance gets this culture, and no lookup by
        // project id is made.
        this.defaultCulture = defaultCulture;
    }

    protected PersistentObject decode(PersistentObject po)
        throws Exception {
        AttributeFilter ans = (AttributeFilter)po;

        // Selections arrive already sorted by getFilterSelectionsForFilterId, so the filter holds
        // them in their stored order.
        ans.setSelections(
            _fsop.getFilterSelectionsForFilterId(ans.getId())
        );

        decodeLabel(ans);

        // A null value means no culture was forced at construction, so the culture comes from the
        // filter's project.
        if (defaultCulture == null) {
          String pId = ans.getProjectId();
          ans.setDefaultCulture(getDefaultCultureForProjectId(pId));
        }
        else {
          ans.setDefaultCulture(defaultCulture);
        }
        return ans;
    }

    protected Map getKeyValues(PersistentObject po) {
        AttributeFilter af = (AttributeFilter)po;
        HashMap values = new HashMap();
        values.put("id", af.getId());
        return values;
    }

    protected void deleteComponents(PersistentObject po) throws Exception {
        AttributeFilter af = (AttributeFilter)po;
        // Deletes the selections currently attached one call at a time; the List overload below
        // instead removes the selections of many filters in a single bulk statement.
        Iterator selections = af.getSelections();
        while (selections.hasNext()) {
          PersistentSelection selection = (PersistentSelection)selections.next();
          _fsop.delete(selection);
        }
    }
    
    protected void deleteComponents(List poList) throws Exception {
        _fsop.deleteFilterSelectionsForFilters(poList);
    } 

    protected void storeComponents(PersistentObject po) throws Exception {

      PersistentSelection selection = null;
      try {

        AttributeFilter af = (AttributeFilter)po;

        // These are the ones which are deleted from the list
        Iterator toBeDeleted = af.getDeletedSelections();
        // Removed selections are deleted before the remaining ones are stored, and the deletion
        // list is flushed only after every store succeeds, so an exception leaves it in place.
        while (toBeDeleted.hasNext()) {

          selection = (PersistentSelection)toBeDeleted.next();
          _fsop.delete(selection);
        }

        // These are what is left of the list.
        Iterator selections = af.getSelections();
        // The order is rewritten from the iteration position: three remaining selections get
        // orders 0, 1 and 2 even if earlier ones were removed, so no gaps are stored.
        int i=0;
        while (selections.hasNext()) {

          selection = (PersistentSelection)selections.next();
          // Stamping the filter id here ties newly added selections to this filter before they are
          // stored.
          selection.setFilterId(af.getId());
          selection.setSelectionOrder(i++);

          _fsop.store(selection);
        }

        // All the deletions are done.
        af.getSelectionList().flushDeletionList();

      } catch(DuplicateSpmNameException dne) {
        // selection still refers to the last selection handled when the duplicate name was raised,
        // so the rethrown exception names that item along with the offending name and culture.
        throw new DuplicateSpmItemsNameException(selection,
            dne.getOffendingName(), dne.getCultureId());
      }

    }

    /**
     * Dumps all filter selections for this filter.
     */
    public void collectDumpStrings(PersistentObject po, List ans, DumpOptions dumpOpts)
        throws Exception {

        AttributeFilter filter = (AttributeFilter)po;
        super.collectDumpStrings(filter, ans, dumpOpts);
        String filterId = filter.getId();

        // The dump reads selections back from storage rather than using the ones held on the
        // filter object.
        List filterSel_list = _fsop.getFilterSelectionsForFilterId(filterId);
        Iterator iter = filterSel_list.iterator();
        _fsop.collectDumpStrings(iter, ans, dumpOpts);
    }
}
