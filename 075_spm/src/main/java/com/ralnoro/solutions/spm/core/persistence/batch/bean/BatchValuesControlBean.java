package com.ralnoro.solutions.spm.core.persistence.batch.bean;

import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.spm.core.time.PeriodType;

import java.text.SimpleDateFormat;

/**
 * Shared state for one run over values rows: counters that hand out scorecard and element keys,
 * the month period type, and the date format in use.
 */
public class BatchValuesControlBean {
	
	
	
	/**
	 * Keys start at 1, so the first key handed out is 1.
	 */
	private int scorecardKey = 1;
	
	private int elementKey = 1;
	
	private PeriodType monthType;
	
	private SimpleDateFormat sdf;
	
	private String datePattern;
	
	private boolean monthTypeValidated;
	
	

	public BatchValuesControlBean() {
		super();
		scorecardKey =1;
		elementKey=1;
		monthTypeValidated = false;
		// Built from the MONTH period type name's key and label; monthTypeValidated stays false
		// until a caller sets it.
		monthType = new PeriodType (PeriodTypeName.MONTH.getKey(), PeriodTypeName.MONTH.getLabel());
	}

	/**
	 * @return the scorecardKey
	 */
	public int getScorecardKey() {
		// Each call returns the current key and then moves the counter up by one, so reading it
		// changes state; for example, three calls from a new bean return 1, 2, 3. The counter is
		// not synchronized.
		int value = scorecardKey;
		this.scorecardKey++;
		return value;
	}

	/**
	 * @param scorecardKey the scorecardKey to set
	 */
	public void setScorecardKey(int scorecardKey) {
		// Sets the next key to be handed out, for example to restart numbering at 1.
		this.scorecardKey = scorecardKey;
	}

	/**
	 * @return the elementKey
	 */
	public int getElementKey() {
		// Works like getScorecardKey: each call returns the current key and then moves the counter
		// up by one, so calls do not repeat a key until setElementKey resets it.
		int value = elementKey;
        this.elementKey++;
		return value;
	}

	/**
	 * @param elementKey the elementKey to set
	 */
	public void setElementKey(int elementKey) {
		this.elementKey = elementKey;
	}

	/**
	 * @return the monthType
	 */
	public PeriodType getMonthType() {
		return monthType;
	}

	/**
	 * @param monthType the monthType to set
	 */
	public void setMonthType(PeriodType monthType) {
		this.monthType = monthType;
	}

	/**
	 * @return the sdf
	 */
	public SimpleDateFormat getSdf() {
		// sdf and datePattern start null and are separate fields, so setting one does not update
		// the other.
		return sdf;
	}

	/**
	 * @param sdf the sdf to set
	 */
	public void setSdf(SimpleDateFormat sdf) {
		this.sdf = sdf;
	}

	
	/**
	 * @return the datePattern
	 */
	public String getDatePattern() {
		return datePattern;
	}

	/**
	 * @param datePattern the datePattern to set
	 */
	public void setDatePattern(String datePattern) {
		this.datePattern = datePattern;
	}

	/**
	 * @return the monthTypeValidated
	 */
	public boolean isMonthTypeValidated() {
		return monthTypeValidated;
	}

	/**
	 * @param monthTypeValidated the monthTypeValidated to set
	 */
	public void setMonthTypeValidated(boolean monthTypeValidated) {
		this.monthTypeValidated = monthTypeValidated;
	}


}
