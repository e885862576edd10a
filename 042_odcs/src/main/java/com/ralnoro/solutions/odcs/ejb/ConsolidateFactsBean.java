/*
 * Merges the facts of several source fact sets of a virtual cube into one target fact set on a
 * target server, optionally trimming each fact's members up to selected members of a hierarchy.
 * consolidateCompressedFacts works in memory. It iterates the cube's cached compressed fact lists,
 * and processFact rewrites or drops each fact using per-axis TrimInfo and an account vector from
 * getAccountStatMemberIdxs. The kept facts are batched into a row-major list and then streamed to
 * the target FactManager. consolidateFacts works on files: it pushes every source through the
 * CompositeFilter chain from createTrimFilter into a temporary pipe file, then hands that file to
 * a bucket or streaming consolidator that writes to the target.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.HierarchyTree;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.op.consolidator.BaseConsolidator;
import com.ralnoro.solutions.odcs.client.op.consolidator.BucketConsolidator;
import com.ralnoro.solutions.odcs.client.op.consolidator.StreamingConsolidator;
import com.ralnoro.solutions.odcs.client.op.filters.AdditivityFilter;
import com.ralnoro.solutions.odcs.client.op.filters.CompareFactMemberFilter;
import com.ralnoro.solutions.odcs.client.op.filters.CompositeFilter;
import com.ralnoro.solutions.odcs.client.op.filters.CopyFactFilter;
import com.ralnoro.solutions.odcs.client.op.filters.FactFilter;
import com.ralnoro.solutions.odcs.client.op.filters.MemberMapFilter;
import com.ralnoro.solutions.odcs.client.op.pipes.BinaryFactPipe;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.client.services.FactManager;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.solutions.odcs.data.CompressedFactFactory;
import com.ralnoro.solutions.odcs.data.DimensionFactory;
import com.ralnoro.solutions.odcs.data.FactDTOMill;
import com.ralnoro.solutions.odcs.data.FactSetDimType;
import com.ralnoro.solutions.odcs.data.FactSetDimTypeFactory;
import com.ralnoro.solutions.odcs.data.HierarchyTreeFactory;
import com.ralnoro.solutions.odcs.data.Member;
import com.ralnoro.solutions.odcs.data.MemberFactory;
import com.ralnoro.solutions.odcs.data.MemberPropertyValue;
import com.ralnoro.solutions.odcs.data.MemberPropertyValueFactory;
import com.ralnoro.solutions.odcs.data.ServerFactory;
import com.ralnoro.solutions.odcs.data.VCubeHierarchy;
import com.ralnoro.solutions.odcs.data.VCubeHierarchyFactory;
import com.ralnoro.solutions.odcs.fact.CompressedFactList;
import com.ralnoro.solutions.odcs.fact.CompressedIdxs;
import com.ralnoro.solutions.odcs.fact.CompressedListRowMajor;
import com.ralnoro.solutions.odcs.fact.FactIterator;
import com.ralnoro.solutions.odcs.op.FactReader;
import com.ralnoro.solutions.odcs.op.RemoteFactWriter;
import com.ralnoro.solutions.odcs.query.CubeFactInfo;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.QueryFact;
import com.ralnoro.solutions.odcs.query.QueryFactIterator;
import com.ralnoro.solutions.odcs.query.fm.account.AccountConstants;
import com.ralnoro.solutions.odcs.util.AccountUtil;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.FlatShortSubTree;
import com.ralnoro.solutions.odcs.util.PropertyUtil;
import com.ralnoro.solutions.odcs.util.TimeStats;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.File;
import java.io.IOException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;

/**
* Bean implementation for ConsolidateFacts service.
*/
public class ConsolidateFactsBean extends AbstractStatelessSessionBean {
    /** logger */
    private static final Logger logger = Logger.getLogger(ConsolidateFactsBean.class);

    /**
     * Subdirectory of ODCSConfig.DATA_DIR that consolidateFacts creates when needed; it holds the
     * temporary trim file and is the consolidators' working directory.
     */
    private static final String OP_DATA_DIR = "op";
    
    /**
     * Upper bound on the facts held per in-memory batch in consolidateCompressedFacts; the same
     * value is passed to its RemoteFactWriter.
     */
    private static final int MAX_BUFFER_SIZE = ODCSConfig.OP_FACT_BUFFER_SIZE;

    /**
     * Prefix of the temporary file that collects filtered source facts in consolidateFacts; that
     * method deletes the file when it ends.
     */
    private static final String TRIM_FACT_FILE_PREFIX = "TRIM";

    /**
     * Per-axis trimming data built by createTrimInfo and read by processFact. Both indirection
     * vectors are indexed by an axis member index and give a position in memberIdxs or
     * nonAddMemberIdxs, or -1 when the member lies under none of them.
     */
    class TrimInfo {
        /**
         * Indexed by any member index of the axis; holds the position in memberIdxs of the trim
         * member covering that index, or -1.
         */
        short[] trimIndirIdxs;
        /**
         * Same shape for the non-additive members; it is an empty array when the axis has none,
         * and processFact checks the length before indexing it.
         */
        short[] nonAddIndirIdxs;
        
        /**
         * Member indexes of the selector's members, already mapped through vc() for VC ids; facts
         * are rewritten to these values.
         */
        short[] memberIdxs;
        /**
         * Non-additive member indexes as reported by the axis CompressedIndexTree.
         */
        short[] nonAddMemberIdxs;
    }


    /**
     * Specifies whether slave fact writes are valid for this bean.
     *
     * @return always true
     */
    @Override
    protected boolean slaveWritesValid() {
        return true;
    }

    /**
     * Consolidate compressed facts from the specified factSetIds to the specified
     * target factSetId.  Source facts matching the provided trimSelectors will be
     * trimmed to just shared members of the hierarchies supplied in each selector.
     *
     * @param vcubeId virtual cube for one or more fact sets
     * @param targetServerId server id of server containing the writable data cube
     * @param targetFactSetId fact set to receive the consolidated facts
     * @param sourceFactSetIds collection of fact sets to consolidate
     * @param trimSelectors dimension_id/hier_id/member_ids for determining shared members of concern
     * @param sec SecurityContext
     */
    public void consolidateCompressedFacts(VCubeID vcubeId, ServerID targetServerId, FactSetID targetFactSetId,
                                           Collection sourceFactSetIds, Selector[] trimSelectors, SecurityContext sec) {
        throwIfNotAuthorized(sec, "consolidateCompressedFacts", null, 1, DETAIL_FACT_ROLES);

        ObjectUtil.affirmNotNull("sourceVCubeId", vcubeId);
        ObjectUtil.affirmNotNull("targetServer", targetServerId);


        // Three intervals are timed: setup up to the first takeTiming, the trim and buffer loop,
        // and the write. The finally block logs them as intervals 1 to 3.
        TimeStats timeStats = new TimeStats(3);

        // The target server's verified properties locate its FactManager EJB, which receives the
        // written facts.
        Properties envProps = ServerFactory.getInstance().getVerifiedServerProperties(targetServerId);
        FactManager targetFactMgr = (FactManager) ServicesUtils.getEJB(FactManager.class, envProps);

        int[] timePropertyIds = new int[] {PropertyUtil.getLevelId().intValue()};
        // The cube is built with the level property as its only time property, and this happens
        // before the empty-source check below.
        QueryCube cube = new QueryCube(vcubeId, timePropertyIds);
        if (sourceFactSetIds == null || sourceFactSetIds.isEmpty()) {
            logger.warn("no source factSetIds specified for consolidation");
            return;
        }
        // Returns one list per cube fact set, in cube order; fact sets not named in
        // sourceFactSetIds get empty lists, so positions still line up with the cube.
        CompressedFactList[] factLists = getCompressedFactLists(cube, sourceFactSetIds);

        CubeFactInfo factInfo = new CubeFactInfo(cube, factLists);

        // One TrimInfo per axis, null wherever the axis is not trimmed.
        TrimInfo[] trimAxis = getTrimmingInfo(cube, trimSelectors);
        // Vector over the account hierarchy whose entry is -1 unless that account member index
        // lies under a flagged leaf account; processFact uses it to drop trimmed facts on those
        // accounts.
        short[] acctStatMemberIdxs = getAccountStatMemberIdxs(cube);

        short acctIdx = (short) cube.getAccountIdx();
        QueryFactIterator iterator = new QueryFactIterator(cube, factInfo, factLists);

        // Number of facts the iterator will yield, counting those it returns as null; it sizes the
        // buffers.
        int totalFactSize = iterator.getTotalFactSize();

        // The first buffer holds min(MAX_BUFFER_SIZE, total) entries. Example: with a limit of
        // 1000 and 2500 facts, the first buffer holds 1000.
        int tempFactSize = MAX_BUFFER_SIZE;
        if (totalFactSize < MAX_BUFFER_SIZE) {
            tempFactSize = totalFactSize;
        }

        // Zero means there are no source facts at all, so nothing is written and the target fact
        // set is left untouched.
        if (tempFactSize == 0) {
            logger.warn("no source facts found for consolidation to factSet: " + targetFactSetId);
            return; // no facts to consolidate;
        }

        timeStats.takeTiming();

        // Collects every kept fact, with one member index column per dimension type.
        CompressedListRowMajor targetFactList = new CompressedListRowMajor(cube.getDimTypeCount());

        // currFactIdx is the next free slot in the current buffer. currTotalFactIdx counts every
        // fact pulled from the iterator, kept or not, so the remaining count stays tied to the
        // iterator's total.
        int currFactIdx = 0;
        int currTotalFactIdx = 0;
        short[][] memberIdxs = new short[tempFactSize][];
        double[] values = new double[tempFactSize];
        QueryFact queryCubeFact = null;
        while (iterator.hasNext()) {
            queryCubeFact = (QueryFact) iterator.next();
            // Counted before the null and drop checks, so skipped facts still reduce the remaining
            // total.
            currTotalFactIdx++;
            if (queryCubeFact == null) {
                continue;
            }

            // Returns the input fact, a trimmed clone, or null when the fact must be dropped.
            QueryFact processFact = processFact(queryCubeFact, trimAxis, acctIdx, acctStatMemberIdxs);
            if (processFact == null) {
                continue;
            }

            // The member index array is stored by reference, not copied.
            memberIdxs[currFactIdx] = processFact.memberIdxs;
            values[currFactIdx] = processFact.value;

            // Filling continues until the buffer is full; only then is it flushed.
            if (++currFactIdx != tempFactSize) {
                continue;
            }

            // buffer is full - hand it over and start a new one
            currFactIdx = 0;
            // The full buffer goes to the target list, and new arrays are allocated below, so the
            // arrays just handed over are never written again.
            targetFactList.add(memberIdxs, values);

            // The next buffer is sized from the facts still to be pulled. Example: limit 1000,
            // total 2500, and 1010 facts pulled when the first buffer filled (ten dropped) gives
            // remaining 1490 and a new buffer of 1000. Because drops leave slots empty, the last
            // buffer may be only partly filled when the iterator ends.
            int remainingFactSize = totalFactSize - currTotalFactIdx;
            // The buffer was filled exactly and nothing is left, so the loop stops without
            // allocating an empty buffer.
            if (remainingFactSize == 0) {
                break;
            }

            if (remainingFactSize < MAX_BUFFER_SIZE) {
                tempFactSize = remainingFactSize;
            } else {
                tempFactSize = MAX_BUFFER_SIZE;
            }

            memberIdxs = new short[tempFactSize][];
            values = new double[tempFactSize];

        }

        // A partly filled last buffer is copied into exact-size arrays so no empty slots reach the
        // list, and it is added with the three-argument add. When no partial buffer remains,
        // compress() is called instead.
        if (currFactIdx > 0) {
            int factCount = currFactIdx;
            double[] tmpValues = new double[factCount];
            System.arraycopy(values, 0, tmpValues, 0, factCount);

            short[][] tmpMemberIdxs = new short[factCount][];
            System.arraycopy(memberIdxs, 0, tmpMemberIdxs, 0, factCount);

            targetFactList.add(tmpMemberIdxs, tmpValues, true);
        } else {
            targetFactList.compress();
        }

        timeStats.takeTiming();

        // now write out factList
        int factCount = 0;
        try {
            // The writer buffers up to MAX_BUFFER_SIZE facts toward the target FactManager; it is
            // opened before any write and closed to finish.
            RemoteFactWriter factWriter = new RemoteFactWriter(targetFactSetId, targetFactMgr, sec, MAX_BUFFER_SIZE);

            factWriter.openForWriting();

            // One QueryFact is reused: the iterator fills it on each next(), and it is turned into
            // a new DTO before the next step.
            QueryFact qFact = new QueryFact();
            FactIterator factIter = targetFactList.factIterator(qFact);

            while (factIter.next()) {
                // The cube's hierarchy trees and factInfo turn the member indexes back into a
                // FactDTO.
                FactDTO fact = FactDTOMill.getInstance().toDTO(qFact, cube.getHierarchyTrees(), factInfo);

                factWriter.writeFact(fact);
            }

            factWriter.close();
            // Read after close so it covers every written fact; if writing fails, it stays 0 in
            // the log.
            factCount = factWriter.getFactCount();
        } catch (java.io.IOException e) {
            // An IOException from the remote writer is rethrown unchecked, with the cause kept.
            throw new ODCSRuntimeException("failed to write facts", e);
        } finally {
            // Runs on success and on failure, so the write interval and the debug log always
            // appear when debug is on.
            timeStats.takeTiming();

            if (logger.isDebugEnabled()) {
                logger.debug("Fact count for cubeId: " + vcubeId + ", factSetId: " + targetFactSetId + " = " + factCount);
                logger.debug("Completed consolidateCompressedFacts. OVERALL TIME: " + timeStats.getTotal() + " (ms)");
                logger.debug("          consolidateCompressedFacts. SETUP TIME:    " + timeStats.getInterval(1) + " (ms)");
                logger.debug("          consolidateCompressedFacts. TRIM  TIME:    " + timeStats.getInterval(2) + " (ms)");
                logger.debug("          consolidateCompressedFacts. WRITE TIME:    " + timeStats.getInterval(3) + " (ms)");
            }
        }

    }

    /**
     * Builds one CompressedFactList per fact set of the cube, indexed like cube.getFactSetIds().
     * Selected fact sets come from CompressedFactFactory; the others get an empty row-major list
     * with the cube's dim types, so they add no facts. Selection uses contains with a new
     * FactSetID built from the cube's int id, so it only matches elements equal to such an object.
     */
    private CompressedFactList[] getCompressedFactLists(QueryCube cube, Collection factSetIds) {
        int[] cubeFactSetIds = cube.getFactSetIds();
        CompressedFactList[] factLists = new CompressedFactList[cubeFactSetIds.length];
        for (int i = 0; i < cubeFactSetIds.length; i++) {
            FactSetID factSetID = new FactSetID(cubeFactSetIds[i]);
            if (factSetIds.contains(factSetID)) {
                factLists[i] = CompressedFactFactory.getInstance().get(cubeFactSetIds[i]);
            } else {
                //create empty CompressedFactList for this factSet
                int[] dimTypeIds = cube.getDimTypeIds();
                int dimTypeCount = cube.getDimTypeCount();
                CompressedIdxs compIdxs = new CompressedIdxs(dimTypeCount, true);
                factLists[i] = new CompressedFactList(factSetID.getId(), dimTypeIds,
                                      new CompressedListRowMajor(dimTypeCount),
                                      compIdxs);
                if (logger.isDebugEnabled()) {
                    logger.debug("CompressedFactList(" + factSetID.getId() + ") not used in consolidation");
                }
            }
        }

        return factLists;
    }

    /**
     * Returns one TrimInfo slot per cube axis. A slot is null when the axis has no selector or the
     * selector has no member ids. If several selectors name the same dimension, the last one wins.
     * A null trimSelectors array means no trimming on any axis.
     */
    private TrimInfo[] getTrimmingInfo(QueryCube queryCube, Selector[] trimSelectors) {
        // Keyed by DimensionID, so a later selector for the same dimension replaces an earlier
        // one.
        HashMap dimMap = new HashMap();
        for (int i = 0; trimSelectors != null && i < trimSelectors.length; i++) {
            dimMap.put(trimSelectors[i].getDimensionID(), trimSelectors[i]);
        }

        int[] dimIds = queryCube.getDimensionIds();
        int numAxes = queryCube.getDimTypeCount();

        TrimInfo[] trimAxisArray = new TrimInfo[numAxes];
        for (short i = 0; i < numAxes; i++) {
            DimensionID dimId = new DimensionID(dimIds[i]);
            Selector selector = (Selector) dimMap.get(dimId);
            if (selector == null) {
                continue;
            }
            if (selector.getMemberIDs() == null) {
                continue; // no member ids to trim to
            }
            // The slot can still be null when the selector's member list is empty or holds just
            // -1.
            trimAxisArray[i] = createTrimInfo(selector, queryCube, i);
        }
        return trimAxisArray;
    }

    /**
     * Builds an indirection vector over the account axis tree. Entry i is -1 unless member index i
     * falls under a leaf account whose behavior property maps to code 4, which the code comment
     * calls statistical. Candidates come from the account axis member property values.
     */
    private short[] getAccountStatMemberIdxs(QueryCube queryCube) {
        byte accountIdx = queryCube.getAccountIdx();
        CompressedIndexTree cit = queryCube.getHierarchyTrees()[accountIdx];
        ShortSet statMemberIdxSet = new ShortSet();

        int acctBehaviorPropId = PropertyUtil.getAccountBehaviorId().intValue();
      MemberPropertyValueFactory.MPVs mpvs = queryCube.getMPVs((short)accountIdx);
      MemberPropertyValue[] allMPVs = mpvs.getAll();
      for (int j = 0; j < allMPVs.length; j++) {
         if (allMPVs[j].getPropId() == acctBehaviorPropId) {
            String behaviorString = (String) allMPVs[j].getValue();
            if (behaviorString != null) {
                Short acctBeh = AccountConstants.getAccountBehavior(behaviorString);
                if (acctBeh != null) {
                    short accountBehavior = acctBeh.shortValue();
                    // statistical account behavior
                    if (accountBehavior == 4) {
                       // what appears in hierarchy is negative internal member id - make it positive
                       int mbrId = allMPVs[j].getMbrId();
                       // The property value's member id can be negative, so its absolute value is
                       // looked up; -1 means the member is not in the cube's account hierarchy,
                       // and it is ignored.
                       short memberIdx = queryCube.getMemberIdx(accountIdx, Math.abs(mbrId));
                       if (memberIdx != -1) {
                          MemberID memberId = new MemberID(mbrId);
                          // VC ids are mapped to their vc() index before the leaf test.
                          if (memberId.isVC()) {
                             memberIdx = cit.vc(memberIdx);
                          }
                          // Only leaves are recorded, and ShortSet keeps each index once.
                          if (cit.isLeaf(memberIdx)) {
                             statMemberIdxSet.add(memberIdx);
                          }
                       }
                    }
                }
            }
         }
      }
      short[] indirectionVector = null;
      short[] statMemberIdxArray = statMemberIdxSet.toArray();
      if (statMemberIdxArray.length == 0) {
         // indirection vector alloc'd to indicate none of the accounts are stat - makes logic further downstream
         // easier since the non-empty indirection vector indicates alignment with the vector
         indirectionVector = new short[cit.size()];
         Arrays.fill(indirectionVector, (short) -1);
      } else {
         // The sub-tree's vector maps each account member index to the position of its covering
         // flagged leaf, or -1.
         FlatShortSubTree statMemberTree = new FlatShortSubTree(cit, statMemberIdxArray);
         indirectionVector = statMemberTree.getIndirectionVector();
      }

      return indirectionVector;
   }

    /**
     * Returns null for an empty member list or for the single id -1, so that axis stays untrimmed.
     * Otherwise each member id is resolved on this axis (absolute value, then vc() for VC ids),
     * and an unknown id aborts with an error naming the hierarchy, dimension and as-of time. Two
     * FlatShortSubTree vectors are then built over the axis tree: one for the trim members and one
     * for the non-additive members.
     */
    private TrimInfo createTrimInfo(Selector selector, QueryCube queryCube, short axisIdx) {
        TrimInfo trimInfo = null;

        MemberID[] memberIds = selector.getMemberIDs();
        if (memberIds.length > 0 && (memberIds.length != 1 || memberIds[0].intValue() != -1)) {
            CompressedIndexTree cit = queryCube.getHierarchyTrees()[axisIdx];
            short[] memberIdxs = new short[memberIds.length];

            for (int j = 0; j < memberIds.length; j++) {
                MemberID memberId = memberIds[j];
                short memberIdx = queryCube.getMemberIdx(axisIdx, Math.abs(memberId.intValue()));
                // A negative index means the member is not in this hierarchy at the cube's as-of.
                if (memberIdx < 0) {
                    String asOf;
                    // The as-of is formatted only for the error message.
                    SimpleDateFormat asOfDateTime = new SimpleDateFormat("yyyyMMdd HH:mm:ss:SSS");
                    asOf = asOfDateTime.format(new Date(queryCube.getAsOf(axisIdx).getTime()));
                    throw new ODCSRuntimeException(new StringBuilder().append("Member id ").append(memberId).append(" does not belong to hierarchy ").append(queryCube.getHierarchyIds()[axisIdx])
                            .append(" (").append(queryCube.getHierarchyCodes()[axisIdx]) .append(") in dim ")
                            .append(queryCube.getDimensionIds()[axisIdx]).append(" (").append(queryCube.getDimensionCodes()[axisIdx]).append(")")
                            .append(" at as-of date ").append(asOf).toString());
                }
                if (memberId.isVC()) {
                    memberIdx = cit.vc(memberIdx);
                }
                memberIdxs[j] = memberIdx;
            }

            short[] nonAddMemberIdxs = cit.nonAdditiveMemberIdxs();

            trimInfo = new TrimInfo();
            trimInfo.memberIdxs = memberIdxs;
            trimInfo.nonAddMemberIdxs = nonAddMemberIdxs;

            FlatShortSubTree trimTree = new FlatShortSubTree(cit, memberIdxs);
            trimInfo.trimIndirIdxs = trimTree.getIndirectionVector();

            // With no non-additive members the vector is empty, and processFact reads that as
            // "skip the check".
            if (nonAddMemberIdxs.length == 0) {
                trimInfo.nonAddIndirIdxs = new short[0];
            } else {
                FlatShortSubTree nonAddTree = new FlatShortSubTree(cit, nonAddMemberIdxs);
                trimInfo.nonAddIndirIdxs = nonAddTree.getIndirectionVector();
           }
        }
        return trimInfo;
    }


    /**
     * Trims axis by axis and returns one of three results: the original fact when nothing applies,
     * a clone with replaced member indexes, or null when the fact must be dropped. A fact is
     * dropped when its member lies under a non-additive member that is under the same trim member
     * but is not that trim member. It is also dropped when a member was actually changed and its
     * account member is flagged in acctStatIndirIdxs. trimInfo needs one slot per fact member
     * index.
     */
    private QueryFact processFact(QueryFact qFact, TrimInfo[] trimInfo, short acctIdx, short[] acctStatIndirIdxs) {
        boolean trimFact = false;

        QueryFact newFact = qFact;

        for (short i = 0; i < qFact.memberIdxs.length; i++) {
            short mbrIdx = qFact.memberIdxs[i];
            if (trimInfo[i] == null) {
                continue; // no trimming needed for this dim type
            }
            //now see if fact in trim array
            short trimIndirIdx = trimInfo[i].trimIndirIdxs[mbrIdx];
            if (trimIndirIdx == -1) {
                continue; // not under any trim member
            }
            short trimMbrIdx = trimInfo[i].memberIdxs[trimIndirIdx];

            // first look thru the non-additive members to see if fact belongs to one of them
            if (trimInfo[i].nonAddIndirIdxs.length > 0) {
                // Example of a drop: trim member T, non-additive member N under T, and fact member
                // m under N. nonAddMbrIdx is N, N differs from T, and N's own trim member is T, so
                // the method returns null. If N were T itself, the check passes and m is rolled up
                // to T.
                short nonAddIndirIdx = trimInfo[i].nonAddIndirIdxs[mbrIdx];

                if (nonAddIndirIdx != -1) {
                    short nonAddMbrIdx = trimInfo[i].nonAddMemberIdxs[nonAddIndirIdx];
                    if (trimMbrIdx != nonAddMbrIdx) {
                        // if the non-additive member trims to the same member as the fact,
                        // the fact is skipped
                        short trimNonAddIndirIdx = trimInfo[i].trimIndirIdxs[nonAddMbrIdx];
                        if (trimNonAddIndirIdx != -1) {
                            short trimNonAddMbrIdx = trimInfo[i].memberIdxs[trimNonAddIndirIdx];
                            if (trimNonAddMbrIdx == trimMbrIdx) {
                                return null;
                            }
                        }
                    }
                }
            }

            // The fact is cloned at most once, on the first axis that is rewritten, so untrimmed
            // facts come back as the same object.
            if (newFact == qFact) {
                newFact = (QueryFact) qFact.clone();
            }
            // A member already equal to its trim member counts as unchanged, so trimFact stays
            // false for facts whose members did not move.
            if (newFact.memberIdxs[i] != trimMbrIdx) {
                trimFact = true;
            }
            newFact.memberIdxs[i] = trimMbrIdx;
        }

        // lastly, look at account - a trimmed fact whose account member is statistical is skipped
        short acctMbrIdx = newFact.memberIdxs[acctIdx];

        // Untrimmed facts keep their flagged account values; only facts whose members were moved
        // are dropped here.
        if (trimFact && acctStatIndirIdxs != null && acctStatIndirIdxs[acctMbrIdx] != -1) {
            return null;
        }

        return newFact;
    }

    /**
     * Consolidates the specified factSetIds into targetFactSetId.
     * @param vcubeId
     * @param targetServerId
     * @param targetFactSetId
     * @param sourceFactSetIds collection of FactSetId instances
     * @param trimSelectors
     * @param sec
     */
    public void consolidateFacts(VCubeID vcubeId, ServerID targetServerId, FactSetID targetFactSetId,
                                 Collection sourceFactSetIds, Selector[] trimSelectors, SecurityContext sec) {
        // Steps: check access and arguments, load the cube's hierarchy map and the target fact
        // set's dim types, and build the trim filter. Then filter every source fact set into one
        // temporary pipe file and consolidate that file into the target. Source facts are read
        // through FactReader, and work happens in files under DATA_DIR/op.
        throwIfNotAuthorized(sec, "consolidateFacts", null, 1, DETAIL_FACT_ROLES);

        ObjectUtil.affirmNotNull("sourceVCubeId", vcubeId);
        ObjectUtil.affirmNotNull("targetServer", targetServerId);
        ObjectUtil.affirmNotNull("targetFactSetId", targetFactSetId);

        if (sourceFactSetIds == null || sourceFactSetIds.isEmpty()) {
            logger.warn("No source factSetIds specified for consolidation to factSet: " + targetFactSetId);
            return;
        }

        Properties envProps = ServerFactory.getInstance().getVerifiedServerProperties(targetServerId);
        FactManager targetFactMgr = (FactManager) ServicesUtils.getEJB(FactManager.class, envProps);

        //get map of hierarchies to vcube hier info
        Map hierIdMap = getVCubeHierMap(vcubeId);

        //get fact set dim type info to know how many and what type of dims there are
        List factSetDimTypes = FactSetDimTypeFactory.getInstance().findByFactSetId(targetFactSetId);

        //build up trim composite filter
        CompositeFilter trimFilter = createTrimFilter(targetFactSetId, trimSelectors, factSetDimTypes, hierIdMap);

        // Working directory for the trim file and the consolidator files; mkdirs creates nothing
        // when it already exists.
        File dataDirectory = new File(ODCSConfig.DATA_DIR, OP_DATA_DIR);
        dataDirectory.mkdirs();

        File trimFile = null;
        try {
            // The temp file gets a unique name with the TRIM prefix and the default suffix; it is
            // assigned first so the finally block can delete it.
            trimFile = File.createTempFile(TRIM_FACT_FILE_PREFIX, null, dataDirectory);

            BinaryFactPipe trimFactPipe = new BinaryFactPipe(trimFile);
            FactReader factReader = null;

            // gather and write together all facts in sourceFactSetIds to the trimFactFile
            for (Iterator factSetIter = sourceFactSetIds.iterator(); factSetIter.hasNext();) {
                // Sources are read in the collection's iteration order and appended to the same
                // pipe after passing trimFilter; the cast requires FactSetID elements.
                factReader = new FactReader((FactSetID) factSetIter.next());
                CompositeFilter.filterFacts(factReader, trimFactPipe, trimFilter);
            }


            //now consolidate trimFactFile into targetFactSetId
            RemoteFactWriter factWriter = new RemoteFactWriter(targetFactSetId, targetFactMgr, sec);

            // get ordered ID array of dimTypeIds for target factset
            DimensionTypeID[] fsDimTypeIds = getFactSetDimTypeIds(factSetDimTypes);

            BaseConsolidator cons = null;

            // A config flag picks the consolidator. The bucket one gets the dim type of the
            // largest hierarchy and a file cap; the streaming one gets an open-file cap and a
            // bucket size. Both read the trim pipe and write through factWriter.
            if (ODCSConfig.OP_USE_BUCKET_CONSOLIDATOR) {
                cons = new BucketConsolidator(trimFactPipe, factWriter, dataDirectory, fsDimTypeIds, findBestBucketingDimType(hierIdMap),
                                              ODCSConfig.OP_BC_MAX_FILES);
            } else {
                cons = new StreamingConsolidator(trimFactPipe, factWriter, dataDirectory, ODCSConfig.OP_SC_MAX_OPEN_FILES,
                                                 ODCSConfig.OP_SC_BUCKET_SIZE);
            }

            cons.consolidate();

            if (logger.isDebugEnabled()) {
                // Read only for the debug log.
                int factCount = factWriter.getFactCount();
                logger.debug("Consolidated factSets: " + sourceFactSetIds + " to " + targetFactSetId + " and wrote " + factCount + " facts. ");
            }
        } catch (java.io.IOException e) {
            throw new ODCSRuntimeException("Failed to consolidate " + sourceFactSetIds + " to " + targetFactSetId, e);
        } finally {
            // The temp file is removed on success and on failure; the result of delete is ignored.
            if (trimFile != null && trimFile.exists()) {
                trimFile.delete();
            }
        }
    }

    /**
     * Finds the dim type id to use for bucketing: the dim type of the hierarchy with the most members
     * @param hierIdMap
     * @return
     */
    public static DimensionTypeID findBestBucketingDimType(Map hierIdMap) {
        // Scans every hierarchy in the map and loads its tree at the hierarchy's as-of, or at the
        // current time when that is null. It keeps the dim type of the largest tree. Ties keep the
        // first one seen, and the map's iteration order decides which that is. Example: sizes 40,
        // 900, 900 in iteration order give the dim type of the first 900. An empty map leaves the
        // sentinel in place and throws.
        int maxMembersCount = Integer.MIN_VALUE;
        int maxMembersDimType = Integer.MIN_VALUE;

        for (Iterator iter = hierIdMap.keySet().iterator(); iter.hasNext();) {
            HierarchyID hierID = (HierarchyID) iter.next();
            VCubeHierarchy vCubeHier = (VCubeHierarchy) hierIdMap.get(hierID);

            Timestamp asOfDate = vCubeHier.getAsOf();
            if (asOfDate == null) {
                asOfDate = Now.getTimestamp();
            }
            FastRelationshipTree hierTree = HierarchyTreeFactory.getInstance().getFRT(hierID, true, asOfDate);
            int mbrCount = hierTree.size();

            if (mbrCount > maxMembersCount) {
                maxMembersCount = mbrCount;
                maxMembersDimType = vCubeHier.getDimTypeId();
            }
        }

        if (maxMembersDimType == Integer.MIN_VALUE) {
            throw new ODCSRuntimeException("unable to determine bucketing dimension type candidate");
        }
        return new DimensionTypeID(maxMembersDimType);
    }


    /**
     * Returns fact set dimension type ids in the order of the given list
     * @param factSetDimTypes
     * @return
     */
    public static DimensionTypeID[] getFactSetDimTypeIds(List factSetDimTypes) {
        // Positions follow the list order as given, not each entry's ordinal.
        DimensionTypeID[] fsDimTypeIds;
        fsDimTypeIds = new DimensionTypeID[factSetDimTypes.size()];
        int i = 0;

        for (Iterator iterator = factSetDimTypes.iterator(); iterator.hasNext();) {
            FactSetDimType dimType = (FactSetDimType) iterator.next();
            fsDimTypeIds[i] = new DimensionTypeID(dimType.getDimTypeId());
            i++;
        }
        return fsDimTypeIds;
    }

    /**
     * Retrieves map of hierarchyIds referenced by virtual cube to VCubeHierarchy instances.
     * @param cubeId
     * @return Map of HierarchyID to VCubeHierarchy instance
     */
    public static Map getVCubeHierMap(VCubeID cubeId) {
        // A later entry with the same hierarchy id replaces an earlier one.
        List hierList = VCubeHierarchyFactory.getInstance().find(cubeId);
        Map hierIdMap = new HashMap();

        for (Iterator iterator = hierList.iterator(); iterator.hasNext();) {
            VCubeHierarchy vCubeHier = (VCubeHierarchy) iterator.next();
            HierarchyID hierId = new HierarchyID(vCubeHier.getHierarchyId());
            hierIdMap.put(hierId, vCubeHier);
        }
        return hierIdMap;
    }

    /**
     * Create trim filter for trim selectors and fact set
     * @param targetFactSetId
     * @param trimSelectors
     * @param factSetDimTypes
     * @param hierIdMap
     * @return CompositeFilter list instance
     */
    public static CompositeFilter createTrimFilter(FactSetID targetFactSetId, Selector[] trimSelectors, List factSetDimTypes, Map hierIdMap) {
        // Returns null when there are no selectors. Otherwise the chain starts with a
        // CopyFactFilter. Each selector then adds an AdditivityFilter (only when its hierarchy has
        // members of type 2) and a MemberMapFilter on its column. Last comes a
        // CompareFactMemberFilter on the account column, built with the start filter and the
        // sorted flagged account ids. CompositeFilter receives the filters as a list in that
        // order.
        CompositeFilter trimCompositeFilter = null;

        if (trimSelectors != null && trimSelectors.length > 0) {
            // Capacity is two per selector, so the start and end filters may make the list grow.
            List filters = new ArrayList(trimSelectors.length * 2);
            CopyFactFilter startFilter = new CopyFactFilter();
            filters.add(startFilter);

            for (int i = 0; i < trimSelectors.length; i++) {
                FastRelationshipTree hierTree;
                HierarchyID hierId = trimSelectors[i].getHierarchyID();
                // Each selector's hierarchy id must be a key of hierIdMap, since its as-of is read
                // directly from the entry.
                VCubeHierarchy cubeHier = (VCubeHierarchy) hierIdMap.get(hierId);
                Timestamp asOfDate = cubeHier.getAsOf();
                if (asOfDate == null) {
                    asOfDate = Now.getTimestamp();
                }

                hierTree = HierarchyTreeFactory.getInstance().getFRT(hierId, true, asOfDate);
                HierarchyTree trimTree = new HierarchyTree(hierTree);

                DimensionID trimDimId = trimSelectors[i].getDimensionID();
                int dimTypeId = DimensionFactory.getInstance().getDimTypeId(trimDimId);
                int intDimId = DimensionFactory.getInstance().getIntDimId(trimDimId, asOfDate);
                // The column is the ordinal of the selector's dimension type in the target fact
                // set, not the selector's position.
                int trimColumn = getDimTypeOrdinal(dimTypeId, factSetDimTypes);

                if (trimColumn == -1) {
                    throw new ODCSRuntimeException(new StringBuilder().append("the trim selector dimension (")
                            .append(trimDimId).append(") ").append("does not appear in the fact set (").append(targetFactSetId)
                            .append(")").toString());
                }

                // get all members and determine which are not additive
                List allMembersList = trimTree.getAllMembers();
                // All members of the hierarchy at the as-of are fetched in one call so their types
                // can be read.
                int[] allMembersArray = new int[allMembersList.size()];

                int j = 0;
                MemberID mbrId;
                for (Iterator iter = allMembersList.iterator(); iter.hasNext();) {
                    mbrId = (MemberID) iter.next();
                    allMembersArray[j++] = mbrId.getId();
                }
                allMembersList = null; // let go of potentially big array

                Member[] childMbrs = MemberFactory.getInstance().getMembers(new Integer(intDimId), allMembersArray, asOfDate);
                allMembersArray = null; // let go of potentially big array

                // Collects the ids of members of type 2, the type the code comment calls
                // non-additive.
                Set nonAdditiveMemberIDs = new HashSet();
                for (j = 0; j < childMbrs.length; j++) {
                    // non-additive member type
                    if (childMbrs[j].getType() == 2) {
                        nonAdditiveMemberIDs.add(new MemberID(childMbrs[j].getId()));
                    }
                }
                childMbrs = null; // let go of potentially big array

                // The AdditivityFilter is skipped when none are found, so each selector adds one
                // or two filters.
                if (!nonAdditiveMemberIDs.isEmpty()) {
                    AdditivityFilter af = new AdditivityFilter(trimTree, trimSelectors[i].getMemberIDs(), trimColumn, nonAdditiveMemberIDs);
                    filters.add(af);
                }

                FactFilter mmf = new MemberMapFilter(trimColumn, trimTree, trimSelectors[i].getMemberIDs(), true, true);
                filters.add(mmf);
            }

            DimensionTypeID acctDimTypeId = AccountUtil.getDimTypeId();
            // The account column must exist in the target fact set even when no selector touches
            // accounts; otherwise an error is raised.
            int acctColIdx = getDimTypeOrdinal(acctDimTypeId.getId(), factSetDimTypes);

            if (acctColIdx == -1) {
                throw new ODCSRuntimeException(new StringBuilder().append("the account dimensionType (")
                        .append(acctDimTypeId).append(") ").append("does not appear in the fact set (").append(targetFactSetId)
                        .append(")").toString());
            }

            int[] statAccts = getAccountStatMemberIds(acctDimTypeId.getId(), hierIdMap);

            // Added last, so it follows every trim filter in the chain.
            CompareFactMemberFilter endFilter = new CompareFactMemberFilter(startFilter, acctColIdx, statAccts);
            filters.add(endFilter);

            trimCompositeFilter = new CompositeFilter(filters);
        }
        return trimCompositeFilter;
    }

    /**
     * Retrieves sorted int[] of statistical account member ids for the account hierarchy in the map.
     * @param acctDimType
     * @param hierIdMap
     * @return int[] of statistical AccountMember ids
     */
    private static int[] getAccountStatMemberIds(int acctDimType, Map hierIdMap) {
        // Takes the first hierarchy in the map whose dim type is the account type; when there are
        // several, the map's iteration order decides. One must exist, because acctHier is
        // dereferenced right after the loop.
        VCubeHierarchy acctHier = null;
        for (Iterator hierIter = hierIdMap.values().iterator(); hierIter.hasNext();) {
            VCubeHierarchy cubeHier = (VCubeHierarchy) hierIter.next();
            if (cubeHier.getDimTypeId() == acctDimType) {
                acctHier = cubeHier;
                break;
            }
        }

        int intDimId = DimensionFactory.getInstance().getIntDimId(new DimensionID(acctHier.getDimensionId()));
        Integer internalAcctDimId = new Integer(intDimId);

        // MPVs are found with the hierarchy's raw as-of, which may be null, while the tree below
        // uses the as-of defaulted to now.
        MemberPropertyValueFactory.MPVs mpvs = MemberPropertyValueFactory.getInstance().find(internalAcctDimId, acctHier.getAsOf());

        Timestamp asOfDate = acctHier.getAsOf();
        if (asOfDate == null) {
            asOfDate = Now.getTimestamp();
        }
        FastRelationshipTree hierTree = HierarchyTreeFactory.getInstance().getFRT(new HierarchyID(acctHier.getHierarchyId()), true, asOfDate);

        int acctBehaviorPropId = PropertyUtil.getAccountBehaviorId().intValue();
        MemberPropertyValue[] allMPVs = mpvs.getAll();
        List statAccts = new ArrayList();
        for (int j = 0; j < allMPVs.length; j++) {
            if (allMPVs[j].getPropId() == acctBehaviorPropId) {
                String behaviorString = (String) allMPVs[j].getValue();
                if (behaviorString != null) {
                    Short acctBeh = AccountConstants.getAccountBehavior(behaviorString);
                    if (acctBeh != null) {
                        short accountBehavior = acctBeh.shortValue();
                        // statistical account behavior
                        if (accountBehavior == 4) {
                            // Member ids are tested against the tree as they are, without taking
                            // absolute values.
                            int mbrId = allMPVs[j].getMbrId();
                            if (hierTree.contains(mbrId)) {
                                MemberID memberId = new MemberID(mbrId);
                                // VC members are kept whenever the tree contains them; other
                                // members only when they are leaves.
                                if (memberId.isVC()) {
                                    statAccts.add(memberId);
                                } else if (hierTree.isLeaf(mbrId)) {
                                    statAccts.add(memberId);
                                }
                            }
                        }
                    }
                }
            }
        }

        int[] statAcctsArray = new int[statAccts.size()];
        for (int i = 0; i < statAcctsArray.length; i++) {
            statAcctsArray[i] = ((MemberID) statAccts.get(i)).getId();
        }
        // Sorted ascending; duplicate ids are not removed.
        Arrays.sort(statAcctsArray);

        return statAcctsArray;
    }


    /**
     * Retrieve ordinal for fact set dim type for dim type that has specified id.
     * @param id
     * @param factSetDimTypes List of FactSetDimType instances
     * @return ordinal of FactSetDimType that has specified id, or -1 if none
     */
    private static int getDimTypeOrdinal(int id, List factSetDimTypes) {
        // Returns the stored ordinal of the first matching entry, not its list position, or -1
        // when the dim type is absent; callers turn -1 into errors.
        for (Iterator fsDimTypeIter = factSetDimTypes.iterator(); fsDimTypeIter.hasNext();) {
            FactSetDimType fsDimType = (FactSetDimType) fsDimTypeIter.next();
            if (fsDimType.getDimTypeId() == id) {
                return fsDimType.getOrdinal();
            }
        }
        return -1;
    }
}
