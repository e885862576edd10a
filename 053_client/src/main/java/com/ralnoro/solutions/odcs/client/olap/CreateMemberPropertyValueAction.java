/*
 * Creates a property value for a member on the server from a supplied DTO. It then writes the DTO
 * that the server returns into the member's local values under that property.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.storage.olap.OLAPException;

class CreateMemberPropertyValueAction implements OLAPAction {

	private DimensionMember _member;

	private Property _property;

	private MemberPropertyValueDTO _propValue;

	CreateMemberPropertyValueAction(DimensionMember member, Property property,
			MemberPropertyValueDTO propValue) {
		_member = member;
		_property = property;
		_propValue = propValue;
	}

	public void commit() throws OLAPException {
		MemberPropertyValueDTO dto = ((Metadata) _member.getMetadata())
				.createPropertyValueDTO(_member, _property, _propValue);
		// The returned dto is stored rather than _propValue, so the local value matches what the
		// server sent back instead of what was submitted.
		_member.getMember().updatePropertyValue(_property, dto);
	}

	public void rollback() throws OLAPException {
		System.out
				.println("CreateMemberPropertyValueAction.rollback() not implemented yet.");
	}
}
