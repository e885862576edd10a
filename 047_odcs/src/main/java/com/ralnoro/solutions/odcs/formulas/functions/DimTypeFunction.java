/*
 * Base for dimension functions that hold one dimension code and an optional second one; subclasses
 * supply initTransform. By default a function reports itself as relative with a total offset of
 * zero. Equality needs the same runtime class name and a null-safe equal first code; the second
 * code is not compared.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.util.ObjectUtil;

import java.io.Serializable;

abstract public class DimTypeFunction implements Serializable  {

	protected final String dimTypeCode;
	protected final String dimTypeCode2;

	public DimTypeFunction(String dimTypeCode) {
		this(dimTypeCode, null);
	}	
	
	public DimTypeFunction(String dimTypeCode, String dimTypeCode2) {
		this.dimTypeCode = dimTypeCode;
		this.dimTypeCode2 = dimTypeCode2;
	}

		
	abstract void initTransform(int dimTypeIdx, FormulaSetupEnv setupEnv) 
		throws FormulaSetupException ;

	public String getDimTypeCode(){
		return dimTypeCode;
	}
	
	/**
	 * Defaults to true, which makes toString append the isRelative marker.
	 */
	public boolean isRelative(){
		return true;
	}
	
	public int getTotalOffset() {
		return 0;
	}
	
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		if (this == o) {
			return true;
		}
		// are they of the same class
		if (!o.getClass().getName().equals(this.getClass().getName())) {
			return false;
		}
		DimTypeFunction that = (DimTypeFunction) o;
		if (!ObjectUtil.equals(this.dimTypeCode, that.dimTypeCode)) {
			return false;
		}
		return true;
	}

	public String toString(){ 
		StringBuffer sb = new StringBuffer();
		String className = getClass().getName();
		sb.append(className.substring(className.lastIndexOf(".") + 1)).append(": ");
		sb.append(" dimTypeCode ").append(dimTypeCode);
		if (isRelative()) {
			sb.append(" isRelative ");
		}
		return sb.toString();
	}
}
