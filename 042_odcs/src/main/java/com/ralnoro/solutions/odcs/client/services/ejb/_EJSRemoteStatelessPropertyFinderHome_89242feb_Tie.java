/*
 * Dispatches remote requests for a home object through an ORB. _invoke selects a private handler
 * by operation name, and each handler reads its arguments from the request stream. The handler
 * then calls the same operation on the target set through setTarget and builds the reply stream.
 * CreateException and RemoveException are sent as exception replies starting with a repository id.
 * Other throwables reach the caller as UnknownException, while CORBA system exceptions are
 * rethrown unchanged. The orb field mirrors the current delegate, and deactivate uses it to
 * disconnect this object.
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

public class _EJSRemoteStatelessPropertyFinderHome_89242feb_Tie
  extends ObjectImpl
  implements Tie
{
  /**
   * Assigned only through setTarget; handlers called before that throw NullPointerException, which
   * _invoke wraps as UnknownException.
   */
  private EJSRemoteStatelessPropertyFinderHome_89242feb target = null;
  private ORB orb = null;
  /**
   * Type ids reported by _ids, led by the id of the home interface served here.
   */
  private static final String[] _type_ids = { "RMI:com.ralnoro.solutions.odcs.client.services.ejb.PropertyFinderHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000", "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000" };
  
  /**
   * Skipped when no delegate is attached. Clearing the delegate after disconnecting sets orb to
   * null, so a second call does nothing.
   */
  public void deactivate()
  {
    if (this.orb != null)
    {
      this.orb.disconnect(this);
      _set_delegate(null);
    }
  }
  
  /**
   * Nothing is read from the stream; a successful create is returned as a remote object reference.
   */
  private OutputStream create(InputStream _input, ResponseHandler handler)
    throws Throwable
  {
    PropertyFinder result = null;
    try
    {
      result = this.target.create();
    }
    catch (CreateException ex)
    {
      // The repository id goes out before the exception value, letting the caller choose which
      // declared exception to rebuild.
      String _id = "IDL:javax/ejb/CreateEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
      
      out.write_string(_id);
      out.write_value(ex, createExceptionClass != null ? createExceptionClass : (createExceptionClass = loadClass("javax.ejb.CreateException")));
      return out;
    }
    // Reached only when create returned normally; undeclared failures propagate to _invoke
    // instead.
    OutputStream out = handler.createReply();
    Util.writeRemoteObject(out, result);
    return out;
  }
  
  private OutputStream remove__javax_ejb_Handle(InputStream _input, ResponseHandler handler)
    throws Throwable
  {
    // Read as an abstract interface, so the handle can arrive as either a reference or a value.
    Handle handle = (Handle)_input.read_abstract_interface(handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle")));
    try
    {
      this.target.remove(handle);
    }
    catch (RemoveException ex)
    {
      String _id = "IDL:javax/ejb/RemoveEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
      
      out.write_string(_id);
      out.write_value(ex, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
      return out;
    }
    OutputStream out = handler.createReply();
    return out;
  }
  
  private OutputStream remove__java_lang_Object(InputStream _input, ResponseHandler handler)
    throws Throwable
  {
    // The primary key may be any type, so it is decoded as a CORBA any.
    Object primaryKey = Util.readAny(_input);
    try
    {
      this.target.remove(primaryKey);
    }
    catch (RemoveException ex)
    {
      String _id = "IDL:javax/ejb/RemoveEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
      
      out.write_string(_id);
      out.write_value(ex, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
      return out;
    }
    // A void operation, so the normal reply has no body.
    OutputStream out = handler.createReply();
    return out;
  }
  
  private OutputStream _get_homeHandle(InputStream _input, ResponseHandler handler)
    throws Throwable
  {
    HomeHandle result = this.target.getHomeHandle();
    OutputStream out = handler.createReply();
    // Written as an abstract object, the same encoding remove expects for a Handle.
    Util.writeAbstractObject(out, result);
    return out;
  }
  
  private OutputStream _get_EJBMetaData(InputStream _input, ResponseHandler handler)
    throws Throwable
  {
    EJBMetaData result = this.target.getEJBMetaData();
    
    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createReply();
    
    // A metadata object that is not Serializable fails this cast and surfaces as UnknownException.
    out.write_value((Serializable)result, ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")));
    
    return out;
  }
  
  // Dispatches an incoming request to the handler for the named operation.
  public OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _in, ResponseHandler handler)
    throws SystemException
  {
    try
    {
      org.omg.CORBA_2_3.portable.InputStream in = (org.omg.CORBA_2_3.portable.InputStream)_in;
      // Switching on length first narrows matching to a few names; for example, "create" has 6
      // characters and "_get_homeHandle" has 15, each the only candidate in its case.
      switch (method.length())
      {
      case 6: 
        if (method.equals("create")) {
          return create(in, handler);
        }
        break;
      case 16: 
        if (method.equals("_get_EJBMetaData")) {
          return _get_EJBMetaData(in, handler);
        }
        break;
      case 15: 
        if (method.equals("_get_homeHandle")) {
          return _get_homeHandle(in, handler);
        }
        break;
      // Both remove names have 24 characters, so each is compared in turn.
      case 24: 
        if (method.equals("remove__javax_ejb_Handle")) {
          return remove__javax_ejb_Handle(in, handler);
        }
        if (method.equals("remove__java_lang_Object")) {
          return remove__java_lang_Object(in, handler);
        }
        break;
      }
      // Every unmatched name reaches this line. As a SystemException, BAD_OPERATION is rethrown
      // unchanged by the first catch.
      throw new BAD_OPERATION();
    }
    catch (SystemException ex)
    {
      throw ex;
    }
    catch (Throwable ex)
    {
      // Any other throwable, Errors included, is wrapped so that only CORBA exceptions leave
      // _invoke.
      throw new UnknownException(ex);
    }
  }
  
  public String[] _ids()
  {
    // Every caller gets the same static array, not a copy.
    return _type_ids;
  }
  
  public Remote getTarget()
  {
    return this.target;
  }
  
  public void setTarget(Remote target)
  {
    // Throws ClassCastException unless the Remote has the expected class.
    this.target = ((EJSRemoteStatelessPropertyFinderHome_89242feb)target);
  }
  
  public org.omg.CORBA.Object thisObject()
  {
    return this;
  }
  
  public void orb(ORB orb)
  {
    // Does not set the orb field; only _set_delegate assigns it.
    orb.connect(this);
  }
  
  public ORB orb()
  {
    return _orb();
  }
  
  /**
   * Ties orb to the delegate, so deactivate acts only while one is attached.
   */
  public void _set_delegate(Delegate delegate)
  {
    super._set_delegate(delegate);
    if (delegate != null) {
      this.orb = _orb();
    } else {
      this.orb = null;
    }
  }
  
  /**
   * Marshalling classes, each loaded on first use and then reused.
   */
  static Class handleClass = null;
  static Class removeExceptionClass = null;
  static Class ejbMetaDataClass = null;
  static Class createExceptionClass = null;
  
  /**
   * A missing class is rethrown as NoClassDefFoundError with the original message.
   */
  static Class loadClass(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
