/*
 * Subclass of the formula exception with a fixed message; the cell argument is not stored.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;

public class ColumnFormulaNotSet extends ColumnFormulaIndeterminateException {
	public ColumnFormulaNotSet(ElementColumn cell) {
		super("Column range was not set on a cell");
	}
}
