package com.ralnoro.solutions.spm.core.persistence.domain.range;

import com.ralnoro.solutions.spm.core.util.ClassUtil;

/**
 * These are intervals we recognize internally. The lowest
 * bound is for anything less than the lowest bounds.
 * The missing value represents missing values
 */
public abstract class Specialinterval extends Interval {
    
//  constructor 
    public Specialinterval(double bound) {
        // Passing the bound through the superclass constructor is the only way to set it, since
        // setLowerBound is a no-op here.
        super(bound);
        // The class name becomes the default name.
        setName(ClassUtil.getClassName(this)); 

    }

    protected String getLowerBoundInfoString() {
        return ""; //$NON-NLS-1$
    }

    //disable lower bound updates---
    public void setLowerBound(double lowerBound) {
	}

}
