/*
 * Holds a member's localized name and description for one locale, tagged with its dimension id,
 * and uses the same object type name and compound object id as Member.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.Utils;

public final class MemberNLS extends SlowlyChangingNLSEntity {

	int intDimId;

	public MemberNLS() {
		super();
	}

	public MemberNLS(int intDimId, int id, String name, String desc, int localeId, int revision,
					long created, long retired) {
		super(id, name, desc, localeId, revision, created, retired);
		this.intDimId = intDimId;
	}

	public int getIntDimId() {
		return intDimId;
	}

	public String getObjectTypeName() {
		return "odcs/member";
	}

	public String getObjectId() {
		return Utils.getCompoundObjectId(intDimId, id);
	}

}
