package com.ralnoro.solutions.spm.core.persistence;

import com.ralnoro.solutions.spm.core.time.TimePeriod;

/**
 * Each method returns one number for a value reference and time period.
 */
public interface ValueUtility {
	/**
	 *
	 * @param value_id UniqueId value reference
	 * @param time TimePeriod for the selected Input
	 * @return actual value
	 */
	public double getActualValueFor( Object value_id, TimePeriod time );
	/**
	 *
	 * @param value_id UniqueId value reference
	 * @param time TimePeriod for the selected Input
	 * @return target value
	 */
	public double getTargetValueFor( Object value_id, TimePeriod time );
	/**
	 * The GetPerfValueFor method will obtain and return the current Performance
	 * Value for the specified object UniqueId and TimePeriod.
	 * @param value_id UniqueId value reference
	 * @param time TimePeriod for the selected Input
	 * @return performance value
	 */
	public double getPerfValueFor( Object value_id, TimePeriod time );
}
