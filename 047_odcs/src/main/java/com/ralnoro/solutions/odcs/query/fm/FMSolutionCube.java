/*
 * Computes FM account values for one partition of a query from two solution cubes built here: an
 * expanded cube whose account, source, org (with ICE), time-frequency and currency axes are
 * widened, and a converted cube with the same axes except that it keeps the result currency axis.
 * postProcess records which currency positions hold nonzero data. It then runs a standard-account
 * pass and, when enabled, R/E and CTA passes; each pass is a Process that recursiveAccountProcess
 * calls while walking the result coordinates. The value helpers read stored values or convert
 * per-currency values with exchange rates, derive hybrid and CTA values from their source
 * accounts, and write results through add.
 */
package com.ralnoro.solutions.odcs.query.fm;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.formulas.FormulaFactTrapper;
import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.QueryFact;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.query.SolutionCube;
import com.ralnoro.solutions.odcs.query.fm.account.BalanceAccount;
import com.ralnoro.solutions.odcs.query.fm.account.CTAAccount;
import com.ralnoro.solutions.odcs.query.fm.account.FMAccount;
import com.ralnoro.solutions.odcs.query.fm.account.HybridAccount;
import com.ralnoro.solutions.odcs.query.fm.axis.AccountAxis;
import com.ralnoro.solutions.odcs.query.fm.axis.CurrencyAxis;
import com.ralnoro.solutions.odcs.query.fm.axis.OrgAxis;
import com.ralnoro.solutions.odcs.query.fm.axis.SourceAxis;
import com.ralnoro.solutions.odcs.query.fm.axis.TimeFrequencyAxis;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.FrequencyHierarchy;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.SourceHierarchy;
import com.ralnoro.solutions.odcs.rates.XRateCube;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.DebugUtil;
import com.ralnoro.solutions.util.NaNConstants;

import java.util.Arrays;
import java.util.HashMap;

import org.apache.log4j.Logger;

/**
 * An MCQ cube that expands some fm dimensions to support ICE, RE, and CTA.  The desired
 * "expanded" values are then
 * rolled up to calculate the result cube.
 */
public final class FMSolutionCube extends PartitionedCube {

    /**
     * Lazily holds the class object for the logger initializer below; while it is still null,
     * loadClass resolves the class by name and the assignment caches it.
     */
    static Class fmSolutionCubeClass;
    /**
     * The logger is created once, at class initialization; loadClass turns a missing class into
     * NoClassDefFoundError, which would make class loading fail.
     */
    static final Logger logger = Logger.getLogger(fmSolutionCubeClass == null ? (fmSolutionCubeClass = loadClass("com.ralnoro.solutions.odcs.query.fm.FMSolutionCube")) : fmSolutionCubeClass);
    /**
     * Both flags are true. postProcess() passes them to the two-argument overload. INCLUDE_ELIMS
     * is also the includeElim argument wherever hybrid values are computed for R/E and for balance
     * descendants, and INCLUDE_RE is the descendantsOnly argument of the CTA balance lookup.
     */
    private static final boolean INCLUDE_RE = true;
    private static final boolean INCLUDE_ELIMS = true;
    /**
     * Read once per instance at construction, so a later change of the logger level does not
     * switch debug output on or off for this cube; isAccountingDebugEnabled copies it and guards
     * the detailed accounting messages.
     */
    private final boolean isDebugEnabled = logger.isDebugEnabled();
    final boolean isAccountingDebugEnabled = isDebugEnabled;
    /**
     * Holds source values on the widened solution axes, with the expanded currency axis;
     * postProcess takes usedCurrencyIdxs from the currency positions this cube reports as nonzero.
     */
    private final SolutionCube expandedSolution;
    /* a solution with the same axes as the expanded solution, except that the
     * currency axis is the result currency axis.
     */
    private final SolutionCube convertedSolution;
    /**
     * Runtime objects taken from queryRT; queryStats receives the account counts, fact counts and
     * elapsed times of each pass.
     */
    final QueryCube queryCube;
    final CubeFMInfo fmInfo;
    final XRateCube xRateCube;
    final FMQueryStats queryStats;
    /**
     * Account axis of both solution cubes: it maps account members to solution positions through
     * getAxisIndex, supplies the required R/E and CTA account lists, and gives the result account
     * positions that each hybrid or CTA value is written to.
     */
    final AccountAxis accountSolutionAxis;
    private final CurrencyAxis currencySolutionAxis;
    private final OrgAxis orgSolutionAxis;
    private final SourceAxis sourceSolutionAxis;
    private final TimeFrequencyAxis timeFreqSolutionAxis;
    /**
     * Result axes cached from the inherited axes array by the FM dimension indices; their
     * positions are what resultCoord holds and where add writes.
     */
    private final Axis accountResultAxis;
    private final Axis analysisResultAxis;
    private final Axis currencyResultAxis;
    private final Axis freqResultAxis;
    private final Axis orgResultAxis;
    private final Axis sourceResultAxis;
    private final Axis timeResultAxis;
    /**
     * Currency positions on the expanded currency axis, set at the start of postProcess. Every
     * unconverted value array in this class has one entry per element, in the same order, so any
     * helper that sizes arrays from it needs postProcess to have begun first.
     */
    private short[] usedCurrencyIdxs;
    /**
     * Positions of the axes that get no special mapping. recursiveAccountProcess recurses over
     * them one level each, and because their solution axes are the result axes themselves, the
     * same position serves in both coordinates.
     */
    private final short[] unspecialAxisIdxs;
    /** xrate lookup helper array, used to build a dim tuple for looking up xrate  */
    private final short[] xRateLookupTuple;
    /**
     * Together with xRateLookupTuple, these are scratch arrays sized to the dimension type count
     * plus two. Every getXRate call from this instance receives them and may overwrite them, and
     * this class never reads them back.
     */
    private final int[] xRateReorderedKeyTuple;
    private final int[] xRateMissingKeyTuple;
    /**
     * Member index at position 0 of the result currency axis. Every exchange rate lookup converts
     * into this member, which ties it to CONVERTED_CURRENCY_INDEX.
     */
    private final short targetCurrencyMemberIdx;
    /**
     * Fixed in the constructor; reEnabled and ctaEnabled are also set only there, though they are
     * not final.
     */
    private final boolean iceEnabled;
    private boolean reEnabled;
    private boolean ctaEnabled;
    /**
     * Four entries in the basis order Elim, Adj, BaseForm, TotalAfterImport: the source member
     * indices here and their matching positions on the source solution axis in the next array.
     * Both stay null until initBasisReadIdxs runs, which processREAccounts does first and the
     * hybrid helpers do on demand.
     */
    private short[] basisReadSourceMemberIdxs;
    private short[] basisReadSourceAxisIdxs;
    /**
     * Set by processREAccounts with one array per basis, in the same order as
     * basisReadSourceAxisIdxs; REProcess writes each basis value to the result source positions in
     * its array.
     */
    short[][] basisWriteSourceAxisIdxs; // write-to source axis idxs per basis
    /**
     * Set by processCTAAccounts. The Total position is required there; the Elim position may be -1
     * and is only used when CTA eliminations are taken in reporting currency.
     */
    short sourceTotalAxisIdx; // axis idx for Source.Total
    short sourceElimAxisIdx; // axis idx for Source.Elim
    /**
     * Result source positions found by findResultCTAWriteToIndices; CTAProcess writes every
     * nonzero CTA value to each of them.
     */
    short[] ctaWriteSourceAxisIdxs; // axis idxs for ctaMember and descendants.
    private final SourceHierarchy sourceHierarchy;
    private final FrequencyHierarchy freqHierarchy;
    /**
     * Null when the formulas info has no fact trapper; sourceDependsOnFormula then reports no
     * dependency, and factTrapperFact is never created.
     */
    private FormulaFactTrapper formulaFactTrapper;
    /**
     * One reusable fact, with one member slot per axis, whose member array is overwritten on each
     * trap check.
     */
    private QueryFact factTrapperFact;
    /**
     * Position 0 of the converted cube's currency axis, which is the result currency axis, so
     * reads at this position give values already in targetCurrencyMemberIdx. The standard, R/E and
     * CTA writes also use result currency position 0.
     */
    private static final short CONVERTED_CURRENCY_INDEX = 0;
    /**
     * Indent prefix for nested debug lines, so lookups appear beneath the account being
     * calculated.
     */
    private static final String FIVE_SPACES = "     ";

    /**
     * Builds the solution axes in a fixed order. The account axis comes first, because initRE and
     * initCTA query it and the time-frequency axis takes its required behaviors and roll-forward
     * methods. Next come the ICE, R/E and CTA flags, which decide how the org and source axes are
     * built, and then the time-frequency and currency axes. Plain axes are reused unchanged, and
     * both solution cubes are created and initialized last.
     */
    public FMSolutionCube(QueryRuntime queryRT,
            FMQueryStats queryStats,
            Axis partitionAxis, Axis mappingAxis, short partitionDimIdx,
            Axis[] inAxes, short[] inIdxs, short pageIdx,
            boolean[] ordinalFlags, boolean[] sparseFlags, short partitionIdx) {
        super(partitionAxis, mappingAxis, queryRT.getQueryCube(), partitionDimIdx, inAxes, inIdxs, pageIdx,
                ordinalFlags, sparseFlags, partitionIdx);
        this.queryCube = queryRT.getQueryCube();
        fmInfo = queryRT.getFMInfo();
        xRateCube = queryRT.getXRateCube();
        this.queryStats = queryStats;
        sourceHierarchy = fmInfo.getSourceHierarchy();
        freqHierarchy = fmInfo.getFrequencyHierarchy();
        formulaFactTrapper = queryRT.getFormulasInfo().getFactTrapper();
        if (formulaFactTrapper != null) {
            // Built only when a trapper exists; it starts with a zeroed member array of one slot
            // per axis and a value of 0.
            factTrapperFact = new QueryFact(new short[axes.length], 0D);
        }
        // Sized two larger than the dimension type count; these arrays are only passed on to
        // getXRate.
        xRateLookupTuple = new short[queryCube.getDimTypeCount() + 2];
        xRateReorderedKeyTuple = new int[queryCube.getDimTypeCount() + 2];
        xRateMissingKeyTuple = new int[queryCube.getDimTypeCount() + 2];
        // Cache some of the original dense axes for ease of reference.
        accountResultAxis = axes[fmInfo.getAccountIdx()];
        analysisResultAxis = axes[fmInfo.getAnalysisIdx()];
        currencyResultAxis = axes[fmInfo.getCurrencyIdx()];
        freqResultAxis = axes[fmInfo.getFrequencyIdx()];
        orgResultAxis = axes[fmInfo.getOrgIdx()];
        sourceResultAxis = axes[fmInfo.getSourceIdx()];
        timeResultAxis = axes[fmInfo.getTimeIdx()];

        // Slots are filled by dimension index, so each FM dimension index must point at its own
        // axis.
        Axis[] solutionAxes = new Axis[axes.length];

        // build up account solution axis;
        accountSolutionAxis = AccountAxis.buildAxis(accountResultAxis, queryRT, fmInfo.getAccountHierarchy());
        solutionAxes[fmInfo.getAccountIdx()] = accountSolutionAxis;
        // initICE reads sourceResultAxis and sourceHierarchy, both set above; initRE and initCTA
        // read accountSolutionAxis, which is why it is built first.
        iceEnabled = initICE();
        reEnabled = initRE();
        ctaEnabled = initCTA();
        // build up org solution axis if required.
        if (iceEnabled) {
            // Without ICE the org slot is left to the loop below, which treats the org axis as a
            // plain axis.
            orgSolutionAxis = OrgAxis.buildAxis(orgResultAxis, queryRT, iceEnabled);
            solutionAxes[fmInfo.getOrgIdx()] = orgSolutionAxis;
        } else {
            orgSolutionAxis = null;
        }
        // build up source solution axis.
        sourceSolutionAxis = SourceAxis.buildAxis(sourceResultAxis, queryRT, reEnabled, ctaEnabled, iceEnabled, fmInfo.getAccountHierarchy().hasCTAWithElimsInReportingCurrency());
        solutionAxes[fmInfo.getSourceIdx()] = sourceSolutionAxis;
        // build up timeFreqSolutionAxis
        long start = System.currentTimeMillis();
        // Combines time and frequency into one axis stored in the time slot. Later lookups pass a
        // time member, a frequency member and a frequency rule, and get -1 when no slot exists.
        timeFreqSolutionAxis = TimeFrequencyAxis.buildAxis(timeResultAxis, freqResultAxis, queryRT, accountSolutionAxis.getRequiredTimeFreqBehaviors(), accountSolutionAxis.getRequiredRFMs());
        logger.debug("TimeFrequency Axis built in " + (System.currentTimeMillis() - start) + "ms");

        solutionAxes[fmInfo.getTimeIdx()] = timeFreqSolutionAxis;
        // The first result currency member is the conversion target: every rate lookup converts
        // into it, and every write goes to currency position 0.
        targetCurrencyMemberIdx = currencyResultAxis.getMemberIdxs()[0];
        currencySolutionAxis = CurrencyAxis.buildAxis(currencyResultAxis, queryRT);
        solutionAxes[fmInfo.getCurrencyIdx()] = currencySolutionAxis;
        // process remaining axes
        unspecialAxisIdxs = iceEnabled ? new short[solutionAxes.length - 7] : new short[solutionAxes.length - 6];
        short nextIdx = 0;
        // Re-assigns the special slots and collects every other axis index into unspecialAxisIdxs
        // in ascending order.
        for (short i = 0; i < axes.length; i++) {
            if (i == fmInfo.getAccountIdx()) {
                solutionAxes[i] = accountSolutionAxis;
            } else if (i == fmInfo.getSourceIdx()) {
                solutionAxes[i] = sourceSolutionAxis;
            } else if (i == fmInfo.getTimeIdx()) {
                solutionAxes[i] = timeFreqSolutionAxis;
            } else if (i == fmInfo.getCurrencyIdx()) {
                solutionAxes[i] = currencySolutionAxis;
            } else if (i == fmInfo.getOrgIdx() && iceEnabled) {
                solutionAxes[i] = orgSolutionAxis;
            } else if (i == fmInfo.getAnalysisIdx()) {
                // analysis axis is not compressed;
                solutionAxes[i] = axes[i];
            } else if (i == fmInfo.getFrequencyIdx()) {
                // frequency axis is  compressed to 1 member
                solutionAxes[i] = new Axis(i, new short[]{axes[i].getMemberIdxs()[0]}, new short[0], new short[0], queryCube.getHierarchyTrees()[i]);
            } else {
                // kept as is; iterated over directly in recursiveAccountProcess
                solutionAxes[i] = axes[i];
                unspecialAxisIdxs[nextIdx++] = i;
            }
        }
        // The string is built only when debug logging is on, since it calls toString on every
        // solution axis.
        if (isDebugEnabled) {
            StringBuffer sb = new StringBuffer();
            sb.append("mapped axes:");
            for (int i = 0; i < solutionAxes.length; i++) {
                sb.append(solutionAxes[i].toString());
            }
            logger.debug(sb);
        }
        // Only the currency slot differs between the two cubes: the converted cube keeps the
        // result currency axis, so a coordinate built for one fits the other apart from its
        // currency position.
        Axis[] convertedAxes = new Axis[solutionAxes.length];
        for (int i = 0; i < solutionAxes.length; i++) {
            Axis axis = solutionAxes[i];
            if (i == fmInfo.getCurrencyIdx()) {
                convertedAxes[i] = axes[i];
            } else {
                convertedAxes[i] = axis;
            }
        }
        // This class only reads values from these two cubes with get; its own results go through
        // add.
        convertedSolution = new SolutionCube(convertedAxes, queryRT.getQueryCube()).init();
        expandedSolution = new SolutionCube(solutionAxes, queryRT.getQueryCube()).init();
    }

    /**
     * R/E needs hybrid accounts on the account solution axis and a present account dimension; the
     * outcome is only logged, at info level.
     */
    protected boolean initRE() {
        boolean hasHybridAccounts = accountSolutionAxis.hasHybridAccounts() && fmInfo.getAccountIdx() >= 0;
        if (logger.isInfoEnabled()) {
            if (hasHybridAccounts) {
                logger.info("R/E processing enabled.");
            } else {
                logger.info("R/E processing disabled because there are no " +
                        " pertinent Hybrid accounts for this query.");
            }
        }
        return hasHybridAccounts;
    }

    /**
     * CTA is enabled only when the account axis has CTA accounts, the account dimension exists,
     * the source hierarchy has a CTA member, and some member on the result source axis passes
     * tree.isDescendant(ctaMember, member, true). Each failed check logs its reason.
     */
    protected boolean initCTA() {
        boolean ctaEnabled = false;
        if (!accountSolutionAxis.hasCTAAccounts()) {
            if (logger.isInfoEnabled()) {
                logger.info("CTA processing disabled because there were no pertinent CTA accounts for this query.");
            }
        } else if (fmInfo.getAccountIdx() < 0) {
            logger.warn("CTA processing disabled because accountIdx not found.");
        } else {
            boolean foundCTA = false;
            short ctaMemberIdx =
                    fmInfo.getSourceHierarchy().getSourceCTAMemberIdx();
            // When CTA is missing from the hierarchy, both the warning and the later info message
            // are logged, because foundCTA stays false.
            if (ctaMemberIdx >= 0) {
                short[] memberIdxs = sourceResultAxis.getMemberIdxs();
                CompressedIndexTree tree = queryCube.getHierarchyTrees()[fmInfo.getSourceIdx()];
                for (int i = 0; i < memberIdxs.length; i++) {
                    if (tree.isDescendant(ctaMemberIdx, memberIdxs[i], true)) {
                        foundCTA = true;
                        break;
                    }
                }
            } else {
                logger.warn("CTA processing disabled because member CTA was not found in the Source dimension.");
            }

            if (!foundCTA) {
                if (logger.isInfoEnabled()) {
                    logger.info("CTA processing disabled because neither Source dimension member CTA nor its " +
                            "ancestors were not found in query.");
                }
            } else {
                ctaEnabled = true;
                if (logger.isInfoEnabled()) {
                    logger.info("CTA processing is enabled.");
                }
            }
        }
        return ctaEnabled;
    }

    /**
     * Checks run in order, and the first failure logs a warning and leaves ICE off. They cover the
     * Org, Time, Trader and Source dimensions, the Elim and Total source members, at least one of
     * Elim or Total on the result source axis, and the Trader EXT member.
     */
    protected boolean initICE() {
        boolean iceEnabled = false;
        if (fmInfo.getOrgIdx() < 0) {
            logger.warn("ICE is disabled because Org dimension was not found.");
        } else if (fmInfo.getTimeIdx() < 0) {
            logger.warn("ICE is disabled because Time dimension was not found.");
        } else if (fmInfo.getTraderIdx() < 0) {
            logger.warn("ICE is disabled because Trader dimension was not found.");
        } else if (fmInfo.getSourceIdx() < 0) {
            logger.warn("ICE is disabled because Source dimension was not found.");
        } else if (sourceHierarchy.getSourceElimMemberIdx() == -1) {
            logger.warn("ICE is disabled because Source dimension member Elim was not found");
        } else if (sourceHierarchy.getSourceTotalMemberIdx() == -1) {
            logger.warn("ICE is disabled because Source dimension member Total was not found");
        } else {
            // getAxisIndex gives -1 for a member that is not on the axis; ICE needs only one of
            // the two to be present.
            short sourceElimIdx = sourceResultAxis.getAxisIndex(sourceHierarchy.getSourceElimMemberIdx());
            short sourceTotalIdx = sourceResultAxis.getAxisIndex(sourceHierarchy.getSourceTotalMemberIdx());
            if (sourceElimIdx == -1 && sourceTotalIdx == -1) {
                if (logger.isInfoEnabled()) {
                    logger.info("ICE is disabled because neither" +
                            "Elim or Total members were found on query axis.");
                }
            } else {
                if (fmInfo.getTraderEXTMemberIdx() == -1) {
                    logger.warn("ICE is disabled because EXT member was not found.");
                } else {
                    iceEnabled = true;
                    if (logger.isInfoEnabled()) {
                        logger.info("ICE processing is enabled.");
                    }
                }
            }

        }
        return iceEnabled;
    }

    /**
     * Runs all passes with both flags true.
     */
    public void postProcess() {
        postProcess(INCLUDE_RE, INCLUDE_ELIMS);
    }

    /**
     * Order matters. usedCurrencyIdxs must be set before any pass, because the unconverted helpers
     * size their arrays from it. The standard pass always runs; the R/E pass needs reEnabled and
     * includeRE, and the CTA pass needs ctaEnabled and includeElims.
     */
    public void postProcess(boolean includeElims, boolean includeRE) {
        // The currency positions that the expanded cube reports through
        // getNonZeroDimensionIndices; for example, if it reports positions 0 and 3,
        // usedCurrencyIdxs is [0, 3] and every unconverted array has two entries.
        this.usedCurrencyIdxs = Utils.toShortArray(expandedSolution.getCube().getNonZeroDimensionIndices(fmInfo.getCurrencyIdx()));
        processStandardAccounts();
        if (reEnabled && includeRE) {
            processREAccounts();
        }
        if (ctaEnabled && includeElims) {
            processCTAAccounts();
        }
    }

    /**
     * Fresh coordinate arrays are sized from the expanded cube's dimension count and from
     * axisLengths; the elapsed time goes to queryStats.standardAccountsTime.
     */
    private void processStandardAccounts() {
        short[] expandedCoord = new short[expandedSolution.getCube().getDimCardinalities().length];
        short[] resultCoord = new short[axisLengths.length];
        long start = System.currentTimeMillis();
        recursiveAccountProcess(0, expandedCoord, resultCoord, new StandardAccountProcess());
        queryStats.standardAccountsTime = System.currentTimeMillis() - start;
    }

    /**
     * Member indices are stored without a check, but each solution-axis position must exist: a -1
     * throws ODCSRuntimeException naming the missing member, which aborts the calling pass.
     */
    private void initBasisReadIdxs() {
        basisReadSourceMemberIdxs = new short[4];
        basisReadSourceMemberIdxs[0] = sourceHierarchy.getSourceElimMemberIdx();
        basisReadSourceMemberIdxs[1] = sourceHierarchy.getSourceAdjMemberIdx();
        basisReadSourceMemberIdxs[2] = sourceHierarchy.getSourceBaseFormMemberIdx();
        basisReadSourceMemberIdxs[3] = sourceHierarchy.getSourceTotalAfterImportMemberIdx();
        basisReadSourceAxisIdxs = new short[4];
        short tmp = sourceSolutionAxis.getElimIndex();
        if (tmp == -1) {
            throw new ODCSRuntimeException("R/E processing is enabled, but can't find Elim member on Source solution axis");
        }
        basisReadSourceAxisIdxs[0] = tmp;
        tmp = sourceSolutionAxis.getAdjIndex();
        if (tmp == -1) {
            throw new ODCSRuntimeException("R/E processing is enabled, but can't find Adj member on Source solution axis");
        }
        basisReadSourceAxisIdxs[1] = tmp;
        tmp = sourceSolutionAxis.getBaseFormIndex();
        if (tmp == -1) {
            throw new ODCSRuntimeException("R/E processing is enabled, but can't find BaseForm member on Source solution axis");
        }
        basisReadSourceAxisIdxs[2] = tmp;
        tmp = sourceSolutionAxis.getTAIIndex();
        if (tmp == -1) {
            throw new ODCSRuntimeException("R/E processing is enabled, but can't find TotalAfterImport member on Source solution axis");
        }
        basisReadSourceAxisIdxs[3] = tmp;
    }

    /**
     * Read indices are set before write indices. A basis whose R/E source member is -1 gets an
     * empty write array, so its values are computed but written nowhere.
     */
    private void processREAccounts() {
        initBasisReadIdxs();

        basisWriteSourceAxisIdxs = new short[4][];
        basisWriteSourceAxisIdxs[0] = findResultREElimWriteToIndices();
        basisWriteSourceAxisIdxs[1] = findResultREAdjWriteToIndices();
        basisWriteSourceAxisIdxs[2] = findResultREFormWriteToIndices();
        basisWriteSourceAxisIdxs[3] = findResultREImportWriteToIndices();

        // Counts and timings go to queryStats. REProcess skips the source and account loops, so
        // the pass calls it once per org, analysis, time and frequency combination.
        queryStats.numberREAccounts = accountSolutionAxis.getRequiredREIdxs().length;
        if (isDebugEnabled) {
            logger.debug("start R/E processing for " + queryStats.numberREAccounts + " accounts.");
        }
        short[] expandedCoord = new short[expandedSolution.getCube().getDimCardinalities().length];
        short[] resultCoord = new short[axisLengths.length];
        long start = System.currentTimeMillis();
        recursiveAccountProcess(0, expandedCoord, resultCoord, new REProcess());
        queryStats.reProcessingTime = System.currentTimeMillis() - start;
    }

    /**
     * Total must be on the source solution axis; the Elim position is stored even when it is -1.
     */
    private void processCTAAccounts() {
        short tmp = sourceSolutionAxis.getTotalIndex();
        if (tmp == -1) {
            throw new ODCSRuntimeException("CTA processing is enabled, but can't find Total member on Source solution axis");
        }
        sourceTotalAxisIdx = tmp;
        sourceElimAxisIdx = sourceSolutionAxis.getElimIndex();
        // Result source positions whose member has the source CTA member as a descendant; each CTA
        // value is written to all of them.
        ctaWriteSourceAxisIdxs = findResultCTAWriteToIndices();

        queryStats.numberCTAAccounts = accountSolutionAxis.getRequiredCTAIdxs().length;
        if (isDebugEnabled) {
            logger.debug("start CTA processing for " + queryStats.numberCTAAccounts + " accounts.");
        }
        long start = System.currentTimeMillis();
        // Fresh coordinate arrays for this pass, sized like those of the other passes.
        recursiveAccountProcess(0,
        		new short[expandedSolution.getCube().getDimCardinalities().length],
        		new short[axisLengths.length],
        		new CTAProcess());
        queryStats.ctaProcessingTime = System.currentTimeMillis() - start;
    }

    public AccountAxis getAccountAxis() {
        return accountSolutionAxis;
    }

    public SolutionCube getConvertedSolution() {
        return convertedSolution;
    }

    public CurrencyAxis getCurrencyAxis() {
        return currencySolutionAxis;
    }

    public SolutionCube getExpandedSolution() {
        return expandedSolution;
    }

    public SourceAxis getSourceAxis() {
        return sourceSolutionAxis;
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
     * Walks the result coordinate space in two phases. It first recurses over unspecialAxisIdxs,
     * one level per plain axis. It then runs nested loops over org (with ICE), analysis, time and
     * frequency, plus source and account unless the process skips them. For example, plain axes of
     * lengths 3 and 4 reach the loops 12 times. resultCoord and expandedCoord are shared and
     * overwritten in place, so execute must not keep references to them.
     */
    public void recursiveAccountProcess(int idx,
    		short[] expandedCoord, short[] resultCoord,
                                         Process process) {

        if (idx < unspecialAxisIdxs.length) {
            int axisIdx = unspecialAxisIdxs[idx];
            for (short memberIdx = 0; memberIdx < axes[axisIdx].length(); memberIdx++) {
                resultCoord[axisIdx] = memberIdx;
                recursiveAccountProcess(idx + 1, expandedCoord, resultCoord, process);
            }
            return;
        }

        // Copies every result position into the expanded coordinate. This holds as is for the
        // plain and analysis axes, whose solution axes are the result axes; the special positions
        // are overwritten below before any execute call.
        System.arraycopy(resultCoord, 0, expandedCoord, 0, expandedCoord.length);
        expandedCoord[fmInfo.getFrequencyIdx()] = 0; // freq axis not expanded;
		// sourceMemberIdx and accountMemberIdx keep -1 for processes that skip source and account,
		// so those execute calls receive -1 for both.
		int accountResultIdx = -1;
        int analysisResultIdx = -1;
        int timeResultIdx = -1;
        short sourceMemberIdx = -1;
        short accountMemberIdx = -1;
        int frequencyResultIdx = -1;
        short orgMemberIdx;
        // Without ICE, a one-element dummy array gives a single pass that leaves the org positions
        // as copied from resultCoord.
        short[] orgIdxs = iceEnabled ? orgResultAxis.getMemberIdxs() : new short[1];
        for (short orgIdx = 0; orgIdx < orgIdxs.length; orgIdx++) {
            if (iceEnabled) {
                // An invalid member is not computed: its invalid reason is handed to set for that
                // position and the loop moves on. The same pattern repeats for analysis, time,
                // frequency, source and account.
                if (orgResultAxis.isMemberInvalid(orgIdx)) {
                    double reason = orgResultAxis.getMemberInvalidReason(orgIdx);
                    set(fmInfo.getOrgIdx(), orgIdx, reason);
                    continue;
                }
                resultCoord[fmInfo.getOrgIdx()] = orgIdx;
                orgMemberIdx = orgIdxs[orgIdx];
                // Every valid org member must map onto the org solution axis; a missing mapping
                // throws and stops the pass.
                short tmp = orgSolutionAxis.getAxisIndex(orgMemberIdx);
                if (tmp == -1) {
                    throw new ODCSRuntimeException("mapping for org dimension member " + orgMemberIdx + " not found");
                }
                expandedCoord[fmInfo.getOrgIdx()] = tmp;
            }

            // loop through non-compressed axes
            short[] analysisIdxs = analysisResultAxis.getMemberIdxs();
            for (short analysisIdx = 0; analysisIdx < analysisIdxs.length; analysisIdx++) {
                if (analysisResultAxis.isMemberInvalid(analysisIdx)) {
                    double reason = analysisResultAxis.getMemberInvalidReason(analysisIdx);
                    set(fmInfo.getAnalysisIdx(), analysisIdx, reason);
                    continue;
                }
                resultCoord[fmInfo.getAnalysisIdx()] = analysisIdx;
                short analysisMemberIdx = analysisIdxs[analysisIdx];
                // The analysis position is used unchanged in both coordinates, because the
                // analysis solution axis is the result axis.
                expandedCoord[fmInfo.getAnalysisIdx()] = analysisIdx; // un-expanded axis.
                short[] timeIdxs = timeResultAxis.getMemberIdxs();

                for (short timeIdx = 0; timeIdx < timeIdxs.length; timeIdx++) {
                    resultCoord[fmInfo.getTimeIdx()] = timeIdx;
                    if (timeResultAxis.isMemberInvalid(timeIdx)) {
                        double reason = timeResultAxis.getMemberInvalidReason(timeIdx);
                        set(fmInfo.getTimeIdx(), timeIdx, reason);
                        continue;
                    }
                    short timeMemberIdx = timeIdxs[timeIdx];
                    short[] freqIdxs = freqResultAxis.getMemberIdxs();

                    for (short frequencyIdx = 0; frequencyIdx < freqIdxs.length; frequencyIdx++) {
                    	resultCoord[fmInfo.getFrequencyIdx()] = frequencyIdx;
                        if (freqResultAxis.isMemberInvalid(frequencyIdx)) {
                            double reason = freqResultAxis.getMemberInvalidReason(frequencyIdx);
                            set(fmInfo.getFrequencyIdx(), frequencyIdx, reason);
                            continue;
                        }
                        short frequencyMemberIdx = freqIdxs[frequencyIdx];

                        // test for valid time/frequency combinations.
                        if (timeFreqSolutionAxis.isMemberInvalid(timeIdx, frequencyIdx)) {
                            double reason = timeFreqSolutionAxis.getMemberInvalidReason(timeIdx, frequencyIdx);
                            setIntersection(fmInfo.getTimeIdx(), timeIdx, fmInfo.getFrequencyIdx(), frequencyIdx, reason);
                            continue;
                        }
                        if (!process.skipsSourceAndAccount()) {
                            short[] sourceIdxs = sourceResultAxis.getMemberIdxs();

                            for (short sourceIdx = 0; sourceIdx < sourceIdxs.length; sourceIdx++) {
                                if (sourceResultAxis.isMemberInvalid(sourceIdx)) {
                                    set(fmInfo.getSourceIdx(), sourceIdx, NaNConstants.INVALID_MEMBER_NAN);
                                    continue;
                                }
                                resultCoord[fmInfo.getSourceIdx()] = sourceIdx;
                                sourceMemberIdx = sourceIdxs[sourceIdx];
                                // Every valid result source member must map onto the source
                                // solution axis, otherwise the pass throws.
                                short tmp = sourceSolutionAxis.getAxisIndex(sourceMemberIdx);
                                if (tmp == -1) {
                                    throw new ODCSRuntimeException("mapping for Source dimension member " + sourceMemberIdx + " not found");
                                }
                                expandedCoord[fmInfo.getSourceIdx()] = tmp;
                                short[] accountIdxs = accountResultAxis.getMemberIdxs();

                                for (short accountIdx = 0; accountIdx < accountIdxs.length; accountIdx++) {
                                    if (accountResultAxis.isMemberInvalid(accountIdx)) {
                                        double reason = accountResultAxis.getMemberInvalidReason(accountIdx);
                                        set(fmInfo.getAccountIdx(), accountIdx, reason);
                                        continue;
                                    }

                                    resultCoord[fmInfo.getAccountIdx()] = accountIdx;
                                    accountMemberIdx = accountIdxs[accountIdx];
                                    short tmp2 = accountSolutionAxis.getAxisIndex(accountMemberIdx);
                                    if (tmp2 == -1) {
                                        throw new ODCSRuntimeException("mapping for Account dimension member " + accountMemberIdx + " not found");
                                    }
                                    expandedCoord[fmInfo.getAccountIdx()] = tmp2;
                                    // Called once per valid account. The currency and expanded
                                    // time positions still hold copied values at this point; the
                                    // value helpers set those positions themselves before reading.
                                    process.execute(resultCoord, expandedCoord, analysisMemberIdx, sourceMemberIdx,
                                            timeMemberIdx, frequencyMemberIdx, accountMemberIdx);

                                }
                            }
                        } else {
                            // Processes that skip source and account run once per org, analysis,
                            // time and frequency combination, with the source and account members
                            // passed as -1.
                            process.execute(resultCoord, expandedCoord, analysisMemberIdx, sourceMemberIdx,
                                    timeMemberIdx, frequencyMemberIdx, accountMemberIdx);
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the stored converted value under frequency rule 2 through getValueFromConvertedCube,
     * without rate conversion.
     */
    double getNonFrequencyValue(short accountMemberIdx,
                                         short[] expandedCoord,
                                         short timeMemberIdx,
                                         short freqMemberIdx,
                                         Double[] convertedAccountValues) {
        return getValueFromConvertedCube(accountMemberIdx, expandedCoord, timeMemberIdx, freqMemberIdx, (short) 2, convertedAccountValues);
    }

    /**
     * Converted flow values are read straight from the converted cube under the given rule; no
     * rate lookup happens here.
     */
    double getConvertedFlowValue(short accountMemberIdx,
                                          short[] expandedCoord,
                                          short timeMemberIdx,
                                          short freqMemberIdx,
                                          short freqRule,
                                          Double[] convertedAccountValues) {

        return getValueFromConvertedCube(accountMemberIdx, expandedCoord, timeMemberIdx, freqMemberIdx, freqRule,convertedAccountValues);
    }

    /**
     * Returns one value per used currency, read from the expanded cube.
     */
    private double[] getUnconvertedFlowValues(short accountMemberIdx,
                                              short[] expandedCoord,
                                              short timeMemberIdx,
                                              short freqMemberIdx,
                                              short freqRule,
                                              Object[] unconvertedAccountValues) {
        return getValuesFromUnconvertedCube(accountMemberIdx,
                                            expandedCoord,
                                            timeMemberIdx, freqMemberIdx, freqRule, unconvertedAccountValues);
    }

    /**
     * Complex-rate balances are also read already converted from the converted cube.
     */
    double getConvertedComplexBalanceValue(short accountMemberIdx,
                                                    short[] expandedCoord,
                                                    short timeMemberIdx,
                                                    short freqMemberIdx,
                                                    short freqRule,
                                                    Double[] convertedAccountValues) {
        return getValueFromConvertedCube(accountMemberIdx, expandedCoord, timeMemberIdx, freqMemberIdx, freqRule, convertedAccountValues);
    }

    /**
     * Same per-currency read as getUnconvertedFlowValues; the separate name only marks the account
     * kind at call sites.
     */
    private double[] getUnconvertedComplexBalanceValues(short accountMemberIdx,
                                                        short[] expandedCoord,
                                                        short timeMemberIdx,
                                                        short freqMemberIdx,
                                                        short freqRule,
                                                        Object[] unconvertedAccountValues) {
        return getValuesFromUnconvertedCube(accountMemberIdx,
                                            expandedCoord,
                                            timeMemberIdx,
                                            freqMemberIdx,
                                            freqRule, unconvertedAccountValues);
    }

    private double[] getUnconvertedBalanceValues(short accountMemberIdx,
                                                 short[] expandedCoord,
                                                 short timeMemberIdx,
                                                 short freqMemberIdx,
                                                 short freqRule,
                                                 Object[] unconvertedAccountValues) {
        return getValuesFromUnconvertedCube(accountMemberIdx,
                                            expandedCoord,
                                            timeMemberIdx,
                                            freqMemberIdx,
                                            freqRule, unconvertedAccountValues);
    }

    /**
     * Reads one converted value. It maps the account member to its solution position (a missing
     * one gives INVALID_MEMBER_NAN and an error log) and returns a cached value when there is one.
     * Otherwise it sets the account, currency position 0 and the time-frequency position in the
     * caller's expandedCoord and reads. A time, frequency and rule combination with no slot
     * returns 0, which is not cached.
     */
    private double getValueFromConvertedCube(short accountMemberIdx,
                                                    short[] expandedCoord,
                                                    short timeMemberIdx,
                                                    short freqMemberIdx,
                                                    short freqRule,
                                                    Double[] convertedAccountValues) {
        double value = 0;
        short tmp;
        tmp = accountSolutionAxis.getAxisIndex(accountMemberIdx);
        if (tmp == -1) {
            logger.error("can't find accountMemIdx " + accountMemberIdx + "on solution axis");
            return NaNConstants.INVALID_MEMBER_NAN;
        }
        if (convertedAccountValues != null) {
            // The cache is indexed by account member index, not by solution position, so a cache
            // array must span the member index range.
            Double cached = convertedAccountValues[accountMemberIdx];
            if (cached != null) {
                value = (cached).doubleValue();
                if (isAccountingDebugEnabled && value != 0) {
                    logRetrievedCachedDebugMsg(value, accountMemberIdx);
                }
                return value;
            }
        }
        // These writes change the caller's array; callers that need their coordinate intact pass a
        // clone.
        expandedCoord[fmInfo.getAccountIdx()] = tmp;
        expandedCoord[fmInfo.getCurrencyIdx()] = CONVERTED_CURRENCY_INDEX;
        short freqAxisIdx = timeFreqSolutionAxis.getAxisIndex(timeMemberIdx, freqMemberIdx, freqRule);
        if (freqAxisIdx == -1) {
            return 0;
        } else {
        	expandedCoord[fmInfo.getTimeIdx()] = freqAxisIdx;
        }
        value = convertedSolution.getCube().get(expandedCoord);
        // The cache key is the account alone, so a cache array may only be shared by lookups at
        // one coordinate and one rule.
        if (convertedAccountValues != null) {
            convertedAccountValues[accountMemberIdx] = new Double(value);
        }

        if (isAccountingDebugEnabled && value != 0) {
            logRetrievedValueMsg(value, accountMemberIdx, expandedCoord, convertedSolution.getAxes());
        }
        return value;
    }

    /**
     * Reads the account at each used currency position of the expanded cube and returns the values
     * in usedCurrencyIdxs order. A missing account gives an array filled with INVALID_MEMBER_NAN,
     * and a missing time-frequency slot an all-zero array; neither is cached. A cached array is
     * returned as the very object that was stored.
     */
    private double[] getValuesFromUnconvertedCube(short accountMemberIdx,
                                                         short[] expandedCoord,
                                                         short timeMemberIdx,
                                                         short freqMemberIdx,
                                                         short freqRule,
                                                         Object[] unconvertedAccountValues) {

        double[] unconvertedValues = new double[usedCurrencyIdxs.length];
        short tmp;
        tmp = accountSolutionAxis.getAxisIndex(accountMemberIdx);
        if (tmp == -1) {
            logger.error("can't find index for accountMemIdx " + accountMemberIdx + "on solution axis");
            Arrays.fill(unconvertedValues, NaNConstants.INVALID_MEMBER_NAN);
            return unconvertedValues;

        }
        if (unconvertedAccountValues != null) {
            double[] cached = (double[]) unconvertedAccountValues[accountMemberIdx];
            if (cached != null) {
                if (isAccountingDebugEnabled) {
                    if (hasNonZeroValues(cached)) {
                        logRetrievedCachedDebugMsg(cached, accountMemberIdx);
                    }
                }
                return cached;
            }
        }
        expandedCoord[fmInfo.getAccountIdx()] = tmp;
        short freqAxisIdx = timeFreqSolutionAxis.getAxisIndex(timeMemberIdx, freqMemberIdx, freqRule);
        if (freqAxisIdx == -1) {
            return unconvertedValues;
        } else {
        	expandedCoord[fmInfo.getTimeIdx()] = freqAxisIdx;
        }

        for (int i = 0; i < usedCurrencyIdxs.length; i++) {
        	// After the loop, the caller's currency position is left at the last used currency.
        	expandedCoord[fmInfo.getCurrencyIdx()] = usedCurrencyIdxs[i];
            unconvertedValues[i] = expandedSolution.getCube().get(expandedCoord);
        }
        if (unconvertedAccountValues != null) {
            unconvertedAccountValues[accountMemberIdx] = unconvertedValues;
        }

        if (isAccountingDebugEnabled && hasNonZeroValues(unconvertedValues)) {
            logRetrievedValueMsg(unconvertedValues, accountMemberIdx, expandedCoord, expandedSolution.getAxes());
        }
        return unconvertedValues;

    }

    /**
     * Converts per-currency values into the target currency and sums them. Each nonzero entry i is
     * multiplied by the rate for member currencySolutionAxis.getMemberIdxs()[usedCurrencyIdxs[i]],
     * and zero entries skip the lookup. For example, values [100, 0, 50] at rates 1.2 and 0.8 give
     * 120 + 40 = 160. A NaN entry is not zero, so its rate is looked up and the sum becomes NaN.
     */
    private double convertValues(double[] unconvertedValues,
                                 BalanceAccount balanceAccount,
                                 short[] expandedCoord,
                                 short timeMemberIdx) {

        assert unconvertedValues.length == usedCurrencyIdxs.length
                : "length mismatch between unconvertedValues "
                + Utils.toString(unconvertedValues) + " and used currencies " + Utils.toString(usedCurrencyIdxs);

        double value = 0;

        // find the analysis mamber index of the "unexpanded" result axis.
        short analysisMemberIdx = analysisResultAxis.getMemberIdxs()[expandedCoord[fmInfo.getAnalysisIdx()]];
        for (int i = 0; i < unconvertedValues.length; i++) {
            if (unconvertedValues[i] != 0) {
                double xrate = getXRateForBalanceAccount(balanceAccount, expandedCoord, timeMemberIdx,
                        currencySolutionAxis.getMemberIdxs()[usedCurrencyIdxs[i]],
                        analysisMemberIdx);
                value += xrate * unconvertedValues[i];
            }
        }
        return value;

    }

    /**
     * Converts a balance account from its per-currency values with rates, under frequency rule 0,
     * working on a clone so the caller's coordinate is untouched. A cached converted value skips
     * both the read and the conversion, and a new result is cached by account member index.
     */
    private double calculateConvertedBalanceValue(short accountMemberIdx,
                                                         BalanceAccount balanceAccount,
                                                         short[] expandedCoord,
                                                         short timeMemberIdx,
                                                         short freqMemberIdx,
                                                         Object[] unconvertedAccountValues,
                                                         Double[] convertedAccountValues) {
        if (convertedAccountValues != null) {
            Double cached = convertedAccountValues[accountMemberIdx];
            if (cached != null) {
                double value = (cached).doubleValue();
                if (isAccountingDebugEnabled) {
                    logRetrievedCachedDebugMsg(value, accountMemberIdx);
                }
                return value;
            }
        }
        short[] clonedExpandedCoord = (short[]) expandedCoord.clone();
        short freqRule = 0;
        double[] unconvertedValues = getValuesFromUnconvertedCube(accountMemberIdx,
                                                                clonedExpandedCoord,
                                                                timeMemberIdx,
                                                                freqMemberIdx, freqRule, unconvertedAccountValues);
        double value = convertValues(unconvertedValues, balanceAccount, clonedExpandedCoord, timeMemberIdx);
        if (convertedAccountValues != null) {
            convertedAccountValues[accountMemberIdx] = new Double(value);
        }
        if (isAccountingDebugEnabled && value != 0) {
            logCalculatedDebugMsg(value, accountMemberIdx);
        }
        return value;
    }

    /**
     * When descendantsOnly is true, adds the converted values of the account's descendant hybrid
     * accounts, with eliminations included, to the balance rollup. The standard pass passes false,
     * and the CTA lookup passes INCLUDE_RE.
     */
    double calculateConvertedBalanceValueWithDescendants(short accountMemberIdx,
                                                                BalanceAccount balanceAccount,
                                                                short[] expandedCoord,
                                                                short timeMemberIdx,
                                                                short freqMemberIdx,
                                                                Object[] unconvertedAccountValues,
                                                                Double[] convertedAccountValues,
                                                                boolean descendantsOnly) {

        double total = calculateConvertedBalanceValueWithDescendants(accountMemberIdx,
        																  balanceAccount,
        																  expandedCoord,
        																  timeMemberIdx,
        																  freqMemberIdx,
        																  unconvertedAccountValues, convertedAccountValues);

        if (descendantsOnly) {

            short[] hybridIdxs = balanceAccount.getDescendantHybridAccountIdxs();
            for (int i = 0; i < hybridIdxs.length; i++) {
                short hybridIdx = hybridIdxs[i];
                double value =
                        calculateConvertedHybridValue((HybridAccount) fmInfo.getFMAccount(hybridIdx), expandedCoord,timeMemberIdx, freqMemberIdx, INCLUDE_ELIMS);
                if (isAccountingDebugEnabled && value != 0) {
                    logAddingValueMsg(value, "descendant hybrid account", hybridIdx, "balance account", accountMemberIdx);
                }
                total += value;
            }
        }
        return total;

    }

    /**
     * Adds to the account's own converted balance, for accounts that are neither leaves nor VC in
     * the account tree, two kinds of descendants. Balance descendants from
     * getBalanceAxisDescendants are converted with their own rates; complex-balance descendants
     * are read from the converted cube under rule 0. Zero values are skipped, but NaN values are
     * added.
     */
    private double calculateConvertedBalanceValueWithDescendants(short accountMemberIdx,
                                                                        BalanceAccount balanceAccount,
                                                                        short[] expandedCoord,
                                                                        short timeMemberIdx,
                                                                        short freqMemberIdx,
                                                                        Object[] unconvertedAccountValues,
                                                                        Double[] convertedAccountValues) {
        double value = calculateConvertedBalanceValue(accountMemberIdx,
        												 balanceAccount,
        												 expandedCoord,
        												 timeMemberIdx,
        												 freqMemberIdx,
        												 unconvertedAccountValues, convertedAccountValues);

        CompressedIndexTree accountTree =
                queryCube.getHierarchyTrees()[fmInfo.getAccountIdx()];
        if (!(accountTree.isLeaf(accountMemberIdx) || accountTree.isVC(accountMemberIdx))) {
            short[] descIdxs = accountSolutionAxis.getBalanceAxisDescendants(accountMemberIdx);
            if (descIdxs != null) {
                for (int i = 0; i < descIdxs.length; i++) {
				    FMAccount fmAccount = fmInfo.getFMAccount(descIdxs[i]);

                    assert fmAccount.getAccountBehavior() == 0; // balance
                    // The cast relies on every balance-axis descendant being a BalanceAccount; the
                    // assert above only runs with assertions enabled.
                    BalanceAccount descendantBalanceAccount =
                            (BalanceAccount) fmAccount;
                    double tmp =
                            calculateConvertedBalanceValue(descIdxs[i],
                                                           descendantBalanceAccount,
                                                           expandedCoord,
                                                           timeMemberIdx,
                                                           freqMemberIdx,
                                                           unconvertedAccountValues,
                                                           convertedAccountValues);
                    if (tmp != 0) {
                        if (isAccountingDebugEnabled) {
                            logAddingValueMsg(tmp, "descendant balance account", descIdxs[i], "balance account", accountMemberIdx);
                        }
                        value += tmp;
                    }

                }
            }
            short[] descBalIdxs =
                    balanceAccount.getDescendantComplexBalanceAccountIdxs();

            for (int i = 0; i < descBalIdxs.length; i++) {
                FMAccount fmAccount = fmInfo.getFMAccount(descBalIdxs[i]);
                assert fmAccount.hasComplexXRate();

                // getConvertedComplexBalanceValue writes the account, currency and time positions
                // into expandedCoord, which here is the caller's array.
                double tmp =
                        getConvertedComplexBalanceValue (descBalIdxs[i],
                                           expandedCoord,
                                           timeMemberIdx,
                                           freqMemberIdx,
                                           (short) 0,
                                           convertedAccountValues);
                if (tmp != 0) {
                    if (isAccountingDebugEnabled) {
                        logAddingValueMsg(tmp, "descendant complex balance account", descBalIdxs[i], "balance account", accountMemberIdx);
                    }
                    value += tmp;
                }

            }
        }
        return value;
    }

    /**
     * Passing null caches makes each call read afresh, which matters because calculateCTAValue
     * calls this at both the Total and the Elim source positions; descendant hybrid accounts are
     * included.
     */
    private double calculateConvertedBalanceValueForCTA(short accountMemberIdx,
                                                               BalanceAccount balanceAccount,
                                                               short[] expandedCoord,
                                                               short timeMemberIdx,
                                                               short freqMemberIdx) {
        return calculateConvertedBalanceValueWithDescendants(accountMemberIdx,
                                                             balanceAccount,
                                                             expandedCoord,
                                                             timeMemberIdx,
                                                             freqMemberIdx,
                                                             null, null, INCLUDE_RE);
    }

    /**
     * Sums stored converted values without rate conversion: the account itself plus its
     * complex-balance descendants, read under the given rule. A virtual child returns just its own
     * value.
     */
    private double getConvertedBalanceValueForRE(short accountIdx,
                                                        BalanceAccount balanceAccount,
                                                        short[] expandedCoord,
                                                        short timeMemberIdx,
                                                        short frequencyIdx,
                                                        short freqRule) {
    	expandedCoord[fmInfo.getAccountIdx()] = accountIdx;
        expandedCoord[fmInfo.getCurrencyIdx()] = CONVERTED_CURRENCY_INDEX;
        double total = getValueFromConvertedCube(accountIdx, expandedCoord, timeMemberIdx, frequencyIdx, freqRule, null);

        // no need to lookup decendants for virtual children
        if (queryCube.isVirtualChild(fmInfo.getAccountIdx(), accountIdx)) {
            return total;
        }
        short[] descBalIdxs = balanceAccount.getDescendantComplexBalanceAccountIdxs();

        for (int i = 0; i < descBalIdxs.length; i++) {
            FMAccount fmAccount = fmInfo.getFMAccount(descBalIdxs[i]);
            assert fmAccount.hasComplexXRate();

            double tmp =
                    getValueFromConvertedCube(descBalIdxs[i],
                                              expandedCoord,
                            				  timeMemberIdx,
                                              frequencyIdx,
                                              freqRule,
                                              null);
            if (tmp != 0) {
                if (isAccountingDebugEnabled) {
                    logAddingValueMsg(tmp, "descendant complex balance account", descBalIdxs[i], "balance account", accountIdx);
                }
                total += tmp;
            }

        }

        return total;

    }

    /**
     * Per-currency counterpart of the balance rollup. It starts from the account's own values and
     * adds, currency by currency, its balance-axis descendants, its complex-balance descendants
     * and its descendant hybrid accounts (eliminations included). Virtual children return only
     * their own values. The own-values array is the one accumulated into and returned.
     */
    private double[] getUnconvertedBalanceValuesWithDescendants(short accountMemberIdx,
                                                                       BalanceAccount balanceAccount,
                                                                       short[] expandedCoord,
                                                                       short timeMemberIdx,
                                                                       short freqMemberIdx,
                                                                       short freqRule,
                                                                       Object[] unconvertedAccountValues) {
        double[] unconvertedValues = getUnconvertedBalanceValues(accountMemberIdx,
                                                                 expandedCoord,
                                                                 timeMemberIdx,
                                                                 freqMemberIdx,
                                                                 freqRule, unconvertedAccountValues);
        // no need to lookup decendants for virtual children
        if (queryCube.isVirtualChild(fmInfo.getAccountIdx(), accountMemberIdx)) {
            return unconvertedValues;
        }

        short[] descIdxs = accountSolutionAxis.getBalanceAxisDescendants(accountMemberIdx);
        if (descIdxs != null) {
            for (int i = 0; i < descIdxs.length; i++) {
                FMAccount fmAccount = fmInfo.getFMAccount(descIdxs[i]);
                assert fmAccount.getAccountBehavior() == 0; // balance
                double[] tmp =
                        getUnconvertedBalanceValues(descIdxs[i],
                                                    expandedCoord,
                                                    timeMemberIdx,
                                                    freqMemberIdx,
                                                    freqRule, unconvertedAccountValues);

                if (hasNonZeroValues(tmp)) {
                    if (isAccountingDebugEnabled) {
                        logAddingValueMsg(tmp, "descendant balance account", descIdxs[i], "balance account", accountMemberIdx);
                    }
                    join(tmp, unconvertedValues, 1);
                }

            }
        }
        short[] descBalIdxs =
                balanceAccount.getDescendantComplexBalanceAccountIdxs();
        for (int i = 0; i < descBalIdxs.length; i++) {
            FMAccount fmAccount = fmInfo.getFMAccount(descBalIdxs[i]);
            assert fmAccount.hasComplexXRate();

            double[] tmp =
                    getUnconvertedComplexBalanceValues(descBalIdxs[i],
                                                       expandedCoord,
                                                       timeMemberIdx,
                                                       freqMemberIdx,
                                                       freqRule, unconvertedAccountValues);
            if (hasNonZeroValues(tmp)) {
                if (isAccountingDebugEnabled) {
                    logAddingValueMsg(tmp, "descendant complex balance account", descBalIdxs[i], "balance account", accountMemberIdx);
                }
                join(tmp, unconvertedValues, 1);
            }

        }
        double[] total = new double[usedCurrencyIdxs.length];
        short[] descHybrIdxs = balanceAccount.getDescendantHybridAccountIdxs();
        for (int i = 0; i < descHybrIdxs.length; i++) {
            short hybridIdx = descHybrIdxs[i];
            FMAccount fmAccount = fmInfo.getFMAccount(hybridIdx);
            assert fmAccount.getAccountBehavior() == 2; // hybrid
            HybridAccount desendantHybridAccount = (HybridAccount) fmAccount;
            double[] basisValues =
                    calculateUnconvertedHybridValues(desendantHybridAccount,
                                                     expandedCoord,
                                                     timeMemberIdx,
                                                     freqMemberIdx,
                                                     INCLUDE_ELIMS);
            if (hasNonZeroValues(basisValues)) {
                if (isAccountingDebugEnabled) {
                    logAddingValueMsg(basisValues, "descendant hybrid account", hybridIdx, "balance account", accountMemberIdx);
                }
                join(basisValues, unconvertedValues, 1);
            }
        }
        return unconvertedValues;

    }

    /**
     * Collapses the four basis values into one sum; a NaN in any basis makes the total NaN.
     */
    private double calculateConvertedHybridValue(HybridAccount hybridAccount,
                                                        short[] expandedCoord,
                                                        short timeMemberIdx,
                                                        short freqMemberIdx,
                                                        boolean includeElim) {

        double[] converted = calculateConvertedHybridValues(hybridAccount,
                                                            expandedCoord,
                                                            timeMemberIdx,
                                                            freqMemberIdx,
                                                            includeElim);
        double total = sum(converted);
        if (isAccountingDebugEnabled && total != 0) {
            logCalculatedDebugMsg(total, hybridAccount.getMemberIdx());
        }

        return total;
    }

    /**
     * Returns one converted value per basis, summed over the hybrid account's source accounts. For
     * each source account and basis, the read position on the source axis comes from
     * basisReadSourceAxisIdxs and the value from getHybridSourceAccountValue. A disabled basis or
     * frequency rule 13 gives 0 and a formula dependency gives FORMULA_ERROR_NAN, while an invalid
     * or -1 source account makes every basis of the total NaN.
     */
    double[] calculateConvertedHybridValues(HybridAccount hybridAccount,
                                             short[] expandedCoord,
                                             short timeMemberIdx,
                                             short freqMemberIdx,
                                             boolean includeElim) {
        // There are four slots because initBasisReadIdxs always sets up exactly four bases.
        // basisDataMethods must therefore have length 4, or join will throw on a length mismatch.
        double[] total = new double[4]; // one for each basis
        // One copy serves all source accounts. Only its source position is set here per basis,
        // while the read helpers also overwrite its account, currency and time positions.
        short[] expandedCoordClone = copyCoord(expandedCoord);
        short[] reSourceAccountIdxs = hybridAccount.getSourceAccountIdxs();
        boolean[] basisDataMethods = hybridAccount.getBasisDataMethods();
        // Initialized on demand because this method is also reached from the standard and CTA
        // passes, which can run without the R/E pass; the call throws if a basis member is missing
        // from the source axis.
        if (basisReadSourceAxisIdxs == null) {
            initBasisReadIdxs();
        }
        for (int i = 0; i < reSourceAccountIdxs.length; i++) {
            double[] basisResult = new double[basisDataMethods.length];
            short accountIdx = reSourceAccountIdxs[i];
            if (accountIdx == -1 || hybridAccount.isSourceInvalid(accountIdx)) {
                Arrays.fill(basisResult, NaNConstants.SOURCE_ACCOUNT_ERROR_NAN);
                join(basisResult, total, 1);
                continue;
            }
            FMAccount fmAccount = fmInfo.getFMAccount(accountIdx);
            boolean accountDependsOnFormula = hybridAccount.dependsOnFormula(accountIdx);
            // The rule depends only on the hybrid account's roll-forward method and the frequency
            // member, so every source account in the loop gets the same rule.
            short freqRule = RETimeFreqRules.getFreqForRE(hybridAccount.getRollForwardMethod(),
            											 freqMemberIdx,
                                                         freqHierarchy);
            for (int basisIdx = 0; basisIdx < basisResult.length; basisIdx++) {
                double basisValue = 0;
                if (!basisDataMethods[basisIdx] || freqRule == 13) {
                    basisResult[basisIdx] = basisValue;
                    continue;
                }
                short readSourceIdx = basisReadSourceMemberIdxs[basisIdx];
                short readSourceResultIdx = basisReadSourceAxisIdxs[basisIdx];
                expandedCoordClone[fmInfo.getSourceIdx()] = readSourceResultIdx;
                if (accountDependsOnFormula) {
                    logFormulaCollisionDebugMsg(fmAccount);
                    basisValue = NaNConstants.FORMULA_ERROR_NAN;
                } else if (readSourceIdx == sourceHierarchy.getSourceElimMemberIdx()) {
                    // With eliminations excluded the Elim basis stays 0, whether through the debug
                    // branch's continue or by falling through with the initial 0.
                    if (includeElim) {
                        basisValue = getHybridSourceAccountValue(fmAccount, hybridAccount, expandedCoordClone, timeMemberIdx, freqMemberIdx, freqRule);
                    } else if (isAccountingDebugEnabled) {
                        logger.debug(FIVE_SPACES + "skipping values from Source.Elim");
                        continue;
                    }
                } else {
                    basisValue = getHybridSourceAccountValue(fmAccount, hybridAccount, expandedCoordClone, timeMemberIdx, freqMemberIdx, freqRule);
                }
                basisResult[basisIdx] = basisValue;
            }
            // NaN counts as nonzero in hasNonZeroValues, so error values still reach the total.
            if (hasNonZeroValues(basisResult)) {
                if (isAccountingDebugEnabled) {
                    logAddingValueMsg(basisResult, "source account", fmAccount.getMemberIdx(), "BasisDataMethods for hybrid account", hybridAccount.getMemberIdx());
                }
                join(basisResult, total, 1);
            }
        }
        return total;
    }

    /**
     * Chooses the read by account behavior. Flows and complex-rate balances come straight from the
     * converted cube; plain balances go through getConvertedBalanceValueForRE, which also adds
     * complex-balance descendants. Any other behavior logs an error and yields
     * SOURCE_ACCOUNT_ERROR_NAN.
     */
    private double getHybridSourceAccountValue(FMAccount fmAccount,
                                               HybridAccount hybridAccount,
                                               short[] expandedCoord,
                                               short timeMemberIdx,
                                               short freqMemberIdx,
                                               short freqRule) {
        if (fmAccount.getAccountBehavior() == 1) { // flow
            return getConvertedFlowValue(fmAccount.getMemberIdx(), expandedCoord, timeMemberIdx, freqMemberIdx, freqRule, null);
        } else if (fmAccount.getAccountBehavior() == 0) { // balance
            if (fmAccount.hasComplexXRate()) {
                return getConvertedComplexBalanceValue(fmAccount.getMemberIdx(), expandedCoord, timeMemberIdx, freqMemberIdx, freqRule, null);
            } else {
                return getConvertedBalanceValueForRE(fmAccount.getMemberIdx(), (BalanceAccount) fmAccount, expandedCoord, timeMemberIdx, freqMemberIdx, freqRule);
            }
        }

        // this should not occur, data is corrupt.
        logger.error("invalid AccountBehavior found on souce account " + fmAccount + " of R/E account " + hybridAccount);
        return NaNConstants.SOURCE_ACCOUNT_ERROR_NAN;
    }

    /**
     * Per-currency counterpart that returns one value per used currency, summed over all source
     * accounts and all enabled bases, so the basis split is not kept. Unlike the converted version
     * it makes no formula check, and plain balances include their descendants through
     * getUnconvertedBalanceValuesWithDescendants.
     */
    private double[] calculateUnconvertedHybridValues(HybridAccount hybridAccount,
                                                             short[] expandedCoord,
                                                             short timeMemberIdx,
                                                             short freqMemberIdx,
                                                             boolean includeElim) {
        double[] total = new double[usedCurrencyIdxs.length];
        short[] expandedCoordClone = (short[]) expandedCoord.clone();
        short[] reSourceAccountIdxs = hybridAccount.getSourceAccountIdxs();
        boolean[] basisDataMethods = hybridAccount.getBasisDataMethods();
        if (basisReadSourceAxisIdxs == null) {
            initBasisReadIdxs();
        }
        for (int i = 0; i < reSourceAccountIdxs.length; i++) {
            double[] basisValue = new double[usedCurrencyIdxs.length];
            short accountIdx = reSourceAccountIdxs[i];
            if (accountIdx == -1 || hybridAccount.isSourceInvalid(accountIdx)) {
                Arrays.fill(basisValue, NaNConstants.SOURCE_ACCOUNT_ERROR_NAN);
                join(basisValue, total, 1);
                continue;
            }
            FMAccount fmAccount = fmInfo.getFMAccount(accountIdx);
            short freqRule = RETimeFreqRules.getFreqForRE(hybridAccount.getRollForwardMethod(),
            											 freqMemberIdx,
															 freqHierarchy);
            for (int basisIdx = 0; basisIdx < basisDataMethods.length; basisIdx++) {
                double[] accountValue = new double[usedCurrencyIdxs.length];
                short readSourceIdx = basisReadSourceMemberIdxs[basisIdx];
                short readSourceResultIdx = basisReadSourceAxisIdxs[basisIdx];
                // The Elim test comes before the basis test here, so with eliminations excluded
                // the Elim basis is skipped even when its basis flag is off.
                if (readSourceIdx == sourceHierarchy.getSourceElimMemberIdx() && !includeElim) {
                    if (isAccountingDebugEnabled) {
                        logger.debug(FIVE_SPACES + "skipping values from Source.Elim");
                    }
                    continue;
                } else if (!basisDataMethods[basisIdx] || freqRule == 13) {
                    // Joining an all-zero array leaves basisValue unchanged, so this branch adds
                    // nothing.
                    join(accountValue, basisValue, 1);
                    continue;
                }
                expandedCoordClone[fmInfo.getSourceIdx()] = readSourceResultIdx;

                if (fmAccount.getAccountBehavior() == 1) { // flow
                    accountValue = getUnconvertedFlowValues(accountIdx, expandedCoordClone, timeMemberIdx, freqMemberIdx, freqRule, null);
                } else if (fmAccount.getAccountBehavior() == 0) { // balance
                    if (fmAccount.hasComplexXRate()) {
                        accountValue = getUnconvertedComplexBalanceValues(accountIdx, expandedCoordClone, timeMemberIdx, freqMemberIdx, freqRule, null);
                    } else {
                        accountValue = getUnconvertedBalanceValuesWithDescendants(accountIdx, (BalanceAccount) fmAccount, expandedCoordClone, timeMemberIdx, freqMemberIdx, freqRule, null);
                    }

                }
                // Accounts that are neither flow nor balance keep the zero array and add nothing.
                join(accountValue, basisValue, 1);
            }
            if (hasNonZeroValues(basisValue)) {
                if (isAccountingDebugEnabled) {
                    logAddingValueMsg(basisValue, "from source account", fmAccount.getMemberIdx(), "hybrid account", hybridAccount.getMemberIdx());
                }
                join(basisValue, total, 1);
            }
        }
        return total;
    }

    /**
     * A CTA account's value is the sum, over its source accounts, of peg-rate value minus
     * current-method value. The per-currency values at Source.Total are converted with the CTA
     * account's rate type, and the account's converted value there is subtracted. For example,
     * 1000 in one currency at peg rate 1.1 gives 1100, and a converted value of 1050 leaves a
     * contribution of 50. Invalid, -1 and formula-trapped sources add error NaNs.
     */
    double calculateCTAValue(CTAAccount ctaAccount, short[] expandedCoord, short timeMemberIdx, short freqMemberIdx, short analysisMemberIdx) {
        double total = 0;
        double[] ctaMemberValue = new double[1];
        short[] sourceAcctIdxs = ctaAccount.getSourceAccountIdxs();
        for (int idx = 0; idx < sourceAcctIdxs.length; idx++) {
            short sourceAcctIdx = sourceAcctIdxs[idx];
            if (sourceAcctIdx == -1 || ctaAccount.isSourceInvalid(sourceAcctIdx)) {
                total += NaNConstants.SOURCE_ACCOUNT_ERROR_NAN;
            } else {
                FMAccount fmAccount = fmInfo.getFMAccount(sourceAcctIdx);
                // A source counts as pegged only with both the CTA account's dependency flag and a
                // formula trap at this coordinate; the trap check runs only when the flag is set.
                boolean sourcePegged = ctaAccount.dependsOnFormula(sourceAcctIdx) &&
                                       sourceDependsOnFormula(sourceAcctIdx, expandedCoord, timeMemberIdx, freqMemberIdx);
                if (sourcePegged) {
                    logFormulaCollisionDebugMsg(fmAccount);
                    total += NaNConstants.FORMULA_ERROR_NAN;
                } else {
                    // Reset for each source account, because the array is reused as an output
                    // parameter.
                    ctaMemberValue[0] = 0;
                    double[] unconvertedValue = new double[usedCurrencyIdxs.length];
                    // set from source to "Total"
                    expandedCoord[fmInfo.getSourceIdx()] = sourceTotalAxisIdx;
                    short ctaElimBehavior = ctaAccount.getCTAElimBehavior();
                    // && binds tighter than ||, so this is true when the configured behavior is
                    // ReportingCurrency, or when none is configured and the account's CTA elim
                    // behavior is 1.
                    boolean elimInReportingCurrency = "ReportingCurrency".equals(ODCSConfig.CTA_ELIM_BEHAVIOR) ||
                            ODCSConfig.CTA_ELIM_BEHAVIOR == null && ctaElimBehavior == 1;
                    getCTASourceAccountValues(fmAccount, sourceAcctIdx, expandedCoord,
                            timeMemberIdx, freqMemberIdx, ctaMemberValue, unconvertedValue, true, elimInReportingCurrency);
                    // In reporting-currency mode the Source.Elim values, both converted and
                    // per-currency, are read and subtracted, taking eliminations out of the peg
                    // calculation; hybrid sources were read at Total without eliminations in this
                    // mode.
                    if (elimInReportingCurrency) {
                        double[] elimValue = new double[1];
                        double[] unconvertedElimValue = new double[usedCurrencyIdxs.length];
                        assert sourceElimAxisIdx >= 0;
                        expandedCoord[fmInfo.getSourceIdx()] = sourceElimAxisIdx;
                        getCTASourceAccountValues(fmAccount, sourceAcctIdx, expandedCoord,
                                timeMemberIdx, freqMemberIdx, elimValue, unconvertedElimValue, false, elimInReportingCurrency);
                        ctaMemberValue[0] -= elimValue[0];
                        for (int i = 0; i < unconvertedValue.length; i++) {
                            unconvertedValue[i] -= unconvertedElimValue[i];
                        }
                    }
                    // Restores the Total position, which the Elim read moved; CTAProcess reuses
                    // this coordinate for the next CTA account.
                    expandedCoord[fmInfo.getSourceIdx()] = sourceTotalAxisIdx;

                    // convert 'unconvertedValue' to result currency
                    double ctaPegValue = 0;
                    // All-zero per-currency values skip the conversion and leave a peg value of 0.
                    if (hasNonZeroValues(unconvertedValue)) {
                        if (isAccountingDebugEnabled) {
                            logger.debug(FIVE_SPACES + "found unconverted values " + Utils.toString(unconvertedValue)
                                    + " for account " + getAccountCode(sourceAcctIdx)
                                    + " at " + DebugUtil.coordToCodes(expandedCoord, getExpandedSolution().getAxes(), queryCube, true)
                                    + " " + Utils.toString(expandedCoord));

                        }
                        short[] currencyCodes = currencySolutionAxis.getMemberIdxs();
                        for (int i = 0; i < usedCurrencyIdxs.length; i++) {
                            short currencyIdx = usedCurrencyIdxs[i];
                            short currencyMemberIdx = currencyCodes[currencyIdx];
                            double unconvertedCurrencyValue = unconvertedValue[i];
                            if (unconvertedCurrencyValue != 0) {
                                double xrate = getXRateForBalanceAccount(ctaAccount,
                                        expandedCoord,
                                        timeMemberIdx,
                                        currencyMemberIdx,
                                        analysisMemberIdx);
                                double convertedCurrencyValue = xrate * unconvertedCurrencyValue;
                                ctaPegValue += convertedCurrencyValue;
                                if (isAccountingDebugEnabled) {
                                    logger.debug(FIVE_SPACES + "converting value " + unconvertedCurrencyValue
                                            + " for currency " + DebugUtil.getCurrencyCode(currencyMemberIdx, queryCube)
                                            + " at " + DebugUtil.getXRateTypeCode(ctaAccount.getXRateTypeIdx(), queryCube)
                                            + " peg rate " + xrate + " = " + convertedCurrencyValue);

                                }
                            }
                        }
                    }
                    double contribution = ctaPegValue - ctaMemberValue[0];
                    total += contribution;
                    if (isAccountingDebugEnabled) {
                        logger.debug("  adding cta contribution of " + contribution
                                + " from source account " + getAccountCode(sourceAcctIdx)
                                + " to account " + getAccountCode(ctaAccount.getMemberIdx())
                                + " (peg rate value " + ctaPegValue
                                + " - currentMethod value " + ctaMemberValue[0] +  ")");
                    }
                }
            }
        }
        return total;
    }

    /**
     * Fills two output arrays for one source account: slot 0 of ctaMemberValue gets the converted
     * value, and unconvertedValue gets the per-currency values. Balances use the complex or plain
     * reads, the plain ones including descendants and hybrid descendants. Hybrids are read only
     * when total is true, excluding eliminations when ctaWithElim is set. Other behaviors leave
     * both outputs unchanged, since an empty array is copied.
     */
    private void getCTASourceAccountValues(FMAccount fmAccount, short sourceAcctIdx, short[] expandedCoord,
            short timeMemberIdx, short freqMemberIdx,
                                           double[] ctaMemberValue,
                                           double[] unconvertedValue,
                                           boolean total,
                                           boolean ctaWithElim) {
        double[] unconvertedCtaMemberValue = new double[0];
        if (fmAccount.getAccountBehavior() == 0) { // balance
            if (fmAccount.hasComplexXRate()) {
                ctaMemberValue[0] = getConvertedComplexBalanceValue(sourceAcctIdx, expandedCoord, timeMemberIdx, freqMemberIdx, (short) 0, null);
                unconvertedCtaMemberValue = getUnconvertedComplexBalanceValues(sourceAcctIdx, expandedCoord, timeMemberIdx, freqMemberIdx, (short) 0, null);
            } else {
                ctaMemberValue[0] = calculateConvertedBalanceValueForCTA(sourceAcctIdx, (BalanceAccount) fmAccount, expandedCoord, timeMemberIdx, freqMemberIdx);
                unconvertedCtaMemberValue = getUnconvertedBalanceValuesWithDescendants(sourceAcctIdx, (BalanceAccount) fmAccount, expandedCoord, timeMemberIdx, freqMemberIdx, (short) 0, null);
            }
        } else if (fmAccount.getAccountBehavior() == 2 && total) { // hybrid
            ctaMemberValue[0] = calculateConvertedHybridValue((HybridAccount) fmAccount, expandedCoord, timeMemberIdx, freqMemberIdx, !ctaWithElim);
            unconvertedCtaMemberValue = calculateUnconvertedHybridValues((HybridAccount) fmAccount, expandedCoord, timeMemberIdx, freqMemberIdx, !ctaWithElim);
        }
        // The copy needs the result to be no longer than unconvertedValue; both are sized by
        // usedCurrencyIdxs.
        System.arraycopy(unconvertedCtaMemberValue, 0, unconvertedValue, 0, unconvertedCtaMemberValue.length);
    }

    /**
     * Looks up the rate from a currency into targetCurrencyMemberIdx. The context tuple starts
     * from the first dimension-type-count entries of expandedCoord as they stand, then replaces
     * the time, currency and analysis entries with member indices. When the lookup yields NaN for
     * a non-leaf time member, it retries with that member's rightmost descendant; a NaN for a leaf
     * time member is returned as is.
     */
    private double getXRateForBalanceAccount(FMAccount account,
                                                    short[] expandedCoord,
                                                    short timeMemberIdx,
                                                    short currencyMemberIdx,
                                                    short analysisMemberIdx) {

        short[] contextTuple = new short[queryCube.getDimTypeCount()];
        System.arraycopy(expandedCoord, 0, contextTuple, 0, contextTuple.length);
        contextTuple[fmInfo.getTimeIdx()] = timeMemberIdx;
        contextTuple[fmInfo.getCurrencyIdx()] = currencyMemberIdx;
        contextTuple[fmInfo.getAnalysisIdx()] = analysisMemberIdx;
        double xRate = fmInfo.getXRate(xRateCube,
                                       contextTuple,
                                       account.getXRateTypeIdx(),
                                       targetCurrencyMemberIdx,
                                       xRateLookupTuple, xRateReorderedKeyTuple, xRateMissingKeyTuple);
        boolean rightMostDescUsed = false;
        if (Double.isNaN(xRate)) {
            // if no xrate for a non-leaf time, retrieve rate via rightmost descendant.
			CompressedIndexTree timeTree = queryCube.getHierarchyTrees()[fmInfo.getTimeIdx()];
            // Set as soon as the first lookup yields NaN; it only affects the debug message.
            rightMostDescUsed = true;
            if (!timeTree.isLeaf(timeMemberIdx)) {
				short rightMostDescendant = timeTree.rightMostDescendant(timeMemberIdx);
		    	contextTuple[fmInfo.getTimeIdx()] = rightMostDescendant;
			    xRate = fmInfo.getXRate(xRateCube,
	            						contextTuple,
										account.getXRateTypeIdx(),
										targetCurrencyMemberIdx,
										xRateLookupTuple, xRateReorderedKeyTuple, xRateMissingKeyTuple);
            }
        }

        if (isAccountingDebugEnabled) {
            logger.debug(FIVE_SPACES + "looked up xrate " + xRate + " for account " + getAccountCode(account.getMemberIdx())
            		+ " time " + DebugUtil.getTimeCode(timeMemberIdx, queryCube)
                    + " from currency " + DebugUtil.getCurrencyCode(currencyMemberIdx, queryCube)
                    + " analysis " + DebugUtil.getAnalysisCode(analysisMemberIdx, queryCube)
                    + (rightMostDescUsed ? "using rightmost time decendant" : "")
                                                        );
        }
        return xRate;
    }

    /**
     * Returns a zeroed coordinate with one slot per expanded solution axis.
     */
    public short[] createSelectedIndices() {
        short[] result = new short[expandedSolution.getAxes().length];
        return result;
    }

    // flag 1 adds srcArray to targetArray, flag 2 subtracts it
    private double[] join(double[] srcArray, double[] targetArray, int flag) {
        // Both arrays must have the same length, such as one entry per used currency or per basis;
        // a mismatch throws. A flag other than 1 or 2 leaves the target unchanged, and the target
        // is changed in place and also returned.
        if (srcArray.length != targetArray.length) {
            throw new IllegalArgumentException("array length mismatch adding currencies");
        }

        for (int i = 0; i < targetArray.length; i++) {
        	if (flag == 1) {
	            targetArray[i] = targetArray[i] + srcArray[i];
        	} else if (flag == 2) {
	            targetArray[i] = targetArray[i] - srcArray[i];
        	}
        }
        return targetArray;
    }

    /**
     * NaN entries make the sum NaN; an empty array gives 0.
     */
    private double sum(double[] array) {
        double value = 0;
        for (int i = 0; i < array.length; i++) {
            value += array[i];
        }
        return value;
    }

    /**
     * NaN != 0 is true, so NaN entries count as nonzero; an empty array gives false.
     */
    private boolean hasNonZeroValues(double[] array) {
        for (int i = 0; i < array.length; i++) {
            if (array[i] != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The CTA and R/E write-position helpers each call findResultRollupIndices on the source
     * dimension with their own source member.
     */
    private short[] findResultCTAWriteToIndices() {
        return findResultRollupIndices(sourceHierarchy.getSourceCTAMemberIdx(),
                                       fmInfo.getSourceIdx());
    }

    public short[] findResultREElimWriteToIndices() {
        return findResultRollupIndices(sourceHierarchy.getSourceREElimMemberIdx(),
                fmInfo.getSourceIdx());
    }

    public short[] findResultREAdjWriteToIndices() {
        return findResultRollupIndices(sourceHierarchy.getSourceREAdjMemberIdx(),
                                       fmInfo.getSourceIdx());
    }

    public short[] findResultREFormWriteToIndices() {
        return findResultRollupIndices(sourceHierarchy.getSourceREFormMemberIdx(),
                                       fmInfo.getSourceIdx());
    }

    public short[] findResultREImportWriteToIndices() {
        return findResultRollupIndices(sourceHierarchy.getSourceREImportMemberIdx(),
                                       fmInfo.getSourceIdx());
    }

    /**
     * Returns the positions on this cube's axis whose member passes tree.isDescendant(target,
     * member, true), collected through a ShortSet; a target of -1 gives an empty array. For
     * example, if only the members at positions 0 and 2 pass, those two positions are returned.
     */
    protected short[] findResultRollupIndices(short targetRollupMemberIdx, short rollupDimIdx) {
        if (targetRollupMemberIdx == -1) {
            return new short[0];
        }
        ShortSet results = new ShortSet();
        short[] sourceMemberIdxs = axes[rollupDimIdx].getMemberIdxs();
        CompressedIndexTree tree = queryCube.getHierarchyTrees()[rollupDimIdx];
        for (short idx = 0; idx < sourceMemberIdxs.length; idx++) {
            if (tree.isDescendant(targetRollupMemberIdx, sourceMemberIdxs[idx], true)) {
                results.add(idx);
            }
        }
        return results.toArray();
    }

    /** Checks whether any formula dependent descendant of the source account
     * is trapped by a formula at the given coordinate.
     */
    protected boolean sourceDependsOnFormula(short sourceAcctMemberIdx, short[] expandedCoord, short timeMemberIdx, short freqMemberIdx) {
        // Without a trapper nothing is ever trapped.
        if (formulaFactTrapper == null) {
            return false;
        }
        short[] sourceFormulaDescendantIdxs =
                fmInfo.getAccountHierarchy().getFormulaDependentDescendants(sourceAcctMemberIdx);
        if (Utils.isNullOrEmpty(sourceFormulaDescendantIdxs)) {
            return false;
        } else {
            // Builds the fact from the coordinate: time and frequency come from the given member
            // indices, and every other position is mapped from its expanded solution position to a
            // member index.
            for (int i = 0; i < expandedCoord.length; i++) {
                if (i == fmInfo.getTimeIdx()) {
                	factTrapperFact.memberIdxs[i] = timeMemberIdx;
                } else if (i == fmInfo.getFrequencyIdx()) {
                	factTrapperFact.memberIdxs[i] = freqMemberIdx;
                } else {
                	factTrapperFact.memberIdxs[i] = expandedSolution.getAxes()[i].getMemberIdxs()[expandedCoord[i]];
                }
            }
            // Only the account entry changes between checks, and the first trapped descendant ends
            // the search.
            for (int j = 0; j < sourceFormulaDescendantIdxs.length; j++) {
            	factTrapperFact.memberIdxs[accountSolutionAxis.getCubeAxisIdx()] =
                        sourceFormulaDescendantIdxs[j];
                if (formulaFactTrapper.isTrapped(factTrapperFact)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * An independent copy, so later writes to it never reach the caller's coordinate.
     */
    short[] copyCoord(short[] coord) {
        short[] result = new short[coord.length];
        System.arraycopy(coord, 0, result, 0, result.length);
        return result;
    }

    /**
     * Turns an account member index into its code for debug text.
     */
    String getAccountCode(short accountCode) {
        return DebugUtil.getAccountCode(accountCode, queryCube);
    }

    /**
     * Formats resultCoord with the given axes' codes; every caller invokes it only when accounting
     * debug is on.
     */
    void logWritingValueMsg(double value, short accountIdx, short[] resultCoord, Axis[] axes) {
        logWritingValueMsg(value, "", accountIdx, resultCoord, axes);
    }

    void logWritingValueMsg(double value, String debugMsgPrefix, short accountIdx, short[] resultCoord, Axis[] axes) {
        logger.debug("  writing value " + value
                    + " for " + debugMsgPrefix + " account " + getAccountCode(accountIdx)
                    + " to request cube " + DebugUtil.coordToCodes(resultCoord, axes, queryCube, true)
                    + " " + Utils.toString(resultCoord));
    }

    private void logCalculatedDebugMsg(double value, short accountIdx) {
        logger.debug(FIVE_SPACES + "calculated value " + value + " for account " + getAccountCode(accountIdx));
    }

    private void logRetrievedCachedDebugMsg(double value, short accountIdx) {
        logger.debug(FIVE_SPACES + "retrieved cached value " + value + " for account " + getAccountCode(accountIdx));
    }

    private void logRetrievedCachedDebugMsg(double[] value, short accountIdx) {
        logger.debug(FIVE_SPACES + "retrieved cached values " + Utils.toString(value) + " for account " + getAccountCode(accountIdx));
    }

    private void logRetrievedValueMsg(double value, short accountIdx, short[] expandedCoord, Axis[] axes) {
        logger.debug(FIVE_SPACES + "retrieved value " + value
                    + " for account " + getAccountCode(accountIdx)
                    + " at " + DebugUtil.coordToCodes(expandedCoord, axes, queryCube, true));
    }

    private void logRetrievedValueMsg(double[] value, short accountIdx, short[] expandedCoord, Axis[] axes) {
        logger.debug(FIVE_SPACES + "retrieved unconverted values " + Utils.toString(value)
                    + " for account " + getAccountCode(accountIdx)
                    + " at " + DebugUtil.coordToCodes(expandedCoord, axes, queryCube, true));
    }

    private void logAddingValueMsg(double value, String fromDebugMsgPrefix, short fromAcctIdx, String toDebugMsgPrefix, short toAcctIdx) {
        logAddingValueMsg(Double.toString(value), false, fromDebugMsgPrefix, fromAcctIdx, toDebugMsgPrefix, toAcctIdx);
    }

    private void logAddingValueMsg(double[] value, String fromDebugMsgPrefix, short fromAcctIdx, String toDebugMsgPrefix, short toAcctIdx) {
        logAddingValueMsg(Utils.toString(value), true, fromDebugMsgPrefix, fromAcctIdx, toDebugMsgPrefix, toAcctIdx);
    }

    private void logAddingValueMsg(String value, boolean isCollection, String fromDebugMsgPrefix, short fromAcctIdx, String toDebugMsgPrefix, short toAcctIdx) {
        logger.debug("    adding " + (isCollection ? "values " : "value ") + value
                    + " from " + fromDebugMsgPrefix + " " + getAccountCode(fromAcctIdx)
                    + " to " + toDebugMsgPrefix + " " + getAccountCode(toAcctIdx));
    }

    /**
     * The message reports the FORMULA_ERROR_NAN value that the caller stores for the basis or
     * contribution.
     */
    private void logFormulaCollisionDebugMsg(FMAccount fmAccount) {
        logger.debug("    source account " + fmAccount + " depends on formula, setting value " + NaNConstants.FORMULA_ERROR_NAN);
    }

    /**
     * Resolves a class by name and rethrows a missing class as NoClassDefFoundError; only the
     * logger initializer uses it.
     */
    static Class loadClass(String className) {
        Class theClass = null;
        try {
            theClass = Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
        return theClass;
    }

    /**
     * Callback run by recursiveAccountProcess. skipsSourceAndAccount chooses whether execute runs
     * per source and account, or once per org, analysis, time and frequency combination.
     */
    abstract class Process {

        public abstract void execute(short[] resultCoord,
                                     short[] expandedCoord,
                                     short analysisMemberIdx,
                                     short sourceMemberIdx,
                                     short timeMemberIdx,
                                     short freqMemberIdx,
                                     short accountMemberIdx);

        public abstract boolean skipsSourceAndAccount();

    }

    /**
     * Computes flow, balance and non-frequency accounts at one result coordinate; for hybrid and
     * non-additive accounts it returns without writing.
     */
    class StandardAccountProcess extends Process {

        public void execute(short[] resultCoord,
                            short[] expandedCoord,
                            short analysisMemberIdx,
                            short sourceMemberIdx,
                            short timeMemberIdx,
                            short freqMemberIdx,
                            short accountMemberIdx) {

            FMAccount fmAccount = fmInfo.getFMAccount(accountMemberIdx);
            int acctBehavior = fmAccount.getAccountBehavior();
            // non-additive and hybrid accounts are not handled here
            if (acctBehavior == 3 ||
                acctBehavior == 2) {
                return;
            }
            if (isAccountingDebugEnabled) {
                logger.debug("calculating account " + fmAccount
                             + " at " + DebugUtil.coordToCodes(resultCoord, getAxes(), queryCube));
            }
            double value = 0;
            if (acctBehavior == 1) { // flow
                // Flows read the converted cube under frequency rule 1; complex balances read it
                // under rule 0, and plain balances are converted with rates.
                value = getConvertedFlowValue(accountMemberIdx, expandedCoord, timeMemberIdx, freqMemberIdx, (short) 1, null);
            } else if (acctBehavior == 0) { // balance

                if (fmAccount.hasComplexXRate()) {
                    value = getConvertedComplexBalanceValue(accountMemberIdx, expandedCoord, timeMemberIdx, freqMemberIdx, (short) 0, null);
				} else {
				    // Plain balances are converted with rates and rolled up over their
				    // descendants, without descendant hybrids, because descendantsOnly is false.
				    value = calculateConvertedBalanceValueWithDescendants(accountMemberIdx, (BalanceAccount) fmAccount, expandedCoord, timeMemberIdx, freqMemberIdx,
						null, null, false);
				}
            } else if (acctBehavior == 4) { // non-frequency
                value = getNonFrequencyValue(accountMemberIdx, expandedCoord, timeMemberIdx,
                		freqMemberIdx, null);
            }
            // Zero values are not written, but NaN is not zero and is written; all writes go to
            // result currency position 0.
            if (value != 0) {
            	resultCoord[fmInfo.getCurrencyIdx()] = (short) 0;
                add(resultCoord, accountMemberIdx, freqMemberIdx, value);
                if (isAccountingDebugEnabled) {
                    logWritingValueMsg(value, accountMemberIdx, resultCoord, getAxes());
                }

            }

        }

        public boolean skipsSourceAndAccount() {
            return false;
        }
    }

    /**
     * Computes every required CTA account at one coordinate, then writes. The first pass stores
     * each value in a map keyed by account index. The second subtracts, for valid accounts, the
     * stored values of descendant CTA accounts, so a parent at 300 whose child CTA is at 100
     * writes 200. Each nonzero value goes to every result account write position crossed with
     * every CTA source write position.
     */
    class CTAProcess extends Process {

        public boolean skipsSourceAndAccount() {
            return true;
        }

        public void execute(short[] resultCoord,
                            short[] expandedCoord,
                            short analysisMemberIdx,
                            short sourceMemberIdx,
                            short timeMemberIdx,
                            short freqMemberIdx,
                            short accountMemberIdx) {

            // One copy is shared by all CTA accounts; calculateCTAValue changes its source,
            // account, currency and time positions but ends with the source back at Total.
            short[] expandedCoordClone = copyCoord(expandedCoord);
            short[] ctaWriteToIndices = ctaWriteSourceAxisIdxs;
            HashMap ctaValuesMap = new HashMap(32);
            short[] ctaIdxs = accountSolutionAxis.getRequiredCTAIdxs();
            // calculate cta values and store in ctaValues Map
            for (short ctaIdx = 0; ctaIdx < ctaIdxs.length; ctaIdx++) {
                short ctaAccountIdx = ctaIdxs[ctaIdx];
                CTAAccount ctaAccount = (CTAAccount)
						fmInfo.getFMAccount(ctaAccountIdx);
                if (ctaAccount == null) {
                    throw new ODCSRuntimeException("can't find ctaAccount for " + ctaAccountIdx);
                }
                if (isAccountingDebugEnabled) {
                    logger.debug("processing cta account " + ctaAccount + " at "
                                + DebugUtil.coordToCodes(
                                     expandedCoordClone,
                    getAxes(),queryCube));
                }
                double ctaValue = calculateCTAValue(ctaAccount,
                                                    expandedCoordClone,
                                                    timeMemberIdx,
                                                    freqMemberIdx,
                                                    analysisMemberIdx);

                // Boxed keys compare by value, so the later lookup with a new Short finds this
                // entry.
                ctaValuesMap.put(new Short(ctaAccountIdx), new Double(ctaValue));
            }
            // write account values.
            // Note: 2nd pass needed here to accomodate rollup of lower order to higher order ctas.
            for (short ctaIdx = 0; ctaIdx < ctaIdxs.length; ctaIdx++) {
                short ctaAccountIdx = ctaIdxs[ctaIdx];
                CTAAccount ctaAccount = (CTAAccount)
                                        fmInfo.getFMAccount(ctaAccountIdx);
                if (ctaAccount == null) {
                    throw new ODCSRuntimeException("can't find ctaAccount for " + ctaAccountIdx);
                }
                // Every required account was stored in the first pass, so this lookup succeeds; a
                // descendant that is not in the required list gives null below and is skipped.
                double ctaValue = ((Double) ctaValuesMap.get(new Short(ctaAccountIdx))).doubleValue();
                // CTA accounts that are not valid keep their full first-pass value, descendants
                // included.
                if (ctaAccount.isValid()) {
                    // reverse out descendant cta impact on ctaValue
                    short[] descCtaAcctIdxs = ctaAccount.getSourceDescendantCTAAccountIdxs();
                    for (int i = 0; i < descCtaAcctIdxs.length; i++) {
                        short ctaDescendantIdx = descCtaAcctIdxs[i];
                        Double cachedValue = (Double) ctaValuesMap.get(new Short(ctaDescendantIdx));
                        if (cachedValue != null) {
                            double accountValue = cachedValue.doubleValue();
                            if (accountValue != 0) {
                                ctaValue -= accountValue;
                                if (isAccountingDebugEnabled) {
                                    logger.debug(" reversing value " + accountValue
                                                + " of CTA account " + getAccountCode(ctaDescendantIdx)
                                                + " from CTA account " + getAccountCode(ctaAccountIdx));
                                }
                            }
                        }
                    }

                }
                // Zero results write nothing; every CTA write uses result currency position 0.
                if (ctaValue != 0) {
                	resultCoord[fmInfo.getCurrencyIdx()] = (short) 0;
                    short[] ctaAccountCalculationWriteToIndices;
                    ctaAccountCalculationWriteToIndices = accountSolutionAxis.getResultWriteIndicesForHybridOrCTAAccount(ctaAccountIdx);
                    for (int acctWritePos = 0; acctWritePos < ctaAccountCalculationWriteToIndices.length; acctWritePos++) {
                    	resultCoord[fmInfo.getAccountIdx()] = ctaAccountCalculationWriteToIndices[acctWritePos];

                        for (int sourceWritePos = 0; sourceWritePos < ctaWriteToIndices.length; sourceWritePos++) {
                            short sourceIdx = ctaWriteToIndices[sourceWritePos];
                        	resultCoord[fmInfo.getSourceIdx()] = sourceIdx;
                            add(resultCoord,
                                ctaAccount.getMemberIdx(),
                                freqMemberIdx,
                                ctaValue);
                            // Counts each individual write: one per account write position and
                            // source write position.
                            queryStats.ctaFactCount++;
                            if (isAccountingDebugEnabled) {
                                logWritingValueMsg(ctaValue, "cta", ctaAccountIdx, resultCoord, getAxes());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Computes every required R/E account at one coordinate as four converted basis values, with
     * eliminations included. Each enabled, nonzero basis value is written to every result account
     * write position crossed with that basis's source write positions from
     * basisWriteSourceAxisIdxs.
     */
    class REProcess extends Process {

        public void execute(short[] resultCoord,
                            short[] expandedCoord,
                            short analysisMemberIdx,
                            short sourceMemberIdx,
                            short timeMemberIdx,
                            short freqMemberIdx,
                            short accountMemberIdx) {

            // Copied before use, so the shared coordinate of recursiveAccountProcess stays
            // unchanged.
            short[] expandedCoordClone = copyCoord(expandedCoord);
            short[] reAccountIdxs = accountSolutionAxis.getRequiredREIdxs();
            for (short reIdx = 0; reIdx < reAccountIdxs.length; reIdx++) {
                short reAccountIdx = reAccountIdxs[reIdx];
                HybridAccount reAccount = (HybridAccount)
				        fmInfo.getFMAccount(reAccountIdx);
                if (isAccountingDebugEnabled) {
                    logger.debug("processing RE account " + reAccount + " at "
				            + DebugUtil.coordToCodes(expandedCoordClone, getAxes(),queryCube));
                }
                boolean[] basisWriteMethods = reAccount.getBasisDataMethods();
                double[] reBasisValues = calculateConvertedHybridValues(reAccount, expandedCoordClone, timeMemberIdx, freqMemberIdx, INCLUDE_ELIMS);
                // write computed results
                for (short basisIdx = 0; basisIdx < reBasisValues.length; basisIdx++) {
                    if (basisWriteMethods[basisIdx]) {
                        double reValue = reBasisValues[basisIdx];
                        if (reValue != 0) {
                            // Write positions come from the array with the same basis index; an
                            // empty array writes nothing.
                            short[] writeSourceIdxs = basisWriteSourceAxisIdxs[basisIdx];
                        	resultCoord[fmInfo.getCurrencyIdx()] = (short) 0;

                            short[] reAccountCalculationWriteToIndices;
                            reAccountCalculationWriteToIndices = accountSolutionAxis.getResultWriteIndicesForHybridOrCTAAccount(reAccountIdx);
                            for (int acctWritePos = 0; acctWritePos <
                                                   reAccountCalculationWriteToIndices.length; acctWritePos++) {
                                resultCoord[fmInfo.getAccountIdx()] =
                                    reAccountCalculationWriteToIndices[acctWritePos];
                                for (int sourceWritePos = 0; sourceWritePos < writeSourceIdxs.length; sourceWritePos++) {
                                    resultCoord[fmInfo.getSourceIdx()] =
                                            writeSourceIdxs[sourceWritePos];

                                    add(resultCoord,
                                        reAccountIdx,
                                        freqMemberIdx,
                                        reValue);
                                    // Counts each individual write, not each account.
                                    queryStats.reFactCount++;
                                    if (isAccountingDebugEnabled) {
										logWritingValueMsg(reValue,
														   "hybrid",
														   reAccountIdx,
														   resultCoord, getAxes());
									}
                                }
                            }
                        }
                    }

                }
            }
        }

        /**
         * R/E values go to source write positions of their own, so this pass does not loop over
         * source or account.
         */
        public boolean skipsSourceAndAccount() {
            return true;
        }

    }
}
