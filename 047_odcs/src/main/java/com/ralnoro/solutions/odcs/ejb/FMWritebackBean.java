package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.framework.commons.time.ActivityPeriod;
import com.ralnoro.framework.commons.time.PeriodToDate;
import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.object.client.ObjectManagerInterfaceRemote;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.FactQueryResults;
import com.ralnoro.solutions.odcs.client.FormulaPersistFactsOptions;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.WritebackOptions;
import com.ralnoro.solutions.odcs.client.finance.WritebackSupport;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.CellProtectionRuleDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberIdSet;
import com.ralnoro.solutions.odcs.client.model.TimeHierarchy;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.AllocationCubeWritebackDTO;
import com.ralnoro.solutions.odcs.client.query.CubeWritebackDTO;
import com.ralnoro.solutions.odcs.client.query.MDXAxis;
import com.ralnoro.solutions.odcs.client.query.MDXCube;
import com.ralnoro.solutions.odcs.client.query.MDXMember;
import com.ralnoro.solutions.odcs.client.query.MDXQuery;
import com.ralnoro.solutions.odcs.client.query.MDXTuple;
import com.ralnoro.solutions.odcs.client.query.MatchingFactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.client.query.WritebackResult;
import com.ralnoro.solutions.odcs.collections.BitSetIndexSet;
import com.ralnoro.solutions.odcs.collections.IndexIterator;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.data.DimensionFactory;
import com.ralnoro.solutions.odcs.data.Fact;
import com.ralnoro.solutions.odcs.data.MemberPropertyValue;
import com.ralnoro.solutions.odcs.data.MemberPropertyValueFactory;
import com.ralnoro.solutions.odcs.data.MemberPropertyValueMill;
import com.ralnoro.solutions.odcs.data.PeriodLockEventFactory;
import com.ralnoro.solutions.odcs.data.PropertyFactory;
import com.ralnoro.solutions.odcs.data.WritebackSupportEventFactory;
import com.ralnoro.solutions.odcs.dispatcher.FactQueryManager;
import com.ralnoro.solutions.odcs.dispatcher.MDXManager;
import com.ralnoro.solutions.odcs.ejb.interfaces.CellProtectionMapManagerInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.FMWritebackInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.FactManagerInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.FormulaPersistFactsInterface;
import com.ralnoro.solutions.odcs.query.CubeFactInfo;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.QueryCubeFactory;
import com.ralnoro.solutions.odcs.query.QueryCubeWrapper;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.query.fm.CubeFMInfo;
import com.ralnoro.solutions.odcs.rates.XRateCube;
import com.ralnoro.solutions.odcs.util.AccountUtil;
import com.ralnoro.solutions.odcs.util.CellProtectionMapUtil;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.ODCSServiceLocator;
import com.ralnoro.solutions.odcs.util.PropertyUtil;
import com.ralnoro.solutions.odcs.util.ServerUtil;
import com.ralnoro.solutions.odcs.util.SourceUtil;
import com.ralnoro.solutions.security.client.SolutionsSecurityUtil;
import com.ralnoro.solutions.security.client.SuperUserUtility;
import com.ralnoro.solutions.util.NaNConstants;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Scope("singleton")
@Service(value = "odcs.fmWritebackService")
@Transactional(propagation = Propagation.REQUIRED, timeout = 6000, rollbackFor = { Exception.class })
public class FMWritebackBean extends ODCSBaseBean implements FMWritebackInterface {

	final static Logger logger = Logger.getLogger(FMWritebackBean.class);
	private static final String FM_OBJECT_TYPE_NAME = "fms/formset";
	private static int FM_OBJECT_TYPE_ID;
	private static Map<String, Integer> objTypeIdMap = new ConcurrentHashMap<String, Integer>();
	protected static Map<String, Map<Integer, WritebackSupport>> appToTokenMap = new ConcurrentHashMap<String, Map<Integer, WritebackSupport>>();
	private static final int VALID_TOKEN = 0;
	private WritebackService writebackService;

	@Autowired
	private FormulaPersistFactsInterface formulaPersistFacts;

	@Autowired
	private FactManagerInterface factManager;

	@Autowired
	private CellProtectionMapManagerInterface cpManager;

	private static ObjectManagerInterfaceRemote objectManager;

	public FMWritebackBean() {
		super();

		// Load the property that get the writeback service from a property.
		initWritebackService();

	}

	/**
	 * Load the writeback service from the property that configures it using reflection.
	 */
	private void initWritebackService() {

		String className = ODCSConfig.WRITEBACK_SERVICE;

		if (null != className) {

			try {
				Class<?> queryClass = Class.forName(className);

				Object newInstance = queryClass.newInstance();

				if (newInstance instanceof WritebackService) {
					// if the instance is a WritebackService
					writebackService = (WritebackService) newInstance;
				} else {
					// Writeback service must implement the needed interface 
					logger.warn("odcs.writeback.service.class=(" + className
							+ ") does not implement com.ralnoro.solutions.ejb.WritebackService interface.");
				}

			} catch (ClassNotFoundException e) {
				logger.warn("odcs.writeback.service.class=(" + className + ") not found.", e);
			} catch (InstantiationException e) {
				logger.warn("odcs.writeback.service.class=(" + className + ") could not be instantiated. ", e);
			} catch (IllegalAccessException e) {
				logger.warn("odcs.writeback.service.class=(" + className + ") could not be accessed. ", e);
			}

		}

		if (null == writebackService) {
			logger.info("Use default WritebackService");
		} else {
			logger.info("WritebackService using class: " + className + ", set with odcs.writeback.service.class parameter");
		}
	}

	@Override
	public void setToken(String appId, WritebackSupport ws) {
		try {
			if (!SolutionsSecurityUtil.isSuperUser()) {
				throw new ODCSRuntimeException("Token can only be updated by super user");
			}

			Map<Integer, WritebackSupport> tokenMap = appToTokenMap.get(appId);
			if (null == tokenMap) {
				// Double-checked creation, so that concurrent callers for a new appId share one
				// token map.
				synchronized (appToTokenMap) {
					tokenMap = appToTokenMap.get(appId);
					if (null == tokenMap) {
						tokenMap = new ConcurrentHashMap<Integer, WritebackSupport>(1024, .75f, 100);
						appToTokenMap.put(appId, tokenMap);
						if (logger.isInfoEnabled()) {
							logger.info("setToken: created token cache for appId " + appId + ", token: " + ws.getToken());
						}
					}
				}
			}
			// Cached writable members are reset before the object is shared, so lookups start
			// fresh.
			ws.resetWritableMembersMap();

			// Add the token to the cache
			Integer t = ws.getToken();
			tokenMap.put(t, ws);

			// Notify dispatchers about updates to writeback support
			// objects
			if (logger.isInfoEnabled()) {
				logger.info("setToken: created token cache for appId " + appId + ", token: " + ws.getToken());
			}
			
			WritebackSupportEventFactory.getInstance().setWritebackSupport(appId, ws);

		} catch (Exception e) {
			throw new ODCSRuntimeException(e);
		}
	}

	@Override
	public WritebackSupport getWritebackSupport(String appId, int token) {
		// Token 0 always passes and has no WritebackSupport, so callers get null.
		if (token == VALID_TOKEN) {
			// ignore token check for tokens
			// unless explicitly set using setToken
			return null;
		}
		try {
			if (!SolutionsSecurityUtil.isSuperUser()) {
				throw new ODCSRuntimeException("Token can only be updated by super user");
			}
			Map<Integer, WritebackSupport> tokenMap = appToTokenMap.get(appId);
			if (null == tokenMap) {
				return null;
			}
			WritebackSupport ws = tokenMap.get(token);
			if (null == ws) {
				return null;
			}
			return ws;
		} catch (Exception e) {
			throw new ODCSRuntimeException(e);
		}
	}

	public void removeTokens(String appId, int[] tokens) {
		try {
			if (!SolutionsSecurityUtil.isSuperUser()) {
				throw new ODCSRuntimeException("Token can only be updated by super user");
			}
			if (logger.isInfoEnabled()) {
				logger.info("removeTokens: remove cache for appId " + appId + ", tokens: "
						+ java.util.Arrays.toString(tokens));
			}

			Map<Integer, WritebackSupport> tokenMap = appToTokenMap.get(appId);
			if (null != tokenMap) {
				for (int i = 0; i < tokens.length; ++i) {
					tokenMap.remove(tokens[i]);
				}
			} else {
				logger.info("removeToken: Not found token cache for appId " + appId);
				// just ignore
			}
		} catch (Exception e) {
			throw new ODCSRuntimeException(e);
		}

	}

	public void removeToken(String appId, int token) {
		try {
			if (!SolutionsSecurityUtil.isSuperUser()) {
				throw new ODCSRuntimeException("Token can only be updated by super user");
			}
			if (logger.isInfoEnabled()) {
				logger.info("removeTokens: remove cache for appId " + appId + ", token: " + token);
			}

			Map<Integer, WritebackSupport> tokenMap = appToTokenMap.get(appId);
			if (null != tokenMap) {
				tokenMap.remove(token);
			} else {
				logger.info("removeToken: Not found token cache for appId " + appId + ", token: " + token);
				// just ignore
			}
		} catch (Exception e) {
			throw new ODCSRuntimeException(e);
		}
	}

	public void clearTokens(String appId) {
		try {
			if (!SolutionsSecurityUtil.isSuperUser()) {
				throw new ODCSRuntimeException("Token can only be accessed by super user");
			}

			Map<Integer, WritebackSupport> tokenMap = appToTokenMap.get(appId);
			if (null != tokenMap) {
				tokenMap.clear();
			} else {
				logger.warn("clearTokens: Not found token cache for appId " + appId);
				// just ignore
			}
		} catch (Exception e) {
			throw new ODCSRuntimeException(e);
		}
	}

	public boolean isTokenValid(String appId, int token, String userId) {
		try {
			if (!SolutionsSecurityUtil.isSuperUser()) {
				throw new ODCSRuntimeException("Token can only be accessed by super user");
			}
		} catch (Exception e) {
			throw new ODCSRuntimeException(e);
		}
		// Token 0 is valid for any user. Other tokens need a cached entry whose user id equals
		// userId, and a null user id never matches.
		if (token == VALID_TOKEN) {
			return true;
		}
		Map<Integer, WritebackSupport> tokenMap = appToTokenMap.get(appId);
		if (null != tokenMap) {
			WritebackSupport ws = tokenMap.get(token);
			if (null != ws) {
				String uId = ws.getUserId();
				if (null == uId) {
					logger.warn("isTokenValid: User Id mismatch for token in cache for appId " + appId + ", token: "
							+ token + ", userId: " + userId + ", uId: " + uId);
				} else if (!uId.equals(userId)) {
					logger.warn("isTokenValid: User Id mismatch for token in cache for appId " + appId + ", token: "
							+ token + ", userId: " + userId + ", uId: " + uId);
				}
				return (null != uId && uId.equals(userId));
			} else {
				logger.warn("isTokenValid: Token not found in cache for appId " + appId + ", token: " + token
						+ ", userId: " + userId);
			}
		} else {
			logger.warn("isTokenValid: Not found token in cache for appId " + appId + ", token: " + token
					+ ", userId: " + userId);
		}
		return false;
	}

	@Override
	public void setPeriodLockRules(final Set<VCubeID> vcubeIds, final List<CellProtectionRuleDTO> rules) {
		PeriodLockEventFactory.getInstance().setRules(vcubeIds, rules);

	}

	@Override
	public List<CellProtectionRuleDTO> getPeriodLockRules(VCubeID vcubeId) {
		return PeriodLockEventFactory.getInstance().getRules(vcubeId);
	}

	public Set<VCubeID> getVCubeIDWithPeriodLockRules() {
		return PeriodLockEventFactory.getInstance().getVCubeIDWithPeriodLockRules();
	}

	public void linkVCubeIDToPeriodLockRules(VCubeID vc1, VCubeID vc2) {
		// vc2 receives the same rule list as vc1, and vc1's rules are set again.
		List<CellProtectionRuleDTO> rules = PeriodLockEventFactory.getInstance().getRules(vc1);
		Set<VCubeID> vcubeIds = new HashSet<VCubeID>(2);
		vcubeIds.add(vc1);
		vcubeIds.add(vc2);
		PeriodLockEventFactory.getInstance().setRules(vcubeIds, rules);
	}

	// Produces one WritebackResult per DTO, in DTO order. The token is checked per DTO with
	// super-user rights switched on only for the lookup.
	public WritebackResult[] executeWriteback(String appId, int token, CubeWritebackDTO data[], WritebackOptions opts) {
		throwIfNotMaster();
		if (logger.isInfoEnabled()) {
			logger.info("Enter executeWriteback: dto size=" + data.length);
		}

		int idx = 0;
		SuperUserUtility su = new SuperUserUtility();
		WritebackResult results[] = new WritebackResult[data.length];
		for (CubeWritebackDTO cubeWB : data) {

			// verify target cross product accessible to super user
			int rc[] = null;

			boolean isTokenValid = false;
			try {
				String wbUserId = SolutionsSecurityUtil.getUserName();
				// Super-user rights are needed for the token lookup. They are always dropped in
				// finally, so the DTO's own writeback runs under the caller's rights.
				su.setSuper();
				isTokenValid = isTokenValid(appId, token, wbUserId);
			} finally {
				su.unSetSuper();
			}
			// An invalid token fails every crossing of this DTO with code 6, and nothing is
			// written for it.
			if (!isTokenValid) {
				rc = new int[cubeWB.getCrossingCount()];
				Arrays.fill(rc, 6);
			} else {
				try {
					WritebackSupport wbSupport = null;
					try {
						su.setSuper();
						// lookup writeback support object
						wbSupport = getWritebackSupport(appId, token);
					} finally {
						su.unSetSuper();
					}

					assert cubeWB.getCalculatedFmObjectId() != 0 : "Need to assign CalculatedFmObjectId "
							+ "on Writeback DTO (i.e. the FormSet ID), otherwise we won't be able "
							+ "to track driver formula facts.";

					if (cubeWB instanceof AllocationCubeWritebackDTO) {
						// Allocation runs through the service locator rather than this, so the
						// Spring proxy applies its REQUIRES_NEW transaction.
						rc = ODCSServiceLocator.getFmWritebackService().executeAllocationWriteback(
								(AllocationCubeWritebackDTO) cubeWB, wbSupport, opts);
					} else {
						// A configured WritebackService replaces the built-in cube writeback for
						// non-allocation DTOs only. It receives no WritebackSupport.
						if (writebackService != null) {
							rc = writebackService.writeback(cubeWB, opts);
						} else {
							rc = executeCubeWriteback(cubeWB, wbSupport, opts);
						}

					}
				} catch (RuntimeException e) {
					logger.error("Error executing writeback for " + cubeWB, e);
					rc = new int[cubeWB.getCrossingCount()];
					Arrays.fill(rc, 5);
				}
			}
			results[idx++] = new WritebackResult(rc);
		}
		if (logger.isInfoEnabled()) {
			logger.info("End executeBatchWriteback.");
		}
		return results;
	}

	/**
	 * 
	 * @param cubeWB
	 *            writeback DTO
	 * @param wbSupport
	 *            writable member map
	 * @param opts 			
	 *            writeback options
	 * @return return codes
	 */
	protected int[] executeCubeWriteback(CubeWritebackDTO cubeWB, WritebackSupport wbSupport, WritebackOptions opts) {
		throwIfNotMaster();
		int wbCount = cubeWB.getCrossingCount();
		boolean debug = logger.isDebugEnabled();
		if (debug) {
			logger.debug("Enter executeCubeWriteback: dto size=" + wbCount);
		}

		// list to hold facts that will be written to the db
		List<FactDTO> factList = new ArrayList<FactDTO>();

		SuperUserUtility su = new SuperUserUtility();
		WritebackCubeInfo cubeInfo = null;

		try {
			su.setSuper();
			cubeInfo = new WritebackCubeInfo(cubeWB);
		} finally {
			su.unSetSuper();
		}

		List<WritebackInfo> vcWBs = new ArrayList<WritebackInfo>();
		List<Fact> vcWBFacts = new ArrayList<Fact>();

		Map<Integer, List<WritebackInfo>> writebackGroups = new HashMap<Integer, List<WritebackInfo>>();
		List<Integer> groupOrder = new ArrayList<Integer>();

		// Crossings that need no PA adjustment share the key -2. Post-order positions of time
		// members are non-negative, so after sorting these crossings are prepared first.
		final int SIMPLE_WRITEBACK = -2;
		for (int i = 0; i < wbCount; ++i) {
			WritebackInfo info = new WritebackInfo(cubeInfo, cubeWB, i, opts.getRollupWriteMembersUsed());

			int wbOrder = SIMPLE_WRITEBACK;
			// PA-adjusted crossings are grouped by the post-order position of their time member.
			// After the sort, earlier periods and child periods are prepared before later or
			// parent periods, so each YTD/PTD read sees the pending values of its predecessors.
			if (info.needToAdjustToPA) {
				MemberID wbTimeMbrId = info.writeMemberIds[info.cubeInfo.timeFactIdx];
				int wbIdx = info.cubeInfo.timeCIT.idx(wbTimeMbrId.intValue());
				wbOrder = info.cubeInfo.timeCIT.postOrder(wbIdx);
			}

			List<WritebackInfo> wbGroup = writebackGroups.get(wbOrder);
			if (wbGroup == null) {
				wbGroup = new ArrayList<WritebackInfo>();
				writebackGroups.put(wbOrder, wbGroup);
				groupOrder.add(wbOrder);
			}
			wbGroup.add(info);

			// Only crossings with a non-leaf write member are checked against cell protection. The
			// index of each fact in vcWBFacts equals the index of its info in vcWBs, which the
			// loop below relies on.
			if (info.containsRollupWriteMbrs) {
				vcWBs.add(info);

				Fact fact = new Fact();
				int mbrIds[] = new int[info.writeMemberIds.length];
				for (int j = 0; j < mbrIds.length; ++j) {
					mbrIds[j] = info.writeMemberIds[j].intValue();
				}
				fact.memberIds = mbrIds;
				vcWBFacts.add(fact);
			}
		}

		if (!vcWBFacts.isEmpty()) {
			logger.debug("check protected crossings for VC members");

			IndexSet protIdxs = CellProtectionMapUtil.getProtectedFactIdxs(cpManager, cubeInfo.queryCube, vcWBFacts,
					cubeInfo.factSetId, cubeWB, wbSupport);

			int idx = 0;
			for (Iterator<WritebackInfo> wbIter = vcWBs.iterator(); wbIter.hasNext();) {
				WritebackInfo wbInfo = wbIter.next();
				// protIdxs holds positions in vcWBFacts, not crossing indices.
				if (protIdxs.contains(idx)) {
					// Error code 9 makes findNegatingFacts() skip this crossing's group when the
					// crossing is the group's first element, and makes adjustFacts() and
					// prepareBulkWriteback() skip it.
					wbInfo.errorCode = 9;
					logger.debug("protected crossings caused write failure at: " + wbInfo);
				}
				idx++;
			}
		} else {
			logger.debug("no check for protected crossings");
		}

		List<FactDTO> writebackFacts = new ArrayList<FactDTO>(wbCount);

		Collections.sort(groupOrder);

		for (Iterator<Integer> iter = groupOrder.iterator(); iter.hasNext();) {
			int groupIdx = iter.next();
			boolean adjustToPA = false;
			List<WritebackInfo> writebackGroup = null;

			if (groupIdx == SIMPLE_WRITEBACK) {
				adjustToPA = false;
			} else {
				adjustToPA = true;
			}
			writebackGroup = writebackGroups.get(groupIdx);
			assert writebackGroup != null;
			if (debug) {
				logger.debug("preparing batch writeback of size: " + writebackGroup.size());
			}
			List<FactDTO> addedFacts = new ArrayList<FactDTO>();

			try {
				su.setSuper();
				prepareBulkWriteback(cubeWB, cubeInfo, writebackGroup, addedFacts, factList, adjustToPA);
			} finally {
				su.unSetSuper();
			}
			writebackFacts.addAll(addedFacts);
		}
		if (debug) {
			logger.debug("prepareBulkWriteback() completed, factList.size: " + factList.size());
		}

		// remove zero value facts from final fact array
		FactDTO[] allFacts = removeZeroValueFacts(factList);
		if (debug) {
			logger.debug("removeZeroValueFacts() completed, non-zero fact count: " + allFacts.length);
		}
		FactSetID factSetId = new FactSetID(cubeWB.getFactSetId());
		FactSetID formulaFactSetId = new FactSetID(cubeWB.getFormulaFactSetId());

		// Call formula persistence for the original writeback facts.
		int wbFactCount = writebackFacts.size();
		// Formula facts are generated before writeFacts(). They receive both the successful new
		// writeback facts and the final fact array.
		if (wbFactCount > 0) {
			// Pass in the original writeback facts plus all the leaf fact results.
			formulaPersistFacts.generateFormulaFacts(cubeWB, writebackFacts.toArray(new FactDTO[wbFactCount]),
					formulaFactSetId, allFacts, wbSupport);
		}
		writeFacts(factSetId, allFacts);

		if (debug) {
			logger.debug("End executeCubeWriteback, wrote " + allFacts.length + " facts.");
		}

		// copy return codes to writeback array
		int[] rc = new int[wbCount];
		// Every crossing is in exactly one group. Its error code goes back to its original DTO
		// position, and crossings with no error report 0.
		for (List<WritebackInfo> group : writebackGroups.values()) {
			for (WritebackInfo wbInfo : group) {
				
				if (wbInfo.crossingIdx != -1) {
					rc[wbInfo.crossingIdx] = wbInfo.getErrorCode();
				}
				
			}
		}
		return rc;
	}

	/**
	 * Execute allocation writeback on all crossings of the DTO. If any error occurs in a crossing,
	 * its error code is returned and the transaction is rolled back.
	 * 
	 * @param wb
	 *            allocation writeback DTO
	 * @param wbSupport
	 *            writable member map
	 * @param opts
	 *            writeback options
	 * @return return codes per crossing
	 */
	@Override
	@Transactional(propagation = Propagation.REQUIRES_NEW, timeout = 6000, rollbackFor = { Exception.class })
	public int[] executeAllocationWriteback(AllocationCubeWritebackDTO wb, WritebackSupport wbSupport ,WritebackOptions opts) {
		if (logger.isDebugEnabled()) {
			logger.debug("Enter executeAllocationWriteback: ");
			logger.debug(wb);
		}
		int[] rc = new int[wb.getCrossingCount()];
		try {
			for (int i = 0; i < wb.getCrossingCount(); i++) {
				// This call goes through this, not the proxy, so it runs inside the REQUIRES_NEW
				// transaction started for the array.
				rc[i] = this.executeAllocationWriteback(i, wb, wbSupport,opts);
				if (rc[i] != 0) {
					// rollback all if any error has occur
					TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();

					logger.error("Error executing allocation writeback, index " + i + ", error code " + rc[i]);
					return rc;
				}
			}
		} catch (RuntimeException e) {
			// rollback all if any error has occur
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();

			logger.error("Error executing allocation writeback", e);
			// After an exception, every crossing that did not already report an error reports 5,
			// because the whole transaction is rolled back.
			for (int i = 0; i < wb.getCrossingCount(); i++) {
				if (rc[i] == 0) {
					rc[i] = 5;
				}
			}
		}
		return rc;
	}

	/**
	 * Execute allocation for one single crossing.
	 * 
	 * @param xingIdx
	 *            crossing index of the allocation
	 * @param wb
	 *            allocation writeback DTO
	 * @param wbSupport
	 *            writable member map
	 * @param opts
	 *            writeback options
	 * @return 0 on success, otherwise an error code
	 */
	@Override
	@Transactional(propagation = Propagation.REQUIRED, timeout = 6000, rollbackFor = { Exception.class })
	public int executeAllocationWriteback(int xingIdx, AllocationCubeWritebackDTO wb, WritebackSupport wbSupport,WritebackOptions opts) {
		throwIfNotMaster();

		boolean infolog = logger.isInfoEnabled();
		int[] sourceMbrIds = wb.getSourceMemberIds();
		double[] newValues = wb.getNewValues();

		// sets up allocation info
		WritebackCubeInfo cubeInfo = new WritebackCubeInfo(wb);
		WritebackInfo info = new WritebackInfo(cubeInfo, wb, xingIdx, false);

		// allocation dimension is the one different between write and source.
		// this index holds the index into fact dimension array.
		int allocationIdx = info.cubeInfo.remappings[wb.getAllocationDimensionIndex()];

		// the original dest value to be negated
		FactDTO[] destFacts = getNonNegatedFacts(info, info.writeMemberIds, info.readMemberIds);

		// member id of writeback target member (dest)
		// and member id used to get source value
		// dest and source value are both in original currency
		MemberID[] srcMemIds = new MemberID[info.writeMemberIds.length];
		System.arraycopy(info.writeMemberIds, 0, srcMemIds, 0, info.writeMemberIds.length);
		// The source crossing is the destination crossing with the allocation member replaced by
		// this crossing's source member.
		srcMemIds[allocationIdx] = new MemberID(sourceMbrIds[xingIdx]);

		MemberID[] srcReadMemIds = new MemberID[info.readMemberIds.length];
		System.arraycopy(info.readMemberIds, 0, srcReadMemIds, 0, info.readMemberIds.length);
		// since we negate the facts already, we can simply use the same mbr
		// ID to get source values and get the amount to negate
		srcReadMemIds[allocationIdx] = srcMemIds[allocationIdx];
		FactDTO[] srcFacts = getNonNegatedFacts(info, srcMemIds, srcReadMemIds);

		MemberID wbCurrencyMbrId = info.writeMemberIds[info.cubeInfo.currencyFactIdx];

		// fact array to write to
		ArrayList<FactDTO> factList = new ArrayList<FactDTO>(destFacts.length + srcFacts.length + 2);

		// negate previous dest and source values
		FactDTO[] writebackFacts = new FactDTO[2];
		double destOldValue = 0D;

		if (infolog) {
			logger.info("dest negate fact count=" + destFacts.length);
		}
		boolean debug = logger.isDebugEnabled();

		for (int i = 0; i < destFacts.length; i++) {
			double rate = info.getExchangeRate(destFacts[i].getMemberIDs(), wbCurrencyMbrId);
			if (Double.isNaN(rate)) {
				return 4;
			}
			// The old destination value is summed in the writeback currency. For example, facts of
			// 10 at rate 1 and 5 at rate 2 give destOldValue 20.
			destOldValue += destFacts[i].getValue() * rate;
			if (debug) {
				logger.debug("xRate=" + rate + ", oldValue=" + destOldValue);
			}
			// The same instance is added and then negated, so factList holds the negated value.
			factList.add(destFacts[i]);

			// negate here to avoid a second copy of the array
			destFacts[i].setValue(-destFacts[i].getValue());
			destFacts[i].setObjectTypeID(cubeInfo.objectTypeId);
			destFacts[i].setObjectID(cubeInfo.objectId);
		}

		// new value to be writen in target currency (do not convert!)
		FactDTO fact = new FactDTO();
		// Explicit allocation adds the new value on top of the existing destination, for example
		// 30 + 20 = 50. Otherwise the new value replaces the destination.
		double newDestValue = wb.isExplicitAllocation() ? (newValues[xingIdx] + destOldValue) : newValues[xingIdx];
		fact.setValue(newDestValue);

		if (info.needToAdjustToPA) {
			FactDTO[] facts = factList.toArray(new FactDTO[factList.size()]);
			// The negated old facts are passed as pending facts, so the YTD/PTD read excludes the
			// value being replaced.
			adjustToPA(info, fact, info.readMemberIds, facts);
		}

		factList.add(fact);
		// destNewValue is captured before currency conversion, so the fund checks below compare
		// values in the writeback currency.
		double destNewValue = fact.getValue();

		// convert to functional currency
		// pass in member ids with target currency to get right rate
		int ret = convertFactToFuncCurrency(info, info.writeMemberIds, fact);
		if (ret != 0) {
			return ret;
		}
		fact.setObjectTypeID(cubeInfo.objectTypeId);
		fact.setObjectID(cubeInfo.objectId);
		writebackFacts[0] = fact;

		if (infolog) {
			logger.info("new dest value in target currency=" + destNewValue);
		}

		double srcOldValue = 0D;
		double totalToOffset = 0D;

		// if this is not explicit allocation or this is really the first destination
		if (!wb.isExplicitAllocation() || xingIdx == 0) {
			if (infolog) {
				logger.info("src negate fact count=" + srcFacts.length);
			}
			for (int i = 0; i < srcFacts.length; i++) {
				double rate = info.getExchangeRate(srcFacts[i].getMemberIDs(), wbCurrencyMbrId);
				if (Double.isNaN(rate)) {
					return 4;
				}

				// convert src values to target currency in order to compare with new Dest value
				srcOldValue += srcFacts[i].getValue() * rate;
				if (debug) {
					logger.debug("xRate=" + rate + ", oldValue=" + srcOldValue);
				}
				factList.add(srcFacts[i]);
				srcFacts[i].setValue(-srcFacts[i].getValue());
				srcFacts[i].setObjectTypeID(cubeInfo.objectTypeId);
				srcFacts[i].setObjectID(cubeInfo.objectId);
			}
		}

		// we should only accumulate this value for all the subsequent explicit allocation
		if (wb.isExplicitAllocation()) {
			for (double newValue : newValues) {
				totalToOffset += newValue;
			}
		}

		// Worked numbers. For explicit allocation with newValues {30,40} and srcOldValue 100,
		// srcNewValue is 100 - 70 = 30. Otherwise, with srcOld 100, destOld 20 and destNew 50,
		// totalValue is 120 and srcNewValue is 70.
		double totalValue = srcOldValue;
		double srcNewValue = totalValue - totalToOffset;

		if (!wb.isExplicitAllocation()) {
			totalValue += destOldValue;
			srcNewValue = totalValue - destNewValue;
		}

		if (debug) {
			logger.debug("srcOldValue + destOldValue = totalValue" + " -> " + srcOldValue + " + " + destOldValue
					+ " = " + totalValue);
			logger.debug("totalValue - destNewValue = srcNewValue" + " -> " + totalValue + " - " + destNewValue + " = "
					+ srcNewValue);
		}

		// if this is not explicit allocation or this is really the first destination
		if (!wb.isExplicitAllocation() || xingIdx == 0) {
			if (wb.isExplicitAllocation()) {
				srcNewValue = totalValue - totalToOffset;
				// the allocation amount does not round to zero, do not allow allocating more than we have
				if (srcNewValue < 0) {
					if (Math.abs(srcNewValue) > ODCSConfig.MATERIALITY_THRESHOLD) {
						logger.error("Insufficient fund." + " destNewValue=" + destNewValue + "; totalValue ="
								+ totalValue + "; totalToOffset =" + totalToOffset + "; destOldValue=" + destOldValue
								+ "; srcOldValue=" + srcOldValue);
						return 101;
					} else {
						srcNewValue = 0d;
					}
				}
			} else {
				// Code 101 is returned when the new destination exceeds the combined total in the
				// same sign. For example, destNew 150 against total 120 fails, and destNew -150
				// against total -120 also fails.
				if ((destNewValue > 0 && totalValue >= 0 && destNewValue > totalValue)
						|| (destNewValue < 0 && totalValue <= 0 && destNewValue < totalValue)) {
					// don't use a materiality threshold, we want to catch any difference here.
					logger.error("Insufficient fund." + " destNewValue=" + destNewValue + "; totalValue ="
							+ totalValue + "; destOldValue=" + destOldValue + "; srcOldValue=" + srcOldValue);
					return 101;
				}
			}

			// new src value always in target currency, no conversion
			fact = new FactDTO();
			factList.add(fact);
			fact.setValue(srcNewValue);
			fact.setObjectTypeID(cubeInfo.objectTypeId);
			fact.setObjectID(cubeInfo.objectId);
			// The new source fact is placed on the writeback currency before conversion, so the
			// conversion starts from the target currency.
			srcMemIds[info.cubeInfo.currencyFactIdx] = wbCurrencyMbrId;
			ret = convertFactToFuncCurrency(info, srcMemIds, fact);
			if (ret != 0) {
				return ret;
			}
			writebackFacts[1] = fact;
		}

		// remove zero value facts from final fact array
		FactDTO[] facts = removeZeroValueFacts(factList);

		// Call formula persistence here.
		FactSetID formulaFactSetId = new FactSetID(wb.getFormulaFactSetId());
		formulaPersistFacts.generateFormulaFacts(wb, writebackFacts[0], formulaFactSetId, facts, wbSupport);

		// writebackFacts[1] is null for explicit crossings after the first, because they leave the
		// source untouched.
		if (writebackFacts[1] != null) {
			formulaPersistFacts.generateFormulaFacts(wb, writebackFacts[1], formulaFactSetId, facts, wbSupport);
		}

		ret = writeFacts(info.cubeInfo.factSetId, facts);
		if (ret != 0) {
			return ret;
		}

		return 0;
	}

	/**
	 * Generates formula facts for the given tuples.
	 * @param vCube virtual cube
	 * @param lhsScope left hand side scope
	 * @param targetDimType describes the slice role (target, replace, add,sub) of the 'target' for an output formula
	 * @param factSetId where to put the results
	 * @param objectId object ownership of the result facts
	 * @param tuples tuples to calculate
	 * @param options formula persistence options
	 * @return result of the formula fact generation
	 */
	public int executeFormulas(VCubeID vCube, Map lhsScope, DimensionTypeID targetDimType, FactSetID factSetId,
			int objectId, MDXTuple[] tuples, FormulaPersistFactsOptions options) {

		throwIfNotMaster();
		return formulaPersistFacts.generateFormulaFacts(vCube, lhsScope, targetDimType, factSetId, getObjectTypeId(FM_OBJECT_TYPE_NAME),
				objectId, tuples,options);
	}

	/**
	 * Batch writeback to query cube.
	 * 
	 * @param cubeWB
	 *            writeback DTO
	 * @param cubeInfo
	 *            cube info of the writeback
	 * @param writebackInfo
	 *            list of info about the writeback crossings
	 * @param addedFacts
	 *            receives the new writeback facts
	 * @param factList
	 *            all facts to be written
	 * @param adjustToPA
	 *            whether values need to be adjusted to PA
	 */
	private void prepareBulkWriteback(CubeWritebackDTO cubeWB, WritebackCubeInfo cubeInfo,
			List<WritebackInfo> writebackInfo, List<FactDTO> addedFacts, List<FactDTO> factList, boolean adjustToPA) {

		boolean debug = logger.isDebugEnabled();
		if (debug) {
			logger.debug("preparing batch writeback of size: " + writebackInfo.size());
		}
		int maxRollupDimCount = 0;
		int minRollupDimCount = Integer.MAX_VALUE;

		// Why 2 maps? supporting 2 "opposing levels" of group of interest:
		// 1st map: identify rollup member facts
		// 2nd map: identify common dimension members
		// nmWBGroups is negating generator
		Map<Integer, List<WritebackInfo>> rollupWBGroups = new HashMap<Integer, List<WritebackInfo>>();
		Map<String, List<WritebackInfo>> nmWBGroups = new HashMap<String, List<WritebackInfo>>();

		// The key lists "dimIdx:writeMemberId" pairs of the non-matching dimensions in ascending
		// order, for example "2:501,4:77". Crossings with equal keys share one negation query.
		for (WritebackInfo info : writebackInfo) {
			// accumulate all non-matching dim postfixes
			StringBuilder sb = new StringBuilder();
			boolean init = true;
			for (Integer dimIdx : info.nonMatchingMbrDimIdxs) {
				if (init) {
					init = false;
				} else {
					sb.append(",");
				}
				sb.append(dimIdx);
				sb.append(":");
				sb.append(info.writeMemberIds[dimIdx].intValue());
			}

			String key = sb.toString();
			List<WritebackInfo> wbInfos = nmWBGroups.get(key);
			if (wbInfos == null) {
				wbInfos = new LinkedList<WritebackInfo>();
				nmWBGroups.put(key, wbInfos);
			}
			wbInfos.add(info);

			// sort into rollup buckets using
			// (take note of minimum and maximum bucket idxs for later)
			int dimCount = info.rollupMemberDimIdxs.size();
			if (dimCount > maxRollupDimCount) {
				maxRollupDimCount = dimCount;
			}
			if (dimCount < minRollupDimCount) {
				minRollupDimCount = dimCount;
			}

			// Buckets are keyed by how many fact dimensions hold a rollup write member; 0 means no
			// rollup.
			Integer numRollupDims = new Integer(dimCount);
			List<WritebackInfo> rollupWBInfos = rollupWBGroups.get(numRollupDims);

			if (rollupWBInfos == null) {
				rollupWBInfos = new LinkedList<WritebackInfo>();
				rollupWBGroups.put(numRollupDims, rollupWBInfos);
			}
			rollupWBInfos.add(info);
		}

		// Step 1. Negate the facts that already exist in the cell set
		List<FactDTO> negatingFacts = findNegatingFacts(nmWBGroups.values(), cubeInfo.objectTypeId, cubeInfo.objectId);
		factList.addAll(negatingFacts);

		// With an empty writeBackInfo, the bucket loop becomes 0..0, and rollupWBGroups.get(0) is
		// null, so it is skipped.
		if (minRollupDimCount == Integer.MAX_VALUE) {
			minRollupDimCount = 0;
		}
		if (debug) {
			logger.debug("minRollupDimCount: " + minRollupDimCount);
			logger.debug("maxRollupDimCount: " + maxRollupDimCount);
		}

		boolean forceAdjustment = false;

		// Step 2. Adjust based on the specific buckets
		for (int i = minRollupDimCount; i <= maxRollupDimCount; i++) {
			List<WritebackInfo> wbInfoGroup = rollupWBGroups.get(i);
			if (wbInfoGroup == null) {
				// nothing to do with this bucket
				continue;
			}
			List<List<WritebackInfo>> wbInfoGroups = null;
			if (i > 0) {
				// we need build our "dependencies order" more explicitly
				wbInfoGroups = convertToGroups(wbInfoGroup);
			} else {
				// no dependencies for these
				wbInfoGroups = new LinkedList<List<WritebackInfo>>();
				wbInfoGroups.add(wbInfoGroup);
			}
			if (debug) {
				logger.debug("wbInfoGroups.size: " + wbInfoGroups.size());
			}

			// only need to check for force adjustment when i = 0 (when no rollups)
			// as values with i > 0 would automatically trigger adjustFacts()
			// and the result is the same.
			if (i == 0) {
				// One forced-adjustment crossing in bucket 0 switches adjustment on for all of
				// bucket 0, and the flag stays set for the higher buckets that follow.
				outerloop: for (List<WritebackInfo> wbInfos : wbInfoGroups) {
					for (Iterator<WritebackInfo> iterator = wbInfos.iterator(); iterator.hasNext();) {
						WritebackInfo info = iterator.next();
						if (info.isForceAdjustment) {
							forceAdjustment = true;
							break outerloop;
						}
					}
				}
			}

			for (List<WritebackInfo> wbInfos : wbInfoGroups) {
				// Bucket 0 with no PA adjustment and no forced adjustment writes newValue as
				// given. Every other case turns newValue into a delta against the current read
				// value.
				if (i > 0 || adjustToPA || forceAdjustment) {
					// adjustFacts must be called for each wbGroup,
					// as the dependency of values might matter
					// when 2 separate wbGroups use the same cross
					adjustFacts(factList, wbInfos);
				}
				for (WritebackInfo wbInfo : wbInfos) {
					FactDTO fact = new FactDTO();
					fact.setValue(wbInfo.newValue);
					int rc = wbInfo.getErrorCode();
					if (rc == 0) {
						// convert to functional currency
						rc = convertFactToFuncCurrency(wbInfo, wbInfo.writeMemberIds, fact);
					}
					if (rc != 0) {
						if (debug) {
							logger.debug("Writeback to:" + Arrays.asList(wbInfo.writeMemberIds)
									+ " return code is not OK: " + rc);
						}
						// failed to do writeback, store error code
						// and remove corresponding negation fact,
						// since it should not be written.
						wbInfo.errorCode = rc;

						List<FactDTO> contribFacts = findFacts(wbInfo, negatingFacts);
						if (debug) {
							logger.debug("Remove negation facts: " + contribFacts);
						}
						// removeAll matches by equals on FactDTO. The facts come from
						// negatingFacts, so the same instances in factList are removed.
						factList.removeAll(contribFacts);
					} else {
						fact.setObjectTypeID(cubeInfo.objectTypeId);
						fact.setObjectID(cubeInfo.objectId);

						addedFacts.add(fact);
						factList.add(fact);
					}
				}
			}
		}
	}

	/**
	 * Returns facts which contribute to the supplied writeback beyond the read members (if any).
	 * This list is constructed by matching non-matching dims of the writeback. These are the only
	 * dims which could match multiple facts which were selected by the writeback read members.
	 */
	private List<FactDTO> findFacts(WritebackInfo wbInfo, List<FactDTO> factList) {
		// Returns the facts in factList that fall under this crossing. A non-matching dimension
		// must equal the write member exactly, and any other non-currency dimension must be the
		// read member or one of its descendants.
		CompressedIndexTree[] hierTrees = wbInfo.cubeInfo.queryCube.getHierarchyTrees();

		// cubeReadMbrIdxs will be indexed by fact member DIM idx
		int[] cubeReadMbrIdxs = new int[wbInfo.readMemberIds.length];

		for (int i = 0; i < wbInfo.readMemberIds.length; i++) {
			int cubeDimIdx = wbInfo.cubeInfo.factCubeMappings[i];
			// The read member id is taken with Math.abs because a read member may carry a negative
			// id, while the hierarchy tree is keyed by the positive id.
			int mbrId = Math.abs(wbInfo.readMemberIds[i].getId());
			cubeReadMbrIdxs[i] = hierTrees[cubeDimIdx].idx(mbrId);
		}

		boolean[] nonMatchingDimIdxExists = new boolean[cubeReadMbrIdxs.length];

		for (Integer dimIdx : wbInfo.nonMatchingMbrDimIdxs) {
			int iDimIdx = dimIdx.intValue();
			// Negative entries are skipped, so they never index the boolean array.
			if (iDimIdx >= 0) {
				nonMatchingDimIdxExists[iDimIdx] = true;
			}
		}

		List<FactDTO> assocFacts = new LinkedList<FactDTO>();

		for (FactDTO fact : factList) {
			boolean assocFact = true;
			int[] factMbrIds = fact.getMemberIds();
			for (int factDimIdx = 0; factDimIdx < factMbrIds.length; factDimIdx++) {
				if (factDimIdx != wbInfo.cubeInfo.currencyFactIdx) {
					if (nonMatchingDimIdxExists[factDimIdx]) {
						// must match the write member id to be considered
						if (factMbrIds[factDimIdx] != wbInfo.writeMemberIds[factDimIdx].getId()) {
							assocFact = false;
							break;
						}
					} else {
						int cubeDimIdx = wbInfo.cubeInfo.factCubeMappings[factDimIdx];
						int cubeFactMbrIdx = hierTrees[cubeDimIdx].idx(factMbrIds[factDimIdx]);
						if (!hierTrees[cubeDimIdx].isDescendant(cubeFactMbrIdx, cubeReadMbrIdxs[factDimIdx], true)) {
							assocFact = false;
							break;
						}
					}
				}
			}
			if (assocFact) {
				assocFacts.add(fact);
			}
		}
		return assocFacts;
	}

	/**
	 * Facts are found which should be negated before writeback of actual adjusted amount is done
	 * This approach bypasses the cubes queries to get facts for negation.
	 * @param wbGroups groups of writeback infos sharing the same non-matching write members
	 * @param objTypeId object type id of the negating facts
	 * @param fmObjId object id of the negating facts
	 * @return non-zero negating facts
	 */
	private List<FactDTO> findNegatingFacts(Collection<List<WritebackInfo>> wbGroups, int objTypeId, int fmObjId) {

		boolean debug = logger.isDebugEnabled();
		List<FactDTO> negatingFacts = new LinkedList<FactDTO>();
		List<MemberID> orderedMemberIds = new ArrayList<MemberID>();
		List<Selector> selectors = new ArrayList<Selector>();

		// One fact query is run per group of crossings that share non-matching write members. The
		// group's first info supplies the cube info and the error check for the whole group.
		for (List<WritebackInfo> wbInfos : wbGroups) {
			selectors.clear();
			WritebackInfo info = wbInfos.get(0);

			if (info.errorCode != 0) {
				// only care about negating facts for wbInfos that, so far,
				// have failed no checks
				continue;
			}

			for (int i = 0; i < info.readMemberIds.length; i++) {
				// i is iterated in fact dimension order.
				// the read members are combined so that we can always
				// get the original value that was read.
				if (i != info.cubeInfo.currencyFactIdx) {
					// build ordered lists of member ids for this round of negation findings
					// so that factQuery will cross product the selectors
					// and do a lookup for facts that exist at the cross product
					// locations
					orderedMemberIds.clear();
					for (WritebackInfo wbInfo : wbInfos) {
						MemberID readMbrId = wbInfo.readMemberIds[i];
						MemberID writeMbrId = wbInfo.writeMemberIds[i];

						MemberID querySelectorMemberId = readMbrId;
						// On the org dimension, differing ids switch the selector to the write
						// member.
						if (i == info.cubeInfo.orgFactIdx && Math.abs(readMbrId.getId()) != Math.abs(writeMbrId.getId())) {
							// Org dimension: read members do not always select nettable entities,
							// so on a mismatch the write member (the nettable org ancestor)
							// is used as the query member.
							querySelectorMemberId = writeMbrId;
						}
						if (wbInfo.rollupMemberDimIdxs.contains(i)) {
							// Rollup dimensions are queried with the flag set on the MemberID, so
							// the query covers the rollup member rather than a single leaf.
							querySelectorMemberId = new MemberID(querySelectorMemberId.getId(), true);
						}
						orderedMemberIds.add(querySelectorMemberId);
					}

					// Duplicate members are removed for the selector. The ordered list keeps one
					// entry per crossing, so with ordered selectors the query pairs crossings
					// positionally instead of forming a full cross product.
					HashSet<MemberID> memberIds = new HashSet<MemberID>(orderedMemberIds);
					MemberID mbrIds[] = memberIds.toArray(new MemberID[0]);
					Selector selector = new Selector(info.cubeInfo.dimensionIds[i], info.cubeInfo.hierarchyIds[i],
							mbrIds);

					// only need to assign the ordered members when necessary
					if (mbrIds.length > 1) {
						selector.setOrderedMemberIds(orderedMemberIds.toArray(new MemberID[0]));
					}

					selectors.add(selector);
				}
			}

			MatchingFactQueryOptions queryOptions = new MatchingFactQueryOptions();
			queryOptions.setOrderedSelectors(true);
			queryOptions.setIncludeObjectIds(false);
			queryOptions.setRunOnInternalQP(ODCSConfig.PERFORM_WRITEBACK_QUERIES_ON_INTERNAL_QP);
			FactQueryResults results = FactQueryManager.getInstance().factQuery(info.cubeInfo.vCubeId,
					selectors.toArray(new Selector[0]), queryOptions);

			FactDTO[] facts = results.getFacts();

			if (facts == null) {
				throw new ODCSRuntimeException("Got null fact DTOs");
			}

			int baseFormMember = SourceUtil.getBaseFormMemberId().intValue();

			for (int i = 0; i < facts.length; i++) {
				// all facts that come back from factQuery
				// must be changed to BaseForm source and have the unfiltered
				// writeback mbrs on non-currency dims
				int[] mbrIds = facts[i].getMemberIds();
				// Returned facts are moved onto the write members of the non-matching dimensions
				// and onto the BaseForm source. This makes several source facts fall on the same
				// tuple and be summed below.
				for (Integer nonMatchingDimIdx : info.nonMatchingMbrDimIdxs) {
					int factDimIdx = nonMatchingDimIdx.intValue();
					if (factDimIdx != info.cubeInfo.currencyFactIdx) {
						mbrIds[factDimIdx] = info.writeMemberIds[factDimIdx].getId();
					}
				}
				mbrIds[info.cubeInfo.sourceFactIdx] = baseFormMember;

				negatingFacts.add(facts[i]);
			}
		}

		if (debug) {
			logger.debug("Retrieved fact count: " + negatingFacts.size());
		}

		int negatedFactCount = 0;

		// Reset the negating facts array, and only 
		// add those negatingFacts that are not zero.
		Map<Tuple, Double> valuesMap = FormulaPersistFactsBean.tupleMap(negatingFacts);	
		negatingFacts = new LinkedList<FactDTO>();
		
		
		for (Map.Entry<Tuple, Double> entry : valuesMap.entrySet()) {
		

			double totalValue = entry.getValue().doubleValue();

			if (0D != totalValue) {

				Tuple tuple = entry.getKey();

				FactDTO negationFact = new FactDTO(tuple.getMemberIds(), (-totalValue), objTypeId, fmObjId);
				negatingFacts.add(negationFact);
				if (debug) {
					// Debug logging stops after 99 facts, with one marker line at 100.
					if (++negatedFactCount < 100) {
						logger.debug("Adding negating calculated fact: " + negationFact);
					} else if (negatedFactCount == 100) {
						logger.debug("More than 100 negating facts added");
					}
				}
			}
		}

		return negatingFacts;
	}

	// Splits one rollup bucket into ordered batches. adjustFacts() then reads each parent only
	// after its descendants' new facts are already in the pending fact list.
	private List<List<WritebackInfo>> convertToGroups(List<WritebackInfo> wbInfoGroup) {
		boolean debug = logger.isDebugEnabled();
		if (debug) {
			logger.debug(" convertToGroups() wbInfoGroup.size:" + wbInfoGroup.size());
		}
		// Sorting by rollup dimension set, then by post-order position, puts descendants before
		// their ancestors inside each bucket. The grouping below depends on that order.
		Collections.sort(wbInfoGroup, new WritebackDependencyComparator());

		List<List<List<WritebackInfo>>> groups = new LinkedList<List<List<WritebackInfo>>>();

		// group into sublists which maintain position
		// in the case where the same rollup dim
		List<List<WritebackInfo>> subGroups = null;
		List<WritebackInfo> currSubGroup = null;
		WritebackInfo prevInfo = null;
		IndexSet prevIdxSet = null;

		// After the dependency sort, infos with the same rollup dimension set are contiguous.
		// Within such a run, a new sub-group starts only when the previous info is a descendant of
		// the current one, so a parent never shares a group with its children.
		for (WritebackInfo info : wbInfoGroup) {
			if (prevIdxSet == null || !info.rollupMemberDimIdxs.equals(prevIdxSet)) {
				prevIdxSet = info.rollupMemberDimIdxs;
				subGroups = new LinkedList<List<WritebackInfo>>();
				currSubGroup = new LinkedList<WritebackInfo>();
				groups.add(subGroups);
				subGroups.add(currSubGroup);
			} else if (isDescendant(prevInfo, info)) {
				currSubGroup = new LinkedList<WritebackInfo>();
				subGroups.add(currSubGroup);
			}
			currSubGroup.add(info);
			prevInfo = info;
		}

		List<List<WritebackInfo>> wbInfoGroups = new LinkedList<List<WritebackInfo>>();
		// Interleave the chains round-robin. Each pass takes the head sub-group of every
		// rollup-dimension chain into one output group, so ancestors land in later groups than
		// their descendants. For example, chains [[Q1,Q2],[H1]] and [[X]] give [Q1,Q2,X] and then
		// [H1].
		while (!groups.isEmpty()) {
			List<WritebackInfo> wbGroup = new ArrayList<WritebackInfo>();
			wbInfoGroups.add(wbGroup);

			for (ListIterator<List<List<WritebackInfo>>> groupIter = groups.listIterator(); groupIter.hasNext();) {
				List<List<WritebackInfo>> group = groupIter.next();

				for (ListIterator<List<WritebackInfo>> subGroupIter = group.listIterator(); subGroupIter.hasNext();) {
					List<WritebackInfo> subGroup = subGroupIter.next();
					subGroupIter.remove();

					wbGroup.addAll(subGroup);

					if (!subGroupIter.hasNext()) {
						groupIter.remove();
					}
					break;
				}
			}
		}
		if (debug) {
			logger.debug(" converted to " + wbInfoGroups);
		}
		return wbInfoGroups;
	}

	// The first rollup dimension where the two write members differ decides the result: true only
	// if child's member is a descendant of parent's there. Equal members on every dimension give
	// false.
	private boolean isDescendant(WritebackInfo child, WritebackInfo parent) {
		assert child.rollupMemberDimIdxs.equals(parent.rollupMemberDimIdxs);

		CompressedIndexTree[] hierTrees = child.cubeInfo.queryCube.getHierarchyTrees();
		IndexIterator dimIdxIter = child.rollupMemberDimIdxs.iterator();
		int factDimIdx;

		while ((factDimIdx = dimIdxIter.next()) >= 0) {
			int cubeDimIdx = child.cubeInfo.factCubeMappings[factDimIdx];
			int cMbrIdx1 = hierTrees[cubeDimIdx].idx(child.writeMemberIds[factDimIdx].intValue());
			int pMbrIdx2 = hierTrees[cubeDimIdx].idx(parent.writeMemberIds[factDimIdx].intValue());

			if (cMbrIdx1 == pMbrIdx2) {
				continue;
			}
			if (hierTrees[cubeDimIdx].isDescendant(cMbrIdx1, pMbrIdx2)) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Retrieves the existing facts at the given read crossing (all currencies),
	 * accumulated per currency, with zero totals dropped, and remapped onto the
	 * given member ids with BaseForm source.
	 * @param info writeback info object
	 * @param memberIds member ids the returned facts are placed on
	 * @param readMemberIds member ids used to select the facts
	 * @return facts to be negated
	 */
	private FactDTO[] getNonNegatedFacts(WritebackInfo info, MemberID[] memberIds, MemberID[] readMemberIds) {
		boolean debug = logger.isDebugEnabled();
		if (debug) {
			logger.debug("Enter getNonNegatedFacts()");
			logger.debug("vCube=" + info.cubeInfo.vCubeId + ", factSetID=" + info.cubeInfo.factSetId);
			for (int i = 0; i < memberIds.length; ++i) {
				logger.debug("wMbrId=" + memberIds[i]);
				logger.debug("rMbrId=" + readMemberIds[i]);
			}
		}

		// query all currencies
		MemberID queryMemberIds[] = new MemberID[readMemberIds.length];
		System.arraycopy(readMemberIds, 0, queryMemberIds, 0, readMemberIds.length);
		// The currency is wildcarded, so existing values in every currency are found. Wildcard
		// dimensions get no selector, which shrinks the selector array.
		queryMemberIds[info.cubeInfo.currencyFactIdx] = MemberID.WILDCARD;

		int wildcard = 0;
		for (int i = 0; i < queryMemberIds.length; ++i) {
			if (queryMemberIds[i].isWildcard()) {
				++wildcard;
				if (debug) {
					logger.debug("dim [" + i + "] has wild card selector");
				}
			}
		}

		// wildcard dims get no selector
		Selector selectors[] = new Selector[queryMemberIds.length - wildcard];
		int selectorCounter = 0;
		for (int i = 0; i < queryMemberIds.length; ++i) {
			if (queryMemberIds[i].isWildcard()) {
				continue;
			}
			selectors[selectorCounter] = new Selector(info.cubeInfo.dimensionIds[i], info.cubeInfo.hierarchyIds[i],
					new MemberID[] { queryMemberIds[i] });
			if (debug) {
				logger.debug("selector[" + selectorCounter + "]=" + selectors[selectorCounter]);
			}
			++selectorCounter;
		}

		MatchingFactQueryOptions queryOptions = new MatchingFactQueryOptions();
		queryOptions.setIncludeObjectIds(false);
		queryOptions.setRunOnInternalQP(ODCSConfig.PERFORM_WRITEBACK_QUERIES_ON_INTERNAL_QP);
		FactQueryResults results = FactQueryManager.getInstance().factQuery(info.cubeInfo.vCubeId, selectors,
				queryOptions);

		FactDTO[] facts = results.getFacts();
		if (facts == null) {
			throw new ODCSRuntimeException("Got null fact DTOs");
		}
		if (debug) {
			logger.debug("Retrieved fact count: " + facts.length);
			for (int i = 0; i < facts.length; ++i) {
				logger.debug("Fact to negate " + facts[i]);
			}
		}

		// accumulate values per currency
		HashMap<MemberID, FactDTO> currToFact = new HashMap<MemberID, FactDTO>();
		for (int i = 0; i < facts.length; ++i) {
			MemberID currMemberId = facts[i].getMemberIDs()[info.cubeInfo.currencyFactIdx];
			FactDTO fact = currToFact.get(currMemberId);
			if (fact == null) {
				// The first fact of each currency is reused as the accumulator, so the returned
				// DTOs are those query result objects, modified in place.
				currToFact.put(currMemberId, facts[i]);
				fact = facts[i];
			} else {
				fact.setValue(fact.getValue() + facts[i].getValue());
			}
			if (debug) {
				logger.debug("Accumulated value for curr " + currMemberId + " is " + fact.getValue());
			}
		}

		// drop currencies that sum up to zero
		for (Iterator<Map.Entry<MemberID, FactDTO>> itr = currToFact.entrySet().iterator(); itr.hasNext();) {
			Map.Entry<MemberID, FactDTO> entry = itr.next();
			// A currency that nets to exactly zero produces no negation fact.
			if (entry.getValue().getValue() == 0) {
				itr.remove();
				if (debug) {
					logger.debug("Removed zero value for curr " + entry.getKey());
				}
			}
		}

		facts = new FactDTO[currToFact.size()];
		int factIdx = 0;
		int baseFormMember = SourceUtil.getBaseFormMemberId().intValue();
		for (FactDTO fact : currToFact.values()) {
			// keep the currency, move the rest onto the given members
			int[] memIds = fact.getMemberIds();
			for (int j = 0; j < memIds.length; ++j) {
				if (j != info.cubeInfo.currencyFactIdx) {
					// Every dimension except currency is moved onto memberIds, and the source is
					// then forced to BaseForm. Facts read at readMemberIds are therefore returned
					// on the write crossing.
					memIds[j] = memberIds[j].getId();
				}
			}
			memIds[info.cubeInfo.sourceFactIdx] = baseFormMember;
			fact.setMemberIds(memIds);
			facts[factIdx++] = fact;
			if (debug) {
				logger.debug("FactDTO to be negated " + fact);
			}
		}
		return facts;
	}

	// Orders infos by rollup dimension set, then by the post-order position of the first rollup
	// dimension whose members differ. In post order a descendant comes before its ancestor.
	class WritebackDependencyComparator implements Comparator<WritebackInfo> {
		@Override
		public int compare(WritebackInfo wb1, WritebackInfo wb2) {
			// group on bucket first
			int comp = wb1.rollupMemberDimIdxs.compareTo(wb2.rollupMemberDimIdxs);
			if (comp != 0) {
				return comp;
			}

			// same rollup dims: cross compare the underlying dims
			CompressedIndexTree[] hierTrees = wb1.cubeInfo.queryCube.getHierarchyTrees();
			IndexIterator dimIdxIter = wb1.rollupMemberDimIdxs.iterator();
			int factDimIdx;

			while ((factDimIdx = dimIdxIter.next()) >= 0) {
				int cubeDimIdx = wb1.cubeInfo.factCubeMappings[factDimIdx];
				int mbrIdx1 = hierTrees[cubeDimIdx].idx(wb1.writeMemberIds[factDimIdx].intValue());
				int mbrIdx2 = hierTrees[cubeDimIdx].idx(wb2.writeMemberIds[factDimIdx].intValue());

				if (mbrIdx1 != mbrIdx2) {
					// respect post order
					int mbr1POIdx = hierTrees[cubeDimIdx].postOrder(mbrIdx1);
					int mbr2POIdx = hierTrees[cubeDimIdx].postOrder(mbrIdx2);

					// Only the first differing dimension decides. Later rollup dimensions are not
					// compared.
					return new Integer(mbr1POIdx).compareTo(mbr2POIdx);
				}
			}

			return 0;
		}
	}

	/**
	 * Takes a cube writeback DTO and fetches required info 
	 * prior to determining if writeback is safe at the member level.
	 */
	static final class WritebackCubeInfo {

		final static Logger logger = Logger.getLogger(WritebackCubeInfo.class);

		final VCubeID vCubeId;
		final FactSetID factSetId;
		final QueryCube queryCube;

		final CubeFMInfo fmInfo;
		final CubeFactInfo factInfo;
		final XRateCube xRateCube;
		final int dimIds[];
		final DimensionID dimensionIds[];
		final HierarchyID hierarchyIds[];
		// mapping between DTO dimension indices and fact dimension indices
		final int remappings[];
		final int objectTypeId;
		final int objectId;
		final int accountCubeIdx;

		final int sourceCubeIdx;
		final int traderCubeIdx;
		final int currencyCubeIdx;
		final int timeCubeIdx;
		final int orgCubeIdx;
		final int accountFactIdx;
		final int sourceFactIdx;
		final int traderFactIdx;
		final int currencyFactIdx;
		final int timeFactIdx;
		final int orgFactIdx;

		final int factCubeMappings[];
		final int cubeFactMappings[];

		final DimensionID freqDimensionId;
		final HierarchyID freqHierarchyId;
		final MemberID freqYTDMemberId;
		final MemberID freqPTDMemberId;
		final MemberID freqPAMemberId;

		final Timestamp timeHierarchyAsOfDate;
		final Timestamp accountAsOfDate;

		int clientFreqIdx;

		final MemberPropertyValueFactory.MPVs acctMPVs;
		final MemberPropertyValueFactory.MPVs orgMPVs;

		final TimeHierarchy timeHier;
		final CompressedIndexTree timeCIT;

		final MDXTuple[][] excludedMbrs;

		final Map<MemberID, MemberPropertyValue> acctBehaviorMap;

		final Map<MemberID, MemberID> orgFunctionalCurrencyMap;

		WritebackCubeInfo(CubeWritebackDTO dto) {

			vCubeId = new VCubeID(dto.getVCube());
			factSetId = new FactSetID(dto.getFactSetId());
			dimIds = dto.getDimensionIds();
			objectTypeId = getObjectTypeId(dto.getObjectTypeName());
			objectId = dto.getFmObjectId();

			QueryCubeWrapper wrapper = QueryCubeFactory.getInstance().find(vCubeId);
			final int mask = 179;

			QueryRuntime rt = wrapper.newQueryRuntime(mask);
			queryCube = rt.getQueryCube();
			xRateCube = rt.getXRateCube();
			factInfo = rt.getFactInfo();
			fmInfo = rt.getFMInfo();

			accountCubeIdx = fmInfo.getAccountIdx();
			currencyCubeIdx = fmInfo.getCurrencyIdx();
			sourceCubeIdx = fmInfo.getSourceIdx();
			traderCubeIdx = fmInfo.getTraderIdx();
			timeCubeIdx = fmInfo.getTimeIdx();
			orgCubeIdx = fmInfo.getOrgIdx();

			timeCIT = queryCube.getHierarchyTrees()[timeCubeIdx];

			int factSetIdx = factInfo.getFactSetIdx(dto.getFactSetId());
			factCubeMappings = factInfo.getFsDimTypeIdxs()[factSetIdx];
			cubeFactMappings = factInfo.getCubeDimTypeIdxs()[factSetIdx];
			accountFactIdx = cubeFactMappings[accountCubeIdx];
			currencyFactIdx = cubeFactMappings[currencyCubeIdx];
			sourceFactIdx = cubeFactMappings[sourceCubeIdx];
			// A trader cube index of 0 or less maps to -1, meaning the cube has no trader fact
			// dimension.
			traderFactIdx = traderCubeIdx > 0 ? cubeFactMappings[traderCubeIdx] : -1;
			timeFactIdx = cubeFactMappings[timeCubeIdx];
			orgFactIdx = cubeFactMappings[orgCubeIdx];

			int freqIdx = fmInfo.getFrequencyIdx();

			freqPAMemberId = new MemberID(queryCube.getMemberId(freqIdx,
					queryCube.getMemberIdxByCode(freqIdx, ActivityPeriod.PA.getKey())));
			freqYTDMemberId = new MemberID(queryCube.getMemberId(freqIdx,
					queryCube.getMemberIdxByCode(freqIdx, PeriodToDate.YTD.getKey())));
			freqPTDMemberId = new MemberID(queryCube.getMemberId(freqIdx,
					queryCube.getMemberIdxByCode(freqIdx, PeriodToDate.PTD.getKey())));

			boolean debug = logger.isDebugEnabled();
			if (debug) {
				logger.debug("PA freq mem ID=" + freqPAMemberId);
				logger.debug("YTD freq mem ID=" + freqYTDMemberId);
			}

			final int factDimLength = queryCube.getDimTypeCount();
			// The DTO carries either exactly the fact dimensions or one extra frequency dimension,
			// which has no fact dimension of its own.
			assert dimIds.length == factDimLength || dimIds.length == factDimLength + 1;

			dimensionIds = new DimensionID[factDimLength];
			hierarchyIds = new HierarchyID[factDimLength];
			remappings = new int[dimIds.length];
			clientFreqIdx = -1;
			if (debug) {
				logger.debug("Freq cube index=" + fmInfo.getFrequencyIdx());
			}
			int mbrCount = 0;

			for (int i = 0; i < dimIds.length; ++i) {
				remappings[i] = -1;

				if (debug) {
					logger.debug("Dim=" + dimIds[i]);
				}
				int cubeDimIdx = queryCube.getDimensionIdx(dimIds[i]);
				int factDimIdx = cubeFactMappings[cubeDimIdx];

				if (cubeDimIdx == fmInfo.getFrequencyIdx()) {
					// we're throwing out frequency facts
					// (the generalization of this is dimTypeIds > dimIds)
					if (cubeDimIdx < factDimLength) {
						throw new ODCSRuntimeException("Wrong freq index: " + cubeDimIdx);
					}
					clientFreqIdx = i;
				} else {
					dimensionIds[factDimIdx] = new DimensionID(dimIds[i]);
					hierarchyIds[factDimIdx] = new HierarchyID(queryCube.getHierarchyIds()[cubeDimIdx]);
					remappings[i] = factDimIdx;
					++mbrCount;
				}
			}
			// Every fact dimension must be covered by exactly one DTO dimension, or the crossing
			// is rejected.
			if (mbrCount != factDimLength) {
				throw new ODCSRuntimeException("Writeback crossing not fully defined.");
			}
			timeHierarchyAsOfDate = queryCube.getAsOf(timeCubeIdx);
			if (clientFreqIdx != -1) {
				freqDimensionId = new DimensionID(dimIds[clientFreqIdx]);
			} else {
				freqDimensionId = new DimensionID(queryCube.getDimensionIds()[freqIdx]);
			}
			freqHierarchyId = new HierarchyID(queryCube.getHierarchyIds()[freqIdx]);

			if (debug) {
				logger.debug("Client frequency index is " + clientFreqIdx);
			}

			DimensionID acctDimId = dimensionIds[accountFactIdx];

			DimensionFactory df = DimensionFactory.getInstance();
			accountAsOfDate = queryCube.getAsOf(accountCubeIdx);
			Integer intAcctDimId = new Integer(df.getIntDimId(acctDimId, accountAsOfDate));

			acctBehaviorMap = new HashMap<MemberID, MemberPropertyValue>();

			MemberPropertyValueFactory mf = MemberPropertyValueFactory.getInstance();
			acctMPVs = mf.find(intAcctDimId, accountAsOfDate);

			orgMPVs = queryCube.getMPVs(orgCubeIdx);
			orgFunctionalCurrencyMap = new HashMap<MemberID, MemberID>();

			HierarchyID timeHierarchy = hierarchyIds[timeFactIdx];
			DimensionID timeDimension = dimensionIds[timeFactIdx];

			FastRelationshipTree frt = hierTreeFactory.getFRT(timeHierarchy, timeHierarchyAsOfDate);

			int mIds[] = frt.getPreOrderArray();
			MemberID timeMbrIds[] = new MemberID[mIds.length];
			for (int i = 0; i < mIds.length; i++) {
				timeMbrIds[i] = new MemberID(mIds[i]);
			}
			MemberIdSet mbrIdSets[] = { new MemberIdSet(timeDimension, timeMbrIds) };
			// Start date, end date and level are loaded for every time member in pre-order, for
			// the TimeHierarchy used to find the year ancestor of a period.
			String props[] = new String[] { "StartDate", "EndDate", "Level" };
			int propIds[] = PropertyFactory.getInstance().getIds(props);
			MemberPropertyValue[] mpvs = MemberPropertyValueFactory.getInstance().find(mbrIdSets, propIds,
					LocaleID.EMPTY_ARRAY, timeHierarchyAsOfDate);

			MemberPropertyValueMill mill = new MemberPropertyValueMill();

			timeHier = new TimeHierarchy(timeDimension, timeHierarchy, frt, mill.toDTOs(mpvs), new Locator(
					timeHierarchyAsOfDate));

			// prepare excluded members information
			int[] excludedDimIds = dto.getExcludedDimensionIds();
			int[][] excludedMbrIds = dto.getExcludedMemberIds();

			List<MDXTuple[]> excludeList = new ArrayList<MDXTuple[]>();

			for (int i = 0; excludedDimIds != null && i < excludedDimIds.length; i++) {
				int dimTypeId = df.getDimTypeId(new DimensionID(excludedDimIds[i]));
				DimensionTypeID dimTypeID = new DimensionTypeID(dimTypeId);
				// A null or empty member array for an excluded dimension adds no exclusion.
				if (excludedMbrIds[i] == null || excludedMbrIds[i].length <= 0) {
					// null/empty member arrays add no exclusion
					continue;
				}
				MDXTuple[] exclTuple = new MDXTuple[excludedMbrIds[i].length];
				for (int j = 0; j < excludedMbrIds[i].length; j++) {
					MemberID mbrId = new MemberID(excludedMbrIds[i][j]);
					MDXMember mdxMbr = new MDXMember(dimTypeID, mbrId);
					exclTuple[j] = new MDXTuple(new MDXMember[] { mdxMbr });
				}
				excludeList.add(exclTuple);
			}
			// excludedMbrs stays null rather than empty when nothing is excluded, and is passed as
			// is to MDXQuery.
			excludedMbrs = excludeList.size() == 0 ? null : new MDXTuple[excludeList.size()][];
			for (int i = 0; i < excludeList.size(); i++) {
				excludedMbrs[i] = excludeList.get(i);
			}
		}

		boolean isFrequencyPA(MemberID freqMemberId) {
			return freqMemberId.getId() == freqPAMemberId.getId();
		}

		boolean isFrequencyYTD(MemberID freqMemberId) {
			return freqMemberId.getId() == freqYTDMemberId.getId();
		}

		/**
		 * check if frequency is period to date
		 * @param freqMemberId
		 *            member id of frequency dimension
		 * @return true or false
		 */
		boolean isFrequencyPTD(MemberID freqMemberId) {
			return freqMemberId.getId() == freqPTDMemberId.getId();
		}

		/**
		 * get account behvior property
		 * @param readAcctMbrId account ID
		 * @return account behavior property value
		 */
		public MemberPropertyValue getAccountBehavior(MemberID readAcctMbrId) {
			// The behavior is cached per account, including a null result, which is stored and
			// looked up again on the next call.
			MemberPropertyValue acctMPV = acctBehaviorMap.get(readAcctMbrId);
			if (acctMPV == null) {
				acctMPV = acctMPVs.find(readAcctMbrId, PropertyUtil.getAccountBehaviorId().intValue(), null);
				acctBehaviorMap.put(readAcctMbrId, acctMPV);
			}
			return acctMPV;

		}

		/**
		 * get functional currency of an organization
		 * @param orgMember organization member id
		 * @return currency member ID
		 */
		public MemberID getOrgFunctionalCurrency(MemberID orgMember) {
			MemberID fc = orgFunctionalCurrencyMap.get(orgMember);
			if (fc == null) {

				CompressedIndexTree currTree = queryCube.getHierarchyTrees()[currencyCubeIdx];

				MemberPropertyValue mpv = orgMPVs.find(orgMember, PropertyUtil.getFunctionalCurrencyId().intValue(),
						null);
				if (mpv == null) {
					throw new ODCSRuntimeException("Org " + orgMember + " does not have FunctionalCurrency property");
				}
				Object val = mpv.getValue();
				// FunctionalCurrency may be stored as a String, Integer or MemberID. Any other
				// type, or a String that is not a number, raises an exception.
				if (val instanceof String) {
					int fcInt = Integer.parseInt((String) val);
					fc = new MemberID(fcInt);
				} else if (val instanceof Integer) {
					fc = new MemberID(((Integer) val).intValue());
				} else if (val instanceof MemberID) {
					fc = (MemberID) val;
				} else {
					throw new ODCSRuntimeException("Unexpected FunctionalCurrency property value " + val
							+ " of type " + val.getClass().getName() + " for member " + orgMember);
				}
				// The currency must exist in the cube's currency hierarchy. An invalid currency is
				// not cached, so every lookup raises again.
				if (currTree.idx(fc.getId()) < 0) {
					logger.error("Org member " + orgMember + " has invalid functional currency " + fc);

					throw new ODCSRuntimeException("Invalid FunctionalCurrency value " + val + " of type "
							+ val.getClass().getName() + " for member " + orgMember);
				}
				orgFunctionalCurrencyMap.put(orgMember, fc);
			}
			return fc;
		}

		/**
		 * Determine if an account has xrateNone xrate type
		 * @param memberId account member ID
		 * @return true if account has xrateNone type
		 */
		boolean isAccountXRateTypeNone(MemberID memberId) {
			int accountMemberIdx = queryCube.getMemberIdx(accountCubeIdx, memberId.getId());
			return fmInfo.isAccountNoneXRateType(accountMemberIdx);
		}

		/**
		 * get exchange rate
		 * @param tuple member tuple
		 * @param currencyId target currency member ID
		 * @return exchange rate of the target currency
		 */
		public double getExchangeRate(MemberID[] tuple, MemberID currencyId) {
			int i;
			int[] cubeTuple = new int[tuple.length];
			for (i = 0; i < cubeTuple.length; i++) {
				// The tuple is reordered from fact order into cube order before the rate lookup.
				cubeTuple[i] = tuple[cubeFactMappings[i]].intValue();
			}

			return fmInfo.getXRate(xRateCube, queryCube, cubeTuple, currencyId.intValue());
		}
	}

	/**
	 * Represents a single writeback crossing, resolved against the cube info.
	 */
	static final class WritebackInfo {

		final WritebackCubeInfo cubeInfo;
		int errorCode;

		// indexed by fact dimension
		final MemberID writeMemberIds[];
		final MemberID readMemberIds[];
		// index relative to original CubeWritebackDTO
		final int crossingIdx;

		double newValue;
		final MemberID freqMemberId;

		boolean needToAdjustToPA;
		boolean isBalanceAccount;
		// true when write members do not match read members for an account with frequency behavior
		boolean isForceAdjustment;

		// fact dim indices of write members that do not match the read members
		final List<Integer> nonMatchingMbrDimIdxs;
		// fact dim indices of detected rollups
		final BitSetIndexSet rollupMemberDimIdxs;

		boolean containsRollupWriteMbrs;
		

		WritebackInfo(WritebackCubeInfo wbCubeInfo, CubeWritebackDTO cubeWB, int wbIdx, boolean checkRollups) {
			crossingIdx = wbIdx;
			cubeInfo = wbCubeInfo;
			newValue = cubeWB.getXingNewValue(wbIdx);
			// Indexed by DTO dimension order
			int[] writeMbrIds = cubeWB.getXingMemberIds(wbIdx);
			int[] readMbrIds = cubeWB.getXingReadMemberIds(wbIdx);

			boolean debug = logger.isDebugEnabled();

			if (debug) {
				logger.debug("Mem array length=" + writeMbrIds.length);
				logger.debug("Read Mem array length=" + readMbrIds.length);
			}

			final int factDimLength = cubeInfo.queryCube.getDimTypeCount();
			final int dimIdsLength = cubeInfo.dimIds.length;

			assert dimIdsLength == writeMbrIds.length;
			assert dimIdsLength == readMbrIds.length;
			assert dimIdsLength == factDimLength || dimIdsLength == factDimLength + 1;

			writeMemberIds = new MemberID[factDimLength];
			readMemberIds = new MemberID[factDimLength];

			int mbrCount = 0;
			nonMatchingMbrDimIdxs = new ArrayList<Integer>();
			rollupMemberDimIdxs = (BitSetIndexSet) IndexSetFactory.getInstance(factDimLength);

			CompressedIndexTree hierTrees[] = cubeInfo.queryCube.getHierarchyTrees();

			for (int i = 0; i < dimIdsLength; i++) {
				if (debug) {
					logger.debug("WriteMbr/ReadMbr=" + writeMbrIds[i] + "/" + readMbrIds[i]);
				}

				int cubeDimIdx = cubeInfo.queryCube.getDimensionIdx(cubeInfo.dimIds[i]);

				int factDimIdx = cubeInfo.cubeFactMappings[cubeDimIdx];

				// The frequency dimension has no fact slot, and its value is read through
				// clientFreqIdx below.
				if (cubeDimIdx == cubeInfo.fmInfo.getFrequencyIdx()) {
					continue;
				}

				// Writing to the total source member is redirected to BaseForm, and the dimension
				// is always counted as non-matching.
				if (cubeDimIdx == cubeInfo.sourceCubeIdx && writeMbrIds[i] == SourceUtil.getTotalMemberId().getId()) {
					// total source member: write to the BaseForm source instead
					writeMemberIds[factDimIdx] = SourceUtil.getBaseFormMemberId();
					nonMatchingMbrDimIdxs.add(factDimIdx);
				} else {
					writeMemberIds[factDimIdx] = new MemberID(writeMbrIds[i], false);
					// The time dimension skips the leaf and validity check, so a non-leaf time
					// member is never treated as a rollup here.
					if (cubeDimIdx != cubeInfo.timeCubeIdx) {
						int mbrIdx = hierTrees[cubeDimIdx].idx(writeMbrIds[i]);
	
						if (mbrIdx == -1) {
							// we don't process invalid member ID's and can't determine their leaf status
							throw new ODCSRuntimeException("Attempting to write to an invalid member "
									+ writeMbrIds[i] + " in dim " + cubeInfo.dimIds[i]);
						}

						if (!hierTrees[cubeDimIdx].isLeaf(mbrIdx)) {
							// rollup write members always count as non-matching
							containsRollupWriteMbrs = true;
	
							nonMatchingMbrDimIdxs.add(factDimIdx);
							// Rollup buckets are recorded only when checkRollups is set.
							// Allocation passes false, so its crossings always land in bucket 0.
							if (checkRollups) {
								rollupMemberDimIdxs.add(factDimIdx);
							}
						} else {
							if (readMbrIds[i] != writeMbrIds[i]) {
								nonMatchingMbrDimIdxs.add(factDimIdx);
							}
						}
					} else {
						if (readMbrIds[i] != writeMbrIds[i]) {
							nonMatchingMbrDimIdxs.add(factDimIdx);
						}
					}
				}
				// this can always match the read member ID
				readMemberIds[factDimIdx] = new MemberID(readMbrIds[i]);

				mbrCount++;
			}

			Collections.sort(nonMatchingMbrDimIdxs);

			if (cubeInfo.clientFreqIdx != -1) { // frequencyMemberId removed from queryCube
				freqMemberId = new MemberID(writeMbrIds[cubeInfo.clientFreqIdx]);
			} else {
				freqMemberId = cubeInfo.freqPAMemberId;
			}

			if (debug) {
				logger.debug("Frequency member Id is " + freqMemberId);
			}

			// Any non-matching dimension forces adjustment unless the account has non-frequency
			// behavior. An account with no behavior raises an exception.
			if (nonMatchingMbrDimIdxs.size() > 0) {
				MemberID acctMbrId = readMemberIds[cubeInfo.accountFactIdx];
				MemberPropertyValue mpv = cubeInfo.getAccountBehavior(acctMbrId);
				if (null == mpv) {
					throw new RuntimeException("account id(" + acctMbrId
							+ ") does not have behavior (flow, balance, etc...)");
				}
				if (!AccountUtil.isNonFrequencyBehavior(mpv)) {
					isForceAdjustment = true;
				}
			}
			if (cubeInfo.isFrequencyYTD(freqMemberId) || cubeInfo.isFrequencyPTD(freqMemberId)) {
				MemberID readAcctMbrId = readMemberIds[cubeInfo.accountFactIdx];
				if (debug) {
					logger.debug("Account MemberId = " + readAcctMbrId);
				}
				MemberPropertyValue mpv = cubeInfo.getAccountBehavior(readAcctMbrId);
				if (null == mpv) {
					throw new RuntimeException("account id(" + readAcctMbrId
							+ ") does not have behavior (flow, balance, etc...)");
				}

				if (debug) {
					logger.debug("Account Behavior = " + mpv.getValue());
				}

				// Non-frequency accounts keep needToAdjustToPA false, even under YTD or PTD.
				if (AccountUtil.isNonFrequencyBehavior(mpv)) {
					return;
				}

				isBalanceAccount = AccountUtil.isBalance(mpv);
				needToAdjustToPA = true;

				// PTD flows are already per period. For YTD flows only the first period of the
				// year needs no PA adjustment, for example January under a calendar year. Balances
				// always need adjustment.
				if (AccountUtil.isFlow(mpv)) {
					if (cubeInfo.isFrequencyPTD(freqMemberId)) {
						// PTD flows does not need to be adjusted to PA
						needToAdjustToPA = false;
					} else {
						// but YTD flow needs to check the current time period.
						// the first period in a year does not need to be adjusted.
						MemberID currentTime = readMemberIds[cubeInfo.timeFactIdx];
						MemberID yearAscendentId = cubeInfo.timeHier.getAscendant(currentTime, PeriodTypeName.YEAR);

						// With no year ancestor, the period is not adjusted.
						if (yearAscendentId == null) {
							needToAdjustToPA = false;
						} else {
							int yearAscendentIdx = cubeInfo.timeCIT.idx(yearAscendentId.getId());
							int leftMostChildIdx = cubeInfo.timeCIT.leftMostDescendant(yearAscendentIdx);

							if (cubeInfo.timeCIT.id(leftMostChildIdx) == currentTime.getId()) {
								needToAdjustToPA = false;
							}
						}
					}
				}
			}
		}

		/**
		 * Get the error code
		 * @return error code
		 */
		public int getErrorCode() {
			return errorCode;
		}

		/**
		 * Set error code
		 * @param error error code 
		 */
		public void setErrorCode(int error) {
			errorCode = error;
		}

		/**
		 * Check if the frequency code is PTD
		 * @return true or false
		 */
		public boolean isFrequencyPTD() {
			return cubeInfo.isFrequencyPTD(freqMemberId);
		}

		/**  
		 * Get exchange rate between the original currency and a target currency
		 * @param tuple tuple space
		 * @param targetCurrencyId target currency member ID
		 * @return exchange rate
		 */
		public double getExchangeRate(MemberID[] tuple, MemberID targetCurrencyId) {
			return cubeInfo.getExchangeRate(tuple, targetCurrencyId);
		}

		/**
		 * get exchange rate from the original currency to an organization's functional currency
		 * @param tuple member tuple
		 * @return exchange rate
		 */
		public double getExchangeRateForFuncCurrency(MemberID[] tuple) {
			MemberID orgMember = tuple[cubeInfo.orgFactIdx];
			MemberID orgFunctionalCurrency = cubeInfo.getOrgFunctionalCurrency(orgMember);

			return cubeInfo.getExchangeRate(tuple, orgFunctionalCurrency);
		}

		/**
		 * get functional currency of an organization
		 * @param orgMember organization member id
		 * @return currency member ID
		 */
		public MemberID getOrgFunctionalCurrency(MemberID orgMember) {
			return cubeInfo.getOrgFunctionalCurrency(orgMember);
		}

		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			sb.append(WritebackInfo.class.getSimpleName());
			sb.append("@");
			sb.append(System.identityHashCode(this));
			sb.append("[");
			sb.append("writeMbrs:");
			sb.append(Arrays.toString(writeMemberIds));

			sb.append(", ");
			sb.append("readMbrs:");
			sb.append(Arrays.toString(readMemberIds));

			sb.append(", ");
			sb.append("value:");
			sb.append(newValue);

			if (rollupMemberDimIdxs.size() > 0) {
				sb.append(", rollupMbrDimIdxs:");
				sb.append(rollupMemberDimIdxs);
			}

			if (needToAdjustToPA) {
				sb.append(",adjustToPA");
			}
			if (isBalanceAccount) {
				sb.append(",balanceAcct");
			}
			sb.append("]");
			return sb.toString();
		}
	}

	/**
	 * Currency conversion including org functional currency
	 * @param info writeback info object
	 * @param members member space
	 * @param factDTO fact dto to convert
	 * @return 0 on success, otherwise an error code
	 */
	private int convertFactToFuncCurrency(WritebackInfo info, MemberID[] members, FactDTO factDTO) {
		boolean debug = logger.isDebugEnabled();
		double value = factDTO.getValue();

		MemberID accountMemberId = members[info.cubeInfo.accountFactIdx];

		// Functional and Display currency conversion should use exchange rates for all
		// accounts except the ones with XRATE_TYPE_NONE behavior property. No exchange
		// rate should be applied to this class of accounts.
		if (info.cubeInfo.isAccountXRateTypeNone(accountMemberId)) {
			factDTO.setMemberIds(BaseEntityID.toIntArray(members));
			if (debug) {
				logger.debug("No rate applied. Value=" + factDTO.getValue());
			}
		} else {

			int[] newMemberIds = BaseEntityID.toIntArray(members);

			int funcCurrency = 0;
			double rate = 1;

			MemberID orgMemberId = members[info.cubeInfo.orgFactIdx];
			try {
				funcCurrency = info.getOrgFunctionalCurrency(orgMemberId).intValue();
			} catch (Exception e) {
				logger.error("Error getting ORG functional currency.", e);
				return 7;
			}

			// A functional currency id of 0 or less keeps the original currency and a rate of 1.
			if (funcCurrency > 0) {
				try {
					rate = info.getExchangeRateForFuncCurrency(members);
				} catch (Exception e) {
					logger.error("Error getting ORG functional currency.", e);
					return 7;
				}
				if (debug && value != 0.0D) {
					logger.debug("funcCurrency=" + funcCurrency + ", xrate=" + NaNConstants.toString(rate) + ", value="
							+ value);
				}

				if (info.cubeInfo.currencyFactIdx < 0) {
					throw new ODCSRuntimeException("No currency member");
				}
				newMemberIds[info.cubeInfo.currencyFactIdx] = funcCurrency;
			}

			factDTO.setMemberIds(newMemberIds);
			factDTO.setValue(value);

			// The member ids are already replaced when a NaN rate returns 4, so the DTO is left on
			// the functional currency with its unconverted value.
			if (Double.isNaN(rate)) {
				if (debug) {
					logger.debug("accountMem " + accountMemberId + " caused abort");
				}
				return 4;
			} else {
				// For example, 100 at rate 0.8 is stored as 80 in the functional currency.
				factDTO.setValue(factDTO.getValue() * rate);
			}
		}

		if (debug) {
			logger.debug("preparedFactDTO=" + factDTO);
		}
		return 0;
	}

	/**
	 * Write calculated and adjusted facts to db
	 * @param factSetId fact set id
	 * @param facts fact arrays to write
	 * @return 0
	 */
	private int writeFacts(FactSetID factSetId, FactDTO facts[]) {
		if (logger.isInfoEnabled()) {
			logger.info("To write " + facts.length + " facts.");
		}
		if (logger.isDebugEnabled()) {
			for (int i = 0; i < facts.length; i++) {
				logger.debug(facts[i]);
			}
		}
		factManager.createFacts(factSetId, facts, null);
		return 0;
	}

	/**
	 * Remove zero (0) value facts from the fact array list    
	 * @param factList arraylist of fact objects
	 * @return non-zero facts
	 */
	private FactDTO[] removeZeroValueFacts(List<FactDTO> factList) {
		List<FactDTO> nonZeroFacts = new ArrayList<FactDTO>(factList.size());

		for (Iterator<FactDTO> itr = factList.iterator(); itr.hasNext();) {
			FactDTO fact = itr.next();
			// Only an exact 0 is removed, so tiny non-zero residues are still written.
			if (fact.getValue() != 0) {
				nonZeroFacts.add(fact);
			}
		}

		FactDTO[] facts = new FactDTO[nonZeroFacts.size()];
		nonZeroFacts.toArray(facts);
		return facts;
	}

	/**
	 * Adjust calculated values in the fact list
	 * @param factList list of fact objects containing calculated values
	 * @param wbInfos list of writeback info objects
	 */
	private void adjustFacts(List<FactDTO> factList, List<WritebackInfo> wbInfos) {

		if (logger.isDebugEnabled()) {
			logger.debug("adjustFacts() wbInfos.size: " + wbInfos.size());
		}
		if (wbInfos.isEmpty()) {
			return;
		}
		VCubeID vCubeID = null;
		FactDTO[][] newFacts = null;
		DimensionTypeID[] dimTypeIds = null;
		MDXTuple[][] excludedMbrs = null;
		List<MDXTuple> wbReadCells = new ArrayList<MDXTuple>();
		// infos in the same order as wbReadCells
		List<WritebackInfo> queriedInfos = new ArrayList<WritebackInfo>();

		for (WritebackInfo info : wbInfos) {
			// Crossings that already failed are not queried. queriedInfos keeps the remaining
			// infos aligned with the tuple positions.
			if (info.errorCode != 0) {
				// avoid read cell queries that will not be written anyway
				continue;
			}
			if (vCubeID == null) {
				vCubeID = info.cubeInfo.vCubeId;

				int factSetIds[] = info.cubeInfo.queryCube.getFactSetIds();

				newFacts = new FactDTO[factSetIds.length][];

				for (int i = 0; i < newFacts.length; i++) {
					if (factSetIds[i] == info.cubeInfo.factSetId.intValue()) {
						// Pending facts, including the negations, are passed only for the
						// writeback fact set, so the read reflects the changes not yet written.
						newFacts[i] = factList.toArray(new FactDTO[factList.size()]);
					}
				}

				int dimTypes[] = info.cubeInfo.queryCube.getDimTypeIds();
				dimTypeIds = new DimensionTypeID[dimTypes.length];

				for (int i = 0; i < dimTypeIds.length; i++) {
					dimTypeIds[i] = new DimensionTypeID(dimTypes[i]);
				}
				excludedMbrs = info.cubeInfo.excludedMbrs;
			}

			// The read tuple has one member per fact dimension plus one frequency member at the
			// end.
			final int dimCount = info.cubeInfo.dimensionIds.length + 1;

			MDXMember[] readMbrs = new MDXMember[dimCount];

			int i;
			for (i = 0; i < info.readMemberIds.length; i++) {

				// cube dim order does not line up with fact members
				int dimIdx = info.cubeInfo.queryCube.getDimensionIdx(info.cubeInfo.dimensionIds[i].intValue());

				readMbrs[i] = new MDXMember(dimTypeIds[dimIdx], info.readMemberIds[i]);
			}

			int dimIdx = info.cubeInfo.queryCube.getDimensionIdx(info.cubeInfo.freqDimensionId.intValue());
			readMbrs[i] = new MDXMember(dimTypeIds[dimIdx], info.freqMemberId);

			wbReadCells.add(new MDXTuple(readMbrs));
			queriedInfos.add(info);
		}
		if (vCubeID == null || wbReadCells.isEmpty()) {
			return;
		}

		QueryOptions queryOptions = new QueryOptions();
		queryOptions.setQueryType(QueryOptions.QUERY_TYPE_FINANCE);
		queryOptions.setRunOnInternalQP(ODCSConfig.PERFORM_WRITEBACK_QUERIES_ON_INTERNAL_QP);
		queryOptions.setAdditionalFacts(newFacts);
		MDXCube mdxCube = new MDXCube(vCubeID);
		MDXTuple[] tuples = wbReadCells.toArray(new MDXTuple[wbReadCells.size()]);

		MDXAxis[] axes = new MDXAxis[] { new MDXAxis(0, tuples) };

		MDXQuery query = new MDXQuery(mdxCube, axes, /* wc */null, excludedMbrs);
		QueryResult readResult = MDXManager.getInstance().query(query, queryOptions, true);
		MDVector readSol = readResult.getSolution();

		for (int i = 0; i < tuples.length; i++) {
			WritebackInfo info = queriedInfos.get(i);
			if (info.errorCode != 0) {
				continue;
			}
			double readValue = readSol.get(i);
			if (Double.isNaN(readValue)) {
				// A NaN read sets code 4 when it comes from a missing exchange rate and 3
				// otherwise. newValue is left untouched.
				if (NaNConstants.isNaNDueToMissingExchangeRate(readValue)) {
					info.setErrorCode(4);
				} else {
					info.setErrorCode(3);
				}
			} else {
				info.newValue -= readValue;
			}
		}
	}

	/**
	 * Adjust period to date values in display currency
	 * @param info writeback info object
	 * @param fact fact object with value to adjust
	 * @param readMemberIds array of read member ID
	 * @param facts array of calculated fact objects
	 */
	private void adjustToPA(WritebackInfo info, FactDTO fact, MemberID[] readMemberIds, FactDTO[] facts) {

		if (info.errorCode != 0) {
			// error condition has already been set
			return;
		}
		boolean debug = logger.isDebugEnabled();
		Selector[] selectors = new Selector[readMemberIds.length + 1];
		if (debug) {
			logger.debug("Selector size " + selectors.length);
		}
		int j;
		for (j = 0; j < selectors.length - 1; j++) {
			selectors[j] = new Selector(info.cubeInfo.dimensionIds[j], info.cubeInfo.hierarchyIds[j],
					new MemberID[] { readMemberIds[j] });
			if (debug) {
				logger.debug("Selector " + j + " " + selectors[j]);
			}
		}
		// now add freq Mbr ID at end
		MemberID freqMemId = null;
		if (info.isFrequencyPTD()) {
			freqMemId = info.cubeInfo.freqPTDMemberId;
		} else {
			freqMemId = info.cubeInfo.freqYTDMemberId;
		}

		selectors[j] = new Selector(info.cubeInfo.freqDimensionId, info.cubeInfo.freqHierarchyId,
				new MemberID[] { freqMemId });
		if (debug) {
			logger.debug("Selector " + j + " " + selectors[j]);
		}

		QueryOptions queryOptions = new QueryOptions();
		queryOptions.setQueryType(QueryOptions.QUERY_TYPE_FINANCE);
		queryOptions.setRunOnInternalQP(ODCSConfig.PERFORM_WRITEBACK_QUERIES_ON_INTERNAL_QP);
		int fsSize = info.cubeInfo.queryCube.getFactSetIds().length;
		int factSetIndex = info.cubeInfo.factInfo.getFactSetIdx(info.cubeInfo.factSetId.intValue());
		FactDTO[][] pendingFacts = new FactDTO[fsSize][];
		// Pending facts are placed at the writeback fact set's index, and the other fact sets get
		// none.
		pendingFacts[factSetIndex] = facts;
		queryOptions.setAdditionalFacts(pendingFacts);
		QueryResult result = MDXManager.getInstance().query(info.cubeInfo.vCubeId, selectors, queryOptions, true);
		double previousValue = result.getSolution().get(0);
		if (debug) {
			logger.debug("Previous PTD/YTD value (in display currency)=" + previousValue);
		}

		// adjust the fact value to PA
		fact.setValue(fact.getValue() - previousValue);

	}

	/**
	 * Get the object type id for a specified type name
	 * @param objTypeName object type name, defaults to the form set type
	 * @return object type ID
	 */
	public static int getObjectTypeId(String objTypeName) {
		// A null name means the form set type. Ids are cached per name, and a concurrent miss only
		// repeats the lookup.
		if (objTypeName == null) {
			objTypeName = FM_OBJECT_TYPE_NAME;
		}

		Integer objTypeId = objTypeIdMap.get(objTypeName);
		if (objTypeId == null) {
			try {
				objectManager = ServerUtil.getObjectBean(objectManager);
				objTypeId = objectManager.getObjectType(objTypeName);
			} catch (SASSolutionsException e) {
				logger.error("Can't get object type:" + e);
				throw new ODCSRuntimeException("Can't get object type:");
			}
			objTypeIdMap.put(objTypeName, objTypeId);
		}

		return objTypeId.intValue();
	}
}
