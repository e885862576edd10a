/*
 * Base for formula functions tied to one dimension by code. The index starts at -1 and is set by
 * subclasses during setup; toString prints the simple class name with the code.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupInterface;

import java.io.Serializable;

public abstract class DimTypeFF implements FormulaSetupInterface, Serializable {
	 
	protected final String dimTypeCode;
	protected int dimTypeIdx = -1;
	
	public DimTypeFF(String dimTypeCode){
		this.dimTypeCode = dimTypeCode;
	}

	public int getDimTypeIdx(){
		return dimTypeIdx;
	}
	
	public String getDimTypeCode(){
		return dimTypeCode;
	}

	public String toString(){
		StringBuffer sb = new StringBuffer();
		String className = getClass().getName();
		// lastIndexOf returns -1 for a name with no dot, so adding 1 keeps the whole name.
		sb.append(className.substring(className.lastIndexOf(".") + 1)).append(": ");
		sb.append(" dtCode ").append(dimTypeCode);
		return sb.toString();
	}
}
