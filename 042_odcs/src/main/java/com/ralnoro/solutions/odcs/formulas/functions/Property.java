/*
 * Reads a named property of the dimension member at the current write address as a string.
 * getXform builds a PropertyXform, which fetches the property's values for the source dimension
 * type once at setup, indexed by member index. At execution the transform looks up the write
 * member's index in that array. It returns an empty string when the property has no values, or
 * when the member has no value, so a missing property does not raise an error.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.util.ObjectUtil;

/*
 * This function class is implemented in such a way to allow for the definition
 * of dimension element properties that do not exist for a specific member and allow
 * that condition to continue without erroring out. 
 */
public final class Property extends DimTypeFunction {

	/**
	 * Property code used at setup to fetch the value array; it also takes part in equality.
	 */
	private final String ptyCode;

	public Property(String dimTypeCode, String ptyCode) {
		super(dimTypeCode);
		this.ptyCode = ptyCode;
	}

	String getPtyCode() {
		return ptyCode;
	}

	public PropertyXform getXform(FormulaSetupEnv setupEnv) throws FormulaSetupException {
		return new PropertyXform(this, setupEnv);
	}


	/**
	 * Equal only when the DimTypeFunction part matches and the property codes are equal.
	 */
	public boolean equals(Object o) {
		if (!super.equals(o))
			return false;
		if (!(o instanceof Property))
			return false;
		Property that = (Property) o;
		if (!ObjectUtil.equals(this.ptyCode, that.ptyCode))
			return false;
		return true;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(super.toString());
		sb.append(" ptyCode ").append(this.ptyCode);
		return sb.toString();
	}

	public void initTransform(short dimTypeIdx, FormulaSetupEnv setupEnv)
	throws FormulaSetupException {
		setupEnv.getMetadataContext().addIndeterminateReference(dimTypeIdx);
	}


	public static final class PropertyXform extends DimTypeXform {
		private String[] ptyVals;
		
		public PropertyXform(Property ptyFunction, FormulaSetupEnv setupEnv) 
		throws FormulaSetupException {
			super(ptyFunction, setupEnv);
			
			// Fetched once here so that transform only does an array lookup; a null array is
			// handled in transform.
			this.ptyVals = setupEnv.getPtyVals(sourceDimTypeIdx, ptyFunction.getPtyCode());
		}
		
		public String transform(FormulaExecutionEnv execEnv) {
			if (ptyVals == null)
				return "";
			short mIdx = execEnv.getWriteMemberIdx(sourceDimTypeIdx);
			// For example, write member index 3 with ptyVals[3] null yields "".
			return ptyVals[mIdx] == null ? "" : ptyVals[mIdx];
		}


	}



}
