/*
 * Client-side proxy for the Validator remote interface over RMI-IIOP: each of the four validate
 * overloads either calls a servant in the same process on copies of its arguments, or marshals the
 * arguments into a CORBA request and unmarshals a ValidationResult from the reply. Every overload
 * runs the same loop. It checks Util.isLocal and tries _servant_preinvoke, and on the remote path
 * it writes the parameters in declared order, invokes, and reads the result, retrying on
 * RemarshalException. The static class$ and array$ fields are Class caches shared by all
 * overloads, filled on first use through loadClass.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.ValidateOptions;
import com.ralnoro.solutions.odcs.client.ValidationResult;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Extends the portable Stub base class, which supplies _orb, _request, _invoke, _releaseReply and
 * the servant pre/post hooks used below.
 */
public class _Validator_Stub extends javax.rmi.CORBA.Stub
  implements Validator
{

  /**
   * Repository id handed to the ORB through _ids; it must name the same interface the server
   * registers or remote binding fails.
   */
  private static final String _type_ids[] = { 
    "RMI:com.ralnoro.solutions.odcs.client.services.Validator:0000000000000000"
  };
  /**
   * Lazily filled Class caches: each use site tests for null and assigns loadClass's result, so
   * the first call pays for the lookup. An unsynchronized race only repeats the lookup and stores
   * the same Class.
   */
  static Class class$java$lang$String;
  static Class class$com$sas$solutions$odcs$client$ValidateOptions;
  static Class class$com$sas$svcs$authentication$client$SecurityContext;
  static Class class$com$sas$solutions$odcs$client$ValidationResult;
  static Class class$com$sas$solutions$odcs$client$services$Validator;
  static Class class$com$sas$solutions$odcs$client$model$DimensionID;
  static Class array$Ljava$lang$String;
  static Class array$Lcom$sas$solutions$odcs$client$model$HierarchyID;

  /**
   * Returns the shared array itself rather than a copy, so callers must not modify it.
   */
  public String[] _ids()
  {
    return _type_ids;
  }

  /**
   * Narrows an array to Serializable so it matches write_value(Serializable, Class); Java arrays
   * are always Serializable, so the cast cannot fail.
   */
  private java.io.Serializable castArray(Object obj)
  {
    return (java.io.Serializable)obj;
  }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, so a missing class
   * surfaces as an Error at the first marshalling call instead of needing a throws clause.
   */
  static Class loadClass(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch(ClassNotFoundException classnotfoundexception)
    {
      throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }

  /**
   * Validates one dimension. The operation name passed to the ORB encodes every parameter type so
   * the server can tell this overload from the other three.
   */
  public ValidationResult validate(DimensionID dimensionid, ValidateOptions validateoptions, SecurityContext securitycontext)
    throws RemoteException
  {
    // Retry on remarshal or when no local servant is available
    while(true)
    {
    // When stub and servant share a process, the call skips the wire and runs directly on the
    // servant, but still with copy semantics.
    if(Util.isLocal(this))
    {
      // Returns null if the ORB refuses a local call for this operation and class. The loop then
      // tries again rather than dropping to the remote branch in the same pass.
      ServantObject servantobject = _servant_preinvoke("validate__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_ValidateOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$Validator != null ? class$com$sas$solutions$odcs$client$services$Validator : (class$com$sas$solutions$odcs$client$services$Validator = loadClass("com.ralnoro.solutions.odcs.client.services.Validator")));

if (servantobject != null) {
      try
      {
        // Copies the three arguments together so that shared references between them survive, and
        // the servant cannot mutate the caller's objects, matching what remote marshalling would
        // give.
        Object aobj[] = Util.copyObjects(new Object[] {
          dimensionid, validateoptions, securitycontext
        }, _orb());
        DimensionID dimensionid1 = (DimensionID)aobj[0];
        ValidateOptions validateoptions1 = (ValidateOptions)aobj[1];
        SecurityContext securitycontext1 = (SecurityContext)aobj[2];
        ValidationResult validationresult 
          = ((Validator)servantobject.servant)
            .validate(dimensionid1, validateoptions1, securitycontext1);
        // The result is copied too, so the caller never holds an object the servant can still
        // change.
        return 
          (ValidationResult)Util.copyObject(
             validationresult, _orb());
      }
      catch(Throwable throwable)
      {
        // The exception is copied for the same isolation, then wrapException rethrows it unchanged
        // if it is a RemoteException or RuntimeException, or wraps it otherwise.
        Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
        throw Util.wrapException(throwable1);
      }
      finally
      {
        // Runs on success and on failure so every successful _servant_preinvoke is paired with a
        // release.
        _servant_postinvoke(servantobject);
      }
}
    }
    else
    {
      // Starts null so the finally block can release even when _invoke threw before any reply
      // stream existed.
      org.omg.CORBA_2_3.portable.InputStream inputstream = null;
      try
      {
        try
        {
          // The true flag asks for a reply; without it _invoke would not return a stream to read
          // the result from.
          org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)_request("validate__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_ValidateOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
          // Arguments must be written in the exact order and with the same declared types the
          // server reads them, or unmarshalling on the other side misreads the stream.
          outputstream.write_value(dimensionid, class$com$sas$solutions$odcs$client$model$DimensionID != null ? class$com$sas$solutions$odcs$client$model$DimensionID : (class$com$sas$solutions$odcs$client$model$DimensionID = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
          outputstream.write_value(validateoptions, class$com$sas$solutions$odcs$client$ValidateOptions != null ? class$com$sas$solutions$odcs$client$ValidateOptions : (class$com$sas$solutions$odcs$client$ValidateOptions = loadClass("com.ralnoro.solutions.odcs.client.ValidateOptions")));
          outputstream.write_value(securitycontext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
          // Blocks until the reply arrives; a user exception from the server surfaces as
          // ApplicationException, a transport or ORB failure as SystemException.
          inputstream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(outputstream);
          ValidationResult validationresult = 
            (ValidationResult)inputstream.read_value(class$com$sas$solutions$odcs$client$ValidationResult != null ? class$com$sas$solutions$odcs$client$ValidationResult : (class$com$sas$solutions$odcs$client$ValidationResult = loadClass("com.ralnoro.solutions.odcs.client.ValidationResult")));
          ValidationResult _validationresult = validationresult;
          return _validationresult;
        }
        catch(ApplicationException applicationexception)
        {
          // The server raised an exception this interface does not declare; the first string in
          // the exception stream is its repository id, which becomes the UnexpectedException
          // message.
          inputstream = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
          String s = inputstream.read_string();
          throw new UnexpectedException(s);
        }
        catch(RemarshalException remarshalexception)
        {
          // The ORB needs the request rebuilt, for example after being redirected to another
          // location, so the whole loop restarts, including the local check.
          continue;
        }
      }
      catch(SystemException systemexception)
      {
        // Converts CORBA system exceptions, such as communication or object-not-exist failures,
        // into the matching java.rmi RemoteException subtype.
        throw Util.mapSystemException(systemexception);
      }
      finally
      {
        // Hands the reply stream back to the ORB. It runs on every exit, including the continue
        // after RemarshalException.
        _releaseReply(inputstream);
      }
    }
    }
  }

  /**
   * Validates a dimension against an array of hierarchies. The array travels as a boxed RMI
   * sequence, which is why its operation name contains the boxedRMI seq1 segment.
   */
  public ValidationResult validate(DimensionID dimensionid, HierarchyID ahierarchyid[], ValidateOptions validateoptions, SecurityContext securitycontext)
    throws RemoteException
  {
    // Retry on remarshal or when no local servant is available
    while(true)
    {
    if(Util.isLocal(this))
    {
      // The name differs from the three-argument DimensionID overload only in the inserted
      // HierarchyID sequence segment; both names must match the server exactly.
      ServantObject servantobject = _servant_preinvoke("validate__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_HierarchyID__com_ralnoro_solutions_odcs_client_ValidateOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$Validator != null ? class$com$sas$solutions$odcs$client$services$Validator : (class$com$sas$solutions$odcs$client$services$Validator = loadClass("com.ralnoro.solutions.odcs.client.services.Validator")));

if (servantobject != null) {
      try
      {
        // Copying all four together means that if two array slots refer to the same HierarchyID,
        // the servant still sees a single shared copy.
        Object aobj[] = Util.copyObjects(new Object[] {
          dimensionid, ahierarchyid, validateoptions, securitycontext
        }, _orb());
        DimensionID dimensionid1 = (DimensionID)aobj[0];
        // copyObjects returns a copied array of the same runtime type, so the cast to
        // HierarchyID[] holds; a null array stays null.
        HierarchyID ahierarchyid1[] = (HierarchyID[])aobj[1];
        ValidateOptions validateoptions1 = (ValidateOptions)aobj[2];
        SecurityContext securitycontext1 = (SecurityContext)aobj[3];
        ValidationResult validationresult 
          = ((Validator)servantobject.servant)
            .validate(dimensionid1, ahierarchyid1, validateoptions1, securitycontext1);
        return 
          (ValidationResult)Util.copyObject(
             validationresult, _orb());
      }
      catch(Throwable throwable)
      {
        Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
        throw Util.wrapException(throwable1);
      }
      finally
      {
        _servant_postinvoke(servantobject);
      }
}
    }
    else
    {
      org.omg.CORBA_2_3.portable.InputStream inputstream = null;
      try
      {
        try
        {
          org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)_request("validate__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_HierarchyID__com_ralnoro_solutions_odcs_client_ValidateOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
          outputstream.write_value(dimensionid, class$com$sas$solutions$odcs$client$model$DimensionID != null ? class$com$sas$solutions$odcs$client$model$DimensionID : (class$com$sas$solutions$odcs$client$model$DimensionID = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
          // The array goes out as one value typed by the HierarchyID array class, not element by
          // element, so the receiver rebuilds it in one read.
          outputstream.write_value(castArray(ahierarchyid), array$Lcom$sas$solutions$odcs$client$model$HierarchyID != null ? array$Lcom$sas$solutions$odcs$client$model$HierarchyID : (array$Lcom$sas$solutions$odcs$client$model$HierarchyID = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.HierarchyID;")));
          outputstream.write_value(validateoptions, class$com$sas$solutions$odcs$client$ValidateOptions != null ? class$com$sas$solutions$odcs$client$ValidateOptions : (class$com$sas$solutions$odcs$client$ValidateOptions = loadClass("com.ralnoro.solutions.odcs.client.ValidateOptions")));
          outputstream.write_value(securitycontext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
          inputstream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(outputstream);
          // The reply carries a single value, read with the ValidationResult class as its expected
          // type.
          ValidationResult validationresult = 
            (ValidationResult)inputstream.read_value(class$com$sas$solutions$odcs$client$ValidationResult != null ? class$com$sas$solutions$odcs$client$ValidationResult : (class$com$sas$solutions$odcs$client$ValidationResult = loadClass("com.ralnoro.solutions.odcs.client.ValidationResult")));
          ValidationResult _validationresult = validationresult;
          return _validationresult;
        }
        catch(ApplicationException applicationexception)
        {
          // Same handling as the other overloads: undeclared server exceptions arrive only as
          // their repository id string.
          inputstream = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
          String s = inputstream.read_string();
          throw new UnexpectedException(s);
        }
        catch(RemarshalException remarshalexception)
        {
          // Restarts the loop so the request is rebuilt and all four arguments are written again
          // from the start.
          continue;
        }
      }
      catch(SystemException systemexception)
      {
        throw Util.mapSystemException(systemexception);
      }
      finally
      {
        _releaseReply(inputstream);
      }
    }
    }
  }

  /**
   * Validates a dimension given by name. A Java String maps to the CORBA WStringValue box type,
   * which is the first segment of this operation name.
   */
  public ValidationResult validate(String s, ValidateOptions validateoptions, SecurityContext securitycontext)
    throws RemoteException
  {
    // Retry on remarshal or when no local servant is available
    while(true)
    {
    if(Util.isLocal(this))
    {
      // WStringValue in the name distinguishes this overload from the DimensionID one with the
      // same arity.
      ServantObject servantobject = _servant_preinvoke("validate__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_ValidateOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$Validator != null ? class$com$sas$solutions$odcs$client$services$Validator : (class$com$sas$solutions$odcs$client$services$Validator = loadClass("com.ralnoro.solutions.odcs.client.services.Validator")));

if (servantobject != null) {
      try
      {
        // Strings are immutable, but they still go through copyObjects so that all three arguments
        // are copied in one pass.
        Object aobj[] = Util.copyObjects(new Object[] {
          s, validateoptions, securitycontext
        }, _orb());
        String s1 = (String)aobj[0];
        ValidateOptions validateoptions1 = (ValidateOptions)aobj[1];
        SecurityContext securitycontext1 = (SecurityContext)aobj[2];
        ValidationResult validationresult 
          = ((Validator)servantobject.servant)
            .validate(s1, validateoptions1, securitycontext1);
        return 
          (ValidationResult)Util.copyObject(
             validationresult, _orb());
      }
      catch(Throwable throwable)
      {
        Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
        throw Util.wrapException(throwable1);
      }
      finally
      {
        _servant_postinvoke(servantobject);
      }
}
    }
    else
    {
      org.omg.CORBA_2_3.portable.InputStream inputstream = null;
      try
      {
        try
        {
          org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)_request("validate__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_ValidateOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
          // The String is written as a value type, so a null name can be sent, unlike with
          // write_wstring.
          outputstream.write_value(s, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")));
          outputstream.write_value(validateoptions, class$com$sas$solutions$odcs$client$ValidateOptions != null ? class$com$sas$solutions$odcs$client$ValidateOptions : (class$com$sas$solutions$odcs$client$ValidateOptions = loadClass("com.ralnoro.solutions.odcs.client.ValidateOptions")));
          outputstream.write_value(securitycontext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
          inputstream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(outputstream);
          ValidationResult validationresult = 
            (ValidationResult)inputstream.read_value(class$com$sas$solutions$odcs$client$ValidationResult != null ? class$com$sas$solutions$odcs$client$ValidationResult : (class$com$sas$solutions$odcs$client$ValidationResult = loadClass("com.ralnoro.solutions.odcs.client.ValidationResult")));
          ValidationResult _validationresult = validationresult;
          return _validationresult;
        }
        catch(ApplicationException applicationexception)
        {
          inputstream = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
          // A separate local name is needed because s already holds the dimension name parameter.
          String s2 = inputstream.read_string();
          throw new UnexpectedException(s2);
        }
        catch(RemarshalException remarshalexception)
        {
          continue;
        }
      }
      catch(SystemException systemexception)
      {
        throw Util.mapSystemException(systemexception);
      }
      finally
      {
        _releaseReply(inputstream);
      }
    }
    }
  }

  /**
   * Validates a named dimension against an array of names. The array is sent as a boxed sequence
   * of WStringValue.
   */
  public ValidationResult validate(String s, String as[], ValidateOptions validateoptions, SecurityContext securitycontext)
    throws RemoteException
  {
    // Retry on remarshal or when no local servant is available
    while(true)
    {
    if(Util.isLocal(this))
    {
      // The operation name encodes both the single string and the string-sequence parameter; any
      // change to the Validator signature must be matched on the server side.
      ServantObject servantobject = _servant_preinvoke("validate__CORBA_WStringValue__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_ValidateOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$Validator != null ? class$com$sas$solutions$odcs$client$services$Validator : (class$com$sas$solutions$odcs$client$services$Validator = loadClass("com.ralnoro.solutions.odcs.client.services.Validator")));

if (servantobject != null) {
      try
      {
        Object aobj[] = Util.copyObjects(new Object[] {
          s, as, validateoptions, securitycontext
        }, _orb());
        String s1 = (String)aobj[0];
        // The copied array keeps its String[] runtime type, so the cast holds for any array the
        // caller passes.
        String as1[] = (String[])aobj[1];
        ValidateOptions validateoptions1 = (ValidateOptions)aobj[2];
        SecurityContext securitycontext1 = (SecurityContext)aobj[3];
        ValidationResult validationresult 
          = ((Validator)servantobject.servant)
            .validate(s1, as1, validateoptions1, securitycontext1);
        return 
          (ValidationResult)Util.copyObject(
             validationresult, _orb());
      }
      catch(Throwable throwable)
      {
        Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
        throw Util.wrapException(throwable1);
      }
      finally
      {
        _servant_postinvoke(servantobject);
      }
}
    }
    else
    {
      org.omg.CORBA_2_3.portable.InputStream inputstream = null;
      try
      {
        try
        {
          org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)_request("validate__CORBA_WStringValue__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_ValidateOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
          outputstream.write_value(s, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")));
          // castArray lets the String array use the Serializable overload of write_value, with the
          // String array class as its declared type.
          outputstream.write_value(castArray(as), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = loadClass("[Ljava.lang.String;")));
          outputstream.write_value(validateoptions, class$com$sas$solutions$odcs$client$ValidateOptions != null ? class$com$sas$solutions$odcs$client$ValidateOptions : (class$com$sas$solutions$odcs$client$ValidateOptions = loadClass("com.ralnoro.solutions.odcs.client.ValidateOptions")));
          outputstream.write_value(securitycontext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
          inputstream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(outputstream);
          // As in the other overloads, any reply that does not deserialize as a ValidationResult
          // fails this cast with ClassCastException.
          ValidationResult validationresult = 
            (ValidationResult)inputstream.read_value(class$com$sas$solutions$odcs$client$ValidationResult != null ? class$com$sas$solutions$odcs$client$ValidationResult : (class$com$sas$solutions$odcs$client$ValidationResult = loadClass("com.ralnoro.solutions.odcs.client.ValidationResult")));
          ValidationResult _validationresult = validationresult;
          return _validationresult;
        }
        catch(ApplicationException applicationexception)
        {
          inputstream = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
          String s2 = inputstream.read_string();
          throw new UnexpectedException(s2);
        }
        catch(RemarshalException remarshalexception)
        {
          continue;
        }
      }
      catch(SystemException systemexception)
      {
        throw Util.mapSystemException(systemexception);
      }
      finally
      {
        // Releases the reply even after a thrown UnexpectedException, whose stream came from the
        // ApplicationException rather than from _invoke.
        _releaseReply(inputstream);
      }
    }
    }
  }
}
