/*
 * Accepts a file when its name ends with a dot followed by one of the extensions given at
 * construction. The extensions are added one by one into this filter's own set, so later changes
 * to the caller's set do not affect it.
 */
package com.ralnoro.solutions.risk.irm.server.io.remote;

import java.io.File;
import java.io.FileFilter;
import java.util.HashSet;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FileExtensionFilter implements FileFilter {

	private static final Logger logger = LogManager.getLogger(FileExtensionFilter.class);
	
	private Set<String> _extsToAccept = new HashSet<String>();
	
	/**
	 * A null set leaves the filter empty, and an empty filter rejects every file.
	 */
	public FileExtensionFilter(Set<String> exts) {
		
		if(exts != null) {
			for(String curExt : exts) {
				_extsToAccept.add(curExt);
				if(logger.isTraceEnabled()) {
					logger.trace("Adding extension '" + curExt + "' to FileExtensionFilter set of extensions.");
				}
			}
		}
		
		if(logger.isTraceEnabled()) {
			logger.trace("FileExtensionFilter constructed with " + Integer.toString(_extsToAccept.size()) + " extension(s).");
		}
		
	}
	
	@Override
	public boolean accept(File fileIn) {
		
		if(fileIn == null) { 
			return false;
		}

		String filename = fileIn.getName();
		
		if(filename == null) {
			if(logger.isTraceEnabled()) {
				logger.trace("FileExtensionFilter rejecting file '" + fileIn.getAbsolutePath() + "' because name is null.");
			}
			return false;
		}

		// A "." is added before comparing, so "sas7bdat" accepts "a.sas7bdat" but not "asas7bdat".
		// The comparison is case-sensitive, so "A.SAS7BDAT" is rejected.
		for(String curCompareExt : _extsToAccept) {
			if(filename.endsWith("." + curCompareExt)) {
				if(logger.isTraceEnabled()) {
					logger.trace("FileExtensionFilter accepting file '" + fileIn.getAbsolutePath() + "'.");
				}
				return true;
			}
		}
		
		if(logger.isTraceEnabled()) {
			logger.trace("FileExtensionFilter rejecting file '" + fileIn.getAbsolutePath() + "'.");
		}
		return false;
		
	}

}
