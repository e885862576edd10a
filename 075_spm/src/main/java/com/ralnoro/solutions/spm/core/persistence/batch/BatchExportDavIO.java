package com.ralnoro.solutions.spm.core.persistence.batch;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.util.DavIOUtil;
import com.ralnoro.svcs.dav.client.ContentDTO;

import java.util.HashMap;

import org.apache.log4j.Logger;

public class BatchExportDavIO extends BatchOperationsFileIO {
	private static Logger logger =
		Logger.getLogger(BatchExportDavIO.class.getName());
	
	  /**
	  * @param projectName The name of the project.
	  * @param outputFolder The name of the folder where the output is to be written.
	  * @param tableMap The data naturally organized in a grid that must be written to the data output.
	  * @param nameVar The friendly name of the read-only "name" column in the output.
	  * @param scorecardVar The friendly name of the read-only "Scorecard" column in the output.
	  * 
	  * Write contents of CSV file to DAV (Without extraneous quotes)
	  */
	 public static void createExportedScorecardDataFile(String projectName, String outputFolder, HashMap tableMap, 
			 String nameVar, String scorecardVar) throws SPMException {
		 boolean debug = logger.isDebugEnabled();
		 ContentDTO contentDto = null;
		 
		 if(debug){
			 logger.debug("Going to create BMF content in DAV.");
		 }
		 try {
			 // The CSV text is built in memory by BatchExportIOUtil and written to the DAV folder
			 // in one call.
			 DavIOUtil.createDataFile(projectName, outputFolder, BatchExportIOUtil.createExportedResultsFile(tableMap, nameVar, scorecardVar), true);
		 } catch (Exception e) {
			 logger.error("Failure to write BMF output to DAV: ");
			 // contentDto is never assigned here, so this always logs null.
			 logger.error("contentDto: " + contentDto);
			 // Logs the cause rather than the exception itself; if there is no cause the stack
			 // trace is lost unless debug is on.
			 logger.error(e.getMessage(),  e.getCause());
			 if(debug){
				 e.printStackTrace();
			 }
			 throw new SPMException(e);
		 } 		
	 }
	 
	 /**
     * @param projectName
     * @param outputFolder
     * @throws SPMException
     *  delete the folder.
     */
    public static void destroyExportedScorecardDataFile(String projectName, String outputFolder) throws SPMException {
        boolean debug = logger.isDebugEnabled();
        ContentDTO contentDto = null;

        if(debug){
            logger.debug("Going to delete BMF content in DAV.");
        }
        try {
            // Removes the whole output folder; projectName is not used.
            DavIOUtil.destroyDataFolder(outputFolder);
        } catch (Exception e) {
            logger.error("Failure to write BMF output to DAV: ");
            logger.error("contentDto: " + contentDto);
            logger.error(e.getMessage(),  e.getCause());
            if(debug){
                e.printStackTrace();
            }
            throw new SPMException(e);
        }       
    }
	
}
