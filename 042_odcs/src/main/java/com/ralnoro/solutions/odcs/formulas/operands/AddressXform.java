/*
 * Maps a formula's write address to the address it reads, and works out which cells a block of
 * writes will read. The constructor turns each address element into an IndexXform for its target
 * dim type. It keeps every transform in element order, and also keeps those whose source idx is
 * below the dim type count in a dense array indexed by target dim type. transform copies the write
 * address into the read address and then applies the ordered transforms. fillReadScopeIndexSets
 * uses the dense array to build one read index set per dimension, and addReadScopeChunks adds the
 * resulting chunk to the read set.
 */
package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.collections.ChunkSet;
import com.ralnoro.solutions.odcs.collections.ImmutableIndexSetFactory;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.formulas.functions.IndexXform;
import com.ralnoro.solutions.odcs.formulas.functions.NestableIndexFunction;

import java.io.Serializable;

/**
 * <p>
 * An address transform keeps the index transforms of its address elements,
 * plus a dense array of index transforms indexed by the formula's dim types.
 */
public class AddressXform implements Serializable {
    /**
     * A null slot means that dim type is read as written. If two elements share a target, the
     * later one overwrites the earlier one here.
     */
    protected final IndexXform[] dtIdxToIndexXform;
    /**
     * Kept in element order; the address transform applies these, including ones left out of the
     * dense array.
     */
    private final IndexXform[] indexXforms;

    public AddressXform(final AddressElement[] elements,
                        final FormulaSetupEnv setupEnv)
                    throws FormulaSetupException {
        dtIdxToIndexXform = new IndexXform[setupEnv.getDimTypeCount()];
        indexXforms = new IndexXform[elements.length];
        for (int i = 0; i < elements.length; i++) {
            short targetDimTypeIdx =
                            setupEnv.getDimTypeIdx(elements[i].getDimTypeCode());
            NestableIndexFunction function = elements[i].getAddressFunction();
            IndexXform xform = function.getXform(setupEnv, targetDimTypeIdx, true);
            indexXforms[i] = xform;
            // A transform whose source idx lies beyond the formula's dim types is still applied to
            // addresses but takes no part in read-scope computation.
            if (xform.getSourceDimTypeIdx() < setupEnv.getDimTypeCount()) {
                dtIdxToIndexXform[targetDimTypeIdx] = xform;
            }
        }
    }

    /**
     * Transform the write address of the env into its read address.
     * 
     * @param env the formula execution environment
     * @return true if the transform was completed
     */
    public boolean transform(final FormulaExecutionEnv env) {
        return transform(env.getWriteAddress(), env.getReadAddress());
    }

    private boolean transform(final CubeAddress write, final CubeAddress read) {
        // Read starts as a copy of write, so every dim type without a transform keeps the written
        // member.
        read.set(write);
        IndexXform[] idxfms = indexXforms;
        short[] writeAddresses = write.get();
        // Each transform reads the unchanged write array, so results do not chain. Running from
        // last to first only decides which element wins when two write the same target.
        for (int i = indexXforms.length - 1; i >= 0; i--) {
            IndexXform idxfm = idxfms[i];
            short srcIdx = idxfm.getSourceDimTypeIdx();
            short tgtIdx = idxfm.getTargetDimTypeIdx();
            if (!idxfm.transform(writeAddresses, read, srcIdx, tgtIdx)) {
                // The loop stops at the first failing transform, which can leave read partly
                // transformed.
                return false;
            }
        }
        return true;
    }

    /**
     * Transform with optional dim type idx overrides.
     * 
     * @param dimTypeIdxOverrides maps the transforms' dim type idxs to the
     *        ones to use; may be null.
     */
    public boolean transform(final CubeAddress write,
                             final CubeAddress read,
                             final short[] dimTypeIdxOverrides) {
        read.set(write);
        IndexXform[] idxfms = indexXforms;
        short[] writeAddresses = write.get();
        for (int i = indexXforms.length - 1; i >= 0; i--) {
            IndexXform idxfm = idxfms[i];
            short srcIdx = idxfm.getSourceDimTypeIdx();
            short tgtIdx = idxfm.getTargetDimTypeIdx();
            // Both idxs are remapped through the overrides. For example, with overrides {2,0,1}, a
            // transform with source 0 and target 1 reads write slot 2 and writes read slot 0.
            if (dimTypeIdxOverrides != null) {
                srcIdx = dimTypeIdxOverrides[srcIdx];
                tgtIdx = dimTypeIdxOverrides[tgtIdx];
            }
            if (!idxfm.transform(writeAddresses, read, srcIdx, tgtIdx)) {
                return false;
            }
        }
        return true;
    }

    public void addReadScopeChunks(final Chunk writeScope,
                                   final ChunkSet readSet) {
        IndexSet[] indexSets = new IndexSet[writeScope.getDimensionality()];
        boolean hasAddressXform =
                        fillReadScopeIndexSets(writeScope, indexSets,
                                               readSet.getMaxVals());
        // No chunk is added when a transform failed or when no dim type has one.
        if (hasAddressXform) {
            Chunk readChunk = new Chunk(indexSets);
            readSet.add(readChunk);
        }
    }

    /**
     * @return true if there is an address transform and all its read index
     *         sets could be filled
     */
    protected boolean fillReadScopeIndexSets(final Chunk writeScope,
                                             final IndexSet[] readIndexSets,
                                             final int[] maxVals) {
        // On failure the method returns at once and leaves later slots null; AddressRangeXform
        // relies on seeing those nulls.
        boolean hasAddressXform = false;
        for (int i = 0; i < dtIdxToIndexXform.length; i++) {
            if (dtIdxToIndexXform[i] != null) {
                if (!dtIdxToIndexXform[i].fillReadScopeIndexSet(writeScope,
                                                                readIndexSets,
                                                                maxVals)) {
                    return false;
                }
                hasAddressXform = true;
            } else {
                // Dim types without a transform read the same members they write.
                readIndexSets[i] =
                                ImmutableIndexSetFactory.getInstance(writeScope.getIndexSet(i));
            }
        }
        // A chunk can have more dimensions than the formula has dim types; these extra dimensions
        // are copied from the write scope as they are.
        for (int i = dtIdxToIndexXform.length; i < readIndexSets.length; i++) {
            readIndexSets[i] =
                            ImmutableIndexSetFactory.getInstance(writeScope.getIndexSet(i));
        }
        // False when no slot had a transform, even though every slot was filled.
        return hasAddressXform;
    }

    /**
     * Null slots show as "null", one entry per dim type.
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
