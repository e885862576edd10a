/*
 * Index i of getAuditableFieldName names the value at position i of getAuditableValues.
 */
package com.ralnoro.solutions.audit;

/**
 * An auditable object that names its audited fields and gives their values itself, field by
 * field in the same order.
 */
public interface DirectlyAuditable extends Auditable {
	String getAuditableFieldName(int index);

	Object[] getAuditableValues();
}
