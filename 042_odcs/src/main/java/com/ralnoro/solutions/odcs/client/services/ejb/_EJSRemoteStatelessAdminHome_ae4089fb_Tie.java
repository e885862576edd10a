/*
 * Serves a remote EJB home as a CORBA object: _invoke gets an operation name and an input stream,
 * picks the matching private handler, and that handler reads the arguments, calls the home held in
 * target and writes either a normal reply or a declared EJB exception into the reply stream.
 * setTarget must supply the home before any request arrives, because every handler calls target
 * directly. orb, _set_delegate and deactivate tie the object to an ORB and later detach it. The
 * Class objects used for value marshalling are looked up by classForName on first use and kept in
 * static fields.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.rmi.CORBA.Tie;

import org.omg.CORBA.ORB;
import org.omg.CORBA_2_3.portable.ObjectImpl;

/**
 * Extends ObjectImpl so the ORB can hold a delegate for it, and implements Tie so the RMI-IIOP
 * runtime can bind it to a Remote target.
 */
public class _EJSRemoteStatelessAdminHome_ae4089fb_Tie extends ObjectImpl implements Tie
{
   /**
    * The home that receives every call; it stays null until setTarget runs, and a request before
    * then ends in a NullPointerException that _invoke wraps as UnknownException.
    */
   private EJSRemoteStatelessAdminHome_ae4089fb target = null;

   /**
    * Set only by _set_delegate and read only by deactivate.
    */
   private ORB orb = null;

  /**
   * Repository IDs returned by _ids for this object's type; the first names the home interface
   * itself.
   */
  private static final String[] _type_ids =
  {

    "RMI:com.ralnoro.solutions.odcs.client.services.ejb.AdminHome:0000000000000000",

    "RMI:javax.ejb.EJBHome:0000000000000000",

    "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",

    "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000",

    "RMI:javax.ejb.EJBObject:0000000000000000"
  };

  public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler reply) throws org.omg.CORBA.SystemException
  {
    try
    {
      org.omg.CORBA_2_3.portable.InputStream in             = (org.omg.CORBA_2_3.portable.InputStream) _in;

      // Dispatch on the name length first, then on the exact operation name
      switch (method.length())
      {

      // "create" is the only supported name of length 6.
      case 6:
        if (method.equals("create"))
          return create(in,reply);
      break;

      case 15:
        if (method.equals("_get_homeHandle"))
          return _get_homeHandle(in,reply);
      break;

      case 16:
        if (method.equals("_get_EJBMetaData"))
          return _get_EJBMetaData(in,reply);
      break;

      // Both remove overloads have 24-character names, so each is compared in turn.
      case 24:
        if (method.equals("remove__java_lang_Object"))
          return remove__java_lang_Object(in,reply);
        if (method.equals("remove__javax_ejb_Handle"))
          return remove__javax_ejb_Handle(in,reply);
      break;
      }


      // Reached when no case matches the length, or when the length matches but the text does not,
      // for example a 6-character name other than "create".
      throw new org.omg.CORBA.BAD_OPERATION();
    }
    catch (org.omg.CORBA.SystemException ex)
    {
      // CORBA system exceptions, including the BAD_OPERATION above, go back to the ORB unchanged.
      throw ex;
    }
    catch (Throwable ex)
    {
      // Any other Throwable, such as an unchecked exception from the target or the
      // NoClassDefFoundError from classForName, is reported to the client as UnknownException.
      throw new org.omg.CORBA.portable.UnknownException(ex);
    }
  }

  /**
   * Caches the Class for javax.ejb.Handle; it is null until the first remove-by-handle request
   * fills it.
   */
  static Class handleClass;
  private org.omg.CORBA.portable.OutputStream remove__javax_ejb_Handle(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable
  {
    // The handle is read as an abstract interface, so it may arrive either as an object reference
    // or as a value.
    javax.ejb.Handle handle=(javax.ejb.Handle) in.read_abstract_interface(handleClass != null ? handleClass : (handleClass = classForName("javax.ejb.Handle")));

    try
    {
      target.remove(handle);
    }
    catch (javax.ejb.RemoveException ex)
    {
      // A RemoveException is sent as an exception reply: the repository ID string first, then the
      // exception as a value, so the client can rebuild the declared exception instead of getting
      // a system exception.
      String id = "IDL:javax/ejb/RemoveEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
      out.write_string(id);
      out.write_value(ex,removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
      return out;
    }
    // remove returns nothing, so a successful reply has an empty body.
    org.omg.CORBA.portable.OutputStream out = reply.createReply();
    return out;
  }

  /**
   * Shared by both remove handlers and filled by whichever of them first catches a
   * RemoveException.
   */
  static Class removeExceptionClass;
  private org.omg.CORBA.portable.OutputStream remove__java_lang_Object(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable
  {
    java.lang.Object primaryKey;
    // readAny reads the primary key as a CORBA any, so the key may be of any marshallable type.
    primaryKey = javax.rmi.CORBA.Util.readAny(in);

    try
    {
      target.remove(primaryKey);
    }
    catch (javax.ejb.RemoveException ex)
    {
      String id = "IDL:javax/ejb/RemoveEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
      out.write_string(id);
      out.write_value(ex,removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
      return out;
    }
    org.omg.CORBA.portable.OutputStream out = reply.createReply();
    return out;
  }

  /**
   * Holds the Class for javax.ejb.EJBMetaData after the first metadata request.
   */
  static Class ejbMetaDataClass;
  private org.omg.CORBA.portable.OutputStream _get_EJBMetaData(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable
  {
    javax.ejb.EJBMetaData metaData=null;
    metaData = target.getEJBMetaData();
    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
    // The metadata is cast to Serializable because write_value takes a Serializable and sends the
    // metadata by value.
    out.write_value((java.io.Serializable)metaData,ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")));
    return out;
  }

  private org.omg.CORBA.portable.OutputStream _get_homeHandle(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable
  {
    javax.ejb.HomeHandle homeHandle=null;
    homeHandle = target.getHomeHandle();
    org.omg.CORBA.portable.OutputStream out = reply.createReply();
    // The home handle is written as an abstract object, matching how remove__javax_ejb_Handle
    // reads handles.
    javax.rmi.CORBA.Util.writeAbstractObject(out,homeHandle);
    return out;
  }

  /**
   * Holds the Class for javax.ejb.CreateException after the first create that fails.
   */
  static Class createExceptionClass;
  private org.omg.CORBA.portable.OutputStream create(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable
  {
    com.ralnoro.solutions.odcs.client.services.ejb.Admin admin=null;
    try
    {
      admin = target.create();
    }
    catch (javax.ejb.CreateException ex)
    {
      // Works like the remove handlers, with the CreateException repository ID and class.
      String id = "IDL:javax/ejb/CreateEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
      out.write_string(id);
      out.write_value(ex,createExceptionClass != null ? createExceptionClass : (createExceptionClass = classForName("javax.ejb.CreateException")));
      return out;
    }
    org.omg.CORBA.portable.OutputStream out = reply.createReply();
    // The new Admin is written as a remote object reference, so the client receives a reference to
    // it.
    javax.rmi.CORBA.Util.writeRemoteObject(out,admin);
    return out;
  }

  /**
   * Hands back the shared static array itself, not a copy.
   */
  public String[] _ids()
  {
    return _type_ids;
  }

  public void _set_delegate(org.omg.CORBA.portable.Delegate delegate)
  {
    // Caches the ORB when a delegate is attached and clears it when the delegate is removed, which
    // is what makes deactivate a no-op on an object that is not connected.
    super._set_delegate(delegate);
    if(delegate != null)
      orb = _orb();
    else
      orb = null;
  }

  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex)
    {
      // A missing class becomes NoClassDefFoundError, an Error, so the handler that needed it
      // stops and _invoke reports UnknownException.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  public ORB orb()
  {
    return _orb();
  }

  public void orb(ORB orb)
  {
    // Registers this object with the given ORB; the orb field is set only through _set_delegate,
    // not here.
    orb.connect(this);
  }

  public void deactivate()
  {
    // Does nothing unless _set_delegate has stored an ORB; otherwise it disconnects from that ORB
    // and then clears the delegate, which also resets the orb field.
    if(orb != null)
    {
      orb.disconnect(this);
      _set_delegate(null);
    }
  }

  public java.rmi.Remote getTarget()
  {
    return target;
  }

  public void setTarget(java.rmi.Remote target)
  {
    // The cast fails with ClassCastException if the Remote is not an
    // EJSRemoteStatelessAdminHome_ae4089fb.
    this.target = (EJSRemoteStatelessAdminHome_ae4089fb)target;
  }

  public org.omg.CORBA.Object thisObject()
  {
    return this;
  }
} // _EJSRemoteStatelessAdminHome_ae4089fb_Tie
