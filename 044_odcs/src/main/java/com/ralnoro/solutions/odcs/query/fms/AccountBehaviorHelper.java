package com.ralnoro.solutions.odcs.query.fms;

import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.query.base.Axis;
import com.ralnoro.solutions.odcs.query.fms.accounts.BalanceAccount;
import com.ralnoro.solutions.odcs.query.fms.accounts.CTAAccount;
import com.ralnoro.solutions.odcs.query.fms.accounts.ComplexBalanceAccount;
import com.ralnoro.solutions.odcs.query.fms.accounts.FMSAccount;
import com.ralnoro.solutions.odcs.query.fms.accounts.FlowAccount;
import com.ralnoro.solutions.odcs.query.fms.accounts.HybridAccount;
import com.ralnoro.solutions.odcs.query.fms.accounts.NonFrequencyFlowAccount;
import com.ralnoro.solutions.odcs.query.fms.axes.AccountAxis;
import com.ralnoro.solutions.odcs.query.fms.axes.CurrencyAxis;
import com.ralnoro.solutions.odcs.query.fms.axes.SourceAxis;
import com.ralnoro.solutions.odcs.query.fms.axes.TimeAxis;
import com.ralnoro.solutions.odcs.util.DebugUtil;
import com.ralnoro.solutions.odcs.util.ODCSLogger;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class AccountBehaviorHelper {
	private static final ODCSLogger logger = new ODCSLogger(
			AccountBehaviorHelper.class.getName());
	/**
	 * flag used to avoid method calls to ODCSLogger.isDebugEnabled()
	 */
	private static boolean isDebugEnabled;

	/** parent FMSVCube */
	private FMSVCube fmsVCube;
	/** FMSQuery */
	private FMSQuery fmsQuery;

	/** solution axes (Source, Account, Analysis, Time, Currency and others) */
	private Axis[] solutionAxes;
	/** result axes */
	private Axis[] resultAxes;
	/** base currency format result cube populated by query engine */
	private MDVector solutionCube;
	/** result cube which receives final account values */
	private MDVector resultCube;
	/**
	 * cube which receives the result of converting these unconverted values to
	 * base currency
	 */
	private MDVector convertedCube;

	/** currency index used for converted values */
	private static final int CONVERTED_CURRENCY_INDEX = 0;

	/** query statistics and timing information object */
	private FMSQueryStats queryStats;

	// axes
	/** Source axis of solutionCube */
	private SourceAxis sourceSolutionAxis;
	/** Account axis of solutionCube */
	private AccountAxis accountSolutionAxis;
	/** Currency axis of solutionCube */
	private CurrencyAxis currencySolutionAxis;
	/** Required for retrieving descendants of time member */
	private TimeAxis timeSolutionAxis;

	private Axis sourceResultAxis;
	private Axis analysisResultAxis;
	private Axis accountResultAxis;
	private Axis timeResultAxis;

	/** index of Account axis in unome result set */
	private int accountAxisIndex;
	/** index of Analysis axis in unome result set */
	private int analysisAxisIndex;
	/** index of Currency axis in unome result set */
	private int currencyAxisIndex;
	/** index of Source axis in unome result set */
	private int sourceAxisIndex;
	/** index of Time axis in unome resultset */
	private int timeAxisIndex;

	/** object which performs currency conversion */
	private VCubeCurrencyHelper currencyHelper;
	/**
	 * set of currency indices (based on solution cube) for which nonzero values
	 * were found in the solution cube
	 */
	private int[] usedCurrencyIndices;

	/**
	 * array of indexes of all axes except for main control axes (Source,
	 * Account, Analysis, Time, Currency)
	 */
	private int[] unspecialAxisIndices;

	/** map from member id to fmsAccount, taken from FMSVCube */
	private FastIntMap memberToFMSAccount;

	/** Time FastRelationshipTree */
	private FastRelationshipTree timeTree;

	/**
	 * flag indicating whether CTA processing should be done as part of the
	 * query processing
	 */
	private boolean ctaEnabled;
	/**
	 * flag indicating whether R/E processing should be done as part of the
	 * query processing
	 */
	private boolean reEnabled;

	/** MemberID's of (virtual children of) CTA accounts */
	MemberID[] requiredCTAAccounts;
	/** MemberID's of (virtual children of) Hybrid accounts */
	MemberID[] requiredHybridAccounts;

	/**
	 * array of Source MemberIDs used as basis read sources for r/e processing
	 * and for hybrid values read during CTA processing
	 */
	private MemberID[] basisReadSourceMemberIDs;
	/**
	 * indices (on solution Source axis) of basisReadSourceMemberIDs resolved
	 * in the constructor when reEnabled is true, otherwise on first use
	 */
	private int[] basisReadSourceIndices;
	/**
	 * for each block of basisReadSourceIndices, the indices on the result axes
	 * of Source members to which data should be allocated this array's indices
	 * are [0=r/e elim write,1=r/e adj write,2=r/e form write,3=r/e import
	 * write]
	 */
	private int[][] basisWriteSourceIndices;
	/**
	 * index (on solution Source axis) of Total Source member which is used as a
	 * read source for calculated CTA values included only when ctaEnabled is
	 * true
	 */
	private int ctaReadSourceIndex;
	/**
	 * indices (on result Source axis) to which calculated CTA values are
	 * written
	 */
	private int[] ctaWriteSourceIndices;

	/** add operation constant */
	private static final int ADD = 1;
	/** subtract operation constant */
	private static final int SUB = 2;

	// constructor ///////////////////////////////////////////////////////

	public AccountBehaviorHelper(FMSVCube fmsVCube, FMSQuery fmsQuery)
			throws QueryBeanException {
		// The flag is static, so every new helper refreshes it for all instances; it is read on
		// each debug check instead of asking the logger each time.
		isDebugEnabled = logger.isDebugEnabled();

		this.fmsVCube = fmsVCube;
		this.fmsQuery = fmsQuery;

		queryStats = fmsQuery.getQueryStats();

		// objects from fmsQuery
		solutionAxes = fmsQuery.getSolutionAxes();
		// The solution cube holds unconverted values by currency, the converted cube holds values
		// already converted to base currency at currency index 0, and the result cube receives the
		// final values. Reads come from the first two and writes go only to the result cube.
		solutionCube = fmsQuery.getSolutionCube();
		resultAxes = fmsQuery.getResultAxes();
		resultCube = fmsQuery.getResultCube();
		convertedCube = fmsQuery.getConvertedCube();

		// indices
		accountAxisIndex = fmsQuery.getAccountAxisIndex();
		analysisAxisIndex = fmsQuery.getAnalysisAxisIndex();
		currencyAxisIndex = fmsQuery.getCurrencyAxisIndex();
		sourceAxisIndex = fmsQuery.getSourceAxisIndex();
		timeAxisIndex = fmsQuery.getTimeAxisIndex();

		// The casts assume the solution axes at these positions are the FMS axis types; if they
		// are not, a ClassCastException is thrown here.
		sourceSolutionAxis = (SourceAxis) solutionAxes[sourceAxisIndex];
		accountSolutionAxis = (AccountAxis) solutionAxes[accountAxisIndex];
		currencySolutionAxis = (CurrencyAxis) solutionAxes[currencyAxisIndex];
		timeSolutionAxis = (TimeAxis) solutionAxes[timeAxisIndex];

		// Result and solution axes share the same axis positions, so one index addresses the same
		// dimension in both cubes. The unspecial-axis coordinates are copied between them on that
		// basis.
		sourceResultAxis = resultAxes[sourceAxisIndex];
		analysisResultAxis = resultAxes[analysisAxisIndex];
		accountResultAxis = resultAxes[accountAxisIndex];
		timeResultAxis = resultAxes[timeAxisIndex];
		
		// The time tree is used only to fall back to the rightmost descendant of a non-leaf time
		// member when an exchange-rate lookup returns NaN.
		timeTree = timeSolutionAxis.getFRT();

		// indices used later in multiple methods
		usedCurrencyIndices = solutionCube
				.getNonZeroDimensionIndices(currencyAxisIndex);

		// CurrencyHelper
		currencyHelper = this.fmsQuery.getCurrencyHelper();

		// FMS account objects
		memberToFMSAccount = this.fmsVCube.getMemberToFMSAccountMap();

		// CTA processing variables
		ctaEnabled = this.fmsQuery.isCtaEnabled();
		// These fields are set only when CTA processing is on. CTAAccountsProcess reads them and
		// runs only when ctaEnabled is true.
		if (ctaEnabled) {
			Set requiredCTAIDs = accountSolutionAxis.getRequiredCTAIDs();
			// A null set gives an empty array, so later loops over the array do nothing instead of
			// failing.
			requiredCTAAccounts = (requiredCTAIDs != null) ? (MemberID[]) requiredCTAIDs
					.toArray(new MemberID[requiredCTAIDs.size()])
					: (new MemberID[0]);

			// Calculated CTA values are read from the Total source, so CTA processing cannot go
			// ahead without it.
			Integer totalIndex = sourceSolutionAxis.getTotalIndex();
			if (totalIndex == null) {
				throw new QueryBeanException(
						"CTA processing is enabled, but can't find Total member on Source solution axis");
			}
			ctaReadSourceIndex = totalIndex.intValue();
			ctaWriteSourceIndices = sourceSolutionAxis
					.findResultCTAWriteToIndices();
		}

		// R/E Processing variables
		reEnabled = this.fmsQuery.isReEnabled();

		// array of basis read members, order should match
		// basisWriteSourceIndices below
		basisReadSourceMemberIDs = new MemberID[4];
		// indices: 0=elim,1=adj,2=base form,3=import
		basisReadSourceMemberIDs[0] = fmsVCube.getSourceElimMemberID();
		// Positions 0 to 3 here must line up with basisReadSourceIndices,
		// basisWriteSourceIndices and each hybrid account's basis data method array, because
		// all four are indexed by the same basis number.
		basisReadSourceMemberIDs[1] = fmsVCube.getSourceAdjMemberID();
		basisReadSourceMemberIDs[2] = fmsVCube
				.getSourceBaseFormMemberID();
		basisReadSourceMemberIDs[3] = fmsVCube
				.getSourceTotalAfterImportMemberID();

		// These fields are set only when R/E processing is on, and REAccountsProcess runs only
		// then.
		if (reEnabled) {

			Set requiredHybridIDs = accountSolutionAxis
					.getRequiredHybridIDs();
			requiredHybridAccounts = (requiredHybridIDs != null) ? (MemberID[]) requiredHybridIDs
					.toArray(new MemberID[requiredHybridIDs.size()])
					: (new MemberID[0]);

			// Each index must be found now, because calculateUnconvertedHybridValues reads these
			// positions without checking them again.
			basisReadSourceIndices = new int[4];

			Integer elimIndex = sourceSolutionAxis.getElimIndex();
			if (elimIndex == null) {
				throw new QueryBeanException(
						"R/E processing is enabled, but can't find Elim member on Source solution axis");
			}
			// indices: 0=elim,1=adj,2=base form,3=import
			basisReadSourceIndices[0] = elimIndex.intValue();

			Integer adjIndex = sourceSolutionAxis.getAdjIndex();
			if (adjIndex == null) {
				throw new QueryBeanException(
						"R/E processing is enabled, but can't find Adj member on Source solution axis");
			}
			basisReadSourceIndices[1] = adjIndex.intValue();

			Integer baseFormIndex = sourceSolutionAxis
					.getBaseFormIndex();
			if (baseFormIndex == null) {
				throw new QueryBeanException(
						"R/E processing is enabled, but can't find BaseForm member on Source solution axis");
			}
			basisReadSourceIndices[2] = baseFormIndex.intValue();

			Integer taiIndex = sourceSolutionAxis.getTAIIndex();
			if (taiIndex == null) {
				throw new QueryBeanException(
						"R/E processing is enabled, but can't find TotalAfterImport member on Source solution axis");
			}
			basisReadSourceIndices[3] = taiIndex.intValue();

			// Each basis can write to several result Source members, so each entry is an array of
			// result Source indices. Entry i receives the converted value read through basis read
			// source i.
			basisWriteSourceIndices = new int[4][];
			// indices: 0=elim,1=adj,2=formation,3=TAI
			basisWriteSourceIndices[0] = sourceSolutionAxis
					.findResultREElimWriteToIndices();
			basisWriteSourceIndices[1] = sourceSolutionAxis
					.findResultREAdjWriteToIndices();
			basisWriteSourceIndices[2] = sourceSolutionAxis
					.findResultREFormWriteToIndices();
			basisWriteSourceIndices[3] = sourceSolutionAxis
					.findResultREImportWriteToIndices();
		}

		// init unspecialAxisIndices to include all axes (by index)
		// except Source, Account, Time, Analysis, Currency
		unspecialAxisIndices = new int[solutionAxes.length - 5];

		int unspecialPosition = 0;
		// The loop runs over resultAxes while the array is sized from solutionAxes, so the two
		// lengths must match. A longer result axis array overflows the array.
		for (int axis = 0; axis < resultAxes.length; axis++) {
			if ((axis != sourceAxisIndex) && (axis != analysisAxisIndex)
					&& (axis != accountAxisIndex) && (axis != currencyAxisIndex)
					&& (axis != timeAxisIndex)) {

				unspecialAxisIndices[unspecialPosition++] = axis;
			}
		}

	}

	/**
	 * do the following operations:
	 * 
	 * (1) calculate FMS(flow, balance, non-frequency) and complex balance
	 * accounts
	 * 
	 * (2) after all first-pass (FMS) accounts are populated, do second-pass
	 * R/E, and/or CTA calculations if needed
	 */
	public MDVector execute() throws NotFoundException, ODCSException,
			SQLException {
		// Each pass walks every combination of the unspecial axes, and coordinates left over from
		// the previous pass are cleared before the next one starts.
		long t0 = System.currentTimeMillis();

		int[] cCoord = new int[solutionCube.getDimCardinalities().length];
		int[] rCoord = new int[resultCube.getDimCardinalities().length];

		// populate resultCube with FMS(flow, balance, non-frequency) accounts
		recursiveAccountProcessing(0, cCoord, rCoord,
				new StandardAccountsProcess());

		// process R/E accounts
		if (reEnabled) {
			// R/E runs after the standard pass. Because resultCube.add accumulates, hybrid values
			// are added to cells the first pass may already hold.
			logger.debug("start R/E processing.");
			long t0RE = System.currentTimeMillis();

			// The coordinate arrays are reused across passes, so they are zeroed here. Otherwise
			// the Source and Account positions from the last standard call would leak into this
			// pass.
			Arrays.fill(cCoord, 0);
			Arrays.fill(rCoord, 0);

			recursiveAccountProcessing(0, cCoord, rCoord, new REAccountsProcess());
			queryStats.reProcessingTime = System.currentTimeMillis() - t0RE;

		}

		// process CTA accounts
		if (ctaEnabled) {
			// CTA runs last. Its source balances include hybrid descendants calculated on demand,
			// and it needs the special-account rollups applied to the solution cube first.
			logger.debug("start CTA processing.");
			long t0CTA = System.currentTimeMillis();

			// must be done before CTA processing
			fmsQuery.rollupSpecialAccounts();

			if (isDebugEnabled) {
				logger
						.debug("solution cube after special rollups"
								+ solutionCube.toString());
			}

			Arrays.fill(cCoord, 0);
			Arrays.fill(rCoord, 0);

			recursiveAccountProcessing(0, cCoord, rCoord, new CTAAccountsProcess());
			queryStats.ctaProcessingTime = System.currentTimeMillis() - t0CTA;
		}

		// set value for total time spent on post-processing
		queryStats.totalPostProcessingTime = System.currentTimeMillis() - t0;

		// The same result cube that came from fmsQuery is returned, with all passes added into it.
		return resultCube;
	}

	/**
	 * recursively traverse unspecialAxes (all axes except
	 * Account,Source,Time,Currency,Analysis) and each time a value is reached
	 * call process.execute() for Account, Source, Time, Analysis combinations
	 */
	public void recursiveAccountProcessing(int unspecialPosition, int[] cCoord,
			int[] rCoord, Process process) throws NotFoundException,
			ODCSException, SQLException {
		// if we need to recurse (ie: unspecialPosition is still on unspecialAxes)
		if (unspecialPosition < unspecialAxisIndices.length) {
			// from position to index in result Axes
			int iAxisIndex = unspecialAxisIndices[unspecialPosition];

			// each member of axis[iAxisIndex]
			Axis axis = resultAxes[iAxisIndex];
			// Depth-first recursion fixes one result coordinate per unspecial axis. With 2
			// unspecial axes of 3 and 4 members, the inner part runs 12 times.
			for (int i = 0; i < axis.length(); i++) {
				rCoord[iAxisIndex] = i;

				recursiveAccountProcessing(unspecialPosition + 1, cCoord, rCoord,
						process);
			}
			// Only the deepest call, where every unspecial coordinate is set, reaches the account
			// loops below.
			return;
		}

		// These two variables are never read.
		Object frqAccount = null;
		Object cBlockAccount = null;
		// stay null when the process skips Source and Account
		MemberID sourceID = null;
		// When a process skips Source and Account, null source and account IDs are passed to it,
		// and the cCoord Source and Account positions keep whatever they held before.
		MemberID accountID = null;

		// at this point all the unspecial axes of rCoord
		// are full, (done at a higher point in recursion)
		// but the Source, Account, Time, and Analysis
		// indices still need to be filled out.

		// first: copy coords from rCoord to cCoord
		System.arraycopy(rCoord, 0, cCoord, 0, rCoord.length);

		// The copy above makes the unspecial coordinates of the solution cube equal to the result
		// ones. Analysis is also assumed to share indices between the two cubes, because iAnalysis
		// is used for both.
		MemberID[] analysisMemberIDs = analysisResultAxis.getMemberIDs();

		for (int iAnalysis = 0; iAnalysis < analysisMemberIDs.length; iAnalysis++) {

			// Invalid members get a NaN reason written along their axis slice and are then
			// skipped, so no value is calculated for them.
			if (analysisResultAxis.isMemberInvalid(iAnalysis)) {
				resultCube.set(analysisAxisIndex, iAnalysis, analysisResultAxis.
						getMemberInvalidReason(iAnalysis));
				continue;
			}
			rCoord[analysisAxisIndex] = iAnalysis;
			MemberID analysisID = analysisMemberIDs[iAnalysis];

			// Time is not written into cCoord here, because each account type maps iTime to its
			// own solution time indices.
			cCoord[analysisAxisIndex] = iAnalysis;

			// for each time slice
			MemberID[] timeMemberIDs = timeResultAxis.getMemberIDs();
			for (int iTime = 0; iTime < timeMemberIDs.length; iTime++) {
				if (timeResultAxis.isMemberInvalid(iTime)) {
					double invalidMemberNan = timeResultAxis.
						getMemberInvalidReason(iTime);
 					resultCube.set(timeAxisIndex, iTime, invalidMemberNan);
					continue;
				}

				rCoord[timeAxisIndex] = iTime;
				MemberID timeID = timeMemberIDs[iTime];

				// CTA and R/E passes compute every required account for this time and analysis in
				// one call, so they do not iterate over Source and Account.
				if (process.skipsSourceAndAccount()) // don't need these
				{
					process.execute(cCoord, rCoord, analysisID, timeID, sourceID,
							accountID, iTime);
				} else {
					// each source
					MemberID[] sourceMemberIDs = sourceResultAxis.getMemberIDs();
					for (int iSource = 0; iSource < sourceMemberIDs.length; iSource++) {
						if (sourceResultAxis.isMemberInvalid(iSource)) {
							// Unlike the other axes, an invalid Source member always gets
							// INVALID_MEMBER_NAN rather than a per-member reason.
							resultCube.set(sourceAxisIndex, iSource, 
									MDVector.INVALID_MEMBER_NAN);        
							continue;
						}
						rCoord[sourceAxisIndex] = iSource;
						sourceID = sourceMemberIDs[iSource];

						// A result Source member that has no position on the solution axis aborts
						// the whole query rather than being skipped.
						Integer tempSourceIndex = sourceSolutionAxis
								.getAxisIndex(sourceID);
						if (tempSourceIndex == null) {
							throw new QueryBeanException(
									"mapping for Source dimension member "
											+ sourceID + " not found");
						}
						cCoord[sourceAxisIndex] = tempSourceIndex.intValue();

						MemberID[] accountMemberIDs = accountResultAxis
								.getMemberIDs();
						for (int iAccount = 0; iAccount < accountMemberIDs.length; iAccount++) {
							if (accountResultAxis
									.isMemberInvalid(iAccount)) 
							{
								double memberInvalidreason = accountResultAxis.
									getMemberInvalidReason(iAccount);
								resultCube.set(accountAxisIndex, iAccount, 
										memberInvalidreason);
										continue;
							}
							rCoord[accountAxisIndex] = iAccount;

							accountID = accountMemberIDs[iAccount];

							Integer tempAccountIndex = null;
							// Account result and solution positions can differ, so the solution
							// index is looked up through the member ID.
							tempAccountIndex = accountSolutionAxis
									.getAxisIndex(accountID);

							if (tempAccountIndex == null) {
								throw new QueryBeanException(
										"mapping for Account dimension member "
												+ accountID + " not found");
							}
							cCoord[accountAxisIndex] = tempAccountIndex
									.intValue();

							// The same cCoord array is passed on and may be changed by the
							// process; the next iteration sets Source and Account again before
							// reuse.
							process.execute(cCoord, rCoord, analysisID, timeID,
									sourceID, accountID, iTime);
						}
					}

				}
			}
		}
	}

	/**
	 * returns the converted value of a non-frequency flow account
	 */
	private double getNonFrequencyValue(MemberID accountID,
			NonFrequencyFlowAccount account, int[] cCoord, int iTime)
			throws QueryBeanException {
		// Reads the converted cube at currency 0 and sums over the time indices that apply to
		// non-frequency accounts for this result time.
		double nonFrequencyValue = 0;

		Integer tempAccountIndex = accountSolutionAxis
				.getAxisIndex(accountID);
		if (tempAccountIndex != null) {
			// set current account value on solution cube
			int accountIndex = tempAccountIndex.intValue();
			// This changes the caller's cCoord in place, including the account, currency and time
			// positions.
			cCoord[accountAxisIndex] = accountIndex;

			int[] timeIndices = timeSolutionAxis.getIndices(iTime,
					"NonFrequency");
			cCoord[currencyAxisIndex] = 0;
			for (int i = 0; i < timeIndices.length; i++) {
				cCoord[timeAxisIndex] = timeIndices[i];
				nonFrequencyValue += convertedCube.get(cCoord);
			}
		} else {
			logger.error("can't find index for account "
					+ account + "on solution axis");
			// An account with no solution index yields NaN rather than 0, so the result shows the
			// failure.
			nonFrequencyValue = MDVector.INVALID_MEMBER_NAN;
		}

		return nonFrequencyValue;
	}

	/**
	 * returns the converted value of a flow account
	 */
	private double calculateConvertedFlowValue(MemberID accountID,
			FlowAccount account, int[] cCoord, int iTime)
			throws QueryBeanException {
		// A flow value for a time member is the sum over the solution time indices the axis
		// returns for "Flow" at that result time.
		int[] timeIndices = timeSolutionAxis.getIndices(iTime, "Flow");
		return calculateConvertedFlowValue(accountID, account, cCoord,
				timeIndices);
	}

	/**
	 * returns the converted value of a flow account summed over the given time
	 * indices
	 */
	private double calculateConvertedFlowValue(MemberID accountID,
			FlowAccount account, int[] cCoord, int[] timeIndices) {
		// Converted flow values are summed directly from currency 0 of the converted cube, because
		// the conversion has already been done.
		double flowValue = 0;

		Integer tempAccountIndex = accountSolutionAxis
				.getAxisIndex(accountID);
		if (tempAccountIndex != null) {
			// set current account value on solution cube
			int accountIndex = tempAccountIndex.intValue();
			cCoord[accountAxisIndex] = accountIndex;

			cCoord[currencyAxisIndex] = 0;
			for (int i = 0; i < timeIndices.length; i++) {
				cCoord[timeAxisIndex] = timeIndices[i];
				flowValue += convertedCube.get(cCoord);
			}
		} else {
			logger.error("can't find index for account "
					+ account + "on solution axis");
			flowValue = MDVector.INVALID_MEMBER_NAN;
		}

		return flowValue;
	}

	/**
	 * returns the unconverted values (one per used currency) of a flow account
	 */
	private double[] getUnconvertedFlowValues(MemberID accountID,
			FlowAccount account, int[] cCoord, int[] timeIndices) {
		// Entry k belongs to currency usedCurrencyIndices[k], not to currency index k. Every
		// per-currency array in this class follows that layout so that join can add them together.
		double[] unconvertedValues = new double[usedCurrencyIndices.length];

		Integer tempAccountIndex = accountSolutionAxis
				.getAxisIndex(accountID);
		if (tempAccountIndex == null) {
			logger.error("can't find index for account "
					+ account + "on solution axis");
			for (int i = 0; i < unconvertedValues.length; i++) {
				// Every entry is set to NaN so that any sum that includes this account also
				// becomes NaN.
				unconvertedValues[i] = MDVector.INVALID_MEMBER_NAN;
			}
			return unconvertedValues;
		}

		// set current account value on solution cube
		int accountIndex = tempAccountIndex.intValue();
		cCoord[accountAxisIndex] = accountIndex;

		// get unconverted values
		int iCurrency = 0;
		for (int currencyIndex = 0; currencyIndex < usedCurrencyIndices.length; currencyIndex++) {
			double cumulativeUnconvertedValue = 0;
			// Only currencies with a nonzero value somewhere in the solution cube are visited,
			// which keeps the arrays short.
			cCoord[currencyAxisIndex] = usedCurrencyIndices[currencyIndex];
			for (int i = 0; i < timeIndices.length; i++) {
				cCoord[timeAxisIndex] = timeIndices[i];
				cumulativeUnconvertedValue += solutionCube.get(cCoord);
			}
			unconvertedValues[iCurrency++] = cumulativeUnconvertedValue;
		}
		return unconvertedValues;
	}

	/**
	 * returns the converted value of a complex balance account
	 */
	private double calculateConvertedComplexBalanceValue(MemberID accountID,
			ComplexBalanceAccount account, int[] cCoord, int iTime)
			throws QueryBeanException {

		// A complex balance is read from the converted cube using the "Balance" time indices, and
		// its descendants are not added.
		int[] timeIndices = timeSolutionAxis.getIndices(iTime, "Balance");
		return calculateConvertedComplexBalanceValue(accountID, account,
				cCoord, timeIndices);
	}

	/**
	 * returns the converted value of a complex balance account summed over the
	 * given time indices
	 */
	private double calculateConvertedComplexBalanceValue(MemberID accountID,
			ComplexBalanceAccount account, int[] cCoord, int[] timeIndices) {

		double balanceValue = 0;

		Integer tempAccountIndex = accountSolutionAxis
				.getAxisIndex(accountID);
		if (tempAccountIndex != null) {
			// set current account value on solution cube
			int accountIndex = tempAccountIndex.intValue();
			cCoord[accountAxisIndex] = accountIndex;

			// This writes into the caller's coordinate array, unlike the balance version, which
			// works on a copy.
			cCoord[currencyAxisIndex] = 0;// converted row
			for (int i = 0; i < timeIndices.length; i++) {
				cCoord[timeAxisIndex] = timeIndices[i];
				balanceValue += convertedCube.get(cCoord);
			}
		} else {
			logger.error("can't find index for account "
					+ account + "on solution axis");
			balanceValue = MDVector.INVALID_MEMBER_NAN;
		}

		return balanceValue;
	}

	/**
	 * returns the unconverted values (one per used currency) of a complex
	 * balance account
	 */
	private double[] getUnconvertedComplexBalanceValues(MemberID accountID,
			ComplexBalanceAccount account, int[] cCoord, int iTime)
			throws QueryBeanException {

		// Uses the same "Balance" time indices as the converted complex balance reader, so
		// converted and unconverted figures cover the same periods.
		int[] timeIndices = timeSolutionAxis.getIndices(iTime, "Balance");
		return getUnconvertedComplexBalanceValues(accountID, account, cCoord,
				timeIndices);
	}

	/**
	 * returns the unconverted values (one per used currency) of a complex
	 * balance account summed over the given time indices
	 */
	private double[] getUnconvertedComplexBalanceValues(MemberID accountID,
			ComplexBalanceAccount account, int[] cCoord, int[] timeIndices) {
		double[] unconvertedValues = new double[usedCurrencyIndices.length];

		Integer tempAccountIndex = accountSolutionAxis
				.getAxisIndex(accountID);
		if (tempAccountIndex == null) {
			logger.error("can't find index for account "
					+ account + "on solution axis");
			for (int i = 0; i < unconvertedValues.length; i++) {
				unconvertedValues[i] = MDVector.INVALID_MEMBER_NAN;
			}
			return unconvertedValues;
		}

		// set current account value on solution cube
		int accountIndex = tempAccountIndex.intValue();
		cCoord[accountAxisIndex] = accountIndex;

		// get unconverted values
		int iCurrency = 0;
		for (int currencyIndex = 0; currencyIndex < usedCurrencyIndices.length; currencyIndex++) {
			cCoord[currencyAxisIndex] = usedCurrencyIndices[currencyIndex];

			double cumulativeUnconvertedValue = 0;
			for (int i = 0; i < timeIndices.length; i++) {
				cCoord[timeAxisIndex] = timeIndices[i];
				cumulativeUnconvertedValue += solutionCube.get(cCoord);
			}
			unconvertedValues[iCurrency++] = cumulativeUnconvertedValue;
		}
		return unconvertedValues;
	}

	/**
	 * returns the converted value of a balance account including its balance
	 * descendants
	 */
	private double calculateConvertedBalanceValue(MemberID accountID,
			BalanceAccount account, int[] cCoord, int iTime, MemberID timeID,
			MemberID analysisID) throws QueryBeanException {
		// Hybrid descendants are left out here; only the CTA path includes them.
		return calculateConvertedBalanceValue(accountID, account, cCoord,
				iTime, timeID, analysisID, false);
	}

	/**
	 * returns the converted value of a balance account including its balance
	 * descendants; optionally include hybrid descendants if
	 * includeHybridDescendants is true
	 */
	private double calculateConvertedBalanceValue(MemberID accountID,
			BalanceAccount account, int[] cCoord, int iTime, MemberID timeID,
			MemberID analysisID, boolean includeHybridDescendants)
			throws QueryBeanException {

		double cumulativeBalanceValue = 0;

		// The time indices are resolved once and reused for the account and all its balance
		// descendants, so they are all summed over the same periods.
		int[] timeIndices = timeSolutionAxis.getIndices(iTime, "Balance");
		double ownBalanceValue = calculateConvertedBalanceValue(accountID,
				account, cCoord, timeIndices, timeID, analysisID);
		cumulativeBalanceValue += ownBalanceValue;

		// if our account is not a virtual MemberID,
		// balance accounts need to add descendants
		if (!accountID.getIsVirtualChild()) {
			// get array of balance descendants which we must add
			MemberID[] balanceDescendantIDArray = accountSolutionAxis
					.getBalanceDescendantIDs(accountID);

			for (int descendantIndex = 0; descendantIndex < balanceDescendantIDArray.length; descendantIndex++) {
				MemberID descendantMemberID = balanceDescendantIDArray[descendantIndex];

				double cumulativeDescendantValue = 0;
				FMSAccount accountDescendant = accountSolutionAxis
						.getAccountOrThrow(descendantMemberID);
				// ComplexBalanceAccount is tested before BalanceAccount. If it is a subtype of
				// BalanceAccount, reversing the order would send it down the per-currency
				// conversion path.
				if (accountDescendant instanceof ComplexBalanceAccount) {
					cumulativeDescendantValue = calculateConvertedComplexBalanceValue(
							descendantMemberID,
							(ComplexBalanceAccount) accountDescendant, cCoord,
							timeIndices);
				} else if (accountDescendant instanceof BalanceAccount) {
					cumulativeDescendantValue = calculateConvertedBalanceValue(
							descendantMemberID,
							(BalanceAccount) accountDescendant, cCoord,
							timeIndices, timeID, analysisID);
				} else {
					// A descendant of any other type adds nothing, and the error is only logged.
					logger.error("illegal balance descendant "
							+ accountDescendant);
				}

				// The zero test affects only debug output, since adding 0 changes nothing. A NaN
				// from a descendant passes the test and makes the total NaN.
				if (cumulativeDescendantValue != 0) {
					if (isDebugEnabled) {
						logger.debug("   adding value of "
								+ cumulativeDescendantValue
								+ " from descendant balance account "
								+ accountDescendant);
					}
					cumulativeBalanceValue += cumulativeDescendantValue;
				}
			}

			// add values of hybrid descendants
			if (includeHybridDescendants) {
				// Each entry is cast to HybridAccount, so the set must hold hybrid account IDs
				// only.
				Set hybridDescendants = account
						.getDescendantHybridAccountIDs();
				for (Iterator set = hybridDescendants.iterator(); set
						.hasNext();) {
					MemberID descendantMemberID = (MemberID) set.next();

					FMSAccount accountDescendant = accountSolutionAxis
							.getAccountOrThrow(descendantMemberID);
					double cumulativeDescendantValue = calculateConvertedHybridValue(
							(HybridAccount) accountDescendant, cCoord,
							iTime);

					if (cumulativeDescendantValue != 0) {
						if (isDebugEnabled) {
							logger.debug("   adding value of "
									+ cumulativeDescendantValue
									+ " from descendant hybrid account "
									+ accountDescendant
									+ " to balance account " + account);
						}
						cumulativeBalanceValue += cumulativeDescendantValue;
					}
				}
			}
		}

		return cumulativeBalanceValue;
	}

	/**
	 * returns the value of a balance account converted per currency with the
	 * account's exchange rate
	 */
	private double calculateConvertedBalanceValue(MemberID accountID,
			BalanceAccount account, int[] cCoord, int[] timeIndices,
			MemberID timeID, MemberID analysisID) {

		double cumulativeBalanceValue = 0;

		// create copy of cCoord to perform calculations on
		int[] iCoord = copyCoord(cCoord);

		Integer tempAccountIndex = accountSolutionAxis
				.getAxisIndex(accountID);
		if (tempAccountIndex != null) {
			// set current account value on solution cube
			int accountIndex = tempAccountIndex.intValue();
			iCoord[accountAxisIndex] = accountIndex;

			MemberID[] currencyMemberIDs = currencySolutionAxis.getMemberIDs();
			// only currencies with nonzero values in the solution cube
			for (int currencyIndex = 0; currencyIndex < usedCurrencyIndices.length; currencyIndex++) {
				iCoord[currencyAxisIndex] = usedCurrencyIndices[currencyIndex];

				double cumulativeUnconvertedValue = 0;
				// get unconverted values
				for (int i = 0; i < timeIndices.length; i++) {
					iCoord[timeAxisIndex] = timeIndices[i];
					cumulativeUnconvertedValue += solutionCube.get(iCoord);
				}

				// Zero amounts skip the rate lookup, so a missing rate for an unused currency
				// cannot turn the total into NaN. For example, 100 at rate 1.5 plus 0 in another
				// currency gives 150.
				if (cumulativeUnconvertedValue != 0) {
					cumulativeBalanceValue += getXRateForBalanceAccount(account,
							timeID, currencyMemberIDs[usedCurrencyIndices[currencyIndex]],
							analysisID) * cumulativeUnconvertedValue;
				}
			}

			if (isDebugEnabled && cumulativeBalanceValue != 0) {
				logger
						.debug("    calculated a value of "
								+ cumulativeBalanceValue
								+ " for account " + account);
			}
		} else {
			logger.error("can't find index for account "
					+ account + "on solution axis");
			cumulativeBalanceValue = MDVector.INVALID_MEMBER_NAN;
		}

		return cumulativeBalanceValue;
	}

	/**
	 * like calculateConvertedBalanceValue, but also adds the values of hybrid
	 * descendants
	 */
	private double calculateConvertedBalanceValueForCTA(MemberID accountID,
			BalanceAccount account, int[] cCoord, int iTime, MemberID timeID,
			MemberID analysisID) throws QueryBeanException {
		return calculateConvertedBalanceValue(accountID, account, cCoord,
				iTime, timeID, analysisID, true);
	}

	/**
	 * returns the converted value of a balance account for R/E processing
	 */
	private double getConvertedBalanceValueForRE(MemberID accountID,
			BalanceAccount account, int[] cCoord, int[] timeIndices) {

		double balanceValue = 0;

		Integer tempAccountIndex = accountSolutionAxis
				.getAxisIndex(accountID);
		if (tempAccountIndex != null) {
			// set current account value on solution cube
			int accountIndex = tempAccountIndex.intValue();
			// For R/E, balances are read already converted from currency 0 of the converted cube
			// and are not converted again with the account's own rate.
			cCoord[accountAxisIndex] = accountIndex;

			// read from the converted currency column
			cCoord[currencyAxisIndex] = 0;
			for (int i = 0; i < timeIndices.length; i++) {
				cCoord[timeAxisIndex] = timeIndices[i];
				balanceValue += convertedCube.get(cCoord);
			}
		} else {
			logger.error("can't find index for account "
					+ account + "on solution axis");
			balanceValue = MDVector.INVALID_MEMBER_NAN;
		}

		return balanceValue;
	}

	/**
	 * returns the unconverted values of a balance account including its
	 * descendants
	 */
	private double[] getUnconvertedBalanceValues(MemberID accountID,
			BalanceAccount account, int[] cCoord, int iTime)
			throws QueryBeanException {
		// This array is never used; the overload below builds the result.
		double[] unconvertedValues = new double[usedCurrencyIndices.length];

		int[] timeIndices = timeSolutionAxis.getIndices(iTime, "Balance");
		return getUnconvertedBalanceValues(accountID, account, cCoord, iTime,
				timeIndices);
	}

	/**
	 * returns the unconverted values of a balance account including its
	 * additive balance descendants and hybrid descendants
	 */
	private double[] getUnconvertedBalanceValues(MemberID accountID,
			BalanceAccount account, int[] cCoord, int iTime, int[] timeIndices)
			throws QueryBeanException {
		// get unconverted own value
		double[] unconvertedValues = new double[usedCurrencyIndices.length];
		// The account's own values are the accumulator; descendant values are added into this
		// array in place.
		double[] myUnconvertedValues = getUnconvertedBalanceValues(accountID,
				account, cCoord, timeIndices);

		// if our account is not virtual, add descendants
		if (!accountID.getIsVirtualChild()) {
			// get array of balance descendants which we must add
			MemberID[] balanceDescendantIDArray = accountSolutionAxis
					.getBalanceDescendantIDs(accountID);
			Set realNonAdditiveMemberIDs = accountSolutionAxis.getRealNonAdditiveMemberIDs();

			for (int i = 0; i < balanceDescendantIDArray.length; i++) {
				MemberID childMemberID = balanceDescendantIDArray[i];

				// skip non additive members
				if (realNonAdditiveMemberIDs.contains(childMemberID)) {
					continue;
				}
				// get unconverted children values
				double[] unconvertedChildValues = new double[usedCurrencyIndices.length];
				FMSAccount accountDescendant = accountSolutionAxis
						.getAccountOrThrow(childMemberID);
				if (accountDescendant instanceof ComplexBalanceAccount) {
					unconvertedChildValues = getUnconvertedComplexBalanceValues(
							childMemberID,
							(ComplexBalanceAccount) accountDescendant, cCoord,
							timeIndices);

				} else if (accountDescendant instanceof BalanceAccount) {
					unconvertedChildValues = getUnconvertedBalanceValues(
							childMemberID, (BalanceAccount) accountDescendant,
							cCoord, timeIndices);

				} else {
					logger.error("illegal balance descendant "
							+ accountDescendant);
				}

				// add child and current values
				if (hasNonZeroValues(unconvertedChildValues)) {
					if (isDebugEnabled) {
						logger.debug("  adding values "
								+ Utils.toString(unconvertedChildValues)
								+ " from descendant balance account "
								+ accountDescendant + " to balance account "
								+ account);
					}
					// join adds into its second argument, so myUnconvertedValues grows in place
					// and the return value can be ignored.
					join(unconvertedChildValues, myUnconvertedValues, ADD);
				}
			}

			// process hybrid descendants
			double[] unconvertedChildValues = new double[usedCurrencyIndices.length];
			Set fmsAccountDescendants = account
					.getDescendantHybridAccountIDs();
			for (Iterator set = fmsAccountDescendants.iterator(); set.hasNext();) {
				MemberID descendantMemberID = (MemberID) set.next();
				FMSAccount accountDescendant = (FMSAccount) memberToFMSAccount
						.get(descendantMemberID.intValue());
				// The NaN-filled array is not added before continue, so a missing hybrid
				// descendant only logs an error and adds nothing.
				if (accountDescendant == null) {
					logger.error("can't find fmsAccount for complex balance account "
							+ descendantMemberID);
					for (int i = 0; i < unconvertedChildValues.length; i++) {
						unconvertedChildValues[i] = MDVector.SOURCE_ACCOUNT_ERROR_NAN;
					}
					continue;
				}
				// This replaces the array allocated above, which is why that array is only a
				// placeholder.
				unconvertedChildValues = calculateUnconvertedHybridValues(
						(HybridAccount) accountDescendant, cCoord, iTime);

				// add child and current values
				if (hasNonZeroValues(unconvertedChildValues)) {
					if (isDebugEnabled) {
						logger.debug("  adding values "
								+ Utils.toString(unconvertedChildValues)
								+ " from descendant hybrid account "
								+ accountDescendant + " to balance account "
								+ account);
					}
					join(unconvertedChildValues, myUnconvertedValues, ADD);
				}
			}
		}

		return myUnconvertedValues;
	}

	/**
	 * returns the unconverted values (one per used currency) of a balance
	 * account summed over the given time indices
	 */
	private double[] getUnconvertedBalanceValues(MemberID accountID,
			BalanceAccount account, int[] cCoord, int[] timeIndices) {
		double[] unconvertedValues = new double[usedCurrencyIndices.length];

		// create copy of cCoord to perform calculations on
		int[] iCoord = copyCoord(cCoord);

		Integer tempAccountIndex = accountSolutionAxis
				.getAxisIndex(accountID);
		if (tempAccountIndex == null) {
			logger.error("can't find index for account "
					+ account + "on solution axis");
			for (int i = 0; i < unconvertedValues.length; i++) {
				unconvertedValues[i] = MDVector.INVALID_MEMBER_NAN;
			}
			return unconvertedValues;
		}

		// set current account value on solution cube
		int accountIndex = tempAccountIndex.intValue();
		iCoord[accountAxisIndex] = accountIndex;

		// get unconverted values
		int iCurrency = 0;
		for (int currencyIndex = 0; currencyIndex < usedCurrencyIndices.length; currencyIndex++) {
			double cumulativeUnconvertedValue = 0;

			iCoord[currencyAxisIndex] = usedCurrencyIndices[currencyIndex];
			for (int i = 0; i < timeIndices.length; i++) {
				iCoord[timeAxisIndex] = timeIndices[i];
				cumulativeUnconvertedValue += solutionCube.get(iCoord);
			}
			unconvertedValues[iCurrency++] = cumulativeUnconvertedValue;
		}

		if (isDebugEnabled && hasNonZeroValues(unconvertedValues)) {
			logger.debug("    found unconverted values "
					+ Utils.toString(unconvertedValues) + " for account "
					+ account);
		}

		return unconvertedValues;
	}

	/**
	 * return correct exchange for the specified balance account
	 */
	private double getXRateForBalanceAccount(FMSAccount account,
			MemberID timeID, MemberID currencyID, MemberID analysisID) {
		double xRate = currencyHelper.getRate(account.getXrateType(), timeID
				.intValue(), currencyID.intValue(), analysisID.intValue());
		// If the rate for a parent time member is NaN, the rightmost leaf below it is tried, so a
		// parent period uses its last period's rate. A leaf that returns NaN is returned as it is.
		if (Double.isNaN(xRate) && !timeTree.isLeaf(timeID.intValue())) {
			// try using rightmost descendant of time member
			int timeDescendantID = timeTree.getRightMostDescendant(timeID
					.intValue());
			xRate = currencyHelper.getRate(account.getXrateType(), timeDescendantID,
					currencyID.intValue(), analysisID.intValue());
		}

		if (isDebugEnabled) {
			logger.debug("     looked up xrate " + xRate + " for account "
					+ account.getCode() + " time " + timeID + " from cur "
					+ currencyID + " analysis " + analysisID);
		}

		return xRate;
	}

	/**
	 * returns the converted value of a hybrid account summed over all bases
	 */
	private double calculateConvertedHybridValue(HybridAccount account,
			int[] cCoord, int iTime) throws QueryBeanException {

		double cumulativeHybridValue = 0;

		double[] convertedHybridValues = calculateConvertedHybridValues(
				account, cCoord, iTime);

		// Adding the four basis values gives one converted figure. For example, bases of 10, 0, 5
		// and 0 sum to 15.
		cumulativeHybridValue = sum(convertedHybridValues);

		if (isDebugEnabled && (cumulativeHybridValue != 0)) {
			logger.debug("    calculated a value of " + cumulativeHybridValue
					+ " for hybrid account " + account);
		}

		return cumulativeHybridValue;
	}

	/**
	 * returns the converted values of a hybrid account, one per basis read
	 * source
	 */
	private double[] calculateConvertedHybridValues(HybridAccount account,
			int[] cCoord, int iTime) throws QueryBeanException {
		// The result has one slot per basis: 0 elim, 1 adj, 2 base form and 3 import. It must
		// match basisWriteSourceIndices when REAccountsProcess writes it out.
		double[] cumulativeHybridValues = new double[4];

		// create copy of cCoord to perform calculations on
		int[] iCoord = copyCoord(cCoord);

		// The hybrid account's roll-forward method decides which solution time indices are summed,
		// not the source account's own type.
		int[] timeIndices = timeSolutionAxis.getIndicesForRollforwardMethod(
				iTime, account.getRollForwardMethod());

		MemberID[] sourceAccountIDs = account.getSourceAccountIDs();
		// The array is indexed by basis 0 to 3, so it needs at least four entries here. A false
		// entry makes that basis contribute 0.
		boolean[] basisDataMethodArray = account.getBasisDataMethodArray();
		for (int iSourceAccount = 0; iSourceAccount < sourceAccountIDs.length; iSourceAccount++) {

			double[] sourceValues = new double[4];

			MemberID sourceAccountID = sourceAccountIDs[iSourceAccount];
			FMSAccount sourceAccount = (FMSAccount) memberToFMSAccount
					.get(sourceAccountID.intValue());
			// A missing source account or one that depends on a formula fills all four bases with
			// a marker NaN, and that NaN passes into the hybrid totals.
			if (sourceAccount == null) {
				logger.error("can't find fmsAccount for source account "
						+ sourceAccountID);
				for (int i = 0; i < sourceValues.length; i++) {
					sourceValues[i] = MDVector.SOURCE_ACCOUNT_ERROR_NAN;
				}
			} else if (fmsVCube.sourceAccountDependsOnFormula(sourceAccountID)) {
				logger.debug("    souce account " + sourceAccount
						+ " depends on formula, setting value "
						+ MDVector.FORMULA_ERROR_NAN);
				for (int i = 0; i < sourceValues.length; i++) {
					sourceValues[i] = MDVector.FORMULA_ERROR_NAN;
				}
			} else {
				for (int i = 0; i < sourceValues.length; i++) {
					double iValue = 0;
					if (!basisDataMethodArray[i]) {
						iValue = 0;
					} else {
						MemberID basisReadSourceMemberID = basisReadSourceMemberIDs[i];
						// The index is looked up by member here and throws if missing, unlike the
						// unconverted path, which uses the indices resolved in advance.
						Integer basisSolutionIndex = sourceSolutionAxis.getAxisIndex(basisReadSourceMemberID);

						if (basisSolutionIndex == null) {
							throw new QueryBeanException(
									"can't find axis index of Source member "
											+ basisReadSourceMemberID);
						}
						int sourceIndex = basisSolutionIndex.intValue();
						iCoord[sourceAxisIndex] = sourceIndex;

						// Each read helper below overwrites the account, currency and time
						// positions of iCoord; only the Source position set above is carried
						// between calls.
						if (sourceAccount instanceof FlowAccount) {
							iValue = calculateConvertedFlowValue(
									sourceAccountID,
									(FlowAccount) sourceAccount, iCoord,
									timeIndices);
						} else if (sourceAccount instanceof ComplexBalanceAccount) {
							iValue = calculateConvertedComplexBalanceValue(
									sourceAccountID,
									(ComplexBalanceAccount) sourceAccount,
									iCoord, timeIndices);
						} else if (sourceAccount instanceof BalanceAccount) {
							iValue = getConvertedBalanceValueForRE(
									sourceAccountID,
									(BalanceAccount) sourceAccount, iCoord,
									timeIndices);
						}
					}
					sourceValues[i] = iValue;
				}
			}

			// accumulate multiple source accounts
			if (isDebugEnabled && hasNonZeroValues(sourceValues)) {
				// If sourceAccount is null, the debug message is still built when its values are
				// nonzero, as they are when they are NaN.
				logger.debug("  adding values of "
						+ Utils.toString(sourceValues)
						+ " from source account " + sourceAccount.getCode()
						+ " to hybrid account " + account);
			}
			// join changes cumulativeHybridValues in place and returns the same array, so this
			// assignment keeps the same reference.
			cumulativeHybridValues = join(sourceValues,
					cumulativeHybridValues, ADD);
		}

		return cumulativeHybridValues;
	}

	/**
	 * returns the unconverted values (one per used currency) of a hybrid
	 * account
	 */
	private double[] calculateUnconvertedHybridValues(HybridAccount account,
			int[] cCoord, int iTime) throws QueryBeanException {
		int[] timeIndices = timeSolutionAxis.getIndicesForRollforwardMethod(
				iTime, account.getRollForwardMethod());
		resolveBasisReadSourceIndices();
		return calculateUnconvertedHybridValues(account, cCoord, timeIndices);
	}

	/**
	 * resolves basisReadSourceIndices from basisReadSourceMemberIDs if the
	 * constructor did not
	 */
	private void resolveBasisReadSourceIndices() throws QueryBeanException {
		if (basisReadSourceIndices != null) {
			return;
		}
		int[] indices = new int[basisReadSourceMemberIDs.length];
		for (int i = 0; i < indices.length; i++) {
			Integer index = sourceSolutionAxis
					.getAxisIndex(basisReadSourceMemberIDs[i]);
			indices[i] = (index == null) ? -1 : index.intValue();
		}
		basisReadSourceIndices = indices;
	}

	/**
	 * returns the unconverted values (one per used currency) of a hybrid
	 * account summed over the given time indices
	 */
	private double[] calculateUnconvertedHybridValues(HybridAccount account,
			int[] cCoord, int[] timeIndices) throws QueryBeanException {
		double[] unconvertedHybridValues = new double[usedCurrencyIndices.length];

		// create copy of cCoord to perform calculations on
		int[] iCoord = copyCoord(cCoord);

		MemberID[] sourceAccountIDs = account.getSourceAccountIDs();
		boolean[] basisDataMethodArray = account.getBasisDataMethodArray();

		for (int iSourceAccount = 0; iSourceAccount < sourceAccountIDs.length; iSourceAccount++) {
			double[] sourceValues = new double[usedCurrencyIndices.length];
			MemberID sourceAccountID = sourceAccountIDs[iSourceAccount];
			FMSAccount sourceAccount = (FMSAccount) memberToFMSAccount
					.get(sourceAccountID.intValue());

			if (sourceAccount == null) {
				logger.error("can't find fmsAccount for source account "
						+ sourceAccountID);
				for (int i = 0; i < sourceValues.length; i++) {
					sourceValues[i] = MDVector.SOURCE_ACCOUNT_ERROR_NAN;
				}
			} else {
				// Every basis flag set to true is summed into one per-currency array, so
				// unconverted hybrid values are not split by basis.
				for (int iBasis = 0; iBasis < basisDataMethodArray.length; iBasis++) {
					double[] iValues = new double[usedCurrencyIndices.length];
					if (basisDataMethodArray[iBasis]) {
						// Reads the basis source positions resolved in the constructor or by
						// resolveBasisReadSourceIndices before this method is called.
						int sourceIndex = basisReadSourceIndices[iBasis];
						if (sourceIndex < 0) {
							throw new QueryBeanException(
									"can't find axis index of Source member "
											+ basisReadSourceMemberIDs[iBasis]);
						}
						iCoord[sourceAxisIndex] = sourceIndex;

						if (sourceAccount instanceof FlowAccount) {
							iValues = getUnconvertedFlowValues(sourceAccountID,
									(FlowAccount) sourceAccount, iCoord,
									timeIndices);
						} else if (sourceAccount instanceof ComplexBalanceAccount) {
							iValues = getUnconvertedComplexBalanceValues(
									sourceAccountID,
									(ComplexBalanceAccount) sourceAccount,
									iCoord, timeIndices);
						} else if (sourceAccount instanceof BalanceAccount) {
							iValues = getUnconvertedBalanceValues(
									sourceAccountID,
									(BalanceAccount) sourceAccount, iCoord,
									timeIndices);
						}
					}
					// When a basis is switched off, iValues stays all zeros, so adding it changes
					// nothing.
					join(iValues, sourceValues, ADD);
				}

				// accumulate multiple source accounts
				if (isDebugEnabled && hasNonZeroValues(sourceValues)) {
					logger.debug("  adding values of "
							+ Utils.toString(sourceValues)
							+ " from source account " + sourceAccount.getCode()
							+ " to hybrid account " + account);
				}
				join(sourceValues, unconvertedHybridValues, ADD);
			}
		}

		return unconvertedHybridValues;
	}

	/**
	 * returns the calculated value of the specified CTA account
	 * 
	 * @param account
	 *            the CTA account whose value should be returned
	 * @param cCoord
	 *            coordinate specified by the call for the CTA account
	 * @param iTime
	 *            row index of Time Tree ID specified by the call for the CTA
	 *            account
	 * @param timeID
	 *            MemberID of Time dimension value specified by the call for the
	 *            CTA account
	 * @param analysisID
	 *            MemberID of Analysis dimension value specified by the call for
	 *            the CTA account
	 */
	private double calculateCTAValue(CTAAccount account, int[] cCoord,
			int iTime, MemberID timeID, MemberID analysisID)
			throws QueryBeanException {
		double cumulativeCTAValue = 0;

		// create copy of cCoord to perform calculations on
		int[] iCoord = copyCoord(cCoord);

		// Each source account gives a peg-rate value minus a replication value, and the
		// differences are summed into the CTA value.
		MemberID[] sourceAccountIDs = account.getSourceAccountIDs();

		for (int iSourceAccount = 0; iSourceAccount < sourceAccountIDs.length; iSourceAccount++) {
			MemberID sourceAccountID = sourceAccountIDs[iSourceAccount];
			FMSAccount sourceAccount = (FMSAccount) memberToFMSAccount
					.get(sourceAccountID.intValue());

			double sourceValue = 0;

			if (sourceAccount == null) {
				logger.error("can't find fmsAccount for source account "
						+ sourceAccountID);
				sourceValue = MDVector.SOURCE_ACCOUNT_ERROR_NAN;
			} else {
				if (isDebugEnabled) {
					logger
							.debug("    calculating value for cta source account "
									+ sourceAccount);
				}

				if (fmsVCube.sourceAccountDependsOnFormula(sourceAccountID)) {
					logger.debug("    souce account " + sourceAccount
							+ " depends on formula, setting value "
							+ MDVector.FORMULA_ERROR_NAN);
					sourceValue = MDVector.FORMULA_ERROR_NAN;
				} else {
					// converted (current method) and unconverted values of
					// complex balance, balance and hybrid source accounts
					double calcReplicationValue = 0;
					// Stays all zeros for a source account that is not one of the three handled
					// types, so that account adds 0.
					double[] unconvertedReplicationValues = new double[usedCurrencyIndices.length];
					if (sourceAccount instanceof ComplexBalanceAccount) {
						calcReplicationValue = calculateConvertedComplexBalanceValue(
								sourceAccountID,
								(ComplexBalanceAccount) sourceAccount, iCoord,
								iTime);
						unconvertedReplicationValues = getUnconvertedComplexBalanceValues(
								sourceAccountID,
								(ComplexBalanceAccount) sourceAccount, iCoord,
								iTime);
					} else if (sourceAccount instanceof BalanceAccount) {
						// For balance sources the replication value includes hybrid descendants,
						// matching the unconverted figures from getUnconvertedBalanceValues, which
						// also add them.
						calcReplicationValue = calculateConvertedBalanceValueForCTA(
								sourceAccountID, (BalanceAccount) sourceAccount,
								iCoord, iTime, timeID, analysisID);
						unconvertedReplicationValues = getUnconvertedBalanceValues(
								sourceAccountID, (BalanceAccount) sourceAccount,
								iCoord, iTime);
					} else if (sourceAccount instanceof HybridAccount) {
						calcReplicationValue = calculateConvertedHybridValue(
								(HybridAccount) sourceAccount, iCoord, iTime);
						unconvertedReplicationValues = calculateUnconvertedHybridValues(
								(HybridAccount) sourceAccount, iCoord, iTime);
					}

					// calcPegRateValue = sum of (unconverted value * peg rate)
					// for each currency
					double calcPegRateValue = 0;
					if (hasNonZeroValues(unconvertedReplicationValues)) {
						if (isDebugEnabled) {
							logger.debug("     found unconverted values "
									+ Utils
											.toString(unconvertedReplicationValues)
									+ " for account " + sourceAccount);
						}
						MemberID[] currencyMemberIDs = currencySolutionAxis.getMemberIDs();
						for (int iCurrency = 0; iCurrency < usedCurrencyIndices.length; iCurrency++) {
							MemberID currencyID = currencyMemberIDs[usedCurrencyIndices[iCurrency]];
							double unconvertedValue = unconvertedReplicationValues[iCurrency];
							if (unconvertedValue != 0) {
								// The peg rate uses the CTA account's own rate type, not the
								// source account's. Zero amounts skip the lookup.
								double pegRate = getXRateForBalanceAccount(
										account, timeID, currencyID, analysisID);
								calcPegRateValue += (pegRate * unconvertedValue);
								if (isDebugEnabled) {
									logger.debug("     converting value "
											+ unconvertedReplicationValues[iCurrency]
											+ " for currency "
											+ currencyID
											+ " at peg rate "
											+ pegRate);
								}
							}
						}
					}

					if (isDebugEnabled
							&& (calcReplicationValue != 0 || calcPegRateValue != 0)) {
						logger.debug("    calculated currentMethod value "
								+ calcReplicationValue
								+ " and calculated peg rate value "
								+ calcPegRateValue + " using peg rate type "
								+ account.getXrateType());
					}

					// CTA is the difference between converting at the peg rate and the
					// current-method value. For example, 100 at peg 1.2 gives 120; with a
					// current-method value of 110, the CTA is 10.
					sourceValue = calcPegRateValue - calcReplicationValue;
				}
			}

			if (isDebugEnabled && sourceValue != 0) {
				logger.debug("  adding value of " + sourceValue
						+ " from source account " + sourceAccount.getCode()
						+ " to cta account " + account);
			}
			// A NaN from one source account makes the whole CTA value NaN.
			cumulativeCTAValue += sourceValue;
		}

		return cumulativeCTAValue;
	}

	/** return copy of array, or null if the array is null or empty */
	private int[] copyCoord(int[] coord) {
		// Returns null for an empty array, so callers that index the copy must pass a coordinate
		// of nonzero length.
		int newArr[] = null;
		if (!Utils.isNullOrEmpty(coord)) {
			newArr = new int[coord.length];
			System.arraycopy(coord, 0, newArr, 0, coord.length);
		}
		return newArr;
	}

	/**
	 * performs the specifed operation on each element of array 1 and array 2,
	 * storing the result in array 2
	 */
	private double[] join(double[] arr1, double[] arr2, int operation) {
		// Both arrays must be the same length, which holds when both are sized from
		// usedCurrencyIndices or both have 4 bases. Mixing the two layouts throws.
		if (arr1.length != arr2.length) {
			throw new IllegalArgumentException(
					"array length mismatch adding currencies");
		}

		// Any operation code other than ADD or SUB leaves arr2 unchanged.
		for (int i = 0; i < arr2.length; i++) {
			if (operation == ADD) {
				arr2[i] += arr1[i];
			} else if (operation == SUB) {
				arr2[i] -= arr1[i];
			}
		}
		// arr2 is changed in place, and returning it lets callers either chain the call or ignore
		// the result.
		return arr2; // assume arr2 is the target

	}

	/**
	 * adds all values in array
	 */
	private double sum(double[] arr) {
		double sum = 0;
		for (int i = 0; i < arr.length; i++) {
			sum += arr[i];
		}
		// Any NaN entry makes the sum NaN.
		return sum;
	}

	/**
	 * returns true if array has at least one non-zero entry
	 */
	private boolean hasNonZeroValues(double[] arr) {
		for (int i = 0; i < arr.length; i++) {
			// NaN counts as nonzero here, because NaN != 0 is true.
			if (arr[i] != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * abstract super class of the account processes used to share common
	 * traverse logic
	 */
	private abstract class Process {
		/**
		 * iCoord is the solution coordinate and rCoord is the result coordinate. Both arrays are
		 * shared with the traversal, so implementations copy iCoord before changing it.
		 */
		public abstract void execute(int[] iCoord, int[] rCoord,
				MemberID analysisID, MemberID timeID, MemberID sourceID,
				MemberID accountID, int iTime) throws QueryBeanException,
				NotFoundException, SQLException;

		public abstract boolean skipsSourceAndAccount();
	}

	/**
	 * a Process which sets values for CTA accounts
	 */
	private class CTAAccountsProcess extends Process {
		/**
		 * return true if traverse logic should skip over iSource and iAccount
		 */
		public boolean skipsSourceAndAccount() {
			return true;
		}

		/**
		 * execute operation on a single time, analysis combination
		 */
		public void execute(int[] iCoord, int[] rCoord, MemberID analysisID,
				MemberID timeID, MemberID sourceID, MemberID accountID, int iTime)
				throws QueryBeanException, NotFoundException, SQLException {
			int[] sourceCoord = copyCoord(iCoord);
			// All CTA values are read from the Total source, whatever the result Source member.
			sourceCoord[sourceAxisIndex] = ctaReadSourceIndex;

			int[] writeCTASourceIndices = ctaWriteSourceIndices;
			Set requiredCTAIDs = accountSolutionAxis.getRequiredCTAIDs();
			// All CTA values are calculated first, so that the second loop can subtract any
			// source-descendant CTA value no matter what order the set iterates in.
			Map ctaIDToValueMap = new HashMap();

			for (Iterator i = requiredCTAIDs.iterator(); i.hasNext();) {
				MemberID currentCTAMember = (MemberID) i.next();

				// get FMS Account object corresponding to CTA account
				CTAAccount currentCTAAccount = (CTAAccount) memberToFMSAccount
						.get(currentCTAMember.intValue());
				if (currentCTAAccount == null) {
					throw new QueryBeanException(
							"can't find ctaAccount for "
									+ currentCTAMember);
				}

				if (isDebugEnabled) {
					logger.debug("processing cta account "
							+ currentCTAAccount);
				}

				// calculate and store this account's value
				double cumulativeCTAValue = calculateCTAValue(
						currentCTAAccount, sourceCoord, iTime, timeID,
						analysisID);

				// This value is gross. The values of descendant CTA accounts are removed only in
				// the loop below.
				ctaIDToValueMap.put(currentCTAMember, new Double(
						cumulativeCTAValue));
			}

			// subtract reverse values to get final CTA value
			for (Iterator i = requiredCTAIDs.iterator(); i.hasNext();) {
				MemberID currentCTAMember = (MemberID) i.next();

				// get FMS Account object corresponding to CTA account
				CTAAccount currentCTAAccount = (CTAAccount) memberToFMSAccount
						.get(currentCTAMember.intValue());
				if (currentCTAAccount == null) {
					throw new QueryBeanException(
							"can't find ctaAccount for "
									+ currentCTAMember);
				}

				Double tempValue = (Double) ctaIDToValueMap
						.get(currentCTAMember);
				double cumulativeCTAValue = tempValue.doubleValue();

				Set sourceDescendants = currentCTAAccount
						.getSourceDescendantCTAAccountIDs();
				for (Iterator i1 = sourceDescendants.iterator(); i1.hasNext();) {
					MemberID sourceDescendantMember = (MemberID) i1.next();

					Double tempValue1 = (Double) ctaIDToValueMap
							.get(sourceDescendantMember);
					// Only descendants that are themselves required CTA accounts are subtracted.
					// For example, a gross value of 50 with one descendant of 20 gives 30.
					if (tempValue1 != null) {
						double reverseCTAValue = tempValue1.doubleValue();
						cumulativeCTAValue -= reverseCTAValue;

						if (isDebugEnabled) {
							// reverseAccount is always present here, because the value was stored
							// under the same ID from a lookup that would have thrown otherwise.
							CTAAccount reverseAccount = (CTAAccount) memberToFMSAccount
									.get(sourceDescendantMember.intValue());
							logger.debug(" reversing value "
									+ reverseCTAValue + " of CTA account "
									+ reverseAccount.getCode()
									+ " from CTA account "
									+ currentCTAAccount.getCode());
						}
					}
				}

				// A zero CTA value writes nothing, so those result cells keep whatever is already
				// there.
				if (cumulativeCTAValue != 0) {
					rCoord[currencyAxisIndex] = 0;// add values to converted
													// currency

					// write final CTA values to all write source members for
					// current CTA account id
					int[] resultWriteAccountIndices = accountSolutionAxis
							.getResultWriteIndicesForHybridOrCTAAccount(currentCTAMember);

					for (int iWriteAccount = 0; iWriteAccount < resultWriteAccountIndices.length; iWriteAccount++) {
						rCoord[accountAxisIndex] = resultWriteAccountIndices[iWriteAccount];

						// write to every CTA write Source member
						for (int iSource = 0; iSource < writeCTASourceIndices.length; iSource++) {

							rCoord[sourceAxisIndex] = writeCTASourceIndices[iSource];
							// add rather than set, so a cell that is both a write source and a
							// write account adds up contributions.
							resultCube.add(rCoord, cumulativeCTAValue);

							// update queryStats
							queryStats.ctaFactCount++;

							if (isDebugEnabled) {
								logger.debug(" writing value "
										+ cumulativeCTAValue + " for cta account "
										+ currentCTAAccount.getCode() + " to "
										+ DebugUtil.coordToCodes(rCoord, resultAxes));
							}
						}
					}
				}
			}

			// update queryStats
			queryStats.ctaCount = requiredCTAIDs.size();
		}

	}

	/**
	 * a Process which sets values for R/E accounts
	 */
	private class REAccountsProcess extends Process {
		/**
		 * return true if traverse logic should skip over iSource and iAccount
		 */
		public boolean skipsSourceAndAccount() {
			return true;
		}

		/**
		 * execute operation on a single time, analysis combination
		 */
		public void execute(int[] iCoord, int[] rCoord, MemberID analysisID,
				MemberID timeID, MemberID sourceID, MemberID accountID, int iTime)
				throws QueryBeanException, NotFoundException, SQLException {
			// The copy keeps the traversal's cCoord untouched. Hybrid reads set their own Source
			// positions on it for each basis.
			int[] sourceCoord = copyCoord(iCoord);
			
			for (Iterator i = accountSolutionAxis.getRequiredHybridIDs().iterator(); i
					.hasNext();) {
				// Incremented for every hybrid account at every time, analysis and unspecial
				// combination, so this counts calculations, not distinct accounts.
				queryStats.reCount++;

				MemberID currentHybridMember = (MemberID) i.next();

				// get FMS Account object corresponding to hybrid account
				HybridAccount currentHybridAccount = (HybridAccount) accountSolutionAxis
						.getAccountOrThrow(currentHybridMember);

				if (isDebugEnabled) {
					logger.debug("processing hybrid account "
							+ currentHybridAccount);
				}

				// Converted values are kept per basis so that each one can go to its own write
				// Source members.
				double[] cumulativeHybridValues = calculateConvertedHybridValues(
						currentHybridAccount, sourceCoord, iTime);
				for (int iBasis = 0; iBasis < cumulativeHybridValues.length; iBasis++) {
					double hybridValue = cumulativeHybridValues[iBasis];

					if (hybridValue != 0) {
						// Basis iBasis of the hybrid values is written to the result Source
						// members listed for the same basis.
						int[] writeBasisSourceIndices = basisWriteSourceIndices[iBasis];
						// Converted R/E values always go to currency 0 of the result cube.
						rCoord[currencyAxisIndex] = 0;// add values to converted
														// currency

						// write basis values to all write source members for
						// current hybrid account id
						int[] resultWriteAccountIndices = accountSolutionAxis
								.getResultWriteIndicesForHybridOrCTAAccount(currentHybridMember);

						for (int iWriteAccount = 0; iWriteAccount < resultWriteAccountIndices.length; iWriteAccount++) {
							rCoord[accountAxisIndex] = resultWriteAccountIndices[iWriteAccount];

							// write to every write Source member of this basis
							for (int iSource = 0; iSource < writeBasisSourceIndices.length; iSource++) {
								rCoord[sourceAxisIndex] = writeBasisSourceIndices[iSource];
								// Values accumulate with any earlier contribution to the same
								// result cell.
								resultCube.add(rCoord, hybridValue);

								// update queryStats
								queryStats.reFactCount++;

								if (isDebugEnabled) {
									logger.debug(" writing value "
											+ hybridValue
											+ " for hybrid account "
											+ currentHybridAccount.getCode()
											+ " to "
											+ DebugUtil.coordToCodes(rCoord,
													resultAxes));
								}
							}
						}
					}
				}
			}

		}
	}

	/**
	 * a Process which sets values for FMS(flow, balance, non-frequency) and
	 * complex balance accounts
	 */
	private class StandardAccountsProcess extends Process {
		/**
		 * return true if traverse logic should skip over iSource and iAccount
		 */
		public boolean skipsSourceAndAccount() {
			return false;
		}

		/**
		 * execute operation on a single time, analysis, source, account
		 * combination
		 */
		public void execute(int[] iCoord, int[] rCoord, MemberID analysisID,
				MemberID timeID, MemberID sourceID, MemberID accountID, int iTime)
				throws QueryBeanException {

			// Throws when the account has no FMS account object, which aborts the whole pass.
			FMSAccount currentAccount = accountSolutionAxis
					.getAccountOrThrow(accountID);

			double calcValue = 0;
			// CTA and hybrid accounts leave calcValue at 0, so this pass writes nothing for them;
			// the later passes fill them in.
			if (currentAccount instanceof CTAAccount) {
				// CTA accounts are calculated in CTAAccountsProcess
			}
			else if (currentAccount instanceof HybridAccount) {
				// do nothing on first pass
			} else {
				if (isDebugEnabled) {
					logger.debug("calculating account "
							+ currentAccount);
				}

				// FlowAccount is tested before the balance types and NonFrequencyFlowAccount last.
				// If NonFrequencyFlowAccount is a subtype of FlowAccount, its branch is never
				// reached.
				if (currentAccount instanceof FlowAccount) {
					calcValue = calculateConvertedFlowValue(accountID,
							(FlowAccount) currentAccount, iCoord, iTime);
				} else if (currentAccount instanceof ComplexBalanceAccount) {
					calcValue = calculateConvertedComplexBalanceValue(accountID,
							(ComplexBalanceAccount) currentAccount, iCoord,
							iTime);
				} else if (currentAccount instanceof BalanceAccount) {
					calcValue = calculateConvertedBalanceValue(accountID,
							(BalanceAccount) currentAccount, iCoord, iTime,
							timeID, analysisID);
				} else if (currentAccount instanceof NonFrequencyFlowAccount) {
					calcValue = getNonFrequencyValue(accountID,
							(NonFrequencyFlowAccount) currentAccount, iCoord,
							iTime);
				}
			}

			// Zero values are not written, which keeps result cells sparse. NaN values pass this
			// test and are added.
			if (calcValue != 0) {
				// Converted values are written to currency index 0 of the result, matching where
				// the converted cube is read.
				rCoord[currencyAxisIndex] = 0;// add values to converted
												// currency
				resultCube.add(rCoord, calcValue);

				if (isDebugEnabled) {
					logger.debug(" writing value " + calcValue
							+ " for account " + currentAccount.getCode() + " to "
							+ DebugUtil.coordToCodes(rCoord, resultAxes));
				}
			}
		}
	}
}
