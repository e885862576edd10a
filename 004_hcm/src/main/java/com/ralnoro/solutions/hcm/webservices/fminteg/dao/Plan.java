/*
 * Plain persistent bean for one plan row, which PlanDAO stores and loads through Hibernate. planId
 * is the identifier, and PlanDAO.create requires it to be positive. toString renders all field
 * values through ObjectUtil.dump.
 */
package com.ralnoro.solutions.hcm.webservices.fminteg.dao;

import com.ralnoro.framework.commons.util.ObjectUtil;

import java.io.Serializable;

/**
 * Plan is a data access object (DAO) object and it maps to a row within a database table. 
 * 
 * In this web services implementation, Plan is equivalent to a FM FormSet.
 */
public final class Plan implements Serializable {

	/**
	 * The identifier is assigned by the caller, not generated: PlanDAO.create rejects values of
	 * zero or less and asks for the FM formset id.
	 */
	private int planId;
	
	/** Status of the Plan. */
	private int planStatus;
	
	/** Name of the FM formset associated with this plan */
	private String fmFormSetName;
	
	/** Name of the Model selected during FormSet definition in FM. */
	private String fmModelCode;
	
	/** Name of the CMS value table */
	private String valueTableName;
	
	/** Maps to the HierCode column in CMS model table */
	private String hierCode;
	
	/** Name of the CMS table that will be used for generating reports */
	private String reportTableName;

	/**
	 * This constructor is used by hibernate (using reflection)
	 */
	public Plan() {
		super();
	}
	
	/**
	 * Leaves planStatus at 0 and valueTableName and reportTableName null, so callers set these
	 * separately.
	 */
	public Plan(int planId, String fmFormSetName,
			String fmModelCode, String hierCode) {
		super();
		this.planId = planId;
		this.fmFormSetName = fmFormSetName;
		this.fmModelCode = fmModelCode;
		this.hierCode = hierCode;
	}

	public int getPlanId() {
		return planId;
	}
	public void setPlanId(int planId) {
		this.planId = planId;
	}
	
	public int getPlanStatus() {
		return planStatus;
	}

	public void setPlanStatus(int planStatus) {
		this.planStatus = planStatus;
	}

	public String getFmFormSetName() {
		return fmFormSetName;
	}
	public void setFmFormSetName(String fmFormSetName) {
		this.fmFormSetName = fmFormSetName;
	}
	
	public String getFmModelCode() {
		return fmModelCode;
	}
	public void setFmModelCode(String fmModelCode) {
		this.fmModelCode = fmModelCode;
	}
	
	public String getValueTableName() {
		return valueTableName;
	}
	public void setValueTableName(String valueTableName) {
		this.valueTableName = valueTableName;
	}
	
	public String getHierCode() {
		return hierCode;
	}
	public void setHierCode(String hierCode) {
		this.hierCode = hierCode;
	}
	
	public String getReportTableName() {
		return reportTableName;
	}
	public void setReportTableName(String reportTableName) {
		this.reportTableName = reportTableName;
	}
	
	@Override
	public String toString() {
		return ObjectUtil.dump(this).toString();
	}
}
