/*
 * Resolves, at setup, the dimension type index, its tree and its member name array. With a nested
 * function, setup also builds a table that maps each tree index to the tree index of the code the
 * nested function returns for it. execute reads the write member index for that dimension type,
 * remaps it through the table when there is one, and returns the name at the resulting index.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

//
//  a formula function returning the name of the current write member,
//  optionally mapped through a nested member function
//
public final class CurrentNameFF extends BaseFF {
    private String[] memberNames;
    /**
     * Holds one entry per tree index and stays null without a nested function, so execute then
     * uses the write index unchanged.
     */
    private short[] memberIdxTransform;
    private CachedStringFF nestedFF;
    private short dimTypeIdx;
    private CompressedIndexTree tree;

    public CurrentNameFF(final String dimTypeCode) {
        super(dimTypeCode);
    }

    public CurrentNameFF(final CachedStringFF ff) {
        super(ff.getDimTypeCode());
        nestedFF = ff;
    }

    public boolean setup(
            final FormulaSetupEnv env) {
        isValid = false;
        // The nested function must be set up before the table loop below calls its transform.
        if((nestedFF != null) && !nestedFF.setup(env)) {
            return false;
        }
        dimTypeIdx = env.getDimTypeIdx(dimTypeCode);
        if(dimTypeIdx < 0) {
            return false;
        }
        tree = env.getTree(dimTypeIdx);
        memberNames = env.getMemberNames(dimTypeIdx);
        if(nestedFF != null) {
            memberIdxTransform = new short[tree.size()];
            for(short i = 0; i < tree.size(); i++) {
                memberIdxTransform[i] = transform(tree.code(i));
            }
        }
        isValid = (memberNames != null);
        return isValid;
    }

    protected short transform(final String code) {
        final String nestedCode = nestedFF.transform(code);
        return tree.idx(nestedCode);
    }

    public String execute(final Object execEnv) {
        if(!isValid) {
            return null;
        }
        assert execEnv instanceof FormulaExecutionEnv;
        short writeMemberIdx = ((FormulaExecutionEnv) execEnv).getWriteMemberIdx(dimTypeIdx);
        if((memberIdxTransform != null) && (writeMemberIdx >= 0)) {
            writeMemberIdx = memberIdxTransform[writeMemberIdx];
        }
        // Null means setup failed, while an empty string means there is no valid member index,
        // including a remapped index that is negative.
        return (writeMemberIdx >= 0) ? memberNames[writeMemberIdx] : "";
    }
}
