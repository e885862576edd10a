package com.ralnoro.solutions.risk.irm.server.utils;

import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.io.FilenameFilter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This will filter files by the extension of .sas7bdat which is used by SAS data
 * data sets.
 * 
 */
public class SASDataSetFileFilter implements FilenameFilter
{
	private static final Logger logger = LogManager.getLogger(SASDataSetFileFilter.class);

	@Override
	public boolean accept(final File dir, final String name)
	{
		// the extension is compared case-insensitively
		String lowerCaseName = name.toLowerCase();
		
		// Only the suffix is checked, so a directory named "x.sas7bdat" is also accepted.
		if (lowerCaseName.endsWith(".sas7bdat"))
		{
			if (logger.isTraceEnabled())
			logger.trace("Accepting SAS data set '" +
				name + "' from folder '" + dir.getAbsolutePath() + "'");

			return true;
		}
		else
		{
			if (logger.isTraceEnabled())
			logger.trace("Rejecting non SAS data set '" +
				name + "' from folder '" + dir.getAbsolutePath() + "'");
			return false;
		}
	}
}
