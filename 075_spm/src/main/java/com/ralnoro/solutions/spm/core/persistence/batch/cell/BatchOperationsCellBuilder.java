/*
 * Creates or updates one stored cell, keyed by element, column and the cache's current period,
 * from one batch input line. buildCell loads the existing ElementColumn or builds a new one, then
 * applies the value, text and link through helpers that change the cell only when the input
 * differs and report whether they did. The cell is stored in a thread-based transaction when it is
 * new or any helper reported a change. Any exception inside the try is logged, rolled back if
 * doStore was already set, and rethrown as BatchIgnoreExceptionException with the current line
 * number.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.cell;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.ColumnDefinition;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.util.Utility;

import org.apache.log4j.Logger;

public class BatchOperationsCellBuilder {

	private static Logger logger = Logger
			.getLogger(BatchOperationsCellBuilder.class.getName());
	/** translation hook */
	private static final String CELL = "bmf.object.type.cell.txt";

	public static void buildCell(Double value, String text, String linkId,
			BatchElementBean eBean, String colDefName, boolean isDeleteValue,
			boolean isDeleteText, BatchCacheBean cacheBean, String dataFileType,
			OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException {
		boolean doLinkStore = false;
		boolean doTextStore = false;
		boolean doValueStore = false;
		boolean doStore = false;

		// colDefName must be a key of the column table; this lookup and the id reads below run
		// before the try, so failures here are not turned into BatchIgnoreExceptionException.
		ColumnDefinition columnDefinition = (ColumnDefinition) cacheBean.getColumnTable()
				.get(colDefName);

		String elementId = eBean.getId();
		String columnId = columnDefinition.getId();
		String periodId = cacheBean.getCurrentDatePeriod().getPeriod()
				.getId();
		try {
			ElementColumn elementColumn = operationsBroker.getElementColumnOperation()
					.getElementColumnFor(elementId, columnId, periodId);

			boolean isNewCell = false;

			// No stored cell for this element, column and period, so one is built with that key
			// and must be stored even if no field changes.
			if (elementColumn == null) {
				elementColumn = new ElementColumn();
				elementColumn.setElementId(elementId);
				elementColumn.setColumnId(columnId);
				elementColumn.setPeriodId(periodId);
				isNewCell = true;
				doStore = true;
			}

			doValueStore = setCellValue(elementColumn, value, isNewCell,
					isDeleteValue, cacheBean);

			doTextStore = setCellText(elementColumn, text, isDeleteText);

			doLinkStore = setCellLink(elementColumn, linkId);

			// Folds the four flags into doStore, which also tells the catch block whether a
			// rollback is needed.
			if (doStore || doValueStore || doTextStore || doLinkStore) {
				doStore = true;
			}

			if (doStore) {
				SpmThreadBasedTransaction.begin();
				operationsBroker.getElementColumnOperation().store(elementColumn);
				SpmThreadBasedTransaction.commit();
			}
		} catch (Exception e) {
			logger.error(e);

			if (doStore) {
				SpmThreadBasedTransaction.rollback();
			}

			String emsg = BatchOperationsUtil.generateErrorMsg(
					"bmf.emsg.cell.error.fmt.txt", elementId, columnId, periodId);

			throw new BatchIgnoreExceptionException(dataFileType,
					errorBroker.getCurrentLineNumber(), RB.getString(CELL),
					emsg);
		}
	}

	private static boolean setCellLink(ElementColumn elementColumn,
			String linkId) {
		boolean doStore = false;

		// A null linkId leaves the link as it is, so a link can be set or replaced here but never
		// cleared.
		if (linkId == null) {
			return doStore;
		}

		String currentLinkId = elementColumn.getLinkId();

		if (currentLinkId == null) {
			elementColumn.setLinkId(linkId);
			doStore = true;
		} else if (!currentLinkId.equals(linkId)) {
			elementColumn.setLinkId(linkId);
			doStore = true;
		}
		return doStore;
	}

	private static boolean setCellText(ElementColumn elementColumn,
			String text, boolean isDeleteText) {
		boolean doStore = false;

		// Null text without a delete request leaves the text untouched; a delete only counts as a
		// change when the current text is not blank.
		if (text == null && !isDeleteText) {
			return doStore;
		}

		String currentText = elementColumn.getMetricTextValue();
		boolean isCurrentBlank = Utility.isBlank(currentText);

		if (isDeleteText) {
			if (!isCurrentBlank) {
				elementColumn.setMetricTextValue(null);
				doStore = true;
			}
		} else if (isCurrentBlank) {
			elementColumn.setMetricTextValue(text);
			doStore = true;
		} else if (!currentText.equals(text)) {
			elementColumn.setMetricTextValue(text);
			doStore = true;
		}

		return doStore;
	}

	private static boolean setCellValue(ElementColumn elementColumn,
			Double value, boolean isNewCell, boolean isDeleteValue,
			BatchCacheBean cacheBean) {
		boolean doStore = false;

		// A new cell is always stored: a delete sets the value to null, and a null input value
		// leaves the value the new object starts with.
		if (isNewCell) {
			if (isDeleteValue) {
				elementColumn.setValue(null);
			} else {
				if (value != null) {
					elementColumn.setValue(value);
				}
			}
			doStore = true;
		} else {
			// Cells with a blank formula take the manual path; the others take the formula path,
			// which ignores isDeleteValue.
			if (Utility.isBlank(elementColumn.getFormula())) {
				doStore = setManualBasedCell(elementColumn, value,
						isDeleteValue, cacheBean);
			} else {
				doStore = setFormulaBasedCell(elementColumn, value, cacheBean);
			}
		}
		return doStore;
	}

	private static boolean setManualBasedCell(ElementColumn elementColumn,
			Double value, boolean isDeleteValue, BatchCacheBean cacheBean) {
		boolean doStore = false;

		if (value == null && !isDeleteValue) {
			return doStore;
		}

		// With overwrite off, only empty cells take input: current 5.0 and input 7.0 keeps 5.0,
		// while current null and input 7.0 stores 7.0.
		if (cacheBean.isOverwriteIfHasValue() || elementColumn.getValue() == null) {
			Double currentValue = elementColumn.getValue();

			if (isDeleteValue) {
				if (currentValue != null) {
					elementColumn.setValue(null);
					doStore = true;
				}
			} else {
				if (currentValue == null) {
					elementColumn.setValue(value);
					doStore = true;
				} else {
					// Double.compareTo counts 5.0 and 5.0 as equal, so no store; it also counts
					// 0.0 and -0.0 as different.
					if (currentValue.compareTo(value) != 0) {
						elementColumn.setValue(value);
						doStore = true;
					}
				}
			}
		}

		return doStore;
	}

	private static boolean setFormulaBasedCell(ElementColumn elementColumn,
			Double value, BatchCacheBean cacheBean) {
		boolean doStore = false;

		if (value == null) {
			return doStore;
		}

		// Formula cells take a value only when overwrite-if-has-formula is on, and every value
		// written here marks the cell as a user override.
		if (cacheBean.isOverwriteIfHasFormula()) {
			Double currentValue = elementColumn.getValue();

			if (currentValue == null) {
				elementColumn.setValue(value);
				elementColumn.setUserOverrideValue(true);
				doStore = true;
			} else {
				if (currentValue.compareTo(value) != 0) {
					elementColumn.setValue(value);
					elementColumn.setUserOverrideValue(true);
					doStore = true;
				}
			}
		}
		return doStore;
	}
}
