/*
 * Checked exception carrying a text message; the no-argument and ElementColumn constructors both
 * use the same default message and ignore the cell.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;

public class ColumnFormulaIndeterminateException extends Exception {
	public ColumnFormulaIndeterminateException() {
		this("Column formula could be determined for cell");
	}

	protected ColumnFormulaIndeterminateException(ElementColumn ec) {
		this("Column formula could be determined for cell");
	}

	protected ColumnFormulaIndeterminateException(String s) {
		super(s);
	}
}
