package com.ralnoro.solutions.spm.core.persistence.batch.range;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchIntervalBean;
import com.ralnoro.solutions.spm.core.persistence.batch.range.v54.BatchBrokerUtilRange;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.range.Interval;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Broker class to read and write ranges.
 * For retrocompatibility, we handle multiple versions of ranges.
 */
public class BatchRangeVersionBroker {

	/** The Constant KEYWORD_MISSING. */
	public final static String KEYWORD_MISSING = "MISSING";
	
	/** The Constant KEYWORD_MISSING_IDX. */
	public final static String KEYWORD_MISSING_IDX = "1";
	
	/** The Constant KEYWORD_UNRESOLVED. */
	public final static String KEYWORD_UNRESOLVED = "UNRESOLVED";
	
	/** The Constant KEYWORD_UNRESOLVED_IDX. */
	public final static String KEYWORD_UNRESOLVED_IDX = "2";
	
	/** The Constant INTERVAL_LOWBOUND. */
	public final static String INTERVAL_LOWBOUND = "L";
	
	/** The Constant INTERVAL_MISSING. */
	public final static String INTERVAL_MISSING = "M";
	
	/** The Constant INTERVAL_NAN. */
	public final static String INTERVAL_NAN = "N";
	
	/** The Constant INTERVAL_BOUND. */
	public final static String INTERVAL_BOUND = "B";
	
	/** The Constant INTERVAL_L. */
	public final static int INTERVAL_L = 1;
	
	/** The Constant INTERVAL_M. */
	public final static int INTERVAL_M = 2;
	
	/** The Constant INTERVAL_N. */
	public final static int INTERVAL_N = 3;
	
	/** The Constant INTERVAL_B. */
	public final static int INTERVAL_B = 4;
	
	/**
	 * Interval number of the lower-bound interval.
	 */
	public final static int RANGE_LOWER_BOUNDS_INTERVAL = 1;

	/**
	 * Reference value to start formula-interval association.
	 */
	public final static double FORMULA_INTERVAL_VALUE_START = 3;	
	
	/**
	 * Process the range add/modify operation
	 * 
	 * @param operationCode the operation code change (add/modify)
	 * @param inputFileRef reference File for import
	 * @param outData general data total
	 * @param operationsObjectBroker the migration objects to be written back
	 * @param errorBroker reference for possible error items
	 * @throws SPMException exception object
	 */
	public static void processRanges(int operationCode, File inputFileRef, BatchDataBean outData, 
			OperationsObjectBroker operationsObjectBroker, BatchOperationsErrorBroker errorBroker) throws SPMException {
		// operation code 4 is create, anything else is modify
		if (operationCode == 4) {
			// Version 1 is read by the v54 utility imported above, and version 2 by the fully
			// qualified v53 one. Any other version is silently not processed.
			switch (outData.getVersionIn()) {
			case 1:
				BatchBrokerUtilRange.readLoopRangeCreate(inputFileRef, outData, operationsObjectBroker, errorBroker);
				break;
			case 2:
				com.ralnoro.solutions.spm.core.persistence.batch.range.v53.BatchBrokerUtilRange.readLoopRangeCreate(inputFileRef, outData, operationsObjectBroker, errorBroker);
				break;
			}
		} else {
			// The modify path dispatches on version in the same way as create.
			switch (outData.getVersionIn()) {
			case 1:
				BatchBrokerUtilRange.readLoopRangeModify(inputFileRef, outData, operationsObjectBroker, errorBroker); 
				break;
			case 2:
				com.ralnoro.solutions.spm.core.persistence.batch.range.v53.BatchBrokerUtilRange.readLoopRangeModify(inputFileRef, outData, operationsObjectBroker, errorBroker);
				break;
			}
		}
	}
	/**
	 * Retrieves the code for a given interval type string.
	 * 
	 * @param intervalString the String
	 * @return the intervalTypeCode int
	 */
	public static int getIntervalTypeCode(String intervalString) {
		// The comparison ignores case, and any string other than B, L or N, including an empty
		// one, maps to M. A null string throws.
		if (intervalString.equalsIgnoreCase(INTERVAL_BOUND)) {
			return INTERVAL_B;
		} else if (intervalString.equalsIgnoreCase(INTERVAL_LOWBOUND)) {
			return INTERVAL_L;
		} else if (intervalString.equalsIgnoreCase(INTERVAL_NAN)) {
			return INTERVAL_N;
		} else {
			return INTERVAL_M;
		}

	}

	/**
	 * Helper method to indicate if a range is formula-based
	 * @param intervals Collection intervals
	 * @return true if the range is a formula-based one, and false otherwise
	 */
	public static boolean isFormulaBasedRange(Collection intervals) {
		boolean isFormulaRange = false;
		int intervalType;
		Interval interval;
		Iterator iter = intervals.iterator();			
		// The loop stops at the first bound interval that has a formula id. L, M and N intervals
		// never make a range formula-based.
		while (iter.hasNext() && !isFormulaRange) {
			interval = (Interval)iter.next();
			intervalType = getIntervalTypeCode(interval.getType());
			// If we have a formula linked bound interval, it's a formula range
			isFormulaRange = ( (intervalType == INTERVAL_B) && (interval.getFormulaId() != null));
		}		
		return isFormulaRange;		
	}
	
	
	/**
	 * Finds the interval bean matching the given bound and interval type.
	 * 
	 * @param reference the bound to search for (used by B intervals)
	 * @param type the interval type code
	 * @param intervals the interval beans to search
	 * @return the matching interval bean, or null if none matches
	 */
	public static BatchIntervalBean getIntervalBean(double reference, int type, ArrayList<BatchIntervalBean> intervals) {
		BatchIntervalBean intervalBean = null;
		// Values are compared with compareTo on Double, so 0.0 and -0.0 count as different, and
		// NaN matches NaN.
		Double referenceObj = new Double(reference);
		boolean found = false;
		Iterator<BatchIntervalBean> iter = intervals.iterator();
		while (iter.hasNext() && !found) {
			intervalBean = iter.next();
			// Keyword type 20 marks regular intervals; all other beans are checked only against
			// the special types M (1) and N (2).
			if ( intervalBean.getKeywordType() == 20 ) {
				if (type == INTERVAL_L) {
					// For type L, only interval number 1 matches, and the reference argument is
					// ignored.
					if (intervalBean.getIntervalNumber() == RANGE_LOWER_BOUNDS_INTERVAL) {
						found = true;
					}					
				} else if (type == INTERVAL_B) {
					// B intervals require some more checking.
					// If this interval is the lowest bound interval, there is not need for searching
					// for this bound. If it is not a lowest bound interval and it has the same bound as
					// our bound being searched, then we have found what we were searching.
					if ((intervalBean.getIntervalNumber() != RANGE_LOWER_BOUNDS_INTERVAL)	
							&& (intervalBean.getBound().compareTo(referenceObj) == 0)) {
						found = true;
					}
				}				
			}
			else if ( (type == INTERVAL_M) && (intervalBean.getSpecialType() == 1) ) {
				found = true;
			} else if ( (type == INTERVAL_N) && (intervalBean.getSpecialType() == 2) ) {
				found = true;
			}
		}
		// We have found it
		if (found) {
			// The last bean visited is returned only when found is set. After a full loop without
			// a match, null is returned rather than the last bean.
			return intervalBean;
		}
		// We haven't found this bound, something went wrong.
		return null;
	}
}
