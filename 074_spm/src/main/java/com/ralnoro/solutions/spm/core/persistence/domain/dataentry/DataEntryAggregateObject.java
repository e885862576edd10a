/*
 * Collects one DataEntry and five lists of related child records, and renders them all as one
 * localized dump string. dumpAggregateString passes the entry's own dump, followed by one segment
 * per list, into a message format resolved through RB, with newline arguments between the parts.
 * All list helpers share one StringBuilder: each clears it, appends one dumped record plus a
 * separator per list item, and returns a String snapshot. The lists start empty; the setters
 * replace them outright and keep the given reference.
 */
package com.ralnoro.solutions.spm.core.persistence.domain.dataentry;

import com.ralnoro.solutions.spm.core.i18n.RB;

import java.util.ArrayList;
import java.util.Iterator;

public class DataEntryAggregateObject {
	private static final String IMSG_DUMP_STRING = "dataentry.imsg.dataentry.aggregate.fields.fmt";

	private static final String CR = "\n";
	private static final String COMMA = ",";

	/**
	 * Not set by the constructor, so setDataEntry must be called before dumpAggregateString, which
	 * dereferences it and would throw a NullPointerException otherwise.
	 */
	private DataEntry dataEntry;
	private ArrayList<DataEntryElement> dataEntryElements;
	private ArrayList<DataEntryPeriodType> dataEntryPeriodTypes;
	private ArrayList<DataEntryPendingMetric> dataEntryPendingMetrics;
	private ArrayList<DataEntryWorkflow> dataEntryWorkflow;
	private ArrayList<DataEntryContainer> dataEntryContainers;
	
	/**
	 * Creating every list here lets getters and the dump work before any setter runs; an empty
	 * list renders as an empty segment.
	 */
	public DataEntryAggregateObject(){
		dataEntryElements = new ArrayList<DataEntryElement>();
		dataEntryPeriodTypes = new ArrayList<DataEntryPeriodType>();
		dataEntryPendingMetrics = new ArrayList<DataEntryPendingMetric>();
		dataEntryWorkflow = new ArrayList<DataEntryWorkflow>();
		dataEntryContainers = new ArrayList<DataEntryContainer>();
	}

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
	 * @return the dataEntryContainers
	 */
	public ArrayList<DataEntryContainer> getDataEntryContainers() {
		return dataEntryContainers;
	}

	/**
	 * @param dataEntryContainers the dataEntryContainers to set
	 */
	public void setDataEntryContainers(
			ArrayList<DataEntryContainer> dataEntryContainers) {
		this.dataEntryContainers = dataEntryContainers;
	}

	/*
	 * This method generates a string of the information modeled by this object
	 */
	public String dumpAggregateString() {
		// One buffer is reused by all five helpers to avoid allocating a builder per segment; 100
		// is only an initial capacity and the builder grows as needed.
		StringBuilder sb = new StringBuilder(100);

		// Java evaluates arguments left to right, so each helper's toString() result is captured
		// before the next helper clears the shared builder; the helpers' output order in the
		// message is therefore fixed by this argument order.
		String results = RB.generateMessage(
				IMSG_DUMP_STRING,
				getDataEntry().dumpDataEntryString(),
				CR,
				getDEElementDumpString(sb),
				CR,
				getDEPeriodTypeDumpString(sb),
				CR,
				getDEPendingMetricDumpString(sb),
				CR,
				getDEWorkflowDumpString(sb),
				CR,
				getDEContainersDumpString(sb));
		
		return results;
	}

	/**
	 * Every element, including the last, is followed by a comma, so two elements dumped as "a" and
	 * "b" give "a,b," and no elements give "".
	 */
	private String getDEElementDumpString(StringBuilder sb){
		sb.setLength(0); //reset the string length to 0
		Iterator<DataEntryElement> iterElement = getDataEntryElements()
			.iterator();
		while (iterElement.hasNext()) {
			DataEntryElement deElement = iterElement.next();
			sb.append(deElement.dumpDataEntryElementString());
			sb.append(DataEntryAggregateObject.COMMA);
		}
		return sb.toString();
	}
	
	/**
	 * Same trailing-comma layout as the element segment; each container supplies its text through
	 * its dumpDataEntryElementString method.
	 */
	private String getDEContainersDumpString(StringBuilder sb){
		sb.setLength(0); //reset the string length to 0
		Iterator<DataEntryContainer> iterContainer = getDataEntryContainers()
			.iterator();
		while (iterContainer.hasNext()) {
			DataEntryContainer deContainer = iterContainer.next();
			sb.append(deContainer.dumpDataEntryElementString());
			sb.append(DataEntryAggregateObject.COMMA);
		}
		return sb.toString();
	}
	
	
	/**
	 * Period types are joined with a comma after each one, the last included.
	 */
	private String getDEPeriodTypeDumpString(StringBuilder sb){
		sb.setLength(0); //reset the string length to 0
		Iterator<DataEntryPeriodType> iterPeriodType = getDataEntryPeriodTypes()
			.iterator();
		while (iterPeriodType.hasNext()) {
			DataEntryPeriodType dePeriodType = iterPeriodType.next();
			sb.append(dePeriodType.dumpDataEntryPeriodTypeString());
			sb.append(DataEntryAggregateObject.COMMA);
		}
		return sb.toString();
	}

	/**
	 * Pending metrics use the same comma-after-each layout as the element and period type
	 * segments.
	 */
	private String getDEPendingMetricDumpString(StringBuilder sb){
		sb.setLength(0); //reset the string length to 0
		Iterator<DataEntryPendingMetric> iterPendingMetric = getDataEntryPendingMetrics()
			.iterator();
		while (iterPendingMetric.hasNext()) {
			DataEntryPendingMetric dePendingMetric = iterPendingMetric.next();
			sb.append(dePendingMetric.dumpDataEntryPendingMetricString());
			sb.append(DataEntryAggregateObject.COMMA);
		}
		return sb.toString();
	}
	
	
	/**
	 * The size is read once before iterating and compared with the running index i; for three
	 * workflows dumped as "a", "b", "c", commas are added at i = 0 and 1 only, giving "a,b,c",
	 * while an empty list gives "".
	 */
	private String getDEWorkflowDumpString(StringBuilder sb){
		int len = getDataEntryWorkflow().size();
		sb.setLength(0); //reset the string length to 0
		int i=0;
		Iterator<DataEntryWorkflow> iterWorkflow = getDataEntryWorkflow()
			.iterator();
		while (iterWorkflow.hasNext()) {
			DataEntryWorkflow deWorkflow = iterWorkflow.next();
			sb.append(deWorkflow.dumpDataEntryWorkflowString());
			// no separator after the last entry
			if(i < len-1){
				sb.append(DataEntryAggregateObject.COMMA);
			}
			i++;
		}
		return sb.toString();	
	}

}
