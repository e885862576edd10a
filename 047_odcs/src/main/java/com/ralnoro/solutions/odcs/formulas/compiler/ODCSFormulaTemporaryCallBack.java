package com.ralnoro.solutions.odcs.formulas.compiler;

import com.ralnoro.solutions.formula.FormulaCallBackInterfaceV12;
import com.ralnoro.solutions.odcs.query.QueryCube;

/**
 * Callback tied to one QueryCube, so dimension and member checks run against that cube's own
 * dimensions and members instead of global metadata.
 */
public class ODCSFormulaTemporaryCallBack extends ODCSFormulaCallBackV12 implements FormulaCallBackInterfaceV12 {
	public final QueryCube cube;
	public ODCSFormulaTemporaryCallBack(QueryCube queryCube) {
		this.cube = queryCube;
	}
	public QueryCube getQueryCube() { return this.cube; }
    /**
     * Check the dimension name exists in the query cube
     * 
     * @param dimTypeCode dimension type code
     * @return true if valid dimension name
     */
    public boolean isValidDimName(String dimTypeCode) {
    	// getDimTypeIdx returns -1 for a dimension code not in the cube.
    	int qDimTypeIdx = getQueryCube().getDimTypeIdx(dimTypeCode);
    	boolean valid = (qDimTypeIdx!= -1);
    	return valid;
    }
    /**
     * Check the member exists in the given dimension of the query cube
     * 
     * @param dimTypeCode dimension type code
     * @param memberCode member code
     * @return true if both the dimension and the member are found
     */
    public boolean isValidDimElement(String dimTypeCode, String memberCode) {
    	// The member is only searched inside the matching dimension. An unknown dimension gives
    	// false before any member lookup.
    	int qDimTypeIdx = getQueryCube().getDimTypeIdx(dimTypeCode);
    	if (qDimTypeIdx == -1) return false;	
		int qMbrIdx = cube.getMemberIdxByCode(qDimTypeIdx, memberCode);
		if (qMbrIdx == -1) return false;
		return true;
	}
}
