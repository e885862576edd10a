/*
 * Returns the value of one property for the current write member of a dimension type. setup
 * resolves the dimension index and a property value array indexed by member, and execute reads the
 * write member index and returns that entry.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupInterface;

public final class PropertyFF implements FormulaSetupInterface {
    private final String dimTypeCode;
    private final String ptyCode;
    /**
     * Stays -1 until setup resolves the code.
     */
    private short dimTypeIdx = -1;
    private String[] ptyValues;
    private boolean isValid;

    public PropertyFF(
            final String dimTypeCode,
            final String ptyCode) {
        this.dimTypeCode = dimTypeCode;
        this.ptyCode = ptyCode;
    }

    public boolean setup(
            final FormulaSetupEnv env) {
        isValid = true;
        dimTypeIdx = env.getDimTypeIdx(dimTypeCode);
        if(dimTypeIdx < 0) {
            isValid = false;
        } else {
            ptyValues = env.getPtyVals(dimTypeIdx, ptyCode);
            // Setup fails when the environment returns no value array.
            isValid = (ptyValues != null);
        }
        return isValid;
    }

    public String execute(
            final Object execEnv) {
        if(!isValid) {
            return null;
        }
        assert execEnv instanceof FormulaExecutionEnv;
        final short writeMemberIdx =
                ((FormulaExecutionEnv) execEnv).getWriteMemberIdx(dimTypeIdx);
        // Null means either a failed setup or a negative write member index.
        return (writeMemberIdx >= 0) ? ptyValues[writeMemberIdx] : null;
    }

    public boolean isValid() {
        return isValid;
    }
}
