/*
 * Holds the per-row checks that the scorecard readers call. Each check takes the row's values, the
 * error broker that knows the current input line, and a logger. The duplicate check and the parent
 * check pass straight through to BatchScorecardFileIO, so their rules live there. Only the order
 * check is done here. Every check rejects a bad row by throwing BatchIgnoreExceptionException, and
 * none of them returns a partial result.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.scorecard;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchScorecardBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchGenericValueException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;

import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * The row checks that the 5.3 and 5.4 scorecard readers share. The reference number and parent
 * checks are those of the older reader, BatchScorecardFileIO; a failed row is rejected with a
 * BatchIgnoreExceptionException.
 */
public class BatchScorecardUtil {

	/**
	 * Saves the scorecard under its reference number, unless another row already uses that number.
	 */
	public static void validateNoDupScorecard(BatchScorecardBean bBean, BatchScorecardData scorecardData,
			BatchOperationsErrorBroker errorBroker, Logger logger) throws BatchIgnoreExceptionException, IOException {
		BatchScorecardFileIO.validateNoDupScorecard(bBean, scorecardData, errorBroker);
	}

	/**
	 * The id of the parent scorecard, found by its GUID or else by its reference number.
	 */
	public static String validateParentScorecard(String id, int refnum, BatchDataBean dataBean,
			BatchOperationsErrorBroker errorBroker, Logger logger) throws BatchIgnoreExceptionException, IOException {
		return BatchScorecardFileIO.validateParentScorecard(id, refnum, dataBean, errorBroker);
	}

	/**
	 * An order may not be negative.
	 */
	public static void validateOrder(int order, BatchOperationsErrorBroker errorBroker, Logger logger)
			throws BatchIgnoreExceptionException {
		// Zero passes and only negative values fail. For an order of -3, the error carries "-3",
		// the broker's current line number, a negative-value message and the order header text.
		if (order < 0) {
			BatchGenericValueException bgve = new BatchGenericValueException("bmf.object.input.file.scorecard.txt",
					Integer.toString(order), errorBroker.getCurrentLineNumber(),
					RB.getString("bmf.emsg.negative.value.txt"), RB.getString("bmf.header.order.txt"));
			// The full error is logged first, and the exception thrown to the reader keeps only
			// its message.
			logger.error(bgve);
			throw new BatchIgnoreExceptionException(bgve.getMessage());
		}
	}
}
