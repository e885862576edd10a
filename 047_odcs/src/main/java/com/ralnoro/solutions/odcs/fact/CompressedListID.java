/*
 * Gives an int id its own identifier type, storing it through BaseEntityID.
 */
package com.ralnoro.solutions.odcs.fact;

import com.ralnoro.solutions.odcs.client.model.BaseEntityID;

public final class CompressedListID extends BaseEntityID {
	public CompressedListID(int id) {
		super(id);
	}
}
