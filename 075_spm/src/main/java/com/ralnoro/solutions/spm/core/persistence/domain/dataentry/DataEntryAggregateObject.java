/*
 * Groups one DataEntry with four lists of related rows (elements, period types, pending metrics
 * and workflow participants) and renders them all into one diagnostic string. Each list starts
 * empty, so an aggregate that has only its entry set can still be dumped. dumpAggregateString
 * dereferences the entry, so setDataEntry must be called before it. The setters store the given
 * lists and the getters return the stored lists, so callers and the aggregate work on the same
 * list objects.
 */
package com.ralnoro.solutions.spm.core.persistence.domain.dataentry;

import com.ralnoro.solutions.spm.core.i18n.RB;

import java.util.ArrayList;
import java.util.Iterator;

public class DataEntryAggregateObject {

    private static final String IMSG_DUMP_STRING = "dataentry.imsg.dataentry.aggregate.fields.fmt";
    private static final String CR = "\n";
    private static final String COMMA = ",";
	
	private DataEntry dataEntry;
	private ArrayList<DataEntryElement> dataEntryElements = new ArrayList<DataEntryElement>();
	private ArrayList<DataEntryPeriodType> dataEntryPeriodTypes = new ArrayList<DataEntryPeriodType>();
	private ArrayList<DataEntryPendingMetric> dataEntryPendingMetrics = new ArrayList<DataEntryPendingMetric>();
	private ArrayList<DataEntryWorkflow> dataEntryWorkflow = new ArrayList<DataEntryWorkflow>();
	
	
	/**
	 * @return the dataEntry
	 */
	public DataEntry getDataEntry() {
		return dataEntry;
	}
	/**
	 * @param dataEntry the dataEntry to set
	 */
	public void setDataEntry(DataEntry dataEntry) {
		this.dataEntry = dataEntry;
	}
	/**
	 * @return the dataEntryElements
	 */
	public ArrayList<DataEntryElement> getDataEntryElements() {
		return dataEntryElements;
	}
	/**
	 * @param dataEntryElements the dataEntryElements to set
	 */
	public void setDataEntryElements(ArrayList<DataEntryElement> dataEntryElements) {
		this.dataEntryElements = dataEntryElements;
	}
	/**
	 * @return the dataEntryPeriodTypes
	 */
	public ArrayList<DataEntryPeriodType> getDataEntryPeriodTypes() {
		return dataEntryPeriodTypes;
	}
	/**
	 * @param dataEntryPeriodTypes the dataEntryPeriodTypes to set
	 */
	public void setDataEntryPeriodTypes(
			ArrayList<DataEntryPeriodType> dataEntryPeriodTypes) {
		this.dataEntryPeriodTypes = dataEntryPeriodTypes;
	}
	/**
	 * @return the dataEntryPendingMetrics
	 */
	public ArrayList<DataEntryPendingMetric> getDataEntryPendingMetrics() {
		return dataEntryPendingMetrics;
	}
	/**
	 * @param dataEntryPendingMetrics the dataEntryPendingMetrics to set
	 */
	public void setDataEntryPendingMetrics(
			ArrayList<DataEntryPendingMetric> dataEntryPendingMetrics) {
		this.dataEntryPendingMetrics = dataEntryPendingMetrics;
	}
	/**
	 * @return the dataEntryWorkflow
	 */
	public ArrayList<DataEntryWorkflow> getDataEntryWorkflow() {
		return dataEntryWorkflow;
	}
	/**
	 * @param dataEntryWorkflow the dataEntryWorkflow to set
	 */
	public void setDataEntryWorkflow(ArrayList<DataEntryWorkflow> dataEntryWorkflow) {
		this.dataEntryWorkflow = dataEntryWorkflow;
	}	

	/**
	 * A single builder is shared by the four helpers. Each helper clears it first and returns its
	 * toString, and Java evaluates arguments left to right, so each part's text is captured before
	 * the next helper reuses the builder. The CR arguments place a newline between the parts in
	 * the message.
	 */
	public String dumpAggregateString(){
		StringBuilder sb = new StringBuilder(100);
		String result = RB.generateMessage(IMSG_DUMP_STRING,
				getDataEntry().dumpDataEntryString(), CR,
				getDEElementDumpString(sb), CR,
				getDEPeriodTypeDumpString(sb), CR,
				getDEPendingMetricDumpString(sb), CR,
				getDEWorkflowDumpString(sb));
		return result;
	}

	/**
	 * A comma is appended after every element, including the last one. Elements A and B give
	 * "A,B,", and an empty list gives "".
	 */
	private String getDEElementDumpString(StringBuilder sb){
		sb.setLength(0);

		Iterator<DataEntryElement> iterElement = getDataEntryElements().iterator();
		while (iterElement.hasNext()) {
			DataEntryElement deElement = iterElement.next();
			sb.append(deElement.dumpDataEntryElementString()).append(COMMA);
		}
		return sb.toString();
	}

	
	/**
	 * Builds its text the same way as the element helper, with a comma after each period type, the
	 * last one included.
	 */
	private String getDEPeriodTypeDumpString(StringBuilder sb){
		sb.setLength(0);

		Iterator<DataEntryPeriodType> iterPeriodType = getDataEntryPeriodTypes().iterator();
		while (iterPeriodType.hasNext()) {
			DataEntryPeriodType dePeriodType = iterPeriodType.next();
			sb.append(dePeriodType.dumpDataEntryPeriodTypeString()).append(COMMA);
		}
		return sb.toString();
	}
	
	/**
	 * Also appends a comma after every pending metric, so one metric M gives "M,".
	 */
	private String getDEPendingMetricDumpString(StringBuilder sb){
		sb.setLength(0);

		Iterator<DataEntryPendingMetric> iterPendingMetric = getDataEntryPendingMetrics().iterator();
		while (iterPendingMetric.hasNext()) {
			DataEntryPendingMetric dePendingMetric = iterPendingMetric.next();
			sb.append(dePendingMetric.dumpDataEntryPendingMetricString()).append(COMMA);
		}
		return sb.toString();
	}

	/**
	 * Unlike the other helpers, this one puts commas only between entries. The counter i is
	 * compared with size minus one, so W1 and W2 give "W1,W2" and a single entry gets no comma.
	 */
	private String getDEWorkflowDumpString(StringBuilder sb){
		int len = getDataEntryWorkflow().size();
		sb.setLength(0);

		int i = 0;
		Iterator<DataEntryWorkflow> iterWorkflow = getDataEntryWorkflow().iterator();
		while (iterWorkflow.hasNext()) {
			DataEntryWorkflow deWorkflow = iterWorkflow.next();
			sb.append(deWorkflow.dumpDataEntryWorkflowString());
			if (i < len - 1) {
				sb.append(COMMA);
			}
			i ++;
		}
		return sb.toString();
	}	
}
