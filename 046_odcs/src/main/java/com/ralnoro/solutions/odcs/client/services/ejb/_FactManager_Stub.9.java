package com.ralnoro.solutions.odcs.client.services.ejb;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.ejb.EJBObject;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Client stub for FactManager over RMI-IIOP. Each method either marshals a remote request or, when
 * the target is in the same ORB, calls the servant directly while keeping pass-by-value semantics.
 */
public class _FactManager_Stub extends Stub implements FactManager

{

	public void remove() throws RemoteException, RemoveException
	{
		// The loop exists only for retries. A RemarshalException, or a local servant that is not
		// available, restarts the call, and every other path returns or throws.
		while (true)
		{
			if (!Util.isLocal(this))
			{
				// This stays null unless an application exception reply was read, so the finally
				// block releases a reply only in that case.
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try
				{
					_invoke(_request("remove", true));
					return;
				} catch (ApplicationException ex)
				{
					try
					{
						in = (org.omg.CORBA_2_3.portable.InputStream) ex
								.getInputStream();
						// The first field of a user-exception reply is its repository id, and that
						// id chooses which exception type is read next.
						String id = in.read_string();

						// RemoveException is the only checked exception remove declares. Any other
						// id becomes an UnexpectedException.
						if (id.equals("IDL:javax/ejb/RemoveEx:1.0"))
							throw (RemoveException) in
									.read_value(class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException
											: (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));

						throw new UnexpectedException(id);
					} catch (SystemException exx)
					{
						throw Util.mapSystemException(exx);
					}
				} catch (RemarshalException exx)
				{
					// retry the request
				} catch (SystemException exx)
				{
					throw Util.mapSystemException(exx);
				} finally
				{
					// Runs on every path, including a retry, so each reply stream is released
					// before the next attempt.
					_releaseReply(in);
				}
			} else
			{
				// Passing EJBObject as the expected type makes preinvoke return null when the
				// local servant cannot serve this interface. That sends the call back round the
				// loop.
				ServantObject so = _servant_preinvoke("remove",
						class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject
								: (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));

				// servant unavailable locally; retry
				if (so == null)
					continue;
				try
				{
					try
					{
						((EJBObject )so.servant).remove();

					} catch (Throwable th)
					{
						// The throwable is copied through the ORB so the caller never holds the
						// servant's own exception object, just as a remote call would behave.
						Throwable copy = (Throwable) Util
								.copyObject(th, _orb());
						if (copy instanceof RemoveException)
							throw (RemoveException) copy;
						else
							throw Util.wrapException(copy);
					}

					return;
				} finally
				{
					// Pairs with _servant_preinvoke and must run even when the servant throws.
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Declares no application exceptions, so any user-exception reply is reported as an
	 * UnexpectedException.
	 */
	public void setFacts(FactSetID factSetId, FactDTO facts[],
			UpdateOptions options, SecurityContext context) throws RemoteException
	{
		while (true)
		{
			if (!Util.isLocal(this))
			{
				InputStream in = null;
				try
				{
					OutputStream out = (OutputStream) _request("setFacts", true);
					// Arguments must be written in the same order and with the same types the
					// server skeleton reads them, or the request will be decoded wrongly.
					out.write_value(
							factSetId,
							class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID
									: (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
					out.write_value(
							cast_array(facts),
							array$Lcom$sas$solutions$odcs$client$model$FactDTO != null ? array$Lcom$sas$solutions$odcs$client$model$FactDTO
									: (array$Lcom$sas$solutions$odcs$client$model$FactDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")));
					out.write_value(
							options,
							class$com$sas$solutions$odcs$client$UpdateOptions != null ? class$com$sas$solutions$odcs$client$UpdateOptions
									: (class$com$sas$solutions$odcs$client$UpdateOptions = class$("com.ralnoro.solutions.odcs.client.UpdateOptions")));
					out.write_value(
							context,
							class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext
									: (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
					_invoke(out);
					return;
				} catch (ApplicationException ex)
				{
					try
					{
						in = (org.omg.CORBA_2_3.portable.InputStream) ex
								.getInputStream();
						String id = in.read_string();
						// No checked exceptions are declared here, so every repository id, even
						// one the server meant, becomes an UnexpectedException.
						throw new UnexpectedException(id);
					} catch (SystemException exx)
					{
						throw Util.mapSystemException(exx);
					}
				} catch (RemarshalException exx)
				{
					// retry the request
				} catch (SystemException exx)
				{
					throw Util.mapSystemException(exx);
				} finally
				{
					_releaseReply(in);
				}
			} else
			{
				ServantObject so = _servant_preinvoke("setFacts",
						class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager
								: (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
				// servant unavailable locally; retry
				if (so == null)
					continue;
				try
				{
					try
					{
						// The arguments are copied together in one call, so objects shared between
						// them, such as the same array passed twice, stay shared in the copies.
						Object args[] = { factSetId, facts, options, context };
						args = Util.copyObjects(args, _orb());
						factSetId = (FactSetID) args[0];
						facts = (FactDTO[]) args[1];
						options = (UpdateOptions) args[2];
						context = (SecurityContext) args[3];
						((com.ralnoro.solutions.odcs.client.services.FactManager)so.servant)
								.setFacts(factSetId, facts, options, context);
					} catch (Throwable th)
					{
						// Any servant failure, checked or not, is copied and then wrapped. Callers
						// see a RemoteException or the unchecked exception itself, never the
						// original object.
						throw Util.wrapException((Throwable) Util.copyObject(th, _orb()));
					}
					return;
				} finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * The two int ids go on the wire as IDL longs. The three arrays and the context go as
	 * valuetypes.
	 */
	public void updateFactMemberIds(FactSetID factSetId,
			int memberAddToId, int memberRemoveFromId,
			int[] addToFactIds, int[] removeFromFactIds,
			SecurityContext context) throws RemoteException
	{
		while (true)
		{
			if (!Util.isLocal(this))
			{
				InputStream in = null;
				try
				{
					OutputStream out = (OutputStream) _request(
							"updateFactMemberIds", true);
					out.write_value(
							factSetId,
							class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID
									: (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
					// A Java int maps to a 32-bit IDL long, so write_long is the right width here
					// and not write_longlong.
					out.write_long(memberAddToId);
					out.write_long(memberRemoveFromId);
					out.write_value(
							cast_array(addToFactIds),
							array$I != null ? array$I
									: (array$I = class$("[I")));
					out.write_value(
							cast_array(removeFromFactIds),
							array$I != null ? array$I
									: (array$I = class$("[I")));
					out.write_value(
							context,
							class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext
									: (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
					_invoke(out);
					return;
				} catch (ApplicationException ex)
				{
					try
					{
						in = (org.omg.CORBA_2_3.portable.InputStream) ex
								.getInputStream();
						String id = in.read_string();
						throw new UnexpectedException(id);
					} catch (SystemException exx)
					{
						throw Util.mapSystemException(exx);
					}
				} catch (RemarshalException exx)
				{
					// retry the request
				} catch (SystemException exx)
				{
					throw Util.mapSystemException(exx);
				} finally
				{
					_releaseReply(in);
				}
			} else
			{
				ServantObject so = _servant_preinvoke("updateFactMemberIds",
						class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager
								: (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
				// servant unavailable locally; retry
				if (so == null)
					continue;
				try
				{
					try
					{
						// The int ids are left out of the copy because primitives are already
						// passed by value.
						Object args[] = { factSetId, addToFactIds,
								removeFromFactIds, context };
						args = Util.copyObjects(args, _orb());
						factSetId = (FactSetID) args[0];
						addToFactIds = (int[]) args[1];
						removeFromFactIds = (int[]) args[2];
						context = (SecurityContext) args[3];
						((com.ralnoro.solutions.odcs.client.services.FactManager)so.servant)
								.updateFactMemberIds(factSetId, memberAddToId,
										memberRemoveFromId,
										addToFactIds, removeFromFactIds,
										context);
					} catch (Throwable th)
					{
						throw Util.wrapException((Throwable) Util.copyObject(th, _orb()));
					}
					return;
				} finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Follows the same remote and local protocol as updateFactMemberIds, with a single object id.
	 */
	public void updateFactObjectIds(FactSetID factSetId, int addToObjectId,
			int[] addToFactIds, int[] removeFromFactIds,
			SecurityContext context) throws RemoteException
	{
		while (true)
		{
			if (!Util.isLocal(this))
			{
				InputStream in = null;
				try
				{
					OutputStream out = (OutputStream) _request(
							"updateFactObjectIds", true);
					out.write_value(
							factSetId,
							class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID
									: (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
					// Must stay between factSetId and the arrays to match the order the server
					// reads.
					out.write_long(addToObjectId);
					out.write_value(
							cast_array(addToFactIds),
							array$I != null ? array$I
									: (array$I = class$("[I")));
					out.write_value(
							cast_array(removeFromFactIds),
							array$I != null ? array$I
									: (array$I = class$("[I")));
					out.write_value(
							context,
							class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext
									: (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
					_invoke(out);
					return;
				} catch (ApplicationException ex)
				{
					try
					{
						in = (org.omg.CORBA_2_3.portable.InputStream) ex
								.getInputStream();
						String id = in.read_string();
						throw new UnexpectedException(id);
					} catch (SystemException exx)
					{
						throw Util.mapSystemException(exx);
					}
				} catch (RemarshalException exx)
				{
					// retry the request
				} catch (SystemException exx)
				{
					throw Util.mapSystemException(exx);
				} finally
				{
					_releaseReply(in);
				}
			} else
			{
				ServantObject so = _servant_preinvoke("updateFactObjectIds",
						class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager
								: (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
				// servant unavailable locally; retry
				if (so == null)
					continue;
				try
				{
					try
					{
						// As in updateFactMemberIds, only reference arguments are copied, and
						// addToObjectId goes through unchanged.
						Object args[] = { factSetId, addToFactIds,
								removeFromFactIds, context };
						args = Util.copyObjects(args, _orb());
						factSetId = (FactSetID) args[0];
						addToFactIds = (int[]) args[1];
						removeFromFactIds = (int[]) args[2];
						context = (SecurityContext) args[3];
						((com.ralnoro.solutions.odcs.client.services.FactManager)so.servant)
								.updateFactObjectIds(factSetId, addToObjectId,
										addToFactIds, removeFromFactIds,
										context);
					} catch (Throwable th)
					{
						throw Util.wrapException((Throwable) Util.copyObject(th, _orb()));
					}
					return;
				} finally
				{
					_servant_postinvoke(so);
				}
			}
		}
	}

	/**
	 * Class references are filled in on first use by the ternaries above. A race between threads
	 * only repeats the same lookup, so the fields need no locking.
	 */
	static Class class$javax$ejb$EJBObject;
	static Class class$javax$ejb$RemoveException;
	static Class class$com$sas$solutions$odcs$client$model$FactSetID;
	static Class class$com$sas$svcs$authentication$client$SecurityContext;
	static Class class$com$sas$solutions$odcs$client$services$FactManager;
	static Class array$Lcom$sas$solutions$odcs$client$model$FactDTO;
	static Class class$com$sas$solutions$odcs$client$UpdateOptions;
	static Class array$I;
}
