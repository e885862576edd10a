/*
 * Holds a security identity, its identity type, a permissions string and two status values that
 * subclasses inherit on top of the base batch bean. Neither constructor touches securityOperation,
 * and both set permissionsModified to false, so callers change those through the setters
 * afterwards.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.bean;

import com.ralnoro.solutions.spm.core.security.PermissionItem;

/**
 * A base class for objects that should have a security identifier and permissions.
 *
 */
public class BatchPermissionsBaseBean extends BatchBaseBean {
	protected boolean permissionsModified;
	/**
	 * Stays -1 until setSecurityOperation is called, since neither constructor assigns it.
	 */
	protected int securityOperation = -1;
	protected String securityIdentity;
	protected String securityIDType;
	protected String permissions;

	/**
	 * Every string field starts null, so each getter returns null until its setter runs.
	 */
	public BatchPermissionsBaseBean(){
		permissions = null;
		securityIDType = null;
		securityIdentity = null;
		permissionsModified = false;
	}
	
	/**
	 * Copies the UID and UID type from pItem, which must not be null because it is dereferenced
	 * directly.
	 */
	public BatchPermissionsBaseBean(PermissionItem pItem, String perms){
		securityIdentity = pItem.getUID();
		securityIDType = pItem.getUIDType();
		permissions = perms;
		permissionsModified = false;
	}
	
	public String getPermissions() {
		return permissions;
	}
	public void setPermissions(String permissions) {
		this.permissions = permissions;
	}
	public String getSecurityIdentity() {
		return securityIdentity;
	}
	public void setSecurityIdentity(String securityIdentity) {
		this.securityIdentity = securityIdentity;
	}
	public String getSecurityIDType() {
		return securityIDType;
	}
	public void setSecurityIDType(String securityIDType) {
		this.securityIDType = securityIDType;
	}
	public int getSecurityOperation() {
		return securityOperation;
	}
	public void setSecurityOperation(int securityOperation) {
		this.securityOperation = securityOperation;
	}
	public boolean isPermissionsModified() {
		return permissionsModified;
	}
	public void setPermissionsModified(boolean permissionsModified) {
		this.permissionsModified = permissionsModified;
	}
	
}
