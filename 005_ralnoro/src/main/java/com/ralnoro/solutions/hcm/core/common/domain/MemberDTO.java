/*
 * Supplies MemberInterface with three strings held as plain fields. Each stays null until set and
 * none is checked, so an empty or duplicate code passes through unchanged.
 */
package com.ralnoro.solutions.hcm.core.common.domain;

/**
 * A member of an organisation hierarchy: its code, name and description.
 */
public class MemberDTO implements MemberInterface {
	private String memberName;
	private String memberCode;
	private String memberDesc;

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberDesc() {
		return memberDesc;
	}

	public void setMemberDesc(String memberDesc) {
		this.memberDesc = memberDesc;
	}
}
