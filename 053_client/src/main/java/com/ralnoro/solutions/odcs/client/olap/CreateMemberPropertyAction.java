/*
 * Creates a member property on the server through the Metadata supplied at construction. commit
 * stores nothing back on the property object, so any local update depends on
 * Metadata.createPropertyDTO itself.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.PropertyInterface;

class CreateMemberPropertyAction implements OLAPAction {

	private Metadata _metadata;

	private PropertyInterface _property;

	CreateMemberPropertyAction(Metadata metadata, PropertyInterface property) {
		_metadata = metadata;
		_property = property;
	}

	public void commit() throws OLAPException {
		_metadata.createPropertyDTO(_property);
	}

	public void rollback() throws OLAPException {
		System.out
				.println("CreateMemberPropertyAction.rollback() not implemented yet.");
	}
}
