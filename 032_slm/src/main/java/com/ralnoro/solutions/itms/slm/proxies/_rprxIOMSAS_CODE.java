/*
 * Client proxy for the SAS_CODE object, built on IOMBaseClient. The constructor passes the catalog
 * entry, remote name and local class name to the base client and turns off reuse of a single
 * delegate; _RemoteObject_version reports 12. _getDelegateClass looks up the delegate class on
 * first use through classForName and keeps it in a static field that every instance shares. The
 * code-specific methods (setCode, addCode, getCode, validateCode) sit beside the record methods
 * also found on the ROOT proxy, such as load, save and the audit getters.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.IOMBaseClient;

public class _rprxIOMSAS_CODE extends IOMBaseClient implements SAS_CODEInterface, DelegationModelInterface
{

  public _rprxIOMSAS_CODE()
  {
    // The catalog names the CODE class entry, while the remote and local names use SAS_CODE; the
    // strings are passed as they stand.
    _RemoteObject_setCatalog("SLMLIB.SLMENV.CODE.CLASS");
    _RemoteObject_setName("SAS_CODE");

    // Do not let the engine reuse a single delegate.
    _RemoteObject_setReuseSingleDelegate(false);
    
    _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.SAS_CODE");
  }

  /**  __________________________________________________________________________
   *   <dl>
   *   <dt> Purpose : returns the object "version" -- used for version controlling </dt>
   *   </dl>
   */
  @Override
  public int  _RemoteObject_version()
  {
    // A fixed 12, the same value the ROOT and SAS_RANGE proxies in this package return.
    return 12;
  }

    /** The Class object for the remote delegate. */
  static Class sasCodeDelegateClass;

  /** Return the class object to the remote delegate.
   *  Return the class object to the remote delegate that this proxy represents.
   *
   *  @return  The class object.
   */
  public Class _getDelegateClass()
  {
    // On the first call the field is null, so classForName loads SAS_CODEDelegate and the result
    // is stored; later calls return the stored Class. If the lookup fails, the error propagates
    // and the field stays null, so the next call tries again.
    return (sasCodeDelegateClass == null)
        ? (sasCodeDelegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.SAS_CODEDelegate"))
        : sasCodeDelegateClass;

  }

  // The remote calls of this proxy are not wired; each method returns its default value.

  public HListInterface getParent()
  {
    HListInterface value = null;

    Object _o = null;

    return value;
  }

  public HListInterface load( double uniqueID)
  {
    HListInterface value = null;

    Object _o = null;

    return value;
  }

  public double save()
  {
    double value = 0.0;

    Object _o = null;

    return value;
  }

  public double delete()
  {
    double value = 0.0;

    Object _o = null;

    return value;
  }

  public HListInterface duplicate()
  {
    HListInterface value = null;

    Object _o = null;

    return value;
  }

  /**
   * Neither argument is read, so any object or null gives the same 0.0.
   */
  public double validate( Object aValidationService, Object aValidationMessageCollector)
  {
    double value = 0.0;

    Object _o = null;

    return value;
  }

  public double saveValues( double mode)
  {
    double value = 0.0;

    Object _o = null;

    return value;
  }

  /**
   * The value is not stored, so getCode still returns null after setCode or addCode.
   */
  public void setCode( String aCode)
  {
    Object _o = null;
  }

  public void addCode( String theCODESAId)
  {
    Object _o = null;
  }

  public String getCode()
  {
    String value = null;

    Object _o = null;

    return value;
  }

  public double validateCode( String code)
  {
    double value = 0.0;

    Object _o = null;

    return value;
  }

  public double loadKeepOpen( double uniqueId, double flag)
  {
    double value = 0.0;

    Object _o = null;

    return value;
  }

  /**
   * Unlike the ROOT proxy, this method does not swap a RemoteBaseClient parent for its remote
   * object, and it passes nothing on.
   */
  public void addParent( Object parent)
  {
    Object _o = null;
  }

  public void removeParent( Object parent)
  {
    Object _o = null;
  }

  public double getID()
  {
    double value = 0.0;

    Object _o = null;

    return value;
  }

  public double refresh()
  {
    double value = 0.0;

    Object _o = null;

    return value;
  }

  public double refreshParents()
  {
    double value = 0.0;

    Object _o = null;

    return value;
  }

  public String getModuser()
  {
    String value = null;

    Object _o = null;

    return value;
  }

  public void submitLogEntry( String aString, String aComment)
  {
    Object _o = null;
  }

  public double saveWithAuditLogFlag( double aFlag)
  {
    double value = 0.0;

    Object _o = null;

    return value;
  }

  public double forceSave()
  {
    double value = 0.0;

    Object _o = null;

    return value;
  }

  public String getDeleteFlag()
  {
    String value = null;

    Object _o = null;

    return value;
  }

  public String getCreated()
  {
    String value = null;

    Object _o = null;

    return value;
  }

  public String getModified()
  {
    String value = null;

    Object _o = null;

    return value;
  }

  public String getDeleted()
  {
    String value = null;

    Object _o = null;

    return value;
  }

  public String getSasSupplied()
  {
    String value = null;

    Object _o = null;

    return value;
  }

  public void setSasSupplied( String aFlag)
  {
    Object _o = null;
  }

  public double getUpdateCount()
  {
    double value = 0.0;

    Object _o = null;

    return value;
  }

  public double getMasterId()
  {
    double value = 0.0;

    Object _o = null;

    return value;
  }

  public void setMasterId( double anID)
  {
    Object _o = null;
  }

  /** __________________________________________________________________________
   *  <dl>
   *  <dt> Purpose:  Performs the <code>java.lang.Class.forName</code> call, wrapping any <code>java.lang.ClassNotFoundException</code>
   *        in a <code>java.lang.NoClassDefFoundError</code> and rethrowing it.
   *  </dt>
   *  </dl>
   */
  static Class classForName( String className)
  {
    try {
        // The checked ClassNotFoundException becomes an unchecked NoClassDefFoundError, so
        // _getDelegateClass needs no throws clause. Only the message is kept; the original
        // exception is not attached as a cause.
        return Class.forName( className);

    } catch ( ClassNotFoundException ex) {
        throw new NoClassDefFoundError( ex.getMessage());
    }
  }

}
