package com.ralnoro.solutions.hcm.webservices.fminteg.dao;

import com.ralnoro.framework.commons.util.ObjectUtil;

import java.io.Serializable;

/**
 * Implements the many-to-many association between supplemental tables 
 * and UsedPlanMeasure objects.
 */
public final class SupplementalTableMeasure
implements Serializable
{
	/**
	 * Constructor
	 * 
	 * @param measureId
	 * @param supplementalSheduleId
	 */
	public SupplementalTableMeasure(
			int measureId,
			int supplementalSheduleId)
	{
		this.measureId = measureId;
		// The field keeps its spelling, and its getter and setter match it; any renaming must keep
		// the three in step.
		this.supplementalSheduleId = supplementalSheduleId;
	}
	
	public int getMeasureId() {
		return measureId;
	}
	public void setMeasureId(int measureId) {
		this.measureId = measureId;
	}
	public int getSupplementalSheduleId() {
		return supplementalSheduleId;
	}
	public void setSupplementalSheduleId(int supplementalSheduleId) {
		this.supplementalSheduleId = supplementalSheduleId;
	}
	
	private int measureId;
	private int supplementalSheduleId;
	
	/**
	 * Returns state of this instance to String
	 */
	@Override
	public String toString()
	{
		return ObjectUtil.dump(this).toString();
	}

}
