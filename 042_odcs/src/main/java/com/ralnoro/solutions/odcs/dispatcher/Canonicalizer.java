/*
 * Static helpers for running a VCube query. They put client selectors into the cube's axis order
 * and later map the result vector back to the client's order. They also build the QueryData a
 * query runs against, mask result cells the user may not read, and post-process elimination and
 * formula results. getOrderedSelectors returns a ReorderedSelectors whose order map and reorder
 * flag mapToClientOrdering consumes, so the two are used as a pair with the same original selector
 * array. createQueryData picks which fact lists, if any, replace the cached ones, based on the
 * query options.
 */
package com.ralnoro.solutions.odcs.dispatcher;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.ElimRuleQueryException;
import com.ralnoro.solutions.odcs.client.ElimRuleResultElement;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.FactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.InterCompFactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.MatchingFactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.client.util.Permuter;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.data.CompressedFactFactory;
import com.ralnoro.solutions.odcs.data.MemberPropertyValue;
import com.ralnoro.solutions.odcs.data.MemberPropertyValueFactory;
import com.ralnoro.solutions.odcs.data.PropertyFactory;
import com.ralnoro.solutions.odcs.data.VCubeFactSet;
import com.ralnoro.solutions.odcs.data.VCubeFactSetFactory;
import com.ralnoro.solutions.odcs.fact.CompressedFactList;
import com.ralnoro.solutions.odcs.fact.CompressedIdxs;
import com.ralnoro.solutions.odcs.fact.CompressedListAdditional;
import com.ralnoro.solutions.odcs.fact.CompressedListRowMajor;
import com.ralnoro.solutions.odcs.processor.QueryData;
import com.ralnoro.solutions.odcs.query.IndexAxis;
import com.ralnoro.solutions.odcs.query.MatchingFactQuery;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.QueryCubeFactory;
import com.ralnoro.solutions.odcs.query.QueryCubeWrapper;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.query.fm.CubeFMInfo;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.SecurityFilter;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.NaNConstants;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Every method is static, and the class holds no state besides its logger.
 */
public final class Canonicalizer {
    private static final Logger logger = Logger.getLogger(Canonicalizer.class);

	/** reorders the Selectors correcting for clients that do not include all dims
	   * and do not order them correctly when sending in the selectors */
  static ReorderedSelectors getOrderedSelectors(VCubeID vCubeId, Selector[] origSelectors,
					 QueryCube queryCube, boolean ignoreMissingAxes) {
      // The result carries the selectors in cube axis order, orderMap giving for each cube axis
      // the index of the client selector it came from (or -1 for a filled-in default axis), the
      // cube's dimension type ids, and whether any client selector changed position.
      ReorderedSelectors reorderedSelectors = new ReorderedSelectors();
    
    // The cube's axis count, not the client's selector count, sizes every array built here.
    final int numAxes = queryCube.getDimTypeIds().length;
    
    // Maps DimIDs to indexes in origSelectors.
    HashMap dimMap = new HashMap();
                
    // Keyed by DimensionID; if the client sends the same dimension twice, the later index wins and
    // the size check at the end then rejects the selectors.
    for (int i = 0; i < origSelectors.length; i++) {
       dimMap.put(origSelectors[i].getDimensionID(), new Integer(i));
    }
    
    Selector[] orderedSelectors = new Selector[numAxes];
    int[] order = new int[numAxes];
    reorderedSelectors.orderMap = order;
    reorderedSelectors.orderedSelectors = orderedSelectors;
    reorderedSelectors.dimTypeIds = new int[numAxes];
    
    boolean reorder = false;
    int defaultDimCount = 0;
    
    for (short i = 0; i < numAxes; i++) {
        reorderedSelectors.dimTypeIds[i] = queryCube.getDimTypeIds()[i];
        
      final DimensionID dimId = new DimensionID(queryCube.getDimensionIds()[i]);
      final Integer index = (Integer) dimMap.get(dimId);
      
      if (index != null) {
        // Any matched selector at a different position than its cube axis marks the set as
        // reordered; e.g. cube axes [A,B,C] with client selectors [B,A] give order [1,0,-1] and
        // didReorder true.
        if (! reorder && i  != index.intValue()) {
          reorder = true;
        }
        
        // The client's own Selector object is stored, so the canonical index and default member
        // set below are written onto the caller's selector as well.
        orderedSelectors[i] = origSelectors[index.intValue()];
        order[i] = index;
      }
      else {
        defaultDimCount++;           
        order[i] = -1;               // -1 indicates default dimension
        final HierarchyID hierId = new HierarchyID(queryCube.getHierarchyIds()[i]);
        // Without ignoreMissingAxes the missing dimension gets a memberless selector, which the
        // default-member step below fills in.
        if (! ignoreMissingAxes ) {
          orderedSelectors[i] = new Selector(dimId, hierId);
        }
        else {             
          //  select the root members of the hierarchy for the missing dimension
          final CompressedIndexTree tree = queryCube.getHierarchyTrees()[i];
          // Each root is a member index that is turned into a member id through the cube.
          final short[] roots = tree.children();
          final MemberID[] membs = new MemberID[roots.length];              
          for (int j = 0; j < membs.length; j++) {  
            membs[j] = new MemberID( queryCube.getMemberId(i, roots[j]) );
          }              
          // A hierarchy with no roots falls back to a memberless selector and so to the default
          // member.
          if (membs.length == 0) {
            orderedSelectors[i] = new Selector(dimId, hierId);
          }
          else {
            orderedSelectors[i] = new Selector(dimId, hierId, membs);
          }
        }
      }

      // Recorded on every selector, including client selectors that did not move.
      orderedSelectors[i].setCanonicalIndex(i);

      // Selectors without members fall back to the hierarchy's default member;
      // roles 15 and 16 may lack one.
      if ((orderedSelectors[i].getMemberIDs() == null) || (orderedSelectors[i].getMemberIDs().length == 0)) {
        int defaultMember = queryCube.getHierarchyDefaultMemberIds()[i];
        // -1 means the hierarchy has no default member; only roles 15 and 16 accept that, and they
        // then get a selector holding MemberID(-1).
        if (defaultMember == -1 && queryCube.getDimTypeRoles()[i] != 15 && queryCube.getDimTypeRoles()[i] != 16) {
          throw new ODCSRuntimeException( "No default mbr for dim " + orderedSelectors[i].getDimensionID() +         
                                          ", hier " + orderedSelectors[i].getHierarchyID() + ".  Cannot create default selector." );
        }
        orderedSelectors[i].setMemberIDs( new MemberID[] {new MemberID(defaultMember) } );
      }
    }

    reorderedSelectors.didReorder = reorder;

    // Each client selector should match exactly one cube axis. Example: a 4-axis cube and 3 client
    // selectors, one naming a dimension not in the cube, give 2 matches and 2 defaults, so
    // correctSize is 5 and the selectors are rejected.
    int correctSize = defaultDimCount + origSelectors.length;
    
    if (correctSize != numAxes) {
      throw new ODCSRuntimeException("Invalid selectors for vcube " + vCubeId.intValue() + ".  NumAxes=" + numAxes + ", should be" + correctSize + ".  Selectors: " + ArrayUtil.toString(origSelectors, ",") + ", vc dim ids: " + Utils.toString(queryCube.getDimensionIds()) + ", vc hier ids: " + Utils.toString(queryCube.getHierarchyIds()));
    }    

    if (logger.isDebugEnabled()) {
      if (reorder) {          
        logger.debug("Reordered selectors: " + ArrayUtil.toString(orderedSelectors, ","));
      }
    }
    return reorderedSelectors;
  }    

  /** Puts the dimensions in the order entered by the user when returning the results to him */
  static MDVector mapToClientOrdering(Selector[] origSelectors, ReorderedSelectors reorderedSelectors, MDVector mdVector, QueryOptions options) {
    // mdVector is laid out in canonical order; origSelectors and reorderedSelectors must come from
    // the same getOrderedSelectors call.
    Selector[] orderedSelectors = reorderedSelectors.orderedSelectors;
    boolean reorder = reorderedSelectors.didReorder;
    int[] order = reorderedSelectors.orderMap;

      // Check the selectors to make sure they really need to be reordered rather than being the same.  This is
      // done since the selector ordering is often the same (even if there are @DEFAULT dimensions added on the
      // end), and we don't want to have to iterate through all of the cells
    if (reorder) {
      // Only dimensions with more than one selected member are compared. Example: canonical
      // [A(3),B(1),C(2)] against client [B(1),A(3),C(2)] is flagged as reordered, but both lists
      // reduce to [A,C], so the vector is kept as is.
      int[] origDimIds = new int[orderedSelectors.length];
      int[] orderedDimIds = new int[orderedSelectors.length];
      int origIndex = 0;
      int reorderedIndex = 0;
      for (int i = 0; i < orderedSelectors.length; i++) {
        if (orderedSelectors[i].size() > 1) {
          orderedDimIds[reorderedIndex++] = orderedSelectors[i].getDimensionID().intValue();
        }
        // The i bound guards the client array, which is shorter when default axes were added.
        if ((i < origSelectors.length) && (origSelectors[i].size() > 1)) {
          origDimIds[origIndex++] = origSelectors[i].getDimensionID().intValue();
        }
      }
      if (Arrays.equals(origDimIds, orderedDimIds)) {  // Same ordering of original selectors with cardinality > 1
        reorder = false;
      }
    }
    MDVector clientVector;
    // The returned cardinalities always follow the client selector sizes, so default axes added
    // for the query are not part of the client's shape.
    int[] origCards = new int[origSelectors.length];
    for (int i = 0; i < origSelectors.length; i++) {
        origCards[i] = origSelectors[i].size();
    }
    if (! reorder) {
        // No reordering needed: the query's own vector is returned, with its cardinalities
        // overwritten in place.
        clientVector = mdVector;
        clientVector.setDimCardinalities( origCards);
    }
    else {
        // One zero-filled array per canonical axis, sized by that axis's member count, gives the
        // Permuter the extent of each axis.
        int[][] orderedRanges = new int[orderedSelectors.length][];
        for (int i = 0; i < orderedSelectors.length; i++) {
            orderedRanges[i] = new int[orderedSelectors[i].size()];
        }
        clientVector = new MDVector( origCards );
        Permuter permuter = new Permuter(orderedRanges);
        
        int[] clientIndexes = new int[origSelectors.length];
        // For each canonical index tuple, each canonical position is copied to the client slot
        // named by order, and default axes (-1) are dropped. Example: order [1,0,-1] and canonical
        // indexes [2,0,0] give client indexes [0,2].
        while (permuter.next()) {
            for (int i=0; i<order.length; i++) {
                if (order[i] != -1) {
                    clientIndexes[ order[i] ] = permuter.currentIndexes[i];
                }
            }
            
            clientVector.set(clientIndexes, mdVector.get(permuter.currentIndexes));
        }
        // Stat values and missing exchange rates are carried over only when the options ask for
        // them; null options carry neither.
        if (options != null && options.isStatsIncluded()) {
            // Stat values are enabled for this clientVector.  Copy over the stat value object reference.
            clientVector.setStatValues(mdVector.getStatValues());
        }
        if (options != null && options.isReturnMissingXrates()) {
        	// Get the missing xRates from the mdVector result
        	// and add them to the new clientVector.
        	clientVector.addMissingXRates(mdVector.getMissingXRates());
        }
    }
    return clientVector;
  }  
  
    /**
     * Returns false as soon as one dimension of one axis has every selected member index in its
     * exclusion set, including a dimension with no selected members; an empty axes array yields
     * true.
     */
    static boolean hasNonExcludedMembs( IndexAxis[] axes) {
        for (int i=0; i<axes.length; i++) {
           for (int j=0; j<axes[i].getDimensionality(); j++) {

                int[] membs = axes[i].getDimMemberIdxs(j);
                IndexSet excluded = axes[i].getDimExcludedMemberIdxs(j);
                boolean hasNonExcluded = false;
                for (int k=0; k<membs.length && !hasNonExcluded; k++) {
                    if (!excluded.contains(membs[k])) {
                        hasNonExcluded = true;
                        break;
                    }
                }
               if (!hasNonExcluded) return false;
            }
        }
        return true;
    }
    
    /**
     * The same test on selectors: false if some selector's members all appear among its
     * exclusions.
     */
    static boolean hasNonExcludedMembs( Selector[] reorderedSelectors) {
        for (int i=0; i<reorderedSelectors.length; i++) {
            
            MemberID[] membs = reorderedSelectors[i].getMemberIDs();
            MemberID[] exclusions = reorderedSelectors[i].getExcludedMemberIDs();
            
            // A selector with fewer exclusions than members counts as having a non-excluded member
            // without comparing entries.
            if (exclusions.length < membs.length) continue;
            
            boolean hasNonExcluded = false;
            for (int j=0; j<membs.length && !hasNonExcluded; j++) {
                if (!contains(membs[j], exclusions)) {
                    hasNonExcluded = true;
                }
            }
            
            if (!hasNonExcluded) return false;
        }
        return true;
    }
    
    /**
     * Linear scan with MemberID.equals, so cost grows with members times exclusions.
     */
    private static boolean contains( MemberID m, MemberID[] arr) {
        for (int i=0; i<arr.length; i++) {
           if (m.equals(arr[i])) return true;
        }
        return false;
    }

    // Creates a fact list without facts that has the layout of the given fact set.
    private static CompressedFactList createEmptyFactList(int factSetId) {
        // The cached list is read only for its dimension type ids; the new list gets an empty
        // row-major store of that width.
        CompressedFactList compFactList = CompressedFactFactory.getInstance().get(factSetId);
        int[] dimTypeIds = compFactList.getDimTypeIds();
        CompressedIdxs compIdxs = new CompressedIdxs(dimTypeIds.length, true);
        CompressedFactList factList = new CompressedFactList(factSetId, dimTypeIds,
            new CompressedListRowMajor(dimTypeIds.length), compIdxs);
        return factList;
    }

  static QueryData createQueryData(VCubeID vCubeId, QueryOptions options) {
      // start stays 0 when info logging is off, which later suppresses the timing message.
      long start = logger.isInfoEnabled() ? System.currentTimeMillis() : 0;
      Set factSetIdSet = null;
      // Only MatchingFactQueryOptions can restrict the query to chosen fact sets; a null or empty
      // id array leaves factSetIdSet null, meaning no restriction.
      if (options instanceof MatchingFactQueryOptions) {
          FactSetID[] factSetIds = ((MatchingFactQueryOptions)options).getFactSetIds();
          if (factSetIds != null && factSetIds.length > 0) {
              factSetIdSet = new HashSet();
              factSetIdSet.addAll(Arrays.asList(factSetIds));
          }
      }

      CompressedFactList[] overrideFactLists = null;
      // Three mutually exclusive ways of overriding the cached fact lists follow; if none applies,
      // overrideFactLists stays null. Each override array is indexed in the order
      // VCubeFactSetFactory returns the VCube's fact sets.
      if (options instanceof FactQueryOptions && MatchingFactQuery.fillIdsInQuery((FactQueryOptions)options)) {
          // MatchingFactQuery by object ids, using fact lists that carry the object ids.
          CompressedFactList emptyFactList = null;
    	  List vcFactSets = VCubeFactSetFactory.getInstance().find(vCubeId);
          overrideFactLists = new CompressedFactList[vcFactSets.size()];
          for (int i = 0; i < vcFactSets.size(); i++) {
              int factSetId = ((VCubeFactSet)vcFactSets.get(i)).getFactSetId();
              if (factSetIdSet != null && !factSetIdSet.contains(new FactSetID(factSetId))) {
                  // All excluded fact sets share one empty list, built lazily from the first
                  // excluded fact set's layout.
                  if (emptyFactList == null) {
                      emptyFactList = createEmptyFactList(factSetId);
                  }
                  overrideFactLists[i] = emptyFactList;
              } else {
                  // Kept fact sets get lists carrying the object ids for the object type and id in
                  // the options; the cast requires the options to be MatchingFactQueryOptions.
                  overrideFactLists[i] = CompressedFactFactory.getInstance().getFactsWithObjectIds(
                      factSetId, ((MatchingFactQueryOptions)options).getObjectTypeId(), ((MatchingFactQueryOptions)options).getObjectId());
              }
          }
          // Checked only when assertions are enabled.
          assert options.getAdditionalFacts() == null : "Don't support additional facts on fact queries that need ids";
      } else if (options.getAdditionalFacts() != null) {    
    	  CompressedFactList emptyFactList = null;
    	  List vcFactSets = VCubeFactSetFactory.getInstance().find(vCubeId);
          overrideFactLists = new CompressedFactList[vcFactSets.size()];
          // getAdditionalFacts() is read by the same index i, so its entries must line up with the
          // VCube's fact set order.
          for (int i = 0; i < overrideFactLists.length; i++) {
              FactSetID fsId = new FactSetID(((VCubeFactSet)vcFactSets.get(i)).getFactSetId());
              if (factSetIdSet != null && !factSetIdSet.contains(fsId)) {
                  if (emptyFactList == null) {
                      emptyFactList = createEmptyFactList(fsId.getId());
                  }
                  overrideFactLists[i] = emptyFactList;
              } else if (options.getAdditionalFacts()[i] == null || options.getAdditionalFacts()[i].length == 0) {
                  // No additional facts to add just use the standard fact list.
                  overrideFactLists[i] = CompressedFactFactory.getInstance().get(fsId);
              } else {
                  // Additional facts need to be added, add them to a clone of the compressed additional facts list.
                  CompressedFactList orig = CompressedFactFactory.getInstance().get(fsId);
                  // The cached list's store must be row-major; it is wrapped so that the added
                  // facts go into the new CompressedListAdditional, while the fact set id,
                  // dimension types and compressed indexes come from the cached list.
                  CompressedListRowMajor rowMajor = (CompressedListRowMajor)orig.getCompressedList();
                  CompressedListAdditional newList = new CompressedListAdditional(rowMajor);
                  overrideFactLists[i] = new CompressedFactList(orig.getFactSetId(), orig.getDimTypeIds(),
                      newList, orig.getCompressedIdxs());
                  overrideFactLists[i].add(options.getAdditionalFacts()[i]);
              }
          }
      } else if (factSetIdSet != null) {
          // MatchingFactQuery on fact set ids on just the facts in the fact sets.
          CompressedFactList emptyFactList = null;
          List vcFactSets = VCubeFactSetFactory.getInstance().find(vCubeId);
          overrideFactLists = new CompressedFactList[vcFactSets.size()];
          for (int i = 0; i < vcFactSets.size(); i++) {
              int factSetId = ((VCubeFactSet)vcFactSets.get(i)).getFactSetId();
              FactSetID fsId = new FactSetID(factSetId);
              // Fact sets are only filtered here: kept ones use their cached list unchanged.
              if (factSetIdSet.contains(fsId)) {
                  overrideFactLists[i] = CompressedFactFactory.getInstance().get(fsId);
              } else {
                  if (emptyFactList == null) {
                      emptyFactList = createEmptyFactList(factSetId);
                  }
                  overrideFactLists[i] = emptyFactList;
              }
          }
      }

      QueryCubeWrapper wrapper = QueryCubeFactory.getInstance().find(vCubeId);
      QueryRuntime runtime;      
      // query type 0 is the default query, 1 is the FM query
      if (options.getQueryType() == 0) {
          runtime = wrapper.newQueryRuntime(options, overrideFactLists);
      }
      else if (options.getQueryType() == 1) {
          runtime = wrapper.newFMQueryRuntime(options, overrideFactLists);
      }
      else {
          throw new ODCSRuntimeException("Unsupported Query Type");
      }
      
      // Inter-company fact queries need FM info that has a trader dimension; a runtime lacking
      // either is rejected before any query data is built.
      if ((Object) options instanceof InterCompFactQueryOptions) {
          CubeFMInfo info = runtime.getFMInfo();
          if (info == null) {
              throw new ODCSRuntimeException("Unsupported operation.  QueryRuntime.getFMInfo() returns null for a query using InterCompFactQueryOptions.");
          }
          if (info.getTraderIdx() == -1) {
              throw new ODCSRuntimeException("Unsupported operation.  InterCompFactQueryOptions object is passed into a FM Query where the VCube does not contain a TRADER Dimension.");
          }
      }
      QueryData data = new QueryData(runtime);

      if (overrideFactLists != null) {
          data.setForceFactTransmission(true);   // The facts were overridden, so they have to be transmitted.
      }
        if (start != 0) {
            long total = System.currentTimeMillis() - start;
            logger.info("Loaded query data in " + total + "ms");
        }
    return data;
  }
  
  static void logQueryStart(String msg, Logger log, VCubeID vCubeId, Selector[] selectors, QueryOptions options, SecurityContext sec) {
    // The message is built only when info logging is on, with each selector printed after its
    // position, as "[0]=...".
    if (log.isInfoEnabled()) {
      StringBuffer sb = new StringBuffer();
      if (msg != null) { sb.append(msg).append(" "); }
      sb.append("user: ").append(sec == null ? "null" : sec.getName()).append("; vCubeId: ").append(vCubeId).append("; selectors: ");
      for (int i=0; i<selectors.length; i++) {
        if (i!=0) { sb.append(", "); }
        sb.append("["+i+"]="+selectors[i]);
      }
      sb.append("; queryOptions: "+options);
      log.info(sb);
    }
  }  
  
  // loop through the orgTree, attempting an elim match of each value
  // calling the recursive method.
  static void processRedundantElims (CompressedIndexTree orgTree, HashMap elimMap) {
    // Each root starts its own recursion; the value a root returns is not used.
    short[] roots = orgTree.children();
        
    for (int i=0; i<roots.length; i++) {
      processRedundantElims (roots[i], orgTree, elimMap);
    }
  }
  
  // Recursive method looks for matching Eliminations, applies the deduction,
  // then calls itself for each child of the parent, taking the values of all
  // children, adding those values up, returning that number to the prior recursion
  private static double processRedundantElims(short memb, CompressedIndexTree orgTree, HashMap elimMap) {
    // Post-order walk: children are handled first and their returned values summed.
    double sum = 0;
    
    // Adjust the current memb value with the sum of all child elims
    short[] kids = orgTree.children(memb);
    for (int i=0; i<kids.length; i++) { 
      // Children for which isVC is true are neither visited nor counted.
      if (! orgTree.isVC(kids[i])) {
        double retValue = processRedundantElims (kids[i], orgTree, elimMap);
        sum+=retValue;
      }
    }

    // elimMap is keyed by Integer member ids taken from the tree, not by member indexes.
    Integer memberID = new Integer(orgTree.id(memb));
    
    ElimRuleResultElement currentElim = ((ElimRuleResultElement) elimMap.get(memberID));
    // A member with an elimination keeps its value minus its children's sum and passes its
    // unadjusted value up; a member without one passes the children's sum through. Example: P=100
    // over C=30 over G=10 ends as G=10, C=20, P=70, with P returning 100.
    if (currentElim != null) {
      double retValue = currentElim.getOrgValue();
      currentElim.setOrgValue(retValue - sum);
      sum=retValue;
    }
    
    return sum;
  }

  // Builds a selector on the given dimension from the members of both arrays
  static Selector getConcatenatedAxis(MemberID[] m1, MemberID[] m2, short dimIdx, QueryCube cube) {
    // Handle nulls
    int len1 = (m1!=null) ? m1.length : 0;
    int len2 = (m2!=null) ? m2.length : 0;
    
    // Concatenate the memb-ids and create the appropriate selector
    MemberID[] concatMembs = new MemberID[len1+len2];
    
    // Null when both inputs are null or empty; otherwise the members of m1 come first, then those
    // of m2, and duplicates are kept.
    if (concatMembs.length == 0) {
        return null;
    }
    
    if (m1 != null) {
        System.arraycopy(m1, 0, concatMembs, 0, m1.length);
    }
    
    if (m2 != null) {
        System.arraycopy(m2, 0, concatMembs, len1, m2.length);
    }
    
    return new Selector(new DimensionID(cube.getDimensionIds()[dimIdx]), new HierarchyID(cube.getHierarchyIds()[dimIdx]), concatMembs);
  }
  
  // Builds a selector on the given dimension from the cube's members having the given property value
  static Selector getHierarchyAxis(short dimIdx, String propCode, Object propVal, QueryCube cube) {
    // The property lookup uses the cube's internal dimension id and the as-of value the cube gives
    // for this dimension.
    Integer dimInt = new Integer(cube.getInternalDimensionIds()[dimIdx]);
    CompressedIndexTree tree = cube.getHierarchyTrees()[dimIdx];
    
    int propId = PropertyFactory.getInstance().getId(propCode);
    
    MemberPropertyValue[] mpvs = MemberPropertyValueFactory.getInstance().find(dimInt, new PropertyID(propId), propVal, null, cube.getAsOf(dimIdx));
    
    // Null only when no member has the property value; if there are matches but none lies in this
    // cube's hierarchy, a selector with an empty member array is returned.
    if (mpvs.length == 0) { return null; }
    
    // This unfortunately has to create another array of memberIDs so it can filter out the
    // objects that are not in the cube.  It also has to convert the MPVs to MemberIDs.
    ArrayList membs = new ArrayList();
    for (int i=0; i<mpvs.length; i++) {
        int mid = mpvs[i].getMbrId();
        // idx gives -1 for a member id not in the hierarchy tree, which drops members outside the
        // cube.
        if (tree.idx(mid) != -1) {
            membs.add(new MemberID(mid));
        }
    }
    
    MemberID[] membArr = (MemberID[])(MemberID[])membs.toArray(new MemberID[membs.size()]);
    
    return new Selector(new DimensionID(cube.getDimensionIds()[dimIdx]), new HierarchyID(cube.getHierarchyIds()[dimIdx]), membArr);
  }

  static void validateReturnValue(double d, MemberID currency) {
    // Any NaN aborts with an ElimRuleQueryException carrying the value; the currency is attached
    // only when NaNConstants classifies the NaN as caused by a missing exchange rate.
    if (Double.isNaN(d)) {
      ElimRuleQueryException x = new ElimRuleQueryException(d);
      if (NaNConstants.isNaNDueToMissingExchangeRate(d)) {
          x.setCurrencyID(currency);
      }
      throw x;
    }
  }
  
  /**
   * Masks with SECURITY_NAN what the security context may not read. Restricted non-slicer members
   * mask single entries. A restricted slicer member, or a restricted default member of a dimension
   * absent from all axes, masks the whole vector.
   */
  static void secure(MDVector mdVector, QueryCube queryCube, IndexAxis[] axes, SecurityContext security, String runAsId) {
      // Get the internal dimension ids
      int[] cubeDimIdxs = queryCube.getInternalDimensionIds();

      // Get the trees associated with the queryCube.
      CompressedIndexTree[] cubeTrees = queryCube.getHierarchyTrees();

      // Get the alloweds
      boolean[][] alloweds = SecurityFilter.getReadableMbrIdxs(cubeDimIdxs, cubeTrees,
              security, runAsId);
      int count = 0;
      // Check the selected mbrIdxs in the axes; role 12 is the trader dimension.
      int traderIdx = queryCube.getDimTypeIdxForRole(12);
      boolean[] explicitDimensions = new boolean[queryCube.getMaxMbrIdxsLength()];
      boolean slicerNotAllowed = false;
      outer:
      for (int i = axes.length-1; i >=0; i--) {
          int[] dimsInAxis = axes[i].getCubeDimIdxs();
          for (int j=0; j<dimsInAxis.length; j++) {
              int cubeDimIdx = dimsInAxis[j];
              explicitDimensions[cubeDimIdx] = true; // Mark that the dimension was found in the axes.
              // With the config flag set, the trader dimension is still marked as explicit but its
              // members are never checked.
              if (ODCSConfig.MEMBER_SECURITY_IGNORE_TRADER && cubeDimIdx == traderIdx) {
                  continue;
              }
              int[] mbrIdxs = axes[i].getDimMemberIdxs(j);
              if (alloweds[cubeDimIdx] == null) {
                  // No security filter for this cubeDimIdx.
                  continue;
              }
              for (short k=0; k<mbrIdxs.length;  k++) {
                  // Negative member indexes are skipped.
                  if (mbrIdxs[k] < 0) {
                      continue;
                  }
                  if (! alloweds[cubeDimIdx][mbrIdxs[k]]) {
                      if (axes[i].isSlicer()) {
                          // If any slicer axes are restricted, then return NAN's for the whole cube.
                          if (logger.isDebugEnabled()) {
                              logger.debug("masked all cells due to slicer member:"+queryCube.getDimensionCodes()[cubeDimIdx]
                                      +'.'+queryCube.getMemberCode(cubeDimIdx, mbrIdxs[k])+" for user \""+security+'"');
                          }
                          slicerNotAllowed = true;
                          break outer;
                      } else {
                          // Masks the entry addressed by axis i and member position k; count
                          // tallies only these single masks, not the whole-vector fills below.
                          mdVector.set(i, k, NaNConstants.SECURITY_NAN);
                          count++;
                      }
                  }
              }
          }
      }

      if (!slicerNotAllowed) {
          // Only need to check for allowed default mbrs if no slicer member was restricted up above.
          boolean defaultNotAllowed = false;
          // A dimension on no axis is evaluated at its default member, so an unreadable default
          // hides every cell.
          for (int i = 0; i < explicitDimensions.length; i++) {
              if (!explicitDimensions[i]) {
                  if (ODCSConfig.MEMBER_SECURITY_IGNORE_TRADER && i == traderIdx) {
                      continue;
                  }
                  int defaultMember = queryCube.getDefaultMemberIndex(i);
                  if (alloweds[i] != null && !alloweds[i][defaultMember]) {
                      if (logger.isDebugEnabled()) {
                          logger.debug("masked all cells due to default read member:"+queryCube.getDimensionCodes()[i]
                              +'.'+queryCube.getMemberCode(i, defaultMember)+" for user \""+security+'"');
                      }
                      defaultNotAllowed = true;
                      break;
                  }
              }
          }
      
          if (defaultNotAllowed) {
              mdVector.fill(NaNConstants.SECURITY_NAN);
          }
      } else {
          mdVector.fill(NaNConstants.SECURITY_NAN);
      }

      if (logger.isDebugEnabled()) {
          logger.debug("masked "+count+'/'+mdVector.size()+" cells for user \""+security+'"');
      }
  }

  static MDVector[] mergeResults(MDVector[] queryMDVectors, MDVector[] formulaMDVectors) {
      // The arrays must be parallel and each pair the same size; the assertions check this only
      // when assertions are enabled.
      assert queryMDVectors.length == formulaMDVectors.length;
      for (int i = 0; i < queryMDVectors.length; i++) {
          assert formulaMDVectors[i].size() == queryMDVectors[i].size();
          double[] queryValues = queryMDVectors[i].toArray();
          double[] formulaValues = formulaMDVectors[i].toArray();
          for (int j = 0; j < formulaValues.length; j++) {
              // Formula values are added onto the query values in place. A zero formula value
              // leaves the cell untouched, so a query 5 with formula 2 becomes 7, and a NaN query
              // cell stays NaN when the formula is 0.
              if (formulaValues[j] != 0) {
                  queryMDVectors[i].set(j, queryValues[j] + formulaValues[j]);
              }
          }
          // Only the first stat value entry of each vector is merged, and the updated query
          // vectors themselves are returned.
          if (queryMDVectors[i].getStatValues() != null && queryMDVectors[i].getStatValues().size() > 0) {
              queryMDVectors[i].getStatValues(0).mergeStatValues( formulaMDVectors[i].getStatValues(0));
          }
      }
      return queryMDVectors;
  }

}
