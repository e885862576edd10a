/*
 * Lists the members a CTA or retained earnings account may take as its sources. createListModel
 * asks AccountType for the source accounts of the selected type on the dimension given to the
 * superclass, then drops every member the exclusion filter matches.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.util.DefaultListModel;
import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.solutions.rcp.dimensions.core.AccountType;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.List;

/**
 * Selects the source accounts of a CTA or retained earnings account: the dimension's members
 * whose account type may be a source of that account type, less those the exclusion filter matches.
 */
class SourceAccountMemberSelectorModel extends DimensionMemberSelectorModel
{
    private final AccountType _acctType;
    private final FilterInterface _exclusionFilter;

    public SourceAccountMemberSelectorModel(DimensionInterface dimension, MetadataEntitySelectorInfo info,
            AccountType acctType, FilterInterface exclusionFilter)
    {
        super(dimension, info);
        _acctType = acctType;
        _exclusionFilter = exclusionFilter;
    }

    protected DefaultListModel createListModel() throws OLAPException
    {
        // Only CTA takes the CTA sources; any other account type, null included, gets the retained
        // earnings sources.
        List<MemberInterface> sources = (_acctType == AccountType.CTA)
            ? AccountType.getCTASourceAccounts(getDimension())
            : AccountType.getRetainedEarningsSourceAccounts(getDimension());
        DefaultListModel list = new DefaultListModel();
        for (MemberInterface member : sources) {
            // A null filter keeps every source. Otherwise a member is added only when isMatch is
            // false, so with sources A, B, C and a filter matching B, the list holds A and C.
            if (_exclusionFilter == null || !_exclusionFilter.isMatch(member))
                list.add(member);
        }
        return list;
    }
}
