package com.ralnoro.solutions.spm.core.security;

/**
 * One requested action on one target; its authorization result is filled in after the check runs.
 */
public class AuthorizeItem
{
	private EnumSecurityAction   _action;					// The action requested
	private String				_actionString;				// The action requested as a string
	private Object				_target;					// The resource that was the target
	private String				_targetType;				// Target type name
	private boolean				_bIgnore;					// Set to true to not include this item in further operations
	private boolean				_bIsAuthorized;				// Set to true/false after authorization check is completed
	private String				_userKey;					// If set, then authorization check was for this user

	/**
	 * The default item starts ignored with NOACCESS, so it takes part in no operation until set
	 * up. Its action string stays null.
	 */
	public AuthorizeItem()
	{
		_action = EnumSecurityAction.NOACCESS;
		_target = "";
		_targetType = "";
		_bIgnore = true;
		_bIsAuthorized = false;
		_userKey = null;
	}

	/**
	 * The action string is derived here and in setAction, so it always matches the action set
	 * through these paths.
	 */
	public AuthorizeItem(EnumSecurityAction action, Object target, String targetType)
	{
		_action = action;
		_target = target;
		_targetType = targetType;
		_actionString = EnumSecurityAction.getActionAsString(_action);
		_bIgnore = false;
		_bIsAuthorized = false;
		_userKey = null;
	}

	/**
	 * Target and type are taken from the permission item's object id and type; a null pItem
	 * throws.
	 */
	public AuthorizeItem(EnumSecurityAction action, PermissionItem pItem)
	{
		_action = action;
		_target = pItem.getObjectId();
		_targetType = pItem.getObjectType();
		_actionString = EnumSecurityAction.getActionAsString(_action);
		_bIgnore = false;
		_bIsAuthorized = false;
		_userKey = null;
	}


	//
	// Properties
	//

	public void setAction(EnumSecurityAction action)
	{
		_action = action;
		_actionString = EnumSecurityAction.getActionAsString(_action);
	}

	public void setTarget(Object target)
	{
		_target = target;
	}

	public void setTargetType(String targetType)
	{
		_targetType = targetType;
	}

	public void setIgnore(boolean bIgnore)
	{
		_bIgnore = bIgnore;
	}

	public void setIsAuthorized(boolean bIsAuthorized)
	{
		_bIsAuthorized = bIsAuthorized;
	}

	public void setUserKey(String userKey)
	{
		_userKey = userKey;
	}

	public EnumSecurityAction getAction()
	{
		return _action;
	}

	public String getActionString()
	{
		return _actionString;
	}

	public Object getTarget()
	{
		return _target;
	}

	public String getTargetType()
	{
		return _targetType;
	}

	public boolean isIgnored()
	{
		return _bIgnore;
	}

	public boolean isAuthorized()
	{
		return _bIsAuthorized;
	}

	public String getUserKey()
	{
		return _userKey;
	}
}
