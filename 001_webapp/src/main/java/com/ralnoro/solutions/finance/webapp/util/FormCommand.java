/*
 * Maps a fixed set of form commands to a handle string and, for workflow commands, an upper-case
 * action string. A static map built once at class load lets forHandle turn a handle back into its
 * constant. Constants whose action is null report false from isWorkflowAction.
 */
package com.ralnoro.solutions.finance.webapp.util;

import java.util.HashMap;
import java.util.Map;

public enum FormCommand {
	/*
	 * Add additional FormCommand enums as need be.
	 */
    Approve("Approve", "APPROVE"),
    /**
     * Handles need not match constant names: this one is "SubmitApprove", and OpenInExcel's is
     * "OpenFormInExcel".
     */
    ApproveChildrenAndSubmit("SubmitApprove", "SUBMITAPPROVE"),
    Comments("Comments", null),
    OpenInExcel("OpenFormInExcel", null),
    OpenInWebDataEntry("OpenFormInWebDataEntry", null),
    Push("Push", "PUSH"),
    PushToAll("PushToAll", "PUSHTOALL"),
    Recall("Recall", "RECALL"),
    Reject("Reject", "REJECT"),
    Submit("Submit", "SUBMIT");
	
	private String handle;
	
	private String action;
	
	private static final Map<String,FormCommand> HANDLE_TO_COMMAND;
	
	static{
		HANDLE_TO_COMMAND = new HashMap<String, FormCommand>();
		HANDLE_TO_COMMAND.put(Approve.handle, Approve);
		HANDLE_TO_COMMAND.put(ApproveChildrenAndSubmit.handle, ApproveChildrenAndSubmit);
		HANDLE_TO_COMMAND.put(Comments.handle, Comments);
		HANDLE_TO_COMMAND.put(OpenInExcel.handle, OpenInExcel);
		HANDLE_TO_COMMAND.put(OpenInWebDataEntry.handle, OpenInWebDataEntry);
		HANDLE_TO_COMMAND.put(Push.handle, Push);
		HANDLE_TO_COMMAND.put(PushToAll.handle, PushToAll);
		HANDLE_TO_COMMAND.put(Recall.handle, Recall);
		HANDLE_TO_COMMAND.put(Reject.handle, Reject);
		HANDLE_TO_COMMAND.put(Submit.handle, Submit);
	}
	
	
	private FormCommand(String handle, String action){
		this.handle = handle;
		this.action = action;
	}
	
	/**
	 * @return True if this form command represents a form workflow action.  False if it is not a form workflow action. 
	 */
	public final boolean isWorkflowAction(){
		return null != action;
	}
	
	public final String getHandle(){
		return handle;
	}
	
	public final String getAction(){
		return action;
	}
	
	/**
	 * Exact, case-sensitive lookup. "Approve" finds Approve, while "approve" or any unknown handle
	 * gives null.
	 */
	public final static FormCommand forHandle(String handle){
		return HANDLE_TO_COMMAND.get(handle);
	}
}
