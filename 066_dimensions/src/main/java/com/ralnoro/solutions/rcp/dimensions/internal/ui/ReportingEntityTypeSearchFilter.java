/*
 * Filters search results by reporting entity type. OrgFindTargetExtension builds one filter for
 * REPORTING_ENTITY and one for NON_REPORTING_ENTITY under its "reType" option. isMatch accepts a
 * member only when the type resolved from it equals this filter's type.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui;

import com.ralnoro.solutions.rcp.commons.ui.search.ISearchContainer;
import com.ralnoro.solutions.rcp.commons.ui.search.ISearchFilter;
import com.ralnoro.solutions.rcp.dimensions.core.ReportingEntityType;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

public class ReportingEntityTypeSearchFilter implements ISearchFilter {

	private ReportingEntityType _reType;

	public ReportingEntityTypeSearchFilter(final ReportingEntityType reType) {
		_reType = reType;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.rcp.commons.ui.search.ISearchFilter#getId()
	 */
	@Override
	public String getId() {
		return _reType.getType();
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.rcp.commons.ui.search.ISearchFilter#getLabel()
	 */
	@Override
	public String getLabel() {
		return _reType.getLabel();
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.rcp.commons.ui.search.ISearchFilter#getMatchingElementCount()
	 */
	@Override
	public int getMatchingElementCount() {
		// Returns -1 because this filter does not count its matching elements.
		return -1;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.rcp.commons.ui.search.ISearchFilter#isMatch(java.lang.Object, com.ralnoro.solutions.rcp.commons.ui.search.ISearchContainer)
	 */
	@Override
	public boolean isMatch(final Object element, final ISearchContainer container) {
		if (element instanceof MemberInterface) {
			MemberInterface member = (MemberInterface)element;
			try {
				// The type is looked up from the member each time isMatch runs. If the lookup
				// throws OLAPException, the error is logged and the member is excluded.
				ReportingEntityType elementType = ReportingEntityType.getReportingEntityType(member);
				if (!_reType.equals(elementType)) {
					return false;
				}
				return true;
			} catch (OLAPException ex) {
				DimensionsUIActivator.logError(this, ex);
				return false;
			}
		}
		// Non-member elements, including null, fall through to here and never match.
		return false;
	}

}
