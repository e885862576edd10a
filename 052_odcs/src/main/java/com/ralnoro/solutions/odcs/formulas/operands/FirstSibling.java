/*
 * Maps a member to tree.firstSibling of it; the one-argument constructors get offset 0 through
 * IndexFE, and IndexXform applies any nested function before and the offset after.
 */
package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

public final class FirstSibling extends IndexFE {
    public FirstSibling(String dimTypeCode) {
        super(dimTypeCode);
    }

    public FirstSibling(String dimTypeCode, int offset) {
        super(dimTypeCode, offset);
    }

    public FirstSibling(IndexFE nestedFE) {
    	super(nestedFE);
    }

    public FirstSibling(IndexFE nestedFE, int offset) {
        super(nestedFE, offset);
    }

    public short transform(short memberIdx, CompressedIndexTree tree) {
        return tree.firstSibling(memberIdx);
    }
}
