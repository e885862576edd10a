/*
 * Holds the int codes and string names shared by the workflow code: form statuses, per-role
 * workflow states, user types, views, approval modes, and the names of activities, data objects,
 * transitions, JSON keys and groups. Every member is a public static final compile-time constant,
 * so Java copies its value into each class that reads it, and a changed value only reaches those
 * classes once they are recompiled. Several groups reuse 0 and 1 with different meanings, so a
 * value should only be compared with constants from its own group.
 */
package com.ralnoro.solutions.spm.core.workflow;

/**
 * Workflow Constants
 *
 */
public class WorkflowConstants
{
    /******** Constants Start ********/
    // Data Entry Form Status
    public static final int DATA_ENTRY_STATUS_NO_WORKFLOW               = 0;
    /**
     * Form status codes run from 0 to 11 with no gaps, so a code outside that range matches none
     * of them.
     */
    public static final int DATA_ENTRY_STATUS_FORM_NOT_STARTED          = 1;
    public static final int DATA_ENTRY_STATUS_FORM_IN_PROGRESS          = 2;
    public static final int DATA_ENTRY_STATUS_FORM_PARTIAL_COMPLETE     = 3;
    public static final int DATA_ENTRY_STATUS_FORM_OVERDUE              = 4;
    public static final int DATA_ENTRY_STATUS_FORM_AWAITING_APPROVAL    = 5;
    public static final int DATA_ENTRY_STATUS_FORM_PARTIAL_APPROVED     = 6;
    public static final int DATA_ENTRY_STATUS_FORM_APPROVED             = 7;
    public static final int DATA_ENTRY_STATUS_FORM_REJECTED             = 8;
    /**
     * Codes 9 to 11 come after the approval outcomes in value, so a range test such as code >= 7
     * would also match the draft and save codes; compare each code for equality instead.
     */
    public static final int DATA_ENTRY_STATUS_DRAFT                     = 9;
    public static final int DATA_ENTRY_STATUS_ASSIGNEE_SAVE             = 10;
    public static final int DATA_ENTRY_STATUS_APPROVER_SAVE             = 11;
    
    // Data Entry Form Status Names
    public static final String STATUS_NOT_STARTED                       = "Not Started";
    /**
     * Display text exists for only four of the form statuses; "Approved" and "Rejected" are the
     * same text as TRANSITION_APPROVER_APPROVED and TRANSITION_APPROVER_REJECTED.
     */
    public static final String STATUS_AWAITING_APPROVAL                 = "Awaiting approval";
    public static final String STATUS_REJECTED                          = "Rejected";
    public static final String STATUS_APPROVED                          = "Approved";
    
    // Workflow Instance Statuses
    public static final int WORKFLOWSTATUS_ASSIGNEE_NOT_SUBMITTED_DATA  = 0;
    /**
     * Shares the value 0 with WORKFLOWSTATUS_ASSIGNEE_NOT_SUBMITTED_DATA, so a stored 0 alone does
     * not say which role it belongs to; the role has to be known from elsewhere, such as a user
     * type.
     */
    public static final int WORKFLOWSTATUS_APPROVER_NOT_APPROVED        = 0;
    public static final int WORKFLOWSTATUS_ASSIGNEE_SUBMITTED_DATA      = 1;
    public static final int WORKFLOWSTATUS_APPROVER_APPROVED            = 2;
    public static final int WORKFLOWSTATUS_APPROVER_REJECTED            = 3;
    /**
     * No status in this group has the value 4, and 5 and 6 lie above the approver outcomes 2 and
     * 3.
     */
    public static final int WORKFLOWSTATUS_ASSIGNEE_CHANGES_APPROVED    = 5;
    public static final int WORKFLOWSTATUS_APPROVER_PARTIALLY_APPROVED  = 6;
    
    // Data Entry User Type
    public static final int DATA_ENTRY_USERTYPE_USER_ASSIGNEE           = 0;
    /**
     * User codes are 0 and 1 and group codes are 2 and 3; assignee codes are even and approver
     * codes odd, so code % 2 gives the same 0 or 1 as ASSIGNEE or APPROVER, for example 3 % 2 = 1.
     */
    public static final int DATA_ENTRY_USERTYPE_USER_APPROVER           = 1;
    public static final int DATA_ENTRY_USERTYPE_GROUP_ASSIGNEE          = 2;
    public static final int DATA_ENTRY_USERTYPE_GROUP_APPROVER          = 3;
    
    // Data Entry Views
    public static final int DATA_ENTRY_VIEW_BY_METRIC_ATTR              = 0;
    public static final int DATA_ENTRY_VIEW_BY_PERIOD                   = 1;
    
    // Assignee and Approver Static Constant Values
    public static final int ASSIGNEE                                    = 0;
    /**
     * Same 0 and 1 as the user type codes and as ISASSIGNEE and ISAPPROVER, but it has no
     * counterpart for ISBOTH (2) or ISNEITHER (3).
     */
    public static final int APPROVER                                    = 1;

    // Workflow Diagram Template Names
    public static final String STM_DEFAULT_TEMPLATE_UNORDERED           = "StrategyManagementWorkflowTemplateUnorderedApproval";
    /**
     * The three template names are tied to WORKFLOW_ORDERED and WORKFLOW_UNORDERED by their names
     * only; nothing in this class maps one to the other.
     */
    public static final String STM_DEFAULT_TEMPLATE_ORDERED             = "StrategyManagementWorkflowTemplateOrderedApproval";
    public static final String STM_DEFAULT_TEMPLATE                     = "StrategyManagementWorkflowTemplateDefault";

    // Data Entry Form Approval Types
    public static final int WORKFLOW_NONE                               = 0;
    /**
     * WORKFLOW_NONE is 0, the same value as DATA_ENTRY_STATUS_NO_WORKFLOW, although the two belong
     * to different groups.
     */
    public static final int WORKFLOW_ORDERED                            = 1;
    public static final int WORKFLOW_UNORDERED                          = 2;
    
    /**
     * A separate 0/1 scale that does not line up with the approval type codes, even though both
     * groups use 0 and 1.
     */
    public static final int ALL_ASSIGNEES                               = 0;
    public static final int ANY_ASSIGNEE                                = 1;
    
    /**
     * Its value 0 equals WORKFLOW_NONE, not WORKFLOW_UNORDERED (2), so it must not be compared
     * with approval type codes.
     */
    public static final int UNORDERED_APPROVAL                          = 0;
    
    // Workflow Instance variable
    public static final String STM_WORKFLOW_INSTANCE_PREFIX             = "_STMWFINSTANCE";
    
    // Activity Name
    public static final String ACTIVITY_BEGIN_WORKFLOW                         = "Begin Workflow Activity";
    /**
     * Activity names keep their spaces and capitals exactly as written, so any text compared with
     * them has to match that exact spelling.
     */
    public static final String ACTIVITY_ENTER_DATA	                           = "Enter Data Activity";
    public static final String ACTIVITY_APPROVE_FORM_DATA                      = "Approve Form Data Activity";
    public static final String ACTIVITY_NOTIFY_DATA_ASSIGNEES_ACTIVITY         = "Notify Data Assignees Activity" ;
    public static final String ACTIVITY_NOTIFY_DATA_APPROVERS_ACTIVITY         = "Notify Data Approvers Activity" ;
    public static final String ACTIVITY_NOTIFY_ASSIGNEE_OF_FORM_APPROVAL       = "Notify Assignee of Form Approval";
    public static final String ACTIVITY_NOTIFY_ASSIGNEE_OF_FORM_REJECTION      = "Notify Assignee of Form Rejection";
    public static final String ACTIVITY_NOTIFY_APPROVER_OF_FORM_REJECTION      = "Notify Approver of Form Rejection";
    public static final String ACTIVITY_NOTIFY_DATA_APPROVER                   = "Notify Data Approver Activity";
    public static final String ACTIVITY_FORM_DATA_SUBMITTED                    = "Form Data Submitted Activity";
    
    // Workflow Data Object Names
    public static final String DATA_OBJECT_FORM_ID                      = "Data Entry Form ID";
    /**
     * Data object names are plain strings; most are phrases with spaces, and each text is the
     * whole identity of its data object.
     */
    public static final String DATA_OBJECT_PROJECT_ID                   = "Project ID";
    public static final String DATA_OBJECT_ASSIGNEE_NOTIFICATION        = "Data Entry Assignee Notification Enabled";
    public static final String DATA_OBJECT_USER_NOTIFICATION_LIST       = "User Notification List";
    public static final String DATA_OBJECT_ASSIGNEES                    = "Data Entry Assignees";
    public static final String DATA_OBJECT_APPROVERS                    = "Data Entry Approvers";
    public static final String DATA_OBJECT_NUMBER_OF_APPROVALS          = "Number of Approvals";
    public static final String DATA_OBJECT_APPROVER_NOTIFICATION        = "Data Entry Approval Notification Enabled";
    public static final String DATA_OBJECT_TEMPLATE                     = "Template";
    public static final String DATA_OBJECT_DEFAULT_USERS                = "Data Entry Form Users";
    /**
     * Three separate counter names; Approval Counter, Entry Counter and Entry Approval Counter
     * each name a different data object.
     */
    public static final String DATA_OBJECT_APPROVAL_COUNTER             = "Approval Counter";
    public static final String DATA_OBJECT_ENTRY_COUNTER                = "Entry Counter";
    public static final String DATA_OBJECT_NUMBER_OF_ASSIGNEES          = "Number of Assignees";
    public static final String DATA_OBJECT_ENTRY_APPROVAL_COUNTER       = "Entry Approval Counter";
    public static final String DATA_OBJECT_MODELERS                     = "Modelers";
    /**
     * Unlike the spaced phrases around them, these three names are upper-case words joined by
     * underscores.
     */
    public static final String DATA_OBJECT_FORM_NAME                    = "FORM_NAME";
    public static final String DATA_OBJECT_FORM_PROJECT_NAME            = "FORM_PROJECT_NAME";
    public static final String DATA_OBJECT_FORM_STATUS                  = "FORM_STATUS";
    public static final String DATA_OBJECT_NOTIFICATION_SUBJECT         = "Notification Subject";
    
    // Workflow Transition
    public static final String TRANSITION_BEGIN_WORKFLOW                        = "Begin Workflow";
    /**
     * Transition names; the two approver outcomes share their text with STATUS_APPROVED and
     * STATUS_REJECTED.
     */
    public static final String TRANSITION_ASSIGNEE_SUBMISSIONS_COMPLETE         = "Submission Complete";
    public static final String TRANSITION_APPROVER_APPROVED                     = "Approved";
    public static final String TRANSITION_APPROVER_REJECTED                     = "Rejected";
    
    // JSON Objects
    public static final String JSON_USERS                               = "users";
    /**
     * JSON keys are lower case, unlike the other names in this class.
     */
    public static final String JSON_GROUPS                              = "groups";
    
    // Group names
    public static final String STM_MODELER_GROUP_NAME                   = "Strategy Management Modeler Group";
    /**
     * Group names are full phrases and are matched only by their exact text.
     */
    public static final String STM_ADMIN_GROUP_NAME                     = "Strategy Management Administrators Group";
    public static final String STM_DE_ENTRY_GROUP_NAME                  = "Strategy Management Data Entry Group";
    
    // Form user details
    public static final int ISASSIGNEE                                  = 0;
    /**
     * Values 0 to 3 give four separate form-user states, and ISBOTH and ISNEITHER extend the 0/1
     * pair used by ASSIGNEE and APPROVER.
     */
    public static final int ISAPPROVER                                  = 1;
    public static final int ISBOTH                                      = 2;
    public static final int ISNEITHER                                   = 3;
    
    /**
     * Rollback codes start at 1, unlike most groups here, which start at 0, so 0 is not a rollback
     * code.
     */
    public static final int ROLLBACK_DATA_OBJECTS                       = 1;
    public static final int ROLLBACK_CLAIM                              = 2;
    public static final int ROLLBACK_PERFORM                            = 3;
    /******** Constants End ********/
}
