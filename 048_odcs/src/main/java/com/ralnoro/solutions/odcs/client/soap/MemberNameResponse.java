/*
 * A serializable bean holding one array of name strings, with a shared zero-length array for
 * answers that hold no responses.
 */
package com.ralnoro.solutions.odcs.client.soap;

import java.io.Serializable;

/**
 * Member names of an Excel member-name request.
 */
public class MemberNameResponse implements Serializable {

	public static final MemberNameResponse[] EMPTY_ARRAY = new MemberNameResponse[0];

	private String[] names;

	/**
	 * Leaves names null until setNames is called; the getter returns the stored array itself.
	 */
	public MemberNameResponse() {
	}

	public MemberNameResponse(String[] names) {
		this.names = names;
	}

	public String[] getNames() {
		return names;
	}

	public void setNames(String[] names) {
		this.names = names;
	}
}
