/*
 * Copies one dimension member's server data onto another member. commit asks the target member's
 * Metadata to perform the copy, then stores the returned DTO on the target.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.storage.olap.OLAPException;

class CopyMemberAction implements OLAPAction {

	private DimensionMember _member;

	private DimensionMember _memberToCopy;

	CopyMemberAction(DimensionMember member, DimensionMember memberToCopy) {
		_member = member;
		_memberToCopy = memberToCopy;
	}

	public void commit() throws OLAPException {
		Metadata metadata = (Metadata) _member.getMetadata();
		MemberDTO newDTO = metadata.copyMemberDTO(_member, _memberToCopy);

		updateMember(_member, newDTO);

	}

	public void rollback() throws OLAPException {
	}

	/**
	 * The DTO goes on the underlying Member from getMember, not on the DimensionMember wrapper.
	 */
	private void updateMember(DimensionMember member, MemberDTO dto) {
		member.getMember().setDTO(dto);
	}
}
