/*
 * Adds the id of the wanted property to the fields of MemberDetailRequest; propId is 0 until it is
 * set.
 */
package com.ralnoro.solutions.odcs.client.soap;

import java.io.Serializable;

/**
 * A request for the values of one member property.
 */
public class MemberPropertyRequest extends MemberDetailRequest implements Serializable {

	private int propId;

	public int getPropId() {
		return propId;
	}

	public void setPropId(int propId) {
		this.propId = propId;
	}
}
