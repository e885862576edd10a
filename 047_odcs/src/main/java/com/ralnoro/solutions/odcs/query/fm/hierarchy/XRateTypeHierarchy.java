/*
 * Wraps the %XRATETYPE hierarchy tree, resolving the Historic, Derived, None and PeriodClose
 * members to indices once. Historic and Derived are flagged as complex in a per-member array. A
 * code-to-index map answers lookups by member code. All fields are set in the constructor.
 */
package com.ralnoro.solutions.odcs.query.fm.hierarchy;

import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import java.io.Serializable;
import java.util.TreeMap;

/**
 * Encapsulates special logic for the %XRATETYPE dimension.
 *
 * This class is thread safe.
 */
public final class XRateTypeHierarchy implements Serializable {

    private final CompressedIndexTree xrateTypeTree;
    private final boolean[] xrateTypeIsComplex;
    private final int historicIdx;
    private final int derivedIdx;
    private final int xrateTypeNoneIdx;
    /**
     * Untyped TreeMap from member code String to Integer index. If two members share a code, the
     * later index overwrites the earlier one.
     */
    private final TreeMap codeToIdx; // map to Integer
    private final int periodCloseMbrIdx;

    public XRateTypeHierarchy(final QueryCube queryCube, final int xrateTypeDimTypeIdx) {
        xrateTypeTree = queryCube.getHierarchyTrees()[xrateTypeDimTypeIdx];
        // Starts all false; only Historic and Derived are set true, and a flag is skipped when
        // that code returns -1.
        xrateTypeIsComplex = new boolean[xrateTypeTree.size()];
        historicIdx = queryCube.getMemberIdxByCode(xrateTypeDimTypeIdx, "Historic");
        if (historicIdx != -1) {
            xrateTypeIsComplex[historicIdx] = true;
        }
        derivedIdx = queryCube.getMemberIdxByCode(xrateTypeDimTypeIdx, "Derived");
        if (derivedIdx != -1) {
            xrateTypeIsComplex[derivedIdx] = true;
        }
        xrateTypeNoneIdx = queryCube.getMemberIdxByCode(xrateTypeDimTypeIdx, "None");
        periodCloseMbrIdx = queryCube.getMemberIdxByCode(xrateTypeDimTypeIdx, "PeriodClose");

        // prepare code to idx map
        codeToIdx = new TreeMap();
        for (int i = 0; i < xrateTypeTree.size(); i++) {
            codeToIdx.put(xrateTypeTree.code(i), new Integer(i));
        }
    }

    public int getPeriodClose() {
        return periodCloseMbrIdx;
    }

    /**
     * Returns -1 for a code not in the tree, including a code the map has never seen.
     */
    public int getMemberIdx(final String xrateTypeCode) {
        final Integer idx = (Integer) codeToIdx.get(xrateTypeCode);
        return idx != null ? idx.intValue() : -1;
    }

    public CompressedIndexTree getTree() {
        return xrateTypeTree;
    }

    /**
     * The index must lie in 0 to getMemberCount()-1, otherwise the array access throws.
     */
    public boolean isComplexXRate(final int xrateTypeMemberIdx) {
        return xrateTypeIsComplex[xrateTypeMemberIdx];
    }

    public int getMemberCount() {
        return xrateTypeTree.size();
    }

    public int getHistoricXRateTypeIdx() {
        return historicIdx;
    }

    public int getDerivedXRateTypeIdx() {
        return derivedIdx;
    }

    public int getNoneXRateTypeIdx() {
        return xrateTypeNoneIdx;
    }
}
