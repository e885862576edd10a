/*
 * Filters search results by intercompany type. isMatch resolves the type of each member element
 * and accepts it only when that type equals the one given to the constructor. The id comes from
 * the type's type string and the label from its label.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui;

import com.ralnoro.solutions.rcp.commons.ui.search.ISearchContainer;
import com.ralnoro.solutions.rcp.commons.ui.search.ISearchFilter;
import com.ralnoro.solutions.rcp.dimensions.core.IntercompanyType;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

public class IntercompanyTypeSearchFilter implements ISearchFilter {

	private IntercompanyType _icType;

	public IntercompanyTypeSearchFilter(final IntercompanyType icType) {
		_icType = icType;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.rcp.commons.ui.search.ISearchFilter#getId()
	 */
	@Override
	public String getId() {
		return _icType.getType();
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.rcp.commons.ui.search.ISearchFilter#getLabel()
	 */
	@Override
	public String getLabel() {
		return _icType.getLabel();
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.rcp.commons.ui.search.ISearchFilter#getMatchingElementCount()
	 */
	public int getMatchingElementCount() {
		// This filter keeps no match count, so it always reports -1.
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
				// Resolving the type can throw OLAPException. The catch below logs it against this
				// filter and returns false instead of passing the error to the search.
				IntercompanyType elementType = IntercompanyType.getIntercompanyType(member);
				if (!_icType.equals(elementType)) {
					return false;
				}
				return true;
			} catch (OLAPException ex) {
				DimensionsUIActivator.logError(this, ex);
				return false;
			}
		}
		// Any element that is not a MemberInterface is rejected.
		return false;
	}

}
