/*
 * Boolean function that returns tree.isVC for the member, passing the tree's answer through
 * unchanged.
 */
package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

public final class IsVirtualChild extends BooleanFE {
    public IsVirtualChild(String dimTypeCode) {
        super(dimTypeCode);
    }

    public boolean transform(short memberIdx, CompressedIndexTree tree) {
        return tree.isVC(memberIdx);
    }
}
