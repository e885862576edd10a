/*
 * A serializable bean holding one array of description strings, with a shared zero-length array
 * for answers that hold no responses.
 */
package com.ralnoro.solutions.odcs.client.soap;

import java.io.Serializable;

/**
 * Member descriptions of an Excel member-description request.
 */
public class MemberDescResponse implements Serializable {

	public static final MemberDescResponse[] EMPTY_ARRAY = new MemberDescResponse[0];

	private String[] descs;

	/**
	 * Leaves descs null until setDescs is called; the getter returns the stored array itself.
	 */
	public MemberDescResponse() {
	}

	public MemberDescResponse(String[] descs) {
		this.descs = descs;
	}

	public String[] getDescs() {
		return descs;
	}

	public void setDescs(String[] descs) {
		this.descs = descs;
	}
}
