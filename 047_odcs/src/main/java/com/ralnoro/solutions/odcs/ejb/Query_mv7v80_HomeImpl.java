/*
 * Serves as the home object for a stateless query bean. Its constructor hands the bean's EJBObject
 * implementation class to StatelessEJBHome, create and both remove overloads pass their own
 * MethodDescriptor to the superclass, and create casts the result to the bean's remote interface.
 * A static initializer looks up a no-argument ejbCreate on the bean interface class as soon as
 * this class is initialized, and stops initialization if the method is absent.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.Query;
import com.ralnoro.solutions.odcs.client.services.ejb.QueryHome;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

public final class Query_mv7v80_HomeImpl extends StatelessEJBHome
    implements QueryHome, PlatformConstants
{

    public Query_mv7v80_HomeImpl()
    {
        // The implementation class is resolved when the home is constructed, so a missing class
        // fails here with NoClassDefFoundError rather than on the first create.
        super(eoImplClass != null ? eoImplClass : (eoImplClass = classForName("com.ralnoro.solutions.odcs.ejb.Query_mv7v80_EOImpl")));
    }

    public Query create()
        throws CreateException, RemoteException
    {
        try
        {
            // The cast on the next line sits inside the try, so a result of the wrong type also
            // goes through the exception handling below.
            Object obj = super.create(md_ejbCreate);
            return (Query)obj;
        } catch(Exception t) {
            // RemoteException and CreateException are rethrown unchanged. Any other exception,
            // such as a ClassCastException, becomes a CreateException that carries the original
            // only as text, for example "Error while creating bean: java.lang.ClassCastException".
            if(t instanceof RemoteException)
                throw (RemoteException)t;
            if(t instanceof CreateException)
                throw (CreateException)t;
            throw new CreateException((new StringBuffer()).append("Error while creating bean: ").append(t.toString()).toString());
        }
    }

    /**
     * Of these descriptors, only md_ejbCreate, md_ejbRemove_O and md_ejbRemove_javax_ejb_Handle
     * are passed to superclass calls in this class.
     */
    public MethodDescriptor md_eo_query_Scom_sas_solutions_odcs_client_QueryOptionscom_sas_solutions_security_dto_SecurityDTO;

    public MethodDescriptor md_eo_query_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_query_Selectorcom_sas_solutions_odcs_client_QueryOptionscom_sas_solutions_security_dto_SecurityDTO;

    public MethodDescriptor md_eo_query_com_ralnoro_solutions_odcs_client_query_MDXCubeAcom_sas_solutions_odcs_client_query_MDXAxiscom_sas_solutions_odcs_client_query_MDXSlicercom_sas_solutions_odcs_client_QueryOptionscom_sas_solutions_security_dto_SecurityDTO;

    public MethodDescriptor md_eo_elimQuery_com_ralnoro_solutions_odcs_client_model_VCubeIDcom_sas_solutions_odcs_client_ElimQueryOptionscom_sas_solutions_security_dto_SecurityDTO;

    public MethodDescriptor md_eo_factQuery_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_query_Selectorcom_sas_solutions_odcs_client_query_FactQueryOptionscom_sas_solutions_security_dto_SecurityDTO;

    public MethodDescriptor md_ejbCreate;

    public MethodDescriptor md_eo_remove;

    public MethodDescriptor md_ejbRemove_javax_ejb_Handle;

    public MethodDescriptor md_ejbRemove_O;

    private static Method mth_ejbCreate;
    private static Method mth_postejbCreate;

    public void remove(Object obj)
        throws RemoteException, RemoveException
    {
        // Removal by primary key and removal by handle use different descriptors, so each overload
        // must be paired with its own field.
        super.remove(md_ejbRemove_O, obj);
    }

    public void remove(Handle handle)
        throws RemoteException, RemoveException
    {
        super.remove(md_ejbRemove_javax_ejb_Handle, handle);
    }

    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        } catch(ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    static Class intfClass;
    static Class eoImplClass;

    /**
     * Passing null to getMethod means no parameter types, so only a no-argument ejbCreate matches.
     * NoSuchMethodException becomes an AssertionError, which stops class initialization. The
     * NoClassDefFoundError from classForName is an Error and passes by this catch.
     */
    static
    {
        try {
            mth_ejbCreate = (intfClass != null ? intfClass : (intfClass = classForName("com.ralnoro.solutions.odcs.ejb.Query_mv7v80_Intf"))).getMethod("ejbCreate", null);
        } catch(Exception e) {
            throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }
}
