/*
 * Extends Auditable with one method that lists property names, whose changes are the ones audited.
 */
package com.ralnoro.solutions.audit;

/**
 * An auditable object that names the bean properties whose changes are audited.
 */
public interface Auditable2 extends Auditable {

	String[] getAuditableProperties();
}
