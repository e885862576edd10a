/*
 * Home object for a stateless bean. Construction hands the EOImpl class to StatelessEJBHome, and
 * create asks the superclass to build a bean object through the md_ejbCreate descriptor. The two
 * remove overloads pass a primary key or a Handle to the superclass, each with its own descriptor.
 * When the class loads, a static block resolves the ejbCreate Method on the Intf class, and class
 * loading fails if that method cannot be found. StatelessEJBHome does the bean lifecycle work;
 * this class supplies the descriptors and class objects and translates create's exceptions.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeManager;
import com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeManagerHome;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

// source of DimensionTypeManager_ihz57u_HomeImpl
public final class DimensionTypeManager_ihz57u_HomeImpl extends StatelessEJBHome implements weblogic.utils.PlatformConstants, DimensionTypeManagerHome
{


    /**
     * One descriptor field per remote operation, named by operation and parameter types, so the
     * two updateDimensionType overloads get distinct fields.
     */
    public MethodDescriptor md_eo_updateDimensionType_com_ralnoro_solutions_odcs_client_model_DimensionTypeDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_etlDimensionTypes_Acom_sas_solutions_odcs_client_etl_ETLDimensionTypecom_sas_solutions_odcs_client_etl_ETLOptionscom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_deleteDimensionType_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_createDimensionTypeAlias_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_odcs_client_model_DimensionTypeDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_createDimensionType_Acom_sas_solutions_odcs_client_model_DimensionTypeDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_updateDimensionType_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDAcom_sas_solutions_odcs_client_model_Localizationcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_defineDimensionType_com_ralnoro_solutions_odcs_client_model_DimensionTypeDTOcom_sas_solutions_odcs_client_model_DimensionDTOAcom_sas_solutions_odcs_client_model_MemberDTOAAcom_sas_solutions_odcs_client_model_MemberPropertyValueDTOcom_sas_solutions_odcs_client_model_HierarchyDTOAiAicom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_ejbCreate;
    private static Method mth_ejbCreate;
    private static Method mth_postejbCreate;
    public MethodDescriptor md_eo_remove;
    public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
    public MethodDescriptor md_ejbRemove_O;

    // static holders for class objects
    static Class intfClass;
    /**
     * Class objects cached on first use: intfClass in the static block, eoImplClass in the
     * constructor.
     */
    static Class eoImplClass;

    static {
        try {
            // get a method objects for Home methods
            intfClass = (intfClass == null ? (intfClass = classForName("com.ralnoro.solutions.odcs.ejb.DimensionTypeManager_ihz57u_Intf")) : intfClass);
            // getMethod treats a null parameter-type array as empty, so this finds the no-argument
            // ejbCreate.
            mth_ejbCreate = intfClass.getMethod("ejbCreate", null);
        } catch (Exception e) {
            // Only Exceptions such as NoSuchMethodException are turned into this AssertionError; a
            // NoClassDefFoundError from classForName passes through instead, and in both cases
            // class initialization fails.
            throw new AssertionError("Unable to find expected methods.  Please check your " +
                "classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }

    /**
     *  Standard generic constructor.
     */
    public DimensionTypeManager_ihz57u_HomeImpl() {
        // The EOImpl class is loaded on first construction and passed to StatelessEJBHome.
        super(eoImplClass == null ? (eoImplClass = classForName("com.ralnoro.solutions.odcs.ejb.DimensionTypeManager_ihz57u_EOImpl")) : eoImplClass);
    }

    public DimensionTypeManager create() throws CreateException, RemoteException {
        DimensionTypeManager _rtval;
        try {
            _rtval = (DimensionTypeManager) super.create(md_ejbCreate);
        } catch (Exception e) {
            // RemoteException and CreateException are rethrown unchanged. Any other Exception,
            // such as a ClassCastException from the cast above, becomes a CreateException whose
            // message carries only the original's toString text. Errors are not caught here.
            if (e instanceof java.rmi.RemoteException) {
                throw (RemoteException) e;
            } else if (e instanceof javax.ejb.CreateException) {
                throw (CreateException) e;

            } else {
                throw new javax.ejb.CreateException("Error while creating bean: " + e.toString());
            }
        }
        return _rtval;
    }

    public void remove(Object key) throws RemoteException, RemoveException {
        // Overloads are chosen at compile time by the argument's static type: a reference declared
        // as Handle goes to the Handle version, while one declared as Object comes here even if it
        // holds a Handle.
        super.remove(md_ejbRemove_O, key);
    }

    public void remove(Handle handle) throws RemoteException, RemoveException {
        super.remove(md_ejbRemove_javax_ejb_Handle, handle);
    }

    // ---------------------- utility methods ---------------------------------

    static Class classForName(String typeName) {
        try {
            return Class.forName(typeName);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
