/*
 * Provides the remote home for a stateless session bean on WebLogic's StatelessEJBHome. A static
 * initializer looks up the no-argument ejbCreate method on the Intf class when the class loads,
 * and the constructor passes the EOImpl class to the base home. create() and both remove overloads
 * each hand a MethodDescriptor field to the matching base-class method, so those public fields
 * must hold descriptors by the time a client calls them. The Class fields are filled on first use
 * through loadClass and reused afterwards.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.DimensionManager;
import com.ralnoro.solutions.odcs.client.services.ejb.DimensionManagerHome;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

/**
 * This is the implementation of a home interface.
 */
public final class DimensionManager_xlnk0y_HomeImpl
    extends StatelessEJBHome
    implements DimensionManagerHome, PlatformConstants
{
    /**
     * Each field's name encodes a business method's name and parameter types, and none of them is
     * assigned within this class.
     */
    public MethodDescriptor md_eo_createDimension_com_ralnoro_solutions_odcs_client_model_DimensionDTOAcom_sas_solutions_odcs_client_model_MemberDTOAAcom_sas_solutions_odcs_client_model_MemberPropertyValueDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_copyDimension_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_DimensionDTOcom_sas_solutions_odcs_client_CopyOptionscom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_etlDimension_com_ralnoro_solutions_odcs_client_etl_ETLDimensioncom_sas_solutions_odcs_client_etl_ETLOptionscom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_deleteDimension_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_updateDimension_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_Localizationcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_updateDimension_com_ralnoro_solutions_odcs_client_model_DimensionDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_createDimensionAlias_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_DimensionDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
    /**
     * This is the descriptor that create() passes to the base class.
     */
    public MethodDescriptor md_ejbCreate;
    /**
     * The static initializer sets this to the public no-argument ejbCreate of the Intf class.
     */
    private static Method ejbCreateMethod;
    private static Method postEjbCreateMethod;

    public MethodDescriptor md_eo_remove;
    /**
     * remove(Handle) passes this descriptor.
     */
    public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
    /**
     * remove(Object) passes this descriptor.
     */
    public MethodDescriptor md_ejbRemove_O;
    /**
     * These cache Class objects: each is loaded on first use if null and read from the field
     * afterwards.
     */
    static Class dimensionManagerIntfClass;
    static Class dimensionManagerEOImplClass;

static
{
    try
    {
         // An empty parameter array matches only an ejbCreate with no arguments, and getMethod
         // sees public methods only.
         ejbCreateMethod = (dimensionManagerIntfClass == null ? (dimensionManagerIntfClass = loadClass("com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_Intf")) : dimensionManagerIntfClass).getMethod("ejbCreate", new Class [] {  
        }); 

                     
    } catch (Exception e)
    {
        // A NoSuchMethodException ends up here, but a NoClassDefFoundError from loadClass is an
        // Error, so it passes through this catch unchanged.
        throw new AssertionError("Unable to find expected methods.  Please check your "
            + "classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
    }
}

/**
 * Creates a new home for a stateless session EJB.<p>
 */
public DimensionManager_xlnk0y_HomeImpl()
{
    // The EOImpl class is loaded at most once through the static cache and handed to
    // StatelessEJBHome.
    super(dimensionManagerEOImplClass == null ? (dimensionManagerEOImplClass = loadClass("com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_EOImpl")) : dimensionManagerEOImplClass);
}

/**
 * This is the typed method that the client calls to create a new ejb.
 *
 * @exception javax.ejb.CreateException  During the instantiation or initialization of the new object
 * @exception java.rmi.RemoteException  A communications or systems failure
 * @return Reference to the newly instantiated object.
 */
public DimensionManager create()
    throws CreateException, java.rmi.RemoteException
{
    try
    {
        // The base create returns a general reference that is cast to the remote interface here.
        return(DimensionManager)super.create(md_ejbCreate );
    } catch (Exception e)
    {
        // The two declared exception types are rethrown unchanged. Anything else, including
        // runtime exceptions, becomes a CreateException whose message holds only e.toString().
        if (e instanceof java.rmi.RemoteException)
        {
            throw (java.rmi.RemoteException) e;
        }
        if (e instanceof CreateException)
        {
            throw (CreateException)e;
        }
        throw new CreateException("Error while creating bean: " + e.toString());
    }
}

public void remove(Object key)
    throws RemoteException, RemoveException
{
    // This removes by primary key through the base home.
    super.remove(md_ejbRemove_O, key);
}

public void remove(Handle handle)
    throws java.rmi.RemoteException, javax.ejb.RemoveException
{
    super.remove(md_ejbRemove_javax_ejb_Handle, handle);
}

/**
 * Class.forName's checked ClassNotFoundException becomes an unchecked NoClassDefFoundError with
 * the same message, so the call can sit inside field-initialising expressions.
 */
static Class loadClass(String cname) { 
    try { 
        return Class.forName(cname);
    } catch (ClassNotFoundException cnfe) { 
        throw new NoClassDefFoundError(cnfe.getMessage());
    } 
} 

}
