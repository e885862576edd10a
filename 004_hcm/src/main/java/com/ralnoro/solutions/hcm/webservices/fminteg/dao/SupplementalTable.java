package com.ralnoro.solutions.hcm.webservices.fminteg.dao;

import com.ralnoro.framework.commons.util.ObjectUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Supplemental table with data to be exported to FM.
 */
public final class SupplementalTable
    implements Serializable {

	/**
	 * Unique identifier.
	 */
	private int supplementalTableId;

	/**
	 * Related plan ID.
	 */
	private int planId;

	/**
	 * User ID of actor creating this supplemental table.
	 */
	private String createUserId;

	/**
	 * Date the table was created.
	 */
	private Date createDate;

	/**
     * Dimension code of the organization dimension this table pertains to.
	 */
	private String orgDimensionCode;

	/**
	 * Organization hierarchy being used by this report.
	 */
	private String orgHierarchyCode;

	/**
	 * Dimension code of the column that will define columns in the output
	 * table.
	 */
	private String measureDimensionCode;

	/**
	 * Slicers bounding the totals of this table.
	 */
	private Set<Slicer> slicers = new HashSet<Slicer>();

	/**
	 * Plan measures from which the columns in the supplemental table will
	 * be created.
	 */
	private Set<UsedPlanMeasure> measures = new HashSet<UsedPlanMeasure>();

	/**
	 * A no-argument constructor for frameworks that build the object reflectively; all fields
	 * start at defaults and both sets start empty.
	 */
	public SupplementalTable() {

	}

	/**
	 *
	 * @param planId
	 * @param orgDimensionCode
	 * @param orgHierarchyCode
	 * @param measureDimensionCode
	 * @param createUserId
	 * @param createDate
	 */
	public SupplementalTable(int planId,
			                 String orgDimensionCode,
			                 String orgHierarchyCode,
			                 String measureDimensionCode,
                             String createUserId,
										 Date createDate) {

		// No argument is validated; nulls are stored as given.
		this.planId = planId;
		this.createUserId = createUserId;
		this.createDate = createDate;
		this.orgDimensionCode = orgDimensionCode;
		this.orgHierarchyCode = orgHierarchyCode;
		this.measureDimensionCode = measureDimensionCode;
	}

	public int getPlanId() {
		return planId;
	}

	public void setPlanId(int planId) {
		this.planId = planId;
	}

	public int getSupplementalTableId() {
		return supplementalTableId;
	}

	public void setSupplementalTableId(int supplementalTableId) {
		this.supplementalTableId = supplementalTableId;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public String getOrgDimensionCode() {
		return orgDimensionCode;
	}

	public void setOrgDimensionCode(String orgDimensionCode) {
		this.orgDimensionCode = orgDimensionCode;
	}

	public String getOrgHierarchyCode() {
		return orgHierarchyCode;
	}

	public void setOrgHierarchyCode(String orgHierarchyCode) {
		this.orgHierarchyCode = orgHierarchyCode;
	}

	public String getMeasureDimensionCode() {
		return measureDimensionCode;
	}

	public void setMeasureDimensionCode(String measureDimensionCode) {
		this.measureDimensionCode = measureDimensionCode;
	}

	public Set<UsedPlanMeasure> getMeasures() {
		return measures;
	}

	public void setMeasures(Set<UsedPlanMeasure> measures) {
		this.measures = measures;
	}

	public void addMeasure(UsedPlanMeasure measure) {
		measures.add(measure);
	}

	public void removeMeasure(UsedPlanMeasure measure) {
		measures.remove(measure);
	}

	public Set<Slicer> getSlicers() {
		return slicers;
	}

	public void setSlicers(Set<Slicer> slicers) {
		this.slicers = slicers;
	}

	public void addSlicer(Slicer slicer) {
		slicers.add(slicer);
	}

	@Override
	public String toString() {
		return ObjectUtil.dump(this).toString();
	}

}
