/*
 * Extends the base address transform so that one ranging dim type reads a range of members instead
 * of a single member. The constructor builds start and end index transforms from the two range
 * elements. When neither range function is relative, it computes the range once and caches it in
 * rangingMemberIdxs; otherwise the range is rebuilt for each member in getRangingMemberIdxs.
 * addReadScopeChunks lets the base class fill the read index sets for the other dim types, then
 * fills the ranging dim type with the union of the ranges for every write member.
 */
package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.collections.VarShortArray;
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
 * A _RANGE function; not to be confused with a Range, which is a set of cells
 * in a cube.
 * <p>
 * If both range ends are absolute, the ranging members are evaluated once at
 * setup time; otherwise they are evaluated per member.
 */
public final class AddressRangeXform extends AddressXform {
    /**
     * Used only to report range errors raised during execution.
     */
    private static final Logger logger =
                    Logger.getLogger(AddressRangeXform.class);
    private short rangingDimTypeIdx;
    private CompressedIndexTree tree;
    private IndexXform startTransform;
    private IndexXform endTransform;
    /**
     * Null means the range depends on the current member and must be computed per call.
     */
    private short[] rangingMemberIdxs;

    /**
     * Constructor.
     */
    public AddressRangeXform(final AddressElement[] addressElements,
                             final AddressElement rangeStartElement,
                             final AddressElement rangeEndElement,
                             final short rangingDimTypeIdx,
                             final FormulaSetupEnv setupEnv)
                    throws FormulaSetupException {
        super(addressElements, setupEnv);
        this.rangingDimTypeIdx = rangingDimTypeIdx;
        // The ranging dim type's tree computes every range, both from two member idxs and from
        // offsets.
        this.tree = setupEnv.getTree(this.rangingDimTypeIdx);
        NestableIndexFunction startFunction =
                        rangeStartElement.getAddressFunction();
        startTransform = startFunction.getXform(setupEnv, true);
        NestableIndexFunction endFunction = rangeEndElement.getAddressFunction();
        endTransform = endFunction.getXform(setupEnv, true);
        if (startFunction.isRelative() || endFunction.isRelative()) {
            rangingMemberIdxs = null;
        } else {
            // rangingMemberIdxs is still null here, so the call below takes the computing branch.
            // It runs with isExecution false, so a range error at this point escapes the
            // constructor when neither end is relative in the source dim type.
            CubeAddress tempAddress = new CubeAddress(setupEnv.getDimTypeCount());
            VarShortArray tempArray = new VarShortArray();
            getRangingMemberIdxs(tempAddress, tempArray);
            rangingMemberIdxs = tempArray.toArray();
        }
    }

    /**
     * Takes the member at the ranging dim type from the write address and computes its range in
     * setup mode, so errors are not just logged.
     */
    public void getRangingMemberIdxs(CubeAddress writeAddress,
                                     VarShortArray memberIdxHolder) {
        short mIdx = writeAddress.get()[rangingDimTypeIdx];
        getRangingMemberIdxs(mIdx, memberIdxHolder, false);
    }

    /**
     * @param isExecution indicates that this method is called at execution;
     *        range errors are then logged instead of thrown.
     */
    public void getRangingMemberIdxs(short mIdx,
                                     VarShortArray memberIdxHolder,
                                     boolean isExecution) {
        // The holder is cleared first so that it holds only this call's range; the cached path
        // copies the precomputed idxs.
        memberIdxHolder.clear();
        if (rangingMemberIdxs != null) {
            memberIdxHolder.add(rangingMemberIdxs);
        } else {
            // A negative transform result means that end has no member; if both ends are negative,
            // no branch runs and the holder stays empty.
            short startMemberIdx = startTransform.transform(mIdx);
            short endMemberIdx = endTransform.transform(mIdx);
            boolean isPureAbsolute =
                            !startTransform.isRelativeInSourceDimType()
                                            && !endTransform.isRelativeInSourceDimType();
            try {
                if (startMemberIdx >= 0 || endMemberIdx >= 0) {
                    if (startMemberIdx >= 0 && endMemberIdx >= 0) {
                        tree.membersInRange(startMemberIdx,
                                            endMemberIdx,
                                            memberIdxHolder);
                    } else if (startTransform.isRelativeInSourceDimType()
                               && endTransform.isRelativeInSourceDimType()) {
                        int startOffset = startTransform.getTotalOffset();
                        int endOffset = endTransform.getTotalOffset();
                        tree.membersInRange(mIdx,
                                            startOffset,
                                            endOffset,
                                            memberIdxHolder);
                    } else if (startTransform.isRelativeInSourceDimType()
                               && !endTransform.isRelativeInSourceDimType()) {
                        int startOffset = startTransform.getTotalOffset();
                        tree.membersInRange(mIdx,
                                            startOffset,
                                            endMemberIdx,
                                            memberIdxHolder);
                    } else if (!startTransform.isRelativeInSourceDimType()
                               && endTransform.isRelativeInSourceDimType()) {
                        int endOffset = endTransform.getTotalOffset();
                        tree.membersInRange(mIdx,
                                            startMemberIdx,
                                            endOffset,
                                            memberIdxHolder);
                    }
                }
            } catch (FormulaSetupException e) {
                if (isExecution) {
                    logger.error(e.getMessage());
                } else if (isPureAbsolute) {
                    throw e;
                }
            }
        }
    }

    public short getRangingDimTypeIdx() {
        return rangingDimTypeIdx;
    }

    @Override
    public void addReadScopeChunks(final Chunk writeScope,
                                   final ChunkSet readSet) {
        IndexSet[] indexSets = new IndexSet[writeScope.getDimensionality()];
        // A false result can mean that a transform failed partway, leaving later slots null, or
        // that there were no transforms at all. The chunk is abandoned only if a slot other than
        // the ranging one is null. For example, with three dim types, ranging idx 1 and a failure
        // at dim 1, slot 2 is still null, so no chunk is added.
        if (!fillReadScopeIndexSets(writeScope, indexSets,
                                    readSet.getMaxVals())) {
            for (int i = 0; i < indexSets.length; i++) {
                if (indexSets[i] == null && i != rangingDimTypeIdx) {
                    return;
                }
            }
        }
        IndexSet writeIndexSet = writeScope.getIndexSet(rangingDimTypeIdx);
        IndexSet rangingDimIndexSet =
                        IndexSetFactory.getInstance(readSet.getMaxVals()[rangingDimTypeIdx]);
        VarShortArray tempArray = new VarShortArray();
        IndexIterator iter = writeIndexSet.iterator();
        // The iterator signals the end with a negative value.
        for (int x = iter.next(); x >= 0; x = iter.next()) {
            getRangingMemberIdxs((short) x, tempArray, false);
            short[] rangeMemberIdxs = tempArray.toArray();
            for (int j = 0; j < rangeMemberIdxs.length; j++) {
                // Negative idxs from the tree are left out of the read index set.
                if (rangeMemberIdxs[j] >= 0) {
                    rangingDimIndexSet.add(rangeMemberIdxs[j]);
                }
            }
        }
        // The ranging slot replaces whatever the base class put there. No chunk is added if no
        // write member produced a valid range member.
        if (rangingDimIndexSet.size() > 0) {
            indexSets[rangingDimTypeIdx] = rangingDimIndexSet;
            Chunk readChunk = new Chunk(indexSets);
            readSet.add(readChunk);
        }
    }

    /**
     * Only the base per-dim-type transforms are shown, not the range ends.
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
