/*
 * Range operations that swap in an IntervalOperationLite, replacing the interval operation built
 * by the parent constructor.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

public class RangeOperationLite extends RangeOperation {

	public RangeOperationLite(String sciKey) {
		super(sciKey);
    _iop = new IntervalOperationLite(get_sciEntityKey());
	}
}
