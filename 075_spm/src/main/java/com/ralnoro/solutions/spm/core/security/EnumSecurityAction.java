/*
 * Defines a fixed set of security actions as singleton instances of a final class whose
 * constructor is private, so actions are compared by identity. getActionAsString turns an action
 * into a display label and returns "UNKNOWN" for null.
 */
package com.ralnoro.solutions.spm.core.security;

public final class EnumSecurityAction {
	private EnumSecurityAction() {}
	public  static final EnumSecurityAction CREATE = new EnumSecurityAction();
	public  static final EnumSecurityAction READ = new EnumSecurityAction();
	public  static final EnumSecurityAction UPDATE = new EnumSecurityAction();
	public  static final EnumSecurityAction DELETE = new EnumSecurityAction();
	public  static final EnumSecurityAction ADMINISTER = new EnumSecurityAction();
	public  static final EnumSecurityAction NOACCESS = new EnumSecurityAction();
	
	public  static String getActionAsString(EnumSecurityAction action)
	{
		String actionString = "UNKNOWN";
		
		if( action == READ )
		{
			actionString = "Read";
		}	
		else if( action == UPDATE )
		{
			actionString = "Update";
		}	
		else if( action == CREATE )
		{
			actionString = "Create";
		}	
		else if( action == DELETE )
		{
			actionString = "Delete";
		}	
		else if( action == ADMINISTER )
		{
			actionString = "Administer";
		}
		else if( action == NOACCESS )
		{
			actionString = "No Access";
		}
		
		return actionString;
	}
}
