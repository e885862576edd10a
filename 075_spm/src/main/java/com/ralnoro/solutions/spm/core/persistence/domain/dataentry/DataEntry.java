/*
 * Holds the settings of one data entry form as a labeled entity: string ids that tie it to a
 * project, a workflow, a link, a column selection and an element type, a view window given by two
 * timestamps, integer codes for view, status, flags and paging, and boolean switches for grouping,
 * date changes, notifications and recurrence. copy builds a second instance from the parent's
 * deepClone and then re-sets every field declared here. dumpDataEntryString renders all of these
 * values through a localized message format to make diagnostic text. The aggregate object in this
 * package places that text first in its own dump.
 */
package com.ralnoro.solutions.spm.core.persistence.domain.dataentry;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

public class DataEntry extends LabeledEntity {
	
	private static final long serialVersionUID = 1L;
    private static final String IMSG_DUMP_STRING = "dataentry.imsg.dataentry.fields.fmt";  
	/**
	 * One formatter shared by all instances and used only by dumpDataEntryString. It renders the
	 * last-modified timestamp year first, on a 24-hour clock, with seconds.
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * These literal strings are passed to the message format in place of boolean values, through
	 * getBooleanString.
	 */
	private static final String TRUE = "true";
	private static final String FALSE = "false";

	private String projectId;
	private String workflowId;
	private String linkid;
	private String columnSelectionId;
	private String selectedelementtypeid;
	
	private Timestamp lastModifiedDate;
	private Timestamp viewstart;
	private Timestamp viewend;

	private String ownerId;

	
	private int viewby;
	private int formstatus;
	private int entryflag;
	private int workflow;
	private int rowpagingsize;
	private int colpagingsize;
	
	private boolean groupbymetricattr;
	private boolean canchangedates;
	private boolean notifyentry;
	private boolean notifyapprove;
	private boolean recurring;
	
	/**
	 * A new form allows grouping by metric attribute and allows date changes. Notifications and
	 * recurrence are off, and every integer code and paging size starts at 0. All id and timestamp
	 * fields stay null until they are set.
	 */
	public DataEntry () {
		
		super();
		formstatus				=	0;
		rowpagingsize			=	0;
		colpagingsize			=	0;

		groupbymetricattr		=	true;
		canchangedates			=	true;
		notifyentry				=	false;
		notifyapprove			=	false;
		recurring				=	false;

		viewby					=   0;
		entryflag				=   0;
		workflow				=   0;
	}
	
	/**
	 * The result depends only on whether workflowId is set, not on the integer workflow field. For
	 * example, an entry with workflow 1 and a null workflowId reports false.
	 */
	public boolean hasWorkflow(){
		if(workflowId != null){
			return true;
		}
		return false;
	}
	
	 /**
	  * Starts from the parent's deepClone, then copies the name and each field of this class onto
	  * the duplicate through its setters. The timestamps are passed by reference, so the original
	  * and the duplicate hold the same Timestamp objects. Any exception thrown by deepClone
	  * propagates to the caller.
	  */
	 public DataEntry copy() throws Exception {
		DataEntry duplicate;
	    duplicate = (DataEntry) super.deepClone();
	    duplicate.setName(getName());
	    duplicate.setProjectId(getProjectId());
	    duplicate.setWorkflowId(getWorkflowId());
	    duplicate.setLinkid(getLinkid());
	    duplicate.setColumnSelectionId(getColumnSelectionId());
	    duplicate.setSelectedelementtypeid(getSelectedelementtypeid());
	    duplicate.setLastModifiedDate(getLastModifiedDate());
	    duplicate.setViewstart(getViewstart());
	    duplicate.setViewend(getViewend());
	    duplicate.setOwnerId(getOwnerId());
	    duplicate.setViewby(getViewby());
	    duplicate.setEntryflag(getEntryflag());
	    duplicate.setWorkflow(getWorkflow());
	    duplicate.setRowpagingsize(getRowpagingsize());
	    duplicate.setColpagingsize(getColpagingsize());
	    duplicate.setGroupbymetricattr(isGroupbymetricattr());
	    duplicate.setCanchangedates(isCanchangedates());
	    duplicate.setNotifyentry(isNotifyentry());
	    duplicate.setNotifyapprove(isNotifyapprove());
	    duplicate.setRecurring(isRecurring());
	    duplicate.setFormstatus(getFormstatus());
	    
	    return duplicate;
	 }	


	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public Timestamp getLastModifiedDate() {
		return lastModifiedDate;
	}

	public void setLastModifiedDate(Timestamp lastModifiedDate) {
		this.lastModifiedDate = lastModifiedDate;
	}

	public String getWorkflowId() {
		return workflowId;
	}

	public void setWorkflowId(String workflowId) {
		this.workflowId = workflowId;
	}

	public String getColumnSelectionId() {
		return columnSelectionId;
	}

	public void setColumnSelectionId(String columnSelectionId) {
		this.columnSelectionId = columnSelectionId;
	}

	public int getFormstatus() {
		return formstatus;
	}

	public void setFormstatus(int formstatus) {
		this.formstatus = formstatus;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public int getRowpagingsize() {
		return rowpagingsize;
	}

	public void setRowpagingsize(int rowpagingsize) {
		this.rowpagingsize = rowpagingsize;
	}

	public int getColpagingsize() {
		return colpagingsize;
	}

	public void setColpagingsize(int colpagingsize) {
		this.colpagingsize = colpagingsize;
	}

	public boolean isGroupbymetricattr() {
		return groupbymetricattr;
	}

	public void setGroupbymetricattr(boolean groupbymetricattr) {
		this.groupbymetricattr = groupbymetricattr;
	}

	public boolean isCanchangedates() {
		return canchangedates;
	}

	public void setCanchangedates(boolean canchangedates) {
		this.canchangedates = canchangedates;
	}

	public String getLinkid() {
		return linkid;
	}

	public void setLinkid(String linkid) {
		this.linkid = linkid;
	}

	public int getWorkflow() {
		return workflow;
	}

	public void setWorkflow(int workflow) {
		this.workflow = workflow;
	}

	public String getSelectedelementtypeid() {
		return selectedelementtypeid;
	}

	public void setSelectedelementtypeid(String selectedelementtypeid) {
		this.selectedelementtypeid = selectedelementtypeid;
	}

	public int getViewby() {
		return viewby;
	}

	public void setViewby(int viewby) {
		this.viewby = viewby;
	}

	public boolean isNotifyentry() {
		return notifyentry;
	}

	public void setNotifyentry(boolean notifyentry) {
		this.notifyentry = notifyentry;
	}

	public boolean isNotifyapprove() {
		return notifyapprove;
	}

	public void setNotifyapprove(boolean notifyapprove) {
		this.notifyapprove = notifyapprove;
	}

	public Timestamp getViewstart() {
		return viewstart;
	}

	public void setViewstart(Timestamp viewstart) {
		this.viewstart = viewstart;
	}

	public Timestamp getViewend() {
		return viewend;
	}

	public void setViewend(Timestamp viewend) {
		this.viewend = viewend;
	}
	
	public boolean isRecurring() {
		return recurring;
	}

	public void setRecurring(boolean recurring) {
		this.recurring = recurring;
	}

	public int getEntryflag() {
		return entryflag;
	}

	public void setEntryflag(int entryflag) {
		this.entryflag = entryflag;
	}
	
	/**
	 * The arguments must follow the order of the fields format's placeholders. The order is the
	 * id, the five string ids, last-modified, owner, the six integer codes as decimal text, and
	 * then the five booleans as "true" or "false".
	 */
	public String dumpDataEntryString() {
		String lastModified = null;
		// If formatting fails, for example because no last-modified date is set, lastModified
		// stays null and is passed to the message as it is.
		try {
			lastModified = dateFormat.format(getLastModifiedDate());
		} catch (Exception exc) {
			//No need to do anything here. We'll use null for the date.
		}
		String result = RB.generateMessage(IMSG_DUMP_STRING,
				getId(), 
				getProjectId(),
				getWorkflowId(),
				getLinkid(),
				getColumnSelectionId(),
				getSelectedelementtypeid(),
				lastModified,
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
				getBooleanString(isRecurring())
			    ); 
		return result;
	}
	/**
	 * Maps true to the TRUE constant and false to the FALSE constant, so the dump shows the words
	 * "true" and "false".
	 */
	private String getBooleanString(boolean value) {
		if (value) {
			return TRUE;
		}
		return FALSE;
	}

	

}
