/*
 * Serves as the remote home for the stateless member manager: it creates EJB objects and removes
 * them by object or by handle. Each of these operations is passed to StatelessEJBHome together
 * with a MethodDescriptor taken from this class's own fields. The public descriptor fields are
 * shared state that MemberManager_blfgb4_EOImpl reads through getEJBHome(). Classes are resolved
 * by name on first use and cached in static fields. The static initializer looks up the bean's
 * ejbCreate method when the class is first initialized.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.MemberManager;
import com.ralnoro.solutions.odcs.client.services.ejb.MemberManagerHome;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

public final class MemberManager_blfgb4_HomeImpl extends StatelessEJBHome implements MemberManagerHome, PlatformConstants
{
    /**
     * One descriptor per business method, each read by the method of the same name on
     * MemberManager_blfgb4_EOImpl.
     */
    public MethodDescriptor md_eo_updateMember_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_MemberIDAcom_sas_solutions_odcs_client_model_Localizationcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_copyMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_CopyOptionscom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_updateMembers_Acom_sas_solutions_odcs_client_model_MemberDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_createMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberDTOAAcom_sas_solutions_odcs_client_model_MemberPropertyValueDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_deleteMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_setPropertyValue_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberPropertyValueDTOcom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_ejbCreate;
    /**
     * Set by the static initializer below.
     */
    private static Method ejbCreateMethod;
    private static Method postEjbCreateMethod;
    public MethodDescriptor md_eo_remove;
    public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
    public MethodDescriptor md_ejbRemove_O;
    /**
     * Both class fields start null and are filled on first lookup through classForName, so later
     * uses skip the name search.
     */
    static Class memberManagerIntfClass;
    static Class memberManagerEoImplClass;

    public MemberManager_blfgb4_HomeImpl()
    {
        // The EJB object class is resolved on first construction, cached, and passed to the
        // StatelessEJBHome constructor.
        super(memberManagerEoImplClass != null ? memberManagerEoImplClass : (memberManagerEoImplClass = classForName("com.ralnoro.solutions.odcs.ejb.MemberManager_blfgb4_EOImpl")));
    }

    public MemberManager create() throws CreateException, RemoteException
    {
        try
        {
            // The object returned by the superclass is cast to the remote interface; a
            // ClassCastException here is also caught below and reported as a CreateException.
            return (MemberManager)super.create(md_ejbCreate);
        }
        catch(Exception exception)
        {
            if(exception instanceof RemoteException)
                throw (RemoteException)exception;
            if(exception instanceof CreateException)
                throw (CreateException)exception;
            // Any other exception becomes a CreateException whose message is the prefix plus the
            // exception's toString, for example "Error while creating bean:
            // java.lang.IllegalStateException: busy".
            throw new CreateException(new StringBuffer().append("Error while creating bean: ").append(exception.toString()).toString());
        }
    }

    public void remove(Object obj) throws RemoteException, RemoveException
    {
        // Both remove overloads delegate directly, choosing the descriptor by argument type, and
        // let exceptions propagate unchanged.
        super.remove(md_ejbRemove_O, obj);
    }

    public void remove(Handle handle) throws RemoteException, RemoveException
    {
        super.remove(md_ejbRemove_javax_ejb_Handle, handle);
    }

    static Class classForName(String s)
    {
        try
        {
            // Turns ClassNotFoundException into NoClassDefFoundError, an unchecked Error carrying
            // the original message, so callers such as the constructor need no checked-exception
            // handling.
            return Class.forName(s);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static 
    {
        try
        {
            // getMethod with null parameter types finds the public no-argument ejbCreate on the
            // bean interface class, which is cached in memberManagerIntfClass along the way.
            ejbCreateMethod = (memberManagerIntfClass != null ? memberManagerIntfClass : (memberManagerIntfClass = classForName("com.ralnoro.solutions.odcs.ejb.MemberManager_blfgb4_Intf"))).getMethod("ejbCreate", null);
        }
        catch(Exception exception)
        {
            // A lookup failure that is an Exception, such as NoSuchMethodException, becomes an
            // AssertionError. Being an Error, it escapes class initialization as is. A
            // NoClassDefFoundError from classForName is not an Exception, so it bypasses this
            // catch altogether.
            throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }
}
