package com.ralnoro.solutions.spm.core.persistence.batch;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.svcs.dav.client.ContentDTO;

import java.util.HashMap;

import org.apache.log4j.Logger;

public class BatchExportResponseIO extends BatchOperationsFileIO {
    private static Logger logger =
        Logger.getLogger(BatchExportResponseIO.class.getName());

    /**
     * @param projectName The name of the project.
     * @param outputFolder The name of the folder where the output is to be written.
     * @param tableMap The data naturally organized in a table that must be written to the data output.
     * @param nameVar The friendly name of the read-only "Name" column in the output.
     * @param scorecardVar The friendly name of the read-only "Scorecard" column in the output.
     * 
     */
    public static String createExportedScorecardDataFile(String projectName,
                                                         String outputFolder,
                                                         HashMap tableMap,
                                                         String nameVar,
                                                         String scorecardVar) throws SPMException {
        boolean debug = logger.isDebugEnabled();
        ContentDTO contentDto = null;

        if (debug) {
            logger.debug("Going to create BMF content in DAV.");
        }
        try {
            // Returns the CSV as a string for the caller to send; nothing is written to DAV or to
            // a file here.
            return BatchExportIOUtil.createExportedResultsFile(tableMap, nameVar, 
                                                               scorecardVar).toString();
        } catch (Exception e) {
            logger.error("Failure to write BMF output to HTTPResponse: ");
            // contentDto is never assigned here, so this always logs null.
            logger.error("contentDto: " + contentDto);
            logger.error(e.getMessage(), e.getCause());
            if (debug) {
                e.printStackTrace();
            }
            throw new SPMException(e);
        }
    }

}
