/*
 * Holds the settings, collaborators and running output state for one batch export of SPM data, and
 * has no behaviour beyond storing and returning values. A caller supplies the data, filter,
 * template, project, broker references and output file names through setters. Output code then
 * reads these back and records progress in the header flags and the writer slots. Every reference
 * field starts null except the buffer and the writer array, so any getter called before its setter
 * returns null. Nothing is synchronized, so sharing an instance across threads needs outside
 * locking.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.bean;

import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.BatchOutputFileBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

import java.util.List;

public class BatchOutputSPMDataBean {

	private boolean isFiltered;

	private boolean displayShort;
	/**
	 * The header flags start false and change only through their setters. No method here reads or
	 * flips them, so callers decide when a header counts as written and must reset them before
	 * reusing the instance for another output.
	 */
	private boolean didWriteElementHeader;
	private boolean didWriteCellFormatHeader;
	private boolean didWriteScorecardHeader;
	private boolean didWriteAttributeHeader;
	private boolean didWriteCellHeader;
	private boolean debug;

	private String outputFolder;

	private String elementOutputFile;
	private String cellOutputFile;
	private String cellFormatOutputFile;
	private String eatterOutputFile;
	private String scorecardOutputFile;

	private BatchDataBean dataBean;

	private OperationsObjectBroker operationsBroker;

	private BatchFilterBean filterBean;

	/**
	 * Stored as given with no range check; the meaning of each value is decided by the code that
	 * reads it.
	 */
	private int resultType;

	/**
	 * Created once with room for 256 characters and handed out by reference, so text one holder
	 * appends is seen by every other holder until it is cleared or replaced through setUtilBuffer.
	 */
	private StringBuilder utilBuffer = new StringBuilder(256);

	/**
	 * Keeps the very array the caller passed rather than a copy, so later changes to that array
	 * show through getHeaders.
	 */
	private String[] headers;

	/**
	 * Raw List, so the element type is not checked at compile time and readers must cast each
	 * element.
	 */
	private List timePeriodsForDateRange;

	private Template template;

	private Project project;

	private BatchOperationsErrorBroker errorBroker;

	private BatchOutputFileBroker outputBroker;

	/**
	 * A fixed set of writers addressed by integer index; what each index stands for is decided by
	 * callers.
	 */
	private CSVWriter[] writers;

	/**
	 * Starts unfiltered, with displayShort and debug off and every header flag false; all other
	 * references stay null until set.
	 */
	public BatchOutputSPMDataBean() {
		super();
		isFiltered = false;
		displayShort = false;
		didWriteCellFormatHeader = false;
		didWriteScorecardHeader = false;
		didWriteElementHeader = false;
		didWriteCellHeader = false;
		didWriteAttributeHeader = false;
		// Size eleven fixes the valid writer indexes at 0 through 10.
		writers = new CSVWriter[11];
		// Array slots already start as null in Java; the loop makes that explicit, so getWriter
		// returns null for any slot not yet filled.
		for (int i = 0; i < 11; i++) {
			writers[i] = null;
		}
		debug = false;

	}

	public BatchDataBean getDataBean() {
		return dataBean;
	}

	public void setDataBean(BatchDataBean dataBean) {
		this.dataBean = dataBean;
	}

	public OperationsObjectBroker getOperationsBroker() {
		return operationsBroker;
	}

	public void setOperationsBroker(OperationsObjectBroker operationsBroker) {
		this.operationsBroker = operationsBroker;
	}

	public BatchFilterBean getFilterBean() {
		return filterBean;
	}

	public void setFilterBean(BatchFilterBean filterBean) {
		this.filterBean = filterBean;
	}

	public int getResultType() {
		return resultType;
	}

	public void setResultType(int resultType) {
		this.resultType = resultType;
	}

	public String[] getHeaders() {
		return headers;
	}

	public void setHeaders(String[] headers) {
		this.headers = headers;
	}

	public StringBuilder getUtilBuffer() {
		return utilBuffer;
	}

	public void setUtilBuffer(StringBuilder utilBuffer) {
		this.utilBuffer = utilBuffer;
	}

	public boolean isFiltered() {
		return isFiltered;
	}

	public void setFiltered(boolean isFiltered) {
		this.isFiltered = isFiltered;
	}

	public List getTimePeriodsForDateRange() {
		return timePeriodsForDateRange;
	}

	public void setTimePeriodsForDateRange(List timePeriodsForDateRange) {
		this.timePeriodsForDateRange = timePeriodsForDateRange;
	}

	public String getOutputFolder() {
		return outputFolder;
	}

	public void setOutputFolder(String outputFolder) {
		this.outputFolder = outputFolder;
	}

	public Project getProject() {
		return project;
	}

	public void setProject(Project project) {
		this.project = project;
	}

	public Template getTemplate() {
		return template;
	}

	public void setTemplate(Template template) {
		this.template = template;
	}

	public BatchOperationsErrorBroker getErrorBroker() {
		return errorBroker;
	}

	public void setErrorBroker(BatchOperationsErrorBroker errorBroker) {
		this.errorBroker = errorBroker;
	}

	public BatchOutputFileBroker getOutputBroker() {
		return outputBroker;
	}

	public void setOutputBroker(BatchOutputFileBroker outputBroker) {
		this.outputBroker = outputBroker;
	}

	public boolean isDisplayShort() {
		return displayShort;
	}

	public void setDisplayShort(boolean displayShort) {
		this.displayShort = displayShort;
	};

	public boolean isDidWriteElementHeader() {
		return didWriteElementHeader;
	}

	public void setDidWriteElementHeader(boolean didWriteElementHeader) {
		this.didWriteElementHeader = didWriteElementHeader;
	}

	public boolean isDidWriteScorecardHeader() {
		return didWriteScorecardHeader;
	}

	public void setDidWriteScorecardHeader(boolean didWriteScorecardHeader) {
		this.didWriteScorecardHeader = didWriteScorecardHeader;
	}

	public boolean isDidWriteCellFormatHeader() {
		return didWriteCellFormatHeader;
	}

	public void setDidWriteCellFormatHeader(boolean didWriteCellFormatHeader) {
		this.didWriteCellFormatHeader = didWriteCellFormatHeader;
	}

	public boolean isDidWriteAttributeHeader() {
		return didWriteAttributeHeader;
	}

	public void setDidWriteAttributeHeader(boolean didWriteAttributeHeader) {
		this.didWriteAttributeHeader = didWriteAttributeHeader;
	}

	public boolean isDidWriteCellHeader() {
		return didWriteCellHeader;
	}

	public void setDidWriteCellHeader(boolean didWriteCellHeader) {
		this.didWriteCellHeader = didWriteCellHeader;
	}

	/**
	 * Plain array access: an index below 0 or above 10 throws ArrayIndexOutOfBoundsException, and
	 * an unfilled slot yields null, so a caller must check for null before using the result.
	 */
	public CSVWriter getWriter(int index) {
		return writers[index];
	}

	/**
	 * The writer previously held in that slot is simply dropped from the array; closing it is up
	 * to the caller. As with getWriter, index 11 or a negative index throws.
	 */
	public void setWriter(int index, CSVWriter writer) {
		this.writers[index] = writer;
	}

	public String getElementOutputFile() {
		return elementOutputFile;
	}

	public void setElementOutputFile(String elementOutputFile) {
		this.elementOutputFile = elementOutputFile;
	}

	public String getCellOutputFile() {
		return cellOutputFile;
	}

	public void setCellOutputFile(String cellOutputFile) {
		this.cellOutputFile = cellOutputFile;
	}

	public String getCellFormatOutputFile() {
		return cellFormatOutputFile;
	}

	public void setCellFormatOutputFile(String cellFormatOutputFile) {
		this.cellFormatOutputFile = cellFormatOutputFile;
	}

	public String getEatterOutputFile() {
		return eatterOutputFile;
	}

	public void setEatterOutputFile(String eatterOutputFile) {
		this.eatterOutputFile = eatterOutputFile;
	}

	/**
	 * Off unless setDebug(true) is called; nothing in this class acts on the flag itself.
	 */
	public boolean isDebug() {
		return debug;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	};

	public String getScorecardOutputFile() {
		return scorecardOutputFile;
	}

	public void setScorecardOutputFile(String scorecardOutputFile) {
		this.scorecardOutputFile = scorecardOutputFile;
	}

}
