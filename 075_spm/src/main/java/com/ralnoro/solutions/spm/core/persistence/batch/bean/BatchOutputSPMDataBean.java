package com.ralnoro.solutions.spm.core.persistence.batch.bean;

import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.BatchOutputFileBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

import java.util.List;

/**
 * This class provides all the output data. It save the data and organizes it for later 
 * output processing.
 *
 */
public class BatchOutputSPMDataBean {
	private boolean isFiltered;
	private boolean displayShort;
	private boolean didWriteElementHeader;
	private boolean didWriteCellFormatHeader;
	private boolean didWriteScorecardHeader;
	private boolean didWriteAttributeHeader;
	private boolean didWriteCellHeader;
	private String outputFolder;
	private BatchDataBean dataBean;
	private OperationsObjectBroker operationsBroker;
	private BatchFilterBean filterBean;
	private int resultType;
	/**
	 * One shared buffer is handed out by getUtilBuffer; callers must clear it before use, since
	 * its contents are left over from the last caller.
	 */
	private StringBuilder utilBuffer = new StringBuilder(256); //initial size
	private String[] headers;
	private List timePeriodsForDateRange;
	private  Template template;
	private  Project project;
	private BatchOperationsErrorBroker errorBroker;
	private BatchOutputFileBroker outputBroker;
	
	//All _Output Utitilities should share the same CSVWriter(s)
	private CSVWriter[] writers;
	
	/**Constructor to order set-up operations.
	 * 
	 */
	public BatchOutputSPMDataBean() {
		// Every header flag starts false, so the first row of each kind is written with its header
		// and the flag is then expected to be set by the writer code.
		isFiltered  = false;
		displayShort = false;
		didWriteCellFormatHeader = false;
		didWriteScorecardHeader = false;
		didWriteElementHeader = false;
		didWriteCellHeader = false;
		didWriteAttributeHeader = false;
		
		//create CSV writers (not yet bound)
		writers = new CSVWriter[10];
		// All ten slots start empty; getWriter returns null for any id that has not been given a
		// writer through setWriter.
		for (int i=0; i < 10; i++){
			writers[i] = null;
		}
	}

	/**get data bean for this batch operation
	 * 
	 * @return the dataBean associated with the output operation
	 */
	public BatchDataBean getDataBean() {
		return dataBean;
	}
	/**Set the data bean associated with this operation
	 * 
	 * @param dataBean
	 */
	public void setDataBean(BatchDataBean dataBean) {
		this.dataBean = dataBean;
	}
	/**The the operations broker that processes all SPM-based operations
	 * 
	 * @return the operations broker
	 */
	public OperationsObjectBroker getOperationsBroker() {
		return operationsBroker;
	}
	/**Set the operations broker that processes SPM-based operations
	 * 
	 * @param operationsBroker
	 */
	public void setOperationsBroker(OperationsObjectBroker operationsBroker) {
		this.operationsBroker = operationsBroker;
	}
	/**Get the filter bean that provides all the filtering parameters
	 * 
	 * @return
	 */
	public BatchFilterBean getFilterBean() {
		return filterBean;
	}
	/**Set the filter bean that provides all the filtering parameters
	 * 
	 * @param filterBean
	 */
	public void setFilterBean(BatchFilterBean filterBean) {
		this.filterBean = filterBean;
	}
	/**Get the result type of the current operation
	 * 
	 * @return
	 */
	public int getResultType() {
		return resultType;
	}
	/**Set the result type of the current operation
	 * 
	 * @param resultType
	 */
	public void setResultType(int resultType) {
		this.resultType = resultType;
	}
	/**Get the array of header strings that is to be used in each row written
	 * 
	 * @return
	 */
	public String[] getHeaders() {
		// The array itself is returned, so changes made by a caller are seen by every later reader
		// of the headers.
		return headers;
	}
	/**Set the array of header strings that is to be used in each row written
	 * 
	 * @param headers
	 */
	public void setHeaders(String[] headers) {
		this.headers = headers;
	}
	/**This method returns a buffer that is intended to be 
	 * used as a utility scratch pad. It must be reset by 
	 * the caller.
	 * 
	 * @return
	 */
	public  StringBuilder getUtilBuffer() {
		// The same StringBuilder instance is returned on every call, so two callers using it at
		// once would overwrite each other's text.
		return utilBuffer;
	}
	/**This method sets the utility buffer.  
	 * 
	 * @param utilBuffer1
	 */
	public void setUtilBuffer(StringBuilder utilBuffer1) {
		// Replaces the shared scratch buffer for all later callers of getUtilBuffer; passing null
		// makes them receive null.
		utilBuffer = utilBuffer1;
	}
	/**Method indicate whether there is a filter being applied to the listing.
	 * 
	 * @return
	 */
	public boolean isFiltered() {
		return isFiltered;
	}
	/**Set whether the listing has a filter being applied.
	 * 
	 * @param isFiltered
	 */
	public void setFiltered(boolean isFiltered) {
		this.isFiltered = isFiltered;
	}
	/** Get a list of the time periods that pertain to the current date range.
	 * 
	 * @return
	 */
	public List getTimePeriodsForDateRange() {
		// The list is untyped, so callers must cast its elements themselves.
		return timePeriodsForDateRange;
	}
	/**Set a list of the time periods that pertain to the current date range.
	 * 
	 * @param timePeriods
	 */
	public void setTimePeriodsForDateRange(List timePeriods) {
		this.timePeriodsForDateRange = timePeriods;
	}
	/**Get the name of the folder where the output file will be placed.
	 * 
	 * @return
	 */
	public String getOutputFolder() {
		return outputFolder;
	}
	/**Set the name of the folder where the output file will be placed.
	 * 
	 * @param outputFolder
	 */
	public void setOutputFolder(String outputFolder) {
		this.outputFolder = outputFolder;
	}
	/**Get the current project for this operation.
	 * 
	 * @return
	 */
	public Project getProject() {
		return project;
	}
	/**Set the current project for this operation.
	 * 
	 * @param project
	 */
	public void setProject(Project project) {
		this.project = project;
	}
	/**Get the current template that corresponds to the current project
	 * 
	 * @return
	 */
	public Template getTemplate() {
		return template;
	}
	/**Set the current template that corresponds to the current project
	 * 
	 * @param template
	 */
	public void setTemplate(Template template) {
		this.template = template;
	}
	/**Get the error broker that operates on all the potential error logs 
	 * that may be open for this operation 
	 * 
	 * @return
	 */
	public BatchOperationsErrorBroker getErrorBroker() {
		return errorBroker;
	}
	/**Set the error broker that operates on all the potential error logs 
	 * that may be open for this operation 
	 * 
	 * @param errorBroker
	 */
	public void setErrorBroker(BatchOperationsErrorBroker errorBroker) {
		this.errorBroker = errorBroker;
	}
	/**Get the output broker that handles the one or more output files
	 * that will be open for this operation
	 * 
	 * @return
	 */
	public BatchOutputFileBroker getOutputBroker() {
		return outputBroker;
	}
	/**Set the output broker that handles the one or more output files
	 * that will be open for this operation
	 * 
	 * @param outputBroker
	 */
	public void setOutputBroker(BatchOutputFileBroker outputBroker) {
		this.outputBroker = outputBroker;
	}

	/**Get the display of displayShort, which indicates whether the project listing will
	 * have limited information in each row.
	 * 
	 * @return
	 */
	public boolean isDisplayShort() {
		return displayShort;
	}

	/**Set the display of displayShort, which indicates whether the project listing will
	 * have limited information in each row.
	 * 
	 * @param displayShort
	 */
	public void setDisplayShort(boolean displayShort) {
		this.displayShort = displayShort;
	}

	/**Get an indicator as to whether the element header has been written to the file.
	 * 
	 * @return
	 */
	public boolean isDidWriteElementHeader() {
		return didWriteElementHeader;
	}

	/**Set an indicator as to whether the element header has been written to the file.
	 * 
	 * @param didWriteElementHeader
	 */
	public void setDidWriteElementHeader(boolean didWriteElementHeader) {
		this.didWriteElementHeader = didWriteElementHeader;
	}

	/**Get an indicator as to whether the scorecard header has been written to the file.
	 * 
	 * @return
	 */
	public boolean isDidWriteScorecardHeader() {
		return didWriteScorecardHeader;
	}

	/**Set an indicator as to whether the scorecard header has been written to the file.
	 * 
	 * @param didWriteScorecardHeader
	 */
	public void setDidWriteScorecardHeader(boolean didWriteScorecardHeader) {
		this.didWriteScorecardHeader = didWriteScorecardHeader;
	}

	/**Get an indicator as to whether the cellformat header has been written to the file.
	 * 
	 * @return
	 */
	public boolean isDidWriteCellFormatHeader() {
		return didWriteCellFormatHeader;
	}

	/**Set an indicator as to whether the cellformat header has been written to the file.
	 * 
	 * @param didWriteCellFormatHeader
	 */
	public void setDidWriteCellFormatHeader(boolean didWriteCellFormatHeader) {
		this.didWriteCellFormatHeader = didWriteCellFormatHeader;
	}
	
	/**Get an indicator as to whether the element Attribute header has been written to the file.
	 * 
	 * @return
	 */
	public boolean isDidWriteAttributeHeader() {
		return didWriteAttributeHeader;
	}

	/**Set an indicator as to whether the element Attribute header has been written to the file.
	 * 
	 * @param didWriteAttributeHeader
	 */
	public void setDidWriteAttributeHeader(boolean didWriteAttributeHeader) {
		this.didWriteAttributeHeader = didWriteAttributeHeader;
	}
	
	/**Get an indicator as to whether the element Cell header has been written to the file.
	 * 
	 * @return
	 */
	public boolean isDidWriteCellHeader() {
		return didWriteCellHeader;
	}

	/**Set an indicator as to whether the element Cell header has been written to the file.
	 * 
	 * @param didWriteCellHeader
	 */
	public void setDidWriteCellHeader(boolean didWriteCellHeader) {
		this.didWriteCellHeader = didWriteCellHeader;
	}

	/**Returns writer object with given writer id
	 * 
	 * @param writerId
	 */
	public CSVWriter getWriter(int writerId){
		// The id must lie from 0 to 9, the size of the array built in the constructor; any other
		// id throws ArrayIndexOutOfBoundsException.
		return writers[writerId];
	}
		
	/**Updates writer id with give writer
	 * 
	 * @param writerId,CSVWriter
	 */
	public void setWriter (int writerId,CSVWriter writer){
		// Same 0 to 9 range as getWriter; setting a slot replaces any writer already held there
		// without closing it.
		writers[writerId] = writer;
	}
	
	}
