/*
 * Checks the intervals of a parsed range and removes those that fail, running a regular-interval
 * pass (keyword type 20) and then a special-interval pass (keyword type 21). Within a pass, each
 * interval goes through a fixed chain of checks, and the chain stops at the first failure. A
 * failing check builds a BatchRangeParseException and catches it at once, logs its message to the
 * operations output file and flags the data bean for error. The pass then writes the error through
 * the error broker and records the interval's list position. After the loop it removes the
 * recorded positions from highest to lowest. Color checks also replace a valid color with its
 * formatted form.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.range;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchIntervalBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchRangeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchRangeParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.util.Utility;

import edu.emory.mathcs.backport.java.util.Collections;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Validation routines for intervals in a range.
 * 
 * <p>The public methods are the entry points; the private methods contain the validation logic. <br>
 */
public class BatchRangeValidation {

	private static Logger logger = Logger
			.getLogger(BatchRangeValidation.class.getName());
	/**
	 * Resource keys naming the offending column in lower-bound and special-interval messages; they
	 * are resolved through RB.getString only once a failing column has been chosen.
	 */
	private static final String RANGE_OPERATOR = "bmf.header.range.interval.operator.txt";
	private static final String RANGE_BOUND = "bmf.header.range.interval.bound.txt";
	private static final String RANGE_LABEL = "bmf.header.range.interval.label.txt";
	/**
	 * Resource keys for icon, missing-formula and duplicate-number messages; the duplicate key is
	 * a format string filled by generateErrorMsg.
	 */
	private static final String EMSG_ICON = "bmf.emsg.range.interval.regular.icon.txt";
	private static final String EMSG_NO_FORMULA = "bmf.emsg.range.interval.formula.noformula.fmt";
	private static final String EMSG_INTERVAL_DUPLICATE = "bmf.emsg.range.interval.duplicate.interval.fmt";

	/**
	 * Additional validation of the intervals of a range being created.
	 */
	public static void additionalValidationCreate(BatchRangeBean rangeBean,
			BatchDataBean dataBean, 
			OperationsObjectBroker operationsBroker, 
			BatchOperationsErrorBroker errorBroker) throws IOException {
		// The regular pass deletes its bad intervals before the special pass starts, so the
		// special pass walks the already shortened list and records positions within it.
		validateRegularIntervals(rangeBean, dataBean, operationsBroker,
				errorBroker);
		validateSpecialIntervals(rangeBean, dataBean, operationsBroker,
				errorBroker);
	}

	/**
	 * Additional validation of the intervals of a range being modified.
	 */
	public static void additionalValidationModify(BatchRangeBean rangeBean,
			BatchDataBean dataBean, 
			OperationsObjectBroker operationsBroker, 
			BatchOperationsErrorBroker errorBroker) throws IOException {

		// Runs the same two passes in the same order as creation, so both paths accept and reject
		// exactly the same intervals.
		validateRegularIntervals(rangeBean, dataBean, operationsBroker,
				errorBroker);
		validateSpecialIntervals(rangeBean, dataBean, operationsBroker,
				errorBroker);

	}

	
	/**
	 * Validate regular intervals. 
	 * 
	 * <p>Do the same logic for the create and update.
	 * Validate the Number, Bounds, Operator, Color, Icon and Formula
	 * <p>Remove bad Intervals and log error message.
	 * <p>Intervals that fail validation are removed from the list.
	 * 
	 */
	private static void validateRegularIntervals(BatchRangeBean rangeBean,
			BatchDataBean dataBean, 
			OperationsObjectBroker operationsBroker, 
			BatchOperationsErrorBroker errorBroker) throws IOException {
		
		// toDelete holds list positions of failed intervals, and checkValues holds the interval
		// numbers seen so far in this pass for duplicate detection.
		ArrayList<Integer> toDelete = new ArrayList<>();
		ArrayList<Integer> checkValues = new ArrayList<>();

		// i advances for every interval, including special ones, so it always equals the
		// interval's position in the full list that deleteBadIntervals removes from.
		int i = 0;
		// Nothing is removed during iteration; deletion waits until the loop ends, so the iterator
		// and the positions in i stay consistent.
		Iterator<BatchIntervalBean> iter = rangeBean.getIntervals().iterator();
		while (iter.hasNext()) {
			boolean err;
			BatchIntervalBean iBean = iter.next();
			
			// 20 = regular interval keyword
			if (iBean.getKeywordType() == 20) {
				int intervalNumber = iBean.getIntervalNumber();
				// Sets the token and line that writeError reports if any check below fails.
				errorBroker.setCurrentTokenAndLineNumber(iBean.getTok(), iBean.getLineNumber());		
				// The duplicate check runs first and records the number even if a later check
				// fails, so a later interval reusing that number is still reported as a duplicate.
				err = BatchRangeValidation.validateIntervalNumber(intervalNumber, iBean.getLineNumber(), 
						checkValues, dataBean,operationsBroker);
				// Interval 1 is the lowest interval and has no lower bound, so instead of an
				// operator check it must have a blank operator and no bound.
				if (!err && intervalNumber == 1) {
					err = BatchRangeValidation.validateLowerBoundsInterval(iBean, 
							iBean.getLineNumber(), dataBean,operationsBroker);
				}
				// Every interval other than 1 must carry a > or >= operator.
				if (!err && intervalNumber != 1) {
					err = BatchRangeValidation.validateOperator(iBean.getIntervalOperator(), 
							iBean.getLineNumber(), dataBean,operationsBroker);
				}
				if (!err) {
					err = BatchRangeValidation.validateColor(iBean, 
							iBean.getLineNumber(), dataBean,operationsBroker);
				}
				if (!err) {
					err = BatchRangeValidation.validateIcon(iBean.getIcon(), 
							iBean.getLineNumber(), dataBean,operationsBroker);
				}
				// The formula requirement applies only when the whole range is formula based.
				if (!err && rangeBean.isFormulaBasedRange()) {
					err = BatchRangeValidation.validateFormulaInterval(iBean, 
							iBean.getLineNumber(), dataBean,operationsBroker);
				}
				// The failing check has already logged its own message; writeError reports through
				// the broker, and the position is queued for removal.
				if (err) {
					errorBroker.writeError();
					toDelete.add(new Integer(i));
				}
			}	
			i++;
		}

		BatchRangeValidation.deleteBadIntervals(rangeBean.getIntervals(), toDelete);
		checkValues = null;
	}
	
	/**
	 * Validate special intervals.
	 * 
	 * <p>Validate that no values for regular intervals are entered.
	 * <p>Color and Icon are also validated.
	 */
	private static void validateSpecialIntervals(BatchRangeBean rangeBean,
			BatchDataBean dataBean, OperationsObjectBroker operationsBroker, 
			BatchOperationsErrorBroker errorBroker) throws IOException {
		
		ArrayList<Integer> toDelete = new ArrayList<>();
		int i=0;
		Iterator<BatchIntervalBean> iter = rangeBean.getIntervals().iterator();
		while (iter.hasNext()) {
			boolean err;
			BatchIntervalBean iBean = iter.next();
			// 21 = special interval keyword
			if (iBean.getKeywordType() == 21) {
				// Unlike the regular pass, this also hands the keyword type to the error broker.
				errorBroker.setCurrentItems(iBean.getTok(), iBean.getLineNumber(), iBean.getKeywordType());
				// The type check runs first because it stores the numeric special type on the
				// bean, which holds only when the check passes.
				err = BatchRangeValidation.validateSpecialIntervalType(iBean, 
						iBean.getLineNumber(), dataBean,operationsBroker);
				if (!err) {
					err = BatchRangeValidation.validateSpecialInterval(iBean, 
							iBean.getLineNumber(),  dataBean,operationsBroker);
				}
				if (!err) {
					err = BatchRangeValidation.validateColor(iBean, 
							iBean.getLineNumber(), dataBean,operationsBroker);
				}
				if (!err) {
					err = BatchRangeValidation.validateIcon(iBean.getIcon(),  
							iBean.getLineNumber(), dataBean,operationsBroker);
				}
				if (err) {
					errorBroker.writeError();
					toDelete.add(new Integer(i));
				}
			}
			i++;
		} 
		BatchRangeValidation.deleteBadIntervals(rangeBean.getIntervals(), toDelete);
	}

	/**
	 *  Validate the SpecialType value
	 */
	private static boolean validateSpecialIntervalType(BatchIntervalBean iBean,
			int currentLineNumber,  BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker) throws IOException {
		boolean err = false;
		String value = iBean.getSpecialTypeString();
		
		// Digits must match exactly, while names ignore case, so "missing" gives 1, "Unresolved"
		// gives 2, and "3" or " 1" is an error.
		if (value.equals("1") || value.equalsIgnoreCase("MISSING")) {
			iBean.setSpecialType(1);
		} else if (value.equals("2") || value.equalsIgnoreCase("UNRESOLVED")) {
			iBean.setSpecialType(2);
		} else {
			try  {
				// The exception is thrown only to build a formatted message and is caught right
				// away, so it never leaves this method; the same pattern is used in each check
				// below.
				throw new BatchRangeParseException(
						"bmf.object.input.file.range.txt",
						currentLineNumber, 
						RB.getString("bmf.emsg.range.interval.special.type.invalid.txt"));
			} catch (BatchRangeParseException rpe) {
				err = true;
				BatchOperationsUtil.logMessage(rpe.getMessage(), operationsBroker.getOutputFileBroker());
				BatchOperationsUtil.flagForError(dataBean);
			}
		}
		return err;
	}
	
	/**
	 * Validate Interval Number
	 * 
	 * 
	 * <ul>
	 * <li> Validate Interval number is not duplicated
	 *  
	 * </ul>
	 */
	private static boolean validateIntervalNumber(int intervalNumber,
			int currentLineNumber,
			ArrayList<Integer> checkValues, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker) {

		String emsg;
		
		boolean err = false;
		Iterator<Integer> iter = checkValues.iterator();
		boolean found = false;
		// Linear scan that stops at the first match; the list holds at most one entry per distinct
		// number.
		while (iter.hasNext() && !found) {
			Integer ival = iter.next();
			if (ival.intValue() == intervalNumber) {
				found = true;
			}
		}

		if (found == true) {
			try {
				// The message combines the duplicate format key with the resolved input-file name
				// and the line number.
				emsg = BatchOperationsUtil.generateErrorMsg(
								EMSG_INTERVAL_DUPLICATE, RB.getString("bmf.object.input.file.range.txt"), Integer.toString(currentLineNumber)); 
				throw new BatchRangeParseException(emsg);
			} catch (BatchRangeParseException rpe) {
				err = true;
				BatchOperationsUtil.logMessage(rpe.getMessage(), operationsBroker.getOutputFileBroker());
				BatchOperationsUtil.flagForError(dataBean);
			}
		} else {
			// Only the first occurrence of a number is recorded, so the first interval with that
			// number passes this check and every later interval with it fails.
			checkValues.add(new Integer(intervalNumber));
		}

		return err;
	}
	
	
	/**
	 * Check the bounds values for the first interval. 
	 * 
	 * <ul>
	 * <li> Bound and Operator must be Blank
	 * </ul>
	 */
	private static boolean validateLowerBoundsInterval(BatchIntervalBean iBean,
			int currentLineNumber, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker) {

		boolean err = false;
		String column = null;

	
		// The operator is checked before the bound, so if both are present only the operator
		// column is reported. The bound fails on any non-null value, not only a non-blank one.
		if (!Utility.isBlank(iBean.getIntervalOperator())) {
			err = true;
			column = RANGE_OPERATOR;
		} else if (iBean.getBound() != null) {
			err = true;
			column = RANGE_BOUND;
		}
		
		// column is always set when err is true, since each branch that sets err also picks a
		// column.
		if (err) {
			try {
				throw new BatchRangeParseException(
						"bmf.object.input.file.range.txt",
						currentLineNumber, RB.getString(column),
						RB.getString("bmf.emsg.range.interval.regular.lowbound.values.txt"));
			} catch (BatchRangeParseException rpe) {
				BatchOperationsUtil.logMessage(rpe.getMessage(), operationsBroker.getOutputFileBroker());
				BatchOperationsUtil.flagForError(dataBean);
			}
		}
		return err;
	}

	
	/**
	 * Special intervals have a type value only.
	 * 
	 * <ul>
	 * <li> Bound and Operator, Label must be Blank
	 * 
	 * </ul>
	 */
	private static boolean validateSpecialInterval(BatchIntervalBean iBean, 
			int currentLineNumber, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker) {

		boolean err =false;
		String column = null;
	
		// Checked in the order operator, label, bound; only the first non-empty field is named in
		// the message.
		if (!Utility.isBlank(iBean.getIntervalOperator())) {
			err = true;
			column = RANGE_OPERATOR;
		} else if (!Utility.isBlank(iBean.getLabel())) {
			err = true;
			column = RANGE_LABEL;
		} else if (iBean.getBound() != null) {
			err = true;
			column = RANGE_BOUND;
		}
		
		
		if (err) {
			try {
				throw new BatchRangeParseException(
						"bmf.object.input.file.range.txt",
						currentLineNumber, RB.getString(column),
						RB.getString("bmf.emsg.range.interval.special.values.txt"));
			} catch (BatchRangeParseException rpe) {
				BatchOperationsUtil.logMessage(rpe.getMessage(), operationsBroker.getOutputFileBroker());
				BatchOperationsUtil.flagForError(dataBean);
			}
		}
		return err;
	}
	
	
	

	/**
	 * Validate regular intervals operator must be > or >=.
	 * 
	 * 
	 */
	private static boolean validateOperator(String operator,
			int currentLineNumber, BatchDataBean dataBean, OperationsObjectBroker operationsBroker) throws IOException {

		boolean err = false;
		// The match is exact, so "=>", "<" or an operator with surrounding spaces is rejected.
		if (!(operator.equals(">") || operator.equals(">="))) {
			try {
				throw new BatchRangeParseException(
						"bmf.object.input.file.range.txt",
						currentLineNumber,
						
						RB.getString("bmf.emsg.range.interval.regular.operator.txt"));
			} catch (BatchRangeParseException rpe) {
				err = true;
				BatchOperationsUtil.logMessage(rpe.getMessage(), operationsBroker.getOutputFileBroker());
				BatchOperationsUtil.flagForError(dataBean);
			}
		}

		return err;
	}
	
	/**
	 * Validate color value.
	 * 
	 * <p>Check length limits of the color value and format it
	 */
	private static boolean validateColor(BatchIntervalBean iBean,
			int currentLineNumber, BatchDataBean dataBean, OperationsObjectBroker operationsBroker) throws IOException  {

		boolean err = false;
		String color = iBean.getColor();
		// A blank color is accepted and left unchanged.
		if (!Utility.isBlank(color)) {
			// The limit is inclusive: 100 characters pass, and 101 fail without being formatted.
			if (color.length() > 100) {
				try {
					throw new BatchRangeParseException(
							"bmf.object.input.file.range.txt",
							currentLineNumber, 
							RB.getString("bmf.emsg.range.interval.regular.color.txt"));
				} catch (BatchRangeParseException rpe) {
					err = true;
					BatchOperationsUtil.logMessage(rpe.getMessage(),  operationsBroker.getOutputFileBroker());
					BatchOperationsUtil.flagForError(dataBean);
				}
			} else {
				// Valid colors are stored in formatted form, so later code sees the formatted
				// string rather than the raw input.
				String fColor = BatchOperationsUtil.formatColorString(color);
				iBean.setColor(fColor);
			}
		} 
		return err;
	}
	

	/**
	 * Check the length of the icon value
	 */
	private static boolean validateIcon(String icon, int currentLineNumber,
			BatchDataBean dataBean, OperationsObjectBroker operationsBroker) throws IOException {
		boolean err = false;
		// A blank icon is accepted; unlike color, a valid icon is kept as given and never
		// reformatted.
		if (!Utility.isBlank(icon)) {
			if (icon.length() > 100) {
				try {
					throw new BatchRangeParseException(
							"bmf.object.input.file.range.txt",
							currentLineNumber, 
							RB.getString(EMSG_ICON));
				} catch (BatchRangeParseException rpe) {
					err = true;
					BatchOperationsUtil.logMessage(rpe.getMessage(), operationsBroker.getOutputFileBroker());
					BatchOperationsUtil.flagForError(dataBean);
				}
			}
		}
		return err;
	}

	/**
	 * <ul>
	 * <li>If the range is formulabased, each interval except the first must be
	 *     formula based
	 * </ul>
	 */
	private static boolean validateFormulaInterval(BatchIntervalBean iBean,
			int currentLineNumber, BatchDataBean dataBean, OperationsObjectBroker operationsBroker) throws IOException  {
		boolean err = false;

		// Interval 1 is exempt; in a formula-based range, an interval 3 that is not formula based
		// fails here.
		if (iBean.getIntervalNumber() != 1 && !iBean.isFormulaBasedInterval()) {
			try {
				throw new BatchRangeParseException(
						"bmf.object.input.file.range.txt",
						currentLineNumber, 
						RB.getString(EMSG_NO_FORMULA));
			} catch (BatchRangeParseException rpe) {
				err = true;
				BatchOperationsUtil.logMessage(rpe.getMessage(), operationsBroker.getOutputFileBroker());
				BatchOperationsUtil.flagForError(dataBean);
			}
		}
		return err;
	}

	
	/**
	 * Delete intervals that contain errors
	 * Bad Items are placed in a list.
	 * Reverse the order of the list so that the last interval
	 * is removed first.
	 * 
	 * <p>Note: Elements must be deleted from the last to first so
	 * that the remaining indexes stay valid.
	 */
	private static void deleteBadIntervals(ArrayList<BatchIntervalBean> itervals, ArrayList<Integer> toDelete) {
		// With no recorded failures the list is left untouched.
		if (toDelete.size() > 0) {
			// Sorting descending removes higher positions first; for failures at [1, 4] it removes
			// 4 and then 1, whereas removing 1 first would shift the item at 4 down to 3 and
			// delete the wrong interval.
			Comparator reverse = Collections.reverseOrder();
			Collections.sort(toDelete, reverse);
			Iterator<Integer> iter = toDelete.iterator();
			while (iter.hasNext()) {

				Integer deleteItem = iter.next();
				// intValue() selects the remove-by-index overload; passing the Integer itself
				// would call remove(Object) and look for an equal element instead.
				itervals.remove(deleteItem.intValue());
			}
		}
	}

}
