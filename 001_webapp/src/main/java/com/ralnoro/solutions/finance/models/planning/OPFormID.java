/*
 * The id of OP forms; by its class, never equal to a FormID of the same number.
 */
package com.ralnoro.solutions.finance.models.planning;

import com.ralnoro.solutions.finance.models.BaseEntityID;

public class OPFormID extends BaseEntityID {

	private static final long serialVersionUID = 1L;

	public OPFormID(Integer id) {
		super(id);
	}
}
