/*
 * REST response for one job flow instance: the constructor stores the instance key through the
 * inherited setKey, and instance details stay null until setInstanceInfo is called.
 */
package com.ralnoro.solutions.risk.irm.server.rest.model;

public class RestApiJobFlowResponse extends RestApiResponse
{
	public RestApiJobFlowResponse(long instanceKey)
	{
		setKey(instanceKey);
	}

	public JobFlowInstanceInfo getInstanceInfo()
	{
		return _instanceInfo;
	}

	public void setInstanceInfo(JobFlowInstanceInfo value)
	{
		_instanceInfo = value;
	}

	private JobFlowInstanceInfo _instanceInfo;
}
