/*
 * Work item request with no data of its own beyond the base class.
 */
package com.ralnoro.solutions.odcs.msg;

import com.ralnoro.solutions.odcs.client.jms.WorkItemRequest;

public class PingRequest extends WorkItemRequest
{

    public PingRequest()
    {
	super();
    }

}
