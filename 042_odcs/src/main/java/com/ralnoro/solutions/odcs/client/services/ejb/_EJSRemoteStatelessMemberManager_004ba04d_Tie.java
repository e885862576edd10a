/*
 * Receives CORBA/IIOP requests for a remote member-management bean and turns each one into a Java
 * call on a target object. _invoke picks a private handler by operation name. Each handler reads
 * its arguments from the input stream in a fixed order, calls the target, and writes any result
 * into a reply created by the ResponseHandler. setTarget must run before requests arrive, and the
 * orb field follows the delegate so that deactivate can disconnect. The static Class fields hold
 * value types resolved on first use, and all handlers share them.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.Remote;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Tie;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.ObjectImpl;

public class _EJSRemoteStatelessMemberManager_004ba04d_Tie
    extends ObjectImpl
    implements Tie
{
  /**
   * The object every handler calls into; the EJBObject operations cast it to EJSWrapper. It stays
   * null until setTarget runs, so an earlier request throws NullPointerException, which _invoke
   * reports as UnknownException.
   */
  private EJSRemoteStatelessMemberManager_004ba04d target = null;

  /**
   * Tracks the delegate: _set_delegate fills it from _orb() when a delegate is installed and
   * clears it when the delegate is removed. deactivate uses it as the connected flag.
   */
  private ORB orb = null;

  /**
   * Repository IDs returned by _ids, naming every remote interface this servant answers to,
   * including EJBObject.
   */
  private static final String[] typeIds = {
      "RMI:com.ralnoro.solutions.odcs.client.services.ejb.MemberManager:0000000000000000",
      "RMI:javax.ejb.EJBObject:0000000000000000",
      "RMI:com.ralnoro.solutions.odcs.client.services.MemberManager:0000000000000000",
      "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
      "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"
  };

  // Lazily resolved classes used for value (de)serialization
  static Class removeExceptionClass;
  static Class ejbObjectClass;
  static Class dimensionIdClass;
  static Class memberIdArrayClass;
  static Class copyOptionsClass;
  static Class securityContextClass;
  static Class memberDtoArrayClass;
  /**
   * A two-dimensional array type: createMembers receives one row of property values per member.
   */
  static Class propertyValueDtoMatrixClass;
  static Class createOptionsClass;
  static Class updateOptionsClass;
  static Class deleteOptionsClass;
  static Class propertyValueDtoArrayClass;
  static Class memberIdClass;
  static Class localizationArrayClass;

  /**
   * Attribute getter from EJBObject. The home is written as a remote object reference, so the
   * client receives a reference rather than a copy.
   */
  private OutputStream _get_EJBHome(InputStream in, ResponseHandler reply)
      throws Throwable
  {
    EJBHome result = ((EJSWrapper)target).getEJBHome();
    OutputStream out = (OutputStream)reply.createReply();
    javax.rmi.CORBA.Util.writeRemoteObject(out, result);
    return out;
  }

  /**
   * writeAbstractObject writes either an object reference or a value, depending on the handle's
   * runtime type.
   */
  private OutputStream _get_handle(InputStream in, ResponseHandler reply)
      throws Throwable
  {
    Handle result = ((EJSWrapper)target).getHandle();
    OutputStream out = (OutputStream)reply.createReply();
    javax.rmi.CORBA.Util.writeAbstractObject(out, result);
    return out;
  }

  /**
   * The primary key is written as a CORBA any because its type is not fixed.
   */
  private OutputStream _get_primaryKey(InputStream in, ResponseHandler reply)
      throws Throwable
  {
    Object result = ((EJSWrapper)target).getPrimaryKey();
    OutputStream out = (OutputStream)reply.createReply();
    javax.rmi.CORBA.Util.writeAny(out, result);
    return out;
  }

  public String[] _ids()
  {
    return typeIds;
  }

  /**
   * Dispatches by operation name. A CORBA SystemException passes through unchanged, and an
   * unmatched name ends in BAD_OPERATION. Any other Throwable, including unmarshalling failures,
   * NoClassDefFoundError from classForName and business exceptions other than RemoveException, is
   * wrapped in UnknownException.
   */
  public org.omg.CORBA.portable.OutputStream _invoke(String method,
                                                     org.omg.CORBA.portable.InputStream input,
                                                     ResponseHandler reply)
      throws org.omg.CORBA.SystemException
  {
    try {
      InputStream in = (InputStream)input;
      // Operation names are pre-filtered by length before comparing
      switch (method.length()) {
        case 6:
          if (method.equals("remove"))
            return remove(in, reply);
          break;
        // For example, "copyMembers" has 11 characters, so it lands here and is compared only with
        // the three names of that length.
        case 11:
          if (method.equals("_get_handle"))
            return _get_handle(in, reply);
          if (method.equals("isIdentical"))
            return isIdentical(in, reply);
          if (method.equals("copyMembers"))
            return copyMembers(in, reply);
          break;
        case 12:
          if (method.equals("updateMember"))
            return updateMember(in, reply);
          if (method.equals("_get_EJBHome"))
            return _get_EJBHome(in, reply);
          break;
        case 13:
          if (method.equals("createMembers"))
            return createMembers(in, reply);
          if (method.equals("updateMembers"))
            return updateMembers(in, reply);
          if (method.equals("deleteMembers"))
            return deleteMembers(in, reply);
          break;
        case 15:
          if (method.equals("_get_primaryKey"))
            return _get_primaryKey(in, reply);
          break;
        // Falling out of the switch without a match reaches the BAD_OPERATION throw below.
        case 16:
          if (method.equals("setPropertyValue"))
            return setPropertyValue(in, reply);
      }
      throw new BAD_OPERATION();
    }
    catch (org.omg.CORBA.SystemException ex) {
      throw ex;
    }
    catch (Throwable ex) {
      throw new UnknownException(ex);
    }
  }

  /**
   * Called with null by deactivate, which is how orb returns to null after a disconnect.
   */
  public void _set_delegate(Delegate delegate)
  {
    super._set_delegate(delegate);
    if (delegate != null)
      orb = _orb();
    else
      orb = null;
  }

  /**
   * write_value takes a Serializable, and Java arrays are Serializable, so this cast succeeds for
   * the MemberDTO[] results; a null result passes through the cast as null.
   */
  private Serializable castArray(Object arg)
  {
    return ((Serializable)arg);
  }

  /**
   * Turns the checked ClassNotFoundException into an Error so the lazy-caching ternaries can call
   * it inline without a try block.
   */
  static Class classForName(String className)
  {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  /**
   * Reads five values in the order the caller wrote them: source dimension, member IDs, target
   * dimension, options and security context. The call returns nothing, so the reply stays empty.
   */
  private OutputStream copyMembers(InputStream in, ResponseHandler reply)
      throws Throwable
  {
    // When the cached Class is null, it is resolved and stored within the same expression; later
    // reads, including the second DimensionID read below, reuse it.
    DimensionID sourceDim = (DimensionID)in.read_value(dimensionIdClass != null
                                                       ? dimensionIdClass :
                                                       (dimensionIdClass =
                                                        classForName(
        "com.ralnoro.solutions.odcs.client.model.DimensionID")));
    MemberID[] srcMembers = (MemberID[])in.read_value(memberIdArrayClass !=
        null ? memberIdArrayClass : (memberIdArrayClass = classForName(
        "[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
    DimensionID targetDim = (DimensionID)in.read_value(dimensionIdClass != null
                                                       ? dimensionIdClass :
                                                       (dimensionIdClass =
                                                        classForName(
        "com.ralnoro.solutions.odcs.client.model.DimensionID")));
    CopyOptions options = (CopyOptions)in.read_value(copyOptionsClass != null ?
                                                     copyOptionsClass : (
        copyOptionsClass = classForName(
        "com.ralnoro.solutions.odcs.client.CopyOptions")));
    SecurityContext ctx = (SecurityContext)in.read_value(securityContextClass !=
        null ? securityContextClass : (securityContextClass = classForName(
        "com.ralnoro.svcs.authentication.client.SecurityContext")));
    target.copyMembers(sourceDim, srcMembers, targetDim, options, ctx);
    OutputStream out = (OutputStream)reply.createReply();
    return out;
  }

  /**
   * Reads the dimension, the member array, the per-member property value matrix, options and the
   * security context. It then writes the created members returned by the target back as a
   * MemberDTO array value.
   */
  private OutputStream createMembers(InputStream in, ResponseHandler reply)
      throws Throwable
  {
    DimensionID dimensionID = (DimensionID)in.read_value(dimensionIdClass !=
        null ? dimensionIdClass : (dimensionIdClass = classForName(
        "com.ralnoro.solutions.odcs.client.model.DimensionID")));
    MemberDTO[] members = (MemberDTO[])in.read_value(memberDtoArrayClass != null
        ? memberDtoArrayClass : (memberDtoArrayClass = classForName(
        "[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
    MemberPropertyValueDTO[][] memberPropertyValues =
        (MemberPropertyValueDTO[][])in.read_value(propertyValueDtoMatrixClass !=
        null ? propertyValueDtoMatrixClass
        : (propertyValueDtoMatrixClass = classForName(
        "[[Lcom.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;")));
    CreateOptions options = (CreateOptions)in.read_value(createOptionsClass !=
        null ? createOptionsClass : (createOptionsClass = classForName(
        "com.ralnoro.solutions.odcs.client.CreateOptions")));
    SecurityContext ctx = (SecurityContext)in.read_value(securityContextClass !=
        null ? securityContextClass : (securityContextClass = classForName(
        "com.ralnoro.svcs.authentication.client.SecurityContext")));
    MemberDTO[] _arg_result =
        target.createMembers(dimensionID, members, memberPropertyValues, options,
                             ctx);
    // The reply is cast to the CORBA_2_3 stream because write_value with a Class argument exists
    // only on that subtype; handlers that write nothing or a primitive keep the base type.
    org.omg.CORBA_2_3.portable.OutputStream out =
        (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
    out.write_value(castArray(_arg_result), memberDtoArrayClass != null
                    ? memberDtoArrayClass : (memberDtoArrayClass =
                                             classForName(
                                                 "[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
    return out;
  }

  /**
   * Acts only while connected. It disconnects first, then clears the delegate, which through
   * _set_delegate sets orb to null, so a second call does nothing.
   */
  public void deactivate()
  {
    if (orb != null) {
      orb.disconnect(this);
      _set_delegate(null);
    }
  }

  /**
   * Reads the dimension, the member IDs, delete options and the security context, then sends an
   * empty reply after the target returns.
   */
  private OutputStream deleteMembers(InputStream in, ResponseHandler reply)
      throws Throwable
  {
    DimensionID dimensionID = (DimensionID)in.read_value(dimensionIdClass !=
        null ? dimensionIdClass : (dimensionIdClass = classForName(
        "com.ralnoro.solutions.odcs.client.model.DimensionID")));
    MemberID[] membersID = (MemberID[])in.read_value(memberIdArrayClass != null
        ? memberIdArrayClass : (memberIdArrayClass = classForName(
        "[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
    DeleteOptions options = (DeleteOptions)in.read_value(deleteOptionsClass !=
        null ? deleteOptionsClass : (deleteOptionsClass = classForName(
        "com.ralnoro.solutions.odcs.client.DeleteOptions")));
    SecurityContext ctx = (SecurityContext)in.read_value(securityContextClass !=
        null ? securityContextClass : (securityContextClass = classForName(
        "com.ralnoro.svcs.authentication.client.SecurityContext")));
    target.deleteMembers(dimensionID, membersID, options, ctx);
    OutputStream out = (OutputStream)reply.createReply();
    return out;
  }

  /**
   * Returns whatever setTarget last stored, or null before that.
   */
  public Remote getTarget()
  {
    return target;
  }

  /**
   * read_Object with the EJBObject class yields a usable reference to the other bean, and the
   * wrapper compares it with this one; the answer goes back as a single boolean.
   */
  private OutputStream isIdentical(InputStream in, ResponseHandler reply)
      throws Throwable
  {
    EJBObject eO = (EJBObject)in.read_Object(ejbObjectClass != null ?
                                             ejbObjectClass : (ejbObjectClass =
                                                               classForName(
        "javax.ejb.EJBObject")));
    boolean _arg_result = ((EJSWrapper)target).isIdentical(eO);
    OutputStream out = (OutputStream)reply.createReply();
    out.write_boolean(_arg_result);
    return out;
  }

  public ORB orb()
  {
    return _orb();
  }

  /**
   * Registers this servant with the given ORB. The argument is not stored here; the orb field
   * changes only through _set_delegate.
   */
  public void orb(ORB orb)
  {
    orb.connect(this);
  }

  /**
   * A RemoveException is sent as a user-exception reply: the repository ID string comes first,
   * then the exception as a value, so the client can rebuild it. Any other exception reaches
   * _invoke and becomes UnknownException.
   */
  private OutputStream remove(InputStream in, ResponseHandler reply)
      throws Throwable
  {
    try {
      ((EJSWrapper)target).remove();
    }
    catch (RemoveException ex) {
      String _ids = "IDL:javax/ejb/RemoveEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out =
          (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
      out.write_string(_ids);
      out.write_value(ex, removeExceptionClass != null ? removeExceptionClass :
                      (removeExceptionClass = classForName(
          "javax.ejb.RemoveException")));
      return out;
    }
    OutputStream out = (OutputStream)reply.createReply();
    return out;
  }

  /**
   * Reads the dimension, a flat array of property values and the security context, then sends an
   * empty reply after the target returns.
   */
  private OutputStream setPropertyValue(InputStream in, ResponseHandler reply)
      throws Throwable
  {
    DimensionID dimensionID = (DimensionID)in.read_value(dimensionIdClass !=
        null ? dimensionIdClass : (dimensionIdClass = classForName(
        "com.ralnoro.solutions.odcs.client.model.DimensionID")));
    MemberPropertyValueDTO[] memberPropertyValues =
        (MemberPropertyValueDTO[])in.read_value(propertyValueDtoArrayClass !=
        null ? propertyValueDtoArrayClass
        : (propertyValueDtoArrayClass = classForName(
        "[Lcom.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;")));
    SecurityContext ctx = (SecurityContext)in.read_value(securityContextClass !=
        null ? securityContextClass : (securityContextClass = classForName(
        "com.ralnoro.svcs.authentication.client.SecurityContext")));
    target.setPropertyValue(dimensionID, memberPropertyValues, ctx);
    OutputStream out = (OutputStream)reply.createReply();
    return out;
  }

  /**
   * Throws ClassCastException if the argument is not the expected wrapper type, leaving the
   * previous target unchanged.
   */
  public void setTarget(Remote target)
  {
    this.target = ((EJSRemoteStatelessMemberManager_004ba04d)target);
  }

  /**
   * Returns this tie itself as the CORBA object, because ObjectImpl already makes it one.
   */
  public org.omg.CORBA.Object thisObject()
  {
    return this;
  }

  /**
   * Updates a single member: reads the dimension, member ID, localization array, update options
   * and security context in that order, and returns an empty reply.
   */
  private OutputStream updateMember(InputStream in, ResponseHandler reply)
      throws Throwable
  {
    DimensionID dimensionID = (DimensionID)in.read_value(dimensionIdClass !=
        null ? dimensionIdClass : (dimensionIdClass = classForName(
        "com.ralnoro.solutions.odcs.client.model.DimensionID")));
    MemberID memberID = (MemberID)in.read_value(memberIdClass != null ?
                                                memberIdClass : (memberIdClass =
        classForName("com.ralnoro.solutions.odcs.client.model.MemberID")));
    Localization[] localization = (Localization[])in.read_value(localizationArrayClass !=
        null ? localizationArrayClass : (localizationArrayClass = classForName(
        "[Lcom.ralnoro.solutions.odcs.client.model.Localization;")));
    UpdateOptions options = (UpdateOptions)in.read_value(updateOptionsClass !=
        null ? updateOptionsClass : (updateOptionsClass = classForName(
        "com.ralnoro.solutions.odcs.client.UpdateOptions")));
    SecurityContext ctx = (SecurityContext)in.read_value(securityContextClass !=
        null ? securityContextClass : (securityContextClass = classForName(
        "com.ralnoro.svcs.authentication.client.SecurityContext")));
    target.updateMember(dimensionID, memberID, localization, options, ctx);
    OutputStream out = (OutputStream)reply.createReply();
    return out;
  }

  /**
   * Unlike the other member handlers, this one reads no dimension ID; the MemberDTO array carries
   * the members, and the updated array comes back as the reply value.
   */
  private OutputStream updateMembers(InputStream in, ResponseHandler reply)
      throws Throwable
  {
    MemberDTO[] members = (MemberDTO[])in.read_value(memberDtoArrayClass !=
        null ? memberDtoArrayClass : (memberDtoArrayClass = classForName(
        "[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
    UpdateOptions options = (UpdateOptions)in.read_value(updateOptionsClass !=
        null ? updateOptionsClass : (updateOptionsClass = classForName(
        "com.ralnoro.solutions.odcs.client.UpdateOptions")));
    SecurityContext ctx = (SecurityContext)in.read_value(securityContextClass !=
        null ? securityContextClass : (securityContextClass = classForName(
        "com.ralnoro.svcs.authentication.client.SecurityContext")));
    MemberDTO[] _arg_result = target.updateMembers(members, options, ctx);
    org.omg.CORBA_2_3.portable.OutputStream out =
        (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
    out.write_value(castArray(_arg_result),
                    memberDtoArrayClass != null ? memberDtoArrayClass :
                    (memberDtoArrayClass =
                     classForName(
                         "[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
    return out;
  }
}
