package com.ralnoro.solutions.spm.core.persistence.domain.range;

/**
 * This represents the lowest bound of an interval. Instances
 * of this class have a bound of Interval.BOUND_LOWER
 */
public class LowerBoundInterval extends Specialinterval {

    /**
     * Fixes the bound at the lower sentinel so this interval always sorts first and catches values
     * below every user interval.
     */
    public LowerBoundInterval() {
        super(Interval.BOUND_LOWER); 
    }
    


    /** 
     * @see Interval#getTypeCode()
     */
    public String getTypeCode() {
        return "L"; //$NON-NLS-1$
    }



    /**
     * Returns null so bound text shows no lower relation for the bottom bucket.
     */
    protected IntervalRelation getLowerRelation() {
        return null;
    }
 
}
