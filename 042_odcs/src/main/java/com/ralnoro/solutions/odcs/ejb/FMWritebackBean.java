package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.framework.commons.time.ActivityPeriod;
import com.ralnoro.solutions.framework.commons.time.PeriodToDate;
import com.ralnoro.solutions.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.object.client.ObjectIdentifierDelegate;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.ConnectionException;
import com.ralnoro.solutions.odcs.client.FactQueryResults;
import com.ralnoro.solutions.odcs.client.FormulaPersistFactsOptions;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.ServerDTO;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import com.ralnoro.solutions.odcs.client.model.TimeHierarchy;
import com.ralnoro.solutions.odcs.client.model.VCubeFormulasDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.ChildWritebackDTO;
import com.ralnoro.solutions.odcs.client.query.MatchingFactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.client.query.WritebackDTO;
import com.ralnoro.solutions.odcs.client.services.ejb.FactManagerLocal;
import com.ralnoro.solutions.odcs.client.services.ejb.FactManagerLocalHome;
import com.ralnoro.solutions.odcs.client.services.ejb.FormulaPersistFactsLocal;
import com.ralnoro.solutions.odcs.client.services.ejb.FormulaPersistFactsLocalHome;
import com.ralnoro.solutions.odcs.client.services.ejb.JMSWorkItemManagerLocal;
import com.ralnoro.solutions.odcs.client.services.ejb.JMSWorkItemManagerLocalHome;
import com.ralnoro.solutions.odcs.data.DimensionFactory;
import com.ralnoro.solutions.odcs.data.MemberPropertyValue;
import com.ralnoro.solutions.odcs.data.MemberPropertyValueFactory;
import com.ralnoro.solutions.odcs.data.ServerFactory;
import com.ralnoro.solutions.odcs.data.VCube;
import com.ralnoro.solutions.odcs.data.VCubeFactory;
import com.ralnoro.solutions.odcs.dispatcher.FactQueryManager;
import com.ralnoro.solutions.odcs.dispatcher.MDXManager;
import com.ralnoro.solutions.odcs.msg.GenerateFormulaFactsRequest;
import com.ralnoro.solutions.odcs.msg.GroupResponseHandler;
import com.ralnoro.solutions.odcs.query.CubeFactInfo;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.QueryCubeFactory;
import com.ralnoro.solutions.odcs.query.QueryCubeWrapper;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.query.fm.CubeFMInfo;
import com.ralnoro.solutions.odcs.rates.XRateCube;
import com.ralnoro.solutions.odcs.util.AccountUtil;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.PropertyUtil;
import com.ralnoro.solutions.odcs.util.SourceUtil;
import com.ralnoro.solutions.util.NaNConstants;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.ejb.CreateException;

import org.apache.log4j.Logger;

public class FMWritebackBean extends AbstractStatelessSessionBean
{
    static final Logger logger = Logger.getLogger(FMWritebackBean.class);
    private static final String FM_OBJECT_TYPE_NAME = "fms/formset";
    private static int FM_OBJECT_TYPE_ID;

    /**
     * Calculates and stores in ODCS formula facts. This method calls the FormulaPersistFacts EJB.
     * 
     * @param vCube the ID of the VCube to generate the facts for
     * @param lhsScope the left hand side scope that segments the driver facts
     * @param targetDimType the dimension type (of the target) to generate facts for
     * @param targetFactSetID the target fact set
     * @param fmObjectID the FM object that the formula facts will be associated with
     * @param options options controlling how the facts are generated
     * @param security a security context to use to efficiently check for permission to create the facts
     * @return the number of facts created
     */
    public int executeFormulas(VCubeID vCube, Map lhsScope, DimensionTypeID targetDimType, FactSetID targetFactSetID, int fmObjectID,
                               FormulaPersistFactsOptions options, SecurityContext security)
    {
        VCube cube = VCubeFactory.getInstance().find(vCube);
        int targetServerId = cube.getServerId();
        ServerDTO thisServer = ServerFactory.getInstance().getServerInfo();
        int sourceServerId = thisServer.getID().getId();

        int factsCreated = 0;
        // A nonzero server associated with the VCube that differs from this server means the
        // formulas are executed on the remote server.
        if (targetServerId != 0 && sourceServerId != targetServerId)
        {
            VCubeFormulasDTO dto[] = { new VCubeFormulasDTO(vCube, lhsScope, targetDimType, targetFactSetID, fmObjectID, options) };
            executeFormulas(dto, security);
        }
        else
        /* run locally */
        {
            FormulaPersistFactsLocal formulaPersistFacts =
                    (FormulaPersistFactsLocal) getEJBLocalObject("java:comp/env/ejb/FormulaPersistFactsLocal",
                                                                 FormulaPersistFactsLocalHome.class);
            factsCreated =
                    formulaPersistFacts.generateFormulaFacts(vCube, lhsScope, targetDimType, targetFactSetID, FM_OBJECT_TYPE_ID,
                                                             fmObjectID, options, security);
        }

        return factsCreated;
    }

    /**
     * Calculates and stores in ODCS formula facts. This method calls the FormulaPersistFacts EJB.
     * 
     * @param vCubeFormulas list of facts to calculate and store
     * @param security a security context to use to efficiently check for permission to create the facts
     */
    public void executeFormulas(VCubeFormulasDTO[] vCubeFormulas, SecurityContext security)
    {
        Map requestMap = new HashMap();

        // Prepare requests
        for (int i = 0; i < vCubeFormulas.length; i++)
        {
            GenerateFormulaFactsRequest request =
                    new GenerateFormulaFactsRequest(vCubeFormulas[i].getVCube(), vCubeFormulas[i].getLHSScope(),
                            vCubeFormulas[i].getTargetDimType(), vCubeFormulas[i].getFactSetId(), vCubeFormulas[i].getObjectId(),
                            FM_OBJECT_TYPE_ID, vCubeFormulas[i].getFormulaPersistFactsOptions());
            request.setSecurity(security);

            // Select the target server
            VCube cube = VCubeFactory.getInstance().find(vCubeFormulas[i].getVCube());
            int targetServerId = cube.getServerId();
            ServerID serverId = new ServerID(targetServerId);
            // Requests are grouped by the server that owns each cube, so each server gets one
            // batch.
            List requestList = (List) requestMap.get(serverId);
            if (requestList == null)
            {
                requestList = new LinkedList();
                requestMap.put(serverId, requestList);
            }
            requestList.add(request);
        }

        // Send requests to remote clusters
        JMSWorkItemManagerLocal bean =
                (JMSWorkItemManagerLocal) getEJBLocalObject("java:comp/env/ejb/JMSWorkItemManagerLocal",
                                                            JMSWorkItemManagerLocalHome.class);

        GroupResponseHandler limitHandler = new GroupResponseHandler(ODCSConfig.OP_EVENT_GEN_FORMULA_FACTS_COUNT);
        try
        {
            // Connection failures are rethrown unchecked, so callers see a runtime exception
            // rather than a return code.
            limitHandler.sendLimitedRequests(requestMap, bean, true);
        }
        catch (ConnectionException e)
        {
            throw new ODCSRuntimeException(e);
        }
    }

    /**
     * Performs the specified set of writebacks using the specified writeback currency.
     * 
     * @param data the writebacks to perform
     * @param targetCurrencyMemberId the target currency member to use for adjustments
     * @param securityContext a security context to use to check permissions on writing the facts
     * @return the client error code
     */
    public int executeBatchWriteback(WritebackDTO[] data, int targetCurrencyMemberId, SecurityContext securityContext)
    {
        final boolean debug = logger.isDebugEnabled();

        if (debug)
        {
            logger.debug("Enter executeBatchWriteback: dto size=" + data.length);
        }
        final ArrayList factList = new ArrayList();
        final FactDTO[] writebackFacts = new FactDTO[data.length];
        // Partition the writebacks into ones that can be executed in bulk and ones that must be executed individually
        final ArrayList simpleBatchWriteback = new ArrayList();
        final ArrayList regularWriteback = new ArrayList();
        final ArrayList orderedData = new ArrayList(data.length);
        final ArrayList regularData = new ArrayList();
        for (int i = 0; i < data.length; i++)
        {
            WritebackInfo info = new WritebackInfo(data[i], targetCurrencyMemberId, securityContext);
            // Writebacks that need a private-period adjustment must query values that include
            // earlier pending facts, so they run one at a time. All others share one bulk query.
            if (!info.needToAdjustToPA)
            {
                simpleBatchWriteback.add(info);
                orderedData.add(data[i]);
            }
            else
            {
                regularWriteback.add(info);
                regularData.add(data[i]);
            }
        }
        orderedData.addAll(regularData);

        // Perform bulk writebacks
        int count = 0;
        if (simpleBatchWriteback.size() > 0)
        {
            if (debug)
            {
                logger.debug("Performing batch writeback of size: " + simpleBatchWriteback.size());
            }
            List addedFacts = new ArrayList();
            int ret = prepareBulkSimpleWriteback(simpleBatchWriteback, addedFacts, factList, securityContext);
            if (0 != ret)
            {
                if (logger.isInfoEnabled())
                {
                    logger.info("Return code is not OK: " + ret);
                }
                // On a non-zero code the method returns before any fact is written or any formula
                // is run.
                return ret;
            }
            for (Iterator iter = addedFacts.iterator(); iter.hasNext();)
            {
                writebackFacts[count] = (FactDTO) iter.next();
                count++;
            }
        }

        // Perform individual writebacks
        for (int i = 0; i < regularWriteback.size(); i++)
        {
            int ret = prepareWriteback((WritebackInfo) regularWriteback.get(i), factList, securityContext);
            if (0 != ret)
            {
                if (logger.isInfoEnabled())
                {
                    logger.info("Return code is not OK: " + ret);
                }
                return ret;
            }
            // prepareWriteback always adds its new value fact last, so this is the forwarding fact
            // of this writeback.
            writebackFacts[count] = (FactDTO) factList.get(factList.size() - 1);
            count++;
            if (0 != ret)
            {
                if (logger.isInfoEnabled())
                {
                    logger.info("Return code is not OK: " + ret);
                }
                return ret;
            }
        }

        // This removes zero facts from factList itself. writebackFacts keeps its own references,
        // so a zero-valued writeback still drives formula generation.
        final FactDTO[] allFacts = removeZeroValueFacts(factList);
        // Fact set, formula fact set and time members are taken from the first element and applied
        // to the whole batch. An empty array fails here.
        final FactSetID factSetId = new FactSetID(data[0].getFactSetId());
        final FactSetID formulaFactSetId = new FactSetID(data[0].getFormulaFactSetId());

        // Calculate the formula facts
        final FormulaPersistFactsLocal formulaPersistFacts =
                (FormulaPersistFactsLocal) getEJBLocalObject("java:comp/env/ejb/FormulaPersistFactsLocal",
                                                             FormulaPersistFactsLocalHome.class);
        // One formula call serves the batch only when every element shares the same cube and
        // calculated object id. Otherwise each writeback fact is passed on its own.
        boolean isBatch = true;
        int vcubeId = data[0].getVCube();
        int calculatedObjectId = data[0].getCalculatedFmObjectId();
        for (int i = 1; i < data.length; i++)
        {
            if (data[i].getVCube() != vcubeId || data[i].getCalculatedFmObjectId() != calculatedObjectId)
            {
                isBatch = false;
            }
        }
        if (isBatch)
        {
            formulaPersistFacts.generateFormulaFacts(new VCubeID(vcubeId), writebackFacts, formulaFactSetId, allFacts,
                                                     MemberID.toMemberIdArray(data[0].getWriteableTimeMemberIds()),
                                                     calculatedObjectId, securityContext);
        }
        else
        {
            for (int i = 0; i < writebackFacts.length; i++)
            {
                final WritebackDTO element = (WritebackDTO) orderedData.get(i);
                formulaPersistFacts.generateFormulaFacts(new VCubeID(element.getVCube()), writebackFacts[i], formulaFactSetId,
                                                         allFacts,
                                                         MemberID.toMemberIdArray(element.getWriteableTimeMemberIds()),
                                                         element.getCalculatedFmObjectId(), securityContext);
            }
        }

        // Write the facts to disk
        writeFacts(factSetId, allFacts, securityContext);

        if (debug)
            logger.debug("End executeBatchWriteback, wrote " + allFacts.length);

        return 0;
    }

    /**
     * Performs the specified writeback using the specified writeback currency.
     * 
     * @param dto the writeback to perform
     * @param targetCurrencyMemberId the target currency member to use for adjustments
     * @param securityContext a security context to use to check permissions on writing the facts
     * @return the client error code
     */
    public int executeWriteback(WritebackDTO dto, int targetCurrencyMemberId, SecurityContext securityContext)
    {
        final long t1 = System.currentTimeMillis();
        final ArrayList factList = new ArrayList();
        int ret;

        // Calculate the old fact values that must be negated for the new value to be written
        final WritebackInfo info = new WritebackInfo(dto, targetCurrencyMemberId, securityContext);
        ret = prepareWriteback(info, factList, securityContext);

        if (ret == 0)
        {
            final FactSetID factSetId = new FactSetID(dto.getFactSetId());
            // The last fact is captured before zero removal, so it still drives the formulas even
            // when its value is zero.
            final FactDTO lastFact = (FactDTO) factList.get(factList.size() - 1);
            final FactDTO[] facts = removeZeroValueFacts(factList);

            final FormulaPersistFactsLocal formulaPersistFacts =
                    (FormulaPersistFactsLocal) getEJBLocalObject("java:comp/env/ejb/FormulaPersistFactsLocal",
                                                                 FormulaPersistFactsLocalHome.class);

            // create the formula facts
            final long _t1 = System.currentTimeMillis();
            FactSetID formulaFactSetId = new FactSetID(dto.getFormulaFactSetId());
            formulaPersistFacts.generateFormulaFacts(new VCubeID(dto.getVCube()), lastFact, formulaFactSetId, facts,
                                                     MemberID.toMemberIdArray(dto.getWriteableTimeMemberIds()),
                                                     dto.getCalculatedFmObjectId(), securityContext);
            final long _t2 = System.currentTimeMillis();
            if (logger.isInfoEnabled())
                logger.info("executeWriteback - driver formula elapsed time (ms) " + (_t2 - _t1));
            ret = writeFacts(factSetId, facts, securityContext);
        }

        final long t2 = System.currentTimeMillis();
        if (logger.isInfoEnabled())
            logger.info("executeWriteback elapsed time (ms) " + (t2 - t1));
        return ret;
    }

    /** Adds writeback information for elements that do not need prior period adjustments */
    private int prepareBulkSimpleWriteback(final List writebackInfo, final List addedFacts, final List factList,
                                           final SecurityContext security)
    {
        final boolean debug = logger.isDebugEnabled();
        Iterator iterator = writebackInfo.iterator();
        // The first element serves as the template for cube, dimensions, hierarchies and index
        // positions. The caller only passes a non-empty list, and every element is assumed to
        // share these.
        WritebackInfo info = (WritebackInfo) iterator.next();
        // Get the existing values to offset for each element
        final List selectors = new ArrayList();
        List orderedMemberIds = new ArrayList(writebackInfo.size());
        for (int i = 0; i < info.readMemberIds.length; i++)
        {
            // The currency dimension gets no selector, so all currencies are read, as in
            // getNonNegatedFacts.
            if (i != info.currencyFactIdx)
            {
                orderedMemberIds.clear();
                for (int j = 0; j < writebackInfo.size(); j++)
                {
                    // Position j of this list belongs to the j-th writeback. It keeps duplicates
                    // so the ordered selector matches the writeback order, while the HashSet below
                    // gives the distinct members to query.
                    orderedMemberIds.add(((WritebackInfo) writebackInfo.get(j)).readMemberIds[i]);
                }
                HashSet memberIds = new HashSet(orderedMemberIds);
                MemberID[] mems = (MemberID[]) memberIds.toArray(new MemberID[0]);
                Selector selector = new Selector(info.dimensionIds[i], info.hierarchyIds[i], mems);
                // An ordered member list is only needed when more than one distinct member appears
                // in this dimension. When every writeback uses the same member, the plain selector
                // is enough.
                if (mems.length > 1)
                    selector.setOrderedMemberIds((MemberID[]) orderedMemberIds.toArray(new MemberID[0]));
                selectors.add(selector);
            }
        }
        final MatchingFactQueryOptions queryOptions = new MatchingFactQueryOptions();
        queryOptions.setIncludeObjectIds(false);
        // Ordered selectors ask the query to match members by position across dimensions, so
        // unrelated combinations of the writebacks' members are not returned.
        queryOptions.setOrderedSelectors(true);
        queryOptions.setRunOnInternalQP(ODCSConfig.PERFORM_WRITEBACK_QUERIES_ON_INTERNAL_QP);

        FactQueryResults results =
                FactQueryManager.getInstance().factQuery(info.vCubeId, (Selector[]) selectors.toArray(new Selector[0]),
                                                         queryOptions, security);

        FactDTO[] facts = results.getFacts();
        if (facts == null)
            throw new ODCSRuntimeException("Got null fact DTOs");

        // Tweek the facts to provide source base form member ids so that fact remapping knows how
        // to deal with them
        final int baseFormMember = SourceUtil.getBaseFormMemberId().intValue();
        for (int i = 0; i < facts.length; i++)
        {
            // Every retrieved fact is rewritten to the base form source member, whatever source it
            // came from. The member array returned by getMemberIds is changed in place, so
            // remapping treats these facts like writeback input.
            facts[i].getMemberIds()[info.sourceFactIdx] = baseFormMember;
        }

        if (debug)
            logger.debug("Retrieved fact count: " + facts.length);

        HashMap valuesMap = FormulaPersistFactsBean.tupleMap(facts);
        // At this point the values map has facts for all combinations of writeable dimensions. Add 
        // the facts from that map to the fact list to be written to disk that negate the overwritten
        // values.
        Map.Entry entry;
        for (Iterator factIt = valuesMap.entrySet().iterator(); factIt.hasNext();)
        {
            entry = (Map.Entry) factIt.next();
            final double totalValue = ((Double) entry.getValue()).doubleValue();
            // Tuples that already sum to zero get no negating fact.
            if (0. != totalValue)
            {
                final Tuple tuple = (Tuple) entry.getKey();
                // The negating fact carries the FM object id, so later queries with object ids
                // excluded do not see it.
                final FactDTO currentFact = new FactDTO(tuple.memberIds, -totalValue, FM_OBJECT_TYPE_ID, info.fmObjectId);
                factList.add(currentFact);
                if (logger.isDebugEnabled())
                    logger.debug("Adding negating calculated fact: " + currentFact);
            }
        }

        // Add the forwarding facts, containing the new values for each element to the fact 
        // list to be written to disk
        for (iterator = writebackInfo.iterator(); iterator.hasNext();)
        {
            info = (WritebackInfo) iterator.next();

            // Do not perform a writeback without a value
            if (Double.isNaN(info.newValue))
                return 3;

            final FactDTO fact = new FactDTO();
            fact.setValue(info.newValue);
            addedFacts.add(fact);
            int ret = prepareFactDTO(info, info.memberIds, fact);
            // An error in one element abandons the whole batch. Facts already added to addedFacts
            // are not appended to factList.
            if (ret != 0)
                return ret;

            fact.setObjectTypeID(FM_OBJECT_TYPE_ID);
            fact.setObjectID(info.fmObjectId);
        }
        factList.addAll(addedFacts);
        return 0;
    }

    /** Adds the negating facts of a writeback to the fact list. */
    private int prepareWriteback(WritebackInfo info, List factList, SecurityContext securityContext)
    {
        final boolean debug = logger.isDebugEnabled();
        if (debug)
            logger.debug("Entering prepareWriteback");

        // Do not perform a writeback without a value
        if (Double.isNaN(info.newValue))
            return 3;

        final FactDTO[] existingFacts = getNonNegatedFacts(info, info.memberIds, info.readMemberIds, securityContext);
        FactDTO fact = null;

        // Add writebacks with negative values to negate the original facts
        for (int i = 0; i < existingFacts.length; i++)
        {
            fact = existingFacts[i];
            factList.add(fact);
            // The queried fact is negated in place after being added to the list. The list holds
            // the same object, so it sees the negated value.
            fact.setValue(-existingFacts[i].getValue());
            fact.setObjectTypeID(FM_OBJECT_TYPE_ID);
            fact.setObjectID(info.fmObjectId);
        }

        // Add writeback with new value
        fact = new FactDTO();
        fact.setValue(info.newValue);

        // Private period logic
        // When the writeback frequency is YTD or PTD the fact that we actually writeback to disk is the difference
        // between the value requested by user and the value in the corresponding PrePA period
        if (info.needToAdjustToPA)
        {
            if (debug)
                logger.debug("Frequency is YTD/PTD");
            // adjustToPA runs before the new fact is added to factList. The pending facts it
            // passes to the query therefore hold the negations but not this fact.
            adjustToPA(info, fact, info.readMemberIds, factList, securityContext);
        }

        // The new fact is always the last element added. Callers read it back with
        // factList.get(size - 1).
        factList.add(fact);
        final int ret = prepareFactDTO(info, info.memberIds, fact);
        if (ret != 0)
            return ret;

        fact.setObjectTypeID(FM_OBJECT_TYPE_ID);
        fact.setObjectID(info.fmObjectId);
        return 0;
    }

    /** 
     * Perform the specified set of batch child writebacks. Runtime exceptions are caught per element
     * and reported as the child writeback error code for that element.
     */
    public int[] executeBatchChildWriteback(final ChildWritebackDTO[] dtos, final SecurityContext security)
    {
        final int[] results = new int[dtos.length];
        for (int i = 0; i < dtos.length; i++)
        {
            try
            {
                final ChildWritebackDTO dto = dtos[i];
                results[i] =
                        executeChildWritebackLocal(dto.getFmObjectId(), dto.getAllocationDimensionId(), dto.getSourceMemberId(),
                                                   dto.getNewValue(), dto.getOldValue(), dto.getTargetCurrencyMemberId(),
                                                   dto.getDestinationMemberId(), dto.getVCube(), dto.getFactSetId(),
                                                   dto.getFormulaFactSetId(), dto.getOtherDimensionIds(),
                                                   dto.getOtherMemberIds(), dto.getOtherReadMemberIds(), dto.getCalculatedFmObjectId(),
                                                   dto.getWriteableTimeMemberIds(), security);
            }
            catch (RuntimeException e)
            {
                // Any runtime failure for one element is reported as code 5, and the remaining
                // elements are still processed.
                final int result = 5;
                logger.error("Error executing batch child writeback for element " + i, e);
                results[i] = result;
            }
        }
        return results;
    }

    /**
     * Performs the specified child writeback using the specified writeback currency.
     * 
     * @param targetCurrencyMemberId the target currency member to use for adjustments
     * @param securityContext used to determine write permissions
     * @param newValue in disp currency
     * @param oldValue in disp currency, positive if avail value, 0 or negative if over-allo
     * @return the client error code
     */
    public int executeChildWritebackLocal(int fmObjectId, int allocationDimensionId, int sourceMemberId, double newValue,
                                          double oldValue, int targetCurrencyMemberId, int destinationMemberId, int vCubeId,
                                          int factSetId, int formulaFactSetId, int[] otherDimensionIds, int[] otherMemberIds,
                                          int[] otherReadMemberIds, int calculatedObjectId, int[] writeableTimeMemberIds,
                                          SecurityContext securityContext)
    {
        return executeChildWriteback(fmObjectId, allocationDimensionId, sourceMemberId, newValue, oldValue, targetCurrencyMemberId,
                                     destinationMemberId, vCubeId, factSetId, formulaFactSetId, otherDimensionIds, otherMemberIds,
                                     otherReadMemberIds, calculatedObjectId, writeableTimeMemberIds, securityContext);
    }

    /**
     * Performs the specified child writeback using the specified writeback currency.
     * 
     * @param targetCurrencyMemberId the target currency member to use for adjustments
     * @param securityContext used to determine write permissions
     * @param newValue in disp currency
     * @param oldValue in disp currency, positive if avail value, 0 or negative if over-allo
     * @return the client error code
     */
    public int executeChildWriteback(int fmObjectId, int allocationDimensionId, int sourceMemberId, double newValue,
                                     double oldValue, int targetCurrencyMemberId, int destinationMemberId, int vCubeId,
                                     int factSetId, int formulaFactSetId, int[] otherDimensionIds, int[] otherMemberIds,
                                     int[] otherReadMemberIds, int calculatedObjectId, int[] writeableTimeMemberIds,
                                     SecurityContext securityContext)
    {
        final boolean infolog = logger.isInfoEnabled();
        final boolean debug = logger.isDebugEnabled();

        if (infolog)
        {
            logger.info("Enter executeChildWriteback: ");

            logger.info("fmObjectId=" + fmObjectId + ", allocDimID=" + allocationDimensionId + ", sourceMemID=" + sourceMemberId +
                    ", new value=" + newValue + ", oldValue=" + oldValue + ", targetCurrMemID=" + targetCurrencyMemberId +
                    ", destMemID=" + destinationMemberId + ", vCubeID=" + vCubeId + ", factSetID=" + factSetId);

            logger.info("New value=" + newValue + ", oldValue=" + oldValue);

            logger.info("Other dimids=" + Utils.toString(otherDimensionIds) + ", other MemIds=" + Utils.toString(otherMemberIds) +
                    ", other default read memberIds=" + Utils.toString(otherReadMemberIds));
        }

        // Tweek the arrays to add to the fact calculation infrastructure.  This currently still does a single
        // child writeback at a time.
        final int[] dimIds = new int[otherDimensionIds.length + 1];
        final int[] memIds = new int[otherMemberIds.length + 1];
        final int[] readMemIds = new int[otherReadMemberIds.length + 1];
        System.arraycopy(otherDimensionIds, 0, dimIds, 0, otherDimensionIds.length);
        System.arraycopy(otherMemberIds, 0, memIds, 0, otherMemberIds.length);
        System.arraycopy(otherReadMemberIds, 0, readMemIds, 0, otherReadMemberIds.length);
        // Add the new child to the allocation dimension in the last slot (end of list).
        dimIds[dimIds.length - 1] = allocationDimensionId;
        memIds[memIds.length - 1] = destinationMemberId;
        readMemIds[readMemIds.length - 1] = destinationMemberId;

        // Calculate the old fact values that must be negated for the new value to be written
        final WritebackInfo info =
                new WritebackInfo(vCubeId, factSetId, fmObjectId, newValue, dimIds, memIds, readMemIds, targetCurrencyMemberId,
                        securityContext);
        // The allocation dimension was appended as the last input slot, but WritebackInfo reorders
        // dimensions into fact-set order. remappings[last] gives the position that slot landed in,
        // and that position is where the source member is substituted below.
        final int allocationIdx = info.remappings[dimIds.length - 1]; // Use the rearranged indexes in the info to retrieve the allocation index
        final FactDTO[] destFacts = getNonNegatedFacts(info, info.memberIds, info.readMemberIds, securityContext);
        // Member id array for the source child
        final MemberID[] srcMemIds = cloneMemberIds(info.memberIds);
        srcMemIds[allocationIdx] = new MemberID(sourceMemberId); // Replace the source reference member with the source member
        final MemberID[] srcReadMemIds = cloneMemberIds(info.readMemberIds);
        // The source leg reads and writes the same member, which is the source child, in the
        // allocation dimension.
        srcReadMemIds[allocationIdx] = srcMemIds[allocationIdx]; // Replace the read member with the source member
        final FactDTO[] srcFacts = getNonNegatedFacts(info, srcMemIds, srcReadMemIds, securityContext);

        final ArrayList factList = new ArrayList(destFacts.length + srcFacts.length + 2);
        // Forwarding facts to be used to generate calculated intermediate results in formulas
        final FactDTO[] writebackFacts = new FactDTO[2];

        // Add writebacks with negative values to negate the original facts
        double destOldValue = 0;
        if (infolog)
            logger.info("dest negate fact count=" + destFacts.length);
        for (int i = 0; i < destFacts.length; i++)
        {
            // Old values are converted with the rate for each fact's own currency member, so
            // destOldValue sums amounts across currencies. A missing rate returns 4 before
            // anything is written.
            final double rate = info.getExchangeRate(destFacts[i].getMemberIDs());
            if (Double.isNaN(rate))
                return 4;

            destOldValue += destFacts[i].getValue() * rate;
            if (debug)
            {
                logger.debug("Exchange rate=" + rate);
                logger.debug("Old value=" + destOldValue);
            }
            factList.add(destFacts[i]);
            // The queried fact object itself is negated and queued. The original value was already
            // added to destOldValue above.
            destFacts[i].setValue(-destFacts[i].getValue());
            destFacts[i].setObjectTypeID(FM_OBJECT_TYPE_ID);
            destFacts[i].setObjectID(info.fmObjectId);
        }

        // Add writeback with new value
        FactDTO fact = new FactDTO();
        fact.setValue(newValue);
        // Private period logic
        // When the writeback frequency is YTD or PTD the fact that we actually writeback to disk is the difference
        // between the value requested by user and the value in the corresponding PrePA period
        if (info.needToAdjustToPA)
        {
            adjustToPA(info, fact, info.readMemberIds, factList, securityContext);
        }
        factList.add(fact);
        int ret = prepareFactDTO(info, info.memberIds, fact);
        if (ret != 0)
            return ret;

        fact.setObjectTypeID(FM_OBJECT_TYPE_ID);
        fact.setObjectID(info.fmObjectId);
        writebackFacts[0] = fact;
        // This is read after prepareFactDTO, so it is the destination value after private-period
        // adjustment and currency conversion. That is the figure the fund check compares.
        final double destNewValue = fact.getValue();
        if (infolog)
            logger.info("new dest value in target currency=" + destNewValue);

        // Add writebacks with negative values to negate the original facts
        double srcOldValue = 0;
        if (infolog)
            logger.info("src negate fact count=" + srcFacts.length);
        for (int i = 0; i < srcFacts.length; i++)
        {
            final double rate = info.getExchangeRate(srcFacts[i].getMemberIDs());
            if (Double.isNaN(rate))
                return 4;

            srcOldValue += srcFacts[i].getValue() * rate;
            if (debug)
            {
                logger.debug("Exchange rate=" + rate);
                logger.debug("Old value=" + srcOldValue);
            }
            factList.add(srcFacts[i]);
            srcFacts[i].setValue(-srcFacts[i].getValue());
            srcFacts[i].setObjectTypeID(FM_OBJECT_TYPE_ID);
            srcFacts[i].setObjectID(info.fmObjectId);
        }

        // Add new fact for the source leg of the child writeback
        fact = new FactDTO();
        factList.add(fact);
        // The source fact is added to the list before its value is known so that prepareFactDTO
        // can set its members and currency. If the fund check fails, the method returns before the
        // value is set and nothing is written.
        fact.setValue(0.0); // initialized to zero, the real value is calculated below once the old values of both legs are known.
        // The source leg is written in the target currency. prepareFactDTO also sets this slot
        // whenever a target currency is given.
        srcMemIds[info.currencyFactIdx] = info.targetCurrencyId;
        ret = prepareFactDTO(info, srcMemIds, fact);
        if (ret != 0)
            return ret;

        // The source leg receives what remains of the combined old values of source and destination
        // after the destination's new value has been taken out.
        final double totalValue = srcOldValue + destOldValue;
        final double srcNewValue;
        srcNewValue = totalValue - destNewValue;
        // The check applies only when the new destination value and the total have the same sign.
        // A positive allocation from a negative total, or a negative allocation from a positive
        // total, is not rejected here.
        if (destNewValue > 0 && totalValue >= 0 && destNewValue > totalValue || // allocate positive value but totalValue not enough
                (destNewValue < 0 && totalValue <= 0 && destNewValue < totalValue) // allocate negative value but totalValue not enough negative
        )
        {
            logger.error("Insufficient fund. destNewValue=" + destNewValue + "; totalValue =" + totalValue + "; destOldValue=" +
                    destOldValue + "; srcOldValue=" + srcOldValue);
            return 101;
        }
        fact.setValue(srcNewValue);

        fact.setObjectTypeID(FM_OBJECT_TYPE_ID);
        fact.setObjectID(info.fmObjectId);
        writebackFacts[1] = fact;

        final FactDTO[] facts = removeZeroValueFacts(factList);

        // Create the writeback and formula facts as requested
        final FormulaPersistFactsLocal formulaPersistFacts =
                (FormulaPersistFactsLocal) getEJBLocalObject("java:comp/env/ejb/FormulaPersistFactsLocal",
                                                             FormulaPersistFactsLocalHome.class);
        // Each writeback fact drives its own formula pass, but both passes receive the full list
        // of pending facts.
        formulaPersistFacts.generateFormulaFacts(info.vCubeId, writebackFacts[0], new FactSetID(formulaFactSetId), facts,
                                                 MemberID.toMemberIdArray(writeableTimeMemberIds), calculatedObjectId,
                                                 securityContext);
        formulaPersistFacts.generateFormulaFacts(info.vCubeId, writebackFacts[1], new FactSetID(formulaFactSetId), facts,
                                                 MemberID.toMemberIdArray(writeableTimeMemberIds), calculatedObjectId,
                                                 securityContext);
        ret = writeFacts(info.factSetId, facts, securityContext);
        return ret;
    }

    /**
     * Retrieve facts at the input members that do not include any intermediate results (calculated facts). 
     * These facts will have their values negated to be written back to disk to offset 
     * the previous values that were overwritten by a writeback.
     * 
     * @param info the writeback cube context
     * @param memberIds the member IDs the returned facts are written to
     * @param readMemberIds the member IDs to be used in the query
     * @param sec the security context to use for the query
     * @return the facts to be negated, one per currency member
     */
    private FactDTO[] getNonNegatedFacts(WritebackInfo info, MemberID[] memberIds, MemberID[] readMemberIds,
                                         SecurityContext sec)
    {
        final boolean debug = logger.isDebugEnabled();

        if (debug)
        {
            logger.debug("Enter getNonNegatedFacts()");
            logger.debug("vCube=" + info.vCubeId + ", factSetID=" + info.factSetId);
            for (int i = 0; i < memberIds.length; i++)
            {
                logger.debug("MemberID=" + memberIds[i]);
                logger.debug("Read MemberID ID=" + readMemberIds[i]);
            }
        }

        final MemberID[] queryMemberIds = cloneMemberIds(readMemberIds);

        // The logic below excludes values that are already negated by the MDX run-time and calculated facts by:
        // 1. Removing the negated currency member from the query
        queryMemberIds[info.currencyFactIdx] = MemberID.WILDCARD;

        int wildcard = 0;
        for (int i = 0; i < queryMemberIds.length; i++)
        {
            if (queryMemberIds[i].isWildcard())
            {
                // 2. Querying for all possible source members for object value fact sets or the calculated 
                // member for intermediate fact sets
                wildcard++;
                if (debug)
                {
                    logger.debug("dim [" + i + "] has wild card selector");
                }
            }
        }

        // Wildcard slots get no selector, so the array holds only the fixed dimensions. With 6
        // dimensions and 2 wildcards there are 4 selectors.
        Selector[] selectors = new Selector[queryMemberIds.length - wildcard];

        int selectorCounter = 0;
        for (int i = 0; i < queryMemberIds.length; i++)
        {
            if (!queryMemberIds[i].isWildcard())
            {
                // The selector at each position carries the dimension and hierarchy of that
                // fact-order index, so info arrays and queryMemberIds must share one ordering.
                selectors[selectorCounter] =
                        new Selector(info.dimensionIds[i], info.hierarchyIds[i], new MemberID[] { queryMemberIds[i] });
                if (debug)
                    logger.debug("selector[" + selectorCounter + "]=" + selectors[selectorCounter]);
                selectorCounter++;
            }
        }

        final MatchingFactQueryOptions queryOptions = new MatchingFactQueryOptions();
        // Facts tagged with an object id are left out, which keeps earlier writeback facts from
        // being negated again.
        queryOptions.setIncludeObjectIds(false); //we are not supposed to see WB facts
        queryOptions.setRunOnInternalQP(ODCSConfig.PERFORM_WRITEBACK_QUERIES_ON_INTERNAL_QP);

        FactQueryResults results =
                FactQueryManager.getInstance().factQuery(info.vCubeId, selectors, queryOptions, sec);

        FactDTO[] facts = results.getFacts();
        if (facts == null)
            throw new ODCSRuntimeException("Got null fact DTOs");

        if (debug)
        {
            logger.debug("Retrieved fact count: " + facts.length);
            for (int i = 0; i < facts.length; i++)
            {
                logger.debug("Fact to negate " + facts[i]);
            }
        }

        // 3. Accumulate the fact values per currency member.
        HashMap currToFact = new HashMap();
        for (int i = 0; i < facts.length; i++)
        {
            final MemberID currMemberId = facts[i].getMemberIDs()[info.currencyFactIdx];
            // The first fact found for a currency becomes the accumulator and is changed in place.
            // Later facts for the same currency are added into it and then dropped.
            FactDTO fact = (FactDTO) currToFact.get(currMemberId);

            if (fact == null)
            {
                currToFact.put(currMemberId, facts[i]);
                fact = facts[i];
            }
            else
            {
                fact.setValue(fact.getValue() + facts[i].getValue());
            }

            if (debug)
                logger.debug("Accumulated value for curr " + currMemberId + " is " + fact.getValue());
        }

        // remove zero value
        Iterator itr = currToFact.entrySet().iterator();
        while (itr.hasNext())
        {
            final Map.Entry e = (Map.Entry) itr.next();
            final FactDTO fact = (FactDTO) e.getValue();
            // Currencies whose facts sum to exactly zero need no offset and are removed, so the
            // result can be empty.
            if (fact.getValue() == 0.)
            {
                itr.remove();
                if (debug)
                    logger.debug("Removed zero value for curr " + e.getKey());
            }
        }

        facts = new FactDTO[currToFact.size()];
        int i = 0;
        for (Iterator itr1 = currToFact.values().iterator(); itr1.hasNext();)
        {
            final FactDTO fact = (FactDTO) itr1.next();

            // Point every non-currency member of the fact at the writeback members
            final int[] memIds = fact.getMemberIds();
            for (int j = 0; j < memIds.length; j++)
            {
                if (j != info.currencyFactIdx)
                    memIds[j] = memberIds[j].getId();
            }
            fact.setMemberIds(memIds);

            facts[i++] = fact;

            if (debug)
                logger.debug("FactDTO to be negated " + fact);
        }

        return facts;
    }

    /**
     * Convert the writeback fact into the target currency before it is written.
     * 
     * @param info the information regarding the writeback's context
     * @param members the members of the fact
     * @param factDTO the DTO that will be written after this method completes its execution
     * @return an error code if anything wrong occurred during the execution of writeback; 
     *                                0 if everything works fine
     */
    private int prepareFactDTO(WritebackInfo info, MemberID[] members, FactDTO factDTO)
    {
        final boolean debug = logger.isDebugEnabled();

        int[] newMemberIds = null;

        double value = factDTO.getValue();

        MemberID accountMemberId = members[info.accountFactIdx];
        // Only perform currency translation if the account has an xrate type other than None
        if (info.isAccountXRateTypeNone(accountMemberId))
        {
            factDTO.setMemberIds(BaseEntityID.toIntArray(members));
            if (debug) logger.debug("No rate applied. Value=" + factDTO.getValue());
        }
        else
        {
            // Member ids are copied into a new int array on the conversion path too, where the
            // currency member may then be replaced.
            newMemberIds = BaseEntityID.toIntArray(members);

            double rate = 1.0;
            // Without a positive target currency id, the rate stays at 1.0 and the currency member
            // is not changed.
            if (info.targetCurrencyId.getId() > 0)
            {
                // We are writing the input value to the cube in a currency different from the client currency.
                rate = info.getExchangeRate(members);
                if (debug)
                {
                    logger.debug("Target currency member is =" + info.targetCurrencyId);
                    logger.debug("Exchange rate is =" + NaNConstants.toString(rate));
                    logger.debug("value=" + value);
                }
                // A missing currency dimension is checked only after the rate lookup has run.
                if (info.currencyFactIdx < 0) throw new ODCSRuntimeException("No currency member");
                newMemberIds[info.currencyFactIdx] = info.targetCurrencyId.getId(); // convert from client currency to target ccy
            }

            // The members and the unconverted value are set before the NaN check. On a return of
            // 4, the fact keeps the new members and the old value.
            factDTO.setMemberIds(newMemberIds);
            factDTO.setValue(value);

            // A missing exchange rate aborts the writeback
            if (Double.isNaN(rate))
            {
                if (debug) logger.debug("accountMem " + accountMemberId + " caused abort");
                return 4;
            }
            else
            {
                // Example: input 100 at a rate of 0.8 is stored as 80 in the target currency.
                factDTO.setValue(factDTO.getValue() * rate);
                if (debug) logger.debug("Setting fact value " + factDTO.getValue());
            }
        }

        if (debug) logger.debug("FactDTO=" + factDTO);

        return 0;
    }

    /**
     * Write a list of calculated and writeback facts into the given fact set
     * 
     * @param factSetId the id of the fact set to write
     * @param facts the facts that are to be written to disk
     * @param securityContext used to determine write permissions
     * @return the return code; non-zero indicates an error
     */
    private int writeFacts(FactSetID factSetId, FactDTO[] facts, SecurityContext securityContext)
    {

        final boolean info = logger.isInfoEnabled();
        final boolean debug = logger.isDebugEnabled();

        if (info)
        {
            logger.info("To write " + facts.length + " facts.");
        }

        if (debug)
        {
            for (int i = 0; i < facts.length; i++)
            {
                logger.debug(facts[i]);
            }
        }

        // Write the facts
        final FactManagerLocal factManager =
                (FactManagerLocal) getEJBLocalObject("java:comp/env/ejb/FactManagerLocal",
                                                     FactManagerLocalHome.class);
        factManager.createFacts(factSetId, facts, null, securityContext);

        return 0;
    }

    /**
     * Remove all facts whose value is zero
     */
    private FactDTO[] removeZeroValueFacts(List factList)
    {
        for (Iterator itr = factList.iterator(); itr.hasNext();)
        {
            final FactDTO fact = (FactDTO) itr.next();
            if (fact.getValue() == 0)
            {
                itr.remove();
            }
        }

        final FactDTO[] facts = new FactDTO[factList.size()];
        factList.toArray(facts);

        return facts;
    }

    /**
     * Utility method to apply the private period adjustment logic to writebacks.  This code will set the value
     * on fact to its current value minus the YTD/PTD value read at the given members.
     * 
     * @param info the writeback cube context
     * @param fact the fact that will be set to the PA adjusted value
     * @param readMemberIds the member items to retrieve the PrePA value from
     * @param factList list of facts to be persisted in the cube.
     * @param securityContext the security context to use for checking read permission on facts
     */
    private void adjustToPA(WritebackInfo info, FactDTO fact, MemberID[] readMemberIds, List factList, SecurityContext securityContext)
    {
        boolean debug = logger.isDebugEnabled();
        MemberID[] queryMemberIds = cloneMemberIds(readMemberIds);

        Selector[] selectors = new Selector[queryMemberIds.length + 1];

        if (debug)
        {
            logger.debug("Selector size " + selectors.length);
        } 

        // set up selectors for every dimension item except for the frequency dim
        int j;
        // Dimensions map one to one by index, and the last selector slot is kept for frequency.
        // The frequency dimension is never in the fact-order arrays.
        for (j = 0; j < selectors.length - 1; j++)
        {
            selectors[j] = new Selector(info.dimensionIds[j], info.hierarchyIds[j], new MemberID[] { queryMemberIds[j] });

            if (debug)
                logger.debug("Selector " + j + " " + selectors[j]);
        } 

        // set up a selector for Frequency member

        MemberID freqMemId = null;

        // Any frequency that is not PTD queries the YTD member. This method is reached only when
        // needToAdjustToPA is set, which requires YTD or PTD.
        if (info.isFrequencyPTD())
        {
            freqMemId = info.freqPTDMemberId;
        }
        else
        {
            freqMemId = info.freqYTDMemberId;
        } 

        selectors[j] = new Selector(info.freqDimensionId, info.freqHierarchyId, new MemberID[] { freqMemId });

        if (debug)
            logger.debug("Selector " + j + " " + selectors[j]);

        QueryOptions queryOptions = new QueryOptions();
        queryOptions.setQueryType(1);
        queryOptions.setRunOnInternalQP(ODCSConfig.PERFORM_WRITEBACK_QUERIES_ON_INTERNAL_QP);

        // provide the pending facts as additional facts of the writeback fact set to the query.
        final int fsSize = info.queryCube.getFactSetIds().length;
        // The pending facts are handed to the query as additional facts of the writeback fact set.
        // The previous-period value then reflects offsets that are queued but not yet written. A
        // null list is treated as no pending facts.
        final FactDTO[] facts = new FactDTO[factList == null ? 0 : factList.size()];
        if (facts.length > 0)
            factList.toArray(facts);
        final short factSetIndex = info.factInfo.getFactSetIdx(info.factSetId.intValue());
        // Only the slot of the writeback fact set is filled. Slots for the other fact sets stay
        // null.
        final FactDTO[][] pendingFacts = new FactDTO[fsSize][];
        pendingFacts[factSetIndex] = facts;
        queryOptions.setAdditionalFacts(pendingFacts);
        QueryResult result = MDXManager.getInstance().query(info.vCubeId, selectors, queryOptions, securityContext, true);
        // The query has one member per dimension, so the first cell of the solution is the single
        // value.
        double previousValue = result.getSolution().get(0);
        if (debug)
        {
            logger.debug("Previous PTD/YTD value (in display currency)=" + previousValue);
        }

        // now generate the corresponding fact
        fact.setValue(fact.getValue() - previousValue);
    } 

    /** Utility method to clone an array of MemberID objects */
    private static MemberID[] cloneMemberIds(final MemberID[] memberIds)
    {
        MemberID[] cloned = new MemberID[memberIds.length];
        for (int i = 0; i < cloned.length; i++)
            cloned[i] = (MemberID) memberIds[i].clone();
        return cloned;
    }

    /** Session bean creation callback */
    @Override
    public void ejbCreate() throws CreateException
    {
        super.ejbCreate();
        // The type id is static and loaded once. A value of 0 means it has not been resolved yet.
        // A failed lookup stops the bean from being created and leaves it at 0, so the next
        // creation tries again.
        if (FM_OBJECT_TYPE_ID == 0)
        {
            ObjectIdentifierDelegate od = new ObjectIdentifierDelegate();
            try
            {
                FM_OBJECT_TYPE_ID = od.getObjectType(FM_OBJECT_TYPE_NAME);
            }
            catch (SASSolutionsException e)
            {
                logger.error("Can't get object type:" + e);
                throw new CreateException("Can't get object type:");
            }
        }
    }

    /** 
     * Utility class to keep track of state information that the writeback calculations depend on.
     */
    final static class WritebackInfo
    {
        final VCubeID vCubeId;
        final FactSetID factSetId;
        final int fmObjectId;

        final QueryCube queryCube;
        final CubeFMInfo fmInfo;
        final CubeFactInfo factInfo;
        final XRateCube xRateCube;

        final MemberID targetCurrencyId;
        final double newValue;

        final Timestamp timeHierarchyAsOfDate;
        final Timestamp accountAsOfDate;

        final DimensionID[] dimensionIds;
        final HierarchyID[] hierarchyIds;
        final MemberID[] memberIds;
        final MemberID[] readMemberIds;
        final int[] remappings;

        final DimensionID freqDimensionId;
        final HierarchyID freqHierarchyId;
        final MemberID freqMemberId;

        final private short accountCubeIdx;
        final private short sourceCubeIdx;
        final private short traderCubeIdx;
        final private short currencyCubeIdx;
        final private short timeCubeIdx;

        final short accountFactIdx;
        final short sourceFactIdx;
        final short traderFactIdx;
        final short currencyFactIdx;
        final short timeFactIdx;

        final MemberID freqYTDMemberId;
        final MemberID freqPTDMemberId;
        final MemberID freqPAMemberId;
        final CompressedIndexTree timeCIT;
        final short[] factCubeMappings;
        final short[] cubeFactMappings;

        boolean needToAdjustToPA = false;

        boolean isBalanceAccount;

        WritebackInfo(WritebackDTO dto, int targetCurrencyId, final SecurityContext security)
        {
            this(dto.getVCube(), dto.getFactSetId(), dto.getFmObjectId(), dto.getNewValue(), dto.getDimensionIds(),
                    dto.getMemberIds(), dto.getReadMemberIds(), targetCurrencyId, security);
        }

        WritebackInfo(int vcId, int factSetId, int fmObjectId, double newValue, int[] dimIds, int[] memIds, int[] readMemIds,
                      int targetCurrencyId, final SecurityContext security)
        {
            vCubeId = new VCubeID(vcId);
            this.factSetId = new FactSetID(factSetId);

            this.fmObjectId = fmObjectId;
            this.newValue = newValue;

            // Figure out the target currency
            this.targetCurrencyId = new MemberID(targetCurrencyId);

            // Load the query runtime through the cube wrapper.
            final QueryCubeWrapper wrapper = QueryCubeFactory.getInstance().find(vCubeId);
            final int mask = 179;
            final QueryRuntime rt = wrapper.newQueryRuntime(mask);
            queryCube = rt.getQueryCube();
            xRateCube = rt.getXRateCube();
            factInfo = rt.getFactInfo();
            fmInfo = rt.getFMInfo();

            // Resolve the indexes of the required dimensions in the query cube that are required to perform
            // the writeback.
            accountCubeIdx = fmInfo.getAccountIdx();
            currencyCubeIdx = fmInfo.getCurrencyIdx();
            sourceCubeIdx = fmInfo.getSourceIdx();
            traderCubeIdx = fmInfo.getTraderIdx();
            timeCubeIdx = fmInfo.getTimeIdx();
            timeCIT = queryCube.getHierarchyTrees()[timeCubeIdx];

            // Calculate the index mappings for the dimensions in the fact set to use to translate the input dimension items
            // into fact member items.
            final short factSetIdx = factInfo.getFactSetIdx(factSetId);
            factCubeMappings = factInfo.getFsDimTypeIdxs()[factSetIdx];
            cubeFactMappings = factInfo.getCubeDimTypeIdxs()[factSetIdx];
            accountFactIdx = cubeFactMappings[accountCubeIdx];
            currencyFactIdx = cubeFactMappings[currencyCubeIdx];
            sourceFactIdx = cubeFactMappings[sourceCubeIdx];
            // A trader index of 0 or less means there is no trader dimension, shown as -1.
            traderFactIdx = (traderCubeIdx > 0) ? cubeFactMappings[traderCubeIdx] : (short) -1;
            timeFactIdx = cubeFactMappings[timeCubeIdx];

            // Need the time period information for the private period adjust code. Look up the frequency members
            // by code in the query cube.
            final short freqIdx = fmInfo.getFrequencyIdx();
            // Frequency members are looked up by period code, not by id, so they match this query
            // cube.
            freqPAMemberId = new MemberID(queryCube.getMemberId(freqIdx, queryCube.getMemberIdxByCode(freqIdx, ActivityPeriod.PA.getKey())));
            freqYTDMemberId = new MemberID(queryCube.getMemberId(freqIdx, queryCube.getMemberIdxByCode(freqIdx, PeriodToDate.YTD.getKey())));
            freqPTDMemberId = new MemberID(queryCube.getMemberId(freqIdx, queryCube.getMemberIdxByCode(freqIdx, PeriodToDate.PTD.getKey())));

            // Debugging member info for later.
            final boolean debug = logger.isDebugEnabled();
            if (debug)
            {
                logger.debug("PA freq mem ID=" + freqPAMemberId);
                logger.debug("YTD freq mem ID=" + freqYTDMemberId);

                logger.debug("Mem array length=" + memIds.length);
                logger.debug("Read Mem array length=" + readMemIds.length);
            }

            // Create new input dimension and member arrays that can be used efficiently by the writeback methods since
            // the input dimensions will be in the same order as the fact set.  Additional information about the frequency
            // dimension will also be captured.
            final int factDimLength = queryCube.getDimTypeCount();

            // The input arrays must line up, and they can have one extra entry for an optional
            // frequency member.
            assert dimIds.length == memIds.length;
            assert dimIds.length == readMemIds.length;
            assert dimIds.length == factDimLength || dimIds.length == factDimLength + 1;

            dimensionIds = new DimensionID[factDimLength];
            hierarchyIds = new HierarchyID[factDimLength];
            memberIds = new MemberID[factDimLength];
            readMemberIds = new MemberID[factDimLength];
            remappings = new int[memIds.length]; // The remapping arrays reflects the dimension array that was passed in.  The values are the index of the input dimension in the fact dimension arrays
            int clientFreqIdx = -1;

            if (debug)
            {
                logger.debug("Freq cube index=" + fmInfo.getFrequencyIdx());
            }

            for (int i = 0; i < dimIds.length; i++)
            {
                // Resolve the index of the dimension the member belongs to.
                remappings[i] = -1;
                if (debug)
                    logger.debug("Dim/Mem/ReadMem=" + dimIds[i] + "/" + memIds[i] + "/" + readMemIds[i]);
                final int cubeIdx = queryCube.getDimensionIdx(dimIds[i]);
                // Position factIdx in each array follows fact-set order, whatever order the client
                // sent the dimensions in.
                final int factIdx = cubeFactMappings[cubeIdx];
                // The frequency dimension must sit at a cube index past the fact dimensions. It is
                // kept apart and never enters the fact-order arrays.
                if (cubeIdx == fmInfo.getFrequencyIdx())
                {
                    if (cubeIdx < factDimLength)
                    {
                        throw new ODCSRuntimeException("Wrong freq index: " + cubeIdx);
                    }
                    // Capture the client specified frequency member.
                    clientFreqIdx = i;
                }
                else
                {
                    // Add the dimension and member to the list of members that will be used to calculate the facts.
                    dimensionIds[factIdx] = new DimensionID(dimIds[i]);
                    hierarchyIds[factIdx] = new HierarchyID(queryCube.getHierarchyIds()[cubeIdx]);
                    remappings[i] = factIdx;
                    // The total source member is written as the base form member. Reads still use
                    // the member the client gave.
                    if (cubeIdx == sourceCubeIdx && memIds[i] == SourceUtil.getTotalMemberId().getId())
                    {
                        memberIds[factIdx] = SourceUtil.getBaseFormMemberId();
                    }
                    else
                    {
                        // The write member is built with the VC flag set to false. The read member
                        // keeps the default form.
                        memberIds[factIdx] = new MemberID(memIds[i], false);
                    }
                    readMemberIds[factIdx] = new MemberID(readMemIds[i]);
                }
            }

            // Every fact dimension must have been supplied. Otherwise the loop above would leave a
            // null slot here.
            for (int i = 0; i < factDimLength; i++)
            {
                if (memberIds[i] == null || readMemberIds[i] == null)
                {
                    throw new ODCSRuntimeException("Got null member Id, index=" + i);
                }
            }

            timeHierarchyAsOfDate = queryCube.getAsOf(timeCubeIdx);
            accountAsOfDate = queryCube.getAsOf(accountCubeIdx);

            if (clientFreqIdx != -1)
            {
                freqDimensionId = new DimensionID(dimIds[clientFreqIdx]);
                freqMemberId = new MemberID(memIds[clientFreqIdx]);
            }
            else
            {
                // When the client gives no frequency, the writeback is treated as PA, so no
                // private-period adjustment happens.
                freqDimensionId = new DimensionID(queryCube.getDimensionIds()[freqIdx]);
                freqMemberId = freqPAMemberId;
            }
            freqHierarchyId = new HierarchyID(queryCube.getHierarchyIds()[freqIdx]);

            if (debug)
            {
                logger.debug("Client frequency index is " + clientFreqIdx);
                logger.debug("Frequency member Id is " + freqMemberId);
            }

            // If frequency is not YTD or PTD, we do not need to adjust it PrePA value.
            if (isFrequencyYTD() || isFrequencyPTD())
            {
                final DimensionID acctDimId = dimensionIds[accountFactIdx];
                final DimensionFactory df = DimensionFactory.getInstance();
                final Integer intDimId = new Integer(df.getIntDimId(acctDimId, accountAsOfDate));
                MemberID acctMbrId = readMemberIds[accountFactIdx];

                if (debug)
                {
                    logger.debug("Internal Dimension" + intDimId + " accountMemberId " + acctMbrId + " as of "
                            + accountAsOfDate);
                }

                final MemberPropertyValueFactory mf = MemberPropertyValueFactory.getInstance();
                final MemberPropertyValueFactory.MPVs mpvs = mf.find(intDimId, accountAsOfDate);

                // Property lookups for a VC member use the member ID without the VC flag.
                if (acctMbrId.isVC())
                    acctMbrId = new MemberID(acctMbrId.intValue(), false);

                final MemberPropertyValue mpv =
                        mpvs.find(acctMbrId, PropertyUtil.getAccountBehaviorId().intValue(), null);

                // YTD and PTD writebacks need the account behavior. An account without one makes
                // the constructor throw.
                if (mpv == null)
                {
                    throw new RuntimeException("account does not have behavior (flow, balance, etc...)");
                }

                if (debug)
                {
                    logger.debug("Account MemberID = " + acctMbrId + " Account Behavior = " + mpv.getValue());
                } // Only FLOW and BALANCE account needs to be adjusted.

                // For non-frequency behaviors the constructor returns early, and needToAdjustToPA
                // stays false.
                if (AccountUtil.isNonFrequencyBehavior(mpv))
                    return;

                final HierarchyID timeHierarchy = hierarchyIds[timeFactIdx];
                final DimensionID timeDimension = dimensionIds[timeFactIdx];
                final TimeHierarchy tree =
                        new TimeHierarchy(security, timeDimension, timeHierarchy,
                                new Locator(timeHierarchyAsOfDate, null));

                final MemberID[] queryMemberIds = cloneMemberIds(readMemberIds);
                final MemberID currentTime = queryMemberIds[timeFactIdx];

                // Only balance accounts and frequency != first period requires adjustment.
                // Flow accounts with "first period in year" inputs need no PrePA adjustment.

                isBalanceAccount = (AccountUtil.isBalance(mpv));

                // First assume this adjustment needs to happen
                needToAdjustToPA = true;

                // In case the account is a flow of some sort
                if (AccountUtil.isFlow(mpv))
                {
                    // Flow accounts are never adjusted for PTD. For YTD they are adjusted unless
                    // the period is the first leaf of its year or has no year ancestor.
                    if (isFrequencyPTD())
                    {
                        // Flows do no require PTD adjustments
                        needToAdjustToPA = false;
                    }
                    else
                    {
                        // Determine the beginning of the year for this time ID
                        final MemberID yearAscendentId = tree.getAscendant(currentTime, PeriodTypeName.YEAR);
                        if (yearAscendentId == null)
                        {
                            needToAdjustToPA = false;
                        } 
                        else
                        {
                            // Discover the first period for the time ID
                            final int yearAscendentIdx = timeCIT.idx(yearAscendentId.getId());
                            final short leftMostChildIdx = timeCIT.leftMostDescendant(yearAscendentIdx);
                            final int leftMostChildId = timeCIT.id(leftMostChildIdx);
                            // If the input time ID is the first child of the year then we don't
                            // need to adjust PTD/YTD
                            if (leftMostChildId == currentTime.getId())
                            {
                                needToAdjustToPA = false;
                            }
                        }
                    }
                }
            } 
        }

        /** Returns true if the writeback frequency is PA */
        boolean isFrequencyPA()
        {
            return freqMemberId.getId() == freqPAMemberId.getId();
        }

        /** Returns true if the writeback frequency is YTD */
        boolean isFrequencyYTD()
        {
            return freqMemberId.getId() == freqYTDMemberId.getId();
        }

        /** Returns true if the writeback frequency is PTD */
        boolean isFrequencyPTD()
        {
            return freqMemberId.getId() == freqPTDMemberId.getId();
        }

        /** Returns true if the specified account member has an xrate type of None */
        boolean isAccountXRateTypeNone(MemberID memberId)
        {
            final short accountMemberIdx = queryCube.getMemberIdx(accountCubeIdx, memberId.getId());
            return fmInfo.isAccountNoneXRateType(accountMemberIdx);
        }

        /** 
         * Gets the currency conversion rate to the desired target currency when the actual currency is the specified 
         * currency member.
         * 
         * @param tuple the member items to retrieve the rate from
         * @return the rate
         */
        public double getExchangeRate(final MemberID[] tuple)
        {
            final int[] cubeTuple = new int[tuple.length];
            for (int i = 0; i < cubeTuple.length; i++)
                cubeTuple[i] = tuple[cubeFactMappings[i]].intValue();
            return fmInfo.getXRate(xRateCube, queryCube, cubeTuple, targetCurrencyId.intValue());
        }
    }
}
