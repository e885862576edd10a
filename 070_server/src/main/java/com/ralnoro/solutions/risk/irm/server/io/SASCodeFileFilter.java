/*
 * Accepts a name when its lower-cased form ends in ".sas", so "Run.SAS" passes and "run.sas7bdat"
 * does not. The directory plays no part in the decision and is read only for the trace message.
 */
package com.ralnoro.solutions.risk.irm.server.io;

import java.io.File;
import java.io.FilenameFilter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SASCodeFileFilter implements FilenameFilter {
	private static final Logger logger = LogManager.getLogger(SASCodeFileFilter.class);
	public boolean accept(File dir, String name) {
		String lowerCaseName = name.toLowerCase();
		if (lowerCaseName.endsWith(".sas")) {
			if(logger.isTraceEnabled()){
				logger.trace("Accepting SAS code '" + name + "' from folder '" + dir.getAbsolutePath() + "'");
			}
			return true;
		} else {
			if(logger.isTraceEnabled()){
				logger.trace("Rejecting non SAS code '" + name + "' from folder '" + dir.getAbsolutePath() + "'");
			}
			return false;
		}
	}

}
