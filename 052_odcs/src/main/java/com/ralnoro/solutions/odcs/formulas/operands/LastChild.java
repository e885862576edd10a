/*
 * Maps a member to tree.rightMostChild with the flag true; IndexXform applies any nested function
 * before and the offset after, and returns -1 once a step before the offset is negative.
 */
package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

public final class LastChild extends IndexFE {
    public LastChild(String dimTypeCode) {
        this(dimTypeCode, 0);
    }

    public LastChild(String dimTypeCode, int offset) {
        super(dimTypeCode, offset);
    }

    public LastChild(IndexFE nestedFE) {
        this(nestedFE, 0);
    }

    public LastChild(IndexFE nestedFE, int offset) {
        super(nestedFE, offset);
    }

    public short transform(short memberIdx, CompressedIndexTree tree) {
        return tree.rightMostChild(memberIdx,true);
    }
}
