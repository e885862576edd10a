/*
 * Client-side proxy for the FormulaManager remote interface, sending each of its seven calls
 * either over IIOP or straight to a servant in the same process. Every method runs the same loop.
 * When Util.isLocal reports the object lives elsewhere, the arguments are marshalled in declared
 * order with write_value, _invoke sends the request and the reply is unmarshalled. Otherwise
 * _servant_preinvoke fetches the local servant, and arguments and results are copied through Util
 * so callers keep pass-by-value behaviour. A remarshal signal or a null servant sends the loop
 * around again, and the static Class fields form a lazy cache, filled through loadClass and shared
 * by all methods.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Map;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Extends javax.rmi.CORBA.Stub, which supplies _request, _invoke, _releaseReply,
 * _servant_preinvoke, _servant_postinvoke and _orb; those need a delegate, so the stub must be
 * connected to an ORB before any method is called.
 */
public class _FormulaManager_Stub
  extends Stub
  implements FormulaManager
{
  /**
   * Single repository id naming the FormulaManager interface, which the ORB checks when this stub
   * is narrowed to that type.
   */
  private static final String[] _type_ids = { "RMI:com.ralnoro.solutions.odcs.client.services.FormulaManager:0000000000000000" };
  
  /**
   * Returns the shared static array itself, not a copy, so a caller that modifies it changes the
   * ids seen by every instance.
   */
  public String[] _ids()
  {
    return _type_ids;
  }
  
  /**
   * write_value takes a Serializable, and every Java array implements Serializable, so this cast
   * lets the FormulaTargetDTO and FormulaTargetID arrays be written without a ClassCastException.
   */
  private Serializable castArray(Object obj)
  {
    return (Serializable)obj;
  }
  





  /**
   * Sends a dimension id, an array of targets to create, the create options and the security
   * context, and returns the array that the remote or local implementation hands back.
   */
  public FormulaTargetDTO[] createFormulaTargets(DimensionID paramDimensionID, FormulaTargetDTO[] paramArrayOfFormulaTargetDTO, CreateOptions paramCreateOptions, SecurityContext paramSecurityContext)
    throws RemoteException
  {
    // The loop ends only by return or throw; a RemarshalException from _invoke or a null servant
    // from _servant_preinvoke falls through to the next pass, which repeats the local-or-remote
    // check from the start.
    for (;;)
    {
      // False means the target is reached through a request on the wire; true means a servant may
      // be called directly in this process.
      if (!Util.isLocal(this))
      {
        // Declared outside the try so the finally block can release whatever reply stream exists,
        // which is still null if the request failed before any reply arrived.
        org.omg.CORBA_2_3.portable.InputStream localInputStream = null;
        try
        {
          // The true flag asks for a reply; the operation name, not the Java method name, is what
          // the server dispatches on.
          OutputStream localOutputStream = (OutputStream)_request("createFormulaTargets", true);
          
          // Arguments must be written in the order the server reads them: dimension id, targets,
          // options, context. Each class lookup happens once, and the static field is reused on
          // later calls.
          localOutputStream.write_value(paramDimensionID, classDimensionID != null ? classDimensionID : (classDimensionID = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
          
          localOutputStream.write_value(castArray(paramArrayOfFormulaTargetDTO), arrayFormulaTargetDTO != null ? arrayFormulaTargetDTO : (arrayFormulaTargetDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;")));
          
          localOutputStream.write_value(paramCreateOptions, classCreateOptions != null ? classCreateOptions : (classCreateOptions = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")));
          
          localOutputStream.write_value(paramSecurityContext, classSecurityContext != null ? classSecurityContext : (classSecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
          
          // _invoke blocks until the reply arrives and returns its stream, or throws
          // ApplicationException for a user exception reply, RemarshalException for a retry, or a
          // SystemException.
          localInputStream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(localOutputStream);
          
          // The array class was already cached by the write of the targets argument, so this
          // lookup does not reach loadClass again.
          return (FormulaTargetDTO[])localInputStream.read_value(arrayFormulaTargetDTO != null ? arrayFormulaTargetDTO : (arrayFormulaTargetDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;")));














        }
        catch (ApplicationException localApplicationException)
        {
          // A user exception reply starts with the exception's repository id; since the method
          // declares only RemoteException, the id is read and reported in an UnexpectedException
          // instead of being unmarshalled.
          localInputStream = (org.omg.CORBA_2_3.portable.InputStream)localApplicationException.getInputStream();
          String str = localInputStream.read_string();
          throw new UnexpectedException(str);
        }
        catch (RemarshalException localRemarshalException) {}catch (SystemException localSystemException)
        {
          // Maps a CORBA system exception to the matching RemoteException, while the empty
          // RemarshalException handler lets the loop retry.
          throw Util.mapSystemException(localSystemException);
        }
        finally
        {
          // Runs on success, failure and retry alike, handing the reply stream back to the ORB
          // before any next pass builds a fresh request.
          _releaseReply(localInputStream);
        }
      }
      else
      {
        // Gets the local servant, passing the interface class so the ORB can check its type; a
        // null result means it cannot be called directly.
        ServantObject localServantObject = _servant_preinvoke("createFormulaTargets", classFormulaManager != null ? classFormulaManager : (classFormulaManager = loadClass("com.ralnoro.solutions.odcs.client.services.FormulaManager")));
        



        // A null servant skips the body, and the for loop repeats the isLocal check.
        if (localServantObject != null) {
          try
          {
            // Copies the four arguments in one call so objects shared among them stay shared in
            // the copies, and the servant cannot alter the caller's own instances.
            Object[] arrayOfObject = Util.copyObjects(new Object[] { paramDimensionID, paramArrayOfFormulaTargetDTO, paramCreateOptions, paramSecurityContext }, _orb());
            
            // Indexes follow the array built above: 0 dimension id, 1 targets, 2 options, 3
            // security context.
            DimensionID localDimensionID = (DimensionID)arrayOfObject[0];
            FormulaTargetDTO[] arrayOfFormulaTargetDTO1 = (FormulaTargetDTO[])arrayOfObject[1];
            CreateOptions localCreateOptions = (CreateOptions)arrayOfObject[2];
            SecurityContext localSecurityContext = (SecurityContext)arrayOfObject[3];
            
            FormulaTargetDTO[] arrayOfFormulaTargetDTO2 = ((FormulaManager)localServantObject.servant).createFormulaTargets(localDimensionID, arrayOfFormulaTargetDTO1, localCreateOptions, localSecurityContext);
            
            // The result array is copied too, so the caller and the servant never share the
            // returned objects.
            return (FormulaTargetDTO[])Util.copyObject(arrayOfFormulaTargetDTO2, _orb());
          }
          catch (Throwable localThrowable)
          {

            // Any throwable from the servant, checked or not, is copied first and then mapped to
            // the exception a remote caller would have received.
            Throwable localThrowable1 = (Throwable)Util.copyObject(localThrowable, _orb());
            
            throw Util.wrapException(localThrowable1);
          }
          finally
          {
            // Pairs with _servant_preinvoke and runs on every exit, including a thrown exception.
            _servant_postinvoke(localServantObject);
          }
        }
      }
    }
  }
  









  /**
   * Removes the targets named by the id array; nothing is returned, so both paths end with a bare
   * return once the call completes.
   */
  public void deleteFormulaTarget(FormulaTargetID[] paramArrayOfFormulaTargetID, DeleteOptions paramDeleteOptions, SecurityContext paramSecurityContext)
    throws RemoteException
  {
    for (;;)
    {
      if (!Util.isLocal(this))
      {
        // The imported InputStream is the same CORBA_2_3 type that the other methods spell out in
        // full.
        InputStream localInputStream = null;
        try
        {
          OutputStream localOutputStream = (OutputStream)_request("deleteFormulaTarget", true);
          
          // The id array, the delete options and the context are written in that order, matching
          // the three declared parameters.
          localOutputStream.write_value(castArray(paramArrayOfFormulaTargetID), arrayFormulaTargetID != null ? arrayFormulaTargetID : (arrayFormulaTargetID = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FormulaTargetID;")));
          

          localOutputStream.write_value(paramDeleteOptions, classDeleteOptions != null ? classDeleteOptions : (classDeleteOptions = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")));
          

          localOutputStream.write_value(paramSecurityContext, classSecurityContext != null ? classSecurityContext : (classSecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
          




          // The reply stream is not kept because a void operation has nothing to read, so the
          // finally passes null unless an exception reply set the variable.
          _invoke(localOutputStream);
          return;
        }
        catch (ApplicationException localApplicationException)
        {

          // Only this branch makes localInputStream non-null, and the finally then releases the
          // exception reply's stream.
          localInputStream = (InputStream)localApplicationException.getInputStream();
          String str = localInputStream.read_string();
          throw new UnexpectedException(str);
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
      else
      {
        ServantObject localServantObject = _servant_preinvoke("deleteFormulaTarget", classFormulaManager != null ? classFormulaManager : (classFormulaManager = loadClass("com.ralnoro.solutions.odcs.client.services.FormulaManager")));
        



        if (localServantObject != null) {
          try
          {
            // Three arguments are copied together: 0 the id array, 1 the options, 2 the context.
            Object[] arrayOfObject = Util.copyObjects(new Object[] { paramArrayOfFormulaTargetID, paramDeleteOptions, paramSecurityContext }, _orb());
            

            FormulaTargetID[] arrayOfFormulaTargetID = (FormulaTargetID[])arrayOfObject[0];
            DeleteOptions localDeleteOptions = (DeleteOptions)arrayOfObject[1];
            SecurityContext localSecurityContext = (SecurityContext)arrayOfObject[2];
            
            ((FormulaManager)localServantObject.servant).deleteFormulaTarget(arrayOfFormulaTargetID, localDeleteOptions, localSecurityContext);
            // The finally still calls _servant_postinvoke before this return takes effect.
            return;
          }
          catch (Throwable localThrowable)
          {

            Throwable localThrowable1 = (Throwable)Util.copyObject(localThrowable, _orb());
            
            throw Util.wrapException(localThrowable1);
          }
          finally
          {
            _servant_postinvoke(localServantObject);
          }
        }
      }
    }
  }
  








  /**
   * Sends a scope string and the security context and returns the Map that comes back, copied on
   * the local path.
   */
  public Map toFormulaScopeMap(String paramString, SecurityContext paramSecurityContext)
    throws RemoteException
  {
    for (;;)
    {
      if (!Util.isLocal(this))
      {
        org.omg.CORBA_2_3.portable.InputStream localInputStream = null;
        try
        {
          OutputStream localOutputStream = (OutputStream)_request("toFormulaScopeMap", true);
          
          // java.lang.String maps to a boxed value type in RMI-IIOP, so it goes through
          // write_value with the String class, and a null string can be sent.
          localOutputStream.write_value(paramString, classString != null ? classString : (classString = loadClass("java.lang.String")));
          

          localOutputStream.write_value(paramSecurityContext, classSecurityContext != null ? classSecurityContext : (classSecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
          





          localInputStream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(localOutputStream);
          
          // The concrete map class is read from the stream; the cast only fixes the static type.
          return (Map)localInputStream.read_value(classMap != null ? classMap : (classMap = loadClass("java.util.Map")));










        }
        catch (ApplicationException localApplicationException)
        {

          localInputStream = (org.omg.CORBA_2_3.portable.InputStream)localApplicationException.getInputStream();
          String str = localInputStream.read_string();
          throw new UnexpectedException(str);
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
      else
      {
        ServantObject localServantObject = _servant_preinvoke("toFormulaScopeMap", classFormulaManager != null ? classFormulaManager : (classFormulaManager = loadClass("com.ralnoro.solutions.odcs.client.services.FormulaManager")));
        



        if (localServantObject != null) {
          try
          {
            Object[] arrayOfObject = Util.copyObjects(new Object[] { paramString, paramSecurityContext }, _orb());
            

            String str = (String)arrayOfObject[0];
            SecurityContext localSecurityContext = (SecurityContext)arrayOfObject[1];
            
            Map localMap = ((FormulaManager)localServantObject.servant).toFormulaScopeMap(str, localSecurityContext);
            
            // The returned map is mutable, so it is copied before it reaches the caller.
            return (Map)Util.copyObject(localMap, _orb());
          }
          catch (Throwable localThrowable)
          {

            Throwable localThrowable1 = (Throwable)Util.copyObject(localThrowable, _orb());
            
            throw Util.wrapException(localThrowable1);
          }
          finally
          {
            _servant_postinvoke(localServantObject);
          }
        }
      }
    }
  }
  








  /**
   * Takes a Map and the security context and returns a String; the map must be Serializable on the
   * remote path.
   */
  public String toFormulaScopeText(Map paramMap, SecurityContext paramSecurityContext)
    throws RemoteException
  {
    for (;;)
    {
      if (!Util.isLocal(this))
      {
        InputStream localInputStream = null;
        try
        {
          OutputStream localOutputStream = (OutputStream)_request("toFormulaScopeText", true);
          
          // A Map implementation that is not Serializable fails this cast with ClassCastException
          // before _invoke is reached, so no request is sent.
          localOutputStream.write_value((Serializable)paramMap, classMap != null ? classMap : (classMap = loadClass("java.util.Map")));
          

          localOutputStream.write_value(paramSecurityContext, classSecurityContext != null ? classSecurityContext : (classSecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
          





          localInputStream = (InputStream)_invoke(localOutputStream);
          
          // Reads the result using the same cached String class that the string arguments of other
          // methods use.
          return (String)localInputStream.read_value(classString != null ? classString : (classString = loadClass("java.lang.String")));










        }
        catch (ApplicationException localApplicationException)
        {

          localInputStream = (InputStream)localApplicationException.getInputStream();
          String str = localInputStream.read_string();
          throw new UnexpectedException(str);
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
      else
      {
        ServantObject localServantObject = _servant_preinvoke("toFormulaScopeText", classFormulaManager != null ? classFormulaManager : (classFormulaManager = loadClass("com.ralnoro.solutions.odcs.client.services.FormulaManager")));
        



        if (localServantObject != null) {
          try
          {
            // Copying the map keeps later changes made by the caller away from the servant, and
            // changes made by the servant away from the caller.
            Object[] arrayOfObject = Util.copyObjects(new Object[] { paramMap, paramSecurityContext }, _orb());
            

            Map localMap = (Map)arrayOfObject[0];
            SecurityContext localSecurityContext = (SecurityContext)arrayOfObject[1];
            
            String str = ((FormulaManager)localServantObject.servant).toFormulaScopeText(localMap, localSecurityContext);
            
            // The servant's string is returned without a copy, unlike the map and array results
            // elsewhere.
            return str;
          }
          catch (Throwable localThrowable)
          {

            Throwable localThrowable1 = (Throwable)Util.copyObject(localThrowable, _orb());
            
            throw Util.wrapException(localThrowable1);
          }
          finally
          {
            _servant_postinvoke(localServantObject);
          }
        }
      }
    }
  }
  






  /**
   * Sends the changed targets with update options and the security context, and returns the array
   * the implementation hands back.
   */
  public FormulaTargetDTO[] updateFormulaTargets(FormulaTargetDTO[] paramArrayOfFormulaTargetDTO, UpdateOptions paramUpdateOptions, SecurityContext paramSecurityContext)
    throws RemoteException
  {
    for (;;)
    {
      if (!Util.isLocal(this))
      {
        org.omg.CORBA_2_3.portable.InputStream localInputStream = null;
        try
        {
          OutputStream localOutputStream = (OutputStream)_request("updateFormulaTargets", true);
          
          // Unlike createFormulaTargets, no dimension id is sent, so the targets array is the
          // first value on the wire.
          localOutputStream.write_value(castArray(paramArrayOfFormulaTargetDTO), arrayFormulaTargetDTO != null ? arrayFormulaTargetDTO : (arrayFormulaTargetDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;")));
          




          localOutputStream.write_value(paramUpdateOptions, classUpdateOptions != null ? classUpdateOptions : (classUpdateOptions = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions")));
          

          localOutputStream.write_value(paramSecurityContext, classSecurityContext != null ? classSecurityContext : (classSecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
          




          localInputStream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(localOutputStream);
          
          return (FormulaTargetDTO[])localInputStream.read_value(arrayFormulaTargetDTO != null ? arrayFormulaTargetDTO : (arrayFormulaTargetDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;")));












        }
        catch (ApplicationException localApplicationException)
        {
          localInputStream = (org.omg.CORBA_2_3.portable.InputStream)localApplicationException.getInputStream();
          String str = localInputStream.read_string();
          throw new UnexpectedException(str);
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
      else
      {
        ServantObject localServantObject = _servant_preinvoke("updateFormulaTargets", classFormulaManager != null ? classFormulaManager : (classFormulaManager = loadClass("com.ralnoro.solutions.odcs.client.services.FormulaManager")));
        



        if (localServantObject != null) {
          try
          {
            Object[] arrayOfObject = Util.copyObjects(new Object[] { paramArrayOfFormulaTargetDTO, paramUpdateOptions, paramSecurityContext }, _orb());
            
            // Index 0 is the targets array, 1 the update options, 2 the context.
            FormulaTargetDTO[] arrayOfFormulaTargetDTO1 = (FormulaTargetDTO[])arrayOfObject[0];
            UpdateOptions localUpdateOptions = (UpdateOptions)arrayOfObject[1];
            SecurityContext localSecurityContext = (SecurityContext)arrayOfObject[2];
            
            FormulaTargetDTO[] arrayOfFormulaTargetDTO2 = ((FormulaManager)localServantObject.servant).updateFormulaTargets(arrayOfFormulaTargetDTO1, localUpdateOptions, localSecurityContext);
            
            return (FormulaTargetDTO[])Util.copyObject(arrayOfFormulaTargetDTO2, _orb());
          }
          catch (Throwable localThrowable)
          {

            Throwable localThrowable1 = (Throwable)Util.copyObject(localThrowable, _orb());
            
            throw Util.wrapException(localThrowable1);
          }
          finally
          {
            _servant_postinvoke(localServantObject);
          }
        }
      }
    }
  }
  








  /**
   * Asks the service whether a formula string is valid, sending the string and the security
   * context and receiving a boolean.
   */
  public boolean validateFormula(String paramString, SecurityContext paramSecurityContext)
    throws RemoteException
  {
    for (;;)
    {
      if (!Util.isLocal(this))
      {
        org.omg.CORBA_2_3.portable.InputStream localInputStream = null;
        try
        {
          OutputStream localOutputStream = (OutputStream)_request("validateFormula", true);
          
          localOutputStream.write_value(paramString, classString != null ? classString : (classString = loadClass("java.lang.String")));
          

          localOutputStream.write_value(paramSecurityContext, classSecurityContext != null ? classSecurityContext : (classSecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
          





          localInputStream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(localOutputStream);
          
          // A primitive boolean is read with read_boolean, which needs no class, unlike the
          // value-typed results.
          return localInputStream.read_boolean();
        }
        catch (ApplicationException localApplicationException)
        {

          localInputStream = (org.omg.CORBA_2_3.portable.InputStream)localApplicationException.getInputStream();
          String str = localInputStream.read_string();
          throw new UnexpectedException(str);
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
      else
      {
        ServantObject localServantObject = _servant_preinvoke("validateFormula", classFormulaManager != null ? classFormulaManager : (classFormulaManager = loadClass("com.ralnoro.solutions.odcs.client.services.FormulaManager")));
        



        if (localServantObject != null) {
          try
          {
            Object[] arrayOfObject = Util.copyObjects(new Object[] { paramString, paramSecurityContext }, _orb());
            

            String str = (String)arrayOfObject[0];
            SecurityContext localSecurityContext = (SecurityContext)arrayOfObject[1];
            
            boolean bool = ((FormulaManager)localServantObject.servant).validateFormula(str, localSecurityContext);
            
            // A primitive result needs no copy before it is returned.
            return bool;
          }
          catch (Throwable localThrowable)
          {

            Throwable localThrowable1 = (Throwable)Util.copyObject(localThrowable, _orb());
            
            throw Util.wrapException(localThrowable1);
          }
          finally
          {
            _servant_postinvoke(localServantObject);
          }
        }
      }
    }
  }
  









  /**
   * Marshals exactly like validateFormula, with a string and a security context out and a boolean
   * back, and differs only in the operation name sent.
   */
  public boolean validateLHSScope(String paramString, SecurityContext paramSecurityContext)
    throws RemoteException
  {
    for (;;)
    {
      if (!Util.isLocal(this))
      {
        org.omg.CORBA_2_3.portable.InputStream localInputStream = null;
        try
        {
          // This string selects the server operation, so renaming the Java method alone would
          // leave the wire call unchanged.
          OutputStream localOutputStream = (OutputStream)_request("validateLHSScope", true);
          
          localOutputStream.write_value(paramString, classString != null ? classString : (classString = loadClass("java.lang.String")));
          

          localOutputStream.write_value(paramSecurityContext, classSecurityContext != null ? classSecurityContext : (classSecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
          





          localInputStream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(localOutputStream);
          
          return localInputStream.read_boolean();
        }
        catch (ApplicationException localApplicationException)
        {

          localInputStream = (org.omg.CORBA_2_3.portable.InputStream)localApplicationException.getInputStream();
          String str = localInputStream.read_string();
          throw new UnexpectedException(str);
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
      else
      {
        // The interface class given to preinvoke is the same cached classFormulaManager used by
        // every other operation.
        ServantObject localServantObject = _servant_preinvoke("validateLHSScope", classFormulaManager != null ? classFormulaManager : (classFormulaManager = loadClass("com.ralnoro.solutions.odcs.client.services.FormulaManager")));
        



        if (localServantObject != null) {
          try
          {
            Object[] arrayOfObject = Util.copyObjects(new Object[] { paramString, paramSecurityContext }, _orb());
            

            String str = (String)arrayOfObject[0];
            SecurityContext localSecurityContext = (SecurityContext)arrayOfObject[1];
            
            boolean bool = ((FormulaManager)localServantObject.servant).validateLHSScope(str, localSecurityContext);
            
            return bool;
          }
          catch (Throwable localThrowable)
          {

            Throwable localThrowable1 = (Throwable)Util.copyObject(localThrowable, _orb());
            
            throw Util.wrapException(localThrowable1);
          }
          finally
          {
            _servant_postinvoke(localServantObject);
          }
        }
      }
    }
  }
  




  /**
   * Lazy Class caches shared by all instances and methods; each starts null and is set on first
   * use by the conditional expressions in the method bodies. The checks are unsynchronized, so
   * concurrent first calls may each call loadClass and store the class it returns.
   */
  static Class classString = null;
  static Class classSecurityContext = null;
  static Class classFormulaManager = null;
  static Class classDimensionID = null;
  /**
   * Holds the array type FormulaTargetDTO[], which is loaded by its binary name with the [L prefix
   * and trailing semicolon.
   */
  static Class arrayFormulaTargetDTO = null;
  static Class classCreateOptions = null;
  static Class classUpdateOptions = null;
  static Class arrayFormulaTargetID = null;
  static Class classDeleteOptions = null;
  static Class classMap = null;
  
  /**
   * Class.forName resolves through the loader of this class; a missing class becomes
   * NoClassDefFoundError, an Error, so it reaches callers without being declared or turned into a
   * RemoteException.
   */
  static Class loadClass(String paramString) {
    try {
      return Class.forName(paramString);
    } catch (ClassNotFoundException localClassNotFoundException) {
      throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
    }
  }
}
