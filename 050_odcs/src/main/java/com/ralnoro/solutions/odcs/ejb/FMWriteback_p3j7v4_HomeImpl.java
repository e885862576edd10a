/*
 * Serves as the remote home for FMWriteback. It creates bean objects of class
 * FMWriteback_p3j7v4_EOImpl, removes them by key object or by Handle, and holds the public
 * MethodDescriptor fields that the object class reads on every call. When the class loads, it
 * looks up the no-argument ejbCreate on FMWriteback_p3j7v4_Intf by reflection.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.FMWriteback;
import com.ralnoro.solutions.odcs.client.services.ejb.FMWritebackHome;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

public final class FMWriteback_p3j7v4_HomeImpl extends StatelessEJBHome
   implements FMWritebackHome, PlatformConstants
{

    /**
     * Each business method of FMWriteback_p3j7v4_EOImpl has one descriptor here, read through
     * getEJBHome(); the two executeMove overloads each have their own field.
     */
    public MethodDescriptor md_eo_executeWriteback_com_ralnoro_solutions_odcs_client_query_WritebackDTOicom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_executeBatchWriteback_Acom_sas_solutions_odcs_client_query_WritebackDTOicom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_executeMove_iiiddiiiiAiAiAicom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_executeMove_iiiddiiiiAiAiAiiAicom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_executeFormulas_com_ralnoro_solutions_odcs_client_model_VCubeIDjava_util_Mapcom_sas_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_odcs_client_model_FactSetIDicom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_ejbCreate;
    private static Method ejbCreateReflection;
    private static Method postEjbCreateReflection;
    public MethodDescriptor md_eo_remove;
    public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
    public MethodDescriptor md_ejbRemove_O;
    static Class intfClass;
    static Class eoImplClass;

    static 
    {
        try
        {
            // intfClass is loaded and cached on first use. A NoSuchMethodException from getMethod
            // becomes the AssertionError below and stops this class from initializing. A missing
            // class instead escapes as the NoClassDefFoundError from classForName, because that is
            // an Error and the catch does not cover it.
            ejbCreateReflection = (intfClass == null ? (intfClass = classForName("com.ralnoro.solutions.odcs.ejb.FMWriteback_p3j7v4_Intf")) : intfClass).getMethod("ejbCreate", null);
        }
        catch (Exception e)
        {
            throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }

    public FMWriteback_p3j7v4_HomeImpl()
    {
        // The class is loaded inside the super() argument, where no try block can be placed, so
        // classForName turns the checked exception into an unchecked error. eoImplClass caches the
        // class after the first load.
        super(eoImplClass == null ? (eoImplClass = classForName("com.ralnoro.solutions.odcs.ejb.FMWriteback_p3j7v4_EOImpl")) : eoImplClass);
    }

    public FMWriteback create()
        throws CreateException, RemoteException
    {
        FMWriteback result;

        try
        {
            // The superclass does the creation from md_ejbCreate. RemoteException and
            // CreateException pass through unchanged; any other Exception becomes a
            // CreateException whose message holds only its toString text.
            result = (FMWriteback)super.create(md_ejbCreate);
        }
        catch (Exception _WL_ex)
        {
            if (_WL_ex instanceof RemoteException)
            {
                throw (RemoteException)_WL_ex;
            }

            if (_WL_ex instanceof CreateException)
            {
                throw (CreateException)_WL_ex;
            }

            throw new CreateException("Error while creating bean: " + _WL_ex.toString());
        }

        return (FMWriteback)result;
    }

    public void remove(Object o)
        throws RemoteException, RemoveException
    {
        super.remove(md_ejbRemove_O, o);
    }

    public void remove(Handle myHandle)
        throws RemoteException, RemoveException
    {
        super.remove(md_ejbRemove_javax_ejb_Handle, myHandle);
    }

    /**
     * Converts ClassNotFoundException into NoClassDefFoundError with the same message, so callers
     * need no checked-exception handling.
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
