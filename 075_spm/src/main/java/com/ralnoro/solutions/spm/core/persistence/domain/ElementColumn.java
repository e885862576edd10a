/*
 * Holds one cell value for an element, column and period, together with its threshold, range,
 * formula, stored-process and directive settings. The number is kept in dblValue, where null means
 * missing and error values are stored as Long.MAX_VALUE. getValue turns that marker into positive
 * infinity, and getRawValue returns it unchanged. setValue stamps the last-modified time, but
 * setDblValue writes the field directly.
 */
package com.ralnoro.solutions.spm.core.persistence.domain;

import com.ralnoro.solutions.spm.core.EnumThresholdType;
import com.ralnoro.solutions.spm.core.formula.Formula;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGenerationVisitor;
import com.ralnoro.solutions.spm.core.util.ClassUtil;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;

public class ElementColumn extends PersistentObject {

	private boolean failedToMeetThreshold;

	private String formula;

	private boolean userOverrideValue;

	private Timestamp lastModifiedTimestamp;

	private String periodId;

	private String rangeId;

	private double threshold;

	private int thresholdOperator;

	/**
	 * null means no value. An error is stored as (double) Long.MAX_VALUE, which setValue writes
	 * and getValue decodes.
	 */
	private Double dblValue;

	private String thresholdType;

	private String thresholdIntervalId;

	private String columnId;

	private boolean rangeExplicitlySet;

	private boolean formulaExplicitlySet;

	private String v14Formula;

	private boolean thresholdExplicitlySet;

	private String metricTextValue;

	private String storedProcessId;

	private String storedProcessParms;

	private String linkId;

	private Integer measureId;

	/**
	 * Marked transient, so Java serialization does not carry it over.
	 */
	private transient boolean dirty = false;

	/**
	 * Starts the timestamp at construction time and thresholdType as an empty string rather than
	 * null.
	 */
	public ElementColumn() {
		Calendar cal = Calendar.getInstance();
		lastModifiedTimestamp = new Timestamp(cal.getTimeInMillis());
		thresholdType = "";
	}

	public String getElementId() {
		return elementId;
	}

	public String getFormula() {
		return formula;
	}

	public Timestamp getLastModifiedTimestamp() {
		return lastModifiedTimestamp;
	}

	public String getPeriodId() {
		return periodId;
	}

	public String getRangeId() {
		return rangeId;
	}

	public String getLinkId() {
		return linkId;
	}

	public double getThreshold() {
		return threshold;
	}

	public int getThresholdOperator() {
		return thresholdOperator;
	}

	public boolean isFailedToMeetThreshold() {
		return failedToMeetThreshold;
	}

	/**
	 * Both this and isFailedToMeetGlobalThreshold read the same single flag as
	 * isFailedToMeetThreshold.
	 */
	public boolean isFailedToMeetPersonalThreshold() {
		return failedToMeetThreshold;
	}

	public boolean isFailedToMeetGlobalThreshold() {
		return failedToMeetThreshold;
	}

	public void setElementId(String elementId) {
		this.elementId = elementId;
	}

	public void setFailedToMeetThreshold(boolean failedToMeetThreshold) {
		this.failedToMeetThreshold = failedToMeetThreshold;
	}

	public void setFormula(String formula) {
		this.formula = formula;
	}

	private String elementId;

	/**
	 * Returns the stored Timestamp object itself, typed as a Date.
	 */
	public Date getLastModifiedDate() {
		return lastModifiedTimestamp;
	}

	/**
	 * When a timestamp already exists, its time is updated in place rather than replaced. Any
	 * object handed in through setLastModifiedTimestamp therefore changes as well. A null argument
	 * clears the timestamp.
	 */
	public void setLastModifiedDate(Calendar lastModifiedDate) {
		if (lastModifiedDate != null) {
			if (this.lastModifiedTimestamp == null) {
				this.lastModifiedTimestamp = new Timestamp(lastModifiedDate
						.getTimeInMillis());
			} else {
				this.lastModifiedTimestamp
						.setTime(lastModifiedDate.getTimeInMillis());
			}
		} else {
			this.lastModifiedTimestamp = null;
		}
	}

	public void setLastModifiedDate(Date lastModifiedDate) {
		if (lastModifiedDate != null) {
			if (this.lastModifiedTimestamp == null) {
				this.lastModifiedTimestamp = new Timestamp(lastModifiedDate
						.getTime());
			} else {
				this.lastModifiedTimestamp.setTime(lastModifiedDate.getTime());
			}
		} else {
			this.lastModifiedTimestamp = null;
		}
	}

	public void setLastModifiedTimestamp(Timestamp timestamp) {
		this.lastModifiedTimestamp = timestamp;
	}

	public void setPeriodId(String periodId) {
		this.periodId = periodId;
	}

	public void setRangeId(String rangeId) {
		this.rangeId = rangeId;
	}

	public void setLinkId(String linkId) {
		this.linkId = linkId;
	}

	public void setThreshold(double threshold) {
		this.threshold = threshold;
	}

	public void setThresholdOperator(int thresholdOperator) {
		this.thresholdOperator = thresholdOperator;
	}

	/**
	 * Returns 0.0 when no value is set; otherwise it returns getValue, so a stored error comes
	 * back as positive infinity.
	 */
	public Double getDoubleValue() {
		Double ans;
		if (null == dblValue) {
			ans = Double.valueOf(0.0);
		} else {
			ans = getValue();
		}
		return ans;
	}

	/**
	 * Any stored double whose longValue saturates to Long.MAX_VALUE becomes positive infinity.
	 * This covers the error marker and also values of 2^63 or more; for example, 1e19 is returned
	 * as infinity.
	 */
	public Double getValue() {
		if (dblValue != null) {
			double d;
			if (dblValue.longValue() == Long.MAX_VALUE) {
				d = Double.POSITIVE_INFINITY;
			} else {
				d = dblValue.doubleValue();
			}
			return new Double(d);

		}
		return null;
	}

	/**
	 * Does no decoding, so an error is returned as 9.223372036854775807E18.
	 */
	public Double getRawValue() {
		if (dblValue != null) {
			double d = dblValue.doubleValue();
			return new Double(d);
		}
		return null;
	}

	/**
	 * Replaces values that Formula.isErrorValue flags with the marker. It refreshes the
	 * last-modified time on every call, including a null one.
	 */
	public void setValue(Double value) {
		if (value != null) {
			// error values are stored as Long.MAX_VALUE
			if (Formula.isErrorValue(value)) {
				dblValue = new Double(Long.MAX_VALUE);
			} else {
				dblValue = value;
			}
		} else {
			dblValue = null;
		}
		setLastModifiedDate(Calendar.getInstance());
	}

	public String toString() {
		String ans = "";
		ans = ans + ClassUtil.getClassName(this);
		ans = ans + " ElementId = " + elementId;
		ans = ans + " ColumnId = " + columnId;
		ans = ans + " PeriodId = " + periodId;

		return ans;
	}

	/**
	 * Deep-clones the cell and reassigns it to the given element id; column and period stay as
	 * they were.
	 */
	public ElementColumn copy(String eId) throws Exception {
		ElementColumn ans = (ElementColumn) deepClone();
		ans.setElementId(eId);
		return ans;
	}

	private String _tempStringData;

	public String getTempStringData() {
		return _tempStringData;
	}

	public void setTempStringData(String tempStringData) {
		this._tempStringData = tempStringData;
	}

	public String getThresholdType() {
		return thresholdType;
	}

	public void setThresholdType(String thresholdType) {
		this.thresholdType = thresholdType;
	}

	public void setEnumThresholdType(EnumThresholdType type) {
		this.thresholdType = type.toString();
	}

	public String getThresholdIntervalId() {
		return thresholdIntervalId;
	}

	public void setThresholdIntervalId(String thresholdIntervalId) {
		this.thresholdIntervalId = thresholdIntervalId;
	}

	/**
	 * Builds a new SpmImage with a fixed file name on each call.
	 */
	public SpmImage getImage() {
		return new SpmImage("ToDoImage.gif");
	}

	public void setColumnId(String cid) {
		columnId = cid;
	}

	public String getColumnId() {
		return this.columnId;
	}

	public boolean isRangeExplicitlySet() {
		return rangeExplicitlySet;
	}

	public void setRangeExplicitlySet(boolean rangeExplicitlySet) {
		this.rangeExplicitlySet = rangeExplicitlySet;
	}

	public void setMeasureId(Integer measureId) {
		this.measureId = measureId;
	}

	public String getV14Formula() {
		return v14Formula;
	}

	public void setV14Formula(String formula) {
		v14Formula = formula;
	}

	public boolean isFormulaExplicitlySet() {
		return formulaExplicitlySet;
	}

	/**
	 * Returns false for both a null and a zero measure id.
	 */
	public boolean isMeasureBased() {
		return measureId != null && measureId.intValue() != 0;
	}

	public void setFormulaExplicitlySet(boolean formulaExplicitlySet) {
		this.formulaExplicitlySet = formulaExplicitlySet;
	}

	public boolean isThresholdExplicitlySet() {
		return thresholdExplicitlySet;
	}

	public void setThresholdExplicitlySet(boolean thresholdExplicitlySet) {
		this.thresholdExplicitlySet = thresholdExplicitlySet;
	}

	private String projectId;

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public void accept(XmlGenerationVisitor visitor) {
		visitor.visit(this);
	}

	public boolean isDirty() {
		return dirty;
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	public boolean isUserOverrideValue() {
		return userOverrideValue;
	}

	public void setUserOverrideValue(boolean userOverrideValue) {
		this.userOverrideValue = userOverrideValue;
	}

	public Integer getMeasureId() {
		return measureId;
	}

	/**
	 * Tests the decoded value, so a stored error marker reaches Formula.isErrorValue as positive
	 * infinity.
	 */
	public boolean isErrorValue() {
		Double d = getValue();
		if (d != null) {
			return Formula.isErrorValue(d);
		}
		return false;
	}

	/**
	 * True only when dblValue is null; error values do not count as missing.
	 */
	public boolean isMissingValue() {
		Double d = getValue();
		if (d != null) {
			return false;
		}
		return true;
	}

	/**
	 * Returns the field as stored, with no decoding.
	 */
	public Double getDblValue() {
		return dblValue;
	}

	/**
	 * Skips both the error encoding and the timestamp update that setValue does.
	 */
	public void setDblValue(Double value) {
		this.dblValue = value;
	}

	public String getMetricTextValue() {
		return metricTextValue;
	}

	public void setMetricTextValue(String metricTextValue) {
		this.metricTextValue = metricTextValue;
	}

	public String getStoredProcessId() {
		return storedProcessId;
	}

	public void setStoredProcessId(String storedProcessId) {
		this.storedProcessId = storedProcessId;
	}

	public String getStoredProcessParms() {
		return storedProcessParms;
	}

	public void setStoredProcessParms(String storedProcessParms) {
		this.storedProcessParms = storedProcessParms;
	}

	/** The cell's supporting document, and the directive (with its parameters) that opens the report the value comes from. */
	private String supportingDocumentUrl;

	private String directive;

	private String directiveParms;

	public void setSupportingDocumentUrl(String supportingDocumentUrl) {
		this.supportingDocumentUrl = supportingDocumentUrl;
	}

	public String getDirective() {
		return directive;
	}

	public void setDirective(String directive) {
		this.directive = directive;
	}

	public String getDirectiveParms() {
		return directiveParms;
	}

	public void setDirectiveParms(String directiveParms) {
		this.directiveParms = directiveParms;
	}
}
