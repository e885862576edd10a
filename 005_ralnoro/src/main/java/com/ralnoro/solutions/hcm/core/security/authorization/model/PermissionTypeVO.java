/*
 * Mutable holder that pairs a permission type string with two flags: whether it is permitted and
 * whether that result is inherited. Both flags start as false until their setters are called.
 */
package com.ralnoro.solutions.hcm.core.security.authorization.model;

public class PermissionTypeVO {
  private String permissionType;
  private boolean isPermitted;
  private boolean isInherited ;
  
  public void setPermissionType(String permissionType) {
    this.permissionType = permissionType;
  }
  public String getPermissionType() {
    return permissionType;
  }
  public void setPermitted(boolean isPermitted) {
    this.isPermitted = isPermitted;
  }
  public boolean isPermitted() {
    return isPermitted;
  }
  public void setInherited(boolean isInherited) {
    this.isInherited = isInherited;
  }
  public boolean isInherited() {
    return isInherited;
  }

}
