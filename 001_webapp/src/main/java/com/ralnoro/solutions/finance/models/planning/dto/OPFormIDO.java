/*
 * Adds nothing to BaseFormIDO; it only gives OP forms their own type.
 */
package com.ralnoro.solutions.finance.models.planning.dto;

/** An operational planning form of the form list. */
public class OPFormIDO extends BaseFormIDO {

	private static final long serialVersionUID = 1L;
}
