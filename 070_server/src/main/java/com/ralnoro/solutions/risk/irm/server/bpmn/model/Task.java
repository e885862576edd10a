/*
 * Abstract kind of activity with no state or behaviour of its own.
 */
package com.ralnoro.solutions.risk.irm.server.bpmn.model;

public abstract class Task
    extends Activity
{

    public Task()
    {
    }

}
