package com.ralnoro.solutions.spm.core.persistence.domain;

/**
 * The TimeDefTemplate class describes the period definition used to
 * construct a time dimension.
 */
public class TimeDefTemplate extends LabeledEntity {

    /** The dimensionCode field */
    private String dimensionCode;

    /** The period type */
    private String periodType;

    /** The order of the period type */
    private int periodTypeOrder;

    /**
	 * The frequency of the period - how often the period occurs in a calendar
	 * year
	 */
    private int frequency;

    /** The start month of the period in a calendar year */
    private int startMonth;

    /** The start day of the period in a calendar year */
    private int startDay;

    /** true if period is enabled, false otherwise */
    private boolean enabled;

    /** true if instances should be created only for this calendar year */
    private boolean thisYear;

    /** the dimension code of this record */
    public String getDimensionCode() {
        return dimensionCode;
    }

    /**
	 * Set the dimension code
	 * 
	 * @param dimensionCode
	 *            The String containing the dimension code to set.
	 */
    public void setDimensionCode(String dimensionCode) {
        this.dimensionCode = dimensionCode;
    }

    /**
	 * The periodType of this record
	 * 
	 * @return The periodType of this record.
	 */
    public String getPeriodType() {
        return periodType;
    }

    /**
	 * Set the periodType of this record
	 * 
	 * @param periodtype
	 *            The periodType String to set.
	 */
    public void setPeriodType(String periodtype) {
        this.periodType = periodtype;
    }

    /**
	 * Get the frequency.
	 * 
	 * @return The frequency to return.
	 */
    public int getFrequency() {
        return frequency;
    }

    /**
	 * Set the frequency.
	 * 
	 * @param frequency
	 *            The frequency to set.
	 */
    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    /**
	 * Get the startMonth (MM).
	 * 
	 * @return The startMonth to return.
	 */
    public int getStartMonth() {
        return startMonth;
    }

    /**
	 * Set the startMonth (MM).
	 * 
	 * @param startMonth
	 *            The startMonth to set.
	 */
    public void setStartMonth(int startMonth) {
        this.startMonth = startMonth;
    }

    public int getStartDay() {
        return startDay;
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }

    /**
	 * Get the enabled.
	 * 
	 * @return The enabled to return.
	 */
    public boolean isEnabled() {
        return enabled;
    }

    /**
	 * Set the enabled.
	 * 
	 * @param enabled
	 *            The enabled to set.
	 */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
	 * Get the thisYear.
	 * 
	 * @return The thisYear to return.
	 */
    public boolean isThisYear() {
        return thisYear;
    }

    /**
	 * Set the thisYear.
	 * 
	 * @param thisYear
	 *            The thisYear to set.
	 */
    public void setThisYear(boolean thisYear) {
        this.thisYear = thisYear;
    }

    /**
	 * Equals method - returns true if each of the non-inherited properties
	 * match
	 */
    public boolean equals(TimeDefTemplate tdt) {
        // This overloads equals rather than overriding equals(Object), so collections do not use
        // it and hashCode is unchanged. It is false whenever this template's dimension code or
        // period type is null, even if both templates have null there. periodTypeOrder is not
        // compared, and a null argument throws a NullPointerException.
        return (dimensionCode != null && (dimensionCode.equals(tdt.dimensionCode)) && periodType != null
                && (periodType.equals(tdt.periodType)) && (frequency == tdt.frequency) && (enabled == tdt.enabled)
                && (startMonth == tdt.startMonth) && (startDay == tdt.startDay) && (thisYear == tdt.thisYear));
    }

	public int getPeriodTypeOrder() {
		return periodTypeOrder;
	}

	public void setPeriodTypeOrder(int periodTypeOrder) {
		this.periodTypeOrder = periodTypeOrder;
	}

}
