/*
 * Base REST response: a named entity that can also carry an error object.
 */
package com.ralnoro.solutions.risk.irm.server.rest.model;

import com.ralnoro.solutions.risk.irm.mid.api.core.NamedEntity;

public class RestApiResponse extends NamedEntity
{
	public com.ralnoro.commons.rest.util.Error getError()
	{
		return _error;
	}

	public void setError(com.ralnoro.commons.rest.util.Error value)
	{
		_error = value;
	}

	/**
	 * Package-private rather than private, so other classes in this package can reach it directly;
	 * it stays null until setError is called.
	 */
	com.ralnoro.commons.rest.util.Error _error;
}
