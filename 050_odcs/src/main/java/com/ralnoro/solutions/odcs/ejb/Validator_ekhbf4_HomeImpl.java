/*
 * Home object for a stateless session bean that hands out Validator_ekhbf4_EOImpl instances and
 * holds the method descriptors they use. The constructor passes the EOImpl class to
 * StatelessEJBHome, create and both remove overloads hand their matching descriptor to the
 * superclass, and each validate overload in Validator_ekhbf4_EOImpl reads its descriptor from the
 * public md_eo_validate_* fields of this home through getEJBHome. A static initializer looks up
 * ejbCreate when the class loads, so a bad classpath fails there rather than on the first call.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.Validator;
import com.ralnoro.solutions.odcs.client.services.ejb.ValidatorHome;

import java.lang.reflect.Method;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

/**
 *  This is the <code>EJBHomeImpl</code> class for:
 *  <p/>
 *  <UL>
 *  <LI>Remote Intf: com.ralnoro.solutions.odcs.client.services.ejb.Validator
 *  </UL>
 */
@SuppressWarnings("serial")
public final class Validator_ekhbf4_HomeImpl
        extends StatelessEJBHome
        implements ValidatorHome, PlatformConstants {

    /**
     * Passes the <code>Validator_ekhbf4_EOImpl</code> class to the
     * <code>StatelessEJBHome</code> constructor.
     */
    public Validator_ekhbf4_HomeImpl() {
        // The EOImpl class is loaded by name only when the static field is still null, and the
        // cached value is reused by later constructions.
        super(Validator_ekhbf4_HomeImpl.validatorEOImplClass == null ? Validator_ekhbf4_HomeImpl.validatorEOImplClass = loadClass("com.ralnoro.solutions.odcs.ejb.Validator_ekhbf4_EOImpl") : Validator_ekhbf4_HomeImpl.validatorEOImplClass);
    }

    /**
     * Create method.
     */
    public Validator create()
            throws javax.ejb.CreateException, java.rmi.RemoteException {
        try {
            return (Validator) super.create(md_ejbCreate);
        } catch (Exception ex) {
            // RemoteException and CreateException are rethrown unchanged. Any other exception
            // becomes a CreateException that carries only its toString text, so the original stack
            // trace is lost.
            if (ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) ex;
            } else if (ex instanceof javax.ejb.CreateException) {
                throw (javax.ejb.CreateException) ex;
            } else {
                throw new javax.ejb.CreateException("Error while creating bean: " + ex.toString());
            }
        }
    }

    /**
     * Remove by primary key object method.
     */
    public void remove(java.lang.Object key)
            throws java.rmi.RemoteException, javax.ejb.RemoveException {
        // Removal by primary key uses its own descriptor, kept apart from the Handle overload
        // below.
        super.remove(md_ejbRemove_O, key);
    }

    /**
     * Remove by handle object method.
     */
    public void remove(javax.ejb.Handle handle)
            throws java.rmi.RemoteException, javax.ejb.RemoveException {
        super.remove(md_ejbRemove_javax_ejb_Handle, handle);
    }

    /**
     * Each descriptor maps to one validate overload, and its name spells out that overload's
     * parameter types.
     */
    public MethodDescriptor md_eo_validate_SAScom_sas_solutions_odcs_client_ValidateOptionscom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_validate_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_ValidateOptionscom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_validate_Scom_sas_solutions_odcs_client_ValidateOptionscom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_validate_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_ValidateOptionscom_sas_solutions_security_dto_SecurityDTO;

    /**
     * Method descriptor for create method defined in HomeInterface
     */
    public MethodDescriptor md_ejbCreate;

    private static Method ejbCreateMethod = null;
    private static Method postEjbCreateMethod = null;

    static {

        // A null argument array in getMethod selects the no-argument ejbCreate. Any lookup failure
        // becomes an AssertionError, which makes initialization of this class fail.
        try {

            // cache the ejbCreate method:
            ejbCreateMethod =
                    (Validator_ekhbf4_HomeImpl.validatorIntfClass == null ? Validator_ekhbf4_HomeImpl.validatorIntfClass = loadClass("com.ralnoro.solutions.odcs.ejb.Validator_ekhbf4_Intf") : Validator_ekhbf4_HomeImpl.validatorIntfClass)
                            .getMethod("ejbCreate", null);
        } catch (Exception ex) {
            throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }

    /**
     * Method descriptor for remove method defined in the remote interface
     */
    public MethodDescriptor md_eo_remove;

    /**
     * Method descriptor for remove method defined in HomeInterface
     */
    public MethodDescriptor md_ejbRemove_javax_ejb_Handle;

    /**
     * Method descriptor for remove method defined in HomeInterface
     */
    public MethodDescriptor md_ejbRemove_O;
    static Class validatorIntfClass;

    static Class validatorEOImplClass;

    /**
     * A ClassNotFoundException is turned into a NoClassDefFoundError, which callers here are not
     * required to catch.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
