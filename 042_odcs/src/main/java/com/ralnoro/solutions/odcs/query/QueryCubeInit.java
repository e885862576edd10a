package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.data.FormulaTarget;
import com.ralnoro.solutions.odcs.data.FormulaTargetFactory;
import com.ralnoro.solutions.odcs.query.fm.CubeFMInfo;

import java.util.ArrayList;

/**
 * Store a set of arrays used during initialization.
 * Be sure to call clearFormulaTargets() at the end of the cube initialization
 * to free up space.
 *
 */
public final class QueryCubeInit
{
    public QueryCube   qcube;
    public CubeFMInfo  fin;


    /**
     * Formula targets per dimension type index, loaded lazily.
     */
    private FormulaTarget      formulaTgts[][] = null;


    /**
     * Construct the initialization record.
     * @param qcube the cube being initialized
     * @param fin the cube's formula info
     */
    public QueryCubeInit(QueryCube qcube,
                          CubeFMInfo fin)
    {
        this.qcube = qcube;
        this.fin = fin;
    }


    public void clearFormulaTargets()
    {
        // Drops every cached row; a later getFormulaTargets call reloads from the factory.
        formulaTgts = null;
    }

    /**
     * Get all formula targets for this dimension type whose target member is
     * in the cube.  This call will force all formula targets for the dimension
     * type to get loaded.
     * When the cube init is done the caller should call clearFormulaTargets().
     * @param idx dimension type index
     * @return the formula targets for the dimension type
     */
    public FormulaTarget[]      getFormulaTargets(short idx)
    {
        // The outer array is sized by dimension type count on first use; each row stays null until
        // that index is requested.
        if (formulaTgts == null)
            formulaTgts = new FormulaTarget[qcube.getDimTypeCount()][];

        // A row, once built, is reused even if empty, so a dimension type with no matching targets
        // is looked up only once.
        if (formulaTgts[idx] == null) {
            // Targets are found by the internal dimension id at the cube's as-of for that
            // dimension type.
            Integer intDimId = new Integer(qcube.getInternalDimensionIds()[idx]);
            FormulaTarget tempTarget[] = FormulaTargetFactory.getInstance().find(intDimId,
                    qcube.getAsOf(idx));
        	ArrayList targetList = new ArrayList();
        	for (int i= 0;i<tempTarget.length;i++) {
                int targetMemberId = tempTarget[i].getTargetMemberId();
                short mbrIdx = qcube.getMemberIdx(idx,targetMemberId);
		        // A negative member index means the target member is not in this cube, so that
		        // target is dropped.
		        if (mbrIdx >= 0) {
        		   targetList.add(tempTarget[i]);
        		 }
        	}
        	// The typed array given to toArray makes the result a FormulaTarget[] rather than
        	// Object[].
        	formulaTgts[idx] = (FormulaTarget[]) targetList.toArray(new FormulaTarget[targetList.size()]);
        }
        
        return formulaTgts[idx];
    }
}
