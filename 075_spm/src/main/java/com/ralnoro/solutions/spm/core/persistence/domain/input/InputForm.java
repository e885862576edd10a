/*
 * Holds the settings of an input form for one project: owner, frequency, grouping by element type,
 * paging choice and sizes, and the last change time. Apart from plain accessors, copy builds a
 * copy for another project from the inherited deepClone.
 */
package com.ralnoro.solutions.spm.core.persistence.domain.input;

import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;

import java.sql.Timestamp;

public class InputForm extends LabeledEntity {

	public InputForm() {
		super();
	}

	private String projectId;
	private String ownerId;
	private String frequency;
	/**
	 * Paging sizes are stored as given, with no range check; unset they are 0.
	 */
	private int rowPagingSize;
	private int colPagingSize;
	private boolean groupByElementType;
	private boolean usePaging;
	/**
	 * Holds a mutable Timestamp by reference; neither accessor makes a copy.
	 */
	private Timestamp lastModifiedDate;

	/**
	 * @return Returns the colPagingSize.
	 */
	public int getColPagingSize() {
		return colPagingSize;
	}

	/**
	 * @param colPagingSize
	 *            The colPagingSize to set.
	 */
	public void setColPagingSize(int colPagingSize) {
		this.colPagingSize = colPagingSize;
	}

	public String getFrequency() {
		return frequency;
	}

	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}

	/**
	 * Determines if elements should be grouped by type
	 */
	public boolean isGroupByElementType() {
		return groupByElementType;
	}

	public void setGroupByElementType(boolean groupByElementType) {
		this.groupByElementType = groupByElementType;
	}

	public Timestamp getLastModifiedDate() {
		return this.lastModifiedDate;
	}

	public void setLastModifiedDate(Timestamp timestamp) {
		this.lastModifiedDate = timestamp;
	}

	/**
	 * @return Returns the ownerId.
	 */
	public String getOwnerId() {
		return ownerId;
	}

	/**
	 * @param ownerId
	 *            The ownerId to set.
	 */
	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	/**
	 * @return Returns the projectId.
	 */
	public String getProjectId() {
		return projectId;
	}

	/**
	 * @param projectId
	 *            The projectId to set.
	 */
	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	/**
	 * @return Returns the rowPagingSize.
	 */
	public int getRowPagingSize() {
		return rowPagingSize;
	}

	/**
	 * @param rowPagingSize
	 *            The rowPagingSize to set.
	 */
	public void setRowPagingSize(int rowPagingSize) {
		this.rowPagingSize = rowPagingSize;
	}

	public boolean isUsePaging() {
		return usePaging;
	}

	public void setUsePaging(boolean usePaging) {
		this.usePaging = usePaging;
	}

	public InputForm copy(Project project) throws Exception {
		InputForm target = (InputForm) this.deepClone();
		// The project id comes from the target project, while every other field set below is
		// re-read from this form, so these fields match the source whatever deepClone produced.
		target.setProjectId(project.getId());
		target.setName(getName());
		target.setFrequency(getFrequency());
		// After this call the copy refers to the same Timestamp object as the source form.
		target.setLastModifiedDate(getLastModifiedDate());
		target.setOwnerId(getOwnerId());
		target.setGroupByElementType(isGroupByElementType());
		target.setUsePaging(isUsePaging());
		target.setRowPagingSize(getRowPagingSize());
		target.setColPagingSize(getColPagingSize());
		return target;
	}

}
