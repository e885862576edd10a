/*
 * Acts as the home for the stateless VCubeFinder bean: it holds one public MethodDescriptor per
 * remote and home operation, which VCubeFinder_oyegxc_EOImpl reads on every call. It routes create
 * and both remove variants to StatelessEJBHome with the matching descriptor. Loading the class
 * resolves the no-argument ejbCreate on VCubeFinder_oyegxc_Intf, and construction hands the EOImpl
 * class to the superclass; both find their classes by name through classForName.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.VCubeFinder;

import java.lang.reflect.Method;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.utils.PlatformConstants;

public final class VCubeFinder_oyegxc_HomeImpl
  extends weblogic.ejb20.internal.StatelessEJBHome
  implements com.ralnoro.solutions.odcs.client.services.ejb.VCubeFinderHome, PlatformConstants
{
    /**
     * Public so VCubeFinder_oyegxc_EOImpl can read each descriptor directly on every business
     * call.
     */
    public MethodDescriptor md_eo_findVCubes_Acom_sas_solutions_odcs_client_model_VCubeIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_findVCubeComponentHolders_Acom_sas_solutions_odcs_client_model_VCubeIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_getPropertyValues_com_ralnoro_solutions_odcs_client_model_VCubeIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_getVCubes_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_findVCubesByCode_AScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_getLocalizations_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_model_LocaleIDcom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_ejbCreate;
    /**
     * Static, so the lookup in the static block runs once per class load and is shared by every
     * home instance.
     */
    private static Method ejbCreateMethod = null;
    private static Method __WL_ejbPostCreateMethod = null;
    public MethodDescriptor md_eo_remove;
    public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
    public MethodDescriptor md_ejbRemove_O;

    /**
     * Caches the interface class; the conditional expression loads it on first use.
     */
    static Class vCubeFinderIntfClass = null;
    // Resolves ejbCreate on the bean interface when the class is loaded
    static {
        try {
            // A null parameter-types argument makes getMethod look up ejbCreate with no
            // parameters. Exceptions such as NoSuchMethodException become an AssertionError, while
            // a NoClassDefFoundError from classForName is not an Exception and escapes as it is;
            // either way the class fails to initialise.
            ejbCreateMethod = (vCubeFinderIntfClass == null ? vCubeFinderIntfClass = classForName("com.ralnoro.solutions.odcs.ejb.VCubeFinder_oyegxc_Intf") : vCubeFinderIntfClass).getMethod("ejbCreate", null);
        } catch (Exception ex) {
            throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }

    static Class eoImplClass = null;
    public VCubeFinder_oyegxc_HomeImpl()
    {
        // The superclass receives the EOImpl class, which is cached in eoImplClass after the first
        // load.
        super(eoImplClass == null ? eoImplClass = classForName("com.ralnoro.solutions.odcs.ejb.VCubeFinder_oyegxc_EOImpl") : eoImplClass);
    }

    public VCubeFinder create()
      throws javax.ejb.CreateException, java.rmi.RemoteException
    {
        try {
            // The superclass creates the object under md_ejbCreate, and the result is cast to the
            // remote interface.
            return (VCubeFinder) super.create(md_ejbCreate);

        } catch (Exception ex) {
            // RemoteException and CreateException pass through unchanged; anything else, such as a
            // ClassCastException from the cast, becomes a CreateException whose message is only
            // ex.toString().
            if (ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) ex;
            } else if (ex instanceof javax.ejb.CreateException) {
                throw (javax.ejb.CreateException) ex;
            } else {
                throw new javax.ejb.CreateException("Error while creating bean: " + ex.toString());
            }
        }
    }

    public void remove(Object primaryKey)
      throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        // Removal by key uses the md_ejbRemove_O descriptor with the given key.
        super.remove(md_ejbRemove_O, primaryKey);
    }

    // <p>Generated method of handle version</p>

    public void remove(javax.ejb.Handle handle)
      throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        // The handle variant uses its own descriptor, md_ejbRemove_javax_ejb_Handle.
        super.remove(md_ejbRemove_javax_ejb_Handle, handle);
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so lookups can sit
     * inside a super(...) argument and a static field expression, where a checked exception cannot
     * be declared or caught.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException cnf) {
            throw new NoClassDefFoundError(cnf.getMessage());
        }
    }

}
