package com.ralnoro.solutions.profitability.common.core.algorithm;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Counts the rows and collects the messages for one import or export run. The row number starts at
 * 1 and goes up by one for every success, failure or warning.
 */
public class ImportExportReport{

    /**
     * Constructor
     */
    public ImportExportReport() {
        super();
    }

    /**
     * Constructor
     */
    public ImportExportReport(boolean enableRowMessage){
        super();
        this.enableRowMessage = enableRowMessage;
    }

    /**
     * Add a succeeded row to the report.
     */
    public void addSucceededRow(){
        totalSuccess++;
        rowNum++;
    }

    /**
     * Whether a row was a warning
     * @param rowNumber
     * @return true if it was a warning, false otherwise
     */
    public boolean isWarning(int rowNumber) {

    	// The argument is a failure ordinal, not rowNum, because addWarningRow stores totalFail.
    	// For example, the 2nd problem row is checked with 2.
    	return setWarnings.contains(new Integer(rowNumber));
    }

    /**
     * Add a new warning row and its corresponding error message to the report.
     *
     * @param reason  the reason why it failed
     */
    public void addWarningRow(String reason){
        // Warnings are counted in totalFail, so they show as failures in totals and in
        // hasFailures.
        totalFail++;
        addProblemRow(reason);

        setWarnings.add(new Integer(totalFail));
        rowNum++;
    }

    /**
     * Add a new failed row an its corresponding error message to the report.
     *
     * @param reason  the reason why it failed
     */
    public void addFailedRow(String reason){
        totalFail++;
        addProblemRow(reason);

        rowNum++;
    }

    /**
     * This method is to be invoked internally, based on Warning or failed row
     *
     * @param reason
     */
    private void addProblemRow(String reason) {

        // The message uses the rowNum from before the caller increments it, so the first problem
        // on row 1 reads as row 1. The key "Row-n" numbers problems in order: 1, 2, 3 and so on.
        String message = "\n\t\t\t"+MessageFormat.format(Resources.getString("ImportExportReport.RowNumber.fmt"), new Object[]{new Integer(rowNum)}) + ": " + reason;
        listErrorStrings.put("Row-"+totalFail, message );
        failErrors.append(message);
    }

    /**
     * Returns the report as an informative string
     * @return a string view of the report; the content of the report
     */
    public String toString(){
        StringBuilder buffer = new StringBuilder();

        // An exception message replaces the summary header, but the totals are still printed when
        // row messages are enabled.
        if (errorMessage.length() > 0) {
            buffer.append(errorMessage);
            buffer.append("\n");
        }
        else if(this.enableRowMessage){
            buffer.append(Resources.getString("ImportExportReport.Summary.txt"));
        }

        if (enableRowMessage) {
        	buffer.append("\n\t\t\t" + MessageFormat.format(Resources.getString("ImportExportReport.TotalSucceeded.fmt"), new Integer[]{new Integer(totalSuccess)}));
            buffer.append("\n\t\t\t" + MessageFormat.format(Resources.getString("ImportExportReport.TotalFailed.fmt"), new Integer[]{new Integer(totalFail)}));
        }

        if (totalFail > 0) {
            buffer.append("\n\t\t" + Resources.getString("ImportExportReport.ErrorDetail.txt") + "\n\t\t");
            buffer.append(failErrors);
        }

        // Each entry must be an ArrayList of Strings, because anything else fails the casts here.
        if (this.sasLogList.size() > 0){
        	for (Iterator iterator = this.sasLogList.iterator(); iterator.hasNext();){
        		ArrayList logValues = (ArrayList)iterator.next();
        		buffer.append(System.getProperty("line.separator"));
        		for	(Iterator logValueIterator = logValues.iterator(); logValueIterator.hasNext();){
        			String logValue = (String)logValueIterator.next();
        			buffer.append(logValue);
        			buffer.append(System.getProperty("line.separator"));
        		}
        	}

        }


        return buffer.toString();
    }


    /**
     * Add error messages to the report.
     *
     * @param ex  the exception that caused the failure
     */
    public void addMessage (Exception ex){
        errorMessage.append(Resources.getString("ImportExportReport.Error.txt"));
        errorMessage.append ("\n\t\t" + ex.toString());
        // Only the last exception is kept under "ERROR", while errorMessage collects all of them.
        listErrorStrings.put("ERROR", Resources.getString("ImportExportReport.Error.txt") + "\n\t\t" + ex.toString());
    }

    // Accessor methods

    /**
     * Returns a message of the failure reason associate to a failed record.
     * @param failedRow the position of a failed record.
     * @return a message; the message for a failed record
     */
    public String getFailedMessages(int failedRow){
    	// Returns null when the n-th problem row does not exist.
    	return (String)this.listErrorStrings.get("Row-"+failedRow);
    }

    /**
     * Returns the error message.
     * @return the error message
     */
    public String getErrorMessage(){

    	return (String)this.listErrorStrings.get("ERROR");
    }

    /**
     * Returns the report of success messages.
     * @return string; the report of success messages
     */
    public String getSuccessMessages(){
        StringBuilder buffer = new StringBuilder();

        if (this.enableRowMessage){
        	buffer.append("\t\t" + MessageFormat.format(Resources.getString("ImportExportReport.TotalSucceeded.fmt"), new Integer[]{new Integer(totalSuccess)}));
        }

        return buffer.toString();
    }

    /**
     * Returns the number of succeeded rows.
     * @return int; the number of succeeded rows
     */
    public int getTotalSuccess(){

        return this.totalSuccess;
    }

    /**
     * Returns the number of failed rows.
     * @return int; the number of failed rows
     */
    public int getTotalFail(){

        return this.totalFail;
    }

    /**
     * Returns whether or not there were any failed or warning rows or errors
     * @return true if there was at least one problem, false otherwise
     */
    public boolean hasFailures() {
        if (this.totalFail > 0 || this.errorMessage.length() > 0)
            return true;
        else
            return false;

    }

    /**
     * Called by the importer to set the SAS log list
     *
     * @param sasLog
     */
    public void setSASLogList(ArrayList sasLog){
        this.sasLogList = sasLog;

    }

    // Local variables
    private int totalFail = 0;
    private int totalSuccess = 0;
    private int rowNum=1;
    private StringBuilder failErrors = new StringBuilder();
    private StringBuilder errorMessage = new StringBuilder();
    private boolean enableRowMessage = true;
    private Map listErrorStrings = new HashMap();
    private Set setWarnings = new HashSet();
    private ArrayList sasLogList = new ArrayList();
}
