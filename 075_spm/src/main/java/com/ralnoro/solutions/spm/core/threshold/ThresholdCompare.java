/*
 * Applies a numeric operator code to a cell value or to a pair of interval ids. Code 0 always
 * gives false. Codes 1 to 6 mean <, <=, >, >=, == and !=, with the cell on the left, and any other
 * code throws InvalidThresholdOperatorError.
 */
package com.ralnoro.solutions.spm.core.threshold;

public class ThresholdCompare
{
	public static boolean compareValueThreshold(
			double cellValue, 
			int thresholdOperator, 
			double threshold) throws InvalidThresholdOperatorError 
	{
		if (thresholdOperator == 0) 
		{
			return false;
		}
		// Example: operator 3 with cell 7.0 and threshold 5.0 evaluates 7.0 > 5.0 and returns
		// true.
		if (thresholdOperator == 1) 
		{
			return cellValue < threshold;
		} 
		else if (thresholdOperator == 2) 
		{
			return cellValue <= threshold;
		} 
		else if (thresholdOperator == 3) 
		{
			return cellValue > threshold;
		} 
		else if (thresholdOperator == 4) 
		{
			return cellValue >= threshold;
		} 
		else if (thresholdOperator == 5) 
		{
			return cellValue == threshold;
		} 
		else if (thresholdOperator == 6) 
		{
			return cellValue != threshold;
		} 
		else 
		{
			throw new InvalidThresholdOperatorError(thresholdOperator);
		}
	}

	public static boolean compareRangeThreshold(
			String cellInterval, 
			int thresholdOperator, 
			String thresholdIntervalId)
			throws InvalidThresholdOperatorError 
	{
		if (thresholdOperator == 0) 
		{
			return false;
		}
		
		// A missing id on either side gives false before the operator is checked, so an ordering
		// code such as 1 throws only when both ids are present. Intervals can only be compared
		// with 5 or 6.
		if( cellInterval == null || thresholdIntervalId == null )
		{
			return false;
		}

		if (thresholdOperator == 5) 
		{
			return cellInterval.equals(thresholdIntervalId);
		} 
		else if (thresholdOperator == 6) 
		{
			return ! cellInterval.equals(thresholdIntervalId);			
		} 
		else 
		{
			throw new InvalidThresholdOperatorError(thresholdOperator);
		}
		
	}

}
