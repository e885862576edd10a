/*
 * Holds a node's id and type plus read and update rights, decoded once in the constructor from a
 * permission string and never changed afterwards; isAccessAllowed and isReadAllowed both report
 * the read right, and toString returns the id.
 */
package com.ralnoro.solutions.spm.core.scorecard;

public class SpmTreeNodeUserObject {
  private String _id;
  private String _type;
  private boolean _bRead;
  private boolean _bUpdate;

  private SpmTreeNodeUserObject(){
  }

  public SpmTreeNodeUserObject(String iid, String itype, String permissions) {
    super();
    _id = iid;
    _type = itype;

    _bRead = false;
    _bUpdate = false;
    if (permissions != null) {
      // "U" is checked first and grants both rights, so "U" or "RU" allows update; "R" alone
      // allows only reading; null or a string with neither letter leaves both false.
      if (permissions.indexOf("U") >= 0) {
        _bRead = true;
        _bUpdate = true;
      }
      else if (permissions.indexOf("R") >= 0) {
        _bRead = true;
      }
    }

  }
  public boolean isAccessAllowed() {
    return _bRead;
  }
  public boolean isReadAllowed() {
    return _bRead;
  }
  public boolean isUpdateAllowed() {
    return _bUpdate;
  }
  public String getId(){
    return _id;
  }
  public String getType(){
    return _type;
  }

  /**
   * Returns the object's string representation.
   * @return the id
   */
  @Override
  public String toString() {
    return _id;
  }
}
