/*
 * Read-only contract for an element: id, name, association id, text form and numeric value.
 */
package com.ralnoro.solutions.spm.core.scorecard;

public interface ElementInterface {

	public abstract String getId();

	public abstract String getName();

	public abstract String getAssociationId();

	public abstract String toString();

	public abstract double getValue();

}
