package com.ralnoro.solutions.spm.core.persistence.batch.get.filter;

import com.ralnoro.framework.audit.Logger;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsBase;

import java.util.Locale;

/**
 * Filter operations hold no state of their own; construction sets up the output folder and locale
 * through the base class.
 */
public class BatchOperationsFilter extends BatchOperationsBase {
	private static Logger logger = Logger.getLogger(BatchOperationsFilter.class.getName());
	/**
	 * 
	 * Method         : Constructor
	 * Arguments      : pOutputFolder String 
	 *                : locale        Locale
	 * Returns        :  
	 * Throws         :  
	 * Purpose        : Creates the batch filter operations for the given
	 *                : output folder and locale.
	 */
	public BatchOperationsFilter(String pOutputFolder, Locale locale) {
		super(pOutputFolder, locale);
	}
	
	

}
