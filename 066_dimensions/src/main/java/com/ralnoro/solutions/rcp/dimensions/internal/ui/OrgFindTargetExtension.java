package com.ralnoro.solutions.rcp.dimensions.internal.ui;

import com.ralnoro.solutions.rcp.commons.ui.search.AbstractFindTargetExtension;
import com.ralnoro.solutions.rcp.commons.ui.search.IFindContainer;
import com.ralnoro.solutions.rcp.commons.ui.search.ISearchFilter;
import com.ralnoro.solutions.rcp.commons.ui.search.ISearchOption;
import com.ralnoro.solutions.rcp.commons.ui.search.SearchOption;
import com.ralnoro.solutions.rcp.commons.ui.search.SearchSelection;
import com.ralnoro.solutions.rcp.dimensions.core.ReportingEntityType;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;

import java.util.ArrayList;
import java.util.List;

/**
 * Extension of a basic Find target extension to add reporting entity and functional currency search options.
 */
public class OrgFindTargetExtension extends AbstractFindTargetExtension {

	/**
	 * Built once on first request; later changes to the currency members are not reflected until a
	 * new extension is created.
	 */
	private List<ISearchOption> _searchOptions;
	private boolean _includeCurrency;

	public OrgFindTargetExtension() {
		this(true);
	}

	/**
	 * When false, only the reporting entity option is offered.
	 */
	public OrgFindTargetExtension(final boolean includeFunctionalCurrency) {
		_includeCurrency = includeFunctionalCurrency;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.rcp.commons.ui.search.IFindTargetExtension
	 * #getSearchOptions()
	 */
	@Override
	public List<ISearchOption> getSearchOptions() {
		if (_searchOptions == null) {
			// The reporting entity option always comes first; the functional currency option is
			// added after it when enabled.
			_searchOptions = new ArrayList<ISearchOption>(2);
			SearchOption reTypeOption = new SearchOption("reType", 1);
			reTypeOption.setControlLabel(Resources.Find_Options_Org_ReportingEntity_control_label());
			reTypeOption.setOptionLabel(Resources.Find_Options_Org_ReportingEntity_header_title());
			List<ISearchFilter> reTypeFilters = new ArrayList<ISearchFilter>(2);
			reTypeFilters.add(new ReportingEntityTypeSearchFilter(ReportingEntityType.REPORTING_ENTITY));
			reTypeFilters.add(new ReportingEntityTypeSearchFilter(ReportingEntityType.NON_REPORTING_ENTITY));
			reTypeOption.setOptionFilters(reTypeFilters);
			reTypeOption.setIncludeAllOption(true);
			reTypeOption.setAllLabel(Resources.Find_Options_Org_ReportingEntity_allValues_txt());
			_searchOptions.add(reTypeOption);
			if (_includeCurrency) {
				SearchOption funcCurrOption = new SearchOption("funcCurr", 1);
				funcCurrOption.setControlLabel(Resources.Find_Options_Org_FunctionalCurrency_control_label());
				funcCurrOption.setOptionLabel(Resources.Find_Options_Org_FunctionalCurrency_header_title());

				// Filters are taken from the metadata that is current at the time the options are
				// first built.
				funcCurrOption.setOptionFilters(FunctionalCurrencySearchFilter.getFunctionalCurrencySearchFilters(null));
				funcCurrOption.setIncludeAllOption(true);
				funcCurrOption.setAllLabel(Resources.Find_Options_Org_FunctionalCurrency_allValues_txt());
				_searchOptions.add(funcCurrOption);
			}
		}
		return _searchOptions;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.rcp.commons.ui.search.IFindTargetExtension
	 * #getFindButtonEnabled
	 * (com.ralnoro.solutions.rcp.commons.ui.search.IFindContainer, boolean)
	 */
	@Override
	public boolean getFindButtonEnabled(final IFindContainer container, final boolean findEnabled) {
		// Find stays disabled when options are active with no scope and every option is set to
		// All. With find otherwise off, it is enabled only if options are active and at least one
		// option is not All; an empty selection list leaves it disabled.
		if (findEnabled) {
			/* If the container is not showing options, or the container is showing a scope value,
			 * Find is enabled with the default implementation.
			 */
			if (!container.isOptionsActive() || container.getScope() != null) {
				return true;
			}
		}
		/*
		 * If the container is showing options, Find is not to be enabled
		 * if *all* options are selected (switching on "All" for an option is the same
		 * as deselecting the option). If *any* option is not "All", find is enabled.
		 */
		if (container.isOptionsActive()) {
			List<SearchSelection> selectedOptions = container.getSelectedOptions();
			for (SearchSelection selection : selectedOptions) {
				if (!selection.isAllSelected()) {
					return true;
				}
			}
		}
		return false;
	}
}
