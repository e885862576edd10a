package com.ralnoro.solutions.spm.core.workflow.bean;

import java.util.ArrayList;

/**
 * Class object that contains the StrategyManager Workflow Rollback information
 *
 */
public class WorkflowRollbackBean
{
    // StrategyManager Workflow Instance ID for Rollback
    private String                          workflowInstanceId;
    
    // StrategyManager User Id
    private String                          userId;
    
    // ArrayList of data object rollbacks
    private ArrayList<WorkflowRollbackDataBean>    rollbackObjects;
    
    // Constructor used to initialize and add the workflow instance to the rollback object
    public WorkflowRollbackBean(String id, String userId)
    {
        // Each rollback starts with an empty list, so getSize() returns 0 and never fails on a new
        // bean.
        this.workflowInstanceId = id;
        this.userId = userId;
        this.rollbackObjects = new ArrayList<WorkflowRollbackDataBean>();
    }
    
    /**
     * The live list is returned rather than a copy, so changes made by callers change this bean.
     */
    public ArrayList<WorkflowRollbackDataBean> getRollbackObjects()
    {
        return rollbackObjects;
    }
    
    /**
     * Passing null here makes addRollbackObject and getSize throw NullPointerException.
     */
    public void setRollbackObjects(ArrayList<WorkflowRollbackDataBean> rollbackObjects)
    {
        this.rollbackObjects = rollbackObjects;
    }
    
    public void addRollbackObject(WorkflowRollbackDataBean rollbackDataBean)
    {
        this.rollbackObjects.add(rollbackDataBean);
    }
    
    public int getSize()
    {
        return rollbackObjects.size();
    }
    
    /**
     * Throws IndexOutOfBoundsException unless 0 <= i < getSize().
     */
    public WorkflowRollbackDataBean getRollbackDataItem(int i)
    {
        return rollbackObjects.get(i);
    }

    public String getWorkflowInstanceId()
    {
        return workflowInstanceId;
    }
    
    public void setWorkflowInstanceId(String workflowInstanceId)
    {
        this.workflowInstanceId = workflowInstanceId;
    }

    public String getUserId()
    {
        return userId;
    }
    
    public void setUserId(String userId)
    {
        this.userId = userId;
    }
}
