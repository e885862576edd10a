// Stand-in for the platform's com.ralnoro.workflow.engine.WorkflowObjectId (workflow.engine): only the members this program calls.
package com.ralnoro.workflow.engine;

public class WorkflowObjectId {
}
