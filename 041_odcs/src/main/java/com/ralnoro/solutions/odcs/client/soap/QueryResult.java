package com.ralnoro.solutions.odcs.client.soap;

import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.util.NaNConstants;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Holds the results of a query.  Basically, it is an
 * encapsulation of values and cardinalities.
 */
public class QueryResult implements Serializable
{
    private double[] values;
    private int[] cardinalities;
    private int[] multipliers;
    private int[] indices;
    private boolean compressed;
    private String errorCodes;
    private int executionTime;
    private String log;
    private String cellTypes;
    	
    
    /**
     * Returns null for a null vector; otherwise either a dense or a sparse copy of the values,
     * plus cardinalities, multipliers, NaN error codes and cell types.
     */
    public static QueryResult convert(MDVector vector) 
    {
    	if (vector == null)
    		return null;
    	
    	QueryResult result = new QueryResult();
    	int nonZeroCount = vector.getNonZeroCount();
		int size = vector.size();
		// Store sparsely (index + value pairs) when that takes less space than the dense array
		if (nonZeroCount * 12 < size * 8)
		{
			int[] dataPositions = new int[nonZeroCount];
			double[] dataValues = new double[nonZeroCount];
			// An all-zero vector skips the scan and yields empty value and index arrays.
			boolean done = nonZeroCount <= 0;
			int idx = 0;
			if (!done)
			{
				for (int i = 0; i < size; i++)
				{
					double value = vector.get(i);
					if (value != 0.0)
					{
						dataPositions[idx] = i;
						dataValues[idx++] = value;
						// Stops as soon as the expected count is found, so the rest of the vector
						// is not scanned.
						if (idx >= nonZeroCount)
							break;
					}
				}
			}
			result.setValues(dataValues);
			result.setIndices(dataPositions);
			result.setCompressed(true);
		}
		else
		{
			result.setValues(vector.toArray());
			// A zero-length indices array marks dense output; compressed stays false.
			result.setIndices(new int[0]);
		}
		
		result.setCardinalities(vector.getDimCardinalities());
		result.setMultipliers(vector.getDimMultipliers());
		double[] resValues = result.getValues();		
		StringBuffer errors = new StringBuffer();
		// In sparse form only the stored values are checked, so error codes appear in order of the
		// stored NaN values.
		for (int i = 0; i < resValues.length; i++)
		{
			if (Double.isNaN(resValues[i]))
			{
				errors.append(NaNConstants.getSOAPErrorCode(resValues[i]));
			}
		}
		result.setErrorCodes(errors.toString());
		// Missing cell types are filled on the vector itself with one 'U' per cell, so the vector
		// is changed as a side effect.
		if (vector.getCellTypes() == null)
		{
			char[] recalcs = new char[vector.size()];
			Arrays.fill(recalcs, 'U');
			vector.setCellTypes(new String(recalcs));
		}
		result.setCellTypes(vector.getCellTypes());
		return result;
    }

    public String getLog()
    {
        return log;
    }

    public void setLog(String log)
    {
        this.log = log;
    }

    public int getExecutionTime()
    {
        return executionTime;
    }

    public void setExecutionTime(int executionTime)
    {
        this.executionTime = executionTime;
    }

    /**
     * Gets the values array.
     * @return <code>values</code>
     */
    public double[] getValues() 
    {
        return values;
    }

    /**
     * Sets the values array.
     * @param v the values to set
     */
    public void setValues(double[] v) 
    {
        values = v;
    }
    
    /**
     * Gets the dimension cardinalities array.
     * @return <code>cardinalities</code>
     */
    public int[] getCardinalities()
    {
        return cardinalities;
    }

    /**
     * Sets the dimension cardinalities array.
     * @param cards an array of cardinalities
     */
    public void setCardinalities(int[] cards)
    {
        cardinalities = cards;
    }

	public int[] getMultipliers()
	{
		return multipliers;
	}

	public void setMultipliers(int[] vmultipliers)
	{
		this.multipliers = vmultipliers;
	}

	public boolean isCompressed()
	{
		return compressed;
	}

	public void setCompressed(boolean compressed)
	{
		this.compressed = compressed;
	}
	/**
	 * @return Returns the indices.
	 */
	public int[] getIndices()
	{
		return indices;
	}
	/**
	 * @param indices The indices to set.
	 */
	public void setIndices(int[] indices)
	{
		this.indices = indices;
	}
	/**
	 * @return Returns the errorCodes.
	 */
	public String getErrorCodes()
	{
		return errorCodes;
	}
	/**
	 * @param errorCodes The errorCodes to set.
	 */
	public void setErrorCodes(String errorCodes)
	{
		this.errorCodes = errorCodes;
	}

	/**
	 * @return Returns the cellTypes.
	 */
	public String getCellTypes()
	{
		return cellTypes;
	}

	/**
	 * @param cellTypes The cellTypes to set.
	 */
	public void setCellTypes(String cellTypes)
	{
		this.cellTypes = cellTypes;
	}

	
	
}
