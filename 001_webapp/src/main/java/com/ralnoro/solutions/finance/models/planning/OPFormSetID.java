/*
 * The id of OP form sets; by its class, never equal to a FormSetID of the same number.
 */
package com.ralnoro.solutions.finance.models.planning;

import com.ralnoro.solutions.finance.models.BaseEntityID;

public class OPFormSetID extends BaseEntityID {

	private static final long serialVersionUID = 1L;

	public OPFormSetID(Integer id) {
		super(id);
	}
}
