package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.ejb.EJBObject;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Client-side RMI-IIOP stub for ExchangeRateManager. Each method first tries a colocated servant
 * in the same ORB, copying arguments, results and thrown exceptions so the caller and the servant
 * never share mutable objects. Otherwise it marshals a GIOP request and loops whenever the ORB
 * signals RemarshalException.
 */
public class _ExchangeRateManager_Stub extends Stub
  implements ExchangeRateManager
{
	/**
	 * Lazily resolved Class objects passed to the ORB. Each is filled in on first use through
	 * class$ and reused afterwards, so a repeated lookup is only a redundant assignment.
	 */
	static Class class$javax$ejb$EJBObject;
	static Class class$javax$ejb$RemoveException;
	static Class class$com$sas$solutions$odcs$client$model$ExchangeRateSetID;
	static Class class$com$sas$svcs$authentication$client$SecurityContext;
	static Class class$com$sas$solutions$odcs$client$services$ExchangeRateManager;
	static Class array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO;
	static Class array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO;
	static Class class$com$sas$solutions$odcs$client$UpdateOptions;

	public boolean isIdentical(EJBObject paramEJBObject)
		throws RemoteException
	{

		boolean __result = false;
		// Starts over when no local servant is available or the ORB asks for remarshalling.
		while (true)
		{
			if (Util.isLocal(this))
			{
				// A null servant means local dispatch is unavailable, for example because of a
				// security or policy check. The loop then retries, and Util.isLocal decides the
				// path again.
				ServantObject so = _servant_preinvoke("isIdentical", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));

				if (so != null)
				{

					try
					{
						// The argument is copied before it reaches the servant. This keeps
						// by-value semantics the same as the remote path.
						EJBObject copiedParamEJBObject = (EJBObject)Util.copyObject(paramEJBObject, _orb());

						__result = ((EJBObject)so.servant).isIdentical(copiedParamEJBObject);

					}
					catch (Throwable t)
					{
						// The exception is copied before it is rethrown, so the caller never holds
						// the servant's instance. wrapException turns anything that is not a
						// RemoteException or a RuntimeException into a RemoteException.
						Throwable exCopy = (Throwable)Util.copyObject(t, _orb());
						throw Util.wrapException(exCopy);

					}
					finally
					{
						// This must run on every exit, success or failure, to release the servant
						// obtained by _servant_preinvoke.
						_servant_postinvoke(so);
					}
					return __result;
				}
				// Reached only when no servant was obtained, and it goes back to re-check
				// locality.
				continue;
			}

			org.omg.CORBA.portable.InputStream in = null;
			try
			{
				try
				{
					org.omg.CORBA.portable.OutputStream out = _request("isIdentical", true);



					// EJBObject is sent as a remote reference and not as a value.
					Util.writeRemoteObject(out, paramEJBObject);
					in = _invoke(out);

					__result = in.read_boolean();


					return __result;

				}
				catch (ApplicationException ex)
				{
					in = ex.getInputStream();
					// The first field of an application exception reply is its repository id.
					// isIdentical declares no checked exceptions, so every id ends up as
					// UnexpectedException.
					String id = in.read_string();
					throw new UnexpectedException(id);
				}
				catch (RemarshalException ex)
				{
				}
			}
			catch (SystemException ex)
			{
				throw Util.mapSystemException(ex);
			}
			finally
			{
				// This runs on every path, including remarshal. A null reply stream is allowed
				// here because in is still null when _invoke never returned.
				_releaseReply(in);
			}
		}
	}

	public void remove()
		throws RemoteException, RemoveException
	{
		while (true)
		{
			if (Util.isLocal(this))
			{
				ServantObject so = _servant_preinvoke("remove", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));


				if (so != null)
				{

					try
					{
						((EJBObject)so.servant).remove();

					}
					catch (Throwable t)
					{
						Throwable exCopy = (Throwable)Util.copyObject(t, _orb());
						// RemoveException is the only checked exception remove declares, so it is
						// rethrown as-is. Everything else gets wrapped.
						if ((exCopy instanceof RemoveException))
						{
							throw ((RemoveException)exCopy);
						}

						throw Util.wrapException(exCopy);

					}
					finally
					{
						_servant_postinvoke(so);
					}
					return;
				}
				continue;
			}

			InputStream in = null;
			try
			{
				try
				{
					org.omg.CORBA.portable.OutputStream out = _request("remove", true);



					_invoke(out);

					return;

				}
				catch (ApplicationException ex)
				{
					in = (InputStream)ex.getInputStream();
					String id = in.read_string();
					// This id string must match the repository id the server uses for
					// RemoveException, or the reply falls through to UnexpectedException.
					if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
						throw ((RemoveException)in.read_value(class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException"))));
					}

					throw new UnexpectedException(id);
				}
				catch (RemarshalException ex)
				{
				}
			}
			catch (SystemException ex)
			{
				throw Util.mapSystemException(ex);
			}
			finally
			{
				_releaseReply(in);
			}
		}
	}

	public void setExchangeRates(ExchangeRateSetID paramExchangeRateSetID, ExchangeRateDTO[] paramArrayOfExchangeRateDTO, SecurityContext paramSecurityContext)
		throws RemoteException
	{
		while (true)
		{
			if (Util.isLocal(this))
			{
				ServantObject so = _servant_preinvoke("setExchangeRates", class$com$sas$solutions$odcs$client$services$ExchangeRateManager != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateManager : (class$com$sas$solutions$odcs$client$services$ExchangeRateManager = class$("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));


				if (so != null)
				{

					try
					{
						// All three arguments are copied in one call so that aliasing between them
						// is preserved in the copies. If one element appears twice, it is copied
						// once.
						Object[] copies = Util.copyObjects(new Object[] { paramExchangeRateSetID, paramArrayOfExchangeRateDTO, paramSecurityContext }, _orb());


						paramExchangeRateSetID = (ExchangeRateSetID)copies[0];

						paramArrayOfExchangeRateDTO = (ExchangeRateDTO[])copies[1];

						paramSecurityContext = (SecurityContext)copies[2];

						((com.ralnoro.solutions.odcs.client.services.ExchangeRateManager)so.servant).setExchangeRates(paramExchangeRateSetID, paramArrayOfExchangeRateDTO, paramSecurityContext);

					}
					catch (Throwable t)
					{
						Throwable exCopy = (Throwable)Util.copyObject(t, _orb());
						throw Util.wrapException(exCopy);

					}
					finally
					{
						_servant_postinvoke(so);
					}
					return;
				}
				continue;
			}

			org.omg.CORBA.portable.InputStream in = null;
			try
			{
				try
				{
					OutputStream out = (OutputStream)_request("setExchangeRates", true);







					// Arguments are written in declaration order. The server skeleton reads them
					// in this same order, so reordering these writes corrupts the request.
					out.write_value(paramExchangeRateSetID, class$com$sas$solutions$odcs$client$model$ExchangeRateSetID != null ? class$com$sas$solutions$odcs$client$model$ExchangeRateSetID : (class$com$sas$solutions$odcs$client$model$ExchangeRateSetID = class$("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")));

					// cast_array is applied so the array is marshalled as a value of the declared
					// array type.
					out.write_value(cast_array(paramArrayOfExchangeRateDTO), array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO != null ? array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO : (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")));


					out.write_value(paramSecurityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));


					// The operation returns void, so the reply body is not read and in stays null.
					_invoke(out);






					return;
				}
				catch (ApplicationException ex)
				{
					in = (InputStream)ex.getInputStream();
					String id = in.read_string();
					throw new UnexpectedException(id);
				}
				catch (RemarshalException ex)
				{
				}
			}
			catch (SystemException ex)
			{
				throw Util.mapSystemException(ex);
			}
			finally
			{
				_releaseReply(in);
			}
		}
	}

	public ExchangeRateGroupDTO[] updateExchangeRateGroups(ExchangeRateGroupDTO[] paramArrayOfExchangeRateGroupDTO, UpdateOptions paramUpdateOptions, SecurityContext paramSecurityContext)
		throws RemoteException
	{
		while (true)
		{
			if (Util.isLocal(this))
			{
				ServantObject so = _servant_preinvoke("updateExchangeRateGroups", class$com$sas$solutions$odcs$client$services$ExchangeRateManager != null ? class$com$sas$solutions$odcs$client$services$ExchangeRateManager : (class$com$sas$solutions$odcs$client$services$ExchangeRateManager = class$("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));


				if (so != null)
				{

					try
					{
						Object[] copies = Util.copyObjects(new Object[] { paramArrayOfExchangeRateGroupDTO, paramUpdateOptions, paramSecurityContext }, _orb());


						paramArrayOfExchangeRateGroupDTO = (ExchangeRateGroupDTO[])copies[0];

						paramUpdateOptions = (UpdateOptions)copies[1];

						paramSecurityContext = (SecurityContext)copies[2];

						// The servant's return value is copied as well, so the caller cannot
						// mutate state the servant keeps.
						ExchangeRateGroupDTO[] __result = (ExchangeRateGroupDTO[])Util.copyObject(((com.ralnoro.solutions.odcs.client.services.ExchangeRateManager)so.servant).updateExchangeRateGroups(paramArrayOfExchangeRateGroupDTO, paramUpdateOptions, paramSecurityContext), _orb());

						return __result;
					}
					catch (Throwable t)
					{
						Throwable exCopy = (Throwable)Util.copyObject(t, _orb());
						throw Util.wrapException(exCopy);

					}
					finally
					{
						_servant_postinvoke(so);
					}
				}
				// As in the other methods, this is reached only when the servant lookup returned
				// null.
				continue;
			}

			InputStream in = null;
			try
			{
				try
				{
					OutputStream out = (OutputStream)_request("updateExchangeRateGroups", true);



					out.write_value(cast_array(paramArrayOfExchangeRateGroupDTO), array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO != null ? array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO : (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;")));


					out.write_value(paramUpdateOptions, class$com$sas$solutions$odcs$client$UpdateOptions != null ? class$com$sas$solutions$odcs$client$UpdateOptions : (class$com$sas$solutions$odcs$client$UpdateOptions = class$("com.ralnoro.solutions.odcs.client.UpdateOptions")));


					out.write_value(paramSecurityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));


					in = (InputStream)_invoke(out);
					// The reply is read as the declared array class. A null array sent by the
					// server arrives as null.
					ExchangeRateGroupDTO[] __result1 = (ExchangeRateGroupDTO[])in.read_value(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO != null ? array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO : (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;")));



					return __result1;
				}
				catch (ApplicationException ex)
				{
					in = (InputStream)ex.getInputStream();
					String id = in.read_string();
					throw new UnexpectedException(id);
				}
				catch (RemarshalException ex)
				{
				}
			}
			catch (SystemException ex)
			{
				throw Util.mapSystemException(ex);
			}
			finally
			{
				_releaseReply(in);
			}
		}
	}
}
