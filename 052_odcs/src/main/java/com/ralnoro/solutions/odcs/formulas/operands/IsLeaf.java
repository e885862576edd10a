/*
 * Boolean function that is true when tree.isLeaf reports the member as a leaf.
 */
package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

public final class IsLeaf extends BooleanFE {
    public IsLeaf(String dimTypeCode) {
        super(dimTypeCode);
    }

    public boolean transform(short memberIdx, CompressedIndexTree tree) {
        return tree.isLeaf(memberIdx);
    }
}
