/*
 * Acts as the client-side proxy for the HierarchyFinder remote interface over RMI-IIOP. Each
 * interface method either marshals its arguments into a CORBA request and unmarshals the reply,
 * or, when the stub's delegate reports the target as local, calls the servant directly on ORB-made
 * copies of the arguments. Every method runs the same endless loop: Util.isLocal picks the path, a
 * RemarshalException or a null servant from _servant_preinvoke sends control back to the top, and
 * CORBA system exceptions leave as RemoteException through Util.mapSystemException. The static
 * Class fields form a lazily filled cache shared by all methods; class$ resolves them, and they
 * supply the declared type of each marshalled argument or result.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Inherits from javax.rmi.CORBA.Stub the delegate operations every method relies on (_request,
 * _invoke, _releaseReply, _servant_preinvoke, _servant_postinvoke, _orb), so an instance has to be
 * connected to an ORB before any call goes through.
 */
public class _HierarchyFinder_Stub
  extends Stub
  implements HierarchyFinder
{
  /**
   * Single repository id handed out by _ids; the ORB compares it with the type of the server
   * object when checking or narrowing a reference to this interface.
   */
  private static final String[] _type_ids = { "RMI:com.ralnoro.solutions.odcs.client.services.HierarchyFinder:0000000000000000" };
  /**
   * Cached Class objects start as null and are filled on first use by the pattern "field != null ?
   * field : (field = class$(...))"; there is no locking, so concurrent first calls may each look
   * the class up, and each stores what Class.forName returned for the same name.
   */
  static Class class$hierarchyIdClass;
  /**
   * The fields ending in ArrayClass hold array types; Class.forName accepts JVM array descriptors
   * of the form "[Lpackage.Type;", which is how they are resolved.
   */
  static Class class$memberIdArrayClass;
  static Class class$locatorClass;
  static Class class$securityContextClass;
  /**
   * Used only on the local path, as the expected interface type passed to _servant_preinvoke; the
   * servant found there is cast to this interface before the call.
   */
  static Class class$hierarchyFinderClass;
  static Class class$hierarchyIdArrayClass;
  static Class class$hierarchyDtoArrayClass;
  /**
   * Shared by both findHierarchies overloads that take a String array, so whichever of them runs
   * first fills it for the other.
   */
  static Class class$stringArrayClass;
  static Class class$dimensionIdClass;
  static Class class$memberIdClass;
  static Class class$childParentDtoArrayClass;
  static Class class$localeIdArrayClass;
  static Class class$localizationArrayClass;
  
  /**
   * Returns the static array itself; the ORB uses these ids to learn which remote interface this
   * reference stands for.
   */
  public String[] _ids()
  {
    return _type_ids;
  }
  
  /**
   * write_value takes a Serializable, and the array parameters are declared by element type; every
   * Java array implements Serializable, so the cast succeeds for any array and passes a null
   * argument through as null.
   */
  private Serializable castArray(Object paramObject) {
    return (Serializable)paramObject;
  }
  
  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError so the inline cache
   * expressions need no try block; the original message is kept but the exception is not attached
   * as a cause.
   */
  static Class class$(String paramString) {
    try {
      return Class.forName(paramString);
    }
    catch (ClassNotFoundException localClassNotFoundException) {
      throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
    }
  }
  
  /**
   * Asks the server whether the given members belong to the hierarchy; the boolean result is
   * primitive, so unlike the other methods nothing is copied back on the local path.
   */
  public boolean containsMembers(HierarchyID paramHierarchyID, MemberID[] paramArrayOfMemberID, Locator paramLocator, SecurityContext paramSecurityContext)
    throws RemoteException
  {
    // The loop ends only through a return or a throw; the empty RemarshalException catch and a
    // null servant on the local path both fall through to another round.
    for (;;)
    {
      // Util.isLocal asks the stub's delegate whether the servant can be called in this process;
      // the decision is made again on each round of the loop.
      if (!Util.isLocal(this)) {
        boolean bool = false;
        InputStream localInputStream = null;
        try {
          // The true flag makes this a two-way request that waits for a reply; the operation name
          // is not mangled, and the server dispatches on this exact string, so it must match the
          // name used by _servant_preinvoke below. The cast to the CORBA 2.3 stream is what
          // provides write_value with a Class argument.
          org.omg.CORBA_2_3.portable.OutputStream localOutputStream = (org.omg.CORBA_2_3.portable.OutputStream)_request("containsMembers", true);
          
          // Arguments are written in declaration order and the server reads them back in that
          // order, so swapping any of these writes would misalign the request; each call names the
          // declared class so the value is marshalled as that type.
          localOutputStream.write_value(paramHierarchyID, class$hierarchyIdClass != null ? class$hierarchyIdClass : (class$hierarchyIdClass = class$("com.ralnoro.solutions.odcs.client.model.HierarchyID")));
          
          // The MemberID array goes through castArray and is marshalled with the array class, not
          // element by element.
          localOutputStream.write_value(castArray(paramArrayOfMemberID), class$memberIdArrayClass != null ? class$memberIdArrayClass : (class$memberIdArrayClass = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
          
          localOutputStream.write_value(paramLocator, class$locatorClass != null ? class$locatorClass : (class$locatorClass = class$("com.ralnoro.solutions.odcs.client.model.Locator")));
          
          localOutputStream.write_value(paramSecurityContext, class$securityContextClass != null ? class$securityContextClass : (class$securityContextClass = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
          
          // _invoke sends the request and waits; it returns the reply stream on success, throws
          // ApplicationException when the server raised a user exception, and RemarshalException
          // when the ORB wants the request sent again.
          localInputStream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(localOutputStream);
          
          // The reply body holds only the boolean result, read directly as a primitive.
          bool = localInputStream.read_boolean();
          return bool;
        }
        catch (ApplicationException localApplicationException)
        {
          // The exception stream of an ApplicationException begins with the repository id of the
          // exception the server threw; this method declares no checked exception besides
          // RemoteException, so the id is read and reported as an UnexpectedException carrying
          // that string as its message.
          try {
            localInputStream = (org.omg.CORBA_2_3.portable.InputStream)localApplicationException.getInputStream();
            
            String str = localInputStream.read_string();
            throw new UnexpectedException(str);
          }
          catch (SystemException localSystemException)
          {
            // If reading the exception stream itself fails with a CORBA system exception, it is
            // mapped to a RemoteException like any other transport failure.
            throw Util.mapSystemException(localSystemException);
          }
        }
        catch (RemarshalException localRemarshalException) {}catch (SystemException localSystemException)
        {
          // Covers system exceptions from _request, the writes, _invoke and the read; the empty
          // RemarshalException catch just before it leaves the try so the loop resends the whole
          // request with fresh arguments written again.
          throw Util.mapSystemException(localSystemException);
        }
        finally
        {
          // Runs after the return and after every throw; localInputStream is still null if the
          // failure happened before _invoke returned, and it holds the exception stream when an
          // ApplicationException was read.
          _releaseReply(localInputStream);
        }
      }
      else {
        // Local path: _servant_preinvoke looks up a servant for this operation that implements the
        // expected interface; a null result skips the block below, and the loop goes round and
        // tests isLocal again.
        ServantObject localServantObject = _servant_preinvoke("containsMembers", class$hierarchyFinderClass != null ? class$hierarchyFinderClass : (class$hierarchyFinderClass = class$("com.ralnoro.solutions.odcs.client.services.HierarchyFinder")));
        
        if (localServantObject != null) {
          try {
            // Util.copyObjects copies all four arguments in one pass through the ORB, so shared
            // references among them stay shared in the copies and the servant cannot change the
            // caller's objects; this keeps the by-value behaviour of the remote path.
            Object[] arrayOfObject = Util.copyObjects(new Object[] { paramHierarchyID, paramArrayOfMemberID, paramLocator, paramSecurityContext }, _orb());
            
            // The copies come back in the same array order they were passed in, index 0 to 3, and
            // replace the parameters.
            paramHierarchyID = (HierarchyID)arrayOfObject[0];paramArrayOfMemberID = (MemberID[])arrayOfObject[1];paramLocator = (Locator)arrayOfObject[2];paramSecurityContext = (SecurityContext)arrayOfObject[3];
            
            // The servant field is cast to the interface; the check passed to _servant_preinvoke
            // is what makes this cast expected to hold.
            return ((HierarchyFinder)localServantObject.servant).containsMembers(paramHierarchyID, paramArrayOfMemberID, paramLocator, paramSecurityContext);
          }
          catch (Throwable localThrowable)
          {
            // Whatever the copy or the servant throws is first copied, so the caller never holds
            // the servant's own exception object, and then Util.wrapException turns it into the
            // exception the caller should see before it is thrown.
            throw Util.wrapException((Throwable)Util.copyObject(localThrowable, _orb()));
          }
          finally {
            // Every non-null result of _servant_preinvoke must be paired with this call; being in
            // finally, it also runs after a return or a thrown exception.
            _servant_postinvoke(localServantObject);
          }
        }
      }
    }
  }
  
  /**
   * Overloaded by first parameter type, so the operation name carries the encoded parameter list:
   * "long" for the int, "org_omg_boxedRMI_CORBA_seq1_WStringValue" for the String array, then the
   * Locator and SecurityContext classes with dots replaced by underscores.
   */
  public HierarchyDTO[] findHierarchies(int paramInt, String[] paramArrayOfString, Locator paramLocator, SecurityContext paramSecurityContext) throws RemoteException
  {
    for (;;)
    {
      if (!Util.isLocal(this)) {
        HierarchyDTO[] arrayOfHierarchyDTO = null;
        org.omg.CORBA_2_3.portable.InputStream localInputStream = null;
        try {
          org.omg.CORBA_2_3.portable.OutputStream localOutputStream = (org.omg.CORBA_2_3.portable.OutputStream)_request("findHierarchies__long__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
          
          // A Java int maps to the 32-bit IDL long, so it is written as a primitive with
          // write_long and needs no class; the server must read it with read_long at the same
          // position.
          localOutputStream.write_long(paramInt);
          
          // The String array is sent as a boxed sequence of wide strings, marshalled under the
          // class resolved from "[Ljava.lang.String;".
          localOutputStream.write_value(castArray(paramArrayOfString), class$stringArrayClass != null ? class$stringArrayClass : (class$stringArrayClass = class$("[Ljava.lang.String;")));
          
          localOutputStream.write_value(paramLocator, class$locatorClass != null ? class$locatorClass : (class$locatorClass = class$("com.ralnoro.solutions.odcs.client.model.Locator")));
          
          localOutputStream.write_value(paramSecurityContext, class$securityContextClass != null ? class$securityContextClass : (class$securityContextClass = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
          
          localInputStream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(localOutputStream);
          
          // The reply is read as a value of the HierarchyDTO array class and cast back; the same
          // cached class serves every method here that returns HierarchyDTO[].
          arrayOfHierarchyDTO = (HierarchyDTO[] )localInputStream.read_value(class$hierarchyDtoArrayClass != null ? class$hierarchyDtoArrayClass : (class$hierarchyDtoArrayClass = class$("[Lcom.ralnoro.solutions.odcs.client.model.HierarchyDTO;")));
          
          return arrayOfHierarchyDTO;
        }
        catch (ApplicationException localApplicationException)
        {
          try {
            // Same user-exception handling as containsMembers: the leading repository id string
            // becomes the message of an UnexpectedException.
            localInputStream = (org.omg.CORBA_2_3.portable.InputStream)localApplicationException.getInputStream();
            
            String str = localInputStream.read_string();
            throw new UnexpectedException(str);
          }
          catch (SystemException localSystemException)
          {
            throw Util.mapSystemException(localSystemException);
          }
        }
        catch (RemarshalException localRemarshalException) {}catch (SystemException localSystemException)
        {
          // The preceding RemarshalException catch falls out to the loop, which rebuilds and
          // resends this request from the first write.
          throw Util.mapSystemException(localSystemException);
        }
        finally
        {
          _releaseReply(localInputStream);
        }
      }
      else {
        // Local path uses the same mangled name as the remote request; the two strings have to
        // stay identical for the overloads to be told apart.
        ServantObject localServantObject = _servant_preinvoke("findHierarchies__long__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", class$hierarchyFinderClass != null ? class$hierarchyFinderClass : (class$hierarchyFinderClass = class$("com.ralnoro.solutions.odcs.client.services.HierarchyFinder")));
        
        if (localServantObject != null) {
          try {
            // Only the three object arguments are copied; the int is already passed by value,
            // which shifts the indices so the String array sits at 0.
            Object[] arrayOfObject = Util.copyObjects(new Object[] { paramArrayOfString, paramLocator, paramSecurityContext }, _orb());
            
            paramArrayOfString = (String[] )arrayOfObject[0];paramLocator = (Locator)arrayOfObject[1];paramSecurityContext = (SecurityContext)arrayOfObject[2];
            
            HierarchyDTO[] arrayOfHierarchyDTO1 = ((HierarchyFinder)localServantObject.servant).findHierarchies(paramInt, paramArrayOfString, paramLocator, paramSecurityContext);
            
            // The servant's result array is copied through the ORB as well, so the caller gets its
            // own objects, just as it would after unmarshalling a remote reply.
            return (HierarchyDTO[] )Util.copyObject(
              arrayOfHierarchyDTO1, _orb());
          }
          catch (Throwable localThrowable) {
            // Thrown objects are copied before wrapping, for the same reason as the result copy
            // above.
            throw Util.wrapException((Throwable)Util.copyObject(localThrowable, _orb())); }
          finally { _servant_postinvoke(localServantObject);
          }
        }
      }
    }
  }
  
  /**
   * Overload taking a DimensionID; its mangled name swaps "long" for the encoded DimensionID class
   * and otherwise matches the int version.
   */
  public HierarchyDTO[] findHierarchies(DimensionID paramDimensionID, String[] paramArrayOfString, Locator paramLocator, SecurityContext paramSecurityContext)
    throws RemoteException
  {
    for (;;)
    {
      if (!Util.isLocal(this)) {
        HierarchyDTO[] arrayOfHierarchyDTO = null;
        org.omg.CORBA_2_3.portable.InputStream localInputStream = null;
        try {
          org.omg.CORBA_2_3.portable.OutputStream localOutputStream = (org.omg.CORBA_2_3.portable.OutputStream)_request("findHierarchies__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
          
          // The DimensionID is written as a value of its own class in first position, where the
          // int version writes a primitive long.
          localOutputStream.write_value(paramDimensionID, class$dimensionIdClass != null ? class$dimensionIdClass : (class$dimensionIdClass = class$("com.ralnoro.solutions.odcs.client.model.DimensionID")));
          
          localOutputStream.write_value(castArray(paramArrayOfString), class$stringArrayClass != null ? class$stringArrayClass : (class$stringArrayClass = class$("[Ljava.lang.String;")));
          
          localOutputStream.write_value(paramLocator, class$locatorClass != null ? class$locatorClass : (class$locatorClass = class$("com.ralnoro.solutions.odcs.client.model.Locator")));
          
          localOutputStream.write_value(paramSecurityContext, class$securityContextClass != null ? class$securityContextClass : (class$securityContextClass = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
          
          localInputStream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(localOutputStream);
          
          // Result decoding is the same as in the other findHierarchies overloads.
          arrayOfHierarchyDTO = (HierarchyDTO[] )localInputStream.read_value(class$hierarchyDtoArrayClass != null ? class$hierarchyDtoArrayClass : (class$hierarchyDtoArrayClass = class$("[Lcom.ralnoro.solutions.odcs.client.model.HierarchyDTO;")));
          
          return arrayOfHierarchyDTO;
        }
        catch (ApplicationException localApplicationException)
        {
          try {
            localInputStream = (org.omg.CORBA_2_3.portable.InputStream)localApplicationException.getInputStream();
            
            String str = localInputStream.read_string();
            throw new UnexpectedException(str);
          }
          catch (SystemException localSystemException)
          {
            // Mapped to RemoteException like the other system-exception paths.
            throw Util.mapSystemException(localSystemException);
          }
        }
        catch (RemarshalException localRemarshalException) {}catch (SystemException localSystemException)
        {
          throw Util.mapSystemException(localSystemException);
        }
        finally
        {
          _releaseReply(localInputStream);
        }
      }
      else {
        ServantObject localServantObject = _servant_preinvoke("findHierarchies__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", class$hierarchyFinderClass != null ? class$hierarchyFinderClass : (class$hierarchyFinderClass = class$("com.ralnoro.solutions.odcs.client.services.HierarchyFinder")));
        
        if (localServantObject != null) {
          try {
            // All four arguments are objects here, so all four are copied, keeping their order at
            // indices 0 to 3.
            Object[] arrayOfObject = Util.copyObjects(new Object[] { paramDimensionID, paramArrayOfString, paramLocator, paramSecurityContext }, _orb());
            
            paramDimensionID = (DimensionID)arrayOfObject[0];paramArrayOfString = (String[] )arrayOfObject[1];paramLocator = (Locator)arrayOfObject[2];paramSecurityContext = (SecurityContext)arrayOfObject[3];
            
            // Calls the DimensionID overload on the servant, selected at compile time by the
            // copied DimensionID argument.
            HierarchyDTO[] arrayOfHierarchyDTO1 = ((HierarchyFinder)localServantObject.servant).findHierarchies(paramDimensionID, paramArrayOfString, paramLocator, paramSecurityContext);
            
            return (HierarchyDTO[] )Util.copyObject(
              arrayOfHierarchyDTO1, _orb());
          }
          catch (Throwable localThrowable) {
            throw Util.wrapException((Throwable)Util.copyObject(localThrowable, _orb())); }
          finally { _servant_postinvoke(localServantObject);
          }
        }
      }
    }
  }
  
  /**
   * Overload taking HierarchyID array; in its mangled name the array appears as
   * "org_omg_boxedRMI_" plus the element type's package and "seq1_HierarchyID", which is how a
   * one-dimensional array of a value type is encoded.
   */
  public HierarchyDTO[] findHierarchies(HierarchyID[] paramArrayOfHierarchyID, Locator paramLocator, SecurityContext paramSecurityContext) throws RemoteException
  {
    for (;;)
    {
      if (!Util.isLocal(this)) {
        HierarchyDTO[] arrayOfHierarchyDTO = null;
        org.omg.CORBA_2_3.portable.InputStream localInputStream = null;
        try {
          org.omg.CORBA_2_3.portable.OutputStream localOutputStream = (org.omg.CORBA_2_3.portable.OutputStream)_request("findHierarchies__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_HierarchyID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
          
          // The array is marshalled as one value of the HierarchyID array class through castArray;
          // a null array is written as a null value.
          localOutputStream.write_value(castArray(paramArrayOfHierarchyID), class$hierarchyIdArrayClass != null ? class$hierarchyIdArrayClass : (class$hierarchyIdArrayClass = class$("[Lcom.ralnoro.solutions.odcs.client.model.HierarchyID;")));
          
          localOutputStream.write_value(paramLocator, class$locatorClass != null ? class$locatorClass : (class$locatorClass = class$("com.ralnoro.solutions.odcs.client.model.Locator")));
          
          localOutputStream.write_value(paramSecurityContext, class$securityContextClass != null ? class$securityContextClass : (class$securityContextClass = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
          
          localInputStream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(localOutputStream);
          
          // Reads the HierarchyDTO array reply the same way as the other finder overloads.
          arrayOfHierarchyDTO = (HierarchyDTO[] )localInputStream.read_value(class$hierarchyDtoArrayClass != null ? class$hierarchyDtoArrayClass : (class$hierarchyDtoArrayClass = class$("[Lcom.ralnoro.solutions.odcs.client.model.HierarchyDTO;")));
          
          return arrayOfHierarchyDTO;
        }
        catch (ApplicationException localApplicationException)
        {
          try {
            localInputStream = (org.omg.CORBA_2_3.portable.InputStream)localApplicationException.getInputStream();
            
            String str = localInputStream.read_string();
            // The server-side exception type is known only by the id string read just above.
            throw new UnexpectedException(str);
          }
          catch (SystemException localSystemException)
          {
            throw Util.mapSystemException(localSystemException);
          }
        }
        catch (RemarshalException localRemarshalException) {}catch (SystemException localSystemException)
        {
          throw Util.mapSystemException(localSystemException);
        }
        finally
        {
          _releaseReply(localInputStream);
        }
      }
      else {
        ServantObject localServantObject = _servant_preinvoke("findHierarchies__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_HierarchyID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", class$hierarchyFinderClass != null ? class$hierarchyFinderClass : (class$hierarchyFinderClass = class$("com.ralnoro.solutions.odcs.client.services.HierarchyFinder")));
        
        if (localServantObject != null) {
          try {
            // Three objects copied together, so if the caller passes the same object in more than
            // one place the copies preserve that sharing.
            Object[] arrayOfObject = Util.copyObjects(new Object[] { paramArrayOfHierarchyID, paramLocator, paramSecurityContext }, _orb());
            
            paramArrayOfHierarchyID = (HierarchyID[] )arrayOfObject[0];paramLocator = (Locator)arrayOfObject[1];paramSecurityContext = (SecurityContext)arrayOfObject[2];
            
            // The servant receives the copied HierarchyID array, so changes it makes to that array
            // are not seen by the caller.
            HierarchyDTO[] arrayOfHierarchyDTO1 = ((HierarchyFinder)localServantObject.servant).findHierarchies(paramArrayOfHierarchyID, paramLocator, paramSecurityContext);
            
            return (HierarchyDTO[] )Util.copyObject(
              arrayOfHierarchyDTO1, _orb());
          }
          catch (Throwable localThrowable) {
            throw Util.wrapException((Throwable)Util.copyObject(localThrowable, _orb())); }
          finally { _servant_postinvoke(localServantObject);
          }
        }
      }
    }
  }
  
  /**
   * Not overloaded, so the plain name "getDefaultMember" is the operation key on both paths; the
   * result is a single MemberID rather than an array.
   */
  public MemberID getDefaultMember(DimensionID paramDimensionID, HierarchyID paramHierarchyID, Locator paramLocator, SecurityContext paramSecurityContext)
    throws RemoteException
  {
    for (;;)
    {
      if (!Util.isLocal(this)) {
        MemberID localMemberID = null;
        org.omg.CORBA_2_3.portable.InputStream localInputStream = null;
        try {
          org.omg.CORBA_2_3.portable.OutputStream localOutputStream = (org.omg.CORBA_2_3.portable.OutputStream)_request("getDefaultMember", true);
          
          // Dimension first and hierarchy second; the server reads them in this order, so they
          // must not be swapped.
          localOutputStream.write_value(paramDimensionID, class$dimensionIdClass != null ? class$dimensionIdClass : (class$dimensionIdClass = class$("com.ralnoro.solutions.odcs.client.model.DimensionID")));
          
          localOutputStream.write_value(paramHierarchyID, class$hierarchyIdClass != null ? class$hierarchyIdClass : (class$hierarchyIdClass = class$("com.ralnoro.solutions.odcs.client.model.HierarchyID")));
          
          localOutputStream.write_value(paramLocator, class$locatorClass != null ? class$locatorClass : (class$locatorClass = class$("com.ralnoro.solutions.odcs.client.model.Locator")));
          
          localOutputStream.write_value(paramSecurityContext, class$securityContextClass != null ? class$securityContextClass : (class$securityContextClass = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
          
          localInputStream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(localOutputStream);
          
          // A single MemberID value is read with its own cached class, which no other method here
          // uses for a result.
          localMemberID = (MemberID)localInputStream.read_value(class$memberIdClass != null ? class$memberIdClass : (class$memberIdClass = class$("com.ralnoro.solutions.odcs.client.model.MemberID")));
          
          return localMemberID;
        }
        catch (ApplicationException localApplicationException)
        {
          try {
            localInputStream = (org.omg.CORBA_2_3.portable.InputStream)localApplicationException.getInputStream();
            
            String str = localInputStream.read_string();
            // UnexpectedException is a RemoteException, so it fits this method's throws clause.
            throw new UnexpectedException(str);
          }
          catch (SystemException localSystemException)
          {
            throw Util.mapSystemException(localSystemException);
          }
        }
        catch (RemarshalException localRemarshalException) {}catch (SystemException localSystemException)
        {
          throw Util.mapSystemException(localSystemException);
        }
        finally
        {
          _releaseReply(localInputStream);
        }
      }
      else {
        ServantObject localServantObject = _servant_preinvoke("getDefaultMember", class$hierarchyFinderClass != null ? class$hierarchyFinderClass : (class$hierarchyFinderClass = class$("com.ralnoro.solutions.odcs.client.services.HierarchyFinder")));
        
        if (localServantObject != null) {
          try {
            // The four object arguments are copied together in declaration order.
            Object[] arrayOfObject = Util.copyObjects(new Object[] { paramDimensionID, paramHierarchyID, paramLocator, paramSecurityContext }, _orb());
            
            paramDimensionID = (DimensionID)arrayOfObject[0];paramHierarchyID = (HierarchyID)arrayOfObject[1];paramLocator = (Locator)arrayOfObject[2];paramSecurityContext = (SecurityContext)arrayOfObject[3];
            
            MemberID localMemberID1 = ((HierarchyFinder)localServantObject.servant).getDefaultMember(paramDimensionID, paramHierarchyID, paramLocator, paramSecurityContext);
            
            // A single object result uses copyObject rather than copyObjects, and is cast back to
            // MemberID.
            return (MemberID)Util.copyObject(localMemberID1, _orb());
          } catch (Throwable localThrowable) {
            throw Util.wrapException((Throwable)Util.copyObject(localThrowable, _orb())); }
          finally {
            // Releases the local servant even when the call above throws.
            _servant_postinvoke(localServantObject);
          }
        }
      }
    }
  }
  
  /**
   * Overloaded on its first parameter, so the name encodes "long" for the int, then the Locator
   * and SecurityContext classes.
   */
  public HierarchyDTO[] getHierarchies(int paramInt, Locator paramLocator, SecurityContext paramSecurityContext) throws RemoteException {
    for (;;)
    {
      if (!Util.isLocal(this)) {
        HierarchyDTO[] arrayOfHierarchyDTO = null;
        org.omg.CORBA_2_3.portable.InputStream localInputStream = null;
        try {
          org.omg.CORBA_2_3.portable.OutputStream localOutputStream = (org.omg.CORBA_2_3.portable.OutputStream)_request("getHierarchies__long__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
          
          // The int goes out as a primitive with write_long, ahead of the two value arguments.
          localOutputStream.write_long(paramInt);
          
          localOutputStream.write_value(paramLocator, class$locatorClass != null ? class$locatorClass : (class$locatorClass = class$("com.ralnoro.solutions.odcs.client.model.Locator")));
          
          localOutputStream.write_value(paramSecurityContext, class$securityContextClass != null ? class$securityContextClass : (class$securityContextClass = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
          
          localInputStream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(localOutputStream);
          
          // Reply decoding matches the findHierarchies overloads.
          arrayOfHierarchyDTO = (HierarchyDTO[] )localInputStream.read_value(class$hierarchyDtoArrayClass != null ? class$hierarchyDtoArrayClass : (class$hierarchyDtoArrayClass = class$("[Lcom.ralnoro.solutions.odcs.client.model.HierarchyDTO;")));
          
          return arrayOfHierarchyDTO;
        }
        catch (ApplicationException localApplicationException)
        {
          try {
            localInputStream = (org.omg.CORBA_2_3.portable.InputStream)localApplicationException.getInputStream();
            
            String str = localInputStream.read_string();
            // Same id-to-UnexpectedException mapping as the other methods.
            throw new UnexpectedException(str);
          }
          catch (SystemException localSystemException)
          {
            throw Util.mapSystemException(localSystemException);
          }
        }
        catch (RemarshalException localRemarshalException) {}catch (SystemException localSystemException)
        {
          throw Util.mapSystemException(localSystemException);
        }
        finally
        {
          _releaseReply(localInputStream);
        }
      }
      else {
        ServantObject localServantObject = _servant_preinvoke("getHierarchies__long__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", class$hierarchyFinderClass != null ? class$hierarchyFinderClass : (class$hierarchyFinderClass = class$("com.ralnoro.solutions.odcs.client.services.HierarchyFinder")));
        
        if (localServantObject != null) {
          try {
            // Only the Locator and the SecurityContext are copied; the int stays as it is, so the
            // copies sit at indices 0 and 1.
            Object[] arrayOfObject = Util.copyObjects(new Object[] { paramLocator, paramSecurityContext }, _orb());
            
            paramLocator = (Locator)arrayOfObject[0];paramSecurityContext = (SecurityContext)arrayOfObject[1];
            
            // Calls the int overload of getHierarchies on the servant with the original int and
            // the copied objects.
            HierarchyDTO[] arrayOfHierarchyDTO1 = ((HierarchyFinder)localServantObject.servant).getHierarchies(paramInt, paramLocator, paramSecurityContext);
            
            // Result copied before return so caller and servant do not share the DTO objects.
            return (HierarchyDTO[] )Util.copyObject(
              arrayOfHierarchyDTO1, _orb());
          }
          catch (Throwable localThrowable) {
            throw Util.wrapException((Throwable)Util.copyObject(localThrowable, _orb())); }
          finally { _servant_postinvoke(localServantObject);
          }
        }
      }
    }
  }
  
  /**
   * DimensionID overload of getHierarchies; its mangled name differs from the int version only in
   * the first encoded type.
   */
  public HierarchyDTO[] getHierarchies(DimensionID paramDimensionID, Locator paramLocator, SecurityContext paramSecurityContext)
    throws RemoteException
  {
    for (;;)
    {
      if (!Util.isLocal(this)) {
        HierarchyDTO[] arrayOfHierarchyDTO = null;
        org.omg.CORBA_2_3.portable.InputStream localInputStream = null;
        try {
          org.omg.CORBA_2_3.portable.OutputStream localOutputStream = (org.omg.CORBA_2_3.portable.OutputStream)_request("getHierarchies__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
          
          // The DimensionID is marshalled as a value with its cached class, shared with
          // findHierarchies and getDefaultMember.
          localOutputStream.write_value(paramDimensionID, class$dimensionIdClass != null ? class$dimensionIdClass : (class$dimensionIdClass = class$("com.ralnoro.solutions.odcs.client.model.DimensionID")));
          
          localOutputStream.write_value(paramLocator, class$locatorClass != null ? class$locatorClass : (class$locatorClass = class$("com.ralnoro.solutions.odcs.client.model.Locator")));
          
          localOutputStream.write_value(paramSecurityContext, class$securityContextClass != null ? class$securityContextClass : (class$securityContextClass = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
          
          localInputStream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(localOutputStream);
          
          // Read under the cached HierarchyDTO array class, like every HierarchyDTO[] result here.
          arrayOfHierarchyDTO = (HierarchyDTO[] )localInputStream.read_value(class$hierarchyDtoArrayClass != null ? class$hierarchyDtoArrayClass : (class$hierarchyDtoArrayClass = class$("[Lcom.ralnoro.solutions.odcs.client.model.HierarchyDTO;")));
          
          return arrayOfHierarchyDTO;
        }
        catch (ApplicationException localApplicationException)
        {
          try {
            localInputStream = (org.omg.CORBA_2_3.portable.InputStream)localApplicationException.getInputStream();
            
            String str = localInputStream.read_string();
            throw new UnexpectedException(str);
          }
          catch (SystemException localSystemException)
          {
            throw Util.mapSystemException(localSystemException);
          }
        }
        catch (RemarshalException localRemarshalException) {}catch (SystemException localSystemException)
        {
          // Other CORBA system exceptions map to RemoteException as in every method.
          throw Util.mapSystemException(localSystemException);
        }
        finally
        {
          _releaseReply(localInputStream);
        }
      }
      else {
        ServantObject localServantObject = _servant_preinvoke("getHierarchies__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", class$hierarchyFinderClass != null ? class$hierarchyFinderClass : (class$hierarchyFinderClass = class$("com.ralnoro.solutions.odcs.client.services.HierarchyFinder")));
        
        if (localServantObject != null) {
          try {
            // Three object arguments copied in one pass; all are objects, so none are left out.
            Object[] arrayOfObject = Util.copyObjects(new Object[] { paramDimensionID, paramLocator, paramSecurityContext }, _orb());
            
            paramDimensionID = (DimensionID)arrayOfObject[0];paramLocator = (Locator)arrayOfObject[1];paramSecurityContext = (SecurityContext)arrayOfObject[2];
            
            // Dispatches to the DimensionID overload on the servant.
            HierarchyDTO[] arrayOfHierarchyDTO1 = ((HierarchyFinder)localServantObject.servant).getHierarchies(paramDimensionID, paramLocator, paramSecurityContext);
            
            return (HierarchyDTO[] )Util.copyObject(
              arrayOfHierarchyDTO1, _orb());
          }
          catch (Throwable localThrowable) {
            throw Util.wrapException((Throwable)Util.copyObject(localThrowable, _orb())); }
          finally { _servant_postinvoke(localServantObject);
          }
        }
      }
    }
  }
  
  /**
   * Overload with no selection argument; its mangled name lists only the Locator and
   * SecurityContext types, which is what distinguishes it from the two longer getHierarchies
   * overloads.
   */
  public HierarchyDTO[] getHierarchies(Locator paramLocator, SecurityContext paramSecurityContext) throws RemoteException
  {
    for (;;)
    {
      if (!Util.isLocal(this)) {
        HierarchyDTO[] arrayOfHierarchyDTO = null;
        org.omg.CORBA_2_3.portable.InputStream localInputStream = null;
        try {
          org.omg.CORBA_2_3.portable.OutputStream localOutputStream = (org.omg.CORBA_2_3.portable.OutputStream)_request("getHierarchies__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
          
          // Only the two trailing arguments are written, in the same order used by every other
          // method.
          localOutputStream.write_value(paramLocator, class$locatorClass != null ? class$locatorClass : (class$locatorClass = class$("com.ralnoro.solutions.odcs.client.model.Locator")));
          
          localOutputStream.write_value(paramSecurityContext, class$securityContextClass != null ? class$securityContextClass : (class$securityContextClass = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
          
          localInputStream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(localOutputStream);
          
          // Same HierarchyDTO array decoding as the other overloads.
          arrayOfHierarchyDTO = (HierarchyDTO[] )localInputStream.read_value(class$hierarchyDtoArrayClass != null ? class$hierarchyDtoArrayClass : (class$hierarchyDtoArrayClass = class$("[Lcom.ralnoro.solutions.odcs.client.model.HierarchyDTO;")));
          
          return arrayOfHierarchyDTO;
        }
        catch (ApplicationException localApplicationException)
        {
          try {
            localInputStream = (org.omg.CORBA_2_3.portable.InputStream)localApplicationException.getInputStream();
            
            String str = localInputStream.read_string();
            throw new UnexpectedException(str);
          }
          catch (SystemException localSystemException)
          {
            throw Util.mapSystemException(localSystemException);
          }
        }
        catch (RemarshalException localRemarshalException) {}catch (SystemException localSystemException)
        {
          throw Util.mapSystemException(localSystemException);
        }
        finally
        {
          // Releases whichever reply stream was obtained, or null if none was.
          _releaseReply(localInputStream);
        }
      }
      else {
        ServantObject localServantObject = _servant_preinvoke("getHierarchies__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", class$hierarchyFinderClass != null ? class$hierarchyFinderClass : (class$hierarchyFinderClass = class$("com.ralnoro.solutions.odcs.client.services.HierarchyFinder")));
        
        if (localServantObject != null) {
          try {
            // The copies of the two arguments come back at indices 0 and 1.
            Object[] arrayOfObject = Util.copyObjects(new Object[] { paramLocator, paramSecurityContext }, _orb());
            
            paramLocator = (Locator)arrayOfObject[0];paramSecurityContext = (SecurityContext)arrayOfObject[1];
            
            // Calls the two-argument overload on the servant.
            HierarchyDTO[] arrayOfHierarchyDTO1 = ((HierarchyFinder)localServantObject.servant).getHierarchies(paramLocator, paramSecurityContext);
            
            return (HierarchyDTO[] )Util.copyObject(
              arrayOfHierarchyDTO1, _orb());
          }
          catch (Throwable localThrowable) {
            throw Util.wrapException((Throwable)Util.copyObject(localThrowable, _orb())); }
          finally { _servant_postinvoke(localServantObject);
          }
        }
      }
    }
  }
  
  /**
   * Not overloaded, so it uses the plain name "getHierarchyMembers"; it returns child-parent
   * records for one hierarchy.
   */
  public ChildParentDTO[] getHierarchyMembers(HierarchyID paramHierarchyID, Locator paramLocator, SecurityContext paramSecurityContext) throws RemoteException
  {
    for (;;)
    {
      if (!Util.isLocal(this)) {
        ChildParentDTO[] arrayOfChildParentDTO = null;
        org.omg.CORBA_2_3.portable.InputStream localInputStream = null;
        try {
          org.omg.CORBA_2_3.portable.OutputStream localOutputStream = (org.omg.CORBA_2_3.portable.OutputStream)_request("getHierarchyMembers", true);
          
          // The hierarchy id is written first, followed by the Locator and SecurityContext.
          localOutputStream.write_value(paramHierarchyID, class$hierarchyIdClass != null ? class$hierarchyIdClass : (class$hierarchyIdClass = class$("com.ralnoro.solutions.odcs.client.model.HierarchyID")));
          
          localOutputStream.write_value(paramLocator, class$locatorClass != null ? class$locatorClass : (class$locatorClass = class$("com.ralnoro.solutions.odcs.client.model.Locator")));
          
          localOutputStream.write_value(paramSecurityContext, class$securityContextClass != null ? class$securityContextClass : (class$securityContextClass = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
          
          localInputStream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(localOutputStream);
          
          // The reply is read as a value of the ChildParentDTO array class, used by no other
          // method here.
          arrayOfChildParentDTO = (ChildParentDTO[] )localInputStream.read_value(class$childParentDtoArrayClass != null ? class$childParentDtoArrayClass : (class$childParentDtoArrayClass = class$("[Lcom.ralnoro.solutions.odcs.client.model.ChildParentDTO;")));
          
          return arrayOfChildParentDTO;
        }
        catch (ApplicationException localApplicationException)
        {
          try {
            localInputStream = (org.omg.CORBA_2_3.portable.InputStream)localApplicationException.getInputStream();
            
            String str = localInputStream.read_string();
            // The server's exception is known only by its repository id and is reported as an
            // UnexpectedException.
            throw new UnexpectedException(str);
          }
          catch (SystemException localSystemException)
          {
            throw Util.mapSystemException(localSystemException);
          }
        }
        catch (RemarshalException localRemarshalException) {}catch (SystemException localSystemException)
        {
          throw Util.mapSystemException(localSystemException);
        }
        finally
        {
          _releaseReply(localInputStream);
        }
      }
      else {
        ServantObject localServantObject = _servant_preinvoke("getHierarchyMembers", class$hierarchyFinderClass != null ? class$hierarchyFinderClass : (class$hierarchyFinderClass = class$("com.ralnoro.solutions.odcs.client.services.HierarchyFinder")));
        
        if (localServantObject != null) {
          try {
            // All three object arguments are copied through the ORB before the servant sees them.
            Object[] arrayOfObject = Util.copyObjects(new Object[] { paramHierarchyID, paramLocator, paramSecurityContext }, _orb());
            
            paramHierarchyID = (HierarchyID)arrayOfObject[0];paramLocator = (Locator)arrayOfObject[1];paramSecurityContext = (SecurityContext)arrayOfObject[2];
            
            ChildParentDTO[] arrayOfChildParentDTO1 = ((HierarchyFinder)localServantObject.servant).getHierarchyMembers(paramHierarchyID, paramLocator, paramSecurityContext);
            
            // The ChildParentDTO array is copied so the caller gets objects separate from the
            // servant's.
            return (ChildParentDTO[] )Util.copyObject(
              arrayOfChildParentDTO1, _orb());
          }
          catch (Throwable localThrowable) {
            throw Util.wrapException((Throwable)Util.copyObject(localThrowable, _orb())); }
          finally { _servant_postinvoke(localServantObject);
          }
        }
      }
    }
  }
  
  /**
   * Takes no Locator, unlike the other methods, and returns Localization records for the given
   * LocaleID array; the plain name "getLocalizations" is the operation key.
   */
  public Localization[] getLocalizations(HierarchyID paramHierarchyID, LocaleID[] paramArrayOfLocaleID, SecurityContext paramSecurityContext) throws RemoteException
  {
    for (;;)
    {
      if (!Util.isLocal(this)) {
        Localization[] arrayOfLocalization = null;
        org.omg.CORBA_2_3.portable.InputStream localInputStream = null;
        try {
          org.omg.CORBA_2_3.portable.OutputStream localOutputStream = (org.omg.CORBA_2_3.portable.OutputStream)_request("getLocalizations", true);
          
          localOutputStream.write_value(paramHierarchyID, class$hierarchyIdClass != null ? class$hierarchyIdClass : (class$hierarchyIdClass = class$("com.ralnoro.solutions.odcs.client.model.HierarchyID")));
          
          // The LocaleID array goes through castArray and is marshalled under the LocaleID array
          // class; only this method writes it.
          localOutputStream.write_value(castArray(paramArrayOfLocaleID), class$localeIdArrayClass != null ? class$localeIdArrayClass : (class$localeIdArrayClass = class$("[Lcom.ralnoro.solutions.odcs.client.model.LocaleID;")));
          
          localOutputStream.write_value(paramSecurityContext, class$securityContextClass != null ? class$securityContextClass : (class$securityContextClass = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
          
          localInputStream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(localOutputStream);
          
          // The reply is read as a value of the Localization array class, resolved on first use
          // like the other cached classes.
          arrayOfLocalization = (Localization[] )localInputStream.read_value(class$localizationArrayClass != null ? class$localizationArrayClass : (class$localizationArrayClass = class$("[Lcom.ralnoro.solutions.odcs.client.model.Localization;")));
          
          return arrayOfLocalization;
        }
        catch (ApplicationException localApplicationException)
        {
          try {
            localInputStream = (org.omg.CORBA_2_3.portable.InputStream)localApplicationException.getInputStream();
            
            String str = localInputStream.read_string();
            // Same handling as the other methods: the id string read above becomes the exception
            // message.
            throw new UnexpectedException(str);
          }
          catch (SystemException localSystemException)
          {
            throw Util.mapSystemException(localSystemException);
          }
        }
        catch (RemarshalException localRemarshalException) {}catch (SystemException localSystemException)
        {
          throw Util.mapSystemException(localSystemException);
        }
        finally
        {
          _releaseReply(localInputStream);
        }
      }
      else {
        ServantObject localServantObject = _servant_preinvoke("getLocalizations", class$hierarchyFinderClass != null ? class$hierarchyFinderClass : (class$hierarchyFinderClass = class$("com.ralnoro.solutions.odcs.client.services.HierarchyFinder")));
        
        if (localServantObject != null) {
          try {
            // Both the hierarchy id and the locale array are copied along with the
            // SecurityContext, keeping their order at indices 0 to 2.
            Object[] arrayOfObject = Util.copyObjects(new Object[] { paramHierarchyID, paramArrayOfLocaleID, paramSecurityContext }, _orb());
            
            paramHierarchyID = (HierarchyID)arrayOfObject[0];paramArrayOfLocaleID = (LocaleID[] )arrayOfObject[1];paramSecurityContext = (SecurityContext)arrayOfObject[2];
            
            Localization[] arrayOfLocalization1 = ((HierarchyFinder)localServantObject.servant).getLocalizations(paramHierarchyID, paramArrayOfLocaleID, paramSecurityContext);
            
            // The Localization array is copied back before it reaches the caller.
            return (Localization[] )Util.copyObject(
              arrayOfLocalization1, _orb());
          }
          catch (Throwable localThrowable) {
            // The copied throwable goes through Util.wrapException, the same as in the other local
            // calls.
            throw Util.wrapException((Throwable)Util.copyObject(localThrowable, _orb())); }
          finally { _servant_postinvoke(localServantObject);
          }
        }
      }
    }
  }
}
