/*
 * Computes financial-management account values for a query's result cube from solution cubes built
 * over remapped axes, with currency conversion and hybrid (R/E) and CTA adjustments. The
 * constructor replaces the account, source, time-frequency and currency result axes with special
 * solution axes and decides whether R/E, CTA and ICE processing apply. It then builds an expanded
 * solution cube that keeps every currency and a converted cube that keeps the result currency
 * axis. postProcess records which currencies hold data, then runs a standard pass, an R/E pass and
 * a CTA pass, each subject to its flag. Each pass drives recursiveAccountProcess over every valid
 * result coordinate and hands it to an inner Process. That Process reads through the shared lookup
 * and conversion helpers, writes non-zero values with add and marks invalid members with set or
 * setIntersection.
 */
package com.ralnoro.solutions.odcs.query.fm;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.data.CompressedFact;
import com.ralnoro.solutions.odcs.formulas.FormulaFactTrapper;
import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.QueryUtil;
import com.ralnoro.solutions.odcs.query.SolutionCube;
import com.ralnoro.solutions.odcs.query.fm.account.BalanceAccount;
import com.ralnoro.solutions.odcs.query.fm.account.CTAAccount;
import com.ralnoro.solutions.odcs.query.fm.account.ComplexBalanceAccount;
import com.ralnoro.solutions.odcs.query.fm.account.FMAccount;
import com.ralnoro.solutions.odcs.query.fm.account.FlowAccount;
import com.ralnoro.solutions.odcs.query.fm.account.HybridAccount;
import com.ralnoro.solutions.odcs.query.fm.account.NonFrequencyFlowAccount;
import com.ralnoro.solutions.odcs.query.fm.axis.AccountAxis;
import com.ralnoro.solutions.odcs.query.fm.axis.CurrencyAxis;
import com.ralnoro.solutions.odcs.query.fm.axis.SourceAxis;
import com.ralnoro.solutions.odcs.query.fm.axis.TimeFrequencyAxis;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.DebugUtil;
import com.ralnoro.solutions.util.NaNConstants;

import java.util.Arrays;
import java.util.HashMap;

import org.apache.log4j.Logger;

public final class FMSolutionCube extends PartitionedCube {

  static final Logger logger = Logger.getLogger(FMSolutionCube.class);
  /**
   * Read once when the object is built, so later changes to the log level do not change this
   * instance's debug output.
   */
  private final boolean isDebugEnabled = logger.isDebugEnabled();
  /**
   * Detailed per-value accounting messages need both debug logging and the configuration switch;
   * most accounting debug calls below test this flag before building their strings.
   */
  final boolean isAccountingDebugEnabled =
    isDebugEnabled && ODCSConfig.ODCS_DEBUG_ACCOUNTING_LOGGING;

  /**
   * Holds every mapped axis, including the full currency solution axis, so balances can be read
   * per currency before conversion.
   */
  private final SolutionCube expandedSolution;
  /**
   * Same axes as the expanded cube except currency, which keeps the result currency axis;
   * converted values are read here at currency position CONVERTED_CURRENCY_INDEX.
   */
  private final SolutionCube convertedSolution;

  private final FMQuery fmQuery;
  final QueryCube queryCube;
  final CubeFMInfo fmInfo;
  final FMQueryStats queryStats;
  
  final AccountAxis accountSolutionAxis;
  private final CurrencyAxis currencySolutionAxis;
  private final SourceAxis sourceSolutionAxis;
  private final TimeFrequencyAxis timeFreqSolutionAxis;
  
  private final Axis accountResultAxis;
  private final Axis analysisResultAxis;
  private final Axis currencyResultAxis;
  private final Axis freqResultAxis;
  private final Axis sourceResultAxis;
  private final Axis timeResultAxis;

  /**
   * Positions on the expanded cube's currency axis that hold non-zero data, set by postProcess.
   * Every per-currency array is sized from it, so unconverted reads depend on postProcess having
   * run first.
   */
  private short[] usedCurrencyIdxs;
  /**
   * Result axis positions of every axis other than account, source, time, currency, analysis and
   * frequency, in ascending axis order.
   */
  private final short[] unspecialAxisIdxs;
  /**
   * Scratch tuples created once in the constructor and passed to every exchange-rate lookup, each
   * two longer than the dimension type count.
   */
  private final short[] xRateLookupTuple;
  private final int[] xRateReorderedKeyTuple;
  private final int[] xRateMissingKeyTuple;
  /**
   * Member index at position 0 of the result currency axis; every rate lookup converts into this
   * currency.
   */
  private final short targetCurrencyMemberIdx;
  private final boolean iceEnabled;
  /**
   * Set in the constructor; postProcess runs the R/E pass only when this flag and its doRE
   * argument are both true.
   */
  private boolean reEnabled;
  /**
   * Set in the constructor; postProcess runs the CTA pass only when this flag and its doCTA
   * argument are both true.
   */
  private boolean ctaEnabled;
  /**
   * Filled lazily by initBasisReadIdxs in Elim, Adj, BaseForm, TotalAfterImport order; the hybrid
   * calculations test for null and fill it on first use.
   */
  private short[] basisReadSourceMemberIdxs;
  private short[] basisReadSourceAxisIdxs; // source solution axis
  /**
   * Row j belongs to basis j, in the same order as basisReadSourceMemberIdxs; each row lists the
   * result source positions that an R/E partial for that basis is written to, and may be empty.
   */
  short[][] basisWriteSourceAxisIdxs; // source axis of write CTS cube
  /**
   * Solution source position of the Total member; CTAProcess reads every source account at this
   * position.
   */
  short ctaReadSourceAxisIdx;
  /**
   * Result source positions that each CTA value is written to.
   */
  short[] ctaWriteSourceAxisIdxs;

  private final SourceHierarchy sourceHierarchy;
  private final FrequencyHierarchy freqHierarchy;

  /**
   * Null when the query has no formula fact trapper. In that case factTrapperFact is never created
   * and sourceDependsOnFormula returns false without using it.
   */
  private FormulaFactTrapper formulaFactTrapper;
  private CompressedFact factTrapperFact;  

  /**
   * A position, not a member index: position 0 of the result currency axis and of the converted
   * cube's currency axis, where converted values are both read and written.
   */
  private static final short CONVERTED_CURRENCY_INDEX = 0;

  /**
   * Builds the special solution axes in a fixed order. The account axis comes first because initRE
   * and initCTA query it for hybrid and CTA accounts. The source axis follows the three flags
   * because its build takes them, and the time-frequency axis needs the account axis' required
   * behaviors and roll-forward methods.
   */
  public FMSolutionCube(
    Axis rowAxis, Axis columnAxis,
    short pageAxisIdx, Axis[] axes, int xid,
    short[] cubeTupleCenterCoord, short prevOuterAxisIdx, 
    boolean[] horizontal, boolean[] vertical, short depth,
    FMQuery fmQuery) {
          
    super(
      rowAxis, columnAxis, pageAxisIdx,
      axes, xid, cubeTupleCenterCoord,
      prevOuterAxisIdx, horizontal, vertical, depth);

    this.queryCube = fmQuery.getQueryCube();
    this.fmInfo = fmQuery.getFMInfo();
    this.queryStats = fmQuery.getFMQueryStats();
    this.fmQuery = fmQuery;

    this.sourceHierarchy = this.fmInfo.getSourceHierarchy();
    this.freqHierarchy = this.fmInfo.getFrequencyHierarchy();
    
    this.formulaFactTrapper = fmQuery.getCubeFormulasInfo().getFactTrapper();
    if (this.formulaFactTrapper != null) {
      // One reusable fact with a member slot per result axis; sourceDependsOnFormula overwrites
      // its slots for every trap check.
      this.factTrapperFact = new CompressedFact(new short[this.axes.length], 0.0d);
    }
        
    this.xRateLookupTuple = new short[queryCube.getDimTypeCount() + 2];
    this.xRateReorderedKeyTuple = new int[queryCube.getDimTypeCount() + 2];
    this.xRateMissingKeyTuple = new int[queryCube.getDimTypeCount() + 2];
    
    // Result axes of the six special dimensions, chosen by the indices fmInfo reports for this
    // cube.
    this.accountResultAxis = this.axes[this.fmInfo.getAccountIdx()];
    this.analysisResultAxis = this.axes[this.fmInfo.getAnalysisIdx()];
    this.currencyResultAxis = this.axes[this.fmInfo.getCurrencyIdx()];
    this.freqResultAxis = this.axes[this.fmInfo.getFrequencyIdx()];
    this.sourceResultAxis = this.axes[this.fmInfo.getSourceIdx()];
    this.timeResultAxis = this.axes[this.fmInfo.getTimeIdx()];

    // this array is axes expanded for desired solution
    Axis[] mappedAxes = new Axis[this.axes.length];

    // create mapped accont axis and drop into mapped axes array
    this.accountSolutionAxis =
      AccountAxis.buildAxis(
        this.accountResultAxis, fmQuery, 
        this.fmInfo.getAccountHierarchy());
    mappedAxes[this.fmInfo.getAccountIdx()] = this.accountSolutionAxis;

    // initialize the processing options
    this.iceEnabled = initICE();  
    // initICE, initRE and initCTA run after accountSolutionAxis exists and before the source
    // solution axis, whose build takes all three flags.
    this.reEnabled = initRE();
    this.ctaEnabled = initCTA();
    
    // create mapped source axis
    this.sourceSolutionAxis = SourceAxis.buildAxis(
        sourceResultAxis, fmQuery, reEnabled, ctaEnabled, iceEnabled);
    mappedAxes[this.fmInfo.getSourceIdx()] = this.sourceSolutionAxis;

    // create mapped time and frequency axis
    long start = System.currentTimeMillis();
    // Built after the account axis, so it covers the time behaviors and roll-forward methods those
    // accounts require; the build time is logged at debug level.
    this.timeFreqSolutionAxis = 
      TimeFrequencyAxis.buildAxis(
        timeResultAxis, freqResultAxis, fmQuery, 
		accountSolutionAxis.getRequiredTimeFreqBehaviors(),
		accountSolutionAxis.getRequiredRFMs());
    logger.debug("TimeFrequency Axis built in " + (System.currentTimeMillis()-start) + "ms");
    mappedAxes[this.fmInfo.getTimeIdx()] = this.timeFreqSolutionAxis;
    
    // create mapped currency axis
    this.targetCurrencyMemberIdx =
      currencyResultAxis.getMemberIdxs()[CONVERTED_CURRENCY_INDEX];
    
    // targetCurrencyMemberIdx, set just above, is the member at position 0 of the result currency
    // axis, so the first result currency is the conversion target.
    this.currencySolutionAxis = 
      CurrencyAxis.buildAxis(currencyResultAxis, fmQuery);
    mappedAxes[this.fmInfo.getCurrencyIdx()] = this.currencySolutionAxis;

    // create mapped axes array for mapped and unchanged axes
    this.unspecialAxisIdxs = new short[mappedAxes.length-6];
    short unspecialAxisIdxsIdx = 0;
    
    // Fills mappedAxes and collects the remaining axes into unspecialAxisIdxs. For example, seven
    // axes with the six special ones at 0 to 5 leave unspecialAxisIdxs as {6}.
    for (short i=0; i<this.axes.length; i++) {
      if (i == this.fmInfo.getAccountIdx()) {
        mappedAxes[i] = this.accountSolutionAxis;
      } 
      else if (i == this.fmInfo.getSourceIdx()) {
        mappedAxes[i] = this.sourceSolutionAxis;
      }
      else if (i == this.fmInfo.getTimeIdx()) {
        mappedAxes[i] = this.timeFreqSolutionAxis;
      }
      else if (i == this.fmInfo.getCurrencyIdx()) {
        mappedAxes[i] = this.currencySolutionAxis;
      }
      
      // leave analysis axis alone
      else if (i == this.fmInfo.getAnalysisIdx()) { 
        mappedAxes[i] = this.axes[i];
      }

      // frequency axis is reduced to its first member
      else if (i == this.fmInfo.getFrequencyIdx()) {
        // The frequency solution axis keeps only the first result frequency member and has empty
        // extra member lists. This is why recursiveAccountProcess always sets the solution
        // frequency position to 0.
        mappedAxes[i] = 
          new Axis(i, new short[]{this.axes[i].getMemberIdxs()[0]},
            new short[0], new short[0], this.queryCube.getHierarchyTrees()[i]);
      }
      
      else {
        // Unmapped axes keep their result axis, so their result and solution positions match;
        // recursiveAccountProcess depends on this when it copies result positions into the
        // solution coordinate.
        mappedAxes[i] = this.axes[i];
        this.unspecialAxisIdxs[unspecialAxisIdxsIdx++] = i;
      }
    }

    // Dumps every mapped axis in one debug line.
    if (this.isDebugEnabled) {
      StringBuffer buf = new StringBuffer();
      buf.append("mapped axes:");
      for (int i=0; i<mappedAxes.length; i++) {
        buf.append(mappedAxes[i].toString());
      }
      logger.debug(buf);
    }

    // build request cube axes and axes for expanded solution
    Axis[] convertedSolutionAxes = new Axis[mappedAxes.length];
    
    // The converted cube differs only in the currency slot, which takes the result currency axis;
    // the expanded cube keeps the full currency solution axis for per-currency reads.
    for (int j=0; j<mappedAxes.length; j++) {
      Axis axis = mappedAxes[j];
      
      if (j==this.fmInfo.getCurrencyIdx()) {
        convertedSolutionAxes[j] = this.axes[j];
      } else {
        convertedSolutionAxes[j] = axis;
      }
    }
    
    // Both cubes are built over the query's virtual cube id and initialised immediately.
    this.convertedSolution = new SolutionCube(convertedSolutionAxes, this.queryCube.getVCubeId()).init();
    this.expandedSolution = new SolutionCube(mappedAxes, this.queryCube.getVCubeId()).init();

  }         


  /**
   * Enabled only when the account solution axis reports hybrid accounts and the account dimension
   * index is non-negative; the outcome is logged at info level.
   */
  protected boolean initRE() {
    boolean ret = false;
    if( this.accountSolutionAxis.hasHybridAccounts() && fmInfo.getAccountIdx() >= 0 ) {
      ret = true;
    }
    
    if (logger.isInfoEnabled()) {
      if (ret)
        logger.info("R/E processing enabled.");
      else
        logger.info("R/E processing disabled because there are no "
          + " pertinent Hybrid accounts for this query.");
    }
    return ret;
  }

  /**
   * @return true if CTA or Source dimension ancestor of CTA found on
   * result axis, false is not pertinent.
   */
  protected boolean initCTA() {
    // Returns true only when CTA accounts exist, the account dimension was found, the Source CTA
    // member exists and the result source axis passes the descendant check below.
    boolean ret = false;
    if( !this.accountSolutionAxis.hasCTAAccounts() ) {
      if (logger.isInfoEnabled())
        logger.info("CTA processing disabled because there were no pertinent CTA accounts for this query.");
    }
    else if( fmInfo.getAccountIdx() < 0 ) {
      logger.warn("CTA processing disabled because accountIdx not found.");
    }
    else {
      // Tests each result source member with isDescendant(CTA member, member, inclusive) and stops
      // at the first match. A negative CTA member index skips the scan and leaves CTA off.
      boolean ctaFound = false;
      short ctaMemIdx =  fmInfo.getSourceHierarchy().getSourceCTAMemberIdx();
      if( ctaMemIdx >= 0 ) { // current file may not have member
        short[] memberIdxs = this.sourceResultAxis.getMemberIdxs();
        CompressedIndexTree tree = this.queryCube.getHierarchyTrees()[this.fmInfo.getSourceIdx()];
        for( int i = 0; i < memberIdxs.length; i++ ) {
          if( tree.isDescendant(ctaMemIdx, memberIdxs[i], true) ) {
            ctaFound = true;
            break;
          }
        }
      }
      else {
        logger.warn("CTA processing disabled because member CTA was not found in the Source dimension.");
      }
      
      if( !ctaFound ) {
        if (logger.isInfoEnabled())
          logger.info("CTA processing disabled because neither Source dimension member CTA "
            + "nor its ancestors were not found in query.");
      }
      else {
        ret = true;
        if (logger.isInfoEnabled())
          logger.info("CTA processing is enabled.");
      }
    }
    return ret;
  }
  
  /**
   * Checks the required dimensions and Source members in order and logs the first one missing. ICE
   * is enabled only when Elim or Total is on the result source axis and the Trader EXT member
   * exists.
   */
  protected boolean initICE() {
    boolean ice = false;
    
    if( this.fmInfo.getOrgIdx() < 0 ) {
      logger.warn("ICE is disabled because Org dimension was not found.");
    }
    else if( this.fmInfo.getTimeIdx() < 0 ) {
      logger.warn("ICE is disabled because Time dimension was not found.");
    }
    else if( this.fmInfo.getTraderIdx() < 0 ) {
      logger.warn("ICE is disabled because Trader dimension was not found.");
    }
    else if( this.fmInfo.getSourceIdx() < 0 ) {
      logger.warn("ICE is disabled because Source dimension was not found.");
    }
    else if( sourceHierarchy.getSourceElimMemberIdx() == -1 ) {
      logger.warn("ICE is disabled because Source dimension member Elim was not found");
    }
    else if( sourceHierarchy.getSourceTotalMemberIdx() == -1 ) {
      logger.warn("ICE is disabled because Source dimension member Total was not found");
    }
    else {
      short elimIndex = sourceResultAxis.getAxisIndex(
              sourceHierarchy.getSourceElimMemberIdx());
      short totalIndex = sourceResultAxis.getAxisIndex( 
              sourceHierarchy.getSourceTotalMemberIdx() );
      // getAxisIndex returns -1 for a member not on the axis. For example, Elim absent but Total
      // present gives -1 and a valid position, so the check moves on to the EXT test.
      if( elimIndex == -1 && totalIndex == -1 ) {
        if (logger.isInfoEnabled())
          logger.info("ICE is disabled because neither"
            + "Elim or Total members were found on query axis.");
      }
      else if( fmInfo.getTraderEXTMemberIdx() == -1 ) {
        logger.warn("ICE is disabled because EXT member was not found.");
      }
      else {
        ice = true;
        if (logger.isInfoEnabled())
          logger.info("ICE processing is enabled.");
      }
    }
    
    return ice;
  }

  /**
   * Runs both special passes whenever their flags allow.
   */
  public void postProcess() {
    postProcess(true, true);
  }
    

  /**
   * usedCurrencyIdxs must be set before any unconverted read. CTA runs last, so its rollup of the
   * expanded cube's account axis comes after the reads made by the standard and R/E passes.
   */
  public void postProcess(boolean doCTA, boolean doRE) {

    // assume that any currencies with non zero data are used. 
    this.usedCurrencyIdxs = Utils.toShortArray(
      this.expandedSolution.getCube().getNonZeroDimensionIndices(this.fmInfo.getCurrencyIdx()));

    // calculate unspecial accounts 
    processStandardAccounts();
    
    if (this.reEnabled && doRE) {
      processREAccounts();
    }
    if (this.ctaEnabled && doCTA) {
      processCTAAccounts();
    }
  }


  /**
   * Walks every valid result coordinate with StandardAccountProcess and stores the elapsed time in
   * queryStats.
   */
  private void processStandardAccounts() {
    
    // The solution coordinate is sized by the expanded cube's dimensions and the result coordinate
    // by the result axes; recursiveAccountProcess fills both.
    short[] solutionIdxs = new short[this.expandedSolution.getCube().getDimCardinalities().length];
    short[] resultIdxs = new short[this.axisLengths.length];

    long processingStartTime = System.currentTimeMillis();
    
    recursiveAccountProcess(         
      0, solutionIdxs, resultIdxs, new StandardAccountProcess());
      
    this.queryStats.standardAccountsTime = 
      System.currentTimeMillis() - processingStartTime;
  }    

    
  /**
   * Records the four basis Source members and their solution source positions in the same order.
   * Index j into these arrays is the basis index used by every partial loop. A basis member
   * missing from the source solution axis aborts with ODCSRuntimeException.
   */
  private void initBasisReadIdxs() {

    this.basisReadSourceMemberIdxs = new short[4];
    this.basisReadSourceMemberIdxs[0] = this.sourceHierarchy.getSourceElimMemberIdx();
    this.basisReadSourceMemberIdxs[1] = this.sourceHierarchy.getSourceAdjMemberIdx();
    this.basisReadSourceMemberIdxs[2] = this.sourceHierarchy.getSourceBaseFormMemberIdx();
    this.basisReadSourceMemberIdxs[3] = this.sourceHierarchy.getSourceTotalAfterImportMemberIdx();

    this.basisReadSourceAxisIdxs = new short[4];
    private_set1: {
      short ndx;
      if ((ndx = this.sourceSolutionAxis.getElimIndex()) == -1) {
        throw new ODCSRuntimeException(
          "R/E processing is enabled, but can't find Elim member on Source solution axis");
      }
      this.basisReadSourceAxisIdxs[0] = ndx;
  
      if ((ndx = this.sourceSolutionAxis.getAdjIndex()) == -1) {
        throw new ODCSRuntimeException(
          "R/E processing is enabled, but can't find Adj member on Source solution axis");
      }
      this.basisReadSourceAxisIdxs[1] = ndx;
  
      if ((ndx = this.sourceSolutionAxis.getBaseFormIndex()) == -1) {
        throw new ODCSRuntimeException(
          "R/E processing is enabled, but can't find BaseForm member on Source solution axis");
      }
      this.basisReadSourceAxisIdxs[2] = ndx;
  
      if ((ndx = this.sourceSolutionAxis.getTAIIndex()) == -1) {
       throw new ODCSRuntimeException(
          "R/E processing is enabled, but can't find TotalAfterImport member on Source solution axis");
      }
      this.basisReadSourceAxisIdxs[3] = ndx;
    }
  }

  /**
   * Sets basisWriteSourceAxisIdxs before the walk because REProcess reads row j for partial j. A
   * row is empty when its RE Source member index is -1, so that basis writes nothing.
   */
  private void processREAccounts() {

    initBasisReadIdxs();

    this.basisWriteSourceAxisIdxs = new short[4][];
    this.basisWriteSourceAxisIdxs[0] = findResultREElimWriteToIndices();
    this.basisWriteSourceAxisIdxs[1] = findResultREAdjWriteToIndices();
    this.basisWriteSourceAxisIdxs[2] = findResultREFormWriteToIndices();
    this.basisWriteSourceAxisIdxs[3] = findResultREImportWriteToIndices();
        
    this.queryStats.numberREAccounts = 
      this.accountSolutionAxis.getRequiredREIdxs().length;

    if (this.isDebugEnabled) {
      logger.debug("start R/E processing for "
        + queryStats.numberREAccounts + " accounts.");
    }
    
    // calculate results
    long processingStartTime = System.currentTimeMillis();
      
    // REProcess skips source and account, so execute runs once per valid combination of unspecial,
    // analysis, time and frequency positions.
    this.recursiveAccountProcess(         
      0, new short[this.expandedSolution.getCube().getDimCardinalities().length],
      new short[this.axisLengths.length], new REProcess());
        
    this.queryStats.reProcessingTime = 
      System.currentTimeMillis() - processingStartTime;
  }


  /**
   * Needs Total on the source solution axis, because every CTA source account is read at that
   * position.
   */
  private void processCTAAccounts() {  
    
    short ndx;
    
    if ((ndx = this.sourceSolutionAxis.getTotalIndex()) == -1) {
      throw new ODCSRuntimeException(
        "CTA processing is enabled, but can't find Total member on Source solution axis");
    }
    this.ctaReadSourceAxisIdx = ndx;          
    this.ctaWriteSourceAxisIdxs = findResultCTAWriteToIndices();

    this.queryStats.numberCTAAccounts = 
      accountSolutionAxis.getRequiredCTAIdxs().length;
      
    if (this.isDebugEnabled) {
      logger.debug("start CTA processing for "
        + queryStats.numberCTAAccounts + " accounts.");
    }
      
    // calculate results then write to target cube
    long processingStartTime = System.currentTimeMillis();

    // rollup solution cube accounts axis
    Axis[] axes = 
      new Axis[this.expandedSolution.getCube().getDimCardinalities().length];
    
    // Only the account slot of this axes array is filled, so the rollup works along the account
    // axis alone; the axis' rollup mode is set just before the call.
    axes[this.fmInfo.getAccountIdx()] = this.accountSolutionAxis;
    
    this.accountSolutionAxis.setRollupMode(2);
    
    QueryUtil.rollupSolution(axes, expandedSolution.getCube());
    
    if (this.isAccountingDebugEnabled) {
      logger.debug("solution cube after special rollups" +
	this.expandedSolution.getCube().formatForPrinting());
    }

    // CTAProcess also skips source and account, so each CTA account is computed once per analysis,
    // time, frequency and unspecial combination.
    this.recursiveAccountProcess(         
      0, new short[this.expandedSolution.getCube().getDimCardinalities().length],
      new short[this.axisLengths.length], new CTAProcess());

    this.queryStats.ctaProcessingTime = 
      System.currentTimeMillis() - processingStartTime;
  }


  public AccountAxis getAccountAxis() {
    return this.accountSolutionAxis;
  }

  public SolutionCube getConvertedSolution() {
    return convertedSolution;
  }

  public CurrencyAxis getCurrencyAxis() {
    return this.currencySolutionAxis;
  }

  public SolutionCube getExpandedSolution() {
    return expandedSolution;
  }

  public SourceAxis getSourceAxis() {
    return this.sourceSolutionAxis;
  }

  public short getTargetCurrencyMemberIdx() {
    return targetCurrencyMemberIdx;
  }

  public boolean isCtaEnabled() {
    return ctaEnabled;
  }

  public boolean isIceEnabled() {
    return iceEnabled;
  }

  public boolean isReEnabled() {
    return reEnabled;
  }


  /**
   * Walks every combination of the unspecial axes, then every valid
   * analysis, time, frequency (and unless skipped, source and account)
   * member and hands the coordinates to the given process.
   */
  public void recursiveAccountProcess(
    int unspecialIdx, short[] solutionIdxs, short[] resultIdxs, Process process) {

    // Each recursion level loops over one unspecial axis and then descends. Once all unspecial
    // axes are fixed, the special axes are walked below. With two unspecial axes of lengths 3 and
    // 2, the code below runs 3 × 2 = 6 times.
    if (unspecialIdx < this.unspecialAxisIdxs.length) {
      short axisIdx = this.unspecialAxisIdxs[unspecialIdx];
      for (short i=0; i<this.axes[axisIdx].length(); i++) {
        resultIdxs[axisIdx] = i;
        recursiveAccountProcess(unspecialIdx + 1, solutionIdxs, resultIdxs, process);
      }
      return;
    }

    // Result positions are copied into the solution coordinate, which is valid for unspecial axes.
    // Special slots are overwritten below or by the read helpers, and the frequency slot is fixed
    // at the single solution position 0.
    System.arraycopy(resultIdxs, 0, solutionIdxs, 0, solutionIdxs.length);
    solutionIdxs[this.fmInfo.getFrequencyIdx()] = 0;

    // Both stay -1 for processes that skip source and account, because the loops that set them
    // never run for those processes.
    short sourceMIdx = -1;
    short accountMIdx = -1;

    short[] analysisMIdxs = this.analysisResultAxis.getMemberIdxs();
    for (short a=0; a<analysisMIdxs.length; a++) {
      // Invalid analysis, time, frequency, source and account members are never computed. Their
      // result cells are passed to set with the axis' invalid reason instead.
      if (!this.analysisResultAxis.isMemberInvalid(a)) {
        resultIdxs[this.fmInfo.getAnalysisIdx()] = a;
        short analysisMIdx = analysisMIdxs[a];
        solutionIdxs[this.fmInfo.getAnalysisIdx()] = a;

        short[] timeMIdxs = this.timeResultAxis.getMemberIdxs();
        for (short t=0; t<timeMIdxs.length; t++) {
          resultIdxs[this.fmInfo.getTimeIdx()] = t;
          if (!this.timeResultAxis.isMemberInvalid(t)) {
            short timeMIdx = timeMIdxs[t];

            short[] freqMIdxs = this.freqResultAxis.getMemberIdxs();
            for (short f=0; f<freqMIdxs.length; f++) {
              resultIdxs[this.fmInfo.getFrequencyIdx()] = f;
              if (this.freqResultAxis.isMemberInvalid(f)) {
                set(this.fmInfo.getFrequencyIdx(), f, this.freqResultAxis.getMemberInvalidReason(f));
              }
              else {
                short freqMIdx = freqMIdxs[f];
                // A valid time and a valid frequency can still form an invalid pair on the
                // time-frequency solution axis; setIntersection marks only that pair's cells.
                if (this.timeFreqSolutionAxis.isMemberInvalid(t, f)) {
                  double invalidReason = this.timeFreqSolutionAxis.getMemberInvalidReason(t, f);
                  setIntersection(this.fmInfo.getTimeIdx(), t,
                    this.fmInfo.getFrequencyIdx(), f, invalidReason);
                }
                else if (process.skipsSourceAndAccount()) {
                  // Processes that skip source and account receive -1 for both member indices.
                  process.execute(resultIdxs, solutionIdxs, analysisMIdx,
                    sourceMIdx, timeMIdx, freqMIdx, accountMIdx);
                }
                else {
                  short[] sourceMIdxs = this.sourceResultAxis.getMemberIdxs();
                  for (short src=0; src<sourceMIdxs.length; src++) {
                    if (!this.sourceResultAxis.isMemberInvalid(src)) {
                      resultIdxs[this.fmInfo.getSourceIdx()] = src;
                      sourceMIdx = sourceMIdxs[src];
                      // Source members are mapped from member index to solution position; an
                      // unmapped member stops the whole walk with ODCSRuntimeException.
                      short solutionSourceIdx = this.sourceSolutionAxis.getAxisIndex(sourceMIdx);
                      if (solutionSourceIdx == -1) {
                        throw new ODCSRuntimeException("mapping for Source dimension member "
                          + sourceMIdx + " not found");
                      }
                      solutionIdxs[this.fmInfo.getSourceIdx()] = solutionSourceIdx;

                      short[] accountMIdxs = this.accountResultAxis.getMemberIdxs();
                      for (short acc=0; acc<accountMIdxs.length; acc++) {
                        if (this.accountResultAxis.isMemberInvalid(acc)) {
                          double invalidReason = this.accountResultAxis.getMemberInvalidReason(acc);
                          set(this.fmInfo.getAccountIdx(), acc, invalidReason);
                        }
                        else {
                          resultIdxs[this.fmInfo.getAccountIdx()] = acc;
                          accountMIdx = accountMIdxs[acc];
                          // Account members are mapped from member index to solution position; an
                          // unmapped member stops the whole walk with ODCSRuntimeException.
                          short solutionAccountIdx = this.accountSolutionAxis.getAxisIndex(accountMIdx);
                          if (solutionAccountIdx == -1) {
                            throw new ODCSRuntimeException("mapping for Account dimension member "
                              + accountMIdx + " not found");
                          }
                          solutionIdxs[this.fmInfo.getAccountIdx()] = solutionAccountIdx;
                          process.execute(resultIdxs, solutionIdxs, analysisMIdx,
                            sourceMIdx, timeMIdx, freqMIdx, accountMIdx);
                        }
                      }
                    }
                    else {
                      set(this.fmInfo.getSourceIdx(), src, NaNConstants.INVALID_MEMBER_NAN);
                    }
                  }
                }
              }
            }
          }
          else {
            set(this.fmInfo.getTimeIdx(), t, this.timeResultAxis.getMemberInvalidReason(t));
          }
        }
      }
      else {
        set(this.fmInfo.getAnalysisIdx(), a, this.analysisResultAxis.getMemberInvalidReason(a));
      }
    }
  }

  
  //******************************************************************
  // begin inner classes
  //******************************************************************

  private abstract class Process {

    /**
     * @return false if does care about source and account indices
     * when execute method is called!
     */
    public abstract boolean skipsSourceAndAccount();
        
    /**
     * resultIdxs is the walker's working array, so implementations set the currency, account and
     * source slots they need before calling add; the walker resets its own slots on the next
     * iteration.
     */
    public abstract void execute(
      final short[] resultIdxs, final short[] solutionIdxs,
      final short analysisMIdx, final short sourceMIdx, final short timeMIdx,
      final short freqMIdx, final short accountMIdx);
  }
  
  /**
   * Computes every required CTA account at one coordinate, nets out descendant CTA values, then
   * writes the results.
   */
  private class CTAProcess extends Process {
    
    public boolean skipsSourceAndAccount() {
      return true;
    }

    public void execute(final short[] resultIdxs, final short[] solutionIdxs,
      final short analysisMIdx, final short sourceMIdx, final short timeMIdx,
      final short freqMIdx, final short accountMIdx) {
      
      // ctaIsCoord is a private copy aimed at the Total source position. Reads below may rewrite
      // its account, currency and time slots, and the caller's solutionIdxs stays untouched.
      final short[] ctaIsCoord = copyCoord(solutionIdxs);
      ctaIsCoord[fmInfo.getSourceIdx()] = ctaReadSourceAxisIdx;
      final short[] ctaResultWriteToIndices = ctaWriteSourceAxisIdxs;
            
      // reading/writing to the visible req cube
      final HashMap result = new HashMap(32); // account idx -> value mapping

      // all rollups have been done already so can just calculate each cta, 
      // then get child values
      short[] reqcubeCTAAIdxs = accountSolutionAxis.getRequiredCTAIdxs();
      // The first pass stores each CTA account's gross value so the second pass can subtract
      // descendant CTA values whatever order the accounts come in.
      for( short k = 0; k < reqcubeCTAAIdxs.length; k++ ) {
        short toActListIdx = reqcubeCTAAIdxs[k];
        CTAAccount toAct = (CTAAccount)fmInfo.getFMAccount( toActListIdx );
        if( toAct == null  )
          throw new ODCSRuntimeException("can't find ctaAccount for " + toActListIdx );

        if (isAccountingDebugEnabled) {
          logger.debug("processing cta account " + toAct );
        }

        // whether cta is leaf, calc->leaf/vc, or calc->non leaf/vc, just calc it
        double value = calculateCTAValue(toAct, ctaIsCoord, timeMIdx, freqMIdx, analysisMIdx );		
        result.put( new Short(toActListIdx), new Double(value) );
      }
            
      for( short k = 0; k < reqcubeCTAAIdxs.length; k++ ) {
        short toActListIdx = reqcubeCTAAIdxs[k];
        CTAAccount valid = (CTAAccount)fmInfo.getFMAccount( toActListIdx );
        if( valid == null  )
          throw new ODCSRuntimeException("can't find ctaAccount for " + toActListIdx );
                
        // Every key in this loop was put in the first pass, so the lookup cannot return null.
        double value = ((Double)result.get( new Short(toActListIdx) )).doubleValue();
            
        // subtract values of any descendant CTA accounts
        if(valid.isValid()) {
          // Only valid CTA accounts net out descendants. A descendant that is not a required CTA
          // account has no entry and is skipped. For example, a gross value of 50 with descendant
          // values 20 and 0 leaves 30.
          short[] descendants = valid.getSourceDescendantCTAAccountIdxs();
          for( int i = 0; i < descendants.length; i++ ) {
            short toActDescendantListIdx = descendants[i];
            Double tempGot = (Double)result.get( new Short(toActDescendantListIdx) );
            if( tempGot != null ) {
              double descValue = tempGot.doubleValue();
              if( descValue != 0 ) {
                value -=  descValue;
                if( isAccountingDebugEnabled ) {
                  CTAAccount descendant = (CTAAccount)fmInfo.getFMAccount( toActDescendantListIdx );
                  logger.debug( " reversing value " + descValue + " of CTA account " +
                    descendant.getMemberIdx() +
                    " from CTA account " + valid.getMemberIdx() );
                }
              }
            }
          }
        }//end of if isValid					

// Zero results are not written. A non-zero value goes to currency position 0 for every pair of
// host account position and CTA write source position, so two hosts and three write positions give
// six add calls and six counted facts.
if( value != 0 ) {
  resultIdxs[fmInfo.getCurrencyIdx()] = CONVERTED_CURRENCY_INDEX;

  //we are writing 0-to-many copies of the cta cube one for each host listed
  short[] toWriteAIdxs = accountSolutionAxis.getResultWriteIndicesForHybridOrCTAAccount(toActListIdx);

  for (short j=0; j < toWriteAIdxs.length; j++ ) {
    resultIdxs[fmInfo.getAccountIdx()] = toWriteAIdxs[j];

    for (short m = 0; m < ctaResultWriteToIndices.length; m++) {
      resultIdxs[fmInfo.getSourceIdx()] = ctaResultWriteToIndices[m];

      add(resultIdxs, valid.getMemberIdx(), freqMIdx, value);
      queryStats.ctaFactCount++;
      if (isAccountingDebugEnabled) {
        String coordStr = DebugUtil.coordToCodes(resultIdxs, getAxes(), true);
        logger.debug("writing value " + value
          + " for cta account " + valid.getMemberIdx()
          + " to " + Utils.toString(resultIdxs) + " " + coordStr);
      }
    }
  }
}
}
    }
  }

  private class REProcess extends Process {
        
    public boolean skipsSourceAndAccount() {
      return true;
    }

    public void execute(final short[] resultIdxs, final short[] solutionIdxs,
      final short analysisMIdx, final short sourceMIdx, final short timeMIdx,
      final short freqMIdx, final short accountMIdx) {

      // A private copy of the solution coordinate for this coordinate's hybrid reads.
      final short[] solCoord = copyCoord(solutionIdxs);

      //we are writing 0 to many copies of the re cube one for each host listed
      final short[] reqcubeREAIdxs = accountSolutionAxis.getRequiredREIdxs();
      for(short i = 0; i < reqcubeREAIdxs.length; i++) {
        
        final short hybridAccIdx = reqcubeREAIdxs[i];
        final HybridAccount fmAccount = (HybridAccount)fmInfo.getFMAccount(hybridAccIdx);
        if (isAccountingDebugEnabled) {
          logger.debug( "processing RE account " + fmAccount );
        }

        // Partial j is written only when basis j is flagged for the account and its value is
        // non-zero. NaN compares unequal to zero, so error values are written too.
        boolean[] partialNeedsReTAI = fmAccount.getBasisDataMethods();
        double[] values = calculateConvertedHybridValues(fmAccount, solCoord, timeMIdx, freqMIdx );
        for(short j = 0; j < values.length; j++) {
          if (partialNeedsReTAI[j] == true) {
            double value = values[j];
                        
            if (value != 0) {
              // Row j of basisWriteSourceAxisIdxs holds the result source positions for basis j.
              // An Adj partial, for example, goes only to positions passing the descendant check
              // against the RE Adj member.
              final short[] resultWriteSourceIdxs = basisWriteSourceAxisIdxs[j];

              resultIdxs[fmInfo.getCurrencyIdx()] = CONVERTED_CURRENCY_INDEX;
              short[] toWriteAIdxs = accountSolutionAxis.getResultWriteIndicesForHybridOrCTAAccount(hybridAccIdx);

              for (short k=0; k<toWriteAIdxs.length; k++) {
                resultIdxs[fmInfo.getAccountIdx()] = toWriteAIdxs[k];

                for (short l = 0; l < resultWriteSourceIdxs.length; l++) {
                  resultIdxs[fmInfo.getSourceIdx()] = resultWriteSourceIdxs[l];

                  // add receives hybridAccIdx as the account member, while the account position in
                  // resultIdxs comes from the host write indices.
                  add(resultIdxs, hybridAccIdx, freqMIdx, value);
                  queryStats.reFactCount++;

                  if (isAccountingDebugEnabled) {
                    String coordStr = DebugUtil.coordToCodes(resultIdxs, getAxes(), true);
                    String hybridAccountCode = fmAccount.getCode();
                    logger.debug("writing value " + value
                      + " for hybrid account idx " + hybridAccIdx + " "
                      + hybridAccountCode + " to request cube "
                      + Utils.toString(resultIdxs) + " " + coordStr);
                  }
                }
              }
            }
          }
        }
      }
    }
  }

  private class StandardAccountProcess extends Process {

    public boolean skipsSourceAndAccount() {
      return false;
    }

    public void execute(final short[] resultIdxs, final short[] solutionIdxs,
      final short analysisMIdx, final short sourceMIdx, final short timeMIdx,
      final short freqMIdx, final short accountMIdx) {
        
      // fmInfo.getFMAccount is called with an account member index here and throughout the file.
      FMAccount fmAccount = fmInfo.getFMAccount(accountMIdx);
      int accountBehavior = fmAccount.getAccountBehavior();

      double value = 0.0d;
      
      // Behaviors 2 and 3 get no value in this pass. Hybrid accounts, which other methods cast as
      // behavior 2, are written by REProcess.
      if (accountBehavior == 3 ||
          accountBehavior == 2) {
        ;
      }
      else {
        String vcComment = "";
        if( isAccountingDebugEnabled ) {
          if( accountSolutionAxis.getTree().isVC(accountMIdx) )
            vcComment = accountMIdx + " vcOf ";
          logger.debug("calculating account " + vcComment + fmAccount );
        }
        
        // Behavior 1 is read as a flow with roll type 1, and behavior 0 as a balance, split by
        // whether the account has a complex rate. Behavior 4 is read as a non-frequency flow; any
        // other behavior leaves the value at 0, so nothing is written.
        if (accountBehavior == 1) {				        
          value = getConvertedFlowValue(accountMIdx, (FlowAccount)fmAccount,
            solutionIdxs, timeMIdx, freqMIdx, 
            (short) 1, null);
        }

        else if (accountBehavior == 0) {
          if (fmAccount.hasComplexXRate()) {
            value = getConvertedComplexBalanceValue(accountMIdx, (ComplexBalanceAccount)fmAccount,
              solutionIdxs, timeMIdx, freqMIdx,
              (short) 0, null);
          } 
          else {								
            // Simple balances are converted per used currency and combined with their balance and
            // complex-rate descendants; hybrid descendants are excluded in this pass.
            value = calculateConvertedBalanceValueWithDescendants(accountMIdx,
              (BalanceAccount)fmAccount, solutionIdxs, timeMIdx, freqMIdx, null, null, false);		
          }
        }
        
        else if (accountBehavior == 4) {
          value = getNonFrequencyValue(accountMIdx,
            (NonFrequencyFlowAccount)fmAccount, solutionIdxs, timeMIdx, freqMIdx, null);					
        }
        
        // Only non-zero values are added, always at currency position 0 of the result.
        if( value != 0.0d ) {
          resultIdxs[fmInfo.getCurrencyIdx()] = CONVERTED_CURRENCY_INDEX;
          add(resultIdxs, accountMIdx, freqMIdx, value);

          if (isAccountingDebugEnabled) {
            String coordStr = 
              DebugUtil.coordToCodes(resultIdxs, getAxes(), true);
            String memberCode = 
              queryCube.getMemberCode(fmInfo.getAccountIdx(), fmAccount.getMemberIdx());
            logger.debug("writing value " + value + " for account " + vcComment +
              memberCode + " to " + coordStr);
          }
        }
      }
    }
  }


  //******************************************************************
  // account value calculations
  //******************************************************************
  
  double getNonFrequencyValue(
    short accountMIdx, NonFrequencyFlowAccount account, short[] bulldozerIdxs,
    short timeMIdx, short freqMIdx, Double[] cache) {

    // Reads the converted cube using roll type 2 for the time-frequency lookup.
    double nonFrequencyFlowValue =
        getValueFromConvertedCube(
          accountMIdx, account, bulldozerIdxs, timeMIdx, freqMIdx, 
          (short) 2,
          cache);
      return nonFrequencyFlowValue;
  }
  

  /**
   * The roll type passed in chooses which time-frequency solution position is read.
   */
  double getConvertedFlowValue(
    short accountMIdx, FlowAccount fmAccount, short[] solutionIdxs,
    short timeMIdx, short freqMIdx, short rollType, Double[] cache) {
        
    return getValueFromConvertedCube(accountMIdx, fmAccount, solutionIdxs,
      timeMIdx, freqMIdx, rollType, cache);
  }

  /**
   * Returns one native value per used currency, read from the expanded cube.
   */
  private double[] getUnconvertedFlowValues(
    short accountMIdx, FlowAccount fmAccount, short[] solutionIdxs,
    short checkTimeMIdx, short freqMIdx, short rollType, Object[] cache) {

    return getValuesFromUnconvertedCube(accountMIdx, fmAccount, solutionIdxs,
      checkTimeMIdx, freqMIdx, rollType, cache);
  }

  /**
   * Complex-rate balances are read already converted, so no rate lookup happens here.
   */
  double getConvertedComplexBalanceValue(
    short accountMIdx, ComplexBalanceAccount fmAccount, short[] solutionIdxs,
    short timeMIdx, short freqMIdx, short rollType, Double[] cache) {

    return getValueFromConvertedCube(accountMIdx, fmAccount, solutionIdxs,
      timeMIdx, freqMIdx, rollType, cache);
  }

  /**
   * Per-currency native values of a complex-rate balance, read from the expanded cube.
   */
  private double[] getUnconvertedComplexBalanceValues(
    short accountMIdx, ComplexBalanceAccount fmAccount, short[] solutionIdxs,
    short checkTimeMIdx, short freqMIdx, short rollType, Object[] cache) {

    return getValuesFromUnconvertedCube(accountMIdx, fmAccount, solutionIdxs,
      checkTimeMIdx, freqMIdx, rollType, cache);
  }


  /**
   * Per-currency native values of a simple balance, read from the expanded cube without
   * descendants.
   */
  private double[] getUnconvertedBalanceValues(
    short accountMIdx, BalanceAccount fmAccount, short[] solutionIdxs, 
    short checkTimeMIdx, short freqMIdx, short rollType, Object[] cache) {

    return getValuesFromUnconvertedCube(accountMIdx, fmAccount, solutionIdxs,
      checkTimeMIdx, freqMIdx, rollType, cache);
  }


  /**
   * Reads one converted value and writes the account, currency and time slots of idxs in place.
   * The cache is indexed by account member index and checked before the time lookup, so one cache
   * array must serve a single coordinate, time and roll type.
   */
  private double getValueFromConvertedCube(
    short accountMIdx, FMAccount fmAccount, short[] idxs, short checkTimeMIdx,
    short freqMIdx, short rollType, Double[] cache) {
        
    double value = 0.0d;

    // get solution pos of account
    short solutionAccountIdx =
      this.accountSolutionAxis.getAxisIndex(accountMIdx);

    // An account missing from the solution axis yields INVALID_MEMBER_NAN, and that value is not
    // cached.
    if (solutionAccountIdx == -1) {
      logger.error("can't find accountMemIdx "
        + accountMIdx + "on solution axis" );
      return NaNConstants.INVALID_MEMBER_NAN;
    }

    // try to read value from cache.
    if (cache != null) {
      Double cachedValue = cache[accountMIdx];
      if (cachedValue != null) {
        value = cachedValue.doubleValue();
        if (isAccountingDebugEnabled) {
          logger.debug(" retrieved cached val " + value
            + " for account " + fmAccount);
        }
        return value;
      }
    }

    idxs[this.fmInfo.getAccountIdx()] = solutionAccountIdx;
    idxs[this.fmInfo.getCurrencyIdx()] = CONVERTED_CURRENCY_INDEX;

    // get solution pos of time member
    short solutionTimeIdx = timeFreqSolutionAxis.getAxisIndex(checkTimeMIdx, freqMIdx, rollType);
    // No solution time position for this time, frequency and roll type means there is no data, so
    // 0 is returned and not cached.
    if (solutionTimeIdx == -1) {
      return 0.0d;
    } else {
      idxs[this.fmInfo.getTimeIdx()] = solutionTimeIdx;
    }

    // read value from solution
    value = this.convertedSolution.getCube().get(idxs);

    if (cache != null) {
      cache[accountMIdx] = new Double(value);
    }
        
    if (isAccountingDebugEnabled) {
      logger.debug(" retrieved val " + value
        + " for account " + fmAccount
        + " at " + DebugUtil.coordToCodes(
          idxs, 
          this.convertedSolution.getAxes(), true));
    }

    return value;
  }

  /**
   * Per-currency counterpart of the converted read: values[i] belongs to usedCurrencyIdxs[i]. It
   * writes the account, time and currency slots of bdIdxs, leaving currency at the last used
   * position.
   */
  private double[] getValuesFromUnconvertedCube(
    short accountMIdx, FMAccount fmAccount, short[] bdIdxs, 
    short checkTimeMIdx, short freqMIdx, short rollType, Object[] cache) {
        
    double[] values = new double[this.usedCurrencyIdxs.length];

    // get fmAccount idx on solution axis
    short solutionAccountIdx =
      this.accountSolutionAxis.getAxisIndex(accountMIdx);

    // Every entry becomes INVALID_MEMBER_NAN, so any sum over this array also becomes NaN.
    if (solutionAccountIdx == -1) {
      logger.error("can't find index for accountMemIdx "
        + accountMIdx + "on solution axis" );
      Arrays.fill(values, NaNConstants.INVALID_MEMBER_NAN);
      return values;
    }

    // try to read values from cache.
    if (cache != null) {
      double[] cachedValues =
        (double[])cache[accountMIdx];
      if (cachedValues != null) {
        values = cachedValues;
        if (isAccountingDebugEnabled) {
          logger.debug(" retrieved cached vals " + Utils.toString(values)
            + " for account " + fmAccount);
        }
        return values;
      }
    }

    bdIdxs[this.fmInfo.getAccountIdx()] = solutionAccountIdx;

    // get solution pos of time member
    short solutionTimeIdx = timeFreqSolutionAxis.getAxisIndex(checkTimeMIdx, freqMIdx, rollType);
    // When time has no solution position, the all-zero array is returned and not cached.
    if (solutionTimeIdx == -1) {
      return values;
    }  else {
      bdIdxs[this.fmInfo.getTimeIdx()] = solutionTimeIdx;
    }

    // For example, usedCurrencyIdxs {0, 2} reads currency positions 0 and 2 of the expanded cube
    // into values[0] and values[1].
    for (int i=0; i<this.usedCurrencyIdxs.length; i++) {
      bdIdxs[this.fmInfo.getCurrencyIdx()] = this.usedCurrencyIdxs[i];
      values[i] = this.expandedSolution.getCube().get(bdIdxs);
    }

    if (cache != null) {
      cache[accountMIdx] = values;
    }
        
    if (isAccountingDebugEnabled) {
      logger.debug(" retrieved unconverted vals " + Utils.toString(values)
        + " for account " + fmAccount + " at "
        + DebugUtil.coordToCodes(
            bdIdxs, this.expandedSolution.getAxes(), true));
    }

    return values;
  }

  /**
   * Converts a set of unconverted balance values using the xrate held 
   * by the specified BalanceAccount combined with each used currency.
   *
   * @return the converted value.
   */
  private double convertValues(
    double[] unconvertedValues, BalanceAccount fmAccount,
    short[] solutionIdxs, short timeMIdx) {

    // Each value must line up with one used currency, because the loop below picks the currency
    // member by the same index.
    assert (unconvertedValues.length == this.usedCurrencyIdxs.length) : 
      "length mismatch between unconvertedValues "
                + Utils.toString(unconvertedValues)
                + " and used currencies "
                + Utils.toString(this.usedCurrencyIdxs);

    double convertedValue = 0.0d;

    // The analysis axis is unchanged, so its solution and result positions coincide, and the
    // result axis gives the member index.
    short analysisMIdx =
      this.analysisResultAxis.getMemberIdxs()[solutionIdxs[this.fmInfo.getAnalysisIdx()]];

    // Zero amounts are skipped and never trigger a rate lookup. For example, values {100, 0, 50}
    // with rates 1.2 and 0.8 for the first and third currencies give 120 + 40 = 160.
    for (int i=0; i<unconvertedValues.length; i++) {
      if (unconvertedValues[i] != 0.0d) {
        double xRate =
          getXRateForBalanceAccount(
            fmAccount, solutionIdxs, timeMIdx,
            this.currencySolutionAxis.getMemberIdxs()[this.usedCurrencyIdxs[i]], 
            analysisMIdx);
        convertedValue += (xRate * unconvertedValues[i]);
      }
    }

    return convertedValue;
  }


  /**
   * Returns the converted balance for the specified BalanceAccount
   * where the "other" account dimensions have axis indices equal to the values from
   * solutionIdxs.
   */
  private double calculateConvertedBalanceValue(short accountMIdx, BalanceAccount fmAccount,
    short[] solutionIdxs, short timeMIdx, short freqMIdx,
    Object[] cache1, Double[] cache2) {

    // check for a cached value
    if (cache2 != null) {
      // cache2 holds converted values and cache1 holds unconverted arrays, both indexed by account
      // member index.
      Double cachedValue = cache2[accountMIdx];
      if (cachedValue != null) {
        double value = cachedValue.doubleValue();
        if( isAccountingDebugEnabled ) {
          logger.debug(" retrieved cached val " + value +
            " for account " + fmAccount );
        }
        return value;
      }
    }

    // create a copy so solutionIdxs will be immutable during
    // this exec
    short[] tempIdxs = (short[])solutionIdxs.clone();

    // get native balance values
    double[] values =
      getValuesFromUnconvertedCube(accountMIdx, fmAccount, tempIdxs, timeMIdx, freqMIdx, 
        (short) 0,
        cache1);

    // convert
    double convertedValue =
      convertValues(values, fmAccount, tempIdxs, timeMIdx);

    // add it to the cache
    if (cache2 != null) {
      cache2[accountMIdx] = new Double(convertedValue);
    }

    if (isAccountingDebugEnabled) {
      logger.debug(" calculated val " + convertedValue
        + " for account " + fmAccount );
    }

    return convertedValue;
  }

  /**
   * Adds each hybrid descendant's converted total only when asked; the standard pass passes false
   * and the CTA path passes true.
   */
  double calculateConvertedBalanceValueWithDescendants(
    short accountMIdx, final BalanceAccount fmAccount, short[] bulldozerIdxs, 
    short timeMIdx, short freqMIdx, Object[] cache1, Double[] cache2,
    boolean includeHybridDescendants) {

    double value = calculateConvertedBalanceValueWithDescendants(
      accountMIdx, fmAccount, bulldozerIdxs, timeMIdx, freqMIdx, cache1, cache2);

    if (includeHybridDescendants) {
      short[] hybridDescendants = fmAccount.getDescendantHybridAccountIdxs();

      // Each hybrid descendant contributes the sum of its four converted basis partials.
      for (int i=0; i<hybridDescendants.length; i++) {
        short hybridListIdx = hybridDescendants[i];
        FMAccount f2 = fmInfo.getFMAccount(hybridListIdx);
        double childValue = calculateConvertedHybridValue(
          (HybridAccount)f2, bulldozerIdxs, 
          timeMIdx, freqMIdx);

        if( isAccountingDebugEnabled && childValue != 0 ) {
          logger.debug( "   adding value of " + childValue +
            " from descendant hybrid account " + f2 +
            " to balance account " + fmAccount );
        }
        value += childValue;
      }
    }
	    
    return value;
  }

  /**
   * Leaf and virtual-child accounts return only their own converted value. A parent also adds
   * every balance descendant the axis lists, a null list meaning none, and every complex-rate
   * descendant read with roll type 0.
   */
  private double calculateConvertedBalanceValueWithDescendants(
    short accountMIdx, final BalanceAccount fmAccount, short[] idx, 
    short timeMIdx, short freqMIdx, Object[] cache1, Double[] cache2) {

    double value =
      calculateConvertedBalanceValue(accountMIdx, fmAccount, idx, timeMIdx, freqMIdx,
        cache1, cache2);

    // if leaf or VC we are done
    CompressedIndexTree tree = this.accountSolutionAxis.getTree();
    if (tree.isLeaf(accountMIdx) == false
		&& tree.isVC(accountMIdx) == false) {
      // add any un included immediate balance accounts, then any
      // descendant complex values
      short[] descAvdxs =
        this.accountSolutionAxis.getBalanceAxisDescendants(accountMIdx);
      if( descAvdxs != null ) {
        for (int i=0; i<descAvdxs.length; i++) {
          FMAccount f1 = fmInfo.getFMAccount(descAvdxs[i]);
          assert (f1.getAccountBehavior() == 0);
          double childValue = calculateConvertedBalanceValue(
            descAvdxs[i], (BalanceAccount)f1, idx,
            timeMIdx, freqMIdx, cache1, cache2);

          if (childValue != 0.0d) {
            if (isAccountingDebugEnabled) {
              logger.debug("   adding value of " + childValue +
                " from descendant balance account " + f1 );
            }
            value+=childValue;
          }
        }
      }
      short[] complexDecendants =
        fmAccount.getDescendantComplexBalanceAccountIdxs();

      for (int i=0; i<complexDecendants.length; i++) {
        FMAccount f2 = fmInfo.getFMAccount(complexDecendants[i]);
        assert f2.hasComplexXRate();

        // A read that misses the cache writes account, currency and time into idx, so the caller's
        // coordinate can hold the last complex descendant's positions after this loop.
        double childValue =
          getConvertedComplexBalanceValue(
            complexDecendants[i], (ComplexBalanceAccount) f2, idx, 
            timeMIdx, freqMIdx,
            (short) 0, cache2);
		
        if( childValue != 0 ) {
          if( isAccountingDebugEnabled ) {
            logger.debug( "   adding value of " + childValue +
              " from descendant complex balance account " + f2 );
          }
          value += childValue;
        }
      }
    } // end of if(!fmAccount.isLeaf()				

    return value;
  }

  /**
   * The CTA current-method value: the converted balance with all descendants including hybrids,
   * computed without caches.
   */
  private double calculateConvertedBalanceValueForCTA(
    short accountMIdx, BalanceAccount fmAccount, short[] solutionIdxs,
    short checkTimeMIdx, short freqMIdx ) {

    return calculateConvertedBalanceValueWithDescendants(
      accountMIdx, fmAccount, solutionIdxs, checkTimeMIdx, freqMIdx, null, null, true);
  }

  /**
   * Simple balance read for R/E from the converted cube, using the hybrid's roll-forward method as
   * the roll type. Virtual children return only their own value; other accounts also add
   * complex-rate descendants.
   */
  private double getConvertedBalanceValueForRE(
    short accountMIdx, BalanceAccount fmAccount, short[] solutionIdxs,
    short checkTimeMIdx, short freqMIdx, short rollType) {

    solutionIdxs[fmInfo.getAccountIdx()] = accountMIdx;
    solutionIdxs[fmInfo.getCurrencyIdx()] = CONVERTED_CURRENCY_INDEX;

    double value =
      getValueFromConvertedCube(accountMIdx, fmAccount, solutionIdxs, checkTimeMIdx, freqMIdx,
        rollType, null);

    // if virtual child account we are done
    if (queryCube.isVirtualChild(fmInfo.getAccountIdx(), accountMIdx)) {
      return value;
    }

    short[] complexDecendants =
      fmAccount.getDescendantComplexBalanceAccountIdxs();

    for (int i=0; i<complexDecendants.length; i++) {
      FMAccount f2 = fmInfo.getFMAccount(complexDecendants[i]);
      assert f2.hasComplexXRate();

      double childValue =
        getValueFromConvertedCube(
          complexDecendants[i], f2, solutionIdxs, checkTimeMIdx, freqMIdx, rollType, null);

      if (childValue != 0.0d) {
        if (isAccountingDebugEnabled) {
          logger.debug("   adding value of " + childValue +
            " from descendant complex balance account " + f2);
        }
        value += childValue;
      }
    }

    return value;	
  }

  /**
   * Per-currency native balance: the account's own values plus balance, complex-rate and hybrid
   * descendants, each added in place into the first array. Virtual children return only their own
   * values.
   */
  private double[] getUnconvertedBalanceValuesWithDescendants(
    short accountMIdx, BalanceAccount fmAccount, short[] solutionIdxs, 
    short timeMIdx, short freqMIdx, short rollType, Object[] cache1) {
        
    double[] values = new double[this.usedCurrencyIdxs.length];

    // get account native balance value
    double[] nativeAccountBalances =
      getUnconvertedBalanceValues(
        accountMIdx, fmAccount, solutionIdxs, timeMIdx, freqMIdx, rollType, cache1);

    // if virtual child account we are done
    if (queryCube.isVirtualChild(fmInfo.getAccountIdx(), accountMIdx)) {
      return nativeAccountBalances;
    }
 
    double[] addedBalanceDescendantValues =
      new double[this.usedCurrencyIdxs.length];

    // add any unincluded immediate descendant balance accounts, then any
    // descendant complex values
    
    short[] descAvdxs = 
      this.accountSolutionAxis.getBalanceAxisDescendants(accountMIdx);

    if (descAvdxs != null) {
      for (int i=0; i<descAvdxs.length; i++) {
        FMAccount f1 = fmInfo.getFMAccount(descAvdxs[i]);
        assert (f1.getAccountBehavior() == 0);

        double[] childValues =
          getUnconvertedBalanceValues(descAvdxs[i], (BalanceAccount) f1,
            solutionIdxs, timeMIdx, freqMIdx, rollType, cache1);

        // hasNonZeroValues treats NaN as non-zero, so error markers from descendants are still
        // added in.
        if (hasNonZeroValues(childValues)) {
          if (isAccountingDebugEnabled) {
            logger.debug("  adding values " +  Utils.toString(childValues) +
              " from descendant balance account " + f1 +
              " to balance account " + fmAccount);
          }
          join(childValues, nativeAccountBalances, join_ADD);
        }
      }
    }

    short[] complexDecendants = 
      fmAccount.getDescendantComplexBalanceAccountIdxs();

    for (int i=0; i<complexDecendants.length; i++) {
      FMAccount f2 = fmInfo.getFMAccount(complexDecendants[i]);
      assert f2.hasComplexXRate();

      double[] childValues = 
        getUnconvertedComplexBalanceValues(complexDecendants[i], 
          (ComplexBalanceAccount)f2, solutionIdxs, 
          timeMIdx, freqMIdx, rollType, cache1);
		
      if (hasNonZeroValues(childValues)) {
        if (isAccountingDebugEnabled) {
          logger.debug("  adding values " +  Utils.toString(childValues) +
            " from descendant complex balance account " + f2 +
            " to balance account " + fmAccount);
        }
        join(childValues, nativeAccountBalances, join_ADD);
      }
    }


    double[] addedHybridDescendantValues = 
      new double[this.usedCurrencyIdxs.length];

    // Hybrid descendants contribute their per-currency sum over all flagged bases.
    short[] hybridDecendants = fmAccount.getDescendantHybridAccountIdxs();
    for (int i=0; i<hybridDecendants.length; i++) {
      short hybridListIdx = hybridDecendants[i];
        
      FMAccount f2 = fmInfo.getFMAccount(hybridListIdx);
      assert (f2.getAccountBehavior() == 2);

      double[] childValues =
        calculateUnconvertedHybridValues(
          (HybridAccount)f2, solutionIdxs, timeMIdx, freqMIdx);

      if (hasNonZeroValues(childValues)) {
        if (isAccountingDebugEnabled) {
          logger.debug( "  adding values " + Utils.toString(childValues) +
            " from descendant hybrid account " + f2 +
            " to balance account " + fmAccount );
        }
        join(childValues, nativeAccountBalances, join_ADD);
      }
    }

    return nativeAccountBalances;
  }


  /**
   * Collapses the four basis partials into one total; for example, {10, 2, 5, 0} gives 17.
   */
  private double calculateConvertedHybridValue(
    HybridAccount fmAccount, short[] solutionIdxs,
    short checkTimeMIdx, short freqMIdx) {
            
    double[] tempChildVals =
      calculateConvertedHybridValues(
        fmAccount, solutionIdxs, checkTimeMIdx, freqMIdx);
      
    double value = sum(tempChildVals);

    if (isAccountingDebugEnabled) {
      if( value != 0 ) {
        logger.debug( "    calculated a value of " + value
          + " for hybrid account " + fmAccount );
      }
    }

    return value;
  }


  /**
   * Returns values for the specified hybrid account.  For each
   * partial associated with the hybrid account, the basisDataMethods
   * array is used to decide which source axis row from which value to
   * take.
   */
  double[] calculateConvertedHybridValues(
    final HybridAccount fmAccount, final short[] solutionIdxs,
    final short timeMIdx, final short freqMIdx) {

    // Slot j gathers basis j across all source accounts; there are four slots, in
    // initBasisReadIdxs order.
    double[] allPartialsValues = new double[4];

    short[] tempIdxs = copyCoord(solutionIdxs);
    short[] sourceIdxs = fmAccount.getSourceAccountIdxs();
    boolean[] basisDataMethods = fmAccount.getBasisDataMethods();
    // Lazy initialisation for callers that reach this method outside processREAccounts, such as
    // the CTA and balance-with-hybrids paths.
    if (basisReadSourceMemberIdxs == null) {
      initBasisReadIdxs();
    }

    for (int i=0; i<sourceIdxs.length; i++) {		 

      double[] partialValues = new double[4];

      final short sourceAccountIdx = sourceIdxs[i];

      // If source account is invalid, satisfy it with nan
      if (sourceAccountIdx == -1
        || fmAccount.isSourceInvalid(sourceAccountIdx) == true) {
        // A missing or invalid source account adds SOURCE_ACCOUNT_ERROR_NAN to all four slots, so
        // every total of this hybrid becomes NaN.
        Arrays.fill(partialValues, NaNConstants.SOURCE_ACCOUNT_ERROR_NAN);

        // add in values for any valid and available partial
        join(partialValues, allPartialsValues, join_ADD);
        continue;
      }

      final FMAccount fmSourceAccount = fmInfo.getFMAccount(sourceAccountIdx);

      boolean isFormulaDependent = 
        fmAccount.dependsOnFormula(sourceAccountIdx);
            
      final short sourceTimeMIdx = timeMIdx;
      final short sourceFreqMIdx = freqMIdx;

      // RETimeFreqRules derives a roll type from the hybrid's roll-forward method and the current
      // frequency, and every read below uses it. When it equals 13, no basis is read and all
      // partials stay 0.
      short rollForwardMethod = 
        RETimeFreqRules.getFreqForRE(fmAccount.getRollForwardMethod(), 
          freqMIdx, this.freqHierarchy);

      // get the 4 partial values for this source member
      for(short j = 0; j < partialValues.length; j++) {
        double toInc = 0.0d;
        if (basisDataMethods[j] == true &&
            rollForwardMethod != 13) {

          short baSourceMemIdx = basisReadSourceMemberIdxs[j];
          // The lookup goes from member to solution position, using basisReadSourceMemberIdxs as
          // filled by initBasisReadIdxs.
          short baSourceIdx = this.sourceSolutionAxis.getAxisIndex(baSourceMemIdx);
          if (baSourceIdx == -1) {
            throw new ODCSRuntimeException(
              "can't find axis idx of Source member " + baSourceMemIdx);
          }
		  
          // tempIdxs is this method's own copy, so moving its source slot to each basis position
          // leaves solutionIdxs unchanged.
          tempIdxs[this.fmInfo.getSourceIdx()] = baSourceIdx;
          // if the source account depends on a formula it's result should be
          // "spread" across the basis values in the partials calculations
          if (isFormulaDependent) {
            logger.debug( "    source account " + fmSourceAccount + " depends on formula, setting value "
              + NaNConstants.FORMULA_ERROR_NAN );
            toInc = NaNConstants.FORMULA_ERROR_NAN;
          }
          else {
            // Flow and balance sources are read from the converted cube; a source with any other
            // behavior leaves toInc at 0.
            if (fmSourceAccount.getAccountBehavior() ==
                1) {
              toInc = getConvertedFlowValue(
                sourceAccountIdx, (FlowAccount)fmSourceAccount, tempIdxs, 
                sourceTimeMIdx, sourceFreqMIdx,
                rollForwardMethod, null);
            }
            else if (fmSourceAccount.getAccountBehavior() ==
                0) {
              if (fmSourceAccount.hasComplexXRate()) {
                toInc = getConvertedComplexBalanceValue(
                    sourceAccountIdx, (ComplexBalanceAccount)fmSourceAccount, tempIdxs, 
                    sourceTimeMIdx, sourceFreqMIdx,
                    rollForwardMethod, null);
              } 
              else {
                // respect the roll forward method
                toInc = getConvertedBalanceValueForRE(
                    sourceAccountIdx, (BalanceAccount) fmSourceAccount, 
                    tempIdxs, sourceTimeMIdx, sourceFreqMIdx, rollForwardMethod);
              }
            }
          }
        }
        partialValues[j] = toInc;
      }

      // For example, source partials {10, 0, 5, 0} and {1, 2, 0, 0} give {11, 2, 5, 0}.
      if (hasNonZeroValues(partialValues)) {
        if (isAccountingDebugEnabled) {
          logger.debug( "  adding values of " + Utils.toString(partialValues) +
            " from source account " + fmSourceAccount.getMemberIdx() +
            " to hybrid account " + fmAccount );
        }
        join(partialValues, allPartialsValues, join_ADD);
      }
    }

    return allPartialsValues;
  }

  /**
   * Per currency rather than per basis: every flagged basis of every source account is summed into
   * one array over the used currencies. Reads use the solution source positions stored by
   * initBasisReadIdxs.
   */
  private double[] calculateUnconvertedHybridValues(
    HybridAccount fmAccount, short[] solutionIdxs,
    short checkTimeMIdx, short freqMIdx) {
        
    double[] allPartials = null;

    allPartials = new double[this.usedCurrencyIdxs.length];

    short[] workingCoord = (short[])solutionIdxs.clone(); 
    short[] sourceIdxs = fmAccount.getSourceAccountIdxs();
    boolean[] toUse = fmAccount.getBasisDataMethods();
    if (basisReadSourceAxisIdxs == null) {
      initBasisReadIdxs();
    }

    for (int i = 0; i < sourceIdxs.length; i++) {
      double[] partials = null;

      partials = new double[this.usedCurrencyIdxs.length];

      final short sourceMemberIdx = sourceIdxs[i];

      // if invalid, satisfy it with nan and continue
      if (sourceMemberIdx == -1
          || fmAccount.isSourceInvalid(sourceMemberIdx) == true) {
        Arrays.fill(partials, NaNConstants.SOURCE_ACCOUNT_ERROR_NAN);
        // add in values for any valid and available partial
        join(partials, allPartials, join_ADD);
        continue;
      }
			
      final FMAccount fmSourceAccount = fmInfo.getFMAccount(sourceMemberIdx);
      // retrieve values from the unconverted cube if the account
      // behavior is flow or balance
 
      short nonforwardRollForwardMethod = 
        RETimeFreqRules.getFreqForRE(fmAccount.getRollForwardMethod(), freqMIdx, this.freqHierarchy);
			
      // retrieve all the source member values for this account
      for (int j = 0; j < toUse.length; j++) {	
		
        // toInc starts as zeros, so unflagged bases, the roll type 13 case and unsupported
        // behaviors add nothing.
        double[] toInc = new double[this.usedCurrencyIdxs.length];

        if (toUse[j] == true  &&
            nonforwardRollForwardMethod != 13) {
			
          // get the target value from the unconverted cube
          short sourceAxisIdx = basisReadSourceAxisIdxs[j];
          workingCoord[this.fmInfo.getSourceIdx()] = sourceAxisIdx;
            
          if (fmSourceAccount.getAccountBehavior() 
              == 1) {
            toInc = getUnconvertedFlowValues(
              sourceMemberIdx, (FlowAccount)fmSourceAccount, workingCoord,
              checkTimeMIdx, freqMIdx, nonforwardRollForwardMethod, null);
          }
          else if (fmSourceAccount.getAccountBehavior() == 0) {
            if (fmSourceAccount.hasComplexXRate() ) {
              toInc = getUnconvertedComplexBalanceValues(
              sourceMemberIdx, (ComplexBalanceAccount)fmSourceAccount, workingCoord, 
              checkTimeMIdx, freqMIdx, nonforwardRollForwardMethod, null);
            }
            else {
              // Simple balance sources include their balance, complex-rate and hybrid descendants
              // here. The converted path, through getConvertedBalanceValueForRE, adds only
              // complex-rate descendants.
              toInc = getUnconvertedBalanceValuesWithDescendants(
                      sourceMemberIdx, (BalanceAccount)fmSourceAccount, workingCoord, 
                      checkTimeMIdx, freqMIdx, nonforwardRollForwardMethod, null);
            }
          }
        }
        
        join(toInc, partials, join_ADD);
      }

      if (hasNonZeroValues(partials)) {
        if (isAccountingDebugEnabled) {
          logger.debug( "  adding values of " + Utils.toString(partials) +
            " from source account " + fmSourceAccount.getMemberIdx() +
            " to hybrid account " + fmAccount );
        }
        join(partials, allPartials, join_ADD);
      }
    }

    return allPartials;
  }


  /**
   * Sums, over the CTA account's source accounts, native amounts converted at the CTA account's
   * own rate type minus their current-method converted value. For example, 100 in one used
   * currency at a rate of 1.5 gives 150; with a current-method value of 140, the CTA gains 10.
   */
  double calculateCTAValue(
    CTAAccount valid, short[] idx, short checkTimeMIdx, short freqMIdx, short analysisMIdx ) {
    
    double val = 0.0d;
    short[] childrenIdxs = valid.getSourceAccountIdxs();
    //need to walk these getting values from cube[idx] and summing
    for( int j = 0; j < childrenIdxs.length; j++ ) {

      short fmAIdx = childrenIdxs[j];
      // Missing or invalid sources add SOURCE_ACCOUNT_ERROR_NAN instead of a value.
      if( fmAIdx != -1 && valid.isSourceInvalid( fmAIdx ) == false ) {

        FMAccount valid2 = (FMAccount)fmInfo.getFMAccount( fmAIdx );

        // Formula dependence needs both the account's flag and a trapped fact at this coordinate;
        // then FORMULA_ERROR_NAN is added in place of a value.
        if (valid.dependsOnFormula(fmAIdx) == true
            && sourceDependsOnFormula(fmAIdx, idx, checkTimeMIdx, freqMIdx) ) {
          val += NaNConstants.FORMULA_ERROR_NAN;
          logger.debug("    source account " + valid2 + " depends on formula, setting value "
            + NaNConstants.FORMULA_ERROR_NAN);
        } 
        else {

          if( isAccountingDebugEnabled ) {
            logger.debug( "    calculating value for cta source account " + valid2 );
          }

          double currentMethodChildValue = 0.0d;
          double[] pegChildValues = new double[this.usedCurrencyIdxs.length];

          int accountBehavior = valid2.getAccountBehavior();				
          // Only behavior 0 (balance) and behavior 2 (hybrid) sources are handled. Any other
          // behavior leaves both values at 0, so the source adds nothing.
          if (accountBehavior == 0) {
            if (valid2.hasComplexXRate()) { // calc without rolling
              currentMethodChildValue =
                  getConvertedComplexBalanceValue(fmAIdx, (ComplexBalanceAccount)
                      valid2, idx, checkTimeMIdx, freqMIdx,
                      (short) 0, null);
                  pegChildValues =
                      getUnconvertedComplexBalanceValues(
                          fmAIdx, (ComplexBalanceAccount)valid2, 
                          idx, checkTimeMIdx, freqMIdx, (short) 0, null);
            } 
            else {
              currentMethodChildValue =
                calculateConvertedBalanceValueForCTA(
                  fmAIdx, (BalanceAccount)valid2, idx, checkTimeMIdx, freqMIdx);

              pegChildValues =
                getUnconvertedBalanceValuesWithDescendants(
                  fmAIdx, (BalanceAccount)valid2, idx,
                  checkTimeMIdx, freqMIdx, (short) 0, null);
            }
          }
          else if (accountBehavior == 2) {
            currentMethodChildValue =
              calculateConvertedHybridValue(
                (HybridAccount)valid2,
                idx, checkTimeMIdx, freqMIdx);
                        
            pegChildValues =
              calculateUnconvertedHybridValues(
                (HybridAccount)valid2,
                idx, checkTimeMIdx, freqMIdx);
          }
          else {
            // for cta no other types supported
          }
                    
          double pegchildval = 0.0;

          if (hasNonZeroValues(pegChildValues)) {
            if (isAccountingDebugEnabled) {
              String coordStr = DebugUtil.coordToCodes(idx, this.expandedSolution.getAxes(),
                true);
              logger.debug("     found unconverted values "
                + Utils.toString(pegChildValues) + " for account "
                + valid2 + " at " + coordStr);
            }

            // Maps each used currency position to its member index for the rate lookup.
            short[] currencyIdxs = currencySolutionAxis.getMemberIdxs();

            for (int k=0; k<this.usedCurrencyIdxs.length; k++) {
              short currIdx = currencyIdxs[this.usedCurrencyIdxs[k]] ;
              double pegChildValue = pegChildValues[k];

              // get the parent account and call that xRate
              if (pegChildValue != 0) {

                //first get peg rate of loop for given time
                double pegRate =
                  getXRateForBalanceAccount(
                        valid, idx, checkTimeMIdx, currIdx, analysisMIdx );

                pegchildval += (pegRate * pegChildValue);

                if( isAccountingDebugEnabled ) {
                  logger.debug( "     converting value " + pegChildValues[k] +
                    " for currency " + currIdx +
                    " at peg rate " + pegRate );
                }
              }
            }
          }

          if( currentMethodChildValue != 0 || pegchildval != 0 ) {
            if( isAccountingDebugEnabled ) {
              logger.debug( "    calculated currentMethod value " +
                currentMethodChildValue +
                " and calculated peg rate value " + pegchildval +
                " using peg rate type " + valid.getXRateTypeIdx() );
            }

            // A source whose two conversions agree contributes nothing to the CTA value.
            double thisChildImpactOnCTA = pegchildval -  currentMethodChildValue ;
            if( thisChildImpactOnCTA != 0 ) {
              if( isAccountingDebugEnabled ) {
                logger.debug( "  adding value of " + thisChildImpactOnCTA +
                  " from source account " + valid2.getMemberIdx() +
                  " to cta account " + valid );
              }
              val += thisChildImpactOnCTA;
            }
          }
        }
      } else {
        val += NaNConstants.SOURCE_ACCOUNT_ERROR_NAN;
      }
    }
    
    return val;
  }


  /**
   * Builds the rate key from solution positions for the first dimTypeCount slots, then replaces
   * the time, currency and analysis slots with member indices. The rate type comes from the
   * account and the target from targetCurrencyMemberIdx.
   */
  private double getXRateForBalanceAccount(
    FMAccount fmAccount, short[] solutionIdxs,
    short timeMIdx, short currencyMIdx, short analysisMIdx) {

    short[] tempIdxs =
      new short[this.queryCube.getDimTypeCount()];
    System.arraycopy(solutionIdxs, 0, tempIdxs, 0, tempIdxs.length);
    tempIdxs[this.fmInfo.getTimeIdx()] = timeMIdx;
    tempIdxs[this.fmInfo.getCurrencyIdx()] = currencyMIdx;
    tempIdxs[this.fmInfo.getAnalysisIdx()] = analysisMIdx;

    double val =
      fmInfo.getXRate(this.fmQuery.getXRateCube(),
          tempIdxs, fmAccount.getXRateTypeIdx(), this.targetCurrencyMemberIdx,
          this.xRateLookupTuple, this.xRateReorderedKeyTuple, this.xRateMissingKeyTuple);

    // A NaN rate on a non-leaf time is retried once at that time's right-most descendant in the
    // time tree. A leaf time, or a NaN on the retry, returns NaN.
    if( Double.isNaN(val) ) {
      // search for xRate for a descendant time
      CompressedIndexTree timeTree =
          queryCube.getHierarchyTrees()[fmInfo.getTimeIdx()];

      if (timeTree.isLeaf(timeMIdx) == false) {
        // use the right most descendant time
        tempIdxs[fmInfo.getTimeIdx()] = 
          timeTree.rightMostDescendant(timeMIdx);

        val =
            fmInfo.getXRate(this.fmQuery.getXRateCube(),
              tempIdxs, fmAccount.getXRateTypeIdx(), this.targetCurrencyMemberIdx, 
              this.xRateLookupTuple, this.xRateReorderedKeyTuple, this.xRateMissingKeyTuple);
      }
    }

    if( isAccountingDebugEnabled ) {
      logger.debug( "     looked up xrate " + val +
        " for account " + fmAccount.getMemberIdx() +
        " time " + timeMIdx +
         " from cur " + currencyMIdx +
         " analysis " + analysisMIdx );
    }

    return val;
  }


  // return a correctly sized short[] for use as a solution coord lookup 
  public short[] createSelectedIndices() {
    // Sized to the expanded solution's axis count, the length recursiveAccountProcess expects for
    // solution coordinates.
    return new short[this.expandedSolution.getAxes().length];
  }


  /**
   * Operation codes for join; any other code leaves toRet unchanged.
   */
  private static final int join_ADD = 1;
  private static final int join_SUBTRACT = 2;

  /**
   * Adds or subtracts vals into toRet element by element, in place, and returns toRet. Arrays of
   * different lengths throw IllegalArgumentException.
   */
  private double[] join(
    double[] vals, double[] toRet, int operation) {
		
    if (vals.length != toRet.length) {
      throw new IllegalArgumentException("array length mismatch"
        + " adding currencies");
    }

    for (int i=0; i<toRet.length; i++) {
      if (operation == join_ADD)
        toRet[i] += vals[i];
      else if (operation == join_SUBTRACT)
        toRet[i] -= vals[i];
    }
    return toRet;
  }


  // util methods
        
  private double sum(double[] arr) {
    // A NaN in any element makes the sum NaN.
    double sum = 0.0d;
    for (int i=0; i<arr.length; i++) {
      sum += arr[i];
    }
    return sum;
  }


  /**
   * NaN compares unequal to 0, so an array holding NaN counts as non-zero.
   */
  private boolean hasNonZeroValues(double[] vals) {
    for (int i=0; i<vals.length; i++) {
      if (vals[i] != 0.0d)
        return true;
    }
    return false;
  }

	

  /**
   * Result source positions under the CTA member; used as ctaWriteSourceAxisIdxs.
   */
  private short[] findResultCTAWriteToIndices() {
    return findResultRollupIndices(
        sourceHierarchy.getSourceCTAMemberIdx(),
        this.fmInfo.getSourceIdx());
  }
    

  /**
   * The four RE write lookups differ only in the Source member they test against; their results
   * fill basisWriteSourceAxisIdxs rows 0 to 3.
   */
  public short[] findResultREElimWriteToIndices() {
    return findResultRollupIndices(
      sourceHierarchy.getSourceREElimMemberIdx(),
      this.fmInfo.getSourceIdx());
  }
		
  public short[] findResultREAdjWriteToIndices() {
    return findResultRollupIndices(
        sourceHierarchy.getSourceREAdjMemberIdx(),
        this.fmInfo.getSourceIdx());
  }

	
  public short[] findResultREFormWriteToIndices() {	
    return findResultRollupIndices(
        sourceHierarchy.getSourceREFormMemberIdx(),
        this.fmInfo.getSourceIdx());
  }

  public short[] findResultREImportWriteToIndices() {	
    return findResultRollupIndices(
        sourceHierarchy.getSourceREImportMemberIdx(),
      this.fmInfo.getSourceIdx());
  }


  /**
   * Collects result source positions whose member passes isDescendant(target, member, true). A
   * target of -1 gives an empty array, so nothing is written for it.
   */
  protected short[] findResultRollupIndices(
    short sourceRollupTargetMemIdx, short srcAxisIdx) {
		
    short[] toRet;
    
    if (sourceRollupTargetMemIdx == -1) {
      toRet = new short[0];
    }
    else {
      ShortSet targetIdxs = new ShortSet();
      short[] srcSolutionMIdxs =
          this.axes[srcAxisIdx].getMemberIdxs();
      CompressedIndexTree sourceTree =
          this.queryCube.getHierarchyTrees()[srcAxisIdx];
      for (short i = 0 ; i < srcSolutionMIdxs.length; i++) {
        if (sourceTree.isDescendant(
            sourceRollupTargetMemIdx, srcSolutionMIdxs[i], true)) {
          targetIdxs.add(i);
        }
      }
      toRet = targetIdxs.toArray();
    }
    return toRet;
  }


  /**
   * Returns true when any formula-dependent descendant of the source account is trapped at this
   * coordinate. Without a trapper, or with no such descendants, it returns false.
   */
  protected boolean sourceDependsOnFormula(
    short sourceAccountIdx, short[] bdIdxs, short checkTimeMIdx, 
    short freqMIdx) {
    boolean retVal = false;
    if( formulaFactTrapper != null ) {
      short[] formulaDepsForSourceAccount =
        this.fmInfo.getAccountHierarchy().getFormulaDependentDescendants(sourceAccountIdx);
      if (!Utils.isNullOrEmpty(formulaDepsForSourceAccount)) {
        // The fact uses member indices: time and frequency arrive as members, and the remaining
        // slots are translated from solution positions through the expanded axes.
        for(int i = 0; i < bdIdxs.length; i++ ) {
          if (i == this.fmInfo.getTimeIdx()) {
            factTrapperFact.memberIdxs[i] = checkTimeMIdx;
          } 
          else if (i == this.fmInfo.getFrequencyIdx()) {
            factTrapperFact.memberIdxs[i] = freqMIdx;
          }  
          else {
            factTrapperFact.memberIdxs[i] = 
              this.expandedSolution.getAxes()[i].getMemberIdxs()[bdIdxs[i]];
          }
        }

        // Each formula-dependent descendant is tried in the account slot, and the first trapped
        // one settles the answer.
        for( int i = 0; i < formulaDepsForSourceAccount.length; i++ ) {
          factTrapperFact.memberIdxs[this.accountSolutionAxis.getCubeAxisIdx()] = 
            formulaDepsForSourceAccount[i];
          
          boolean hit = formulaFactTrapper.isTrapped(factTrapperFact);
          if( hit ) {
            retVal = true;
            break;
          }
        }
      }
    }
    return retVal;
  }


  /**
   * Returns a new array of the same length, so callers can change its slots without touching the
   * source array.
   */
  short[] copyCoord(final short[] src) {
    short[] copy = new short[src.length];
    System.arraycopy(src, 0, copy, 0, copy.length);
    return copy;
  }


}
