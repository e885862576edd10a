/*
 * Identity index function: transform returns the member unchanged, so under IndexXform only the
 * nested function and the offset change the member.
 */
package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

public class Current extends IndexFE {
    public Current(String dimTypeCode) {
        this(dimTypeCode, 0);
    }

    public Current(String dimTypeCode, int offset) {
        super(dimTypeCode, offset);
    }

    public Current(IndexFE nestedFE) {
        this(nestedFE, 0);
    }

    public Current(IndexFE nestedFE, int offset) {
        super(nestedFE, offset);
    }

    @Override
    public short transform(short memberIdx, CompressedIndexTree tree) {
        return memberIdx;
    }
}
