/*
 * Acts as the home object for the stateless DimensionFinder bean. It hands the bean implementation
 * class to StatelessEJBHome and routes create and both remove forms to the superclass with the
 * matching MethodDescriptor. A static initializer checks by reflection that the bean interface
 * class has a no-argument ejbCreate, so a mismatched classpath fails when this class is first
 * initialized rather than at the first create.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.DimensionFinder;
import com.ralnoro.solutions.odcs.ejb.interfaces.DimensionFinderHome;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

public final class DimensionFinder_chsvxs_HomeImpl extends StatelessEJBHome implements DimensionFinderHome, PlatformConstants {
    public MethodDescriptor md_eo_findDimensions_Acom_sas_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_findDimensions_AScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_getDimensions_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_getDimensions_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_getDimensionAliases_com_ralnoro_solutions_odcs_client_model_DimensionIDjava_sql_Timestampcom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_ejbCreate;
    private static Method mth_ejbCreate;
    private static Method mth_postejbCreate;
    public MethodDescriptor md_eo_remove;
    public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
    public MethodDescriptor md_ejbRemove_O;
    static Class intfClass;
    static Class eoImplClass;

    static {
        try {
            // A null parameter array makes getMethod look for the no-argument form. Any Exception,
            // such as NoSuchMethodException, becomes an AssertionError that stops class
            // initialization. A missing class instead surfaces as NoClassDefFoundError from
            // classForName, which this catch does not cover.
            mth_ejbCreate = (intfClass == null ? (intfClass = classForName("com.ralnoro.solutions.odcs.ejb.DimensionFinder_chsvxs_Intf")) : intfClass).getMethod("ejbCreate", null);
        } catch(Exception e) {
            throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }

    public DimensionFinder_chsvxs_HomeImpl() {
        // The implementation class is resolved once and cached in eoImplClass.
        super(eoImplClass == null ? (eoImplClass = classForName("com.ralnoro.solutions.odcs.ejb.DimensionFinder_chsvxs_EOImpl")) : eoImplClass);
    }

    public DimensionFinder create() throws CreateException, RemoteException {
        try {
            // RemoteException and CreateException are passed on unchanged. Anything else becomes a
            // CreateException whose message is Error while creating bean: followed by the
            // exception's toString, so only its text is carried.
            return (DimensionFinder)super.create(md_ejbCreate);
        } catch(Exception e) {
            if(e instanceof RemoteException)
                throw (RemoteException)e;
            if(e instanceof CreateException)
                throw (CreateException)e;
            else
                throw new CreateException((new StringBuffer()).append("Error while creating bean: ").append(e.toString()).toString());
        }
    }

    public void remove(Object o) throws RemoteException, RemoveException {
        // Both remove forms pass their argument straight through with the descriptor for that
        // form, and errors from the superclass propagate as declared.
        super.remove(md_ejbRemove_O, o);
    }

    public void remove(Handle handle) throws RemoteException, RemoveException {
        super.remove(md_ejbRemove_javax_ejb_Handle, handle);
    }

    /**
     * A missing class becomes NoClassDefFoundError, an Error that catch(Exception) blocks do not
     * intercept.
     */
    static Class classForName(String s) {
        Class type;
        try {
            type = Class.forName(s);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return type;
    }
}
