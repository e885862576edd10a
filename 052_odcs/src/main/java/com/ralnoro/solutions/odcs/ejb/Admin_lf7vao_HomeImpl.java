/*
 * Serves as the server-side home for the stateless Admin bean by handing each AdminHome call to
 * StatelessEJBHome together with a MethodDescriptor that names the operation. Classes are loaded
 * on first use through loadClass and cached in static fields. The static block looks up the
 * no-argument ejbCreate on the Intf class once, when the class is initialized.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.Admin;
import com.ralnoro.solutions.odcs.ejb.interfaces.AdminHome;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

public final class Admin_lf7vao_HomeImpl extends StatelessEJBHome implements AdminHome, PlatformConstants {

    public MethodDescriptor md_eo_registerVetoableChangeEventListener_java_net_InetAddressiAClasscom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_getDateTime_com_ralnoro_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_registerChangeEventListener_java_net_InetAddressiAClasscom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_getTimestamp_com_ralnoro_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_ejbCreate;
    private static Method ejbCreateMethod;
    private static Method postEjbCreateMethod;
    public MethodDescriptor md_eo_remove;
    public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
    public MethodDescriptor md_ejbRemove_O;

    static Class adminIntfClass;
    static Class adminEOImplClass;

    static {
        try {
            // Passing null as the parameter types selects the no-argument ejbCreate. A
            // NoSuchMethodException lands in the catch below. A missing class escapes instead as
            // the NoClassDefFoundError from loadClass, because that is an Error and not an
            // Exception.
            ejbCreateMethod = (adminIntfClass == null ? (adminIntfClass = loadClass("com.ralnoro.solutions.odcs.ejb.Admin_lf7vao_Intf")) : adminIntfClass).getMethod("ejbCreate", null);
        } catch (Exception e) {
            throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }

    public Admin_lf7vao_HomeImpl() {
        super((adminEOImplClass == null ? (adminEOImplClass = loadClass("com.ralnoro.solutions.odcs.ejb.Admin_lf7vao_EOImpl")) : adminEOImplClass));
    }

    /**
     * Create a new Admin bean instance.
     */
    public Admin create() throws CreateException, RemoteException {
        try {
            return (Admin) super.create(md_ejbCreate);
        } catch (Exception e) {
            // Declared exception types pass through unchanged. Anything else, including a
            // ClassCastException from the cast above, is folded into a CreateException whose
            // message holds only the exception's toString text.
            if (e instanceof RemoteException)
                throw (RemoteException) e;

            if (e instanceof CreateException)
                throw (CreateException) e;

            throw new CreateException("Error while creating bean: "
                    + e.toString());
        }
    }

    /**
     * Remove the specified object.
     */
    public void remove(Object pk) throws RemoteException, RemoveException {
        super.remove(md_ejbRemove_O, pk);
    }

    /**
     * Remove the specified handle
     */
    public void remove(Handle handle) throws RemoteException, RemoveException {
        super.remove(md_ejbRemove_javax_ejb_Handle, handle);
    }

    static Class loadClass(String cls) {
        try {
            // Class.forName with one argument uses this class's own loader. The checked
            // ClassNotFoundException becomes an unchecked NoClassDefFoundError, so the helper can
            // sit inside field-caching expressions and the super call without a try.
            return Class.forName(cls);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
