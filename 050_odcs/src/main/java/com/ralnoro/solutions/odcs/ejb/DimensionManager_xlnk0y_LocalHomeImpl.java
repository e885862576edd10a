/*
 * Provides the local home for the same stateless session bean on WebLogic's StatelessEJBLocalHome.
 * Loading the class resolves the Intf's no-argument ejbCreate through reflection, and constructing
 * it passes the ELOImpl class to the base local home. create() forwards the md_ejbCreate
 * descriptor and casts the result to DimensionManagerLocal. remove(Object) forwards
 * md_ejbRemove_O, and these public descriptor fields are not assigned inside this class. Unlike
 * the remote home, it has no Handle-based remove and rethrows EJBException instead of
 * RemoteException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.DimensionManagerLocal;
import com.ralnoro.solutions.odcs.client.services.ejb.DimensionManagerLocalHome;

import java.lang.reflect.Method;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBLocalHome;
import weblogic.utils.PlatformConstants;

/**
 * This is the implementation of a local home interface.
 */
public final class DimensionManager_xlnk0y_LocalHomeImpl
    extends StatelessEJBLocalHome
    implements DimensionManagerLocalHome, PlatformConstants
{
    /**
     * This set of descriptors differs from the remote home's: it adds defineDimension and delete,
     * and none of these fields is assigned here.
     */
    public MethodDescriptor md_eo_defineDimension_Icom_sas_solutions_odcs_client_model_DimensionDTOAcom_sas_solutions_odcs_client_model_MemberDTOAAcom_sas_solutions_odcs_client_model_MemberPropertyValueDTOcom_sas_solutions_odcs_client_model_HierarchyDTOAiAicom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_createDimension_com_ralnoro_solutions_odcs_client_model_DimensionDTOAcom_sas_solutions_odcs_client_model_MemberDTOAAcom_sas_solutions_odcs_client_model_MemberPropertyValueDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_copyDimension_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_DimensionDTOcom_sas_solutions_odcs_client_CopyOptionscom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_etlDimension_com_ralnoro_solutions_odcs_client_etl_ETLDimensioncom_sas_solutions_odcs_client_etl_ETLOptionscom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_delete_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_createDimensionAlias_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_DimensionDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_updateDimension_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_Localizationcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_updateDimension_com_ralnoro_solutions_odcs_client_model_DimensionDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_deleteDimension_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
    /**
     * create() passes this to StatelessEJBLocalHome.create.
     */
    public MethodDescriptor md_ejbCreate;
    /**
     * The static initializer below assigns this.
     */
    private static Method ejbCreateMethod;
    private static Method postEjbCreateMethod;

    public MethodDescriptor md_eo_remove;
    /**
     * This is the only remove descriptor, used by remove(Object).
     */
    public MethodDescriptor md_ejbRemove_O;
    /**
     * Each of these is filled lazily by loadClass on the first null check.
     */
    static Class dimensionManagerIntfClass;
    static Class dimensionManagerELOImplClass;

static
{
    try
    {
         // This lookup succeeds only if the Intf class declares or inherits a public ejbCreate
         // with no parameters.
         ejbCreateMethod = (dimensionManagerIntfClass == null ? (dimensionManagerIntfClass = loadClass("com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_Intf")) : dimensionManagerIntfClass).getMethod("ejbCreate", new Class [] {  
        }); 

                     
    } catch (Exception e)
    {
        // Only a missing method or a reflection failure arrives here, because loadClass signals a
        // missing class with an Error that this catch does not take.
        throw new AssertionError("Unable to find expected methods.  Please check your "
            + "classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
    }
}

/**
 * Creates a new home for a stateless session EJB.<p>
 */
public DimensionManager_xlnk0y_LocalHomeImpl()
{
    // The ELOImpl class is resolved once and then reused from the static field for every later
    // home instance.
    super(dimensionManagerELOImplClass == null ? (dimensionManagerELOImplClass = loadClass("com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_ELOImpl")) : dimensionManagerELOImplClass);
}

/**
 * This is the typed method that the client calls to create a new ejb.
 *
 * @exception javax.ejb.CreateException  During the instantiation or initialization of the new object
 * @return Reference to the newly instantiated object.
 */
public DimensionManagerLocal create()
    throws CreateException
{
    try
    {
        // The Object returned by the base local home is cast to the local business interface.
        return(DimensionManagerLocal)super.create(md_ejbCreate );
    } catch (Exception e)
    {
        // EJBException is unchecked and passes through unchanged. Any other runtime exception,
        // such as a failed cast, is wrapped in a CreateException that carries its toString text.
        if (e instanceof EJBException)
        {
            throw (EJBException) e;
        }
        if (e instanceof CreateException)
        {
            throw (CreateException)e;
        }
        throw new CreateException("Error while creating bean: " + e.toString());
    }
}

public void remove(Object key)
    throws RemoveException
{
    // This delegates removal by key, and there is no Handle overload because local homes do not
    // use handles.
    super.remove(md_ejbRemove_O, key);
}

/**
 * This turns a missing class into NoClassDefFoundError so the callers above need no
 * checked-exception handling.
 */
static Class loadClass(String cname) { 
    try { 
        return Class.forName(cname);
    } catch (ClassNotFoundException cnfe) { 
        throw new NoClassDefFoundError(cnfe.getMessage());
    } 
} 

}
