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
 * Produces a read address from a write address by applying the index transforms built from a set
 * of address elements.
 * 
 * @see AddressElement
 */
public class AddressXform implements Serializable {

    /**
     * the index transforms keyed by target dimension type index; slots without a transform are
     * null.
     */
    protected final IndexXform[] dtIdxToIndexXform;

    /**
     * Transforms in element order, including those whose source is not a dimension type; transform
     * walks these, while dtIdxToIndexXform holds only the keyed subset.
     */
    private final IndexXform[] indexXforms;

    /**
     * constructs the transform from the address elements.
     * 
     * @param elements the address elements
     * @param setupEnv the setup environment
     * @throws FormulaSetupException if an index transform cannot be built
     */
    public AddressXform(AddressElement[] elements, FormulaSetupEnv setupEnv)
                throws FormulaSetupException {

        this.dtIdxToIndexXform = new IndexXform[setupEnv.getDimTypeCount()];
        this.indexXforms = new IndexXform[elements.length];

        for (int i = 0; i < elements.length; i++) {

            int targetDimTypeIdx = setupEnv.getDimTypeIdx(elements[i].getDimTypeCode());

            NestableIndexFunction function = elements[i].getAddressFunction();
            IndexXform xform = function.getXform(setupEnv, targetDimTypeIdx, true);
            indexXforms[i] = xform;

            // only key transforms whose source is one of the dimension types
            if (xform.getSourceDimTypeIdx() < setupEnv.getDimTypeCount()) {
                // When two elements target the same dimension type, the later element overwrites
                // the earlier one here.
                dtIdxToIndexXform[targetDimTypeIdx] = xform;
            }
        }
    }

    /**
     * resolves the read address of the execution environment from its write address.
     * 
     * @param env the execution environment
     * @return true if all index transforms succeeded
     */
    public boolean transform(FormulaExecutionEnv env) {
        return transform(env.getWriteAddress(), env.getReadAddress());
    }

    /**
     * Executes all index transformations configured at setup to initialize a read address from a
     * write address.
     * 
     * @param write a {@link CubeAddress}
     * @param read a {@link CubeAddress}
     * @return true if all index transforms succeeded
     */
    private boolean transform(CubeAddress write, CubeAddress read) {
        // Seeding the read address with the write address leaves every dimension type without a
        // transform unchanged.
        read.set(write);
        IndexXform[] idxfms = indexXforms;
        int[] writeAddresses = write.get();
        // Transforms run from the last element to the first, and each one receives the original
        // write indexes rather than the partly built read address.
        for (int i = indexXforms.length - 1; i >= 0; i--) {
            IndexXform idxfm = idxfms[i];
            int srcIdx = idxfm.getSourceDimTypeIdx();
            int tgtIdx = idxfm.getTargetDimTypeIdx();
            // Stops at the first failing transform, so the read address may be partly transformed
            // when false is returned.
            if (!idxfm.transform(writeAddresses, read, srcIdx, tgtIdx)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Executes all index transformations configured at setup to initialize a read address from a
     * write address, optionally remapping the source and target dimension type indexes.
     * 
     * @param write a {@link CubeAddress}
     * @param read a {@link CubeAddress}
     * @param dimTypeIdxOverrides an array mapping configured dimension type indexes to the ones to
     *            use; null causes no translation.
     * @return true if all index transforms succeeded
     */
    public boolean transform(CubeAddress write, CubeAddress read, int[] dimTypeIdxOverrides) {
        read.set(write);
        IndexXform[] idxfms = indexXforms;
        int[] writeAddresses = write.get();
        for (int i = indexXforms.length - 1; i >= 0; i--) {
            IndexXform idxfm = idxfms[i];
            int srcIdx = idxfm.getSourceDimTypeIdx();
            int tgtIdx = idxfm.getTargetDimTypeIdx();
            if (dimTypeIdxOverrides != null) {
                // Every source and target index must be a valid position in the overrides array,
                // including source indexes beyond the dimension type count.
                srcIdx = dimTypeIdxOverrides[srcIdx];
                tgtIdx = dimTypeIdxOverrides[tgtIdx];
            }
            if (!idxfm.transform(writeAddresses, read, srcIdx, tgtIdx)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Adds to the read set the chunk that must be read for the given write scope, if any index
     * transform contributes to it.
     * 
     * @param writeScope the write scope
     * @param readSet the read set to add to
     */
    public void addReadScopeChunks(Chunk writeScope, ChunkSet readSet) {

        IndexSet[] indexSets = new IndexSet[writeScope.getDimensionality()];
        boolean hasAddressXform = fillReadScopeIndexSets(writeScope, indexSets, readSet.getMaxVals());
        if (hasAddressXform) {
            Chunk readChunk = new Chunk(indexSets);
            readSet.add(readChunk);
        }
    }

    /**
     * Fills the read index sets for the given write scope. Dimension types without a transform
     * reuse the write scope's index set.
     * 
     * @return true if at least one transform contributed and none failed
     */
    protected boolean fillReadScopeIndexSets(Chunk writeScope, IndexSet[] readIndexSets, int[] maxVals) {

        boolean hasAddressXform = false;

        for (int i = 0; i < dtIdxToIndexXform.length; i++) {
            if (dtIdxToIndexXform[i] != null) {
                // A single failing transform aborts the fill, and the read index sets are left
                // partly filled.
                if (!dtIdxToIndexXform[i].fillReadScopeIndexSet(writeScope, readIndexSets, maxVals)) {
                    return false;
                }
                hasAddressXform = true;
            } else {
                readIndexSets[i] = ImmutableIndexSetFactory.getInstance(writeScope.getIndexSet(i));
            }
        }

        // remaining positions are taken from the write scope unchanged
        for (int i = dtIdxToIndexXform.length; i < readIndexSets.length; i++) {
            readIndexSets[i] = ImmutableIndexSetFactory.getInstance(writeScope.getIndexSet(i));
        }

        return hasAddressXform;
    }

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
