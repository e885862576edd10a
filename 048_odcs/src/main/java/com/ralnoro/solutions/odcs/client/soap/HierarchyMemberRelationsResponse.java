/*
 * Wraps an array of per-member relation responses as one serializable result.
 */
package com.ralnoro.solutions.odcs.client.soap;

import java.io.Serializable;

public class HierarchyMemberRelationsResponse
	implements Serializable
{
    private static final long serialVersionUID = 1L;

    private MemberRelationsResponse[] mbrRelations;

	public MemberRelationsResponse[] getMemberRelations() {
		return this.mbrRelations;
	}

	public void setMemberRelations(MemberRelationsResponse[] relations) {
		this.mbrRelations = relations;
	}

}
