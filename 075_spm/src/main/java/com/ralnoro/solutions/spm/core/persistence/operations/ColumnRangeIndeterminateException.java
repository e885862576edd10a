/*
 * Checked exception carrying a text message; the no-argument and ElementColumn constructors both
 * use the same default message and ignore the cell.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;

public class ColumnRangeIndeterminateException extends Exception {
	public ColumnRangeIndeterminateException() {
		this("Column range could be determined for cell");
	}

	protected ColumnRangeIndeterminateException(ElementColumn ec) {
		this("Column range could be determined for cell");
	}

	protected ColumnRangeIndeterminateException(String s) {
		super(s);
	}
}
