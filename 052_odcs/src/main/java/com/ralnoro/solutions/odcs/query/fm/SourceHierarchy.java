/*
 * Resolves the member indexes of the source dimension once, by fixed member codes, in the
 * constructor and keeps them in final fields that plain getters return. Code lookups happen only
 * during construction. Later changes to the cube's members are therefore not seen by an existing
 * instance.
 */
package com.ralnoro.solutions.odcs.query.fm;

import com.ralnoro.solutions.odcs.query.QueryCube;

/********
 * SourceHierarchy looks up the source member indexes once, so callers
 * can get source handles easily without string comparisons.
 */

public class SourceHierarchy {
    private final short sourceREMemberIdx;

    private final short sourceTotalMemberIdx;

    private final short sourceTotalVCMemberIdx;

    private final short sourceCTAMemberIdx;

    private final short sourceREElimMemberIdx;

    private final short sourceREAdjMemberIdx;

    private final short sourceREFormMemberIdx;

    private final short sourceREImportMemberIdx;

    private final short sourceElimMemberIdx;

    private final short sourceTotalBeforeElimMemberIdx;

    private final short sourceAdjMemberIdx;

    private final short sourceTotalBeforeAdjMemberIdx;

    private final short sourceTotalAfterImportMemberIdx;

    private final short sourceBaseFormMemberIdx;

    /**
     * Needs a queryCube whose member codes and hierarchy trees already cover sourceDim, since
     * every field is read from it here. Whatever getMemberIdxByCode returns for a code is stored
     * unchecked.
     */
    public SourceHierarchy(QueryCube queryCube, short sourceDim) {
        // set up member idx's here now
        sourceREMemberIdx = queryCube.getMemberIdxByCode(sourceDim, "RE");
        sourceTotalMemberIdx = queryCube.getMemberIdxByCode(sourceDim, "Total");
        // Taken from the hierarchy tree using the Total index resolved on the line above, so this
        // assignment must stay after it.
        sourceTotalVCMemberIdx = queryCube.getHierarchyTrees()[sourceDim]
                .vcOf(sourceTotalMemberIdx);
        sourceCTAMemberIdx = queryCube.getMemberIdxByCode(sourceDim, "CTA");
        sourceREElimMemberIdx = queryCube.getMemberIdxByCode(sourceDim,
                "REElim");
        sourceREAdjMemberIdx = queryCube.getMemberIdxByCode(sourceDim, "REAdj");
        sourceREFormMemberIdx = queryCube.getMemberIdxByCode(sourceDim,
                "REForm");
        sourceREImportMemberIdx = queryCube.getMemberIdxByCode(sourceDim,
                "REImport");
        sourceElimMemberIdx = queryCube.getMemberIdxByCode(sourceDim, "Elim");
        sourceTotalBeforeElimMemberIdx = queryCube.getMemberIdxByCode(
                sourceDim, "TotalBeforeElim");
        sourceAdjMemberIdx = queryCube.getMemberIdxByCode(sourceDim, "Adj");
        sourceTotalBeforeAdjMemberIdx = queryCube.getMemberIdxByCode(sourceDim,
                "TotalBeforeAdj");
        sourceTotalAfterImportMemberIdx = queryCube.getMemberIdxByCode(
                sourceDim, "TotalAfterImport");
        // BaseForm is looked up last but is stored like the others; each of the fourteen fields is
        // final, so each is assigned exactly once in this constructor.
        sourceBaseFormMemberIdx =queryCube.getMemberIdxByCode(
                sourceDim, "BaseForm");
    }

    public short getSourceAdjMemberIdx() {
        return (sourceAdjMemberIdx);
    }

    public short getSourceBaseFormMemberIdx() {
    	return (sourceBaseFormMemberIdx);
    }
    
    public short getSourceCTAMemberIdx() {
        return (sourceCTAMemberIdx);
    }

    public short getSourceElimMemberIdx() {
        return (sourceElimMemberIdx);
    }

    public short getSourceREAdjMemberIdx() {
        return (sourceREAdjMemberIdx);
    }

    public short getSourceREElimMemberIdx() {
        return (sourceREElimMemberIdx);
    }

    public short getSourceREFormMemberIdx() {
        return (sourceREFormMemberIdx);
    }

    public short getSourceREImportMemberIdx() {
        return (sourceREImportMemberIdx);
    }

    public short getSourceREMemberIdx() {
        return (sourceREMemberIdx);
    }

    public short getSourceTotalAfterImportMemberIdx() {
        return (sourceTotalAfterImportMemberIdx);
    }

    public short getSourceTotalBeforeAdjMemberIdx() {
        return (sourceTotalBeforeAdjMemberIdx);
    }

    public short getSourceTotalBeforeElimMemberIdx() {
        return (sourceTotalBeforeElimMemberIdx);
    }

    public short getSourceTotalMemberIdx() {
        return (sourceTotalMemberIdx);
    }

    /**
     * Returns the value derived from the Total member through the tree's vcOf, not a value looked
     * up by code.
     */
    public short getSourceTotalVCMemberIdx() {
        return (sourceTotalVCMemberIdx);
    }

}
