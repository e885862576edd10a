package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Client-side RMI-IIOP stub for FactManager. Each operation either marshals the call to a remote
 * ORB or, when the target is in the same ORB, calls the servant directly on copied arguments.
 */
public class _FactManager_Stub extends Stub
  implements FactManager
{
  /**
   * Repository id this stub claims through _ids. It must match the id the server's tie or skeleton
   * answers to, or narrowing and dispatch fail.
   */
  private static final String[] _type_ids = { "RMI:com.ralnoro.solutions.odcs.client.services.FactManager:0000000000000000" };
  /**
   * Class objects are looked up by name on first use and cached in these fields. The
   * unsynchronized lazy fill is harmless because every thread resolves the same Class.
   */
  static Class class$com$sas$solutions$odcs$client$model$FactSetID;
  static Class class$java$lang$String;
  static Class class$com$sas$solutions$odcs$client$CreateOptions;
  static Class class$com$sas$svcs$authentication$client$SecurityContext;
  static Class class$com$sas$solutions$odcs$client$services$FactManager;
  static Class class$com$sas$solutions$odcs$client$DeleteOptions;
  static Class array$Lcom$sas$solutions$odcs$client$model$MemberID;
  static Class array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet;
  static Class class$java$lang$Integer;
  static Class array$Ljava$lang$Integer;
  static Class class$com$sas$solutions$odcs$client$model$ServerID;
  static Class class$com$sas$solutions$odcs$client$model$VCubeID;
  static Class array$Lcom$sas$solutions$odcs$client$model$FactDTO;
  static Class array$Lcom$sas$solutions$odcs$client$model$FactSetDTO;
  static Class class$com$sas$solutions$odcs$client$CopyOptions;
  static Class class$com$sas$solutions$odcs$client$UpdateOptions;
  static Class array$I;
  static Class array$Lcom$sas$solutions$odcs$client$model$FactSetID;
  static Class class$java$util$Map;
  
  /**
   * Copies facts from the first fact set to the second. Both paths send the same four arguments in
   * the same order.
   */
  public void copyFacts(FactSetID paramFactSetID1, FactSetID paramFactSetID2, CopyOptions paramCopyOptions, SecurityContext paramSecurityContext)
    throws RemoteException
  {
    try {
      while (true) {
        // The remote and colocated paths sit in one loop because either can hand control back: a
        // remarshal request on the wire or a null servant on the local side. Both retries start
        // from this check.
        if (!Util.isLocal(this)) {
          org.omg.CORBA_2_3.portable.InputStream localInputStream = null;
          try
          {
            // The argument passed as true asks for a reply, so _invoke waits for the server. The
            // writes below must match the order and types the server's skeleton reads for
            // copyFacts, or the server mis-reads the request.
            OutputStream localOutputStream = (OutputStream)_request("copyFacts", true);
            localOutputStream.write_value(paramFactSetID1, class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));

            localOutputStream.write_value(paramFactSetID2, class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));

            localOutputStream.write_value(paramCopyOptions, class$com$sas$solutions$odcs$client$CopyOptions != null ? class$com$sas$solutions$odcs$client$CopyOptions : (class$com$sas$solutions$odcs$client$CopyOptions = class$("com.ralnoro.solutions.odcs.client.CopyOptions")));

            localOutputStream.write_value(paramSecurityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));

            _invoke(localOutputStream);
            return;
          } catch (ApplicationException localApplicationException) {
            try {
              // Only undeclared user exceptions reach here, since copyFacts declares nothing
              // beyond RemoteException. The reply stream begins with the exception's repository
              // id, which is read and carried as the UnexpectedException message.
              localInputStream = (org.omg.CORBA_2_3.portable.InputStream)localApplicationException.getInputStream();
              String str = localInputStream.read_string();
              throw new UnexpectedException(str);
            } catch (SystemException localSystemException) {
              throw Util.mapSystemException(localSystemException);
            }
          } catch (RemarshalException localRemarshalException) {
            // A RemarshalException means the ORB wants the request sent again, for example after a
            // location forward. The loop restarts and re-checks isLocal, so a retry may go down
            // the colocated path instead.
            continue;
          } catch (SystemException localSystemException) {
            throw Util.mapSystemException(localSystemException);
          } finally {
            // The reply is released on every exit: normal return, exception and retry. It is null
            // when no reply stream was obtained, and _releaseReply is passed that null unchanged.
            _releaseReply(localInputStream);
          }
        }
        // The servant is looked up under the FactManager interface class so the ORB can confirm
        // the colocated object really implements it.
        ServantObject localServantObject = _servant_preinvoke("copyFacts", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));

        // no local servant available: try again
        if (localServantObject == null) {
          continue;
        }
        try
        {
          // Arguments are deep-copied through the ORB before the colocated call so the servant
          // gets value semantics, just as over the wire; objects it mutates or keeps never alias
          // the caller's. Copying all four in one call keeps shared references among them shared
          // in the copy.
          Object[] arrayOfObject1 = Util.copyObjects(new Object[] { paramFactSetID1, paramFactSetID2, paramCopyOptions, paramSecurityContext }, _orb());
          paramFactSetID1 = (FactSetID)arrayOfObject1[0];
          paramFactSetID2 = (FactSetID)arrayOfObject1[1];
          paramCopyOptions = (CopyOptions)arrayOfObject1[2];
          paramSecurityContext = (SecurityContext)arrayOfObject1[3];
          ((FactManager)localServantObject.servant).copyFacts(paramFactSetID1, paramFactSetID2, paramCopyOptions, paramSecurityContext);
          return;
        }
        catch (Throwable localThrowable1)
        {
          // The thrown exception is copied before it leaves the servant so the caller cannot alias
          // state the servant still holds. wrapException then turns checked exceptions the
          // interface does not declare into an unchecked form.
          Throwable localThrowable2 = (Throwable)Util.copyObject(localThrowable1, _orb());
          throw Util.wrapException(localThrowable2);
        } finally {
          // Always paired with a non-null _servant_preinvoke, including when the servant throws.
          // Skipping it would leave the ORB's colocated invocation state open.
          _servant_postinvoke(localServantObject);
        }
      }
    } catch (Throwable undeclaredThrowable) {
      // Anything that escapes the retry loop passes through rethrow$ on its way out of this
      // method.
      throw rethrow$(undeclaredThrowable);
    }
  }

  /**
   * Returns the fact sets as the server sent them back, or a fresh copy on the colocated path.
   */
  public FactSetDTO[] createFactSets(FactSetDTO[] paramArrayOfFactSetDTO, CreateOptions paramCreateOptions, SecurityContext paramSecurityContext)
    throws RemoteException
  {
    try {
      while (true) {
        if (!Util.isLocal(this)) {
          org.omg.CORBA_2_3.portable.InputStream localInputStream = null;
          try
          {
            OutputStream localOutputStream = (OutputStream)_request("createFactSets", true);
            // The array is written as a value type with the array class as its declared type.
            // cast_array only changes the static type so the Serializable overload of write_value
            // is chosen.
            localOutputStream.write_value(cast_array(paramArrayOfFactSetDTO), array$Lcom$sas$solutions$odcs$client$model$FactSetDTO != null ? array$Lcom$sas$solutions$odcs$client$model$FactSetDTO : (array$Lcom$sas$solutions$odcs$client$model$FactSetDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetDTO;")));

            localOutputStream.write_value(paramCreateOptions, class$com$sas$solutions$odcs$client$CreateOptions != null ? class$com$sas$solutions$odcs$client$CreateOptions : (class$com$sas$solutions$odcs$client$CreateOptions = class$("com.ralnoro.solutions.odcs.client.CreateOptions")));

            localOutputStream.write_value(paramSecurityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));

            // For a void operation the reply stream is ignored. Here it must be kept in
            // localInputStream so the finally block releases it after the array is read.
            localInputStream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(localOutputStream);

            FactSetDTO[] arrayOfFactSetDTO = (FactSetDTO[])localInputStream.read_value(array$Lcom$sas$solutions$odcs$client$model$FactSetDTO != null ? array$Lcom$sas$solutions$odcs$client$model$FactSetDTO : (array$Lcom$sas$solutions$odcs$client$model$FactSetDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetDTO;")));

            return arrayOfFactSetDTO;
          }
          catch (ApplicationException localApplicationException) {
            try {
              localInputStream = (org.omg.CORBA_2_3.portable.InputStream)localApplicationException.getInputStream();
              String str = localInputStream.read_string();
              throw new UnexpectedException(str);
            } catch (SystemException localSystemException) {
              throw Util.mapSystemException(localSystemException);
            }
          } catch (RemarshalException localRemarshalException) {
            continue;
          } catch (SystemException localSystemException) {
            throw Util.mapSystemException(localSystemException);
          } finally {
            _releaseReply(localInputStream);
          }
        }
        ServantObject localServantObject = _servant_preinvoke("createFactSets", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));

        // no local servant available: try again
        if (localServantObject == null)
        {
          continue;
        }
        try
        {
          Object[] arrayOfObject1 = Util.copyObjects(new Object[] { paramArrayOfFactSetDTO, paramCreateOptions, paramSecurityContext }, _orb());
          paramArrayOfFactSetDTO = (FactSetDTO[])arrayOfObject1[0];
          paramCreateOptions = (CreateOptions)arrayOfObject1[1];
          paramSecurityContext = (SecurityContext)arrayOfObject1[2];
          FactSetDTO[] arrayOfFactSetDTO1 = ((FactManager)localServantObject.servant).createFactSets(paramArrayOfFactSetDTO, paramCreateOptions, paramSecurityContext);

          // The result is copied back for the same reason the arguments were copied going in. A
          // null array is passed to the copy unchanged.
          return (FactSetDTO[])Util.copyObject(arrayOfFactSetDTO1, _orb());
        }
        catch (Throwable localThrowable1)
        {
          Throwable localThrowable2 = (Throwable)Util.copyObject(localThrowable1, _orb());
          throw Util.wrapException(localThrowable2);
        } finally {
          _servant_postinvoke(localServantObject);
        }
      }
    } catch (Throwable undeclaredThrowable) {
      throw rethrow$(undeclaredThrowable);
    }
  }

  /**
   * Same pattern as createFactSets, with the target FactSetID sent ahead of the facts.
   */
  public FactDTO[] createFacts(FactSetID paramFactSetID, FactDTO[] paramArrayOfFactDTO, CreateOptions paramCreateOptions, SecurityContext paramSecurityContext)
    throws RemoteException
  {
    try {
      while (true) {
        if (!Util.isLocal(this)) {
          org.omg.CORBA_2_3.portable.InputStream localInputStream = null;
          try
          {
            OutputStream localOutputStream = (OutputStream)_request("createFacts", true);
            localOutputStream.write_value(paramFactSetID, class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));

            localOutputStream.write_value(cast_array(paramArrayOfFactDTO), array$Lcom$sas$solutions$odcs$client$model$FactDTO != null ? array$Lcom$sas$solutions$odcs$client$model$FactDTO : (array$Lcom$sas$solutions$odcs$client$model$FactDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")));

            localOutputStream.write_value(paramCreateOptions, class$com$sas$solutions$odcs$client$CreateOptions != null ? class$com$sas$solutions$odcs$client$CreateOptions : (class$com$sas$solutions$odcs$client$CreateOptions = class$("com.ralnoro.solutions.odcs.client.CreateOptions")));

            localOutputStream.write_value(paramSecurityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));

            localInputStream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(localOutputStream);

            FactDTO[] arrayOfFactDTO = (FactDTO[])localInputStream.read_value(array$Lcom$sas$solutions$odcs$client$model$FactDTO != null ? array$Lcom$sas$solutions$odcs$client$model$FactDTO : (array$Lcom$sas$solutions$odcs$client$model$FactDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")));

            return arrayOfFactDTO;
          }
          catch (ApplicationException localApplicationException) {
            try {
              localInputStream = (org.omg.CORBA_2_3.portable.InputStream)localApplicationException.getInputStream();
              String str = localInputStream.read_string();
              throw new UnexpectedException(str);
            } catch (SystemException localSystemException) {
              throw Util.mapSystemException(localSystemException);
            }
          } catch (RemarshalException localRemarshalException) {
            continue;
          } catch (SystemException localSystemException) {
            throw Util.mapSystemException(localSystemException);
          } finally {
            _releaseReply(localInputStream);
          }
        }
        ServantObject localServantObject = _servant_preinvoke("createFacts", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));

        // no local servant available: try again
        if (localServantObject == null)
        {
          continue;
        }
        try
        {
          Object[] arrayOfObject1 = Util.copyObjects(new Object[] { paramFactSetID, paramArrayOfFactDTO, paramCreateOptions, paramSecurityContext }, _orb());
          paramFactSetID = (FactSetID)arrayOfObject1[0];
          paramArrayOfFactDTO = (FactDTO[])arrayOfObject1[1];
          paramCreateOptions = (CreateOptions)arrayOfObject1[2];
          paramSecurityContext = (SecurityContext)arrayOfObject1[3];
          FactDTO[] arrayOfFactDTO1 = ((FactManager)localServantObject.servant).createFacts(paramFactSetID, paramArrayOfFactDTO, paramCreateOptions, paramSecurityContext);

          return (FactDTO[])Util.copyObject(arrayOfFactDTO1, _orb());
        }
        catch (Throwable localThrowable1)
        {
          Throwable localThrowable2 = (Throwable)Util.copyObject(localThrowable1, _orb());
          throw Util.wrapException(localThrowable2);
        } finally {
          _servant_postinvoke(localServantObject);
        }
      }
    } catch (Throwable undeclaredThrowable) {
      throw rethrow$(undeclaredThrowable);
    }
  }

  /**
   * Only the static type changes here; the array reference itself is returned unchanged.
   */
  private Serializable cast_array(Object paramObject)
  {
    return (Serializable)paramObject;
  }

  static Class class$(String paramString)
  {
    try {
      return Class.forName(paramString);
    } catch (ClassNotFoundException localClassNotFoundException) {
      // A missing model class is reported as a linkage error rather than a checked exception, so
      // callers of the stub need not declare ClassNotFoundException.
      throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
    }
  }

  /**
   * The ORB uses these ids to type-check this reference. The shared array is returned without a
   * copy, so callers must not change it.
   */
  public String[] _ids()
  {
    return _type_ids;
  }
}
