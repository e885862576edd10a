/*
 * Checks table names one by one through TableExistsOperation and returns the first name whose
 * check throws HCMCoreException. When every check passes, it returns the ALL_TABLES_DEFINED marker
 * instead.
 */
package com.ralnoro.solutions.hcm.core.services;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.profile.operations.TableExistsOperation;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

public class MetadataValidatorService {

	 private static final LoggerInterface logger =
	      HcmCoreUtil.getLogger(MetadataValidatorService.class);
	
	/**
	 * Marker returned when no check fails, including for an empty array.
	 */
	public static final String ALL_TABLES_DEFINED = "allTablesDefined";
	
	/**
	 * verifyTablesExist Will validate that the table exists
	 */
	public static String verifyTablesExist(String[] tables) {
		
		boolean debugEnabled = logger.isDebugEnabled();
		if ( debugEnabled ) {
			logger.debug("Entered MetadataValidatorService");
		}
		for (int i = 0; i < tables.length; i++) {
			
			if ( debugEnabled ) {
				logger.debug("Verifying tables["+i+"]=" + tables[i]);
			}
			// Null or empty names are skipped rather than reported.
			if( ! HcmCoreUtil.isEmpty(tables[i])) {
				try {
					TableExistsOperation tableOperation = new TableExistsOperation();
					tableOperation.getTablesExist(tables[i]);
					
				} catch (HCMCoreException e) {
					if ( debugEnabled ) {
						logger.debug("The table not found:" + tables[i]);
					}
					return tables[i];
				}
			}
		}
		if ( debugEnabled ) {
			logger.debug("Returning ALL_TABLES_DEFINED");
		}
		return ALL_TABLES_DEFINED;
	}
}
