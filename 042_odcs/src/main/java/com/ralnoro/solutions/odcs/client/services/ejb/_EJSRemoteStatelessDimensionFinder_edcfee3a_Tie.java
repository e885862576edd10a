/*
 * Receives remote RMI-IIOP requests for a dimension finder bean, turns each into a call on the
 * target object, and writes the result into a reply stream. _invoke picks a private handler by
 * operation name. Each handler reads its arguments from the input stream in a fixed order, calls
 * the target, and marshals the return value with the class the caller expects. setTarget supplies
 * the target, and _set_delegate keeps the orb field in step with the delegate, which lets
 * deactivate tell whether the object is connected. Marshaling classes are loaded on first use and
 * cached in static fields that every handler and instance shares.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.Remote;
import java.sql.Timestamp;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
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

/**
 * Server-side tie: ObjectImpl carries the CORBA object plumbing, and Tie lets the ORB send
 * requests to _invoke and read or set the servant's target.
 */
public class _EJSRemoteStatelessDimensionFinder_edcfee3a_Tie extends ObjectImpl implements Tie
{

  /**
   * Both fields start null, so the object serves nothing until setTarget and a delegate are in
   * place; a handler run with a null target throws NullPointerException, which _invoke wraps as
   * UnknownException.
   */
  public _EJSRemoteStatelessDimensionFinder_edcfee3a_Tie()
  {
    target = null;
    orb = null;
  }

  /**
   * Reads no arguments; writeRemoteObject sends the home as a remote reference rather than copying
   * it by value.
   */
  private OutputStream _get_EJBHome(InputStream in, ResponseHandler rh)
    throws Throwable
  {
    EJBHome result = ((EJSWrapper)target).getEJBHome();
    OutputStream out = rh.createReply();
    Util.writeRemoteObject(out, result);
    return out;
  }

  /**
   * writeAbstractObject lets the handle travel either as an object reference or as a serialized
   * value, depending on what the handle is.
   */
  private OutputStream _get_handle(InputStream in, ResponseHandler rh)
    throws Throwable
  {
    Handle result = ((EJSWrapper)target).getHandle();
    OutputStream out = rh.createReply();
    Util.writeAbstractObject(out, result);
    return out;
  }

  /**
   * The primary key's type is not fixed here, so it goes out as a CORBA any, which carries its own
   * type code.
   */
  private OutputStream _get_primaryKey(InputStream in, ResponseHandler rh)
    throws Throwable
  {
    Object result = ((EJSWrapper)target).getPrimaryKey();
    OutputStream out = rh.createReply();
    Util.writeAny(out, result);
    return out;
  }

  /**
   * Returns the shared static array itself, so callers must not change its entries.
   */
  public String[] _ids()
  {
    return _type_ids;
  }

  // Dispatches an incoming request by operation name, pre-selected by name length.
  public OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _in, ResponseHandler rh)
    throws SystemException
  {
    try
    {
      InputStream in = (InputStream)_in;
      // Switching on length first means at most two string comparisons per request; for example
      // "remove" has 6 characters and is compared only in case 6.
      switch(method.length())
      {
      default:
        break;

      case 6:
        if(method.equals("remove"))
          return remove(in, rh);
        break;

      case 20:
        if(method.equals("findDimensionsByCode"))
          return findDimensionsByCode(in, rh);
        break;

      case 19:
        if(method.equals("getDimensionAliases"))
          return getDimensionAliases(in, rh);
        break;

      case 12:
        if(method.equals("_get_EJBHome"))
          return _get_EJBHome(in, rh);
        break;

      // The overloaded getDimensions operations carry their parameter types in the name. The
      // 118-character name takes a Locator and a SecurityContext, and the 175-character name adds
      // a DimensionTypeID in front.
      case 118:
        if(method.equals("getDimensions__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext"))
          return getDimensions__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(in, rh);
        break;

      case 15:
        if(method.equals("_get_primaryKey"))
          return _get_primaryKey(in, rh);
        break;

      case 16:
        if(method.equals("getLocalizations"))
          return getLocalizations(in, rh);
        break;

      case 175:
        if(method.equals("getDimensions__com_ralnoro_solutions_odcs_client_model_DimensionTypeID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext"))
          return getDimensions__com_ralnoro_solutions_odcs_client_model_DimensionTypeID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(in, rh);
        break;

      case 14:
        if(method.equals("findDimensions"))
          return findDimensions(in, rh);
        break;

      // Two operation names are 11 characters long, so both are tested in turn.
      case 11:
        if(method.equals("_get_handle"))
          return _get_handle(in, rh);
        if(method.equals("isIdentical"))
          return isIdentical(in, rh);
        break;
      }
      // Reached for any unknown name, including one whose length matches a case but whose text
      // differs, such as "removeX", which falls to the default branch.
      throw new BAD_OPERATION();
    }
    catch(SystemException ex)
    {
      // BAD_OPERATION and other ORB errors are system exceptions and pass through unchanged, so
      // the client sees the original exception.
      throw ex;
    }
    catch(Throwable ex)
    {
      // Anything else, including runtime errors from the target and NoClassDefFoundError from
      // loadClass, reaches the client as UnknownException with the cause attached.
      throw new UnknownException(ex);
    }
  }

  /**
   * Caching the ORB only while a delegate exists gives deactivate its test for "connected";
   * clearing the delegate resets orb to null.
   */
  public void _set_delegate(Delegate delegate)
  {
    super._set_delegate(delegate);
    if(delegate != null)
      orb = _orb();
    else
      orb = null;
  }

  /**
   * write_value takes a Serializable; Java arrays already are, so this cast only satisfies the
   * signature, and a null result passes through as null.
   */
  private Serializable cast_array(Object obj)
  {
    return (Serializable)obj;
  }

  // Resolves a class by name; results are cached in the static Class fields below.
  static Class loadClass(String className)
  {
    Class foundClass;
    try
    {
      foundClass = Class.forName(className);
    }
    catch(ClassNotFoundException ex)
    {
      // Turning the checked exception into an Error lets handlers declare only Throwable, and it
      // still ends up as UnknownException in _invoke.
      throw new NoClassDefFoundError(ex.getMessage());
    }
    return foundClass;
  }

  /**
   * A second call, or a call before connecting, does nothing because orb is null then.
   */
  public void deactivate()
  {
    if(orb != null)
    {
      orb.disconnect(this);
      _set_delegate(null);
    }
  }

  /**
   * Arguments are read in the order DimensionID[], Locator, SecurityContext, which must match the
   * order the client writes them. Each ternary loads and stores the Class on first use; two
   * threads racing here only repeat the lookup.
   */
  private OutputStream findDimensions(InputStream in, ResponseHandler rh)
    throws Throwable
  {
    DimensionID param1[] = (DimensionID[])in.read_value(dimensionIdArrayClass != null ? dimensionIdArrayClass : (dimensionIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionID;")));
    Locator param2 = (Locator)in.read_value(locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
    SecurityContext param3 = (SecurityContext)in.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
    // The returned DimensionDTO[] is marshaled by value with its array class so the client can
    // rebuild the same array type.
    DimensionDTO result[] = target.findDimensions(param1, param2, param3);
    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createReply();
    _out.write_value(cast_array(result), dimensionDtoArrayClass != null ? dimensionDtoArrayClass : (dimensionDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionDTO;")));
    return _out;
  }

  /**
   * Same shape as findDimensions, but the first argument is an array of code strings.
   */
  private OutputStream findDimensionsByCode(InputStream in, ResponseHandler rh)
    throws Throwable
  {
    String param1[] = (String[])in.read_value(stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
    Locator param2 = (Locator)in.read_value(locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
    SecurityContext param3 = (SecurityContext)in.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
    DimensionDTO result[] = target.findDimensionsByCode(param1, param2, param3);
    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createReply();
    _out.write_value(cast_array(result), dimensionDtoArrayClass != null ? dimensionDtoArrayClass : (dimensionDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionDTO;")));
    return _out;
  }

  /**
   * Reads a DimensionID, a Timestamp and a SecurityContext, and replies with an array of
   * DimensionID values.
   */
  private OutputStream getDimensionAliases(InputStream in, ResponseHandler rh)
    throws Throwable
  {
    DimensionID param1 = (DimensionID)in.read_value(dimensionIdClass != null ? dimensionIdClass : (dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
    Timestamp param2 = (Timestamp)in.read_value(timestampClass != null ? timestampClass : (timestampClass = loadClass("java.sql.Timestamp")));
    SecurityContext param3 = (SecurityContext)in.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
    DimensionID result[] = target.getDimensionAliases(param1, param2, param3);
    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createReply();
    _out.write_value(cast_array(result), dimensionIdArrayClass != null ? dimensionIdArrayClass : (dimensionIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionID;")));
    return _out;
  }

  /**
   * The three-argument overload of getDimensions; the operation name spells out the parameter
   * types so the two overloads stay distinct on the wire.
   */
  private OutputStream getDimensions__com_ralnoro_solutions_odcs_client_model_DimensionTypeID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(InputStream in, ResponseHandler rh)
    throws Throwable
  {
    DimensionTypeID param1 = (DimensionTypeID)in.read_value(dimensionTypeIdClass != null ? dimensionTypeIdClass : (dimensionTypeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeID")));
    Locator param2 = (Locator)in.read_value(locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
    SecurityContext param3 = (SecurityContext)in.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
    DimensionDTO result[] = target.getDimensions(param1, param2, param3);
    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createReply();
    _out.write_value(cast_array(result), dimensionDtoArrayClass != null ? dimensionDtoArrayClass : (dimensionDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionDTO;")));
    return _out;
  }

  /**
   * The two-argument overload, reading only a Locator and a SecurityContext.
   */
  private OutputStream getDimensions__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(InputStream in, ResponseHandler rh)
    throws Throwable
  {
    Locator param1 = (Locator)in.read_value(locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
    SecurityContext param2 = (SecurityContext)in.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
    DimensionDTO result[] = target.getDimensions(param1, param2);
    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createReply();
    _out.write_value(cast_array(result), dimensionDtoArrayClass != null ? dimensionDtoArrayClass : (dimensionDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionDTO;")));
    return _out;
  }

  /**
   * Reads a DimensionID, a LocaleID array and a SecurityContext, and replies with a Localization
   * array.
   */
  private OutputStream getLocalizations(InputStream in, ResponseHandler rh)
    throws Throwable
  {
    DimensionID param1 = (DimensionID)in.read_value(dimensionIdClass != null ? dimensionIdClass : (dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
    LocaleID param2[] = (LocaleID[])in.read_value(localeIdArrayClass != null ? localeIdArrayClass : (localeIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.LocaleID;")));
    SecurityContext param3 = (SecurityContext)in.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
    Localization result[] = target.getLocalizations(param1, param2, param3);
    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createReply();
    _out.write_value(cast_array(result), localizationArrayClass != null ? localizationArrayClass : (localizationArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.Localization;")));
    return _out;
  }

  public Remote getTarget()
  {
    // Null until setTarget has run.
    return target;
  }

  /**
   * The other bean arrives as an object reference, not a value, so read_Object is used and narrows
   * it to EJBObject; the reply is a bare boolean.
   */
  private OutputStream isIdentical(InputStream in, ResponseHandler rh)
    throws Throwable
  {
    EJBObject param1 = (EJBObject)in.read_Object(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
    boolean result = ((EJSWrapper)target).isIdentical(param1);
    OutputStream _out = rh.createReply();
    _out.write_boolean(result);
    return _out;
  }

  public ORB orb()
  {
    // _orb reads the delegate, so calling this before the object is connected raises
    // BAD_OPERATION.
    return _orb();
  }

  public void orb(ORB obj)
  {
    // connect sets this object's delegate, which calls _set_delegate and records the ORB; a null
    // argument throws NullPointerException.
    obj.connect(this);
  }

  private OutputStream remove(InputStream in, ResponseHandler rh)
    throws Throwable
  {
    try
    {
      ((EJSWrapper)target).remove();
    }
    catch(RemoveException ex)
    {
      // An application exception goes back as an exception reply: the repository id string first,
      // then the exception as a value, so the client can read the id and rethrow a
      // RemoveException.
      String exid = "IDL:javax/ejb/RemoveEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createExceptionReply();
      _out.write_string(exid);
      _out.write_value(ex, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
      return _out;
    }
    // A void operation's normal reply has no body.
    return rh.createReply();
  }

  public void setTarget(Remote obj)
  {
    // A Remote of any other type fails here with ClassCastException; several handlers also cast
    // the target to EJSWrapper, so it must be one as well.
    target = (EJSRemoteStatelessDimensionFinder_edcfee3a)obj;
  }

  public org.omg.CORBA.Object thisObject()
  {
    return this;
  }

  private EJSRemoteStatelessDimensionFinder_edcfee3a target;
  private ORB orb;
  /**
   * Repository ids this object claims, returned by _ids so clients can narrow it to any of these
   * interfaces.
   */
  private static final String _type_ids[] = {
    "RMI:com.ralnoro.solutions.odcs.client.services.ejb.DimensionFinder:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.ralnoro.solutions.odcs.client.services.DimensionFinder:0000000000000000", "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"
  };
  /**
   * Class caches for marshaling, null until first use and shared by every instance.
   */
  static Class removeExceptionClass;
  static Class ejbObjectClass;
  static Class dimensionIdClass;
  static Class timestampClass;
  static Class securityContextClass;
  static Class dimensionIdArrayClass;
  static Class locatorClass;
  static Class dimensionDtoArrayClass;
  static Class stringArrayClass;
  static Class dimensionTypeIdClass;
  static Class localeIdArrayClass;
  static Class localizationArrayClass;
}
