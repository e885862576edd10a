package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.MdException;

/**
 * Exception to only be thrown when a statistic cannot be created because
 * all or part of that statistic already exists.
 *
 */

public class StatisticExistException extends MdException {

	/**
	 * Construct a StatisticExistException with no default message.
	 *
	 */
	public StatisticExistException() {
	}

	/**
	 * Construct a StatisticExistException with the given message.
	 *
	 * @param msg Message to associate with exception.
	 *
	 */
	public StatisticExistException(String msg) {
		// Thrown when a statistic, or part of it, already exists.
		super(msg);
	}



}
