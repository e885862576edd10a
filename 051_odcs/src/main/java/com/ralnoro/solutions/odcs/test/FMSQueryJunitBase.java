/*
 * Builds a set of test metadata for query tests on the service, then deletes it. initialize logs
 * on and then runs its steps in a fixed order: property lookup, the dimension builders, fact set
 * creation and cube creation. Each step reads dimension types, dimensions, hierarchies and members
 * that the earlier steps stored in the protected fields. Most builders reuse a dimension they find
 * by its fixed code, or create one, and they record what they created in the temp lists. cleanup
 * walks those lists to delete the objects and puts back any time default it changed, and test_it
 * runs the two as a pair. The helper methods run selector queries with logging and count
 * differences between a result vector and the expected numbers.
 */
package com.ralnoro.solutions.odcs.test;

import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.PerfTimer;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.data.test.MetadataFixture;
import com.ralnoro.solutions.odcs.fixtures.test.NameGenerator;
import com.ralnoro.solutions.odcs.fixtures.test.TestUtil;
import com.ralnoro.solutions.util.CollectionUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Base fixture for FMS query tests: sets up dimensions, fact sets and virtual cubes.
 */
public class FMSQueryJunitBase extends MetadataFixture
{

    /**
     * Dimension types set by the create...Dimension methods, each looked up by code or created.
     * createFactSets and the two alias builders read their ids, so these must be set before those
     * methods run.
     */
    protected DimensionTypeDTO dtTime, dtAccount, dtAnalysis, dtTrader,
            dtOrg, dtValueType, dtRateType, dtAdjType,
            dtToCurrency;
    /**
     * Dimensions for the types above. dTrader and dToCurrency are built as aliases of dOrg and
     * dValueType, so those two dimensions must exist before the aliases are made.
     */
    protected DimensionDTO dTime, dAccount, dAnalysis, dTrader, dOrg,
            dValueType, dRateType, dAdjType,
            dToCurrency;
    /**
     * One hierarchy per dimension. createVCubes pairs each hierarchy with its dimension by array
     * position. The trader, rate type and to-currency dimensions get no hierarchy in this class.
     */
    protected HierarchyDTO hTime, hAdjType, hOrg, hAnalysis, hAccount, hValueType;
    /**
     * Account members in three groups, each tagged in createAccountDimension with a behavior value
     * and an exchange-rate-type value. Balance members get Balance and PeriodClose, flow members
     * get Flow and PeriodAverage, and non-frequency members get NonFrequency and None.
     */
    protected MemberDTO flowParent, flowLChild, flowRChild, flowLChildA, flowRChildA,
            balanceParent, balanceLChild, balanceRChild, nonFrequencyParent, nonFrequencyLChild,
            nonFrequencyRChild;
    /**
     * Time members for three years. They are either found under fixed codes on an existing time
     * dimension, or created under generated codes and arranged as an allTime > year > quarter >
     * month tree.
     */
    protected MemberDTO allTime,
            Y2001, Q1Y2001, Q2Y2001, Q3Y2001, Q4Y2001,
            Jan2001, Feb2001, Mar2001, Apr2001, May2001, Jun2001,
            Jul2001, Aug2001, Sep2001, Oct2001, Nov2001, Dec2001,
            Y2003, Q1Y2003, Q2Y2003, Q3Y2003, Q4Y2003,
            Jan2003, Feb2003, Mar2003, Apr2003, May2003, Jun2003,
            Jul2003, Aug2003, Sep2003, Oct2003, Nov2003, Dec2003,
            Y2002, Q1Y2002, Q2Y2002, Q3Y2002, Q4Y2002,
            Jan2002, Feb2002, Mar2002, Apr2002, May2002, Jun2002,
            Jul2002, Aug2002, Sep2002, Oct2002, Nov2002, Dec2002;
    /**
     * All 36 month members, in the order 2001, 2003, 2002. Index 0 is Jan2001, index 12 is Jan2003
     * and index 24 is Jan2002.
     */
    protected MemberDTO[] monthMembers;
    /**
     * Organization tree built in createOrgDimension: orgParent at the top with four children, and
     * two grandchildren under each of orgLChildA and orgRChildA.
     */
    protected MemberDTO orgParent, orgLChild, orgRChild, orgLChildA,
            orgRChildA, orgLGrandChildA1, orgRGrandChildA1, orgLGrandChildA2,
            orgRGrandChildA2;
    /**
     * Analysis members. actuals is the second coordinate of every fact in createFactSets, and it
     * becomes the dimension default when the dimension is created here.
     */
    protected MemberDTO actuals, budget;
    /**
     * Currency members created in createCurrencyDimension under the fixed codes USD, JPY, EUR,
     * AUD, CAD and NONE. usd is the currency coordinate of every fact in createFactSets.
     */
    protected MemberDTO usd, cad, aud, yen, eur, currencyNone;
    /**
     * Members of the source dimension, one per code that createSourceDimension looks up or
     * creates. adjTypeBase is the source coordinate of every fact in createFactSets.
     */
    protected MemberDTO adjTypeTotal, adjTypeElim, adjTypeTBElim,
            adjTypeCPO, adjTypeAlloc, adjTypeBal, adjTypeManual,
            adjTypeTBAdj, adjTypeBaseForm, adjTypeBase,
            adjTypeTotalAfterImp, adjTypeBaseJounal,
    //SourceTypes
    sourceCTA, sourceRE, sourceREElim, sourceREAdj,
            sourceREData, sourceREForm, sourceREImport, sourceAdj;
    /**
     * Rate type members with the codes Historic and Derived, found or created in
     * createRateTypeDimension.
     */
    protected MemberDTO historic, derived;

    /**
     * The default member an existing time dimension had before it was switched to allTime. It is
     * null when no switch was made, and cleanup then leaves the default alone.
     */
    protected MemberID originalTimeDefault;
    /**
     * Property ids used when member property values are set. createProperties resolves six of them
     * by code. currencyBehaviorPtyID, formulaPtyID and formulaTypePtyID are not set there and stay
     * null unless a subclass assigns them.
     */
    protected PropertyID behaviorPtyID,
            xrateTypePtyID,
            hybridFlowFreqPtyID,
            hybridDataCalcPtyID,
            linkedAccountsPtyID,
            timeLevelPtyID,
            currencyBehaviorPtyID,
            formulaPtyID,
            formulaTypePtyID;
    /**
     * The fact set built by createFactSets. createVCubes adds its id to the cube, so the fact set
     * must be created first.
     */
    protected FactSetDTO factSet;
    /**
     * Fact sets that cleanup deletes. It is a raw List of FactSetDTO, which cleanup turns into an
     * id array through BaseEntityDTO.idTransform.
     */
    protected List tempFactSets = new ArrayList();
    /**
     * The cube created by createVCubes over the fact set. Tests can pass its id to genericQuery.
     */
    protected VCubeDTO cube;

    /**
     * Objects that cleanup removes, each list holding DTOs. The builders add only what they
     * create, so a dimension or type found by its code on the service is never put on these lists
     * and stays after cleanup.
     */
    protected List tempDimensionTypes = new ArrayList();
    protected List tempDimensions = new ArrayList();
    protected List tempHierarchies = new ArrayList();
    protected List tempExchangeRateSets = new ArrayList();
    protected List tempPRateSets = new ArrayList();
    protected List tempProperties = new ArrayList();
    protected List tempVCubes = new ArrayList();

    /**
     * Set right after logon and before any create step. If a step fails partway, cleanup can still
     * delete what the lists already hold, and a second initialize call on the same instance does
     * nothing.
     */
    protected boolean initialized = false;
    /**
     * Four source member codes joined by commas. createSourceDimension looks up or creates a
     * member under each of them.
     */
    protected final String BASIS_ALL = "Elim,Adj,BaseForm,TotalAfterImport";

    /**
     * Runs the full setup and teardown once as a JUnit test. An exception from initialize still
     * reaches JUnit, but only after the finally block has deleted the created objects and logged
     * out.
     */
    public void test_it() throws Exception
    {
        try
        {
            initialize();
        }
        finally
        {
            cleanup();
            if (securityDTO != null)
            {
                TestUtil.logout(securityDTO);
            }
        }
    }

    /**
     * Builds all fixtures once per instance, in an order that matters. The property ids must exist
     * before account and time members get property values. The dimensions must exist before the
     * fact set that uses their type ids and members, and the fact set before the cube that
     * contains it.
     */
    protected void initialize() throws Exception
    {
        if (!initialized)
        {
            log("initializing");
            securityDTO = TestUtil.logon();
            initialized = true;

            createProperties();
            createDimensions();
            // createPRateSets and createExchangeRateSets do nothing in this class. An override of
            // the first sees every dimension but no fact set. An override of the second also sees
            // the fact set, and both run before the cube is made.
            createPRateSets();
            createFactSets();
            createExchangeRateSets();
            createVCubes();

        }
    }

    /**
     * To setup Dimensions...
     *
     * @throws Exception
     */
    protected void createDimensions() throws Exception
    {
        // create base dimensions

        createTimeDimension();
        createAccountDimension();
        createAnalysisDimension();
        createOrgDimension();
        // Runs after createOrgDimension because the trader type and dimension are aliases of dtOrg
        // and dOrg, and both must be set by then.
        createTraderDimension();
        createSourceDimension();
        createRateTypeDimension();
        createCurrencyDimension();
        // Runs last because the to-currency type and dimension are aliases of dtValueType and
        // dValueType from createCurrencyDimension.
        createToCurrencyDimension();


    }

    /**
     * To setup Properties and store them in the propertyID variables...
     *
     * @throws Exception
     */
    protected void createProperties() throws Exception
    {
        // Each lookup maps a fixed property code to its id through the property delegate. Nothing
        // in this class creates properties, so these codes must already exist on the service.
        behaviorPtyID = propDlgt.getPropertyId("AccountBehavior");
        xrateTypePtyID = propDlgt.getPropertyId("ExchangeRateType");
        hybridFlowFreqPtyID = propDlgt.getPropertyId("RollForwardMethod");
        linkedAccountsPtyID = propDlgt.getPropertyId("SourceAccounts");
        hybridDataCalcPtyID = propDlgt.getPropertyId("BasisData");
        timeLevelPtyID = propDlgt.getPropertyId("Level");
    }

    /**
     * Empty hook. A subclass that creates exchange rate sets can put them in tempExchangeRateSets,
     * and cleanup then deletes them.
     */
    protected void createExchangeRateSets() throws Exception
    {
    }

    /**
     * Empty hook. Rate sets that a subclass adds to tempPRateSets are deleted near the start of
     * cleanup.
     */
    protected void createPRateSets() throws Exception
    {
    }


    /**
     * Generic Query function...
     *
     * @param vcID       ID of Vcube
     * @param selections member selections per dimension
     * @return the query result
     * @throws Exception
     */
    protected QueryResult genericQuery(VCubeID vcID,
                                       Selector[] selections) throws Exception
    {
        QueryResult queryResult = null;
        // Logs one line per selector before the query. For example, a selector on a dimension
        // coded ORG_x with two members logs "Dim: ORG_x Members: a,b", using each member id's
        // string form.
        for (int i = 0; i < selections.length; i++)
        {
            StringBuffer buf = new StringBuffer();
            buf.append("Dim: ").append(getDimension(selections[i].getDimensionID()).getCode());
            buf.append(" Members: ");
            for (int j = 0; j < selections[i].getMemberIDs().length; j++)
            {
                // Commas go only between entries, so a selector with no member ids logs "Members:
                // " with nothing after it.
                if (j > 0)
                {
                    buf.append(",");
                }
                buf.append(selections[i].getMemberIDs()[j]);
            }
            log(buf.toString());
        }

        // The timer starts just before the query call, so the logged time covers the query alone
        // and not the logging above it.
        PerfTimer timer = new PerfTimer();
        queryResult = queryDlgt.query(vcID, selections, null);
        log(new StringBuffer().append("\n Query complete in ").append(timer.stopString()).toString());
        // The whole result is logged as text and then returned unchanged; callers check it
        // themselves, for example with checkResults.
        log(queryResult.toString());

        return queryResult;
    }

    /**
     * To setup FactSet DTO...
     *
     * @throws Exception
     */
    protected void createFactSets() throws Exception
    {
        // The generated code is used for the fact set's code and its two other text fields alike.
        String fsCode = NameGenerator.nextName("Test_");
        // The order of these six types sets the coordinate order of every FactDTO below: org,
        // analysis, account, time, currency (dtValueType) and source (dtAdjType).
        DimensionTypeID[] dimTypeIds = new DimensionTypeID[]{id(dtOrg), id(dtAnalysis),
                id(dtAccount), id(dtTime),
                id(dtValueType), id(dtAdjType)};
        factSet = new FactSetDTO(fsCode, fsCode, fsCode, localeId, dimTypeIds);
        // The DTO returned by createFactSet replaces the local one, so factSet.getID() here and
        // id(factSet) in createVCubes refer to the created set.
        factSet = factDlgt.createFactSet(factSet, createOptions);
        // Recorded before any facts are loaded, so cleanup deletes the set even if createFacts
        // fails.
        tempFactSets.add(factSet);

        // Six facts, all at actuals, Jan2003, usd and adjTypeBase, differing only in org and
        // account. At orgParent and balanceParent the values are 1.0 and -1.0. orgLChild and
        // orgRChild hold 5.0 and 9.0 on balanceParent, and balanceLChild and balanceRChild hold
        // -5.0 and -9.0 at orgParent.
        FactDTO[] facts = new FactDTO[]{

                new FactDTO(new MemberID[]{id(orgParent), id(actuals), id(balanceParent),
                                           id(Jan2003), id(usd), id(adjTypeBase)}, 1.0),
                new FactDTO(new MemberID[]{id(orgLChild), id(actuals), id(balanceParent),
                                           id(Jan2003), id(usd), id(adjTypeBase)}, 5.0),
                new FactDTO(new MemberID[]{id(orgRChild), id(actuals), id(balanceParent),
                                           id(Jan2003), id(usd), id(adjTypeBase)}, 9.0),
                new FactDTO(new MemberID[]{id(orgParent), id(actuals), id(balanceParent),
                                           id(Jan2003), id(usd), id(adjTypeBase)}, -1.0),
                new FactDTO(new MemberID[]{id(orgParent), id(actuals), id(balanceLChild),
                                           id(Jan2003), id(usd), id(adjTypeBase)}, -5.0),
                new FactDTO(new MemberID[]{id(orgParent), id(actuals), id(balanceRChild),
                                           id(Jan2003), id(usd), id(adjTypeBase)}, -9.0)
        };
        factDlgt.createFacts(factSet.getID(), facts, createOptions);
    }

    protected void createVCubes() throws Exception
    {
        String vcCode = NameGenerator.nextName("Test_");
        // Dimensions and hierarchies are paired by position, so both arrays must list the same six
        // dimensions in the same order. That order matches the fact set's type order. Trader, rate
        // type and to-currency are not part of the cube.
        DimensionID[] dimIds = new DimensionID[]{id(dOrg), id(dAnalysis), id(dAccount),
                id(dTime), id(dValueType), id(dAdjType)};
        HierarchyID[] hierIds = new HierarchyID[]{id(hOrg), id(hAnalysis), id(hAccount),
                id(hTime), id(hValueType), id(hAdjType)};
        VCubeDTO vc = new VCubeDTO(null, vcCode, vcCode, vcCode, localeId);
        vc.addFactSet(id(factSet));
        vc.setHierarchies(toVCubeHierarchyDTOs(dimIds, hierIds));
        // The returned cube replaces vc, so the object stored in tempVCubes and cube is the one
        // createVCube gives back.
        vc = vcubeDlgt.createVCube(vc, createOptions);
        tempVCubes.add(vc);
        cube = vc;
    }

    /**
     * To setup Account DTO...
     *
     * @throws Exception
     */
    protected void createAccountDimension() throws Exception
    {
        // A type found by code is reused. Only a type created here goes on tempDimensionTypes. The
        // 1 passed with it is the code's index in DIMENSION_TYPE_CODES, a pattern every builder
        // follows (3, 5, 7, 11, 14, 15, 16).
        dtAccount = getDimensionType(DIMENSION_TYPE_CODES[1]);
        if (dtAccount == null)
        {
            dtAccount = createDimensionType(new DimensionTypeDTO(DIMENSION_TYPE_CODES[1],
                    DIMENSION_TYPE_CODES[1],
                    DIMENSION_TYPE_CODES[1], 1, localeId));
            tempDimensionTypes.add(dtAccount);
        }

        // Like the org dimension, the account dimension is never looked up. Each run creates a new
        // dimension, hierarchy and members under generated codes, and all of them go on the temp
        // lists except the members.
        String dimCode = NameGenerator.nextName(DIMENSION_CODES[1]);
        dAccount = createDimension(id(dtAccount), dimCode);
        tempDimensions.add(dAccount);
        hAccount = createHierarchy(NameGenerator.nextName(HIERARCHY_CODES[1]), id(dAccount));
        tempHierarchies.add(hAccount);

        // balance members
        balanceParent = createMember(NameGenerator.nextName("balanceParent_"),
                id(dAccount));
        balanceLChild = createMember(NameGenerator.nextName("balanceLChild_"),
                id(dAccount));
        balanceRChild = createMember(NameGenerator.nextName("balanceRChild_"),
                id(dAccount));
        // Each account member gets two property values, behavior and exchange-rate type. They are
        // set right after the members are created and before the members are placed in hAccount.
        createMemberPropertyValue(new MemberPropertyValueDTO(behaviorPtyID,
                id(balanceParent),
                "Balance"),
                id(dAccount));
        createMemberPropertyValue(new MemberPropertyValueDTO(behaviorPtyID, id(balanceLChild),
                "Balance"),
                id(dAccount));
        createMemberPropertyValue(new MemberPropertyValueDTO(behaviorPtyID, id(balanceRChild),
                "Balance"),
                id(dAccount));
        createMemberPropertyValue(new MemberPropertyValueDTO(xrateTypePtyID,
                id(balanceParent),
                "PeriodClose"),
                id(dAccount));
        createMemberPropertyValue(new MemberPropertyValueDTO(xrateTypePtyID,
                id(balanceLChild),
                "PeriodClose"),
                id(dAccount));
        createMemberPropertyValue(new MemberPropertyValueDTO(xrateTypePtyID,
                id(balanceRChild),
                "PeriodClose"),
                id(dAccount));

        // In each ChildParentDTO the first id is the child and the second is the parent, and the
        // number counts up from 0 among one parent's children. An entry that names a member as its
        // own parent places it at the top. Here balanceLChild and balanceRChild sit at 0 and 1
        // under balanceParent.
        addMembers(hAccount.getID(), new ChildParentDTO[]{
                new ChildParentDTO(id(balanceParent), id(balanceParent), 0),
                new ChildParentDTO(id(balanceLChild), id(balanceParent), 0),
                new ChildParentDTO(id(balanceRChild), id(balanceParent), 1)});

        // flow members
        flowParent = createMember(NameGenerator.nextName("flowParent_"), id(dAccount));
        flowLChild = createMember(NameGenerator.nextName("flowLChild_"), id(dAccount));
        flowRChild = createMember(NameGenerator.nextName("flowRChild_"), id(dAccount));
        flowLChildA = createMember(NameGenerator.nextName("flowLChildA_"), id(dAccount));
        flowRChildA = createMember(NameGenerator.nextName("flowRChildA_"), id(dAccount));
        // Flow members get the Flow behavior and, below, the PeriodAverage exchange-rate type, in
        // contrast to Balance and PeriodClose for the balance group.
        createMemberPropertyValue(new MemberPropertyValueDTO(behaviorPtyID,
                id(flowParent),
                "Flow"),
                id(dAccount));
        createMemberPropertyValue(new MemberPropertyValueDTO(behaviorPtyID, id(flowLChild),
                "Flow"),
                id(dAccount));
        createMemberPropertyValue(new MemberPropertyValueDTO(behaviorPtyID, id(flowRChild),
                "Flow"),
                id(dAccount));
        createMemberPropertyValue(new MemberPropertyValueDTO(behaviorPtyID, id(flowLChildA),
                "Flow"),
                id(dAccount));
        createMemberPropertyValue(new MemberPropertyValueDTO(behaviorPtyID, id(flowRChildA),
                "Flow"),
                id(dAccount));
        createMemberPropertyValue(new MemberPropertyValueDTO(xrateTypePtyID,
                id(flowParent),
                "PeriodAverage"),
                id(dAccount));
        createMemberPropertyValue(new MemberPropertyValueDTO(xrateTypePtyID, id(flowLChild),
                "PeriodAverage"),
                id(dAccount));
        createMemberPropertyValue(new MemberPropertyValueDTO(xrateTypePtyID, id(flowRChild),
                "PeriodAverage"),
                id(dAccount));
        createMemberPropertyValue(new MemberPropertyValueDTO(xrateTypePtyID, id(flowLChildA),
                "PeriodAverage"),
                id(dAccount));
        createMemberPropertyValue(new MemberPropertyValueDTO(xrateTypePtyID, id(flowRChildA),
                "PeriodAverage"),
                id(dAccount));

        // flowParent is at the top, with the other four flow members directly under it at
        // positions 0 to 3. The A members are siblings of flowLChild and flowRChild, not their
        // children.
        addMembers(hAccount.getID(), new ChildParentDTO[]{
                new ChildParentDTO(id(flowParent), id(flowParent), 0),
                new ChildParentDTO(id(flowLChild), id(flowParent), 0),
                new ChildParentDTO(id(flowRChild), id(flowParent), 1),
                new ChildParentDTO(id(flowLChildA), id(flowParent), 2),
                new ChildParentDTO(id(flowRChildA), id(flowParent), 3)});

        // non-frequency members
        nonFrequencyParent = createMember(NameGenerator.nextName("nonFrequencyParent_"),
                id(dAccount));
        nonFrequencyLChild = createMember(NameGenerator.nextName("nonFrequencyLChild_"),
                id(dAccount));
        nonFrequencyRChild = createMember(NameGenerator.nextName("nonFrequencyRChild_"),
                id(dAccount));

        // Non-frequency members get the NonFrequency behavior and the exchange-rate type None.
        createMemberPropertyValue(new MemberPropertyValueDTO(behaviorPtyID,
                id(nonFrequencyParent),
                "NonFrequency"),
                id(dAccount));
        createMemberPropertyValue(new MemberPropertyValueDTO(behaviorPtyID, id(nonFrequencyLChild),
                "NonFrequency"),
                id(dAccount));
        createMemberPropertyValue(new MemberPropertyValueDTO(behaviorPtyID, id(nonFrequencyRChild),
                "NonFrequency"),
                id(dAccount));
        createMemberPropertyValue(new MemberPropertyValueDTO(xrateTypePtyID,
                id(nonFrequencyParent),
                "None"),
                id(dAccount));
        createMemberPropertyValue(new MemberPropertyValueDTO(xrateTypePtyID, id(nonFrequencyLChild),
                "None"),
                id(dAccount));
        createMemberPropertyValue(new MemberPropertyValueDTO(xrateTypePtyID, id(nonFrequencyRChild),
                "None"),
                id(dAccount));
        // Each of the three non-frequency members is entered as its own parent, so none of them
        // sits under another in hAccount.
        addMembers(hAccount.getID(), new ChildParentDTO[]{
                new ChildParentDTO(id(nonFrequencyParent), id(nonFrequencyParent), 0),
                new ChildParentDTO(id(nonFrequencyLChild), id(nonFrequencyLChild), 0),
                new ChildParentDTO(id(nonFrequencyRChild), id(nonFrequencyRChild), 0)});

        // Set once all three groups are placed in hAccount; flowParent becomes the default for
        // this dimension and hierarchy.
        setDefaultMember(id(dAccount), id(hAccount), id(flowParent));
    }

    protected void createTraderDimension() throws Exception
    {
        // Reads dtOrg, so createOrgDimension must already have run.
        DimensionTypeID typeAlias = id(dtOrg);
        String aliasCode = DIMENSION_TYPE_CODES[12];
        dtTrader = getDimensionType(aliasCode);
        if (dtTrader == null)
        {
            // The trader type is made as an alias of the org type. It goes on tempDimensionTypes
            // only when it was not already present.
            dtTrader = createDimensionTypeAlias(aliasCode, typeAlias);
            tempDimensionTypes.add(dtTrader);
        }
        // A missing trader dimension is created as an alias of the organization dimension.
        try
        {
            dTrader = getDimension(DIMENSION_CODES[12]);
        }
        catch (NotFoundException e)
        {
            // The alias dimension takes the fixed code TRADER rather than a generated one, so
            // getDimension above finds it on a later run unless cleanup has removed it; it is
            // listed in tempDimensions, so normally cleanup does.
            dTrader = new DimensionDTO(null, DIMENSION_CODES[12], DIMENSION_CODES[12], "", localeId);
            dTrader.setDimensionTypeId(id(dtTrader));
            dTrader = createDimensionAlias(id(dOrg), dTrader);
            tempDimensions.add(dTrader);
        }
    }

    /**
     * To setup Currency DTO...
     *
     * @throws Exception
     */
    protected void createCurrencyDimension() throws Exception
    {
        dtValueType = getDimensionType(DIMENSION_TYPE_CODES[5]);
        if (dtValueType == null)
        {
            dtValueType = createDimensionType(new DimensionTypeDTO(DIMENSION_TYPE_CODES[5],
                    DIMENSION_TYPE_CODES[5],
                    DIMENSION_TYPE_CODES[5], 5, localeId));
            tempDimensionTypes.add(dtValueType);
        }
        // doSetDefault becomes true only when the hierarchy is created here. An existing hierarchy
        // keeps its members and default as they are.
        boolean doSetDefault = false;
        try
        {
            // A currency dimension found under its fixed code is reused and not tracked. One
            // created here under a generated code goes on tempDimensions.
            dValueType = getDimension(DIMENSION_CODES[5]);
        }
        catch (NotFoundException e)
        {
            String dimCode = NameGenerator.nextName(DIMENSION_CODES[5]);
            dValueType = createDimension(id(dtValueType), dimCode);
            tempDimensions.add(dValueType);
        }

        try
        {
            hValueType = getHierarchy(HIERARCHY_CODES[5], id(dValueType));
        }
        catch (NotFoundException e)
        {
            hValueType = createHierarchy(NameGenerator.nextName(HIERARCHY_CODES[5]), id(dValueType));
            tempHierarchies.add(hValueType);
            doSetDefault = true;
        }
        // The six members are created on every run under fixed codes, whether the dimension was
        // found or created, and none of them goes on a temp list.
        usd = createMember("USD", dValueType.getID());
        yen = createMember("JPY", dValueType.getID());
        eur = createMember("EUR", dValueType.getID());
        aud = createMember("AUD", dValueType.getID());
        cad = createMember("CAD", dValueType.getID());
        currencyNone = createMember("NONE", dValueType.getID());

        if (doSetDefault)
        {
            // Only a new hierarchy gets the members placed and usd set as default. Each of the six
            // entries names the member as its own parent, with -1 as the number.
            addMembers(hValueType.getID(), new ChildParentDTO[]{
                    new ChildParentDTO(id(usd), id(usd), -1),
                    new ChildParentDTO(id(yen), id(yen), -1),
                    new ChildParentDTO(id(eur), id(eur), -1),
                    new ChildParentDTO(id(aud), id(aud), -1),
                    new ChildParentDTO(id(cad), id(cad), -1),
                    new ChildParentDTO(id(currencyNone), id(currencyNone), -1)});
            setDefaultMember(id(dValueType), id(hValueType), id(usd));
        }
    }

    /**
     * To setup Analysis DTO...
     *
     * @throws Exception
     */
    protected void createAnalysisDimension() throws Exception
    {
        // In this method doSetDefault only records whether the analysis type was created here. It
        // decides whether the dimension goes on tempDimensions; the catch block sets the default
        // either way.
        boolean doSetDefault = false;
        dtAnalysis = getDimensionType(DIMENSION_TYPE_CODES[3]);
        if (dtAnalysis == null)
        {
            dtAnalysis = createDimensionType(new DimensionTypeDTO(DIMENSION_TYPE_CODES[3],
                    DIMENSION_TYPE_CODES[3],
                    DIMENSION_TYPE_CODES[3], 3, localeId));
            doSetDefault = true;
            tempDimensionTypes.add(dtAnalysis);
        }
        try
        {
            // The four lookups share one try. If the hierarchy or either member is missing,
            // control goes to the catch, which builds a new dimension and overwrites anything
            // already found.
            dAnalysis = getDimension(DIMENSION_CODES[3]);
            hAnalysis = getHierarchy(HIERARCHY_CODES[3], id(dAnalysis));
            actuals = getMember("ACTUAL", id(dAnalysis));
            budget = getMember("BUDGET", id(dAnalysis));
        }
        catch (NotFoundException e)
        {
            // Unlike the lookup above, which uses the fixed member codes ACTUAL and BUDGET, the
            // new dimension, hierarchy and members all take generated codes.
            dAnalysis = createDimension(id(dtAnalysis), NameGenerator.nextName(DIMENSION_CODES[3]));
            hAnalysis = createHierarchy(NameGenerator.nextName(HIERARCHY_CODES[3]), id(dAnalysis));

            actuals = createMember(NameGenerator.nextName("actuals"), id(dAnalysis));
            budget = createMember(NameGenerator.nextName("budget"), id(dAnalysis));
            addMembers(hAnalysis.getID(), new ChildParentDTO[]{
                    new ChildParentDTO(id(actuals), id(actuals), 0),
                    new ChildParentDTO(id(budget), id(budget), 1)});
            setDefaultMember(id(dAnalysis), id(hAnalysis), id(actuals));
            // The new dimension goes on tempDimensions only when its type already existed. When
            // the type was created here, only the type is listed. hAnalysis is not added to
            // tempHierarchies in either case.
            if (!doSetDefault)
            {
                tempDimensions.add(dAnalysis);
            }
        }
    }

    /**
     * To setup Organization dimension DTO...
     *
     * @throws Exception
     */
    protected void createOrgDimension() throws Exception
    {
        dtOrg = getDimensionType(DIMENSION_TYPE_CODES[7]);
        if (dtOrg == null)
        {
            dtOrg = createDimensionType(new DimensionTypeDTO(DIMENSION_TYPE_CODES[7],
                    DIMENSION_TYPE_CODES[7],
                    "", 7, localeId));
            tempDimensionTypes.add(dtOrg);
        }

        // The org dimension is always new, with a generated code, and is tracked for cleanup
        // together with its hierarchy, like the account dimension.
        String dimCode = NameGenerator.nextName(DIMENSION_CODES[7]);
        dOrg = createDimension(id(dtOrg), dimCode);
        tempDimensions.add(dOrg);
        hOrg = createHierarchy(NameGenerator.nextName(HIERARCHY_CODES[7]), id(dOrg));
        tempHierarchies.add(hOrg);

        orgParent = createMember(
                NameGenerator.nextName("orgParent"), id(dOrg));
        orgLChild = createMember(
                NameGenerator.nextName("orgLChild"), id(dOrg));
        orgRChild = createMember(
                NameGenerator.nextName("orgRChild"), id(dOrg));
        orgLChildA = createMember(
                NameGenerator.nextName("orgLChildA"), id(dOrg));
        orgRChildA = createMember(
                NameGenerator.nextName("orgRChildA"), id(dOrg));

        orgLGrandChildA1 = createMember(
                NameGenerator.nextName("orgLGrandChildA1"), id(dOrg));
        orgRGrandChildA1 = createMember(
                NameGenerator.nextName("orgRGrandChildA1"), id(dOrg));
        orgLGrandChildA2 = createMember(
                NameGenerator.nextName("orgLGrandChildA2"), id(dOrg));
        orgRGrandChildA2 = createMember(
                NameGenerator.nextName("orgRGrandChildA2"), id(dOrg));

        // orgParent is at the top, with orgLChild, orgRChild, orgLChildA and orgRChildA at
        // positions 0 to 3. orgLGrandChildA1 and orgLGrandChildA2 sit under orgLChildA, and
        // orgRGrandChildA1 and orgRGrandChildA2 under orgRChildA. orgLChild and orgRChild have no
        // children.
        addMembers(hOrg.getID(), new ChildParentDTO[]{
                new ChildParentDTO(id(orgParent), id(orgParent), 0),
                new ChildParentDTO(id(orgLChild), id(orgParent), 0),
                new ChildParentDTO(id(orgRChild), id(orgParent), 1),
                new ChildParentDTO(id(orgLChildA), id(orgParent), 2),
                new ChildParentDTO(id(orgRChildA), id(orgParent), 3),

                new ChildParentDTO(id(orgLGrandChildA1), id(orgLChildA), 0),
                new ChildParentDTO(id(orgLGrandChildA2), id(orgLChildA), 1),
                new ChildParentDTO(id(orgRGrandChildA1), id(orgRChildA), 0),
                new ChildParentDTO(id(orgRGrandChildA2), id(orgRChildA), 1)});

        setDefaultMember(id(dOrg), id(hOrg), id(orgParent));
    }

    /**
     * To setup Time dimension DTO...
     *
     * @throws Exception
     */
    protected void createTimeDimension() throws Exception
    {
        // True only when the time type is created here. As in createAnalysisDimension, it decides
        // only whether a newly built dTime goes on tempDimensions.
        boolean isNewDimension = false;

        dtTime = getDimensionType(DIMENSION_TYPE_CODES[11]);
        if (dtTime == null)
        {
            dtTime = createDimensionType(new DimensionTypeDTO(DIMENSION_TYPE_CODES[11],
                    DIMENSION_TYPE_CODES[11],
                    DIMENSION_TYPE_CODES[11], 11, localeId));
            isNewDimension = true;
            tempDimensionTypes.add(dtTime);
        }

        // The dimension, the hierarchy, the default and all 52 time members are looked up in one
        // try. If any code is missing, control goes to the catch, which builds a complete new time
        // dimension.
        try
        {
            dTime = getDimension(DIMENSION_CODES[11]);
            hTime = getHierarchy(HIERARCHY_CODES[11], id(dTime));
            allTime = getMember("MULTYR", id(dTime));
            Y2001 = getMember("2001", id(dTime));
            Q1Y2001 = getMember("2001Q1", id(dTime));
            Q2Y2001 = getMember("2001Q2", id(dTime));
            Q3Y2001 = getMember("2001Q3", id(dTime));
            Q4Y2001 = getMember("2001Q4", id(dTime));
            Jan2001 = getMember("JAN2001", id(dTime));
            Feb2001 = getMember("FEB2001", id(dTime));
            Mar2001 = getMember("MAR2001", id(dTime));
            Apr2001 = getMember("APR2001", id(dTime));
            May2001 = getMember("MAY2001", id(dTime));
            Jun2001 = getMember("JUN2001", id(dTime));
            Jul2001 = getMember("JUL2001", id(dTime));
            Aug2001 = getMember("AUG2001", id(dTime));
            Sep2001 = getMember("SEP2001", id(dTime));
            Oct2001 = getMember("OCT2001", id(dTime));
            Nov2001 = getMember("NOV2001", id(dTime));
            Dec2001 = getMember("DEC2001", id(dTime));

            Y2002 = getMember("2002", id(dTime));
            Q1Y2002 = getMember("2002Q1", id(dTime));
            Q2Y2002 = getMember("2002Q2", id(dTime));
            Q3Y2002 = getMember("2002Q3", id(dTime));
            Q4Y2002 = getMember("2002Q4", id(dTime));
            Jan2002 = getMember("JAN2002", id(dTime));
            Feb2002 = getMember("FEB2002", id(dTime));
            Mar2002 = getMember("MAR2002", id(dTime));
            Apr2002 = getMember("APR2002", id(dTime));
            May2002 = getMember("MAY2002", id(dTime));
            Jun2002 = getMember("JUN2002", id(dTime));
            Jul2002 = getMember("JUL2002", id(dTime));
            Aug2002 = getMember("AUG2002", id(dTime));
            Sep2002 = getMember("SEP2002", id(dTime));
            Oct2002 = getMember("OCT2002", id(dTime));
            Nov2002 = getMember("NOV2002", id(dTime));
            Dec2002 = getMember("DEC2002", id(dTime));

            Y2003 = getMember("2003", id(dTime));
            Q1Y2003 = getMember("2003Q1", id(dTime));
            Q2Y2003 = getMember("2003Q2", id(dTime));
            Q3Y2003 = getMember("2003Q3", id(dTime));
            Q4Y2003 = getMember("2003Q4", id(dTime));
            Jan2003 = getMember("JAN2003", id(dTime));
            Feb2003 = getMember("FEB2003", id(dTime));
            Mar2003 = getMember("MAR2003", id(dTime));
            Apr2003 = getMember("APR2003", id(dTime));
            May2003 = getMember("MAY2003", id(dTime));
            Jun2003 = getMember("JUN2003", id(dTime));
            Jul2003 = getMember("JUL2003", id(dTime));
            Aug2003 = getMember("AUG2003", id(dTime));
            Sep2003 = getMember("SEP2003", id(dTime));
            Oct2003 = getMember("OCT2003", id(dTime));
            Nov2003 = getMember("NOV2003", id(dTime));
            Dec2003 = getMember("DEC2003", id(dTime));

            // If the existing default is, say, a month member, its id is kept and allTime is made
            // the default, so cleanup can restore the month. If the default already is allTime,
            // the field is cleared and cleanup makes no call.
            originalTimeDefault = getDefaultMember(id(dTime), (id(hTime)));
            if (!(originalTimeDefault.equals(id(allTime))))
            {
                setDefaultMember(id(dTime), id(hTime), id(allTime));
            }
            else
            {
                originalTimeDefault = null;
            }
        }

        catch (NotFoundException e)
        {
            // The new time dimension uses generated codes. Each member gets its Level property
            // value (AllYears, Year, QuarterYear or Month) right after it is created.
            String dimCode = NameGenerator.nextName(DIMENSION_CODES[11]);
            dTime = createDimension(id(dtTime), dimCode);
            hTime = createHierarchy(NameGenerator.nextName(HIERARCHY_CODES[11]), id(dTime));
            allTime = createMember(NameGenerator.nextName("T_allTime"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(allTime),
                    "AllYears"),
                    id(dTime));
            // allTime is placed on its own before the year entries that name it as their parent.
            addMember(id(hTime), new ChildParentDTO(id(allTime), id(allTime), 0));
            Y2001 = createMember(NameGenerator.nextName("T_Y2001"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Y2001),
                    "Year"),
                    id(dTime));
            Q1Y2001 = createMember(NameGenerator.nextName("T_Q1Y2001"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Q1Y2001),
                    "QuarterYear"),
                    id(dTime));
            Q2Y2001 = createMember(NameGenerator.nextName("T_Q2Y2001"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Q2Y2001),
                    "QuarterYear"),
                    id(dTime));
            Q3Y2001 = createMember(NameGenerator.nextName("T_Q3Y2001"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Q3Y2001),
                    "QuarterYear"),
                    id(dTime));
            Q4Y2001 = createMember(NameGenerator.nextName("T_Q4Y2001"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Q4Y2001),
                    "QuarterYear"),
                    id(dTime));
            Jan2001 = createMember(NameGenerator.nextName("T_Jan2001"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Jan2001),
                    "Month"),
                    id(dTime));
            Feb2001 = createMember(NameGenerator.nextName("T_Feb2001"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Feb2001),
                    "Month"),
                    id(dTime));
            Mar2001 = createMember(NameGenerator.nextName("T_Mar2001"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Mar2001),
                    "Month"),
                    id(dTime));
            Apr2001 = createMember(NameGenerator.nextName("T_Apr2001"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Apr2001),
                    "Month"),
                    id(dTime));
            May2001 = createMember(NameGenerator.nextName("T_May2001"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(May2001),
                    "Month"),
                    id(dTime));
            Jun2001 = createMember(NameGenerator.nextName("T_Jun2001"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Jun2001),
                    "Month"),
                    id(dTime));
            Jul2001 = createMember(NameGenerator.nextName("T_Jul2001"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Jul2001),
                    "Month"),
                    id(dTime));
            Aug2001 = createMember(NameGenerator.nextName("T_Aug2001"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Aug2001),
                    "Month"),
                    id(dTime));
            Sep2001 = createMember(NameGenerator.nextName("T_Sep2001"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Sep2001),
                    "Month"),
                    id(dTime));
            Oct2001 = createMember(NameGenerator.nextName("T_Oct2001"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Oct2001),
                    "Month"),
                    id(dTime));
            Nov2001 = createMember(NameGenerator.nextName("T_Nov2001"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Nov2001),
                    "Month"),
                    id(dTime));
            Dec2001 = createMember(NameGenerator.nextName("T_Dec2001"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Dec2001),
                    "Month"),
                    id(dTime));

            // Y2001 is at position 0 under allTime, its four quarters are at 0 to 3, and each
            // quarter holds three months at 0 to 2. For example, Apr2001 is the first child of
            // Q2Y2001.
            addMembers(id(hTime), new ChildParentDTO[]{
                    new ChildParentDTO(id(Y2001), id(allTime), 0),
                    new ChildParentDTO(id(Q1Y2001), id(Y2001), 0),
                    new ChildParentDTO(id(Q2Y2001), id(Y2001), 1),
                    new ChildParentDTO(id(Q3Y2001), id(Y2001), 2),
                    new ChildParentDTO(id(Q4Y2001), id(Y2001), 3),
                    new ChildParentDTO(id(Jan2001), id(Q1Y2001), 0),
                    new ChildParentDTO(id(Feb2001), id(Q1Y2001), 1),
                    new ChildParentDTO(id(Mar2001), id(Q1Y2001), 2),
                    new ChildParentDTO(id(Apr2001), id(Q2Y2001), 0),
                    new ChildParentDTO(id(May2001), id(Q2Y2001), 1),
                    new ChildParentDTO(id(Jun2001), id(Q2Y2001), 2),
                    new ChildParentDTO(id(Jul2001), id(Q3Y2001), 0),
                    new ChildParentDTO(id(Aug2001), id(Q3Y2001), 1),
                    new ChildParentDTO(id(Sep2001), id(Q3Y2001), 2),
                    new ChildParentDTO(id(Oct2001), id(Q4Y2001), 0),
                    new ChildParentDTO(id(Nov2001), id(Q4Y2001), 1),
                    new ChildParentDTO(id(Dec2001), id(Q4Y2001), 2)});

            Y2002 = createMember(NameGenerator.nextName("Y2002_"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Y2002),
                    "Year"),
                    id(dTime));
            Q1Y2002 = createMember(NameGenerator.nextName("Q1Y2002_"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Q1Y2002),
                    "QuarterYear"),
                    id(dTime));
            Q2Y2002 = createMember(NameGenerator.nextName("Q2Y2002_"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Q2Y2002),
                    "QuarterYear"),
                    id(dTime));
            Q3Y2002 = createMember(NameGenerator.nextName("Q3Y2002_"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Q3Y2002),
                    "QuarterYear"),
                    id(dTime));
            Q4Y2002 = createMember(NameGenerator.nextName("Q4Y2002_"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Q4Y2002),
                    "QuarterYear"),
                    id(dTime));
            Jan2002 = createMember(NameGenerator.nextName("Jan2002_"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Jan2002),
                    "Month"),
                    id(dTime));
            Feb2002 = createMember(NameGenerator.nextName("Feb2002_"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Feb2002),
                    "Month"),
                    id(dTime));
            Mar2002 = createMember(NameGenerator.nextName("Mar2002_"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Mar2002),
                    "Month"),
                    id(dTime));
            Apr2002 = createMember(NameGenerator.nextName("Apr2002_"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Apr2002),
                    "Month"),
                    id(dTime));
            May2002 = createMember(NameGenerator.nextName("May2002_"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(May2002),
                    "Month"),
                    id(dTime));
            Jun2002 = createMember(NameGenerator.nextName("Jun2002_"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Jun2002),
                    "Month"),
                    id(dTime));
            Jul2002 = createMember(NameGenerator.nextName("Jul2002_"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Jul2002),
                    "Month"),
                    id(dTime));
            Aug2002 = createMember(NameGenerator.nextName("Aug2002_"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Aug2002),
                    "Month"),
                    id(dTime));
            Sep2002 = createMember(NameGenerator.nextName("Sep2002_"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Sep2002),
                    "Month"),
                    id(dTime));
            Oct2002 = createMember(NameGenerator.nextName("Oct2002_"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Oct2002),
                    "Month"),
                    id(dTime));
            Nov2002 = createMember(NameGenerator.nextName("Nov2002_"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Nov2002),
                    "Month"),
                    id(dTime));
            Dec2002 = createMember(NameGenerator.nextName("Dec2002_"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Dec2002),
                    "Month"),
                    id(dTime));

            // Y2002 is at position 1 under allTime and gets the same quarter and month layout as
            // 2001.
            addMembers(id(hTime), new ChildParentDTO[]{
                    new ChildParentDTO(id(Y2002), id(allTime), 1),
                    new ChildParentDTO(id(Q1Y2002), id(Y2002), 0),
                    new ChildParentDTO(id(Q2Y2002), id(Y2002), 1),
                    new ChildParentDTO(id(Q3Y2002), id(Y2002), 2),
                    new ChildParentDTO(id(Q4Y2002), id(Y2002), 3),
                    new ChildParentDTO(id(Jan2002), id(Q1Y2002), 0),
                    new ChildParentDTO(id(Feb2002), id(Q1Y2002), 1),
                    new ChildParentDTO(id(Mar2002), id(Q1Y2002), 2),
                    new ChildParentDTO(id(Apr2002), id(Q2Y2002), 0),
                    new ChildParentDTO(id(May2002), id(Q2Y2002), 1),
                    new ChildParentDTO(id(Jun2002), id(Q2Y2002), 2),
                    new ChildParentDTO(id(Jul2002), id(Q3Y2002), 0),
                    new ChildParentDTO(id(Aug2002), id(Q3Y2002), 1),
                    new ChildParentDTO(id(Sep2002), id(Q3Y2002), 2),
                    new ChildParentDTO(id(Oct2002), id(Q4Y2002), 0),
                    new ChildParentDTO(id(Nov2002), id(Q4Y2002), 1),
                    new ChildParentDTO(id(Dec2002), id(Q4Y2002), 2)});

            Y2003 = createMember(NameGenerator.nextName("Y2003_"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Y2003),
                    "Year"),
                    id(dTime));
            Q1Y2003 = createMember(NameGenerator.nextName("Q1Y2003_"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Q1Y2003),
                    "QuarterYear"),
                    id(dTime));
            Q2Y2003 = createMember(NameGenerator.nextName("Q2Y2003_"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Q2Y2003),
                    "QuarterYear"),
                    id(dTime));
            Q3Y2003 = createMember(NameGenerator.nextName("Q3Y2003_"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Q3Y2003),
                    "QuarterYear"),
                    id(dTime));
            Q4Y2003 = createMember(NameGenerator.nextName("Q4Y2003_"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Q4Y2003),
                    "QuarterYear"),
                    id(dTime));
            Jan2003 = createMember(NameGenerator.nextName("Jan2003_"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Jan2003),
                    "Month"),
                    id(dTime));
            Feb2003 = createMember(NameGenerator.nextName("Feb2003_"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Feb2003),
                    "Month"),
                    id(dTime));
            Mar2003 = createMember(NameGenerator.nextName("Mar2003_"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Mar2003),
                    "Month"),
                    id(dTime));
            Apr2003 = createMember(NameGenerator.nextName("Apr2003_"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Apr2003),
                    "Month"),
                    id(dTime));
            May2003 = createMember(NameGenerator.nextName("May2003_"), id(dTime));

            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(May2003),
                    "Month"),
                    id(dTime));
            Jun2003 = createMember(NameGenerator.nextName("Jun2003_"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Jun2003),
                    "Month"),
                    id(dTime));
            Jul2003 = createMember(NameGenerator.nextName("Jul2003_"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Jul2003),
                    "Month"),
                    id(dTime));
            Aug2003 = createMember(NameGenerator.nextName("Aug2003_"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Aug2003),
                    "Month"),
                    id(dTime));
            Sep2003 = createMember(NameGenerator.nextName("Sep2003_"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Sep2003),
                    "Month"),
                    id(dTime));
            Oct2003 = createMember(NameGenerator.nextName("Oct2003_"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Oct2003),
                    "Month"),
                    id(dTime));
            Nov2003 = createMember(NameGenerator.nextName("Nov2003_"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Nov2003),
                    "Month"),
                    id(dTime));
            Dec2003 = createMember(NameGenerator.nextName("Dec2003_"), id(dTime));
            createMemberPropertyValue(new MemberPropertyValueDTO(timeLevelPtyID, id(Dec2003),
                    "Month"),
                    id(dTime));
            // Y2003 is at position 2 under allTime, so the years appear under allTime in the order
            // 2001, 2002, 2003.
            addMembers(id(hTime), new ChildParentDTO[]{
                    new ChildParentDTO(id(Y2003), id(allTime), 2),
                    new ChildParentDTO(id(Q1Y2003), id(Y2003), 0),
                    new ChildParentDTO(id(Q2Y2003), id(Y2003), 1),
                    new ChildParentDTO(id(Q3Y2003), id(Y2003), 2),
                    new ChildParentDTO(id(Q4Y2003), id(Y2003), 3),
                    new ChildParentDTO(id(Jan2003), id(Q1Y2003), 0),
                    new ChildParentDTO(id(Feb2003), id(Q1Y2003), 1),
                    new ChildParentDTO(id(Mar2003), id(Q1Y2003), 2),
                    new ChildParentDTO(id(Apr2003), id(Q2Y2003), 0),
                    new ChildParentDTO(id(May2003), id(Q2Y2003), 1),
                    new ChildParentDTO(id(Jun2003), id(Q2Y2003), 2),
                    new ChildParentDTO(id(Jul2003), id(Q3Y2003), 0),
                    new ChildParentDTO(id(Aug2003), id(Q3Y2003), 1),
                    new ChildParentDTO(id(Sep2003), id(Q3Y2003), 2),
                    new ChildParentDTO(id(Oct2003), id(Q4Y2003), 0),
                    new ChildParentDTO(id(Nov2003), id(Q4Y2003), 1),
                    new ChildParentDTO(id(Dec2003), id(Q4Y2003), 2)});
            // allTime becomes the default of the new dimension. dTime is listed for cleanup only
            // when its type already existed.
            setDefaultMember(id(dTime), id(hTime), id(allTime));
            if (!isNewDimension) tempDimensions.add(dTime);
        }
        // Filled after both branches, so monthMembers holds the found members or the created ones,
        // whichever path ran.
        monthMembers = new MemberDTO[]{Jan2001, Feb2001, Mar2001, Apr2001, May2001, Jun2001,
                Jul2001, Aug2001, Sep2001, Oct2001, Nov2001, Dec2001,
                Jan2003, Feb2003, Mar2003, Apr2003, May2003, Jun2003,
                Jul2003, Aug2003, Sep2003, Oct2003, Nov2003, Dec2003,
                Jan2002, Feb2002, Mar2002, Apr2002, May2002, Jun2002,
                Jul2002, Aug2002, Sep2002, Oct2002, Nov2002, Dec2002,
        };
    }

    protected void createSourceDimension() throws Exception
    {
        // True when the source type is created here. In that case the new dimension is left off
        // tempDimensions at the end of the catch block, and only the type is listed.
        boolean addToTemp = false;
        dtAdjType = getDimensionType(DIMENSION_TYPE_CODES[14]);
        if (dtAdjType == null)
        {
            dtAdjType = createDimensionType(new DimensionTypeDTO(DIMENSION_TYPE_CODES[14],
                    DIMENSION_TYPE_CODES[14],
                    DIMENSION_TYPE_CODES[14], 14, localeId));
            addToTemp = true;
            tempDimensionTypes.add(dtAdjType);
        }

        try
        {
            // The dimension, the hierarchy and 20 members are looked up under fixed codes. If any
            // one is missing, control goes to the catch, which builds a new dimension.
            dAdjType = getDimension(DIMENSION_CODES[14]);
            hAdjType = getHierarchy(HIERARCHY_CODES[14], id(dAdjType));
            adjTypeTotal = getMember("Total", id(dAdjType));
            sourceCTA = getMember("CTA", id(dAdjType));
            sourceRE = getMember("RE", id(dAdjType));
            sourceREElim = getMember("REElim", id(dAdjType));
            sourceREAdj = getMember("REAdj", id(dAdjType));
            sourceREData = getMember("REData", id(dAdjType));
            sourceREForm = getMember("REForm", id(dAdjType));
            sourceREImport = getMember("REImport", id(dAdjType));
            adjTypeElim = getMember("Elim", id(dAdjType));
            adjTypeTBElim = getMember("TotalBeforeElim", id(dAdjType));
            sourceAdj = getMember("Adj", id(dAdjType));
            adjTypeCPO = getMember("CPO", id(dAdjType));
            adjTypeAlloc = getMember("Alloc", id(dAdjType));
            adjTypeBal = getMember("Bal", id(dAdjType));
            adjTypeManual = getMember("Manual", id(dAdjType));
            adjTypeTBAdj = getMember("TotalBeforeAdj", id(dAdjType));
            adjTypeBaseForm = getMember("BaseForm", id(dAdjType));
            adjTypeTotalAfterImp = getMember("TotalAfterImport", id(dAdjType));
            adjTypeBaseJounal = getMember("BaseJourn", id(dAdjType));
            adjTypeBase = getMember("Base", id(dAdjType));
        }
        catch (NotFoundException e)
        {
            String dimCode = NameGenerator.nextName(DIMENSION_CODES[14]);
            dAdjType = createDimension(id(dtAdjType), dimCode);
            hAdjType = createHierarchy(NameGenerator.nextName(HIERARCHY_CODES[14]), id(dAdjType));

            // The created members use the same fixed codes as the lookups above, while the
            // dimension and hierarchy take generated codes.
            adjTypeTotal = createMember("Total", id(dAdjType));
            sourceCTA = createMember("CTA", id(dAdjType));
            sourceRE = createMember("RE", id(dAdjType));
            sourceREElim = createMember("REElim", id(dAdjType));
            sourceREAdj = createMember("REAdj", id(dAdjType));
            sourceREData = createMember("REData", id(dAdjType));
            sourceREForm = createMember("REForm", id(dAdjType));
            sourceREImport = createMember("REImport", id(dAdjType));
            adjTypeElim = createMember("Elim", id(dAdjType));
            adjTypeTBElim = createMember("TotalBeforeElim", id(dAdjType));
            sourceAdj = createMember("Adj", id(dAdjType));
            adjTypeCPO = createMember("CPO", id(dAdjType));
            adjTypeAlloc = createMember("Alloc", id(dAdjType));
            adjTypeBal = createMember("Bal", id(dAdjType));
            adjTypeManual = createMember("Manual", id(dAdjType));
            adjTypeTBAdj = createMember("TotalBeforeAdj", id(dAdjType));
            adjTypeBaseForm = createMember("BaseForm", id(dAdjType));
            adjTypeTotalAfterImp = createMember("TotalAfterImport", id(dAdjType));
            adjTypeBaseJounal = createMember("BaseJourn", id(dAdjType));
            adjTypeBase = createMember("Base", id(dAdjType));

            // Total is at the top, with CTA, RE, Elim and TotalBeforeElim under it. RE holds
            // REElim, REAdj and REData, and REData holds REForm and REImport. TotalBeforeElim
            // holds Adj, and Adj holds CPO, Alloc, Bal, Manual and TotalBeforeAdj. TotalBeforeAdj
            // holds BaseForm and TotalAfterImport, and TotalAfterImport holds BaseJourn and Base.
            // Base, which every fact uses, is five levels below Total.
            addMembers(id(hAdjType), new ChildParentDTO[]{
                    new ChildParentDTO(id(adjTypeTotal), id(adjTypeTotal), 0),
                    new ChildParentDTO(id(sourceCTA), id(adjTypeTotal), 0),
                    new ChildParentDTO(id(sourceRE), id(adjTypeTotal), 1),
                    new ChildParentDTO(id(adjTypeElim), id(adjTypeTotal), 2),
                    new ChildParentDTO(id(adjTypeTBElim), id(adjTypeTotal), 3),
                    new ChildParentDTO(id(sourceREElim), id(sourceRE), 0),
                    new ChildParentDTO(id(sourceREAdj), id(sourceRE), 1),
                    new ChildParentDTO(id(sourceREData), id(sourceRE), 2),
                    new ChildParentDTO(id(sourceREForm), id(sourceREData), 0),
                    new ChildParentDTO(id(sourceREImport), id(sourceREData), 1),
                    new ChildParentDTO(id(sourceAdj), id(adjTypeTBElim), 0),
                    new ChildParentDTO(id(adjTypeCPO), id(sourceAdj), 0),
                    new ChildParentDTO(id(adjTypeAlloc), id(sourceAdj), 1),
                    new ChildParentDTO(id(adjTypeBal), id(sourceAdj), 2),
                    new ChildParentDTO(id(adjTypeManual), id(sourceAdj), 3),
                    new ChildParentDTO(id(adjTypeTBAdj), id(sourceAdj), 4),
                    new ChildParentDTO(id(adjTypeBaseForm), id(adjTypeTBAdj), 0),
                    new ChildParentDTO(id(adjTypeTotalAfterImp), id(adjTypeTBAdj), 1),
                    new ChildParentDTO(id(adjTypeBaseJounal), id(adjTypeTotalAfterImp), 0),
                    new ChildParentDTO(id(adjTypeBase), id(adjTypeTotalAfterImp), 1)});

            // Total becomes the default. The hierarchy is not added to tempHierarchies.
            setDefaultMember(id(dAdjType), id(hAdjType), id(adjTypeTotal));
            if (!addToTemp) tempDimensions.add(dAdjType);
        }
    }

    protected void createRateTypeDimension() throws Exception
    {
        dtRateType = getDimensionType(DIMENSION_TYPE_CODES[15]);
        if (dtRateType == null)
        {
            dtRateType = createDimensionType(new DimensionTypeDTO(DIMENSION_TYPE_CODES[15],
                    DIMENSION_TYPE_CODES[15],
                    "", 15, localeId));
            tempDimensionTypes.add(dtRateType);
        }

        try
        {
            // The dimension is found, or created, under the fixed code RATE_TYPE. Neither it nor
            // its two members go on any temp list, so they remain after cleanup. Only a newly
            // created type is tracked.
            dRateType = getDimension(DIMENSION_CODES[15]);
        }
        catch (NotFoundException e)
        {
            dRateType = createDimension(this.id(dtRateType), DIMENSION_CODES[15]);
        }
        try
        {
            // Any exception from the lookup, not only NotFoundException, leads to creating the
            // member under the same code.
            historic = getMember("Historic", id(dRateType));
        }
        catch (Exception e)
        {
            historic = createMember("Historic", id(dRateType));
        }

        try
        {
            derived = getMember("Derived", id(dRateType));
        }
        catch (Exception e)
        {
            derived = createMember("Derived", id(dRateType));
        }
    }

    protected void createToCurrencyDimension() throws Exception
    {
        dtToCurrency = getDimensionType(DIMENSION_TYPE_CODES[16]);
        if (dtToCurrency == null)
        {
            dtToCurrency = new DimensionTypeDTO(DIMENSION_TYPE_CODES[16],
                    DIMENSION_TYPE_CODES[16],
                    DIMENSION_TYPE_CODES[16],
                    16,
                    localeId);
            // Copies the int type id of the currency type before creating the alias. This needs
            // dtValueType to be set, so createCurrencyDimension must run first.
            dtToCurrency.setIntDimTypeId(dtValueType.getIntDimTypeId());
            dtToCurrency = createDimensionTypeAlias(id(dtValueType), dtToCurrency);
            tempDimensionTypes.add(dtToCurrency);
        }
        try
        {
            dToCurrency = getDimension(DIMENSION_CODES[16]);
        }
        catch (NotFoundException e)
        {
            // The alias of dValueType is created under the fixed code TO_CURRENCY and is not added
            // to tempDimensions.
            dToCurrency = createDimensionAlias(id(dtToCurrency), DIMENSION_CODES[16], id(dValueType));
        }
    }

    public FMSQueryJunitBase(String s)
    {
        // The name goes to the JUnit test case, and suite uses it to pick the single test method
        // to run.
        super(s);
    }

    public static void main(String[] args)
    {
        TestRunner.run(suite(args));
    }

    public static Test suite(String[] args)
    {
        // With no arguments every public test method of this class runs. Otherwise only the method
        // named by the first argument runs.
        if (args.length == 0)
        {
            return new TestSuite(FMSQueryJunitBase.class);
        }
        TestSuite suite = new TestSuite();
        suite.addTest(new FMSQueryJunitBase(args[0]));
        return suite;
    }

    protected void setUp() throws Exception
    {
        super.setUp();
    }

    protected void tearDown() throws Exception
    {
        // Exceptions from the inherited tearDown are printed and swallowed, so JUnit does not
        // report them as test errors.
        try
        {
            super.tearDown();
        }
        catch (Exception x)
        {
            x.printStackTrace();
        }
    }

    protected void cleanup() throws Exception
    {
        // Purge is set before the initialized check, so deleteOptions has purge on even when
        // cleanup returns early.
        deleteOptions.setPurge(true);
        if (!initialized) return;  // nothing to cleanup

        // The cube is deleted first because it refers to the fact set and the hierarchies that are
        // deleted later.
        VCubeID[] cubeIds = (VCubeID[]) CollectionUtil.toArray(tempVCubes,
                BaseEntityDTO.idTransform, VCubeID.class);
        vcubeDlgt.deleteVCubes(cubeIds, deleteOptions);

        // Fact sets are removed before the dimension types their definition lists.
        FactSetID[] factSetIds = (FactSetID[]) CollectionUtil.toArray(tempFactSets,
                BaseEntityDTO.idTransform, FactSetID.class);
        factDlgt.deleteFactSets(factSetIds, deleteOptions);

        // Called even when the list is empty; the blocks below check the size first.
        PRateSetID[] pRateSetIds = (PRateSetID[]) CollectionUtil.toArray(tempPRateSets,
                BaseEntityDTO.idTransform, PRateSetID.class);
        prateDlgt.deletePRateSets(pRateSetIds, deleteOptions);

        // originalTimeDefault is set only on a time dimension that was found, not created, and
        // such a dimension is never on tempDimensions. This call therefore restores a setting on a
        // dimension that outlives the test.
        if (originalTimeDefault != null)
        {
            setDefaultMember(id(dTime), id(hTime), originalTimeDefault);
        }
        if (tempExchangeRateSets.size() > 0)
        {
            log(new StringBuffer().append("removing ").append(tempExchangeRateSets.size()).append(" temp ExchangeRateSets").toString());
            ExchangeRateSetID[] ids = (ExchangeRateSetID[]) CollectionUtil.toArray(tempExchangeRateSets,
                    BaseEntityDTO.idTransform, ExchangeRateSetID.class);
            xrateDlgt.deleteExchangeRateSets(ids, deleteOptions);
        }
        // The remaining objects are removed one at a time through the tearDown overloads:
        // properties, then hierarchies, then dimensions, then dimension types. Each object is
        // removed before the object it was created under.
        if (tempProperties.size() > 0)
        {
            log(new StringBuffer().append("removing ").append(tempProperties.size()).append(" temp properties").toString());
            for (Iterator iter = tempProperties.iterator(); iter.hasNext(); )
            {
                tearDown((PropertyDTO) iter.next());
            }
        }
        if (tempHierarchies.size() > 0)
        {
            log(new StringBuffer().append("removing ").append(tempHierarchies.size()).append(" temp hierarchies").toString());
            for (Iterator iter = tempHierarchies.iterator(); iter.hasNext(); )
            {
                tearDown((HierarchyDTO) iter.next());
            }
        }
        if (tempDimensions.size() > 0)
        {
            log(new StringBuffer().append("removing ").append(tempDimensions.size()).append(" temp dims").toString());
            for (Iterator iter = tempDimensions.iterator(); iter.hasNext(); )
            {
                tearDown((DimensionDTO) iter.next());
            }
        }
        if (tempDimensionTypes.size() > 0)
        {
            log(new StringBuffer().append("removing ").append(tempDimensionTypes.size()).append(" temp dimTypes").toString());
            for (Iterator iter = tempDimensionTypes.iterator(); iter.hasNext(); )
            {
                tearDown((DimensionTypeDTO) iter.next());
            }
        }
    }

    /**
     * Returns the number of mismatches, where 0 means the vector matches. For example, the vector
     * [1.0, NaN] against the expected values [1.0, NaN] gives 0, and against [2.0, NaN] it gives
     * 1.
     */
    protected int checkResults(MDVector mdv, double[] results)
    {
        int errors = 0;
        double epsilon = 1e-10;
        double rval;
        // A length difference counts as one error and skips the element checks. A 4-element vector
        // against 5 expected values gives exactly 1.
        if (mdv.size() ==
                results.length)
        {
            for (int j = 0; j < mdv.size(); ++j)
            {
                rval = mdv.get(j);
                // NaN is handled first because every comparison with NaN is false. A NaN result
                // matches only a NaN expected value, and the reverse also holds.
                if (Double.isNaN(rval))
                {
                    if (!Double.isNaN(results[j]))
                    {
                        ++errors;
                        log(new StringBuffer().append("result[").append(j).append("]").append(rval).append(" expecting ").append(results[j]).toString());
                    }
                }
                else if (Double.isNaN(results[j]))
                {
                    if (!Double.isNaN(rval))
                    {
                        ++errors;
                        log(new StringBuffer().append("result[").append(j).append("]").append(rval).append(" expecting ").append(results[j]).toString());
                    }
                }
                else if ((results[j] < rval - epsilon) || (results[j] > rval + epsilon))
                {
                    ++errors;
                    log(new StringBuffer().append("result[").append(j).append("]").append(rval).append(" expecting ").append(results[j]).toString());
                }
            }
        }
        else
        {
            log(new StringBuffer().append("results array length ").append(mdv.size()).append(" was not equal to expected results array length ").append(results.length).toString());
            ++errors;
        }
        return errors;
    }

    protected MemberDTO createMember(String code, boolean value, DimensionID dimensionID) throws Exception
    {
        // The member gets a null id, the number 1 and the same code for all three text fields. Its
        // type is set to 1 when value is true and to 2 otherwise.
        MemberDTO mDTO = new MemberDTO(null, 1, code, code, code, localeId);
        mDTO.setType(value ? 1 : 2);
        return createMember(mDTO, dimensionID);
    }

    protected MemberDTO createMemberRnd(String prefix, DimensionID dimensionID) throws Exception
    {
        // Passes true as value, so the member gets type 1.
        return createMemberRnd(prefix, true, dimensionID);
    }

    protected MemberDTO createMemberRnd(String prefix, boolean value, DimensionID dimensionID) throws Exception
    {
        // An underscore is added before the name is generated. For example, the prefix "acct" is
        // passed to NameGenerator as "acct_".
        String memberCode = NameGenerator.nextName(new StringBuffer().append(prefix).append("_").toString());
        return createMember(memberCode, value, dimensionID);
    }

    // =========================================================================
    // Constants

    protected static final String[] DIMENSION_TYPE_CODES = {
            "", "ACCOUNT", "", "ANALYSIS", "", "CURRENCY", "", "INTORG",
            "", "", "", "TIME", "TRADER", "", "SOURCE", "RATE_TYPE", "TO_CURRENCY"
    };

    /**
     * Indexed the same way as DIMENSION_TYPE_CODES. These fixed codes are used for lookups.
     * Account and org, and the analysis, time, currency and source dimensions when they are
     * created here, use them only as prefixes for generated codes.
     */
    protected static final String[] DIMENSION_CODES = {
            "", "ACCOUNT", "", "ANALYSIS", "", "CURRENCY", "", "ORG",
            "", "", "", "TIME_Default", "TRADER", "", "SOURCE", "RATE_TYPE", "TO_CURRENCY"
    };

    /**
     * Indexed like the other two arrays. Entries 12 and 16 repeat the org and currency hierarchy
     * codes, matching the trader and to-currency aliases, but this class reads only indices 1, 3,
     * 5, 7, 11 and 14.
     */
    protected static final String[] HIERARCHY_CODES = {
            "", "ACCOUNT_STD", "", "ANALYSIS_STD", "", "CURRENCY", "", "INTORG_STD",
            "", "", "", "TIME_Default", "INTORG_STD", "", "SOURCE_STD", "RATE_TYPE", "CURRENCY"
    };

    protected static final String TEST_SS_CODE = "FMS";
}
