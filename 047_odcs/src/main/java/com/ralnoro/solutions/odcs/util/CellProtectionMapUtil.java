/*
 * Works out which facts in a writeback fall on protected cells. The writeback entry point turns
 * the writeback's facts into one member selector per fact column, plus a final frequency selector.
 * It also builds a data protection query from the table settings and records default read and
 * write members for dimension types not in the table. The second entry point swaps in the read
 * defaults, fetches a protection map from the manager into an MDShortVector, and swaps in the
 * write defaults. It then maps each fact onto the map's crossings and returns the indices of facts
 * that land on non-zero cells.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.odcs.client.DataProtectionQuery;
import com.ralnoro.solutions.odcs.client.MDShortVector;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.finance.WritebackSupport;
import com.ralnoro.solutions.odcs.client.model.DimTypeMemberSelectorDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeRole;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.CubeWritebackDTO;
import com.ralnoro.solutions.odcs.client.soap.Crossing;
import com.ralnoro.solutions.odcs.collections.ImmutableIndexSetFactory;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.data.Fact;
import com.ralnoro.solutions.odcs.data.FactSetDimType;
import com.ralnoro.solutions.odcs.data.FactSetDimTypeFactory;
import com.ralnoro.solutions.odcs.ejb.interfaces.CellProtectionMapManagerInterface;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.util.ArrayUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public final class CellProtectionMapUtil
{
   static final Logger logger = Logger.getLogger(CellProtectionMapUtil.class);

   private CellProtectionMapUtil()
   {
   }

   /**
    * Maps the fact's members onto the crossing indices and checks whether the
    * resulting cell is protected.
    * @return false if the fact falls on a protected cell, true otherwise
    */
   private static boolean isWritableFact(Crossing xing[], int[] xingIndices,
                                         Set<Integer> protectedNonZeroFlatIndices,
                                         MDShortVector protectedCells, int[] factMbrIds)
   {
      int dimIdx = 0;
      // Each fact member id is found by binary search in the crossing at the same position, so
      // every crossing must be sorted, as convertSelectorsToCrossings leaves it; the position
      // found becomes the cell coordinate on that dimension.
      for(dimIdx = 0; dimIdx < factMbrIds.length; dimIdx++)
      {
         //check for MemberID.getId()
         int mbrIdx = Arrays.binarySearch(xing[dimIdx].getMbrIds(), factMbrIds[dimIdx]);
         if(mbrIdx < 0)
         {
            //check for -MemberID.getId()
            mbrIdx = Arrays.binarySearch(xing[dimIdx].getMbrIds(), factMbrIds[dimIdx] * -1);
            // A member found in neither form lies outside the map, so no cell can protect the fact
            // and the remaining dimensions are not examined.
            if(mbrIdx < 0)
            {
               //protected members rules don't care about anything in this fact,
               //so the fact is writable
               return true;
            }
         }
         xingIndices[dimIdx] = mbrIdx;
      }
      //now lets get the "normalized index"
      xingIndices[dimIdx] = 0;
      // After the loop dimIdx equals the fact's member count, so the slot just set to 0 is the one
      // past the fact's columns; with selectors from buildSelectorsFromFacts that is the frequency
      // selector, whose only member sits at position 0. normalize turns the coordinates into the
      // flat index that is checked against the non-zero set.
      int protectedXingIdx = protectedCells.normalize(xingIndices);
      //now we just care if this is a protected or non protected cell
      if(protectedNonZeroFlatIndices.contains(protectedXingIdx))
      {
         return false;
      }
      else
      {
         return true;
      }
   }

   /**
    * Converts each selector into a Crossing of raw int member ids, keeping selector order, so
    * position i of the result pairs with position i of a fact's member ids in isWritableFact. A
    * null or empty member array yields an empty crossing, on which every search fails.
    */
   public static Crossing[] convertSelectorsToCrossings(DimTypeMemberSelectorDTO[] selectors)
   {
      Crossing[] xings = new Crossing[selectors.length];
      for(int i = 0; i < selectors.length; i++)
      {
         MemberID[] mbrIds = selectors[i].getMemberIds();
         int[] mbrs = null;
         if(mbrIds == null || mbrIds.length == 0)
         {
            mbrs = new int[0];
         }
         else
         {
            mbrs = new int[mbrIds.length];
            for(int j = 0; j < mbrIds.length; j++)
            {
               mbrs[j] = mbrIds[j].getId();
            }
         }
         Arrays.sort(mbrs);  //otherwise the normalize crossing logic breaks
         xings[i] = new Crossing(mbrs);
      }
      return xings;
   }

   /**
    * For each selector whose dimension type is off the form and not in the ignore list, overwrites
    * the sole member, in the array returned by getMemberIds, with that type's default read or
    * write member, as chosen by useDefaultWriteMbr. Types with no default keep their member. The
    * same array is returned either way, and a null or empty dimTypesNotOnForm leaves it untouched.
    */
   public static DimTypeMemberSelectorDTO[] swapDefaultMembersForDimTypesNotOnForm(
      DimTypeMemberSelectorDTO[] selectors, boolean useDefaultWriteMbr,
      Set<DimensionTypeID> dimTypesNotOnForm, Map<DimensionTypeID, MemberID> dfltWriteMbrMap,
      Map<DimensionTypeID, MemberID> dfltReadMbrMap,
      DimensionTypeID[] dimTypesRulesIgnoreArray)
   {
      if(dimTypesNotOnForm != null && dimTypesNotOnForm.size() != 0)
      {
         Set<DimensionTypeID> dimTypesRulesIgnore = new HashSet<DimensionTypeID>(
            Arrays.asList(dimTypesRulesIgnoreArray));
         for(DimTypeMemberSelectorDTO selector : selectors)
         {
            DimensionTypeID dimTypeId = selector.getDimensionTypeId();
            //only swap the members if the dimTypeId is not on the form and
            //is NOT one of the ones to be ignored through the apply visibility rules
            if(dimTypesNotOnForm.contains(dimTypeId)
               && !dimTypesRulesIgnore.contains(dimTypeId))
            {
               MemberID[] mbrIds = selector.getMemberIds();
               if(mbrIds != null)
               {
                  // An off-form selector is expected to carry exactly one member, and only index 0
                  // is replaced; a null member array is skipped.
                  assert mbrIds.length == 1;
                  MemberID dfltMbrId = null;
                  if(useDefaultWriteMbr)
                  {
                     dfltMbrId = dfltWriteMbrMap.get(dimTypeId);
                  }
                  else
                  {
                     dfltMbrId = dfltReadMbrMap.get(dimTypeId);
                  }
                  if(dfltMbrId != null)
                  {
                     mbrIds[0] = dfltMbrId;
                  }
               }
            }
         }
         return selectors;
      }
      else
      {
         return selectors;
      }
   }

   /**
    * Derives selectors, query and default member maps from a writeback and delegates to the
    * overload below. Example: a cube dimension whose type is not in the table, with read member 11
    * and write member 12 in crossing 0, puts 11 in the read map and 12 in the write map for that
    * type.
    */
   public static IndexSet getProtectedFactIdxs(
      CellProtectionMapManagerInterface cpManager, QueryCube queryCube,
      List<Fact> facts, FactSetID factSetId, CubeWritebackDTO cubeWB,
      WritebackSupport writebackSupport)
   {
      VCubeID vCubeId = new VCubeID(cubeWB.getVCube());
      List<FactSetDimType> dimTypes = FactSetDimTypeFactory.getInstance().findByFactSetId(factSetId);
      DimTypeMemberSelectorDTO[] cubeScope =
         buildSelectorsFromFacts(dimTypes, facts, queryCube, vCubeId, buildRuleScopeMap(queryCube, cubeWB));
      String tableId = cubeWB.getTableId();
      int objectId = cubeWB.getCalculatedFmObjectId();
      boolean applyVisRules = true;
      int formId = 0;
      String filterMbrCombRules = "";
      // Without WritebackSupport or a table id, the values set above are kept: visibility rules
      // are applied and form id 0 is used.
      if(writebackSupport != null && tableId != null)
      {
         applyVisRules = writebackSupport.isApplyVisibilityRules(tableId);
         filterMbrCombRules = writebackSupport.getFilterMemberCombinationRules(tableId);
         formId = writebackSupport.getFormId();
      }
      else
      {
         logger.debug("WritebackSupport=null for cubeWB:" + cubeWB);
      }
      // The calculated object id is passed as the form set id, made non-negative by Math.abs.
      DataProtectionQuery dpq = buildDataProtectionQuery(vCubeId, applyVisRules,
         filterMbrCombRules, Math.abs(objectId), formId);
      // Defaults come from the first crossing only; read and write ids are positional, so index i
      // matches dimIds[i].
      int[] readMbrIds = cubeWB.getXingReadMemberIds(0);
      int[] writeMbrIds = cubeWB.getXingMemberIds(0);
      int[] dimIds = cubeWB.getDimensionIds();
      Set<DimensionTypeID> dimTypesNotInTable = null;
      Map<DimensionTypeID, MemberID> dfltReadMbrMap = new HashMap<DimensionTypeID, MemberID>();
      Map<DimensionTypeID, MemberID> dfltWriteMbrMap = new HashMap<DimensionTypeID, MemberID>();
      // Without WritebackSupport, dimTypesNotInTable stays null and both maps stay empty, so the
      // overload swaps nothing. With it, the not-in-table set is fetched even when tableId is
      // null.
      if(writebackSupport != null)
      {
         dimTypesNotInTable = writebackSupport.getDimensionTypeIdsNotInTable(cubeWB.getTableId());
         for (int i = 0; i < dimIds.length; i++)
         {
            // The cube dimension id is turned into its dimension type through its index in the
            // query cube.
            int dimIdx = queryCube.getDimensionIdx(dimIds[i]);
            int dimType = queryCube.getDimTypeIds()[dimIdx];
            DimensionTypeID dimTypeId = new DimensionTypeID(dimType);
            if(dimTypesNotInTable.contains(dimTypeId))
            {
               dfltReadMbrMap.put(dimTypeId, new MemberID(readMbrIds[i]));
               dfltWriteMbrMap.put(dimTypeId, new MemberID(writeMbrIds[i]));
               logger.debug("dimTypeId: " + dimTypeId + ", dimId: " + dimIds[i] +
                  ", readMbr: " + readMbrIds[i] + ", writeMbr: " + writeMbrIds[i]);
            }
         }
      }
      return getProtectedFactIdxs(cpManager, facts, cubeScope, dpq, dimTypesNotInTable,
         dfltWriteMbrMap, dfltReadMbrMap);
   }

   //@returns the facts that are protected from being written to
   public static IndexSet getProtectedFactIdxs(
      CellProtectionMapManagerInterface cpManager, List<Fact> facts,
      DimTypeMemberSelectorDTO[] selectors, DataProtectionQuery dpq,
      Set<DimensionTypeID> dimTypesNotOnForm,
      Map<DimensionTypeID, MemberID> dfltWriteMbrMap,
      Map<DimensionTypeID, MemberID> dfltReadMbrMap)
   {
      if(logger.isDebugEnabled() && selectors == null)
      {
         logger.debug("removeProtectedFacts() no protection map has been provided, nothing to remove.");
      }
      // Indices in the result are positions in facts. With no facts or no selectors this empty set
      // is returned before any manager call.
      IndexSet protFactIdxs = IndexSetFactory.getInstance(facts.size());
      if(facts.size() == 0 || selectors == null)
      {
         return protFactIdxs;
      }

      if(logger.isDebugEnabled())
      {
         logger.debug("removeProtectedFacts:  Selectors built from facts:");
         for(DimTypeMemberSelectorDTO selector : selectors)
         {
            StringBuilder sb = new StringBuilder("     DimensionTypeID: ");
            sb.append(selector.getDimensionTypeId()).append(", MemberId(s): ");
            for(MemberID mbrId : selector.getMemberIds())
            {
               sb.append(mbrId).append(", ");
            }
            logger.debug(sb.toString());
         }
      }
      // The elapsed time covers both swaps, the manager call and the fact matching, and is logged
      // only at debug level.
      long t1 = System.currentTimeMillis();
      //the source, currency and frequency dim types keep their members
      selectors = swapDefaultMembersForDimTypesNotOnForm(selectors, false, dimTypesNotOnForm,
         dfltWriteMbrMap, dfltReadMbrMap, getSourceCurrencyFrequencyDimTypeIds());
      // The map is requested while the read defaults are in place, and shortToMap loads it into a
      // vector shaped by the selectors' cardinalities.
      short[] pMapArray = cpManager.getCellMetadata(dpq.getBitMask(), dpq, selectors, (short[])null);
      //turn the protection map to an MDShortVector
      int[] cardinalities = DimTypeMemberSelectorDTO.getCardinalities(selectors);
      MDShortVector protectedCells = new MDShortVector(cardinalities);
      MDShortVector.shortToMap(pMapArray, protectedCells);
      // An empty map protects nothing, so the empty result is returned after timing.
      if(protectedCells.size() == 0)
      {
         if(logger.isDebugEnabled())
         {
            logger.debug("removeProtectedFacts() protection map is empty, nothing to remove.");
         }
         t1 = System.currentTimeMillis() - t1;
         if(logger.isDebugEnabled())
         {
            logger.debug("removeProtectedFacts():  time to apply protection map (ms): " + t1 +
               ", for VCube: " + dpq.getVCubeId() + ", formset: " + dpq.getFormSetId() +
               ", form: " + dpq.getFormId());
         }
         return protFactIdxs;
      }
      else
      {
         // Write defaults go in only after the map has been fetched, so protection is evaluated
         // for the read defaults while facts are matched against crossings holding the write
         // defaults.
         selectors = swapDefaultMembersForDimTypesNotOnForm(selectors, true, dimTypesNotOnForm,
            dfltWriteMbrMap, dfltReadMbrMap, getSourceCurrencyFrequencyDimTypeIds());
         protFactIdxs = getProtectedFactIdxs(facts, selectors, protectedCells);
         t1 = System.currentTimeMillis() - t1;
         if(logger.isDebugEnabled())
         {
            logger.debug("removeProtectedFacts():  time to apply protection map (ms): " + t1 +
               ", for VCube: " + dpq.getVCubeId() + ", formset: " + dpq.getFormSetId() +
               ", form: " + dpq.getFormId());
         }
         return protFactIdxs;
      }
   }

   /**
    * Collects, in list order, the indices of facts whose cell is non-zero in protectedCells.
    */
   private static IndexSet getProtectedFactIdxs(
      List<Fact> facts, DimTypeMemberSelectorDTO[] cubeScope, MDShortVector protectedCells)
   {
      // When every cell is non-zero, all indices are returned without per-fact checks; for
      // example, 5 facts give getFullIndexSet(4).
      if(protectedCells.getNonZeroCount() > 0 &&
         protectedCells.getNonZeroCount() == protectedCells.size())
      {
         //then all the crossings are protected
         if(logger.isDebugEnabled())
         {
            logger.debug("removeProtectedFacts() All crossings are protected, need to remove all the facts.");
         }
         // The argument is the highest index, not the count; an empty list yields the immutable
         // empty set.
         int maxFactIdx = facts.size() - 1;
         if(maxFactIdx < 0)
         {
            return ImmutableIndexSetFactory.getEmptyIndexSet();
         }
         else
         {
            return ImmutableIndexSetFactory.getFullIndexSet(maxFactIdx);
         }
      }
      //now lets remove all the protected facts
      IndexSet protFactIdxs = IndexSetFactory.getInstance(facts.size());
      Set<Integer> protectedNonZeroFlatIndices = protectedCells.getNonZeroFlatIndices();
      // If the vector reports no non-zero index set, no fact is marked.
      if(protectedNonZeroFlatIndices != null)
      {
         int idx = 0;
         Crossing[] xing = convertSelectorsToCrossings(cubeScope);
         // One coordinate buffer is reused for every fact and overwritten by isWritableFact.
         int[] tmpXingIdxs = new int[xing.length];
         // idx advances with the iterator, so it always equals the fact's position in the list.
         for (Iterator<Fact> it = facts.iterator(); it.hasNext(); idx++) {
            Fact fact = it.next();
            if (!isWritableFact(xing, tmpXingIdxs, protectedNonZeroFlatIndices,
                           protectedCells, fact.getMemberIds())) {
               if (logger.isDebugEnabled()) {
                  logger.debug(
                     "removeProtectedFacts() fact is protected, do not write to crossing: " +
                        ArrayUtil.toString(fact.getMemberIds(), ","));
               }
               protFactIdxs.add(idx);
            }
         }
      }
      return protFactIdxs;
   }

   /**
    * Fills a DataProtectionQuery with the vcube, form set, form and filter rules. The mask chosen
    * from applyVisibilityRules is set both as the query mask and as the ignore-rule mask, and the
    * source, currency and frequency types are listed as the types to ignore in rules.
    */
   private static DataProtectionQuery buildDataProtectionQuery(VCubeID vcubeId,
         boolean applyVisibilityRules, String filterMbrCombinations, int formSetId, int formId)
   {
      /*
         *  The wider bitmask is used when visibility rules apply;
            Source - Currency - Frequency dimtypes are ignored in the rules
      */
      int bitMask = 64;
      if (applyVisibilityRules)
      {
         bitMask = 120;
      }

      DataProtectionQuery dpq = new DataProtectionQuery();
      dpq.setBitMask(bitMask);
      dpq.setFilterMemberCombinationRules(filterMbrCombinations);
      dpq.setVCubeId(vcubeId);
      dpq.setFormSetId(formSetId);
      dpq.setFormId(formId);
      dpq.setIgnoreRuleBitMask(bitMask); // same as above
      dpq.setDimTypeInRuleToIgnore(getSourceCurrencyFrequencyDimTypeIds());
      return dpq;
   }

   /**
    * Builds a new array on each call from the type ids held by the three utilities.
    */
   private static DimensionTypeID[] getSourceCurrencyFrequencyDimTypeIds()
   {
      return new DimensionTypeID[] {
         SourceUtil.getDimTypeId(), CurrencyUtil.getDimTypeId(),
         FrequencyUtil.getDimTypeId()
      };
   }

   /**
    * Gathers, for each dimension type in the writeback, the write member ids used across all
    * crossings, taking column j of a crossing as belonging to dimIds[j]. For example, crossings
    * [4,9] and [5,8] over types A and B give A members 4 and 5 and B members 9 and 8.
    */
   private static Map<DimensionTypeID, Set<MemberID>> buildRuleScopeMap(QueryCube queryCube,
      CubeWritebackDTO cubeWB)
   {
      Map<DimensionTypeID, Set<MemberID>> ruleScopeMap = new HashMap<DimensionTypeID,
         Set<MemberID>>();
      int[] dimIds = cubeWB.getDimensionIds();
      DimensionTypeID[] dimTypeIds = new DimensionTypeID[dimIds.length];
      // Dimension types are resolved once up front, so the crossing loop can look them up by
      // column.
      for (int i = 0; i < dimIds.length; i++)
      {
         int dimIdx = queryCube.getDimensionIdx(dimIds[i]);
         int dimType = queryCube.getDimTypeIds()[dimIdx];
         dimTypeIds[i] = new DimensionTypeID(dimType);
      }
      int wbXingCount = cubeWB.getCrossingCount();
      for (int i = 0; i < wbXingCount; i++)
      {
         int[] writeMbrIds = cubeWB.getXingMemberIds(i);
         for(int j = 0; j < writeMbrIds.length; j++)
         {
            Set<MemberID> mbrIds = ruleScopeMap.get(dimTypeIds[j]);
            if(mbrIds == null)
            {
               mbrIds = new HashSet<MemberID>();
               ruleScopeMap.put(dimTypeIds[j], mbrIds);
            }
            mbrIds.add(new MemberID(writeMbrIds[j]));
         }
      }
      return ruleScopeMap;
   }

   /**
    * Returns one selector per fact column, in the order of the dimension types' ordinals, each
    * holding the distinct member ids the facts use in that column sorted ascending, followed by a
    * final frequency selector.
    */
   public static DimTypeMemberSelectorDTO[] buildSelectorsFromFacts(List<FactSetDimType> dimTypes,
                                                         List<Fact> facts, QueryCube queryCube, VCubeID vCubeId,
                                                         Map<DimensionTypeID,Set<MemberID>> ruleScopeMap)
   {
      //generate DimTypeMemberSelectorDTO[]
      int columnCnt = dimTypes.size();
      // Ordinal i of a fact-set dimension type names the type of column i in each fact's member
      // ids.
      Map<Integer, Integer> ordinalMap = new HashMap<Integer, Integer>(columnCnt);
      for (FactSetDimType dimType : dimTypes) {
         ordinalMap.put(new Integer(dimType.getOrdinal()), new Integer(dimType.getDimTypeId()));
      }
      Set<Integer>[] distinctMbrs = new HashSet[columnCnt];
      for (int i = 0; i < columnCnt; i++) {
         distinctMbrs[i] = new HashSet<Integer>();
      }
      // Repeated member ids collapse in the Integer sets, so each column lists a member once.
      for(Fact fact : facts)
      {
         int[] mbrIds = fact.getMemberIds();
         for(int i = 0; i < columnCnt; i++)
         {
            distinctMbrs[i].add(new Integer(mbrIds[i]));
         }
      }
      // one extra selector for the PA FREQUENCY member
      DimTypeMemberSelectorDTO[] selectors = new DimTypeMemberSelectorDTO[columnCnt + 1];
      // The array has one slot beyond the columns, which the frequency selector fills after this
      // loop.
      for(int i = 0; i < columnCnt; i++)
      {
         Integer dimType = ordinalMap.get(new Integer(i));
         DimTypeMemberSelectorDTO dtms = new DimTypeMemberSelectorDTO();
         dtms.setDimensionTypeId(new DimensionTypeID(dimType.intValue()));
         Set<MemberID> mbrIds = ruleScopeMap.get(dtms.getDimensionTypeId());
         // The rule scope map is consulted only for presence: a column whose type no writeback
         // crossing covers raises ODCSRuntimeException, and its member set is not copied into the
         // selector.
         if(mbrIds == null)
         {
            throw new ODCSRuntimeException("During buildSelectorsFromFacts(), there is a dimTypeID (" +
               dimType.intValue() + "), derived from newly created facts, that do not exist in the ruleScopeMap.");
         }
         //now we need to check if any of the members are non-level
         int dimTypeIdx = queryCube.getDimTypeIdx(dimType.intValue());
         CompressedIndexTree hierTree = queryCube.getHierarchyTrees()[dimTypeIdx];
         Set<MemberID> mbrIdsFromFacts = new HashSet<MemberID>(distinctMbrs[i].size());
         for(int distinctMbr : distinctMbrs[i])
         {
            boolean checkVC = false;
            //do not check get visibility rules for the get expanded members method of this
            //member if it is a leaf member
            if(!hierTree.isLeaf(hierTree.idx(distinctMbr)))
            {
               checkVC = true;
            }
            // The non-leaf flag travels inside the MemberID placed in the selector.
            mbrIdsFromFacts.add(new MemberID(distinctMbr, checkVC));
         }
         MemberID[] mbrIdsArray = mbrIdsFromFacts.toArray(new MemberID[mbrIdsFromFacts.size()]);
         Arrays.sort(mbrIdsArray); //ensure they are in ascending order
         dtms.setMemberIds(mbrIdsArray);
         selectors[i] = dtms;
      }
      //for frequency, only the PA member is sent
      int freqIndex = queryCube.getDimTypeIdxForRole(DimensionTypeRole.FREQUENCY);
      // The PA member is looked up by its code in the query cube's frequency dimension type and
      // becomes the frequency selector's only member, which is why isWritableFact fixes that
      // coordinate at 0.
      int paIdx = queryCube.getMemberIdxByCode(freqIndex, "PA");
      MemberID freqPaMbrId = new MemberID(queryCube.getMemberId(freqIndex, paIdx));
      DimTypeMemberSelectorDTO dtmsDTO = new DimTypeMemberSelectorDTO();
      dtmsDTO.setDimensionTypeId(FrequencyUtil.getDimTypeId());
      dtmsDTO.setMemberIds(new MemberID[] { freqPaMbrId });
      selectors[selectors.length - 1] = dtmsDTO;
      return selectors;
   }
}
