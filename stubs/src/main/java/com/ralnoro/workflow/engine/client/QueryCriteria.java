// Stand-in for the platform's com.ralnoro.workflow.engine.client.QueryCriteria (workflow.engine.client): only the members this program calls.
package com.ralnoro.workflow.engine.client;

public class QueryCriteria {
}
