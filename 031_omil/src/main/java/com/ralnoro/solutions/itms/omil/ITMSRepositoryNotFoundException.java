/*
 * MdException subtype with a no-argument constructor and one that carries a message.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.MdException;

public class ITMSRepositoryNotFoundException extends MdException {
	public ITMSRepositoryNotFoundException() {
	}

	public ITMSRepositoryNotFoundException(String msg) {
		super(msg);
	}
}
