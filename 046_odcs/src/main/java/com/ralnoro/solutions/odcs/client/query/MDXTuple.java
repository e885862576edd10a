/*
 * Groups MDX members into one tuple, the unit an axis lists. Tuples of one or two members can be
 * built directly.
 */
package com.ralnoro.solutions.odcs.client.query;

import java.io.Serializable;

public class MDXTuple implements Serializable {
	private MDXMember[] members;

	public MDXTuple() {
	}

	public MDXTuple(MDXMember[] members) {
		this.members = members;
	}

	public MDXTuple(MDXMember member) {
		this.members = new MDXMember[] {member};
	}

	public MDXTuple(MDXMember member1, MDXMember member2) {
		this.members = new MDXMember[] {member1, member2};
	}

	public MDXMember[] getMembers() {
		return members;
	}

	public void setMembers(MDXMember[] members) {
		this.members = members;
	}

	public int size() {
		return members.length;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		// Parentheses surround only tuples of more than one member, so one member prints bare and
		// two print as "(a, b)".
		if (members.length > 1)
			sb.append("(");
		for (int i=0; i<members.length; i++) {
			if (i != 0)
				sb.append(", ");
			sb.append(members[i].toString());
		}
		if (members.length > 1)
			sb.append(")");
		return sb.toString();
	}
}
