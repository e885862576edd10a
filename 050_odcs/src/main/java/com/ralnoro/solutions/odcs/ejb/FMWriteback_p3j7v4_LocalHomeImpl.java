/*
 * Serves as the local home for FMWriteback. It creates local bean objects of class
 * FMWriteback_p3j7v4_ELOImpl, removes them by key object, and holds public MethodDescriptor fields
 * named like those of the remote home. When the class loads, it looks up the no-argument ejbCreate
 * on FMWriteback_p3j7v4_Intf by reflection and turns a NoSuchMethodException into an
 * AssertionError.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.FMWritebackLocal;
import com.ralnoro.solutions.odcs.client.services.ejb.FMWritebackLocalHome;

import java.lang.reflect.Method;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBLocalHome;
import weblogic.utils.PlatformConstants;

public final class FMWriteback_p3j7v4_LocalHomeImpl extends StatelessEJBLocalHome
   implements FMWritebackLocalHome, PlatformConstants
{

    public MethodDescriptor md_eo_executeWriteback_com_ralnoro_solutions_odcs_client_query_WritebackDTOicom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_executeBatchWriteback_Acom_sas_solutions_odcs_client_query_WritebackDTOicom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_executeMove_iiiddiiiiAiAiAicom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_executeMove_iiiddiiiiAiAiAiiAicom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_executeFormulas_com_ralnoro_solutions_odcs_client_model_VCubeIDjava_util_Mapcom_sas_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_odcs_client_model_FactSetIDicom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_ejbCreate;
    private static Method ejbCreateReflection;
    private static Method postEjbCreateReflection;
    public MethodDescriptor md_eo_remove;
    public MethodDescriptor md_ejbRemove_O;
    static Class intfClass;
    static Class eloImplClass;

    static 
    {
        try
        {
            // This intfClass is its own static field, so this home loads and caches the interface
            // class independently of the remote home. A class that cannot be found escapes as
            // NoClassDefFoundError, not as the AssertionError.
            ejbCreateReflection = (intfClass == null ? (intfClass = classForName("com.ralnoro.solutions.odcs.ejb.FMWriteback_p3j7v4_Intf")) : intfClass).getMethod("ejbCreate", null);
        }
        catch (Exception e)
        {
            throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }

    public FMWriteback_p3j7v4_LocalHomeImpl()
    {
        // The local object class is loaded once into eloImplClass inside the super() argument,
        // which is why the unchecked classForName is used.
        super(eloImplClass == null ? (eloImplClass = classForName("com.ralnoro.solutions.odcs.ejb.FMWriteback_p3j7v4_ELOImpl")) : eloImplClass);
    }

    public FMWritebackLocal create()
        throws CreateException
    {
        FMWritebackLocal result;

        try
        {
            // Local creation involves no RemoteException. EJBException, which is unchecked, and
            // CreateException are rethrown as they are; anything else becomes a CreateException
            // carrying only its toString text.
            result = (FMWritebackLocal)super.create(md_ejbCreate);
        }
        catch (Exception _WL_ex)
        {
            if (_WL_ex instanceof EJBException)
            {
                throw (EJBException)_WL_ex;
            }

            if (_WL_ex instanceof CreateException)
            {
                throw (CreateException)_WL_ex;
            }

            throw new CreateException("Error while creating bean: " + _WL_ex.toString());
        }

        return (FMWritebackLocal)result;
    }

    public void remove(Object o)
        throws RemoveException
    {
        // Removal works only by key object; unlike the remote home, this class has no Handle
        // overload.
        super.remove(md_ejbRemove_O, o);
    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError with the same message, so it can be
     * called from the static initializer and from the super() argument.
     */
    static Class classForName(String classname)
    {
        try
        {
            return Class.forName(classname);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
