/*
 * REST response pairing a job flow instance key, stored by the constructor through setKey, with a
 * status that stays null until setStatus is called.
 */
package com.ralnoro.solutions.risk.irm.server.rest.model;

import com.ralnoro.solutions.risk.irm.server.model.JobFlowStatusEx;

public class RestApiJobFlowStatusResponse extends RestApiResponse
{
	public RestApiJobFlowStatusResponse(long instanceKey)
	{
		setKey(instanceKey);
	}

	public JobFlowStatusEx getStatus()
	{
		return _status;
	}

	public void setStatus(JobFlowStatusEx value)
	{
		_status = value;
	}

	private JobFlowStatusEx _status;

}
