/*
 * Builds an FMS vcube on top of BaseVCube: postInit maps dimension roles to fact indexes and
 * dimension IDs, loads exchange-rate lookups, wraps every account-tree member in an FMSAccount
 * subclass chosen by its AccountBehavior property, caches source members by code, and builds a
 * formula dependency graph. The init steps share fields and must run in the order postInit calls
 * them: rate type before exchange rates, exchange rates before accounts, accounts before
 * dependency data. When associative pruning is on, formula operand dimensions are ranked by
 * frequency into sortedFormulaDims, which buildVCubeFactSummary reads. The prate coverage map is
 * built lazily on its first request and then cached.
 */
package com.ralnoro.solutions.odcs.query.fms;

import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.formula.FormulaOperand;
import com.ralnoro.solutions.formula.persistence.FormulaNotFoundException;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ODCSEJBException;
import com.ralnoro.solutions.odcs.client.POCFactors;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.VCubesBeanException;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateTypeDTO;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.model.VCubePRateDTO;
import com.ralnoro.solutions.odcs.data.beans.Dimension;
import com.ralnoro.solutions.odcs.data.beans.DimensionType;
import com.ralnoro.solutions.odcs.data.beans.Member;
import com.ralnoro.solutions.odcs.metadata.DimensionHelper;
import com.ralnoro.solutions.odcs.metadata.DimensionTypeHelper;
import com.ralnoro.solutions.odcs.metadata.ExchangeRateTypeHelper;
import com.ralnoro.solutions.odcs.metadata.FactSetHelper;
import com.ralnoro.solutions.odcs.metadata.FactsHelper;
import com.ralnoro.solutions.odcs.metadata.MemberHelper;
import com.ralnoro.solutions.odcs.metadata.MemberPropertyValueHelper;
import com.ralnoro.solutions.odcs.metadata.fms.POCFactorHelper;
import com.ralnoro.solutions.odcs.query.base.BaseVCube;
import com.ralnoro.solutions.odcs.query.base.FormulaBehaviorHelper;
import com.ralnoro.solutions.odcs.query.base.VCubeFactSummary;
import com.ralnoro.solutions.odcs.query.fms.accounts.BalanceAccount;
import com.ralnoro.solutions.odcs.query.fms.accounts.CTAAccount;
import com.ralnoro.solutions.odcs.query.fms.accounts.ComplexBalanceAccount;
import com.ralnoro.solutions.odcs.query.fms.accounts.FMSAccount;
import com.ralnoro.solutions.odcs.query.fms.accounts.FlowAccount;
import com.ralnoro.solutions.odcs.query.fms.accounts.HybridAccount;
import com.ralnoro.solutions.odcs.query.fms.accounts.NonFrequencyFlowAccount;
import com.ralnoro.solutions.odcs.query.fms.accounts.SourceLinkedAccount;
import com.ralnoro.solutions.odcs.util.DependencyGraph;
import com.ralnoro.solutions.odcs.util.FastReadDependencyGraph;
import com.ralnoro.solutions.odcs.util.ODCSLogger;
import com.ralnoro.solutions.odcs.util.PropertyConstants;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * FMS-specific vcube.
 */
public class FMSVCube extends BaseVCube {

	private static final ODCSLogger logger = new ODCSLogger(FMSVCube.class.getName());

	/**
	 * Position of the account hierarchy among the vcube's fact columns, looked up by role 1 in
	 * initAccountDimension; the other fact index fields below are filled the same way by their own
	 * init methods.
	 */
	private int accountFactIndex;

	private int analysisFactIndex;

	private int currencyFactIndex;

	private int orgFactIndex;

	private int sourceFactIndex;

	private int timeFactIndex;

	private int traderFactIndex;

	/**
	 * Dimension IDs found by role; the account, analysis, currency, source and time init methods
	 * throw when theirs is missing, while org and trader stay null and only a warning is logged.
	 */
	private DimensionID accountDimID;

	private DimensionID analysisDimID;

	private DimensionID currencyDimID;

	private DimensionID orgDimID;

	private DimensionID sourceDimID;

	private DimensionID timeDimID;

	private DimensionID traderDimID;

	/**
	 * First dimension type with role 15, or null; initExchangeRates and buildPRateCoverageMap read
	 * it.
	 */
	private DimensionTypeID rateTypeDimTypeID;

	private DimensionID toCurrencyDimID;

	/**
	 * Rate type code (String) to untyped rate type ID, read back as Integer by
	 * getExchangeRateType; filled in initExchangeRates.
	 */
	private Map exchangeRateTypeCodeToID;

	/**
	 * Untyped IDs of the rate types that report isMultiDimensional; initAccountDimension tests
	 * each Balance account's Integer rate type against this set.
	 */
	private Set complexExchangeRateIDs;

	/**
	 * Complex rate type ID to the record key of the member whose code equals that rate type's code
	 * in a rate-type dimension; complex types with no such member have no entry.
	 */
	private FastIntMap xrateTypeToPRateMemberID;

	private MemberID defaultCurrencyMemberID;

	private FastRelationshipTree timeTree;

	private MemberID currencyNoneMemberID;

	/**
	 * Account member record key to its FMSAccount, built from a TreeMap in initAccountDimension.
	 */
	private FastIntMap memberToFMSAccount;

	private Set allHybridAccountIDs;

	private Set allCTAAccountIDs;

	private Set allComplexBalanceAccountIDs;

	private FastRelationshipTree accountTree;

	/**
	 * Union of the source account IDs declared by every SourceLinkedAccount in memberToFMSAccount.
	 */
	private Set allSourceAccountIDs;

	/**
	 * Keys are source account IDs that lie in the account tree under some formula member; each
	 * value is Boolean.TRUE, so only key presence matters.
	 */
	private FastIntMap formulaDependentSourceAccounts;

	private MemberID traderEXTMemberID;

	/**
	 * POC fact set of the vcube DTO; when null, getPOCFactors returns null instead of querying.
	 */
	private FactSetID pocFactSet;

	private MemberID sourceREMemberID;

	private MemberID sourceTotalMemberID;

	private MemberID sourceCTAMemberID;

	private MemberID sourceREElimMemberID;

	private MemberID sourceREAdjMemberID;

	private MemberID sourceREFormMemberID;

	private MemberID sourceREImportMemberID;

	private MemberID sourceElimMemberID;

	private MemberID sourceTotalBeforeElimMemberID;

	private MemberID sourceAdjMemberID;

	private MemberID sourceTotalBeforeAdjMemberID;

	private MemberID sourceTotalAfterImportMemberID;

	private MemberID sourceBaseFormMemberID;

	/**
	 * Holds an edge from each operand member to the formula member whose formula names it, for
	 * same-dimension references only.
	 */
	private DependencyGraph dependencyGraph;

	/**
	 * Every formula member of every dimension processed by initDependencyData; also the target set
	 * for isDependent checks.
	 */
	HashSet allFormulaIDs;

	/**
	 * One map per hierarchy index; hierarchies on the same internal dimension share the same map
	 * object.
	 */
	private FastIntMap[] formulaDependentMap;

	private VCubeID vcubeID;

	/**
	 * vcubeID is kept in this class as well because getID and the POC and pruning lookups need it
	 * here.
	 */
	public FMSVCube(VCubeID vcubeID, Locator locator) throws NotFoundException, SQLException, VCubesBeanException,
			QueryBeanException {
		super(vcubeID, locator);
		this.vcubeID = vcubeID;

	}

	/**
	 * Each init step below reads fields set by earlier ones, so reordering them leaves nulls where
	 * later steps expect values; timing is logged only at debug level.
	 */
	public void postInit() throws QueryBeanException, NotFoundException, SQLException, VCubesBeanException {

		long startMillis = System.currentTimeMillis();

		super.postInit();

		initVCubeProperties();

		// init a bunch of other stuff
		initToCurrencyDimension();

		// Must precede initExchangeRates, which reads rateTypeDimTypeID to find the rate-type
		// members.
		initRateTypeDimension();

		initPRates();

		// Must precede initAccountDimension, which needs exchangeRateTypeCodeToID for the
		// ExchangeRateType property and complexExchangeRateIDs to split Balance accounts.
		initExchangeRates();

		// Must precede initDependencyData, which reads allSourceAccountIDs and accountTree.
		initAccountDimension();

		initAnalysisDimension();

		initCurrencyDimension();

		initOrgDimension();

		initSourceDimension();

		initTimeDimension();

		initTraderDimension();

		initPOCData();

		// Needs the account tree and source account set built above to find formula-dependent
		// source accounts.
		initDependencyData();

        // sortedFormulaDims is set only when this flag is on; buildVCubeFactSummary reads it under
        // the same flag.
        if(ODCSConfig.USE_ASSOCIATIVE_PRUNING)
            initFormulaOperandFrequencyList();

		long elapsedMillis = System.currentTimeMillis() - startMillis;
		if (logger.isDebugEnabled())
			logger.debug("postInit() - Initialized FMSVCube in " + elapsedMillis + " ms.");
	}

    /**
     * Creates the VCubeFactSummary object that associates all meta
     * information about facts with this vcube, with an particular Scope.
     * Applies any pruning optimizations.
     * Note: This method should be called only
     * during the postInit.
     * @return a VCubeFactSummary object
     */
    protected VCubeFactSummary buildVCubeFactSummary() throws NotFoundException, SQLException {
		int currencyInternal;
		int currencyIndex;
		int currencyDimensionID;

		// Flat tree for the currency fact index: each member is added with itself as ID and -1 as
		// parent, so no currency member rolls up into another.
		FastRelationshipTree dynCurrencyTree = new FastRelationshipTree();

		// 5 is the currency role
		currencyIndex = vcubeInfo.getFactIndexForRole(5);
		currencyDimensionID = vcubeInfo.getDimForFactIndex(currencyIndex);

		MemberDTO[] currencyMembers = MemberHelper.getMemberDTOs(new DimensionID(currencyDimensionID), vcubeInfo.getLocatorForFactIndex(currencyIndex));

		// flat tree: every currency member is its own root
		for (int i = 0; i < currencyMembers.length; i++) {
			currencyInternal = currencyMembers[i].getID().intValue();
			dynCurrencyTree.addChildAt(currencyInternal, currencyInternal, -1, currencyMembers[i]);
		}

		dynCurrencyTree.getIdFromIndex(0);

		// The currency slot of the array returned by getFRTs is overwritten with the flat tree
		// before the summary is built.
		FastRelationshipTree[] frTs = vcubeInfo.getFRTs();

		// replace the frt for the currency fact index with the flat tree
		frTs[currencyIndex] = dynCurrencyTree;

        // Stays empty unless associative pruning is on, so the summary then gets no trie order.
        int[] trieOrder = new int[0];
		if (ODCSConfig.USE_ASSOCIATIVE_PRUNING) {
            // Maps each formula operand dimension type from sortedFormulaDims to its rank; only
            // key membership is used below, to keep formula dimensions out of the default trie
            // order.
            Map formulaDimTypeIndex = new HashMap();
            for (int i = 0; i < sortedFormulaDims.length; i++){
                formulaDimTypeIndex.put(new DimensionTypeID(sortedFormulaDims[i].getRecordKey()), new Integer(i));
                logger.info("SortedFormulaDims[" + i + "]=" + sortedFormulaDims[i].getRecordKey());
            }
            // Dimension type ID to hierarchy position; when two hierarchies share a type, the
            // later index overwrites the earlier one.
            Map hierarchyIndexMap = new HashMap();
            VCubeHierarchyDTO[] hierarchies = vcube.getHierarchies();
            for (int i = 0; i < hierarchies.length; i++) {
                hierarchyIndexMap.put(DimensionHelper.getDimensionTypeDTO(hierarchies[i].getDimensionID(),
                        new Locator(hierarchies[i].getAsOfDate(), null)).getID(),
                        new Integer(i));
            }
            // A configured order for this vcube is used only if every listed type is a hierarchy
            // here; one unknown type nulls prunedDimTypeIds and the default order below takes
            // over, replacing the partly filled trieOrder.
            Map m = ODCSConfig.ASSOCIATIVE_PRUNING_MAP;
            if(m != null && m.containsKey(vcubeID)) {
                prunedDimTypeIds = (DimensionTypeID[])m.get(vcubeID);
                if(logger.isInfoEnabled())
                    logger.info("Using user-specified associative pruning order: " + Utils.toString(prunedDimTypeIds));
                trieOrder = new int[prunedDimTypeIds.length];
                for (int i = 0; i < prunedDimTypeIds.length; i++) {
                    Integer hierarchyIndex = (Integer) hierarchyIndexMap.get(prunedDimTypeIds[i]);
                    if(hierarchyIndex == null) {
                        logger.error("Invalid user-specified pruning order: " +
                                Utils.toString(prunedDimTypeIds) + ", dimension type " + prunedDimTypeIds[i] + " not in vcube.");
                        prunedDimTypeIds = null;
                        break;
                    }
                    else {
                        trieOrder[i] = hierarchyIndex.intValue();
                    }
                }
            }

            // Default order: the first DEFAULT_ASSOCIATIVE_PRUNING_SIZE hierarchies, in vcube
            // order, whose type is not a formula operand type. With size 2 and hierarchies
            // [Account (formula), Time, Org], trieOrder becomes [1, 2].
            if(prunedDimTypeIds == null){
                trieOrder = new int[ODCSConfig.DEFAULT_ASSOCIATIVE_PRUNING_SIZE];
                prunedDimTypeIds = new DimensionTypeID[trieOrder.length];
                int trieIndex = 0;
                for (int i = 0; i < hierarchies.length && trieIndex < trieOrder.length; i++) {
                    DimensionTypeDTO dimTypeDTO = DimensionHelper.getDimensionTypeDTO(hierarchies[i].getDimensionID(),
                            new Locator(hierarchies[i].getAsOfDate(), null));
                    if(! formulaDimTypeIndex.containsKey(dimTypeDTO.getID())){
                        prunedDimTypeIds[trieIndex] = dimTypeDTO.getID();
                        trieOrder[trieIndex++] = i;
                    }
                }
                // Fewer qualifying hierarchies than the size (say size 3 but only two non-formula
                // types) clears both arrays rather than passing a partly filled order.
                if(trieIndex != trieOrder.length){
                    trieOrder = new int[0];
                    prunedDimTypeIds = new DimensionTypeID[0];
                    logger.info("Not enough non-formula dim types, clearing out trie order");
                }
            }

            if (this.logger.isInfoEnabled()) {
                this.logger.info("Determined trie order: " + Utils.toString(trieOrder));
                this.logger.info("DimTypeIDs for pruning: " + Utils.toString(prunedDimTypeIds));
            }

		}
        // Without pruning the field may still be null, so an empty array is passed and the summary
        // never gets null.
        if(prunedDimTypeIds == null)
            prunedDimTypeIds = new DimensionTypeID[0];
		return new VCubeFactSummary(frTs, getFacts(), trieOrder, prunedDimTypeIds);
	}

	private void initVCubeProperties() {
		// TODO: implement me
	}

	/**
	 * @throws QueryBeanException
	 */
	private void initCurrencyDimension() throws SQLException, QueryBeanException {
		Member member;
		Locator locator;

		// The fact index is read before the dimension check, so it is set even when the method
		// then throws.
		currencyFactIndex = vcubeInfo.getFactIndexForRole(5);

		currencyDimID = vcubeInfo.getDimIDForRole(5);
		if (currencyDimID == null) {
			throw new QueryBeanException("Can't find currency dimension");
		}

		HierarchyID currencyHierID = vcubeInfo.getHierIDForDim(currencyDimID.intValue());
		// A missing default currency member only logs a warning; getDefaultCurrencyMemberID then
		// returns null.
		defaultCurrencyMemberID = vcubeInfo.getDefaultMemberIDForHier(currencyHierID.intValue());
		if (defaultCurrencyMemberID == null)
			logger.warn("No default member found for CURRENCY hierarchy id " + currencyHierID);

		// cache the NONE member
		try {
			// The NONE member is optional: a NotFoundException or a null member leaves
			// currencyNoneMemberID null.
			locator = vcubeInfo.getLocatorForFactIndex(currencyFactIndex);
			member = MemberHelper.getMember(currencyDimID, "NONE", locator);
			if (member != null)
				currencyNoneMemberID = MemberHelper.getMemberID(member.getRecordKey());
		}
		catch (NotFoundException e) {
			// ignored
		}
	}

	/**
	 * @throws NotFoundException
	 * @throws QueryBeanException
	 */
	private void initAccountDimension() throws NotFoundException, SQLException, QueryBeanException {
		FastIntMap xrateTypeProp;
		FastIntMap accountBehaviorProp;
		FastIntMap basisDataProp;
		FastIntMap rollForwardProp;
		FastIntMap sourceAccountsProp;

		// cache the account map
		allHybridAccountIDs = new HashSet();
		allCTAAccountIDs = new HashSet();
		allComplexBalanceAccountIDs = new HashSet();
		accountFactIndex = vcubeInfo.getFactIndexForRole(1);
		Locator locator = vcubeInfo.getLocatorForFactIndex(accountFactIndex);
		accountDimID = vcubeInfo.getDimIDForRole(1);
		if (accountDimID == null) {
			throw new QueryBeanException("Can't find Account dimension");
		}

		// Each property map is keyed by account member record key. The ExchangeRateType map is
		// given exchangeRateTypeCodeToID and its values are read as Integer rate type IDs below.
		accountBehaviorProp = MemberPropertyValueHelper.getFastIntMap(accountDimID, "AccountBehavior", locator,
				null);
		xrateTypeProp = MemberPropertyValueHelper.getFastIntMap(accountDimID, "ExchangeRateType", locator,
				exchangeRateTypeCodeToID);
		basisDataProp = MemberPropertyValueHelper.getFastIntMap(accountDimID, "BasisData", locator, null);
		rollForwardProp = MemberPropertyValueHelper.getFastIntMap(accountDimID, "RollForwardMethod", locator,
				null);
		sourceAccountsProp = MemberPropertyValueHelper.getFastIntMap(accountDimID, "SourceAccounts", locator,
				null);

		// keys: member IDs; values: member values
		Map memberMap = MemberHelper.getMemberDTOMap(new Integer(vcubeInfo.getDimInternalForDim(accountDimID.intValue())),
				locator);

		// build the account tree
		HierarchyID accountHierID = vcubeInfo.getHierIDForDim(accountDimID.intValue());
		// Taken per hierarchy; its pre-order array lists every account member the loop below must
		// classify.
		accountTree = vcubeInfo.getFRTForHier(accountHierID.intValue());

		Map accountMap = new TreeMap();
		int accounts[] = accountTree.getPreOrderArray();
		// Any account lacking an ExchangeRateType, an AccountBehavior or a DTO aborts the whole
		// init with a QueryBeanException.
		for (int i = 0; i < accounts.length; ++i) {
			String sourceAccountsProperty = null;
			FMSAccount fmsAccount = null;

			int memberKey = accounts[i];
			MemberID memberID = MemberHelper.getMemberID(memberKey);

			Integer xrateType = (Integer) xrateTypeProp.get(memberKey);
			if (xrateType == null)
				throw new QueryBeanException("No ExchangeRateType property found for account Member "
						+ memberKey);

			String accountBehaviorStr = (String) accountBehaviorProp.get(memberKey);
			if (Utils.isNullOrEmpty(accountBehaviorStr))
				throw new QueryBeanException("No AccountBehavior property found for account Member "
						+ memberKey);

			MemberDTO memberValueDTO = (MemberDTO) memberMap.get(memberID.getUntypedID());
			if (memberValueDTO == null)
				throw new QueryBeanException("No DTO found for account member " + memberKey);
			// The behaviour strings are compared by value.
			if ("Flow".equals(accountBehaviorStr)) {
				fmsAccount = new FlowAccount(this, memberValueDTO, xrateType);
			}
			else if ("NonFrequency".equals(accountBehaviorStr)) {
				fmsAccount = new NonFrequencyFlowAccount(this, memberValueDTO, xrateType);
			}
			else if ("Balance".equals(accountBehaviorStr)) {
				// A Balance account whose rate type is multidimensional becomes a
				// ComplexBalanceAccount; e.g. if type 7 is in complexExchangeRateIDs, an account
				// with type 7 is recorded in allComplexBalanceAccountIDs.
				if (complexExchangeRateIDs.contains(xrateType)) {
					allComplexBalanceAccountIDs.add(memberID);
					fmsAccount = new ComplexBalanceAccount(this, memberValueDTO, xrateType);
				}
				else {
					fmsAccount = new BalanceAccount(this, memberValueDTO, xrateType);
				}
			}
			else {
				// Only Hybrid and CTA accounts read SourceAccounts; a missing value just warns and
				// is passed on as found.
				sourceAccountsProperty = (String) sourceAccountsProp.get(memberKey);
				if (Utils.isNullOrEmpty(sourceAccountsProperty))
					logger.warn("no SourceAccounts property was found for account Member " + memberKey);

				if ("Hybrid".equals(accountBehaviorStr)) {
					// process basisData & RollForward properties & create the account
					String basisDataStr = (String) basisDataProp.get(memberKey);
					if (Utils.isNullOrEmpty(basisDataStr)) {
						logger.warn("no BasisData property was found for account Member " + memberKey
								+ "using " + "Elim,Adj,BaseForm,TotalAfterImport");
						basisDataStr = "Elim,Adj,BaseForm,TotalAfterImport"; // default value when none is set
					}

					String rollForwardMethod = (String) rollForwardProp.get(memberKey);
					if (Utils.isNullOrEmpty(rollForwardMethod)) {
						logger.warn("no RollForwardMethod property was found for account Member "
								+ memberKey + "using " + PropertyConstants.ROLL_FORWARD_METHOD_VALUE_LTD);
						rollForwardMethod = PropertyConstants.ROLL_FORWARD_METHOD_VALUE_LTD; // default value when none is set
					}

					fmsAccount = new HybridAccount(this, memberValueDTO, xrateType, sourceAccountsProperty, basisDataStr,
							rollForwardMethod);
					allHybridAccountIDs.add(memberID);
				}
				else if ("CTA".equals(accountBehaviorStr)) {
					fmsAccount = new CTAAccount(this, memberValueDTO, xrateType, sourceAccountsProperty);
					allCTAAccountIDs.add(memberID);
				}
			}

			// Keyed by untyped ID in a TreeMap, so FastIntMap.create receives the accounts in key
			// order.
			accountMap.put(memberID.getUntypedID(), fmsAccount);
		}
		memberToFMSAccount = FastIntMap.create(accountMap);

		// init all source accounts & validate account definitions
		allSourceAccountIDs = new HashSet();
		int keys[] = memberToFMSAccount.getKeys();
		for (int i = 0; i < keys.length; i++) {
			FMSAccount currentAccount = (FMSAccount) memberToFMSAccount.get(keys[i]);
			currentAccount.validate();
			if (currentAccount instanceof SourceLinkedAccount) {
				MemberID[] accountList = ((SourceLinkedAccount) currentAccount).getSourceAccountIDs();
				for (int j = 0; j < accountList.length; j++)
					allSourceAccountIDs.add(accountList[j]);
			}
		}
	}

	/**
	 * @throws QueryBeanException
	 */
	private void initAnalysisDimension() throws QueryBeanException {
		analysisFactIndex = vcubeInfo.getFactIndexForRole(3);

		analysisDimID = vcubeInfo.getDimIDForRole(3);
		if (analysisDimID == null) {
			throw new QueryBeanException("Can't find Analysis dimension");
		}
	}

	private void initOrgDimension() {
		orgFactIndex = vcubeInfo.getFactIndexForRole(7);

		orgDimID = vcubeInfo.getDimIDForRole(7);
		if (orgDimID == null)
			logger.warn("Can't find Org dimension");
	}

	private void initRateTypeDimension() throws SQLException {
		// Only the first dimension type with role 15 is used; none leaves rateTypeDimTypeID null
		// with a warning.
		DimensionTypeDTO[] dtArr = DimensionTypeHelper.getDimensionTypeDTOsByRole(15, locator);
		if (dtArr != null && dtArr.length > 0) {
			rateTypeDimTypeID = dtArr[0].getID();
		}
		else {
			logger.warn("can't find rate type dimension type");
		}
	}

	/**
	 * @throws NotFoundException
	 * @throws QueryBeanException
	 */
	private void initSourceDimension() throws NotFoundException, SQLException, QueryBeanException {
		Map sourceMap;
		Locator locator;

		sourceFactIndex = vcubeInfo.getFactIndexForRole(14);

		sourceDimID = vcubeInfo.getDimIDForRole(14);
		if (sourceDimID == null) {
			throw new QueryBeanException("Can't find Source dimension");
		}

		locator = vcubeInfo.getLocatorForFactIndex(sourceFactIndex);
		// Members keyed by code; each fixed code below resolves through getMemberID, and a missing
		// code leaves its field null after a warning.
		sourceMap = MemberHelper.getMemberMapByCode(sourceDimID, locator);
		sourceTotalMemberID = getMemberID(sourceMap, "Total");
		sourceCTAMemberID = getMemberID(sourceMap, "CTA");
		sourceREMemberID = getMemberID(sourceMap, "RE");
		sourceREElimMemberID = getMemberID(sourceMap, "REElim");
		sourceREAdjMemberID = getMemberID(sourceMap, "REAdj");
		sourceREFormMemberID = getMemberID(sourceMap, "REForm");
		sourceREImportMemberID = getMemberID(sourceMap, "REImport");
		sourceElimMemberID = getMemberID(sourceMap, "Elim");
		sourceTotalBeforeElimMemberID = getMemberID(sourceMap, "TotalBeforeElim");
		sourceAdjMemberID = getMemberID(sourceMap, "Adj");
		sourceTotalBeforeAdjMemberID = getMemberID(sourceMap, "TotalBeforeAdj");
		sourceBaseFormMemberID = getMemberID(sourceMap, "BaseForm");
		sourceTotalAfterImportMemberID = getMemberID(sourceMap, "TotalAfterImport");
	}

	/**
	 * @throws QueryBeanException
	 */
	private void initTimeDimension() throws QueryBeanException {
		timeFactIndex = vcubeInfo.getFactIndexForRole(11);

		timeDimID = vcubeInfo.getDimIDForRole(11);
		if (timeDimID == null) {
			throw new QueryBeanException("Can't find Time dimension");
		}

		// build the time tree
		timeTree = vcubeInfo.getFRTForDim(timeDimID.intValue());
	}

	private void initToCurrencyDimension() throws SQLException {
		try {
			// Uses the first dimension of the first role 16 dimension type; an empty result or
			// NotFoundException leaves toCurrencyDimID null with a warning.
			DimensionTypeDTO[] dtArr = DimensionTypeHelper.getDimensionTypeDTOsByRole(16, locator);
			if (dtArr.length > 0) {
				DimensionDTO[] dArr = DimensionHelper.getDimensionDTOs(dtArr[0].getID(), locator);
				if (dArr.length > 0) {
					toCurrencyDimID = dArr[0].getID();
				}
			}
			if (toCurrencyDimID == null) {
				logger.warn("can't find ToCurrency dimension");
			}
		}
		catch (NotFoundException ex) {
			logger.warn("can't find ToCurrency dimension");
		}
	}

	private void initTraderDimension() throws NotFoundException, SQLException {
		traderFactIndex = vcubeInfo.getFactIndexForRole(12);

		traderDimID = vcubeInfo.getDimIDForRole(12);
		if (traderDimID == null) {
			logger.warn("Can't find Trader dimension");
		}
		else {
			// The EXT member is optional; missing it leaves traderEXTMemberID null.
			Locator locator = vcubeInfo.getLocatorForRole(12);
			Member traderEXTMember = MemberHelper.getMember(traderDimID, "EXT", locator);

			if (traderEXTMember == null)
				logger.warn("Can't find Trader member EXT");
			else
				traderEXTMemberID = MemberHelper.getMemberID(traderEXTMember.getRecordKey());
		}
	}

	private void initPRates() {
		// TODO: implement me
	}

	/**
	 * @throws NotFoundException
	 */
	private void initExchangeRates() throws NotFoundException, SQLException {
		// initialize the exchange rate type code to id map
		exchangeRateTypeCodeToID = new HashMap();
		complexExchangeRateIDs = new HashSet();
		Set complexExchangeRateCodes = new HashSet();
		ExchangeRateTypeDTO[] exchangeRateTypes = ExchangeRateTypeHelper.getExchangeRateTypes(locator);
		for (int i = 0; i < exchangeRateTypes.length; ++i) {
			// Every rate type is mapped by code; multidimensional ones are also collected by ID
			// and by code.
			exchangeRateTypeCodeToID.put(exchangeRateTypes[i].getCode(), exchangeRateTypes[i].getID().getUntypedID());

			if (exchangeRateTypes[i].isMultiDimensional()) {
				complexExchangeRateIDs.add(exchangeRateTypes[i].getID().getUntypedID());
				complexExchangeRateCodes.add(exchangeRateTypes[i].getCode());
			}
		}

		Map rateTypeToMemberID = new HashMap();
		// Skipped when no rate-type dimension type was found, so every complex code stays
		// unresolved and is logged below.
		if (rateTypeDimTypeID != null)
		for (Iterator iter = DimensionHelper.getDimensions(rateTypeDimTypeID.intValue(), locator).iterator(); iter.hasNext()
				&& complexExchangeRateCodes.size() > 0;) {
			Dimension currDim = (Dimension) iter.next();

			// A copy is iterated because codes are removed from the set inside the loop. A code
			// resolved in one dimension is not searched again: with codes {X, Y} and X found in
			// the first dimension, only Y is tried in the next, and the outer loop stops once the
			// set is empty.
			String xRateCodes[] = (String[]) complexExchangeRateCodes.toArray(new String[complexExchangeRateCodes.size()]);
			for (int i = 0; i < xRateCodes.length; ++i) {
				String exRateCode = xRateCodes[i];
				Member currMember = MemberHelper.getMember(new DimensionID(currDim.getRecordKey()), exRateCode, locator);

				if (currMember != null) {
					rateTypeToMemberID.put((Integer) exchangeRateTypeCodeToID.get(exRateCode), new Integer(currMember
							.getRecordKey()));
					complexExchangeRateCodes.remove(exRateCode);
				}
			}
		}
		// Unresolved complex codes are logged, but init goes on; those rate types just have no
		// entry in xrateTypeToPRateMemberID.
		if (complexExchangeRateCodes.size() > 0) {
			logger.error("could not find memberIDs for complex exchange rates "
					+ Utils.toString((String[]) complexExchangeRateCodes.toArray(new String[complexExchangeRateCodes.size()])));
		}
		xrateTypeToPRateMemberID = FastIntMap.create(rateTypeToMemberID);

	}

	private void initPOCData() {
		pocFactSet = getVCubeDTO().getPOCFactSet();
	}

	/**
	 * @throws NotFoundException
	 */
	private void initDependencyData() throws NotFoundException, SQLException {
		// The local shadows the field of the same name; it is stored at the end of this method.
		FastReadDependencyGraph dependencyGraph = new FastReadDependencyGraph();

		allFormulaIDs = new HashSet();
		VCubeHierarchyDTO[] vcubeHierarchies = vcube.getHierarchies();

		// Dimension type code to hierarchy index; operand dimension names are matched against
		// these codes, and a later hierarchy of the same type overwrites an earlier one.
		HashMap hierarchyDimMap = new HashMap();
		for (int i = 0; i < vcubeHierarchies.length; i++) {
			hierarchyDimMap.put(DimensionHelper.getDimensionTypeDTO(vcubeHierarchies[i].getDimensionID(),
					vcubeInfo.getLocatorForFactIndex(i)).getCode(), new Integer(i));
		}

		// track the dimension internalIDs already processed
		HashSet dimensionIDsInThisVCube = new HashSet();
		// Only the first hierarchy of each dimension gets a set; the second loop below reads it
		// only for the hierarchy it sees first for that dimension, so both loops must agree on the
		// internal IDs.
		HashSet dimensionMembers[] = new HashSet[vcubeHierarchies.length];

		for (int hierIdx = 0; hierIdx < vcubeHierarchies.length; hierIdx++) {
			DimensionID dimID = vcubeHierarchies[hierIdx].getDimensionID();
			int dimInternalID = vcubeInfo.getDimInternalForDim(dimID.intValue());

			if (dimensionIDsInThisVCube.add(new Integer(dimInternalID))) {
				dimensionMembers[hierIdx] = new HashSet();
				// get the formula map in this dimension
				Locator locator = vcubeInfo.getLocatorForFactIndex(hierIdx);
				// Keys are formula member record keys; values are formula texts parsed below.
				FastIntMap formulas = FormulaBehaviorHelper.formulaMapInThisDimension(this, dimID.intValue());

				Object[] dims = formulas.getValues();
				int[] dimMemberKeys = formulas.getKeys();
				for (int d = 0; d < dims.length; d++) {

					MemberID dimMemberID = MemberHelper.getMemberID(dimMemberKeys[d]);
					allFormulaIDs.add(dimMemberID);

					java.util.ArrayList operands = null;
					try {
						// A formula that cannot be found is turned into an unchecked
						// ODCSEJBException, ending postInit.
						operands = Formula.getFormulaOperands(null, (String) dims[d]);
					}
					catch (FormulaNotFoundException e) {

						e.printStackTrace();
						throw new ODCSEJBException(e);
					}
					for (Iterator iter = operands.iterator(); iter.hasNext();) {

						FormulaOperand op = (FormulaOperand) iter.next();
						// Per operand these are parallel arrays: position i pairs a dimension name
						// with a member name; a null member name is skipped.
						String[] dimensionList = op.getDimNameArray();
						String[] memberList = op.getDimValueArray();
						for (int i = 0; i < memberList.length; i++) {

							// if members list contains a string that ends
							// with ".vc" the string must be truncated
							String depMemberName = memberList[i];
							if (memberList[i] != null) {
								if (memberList[i].endsWith(".vc")) {
									// For example an operand member named Sales.vc is looked up as
									// Sales.
									depMemberName = memberList[i].substring(0, memberList[i].length() - ".vc".length());
								}
								Integer depHierIndex = (Integer) hierarchyDimMap.get(dimensionList[i]);
								if (depHierIndex != null) {
									DimensionID depDimID = vcubeHierarchies[depHierIndex.intValue()].getDimensionID();
									// Only references into the formula's own dimension become
									// edges; cross-dimension operands and names with no member are
									// skipped.
									if (dimID.intValue() == depDimID.intValue()) {
										Member depMember = MemberHelper.getMember(depDimID, depMemberName, locator);

										if (depMember != null) {

											// The edge is added with the operand member first and
											// the formula member second.
											dependencyGraph.addChild(MemberHelper.getMemberID(depMember.getRecordKey()),
													dimMemberID);
										}
									}

								}
							}
						}
					}
				}
			}

		}
		this.dependencyGraph = dependencyGraph;
		// initFastRead runs after the graph is complete; no edges are added after this point.
		dependencyGraph.initFastRead();

		// Find all the source account IDs that lie under a formula member.
		// Build the dependent list
		HashMap possibleSources = new HashMap();
		// Checks every formula member against every source account in the account tree; e.g. 3
		// formulas and 100 source accounts make 300 isDescendant calls.
		for (Iterator iter = allFormulaIDs.iterator(); iter.hasNext();) {
			MemberID formulaID = (MemberID) iter.next();
			for (Iterator hIter = allSourceAccountIDs.iterator(); hIter.hasNext();) {
				MemberID possibleID = (MemberID) hIter.next();
				if (accountTree.isDescendant(formulaID.intValue(), possibleID.intValue(), true))
					possibleSources.put(possibleID.getUntypedID(), Boolean.TRUE);
			}
		}
		formulaDependentSourceAccounts = FastIntMap.create(possibleSources);

		HashMap internalIDToHierIndex = new HashMap();
		this.formulaDependentMap = new FastIntMap[vcubeHierarchies.length];
		// Hierarchies on an already seen internal dimension reuse the first hierarchy's map: if
		// hierarchies 0 and 2 share internal ID 42, formulaDependentMap[2] is the same object as
		// formulaDependentMap[0].
		for (int hierIndex = 0; hierIndex < vcubeHierarchies.length; hierIndex++) {

			DimensionID dimensionID = vcubeHierarchies[hierIndex].getDimensionID();

			Locator hierLocator = vcubeInfo.getLocatorForFactIndex(hierIndex);
			int dimensionInternalID = DimensionHelper.getInternalID(dimensionID.intValue(), hierLocator);
			Integer key = new Integer(dimensionInternalID);
			Integer currhierIndex = (Integer) internalIDToHierIndex.get(key);

			// if currhierIndex is null it is first time we see this
			// dimension so we put the current hier index to the
			// internalIDToHierIndex map
			if (currhierIndex == null) {
				internalIDToHierIndex.put(key, new Integer(hierIndex));

				HashMap dependentMembers = new HashMap();
				for (Iterator iter = dimensionMembers[hierIndex].iterator(); iter.hasNext();) {
					MemberID dimensionMemberID = (MemberID) iter.next();

					// Each member maps to whether the graph reports it dependent on any formula
					// member.
					Boolean isDependent = new Boolean(dependencyGraph.isDependent(dimensionMemberID, allFormulaIDs));
					dependentMembers.put(dimensionMemberID.toInteger(), isDependent);
				}
				formulaDependentMap[hierIndex] = FastIntMap.create(dependentMembers);
			}
			else {
				FastIntMap prop = formulaDependentMap[currhierIndex.intValue()];
				formulaDependentMap[hierIndex] = prop;

			}
		}

	}

	public DependencyGraph getDependencyGraph() {
		return dependencyGraph;
	}

	public HashSet getFormulaIDs() {
		return allFormulaIDs;
	}

	/**
	 * Returns null after a warning when the code is absent, so callers of the source member
	 * getters must allow null.
	 */
	private MemberID getMemberID(Map memberMap, String memberCode) {
		MemberID result = null;
		Member sourceMember = (Member) memberMap.get(memberCode);

		if (sourceMember == null) {
			logger.warn("Can't find source member " + memberCode);
		}
		else {
			result = new MemberID(sourceMember.getRecordKey());
		}

		return result;
	}

	/**
	 * Gets the account fact index.
	 */
	public int getAccountFactIndex() {
		return accountFactIndex;
	}

	public int getAnalysisFactIndex() {
		return analysisFactIndex;
	}

	public int getCurrencyFactIndex() {
		return currencyFactIndex;
	}

	public int getTimeFactIndex() {
		return timeFactIndex;
	}

	public MemberID getTraderEXTMemberID() {
		return traderEXTMemberID;
	}

	public Integer getDerivedRateType() {
		// Returns null when no rate type has this code; getHistoricRateType behaves the same way.
		return getExchangeRateType("Derived");
	}

	public Integer getHistoricRateType() {
		return getExchangeRateType("Historic");
	}

	public Integer getExchangeRateType(String typeCode) {
		// Looks up the code in exchangeRateTypeCodeToID; unknown codes give null.
		return (Integer) exchangeRateTypeCodeToID.get(typeCode);
	}

	public Map getExchangeRateTypeCodeToIDMap() {
		return exchangeRateTypeCodeToID;
	}

	/**
	 * @return Returns the xrateTypeToPRateMemberID.
	 */
	public FastIntMap getXrateTypeToPRateMemberIDMap() {
		// Returns the same map as getXrateTypeToPRateMemberID.
		return xrateTypeToPRateMemberID;
	}

	public DimensionID getToCurrencyDimensionID() {
		return toCurrencyDimID;
	}

	/**
	 * Queries the helper on every call with no caching; NotFoundException and SQLException are
	 * rethrown as QueryBeanException.
	 */
	public POCFactors getPOCFactors() throws QueryBeanException {
		if (pocFactSet != null) {
			try {
				return POCFactorHelper.getPOCFactors(null, pocFactSet, vcubeID);
			}
			catch (NotFoundException ex) {
				throw new QueryBeanException("Could not find POC factors", ex);
			}
			catch (SQLException ex) {
				throw new QueryBeanException("Could not find POC factors", ex);
			}
		}
		else
			return null;
	}

	public Set getComplexExchangeRateTypes() {
		return complexExchangeRateIDs;
	}

	public FastIntMap getMemberToFMSAccountMap() {
		return memberToFMSAccount;
	}

	public Set getAllComplexBalanceAccountIDs() {
		return allComplexBalanceAccountIDs;
	}

	public Set getAllCTAAccountIDs() {
		return allCTAAccountIDs;
	}

	public Set getAllHybridAccountIDs() {
		return allHybridAccountIDs;
	}

	public boolean sourceAccountDependsOnFormula(MemberID accountID) {
		// since all the keys are added with the value TRUE to the
		// formulaDependentSourceAccounts a null result when getting
		// accountID from the FastIntMap means that accountID is not a
		// formula-dependent source account
		return formulaDependentSourceAccounts.get(accountID.intValue()) != null;
	}

	public MemberID getDefaultCurrencyMemberID() {
		// Null when the currency hierarchy has no default member.
		return defaultCurrencyMemberID;
	}

	public DimensionID getAccountDimensionID() {
		return accountDimID;
	}

	public DimensionID getAnalysisDimensionID() {
		return analysisDimID;
	}

	public DimensionID getCurrencyDimensionID() {
		return currencyDimID;
	}

	public DimensionID getOrgDimensionID() {
		// Null when no role 7 dimension exists; getTraderDimensionID is likewise null without a
		// role 12 dimension.
		return orgDimID;
	}

	public DimensionID getSourceDimensionID() {
		return sourceDimID;
	}

	public DimensionID getTimeDimensionID() {
		return timeDimID;
	}

	public DimensionID getTraderDimensionID() {
		return traderDimID;
	}

	public int getOrgFactIndex() {
		return orgFactIndex;
	}

	public int getTraderFactIndex() {
		return traderFactIndex;
	}

	public int getSourceFactIndex() {
		return sourceFactIndex;
	}

	/**
	 * @return Returns the xrateTypeToPRateMemberID.
	 */
	public FastIntMap getXrateTypeToPRateMemberID() {
		return xrateTypeToPRateMemberID;
	}

	/**
	 * Returns the accountTree.
	 * 
	 * @return FastRelationshipTree
	 */
	public FastRelationshipTree getAccountTree() {
		return accountTree;
	}

	/**
	 * Returns the timeTree.
	 * 
	 * @return FastRelationshipTree
	 */
	public FastRelationshipTree getTimeTree() {
		return timeTree;
	}

	/**
	 * @return Returns the vcubeID.
	 */
	public VCubeID getID() {
		return vcubeID;
	}

	public MemberID getCurrencyNoneMemberID() {
		// Null when the currency dimension has no NONE member.
		return currencyNoneMemberID;
	}

	public MemberID getSourceAdjMemberID() {
		return sourceAdjMemberID;
	}

	public MemberID getSourceBaseFormMemberID() {
		return sourceBaseFormMemberID;
	}

	public MemberID getSourceCTAMemberID() {
		return sourceCTAMemberID;
	}

	public MemberID getSourceElimMemberID() {
		return sourceElimMemberID;
	}

	public MemberID getSourceREAdjMemberID() {
		return sourceREAdjMemberID;
	}

	public MemberID getSourceREElimMemberID() {
		return sourceREElimMemberID;
	}

	public MemberID getSourceREFormMemberID() {
		return sourceREFormMemberID;
	}

	public MemberID getSourceREImportMemberID() {
		return sourceREImportMemberID;
	}

	public MemberID getSourceREMemberID() {
		return sourceREMemberID;
	}

	public MemberID getSourceTotalAfterImportMemberID() {
		return sourceTotalAfterImportMemberID;
	}

	public MemberID getSourceTotalBeforeAdjMemberID() {
		return sourceTotalBeforeAdjMemberID;
	}

	public MemberID getSourceTotalBeforeElimMemberID() {
		return sourceTotalBeforeElimMemberID;
	}

	public MemberID getSourceTotalMemberID() {
		return sourceTotalMemberID;
	}

    /**
     * Filled on the first getPRateCoverageMap call and reused afterwards.
     */
    private Map prateCoverageMap;

    public Map getPRateCoverageMap() {
        // A failed build leaves the field null, so the next call tries again; checked failures are
        // rethrown as unchecked ODCSEJBException.
        if(prateCoverageMap == null) {
            try {
                prateCoverageMap = buildPRateCoverageMap();
            }
            catch (NotFoundException e) {
                e.printStackTrace();
                throw new ODCSEJBException(e);
            }
            catch (SQLException e) {
                e.printStackTrace();
                throw new ODCSEJBException(e);
            }
        }
        return prateCoverageMap;
    }

	/**
	 * Maps each rate-type member code to the set of dimension IDs used by prate facts with that
	 * code, plus the role 3 dimension when the vcube has one.
	 */
	private Map buildPRateCoverageMap() throws NotFoundException, SQLException {

        // Fact columns whose member ID equals this one are skipped when collecting coverage.
        MemberID noMemberID = new MemberID(Integer.MAX_VALUE);

        DimensionID rateDimID = null;

        HashMap dimTypeIDToDimID = new HashMap();

        // A dimension whose type has role 3 becomes rateDimID, the last one if several; every
        // other type maps to its dimension ID so fact columns can be resolved.
        DimensionID[] dimIDs = getVCubeDTO().getDimensionIDs();
        for (int i = 0; i < dimIDs.length; i++) {

            DimensionTypeDTO dto = DimensionHelper.getDimensionTypeDTO(dimIDs[i], null);
            if(dto.getRole() == 3){
                rateDimID = dimIDs[i];
            } else {
                dimTypeIDToDimID.put(dto.getID(), dimIDs[i]);
            }
        }

        Map coverage = new HashMap();
        Map memberCodeMap = new HashMap();

		VCubePRateDTO[] prateDTOs = getVCubeDTO().getPRates();
		for (int i = 0; i < prateDTOs.length; i++) {
			PRateSetID[] PRateSetIDs = prateDTOs[i].getRateSets();
			for (int j = 0; j < PRateSetIDs.length; j++) {
				PRateSetDTO prateSet = FactSetHelper.getPRateSet(PRateSetIDs[j], null);
                DimensionTypeID[] dimTypes = prateSet.getDimensionTypeIDs();
                int rateTypeDimCol = -1;
                // Finds the column of each prate fact that holds the rate-type member.
                for (int k = 0; k < dimTypes.length; k++) {
                    if(rateTypeDimTypeID.equals(dimTypes[k])) {
                        rateTypeDimCol = k;
                        break;
                    }
                }
                DimensionDTO[] rateDims = DimensionHelper.getDimensionDTOs(dimTypes[rateTypeDimCol], null);
				FactDTO[] pratesArray = FactsHelper.getPRatesArray(prateSet.getID());
				for (int l = 0; l < pratesArray.length; l++) {
					MemberID[] memberIDs = pratesArray[l].getMemberIDs();
                    // Codes are cached by member ID; on a miss every rate dimension is tried and
                    // the last match wins. No match leaves the code null, which still becomes a
                    // HashMap key.
                    String currCode = (String) memberCodeMap.get(memberIDs[rateTypeDimCol]);
                    if(currCode == null) {
                        for (int k = 0; k < rateDims.length; k++) {
                            Member currMember = MemberHelper.getMember(rateDims[k].getID(), memberIDs[rateTypeDimCol], null);
                            if(currMember != null) {
                                currCode = currMember.getCode();
                                memberCodeMap.put(memberIDs[rateTypeDimCol], currCode);
                            }
                        }
                    }
                    // A new code's set starts with rateDimID, so that dimension is covered for
                    // every code when present.
                    Set currSet = (Set) coverage.get(currCode);
                    if(currSet == null){
                        currSet = new HashSet();
                        if(rateDimID != null)
                            currSet.add(rateDimID);
                        coverage.put(currCode, currSet);
                    }
                    // E.g. columns [Org=5, RateType=9, Product=MAX_VALUE] with the rate type in
                    // column 1 add only Org's dimension to the set for member 9's code; columns
                    // whose type is not a vcube dimension are skipped too.
                    for (int k = 0; k < memberIDs.length; k++) {
                        if(k != rateTypeDimCol && ! noMemberID.equals(memberIDs[k]) ) {
                            DimensionID currDimID = (DimensionID) dimTypeIDToDimID.get(dimTypes[k]);
                            if(currDimID != null)
                                currSet.add(currDimID);
                        }
                    }

                }
			}
		}
        return coverage;
    }

    /**
     * Set by buildVCubeFactSummary to the configured or default pruning types, or an empty array.
     */
    private DimensionTypeID[] prunedDimTypeIds;

    /**
     * Counts occurrences of one string; compareTo orders by count ascending, and equal counts
     * compare as 0.
     */
    private class StringCounter implements Comparable{

        int count;

        String str;

        public StringCounter(String str) {
            this.str = str;
            this.count = 0;
        }

        public String getString() {
            return str;
        }

        public void increment() {
            count++;
        }

        public int compareTo(Object o) {
            if(this == o)
                return 0;
            StringCounter sc = (StringCounter) o;
            return count - sc.count;
        }
    }

    /**
     * Keeps one StringCounter per distinct string, created on first increment.
     */
    private class StringCounterSet {
        private Map counters;
        public StringCounterSet() {
            counters = new HashMap();
        }
        public void increment(String a) {
            StringCounter c = (StringCounter) counters.get(a);
            if(c == null){
                c = new StringCounter(a);
                counters.put(a, c);
            }
            c.increment();
        }
        public void increment(Set s){
            for(Iterator i = s.iterator(); i.hasNext();){
                String a = (String) i.next();
                increment(a);
            }
        }

        /**
         * Counts distinct names across all operands of one formula, so each name counts once per
         * formula: operands [[Account, Time], [Account]] add 1 to Account and 1 to Time.
         */
        public void countBatch(String[][] dimNameResults) {
            Set elements = new HashSet();
            for (int i = 0; i < dimNameResults.length; i++) {
                for (int j = 0; j < dimNameResults[i].length; j++) {
                    elements.add(dimNameResults[i][j]);
                }
            }
            increment(elements);
        }

        /**
         * Sorted ascending, so the least frequent names come first; ties keep the HashMap's value
         * order.
         */
        public String[] getFrequencyList() {
            StringCounter[] counts = (StringCounter[]) counters.values().toArray(new StringCounter[counters.size()]);
            Arrays.sort(counts);
            String[] returnValues = new String[counts.length];
            for (int i = 0; i < returnValues.length; i++) {
                returnValues[i] = counts[i].getString();
            }
            return returnValues;
        }

    }

    /**
     * Counts how many formulas name each dimension type in their operands and stores the types in
     * ascending frequency in sortedFormulaDims.
     */
    private void initFormulaOperandFrequencyList() throws SQLException {
        VCubeHierarchyDTO[] vcubeHierarchies = vcube.getHierarchies();
        StringCounterSet dimNameCounter = new StringCounterSet();
        ArrayList dimNames = new ArrayList();
        // Unlike initDependencyData, every hierarchy is scanned, so formulas of a dimension shared
        // by two hierarchies are counted twice.
        for (int hierIdx = 0; hierIdx < vcubeHierarchies.length; hierIdx++) {
            DimensionID dimID = vcubeHierarchies[hierIdx].getDimensionID();

            // get the formula map in this dimension
            FastIntMap formulas = FormulaBehaviorHelper.formulaMapInThisDimension(this, dimID.intValue());

            Object[] dims = formulas.getValues();
            for (int d = 0; d < dims.length; d++) {

                java.util.ArrayList operands = null;
                try {
                    operands = Formula.getFormulaOperands(null, (String) dims[d]);
                }
                catch (FormulaNotFoundException e) {

                    e.printStackTrace();
                    throw new ODCSEJBException(e);
                }
                // The list is reused, so it is cleared before each formula's operands are
                // gathered.
                dimNames.clear();
                for (Iterator iter = operands.iterator(); iter.hasNext();) {

                    FormulaOperand op = (FormulaOperand) iter.next();
                    dimNames.add(op.getDimNameArray());
                }
                // A parse failure above throws ODCSEJBException, ending postInit before
                // sortedFormulaDims is set.
                dimNameCounter.countBatch((String[][]) dimNames.toArray(new String[dimNames.size()][]));
            }
        }
        String[] dimNameFrequencyList = dimNameCounter.getFrequencyList();
        DimensionType dimTypeList[] = new DimensionType[dimNameFrequencyList.length];
        for (int i = 0; i < dimTypeList.length; i++) {
            // Each counted name is resolved to a DimensionType with a null locator, keeping the
            // ascending frequency order.
            dimTypeList[i] = DimensionTypeHelper.getDimensionType(dimNameFrequencyList[i], null);
        }
        // Replaces any earlier value; buildVCubeFactSummary uses only which types appear here.
        sortedFormulaDims = dimTypeList;
    }
}
