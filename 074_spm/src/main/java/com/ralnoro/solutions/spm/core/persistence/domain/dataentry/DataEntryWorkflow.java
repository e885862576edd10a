package com.ralnoro.solutions.spm.core.persistence.domain.dataentry;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;

import java.sql.Timestamp;

/**
 * One participant in a form's workflow: the form it belongs to, the user, the user type, the
 * status, the deadline and the approval position. Instances order by workflowApproveOrdernum.
 */
public class DataEntryWorkflow extends PersistentObject implements Comparable{
	
	private static final String IMSG_DUMP_STRING = "dataentry.imsg.dataentry.workflow.fields.fmt";
	
	private String dataEntryId;

	private String userid;
	/**
	 * User type and approval order start at 0. The workflowstatus field also defaults to 0 as an
	 * int field.
	 */
	private int workflowUserType = 0;
	private int workflowstatus;
	private Timestamp workflowDeadline;
	private int workflowApproveOrdernum = 0;

	/**
	 * Starts from a clone and then sets each field again. The deadline Timestamp is the same
	 * instance as this object's. Exceptions from clone pass to the caller.
	 */
	public DataEntryWorkflow copy() throws Exception {
		DataEntryWorkflow def = (DataEntryWorkflow) super.clone();

		def.setDataEntryId(dataEntryId);
		def.setUserid(userid);
		def.setWorkflowUserType(workflowUserType);
		def.setWorkflowDeadline(workflowDeadline);
		def.setWorkflowApproveOrdernum(workflowApproveOrdernum);
		def.setWorkflowstatus(workflowstatus);

		return def;
	}

	/**
	 * @return Returns the dataEntryId.
	 */
	public String getDataEntryId() {
		return dataEntryId;
	}

	/**
	 * @param dataEntryId
	 *            The dataEntryId to set.
	 */
	public void setDataEntryId(String dataEntryId) {
		this.dataEntryId = dataEntryId;
	}

	/**
	 * @return Returns the userid.
	 */
	public String getUserid() {
		return userid;
	}

	/**
	 * @param userid
	 *            The userid to set.
	 */
	public void setUserid(String userid) {
		this.userid = userid;
	}

	/**
	 * Flag to represent a user type of entry as defined in DataEntry Constants.
	 * Rather than a boolean
	 * 
	 * @return int value corresponding to the user type
	 */
	public int getWorkflowUserType() {
		return workflowUserType;
	}

	/**
	 * @param workflowUserFlag
	 *            user flag as defined in DataEntry Constants
	 */
	public void setWorkflowUserType(int workflowUserFlag) {
		this.workflowUserType = workflowUserFlag;
	}

	/**
	 * @return Returns the deadlineDate.
	 */
	public Timestamp getWorkflowDeadline() {
		return workflowDeadline;
	}

	/**
	 * @param workflowDeadline
	 *            The deadlineDate to set.
	 */
	public void setWorkflowDeadline(Timestamp workflowDeadline) {
		this.workflowDeadline = workflowDeadline;
	}

	/**
	 * @return Returns the workflowApproveOrdernum.
	 */
	public int getWorkflowApproveOrdernum() {
		return workflowApproveOrdernum;
	}

	/**
	 * @param workflowApproveOrdernum
	 *            The workflowApproveOrdernum to set.
	 */
	public void setWorkflowApproveOrdernum(int workflowApproveOrdernum) {
		this.workflowApproveOrdernum = workflowApproveOrdernum;
	}

	/**
	 * Get the current status of the workflow.
	 * 
	 * @return int value representing workflow status as defined in DataEntry
	 *         Constants
	 */
	public int getWorkflowstatus() {
		return workflowstatus;
	}

	/**
	 * Set the workflow status code
	 * 
	 * @param workflowstatus
	 *            as defined in DataEntry Constants
	 */
	public void setWorkflowstatus(int workflowstatus) {
		this.workflowstatus = workflowstatus;
	}

	/**
	 * Compare this to another workflow object based on the approval order
	 * numbers.
	 * 
	 * @return int negative if less than, positive if greater than, 0 if equal
	 */
	@Override
	public int compareTo(Object anotherWorkflowObject) throws ClassCastException {

		if (!(anotherWorkflowObject instanceof DataEntryWorkflow))
			throw new ClassCastException();
		DataEntryWorkflow anotherWorkflow = (DataEntryWorkflow) anotherWorkflowObject;
		// Orders by ascending approval number. For example, 2 against 5 gives -3, so the one with
		// 2 sorts first.
		return this.workflowApproveOrdernum - anotherWorkflow.workflowApproveOrdernum;

	}

	/**
	 * This method returns a string of dump information defined by this
	 * workflow object
	 * 
	 * @return String of dump information
	 */
	public String dumpDataEntryWorkflowString() {
		String results = null;

		results = RB.generateMessage(
						IMSG_DUMP_STRING,
						getDataEntryId(), 
						getUserid(),
						Integer.toString(getWorkflowUserType()), 
						Integer.toString(getWorkflowstatus()),
						Integer.toString(getWorkflowApproveOrdernum())
						);

		return results;
	}


}
