/*
 * Unpacks CORBA requests aimed at a remote EJB home and performs each one on the home object given
 * to setTarget, then fills in the reply. _invoke maps the operation name to a private handler.
 * That handler reads its arguments, calls the target, and builds either a normal reply or an
 * exception reply. deactivate disconnects only while _set_delegate has left an ORB cached.
 * Requests are expected only after setTarget.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.io.Serializable;
import java.rmi.Remote;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.ObjectImpl;

public class _EJSRemoteStatelessCacheUpdateManagerHome_58e6cddb_Tie extends ObjectImpl implements Tie {
	  /**
	   * Home called by every handler. Until setTarget runs it is null, and dispatching then ends
	   * in a NullPointerException that _invoke turns into UnknownException.
	   */
	  private EJSRemoteStatelessCacheUpdateManagerHome_58e6cddb target = null;
	  /**
	   * Non-null only while a delegate is set, as maintained by _set_delegate; deactivate checks
	   * it.
	   */
	  private ORB orb = null;
	  /**
	   * Ids given out by _ids, with the bean's home interface first; the same static array is
	   * returned to every caller.
	   */
	  private static final String _type_ids[] = { "RMI:com.ralnoro.solutions.odcs.client.services.ejb.CacheUpdateManagerHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000", "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000" };

	  public _EJSRemoteStatelessCacheUpdateManagerHome_58e6cddb_Tie()
	  {
	  }

	  public String[] _ids() {
	    return _type_ids;
	  }

	  /**
	   * Checks the name length before the full name, so only lengths 6, 15, 16 and 24 get a
	   * comparison. "create" has 6 characters and matches case 6. "remove__java_lang_Object" and
	   * "remove__javax_ejb_Handle" both have 24 and are separated by equals. Anything unmatched
	   * reaches BAD_OPERATION.
	   */
	  public org.omg.CORBA.portable.OutputStream _invoke(String s, org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler rh) throws org.omg.CORBA.SystemException
	  {
	    try
	    {
	      InputStream in = (InputStream)_in;
	      // operations are pre-selected by the length of their name
	      switch (s.length())
	      {
	      case 6:
	        if (s.equals("create")) return create(in, rh);
	        else break;
	      case 16:
	        if (s.equals("_get_EJBMetaData")) return _get_EJBMetaData(in, rh);
	        else break;
	      case 15:
	        if (s.equals("_get_homeHandle")) return _get_homeHandle(in, rh);
	        else break;
	      case 24:
	        if (s.equals("remove__java_lang_Object")) return remove__java_lang_Object(in, rh);
	        else if (s.equals("remove__javax_ejb_Handle")) return remove__javax_ejb_Handle(in, rh);
	  	else break;
	      }
	      throw new BAD_OPERATION();
	    }
	    catch (SystemException ex)
	    {
	      // Leaves CORBA system exceptions, BAD_OPERATION among them, unchanged for the ORB.
	      throw ex;
	    }
	    catch (Throwable _ex)
	    {
	      // Every other throwable, such as an error from the target or NoClassDefFoundError from
	      // loadClass, is reported as UnknownException.
	      throw new UnknownException(_ex);
	    }
	  }

	  public void _set_delegate(Delegate delegate)
	  {
	    // The cached ORB is read again each time the delegate changes, so it always matches the
	    // current delegate or is null.
	    super._set_delegate(delegate);
	    if (delegate != null)
	      orb = _orb();
	    else
	      orb = null;
	  }

	  /**
	   * Class lookup for the lazy static Class fields; ClassNotFoundException is turned into the
	   * unchecked NoClassDefFoundError so it can be thrown from within an expression.
	   */
	  static Class loadClass(String name)
	  {
	    try {
	      return Class.forName(name);
	    }
	    catch (ClassNotFoundException ex) {
	      throw new NoClassDefFoundError(ex.getMessage());
	    }
	  }

	  /**
	   * Has the target create a bean object and writes its reference as a remote object; on
	   * CreateException an exception reply is sent instead.
	   */
	  private OutputStream create(InputStream _in, ResponseHandler handler) throws Throwable
	  {
	    CacheUpdateManager __result = null;
	    try
	    {
	      __result = (CacheUpdateManager)target.create();
	    } catch (CreateException e) {
	      String id = "IDL:javax/ejb/CreateEx:1.0";
	      org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	      // Writing the id first tells the receiver which exception value comes next.
	      _out.write_string(id);
	      // createExceptionClass is loaded on first use and reused afterwards.
	      _out.write_value(e, createExceptionClass != null ? createExceptionClass : (createExceptionClass = loadClass("javax.ejb.CreateException")));
	      return (OutputStream)_out;
	    }
	    OutputStream out = (OutputStream)handler.createReply();
	    Util.writeRemoteObject(out, __result);
	    return out;
	  }

	  /**
	   * Null until a handler first needs the class, then kept for later calls.
	   */
	  static Class createExceptionClass;
	  static Class ejbMetaDataClass;
	  static Class removeExceptionClass;
	  static Class handleClass;

	  public void deactivate()
	  {
	    // Without a cached ORB nothing happens. After disconnecting, _set_delegate(null) also
	    // clears orb, so a repeated call does nothing.
	    if (orb != null) {
	      orb.disconnect(this);
	      _set_delegate(null);
	    }
	  }

	  public org.omg.CORBA.Object thisObject() {
	    return this;
	  }

	  public ORB orb() {
	    return _orb();
	  }

	  /**
	   * Connects this tie without storing the argument; orb is only updated by _set_delegate.
	   */
	  public void orb(ORB orb) {
	    orb.connect(this);
	  }

	  public Remote getTarget() {
	    return target;
	  }

	  public void setTarget(Remote target) {
	    // Throws ClassCastException for a Remote of any other type.
	    this.target = ((EJSRemoteStatelessCacheUpdateManagerHome_58e6cddb)target);
	  }

	  private OutputStream remove__java_lang_Object(InputStream _in, ResponseHandler handler) throws Throwable
	  {
	    InputStream in = (InputStream)_in;
	    // The primary key is read as a CORBA any, which carries its own type information.
	    Object primaryKey = Util.readAny(in);
	    try
	    {
	      target.remove(primaryKey);
	    }
	    catch (RemoveException e) {
	      String id = "IDL:javax/ejb/RemoveEx:1.0";
	      org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	      _out.write_string(id);
	      _out.write_value(e, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
	      return (OutputStream)_out;
	    }
	    OutputStream out = (OutputStream)handler.createReply();
	    return out;
	  }

	  private OutputStream remove__javax_ejb_Handle(InputStream _in, ResponseHandler handler) throws Throwable
	  {
	    InputStream in = (InputStream)_in;
	    // Reads the handle as an abstract interface of type javax.ejb.Handle, with the class
	    // cached in handleClass after the first lookup.
	    Handle handle = (Handle)in.read_abstract_interface(handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle")));
	    try
	    {
	      target.remove(handle);
	    }
	    catch (RemoveException e) {
	      String id = "IDL:javax/ejb/RemoveEx:1.0";
	      org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	      _out.write_string(id);
	      _out.write_value(e, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
	      return (OutputStream)_out;
	    }
	    OutputStream out = (OutputStream)handler.createReply();
	    return out;
	  }

	  private OutputStream _get_EJBMetaData(InputStream _in, ResponseHandler handler) throws Throwable
	  {
	    EJBMetaData __result = null;
	    __result = (EJBMetaData)target.getEJBMetaData();
	    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createReply();
	    // The metadata is written as an EJBMetaData value, so the object returned by the target
	    // must pass the Serializable cast.
	    _out.write_value((Serializable)__result, ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")));
	    return (OutputStream)_out;
	  }

	  private OutputStream _get_homeHandle(InputStream _in, ResponseHandler handler) throws Throwable
	  {
	    HomeHandle __result = null;
	    __result = (HomeHandle)target.getHomeHandle();
	    OutputStream _out = handler.createReply();
	    // The home handle goes out as an abstract object, encoded by the stream as either a
	    // reference or a value.
	    Util.writeAbstractObject(_out, __result);
	    return _out;
	  }
	}
