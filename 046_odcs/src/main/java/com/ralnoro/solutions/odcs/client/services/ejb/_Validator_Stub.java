/*
 * Client-side RMI-IIOP stub that forwards calls on a Validator session bean either over the ORB or
 * straight to a servant in the same process. Each method loops: if Util.isLocal reports a remote
 * target, it marshals the arguments into a request, invokes it and unmarshals the reply. Otherwise
 * it asks the ORB for the local servant, copies the arguments and result so the caller still gets
 * pass-by-value behaviour, and calls the servant directly. Class objects used as marshalling hints
 * are looked up once through loadClass and cached in static fields shared by every stub instance.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.ValidateOptions;
import com.ralnoro.solutions.odcs.client.ValidationResult;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Implements both the EJB object contract (home, handle, primary key, identity, removal) and four
 * validate overloads, all through the same remote-or-local dispatch pattern.
 */
public class _Validator_Stub extends Stub implements Validator
{

    /**
     * Reports the repository ids this reference answers to. The ORB can match these when checking
     * or narrowing the reference's type. The shared static array is returned itself, not a copy.
     */
    public String[] _ids()
    {
        return _type_ids;
    }

    /**
     * Arrays are Serializable, so the cast always succeeds for an array. It lets an array argument
     * be passed to the write_value overload that takes a Serializable and an explicit class.
     */
    private Serializable cast_array(Object obj)
    {
        return (Serializable)obj;
    }

    /**
     * Turns a missing class into NoClassDefFoundError, an Error. Callers in the remote path catch
     * only SystemException, so a missing class escapes as an unchecked failure rather than a
     * RemoteException.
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
     * The stub carries no delegate until the ORB or narrowing attaches one, and any ORB call on it
     * before then fails.
     */
    public _Validator_Stub()
    {
    }

    /**
     * Reads the bean's home reference. The same control flow is repeated in every method below.
     */
    public EJBHome getEJBHome()
        throws RemoteException
    {
        // The loop only repeats when the ORB signals a remarshal or when no local servant can be
        // obtained. Every other path returns or throws.
        while(true)
        {
            // Locality is re-checked on each pass, so a retry can switch between the remote path
            // and the in-process path.
            if(!Util.isLocal(this))
            {
                try
                {
                    InputStream inputstream = null;
                    try
                    {
                        // The true flag marks the request as expecting a reply. _invoke blocks
                        // until the reply stream arrives or an exception is raised.
                        inputstream = _invoke(_request("_get_EJBHome", true));
                        // The reply holds an object reference. Passing the EJBHome class lets the
                        // ORB return a stub of that type, so the cast holds.
                        EJBHome ejbhome = (EJBHome)inputstream.read_Object(ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
                        return ejbhome;
                    }
                    catch(ApplicationException applicationexception)
                    {
                        // A user-exception reply starts with the exception's repository id.
                        // getEJBHome declares no application exceptions, so any id ends up in
                        // UnexpectedException.
                        inputstream = applicationexception.getInputStream();
                        String exceptionId = inputstream.read_string();
                        throw new UnexpectedException(exceptionId);
                    }
                    catch(RemarshalException remarshalexception)
                    {
                        // the ORB asked for the request to be sent again
                        continue;
                    }
                    finally
                    {
                        // Runs on return, throw and continue alike. inputstream may still be null
                        // here if the request failed before a reply was read.
                        _releaseReply(inputstream);
                    }
                }
                catch(SystemException systemexception)
                {
                    // CORBA system exceptions are translated into the matching
                    // java.rmi.RemoteException subclass, which is then thrown.
                    throw Util.mapSystemException(systemexception);
                }
            }
            // Asks the ORB for the co-located servant. The class hint is EJBObject because
            // getEJBHome is declared there, so the servant must be of that type.
            ServantObject servantobject = _servant_preinvoke("_get_EJBHome", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
            // A null servant means the local call cannot go ahead right now. The loop re-evaluates
            // isLocal, which may now route the call remotely.
            if(servantobject == null)
                continue;
            EJBHome ejbhome;
            try
            {
                // The result is copied through the ORB so a local caller cannot share mutable
                // state with the servant, matching what a remote caller would receive.
                ejbhome = (EJBHome)Util.copyObject(((javax.ejb.EJBObject)servantobject.servant).getEJBHome(), _orb());
            }
            catch(Throwable throwable)
            {
                // The thrown object is first copied for the same reason, then converted into the
                // exception form a remote caller would see, so both paths fail alike.
                throw Util.wrapException((Throwable)Util.copyObject(throwable, _orb()));
            }
            finally
            {
                // Must pair with every successful _servant_preinvoke. Skipping it on failure would
                // leave the ORB's local-dispatch bookkeeping open.
                _servant_postinvoke(servantobject);
            }
            return ejbhome;
        }
    }

    /**
     * Reads the bean's handle. The CORBA_2_3 stream type is needed here because
     * read_abstract_interface exists only on that version of the stream.
     */
    public Handle getHandle()
        throws RemoteException
    {
        while(true)
        {
            if(!Util.isLocal(this))
            {
                try
                {
                    org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                    try
                    {
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_request("_get_handle", true));
                        // A Handle travels as an abstract interface, so the reply may carry either
                        // an object reference or a value. The Handle class hint resolves which
                        // Java type is produced.
                        Handle handle = (Handle)inputstream.read_abstract_interface(handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle")));
                        return handle;
                    }
                    catch(ApplicationException applicationexception)
                    {
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
                        String exceptionId = inputstream.read_string();
                        throw new UnexpectedException(exceptionId);
                    }
                    catch(RemarshalException remarshalexception)
                    {
                        // the ORB asked for the request to be sent again
                        continue;
                    }
                    finally
                    {
                        _releaseReply(inputstream);
                    }
                }
                catch(SystemException systemexception)
                {
                    throw Util.mapSystemException(systemexception);
                }
            }
            // As in getEJBHome, the servant is expected to be an EJBObject because getHandle
            // belongs to that interface.
            ServantObject servantobject = _servant_preinvoke("_get_handle", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
            if(servantobject == null)
                continue;
            Handle handle;
            try
            {
                // The handle is copied before it is returned, so the caller never holds the
                // servant's own instance.
                handle = (Handle)Util.copyObject(((javax.ejb.EJBObject)servantobject.servant).getHandle(), _orb());
            }
            catch(Throwable throwable)
            {
                throw Util.wrapException((Throwable)Util.copyObject(throwable, _orb()));
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
            return handle;
        }
    }

    /**
     * The primary key has no fixed static type, so it is sent as a CORBA any and decoded with
     * Util.readAny into whatever Java object it holds.
     */
    public Object getPrimaryKey()
        throws RemoteException
    {
        while(true)
        {
            if(!Util.isLocal(this))
            {
                try
                {
                    InputStream inputstream = null;
                    try
                    {
                        inputstream = _invoke(_request("_get_primaryKey", true));
                        Object primaryKey = Util.readAny(inputstream);
                        return primaryKey;
                    }
                    catch(ApplicationException applicationexception)
                    {
                        inputstream = applicationexception.getInputStream();
                        // No application exception is declared for getPrimaryKey, so the id is
                        // only reported through UnexpectedException.
                        String exceptionId = inputstream.read_string();
                        throw new UnexpectedException(exceptionId);
                    }
                    catch(RemarshalException remarshalexception)
                    {
                        // the ORB asked for the request to be sent again
                        continue;
                    }
                    finally
                    {
                        _releaseReply(inputstream);
                    }
                }
                catch(SystemException systemexception)
                {
                    throw Util.mapSystemException(systemexception);
                }
            }
            ServantObject servantobject = _servant_preinvoke("_get_primaryKey", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
            if(servantobject == null)
                continue;
            Object primaryKey;
            try
            {
                // Even an in-process primary key is copied, because keys of any type are returned
                // and the caller must not alias the servant's object.
                primaryKey = Util.copyObject(((javax.ejb.EJBObject)servantobject.servant).getPrimaryKey(), _orb());
            }
            catch(Throwable throwable)
            {
                throw Util.wrapException((Throwable)Util.copyObject(throwable, _orb()));
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
            return primaryKey;
        }
    }

    /**
     * Asks the server whether the given EJB object refers to the same bean as this stub.
     */
    public boolean isIdentical(EJBObject ejbobject)
        throws RemoteException
    {
        while(true)
        {
            if(!Util.isLocal(this))
            {
                try
                {
                    InputStream inputstream = null;
                    try
                    {
                        // The argument has to be written into the request stream before _invoke
                        // sends it. The server reads it in the same position.
                        OutputStream outputstream = _request("isIdentical", true);
                        // The argument is written as a remote object reference, not by value, so
                        // its identity reaches the server.
                        Util.writeRemoteObject(outputstream, ejbobject);
                        inputstream = _invoke(outputstream);
                        // The reply body is a single boolean.
                        boolean identical = inputstream.read_boolean();
                        return identical;
                    }
                    catch(ApplicationException applicationexception)
                    {
                        inputstream = applicationexception.getInputStream();
                        String exceptionId = inputstream.read_string();
                        throw new UnexpectedException(exceptionId);
                    }
                    catch(RemarshalException remarshalexception)
                    {
                        // the ORB asked for the request to be sent again
                        continue;
                    }
                    finally
                    {
                        _releaseReply(inputstream);
                    }
                }
                catch(SystemException systemexception)
                {
                    throw Util.mapSystemException(systemexception);
                }
            }
            ServantObject servantobject = _servant_preinvoke("isIdentical", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
            if(servantobject == null)
                continue;
            try
            {
                // The argument is copied through the ORB before the servant sees it. For a remote
                // object this gives a reference connected to this ORB rather than the caller's
                // instance.
                EJBObject ejbobjectCopy = (EJBObject)Util.copyObject(ejbobject, _orb());
                boolean identical = ((javax.ejb.EJBObject)servantobject.servant).isIdentical(ejbobjectCopy);
                return identical;
            }
            catch(Throwable throwable)
            {
                throw Util.wrapException((Throwable)Util.copyObject(throwable, _orb()));
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        }
    }

    /**
     * Removes the bean. It is the only EJB-object method here with a declared application
     * exception, which it re-raises as RemoveException on both paths.
     */
    public void remove()
        throws RemoteException, RemoveException
    {
        while(true)
        {
            if(!Util.isLocal(this))
            {
                try
                {
                    org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                    try
                    {
                        // The reply carries no value, so the returned stream is not read.
                        _invoke(_request("remove", true));
                        return;
                    }
                    catch(ApplicationException applicationexception)
                    {
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
                        String exceptionId = inputstream.read_string();
                        // Only a reply whose id equals this exact repository id is decoded as
                        // RemoveException. Any other id becomes UnexpectedException.
                        if(exceptionId.equals("IDL:javax/ejb/RemoveEx:1.0"))
                            throw (RemoveException)inputstream.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
                        else
                            throw new UnexpectedException(exceptionId);
                    }
                    catch(RemarshalException remarshalexception)
                    {
                        // the ORB asked for the request to be sent again
                        continue;
                    }
                    finally
                    {
                        _releaseReply(inputstream);
                    }
                }
                catch(SystemException systemexception)
                {
                    throw Util.mapSystemException(systemexception);
                }
            }
            ServantObject servantobject = _servant_preinvoke("remove", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
            if(servantobject == null)
                continue;
            try
            {
                ((javax.ejb.EJBObject)servantobject.servant).remove();
            }
            catch(Throwable throwable)
            {
                // The throwable is copied first, so the caller never receives the servant's own
                // exception object.
                Throwable throwableCopy = (Throwable)Util.copyObject(throwable, _orb());
                // A RemoveException is rethrown as is to keep the declared checked type.
                // Everything else goes through wrapException, as in the other methods.
                if(!(throwableCopy instanceof RemoveException))
                    throw Util.wrapException(throwableCopy);
                else
                    throw (RemoveException)throwableCopy;
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
            return;
        }
    }

    /**
     * Validates by DimensionID. Each validate overload differs only in the operation name and the
     * parameters it marshals.
     */
    public ValidationResult validate(DimensionID dimensionid, ValidateOptions validateoptions, SecurityContext securitycontext)
        throws RemoteException
    {
        while(true)
        {
            if(!Util.isLocal(this))
            {
                try
                {
                    org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                    try
                    {
                        // The operation name encodes every parameter type, which keeps the four
                        // validate overloads distinct on the wire. It must match the server's name
                        // exactly, or the call reaches no method.
                        org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)_request("validate__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_ValidateOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        // Parameters are written in declaration order as value types, each with
                        // its class as the hint. The server unmarshals them in this same order, so
                        // reordering these writes would corrupt the call.
                        outputstream.write_value(dimensionid, dimensionIdClass != null ? dimensionIdClass : (dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
                        outputstream.write_value(validateoptions, validateOptionsClass != null ? validateOptionsClass : (validateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.ValidateOptions")));
                        outputstream.write_value(securitycontext, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(outputstream);
                        // The result comes back as a value type decoded with the ValidationResult
                        // class.
                        ValidationResult validationresult = (ValidationResult)inputstream.read_value(validationResultClass != null ? validationResultClass : (validationResultClass = loadClass("com.ralnoro.solutions.odcs.client.ValidationResult")));
                        return validationresult;
                    }
                    catch(ApplicationException applicationexception)
                    {
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
                        String exceptionId = inputstream.read_string();
                        throw new UnexpectedException(exceptionId);
                    }
                    catch(RemarshalException remarshalexception)
                    {
                        // the ORB asked for the request to be sent again
                        continue;
                    }
                    finally
                    {
                        _releaseReply(inputstream);
                    }
                }
                catch(SystemException systemexception)
                {
                    throw Util.mapSystemException(systemexception);
                }
            }
            // In-process dispatch uses the same mangled name. Here the servant must implement the
            // Validator interface from the services package rather than EJBObject.
            ServantObject servantobject = _servant_preinvoke("validate__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_ValidateOptions__com_ralnoro_svcs_authentication_client_SecurityContext", validatorClass != null ? validatorClass : (validatorClass = loadClass("com.ralnoro.solutions.odcs.client.services.Validator")));
            if(servantobject == null)
                continue;
            Object copies[];
            DimensionID dimensionidCopy;
            ValidateOptions validateoptionsCopy;
            SecurityContext securitycontextCopy;
            ValidationResult validationresult;
            try
            {
                // copyObjects copies all arguments in one call, so objects shared between
                // arguments stay shared in the copies, as they would after remote marshalling.
                copies = Util.copyObjects(new Object[] {
                    dimensionid, validateoptions, securitycontext
                }, _orb());
                // The indexes follow the order of the array built just above, so the two must
                // change together.
                dimensionidCopy = (DimensionID)copies[0];
                validateoptionsCopy = (ValidateOptions)copies[1];
                securitycontextCopy = (SecurityContext)copies[2];
                // The servant's result is copied as well, so the caller cannot change state the
                // servant still holds.
                validationresult = (ValidationResult)Util.copyObject(((com.ralnoro.solutions.odcs.client.services.Validator)servantobject.servant).validate(dimensionidCopy, validateoptionsCopy, securitycontextCopy), _orb());
            }
            catch(Throwable throwable)
            {
                throw Util.wrapException((Throwable)Util.copyObject(throwable, _orb()));
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
            return validationresult;
        }
    }

    /**
     * Validates a dimension limited to the given hierarchies. The hierarchy array is the only
     * extra argument compared with the first overload.
     */
    public ValidationResult validate(DimensionID dimensionid, HierarchyID hierarchyids[], ValidateOptions validateoptions, SecurityContext securitycontext)
        throws RemoteException
    {
        while(true)
        {
            if(!Util.isLocal(this))
            {
                try
                {
                    org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                    try
                    {
                        org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)_request("validate__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_HierarchyID__com_ralnoro_solutions_odcs_client_ValidateOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        outputstream.write_value(dimensionid, dimensionIdClass != null ? dimensionIdClass : (dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
                        // The array goes through cast_array, so the Serializable write_value
                        // overload receives it with the HierarchyID array class as its hint. This
                        // matches the boxed-sequence type named in the operation.
                        outputstream.write_value(cast_array(hierarchyids), hierarchyIdArrayClass != null ? hierarchyIdArrayClass : (hierarchyIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.HierarchyID;")));
                        outputstream.write_value(validateoptions, validateOptionsClass != null ? validateOptionsClass : (validateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.ValidateOptions")));
                        outputstream.write_value(securitycontext, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(outputstream);
                        ValidationResult validationresult = (ValidationResult)inputstream.read_value(validationResultClass != null ? validationResultClass : (validationResultClass = loadClass("com.ralnoro.solutions.odcs.client.ValidationResult")));
                        return validationresult;
                    }
                    catch(ApplicationException applicationexception)
                    {
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
                        String exceptionId = inputstream.read_string();
                        throw new UnexpectedException(exceptionId);
                    }
                    catch(RemarshalException remarshalexception)
                    {
                        // the ORB asked for the request to be sent again
                        continue;
                    }
                    finally
                    {
                        _releaseReply(inputstream);
                    }
                }
                catch(SystemException systemexception)
                {
                    throw Util.mapSystemException(systemexception);
                }
            }
            ServantObject servantobject = _servant_preinvoke("validate__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_HierarchyID__com_ralnoro_solutions_odcs_client_ValidateOptions__com_ralnoro_svcs_authentication_client_SecurityContext", validatorClass != null ? validatorClass : (validatorClass = loadClass("com.ralnoro.solutions.odcs.client.services.Validator")));
            if(servantobject == null)
                continue;
            Object copies[];
            DimensionID dimensionidCopy;
            HierarchyID hierarchyidsCopy[];
            ValidateOptions validateoptionsCopy;
            SecurityContext securitycontextCopy;
            ValidationResult validationresult;
            try
            {
                copies = Util.copyObjects(new Object[] {
                    dimensionid, hierarchyids, validateoptions, securitycontext
                }, _orb());
                dimensionidCopy = (DimensionID)copies[0];
                // The array arrives as a copy, so changes the servant makes to its elements do not
                // reach the caller's array.
                hierarchyidsCopy = (HierarchyID[])copies[1];
                validateoptionsCopy = (ValidateOptions)copies[2];
                securitycontextCopy = (SecurityContext)copies[3];
                validationresult = (ValidationResult)Util.copyObject(((com.ralnoro.solutions.odcs.client.services.Validator)servantobject.servant).validate(dimensionidCopy, hierarchyidsCopy, validateoptionsCopy, securitycontextCopy), _orb());
            }
            catch(Throwable throwable)
            {
                throw Util.wrapException((Throwable)Util.copyObject(throwable, _orb()));
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
            return validationresult;
        }
    }

    /**
     * Validates by a String identifier. On the wire the String is sent as a boxed wide-string
     * value, as the operation name records.
     */
    public ValidationResult validate(String s, ValidateOptions validateoptions, SecurityContext securitycontext)
        throws RemoteException
    {
        while(true)
        {
            if(!Util.isLocal(this))
            {
                try
                {
                    org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                    try
                    {
                        org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)_request("validate__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_ValidateOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        // The java.lang.String class hint makes write_value marshal the String as
                        // a value rather than as a plain IDL string.
                        outputstream.write_value(s, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                        outputstream.write_value(validateoptions, validateOptionsClass != null ? validateOptionsClass : (validateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.ValidateOptions")));
                        outputstream.write_value(securitycontext, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(outputstream);
                        ValidationResult validationresult = (ValidationResult)inputstream.read_value(validationResultClass != null ? validationResultClass : (validationResultClass = loadClass("com.ralnoro.solutions.odcs.client.ValidationResult")));
                        return validationresult;
                    }
                    catch(ApplicationException applicationexception)
                    {
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
                        String exceptionId = inputstream.read_string();
                        throw new UnexpectedException(exceptionId);
                    }
                    catch(RemarshalException remarshalexception)
                    {
                        // the ORB asked for the request to be sent again
                        continue;
                    }
                    finally
                    {
                        _releaseReply(inputstream);
                    }
                }
                catch(SystemException systemexception)
                {
                    throw Util.mapSystemException(systemexception);
                }
            }
            ServantObject servantobject = _servant_preinvoke("validate__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_ValidateOptions__com_ralnoro_svcs_authentication_client_SecurityContext", validatorClass != null ? validatorClass : (validatorClass = loadClass("com.ralnoro.solutions.odcs.client.services.Validator")));
            if(servantobject == null)
                continue;
            Object copies[];
            String sCopy;
            ValidateOptions validateoptionsCopy;
            SecurityContext securitycontextCopy;
            ValidationResult validationresult;
            try
            {
                copies = Util.copyObjects(new Object[] {
                    s, validateoptions, securitycontext
                }, _orb());
                // Strings are immutable, but the String is still copied with the other arguments
                // to keep the single copyObjects call and its shared-reference handling.
                sCopy = (String)copies[0];
                validateoptionsCopy = (ValidateOptions)copies[1];
                securitycontextCopy = (SecurityContext)copies[2];
                validationresult = (ValidationResult)Util.copyObject(((com.ralnoro.solutions.odcs.client.services.Validator)servantobject.servant).validate(sCopy, validateoptionsCopy, securitycontextCopy), _orb());
            }
            catch(Throwable throwable)
            {
                throw Util.wrapException((Throwable)Util.copyObject(throwable, _orb()));
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
            return validationresult;
        }
    }

    /**
     * Validates by a String identifier plus an array of Strings. Apart from that it mirrors the
     * HierarchyID overload.
     */
    public ValidationResult validate(String s, String ss[], ValidateOptions validateoptions, SecurityContext securitycontext)
        throws RemoteException
    {
        while(true)
        {
            if(!Util.isLocal(this))
            {
                try
                {
                    org.omg.CORBA_2_3.portable.InputStream inputstream = null;
                    try
                    {
                        org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)_request("validate__CORBA_WStringValue__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_ValidateOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        outputstream.write_value(s, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                        // The String array is sent through cast_array with the String array class
                        // as the hint, which matches the boxed wide-string sequence in the
                        // operation name.
                        outputstream.write_value(cast_array(ss), stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
                        outputstream.write_value(validateoptions, validateOptionsClass != null ? validateOptionsClass : (validateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.ValidateOptions")));
                        outputstream.write_value(securitycontext, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(outputstream);
                        ValidationResult validationresult = (ValidationResult)inputstream.read_value(validationResultClass != null ? validationResultClass : (validationResultClass = loadClass("com.ralnoro.solutions.odcs.client.ValidationResult")));
                        return validationresult;
                    }
                    catch(ApplicationException applicationexception)
                    {
                        inputstream = (org.omg.CORBA_2_3.portable.InputStream)applicationexception.getInputStream();
                        String exceptionId = inputstream.read_string();
                        throw new UnexpectedException(exceptionId);
                    }
                    catch(RemarshalException remarshalexception)
                    {
                        // the ORB asked for the request to be sent again
                        continue;
                    }
                    finally
                    {
                        _releaseReply(inputstream);
                    }
                }
                catch(SystemException systemexception)
                {
                    throw Util.mapSystemException(systemexception);
                }
            }
            ServantObject servantobject = _servant_preinvoke("validate__CORBA_WStringValue__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_ValidateOptions__com_ralnoro_svcs_authentication_client_SecurityContext", validatorClass != null ? validatorClass : (validatorClass = loadClass("com.ralnoro.solutions.odcs.client.services.Validator")));
            if(servantobject == null)
                continue;
            Object copies[];
            String sCopy;
            String ssCopy[];
            ValidateOptions validateoptionsCopy;
            SecurityContext securitycontextCopy;
            ValidationResult validationresult;
            try
            {
                copies = Util.copyObjects(new Object[] {
                    s, ss, validateoptions, securitycontext
                }, _orb());
                sCopy = (String)copies[0];
                // The second slot of the copied arguments holds the array copy, in the order the
                // array was built.
                ssCopy = (String[])copies[1];
                validateoptionsCopy = (ValidateOptions)copies[2];
                securitycontextCopy = (SecurityContext)copies[3];
                validationresult = (ValidationResult)Util.copyObject(((com.ralnoro.solutions.odcs.client.services.Validator)servantobject.servant).validate(sCopy, ssCopy, validateoptionsCopy, securitycontextCopy), _orb());
            }
            catch(Throwable throwable)
            {
                throw Util.wrapException((Throwable)Util.copyObject(throwable, _orb()));
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
            return validationresult;
        }
    }

    /**
     * The first entry names the stub's own remote interface, followed by the EJBObject and
     * services Validator types it also supports. These ids are what _ids returns.
     */
    private static final String _type_ids[] = {
        "RMI:com.ralnoro.solutions.odcs.client.services.ejb.Validator:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.ralnoro.solutions.odcs.client.services.Validator:0000000000000000"
    };
    /**
     * Lazily filled caches of Class objects used as marshalling and servant-type hints, shared by
     * every stub instance. They are set on first use without locking, so a race at most repeats
     * the lookup.
     */
    static Class ejbHomeClass;
    static Class ejbObjectClass;
    static Class removeExceptionClass;
    static Class handleClass;
    static Class stringClass;
    static Class validateOptionsClass;
    static Class securityContextClass;
    static Class validationResultClass;
    static Class validatorClass;
    static Class dimensionIdClass;
    static Class stringArrayClass;
    static Class hierarchyIdArrayClass;
}
