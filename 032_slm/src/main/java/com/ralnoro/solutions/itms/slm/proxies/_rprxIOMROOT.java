package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.IOMBaseClient;
import com.ralnoro.rmi.RemoteBaseClient;

import java.io.IOException;

/**
 * Client proxy for the remote ROOT class. Each call is forwarded to the remote object held in
 * mObject and bracketed by _RemoteObject_enter and _RemoteObject_exit.
 */
public class _rprxIOMROOT extends IOMBaseClient implements ROOTInterface, DelegationModelInterface
{

    /**
     * The remote object is null until _RemoteObject_getInstance or _RemoteObject_newInstance has
     * run, and null again after stop.
     */
    protected com.ralnoro.solutions.itms.slm.proxies.corba.root.ROOTInterface mObject;

  /** <dl>
   *  <dt>Purpose: </dt>
   *   <dd>Stop the proxy from talking to its delegate.</dd>
   *  </dl>
   */
  public void stop()
  {
    // The handle is cleared before the base class stops, so this proxy no longer holds the remote
    // object once it is stopped.
    mObject = null;
    super.stop();
  }


  /** The Class object for the remote corba interface. */
  static Class rootInterfaceClass;


  /** Return the class object to the remote corba interface.
   *  Return the class object to the remote corba interface that this proxy represents.
   *
   *  @return  The class object.
   */
  public Class _getDelegateInterfaceClass()
  {
    // The class is resolved on the first call and cached in a static field, so all instances share
    // it. A failed lookup throws NoClassDefFoundError and leaves the cache null.
    return (rootInterfaceClass == null)
        ? (rootInterfaceClass = classForName("com.ralnoro.solutions.itms.slm.proxies.corba.root.ROOTInterface"))
        : rootInterfaceClass;
  }

  /** Set the remote object handle of a delegate. This proxy does not use it.

  @param remoteHandle  The remote handle that is associated with the remoteObject.
   */
  public void _setRemoteHandle(Object remoteHandle)
  {
  }



  public _rprxIOMROOT()
  {
    // The catalog, name and local name set here identify the remote class this proxy binds to.
    _RemoteObject_setCatalog("SLMLIB.SLMENV.ROOT.CLASS");
    _RemoteObject_setName("ROOT");

    // Do not let the engine reuse a single delegate.
    _RemoteObject_setReuseSingleDelegate(false);
    
    // Local proxy class name. It matches the package of this proxy.
    _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.ROOT");
  }



  /**  __________________________________________________________________________
   *   <dl>
   *   <dt> Purpose : gets an object instance from the corba server </dt>
   *   </dl>
   */
  @Override
  public synchronized void _RemoteObject_getInstance() throws Exception
  {
    // The base class obtains the remote object first. mObject is then refreshed from it, so calls
    // use the current delegate.
    super._RemoteObject_getInstance();
    mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.root.ROOTInterface)_RemoteObject_getObject();
  }


  /**  __________________________________________________________________________
   *   <dl>
   *   <dt> Purpose : creates an object instance on the corba server</dt>
   *   </dl>
   */
  @Override
  public synchronized void _RemoteObject_newInstance() throws Exception
  {
    super._RemoteObject_newInstance();
    // As in _RemoteObject_getInstance, mObject is taken only after the base class has created the
    // remote object.
    mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.root.ROOTInterface)_RemoteObject_getObject();
  }


  /**  __________________________________________________________________________
   *   <dl>
   *   <dt> Purpose : returns the object "version" -- used for version controlling </dt>
   *   </dl>
   */
  @Override
  public int  _RemoteObject_version()
  {
    // Fixed value reported to the base client. Each proxy in this package returns the same value.
    return 12;
  }

    
    
  /** The Class object for the remote delegate. */
  static Class rootDelegateClass;

  /** Return the class object to the remote delegate.
   *  Return the class object to the remote delegate that this proxy represents.
   *
   *  @return  The class object.
   */
  public Class _getDelegateClass()
  {
    // Resolved once and cached in a static field, like _getDelegateInterfaceClass.
    return (rootDelegateClass == null)
        ? (rootDelegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.ROOTDelegate"))
        : rootDelegateClass;

  }

    
  /** Return the parents of this object as a homogeneous list. */
  public HListInterface getParent()
  {
    // Stays null if the remote call fails with an IOException, so callers must accept a null list.
    HListInterface value = null;

    Object _o = null;
    try {
        // Enter an interval of activity for this execution.
        _o = _RemoteObject_enter("getParent");

        // Run the delegate's code on the server.
        final byte[] returnByteArray = mObject.getParent();

        // Convert the result to a hlist
        final HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
        value = hlistRetValue;

    } catch (IOException e1) {
        // An IOException is broadcast instead of thrown, so the caller only sees the default
        // return value. Other exceptions propagate.
        _RemoteObject_broadcast(new java.io.IOException(e1.toString()));

    } finally {
        // Runs on every path so each enter is paired with an exit. If enter itself threw, _o is
        // still null here.
        _RemoteObject_exit("getParent", _o);
    }

    return value;
  }

  /**
   * Returns null on an IOException, as getParent does.
   */
  public HListInterface load( double uniqueID)
  {
    HListInterface value = null;

    Object _o = null;
    try {
        // Enter an interval of activity for this execution.
        _o = _RemoteObject_enter("load");

        // Run the delegate's code on the server.
        final byte[] returnByteArray = mObject.load( uniqueID);

        // Convert the result to a hlist
        final HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
        value = hlistRetValue;

    } catch (IOException e1) {
        _RemoteObject_broadcast(new java.io.IOException(e1.toString()));

    } finally {
        _RemoteObject_exit("load", _o);
    }

    return value;
  }

  /**
   * Returns 0.0 when the remote call fails with an IOException, so 0.0 cannot be told apart from a
   * real result.
   */
  public double save()
  {
    double value = 0.0;

    Object _o = null;
    try {
        // Enter an interval of activity for this execution.
        _o = _RemoteObject_enter("save");

        // Run the delegate's code on the server.
        value = mObject.save();

    } catch (IOException e1) {
        _RemoteObject_broadcast(new java.io.IOException(e1.toString()));

    } finally {
        _RemoteObject_exit("save", _o);
    }

    return value;
  }

  /**
   * Returns 0.0 on an IOException, as save does.
   */
  public double delete()
  {
    double value = 0.0;

    Object _o = null;
    try {
        // Enter an interval of activity for this execution.
        _o = _RemoteObject_enter("delete");

        // Run the delegate's code on the server.
        value = mObject.delete();

    } catch (IOException e1) {
        _RemoteObject_broadcast(new java.io.IOException(e1.toString()));

    } finally {
        _RemoteObject_exit("delete", _o);
    }

    return value;
  }

  /**
   * Returns null on an IOException.
   */
  public HListInterface duplicate()
  {
    HListInterface value = null;

    Object _o = null;
    try {
        // Enter an interval of activity for this execution.
        _o = _RemoteObject_enter("duplicate");

        // Run the delegate's code on the server.
        final byte[] returnByteArray = mObject.duplicate();

        // Convert the result to a hlist
        final HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
        value = hlistRetValue;

    } catch (IOException e1) {
        _RemoteObject_broadcast(new java.io.IOException(e1.toString()));

    } finally {
        _RemoteObject_exit("duplicate", _o);
    }

    return value;
  }

  /**
   * Returns 0.0 on an IOException.
   */
  public double loadKeepOpen( double uniqueId, double flag)
  {
    double value = 0.0;

    Object _o = null;
    try {
        // Enter an interval of activity for this execution.
        _o = _RemoteObject_enter("loadKeepOpen");

        // Run the delegate's code on the server.
        value = mObject.loadKeepOpen( uniqueId, flag);

    } catch (IOException e1) {
        _RemoteObject_broadcast(new java.io.IOException(e1.toString()));

    } finally {
        _RemoteObject_exit("loadKeepOpen", _o);
    }

    return value;
  }

  public void addParent( Object parent)
  {
    Object _o = null;
    try {
        // Enter an interval of activity for this execution.
        _o = _RemoteObject_enter("addParent");

        // A proxy parent is passed on as its remote object.
        java.lang.Object parentObject = parent;
        // A proxy is replaced by its remote object. Any other argument must already be an
        // org.omg.CORBA.Object, or the cast below throws a ClassCastException that is not caught.
        // A null parent is passed on as null.
        if (parent instanceof RemoteBaseClient) {
            parentObject = ((RemoteBaseClient)parent)._RemoteObject_getObject();
        }

        // Run the delegate's code on the server.
        mObject.addParent( (org.omg.CORBA.Object)parentObject);

    } catch (IOException e1) {
        _RemoteObject_broadcast(new java.io.IOException(e1.toString()));

    } finally {
        _RemoteObject_exit("addParent", _o);
    }
  }

  public void removeParent( Object parent)
  {
    Object _o = null;
    try {
        // Enter an interval of activity for this execution.
        _o = _RemoteObject_enter("removeParent");

        // A proxy parent is passed on as its remote object.
        java.lang.Object parentObject = parent;
        // Same unwrapping as addParent, with the same cast rule for non-proxy arguments.
        if (parent instanceof RemoteBaseClient) {
            parentObject = ((RemoteBaseClient)parent)._RemoteObject_getObject();
        }

        // Run the delegate's code on the server.
        mObject.removeParent( (org.omg.CORBA.Object)parentObject);

    } catch (IOException e1) {
        _RemoteObject_broadcast(new java.io.IOException(e1.toString()));

    } finally {
        _RemoteObject_exit("removeParent", _o);
    }
  }

  /**
   * Returns 0.0 on an IOException.
   */
  public double getID()
  {
    double value = 0.0;

    Object _o = null;
    try {
        // Enter an interval of activity for this execution.
        _o = _RemoteObject_enter("getID");

        // Run the delegate's code on the server.
        value = mObject.getID();

    } catch (IOException e1) {
        _RemoteObject_broadcast(new java.io.IOException(e1.toString()));

    } finally {
        _RemoteObject_exit("getID", _o);
    }

    return value;
  }

  /**
   * Returns 0.0 on an IOException.
   */
  public double refresh()
  {
    double value = 0.0;

    Object _o = null;
    try {
        // Enter an interval of activity for this execution.
        _o = _RemoteObject_enter("refresh");

        // Run the delegate's code on the server.
        value = mObject.refresh();

    } catch (IOException e1) {
        _RemoteObject_broadcast(new java.io.IOException(e1.toString()));

    } finally {
        _RemoteObject_exit("refresh", _o);
    }

    return value;
  }

  public double refreshParents()
  {
    double value = 0.0;

    Object _o = null;
    try {
        // Enter an interval of activity for this execution.
        _o = _RemoteObject_enter("refreshParents");

        // Run the delegate's code on the server.
        value = mObject.refreshParents();

    } catch (IOException e1) {
        _RemoteObject_broadcast(new java.io.IOException(e1.toString()));

    } finally {
        _RemoteObject_exit("refreshParents", _o);
    }

    return value;
  }

  /**
   * Returns null on an IOException. The string methods below follow the same rule.
   */
  public String getModuser()
  {
    String value = null;

    Object _o = null;
    try {
        // Enter an interval of activity for this execution.
        _o = _RemoteObject_enter("getModuser");

        // Run the delegate's code on the server.
        value = mObject.getModuser();

    } catch (IOException e1) {
        _RemoteObject_broadcast(new java.io.IOException(e1.toString()));

    } finally {
        _RemoteObject_exit("getModuser", _o);
    }

    return value;
  }

  /**
   * An IOException is broadcast, and the caller gets no other sign of failure.
   */
  public void submitLogEntry( String aString, String aComment)
  {
    Object _o = null;
    try {
        // Enter an interval of activity for this execution.
        _o = _RemoteObject_enter("submitLogEntry");


        // Run the delegate's code on the server.
        mObject.submitLogEntry( aString, aComment);

    } catch (IOException e1) {
        _RemoteObject_broadcast(new java.io.IOException(e1.toString()));

    } finally {
        _RemoteObject_exit("submitLogEntry", _o);
    }
  }

  /**
   * Returns 0.0 on an IOException. The numeric methods below follow the same rule.
   */
  public double saveValues( double mode)
  {
    double value = 0.0;

    Object _o = null;
    try {
        // Enter an interval of activity for this execution.
        _o = _RemoteObject_enter("saveValues");

        // Run the delegate's code on the server.
        value = mObject.saveValues( mode);

    } catch (IOException e1) {
        _RemoteObject_broadcast(new java.io.IOException(e1.toString()));

    } finally {
        _RemoteObject_exit("saveValues", _o);
    }

    return value;
  }

  public double saveWithAuditLogFlag( double aFlag)
  {
    double value = 0.0;

    Object _o = null;
    try {
        // Enter an interval of activity for this execution.
        _o = _RemoteObject_enter("saveWithAuditLogFlag");

        // Run the delegate's code on the server.
        value = mObject.saveWithAuditLogFlag( aFlag);

    } catch (IOException e1) {
        _RemoteObject_broadcast(new java.io.IOException(e1.toString()));

    } finally {
        _RemoteObject_exit("saveWithAuditLogFlag", _o);
    }

    return value;
  }

  public double forceSave()
  {
    double value = 0.0;

    Object _o = null;
    try {
        // Enter an interval of activity for this execution.
        _o = _RemoteObject_enter("forceSave");

        // Run the delegate's code on the server.
        value = mObject.forceSave();

    } catch (IOException e1) {
        _RemoteObject_broadcast(new java.io.IOException(e1.toString()));

    } finally {
        _RemoteObject_exit("forceSave", _o);
    }

    return value;
  }

  public String getDeleteFlag()
  {
    String value = null;

    Object _o = null;
    try {
        // Enter an interval of activity for this execution.
        _o = _RemoteObject_enter("getDeleteFlag");

        // Run the delegate's code on the server.
        value = mObject.getDeleteFlag();

    } catch (IOException e1) {
        _RemoteObject_broadcast(new java.io.IOException(e1.toString()));

    } finally {
        _RemoteObject_exit("getDeleteFlag", _o);
    }

    return value;
  }

  public String getCreated()
  {
    String value = null;

    Object _o = null;
    try {
        // Enter an interval of activity for this execution.
        _o = _RemoteObject_enter("getCreated");

        // Run the delegate's code on the server.
        value = mObject.getCreated();

    } catch (IOException e1) {
        _RemoteObject_broadcast(new java.io.IOException(e1.toString()));

    } finally {
        _RemoteObject_exit("getCreated", _o);
    }

    return value;
  }

  public String getModified()
  {
    String value = null;

    Object _o = null;
    try {
        // Enter an interval of activity for this execution.
        _o = _RemoteObject_enter("getModified");

        // Run the delegate's code on the server.
        value = mObject.getModified();

    } catch (IOException e1) {
        _RemoteObject_broadcast(new java.io.IOException(e1.toString()));

    } finally {
        _RemoteObject_exit("getModified", _o);
    }

    return value;
  }

  public String getDeleted()
  {
    String value = null;

    Object _o = null;
    try {
        // Enter an interval of activity for this execution.
        _o = _RemoteObject_enter("getDeleted");

        // Run the delegate's code on the server.
        value = mObject.getDeleted();

    } catch (IOException e1) {
        _RemoteObject_broadcast(new java.io.IOException(e1.toString()));

    } finally {
        _RemoteObject_exit("getDeleted", _o);
    }

    return value;
  }

  public String getSasSupplied()
  {
    String value = null;

    Object _o = null;
    try {
        // Enter an interval of activity for this execution.
        _o = _RemoteObject_enter("getSasSupplied");

        // Run the delegate's code on the server.
        value = mObject.getSasSupplied();

    } catch (IOException e1) {
        _RemoteObject_broadcast(new java.io.IOException(e1.toString()));

    } finally {
        _RemoteObject_exit("getSasSupplied", _o);
    }

    return value;
  }

  /**
   * An IOException is broadcast, not thrown.
   */
  public void setSasSupplied( String aFlag)
  {
    Object _o = null;
    try {
        // Enter an interval of activity for this execution.
        _o = _RemoteObject_enter("setSasSupplied");


        // Run the delegate's code on the server.
        mObject.setSasSupplied( aFlag);

    } catch (IOException e1) {
        _RemoteObject_broadcast(new java.io.IOException(e1.toString()));

    } finally {
        _RemoteObject_exit("setSasSupplied", _o);
    }
  }

  public double getUpdateCount()
  {
    double value = 0.0;

    Object _o = null;
    try {
        // Enter an interval of activity for this execution.
        _o = _RemoteObject_enter("getUpdateCount");

        // Run the delegate's code on the server.
        value = mObject.getUpdateCount();

    } catch (IOException e1) {
        _RemoteObject_broadcast(new java.io.IOException(e1.toString()));

    } finally {
        _RemoteObject_exit("getUpdateCount", _o);
    }

    return value;
  }

  public double getMasterId()
  {
    double value = 0.0;

    Object _o = null;
    try {
        // Enter an interval of activity for this execution.
        _o = _RemoteObject_enter("getMasterId");

        // Run the delegate's code on the server.
        value = mObject.getMasterId();

    } catch (IOException e1) {
        _RemoteObject_broadcast(new java.io.IOException(e1.toString()));

    } finally {
        _RemoteObject_exit("getMasterId", _o);
    }

    return value;
  }

  /**
   * An IOException is broadcast, not thrown.
   */
  public void setMasterId( double anID)
  {
    Object _o = null;
    try {
        // Enter an interval of activity for this execution.
        _o = _RemoteObject_enter("setMasterId");


        // Run the delegate's code on the server.
        mObject.setMasterId( anID);

    } catch (IOException e1) {
        _RemoteObject_broadcast(new java.io.IOException(e1.toString()));

    } finally {
        _RemoteObject_exit("setMasterId", _o);
    }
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
        // ClassNotFoundException is rethrown as NoClassDefFoundError. Being an Error, it needs no
        // throws clause on the callers.
        return Class.forName( className);

    } catch ( ClassNotFoundException ex) {
        throw new NoClassDefFoundError( ex.getMessage());
    }
  }

}
