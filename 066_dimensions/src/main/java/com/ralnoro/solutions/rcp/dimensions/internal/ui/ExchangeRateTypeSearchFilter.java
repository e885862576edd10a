/*
 * Filters search results by exchange rate type. A member matches when the type resolved from it
 * equals the type this filter was built with. The filter's id and label come from that type's code
 * and label, and isMatch runs the test for each element.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui;

import com.ralnoro.solutions.rcp.commons.ui.search.ISearchContainer;
import com.ralnoro.solutions.rcp.commons.ui.search.ISearchFilter;
import com.ralnoro.solutions.rcp.dimensions.core.ExchangeRateType;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

public class ExchangeRateTypeSearchFilter implements ISearchFilter {

	private ExchangeRateType _xRateType;

	public ExchangeRateTypeSearchFilter(final ExchangeRateType xRateType) {
		_xRateType = xRateType;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.rcp.commons.ui.search.ISearchFilter#getId()
	 */
	@Override
	public String getId() {
		return _xRateType.getCode();
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.rcp.commons.ui.search.ISearchFilter#getLabel()
	 */
	@Override
	public String getLabel() {
		return _xRateType.getLabel();
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.rcp.commons.ui.search.ISearchFilter#getMatchingElementCount()
	 */
	public int getMatchingElementCount() {
		// No count of matching elements is kept, so -1 is returned rather than a computed number.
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
				// The type is resolved from the member on every call. An OLAPException here is
				// logged and treated as no match, so one bad member does not stop the search.
				ExchangeRateType elementType = ExchangeRateType.getExchangeRateType(member);
				if (!_xRateType.equals(elementType)) {
					return false;
				}
				return true;
			} catch (OLAPException ex) {
				DimensionsUIActivator.logError(this, ex);
				return false;
			}
		}
		// Elements that are not members never match.
		return false;
	}

}
