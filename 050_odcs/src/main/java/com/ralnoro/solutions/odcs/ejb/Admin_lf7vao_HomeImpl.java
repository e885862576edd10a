/*
 * Acts as the home for stateless Admin beans. The constructor gives the superclass the
 * Admin_lf7vao_EOImpl class, and the public MethodDescriptor fields are what that class reads on
 * each business call. create and both remove overloads delegate to the superclass with the
 * matching descriptor. A static initializer looks up ejbCreate on Admin_lf7vao_Intf, so a missing
 * class or method stops this class from initializing.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.Admin;
import com.ralnoro.solutions.odcs.client.services.ejb.AdminHome;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

public final class Admin_lf7vao_HomeImpl extends StatelessEJBHome
        implements AdminHome, PlatformConstants {
    public Admin_lf7vao_HomeImpl() {
        // eoImplClass is resolved on first construction and kept in the static field for later
        // instances.
        super(eoImplClass == null ?
            (eoImplClass = classForName("com.ralnoro.solutions.odcs.ejb.Admin_lf7vao_EOImpl")) : eoImplClass);
    }
    /**
     * The field names encode the method name and parameter types. Admin_lf7vao_EOImpl dereferences
     * these fields on every call.
     */
    public MethodDescriptor md_eo_registerVetoableChangeEventListener_java_net_InetAddressiAClasscom_sas_solutions_security_dto_SecurityDTO;
           public MethodDescriptor md_eo_getDateTime_com_ralnoro_solutions_security_dto_SecurityDTO;
           public MethodDescriptor md_eo_registerChangeEventListener_java_net_InetAddressiAClasscom_sas_solutions_security_dto_SecurityDTO;
           public MethodDescriptor md_eo_getTimestamp_com_ralnoro_solutions_security_dto_SecurityDTO;
           public MethodDescriptor md_ejbCreate;
        private static Method mth_ejbCreate;
        private static Method mth_postejbCreate;

    public Admin create() throws CreateException, RemoteException {
        try {
            // The superclass result is cast to Admin. RemoteException and CreateException are
            // rethrown unchanged.
            return(Admin)super.create(md_ejbCreate);
        } catch (Exception e) {
            if(e instanceof RemoteException) {
                throw (RemoteException)e;
            }
            if(e instanceof CreateException) {
                throw (CreateException)e;
            }
         // Any other exception becomes a CreateException whose message holds only e.toString().
         throw new CreateException("Error while creating bean: " + e.toString());
        }
    }
    public MethodDescriptor md_eo_remove;
    public void remove(Object primaryKey) throws RemoteException, RemoveException {
        // Removal by primary key uses md_ejbRemove_O, which is declared further down. Java allows
        // a field to be used before its declaration in a method body.
        super.remove(md_ejbRemove_O, primaryKey);
    }
    public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
    public void remove(Handle handle) throws RemoteException, RemoveException {
        super.remove(md_ejbRemove_javax_ejb_Handle, handle);
    }
    public MethodDescriptor md_ejbRemove_O;

    static Class adminIntfClass, eoImplClass;

    static {
        try {
           // adminIntfClass is loaded here and cached. getMethod with a null parameter array finds
           // the no-argument ejbCreate.
           mth_ejbCreate = (adminIntfClass == null ?
               (adminIntfClass = classForName("com.ralnoro.solutions.odcs.ejb.Admin_lf7vao_Intf")) : adminIntfClass).getMethod("ejbCreate", (Class[])null);
        }
        catch(Exception e) {
            // An AssertionError thrown from a static initializer makes class initialization fail,
            // so the home cannot be used.
            throw new AssertionError("Unable to find expected methods.  Please " +
            "check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }
         /**
          * Turns the checked ClassNotFoundException into NoClassDefFoundError with the same
          * message, so the caller in the static initializer and constructor needs no checked
          * handling.
          */
         static Class classForName(String className) {
            try {
                  return Class.forName(className);
            } catch (ClassNotFoundException cnfe) {
                  throw new NoClassDefFoundError(cnfe.getMessage());
            }
         }
}
