/*
 * Accepts file names that end in ".sas7bdat" regardless of case, e.g. "Data.SAS7BDAT" passes while
 * "data.sas7bndx" does not; trace logging records each accept and reject.
 */
package com.ralnoro.solutions.risk.irm.server.io.remote;

import java.io.File;
import java.io.FilenameFilter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SASDataSetFileFilter implements FilenameFilter {

	private static final Logger logger = LogManager.getLogger(SASDataSetFileFilter.class);
	/**
	 * This holds the same value as RemoteTaskConstants.SAS_DATASET_EXT.
	 */
	private static final String SAS_DATASET_EXT = "sas7bdat";
	
	@Override
	public boolean accept(File dir, String name) {
		String lowerCaseName = name.toLowerCase();
		if (lowerCaseName.endsWith("." + SAS_DATASET_EXT)) {

			if (logger.isTraceEnabled()) {
				logger.trace("Accepting SAS data set '" + name + "' from folder '" + dir.getAbsolutePath() + "'");
			}

			return true;

		} else {

			if (logger.isTraceEnabled()) {
				logger.trace("Rejecting non SAS data set '" + name + "' from folder '" + dir.getAbsolutePath() + "'");
			}

			return false;

		}
	}

}
