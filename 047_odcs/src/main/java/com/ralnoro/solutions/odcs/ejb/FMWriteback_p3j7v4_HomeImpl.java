/*
 * Home object for a stateless FMWriteback bean: the constructor hands the superclass the bean's
 * EJBObject implementation class, and create and the two remove methods delegate to
 * StatelessEJBHome, each passing the MethodDescriptor field that names its operation. A static
 * block resolves the no-argument ejbCreate method when the class is initialized.
 */
package com.ralnoro.solutions.odcs.ejb;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;

final public class FMWriteback_p3j7v4_HomeImpl extends StatelessEJBHome implements com.ralnoro.solutions.odcs.client.services.ejb.FMWritebackHome, weblogic.utils.PlatformConstants {

    // CONSTRUCTOR
    public FMWriteback_p3j7v4_HomeImpl() {
        // eoImplClass is loaded by name on the first construction and reused afterwards; a missing
        // class fails with NoClassDefFoundError from loadClass.
        super((eoImplClass == null ? eoImplClass = loadClass("com.ralnoro.solutions.odcs.ejb.FMWriteback_p3j7v4_EOImpl") : eoImplClass));
    }

    // REMOTE HOME METHODS

    public com.ralnoro.solutions.odcs.client.services.ejb.FMWriteback create()
        throws javax.ejb.CreateException, java.rmi.RemoteException
    {
        try {
            return (com.ralnoro.solutions.odcs.client.services.ejb.FMWriteback)super.create(md_ejbCreate);
        } catch (Exception ex) {
            // RemoteException and CreateException pass through as they are; any other exception
            // becomes a new CreateException whose message is Error while creating bean: followed
            // by ex.toString(), with no cause attached.
            if (ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)ex;
            }
            else if (ex instanceof javax.ejb.CreateException) {
                throw (javax.ejb.CreateException)ex;
            }
            else {
                throw new javax.ejb.CreateException("Error while creating bean: " +ex.toString());
            }
        }
    }

    public void remove(Object primaryKey)
        throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        super.remove(md_ejbRemove_O, primaryKey);
    }

    public void remove(javax.ejb.Handle handle)
        throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        super.remove(md_ejbRemove_javax_ejb_Handle, handle);
    }

    // METHOD DESCRIPTOR FOR THE HOME IMPL
    public MethodDescriptor md_eo_executeBatchWriteback_Acom_sas_solutions_odcs_client_query_WritebackDTOicom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_executeWriteback_com_ralnoro_solutions_odcs_client_query_WritebackDTOicom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_executeMove_iiiddiiiiAiAiAiiAicom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_executeMove_iiiddiiiiAiAiAicom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_executeFormulas_com_ralnoro_solutions_odcs_client_model_VCubeIDjava_util_Mapcom_sas_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_odcs_client_model_FactSetIDicom_sas_solutions_security_dto_SecurityDTO;
    /**
     * create() passes this descriptor to super.create; the remove descriptors below play the same
     * role for the two remove overloads.
     */
    public MethodDescriptor md_ejbCreate;
    private static java.lang.reflect.Method mth_ejbCreate;
    static Class fmWritebackIntfClass;
    static {
        try {
            // getMethod with a null parameter array looks up the public no-argument ejbCreate on
            // the Intf class. Any failure becomes an AssertionError during class initialization,
            // so the home class cannot be loaded at all.
            mth_ejbCreate = (fmWritebackIntfClass == null ? fmWritebackIntfClass = loadClass(("com.ralnoro.solutions.odcs.ejb.FMWriteback_p3j7v4_Intf")) : fmWritebackIntfClass).getMethod("ejbCreate", (java.lang.Class[])null );
        } catch (Exception ex) {
            throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }
    private static java.lang.reflect.Method mth_postejbCreate;
    public MethodDescriptor md_eo_remove;
    public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
    public MethodDescriptor md_ejbRemove_O;

    static Class eoImplClass;

    static Class loadClass(String cname) {
        try {
            return Class.forName(cname);
        } catch (ClassNotFoundException cnf) {
            throw new NoClassDefFoundError(cnf.getMessage());
        }
    }
}
