/*
 * Mutable holder for one action: its id, name, description, module number, security code and
 * image, plus three flags for granted, inherited and inherited-permission. It has no logic beyond
 * field access and a text summary.
 */
package com.ralnoro.solutions.hcm.core.security.authorization.model;

public class ActionDTO {
  private String actionId;
  private String actionName;
  private String actionDesc;
  private int module;
  private boolean  isGranted;
  private int securityCd;
  private String image;
  private boolean inherited;
  /**
   * This flag is separate from inherited and has its own accessors. toString reports only
   * inherited, not this flag.
   */
  private boolean inheritedPermission;

  
  public boolean isInherited() {
    return inherited;
  }
  public void setInherited(boolean inherited) {
    this.inherited = inherited;
  }
  public String getImage() {
    return image;
  }
  public void setImage(String image) {
    this.image = image;
  }
  public String getActionName() {
    return actionName;
  }
  public void setActionName(String actionName) {
    this.actionName = actionName;
  }
  public boolean isGranted() {
    return isGranted;
  }
  public void setGranted(boolean isGranted) {
    this.isGranted = isGranted;
  }
  public int getModule() {
    return module;
  }
  public void setModule(int module) {
    this.module = module;
  }
  public int getSecurityCd() {
    return securityCd;
  }
  public void setSecurityCd(int securityCd) {
    this.securityCd = securityCd;
  }
  public String getActionId() {
    return actionId;
  }
  public void setActionId(String actionId) {
    this.actionId = actionId;
  }
  public String getActionDesc() {
    return actionDesc;
  }
  public void setActionDesc(String actionDesc) {
    this.actionDesc = actionDesc;
  }
  /**
   * Builds text such as "Action - Edit:Module - 3:Granted - true:Inherited - false". A null
   * actionName appears as "null". The id, description, security code, image and
   * inheritedPermission are left out of the text.
   */
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append("Action - ");
    buf.append(actionName);
    buf.append(":");
    buf.append("Module - ");
    buf.append(module);
    buf.append(":");
    buf.append("Granted - ");
    buf.append(isGranted);
    buf.append(":");
    buf.append("Inherited - ");
    buf.append(inherited);
    return buf.toString();
  }
public boolean getInheritedPermission() {
  return inheritedPermission;
}
public void setInheritedPermission(boolean inheritedPermission) {
  this.inheritedPermission = inheritedPermission;
}
}
