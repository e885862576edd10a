/*
 * Holds one operand's dimension names, member values and table name, and classifies it as scalar
 * or composite depending on which arrays are present.
 */
package com.ralnoro.solutions.formula;

import com.ralnoro.solutions.formula.persistence.FormulaOperandType;

public final class FormulaOperand
{
		private String[] dims;
		private String[] mbrs;
		private String table;
		
		public FormulaOperand() {}
		
		/**
		 * Calls getType only to validate, so a mismatched pair of arrays throws here; the returned
		 * type is discarded.
		 */
		public FormulaOperand(String[] dims, String[] mbrs) {
			this.dims = dims;
			this.mbrs = mbrs;
			getType();
		}
		
		public String[] getDimNameArray() { return this.dims; }	
		public void setDimNameArray(String[] dims) { this.dims = dims; }
		
		public String[] getDimValueArray() { return this.mbrs; }						
		public void setDimValueArray(String[] mbrs) { this.mbrs = mbrs; }
		
		public String getTableName() { return this.table; }
		public void setTableName(String table) { this.table = table; }
			
		/**
		 * Example: dims {"a","b"} with mbrs {"x"} throws IllegalStateException.
		 */
		public FormulaOperandType getType() {
			if (dims == null) {
				if (mbrs == null)
					throw new IllegalStateException();
				else
					return FormulaOperandType.SCALAR;
			} else {
				if (dims.length != mbrs.length)
					throw new IllegalStateException();
				else
					return FormulaOperandType.COMPOSITE;
			}				
		}
}
