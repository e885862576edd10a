package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.data.FormulaTarget;
import com.ralnoro.solutions.odcs.data.FormulaTargetFactory;
import com.ralnoro.solutions.odcs.query.fm.CubeFMInfo;

import java.util.ArrayList;

/**
 * Container class for holding the volatile objects necessary
 * to initialize a <tt>QueryCube</tt>.
 *  
 */
public final class QueryCubeInit {
	
	/**
	 * A partially initialized Query Cube.
	 */
	public QueryCube qcube;
	
	/**
	 * Writeback dimension information.
	 */
	public CubeFMInfo fin;

	// formula targets per dimension index, filled lazily
	private FormulaTarget[][] formulaTgts;

    /**
     * Constructor
     * 
     * @param qcube Query Cube to be initialized.
     * @param fin Writeback dimension information.
     */
    public QueryCubeInit(QueryCube qcube, CubeFMInfo fin) {
		super();
		this.formulaTgts = null;
		this.qcube = qcube;
		this.fin = fin;
	}
    
    /**
     * Discards the cached formula targets.
     */
    public void clearFormulaTargets() {
    	// The array is rebuilt on the next getFormulaTargets call, for example after the cube's
    	// members change.
    	formulaTgts = null;
    }

	/**
	 * @param idx dimension index
	 * @return the formula targets of the dimension whose target
	 *		members exist in the query cube
	 */
	public FormulaTarget[] getFormulaTargets(int idx) {
		if (formulaTgts == null) {
			// One slot per dimension type, each filled only when it is first requested.
			formulaTgts = new FormulaTarget[qcube.getDimTypeCount()][];
		}
		if (formulaTgts[idx] == null) {
			Integer intDimId = new Integer(qcube.getInternalDimensionIds()[idx]);
			FormulaTarget[] tempTarget = FormulaTargetFactory.getInstance().find(intDimId, qcube.getAsOf(idx));
			ArrayList<FormulaTarget> targetList = new ArrayList<FormulaTarget>();
			for (int i=0; i<tempTarget.length; i++) {
				int targetMemberId = tempTarget[i].getTargetMemberId();
				int mbrIdx = qcube.getMemberIdx(idx, targetMemberId);
				// A negative index means the target member is absent from this cube, so the target
				// is dropped.
				if (mbrIdx >= 0) {
					targetList.add(tempTarget[i]);
				}
			}
			// An empty array, not null, is stored when nothing matches, so the lookup is not
			// repeated.
			formulaTgts[idx] = targetList.toArray(new FormulaTarget[targetList.size()]);
		}
		return formulaTgts[idx];
	}

}
