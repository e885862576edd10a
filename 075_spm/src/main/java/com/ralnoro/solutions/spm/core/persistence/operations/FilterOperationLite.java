/*
 * Handles attribute filters without their selections: decode only decodes the label and sets the
 * default culture, so it does not read the selection rows that the full filter operation reads.
 * Rows are keyed by the filter id alone.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.filters.AttributeFilter;

import java.util.HashMap;
import java.util.Map;

public class FilterOperationLite extends AbstractFilterOperation {

    /** Constructor that should be used to create the operations class */
    public FilterOperationLite(String sciEntityKey) {
        super(sciEntityKey);
    }

    /**
     * @param defaultCulture forces use of the default culture regardless
     *                       of the defaultCulture of the project
     */
    public FilterOperationLite(String sciEntityKey, String defaultCulture) {
        super(sciEntityKey);
        // A culture given here overrides the per-project lookup for every filter this instance
        // decodes.
        this.defaultCulture = defaultCulture;
    }


    protected PersistentObject decode(PersistentObject po)
        throws Exception {
        AttributeFilter af = (AttributeFilter)po;

        decodeLabel(af);
        // With no culture forced, the default culture is looked up from the filter's project id.
        if (defaultCulture == null) {
          String pId = af.getProjectId();
          af.setDefaultCulture(getDefaultCultureForProjectId(pId));
        }
        else {
          af.setDefaultCulture(defaultCulture);
        }


        return af;
    }

    protected Map getKeyValues(PersistentObject po) {
        AttributeFilter af = (AttributeFilter)po;
        HashMap values = new HashMap();
        values.put("id", af.getId());
        return values;
    }

}
