package com.ralnoro.solutions.rcp.dimensions.internal.ui;

import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.SolutionsCommonsUtils;
import com.ralnoro.solutions.rcp.commons.ui.search.ISearchContainer;
import com.ralnoro.solutions.rcp.commons.ui.search.ISearchFilter;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionsCore;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.FMSOLAPUtilities;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Search filter that matches members whose functional currency has the same member name as the
 * given currency member.
 */
public class FunctionalCurrencySearchFilter implements ISearchFilter {

	private MemberInterface _member;

	public FunctionalCurrencySearchFilter(final MemberInterface member) {
		_member = member;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.rcp.commons.ui.search.ISearchFilter#getId()
	 */
	@Override
	public String getId() {
		// The currency member's name serves both as ID and as label.
		return OLAPUtilities.getName(_member);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.rcp.commons.ui.search.ISearchFilter#getLabel()
	 */
	@Override
	public String getLabel() {
		return getId();
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.rcp.commons.ui.search.ISearchFilter#getMatchingElementCount()
	 */
	public int getMatchingElementCount() {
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
				MemberInterface funcCurr = DimensionCoreUtils.getFunctionalCurrency(member);
				// Compared by name rather than by member identity; Util.equal is applied to the
				// two names.
				if (!Util.equal(OLAPUtilities.getName(funcCurr), OLAPUtilities.getName(_member))) {
					return false;
				}
				return true;
			} catch (OLAPException ex) {
				DimensionsUIActivator.logError(this, ex);
				return false;
			}
		}
		return false;
	}

	/**
	 * Get functional currency search filters for all currencies in the specified metadata. Will include a filter for a currency
	 * member even if no members currently resolve to that member. Currency filters obtained from this method are sorted.
	 *
	 * @param metadata Metadata to get currency filters for. If null, retrieve the filters for the current metadata.
	 * @return List of functional currency search filters for all currencies in the specified metadata.
	 */
	public static List<ISearchFilter> getFunctionalCurrencySearchFilters(MetadataInterface metadata) {
		// A null argument means the metadata current at the time of the call.
		if (metadata == null) {
			metadata = DimensionsCore.getCurrentMetadata();
		}
		List<MemberInterface> currencies = null;
		try {
			currencies = FMSOLAPUtilities.getCurrencyMembers(metadata);
		} catch (OLAPException ex) {
			// A failure is logged and handled the same as having no currencies, so the caller gets
			// an empty list instead of an exception.
			DimensionsUIActivator.logError(FunctionalCurrencySearchFilter.class, "Error occurred retrieving currency members.", ex);
		}
		if (currencies != null && !currencies.isEmpty()) {
			List<ISearchFilter> funcCurrFilters = new ArrayList<ISearchFilter>(currencies.size());
			for (MemberInterface currency : currencies) {
				funcCurrFilters.add(new FunctionalCurrencySearchFilter(currency));
			}
			// Sorted by label with the default SAS comparator so the options list has a stable,
			// readable order.
			Collections.sort(funcCurrFilters, new Comparator<ISearchFilter>() {
				@Override
				public int compare(final ISearchFilter o1, final ISearchFilter o2) {
					return SolutionsCommonsUtils.getDefaultSASComparator().compare(o1.getLabel(), o2.getLabel());
				}
			});
			return funcCurrFilters;
		}
		// Always returns a list, never null, even when nothing was found.
		return new ArrayList<ISearchFilter>(0);
	}

}
