/*
 * Package-private holder that wraps a single string in its sqlvar field.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

final class SQLVAR {
	String sqlvar;
	SQLVAR(String value) { sqlvar = value; }
}
