/*
 * Adds doubles from a single value, a flat array, a jagged 2-D array or a VarDoubleArray, skipping
 * every NaN entry and returning NaN when nothing but NaN was seen. For example, {1, NaN, 2} sums
 * to 3 and {NaN} gives NaN.
 */
package com.ralnoro.solutions.formula.functions.v11;

import com.ralnoro.solutions.collections.VarDoubleArray;

public final class Sum {
	
	public double sum(double value) {
		return value;
	}
	
	public double sum(double[] values) {
		double result = 0.0;
		boolean missing = true; 

		for (int x = 0; x < values.length; x++) {
			double value = values[x];
			
			if (!Double.isNaN(value)) {
				missing = false;
				result += value;
			}	
		}	
		
		// An empty array also yields NaN, because missing is still true.
		return missing ? Double.NaN : result;

	}
	
	public double sum(double[][] multi) {
		double result = 0.0;
		boolean missing = true;

		for (int x = 0; x < multi.length; x++) {
			double[] values = multi[x];
			
			for (int y = 0; y < values.length; y++) {
				double value = values[y];
				
				if (!Double.isNaN(value)) {
					missing = false;
					result += value;
				}	 
			}
		}
		
		return missing ? Double.NaN : result;
	}
	
	public double sum(VarDoubleArray values) {	
		double result = 0.0;
		boolean missing = true;
		
		int count = values.size();
		// An empty VarDoubleArray returns 0.0 rather than NaN. Only the first size() slots of the
		// backing array are read, whatever its capacity.
		if (count == 0) {
			return result;
		}
		double[] data = values.getArray();
		
		for (int x = 0; x < count; x++) {
			double value = data[x];
			
			if (!Double.isNaN(value)) {
				missing = false;
				result += value;
			}
		}
		return missing ? Double.NaN : result;
	}
	
}
