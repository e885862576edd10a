/*
 * Acts as the home for a stateless bean and hands the bean's object-implementation class to
 * `StatelessEJBHome` when constructed. `create` and both `remove` overloads delegate to the
 * superclass, passing the matching method descriptor. When the class loads, its static initializer
 * looks up the bean's no-argument `ejbCreate`.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.FMWriteback;
import com.ralnoro.solutions.odcs.ejb.interfaces.FMWritebackHome;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

public final class FMWriteback_p3j7v4_HomeImpl extends StatelessEJBHome implements FMWritebackHome, PlatformConstants {
    /**
     * These descriptor fields are public and are not assigned in this class; `create` and `remove`
     * pass them to the superclass as they are.
     */
    public MethodDescriptor md_eo_executeMove_iiiddiiiiAiAiAicom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_executeWriteback_com_ralnoro_solutions_odcs_client_query_WritebackDTOicom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_executeBatchWriteback_Acom_sas_solutions_odcs_client_query_WritebackDTOicom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_ejbCreate;
    private static Method mth_ejbCreate;
    private static Method mth_postejbCreate;
    public MethodDescriptor md_eo_remove;
    public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
    public MethodDescriptor md_ejbRemove_O;
    static Class ejbIntfClass;
    static Class eoImplClass;

    public FMWriteback_p3j7v4_HomeImpl() {
        // The implementation class is resolved through the cache before the superclass constructor
        // runs, because it is the superclass's only argument.
        super((FMWriteback_p3j7v4_HomeImpl.eoImplClass == null) ? (FMWriteback_p3j7v4_HomeImpl.eoImplClass = classForName("com.ralnoro.solutions.odcs.ejb.FMWriteback_p3j7v4_EOImpl")) : FMWriteback_p3j7v4_HomeImpl.eoImplClass);
    }

    public FMWriteback create() throws CreateException, RemoteException {
        try {
            // Any failure is sorted into the two declared types: `RemoteException` and
            // `CreateException` are rethrown as they are, and anything else becomes a new
            // `CreateException` carrying the original's text.
            return (FMWriteback) super.create(this.md_ejbCreate);
        } catch (Exception ex) {
            if (ex instanceof RemoteException) {
                throw (RemoteException) ex;
            }
            if (ex instanceof CreateException) {
                throw (CreateException) ex;
            }
            throw new CreateException("Error while creating bean: " + ex.toString());
        }
    }

    public void remove(final Object o) throws RemoteException, RemoveException {
        // Both `remove` overloads differ only in the descriptor they pass, one keyed by primary
        // key and one by `Handle`.
        super.remove(this.md_ejbRemove_O, o);
    }

    public void remove(final Handle handle) throws RemoteException, RemoveException {
        super.remove(this.md_ejbRemove_javax_ejb_Handle, handle);
    }

    /**
     * Resolves a class by name the same way as the skeleton's `classForName`, reporting a missing
     * class as an `Error`.
     */
    static Class classForName(final String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    static {
        // Runs once at class load. If `ejbCreate` cannot be found, the `AssertionError` propagates
        // out of class initialization, and the home class becomes unusable.
        try {
            FMWriteback_p3j7v4_HomeImpl.mth_ejbCreate = ((FMWriteback_p3j7v4_HomeImpl.ejbIntfClass == null) ? (FMWriteback_p3j7v4_HomeImpl.ejbIntfClass = classForName("com.ralnoro.solutions.odcs.ejb.FMWriteback_p3j7v4_Intf")) : FMWriteback_p3j7v4_HomeImpl.ejbIntfClass).getMethod("ejbCreate",
                (Class[]) null);
        } catch (Exception ex) {
            throw new AssertionError(
                    "Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }
}
