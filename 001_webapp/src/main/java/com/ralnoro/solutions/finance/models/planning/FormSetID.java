/*
 * The id of finance form sets; by its class, never equal to other id kinds.
 */
package com.ralnoro.solutions.finance.models.planning;

import com.ralnoro.solutions.finance.models.BaseEntityID;

public class FormSetID extends BaseEntityID {

	private static final long serialVersionUID = 1L;

	public FormSetID(Integer id) {
		super(id);
	}
}
