/*
 * Reads, once at construction, the cube's axis positions, accounting index sets, hierarchy trees
 * and FM hierarchies from the query and its runtime, and keeps them as fields. newNode builds a
 * single AccountingNode from this handler on the first call and returns that same instance on
 * every later call, so the node reads all of its configuration from these fields. The assertions
 * require account, source and analysis to be axes 0, 1 and 2.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.collections.BitSetIndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.ResultMap;
import com.ralnoro.solutions.odcs.query.fm.account.RTASharedInformation;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.AccountHierarchy;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.FrequencyHierarchy;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.SourceHierarchy;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

public final class AccountingCellHandler extends CellHandler
{
  final BitSetIndexSet timeLeafs;
  /**
   * Positions of each dimension within a cell's per-axis index array, as reported by the query
   * cube.
   */
  final int timeIdx, crncIdx, freqIdx, acctIdx, analIdx, xtypeIdx, sourceIdx;
  final TimeFrequency timeFreq;
  final FactMap factMap;
  final ResultMap resultMap;
  final IndexSet freqPASet, freqPTDSet, freqTDSet;
  final CompressedIndexTree[] trees;
  final AccountHierarchy acctHier;
  final RTASharedInformation rtaInit;
  final Query query;
  final int xtypeNone, xtypePeriodClose;
  final SourceHierarchy sourceHier;
  final FrequencyHierarchy freqHier;
  final IndexSet balanceAccts;
  final IndexSet balanceAndComplexAccts;

  /**
   * Created on the first newNode call and never replaced afterwards.
   */
  private ChunkGraphNode template;

  public AccountingCellHandler(Query query)
  {
    this.query = query;
    QueryRuntime rt = query.queryRuntime;
    QueryCube qcube = rt.getQueryCube();
    balanceAccts = qcube.getBalanceAccounts();
    balanceAndComplexAccts = qcube.getBalanceAndComplexAccounts();
    timeFreq = qcube.getTimeFrequency();
    timeIdx = qcube.getTimeIdx();
    crncIdx = qcube.getCurrencyIdx();
    freqIdx = qcube.getFrequencyIdx();
    acctIdx = qcube.getAccountIdx();
    // Assertions are checked only when the JVM enables them; the account axis must come first for
    // the node's RTA handling.
    assert acctIdx == 0: "the RTA handling in the Node requires this";
    xtypeIdx = qcube.getXRateTypeIdx();
    sourceIdx = qcube.getSourceIdx();
    assert sourceIdx == 1: "the RTA handling in the Node requires this";
    analIdx = qcube.getAnalysisIdx();
    assert analIdx == 2: "the RTA handling in the Node requires this";
    timeLeafs = qcube.getTimeLeafs();
    factMap = query.getFactMap();
    resultMap = query.getResult();
    freqPASet = qcube.getFrequencyPAIndexSet();
    freqPTDSet = qcube.getFrequencyPTDIndexSet();
    freqTDSet = qcube.getFrequencyTDIndexSet();
    trees = qcube.getHierarchyTrees();
    acctHier = query.getFMInfo().getAccountHierarchy();
    sourceHier = query.getFMInfo().getSourceHierarchy();
    freqHier = query.getFMInfo().getFrequencyHierarchy();
    rtaInit = query.getRTAInit();
    // The "none" exchange-rate member comes from the cube, while the period-close member comes
    // from the FM exchange-rate-type hierarchy.
    xtypeNone = qcube.getXRateTypeNoneMemberIdx();
    xtypePeriodClose = query.getFMInfo().getXtypeHierarchy().getPeriodClose();
  }

  public boolean isLeafFormula()
  {
    return false;
  }

  public ChunkGraphNode newNode()
  {
    // Every caller receives the same shared node, not a fresh one.
    if(template == null)
    {
      // The node is given this handler so that it can read the cached fields above.
      template = new AccountingNode(this);
    }
    return template;
  }

}
