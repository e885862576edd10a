/*
 * Maps a member to tree.leftMostChild of it; IndexXform applies any nested function before this
 * and the offset after, and yields -1 when this step is negative.
 */
package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

public final class FirstChild extends IndexFE {
    public FirstChild(String dimTypeCode) {
        this(dimTypeCode, 0);
    }

    public FirstChild(String dimTypeCode, int offset) {
        super(dimTypeCode, offset);
    }

    public FirstChild(IndexFE nestedFE) {
        this(nestedFE, 0);
    }

    public FirstChild(IndexFE nestedFE, int offset) {
        super(nestedFE, offset);
    }

    public short transform(short memberIdx, CompressedIndexTree tree) {
        return tree.leftMostChild(memberIdx);
    }
}
