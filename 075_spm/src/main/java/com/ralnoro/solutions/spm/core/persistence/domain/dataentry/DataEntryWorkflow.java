/*
 * Describes one participant in a data entry's workflow: a user id, an integer user type, a status,
 * a deadline and the position in the approval order. Instances compare by that position, so
 * sorting a list of them puts lower approval order numbers first. The aggregate dumps them as a
 * comma-separated list. copy clones the object through the parent and reassigns each field.
 */
package com.ralnoro.solutions.spm.core.persistence.domain.dataentry;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;

import java.sql.Timestamp;

public class DataEntryWorkflow extends PersistentObject implements Comparable{

    private static final String IMSG_DUMP_STRING = "dataentry.imsg.dataentry.workflow.fields.fmt";
	private String dataEntryId;
	private String userid;
	private int workflowUserType;
	private int workflowstatus;
	private Timestamp workflowDeadline;
	private int workflowApproveOrdernum;
	
	/**
	 * Sets the user type and the approval order to 0 explicitly. The status and the deadline keep
	 * their defaults of 0 and null.
	 */
	public DataEntryWorkflow(){
		workflowUserType = 0;
		workflowApproveOrdernum = 0;
	}
	
	/**
	 * The deadline is passed by reference, so the original and the copy share the same Timestamp
	 * object.
	 */
	public DataEntryWorkflow copy() throws Exception {
		DataEntryWorkflow newWorkflow;
		
		newWorkflow = (DataEntryWorkflow)super.clone();
		
		newWorkflow.setDataEntryId(dataEntryId);
		newWorkflow.setUserid(userid);
		newWorkflow.setWorkflowUserType(workflowUserType);
		newWorkflow.setWorkflowDeadline(workflowDeadline);
		newWorkflow.setWorkflowApproveOrdernum(workflowApproveOrdernum);
		newWorkflow.setWorkflowstatus(workflowstatus);
		
		return newWorkflow;
	}	
	
	public String getDataEntryId() {
		return dataEntryId;
	}
	
	public void setDataEntryId(String dataEntryId) {
		this.dataEntryId = dataEntryId;
	}
	
	public String getUserid() {
		return userid;
	}
	
	public void setUserid(String userid) {
		this.userid = userid;
	}
	
	public int getWorkflowUserType() {
		return workflowUserType;
	}
	
	public void setWorkflowUserType(int workflowUserType) {
		this.workflowUserType = workflowUserType;
	}
	
	public Timestamp getWorkflowDeadline() {
		return workflowDeadline;
	}
	
	public void setWorkflowDeadline(Timestamp workflowDeadline) {
		this.workflowDeadline = workflowDeadline;
	}
	
	public int getWorkflowApproveOrdernum() {
		return workflowApproveOrdernum;
	}

	public void setWorkflowApproveOrdernum(int workflowApproveOrdernum) {
		this.workflowApproveOrdernum = workflowApproveOrdernum;
	}
	
	public int getWorkflowstatus() {
		return workflowstatus;
	}
	
	public void setWorkflowstatus(int workflowstatus) {
		this.workflowstatus = workflowstatus;
	}

	/**
	 * Orders by approval order number, ascending. Comparing 1 with 3 gives -2, so the first sorts
	 * earlier, and equal numbers give 0. Any argument that is not a DataEntryWorkflow, null
	 * included, throws ClassCastException before the cast.
	 */
	@Override
	public int compareTo(Object anotherWorkflowObject) throws ClassCastException{
		if (!(anotherWorkflowObject instanceof DataEntryWorkflow)) throw new ClassCastException();
		DataEntryWorkflow anotherWorkflow = (DataEntryWorkflow)anotherWorkflowObject;
		return this.workflowApproveOrdernum - anotherWorkflow.workflowApproveOrdernum;
	}

	/**
	 * The arguments are the data entry id, the user id, the user type, the status and the approval
	 * order, with integers as decimal text. The deadline is not part of this dump.
	 */
	public String dumpDataEntryWorkflowString() {
		String results = RB.generateMessage(IMSG_DUMP_STRING,
				getDataEntryId(), 
				getUserid(),
				Integer.toString(getWorkflowUserType()),
				Integer.toString(getWorkflowstatus()),
				Integer.toString(getWorkflowApproveOrdernum())
			    ); 
		return results;
	}	
}
