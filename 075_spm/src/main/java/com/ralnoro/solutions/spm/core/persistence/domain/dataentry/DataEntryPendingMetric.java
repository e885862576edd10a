/*
 * Carries one pending metric for a data entry. The metric is located by element, column and period
 * ids, and records the entering user, an integer status, a text value and a nullable numeric
 * value. Besides its getters and setters it has only the dump method, which the aggregate calls
 * once for each pending metric.
 */
package com.ralnoro.solutions.spm.core.persistence.domain.dataentry;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;

public class DataEntryPendingMetric extends PersistentObject {

    private static final String IMSG_DUMP_STRING = "dataentry.imsg.dataentry.pending.metric.fields.fmt";
	private String elementid;
	private String columnid;
	private String periodid;
	private String dataEntryId;
	private String metrictextvalue;
	private String userid;
	/**
	 * No constructor sets this field, so it stays 0 until setStatus is called.
	 */
	private int status;
	/**
	 * A boxed Double, so the numeric value can be absent (null). Its getter and setter use the
	 * same upper-case name.
	 */
	private Double METRICVALUE;
	
	public String getElementid() {
		return elementid;
	}
	
	public void setElementid(String elementid) {
		this.elementid = elementid;
	}
	
	public String getColumnid() {
		return columnid;
	}
	
	public void setColumnid(String columnid) {
		this.columnid = columnid;
	}
	
	public String getPeriodid() {
		return periodid;
	}
	
	public void setPeriodid(String periodid) {
		this.periodid = periodid;
	}
	
	public String getDataEntryId() {
		return dataEntryId;
	}
	
	public void setDataEntryId(String dataEntryId) {
		this.dataEntryId = dataEntryId;
	}
	
	public String getMetrictextvalue() {
		return metrictextvalue;
	}
	
	public void setMetrictextvalue(String metrictextvalue) {
		this.metrictextvalue = metrictextvalue;
	}
	
	public String getUserid() {
		return userid;
	}
	
	public void setUserid(String userid) {
		this.userid = userid;
	}
	
	public Double getMETRICVALUE() {
		return METRICVALUE;
	}
	
	public void setMETRICVALUE(Double metricvalue) {
		METRICVALUE = metricvalue;
	}
	
	public int getStatus() {
		return status;
	}
	
	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * The argument order must match the pending-metric format placeholders. The numeric value is
	 * passed as String.valueOf, for example 12.5 gives "12.5" and no value gives "null".
	 */
	public String dumpDataEntryPendingMetricString() {
		String results = RB.generateMessage(IMSG_DUMP_STRING,
				getDataEntryId(), 
				getElementid(),
				getColumnid(),
				getPeriodid(),
				getMetrictextvalue(),
				getUserid(),
				Integer.toString(getStatus()),
				String.valueOf(getMETRICVALUE())
			    ); 
		return results;
	}

}
