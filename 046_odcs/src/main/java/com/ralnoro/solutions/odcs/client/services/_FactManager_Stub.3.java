package com.ralnoro.solutions.odcs.client.services;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * RMI-IIOP client stub for FactManager: each call is either marshalled to a remote object or run
 * directly against a servant in the same ORB, with arguments copied so the servant never shares
 * the caller's objects.
 */
public class _FactManager_Stub extends Stub
implements FactManager
{
  /**
   * Class objects are cached lazily in these fields the first time a call needs them; a null field
   * means "not yet loaded", so each lookup runs at most once per field until it succeeds.
   */
  static Class class$com$sas$solutions$odcs$client$model$FactSetID;
  static Class class$java$lang$String;
  static Class class$com$sas$svcs$authentication$client$SecurityContext;
  static Class class$com$sas$solutions$odcs$client$services$FactManager;
  static Class class$com$sas$solutions$odcs$client$DeleteOptions;
  static Class array$Lcom$sas$solutions$odcs$client$model$FactDTO;

  public void deleteFacts(FactSetID paramFactSetID, DeleteOptions paramDeleteOptions, SecurityContext paramSecurityContext)
    throws RemoteException
  {
    // Retried on remarshal, or when no local servant is available
    while (true)
    {
      // Util.isLocal is checked on every pass of the loop, because a remarshal or a missing
      // servant can change which path applies to the next attempt.
      if (!Util.isLocal(this))
      {
        InputStream localInputStream = null;
        try
        {
          // The operation name carries the full argument type signature, so the server can tell
          // the three deleteFacts overloads apart; it must match the tie exactly.
          OutputStream localOutputStream = (OutputStream)_request("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);

          // Arguments must be written in the same order as the parameter list, because the
          // receiving side reads them back positionally.
          localOutputStream.write_value(paramFactSetID, class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));

          localOutputStream.write_value(paramDeleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));

          localOutputStream.write_value(paramSecurityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));

          _invoke(localOutputStream);
          return;
        }
        catch (ApplicationException localApplicationException)
        {
          try
          {
            // An ApplicationException here carries the exception's repository id as its first
            // string; the only declared exception is RemoteException, so any such reply is
            // reported as unexpected.
            localInputStream = (org.omg.CORBA_2_3.portable.InputStream)localApplicationException.getInputStream();

            String str = localInputStream.read_string();

            throw new UnexpectedException(str);
          }
          catch (SystemException localSystemException2)
          {
            // A SystemException raised while reading the reply is mapped to a RemoteException,
            // just like one raised by the call itself.
            throw Util.mapSystemException(localSystemException2);
          }
        }
        catch (RemarshalException localRemarshalException)
        {
          // RemarshalException means the request has to be rebuilt and sent again, so the loop
          // starts over with a fresh request.
          continue;
        }
        catch (SystemException localSystemException)
        {
          throw Util.mapSystemException(localSystemException);
        }
        finally
        {
          // The reply stream is released on every exit path; it stays null unless an
          // ApplicationException supplied one.
          _releaseReply(localInputStream);
        }
      }
      else
      {
        // Asks the ORB for a colocated servant of FactManager; null means local dispatch is not
        // possible right now.
        ServantObject localServantObject = _servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));

        // Without a servant the loop tries again, and isLocal may then send the call through the
        // remote path instead.
        if (localServantObject == null) continue;
        try
        {
          // Copying all arguments together in one call keeps any aliasing between them intact,
          // which gives the servant pass-by-value behaviour just as a remote call would.
          Object[] arrayOfObject = Util.copyObjects(new Object[] { paramFactSetID, paramDeleteOptions, paramSecurityContext }, _orb());

          FactSetID localFactSetID = (FactSetID)arrayOfObject[0];

          DeleteOptions localDeleteOptions = (DeleteOptions)arrayOfObject[1];

          SecurityContext localSecurityContext = (SecurityContext)arrayOfObject[2];

          ((FactManager)localServantObject.servant).deleteFacts(localFactSetID, localDeleteOptions, localSecurityContext);
          return;
        }
        catch (Throwable localThrowable)
        {
          // The thrown exception is copied too, so the caller never holds an object that the
          // servant can still reach; wrapException then rethrows it in a form the declared throws
          // clause allows.
          Throwable localThrowable1 = (Throwable)Util.copyObject(localThrowable, _orb());
          throw Util.wrapException(localThrowable1);
        }
        finally
        {
          // Postinvoke has to pair with every successful preinvoke, even when the servant throws.
          _servant_postinvoke(localServantObject);
        }

      }
    }

  }

  public void deleteFacts(FactSetID paramFactSetID, String paramString, DeleteOptions paramDeleteOptions, SecurityContext paramSecurityContext)
    throws RemoteException
  {
    // Retried on remarshal, or when no local servant is available
    while (true)
    {
      if (!Util.isLocal(this))
      {
        InputStream localInputStream = null;
        try
        {
          // The String argument travels as a CORBA WStringValue, which is what the operation name
          // encodes.
          OutputStream localOutputStream = (OutputStream)_request("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);

          localOutputStream.write_value(paramFactSetID, class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));

          // Written with write_value against String, not write_string, so a null String can still
          // be marshalled.
          localOutputStream.write_value(paramString, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));

          localOutputStream.write_value(paramDeleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));

          localOutputStream.write_value(paramSecurityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));

          _invoke(localOutputStream);
          return;
        }
        catch (ApplicationException localApplicationException)
        {
          try
          {
            localInputStream = (org.omg.CORBA_2_3.portable.InputStream)localApplicationException.getInputStream();

            String str = localInputStream.read_string();

            throw new UnexpectedException(str);
          }
          catch (SystemException localSystemException2)
          {
            throw Util.mapSystemException(localSystemException2);
          }
        }
        catch (RemarshalException localRemarshalException)
        {
          continue;
        }
        catch (SystemException localSystemException)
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
        ServantObject localServantObject = _servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));

        if (localServantObject == null) continue;
        try
        {
          Object[] arrayOfObject = Util.copyObjects(new Object[] { paramFactSetID, paramString, paramDeleteOptions, paramSecurityContext }, _orb());

          FactSetID localFactSetID = (FactSetID)arrayOfObject[0];

          // The copied String is taken back by its position, index 1, which matches the order used
          // in copyObjects.
          String str = (String)arrayOfObject[1];

          DeleteOptions localDeleteOptions = (DeleteOptions)arrayOfObject[2];

          SecurityContext localSecurityContext = (SecurityContext)arrayOfObject[3];

          ((FactManager)localServantObject.servant).deleteFacts(localFactSetID, str, localDeleteOptions, localSecurityContext);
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

  public void deleteFacts(FactSetID paramFactSetID, FactDTO[] paramArrayOfFactDTO, DeleteOptions paramDeleteOptions, SecurityContext paramSecurityContext)
    throws RemoteException
  {
    // Retried on remarshal, or when no local servant is available
    while (true)
    {
      if (!Util.isLocal(this))
      {
        InputStream localInputStream = null;
        try
        {
          // The FactDTO array is sent as a boxed RMI sequence, shown by the seq1_FactDTO part of
          // the operation name.
          OutputStream localOutputStream = (OutputStream)_request("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactDTO__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);

          localOutputStream.write_value(paramFactSetID, class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));

          // cast_array prepares the array so it can be written as a value of the array class; the
          // array class is looked up by its JVM descriptor name.
          localOutputStream.write_value(cast_array(paramArrayOfFactDTO), array$Lcom$sas$solutions$odcs$client$model$FactDTO != null ? array$Lcom$sas$solutions$odcs$client$model$FactDTO : (array$Lcom$sas$solutions$odcs$client$model$FactDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")));

          localOutputStream.write_value(paramDeleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));

          localOutputStream.write_value(paramSecurityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));

          _invoke(localOutputStream);
          return;
        }
        catch (ApplicationException localApplicationException)
        {
          try
          {
            localInputStream = (org.omg.CORBA_2_3.portable.InputStream)localApplicationException.getInputStream();

            String str = localInputStream.read_string();

            throw new UnexpectedException(str);
          }
          catch (SystemException localSystemException2)
          {
            throw Util.mapSystemException(localSystemException2);
          }
        }
        catch (RemarshalException localRemarshalException)
        {
          continue;
        }
        catch (SystemException localSystemException)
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
        ServantObject localServantObject = _servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactDTO__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));

        if (localServantObject == null) continue;
        try
        {
          // The array is copied together with the other arguments, so the servant gets its own
          // array and cannot change the caller's elements.
          Object[] arrayOfObject = Util.copyObjects(new Object[] { paramFactSetID, paramArrayOfFactDTO, paramDeleteOptions, paramSecurityContext }, _orb());

          FactSetID localFactSetID = (FactSetID)arrayOfObject[0];

          FactDTO[] arrayOfFactDTO = (FactDTO[])arrayOfObject[1];

          DeleteOptions localDeleteOptions = (DeleteOptions)arrayOfObject[2];

          SecurityContext localSecurityContext = (SecurityContext)arrayOfObject[3];

          ((FactManager)localServantObject.servant).deleteFacts(localFactSetID, arrayOfFactDTO, localDeleteOptions, localSecurityContext);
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
