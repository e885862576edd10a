package com.ralnoro.solutions.spm.core.persistence.domain.dataentry;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

/**
 * A data entry form's settings. The int and boolean fields are primitives, so they always hold a
 * value. A form starts with status 0, paging sizes of 0, grouping by metric attribute and date
 * changes enabled, and notifications and recurrence disabled.
 */
public class DataEntry extends LabeledEntity {

	private static final long serialVersionUID = 1L;

	private static final String IMSG_DUMP_STRING = "dataentry.imsg.dataentry.fields.fmt";
	/**
	 * One shared formatter for every instance. It renders lastModifiedDate in the dump text, for
	 * example "2020-01-31 13:05:09".
	 */
	private static SimpleDateFormat dateFormat =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * The literal texts that getBooleanString puts into the dump for the boolean settings.
	 */
	private static final String TRUE = "true";
	private static final String FALSE = "false";

	// fields
	private String projectId;

	// form workflow.
	private String workflowId;

	private String linkid;

	private String columnSelectionId;

	private String selectedelementtypeid;

	private Timestamp lastModifiedDate;

	private Timestamp viewstart;

	private Timestamp viewend;

	private String ownerId;

	private int viewby;

	private int entryflag;

	private int approveflag;

	private int workflow;

	// all following fields should never be null
	private int formstatus = 0;

	private int rowpagingsize = 0;

	private int colpagingsize = 0;

	private boolean groupbymetricattr = true;

	private boolean canchangedates = true;

	private boolean notifyentry = false;

	private boolean notifyapprove = false;

	private boolean recurring = false;

	/**
	 * Sets every int flag to 0, so a new form starts with the same values as the declared
	 * defaults.
	 */
	public DataEntry() {
		viewby = 0;
		entryflag = 0;
		approveflag = 0;
		workflow = 0;
	}

	/**
	 * Check to see if this data entry form has a workflow available.
	 * 
	 * @return boolean true if there is an identifier
	 */
	public boolean hasWorkflow() {

		// Only a null workflowId means there is no workflow. An empty string still counts as
		// having one, and the int workflow field is not consulted here.
		return (workflowId != null);
	}

	/**
	 * The copy starts from deepClone and then has each field set again from this object through
	 * the setters. The Timestamp setters assign the same instances this object holds, so the copy
	 * shares them. Exceptions from deepClone pass straight to the caller.
	 */
	public DataEntry copy() throws Exception {
		DataEntry de = (DataEntry) super.deepClone();
		de.setName(getName());
		de.setProjectId(getProjectId());
		de.setWorkflowId(getWorkflowId());
		// The copy's linkid comes from getLinkid().
		de.setLinkid(getLinkid());
		de.setColumnSelectionId(getColumnSelectionId());
		de.setSelectedelementtypeid(getSelectedelementtypeid());
		de.setLastModifiedDate(getLastModifiedDate());
		de.setViewstart(getViewstart());
		de.setViewend(getViewend());
		de.setOwnerId(getOwnerId());
		de.setViewby(getViewby());
		de.setEntryflag(getEntryflag());
		de.setApproveflag(getApproveflag());
		de.setWorkflow(getWorkflow());
		de.setRowpagingsize(getRowpagingsize());
		de.setColpagingsize(getColpagingsize());
		de.setGroupbymetricattr(isGroupbymetricattr());
		de.setCanchangedates(isCanchangedates());
		de.setNotifyentry(isNotifyentry());
		de.setNotifyapprove(isNotifyapprove());
		de.setRecurring(isRecurring());
		de.setFormstatus(getFormstatus());
		return de;
	}

	/**
	 * @return Returns the projectId.
	 */
	public String getProjectId() {
		return projectId;
	}

	/**
	 * @param projectId
	 *            The projectId to set.
	 */
	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	/**
	 * @return Returns the lastModifiedDate.
	 */
	public Timestamp getLastModifiedDate() {
		return lastModifiedDate;
	}

	/**
	 * @param lastModifiedDate
	 *            The lastModifiedDate to set.
	 */
	public void setLastModifiedDate(Timestamp lastModifiedDate) {
		this.lastModifiedDate = lastModifiedDate;
	}

	/**
	 * @return Returns the workflowId.
	 */
	public String getWorkflowId() {
		return workflowId;
	}

	/**
	 * @param workflowId
	 *            The workflowId to set.
	 */
	public void setWorkflowId(String workflowId) {
		this.workflowId = workflowId;
	}

	/**
	 * @return the columnSelectionId
	 */
	public String getColumnSelectionId() {
		return columnSelectionId;
	}

	/**
	 * @param columnSelectionId
	 *            the columnSelectionId to set
	 */
	public void setColumnSelectionId(String columnSelectionId) {
		this.columnSelectionId = columnSelectionId;
	}

	/**
	 * @return the formstatus
	 */
	public int getFormstatus() {
		return formstatus;
	}

	/**
	 * @param formstatus
	 *            the formstatus to set
	 */
	public void setFormstatus(int formstatus) {
		this.formstatus = formstatus;
	}

	/**
	 * @return the ownerId
	 */
	public String getOwnerId() {
		return ownerId;
	}

	/**
	 * @param ownerId
	 *            the ownerId to set
	 */
	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	/**
	 * @return the rowpagingsize
	 */
	public int getRowpagingsize() {
		return rowpagingsize;
	}

	/**
	 * @param rowpagingsize
	 *            the rowpagingsize to set
	 */
	public void setRowpagingsize(int rowpagingsize) {
		this.rowpagingsize = rowpagingsize;
	}

	/**
	 * @return the colpagingsize
	 */
	public int getColpagingsize() {
		return colpagingsize;
	}

	/**
	 * @param colpagingsize
	 *            the colpagingsize to set
	 */
	public void setColpagingsize(int colpagingsize) {
		this.colpagingsize = colpagingsize;
	}

	/**
	 * @return the groupbymetricattr
	 */
	public boolean isGroupbymetricattr() {
		return groupbymetricattr;
	}

	/**
	 * @param groupbymetricattr
	 *            the groupbymetricattr to set
	 */
	public void setGroupbymetricattr(boolean groupbymetricattr) {
		this.groupbymetricattr = groupbymetricattr;
	}

	/**
	 * @return the canchangedates
	 */
	public boolean isCanchangedates() {
		return canchangedates;
	}

	/**
	 * @param canchangedates
	 *            the canchangedates to set
	 */
	public void setCanchangedates(boolean canchangedates) {
		this.canchangedates = canchangedates;
	}

	/**
	 * @return the linkid
	 */
	public String getLinkid() {
		return linkid;
	}

	/**
	 * @param linkid
	 *            the linkid to set
	 */
	public void setLinkid(String linkid) {
		this.linkid = linkid;
	}

	/**
	 * @return the workflow
	 */
	public int getWorkflow() {
		return workflow;
	}

	/**
	 * @param workflow
	 *            the workflow to set
	 */
	public void setWorkflow(int workflow) {
		this.workflow = workflow;
	}

	/**
	 * @return the selectedelementtypeid
	 */
	public String getSelectedelementtypeid() {
		return selectedelementtypeid;
	}

	/**
	 * @param selectedelementtypeid
	 *            the selectedelementtypeid to set
	 */
	public void setSelectedelementtypeid(String selectedelementtypeid) {
		this.selectedelementtypeid = selectedelementtypeid;
	}

	/**
	 * @return the viewby
	 */
	public int getViewby() {
		return viewby;
	}

	/**
	 * @param viewby
	 *            the viewby to set
	 */
	public void setViewby(int viewby) {
		this.viewby = viewby;
	}

	/**
	 * @return the notifyentry
	 */
	public boolean isNotifyentry() {
		return notifyentry;
	}

	/**
	 * @param notifyentry
	 *            the notifyentry to set
	 */
	public void setNotifyentry(boolean notifyentry) {
		this.notifyentry = notifyentry;
	}

	/**
	 * @return the notifyapprove
	 */
	public boolean isNotifyapprove() {
		return notifyapprove;
	}

	/**
	 * @param notifyapprove
	 *            the notifyapprove to set
	 */
	public void setNotifyapprove(boolean notifyapprove) {
		this.notifyapprove = notifyapprove;
	}

	/**
	 * @return the viewstart
	 */
	public Timestamp getViewstart() {
		return viewstart;
	}

	/**
	 * @param viewstart
	 *            the viewstart to set
	 */
	public void setViewstart(Timestamp viewstart) {
		this.viewstart = viewstart;
	}

	/**
	 * @return the viewend
	 */
	public Timestamp getViewend() {
		return viewend;
	}

	/**
	 * @param viewend
	 *            the viewend to set
	 */
	public void setViewend(Timestamp viewend) {
		this.viewend = viewend;
	}

	/**
	 * @return the recurring
	 */
	public boolean isRecurring() {
		return recurring;
	}

	/**
	 * @param recurring
	 *            the recurring to set
	 */
	public void setRecurring(boolean recurring) {
		this.recurring = recurring;
	}

	/**
	 * @return the entryflag
	 */
	public int getEntryflag() {
		return entryflag;
	}

	/**
	 * @param entryflag
	 *            the entryflag to set
	 */
	public void setEntryflag(int entryflag) {
		this.entryflag = entryflag;
	}

	/**
	 * @return the approveflag
	 */
	public int getApproveflag() {
		return approveflag;
	}

	/**
	 * @param approveflag
	 *            the approveflag to set
	 */
	public void setApproveflag(int approveflag) {
		this.approveflag = approveflag;
	}

	/*
	 * This method returns a dump string of the information represented by this
	 * object
	 */
	public String dumpDataEntryString() {
		String results = null;
		String tme = null;
		try{
			// A null lastModifiedDate makes format throw. The exception is swallowed, so tme stays
			// null and the dump is still produced.
			tme = DataEntry.dateFormat.format(getLastModifiedDate());
		}catch(Exception e){
			//ignore this failure ... wont affect the results
		}
		results = RB.generateMessage(
						IMSG_DUMP_STRING,
						getId(), 
						getProjectId(),
						getWorkflowId(), 
						getLinkid(),
						getColumnSelectionId(),
						getSelectedelementtypeid(), 
						tme, 
						getOwnerId(),
						Integer.toString(getViewby()),
						Integer.toString(getEntryflag()), 
						Integer.toString(getWorkflow()),
						Integer.toString(getFormstatus()), 
						Integer.toString(getRowpagingsize()),
						Integer.toString(getColpagingsize()),
						getBooleanString(isGroupbymetricattr()),
						getBooleanString(isCanchangedates()),
						getBooleanString(isNotifyentry()), 
						getBooleanString(isNotifyapprove()),
						getBooleanString(isRecurring()));
		return results;
	}

	/**
	 * Returns the class constants rather than Boolean.toString, so every boolean in the dump uses
	 * the same two literals.
	 */
	private String getBooleanString(boolean input) {
		if (input) {
			return DataEntry.TRUE;
		} else {
			return DataEntry.FALSE;
		}
	}

}
