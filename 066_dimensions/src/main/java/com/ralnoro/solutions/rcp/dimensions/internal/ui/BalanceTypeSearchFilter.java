/*
 * Matches OLAP members whose balance type equals the one given at construction. Its id and label
 * come from that BalanceType, and no match count is computed.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui;

import com.ralnoro.solutions.rcp.commons.ui.search.ISearchContainer;
import com.ralnoro.solutions.rcp.commons.ui.search.ISearchFilter;
import com.ralnoro.solutions.rcp.dimensions.core.BalanceType;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

public class BalanceTypeSearchFilter implements ISearchFilter {

    private BalanceType _balType;

    public BalanceTypeSearchFilter(BalanceType balType) {
        _balType = balType;
    }

    /**
     * @see com.ralnoro.solutions.rcp.commons.ui.search.ISearchFilter#getId()
     */
    public String getId() {
        // The id is the balance type's getType value; getLabel, which balance options are sorted
        // by, comes from the same type.
        return _balType.getType();
    }

    /**
     * @see com.ralnoro.solutions.rcp.commons.ui.search.ISearchFilter#getLabel()
     */
    public String getLabel() {
        return _balType.getLabel();
    }

    /**
     * @see com.ralnoro.solutions.rcp.commons.ui.search.ISearchFilter#getMatchingElementCount()
     */
    public int getMatchingElementCount() {
        // Always -1; this filter never counts the elements it matches.
        return -1;
    }

    /**
     * @see com.ralnoro.solutions.rcp.commons.ui.search.ISearchFilter#isMatch(java.lang.Object,
     *      com.ralnoro.solutions.rcp.commons.ui.search.ISearchContainer)
     */
    public boolean isMatch(Object element, ISearchContainer container) {
        // Elements that are not members never match. A failure reading the balance type is logged
        // and treated as no match.
        if (element instanceof MemberInterface) {
            MemberInterface member = (MemberInterface) element;
            try {
                BalanceType elementType = BalanceType.getBalanceType(member);
                // equals is called on the held type, so a null balance type from the member yields
                // false.
                if (!_balType.equals(elementType)) return false;
                return true;
            } catch (OLAPException ex) {
                DimensionsUIActivator.logError(this, ex);
            }
        }
        return false;
    }

}
