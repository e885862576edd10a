package com.ralnoro.solutions.spm.core.persistence.domain.range;

import com.ralnoro.solutions.spm.core.i18n.SpmMessages;

/**
 * This is used to indicate when the value is not present (e.g. null)
 */
public class MissingInterval extends Specialinterval {

    /**
     * Shows a label instead of a numeric relation, since this interval's bound is only a sentinel.
     */
    protected IntervalRelation getLowerRelation() {
        return new SpecialIntervalRelation(SpmMessages.getString("MissingInterval.MISSING_LABEL")); //$NON-NLS-1$
    }

	/**
	 * Returns null so a bucket ending at this interval shows no upper relation.
	 */
	protected IntervalRelation getUpperRelation() {
		return null;
	}


    public MissingInterval() {
        super(Interval.BOUND_MISSING);
    }



	/** 
	 * @see Interval#getTypeCode()
	 */
	public String getTypeCode() {
		return "M"; //$NON-NLS-1$
	}

}
