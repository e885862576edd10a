/*
 * Exception for failed code generation for a model. It can also carry the collection of items
 * involved.
 */
package com.ralnoro.solutions.profitability.common.core.exceptions;

import java.util.Collection;

import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;

/**
 * Thrown when the code for a model cannot be generated.
 */
public class CodeGenerationException extends ProfitabilityManagementException {

	private static final long serialVersionUID = 1L;

	/**
	 * Null unless setDetail is called. The setter keeps the caller's collection itself, so later
	 * changes to that collection show through getDetail.
	 */
	private Collection detail;

	public CodeGenerationException(String message) {
		super(message);
	}

	public CodeGenerationException(String message, Throwable root) {
		super(message, root);
	}

	/** The items (tables, levels, columns) that the message is about. */
	public Collection getDetail() {
		return detail;
	}

	public void setDetail(Collection detail) {
		this.detail = detail;
	}
}
