/*
 * Describes the span between one Interval, which supplies the lower bound, and the next Interval
 * in order, which supplies the upper bound and may be null for the last span. Colours, image,
 * name, grade, label and normalized value are all read from the lower interval. The upper interval
 * is used only for the upper bound, the upper relation and the text from toString.
 */
package com.ralnoro.solutions.spm.core.persistence.domain.range;

import com.ralnoro.solutions.spm.core.i18n.SpmMessages;
import com.ralnoro.solutions.spm.core.persistence.domain.Grade;
import com.ralnoro.solutions.spm.core.persistence.domain.SpmImage;

/**
 * A function which delivers a value for a variable based on the underlying value.
 * This is an aspect of an {@see Interval} of a {@see Range}. When some template required a Value corresponding
 * to a normalized value, it should choose one of these.
 */
public class IntervalBound {

	private Interval _lowerInterval;
	
	private Interval _upperInterval;

	private boolean _formulaBased;
	
	public IntervalBound(Interval lower, Interval upper)
	{
		_lowerInterval=lower;
		_upperInterval=upper;
		// The span counts as formula-based when either end carries a formula id. A null end is
		// skipped rather than dereferenced.
		if((lower!=null && lower.getFormulaId()!=null) ||
	       (upper!=null && upper.getFormulaId()!=null)) {
			_formulaBased = true;
		}
		else  {
			_formulaBased = false;			
		}
	}

	public String getBackground() {
		return _lowerInterval.getBgColor();
	}
	
	public String getForeground() {
		return _lowerInterval.getFgColor();
	}
	
	public SpmImage getImage()
	{
		return _lowerInterval.getImage();
	}
	
	public String getName() {
		return getName(null);
	}

	public String getName(String cultureId)
	{
		return _lowerInterval.getName(cultureId);
	}

	public double getNormalizedValue()
	{
		return _lowerInterval.getValue();
	}

	public String toString()
	{
		// This is null for a lower-bound ("L") interval, so the left side stays empty. Missing and
		// NaN intervals yield a label with no bound.
		IntervalRelation lowerRelation = _lowerInterval.getLowerRelation();
		String leftHandSide = "";
		String connector = "";
		if(null!=lowerRelation)
		{
			leftHandSide=lowerRelation.toString();
		}
		String rightHandSide="";
		// With no upper interval, or an upper relation of null for missing/NaN, the right side
		// stays empty.
		if(null!=_upperInterval)
		{
			IntervalRelation upperRelation = _upperInterval.getUpperRelation();
			if(null!=upperRelation)
			{
				rightHandSide=upperRelation.toString();
			}
		}
		// The connector is added only when both sides have text. For example, an inclusive bound
		// of 4 followed by an inclusive bound of 10 gives ">= 4.0", the connector, then "< 10.0".
		if(false == "".equals(leftHandSide))
		{
			if(false == "".equals(rightHandSide))
			{
				connector = SpmMessages.getString("IntervalBound.BOUND_CONNECTOR.txt"); 
			}
		}
		String ans=SpmMessages.getString("IntervalBound.VALUE_LABEL.txt")+leftHandSide+connector+rightHandSide;
		return ans;
	}	

	public String getGrade() {
		return getGrade(null);
	}

	public String getGrade(String cultureId)
	{
		Grade g = _lowerInterval.getGrade();
		return g.getLabelText(cultureId);
	}

	public String getLabel()
	{
		return _lowerInterval.getLabel();
	}
	public double getLowerBound()
	{
		return _lowerInterval.getBound();
	}

	public double getUpperBound()
	{
		return _upperInterval.getBound();
	}

	public IntervalRelation getUpperRelation() {
		return _upperInterval.getUpperRelation();
	}	
	
	public IntervalRelation getLowerRelation() {
		return _lowerInterval.getLowerRelation();
	}	
	
	public Interval getLowerBoundInterval()
	{
		return _lowerInterval;
	}

	public Interval getUpperBoundInterval()
	{
		return _upperInterval;
	}


	public boolean isFormulaBased() {
		return _formulaBased;
	}

	/**
	 * This replaces the value derived in the constructor. Nothing recomputes it afterwards.
	 */
	public void setFormulaBased(boolean formulaBased) {
		_formulaBased = formulaBased;
	}
	
}
