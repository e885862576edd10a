/*
 * Cell handler for accounting cells. Its constructors copy from the query cube and FM info the
 * dimension indexes, frequency and account index sets, hierarchy trees and exchange rate type
 * members. newNode hands this handler to one AccountingNode, created on first use and then reused.
 * RTA work is needed only when no options are set or the query is not a relevant fact query.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.collections.BitSetIndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.ResultMap;
import com.ralnoro.solutions.odcs.query.fm.CubeFMInfo;
import com.ralnoro.solutions.odcs.query.fm.account.RTASharedInformation;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.AccountHierarchy;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.FrequencyHierarchy;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.SourceHierarchy;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

public final class AccountingCellHandler extends CellHandler {

    private static final long serialVersionUID = 1L;

    // tree indexes
    final BitSetIndexSet        timeLeafs;
    final int                   timeIdx, crncIdx, freqIdx, acctIdx, analIdx, xtypeIdx, sourceIdx;
    final TimeFrequency         timeFreq;
    final FactMap               factMap;
    final ResultMap             resultMap;
    final IndexSet              freqPASet, freqPTDSet, freqTDSet;
    final CompressedIndexTree[] trees;
    final AccountHierarchy      acctHier;
    final RTASharedInformation rtaInit;
    final int xtypeNone,xtypePeriodClose;

    final SourceHierarchy       sourceHier;
    final FrequencyHierarchy    freqHier;

    // classes of Accounts
    final IndexSet balanceAccts, balanceAndComplexAccts;

    /**
     * Created once by newNode and returned on every later call, so every chunk registered through
     * buildNodes shares this node.
     */
    private ChunkGraphNode template;

    /**
     * Null when the five-argument constructor is used, which makes isRTARequired return true.
     */
    QueryOptions queryOpts;

	public AccountingCellHandler(final Query query) {

		// Delegates all field setup, then records the query's options, the only state this
		// constructor adds.
		this(query.queryCube, query.getResult(), query.getRTAInit(), query.getFactMap(), query.getFMInfo());
		queryOpts = query.options;
		
	}

    public AccountingCellHandler(final QueryCube qcube, final ResultMap result, RTASharedInformation rtaSharedInit, FactMap qFactMap, CubeFMInfo fmInfo) {

        // use the preset balance and complex accounts from the QueryCube
        balanceAccts = qcube.getBalanceAccounts();
        balanceAndComplexAccts = qcube.getBalanceAndComplexAccounts();
        timeFreq = qcube.getTimeFrequency();
        timeIdx = qcube.getTimeIdx();
        crncIdx = qcube.getCurrencyIdx();
        freqIdx = qcube.getFrequencyIdx();
        acctIdx = qcube.getAccountIdx();
        assert acctIdx == 0 : "the RTA handling in the Node requires this";
        xtypeIdx = qcube.getXRateTypeIdx();
        sourceIdx = qcube.getSourceIdx();
        assert sourceIdx == 1 : "the RTA handling in the Node requires this";
        analIdx = qcube.getAnalysisIdx();
        assert analIdx == 2 : "the RTA handling in the Node requires this";
        timeLeafs = qcube.getTimeLeafs();
        factMap = qFactMap;
        resultMap = result;
        freqPASet = qcube.getFrequencyPAIndexSet();
        freqPTDSet = qcube.getFrequencyPTDIndexSet();
        freqTDSet = qcube.getFrequencyTDIndexSet();
        trees = qcube.getHierarchyTrees();
        acctHier = fmInfo.getAccountHierarchy();
        sourceHier = fmInfo.getSourceHierarchy();
        freqHier = fmInfo.getFrequencyHierarchy();
        rtaInit = rtaSharedInit;
        // The None exchange rate type member comes from the cube, the period close member from the
        // FM xtype hierarchy.
        xtypeNone = qcube.getXRateTypeNoneMemberIdx();
        xtypePeriodClose = fmInfo.getXtypeHierarchy().getPeriodClose();
    }

    @Override
    public boolean isLeafFormula() {
        return false;
    }

    @Override
    public ChunkGraphNode newNode() {
        // The node receives the handler itself and so can read every field set by the constructor.
        if (template == null)
            template = new AccountingNode(this);
        return template;
    }

	public boolean isRTARequired() {
		// Example: options null gives true; options whose isRelevantFactQuery is true give false;
		// any other options give true.
		return queryOpts == null || !queryOpts.isRelevantFactQuery();
	}

}
