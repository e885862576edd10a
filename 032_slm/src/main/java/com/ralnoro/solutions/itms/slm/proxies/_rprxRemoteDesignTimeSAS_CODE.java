/*
 * Implements SAS_CODEInterface on top of RemoteDesignTimeBaseClient. The constructor names the
 * component and its catalog entry, and each property accessor then reads or writes a keyed value
 * through the inherited _getValue, _getDoubleValue and _setValue calls. Keys are the property
 * name, a dot and the Java type name, so a getter and its setter must spell the same key.
 * Operations such as load, save, delete, validate and refresh do not touch those values: they
 * return null or 0.0, and the void operations have empty bodies. Cloning is refused.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RemoteDesignTimeBaseClient;

public class _rprxRemoteDesignTimeSAS_CODE extends RemoteDesignTimeBaseClient
implements SAS_CODEInterface , ComponentInterface
{
  /**
   * Java serialization checks this for stream compatibility. The sibling proxy classes in this
   * package carry the same number.
   */
  static final long serialVersionUID = 4392522388994828023L;
  /**
   * Fully qualified class names of two sibling proxy classes for the same component, held only as
   * strings.
   */
  String m_proxy1 = "com.ralnoro.solutions.itms.slm.proxies._rprxJ2SAS_CODE";
  String m_proxy2 = "com.ralnoro.solutions.itms.slm.proxies._rprxRSCLSAS_CODE";

  public _rprxRemoteDesignTimeSAS_CODE() {
    // The catalog entry and component name identify what this object represents. They are set in
    // the constructor so they are in place before any accessor call.
    _RemoteObject_setCatalog("SLMLIB.SLMENV.CODE.CLASS");
    _RemoteObject_setName("SAS_CODE");
  }

  public int _RemoteObject_version()
  {
    return 12;
  }

  /*==================================================================*
     C l o n e
   *==================================================================*/
  public Object clone()
  throws CloneNotSupportedException
  {
      // Always throws, so no copy can be made through clone. duplicate here returns null as well.
      throw new CloneNotSupportedException();
  }


  public HListInterface getParent()
  {
      return (HListInterface)_getValue("Parent.com.sas.collection.hlist.HListInterface");
  }


  public HListInterface load( double id )
  {
    return null;  // just to satisfy compiler
  }



  public double save()
  {
    return 0.0;  // just to satisfy compiler
  }


  public double delete()
  {
    return 0.0;  // just to satisfy compiler
  }


  public HListInterface duplicate()
  {
    return null;  // just to satisfy compiler
  }


  public double validate( Object ParentClass, Object ParentClassProxy )
  {
    return 0.0;  // just to satisfy compiler
  }


  public double saveValues( double doRollup )
  {
    return 0.0;  // just to satisfy compiler
  }


  /**
   * Uses the same key as getCode. Renaming one without the other would make the pair address
   * different values.
   */
  public void setCode( String Code )
  {
    _setValue("Code.java.lang.String",Code);
  }


  public void addCode( String Code )
  {
  }


  public String getCode()
  {
    return (String)_getValue("Code.java.lang.String");
  }


  public double validateCode( String Code )
  {
    return 0.0;  // just to satisfy compiler
  }


  public double loadKeepOpen( double id, double Load )
  {
    return 0.0;  // just to satisfy compiler
  }


  public void addParent( Object Parent )
  {
  }


  public void removeParent( Object Parent )
  {
  }


  public double getID()
  {
    return _getDoubleValue("ID.double");
  }


  public double refresh()
  {
    return 0.0;  // just to satisfy compiler
  }


  public double refreshParents()
  {
    return 0.0;  // just to satisfy compiler
  }


  public String getModuser()
  {
    return (String)_getValue("Moduser.java.lang.String");
  }


  public void submitLogEntry( String Action, String Key )
  {
  }


  public double saveWithAuditLogFlag( double AuditLogFlag )
  {
    return 0.0;  // just to satisfy compiler
  }


  public double forceSave()
  {
    return 0.0;  // just to satisfy compiler
  }


  public String getDeleteFlag()
  {
    return (String)_getValue("DeleteFlag.java.lang.String");
  }


  public String getCreated()
  {
    return (String)_getValue("Created.java.lang.String");
  }


  public String getModified()
  {
    return (String)_getValue("Modified.java.lang.String");
  }


  public String getDeleted()
  {
    return (String)_getValue("Deleted.java.lang.String");
  }


  public String getSasSupplied()
  {
    return (String)_getValue("SasSupplied.java.lang.String");
  }


  public void setSasSupplied( String val )
  {
    _setValue("SasSupplied.java.lang.String",val);
  }


  public double getUpdateCount()
  {
    return _getDoubleValue("UpdateCount.double");
  }


  public double getMasterId()
  {
    return _getDoubleValue("MasterId.double");
  }


  public void setMasterId( double val )
  {
    _setValue("MasterId.double",val);
  }


}
