package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.collections.VarIntArray;
import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.collections.ChunkSet;
import com.ralnoro.solutions.odcs.collections.IndexIterator;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.formulas.functions.IndexXform;
import com.ralnoro.solutions.odcs.formulas.functions.NestableIndexFunction;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import org.apache.log4j.Logger;

/**
 * Specialized for resolving member ranges along a ranging dimension type
 * 
 * @see AddressXform
 */
public final class AddressRangeXform extends AddressXform {

    private static final Logger logger = Logger.getLogger(AddressRangeXform.class);

    /**
     * Position of the ranging dimension type within a write address and within a read chunk's
     * index sets.
     */
    private int rangingDimTypeIdx;

    private CompressedIndexTree tree;

    private IndexXform startTransform;
    private IndexXform endTransform;

    /**
     * Cached range members when neither end function is relative; null means the range is resolved
     * again on every call.
     */
    private int[] rangingMemberIdxs;

    public AddressRangeXform(AddressElement[] addressElements, AddressElement rangeStartElement,
                             AddressElement rangeEndElement, int rangingDimTypeIdx,
                             FormulaSetupEnv setupEnv) throws FormulaSetupException {

        super(addressElements, setupEnv);

        this.rangingDimTypeIdx = rangingDimTypeIdx;
        this.tree = setupEnv.getTree(this.rangingDimTypeIdx);

        NestableIndexFunction startFunction = rangeStartElement.getAddressFunction();
        startTransform = startFunction.getXform(setupEnv, true);

        NestableIndexFunction endFunction = rangeEndElement.getAddressFunction();
        endTransform = endFunction.getXform(setupEnv, true);

        // cache absolute ranges so they are not resolved again during execution
        if (startFunction.isRelative() || endFunction.isRelative()) {
            rangingMemberIdxs = null;
        } else {
            // Absolute ends do not depend on the write address, so a zeroed address of the right
            // size is enough to resolve them once. A setup failure here propagates out of the
            // constructor because the pass is not an execution.
            CubeAddress tempAddress = new CubeAddress(setupEnv.getDimTypeCount());
            VarIntArray tempArray = new VarIntArray();
            getRangingMemberIdxs(tempAddress, tempArray);
            rangingMemberIdxs = tempArray.toArray();
        }

    }

    /**
     * converts the write address into an array of member indexes along the ranging dimension type
     * by finding the start and end indexes
     * 
     * @param writeAddress the cube address in which to resolve the range members
     * @param memberIdxHolder a holder configured by the caller to receive the resolved member
     *            indexes
     */
    public void getRangingMemberIdxs(CubeAddress writeAddress, VarIntArray memberIdxHolder) {
        // Only the ranging dimension type's member index is read from the write address; every
        // other position is ignored.
        int mIdx = writeAddress.get()[this.rangingDimTypeIdx];
        getRangingMemberIdxs(mIdx, memberIdxHolder, false);
    }

    /**
     * converts a member index along the ranging dimension type into an array of member indexes
     * along that dimension type by finding the start and end indexes
     * 
     * @param mIdx the member index along the ranging dimension type
     * @param memberIdxHolder a holder configured by the caller to receive the resolved member
     *            indexes
     * @param isExecution if invoked as part of formula execution (rather than setup)
     */
    public void getRangingMemberIdxs(int mIdx, VarIntArray memberIdxHolder, boolean isExecution) {
        // The holder is always cleared first, so after a negative-only or failed resolution it is
        // left empty rather than holding an earlier result.
        memberIdxHolder.clear();
        if (this.rangingMemberIdxs != null) {
            memberIdxHolder.add(this.rangingMemberIdxs);
        } else {
            // resolve the raw start and end indexes
            int startMemberIdx = startTransform.transform(mIdx);
            int endMemberIdx = endTransform.transform(mIdx);
            // Computed before the try block so the catch can decide whether a setup failure is
            // fatal.
            boolean isPureAbsolute = !startTransform.isRelativeInSourceDimType()
                        && !endTransform.isRelativeInSourceDimType();

            try {
                // nothing to resolve when both indexes are negative
                if (startMemberIdx >= 0 || endMemberIdx >= 0) {
                    // capture exact index range
                    if (startMemberIdx >= 0 && endMemberIdx >= 0) {
                        this.tree.membersInRange(startMemberIdx, endMemberIdx, memberIdxHolder);
                    }
                    // both ends relative : resolve index offsets to find range members
                    else if (startTransform.isRelativeInSourceDimType()
                                && endTransform.isRelativeInSourceDimType()) {
                        int startOffset = startTransform.getTotalOffset();
                        int endOffset = endTransform.getTotalOffset();
                        this.tree.membersInRange(mIdx, startOffset, endOffset, memberIdxHolder);
                    }
                    // a relative start offset is coupled with an absolute end index
                    else if (startTransform.isRelativeInSourceDimType()
                                && !endTransform.isRelativeInSourceDimType()) {
                        int startOffset = startTransform.getTotalOffset();
                        this.tree.membersInRangeStartOffset(mIdx, startOffset, endMemberIdx,
                                    memberIdxHolder);
                    }
                    // an absolute start index is coupled with a relative end offset
                    else if (!startTransform.isRelativeInSourceDimType()
                                && endTransform.isRelativeInSourceDimType()) {
                        int endOffset = endTransform.getTotalOffset();
                        this.tree.membersInRangeEndOffset(mIdx, startMemberIdx, endOffset,
                                    memberIdxHolder);
                    }
                }

            } catch (FormulaSetupException e) {
                // During setup, failures are rethrown only when both ends are absolute; if either
                // end depends on the source member, the failure is dropped and the holder may stay
                // empty.
                if (isExecution) {
                    // log the exception during execution rather than throwing it
                    logger.error(e.getMessage());
                } else {
                    if (isPureAbsolute) {
                        throw e;
                    }
                }
            }
        }
    }

    /**
     * gets the ranging dimension type index configured at setup time
     * 
     * @return the index
     */
    public int getRangingDimTypeIdx() {
        return rangingDimTypeIdx;
    }

    /**
     * @see AddressXform#addReadScopeChunks(Chunk, ChunkSet)
     */
    public void addReadScopeChunks(Chunk writeScope, ChunkSet readSet) {

        IndexSet[] indexSets = new IndexSet[writeScope.getDimensionality()];
        // When a transform failed or none contributed, the ranging dimension type may still
        // proceed as long as every other position already has an index set.
        boolean hasAddressXform = fillReadScopeIndexSets(writeScope, indexSets, readSet.getMaxVals());
        if (!hasAddressXform) {
            for (int i = 0; i < indexSets.length; i++) {
                // The ranging position is exempt because it is filled from the resolved range
                // members below.
                if (indexSets[i] == null && i != this.rangingDimTypeIdx) {
                    // a non-ranging dimension type has no read index set, skip
                    return;
                }
            }
        }

        IndexSet writeIndexSet = writeScope.getIndexSet(this.rangingDimTypeIdx);
        IndexSet rangingDimIndexSet =
                    IndexSetFactory.getInstance(readSet.getMaxVals()[this.rangingDimTypeIdx]);
        VarIntArray tempArray = new VarIntArray();
        IndexIterator iter = writeIndexSet.iterator();
        for (int x = iter.next(); x >= 0; x = iter.next()) {
            getRangingMemberIdxs(x, tempArray, false);
            int[] rangeMemberIdxs = tempArray.toArray();
            for (int j = 0; j < rangeMemberIdxs.length; j++) {
                // Negative member indexes are filtered out so the read chunk holds only real
                // members.
                if (rangeMemberIdxs[j] >= 0) {
                    rangingDimIndexSet.add(rangeMemberIdxs[j]);
                }
            }
        }
        // No chunk is added when no write member resolves to any range member.
        if (rangingDimIndexSet.size() > 0) {
            indexSets[this.rangingDimTypeIdx] = rangingDimIndexSet;
            Chunk readChunk = new Chunk(indexSets);
            readSet.add(readChunk);
        }
    }

    /**
     * @see AddressXform#toString()
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < dtIdxToIndexXform.length; i++) {
            if (i > 0) {
                sb.append(" , ");
            }
            sb.append(dtIdxToIndexXform[i]);
        }
        return sb.toString();
    }

}
