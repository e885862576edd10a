/*
 * Lets a client call the FormulaFinderHome remote interface over RMI-IIOP, either by invoking a
 * servant in the same ORB directly or by sending a request to a remote one. Every method has the
 * same two paths. When Util.isLocal reports a colocated servant, the method gets it with
 * _servant_preinvoke, runs the call on copies of the arguments and result, and releases it with
 * _servant_postinvoke. Otherwise it writes a request, invokes it and reads the reply. Declared EJB
 * exceptions are rebuilt from the reply, other application exceptions become UnexpectedException,
 * and CORBA system exceptions are mapped to RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;

/**
 * RMI-IIOP client stub for the FormulaFinderHome
 */

public class _FormulaFinderHome_Stub extends Stub implements FormulaFinderHome {
    /**
     * Repository ids of the remote interface first and of its parent EJBHome second, telling the
     * ORB which types this reference supports.
     */
    private static final String __ids[] = {"RMI:com.ralnoro.solutions.odcs.client.services.ejb.FormulaFinderHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000"};

    /**
     * Returns the shared static array itself, so callers must not modify it.
     */
    public String[] _ids() {
        return __ids;
    }

    /**
     * Turns a missing class into NoClassDefFoundError, an Error, so the lazy lookups below need no
     * checked-exception handling.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    /**
     * Class objects shared by all methods, each set by the first call that needs it through the
     * "field != null ? field : (field = classForName(...))" idiom and reused after that.
     */
    private static Class removeExceptionClass;
    private static Class ejbHomeClass;
    private static Class ejbMetaDataClass;
    private static Class homeHandleClass;
    private static Class formulaFinderClass;
    private static Class createExceptionClass;
    private static Class formulaFinderHomeClass;

    /**
     * Operation name uses the IDL getter form for the EJBMetaData property.
     */
    @Override
	public EJBMetaData getEJBMetaData() throws RemoteException {
        if (Util.isLocal(this)) {
            // The servant is checked against EJBHome because this operation is declared there, not
            // on FormulaFinderHome.
            org.omg.CORBA.portable.ServantObject servantObject = _servant_preinvoke("_get_EJBMetaData", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome")));
            // A null servant means the local call cannot be made, so the method starts over,
            // repeating Util.isLocal and possibly taking the remote path.
            if (servantObject == null)
                return getEJBMetaData();
            try {
                // Copying the result through the ORB gives the caller the same pass-by-value
                // behaviour a remote call would have.
                EJBMetaData ejbmetadata = (EJBMetaData) Util.copyObject(((EJBHome) servantObject.servant).getEJBMetaData(), _orb());
                return ejbmetadata;
            } catch (Throwable ex) {
                // The servant's exception is copied for the same reason, then thrown as the
                // RemoteException that Util.wrapException returns.
                throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
            } finally {
                _servant_postinvoke(servantObject);
            }
        }
        try {
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
            	// The true flag asks for a reply, which _invoke returns as a stream or signals by
            	// throwing.
            	org.omg.CORBA.portable.OutputStream out = _request("_get_EJBMetaData", true);
                in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                EJBMetaData ejbmetadata;
                // EJBMetaData travels as a value type, so it is read with read_value using the
                // cached class.
                ejbmetadata = (EJBMetaData) in.read_value(ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")));
                EJBMetaData ejbmetadata1 = ejbmetadata;
                return ejbmetadata1;
            } catch (ApplicationException applicationexception) {
                in = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();
                // A user-exception reply starts with the exception's repository id; this operation
                // declares none, so any id becomes UnexpectedException.
                String exceptionId = in.read_string();
                throw new UnexpectedException(exceptionId);
            } catch (RemarshalException remarshalexception) {
                // RemarshalException means the ORB wants the request sent again, so the call is
                // repeated and its result returned.
                EJBMetaData ejbmetadata2 = getEJBMetaData();
                return ejbmetadata2;
            } finally {
                // in stays null until a reply or exception stream exists, and this release runs on
                // every exit.
                _releaseReply(in);
            }
        } catch (SystemException systemexception) {
            // CORBA system exceptions, including those raised while marshalling, become the
            // matching RemoteException subtype.
            throw Util.mapSystemException(systemexception);
        }
    }

    /**
     * Same two paths as getEJBMetaData, for the home handle.
     */
    @Override
	public HomeHandle getHomeHandle() throws RemoteException {
        if (Util.isLocal(this)) {
            org.omg.CORBA.portable.ServantObject servantObject = _servant_preinvoke("_get_homeHandle", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome")));
            if (servantObject == null)
                return getHomeHandle();
            try {
                HomeHandle homehandle = (HomeHandle) Util.copyObject(((EJBHome) servantObject.servant).getHomeHandle(), _orb());
                return homehandle;
            } catch (Throwable ex) {
                throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
            } finally {
                _servant_postinvoke(servantObject);
            }
        }
        try {
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
            	org.omg.CORBA.portable.OutputStream out = _request("_get_homeHandle", true);
                in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                HomeHandle homehandle;
                // HomeHandle is an abstract interface, so the reply may hold either an object
                // reference or a value, and read_abstract_interface accepts both.
                homehandle = (HomeHandle) in.read_abstract_interface(homeHandleClass != null ? homeHandleClass : (homeHandleClass = classForName("javax.ejb.HomeHandle")));
                HomeHandle homehandle1 = homehandle;
                return homehandle1;
            } catch (ApplicationException applicationexception) {
                in = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();
                String exceptionId = in.read_string();
                throw new UnexpectedException(exceptionId);
            } catch (RemarshalException remarshalexception) {
                HomeHandle homehandle2 = getHomeHandle();
                return homehandle2;
            } finally {
                _releaseReply(in);
            }
        } catch (SystemException systemexception) {
            throw Util.mapSystemException(systemexception);
        }
    }

    /**
     * Creates a FormulaFinder bean and returns a reference to it.
     */
    @Override
	public FormulaFinder create() throws CreateException, RemoteException {
        if (Util.isLocal(this)) {
            // The servant is checked against FormulaFinderHome here, the interface that declares
            // create.
            org.omg.CORBA.portable.ServantObject servantObject = _servant_preinvoke("create", formulaFinderHomeClass != null ? formulaFinderHomeClass : (formulaFinderHomeClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.FormulaFinderHome")));
            if (servantObject == null)
                return create();
            try {
                FormulaFinder formulafinder = (FormulaFinder) Util.copyObject(((FormulaFinderHome) servantObject.servant).create(), _orb());
                return formulafinder;
            } catch (Throwable ex) {
                // A copied CreateException is rethrown unchanged because callers must already
                // handle it; any other throwable is wrapped.
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                if (exCopy instanceof CreateException)
                    throw (CreateException) exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(servantObject);
            }
        }
        try {
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
            	org.omg.CORBA.portable.OutputStream out = _request("create", true);
                in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                // The new bean arrives as an object reference, and read_Object with the
                // FormulaFinder class yields a stub that can be cast to that interface.
                FormulaFinder formulafinder1 = (FormulaFinder) in.read_Object
                		(formulaFinderClass != null ? formulaFinderClass
                			: (formulaFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.FormulaFinder")));
                return formulafinder1;
            } catch (ApplicationException applicationexception) {
                in = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();
                String exceptionId = in.read_string();
                // The id is compared with the repository id for CreateException. On a match the
                // exception follows in the stream as a value and is thrown; any other id becomes
                // UnexpectedException.
                if (exceptionId.equals("IDL:javax/ejb/CreateEx:1.0"))
                    throw (CreateException) in.read_value(createExceptionClass != null ? createExceptionClass : (createExceptionClass = classForName("javax.ejb.CreateException")));
                throw new UnexpectedException(exceptionId);
            } catch (RemarshalException remarshalexception) {
                FormulaFinder formulafinder2 = create();
                return formulafinder2;
            } finally {
                _releaseReply(in);
            }
        } catch (SystemException systemexception) {
            throw Util.mapSystemException(systemexception);
        }
    }

    /**
     * Removes a bean identified by its handle; the operation name carries the parameter type
     * because remove is overloaded.
     */
    @Override
	public void remove(Handle handle) throws RemoteException, RemoveException {
        if (Util.isLocal(this)) {
            org.omg.CORBA.portable.ServantObject servantObject = _servant_preinvoke("remove__javax_ejb_Handle", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome")));
            if (servantObject == null) {
                remove(handle);
                return;
            }
            try {
                // Only the argument needs copying, since the operation returns nothing.
                Handle handle1 = (Handle) Util.copyObject(handle, _orb());
                ((EJBHome) servantObject.servant).remove(handle1);
                return;
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                if (exCopy instanceof RemoveException)
                    throw (RemoveException) exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(servantObject);
            }
        }
        try {
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
                org.omg.CORBA.portable.OutputStream out = _request("remove__javax_ejb_Handle", true);
                // The handle is written as an abstract interface, matching how the home handle is
                // read above.
                Util.writeAbstractObject(out, handle);
                _invoke(out);
                return;
            } catch (ApplicationException applicationexception) {
                in = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();
                String exceptionId = in.read_string();
                // RemoveException is recognised by its repository id and read back as a value, the
                // same way as in create.
                if (exceptionId.equals("IDL:javax/ejb/RemoveEx:1.0"))
                    throw (RemoveException) in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
                throw new UnexpectedException(exceptionId);
            } catch (RemarshalException remarshalexception) {
                // After the retried call returns, control leaves the try and the method ends
                // normally.
                remove(handle);
            } finally {
                _releaseReply(in);
            }
        } catch (SystemException systemexception) {
            throw Util.mapSystemException(systemexception);
        }
    }

    /**
     * Removes a bean identified by its primary key, which may be any object.
     */
    @Override
	public void remove(Object obj) throws RemoteException, RemoveException {
        if (Util.isLocal(this)) {
            org.omg.CORBA.portable.ServantObject servantObject = _servant_preinvoke("remove__java_lang_Object", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome")));
            if (servantObject == null) {
                remove(obj);
                return;
            }
            try {
                Object obj1 = Util.copyObject(obj, _orb());
                ((EJBHome) servantObject.servant).remove(obj1);
                return;
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                if (exCopy instanceof RemoveException)
                    throw (RemoveException) exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(servantObject);
            }
        }
        try {
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
                org.omg.CORBA.portable.OutputStream out = _request("remove__java_lang_Object", true);
                // Because the parameter is typed Object, the key is written as a CORBA any, which
                // carries its own type information.
                Util.writeAny(out, obj);
                _invoke(out);
                return;
            } catch (ApplicationException applicationexception) {
                in = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();
                String exceptionId = in.read_string();
                if (exceptionId.equals("IDL:javax/ejb/RemoveEx:1.0"))
                    throw (RemoveException) in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
                throw new UnexpectedException(exceptionId);
            } catch (RemarshalException remarshalexception) {
                // Same retry as remove(Handle).
                remove(obj);
            } finally {
                _releaseReply(in);
            }
        } catch (SystemException systemexception) {
            throw Util.mapSystemException(systemexception);
        }
    }

}
