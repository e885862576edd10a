/*
 * Supplies the account search options for the find dialog and decides when its find button is
 * enabled. There are four option groups: account type, balance type, intercompany type and
 * exchange rate type. Each group holds one filter per value plus an "all" entry. getSearchOptions
 * builds the list once and caches it in _searchOptions, so every later call returns that same list
 * instance. Matching itself happens in each filter's isMatch. getFindButtonEnabled uses only the
 * container's option state, scope and selections.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui;

import com.ralnoro.solutions.rcp.commons.core.SolutionsCommonsUtils;
import com.ralnoro.solutions.rcp.commons.ui.search.AbstractFindTargetExtension;
import com.ralnoro.solutions.rcp.commons.ui.search.IFindContainer;
import com.ralnoro.solutions.rcp.commons.ui.search.ISearchFilter;
import com.ralnoro.solutions.rcp.commons.ui.search.ISearchOption;
import com.ralnoro.solutions.rcp.commons.ui.search.SearchOption;
import com.ralnoro.solutions.rcp.commons.ui.search.SearchSelection;
import com.ralnoro.solutions.rcp.dimensions.core.AccountType;
import com.ralnoro.solutions.rcp.dimensions.core.BalanceType;
import com.ralnoro.solutions.rcp.dimensions.core.ExchangeRateType;
import com.ralnoro.solutions.rcp.dimensions.core.IntercompanyType;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AccountFindTargetExtension extends AbstractFindTargetExtension {

    /**
     * Null until the first getSearchOptions call, then holds the built option list for the life of
     * this extension, so labels and filters are read from Resources only once.
     */
    private List<ISearchOption> _searchOptions;

    /**
     * @see com.ralnoro.solutions.rcp.commons.ui.search.AbstractFindTargetExtension#getFindButtonEnabled(com.ralnoro.solutions.rcp.commons.ui.search.IFindContainer,
     *      boolean)
     */
    @Override
    public boolean getFindButtonEnabled(IFindContainer container, boolean findEnabled) {
        // When find is already enabled, the button stays on unless options are active with no
        // scope set and no option narrows the search.
        if (findEnabled) {
            // Example: with findEnabled true and options inactive, this returns true whatever the
            // scope is. With options active and a scope set, it also returns true. Only the case
            // of options active with a null scope falls through to the selection check.
            if (!container.isOptionsActive() || container.getScope() != null) //If there is a scope set - enable the button
                return true;
        }
        // Otherwise the button is enabled only if some active option has a narrowed selection;
        // if every option still has "all" selected, it stays off.
        if (container.isOptionsActive()) {
            // An empty selection list leaves the loop without a match, so the method returns
            // false.
            List<SearchSelection> selectedOptions = container.getSelectedOptions();
            for (SearchSelection selection : selectedOptions) {
                if (!selection.isAllSelected()) return true;
            }
        }
        // Reached when nothing narrows the search.
        return false;

    }

    /**
     * @see com.ralnoro.solutions.rcp.commons.ui.search.AbstractFindTargetExtension#getSearchOptions()
     */
    @Override
    public List<ISearchOption> getSearchOptions() {
        // The options are built only on the first call; later calls skip this block and return the
        // cached list unchanged.
        if (_searchOptions == null) {
            _searchOptions = new ArrayList<ISearchOption>(4);

            SearchOption acctTypeOption = new SearchOption("accountType", 1);
            acctTypeOption.setControlLabel(Resources.Find_Options_Account_AccountType_control_label());
            acctTypeOption.setOptionLabel(Resources.Find_Options_Account_AccountType_header_title());
            // Account type filters stay in the order they are added here; they are not sorted by
            // label.
            List<ISearchFilter> acctTypeFilters = new ArrayList<ISearchFilter>(11);
            acctTypeFilters.add(new AccountTypeSearchFilter(AccountType.REVENUE));
            acctTypeFilters.add(new AccountTypeSearchFilter(AccountType.EXPENSE));
            acctTypeFilters.add(new AccountTypeSearchFilter(AccountType.ASSET));
            acctTypeFilters.add(new AccountTypeSearchFilter(AccountType.LIABILITY));
            acctTypeFilters.add(new AccountTypeSearchFilter(AccountType.EQUITY));
            acctTypeFilters.add(new AccountTypeSearchFilter(AccountType.RETAINED_EARNINGS));
            acctTypeFilters.add(new AccountTypeSearchFilter(AccountType.CTA));
            acctTypeFilters.add(new AccountTypeSearchFilter(AccountType.STATISTICAL_FLOW));
            acctTypeFilters.add(new AccountTypeSearchFilter(AccountType.STATISTICAL_BALANCE));
            acctTypeFilters.add(new AccountTypeSearchFilter(AccountType.NON_FREQUENCY));
            acctTypeOption.setOptionFilters(acctTypeFilters);
            acctTypeOption.setIncludeAllOption(true);
            acctTypeOption.setAllLabel(Resources.Find_Options_Account_AccountType_allValues_txt());
            _searchOptions.add(acctTypeOption);

            SearchOption balTypeOption = new SearchOption("balanceType", 1);
            balTypeOption.setControlLabel(Resources.Find_Options_Account_BalanceType_control_label());
            balTypeOption.setOptionLabel(Resources.Find_Options_Account_BalanceType_header_title());
            List<ISearchFilter> balTypeFilters = new ArrayList<ISearchFilter>(2);
            balTypeFilters.add(new BalanceTypeSearchFilter(BalanceType.DEBIT));
            balTypeFilters.add(new BalanceTypeSearchFilter(BalanceType.CREDIT));
            // Balance type filters are sorted by their labels with the default comparator, so the
            // displayed order follows the label text rather than the add order.
            Collections.sort(balTypeFilters, new Comparator<ISearchFilter>() {
                public int compare(ISearchFilter o1, ISearchFilter o2) {
                    return SolutionsCommonsUtils.getDefaultSASComparator().compare(o1.getLabel(), o2.getLabel());
                }
            });
            balTypeOption.setOptionFilters(balTypeFilters);
            balTypeOption.setIncludeAllOption(true);
            balTypeOption.setAllLabel(Resources.Find_Options_Account_BalanceType_allValues_txt());
            _searchOptions.add(balTypeOption);

            SearchOption icTypeOption = new SearchOption("icType", 1);
            icTypeOption.setControlLabel(Resources.Find_Options_Account_IntercompanyType_control_label());
            icTypeOption.setOptionLabel(Resources.Find_Options_Account_IntercompanyType_header_title());
            // Intercompany filters keep their insertion order: intercompany first, then
            // non-intercompany.
            List<ISearchFilter> icTypeFilters = new ArrayList<ISearchFilter>(2);
            icTypeFilters.add(new IntercompanyTypeSearchFilter(IntercompanyType.INTERCOMPANY));
            icTypeFilters.add(new IntercompanyTypeSearchFilter(IntercompanyType.NON_INTERCOMPANY));
            icTypeOption.setOptionFilters(icTypeFilters);
            icTypeOption.setIncludeAllOption(true);
            icTypeOption.setAllLabel(Resources.Find_Options_Account_IntercompanyType_allValues_txt());
            _searchOptions.add(icTypeOption);

            SearchOption xRateTypeOption = new SearchOption("xRateType", 1);
            xRateTypeOption.setControlLabel(Resources.Find_Options_Account_ExchangeRateType_control_label());
            xRateTypeOption.setOptionLabel(Resources.Find_Options_Account_ExchangeRateType_header_title());
            // values() returns a fresh array, so sorting the fixed-size list from Arrays.asList
            // reorders only that copy and leaves the enum untouched.
            List<ExchangeRateType> xrateTypes = Arrays.asList(ExchangeRateType.values());
            Collections.sort(xrateTypes, ExchangeRateType.getExchangeRateTypeOrdinalComparator());
            // One filter is created per exchange rate type, in the comparator's order; the
            // capacity equals the number of types.
            List<ISearchFilter> xrateTypeFilters = new ArrayList<ISearchFilter>(xrateTypes.size());
            for (ExchangeRateType type : xrateTypes)
                xrateTypeFilters.add(new ExchangeRateTypeSearchFilter(type));
            xRateTypeOption.setOptionFilters(xrateTypeFilters);
            xRateTypeOption.setIncludeAllOption(true);
            xRateTypeOption.setAllLabel(Resources.Find_Options_Account_ExchangeRateType_allValues_txt());
            _searchOptions.add(xRateTypeOption);
        }
        // The cached list itself is returned, so a change a caller makes to it remains visible on
        // later calls.
        return _searchOptions;
    }
}
