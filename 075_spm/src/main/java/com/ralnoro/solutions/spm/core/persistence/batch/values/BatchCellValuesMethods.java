/*
 * Writes one cell's numeric value and text for an element, using the column and date period that
 * the cache bean already holds for the current row. It looks up the existing ElementColumn by
 * element, column and period IDs, or builds a new one, then applies deletes or updates. The result
 * is stored in its own transaction. On failure the transaction is rolled back and the error is
 * raised as a BatchIgnoreExceptionException.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.values;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchValuesBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectCreateException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.ColumnDefinition;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;

import java.io.IOException;

import org.apache.log4j.Logger;

public class BatchCellValuesMethods {

	private static Logger logger = Logger.getLogger(BatchCellValuesMethods.class.getName());
	
	/**
	 * Precondition: the cache bean's column table must contain the row's column and a current date
	 * period must be set. These are read before the try, so failures there are not turned into a
	 * per-row error.
	 */
	public static void createOrModifyCell(BatchValuesBean vBean, BatchElementBean eBean, BatchCacheBean cacheBean,
										  OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException, SPMException {
		ColumnDefinition columnDefinition = cacheBean.getColumnTable().get(vBean.getColumn());
		String elementId = eBean.getId();
		String columnId = columnDefinition.getId();
		String periodId = cacheBean.getCurrentDatePeriod().getPeriod().getId();
		try {
			ElementColumn elementColumn = operationsBroker.getElementColumnOperation().getElementColumnFor(elementId, columnId, periodId);
			if (elementColumn == null) {
				elementColumn = new ElementColumn();
				elementColumn.setElementId(elementId);
				elementColumn.setColumnId(columnId);
				elementColumn.setPeriodId(periodId);
			}
			// The delete flag wins over any value. With no delete and a null value the stored
			// value is kept; for example, an existing 5.0 stays 5.0.
			if (vBean.isDeleteValue()) {
				elementColumn.setValue(null);
			} else {
				Double value = vBean.getDoubleValue();
				if (value != null) {
					elementColumn.setValue(value);
				}
			}
			// Text follows the same rule: delete clears it, null leaves it unchanged and anything
			// else replaces it.
			if (vBean.isDeleteText()) {
				elementColumn.setMetricTextValue(null);
			} else {
				String textValue = vBean.getCellText();
				if (textValue != null) {
					elementColumn.setMetricTextValue(textValue);
				}
			}
			// Only the store runs inside the transaction; the lookup above runs outside it.
			SpmThreadBasedTransaction.begin();
			operationsBroker.getElementColumnOperation().store(elementColumn);
			SpmThreadBasedTransaction.commit();
		} catch (Exception e) { 
			logger.error(e);
			SpmThreadBasedTransaction.rollback();
			try {
				// The create exception is built only for its formatted message, which names the
				// cell by its joined IDs and the current line.
				throw new BatchObjectCreateException("bmf.object.type.cell.txt", BatchOperationsUtil.concatKeys(elementId, columnId, periodId), "bmf.header.cell.element.column.txt", errorBroker.getCurrentLineNumber());
			} catch (BatchObjectCreateException boce) {
				throw new BatchIgnoreExceptionException(boce.getMessage());
			}
		}
		
	}
}
