/*
 * Works out which tuples of a realized set axis must be hidden because the cell protection service
 * flags their cells. It builds one member selector per cube dimension from the set axis, then the
 * scope axis, then the cube's default members, and extends them with members used by each
 * subquery's operand tuples. The service returns metadata over the selector space; each result
 * tuple, bound together with each operand tuple, is mapped to a cell there and marked hidden when
 * masked bits are set. Selectors and their index sets are shared and mutated across these steps,
 * so their order matters.
 */
package com.ralnoro.solutions.odcs.mdx.model;

import com.ralnoro.framework.commons.util.ArrayUtil;
import com.ralnoro.solutions.collections.VarIntArray;
import com.ralnoro.solutions.odcs.client.DataProtectionQuery;
import com.ralnoro.solutions.odcs.client.MDShortVector;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.model.DimTypeMemberSelectorDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.ejb.interfaces.CellProtectionMapManagerInterface;
import com.ralnoro.solutions.odcs.mdx.interpreter.QueryContext;
import com.ralnoro.solutions.odcs.query.IndexAxis;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.util.ODCSServiceLocator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class CellProtectionSetAdapter {

	/**
	 * Obtained once per adapter instance from the service locator.
	 */
	private CellProtectionMapManagerInterface cpManager = ODCSServiceLocator.getCellProtectionMapService();

	/**
	 * Copies the visibility bit mask, member-combination rules, typed virtual cube id, form set id
	 * and form id into a read-only DataProtectionQuery, then delegates to the private overload.
	 */
	public IndexSet getHiddenTupleIdxs(QueryContext context, IndexAxis setAxis, IndexAxis scopeAxis, List<SubQuery> subQueries) {
		QueryOptions opts = context.options;
		
		DataProtectionQuery dpq = new DataProtectionQuery();
		dpq.setReadOnlyTable(true);
		dpq.setBitMask(opts.getVisibilityRulesBitMask());
      dpq.setFilterMemberCombinationRules(opts.getFilterMemberCombinationRules());
      dpq.setVCubeId(context.cube.getTypedVCubeId());
      dpq.setFormSetId(opts.getFormSetId());
      dpq.setFormId(opts.getFormId());
                
      IndexSet hiddenIdxs = getHiddenTupleIdxs(dpq, context, setAxis, scopeAxis, subQueries);
      return hiddenIdxs;
	}
	
	
    /**
     * Per-subquery operand layout: for operand tuple i, tupleDimIdxs[i] lists cube dimension
     * indexes and tupleMbrIdxs[i] the matching positions inside each dimension's selector; both
     * stay null, with operandCount 0, when the subquery has no operand tuples.
     */
    class OperandInfo {
        int[][] tupleMbrIdxs;
        int[][] tupleDimIdxs;
        int operandCount;
        public OperandInfo(int[][] tupleMbrIdxs, int[][] tupleDimIdxs, int operandCount) {
            this.tupleMbrIdxs = tupleMbrIdxs;
            this.tupleDimIdxs = tupleDimIdxs;
            this.operandCount = operandCount;
        }
    }	
	
    // Returns the indexes of the set axis tuples whose cells are hidden
    // by the protection metadata.
    private IndexSet getHiddenTupleIdxs(DataProtectionQuery dpq,
                        QueryContext context,
                        IndexAxis setAxis,
                        IndexAxis scopeAxis,
                        List<SubQuery> subQueries) {
        
        
        // These are all the potential members to be protected by
        // the DataProtection Service.
        //
        int[] maxMbrIdxs = context.cube.getMaxMbrIdxs();
        int[] dimTypeIds = context.cube.getDimTypeIds();
        // One selector slot per cube dimension; a null slot means no selector has been built for
        // that dimension yet.
        DimTypeMemberSelectorDTO[] sels = new DimTypeMemberSelectorDTO[maxMbrIdxs.length];
        
        // Per dimension, the cube member indexes already covered by that dimension's selector,
        // each set sized from the dimension's maximum member index.
        IndexSet[] selIdxSets = new IndexSet[maxMbrIdxs.length];
        for (int i=0; i<selIdxSets.length; i++) {
            selIdxSets[i] = IndexSetFactory.getInstance(maxMbrIdxs[i]);
        }
        
        // gather up any mbrs in the setAxis
        //
        int[] visCubeDimIdxs = setAxis.getCubeDimIdxs();      
        // visMbrIdxs[axisDim][tuple] is the member's position inside its selector, not its cube
        // index, or -1 for a negative cube index; the scope axis call below only fills dimensions
        // the set axis left empty, and its result is not kept.
        int[][] visMbrIdxs = buildSelectors(context.cube, setAxis, selIdxSets, sels);
        
        // make sure any members for the scope axis are also
        // included..
        buildSelectors(context.cube, scopeAxis, selIdxSets, sels);
        
        int[] dfltMbrIdxs = context.cube.getDefaultMemberIdxs();
        
        // Now add a selector for any defaulted dimension
        // if there was not already a selector for the data.
        //
        for (int i=0; i<sels.length; i++) { 
            // A dimension on neither axis gets a one-member selector holding its default member,
            // so its position is always 0, matching the zero that Arrays.fill writes into the cell
            // buffer.
            if (sels[i] == null) {
                sels[i] = new DimTypeMemberSelectorDTO();
                sels[i].setDimensionTypeId(new DimensionTypeID(dimTypeIds[i]));
                selIdxSets[i].add(dfltMbrIdxs[i]);
                
                // set the default member to the selector.
                // analysis will always use zero for the vis
                // member index if we're actually analyzing a
                // defaulted dimension..
                //
                int dfltMbrId = context.cube.getMemberId(i, dfltMbrIdxs[i]);
                MemberID[] mbrIds = new MemberID[] { new MemberID(dfltMbrId) };
                sels[i].setMemberIds(mbrIds);
            }
        }
        
        // Filled in subquery order, so the second loop can pair each SubQuery with its OperandInfo
        // through an iterator over this list.
        List<OperandInfo> operandInfo = new ArrayList<OperandInfo>(subQueries.size());
        
        for (SubQuery sq : subQueries) {
            int[][] tupleMbrIdxs = null;
            int[][] tupleDimIdxs = null;
            int operandCount = 0;
            
            Collection<Tuple> opTuples = sq.getOperandTuples();
            // Operand tuples may name members outside both axes; they are appended to the
            // selectors before the service call so the metadata also covers them.
            if (opTuples != null) {
                operandCount = opTuples.size();
                tupleMbrIdxs = new int[operandCount][];
                tupleDimIdxs = new int[operandCount][];

                // check the operands..
                // If the operand has a member that is not represented in the selectors,
                // it is appended to the selector of its dimension.
                updateSelectorsForOperands(opTuples, tupleMbrIdxs, tupleDimIdxs, selIdxSets, sels);
            }
            operandInfo.add(new OperandInfo(tupleMbrIdxs, tupleDimIdxs, operandCount));
        }
        
        // Called only after every selector is final, because the cell coordinates computed below
        // are positions within these exact selectors.
        short[] pMapArray = cpManager.getCellMetadata(dpq.getBitMask(), dpq, sels, (short[]) null);
        // The metadata vector is shaped from the same selectors, so a cell coordinate is a
        // selector position per dimension rather than a cube member index.
        int[] dimCardinalities = DimTypeMemberSelectorDTO.getCardinalities(sels);
        MDShortVector cubeCellMetadata = new MDShortVector(dimCardinalities);
        MDShortVector.shortToMap(pMapArray, cubeCellMetadata);
        
        // get the number of results (zeroth dimension of result array)...
        int tupleCount = visMbrIdxs[0].length;
        // Holds result tuple positions from 0 to tupleCount - 1, where tupleCount is the length of
        // the first set-axis dimension's row.
        IndexSet hiddenCells = IndexSetFactory.getInstance(tupleCount);
        
        // With no nonzero metadata nothing can be hidden, so the empty set is returned and the
        // cell loop is skipped.
        if (cubeCellMetadata == null || cubeCellMetadata.getNonZeroCount() == 0) {
            return hiddenCells;
        }
        
        // the cell coordinate buffer
        //
        int[] cell = new int[sels.length];
		
		// ...but for each SubQuery, use the operand info...
		//
		Iterator<OperandInfo> operandInfoIter = operandInfo.iterator();
		
		// Each subquery covers result positions from its start index up to, but not including,
		// start plus its set axis length; a start of 10 and a length of 5 checks tuples 10 to 14.
		for (SubQuery sq : subQueries) {
		    int startIdx = sq.getResultStartIdx();
		    int endIdx = startIdx + sq.setAxis.getLength();

		    // this can be one or more..
		    OperandInfo opInfo = operandInfoIter.next();
		    
		    // perform this loop ONCE if there were no operands..
		    int maxIterCount = 1;
		    // A subquery with three operand tuples runs the cell loop three times, once per
		    // operand; with none, it runs once with only the axis members bound.
		    if (opInfo.operandCount > maxIterCount) {
		        maxIterCount = opInfo.operandCount;
		    }
		    for (int i=0; i<maxIterCount; i++) {

    		    // Resets the buffer so coordinates from a previous operand cannot leak; dimensions
    		    // bound by neither the operand nor the set axis stay at selector position 0.
    		    Arrays.fill(cell, 0);
    		    // bind the operand members into the cell coordinates
    		    if (opInfo.tupleDimIdxs != null) {
                    // Operand members are written first, so a set-axis member on the same
                    // dimension overwrites them.
                    for (int idx=0; idx<opInfo.tupleDimIdxs[i].length; idx++) {
			            cell[opInfo.tupleDimIdxs[i][idx]] = opInfo.tupleMbrIdxs[i][idx];
			        }
    		    }

            
    		    resultLoop:
    		    for (int j=startIdx; j<endIdx; j++) {
    		        for (int idx=0; idx<visCubeDimIdxs.length; idx++) {
    		            // A negative position marks the tuple hidden at once and skips the
    		            // metadata lookup for it.
    		            if (visMbrIdxs[idx][j] >= 0) {
    		                cell[visCubeDimIdxs[idx]] = visMbrIdxs[idx][j];
    		            }
    		            else {
    		                hiddenCells.add(j);
    		                continue resultLoop;
    		            }
    		        }  // setAxis member idx loop.
                                
    		        // The per-dimension positions are turned into a single index, which is used to
    		        // read that cell's short metadata value.
    		        int cellIdx = cubeCellMetadata.normalize(cell);
    		        short cellMD = cubeCellMetadata.get(cellIdx);
    		        // A tuple is hidden when any bit of the 0x78 mask is set; nothing here removes
    		        // it, so a later operand cannot make it visible again.
    		        if ((cellMD & 0x78) != 0) {
    		            hiddenCells.add(j);
    		        }
    		    }  // result idx loop
            
			    // stop once every tuple is hidden
    		    if (hiddenCells.size() == tupleCount) {
    		        // This leaves only the operand loop of the current subquery; the next subquery
    		        // still runs.
    		        break;
    		    }
		    }  // end maxIterCount loop
		}  // subQuery/opInfo loop
		
        return hiddenCells;
	}


    /**
     * For each operand tuple, records each member's cube dimension and its position within that
     * dimension's selector, appending the member to both the selector and selIdxSets when it is
     * not yet covered.
     */
    private void updateSelectorsForOperands(Collection<Tuple> operands, 
            int[][] tupleMbrIdxs, 
            int[][] tupleDimIdxs, 
            IndexSet[] selIdxSets,
            DimTypeMemberSelectorDTO[] sels) {
        
        int tupleIdx=0;
        for (Tuple tuple : operands) {
            Member[] mbrs = tuple.getMembers();
            tupleMbrIdxs[tupleIdx] = new int[mbrs.length];
            tupleDimIdxs[tupleIdx] = new int[mbrs.length];
            int tupleDimIdx=0;
            for (Member mbr : mbrs) {
                int dimIdx = mbr.getDimensionIndex();
                if (dimIdx > sels.length) {
                    throw new IllegalStateException("Problem with dimIdx on operand");
                }
                tupleDimIdxs[tupleIdx][tupleDimIdx] = dimIdx;
                int mbrIdx = mbr.getIndex();
                // sels[dimIdx] is non-null here because the default-member loop has filled every
                // slot before any operands are processed.
                if (selIdxSets[dimIdx].contains(mbrIdx)) {
                    // get the vis index...
                    MemberID[] mbrIds = sels[dimIdx].getMemberIds();
                    // The position is found by matching member ids against the selector's list; if
                    // no id matches, visMbrIdx ends up equal to the list length.
                    int visMbrIdx = 0;
                    for (MemberID id : mbrIds) {
                        if (id.intValue() == mbr.getMemberId()) {
                            break;
                        }
                        ++visMbrIdx;
                    }
                    tupleMbrIdxs[tupleIdx][tupleDimIdx] = visMbrIdx;
                }
                else {
                    // You can use a member here which is not required by
                    // any sets or named sets.
                    // Add this in...
                    //
                    int mbrId = mbr.getMemberId();
                    // Appending keeps existing positions stable: a selector holding 4 ids gets the
                    // new id at position 4, which is recorded before the longer array replaces the
                    // old one.
                    selIdxSets[dimIdx].add(mbrIdx);
                    MemberID[] selMbrIds = sels[dimIdx].getMemberIds();
                    MemberID[] newSelMbrIds = new MemberID[selMbrIds.length+1];
                    System.arraycopy(selMbrIds, 0, newSelMbrIds, 0, selMbrIds.length);
                    newSelMbrIds[selMbrIds.length] = new MemberID(mbrId);
                    tupleMbrIdxs[tupleIdx][tupleDimIdx] = selMbrIds.length;
                    sels[dimIdx].setMemberIds(newSelMbrIds);
                }
                ++tupleDimIdx;
            }
            ++tupleIdx;
        }
    }
    
    /**
     * buildSelectors
     * @param cube
     * @param axis
     * @param selIdxSets
     * @param selDTOs
     * Forms selectors that cover the axis members and returns, per
     * axis dimension, the selector-relative index of each member
     * (-1 for a negative member index).
     */
    private int[][] buildSelectors(QueryCube cube,
            IndexAxis axis,
            IndexSet[] selIdxSets,
            DimTypeMemberSelectorDTO[] selDTOs) {
        
        // A null axis builds nothing and returns null.
        if (axis == null) return null;
        
        int[] dimTypeIds = cube.getDimTypeIds();
        
        int dimCount = axis.getDimensionality();
        int[][] visAxisMbrIdxs = new int[dimCount][];
        for (int axisDimIdx=0; axisDimIdx<dimCount; axisDimIdx++) {
            int cubeDimIdx = axis.getCubeIdx(axisDimIdx);
            // Only dimensions whose selector is still empty are handled; for the others, the
            // returned row stays null.
            if (cubeDimIdx <= selIdxSets.length && selDTOs[cubeDimIdx] == null) {
                int[] cubeMbrIdxs = axis.getDimMemberIdxs(axisDimIdx);
                visAxisMbrIdxs[axisDimIdx] = new int[cubeMbrIdxs.length];
                VarIntArray visMbrIdxs = new VarIntArray();
                for (int i=0; i<cubeMbrIdxs.length; i++) {

                    if (cubeMbrIdxs[i] < 0) {
                        visAxisMbrIdxs[axisDimIdx][i] = -1;
                        continue;
                    }
                    // A newly seen member takes the next position in visMbrIdxs, while a repeat
                    // reuses the position found by searching it, so axis members A, B, A map to 0,
                    // 1, 0.
                    if (! selIdxSets[cubeDimIdx].contains(cubeMbrIdxs[i])) {
                        selIdxSets[cubeDimIdx].add(cubeMbrIdxs[i]);
                        visMbrIdxs.add(cubeMbrIdxs[i]);
                        visAxisMbrIdxs[axisDimIdx][i]=visMbrIdxs.size()-1;
                    }
                    else {
                        int idx = ArrayUtil.indexOf(visMbrIdxs.getArray(), cubeMbrIdxs[i]);
                        visAxisMbrIdxs[axisDimIdx][i]= idx;
                    }
                }
                
                // Converts the distinct members, in first-seen order, into MemberIDs carrying the
                // member id and the cube's virtual-child flag.
                MemberID[] mbrIds = new MemberID[visMbrIdxs.size()];
                int[] visMbrIdxsArray = visMbrIdxs.getArray();
                for (int i=0; i<visMbrIdxs.size(); i++) {
                   int mbrId = cube.getMemberId(cubeDimIdx, visMbrIdxsArray[i]);
                   boolean isVC = cube.isVirtualChild(cubeDimIdx, visMbrIdxsArray[i]); 
                   mbrIds[i] = new MemberID(mbrId, isVC);
                }
                
                DimTypeMemberSelectorDTO dtmsDTO = new DimTypeMemberSelectorDTO();
                int dimTypeId = dimTypeIds[cubeDimIdx];
                dtmsDTO.setDimensionTypeId(new DimensionTypeID(dimTypeId));
                dtmsDTO.setMemberIds(mbrIds);
                selDTOs[cubeDimIdx] = dtmsDTO;
            }
        }
        return visAxisMbrIdxs; 
    }
}
