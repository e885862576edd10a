/*
 * Operand contract built on FormulaSetupInterface. Implementers narrow their read scope by
 * dimension type and member code, or union it with the current scope or another range. They can
 * transform one cube address into a clone, with an optional dimension index map, and record
 * references by dimension type ids. The constants name three reference kinds.
 */
package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.odcs.formulas.operands.CubeAddress;
import com.ralnoro.solutions.odcs.formulas.operands.CubeAddressRange;

/**
 * Interface for formula operand implementers.
 */

public interface OperandInterface extends FormulaSetupInterface {
	public static final int NO_REFERENCE = -1;
	public static final int ABSOLUTE_REFERENCE = 0;
	public static final int RELATIVE_REFERENCE =1;
	
	boolean limitReadScope(String dimTypeCode, String memberCode);
	
	boolean limitReadScope(String dimTypeCode, String memberCode, boolean unionWithCurrentReadScope);
	
	boolean addReadScopeToUnion(CubeAddressRange ar, CubeAddressRange arToBeUnioned, boolean deepUnion);
	
	boolean transform( CubeAddress ca, CubeAddress caClone );
	
	boolean transform( CubeAddress ca , CubeAddress caClone, short dimMap[]);
	
	boolean addReferencesByDimType(int[] dimTypeIds);

}
