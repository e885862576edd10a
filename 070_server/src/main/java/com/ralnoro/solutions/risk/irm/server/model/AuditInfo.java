/*
 * Stores who created and last modified an entity, when, and with what notes, as an embeddable part
 * of a persisted record. The two-argument constructor records the creator and the current time.
 * The copy constructor and clone both go through copyFrom, which copies the superclass state and
 * then every audit field. Creator, create date and notes map to published_* columns, while the
 * modified fields are transient in this mapping. The timestamp getters format the dates as ISO
 * 8601 text through DateTimeUtils.
 */
package com.ralnoro.solutions.risk.irm.server.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.ralnoro.solutions.risk.irm.mid.api.core.NamedEntity;
import com.ralnoro.solutions.risk.irm.server.utils.DateTimeUtils;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Transient;

@Embeddable
public class AuditInfo extends NamedEntity {

	private String _createdBy;
	private Date _createDate;
	private String _modifiedBy;
	private Date _modifiedDate;
	private String _notes;

	public AuditInfo() {
	}

	public AuditInfo(String userId, String notes) {
		_createdBy = userId;
		// Modified user and modified date stay null until they are set.
		_createDate = new Date();
		_notes = notes;
	}

	public AuditInfo(AuditInfo rhs) {
		super(rhs);
		copyFrom(rhs);
	}

	public void copyFrom(AuditInfo rhs) {
		super.copyFrom(rhs);

		_createdBy = rhs._createdBy;
		// Dates are assigned by reference, so the copy and its source share the same Date
		// instances.
		_createDate = rhs._createDate;

		_modifiedBy = rhs._modifiedBy;
		_modifiedDate = rhs._modifiedDate;
		_notes = rhs._notes;
	}
	@Override
	public AuditInfo clone() {
		AuditInfo data = new AuditInfo();
		data.copyFrom(this);
		return data;
	}

	@JsonIgnore
	@Column(name="published_dttm")
	public Date getCreateDate() {
		return _createDate;
	}

	public void setCreateDate(Date value) {
		this._createDate = value;
	}

	@JsonIgnore
	@Transient
	public Date getModifiedDate() {
		return _modifiedDate;
	}

	public void setModifiedDate(Date value) {
		this._modifiedDate = value;
	}

	@Column(name="published_comments")
	public String getNotes() {
		return _notes;
	}

	public void setNotes(String value) {
		this._notes = value;
	}

	@Transient
	public String getCreateTimestamp() {
		return DateTimeUtils.toStringISO8601(_createDate);
	}

	@Transient
	public String getModifiedTimestamp() {
		return DateTimeUtils.toStringISO8601(_modifiedDate);
	}

	@Column(name="published_by")
	public String getCreatedBy() {
		return _createdBy;
	}

	public void setCreatedBy(String value) {
		this._createdBy = value;
	}

	@Transient
	public String getModifiedBy() {
		return _modifiedBy;
	}

	public void setModifiedBy(String value) {
		this._modifiedBy = value;
	}

}
