/*
 * Maps each time member on a query's original axis to the time members whose values must be
 * combined for it, under period-to-date and period-activity qualifiers. buildMappedAxis resolves
 * each member's qualifier against its Level property. It marks a member invalid when the requested
 * period is shorter than the member's own, or when the member has no ancestor at that period's
 * level. For each remaining member it gathers lists of left-hand nodes from the relationship tree,
 * one list per balance, flow and rollforward case. The union of all lists becomes the new axis,
 * and each list is then turned into an index array on it. getIndices and
 * getIndicesForRollforwardMethod read those arrays by original axis position, so they rely on
 * buildMappedAxis having filled them.
 */
package com.ralnoro.solutions.odcs.query.fms.axes;

import com.ralnoro.framework.commons.time.ActivityPeriod;
import com.ralnoro.framework.commons.time.PeriodToDate;
import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.framework.commons.time.PeriodTypeQualifier;
import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.QualifiedMemberID;
import com.ralnoro.solutions.odcs.metadata.MemberHelper;
import com.ralnoro.solutions.odcs.metadata.MemberPropertyValueHelper;
import com.ralnoro.solutions.odcs.query.base.Axis;
import com.ralnoro.solutions.odcs.query.fms.FMSQuery;
import com.ralnoro.solutions.odcs.query.fms.FMSVCube;
import com.ralnoro.solutions.odcs.util.ODCSLogger;
import com.ralnoro.solutions.odcs.util.PropertyConstants;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class TimeAxis extends FMSAxis {

	private static final ODCSLogger logger = new ODCSLogger(TimeAxis.class
			.getName());

	private static final boolean microDebug = false;
	/**
	 * Each mapping array has one row per position on the original axis, and each row holds
	 * positions on the new axis. Rows of members marked invalid stay null.
	 */
	private int[][] balanceMapping;
	private int[][] flowMapping;

	private int[][] yearToDateMapping;
	private int[][] yearToBeginOfPeriodMapping;
	private int[][] halfToBeginOfPeriodMapping;
	private int[][] quarterToBeginOfPeriodMapping;
	private int[][] monthToBeginOfPeriodMapping;
	private int[][] weekToBeginOfPeriodMapping;

	private int[][] lifeToDateMapping;
	private int[][] periodActivityMapping;
	private int[][] lifeToBeginOfPeriodMapping;
	private int[][] lifeToBeginOfYearMapping;

	private int[][] nonFrequencyMapping;

	/**
	 * Maps a Level property value to the to-date qualifier for that period. A generic PTD
	 * qualifier is replaced with the entry for the member's own level.
	 */
	private static HashMap levelToPTD = new HashMap();
	/**
	 * Maps a Level property value to the activity qualifier for that period. A generic PA
	 * qualifier is replaced with the entry for the member's own level.
	 */
	private static HashMap levelToPA = new HashMap();
	/**
	 * A larger ordinal means a longer period. buildMappedAxis uses these ordinals to reject
	 * requests for a period shorter than the member's own.
	 */
	private static HashMap levelToOrdinal = new HashMap();
	static {
		levelToPTD.put(PeriodTypeName.ALL_YEARS.getKey(), PeriodToDate.LTD);
		levelToPTD.put(PeriodTypeName.YEAR.getKey(), PeriodToDate.YTD);
		levelToPTD.put(PeriodTypeName.HALF_YEAR.getKey(), PeriodToDate.HTD);
		levelToPTD.put(PeriodTypeName.QUARTER_YEAR.getKey(), PeriodToDate.QTD);
		levelToPTD.put(PeriodTypeName.MONTH.getKey(), PeriodToDate.MTD);
		levelToPTD.put(PeriodTypeName.WEEK.getKey(), PeriodToDate.WTD);
		levelToPTD.put(PeriodTypeName.DAY.getKey(), PeriodToDate.DTD);

		levelToPA.put(PeriodTypeName.ALL_YEARS.getKey(), ActivityPeriod.LA);
		levelToPA.put(PeriodTypeName.YEAR.getKey(), ActivityPeriod.YA);
		levelToPA.put(PeriodTypeName.HALF_YEAR.getKey(), ActivityPeriod.HA);
		levelToPA.put(PeriodTypeName.QUARTER_YEAR.getKey(), ActivityPeriod.QA);
		levelToPA.put(PeriodTypeName.MONTH.getKey(), ActivityPeriod.MA);
		levelToPA.put(PeriodTypeName.WEEK.getKey(), ActivityPeriod.WA);
		levelToPA.put(PeriodTypeName.DAY.getKey(), ActivityPeriod.DA);

		levelToOrdinal.put(PeriodTypeName.ALL_YEARS.getKey(), new Integer(100));
		levelToOrdinal.put(PeriodTypeName.YEAR.getKey(), new Integer(75));
		levelToOrdinal.put(PeriodTypeName.HALF_YEAR.getKey(), new Integer(70));
		levelToOrdinal.put(PeriodTypeName.QUARTER_YEAR.getKey(), new Integer(
				60));
		levelToOrdinal.put(PeriodTypeName.MONTH.getKey(), new Integer(50));
		levelToOrdinal.put(PeriodTypeName.WEEK.getKey(), new Integer(40));
		levelToOrdinal.put(PeriodTypeName.DAY.getKey(), new Integer(30));
	}

	/**
	 * Holds the resolved qualifier for each original axis position. The array is filled before the
	 * validity checks, so invalid members have an entry too.
	 */
	private PeriodTypeQualifier[] qualifiers;

	/**
	 * Maps a time member id to its Level property string. Every helper below that walks the tree
	 * reads this map, so it must be loaded before any of them runs.
	 */
	private FastIntMap timeMemberLevelMap;

	public TimeAxis(FMSVCube fmscube, FMSQuery query, Axis originalAxis)
			throws QueryBeanException, NotFoundException, SQLException {
		super(fmscube, query, originalAxis);
	}
	
	protected Axis buildMappedAxis() throws QueryBeanException,
			NotFoundException, SQLException {

		// Every array is sized to the original axis, so index i in all of them refers to the same
		// original member.
		balanceMapping = new int[this.getOrigAxis().length()][];
		flowMapping = new int[this.getOrigAxis().length()][];
		yearToDateMapping = new int[this.getOrigAxis().length()][];
		yearToBeginOfPeriodMapping = new int[this.getOrigAxis().length()][];
		halfToBeginOfPeriodMapping = new int[this.getOrigAxis().length()][];
		quarterToBeginOfPeriodMapping = new int[this.getOrigAxis().length()][];
		monthToBeginOfPeriodMapping = new int[this.getOrigAxis().length()][];
		weekToBeginOfPeriodMapping = new int[this.getOrigAxis().length()][];
		lifeToDateMapping = new int[this.getOrigAxis().length()][];
		periodActivityMapping = new int[this.getOrigAxis().length()][];
		lifeToBeginOfPeriodMapping = new int[this.getOrigAxis().length()][];
		lifeToBeginOfYearMapping = new int[this.getOrigAxis().length()][];
		nonFrequencyMapping = new int[this.getOrigAxis().length()][];

		List[] balanceNodes = new List[this.getOrigAxis().length()];
		List[] flowNodes = new List[this.getOrigAxis().length()];
		List[] yearToDateNodes = new List[this.getOrigAxis().length()];
		List[] yearToBeginOfPeriodNodes = new List[this.getOrigAxis().length()];
		List[] halfToBeginOfPeriodNodes = new List[this.getOrigAxis().length()];
		List[] quarterToBeginOfPeriodNodes = new List[this.getOrigAxis()
				.length()];
		List[] monthToBeginOfPeriodNodes = new List[this.getOrigAxis()
				.length()];
		List[] weekToBeginOfPeriodNodes = new List[this.getOrigAxis().length()];
		List[] lifeToDateNodes = new List[this.getOrigAxis().length()];
		List[] periodActivityNodes = new List[this.getOrigAxis().length()];
		List[] lifeToBeingOfPeriodNodes = new List[this.getOrigAxis().length()];
		List[] lifeToBeginOfYearNodes = new List[this.getOrigAxis().length()];
		List[] nonFrequencyNodes = new List[this.getOrigAxis().length()];
		qualifiers = new PeriodTypeQualifier[this.getOrigAxis().length()];

		// map of each time member to its "Level" property
		timeMemberLevelMap = MemberPropertyValueHelper
				.getFastIntMap(this.getOrigAxis().getDimensionID(), "Level",
						this.getOrigAxis().getAxisLocator(), null);

		// Every member needs a level to resolve its qualifier, so an empty map stops the build
		// before any member is processed.
		if (timeMemberLevelMap == null || timeMemberLevelMap.size() == 0) {
			throw new QueryBeanException(
					"Unable to create map of time level properties");
		}

		TreeSet unionOfNodes = new TreeSet();

		Set timeLevelValues = new TreeSet();
		Object[] values = timeMemberLevelMap.getValues();
		for (int i = 0; i < values.length; i++) {
			timeLevelValues.add(values[i]);
		}

		// keep track of the outputLevel based on the ordinal
		Integer outputLevelOrdinal;
		for (int i = 0; i < this.getOrigAxis().length(); i++) {
			MemberID mid = this.getOrigAxis().getMemberIDs()[i];

			int rootID = mid.intValue();

			PeriodTypeQualifier localQualifier = null;
			Object qualifier = null;
			QualifiedMemberID qmid = null;
			if (mid instanceof QualifiedMemberID) {
				qmid = (QualifiedMemberID) mid;
				// lookupQualifier returns null when the id matches no known qualifier. The null
				// then falls through to the PTD default just below.
				qualifier = lookupQualifier(qmid.getQualifier());
			}

			// if its null, consider it a PTD
			if (qualifier == null) {
				qualifier = PeriodToDate.PTD;
			}

			String level = (String) timeMemberLevelMap.get(rootID);

			if (level == null || level.length() == 0) {
				throw new QueryBeanException(""
						+ "No \"Level\" property found for time member id="
						+ mid);
			}

			// for PTD and PA, based on the level, determine appropriate qualifier
			localQualifier = (PeriodTypeQualifier) qualifier;
			// Generic qualifiers are made specific to the member's level. For example, PTD on a
			// month member becomes MTD, and PA on a quarter member becomes QA. An explicit
			// qualifier such as YTD is kept unchanged.
			if (qualifier == PeriodToDate.PTD) {
				localQualifier = (PeriodToDate) levelToPTD.get(level);
			} else if (qualifier == ActivityPeriod.PA) {
				localQualifier = (ActivityPeriod) levelToPA.get(level);
			}

			// The result is null when the level has no entry in levelToPTD or levelToPA.
			if (localQualifier == null) {
				throw new QueryBeanException("no qualifier determined for "
						+ "member " + mid);
			}

			qualifiers[i] = localQualifier;

			// need PeriodTypeName to determine optimal frequency resolution..
			PeriodTypeName periodName = localQualifier.getPeriodTypeName();

			if (periodName == null) {
				throw new QueryBeanException(
						"Frequency level could not be determined for "
								+ qualifier);
			}

			// determine whether the frequency needed for the rollup is
			// allowed on the frequency of the member: first grab the levels
			// that we are comparing
			outputLevelOrdinal = (Integer) levelToOrdinal.get(periodName
					.getKey());
			// The qualifier's period ordinal is compared with the member's own level ordinal.
			Integer memberOrdinal = (Integer) levelToOrdinal.get(level);

			// if both of them are found in the list then compare it
			if (outputLevelOrdinal != null && memberOrdinal != null) {

				// if the outputLevelOrdinal is smaller than the memberordinal
				// then that means that data is requested at a lower frequency
				// than the actual member we are working at so we can't get at it
				if (outputLevelOrdinal.intValue() < memberOrdinal.intValue()) {
					this.getOrigAxis().setMemberInvalid(i);
					this.getOrigAxis().setMemberInvalidReason(i,
							MDVector.INVALID_FREQUENCY_NAN);
				} else {

					// The requested period must also match the member itself or one of its
					// ancestors. For example, a week member asked for MTD needs a month above it
					// in the tree. ALL_YEARS skips this walk.
					if (periodName != PeriodTypeName.ALL_YEARS
							&& !isValidFrequency(mid.intValue(), periodName
									.getKey())) {
						this.getOrigAxis().setMemberInvalid(i);
						this.getOrigAxis().setMemberInvalidReason(i,
								MDVector.INVALID_FREQUENCY_NAN);
					} else {

						// Two single-member lists for the same member are built: one with the
						// virtual-child flag cleared and one with it set. The cleared one also
						// serves as the period-activity and non-frequency lists.
						ArrayList pActivity = new ArrayList();
						MemberID pNode = MemberHelper.getMemberID(mid
								.intValue());
						pNode.setIsVirtualChild(false);
						pActivity.add(pNode);

						ArrayList vPActivity = new ArrayList();
						pNode = MemberHelper.getMemberID(mid.intValue());
						pNode.setIsVirtualChild(true);
						vPActivity.add(pNode);

						nonFrequencyNodes[i] = new ArrayList();
						nonFrequencyNodes[i].add(pActivity.get(0));

						lifeToDateNodes[i] = getNodesForLifeToDate(rootID);

						yearToBeginOfPeriodNodes[i] = getNodesForLevelToBOP(
								rootID, PeriodTypeName.YEAR);
						halfToBeginOfPeriodNodes[i] = getNodesForLevelToBOP(
								rootID, PeriodTypeName.HALF_YEAR);
						quarterToBeginOfPeriodNodes[i] = getNodesForLevelToBOP(
								rootID, PeriodTypeName.QUARTER_YEAR);
						monthToBeginOfPeriodNodes[i] = getNodesForLevelToBOP(
								rootID, PeriodTypeName.MONTH);
						weekToBeginOfPeriodNodes[i] = getNodesForLevelToBOP(
								rootID, PeriodTypeName.WEEK);

						// This list holds the left nodes within the ancestor at the qualifier's
						// period level, plus the member itself. It is the default flow list, and
						// for activity qualifiers it is also the default balance list.
						List tempPeriodNodes = getNodesForPeriodToDate(rootID,
								periodName);

						lifeToBeginOfYearNodes[i] = getNodesForLifeToBOY(rootID);

						// Year-to-date consists of everything earlier within the member's year,
						// plus the member itself.
						List yToDate = new ArrayList();
						yToDate.addAll(yearToBeginOfPeriodNodes[i]);
						yToDate.addAll(pActivity);

						balanceNodes[i] = new ArrayList();
						flowNodes[i] = new ArrayList();
						yearToDateNodes[i] = new ArrayList();
						periodActivityNodes[i] = new ArrayList();
						lifeToBeingOfPeriodNodes[i] = new ArrayList();
						yearToDateNodes[i] = yToDate;
						periodActivityNodes[i] = pActivity;

						// Life-to-begin-of-period consists of everything before the member's year,
						// plus everything earlier within that year. The member itself is not
						// included.
						List lTodate = new ArrayList();

						lTodate.addAll(lifeToBeginOfYearNodes[i]);
						lTodate.addAll(yearToBeginOfPeriodNodes[i]);
						lifeToBeingOfPeriodNodes[i] = lTodate;

						// The balance and flow lists are chosen from the member's level and
						// resolved qualifier. The checks are tried in order: the all-years level
						// first, then lifetime qualifiers, then other activity qualifiers, then
						// to-date qualifiers.
						if (level == PeriodTypeName.ALL_YEARS.getKey()) {
							balanceNodes[i] = pActivity;
							flowNodes[i] = balanceNodes[i];
						} else if (localQualifier == ActivityPeriod.LA
								|| localQualifier == PeriodToDate.LTD) {
							balanceNodes[i] = lifeToDateNodes[i];
							flowNodes[i] = balanceNodes[i];
						} else if (localQualifier instanceof ActivityPeriod) {
							// determine whether the outputFrequency is the same
							// as the input frequency
							if ((mid.getIsVirtualChild() && outputLevelOrdinal
									.equals(memberOrdinal)))
								balanceNodes[i] = vPActivity;
							else
								balanceNodes[i] = tempPeriodNodes;

							flowNodes[i] = balanceNodes[i];
						} else {
							// To-date balances always accumulate over life-to-date. Flow uses the
							// virtual node only when the qualifier was given as a generic PTD on a
							// virtual child at its own period.
							balanceNodes[i] = lifeToDateNodes[i];

							// determine whether the outputFrequency is the same
							// as the input frequency
							if ((mid.getIsVirtualChild() && outputLevelOrdinal
									.equals(memberOrdinal))
									&& qualifier == PeriodToDate.PTD)
								flowNodes[i] = vPActivity;
							else
								flowNodes[i] = tempPeriodNodes;

						}

						// The TreeSet drops duplicates by MemberID ordering, so a node shared by
						// several lists appears once on the new axis.
						unionOfNodes.addAll(balanceNodes[i]);
						unionOfNodes.addAll(flowNodes[i]);
						unionOfNodes.addAll(yearToDateNodes[i]);
						unionOfNodes.addAll(lifeToDateNodes[i]);
						unionOfNodes.addAll(periodActivityNodes[i]);
						unionOfNodes.addAll(lifeToBeginOfYearNodes[i]);
						unionOfNodes.addAll(lifeToBeingOfPeriodNodes[i]);
						unionOfNodes.addAll(yearToBeginOfPeriodNodes[i]);
						unionOfNodes.addAll(halfToBeginOfPeriodNodes[i]);
						unionOfNodes.addAll(quarterToBeginOfPeriodNodes[i]);
						unionOfNodes.addAll(monthToBeginOfPeriodNodes[i]);
						unionOfNodes.addAll(weekToBeginOfPeriodNodes[i]);

					}
				}
			} else {
				throw new QueryBeanException(
						"Error resolving time/frequency ordinals "
								+ memberOrdinal + "/" + outputLevelOrdinal);
			}

		}

		Axis timeAxis = createNewAxis(unionOfNodes);

		// Invalid members are skipped, so their rows in every mapping stay null. getIndices
		// returns before reading them.
		for (int i = 0; i < this.getOrigAxis().length(); i++) {
			if (!this.getOrigAxis().isMemberInvalid(i)) {
				balanceMapping[i] = memberidsToIndices(timeAxis, balanceNodes[i]);
				flowMapping[i] = memberidsToIndices(timeAxis, flowNodes[i]);
				yearToDateMapping[i] = memberidsToIndices(timeAxis,
						yearToDateNodes[i]);
				lifeToDateMapping[i] = memberidsToIndices(timeAxis,
						lifeToDateNodes[i]);
				yearToBeginOfPeriodMapping[i] = memberidsToIndices(timeAxis,
						yearToBeginOfPeriodNodes[i]);
				halfToBeginOfPeriodMapping[i] = memberidsToIndices(timeAxis,
						halfToBeginOfPeriodNodes[i]);
				quarterToBeginOfPeriodMapping[i] = memberidsToIndices(
						timeAxis, quarterToBeginOfPeriodNodes[i]);
				monthToBeginOfPeriodMapping[i] = memberidsToIndices(timeAxis,
						monthToBeginOfPeriodNodes[i]);
				weekToBeginOfPeriodMapping[i] = memberidsToIndices(timeAxis,
						weekToBeginOfPeriodNodes[i]);

				periodActivityMapping[i] = memberidsToIndices(timeAxis,
						periodActivityNodes[i]);
				lifeToBeginOfYearMapping[i] = memberidsToIndices(timeAxis,
						lifeToBeginOfYearNodes[i]);
				lifeToBeginOfPeriodMapping[i] = memberidsToIndices(timeAxis,
						lifeToBeingOfPeriodNodes[i]);
				nonFrequencyMapping[i] = memberidsToIndices(timeAxis,
						nonFrequencyNodes[i]);
			}
		}

		return timeAxis;
	}

	/**
	 * Walks from the member up through its parents until one has the given Level value. The walk
	 * stops when getParent returns zero or less. The member itself counts as a match.
	 */
	private boolean isValidFrequency(int mid, String periodName) {
		boolean valid = false;
		int parent = mid;
		while (parent > 0 && !valid) {
			if (periodName.equals((String) timeMemberLevelMap.get(parent))) {
				valid = true;
			} else {
				parent = getOrigAxis().getFRT().getParent(parent);
			}
		}
		return valid;
	}

	public void preRollup() {

	}

	/**
	 * rootID is used as a position on the original axis. Balance, Flow and NonFrequency return the
	 * prebuilt rows, and Hybrid and CTA return an empty array. Any other behavior string throws.
	 */
	public int[] getIndices(int rootID, String behavior)
			throws QueryBeanException {
		int[] indices = new int[0];

		// don't rollforward what is already null
		if (this.getOrigAxis().isMemberInvalid(rootID)) {
			return indices;
		}

		if (behavior == "Balance") {
			indices = balanceMapping[rootID];
		} else if (behavior == "Flow") {
			indices = flowMapping[rootID];
		} else if (behavior == "Hybrid") {
			indices = new int[0];
		} else if (behavior == "CTA") {
			indices = new int[0];
		} else if (behavior == "NonFrequency") {
			indices = nonFrequencyMapping[rootID];
		} else {
			throw new QueryBeanException("Invalid accout behavior: "
					+ behavior);
		}

		return indices;
	}

	/**
	 * rollType chooses a mapping row for the member's resolved qualifier. Under a to-date
	 * qualifier, an unknown rollType throws. Under an activity qualifier, an unmatched rollType
	 * returns an empty array.
	 */
	public int[] getIndicesForRollforwardMethod(int rootID, String rollType)
			throws QueryBeanException {
		int[] indices = new int[0];

		// don't rollforward what is already null
		if (this.getOrigAxis().isMemberInvalid(rootID)) {
			return indices;
		}

		PeriodTypeQualifier qualifier = qualifiers[rootID];
		if (qualifier instanceof PeriodToDate) {
			if (rollType == PropertyConstants.ROLL_FORWARD_METHOD_VALUE_YTD) {
				indices = yearToDateMapping[rootID];
			} else if (rollType == PropertyConstants.ROLL_FORWARD_METHOD_VALUE_YTBOP) {
				indices = yearToBeginOfPeriodMapping[rootID];
			} else if (rollType == PropertyConstants.ROLL_FORWARD_METHOD_VALUE_PA) {
				indices = periodActivityMapping[rootID];
			} else if (rollType == PropertyConstants.ROLL_FORWARD_METHOD_VALUE_LTD) {
				indices = lifeToDateMapping[rootID];
			} else if (rollType == PropertyConstants.ROLL_FORWARD_METHOD_VALUE_LTBOY) {
				indices = lifeToBeginOfYearMapping[rootID];
			} else if (rollType == PropertyConstants.ROLL_FORWARD_METHOD_VALUE_LTBOP) {
				indices = lifeToBeginOfPeriodMapping[rootID];
			} else {
				throw new QueryBeanException("invalid rollforward method: "
						+ rollType);
			}
		} else if (qualifier instanceof ActivityPeriod) {
			if (rollType == PropertyConstants.ROLL_FORWARD_METHOD_VALUE_PA) {
				indices = periodActivityMapping[rootID];
			} else if (rollType == PropertyConstants.ROLL_FORWARD_METHOD_VALUE_YTD
					|| rollType == PropertyConstants.ROLL_FORWARD_METHOD_VALUE_LTD) {
				// For activity qualifiers, YTD and LTD both use the flow row chosen during the
				// build.
				indices = flowMapping[rootID];
			} else if (rollType == PropertyConstants.ROLL_FORWARD_METHOD_VALUE_YTBOP
					&& qualifier.equals(ActivityPeriod.LA)) {
				indices = yearToBeginOfPeriodMapping[rootID];
			} else if (rollType == PropertyConstants.ROLL_FORWARD_METHOD_VALUE_LTBOP
					&& qualifier.equals(ActivityPeriod.LA)) {
				indices = lifeToBeginOfPeriodMapping[rootID];
			} else if (rollType == PropertyConstants.ROLL_FORWARD_METHOD_VALUE_YTBOP
					|| rollType == PropertyConstants.ROLL_FORWARD_METHOD_VALUE_LTBOP) {
				if (qualifier.equals(ActivityPeriod.YA)) {
					indices = yearToBeginOfPeriodMapping[rootID];
				} else if (qualifier.equals(ActivityPeriod.HA)) {
					indices = halfToBeginOfPeriodMapping[rootID];
				} else if (qualifier.equals(ActivityPeriod.QA)) {
					indices = quarterToBeginOfPeriodMapping[rootID];
				} else if (qualifier.equals(ActivityPeriod.MA)) {
					indices = monthToBeginOfPeriodMapping[rootID];
				} else if (qualifier.equals(ActivityPeriod.WA)) {
					indices = weekToBeginOfPeriodMapping[rootID];
				}
			} else if (rollType == PropertyConstants.ROLL_FORWARD_METHOD_VALUE_LTBOY) {
				indices = lifeToBeginOfYearMapping[rootID];
			}
		} else {
			throw new QueryBeanException("invalid qualifier: " + qualifier);
		}

		return indices;

	}

	/**
	 * PeriodToDate ids are tried first and ActivityPeriod ids second. The result is null if
	 * neither matches.
	 */
	private PeriodTypeQualifier lookupQualifier(String id) {
		PeriodTypeQualifier qual;

		qual = PeriodToDate.getPeriodToDate(id);
		if (qual == null) {
			qual = ActivityPeriod.getActivityPeriod(id);
		}

		return qual;
	}

	/**
	 * Each MemberID is converted to its position on the target axis, keeping the list order. A
	 * null entry is logged and still passed to getAxisIndex.
	 */
	private int[] memberidsToIndices(Axis targetAxis, List nodes) {
		int[] indices = new int[nodes.size()];
		for (int ii = 0; ii < indices.length; ii++) {
			MemberID mid = (MemberID) nodes.get(ii);
			if (mid == null) {
				logger.debug("null id, something is way wrong");
			}
			indices[ii] = targetAxis.getAxisIndex(mid);
		}
		return indices;
	}

	public PeriodTypeQualifier[] getQualifiers() {
		return qualifiers;
	}

	// go up the hierarchy from rootMember to parent member (at toPeriodTypeName
	// level) and return
	// the nodes to the left within the range of the parent
	// subcollection.
	private List getNodesForLevelToBOP(int rootMember,
			PeriodTypeName toPeriodTypeName) {
		List bopNodes = getLeftNodesForPeriodToDate(rootMember, toPeriodTypeName);
		return bopNodes;
	}

	private List getNodesForPeriodToDate(int rootMember,
			PeriodTypeName toPeriodTypeName) {
		List ptdNodes = getLeftNodesForPeriodToDate(rootMember,
				toPeriodTypeName);
		ptdNodes.add(new MemberID(rootMember));
		return ptdNodes;
	}

	/**
	 * Starting at the member, this climbs parent by parent. At each step it collects the children
	 * that finish earlier in post-order, which are the left siblings of the member or of an
	 * ancestor. It stops once the parent's tree level falls below that of the ancestor at the
	 * given period. Worked example: for a month under a quarter under a year, it collects the
	 * earlier months in that quarter, then the earlier quarters in that year. For the year itself
	 * it collects nothing. If no ancestor at that period exists, the list is empty.
	 */
	private List getLeftNodesForPeriodToDate(int rootMember,
			PeriodTypeName toPeriodTypeName) {
		List nodesToLeft = new ArrayList();

		FastRelationshipTree frt = this.getOrigAxis().getFRT();

		int rootMemberPost = frt.getNodePostOrder(rootMember);

		int levelMember = getParentAtLevel(rootMember, toPeriodTypeName);

		if (levelMember > 0) {
			int topOfLoopLevel = frt.getLevel(levelMember);
			int checkMember = rootMember;
			Iterator checkI = null;

			do {
				checkMember = frt.getParent(checkMember);
				if (frt.getLevel(checkMember) < topOfLoopLevel)
					break;

				// A non-positive parent means the top of the tree, so the top-level nodes are
				// scanned instead.
				checkI = checkMember > 0 ? frt.getChildren(checkMember) : frt
						.getChildren();

				while (checkI.hasNext()) {
					Integer checkNode = (Integer) checkI.next();

					if (frt.getNodePostOrder(checkNode) < rootMemberPost) {
						nodesToLeft.add(new MemberID(checkNode));
					}
				}
			} while (checkMember > 0);
		}

		return nodesToLeft;
	}

	// go up the hierarchy from rootMember, returning all nodes to the left and
	// the rootMember itself
	private List getNodesForLifeToDate(int rootMember) {
		List nodesToLeft = new ArrayList();

		FastRelationshipTree frt = this.getOrigAxis().getFRT();

		int rootMemberPost = frt.getNodePostOrder(rootMember);

		int checkMember = rootMember;
		Iterator checkI = null;

		do {
			checkMember = frt.getParent(checkMember);
			checkI = checkMember > 0 ? frt.getChildren(checkMember) : frt
					.getChildren();
			while (checkI.hasNext()) {

				Integer checkNode = (Integer) checkI.next();

				if (frt.getNodePostOrder(checkNode) < rootMemberPost) {
					nodesToLeft.add(new MemberID(checkNode));
				}
			}
		} while (checkMember > 0);

		nodesToLeft.add(new MemberID(rootMember));

		return nodesToLeft;
	}

	// go up the hierarchy from rootMember, returning all nodes to the left
	// that come before the year member
	private List getNodesForLifeToBOY(int rootMember) {
		List nodesToLeft = new ArrayList();

		FastRelationshipTree frt = this.getOrigAxis().getFRT();

		int member = getYearMember(rootMember);

		int yearPre = frt.getNodePreOrder(member);
		int rootMemberPost = frt.getNodePostOrder(rootMember);

		int checkMember = rootMember;
		Iterator checkI = null;

		do {
			checkMember = frt.getParent(checkMember);
			checkI = checkMember > 0 ? frt.getChildren(checkMember) : frt
					.getChildren();
			while (checkI.hasNext()) {

				Integer checkNode = (Integer) checkI.next();
				if (frt.getNodePostOrder(checkNode) < rootMemberPost) {
					if (frt.getNodePreOrder(checkNode) < yearPre) {
						nodesToLeft.add(new MemberID(checkNode));
					}
				}
			}
		} while (checkMember > 0);

		return nodesToLeft;
	}

	/**
	 * Returns the nearest year-level ancestor, or the member itself if it is at year level. A
	 * result of zero or less is logged at debug level and still returned.
	 */
	private int getYearMember(int rootMember) {
		int result = getParentAtLevel(rootMember,
				com.ralnoro.framework.commons.time.PeriodTypeName.YEAR);
		if (result <= 0) {
			logger.debug(""
					+ "problem determining year member for member " + rootMember);
		}
		return result;
	}

	/**
	 * Checks the member first and then each parent for the given Level value, continuing while ids
	 * are zero or greater. It returns -1 when none matches.
	 */
	private int getParentAtLevel(int rootMember, PeriodTypeName ptName) {

		int levelMember = -1;
		FastRelationshipTree frt = this.getOrigAxis().getFRT();

		int checkMember = rootMember;

		while (checkMember >= 0) {
			String prop = (String) timeMemberLevelMap.get(checkMember);
			if (ptName.getKey().equals(prop)) {
				levelMember = checkMember;
				break;
			}
			checkMember = frt.getParent(checkMember);
		}

		return levelMember;
	}

	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("Time Axis ");
		buf.append(super.toString());
		return buf.toString();
	}
}
