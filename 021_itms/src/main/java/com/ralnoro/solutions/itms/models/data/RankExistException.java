package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.metadata.remote.MdException;

/**
 * RankExistException extends MdException and is used for showing exception
 * when a rank already exists.
 * 
 */
public class RankExistException extends MdException {
	private static final long serialVersionUID = 1L;

	/**
	 * Constructor
	 */
	public RankExistException() {
		super();
	}

	/**
	 * Constructor
	 */
	public RankExistException(String message) {
		super(message);
	}
}
