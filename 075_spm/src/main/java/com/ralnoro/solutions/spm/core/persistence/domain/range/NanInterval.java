/*
 * Describes the special interval for NaN values: its bound is fixed at BOUND_NAN, its type code is
 * "N", and its text comes from the localized not-a-number label.
 */
package com.ralnoro.solutions.spm.core.persistence.domain.range;

import com.ralnoro.solutions.spm.core.i18n.SpmMessages;

/**
 * This interval is used for showing NaN
 */
public class NanInterval extends Specialinterval {

	protected IntervalRelation getLowerRelation() {
	    return new SpecialIntervalRelation(SpmMessages.getString(
	    	"NanInterval.NOT_A_NUMBER_LABEL")); //$NON-NLS-1$
	}




	/**
	 * No upper relation, so only the lower relation carries the label.
	 */
	protected IntervalRelation getUpperRelation() {
		return null;
	}


    public NanInterval() {
        super(Interval.BOUND_NAN);
    }


    /** 
     * @see Interval#getTypeCode()
     */
    public String getTypeCode() {
        return "N"; //$NON-NLS-1$
    }


	/**
	 * The right side is empty and the left side holds the label, so the rendered text is the label
	 * alone.
	 */
	protected String getRightHandSide() {
		return ""; //$NON-NLS-1$
	}


	protected String getLeftHandSide() {
		return 	    SpmMessages.getString("NanInterval.NOT_A_NUMBER_LABEL"); 
	}

    

}
