/*
 * A data area that knows the federated area owning it; the parent is a Jackson back reference, so
 * it is left out when serializing.
 */
package com.ralnoro.solutions.risk.irm.server.model;

import com.fasterxml.jackson.annotation.JsonBackReference;

public class ContentArea extends DataArea {

	private FederatedArea _parent;

	public ContentArea() {
	}

	public ContentArea(ContentArea rhs) {
		copyFrom(rhs);
	}

	@JsonBackReference
	public FederatedArea getParent() { return _parent; }

	public void setParent(FederatedArea value) { _parent = value; }

	public void copyFrom(ContentArea rhs) {
		// The parent is not copied, so a copy has no owner until setParent is called.
		super.copyFrom(rhs);
	}
}
