/*
 * Maps a member to tree.lastSibling with the flag true; IndexXform applies any nested function
 * before and the offset after, and returns -1 once a step before the offset is negative.
 */
package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

public final class LastSibling extends IndexFE {
    public LastSibling(String dimTypeCode) {
        this(dimTypeCode, 0);
    }

    public LastSibling(String dimTypeCode, int offset) {
        super(dimTypeCode, offset);
    }

    public LastSibling(IndexFE nestedFE) {
        this(nestedFE, 0);
    }

    public LastSibling(IndexFE nestedFE, int offset) {
        super(nestedFE, offset);
    }

    public short transform(short memberIdx, CompressedIndexTree tree) {
        return tree.lastSibling(memberIdx,true);
    }
}
