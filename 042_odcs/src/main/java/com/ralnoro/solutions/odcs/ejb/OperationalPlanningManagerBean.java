/*
 * Loads detail facts from a detail fact location into target fact sets spread over several
 * servers. It also consolidates facts between virtual cubes and copies facts to distribution
 * targets. In loadDetailData each request gets a FactBuffer keyed by target member id, and the
 * buffers are chained along the target hierarchy. writeFacts and processFact then push every
 * filtered fact into the member's buffer and into the nearest ancestor buffer on each other
 * server, writing full buffers through flushFactBuffer. consolidateFacts and storeDetailData only
 * build requests and hand them, grouped by server, to the JMS work item bean that ejbCreate looks
 * up; distributeFacts either forwards itself to the source cube's server or reads local facts and
 * writes them in batches.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.ConnectionException;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.DistributionTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.HierarchyTree;
import com.ralnoro.solutions.odcs.client.model.LoadDetailDataDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.ServerDTO;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.op.filters.FactFilter;
import com.ralnoro.solutions.odcs.client.op.filters.HierarchyFilter;
import com.ralnoro.solutions.odcs.client.op.pipes.DetailTableReader;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.client.services.FactManager;
import com.ralnoro.solutions.odcs.client.services.LoadDetailFacts;
import com.ralnoro.solutions.odcs.client.services.OperationalPlanningManager;
import com.ralnoro.solutions.odcs.client.services.ejb.JMSWorkItemManagerLocal;
import com.ralnoro.solutions.odcs.client.services.ejb.JMSWorkItemManagerLocalHome;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.solutions.odcs.data.DetailFactDimensionFactory;
import com.ralnoro.solutions.odcs.data.DetailFactLocation;
import com.ralnoro.solutions.odcs.data.DetailFactLocationFactory;
import com.ralnoro.solutions.odcs.data.DetailFactLocationMill;
import com.ralnoro.solutions.odcs.data.DimensionFactory;
import com.ralnoro.solutions.odcs.data.Fact;
import com.ralnoro.solutions.odcs.data.FactSetDimTypeFactory;
import com.ralnoro.solutions.odcs.data.HierarchyMember;
import com.ralnoro.solutions.odcs.data.HierarchyTreeFactory;
import com.ralnoro.solutions.odcs.data.ServerFactory;
import com.ralnoro.solutions.odcs.data.VCube;
import com.ralnoro.solutions.odcs.data.VCubeFactory;
import com.ralnoro.solutions.odcs.data.VCubeHierarchy;
import com.ralnoro.solutions.odcs.data.VCubeHierarchyFactory;
import com.ralnoro.solutions.odcs.msg.GroupResponseHandler;
import com.ralnoro.solutions.odcs.msg.SimpleResponseHandler;
import com.ralnoro.solutions.odcs.op.ConsolidateFactsRequest;
import com.ralnoro.solutions.odcs.op.LoadDetailFactsRequest;
import com.ralnoro.solutions.odcs.op.StoreDetailFactsRequest;
import com.ralnoro.solutions.odcs.util.TimeStats;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.IOException;
import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.ejb.CreateException;

import org.apache.log4j.Logger;

/**
 * This bean performs some Operational Planning tasks such as loading detail facts
 * and consolidating facts between VCubes.
 */
public class OperationalPlanningManagerBean extends AbstractStatelessSessionBean {
  private static final Logger logger = Logger.getLogger(OperationalPlanningManagerBean.class);

  /**
   * Local JMS work item manager set in ejbCreate; loadDetailData, consolidateFacts and
   * storeDetailData pass it to their response handlers to send requests, so it must be set before
   * any of them runs.
   */
  private JMSWorkItemManagerLocal bean;

  /**
   * Works in phases. Setup builds one request and buffer per load entry, groups requests and fact
   * set ids by server, trims each request to its nearest target children and links the buffers
   * into a hierarchy; then facts are read, filtered and written, the load requests are sent, and
   * each server cleans up its writable fact sets. The cube id and target fact set id come from the
   * first entry that supplies them; values in later entries are ignored.
   */
  public void loadDetailData(int detailFactLocationId, DimensionID targetDimensionId, HierarchyID targetHierarchyId,
      Timestamp targetHierarchyAsOf, Collection loadDataInfo, Map trimSelectorMap, SecurityContext sec) {

    ObjectUtil.affirmNotNull("targetDimensionId", targetDimensionId);
    ObjectUtil.affirmNotNull("targetHierarchyId", targetHierarchyId);
    ObjectUtil.affirmNotNull("targetHierarchyAsOf", targetHierarchyAsOf);
    ObjectUtil.affirmNotNull("loadDataInfo", loadDataInfo);
    ObjectUtil.affirmNotNull("trimSelectorMap", trimSelectorMap);

    // Four intervals, for setup, write facts, send events and cleanup, matching the four
    // takeTiming calls and the debug log at the end.
    TimeStats timeStats = new TimeStats(4);

    // verify that user has the right to create facts
    authorizeCreate(sec, "odcs/fact", DETAIL_FACT_ROLES);

    VCubeID cubeId = null;
    // Filled in the iteration order of loadDataInfo and handed to the detail table reader; it
    // keeps one slot per entry even when two entries name the same member.
    MemberID[] targetMemberIds = new MemberID[loadDataInfo.size()];
    FactSetID targetFactSetId = null;
    int idx = 0;

    Map serverFactSetsMap = new HashMap();
    Map serverRequestsMap = new HashMap();
    // Maps an Integer target member id to its FactBuffer. If two entries share a target member,
    // the later buffer replaces the earlier one here, while both requests stay in
    // serverRequestsMap.
    Map memberFactBufferMap = new HashMap();

    Iterator loadDataIter = loadDataInfo.iterator();
    while (loadDataIter.hasNext()) {
      LoadDetailDataDTO loadDataDTO = (LoadDetailDataDTO) loadDataIter.next();

      if (logger.isDebugEnabled()) {
        logger.debug("Load data targetMemberID: " + loadDataDTO.getTargetMemberId());
      }

      if (targetFactSetId == null) {
        targetFactSetId = loadDataDTO.getFactSetId();
      }
      if (cubeId == null) {
        cubeId = loadDataDTO.getVCubeId();
      }

      // build a new request
      LoadDetailFactsRequest request = new LoadDetailFactsRequest(loadDataDTO);
      request.setSecurity(sec);

      MemberID targetMemberId = loadDataDTO.getTargetMemberId();
      Integer key = new Integer(targetMemberId.getId());
      targetMemberIds[idx++] = targetMemberId;
      // a fact buffer is created for each request, we will fill the buffer with facts
      FactBuffer factBuffer = new FactBuffer();
      factBuffer.request = request;
      memberFactBufferMap.put(key, factBuffer);

      // add trim selectors from map to the request
      int groupId = loadDataDTO.getTrimGroupId();
      // A group id with no entry in the map yields null selectors; addTrimSelector later accepts
      // null and starts a fresh array.
      Selector[] selectors = (Selector[]) trimSelectorMap.get(new Integer(groupId));
      request.setTrimSelectors(selectors);

      // get the serverID for the source vcube and set on the request
      VCube vcube = VCubeFactory.getInstance().get(loadDataDTO.getVCubeId());
      ServerID serverId = new ServerID(vcube.getServerId());
      request.setServerId(serverId);

      // group the requests and fact set ids by server
      List requests = (List) serverRequestsMap.get(serverId);
      if (requests == null) {
        requests = new LinkedList();
        serverRequestsMap.put(serverId, requests);
      }
      requests.add(request);

      List factSets = (List) serverFactSetsMap.get(serverId);
      if (factSets == null) {
        factSets = new LinkedList();
        serverFactSetsMap.put(serverId, factSets);
      }
      factSets.add(request.getFactSetId());
    }

    // Restrict each request to its nearest target children

    // build the target hierarchy. Used to trim off irrelevant target levels
    FastRelationshipTree targetFRT = HierarchyTreeFactory.getInstance()
        .getFRT(targetHierarchyId, true, targetHierarchyAsOf);

    // A live key view of the buffer map, so it holds exactly the target member ids and lets
    // findTargetChildren stop at the nearest buffered descendants.
    Set memberSet = memberFactBufferMap.keySet();
    Iterator entryIter = memberFactBufferMap.values().iterator();
    while (entryIter.hasNext()) {
      FactBuffer buffer = (FactBuffer) entryIter.next();
      LoadDetailFactsRequest request = buffer.request;
      List targetChildrenMemberIds = new LinkedList();

      // collects the nearest descendants of the target member that are themselves target members
      findTargetChildren(targetFRT, targetChildrenMemberIds, request.getTargetMemberId().getId(), memberSet);
      // add another selector, which limits to those member ids of the target hierarchy
      if (targetChildrenMemberIds.isEmpty() == false) {
        Selector targetSel = createTargetSelector(targetDimensionId, targetHierarchyId, targetChildrenMemberIds);
        Selector[] selectors = addTrimSelector(targetSel, request.getTrimSelectors());
        request.setTrimSelectors(selectors);
      }
    }

    // Establish hierarchy of fact buffers
    List targetRootList = targetFRT.getRootList();
    Iterator targetRootIter = targetRootList.iterator();
    while (targetRootIter.hasNext()) {
      Integer id = (Integer) targetRootIter.next();
      FactBuffer buffer = (FactBuffer) memberFactBufferMap.get(id);
      // assign parents to all buffers below that level
      attachBuffers(targetFRT, buffer, id, memberFactBufferMap);
      // attach the fact set ids of descendants on the same server to each buffer
      Iterator descIter = targetFRT.getDescendants(id.intValue(), true);
      while (descIter.hasNext()) {
        Integer desc = (Integer) descIter.next();
        attachFactSetIds(targetFRT, desc, memberFactBufferMap);
      }
    }

    // loading detail facts and writing them to ODCSFacts as needed

    List factSetDimTypes = FactSetDimTypeFactory.getInstance().findByFactSetId(targetFactSetId);
    DimensionTypeID[] fsDimTypeIds = ConsolidateFactsBean.getFactSetDimTypeIds(factSetDimTypes);
    DetailTableReader detailFactLoader = createDetailTableReader(detailFactLocationId, targetDimensionId,
        fsDimTypeIds, targetMemberIds);

    int dimTypeId = DimensionFactory.getInstance().getDimTypeId(targetDimensionId);
    DimensionTypeID targetDimensionTypeId = new DimensionTypeID(dimTypeId);

    // build up hierarchy trees
    Map hierTreeMap = new HashMap();

    // One hierarchy tree per cube hierarchy, keyed by dimension type id; a hierarchy with no as-of
    // date is read as of the current time.
    Map hierIdMap = ConsolidateFactsBean.getVCubeHierMap(cubeId);
    Iterator hierIter = hierIdMap.values().iterator();
    while (hierIter.hasNext()) {
      VCubeHierarchy cubeHier = (VCubeHierarchy) hierIter.next();

      // Get the modified historical date
      Timestamp asOfDate = cubeHier.getAsOf();
      if (asOfDate == null) {
        asOfDate = Now.getTimestamp();
      }
      // get the hierarchy in FastRelationshipTree form
      FastRelationshipTree frt = HierarchyTreeFactory.getInstance().getFRT(new HierarchyID(cubeHier.getHierarchyId()),
          true, // include all nodes
          asOfDate);
      // put the hierarchy tree into the map with key of the dimension type id
      HierarchyTree hierTree = new HierarchyTree(frt);
      hierTreeMap.put(new DimensionTypeID(cubeHier.getDimTypeId()), hierTree);
    }

    // hierTrees is aligned with fsDimTypeIds, and a dimension type with no hierarchy in the cube
    // leaves a null slot. If the target dimension type appears more than once, the last matching
    // index is kept.
    HierarchyTree[] hierTrees = new HierarchyTree[fsDimTypeIds.length];
    int targetColIndex = -1;
    for (int i = 0; i < fsDimTypeIds.length; i++) {
      if (fsDimTypeIds[i].equals(targetDimensionTypeId)) {
        targetColIndex = i;
      }
      // Get from hierTree map based on dimension type id
      hierTrees[i] = (HierarchyTree) hierTreeMap.get(fsDimTypeIds[i]);
    }
    if (targetColIndex == -1) {
      throw new ODCSRuntimeException("Unable to locate target dimension in target fact set");
    }

    // Rekeys the buffers by plain int member id for the lookups in processFact and writeFacts.
    FastIntMap factsBufferIntMap = FastIntMap.create(memberFactBufferMap);
    HierarchyFilter vCubeFilter = new HierarchyFilter(hierTrees);

    timeStats.takeTiming();

    try {
      // write the facts to the odcs fact store
      writeFacts(detailFactLoader, factsBufferIntMap, vCubeFilter, targetColIndex, sec);

      timeStats.takeTiming();

      // -Send events to all servers with facts for LoadDetailFacts bean method
      GroupResponseHandler loadDetailHandler = new GroupResponseHandler(
          ODCSConfig.OP_EVENT_LOAD_DETAIL_FACTS_COUNT);
      // Sends the per-server request lists from serverRequestsMap through the JMS bean, using a
      // handler built with OP_EVENT_LOAD_DETAIL_FACTS_COUNT.
      loadDetailHandler.sendLimitedRequests(serverRequestsMap, bean, true);

      timeStats.takeTiming();

      // -Cleanup the writeable fact sets at the servers

      Iterator serverFSIter = serverFactSetsMap.entrySet().iterator();
      while (serverFSIter.hasNext()) {
        Map.Entry entry = (Map.Entry) serverFSIter.next();
        ServerID serverId = (ServerID) entry.getKey();
        Properties envProps = ServerFactory.getInstance().getVerifiedServerProperties(serverId);
        LoadDetailFacts loadFacts = (LoadDetailFacts) ServicesUtils.getEJB(LoadDetailFacts.class, envProps);
        List fsList = (List) entry.getValue();
        FactSetID[] factSetIds = (FactSetID[]) fsList.toArray(new FactSetID[fsList.size()]);
        loadFacts.cleanupDetailFacts(factSetIds, sec);
      }

      timeStats.takeTiming();

    } catch (RemoteException e) {
      throw new ODCSRuntimeException(e);
    } catch (ConnectionException e) {
      throw new ODCSRuntimeException(e);
    }

    // Reached only when every phase completed, so all four intervals are recorded.
    if (logger.isDebugEnabled()) {
      logger.debug("Completed loadDetailData. OVERALL TIME: " + timeStats.getTotal() + " (ms)");
      logger.debug("          loadDetailData.   Setup:       " + timeStats.getInterval(1) + " (ms)");
      logger.debug("          loadDetailData.   Write facts: " + timeStats.getInterval(2) + " (ms)");
      logger.debug("          loadDetailData.   Send events: " + timeStats.getInterval(3) + " (ms)");
      logger.debug("          loadDetailData.   Cleanup:     " + timeStats.getInterval(4) + " (ms)");
    }

  }

  /**
   * Attach to the fact buffer of the given member the fact set ids of all
   * descendant buffers (including itself) on the same server.
   */
  private void attachFactSetIds(FastRelationshipTree hierarchyTree, Integer id, Map factBufferMemberMap) {
    FactBuffer buffer = (FactBuffer) factBufferMemberMap.get(id);
    if (buffer == null) {
      return;
    }

    List localFactSetIds = new LinkedList();

    Iterator descIter = hierarchyTree.getDescendants(id.intValue(), true);
    while (descIter.hasNext()) {
      Integer descId = (Integer) descIter.next();
      FactBuffer descBuffer = (FactBuffer) factBufferMemberMap.get(descId);
      if (descBuffer == null) {
        continue;
      }

      if (descBuffer.getServerId().equals(buffer.getServerId())) {
        localFactSetIds.add(descBuffer.getFactSetId());
      }
    }

    buffer.setLocalFactSetIds(localFactSetIds);

  }

  /**
   * Given a hierarchy tree, move through it, connecting buffers in bufferMap with the
   * buffer of their nearest buffered ancestor.
   */
  private void attachBuffers(FastRelationshipTree hierTree, FactBuffer parentBuffer, Integer parentId,
      Map bufferMap) {
    Iterator childIter = hierTree.getChildren(parentId.intValue());
    while (childIter.hasNext()) {
      Integer childId = (Integer) childIter.next();
      FactBuffer childBuffer = (FactBuffer) bufferMap.get(childId);
      if (childBuffer != null) {
        // link the child buffer to its parent buffer
        childBuffer.parent = parentBuffer;
        attachBuffers(hierTree, childBuffer, childId, bufferMap);
      } else {
        // Now Recursively step down tree
        attachBuffers(hierTree, parentBuffer, childId, bufferMap);
      }
    }
  }

  /**
   * Given a hierarchy tree, find the nearest descendants of memberId that are contained
   * in memberSet and add their MemberIDs to targetChildrenMemberIds.
   */
  private void findTargetChildren(FastRelationshipTree frt, List targetChildrenMemberIds, int memberId, Set memberSet) {
    List childrenData = frt.getChildrenData(memberId);
    Iterator childIter = childrenData.iterator();
    while (childIter.hasNext()) {
      HierarchyMember mbr = (HierarchyMember) childIter.next();
      Integer mbrInt = new Integer(mbr.getId());
      if (memberSet.contains(mbrInt)) {
        // the child is a target member itself, so add it to the list of target children
        targetChildrenMemberIds.add(new MemberID(mbrInt.intValue()));
      } else {
        // otherwise find its closest descendants which are target members and add those
        findTargetChildren(frt, targetChildrenMemberIds, mbrInt, memberSet);
      }
    }
  }

  /**
   * Builds one selector on the target dimension and hierarchy whose member ids keep the list's
   * order.
   */
  private Selector createTargetSelector(DimensionID targetDimensionId, HierarchyID targetHierarchyId,
      List targetChildrenMemberIds) {
    Selector currSel = new Selector(); // Trimming selector
    currSel.setDimensionID(targetDimensionId);
    currSel.setHierarchyID(targetHierarchyId);
    MemberID[] childMbrIds = new MemberID[targetChildrenMemberIds.size()];
    currSel.setMemberIDs((MemberID[]) targetChildrenMemberIds.toArray(childMbrIds));
    return currSel;
  }

  /**
   * Returns a new array one longer than trimSelectors, with newSel last. Two existing selectors
   * give a three-element array with newSel at index 2, and null gives a one-element array. The
   * input array is copied, not modified.
   */
  private Selector[] addTrimSelector(Selector newSel, Selector[] trimSelectors) {
    int currIdx = 0;
    Selector[] allSelectors = null;
    if (trimSelectors == null) {
      allSelectors = new Selector[1];
    } else {
      allSelectors = new Selector[trimSelectors.length + 1];
      System.arraycopy(trimSelectors, 0, allSelectors, 0, trimSelectors.length);
      currIdx = trimSelectors.length;
    }
    allSelectors[currIdx] = newSel;
    return allSelectors;
  }

  /**
   * Streams facts one at a time from the reader, keeping currFactCount as the number of facts held
   * across all buffers. processFact enforces a per-buffer limit, and this loop enforces the total
   * limit by flushing the largest buffer; whatever remains is flushed at the end. The reader is
   * closed in the finally block whether or not reading succeeded.
   */
  private void writeFacts(DetailTableReader detailFactLoader, FastIntMap memberFactsMap, FactFilter vCubeFilter,
      int targetMemberIndex, SecurityContext sec) throws ConnectionException {

    try {
      try {
        detailFactLoader.openForReading();

        int MAX_TOTAL_FACT_COUNT = ODCSConfig.OP_MAX_DETAIL_FACT_SIZE;
        // Integer division spreads the total limit over the buffers. If the total were 100000 with
        // 40 buffers, each buffer could hold 2500 facts; with 4000 buffers the quotient 25 is
        // raised to OP_FACT_BUFFER_SIZE whenever that is larger.
        int maxBufferSize = MAX_TOTAL_FACT_COUNT / memberFactsMap.size(); // Max individual
        if (maxBufferSize < ODCSConfig.OP_FACT_BUFFER_SIZE) {
          maxBufferSize = ODCSConfig.OP_FACT_BUFFER_SIZE;
        }
        int currFactCount = 0;

        FactDTO fact;
        // readFact returns null once the detail table is exhausted.
        while ((fact = detailFactLoader.readFact()) != null) {
          // The vCube filter finds out if this fact is in the heirarchy, if not then it is not
          // useful so should be skipped.
          fact = vCubeFilter.filter(fact);
          if (fact == null) {
            continue;
          }
          // add the fact to the buffers of the target member and its ancestors
          currFactCount += processFact(fact, memberFactsMap, targetMemberIndex, maxBufferSize, sec);

          // A fact counts once for each buffer that received it, so deep buffer chains reach the
          // limit after fewer facts have been read. Flushing the largest buffer frees the most
          // entries with one remote write; on equal sizes the first buffer in key order is kept,
          // since the comparison is strict.
          if (currFactCount >= MAX_TOTAL_FACT_COUNT) {
            FactBuffer largestBuffer = null;
            int largestBufferSize = 0;

            // Clear out the largest memory buffer from memberFactsMap
            int[] memberIds = memberFactsMap.getKeys();
            for (int i = 0; i < memberIds.length; i++) {
              FactBuffer tempBuffer = (FactBuffer) memberFactsMap.get(memberIds[i]);
              if (tempBuffer.size() > largestBufferSize) {
                largestBufferSize = tempBuffer.size();
                largestBuffer = tempBuffer;
              }
            }

            if (largestBuffer != null && largestBuffer.size() > 0) {
              flushFactBuffer(largestBuffer, sec);
              // Subtracting the size measured before clear keeps currFactCount equal to the sum of
              // the buffer sizes.
              currFactCount -= largestBufferSize;
              largestBuffer.clear();

              if (logger.isDebugEnabled()) {
                logger.debug("Max total detail fact count reached, flushing largest buffer. Fact count: "
                    + largestBufferSize);
              }
            }
          }
        }
        // Flush out the remaining facts in all buffers
        int[] memberIds = memberFactsMap.getKeys();
        for (int i = 0; i < memberIds.length; i++) {
          FactBuffer buffer = (FactBuffer) memberFactsMap.get(memberIds[i]);
          if (buffer.size() > 0) {
            flushFactBuffer(buffer, sec);
          }
        }
      } catch (IOException e) {
        throw new ODCSRuntimeException("an I/O exception has been detected during detail fact loading", e);
      }
    } finally {
      // just ensure that we close the detail loader, even if something went wrong.
      try {
        detailFactLoader.close();
      } catch (IOException e) {
        throw new ODCSRuntimeException("IOException while closing the detail fact loader", e);
      }
    }
  }

  /**
   * Walks from the target member's buffer up the parent chain, skipping a buffer whose server was
   * already served by a lower buffer. In a chain A on S1, B on S1, C on S2, the fact goes to A and
   * C but not B. The result is +1 per add minus the size of any flushed buffer: with a limit of
   * 2500, a buffer that reaches 2501 is flushed, so its net contribution is 1 - 2501 = -2500. A
   * fact whose target member has no buffer returns 0.
   */
  private int processFact(FactDTO fact, FastIntMap memberFactsMap, int targetMemberIndex,
      int maxIndivBufferSize, SecurityContext sec) throws ConnectionException, RemoteException {

    int factCountDelta = 0;
    Set usedServerIds = new HashSet();
    // get the member id of target fact
    int mbrId = fact.getMemberIds()[targetMemberIndex];
    FactBuffer buffer = (FactBuffer) memberFactsMap.get(mbrId);
    // iterate the buffer hierarchy from the member's buffer up through its parent buffers
    for (; buffer != null; buffer = buffer.parent) {
      if (usedServerIds.contains(buffer.getServerId())) {
        // only the first buffer per server receives the fact
        continue;
      }
      usedServerIds.add(buffer.getServerId());
      buffer.add(fact);
      factCountDelta++;
      int bufferSize = buffer.size();
      if (bufferSize > maxIndivBufferSize) {
        // writes the content of the fact buffer to its server
        flushFactBuffer(buffer, sec);
        buffer.clear();
        factCountDelta -= bufferSize;
      }
    }
    return factCountDelta;
  }

  /**
   * Resolves the buffer's server and writes all buffered facts to the buffer's fact set. The
   * buffer is not cleared here; every caller clears it after the call.
   */
  private void flushFactBuffer(FactBuffer facts, SecurityContext sec) throws ConnectionException,
      RemoteException {
    Properties envProps = ServerFactory.getInstance().getVerifiedServerProperties(facts.getServerId());
    LoadDetailFacts loadFacts = (LoadDetailFacts) ServicesUtils.getEJB(LoadDetailFacts.class, envProps);
    // writes all of the buffered facts to the fact set specified by facts.getFactSetId()
    loadFacts.writeDetailFacts((FactDTO[]) facts.facts.toArray(new FactDTO[0]), facts.getFactSetId(), sec);
  }

  /**
   * Resolves the detail fact location and its dimension ids, maps each dimension id to its
   * dimension type id in the same order, and builds a reader for the target dimension and target
   * member ids.
   */
  private DetailTableReader createDetailTableReader(int detailFactLocationId, DimensionID targetDimensionId,
      DimensionTypeID[] fsDimTypeIds, MemberID[] targetMemberIds) {

    int[] dfIntDimIds = DetailFactDimensionFactory.getInstance().findDimensionIdsByDetailFactLocationId(
        detailFactLocationId);
    DetailFactLocation dfLoc = DetailFactLocationFactory.getInstance().findById(detailFactLocationId);
    DetailFactLocationDTO dfDTO = DetailFactLocationMill.getInstance().toDTO(dfLoc, dfIntDimIds);
    DimensionID[] dfDimIDs = dfDTO.getDimensionIds();
    DimensionTypeID[] dfDimTypeIDs = new DimensionTypeID[dfDimIDs.length];
    for (int i = 0; i < dfDimIDs.length; i++) {
      int dtId = DimensionFactory.getInstance().getDimTypeId(dfDimIDs[i]);
      dfDimTypeIDs[i] = new DimensionTypeID(dtId);
    }
    DetailTableReader detailFactLoader = new DetailTableReader(dfDTO, dfDimTypeIDs, targetDimensionId,
        targetMemberIds);
    return detailFactLoader;
  }

  /**
   * Sends a single ConsolidateFactsRequest to the server holding the source cube; the request
   * carries the target cube's server id, the target and source fact sets and the trim selectors.
   * trimSelectors is not checked for null.
   */
  public void consolidateFacts(VCubeID fromCubeId, VCubeID toCubeId, FactSetID targetFactSetId,
      Collection sourceFactSetIds, Selector[] trimSelectors, SecurityContext sec) {

    ObjectUtil.affirmNotNull("fromCubeId", fromCubeId);
    ObjectUtil.affirmNotNull("toCubeId", toCubeId);
    ObjectUtil.affirmNotNull("targetFactSetId", targetFactSetId);
    ObjectUtil.affirmNotNull("sourceFactSetIds", sourceFactSetIds);

    long startTime = System.currentTimeMillis();

    // verify that user has the right to write to target fact set
    authorizeCreate(sec, "odcs/fact", DETAIL_FACT_ROLES);

    ServerID fromServerId = new ServerID(vcubeFactory.get(fromCubeId).getServerId());
    ServerID toServerId = new ServerID(vcubeFactory.get(toCubeId).getServerId());

    ConsolidateFactsRequest request = new ConsolidateFactsRequest(fromCubeId, toServerId, targetFactSetId,
        sourceFactSetIds, trimSelectors);
    request.setSecurity(sec);

    SimpleResponseHandler responseHandler = new SimpleResponseHandler();

    try {
      responseHandler.sendRequest(request, fromServerId, bean);
    } catch (ConnectionException e) {
      throw new ODCSRuntimeException(e);
    }

    long stopTime = System.currentTimeMillis();

    if (logger.isDebugEnabled()) {
      logger.debug("Completed consolidateFacts.  OVERALL TIME: " + (stopTime - startTime) + " (ms).");
    }
  }

  /**
   * Groups the map entries into one StoreDetailFactsRequest per server, keyed by the server of
   * each cube. Cubes V1 and V2 on S1 plus V3 on S2 give two requests, with S1's request holding
   * the fact set arrays of both V1 and V2. Entries with a null key or value are logged and
   * skipped.
   */
  public void storeDetailData(int detailFactLocationId, Map vcubeToFactSetMap, int sourceId, SecurityContext sec) {

    ObjectUtil.affirmNotNull("vcubeToFactSetMap", vcubeToFactSetMap);

    // check user role
    authorizeCreate(sec, "odcs/detail_fact", DETAIL_FACT_ROLES);

    // One interval covers both grouping and sending.
    TimeStats timeStats = new TimeStats(1);

    // Gate the requests on a per server basis.
    Map serverMap = new HashMap();
    Iterator factSetIter = vcubeToFactSetMap.keySet().iterator();
    while (factSetIter.hasNext()) {
      VCubeID vcubeId = (VCubeID) factSetIter.next();
      FactSetID[] factSetIds = (FactSetID[]) vcubeToFactSetMap.get(vcubeId);

      if (vcubeId != null && factSetIds != null) {
        ServerID serverId = new ServerID(vcubeFactory.get(vcubeId).getServerId());
        StoreDetailFactsRequest request = (StoreDetailFactsRequest) serverMap.get(serverId);
        if (request == null) {
          request = new StoreDetailFactsRequest(detailFactLocationId, new HashMap(), sourceId);
          request.setSecurity(sec);
          serverMap.put(serverId, request);
        }
        request.getFactSets().put(vcubeId, factSetIds);
      } else {
        logger.warn("input map contains null keys or values");
      }
    }

    try {
      GroupResponseHandler responseHandler = new GroupResponseHandler();
      responseHandler.sendAllRequests(serverMap, bean);
    } catch (ConnectionException e) {
      throw new ODCSRuntimeException(e);
    }

    timeStats.takeTiming();

    if (logger.isDebugEnabled()) {
      logger.debug("Completed storeDetailData.  OVERALL TIME: " + timeStats.getTotal() + " (ms).");
    }
  }

  /*
   *  @see com.ralnoro.solutions.odcs.client.services.OperationalPlanningManager.distributeFacts(VCubeID, List, List, DimensionID, SecurityContext)
   **/
  public void distributeFacts(VCubeID sourceVCubeId, List sourceFactSetIds, List targetObjects,
      DimensionID targetDimId, SecurityContext security) {

    throwIfNotAuthorized(security, "distributeFacts", null, 1, DETAIL_FACT_ROLES);

    VCube cube = VCubeFactory.getInstance().get(sourceVCubeId);
    ServerID srcServerId = new ServerID(cube.getServerId());
    ServerDTO serverInfo = ServerFactory.getInstance().getServerInfo();

    if (!srcServerId.equals(serverInfo.getID())) {
      Properties srcEnvProps = ServerFactory.getInstance().getVerifiedServerProperties(srcServerId);
      OperationalPlanningManager opMgr = (OperationalPlanningManager) ServicesUtils.getEJB(
          OperationalPlanningManager.class, srcEnvProps);
      try {
        opMgr.distributeFacts(sourceVCubeId, sourceFactSetIds, targetObjects, targetDimId, security);
        return;
      } catch (RemoteException e) {
        logger.error("Failed to distribute facts for vcube= " + sourceVCubeId, e);
        throw new ODCSRuntimeException(e);
      }
    }

    int targetDimOrdinal = -1;

    List hiers = VCubeHierarchyFactory.getInstance().find(sourceVCubeId);
    Iterator hierIter = hiers.iterator();
    while (hierIter.hasNext()) {
      VCubeHierarchy hier = (VCubeHierarchy) hierIter.next();
      if (hier.getDimensionId() == targetDimId.getId()) {
        targetDimOrdinal = hier.getOrdinal();
      }
    }
    if (targetDimOrdinal == -1) {
      logger.warn("Target dimension " + targetDimId + " not found in vcube " + sourceVCubeId.getId());
      return;
    }

    // For each target, every source fact set is scanned and facts whose member at targetDimOrdinal
    // equals the target's member id are copied. Each target has one buffer, carried across the
    // fact sets and written whenever it reaches OP_FACT_BUFFER_SIZE; with a size of 1000 and 2500
    // matches, the writes hold 1000, 1000 and 500 facts. Source fact sets are read again for every
    // target.
    Iterator iter = targetObjects.iterator();
    while (iter.hasNext()) {
      DistributionTargetDTO pd = (DistributionTargetDTO) iter.next();
      Properties envProps = ServerFactory.getInstance().getServerProperties(pd.getServerId());
      FactManager targetFactMgr = (FactManager) ServicesUtils.getEJB(FactManager.class, envProps);
      List factBuffer = new ArrayList(ODCSConfig.OP_FACT_BUFFER_SIZE);
      Iterator sourceFactSetIter = sourceFactSetIds.iterator();
      while (sourceFactSetIter.hasNext()) {
        FactSetID factSetId = (FactSetID) sourceFactSetIter.next();
        List facts = factFactory.get(factSetId);
        Iterator factIter = facts.iterator();
        while (factIter.hasNext()) {
          Fact fact = (Fact) factIter.next();
          int[] memberIds = fact.getMemberIds();
          if (memberIds[targetDimOrdinal] == pd.getMemberId().getId()) {

            factBuffer.add(new FactDTO(fact.getMemberIds(), fact.getValue(), fact.getObjectTypeId(), fact
                .getObjectId()));
            // now write this based in batches of some max count
            if (factBuffer.size() >= ODCSConfig.OP_FACT_BUFFER_SIZE) {
              writeRemoteFacts(pd.getFactSetId(), factBuffer, targetFactMgr, security);
              factBuffer.clear(); // clear the buffer
            }
          }
        }
      }
      // Write out remaining or partial buffer contents
      if (!factBuffer.isEmpty()) {
        writeRemoteFacts(pd.getFactSetId(), factBuffer, targetFactMgr, security);
      }
    }

  }

  /**
   * Converts the list to an array and calls createFacts with null as the third argument; the
   * caller clears the list afterwards. A RemoteException is logged with the fact set id and
   * rethrown as ODCSRuntimeException.
   */
  private void writeRemoteFacts(FactSetID factSetId, List facts, FactManager factMgr, SecurityContext sec) {
    try {
      if (logger.isDebugEnabled()) {
        logger.debug("Write factBuffer to remote factSet " + factSetId);
      }

      FactDTO[] writeableFactDTOs = (FactDTO[]) facts.toArray(new FactDTO[0]);
      factMgr.createFacts(factSetId, writeableFactDTOs, null, sec);

    } catch (RemoteException e) {
      logger.error("Failed to create facts in factSetID= " + factSetId, e);
      throw new ODCSRuntimeException(e);
    }

  }

  /**
   * Runs once per bean instance before any business method and looks up the local JMS work item
   * manager under its component environment name.
   */
  @Override
  public void ejbCreate() throws CreateException {
    // Obtain JMS session bean reference
    bean = (JMSWorkItemManagerLocal) getEJBLocalObject(
        "java:comp/env/ejb/JMSWorkItemManagerLocal", JMSWorkItemManagerLocalHome.class);
  }
}
