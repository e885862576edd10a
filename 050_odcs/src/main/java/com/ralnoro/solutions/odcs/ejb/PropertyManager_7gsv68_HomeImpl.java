/*
 * Acts as the home for PropertyManager: it creates bean objects and removes them by primary key or
 * by handle, delegating each operation to StatelessEJBHome with a MethodDescriptor held in its
 * public fields. The bean object class passed to the base constructor and the interface class used
 * to resolve ejbCreate are loaded by name and cached in static fields.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.PropertyManager;
import com.ralnoro.solutions.odcs.client.services.ejb.PropertyManagerHome;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

public final  class PropertyManager_7gsv68_HomeImpl extends StatelessEJBHome implements PropertyManagerHome, PlatformConstants {


    /**
     * These public descriptors are read by PropertyManager_7gsv68_EOImpl, one for each business
     * method.
     */
    public MethodDescriptor	md_eo_etl_Acom_sas_solutions_odcs_client_etl_ETLPropertycom_sas_solutions_odcs_client_etl_ETLOptionscom_sas_solutions_security_dto_SecurityDTO;	 
    public MethodDescriptor	md_eo_createProperties_Acom_sas_solutions_odcs_client_model_PropertyDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;	 
    public MethodDescriptor	md_eo_deleteProperties_Acom_sas_solutions_odcs_client_model_PropertyIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;	 
    public MethodDescriptor	md_eo_updateProperties_Acom_sas_solutions_odcs_client_model_PropertyDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;	 
    public MethodDescriptor md_ejbCreate;
    /**
     * Resolved once in the static initializer as the no-argument ejbCreate of the interface class.
     */
    private static Method	ejbCreateMethod;
    private static Method postEjbCreateMethod;
    public MethodDescriptor	md_eo_remove;	 
    public MethodDescriptor	md_ejbRemove_javax_ejb_Handle;	 
    public MethodDescriptor	md_ejbRemove_O;	 

    /**
     * A RemoteException or CreateException passes through unchanged; any other Exception becomes a
     * new CreateException whose message is built from the original's toString text.
     */
    public PropertyManager create() throws javax.ejb.CreateException, java.rmi.RemoteException {
        try {
            return (PropertyManager) super.create(md_ejbCreate);
        } catch (Exception cwe) {
            if (cwe instanceof RemoteException) {
                throw (RemoteException)cwe;
            }

            if (cwe instanceof javax.ejb.CreateException) {
                throw (javax.ejb.CreateException)cwe;
            }
  
            throw new CreateException("Error while creating bean: " + cwe.toString());
 
        }
    }

    /**
     * Removal by primary key and removal by handle each use their own descriptor.
     */
    public void remove(Object pk) throws java.rmi.RemoteException, javax.ejb.RemoveException {
        super.remove(md_ejbRemove_O, pk);
    }

    public void remove(Handle handle) throws java.rmi.RemoteException, javax.ejb.RemoveException {
        super.remove(md_ejbRemove_javax_ejb_Handle, handle);
    }

    public PropertyManager_7gsv68_HomeImpl() {
        // Loads the bean object class on the first construction and reuses the cached class after
        // that.
        super(eoImplClass == null? (eoImplClass = loadClass("com.ralnoro.solutions.odcs.ejb.PropertyManager_7gsv68_EOImpl")) : eoImplClass);
    }
    static Class intfClass;
    static Class eoImplClass;
    static {
        try {
            // A null parameter list is treated by getMethod as no parameters. A
            // NoSuchMethodException or SecurityException ends class initialisation with an
            // AssertionError, but a missing interface class surfaces as the NoClassDefFoundError
            // from loadClass, because catching Exception does not catch errors.
            ejbCreateMethod = (intfClass == null? (intfClass = loadClass("com.ralnoro.solutions.odcs.ejb.PropertyManager_7gsv68_Intf")) : intfClass).getMethod("ejbCreate", null);
        } catch (Exception e) {
            throw new java.lang.AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so callers
     * such as the constructor's super argument need no try block.
     */
    static Class loadClass(String clsName) {
        try {
            return Class.forName(clsName);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
