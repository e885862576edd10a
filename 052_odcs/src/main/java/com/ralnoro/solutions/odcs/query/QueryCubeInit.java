package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.data.FormulaTarget;
import com.ralnoro.solutions.odcs.data.FormulaTargetFactory;

/**
 *
 * Loads the formula targets of a QueryCube's dimensions on demand.
 *
 */
public final class QueryCubeInit {

    public QueryCube qcube;
    private FormulaTarget[][] formulaTgts = null;

    public QueryCubeInit(QueryCube qcube) {
        this.qcube = qcube;
    }
    
    
    /**
     * Gets the formula targets for this dimension.
     *
     * @return The <CODE>FormulaTarget</CODE>[] for this dimension.
     */
    public FormulaTarget[] getFormulaTargets(short axisIdx) 
    {
        // The array is sized to the fact axes only, so an index for a non-fact axis throws.
        if (this.formulaTgts == null)
            this.formulaTgts = new FormulaTarget[qcube.getDimTypeCount()][];

        // Targets are loaded once for each axis and then reused. This is not synchronized.
        if (this.formulaTgts[axisIdx] == null) 
        {
            Integer dimId = new Integer(qcube.getInternalDimensionIds()[axisIdx]);
            this.formulaTgts[axisIdx] = 
                FormulaTargetFactory.getInstance().find(dimId, 
                    qcube.getAsOf(axisIdx));
        }
        return this.formulaTgts[axisIdx];
    }

}
