/*
 * Holds a formula's id, text, target description and dimension type id, together with two arrays
 * of right-hand-side codes, all through plain accessors with no other logic. The two rhs arrays
 * start at StringUtil.EMPTY_ARRAY rather than null.
 */
package com.ralnoro.solutions.odcs.client.soap;

import com.ralnoro.solutions.util.StringUtil;

import java.io.Serializable;

/**
 * Convenience class for holding various dimension and hierarchy details
 * about a formula.
 */
public class FormulaDetails implements Serializable
{
    private int formulaId;
    private String formulaText;
    private String targetDescription;
    private int dimTypeId;
    /**
     * Each rhs setter replaces its array on its own, so the caller has to keep positions in
     * rhsDimTypeCodes and rhsMemberCodes matched.
     */
    private String[] rhsDimTypeCodes = StringUtil.EMPTY_ARRAY;
    private String[] rhsMemberCodes = StringUtil.EMPTY_ARRAY;

    public int getFormulaId()
    {
        return formulaId;
    }

    public void setFormulaId(int formulaId)
    {
        this.formulaId = formulaId;
    }

    public String getTargetDescription()
    {
        return targetDescription;
    }

    public void setTargetDescription(String targetDescription)
    {
        this.targetDescription = targetDescription;
    }

    public int getDimTypeId()
    {
        return dimTypeId;
    }

    public void setDimTypeId(int dimTypeId)
    {
        this.dimTypeId = dimTypeId;
    }

    public String getFormulaText()
    {
        return formulaText;
    }

    public void setFormulaText(String formulaText)
    {
        this.formulaText = formulaText;
    }

	public String[] getRhsDimTypeCodes()
	{
		return rhsDimTypeCodes;
	}

	public void setRhsDimTypeCodes(String[] rhsDimTypeCodes)
	{
		this.rhsDimTypeCodes = rhsDimTypeCodes;
	}

	public String[] getRhsMemberCodes()
	{
		return rhsMemberCodes;
	}

	/**
	 * Stores the caller's array reference without copying it. Passing null replaces the starting
	 * empty-array value, so a later getter call can return null.
	 */
	public void setRhsMemberCodes(String[] rhsMemberCodes)
	{
		this.rhsMemberCodes = rhsMemberCodes;
	}
    
    
}
