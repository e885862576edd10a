/*
 * A fixed set of shared action-type constants, built as a class with a private constructor so that
 * no other instances can be made outside it. Each constant carries only a name string, which
 * toString returns. Because equals is not overridden, two types match only when they are the same
 * constant object.
 */
package com.ralnoro.solutions.profitability.client.interfaces;

/**
 * Types of Workspace Actions
 * <p>
 *
 */
public class WorkspaceActionType {
	
	public static final WorkspaceActionType NONE = new WorkspaceActionType("NONE");
	
	public static final WorkspaceActionType ApplicationView = new WorkspaceActionType("ApplicationView");
	public static final WorkspaceActionType ApplicationFileAction = new WorkspaceActionType("ApplicationFileAction");
	public static final WorkspaceActionType ApplicationEditAction = new WorkspaceActionType("ApplicationEditAction");
	public static final WorkspaceActionType ApplicationAction = new WorkspaceActionType("ApplicationAction");
	
	public static final WorkspaceActionType ItemNew = new WorkspaceActionType("ItemNew");	
	public static final WorkspaceActionType ItemProperties = new WorkspaceActionType("ItemProperties");
	public static final WorkspaceActionType ItemEdit = new WorkspaceActionType("ItemEdit");	
	public static final WorkspaceActionType ItemEditProperties = new WorkspaceActionType("ItemEditProperties");
	public static final WorkspaceActionType ItemView = new WorkspaceActionType("ItemView");
	public static final WorkspaceActionType ItemAction = new WorkspaceActionType("ItemAction");
	public static final WorkspaceActionType ItemPreview = new WorkspaceActionType("ItemPreview");
	/**
	 * toString gives "Audit Log", with a space, not the field's own name, so any code that matches
	 * on the string must use this text.
	 */
	public static final WorkspaceActionType ItemAuditLog = new WorkspaceActionType("Audit Log");
	public static final WorkspaceActionType ItemDeleteAllRules = new WorkspaceActionType("ItemDeleteAllRules");
	public static final WorkspaceActionType ItemDeleteAllAssociations = new WorkspaceActionType("ItemDeleteAllAssociations");
	
	/**
	 * Likewise, toString yields "View Table" here, not "ItemViewAnyTable".
	 */
	public static final WorkspaceActionType ItemViewAnyTable = new WorkspaceActionType("View Table");
	       
    private WorkspaceActionType (String typeName) {
        this.typeName = typeName;
     }

	 public String toString () {
        return typeName;
    }

    
    /**
     * Set once by the constructor and never reassigned.
     */
    private String typeName = null;
}
