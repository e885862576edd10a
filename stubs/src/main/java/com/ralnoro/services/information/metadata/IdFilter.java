// Stand-in for the platform's filter of a metadata object by its id.
package com.ralnoro.services.information.metadata;

import com.ralnoro.services.information.Filter;

public class IdFilter extends Filter {

	private static final long serialVersionUID = 1L;

	public IdFilter(String id) {
		super("Id", 0, id);
	}
}
