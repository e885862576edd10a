/*
 * Implements SAS_RANGEInterface the same way as its sibling proxies. The constructor names the
 * component and its catalog entry. The accessors for Low, High, their operators, Label, Score,
 * Color and the common audit fields read and write keyed values through the inherited _getValue,
 * _getDoubleValue and _setValue. Each key is the property name, a dot and the Java type name, and
 * a getter and its setter share one key. Operations such as load, save, delete, duplicate and
 * refresh return null or 0.0 without reaching those values, and the void ones do nothing. Cloning
 * always throws.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RemoteDesignTimeBaseClient;

public class _rprxRemoteDesignTimeSAS_RANGE extends RemoteDesignTimeBaseClient
implements SAS_RANGEInterface , ComponentInterface
{
  /**
   * Same serialization id as the other proxy classes in this package. Java serialization compares
   * it when reading a stored instance.
   */
  static final long serialVersionUID = 4392522388994828023L;
  String m_proxy1 = "com.ralnoro.solutions.itms.slm.proxies._rprxJ2SAS_RANGE";
  String m_proxy2 = "com.ralnoro.solutions.itms.slm.proxies._rprxRSCLSAS_RANGE";

  public _rprxRemoteDesignTimeSAS_RANGE() {
    // Identifies this object as the SAS_RANGE component in its catalog. It is set here so it is in
    // place before any accessor runs.
    _RemoteObject_setCatalog("SLMLIB.SLMENV.RANGE.CLASS");
    _RemoteObject_setName("SAS_RANGE");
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
      throw new CloneNotSupportedException();
  }


  public HListInterface getParent()
  {
      return (HListInterface)_getValue("Parent.com.sas.collection.hlist.HListInterface");
  }


  /**
   * Returns null for any id, so callers get no list back from this object.
   */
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


  public void setColor( String Color )
  {
    _setValue("Color.java.lang.String",Color);
  }


  public HListInterface duplicate()
  {
    return null;  // just to satisfy compiler
  }


  public double saveValues( double doRollup )
  {
    return 0.0;  // just to satisfy compiler
  }


  /**
   * String values are cast from whatever _getValue returns. A null passes through the cast, while
   * a stored value of another type would raise ClassCastException.
   */
  public String getColor()
  {
    return (String)_getValue("Color.java.lang.String");
  }


  public String getHigh()
  {
    return (String)_getValue("High.java.lang.String");
  }


  /**
   * High and Low are stored as strings, not numbers, and no ordering between them is checked here.
   * HighOperator and LowOperator are kept under separate keys.
   */
  public void setHigh( String High )
  {
    _setValue("High.java.lang.String",High);
  }


  public String getHighOperator()
  {
    return (String)_getValue("HighOperator.java.lang.String");
  }


  public void setHighOperator( String HighOperator )
  {
    _setValue("HighOperator.java.lang.String",HighOperator);
  }


  public String getLowOperator()
  {
    return (String)_getValue("LowOperator.java.lang.String");
  }


  public void setLowOperator( String LowOperator )
  {
    _setValue("LowOperator.java.lang.String",LowOperator);
  }


  public String getLabel()
  {
    return (String)_getValue("Label.java.lang.String");
  }


  public void setLabel( String Label )
  {
    _setValue("Label.java.lang.String",Label);
  }


  public String getLow()
  {
    return (String)_getValue("Low.java.lang.String");
  }


  public void setLow( String Low )
  {
    _setValue("Low.java.lang.String",Low);
  }


  public String getScore()
  {
    return (String)_getValue("Score.java.lang.String");
  }


  public void setScore( String Score )
  {
    _setValue("Score.java.lang.String",Score);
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


  /**
   * Read with _getDoubleValue rather than _getValue, matching the .double suffix of the key.
   */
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
