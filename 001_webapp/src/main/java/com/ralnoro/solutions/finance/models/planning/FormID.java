/*
 * The id of finance forms; by its class, never equal to other id kinds.
 */
package com.ralnoro.solutions.finance.models.planning;

import com.ralnoro.solutions.finance.models.BaseEntityID;

public class FormID extends BaseEntityID {

	private static final long serialVersionUID = 1L;

	public FormID(Integer id) {
		super(id);
	}
}
