/*
 * Resolves dimension type and member indexes through an inspection environment, from either a code
 * or a numeric index.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.formula.runtime.v11.FormulaInspectionEnvInterface;

public abstract class FunctionHelper {
    public static short getDimTypeIdx(
            final String                       dimTypeCode,
            final int                          dimTypeIdx,
            final FormulaInspectionEnvInterface inspectionEnv) {
        // The code is used only when it is non-null and the index is -1: ("A", -1) looks up by
        // code, ("A", 2) looks up index 2, and (null, -1) passes -1 to the index overload.
        return (dimTypeCode != null) && (dimTypeIdx == -1)
               ? inspectionEnv.getDimTypeIdx(dimTypeCode)
               : inspectionEnv.getDimTypeIdx(dimTypeIdx);
    }

    public static short getMemberIdx(
            final short                        dimTypeIdx,
            final String                       memberCode,
            final int                          memberIdx,
            final FormulaInspectionEnvInterface inspectionEnv) {
        // Members follow the same rule, within the given dimension type.
        return (memberCode != null) && (memberIdx == -1)
               ? inspectionEnv.getMemberIdx(dimTypeIdx, memberCode)
               : inspectionEnv.getMemberIdx(dimTypeIdx, memberIdx);
    }
}
