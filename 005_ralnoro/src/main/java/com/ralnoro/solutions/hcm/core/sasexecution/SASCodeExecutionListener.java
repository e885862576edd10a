/*
 * Receives language-service events for one asynchronous submission and gathers its log. A separate
 * thread runs run(), which polls one batch of log at a time once a step or procedure has
 * completed. SubmitComplete reads the remainder, marks the run finished and closes the connection.
 * Each read is merged into a running log text, an overall status, and per-category line numbers
 * renumbered to positions in the whole log, which SASLogReader reads while the run continues.
 */
package com.ralnoro.solutions.hcm.core.sasexecution;

import com.ralnoro.iom.SAS.ILanguageService;
import com.ralnoro.iom.SASEvents._ILanguageEventsImplBase;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.services.connection.ConnectionInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * The ILanguageEvents event handler implements the ILanguageEvents listener and 
 * generates the log information
 *
 */
class SASCodeExecutionListener
extends _ILanguageEventsImplBase
implements Runnable {
    

    private ILanguageService languageService = null; 
    private ConnectionInterface con = null;
    private static LoggerInterface logger = HcmCoreUtil.getLogger(SASCodeExecutionListener.class.getName());
    private StringBuffer logBuffer;

    
    SASCodeExecutionListener (ILanguageService languageService, ConnectionInterface con) {
        this.languageService = languageService;
        this.con = con;
        // logReader is declared further down, but field initializers run before the constructor
        // body, so this assignment is not undone.
        logBuffer = new StringBuffer();
        logReader = new LogReaderHelper();        
    }
    
      
    private int finalExecutionStatus = SASCodeSubmissionOperation.NOSASERRORS;
    private Map<LineTypes, List<Integer>> lineTypesMap = new HashMap<LineTypes,  List<Integer>> ();
    private int numberOfLinesRead = 0;
    private boolean allStepsCompleted = false;
    private boolean startReadingLogs = false;
    private boolean hasExecutionCompleted = false;
    private LogReaderHelper logReader = null;
    
    public void ProcStart(String procname) {
    }
    
    public void run() {
    	logger.debug("Running the Execution Listener Thread");
    	
    	// Spins until SubmitComplete or one of the indicate methods marks completion; that same
    	// flag is what lets the submitting thread's join return.
    	while (getExecutionCompleted() == false) {
    		logger.debug("startReadingLogs flag = " + startReadingLogs);
    		logger.debug("allStepsCompleted flag = " + allStepsCompleted);
    		// Holding the monitor keeps a partial read from overlapping SubmitComplete. Rechecking
    		// allStepsCompleted inside it stops any read after SubmitComplete has cleared
    		// languageService and logReader.
    		synchronized (this) {
    		if (startReadingLogs && allStepsCompleted == false) {
    			//call logreader
    			logger.debug("Reading intermittent logs");
    			ExecutionStatus executionStatus = logReader.readLog(languageService, false);
    			persistExecutionStatus(executionStatus);
    		}
    		}
    	}
    }

    public synchronized void SubmitComplete(int sasrc) {
    	logger.debug("Submit Complete invoked");
    	// Set first and under the monitor, so the polling loop skips any further partial reads.
    	allStepsCompleted = true;
    	logger.debug("Reading final logs");
    	// Reads until an empty batch, so the last lines reach logBuffer before completion is
    	// flagged.
    	ExecutionStatus executionStatus = logReader.readLog(languageService,true);
    	persistExecutionStatus(executionStatus);
    	setExecutionCompleted(true);
		try {
			languageService.Parent().Close();
		} catch (GenericError e) {
			logger.error("SASCodeExecutionListener.SubmitComplete - Error closing the Language service connection", e);	
		} finally {
			// The connection is closed even when closing the server fails.
			con.close();
		}
    		languageService = null;
    		logReader = null;
    	
    }

    public synchronized void setExecutionCompleted(boolean bool) {
    	logger.debug("setExecutionCompleted called with "+bool);
    	hasExecutionCompleted = bool;
    }
    
    public synchronized boolean getExecutionCompleted() {
		logger.debug("getExecutionCompleted called");
		return hasExecutionCompleted;
	}

	public void ProcComplete(String procname) {
	    	// Either step-completion event enables polling; events before the first one trigger no
	    	// reads.
	    	startReadingLogs = true;
	    	logger.debug("ProcComplete called");
    }

    public void DatastepStart() {
    }

    public void DatastepComplete() {
    	startReadingLogs = true;
    	logger.debug("DatastepComplete called");
    }

    public void StepError() {
    }

  
    String getLog() {
        return logBuffer.toString();
    }
    
    int getExecutionStatus() {
        return finalExecutionStatus;
    }

    /**
     * Lets a listener built without a service report a failed workspace at once, with an empty
     * log.
     */
    void indicateWorkspaceError() {
    	finalExecutionStatus = SASCodeSubmissionOperation.WORKSPACEERROR;
    	setExecutionCompleted(true);
    }
    
    boolean isOperationComplete() {
        return this.hasExecutionCompleted;
    }
    
    int getTotalNumberOfLinesRead() {
        return numberOfLinesRead;
    }
    
    void indicateSubmissionError() {
        finalExecutionStatus = SASCodeSubmissionOperation.SASERRORS;
        setExecutionCompleted(true);        
    }
    
    
    
    private void persistExecutionStatus(ExecutionStatus executionStatus) {
    	if(executionStatus != null){
    		logger.debug("Persisting logs");
	    	logBuffer.append(executionStatus.getLogs());
	    	// Once SASERRORS is recorded it sticks; any other value is replaced by the latest
	    	// read's status, so a read giving ERRORREADINGLOGS followed by a clean one ends as
	    	// NOSASERRORS.
	    	if (finalExecutionStatus != SASCodeSubmissionOperation.SASERRORS)
	    		finalExecutionStatus = executionStatus.getStatus();
	    	 
	        LineTypes[] allLineTypes = LineTypes.values();
	        for (int i=0; i < allLineTypes.length; i++) {
	            LineTypes lineType = allLineTypes[i];
	            List<Integer> newLinesOfaType = executionStatus.getLinesOfType(lineType);
	            
	            if (newLinesOfaType == null)
	                continue;
	            
	            List<Integer> currentLinesOfThisType = getLinesOfType(lineType);
	            
	            for (Integer lineNumber : newLinesOfaType) { 
	                    currentLinesOfThisType.add(numberOfLinesRead + lineNumber);
	            }
	        } 
	        
	        numberOfLinesRead += executionStatus.getNumberOfLinesRead();
    	} else {
    		logger.debug("Persisting logs - executionStatus is null ");
    	}
    }

    /**
     * Returns the live list, creating an empty one on first use; SASLogReader hands these same
     * lists to its caller.
     */
    List<Integer> getLinesOfType(LineTypes lineType) {
        List<Integer> lineTypeList = lineTypesMap.get(lineType);
        
        if (lineTypeList == null) {
            lineTypeList = new ArrayList<Integer>();
            lineTypesMap.put(lineType, lineTypeList);
        }
        
        return lineTypeList;
    }    
       
}
