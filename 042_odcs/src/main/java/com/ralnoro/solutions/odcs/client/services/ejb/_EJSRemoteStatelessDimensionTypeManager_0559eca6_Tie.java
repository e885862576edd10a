/*
 * Server-side IIOP skeleton that turns incoming CORBA requests into calls on a dimension-type
 * manager bean held in the target field. The ORB calls _invoke with an operation name and an
 * argument stream. _invoke chooses one private handler per operation. Each handler reads its
 * arguments in a fixed order, calls target, and writes the result or an empty reply through the
 * ResponseHandler. The lifecycle runs in order: setTarget supplies the bean, orb(ORB) connects
 * this object, _set_delegate caches the ORB, and deactivate disconnects it again. The static Class
 * fields are a shared cache of the value types used for marshalling.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLDimensionType;
import com.ralnoro.solutions.odcs.client.etl.ETLOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.Remote;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;

/**
 * Acts both as the CORBA object (through ObjectImpl) and as the Tie that binds that object to one
 * Java Remote target.
 */
public class _EJSRemoteStatelessDimensionTypeManager_0559eca6_Tie
    extends org.omg.CORBA_2_3.portable.ObjectImpl
    implements Tie
{

    /**
     * Receives all business calls; it stays null until setTarget runs, so a request arriving
     * earlier fails with a NullPointerException, which _invoke reports as UnknownException.
     */
    private EJSRemoteStatelessDimensionTypeManager_0559eca6 target = null;
    /**
     * Mirrors whether a delegate is set; deactivate reads it to decide whether there is anything
     * to disconnect.
     */
    private ORB orb = null;

    /**
     * Repository IDs this object claims to support; _ids hands out this same static array on every
     * call.
     */
    private static final String _type_ids[] = { "RMI:com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeManager:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.ralnoro.solutions.odcs.client.services.DimensionTypeManager:0000000000000000", "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000" };
    /**
     * These fields start null and are filled by loadClass on first use, one field per marshalled
     * type. Concurrent first calls may each run loadClass and store the same Class.
     */
    static Class removeExceptionClass;
    static Class ejbObjectClass;
    static Class etlDimensionTypeArrayClass;
    static Class etlOptionsClass;
    static Class securityContextClass;
    static Class dimensionTypeDTOArrayClass;
    static Class createOptionsClass;
    static Class dimensionTypeDTOClass;
    static Class dimensionDTOClass;
    static Class memberDTOArrayClass;
    static Class memberPropertyValueDTOArrayArrayClass;
    static Class hierarchyDTOClass;
    static Class intArrayClass;
    static Class dimensionTypeIDClass;
    static Class updateOptionsClass;
    static Class localizationArrayClass;
    static Class deleteOptionsClass;

    /**
     * The ORB uses these IDs to answer type queries such as is_a for this object.
     */
    public String[] _ids()
    {
        return _type_ids;
    }

    /**
     * EJBObject attribute read, delegated to the container wrapper. The home comes back as a
     * remote reference, so writeRemoteObject is used rather than write_value.
     */
    private OutputStream _get_EJBHome(InputStream in, ResponseHandler rh)
        throws Throwable
    {
        EJBHome result = ((EJSWrapper)target).getEJBHome();
        OutputStream _out = rh.createReply();
        Util.writeRemoteObject(_out, result);
        return _out;
    }

    /**
     * The key's static type is only Object, so it goes out as a CORBA any that carries its own
     * type code.
     */
    private OutputStream _get_primaryKey(InputStream in, ResponseHandler rh)
        throws Throwable
    {
        Object result = ((EJSWrapper)target).getPrimaryKey();
        OutputStream _out = rh.createReply();
        Util.writeAny(_out, result);
        return _out;
    }

    /**
     * RemoveException is the only checked exception turned into a CORBA user exception here; any
     * other failure propagates to _invoke.
     */
    private OutputStream remove(InputStream in, ResponseHandler rh)
        throws Throwable
    {
        try
        {
            ((EJSWrapper)target).remove();
        }
        catch(RemoveException ex)
        {
            // A user exception reply starts with the exception's repository ID string, and the
            // exception value follows it; the client reads both in that order.
            String repId = "IDL:javax/ejb/RemoveEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createExceptionReply();
            out.write_string(repId);
            // write_value needs the CORBA_2_3 output stream, which is why the exception reply was
            // cast above.
            out.write_value(ex, (removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException"))));
            return out;
        }
        // remove returns nothing, so a normal reply with no body signals success.
        OutputStream _out = rh.createReply();
        return _out;
    }

    /**
     * A Handle may arrive as either a remote reference or a serializable value, so it is written
     * as an abstract interface.
     */
    private OutputStream _get_handle(InputStream in, ResponseHandler rh)
        throws Throwable
    {
        Handle result = ((EJSWrapper)target).getHandle();
        OutputStream _out = rh.createReply();
        Util.writeAbstractObject(_out, result);
        return _out;
    }

    /**
     * Reads the other EJB reference, narrowing it to EJBObject, and replies with one boolean from
     * the container's identity check.
     */
    private OutputStream isIdentical(InputStream in, ResponseHandler rh)
        throws Throwable
    {
        EJBObject obj = (EJBObject)in.read_Object((ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))));
        boolean result = ((EJSWrapper)target).isIdentical(obj);
        OutputStream _out = rh.createReply();
        _out.write_boolean(result);
        return _out;
    }

    /**
     * write_value takes a Serializable. Java arrays of Serializable elements satisfy that at run
     * time, and this cast lets a typed array pass.
     */
    private Serializable cast_array(Object obj)
    {
        return (Serializable)obj;
    }

    /**
     * Reads type, options, ctx and sends back the returned ETLDimensionType array; the read order
     * must match the order the client wrote them in.
     */
    private OutputStream etlDimensionTypes(InputStream in, ResponseHandler rh)
        throws Throwable
    {
        // Array classes are named in JVM descriptor form: "[L" + element class + ";" gives a
        // one-dimensional object array.
        ETLDimensionType type[] = (ETLDimensionType[])in.read_value((etlDimensionTypeArrayClass != null ? etlDimensionTypeArrayClass : (etlDimensionTypeArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.etl.ETLDimensionType;"))));
        ETLOptions options = (ETLOptions)in.read_value((etlOptionsClass != null ? etlOptionsClass : (etlOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.etl.ETLOptions"))));
        SecurityContext ctx = (SecurityContext)in.read_value((securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
        // Business methods are called on the typed target, while EJBObject methods above go
        // through the EJSWrapper cast.
        ETLDimensionType _result[] = target.etlDimensionTypes(type, options, ctx);
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createReply();
        // The reply uses the same array class as the argument, so the client decodes it as
        // ETLDimensionType[].
        _out.write_value(cast_array(_result), (etlDimensionTypeArrayClass != null ? etlDimensionTypeArrayClass : (etlDimensionTypeArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.etl.ETLDimensionType;"))));
        return _out;
    }

    /**
     * Reads an ID, a DimensionTypeDTO, create options and a security context, in that order. It
     * replies with the single DimensionTypeDTO the target returns.
     */
    private OutputStream createDimensionTypeAlias(InputStream in, ResponseHandler rh)
        throws Throwable
    {
        DimensionTypeID dimensionTypeID = (DimensionTypeID)in.read_value((dimensionTypeIDClass != null ? dimensionTypeIDClass : (dimensionTypeIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeID"))));
        DimensionTypeDTO dimensionDTO = (DimensionTypeDTO)in.read_value((dimensionTypeDTOClass != null ? dimensionTypeDTOClass : (dimensionTypeDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO"))));
        CreateOptions options = (CreateOptions)in.read_value((createOptionsClass != null ? createOptionsClass : (createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions"))));
        SecurityContext ctx = (SecurityContext)in.read_value((securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
        // Any exception from the target is not caught here; it reaches _invoke and is wrapped as
        // UnknownException.
        DimensionTypeDTO _result = target.createDimensionTypeAlias(dimensionTypeID, dimensionDTO, options, ctx);
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createReply();
        _out.write_value(_result, (dimensionTypeDTOClass != null ? dimensionTypeDTOClass : (dimensionTypeDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO"))));
        return _out;
    }

    /**
     * Bulk create: a DimensionTypeDTO array goes in, and the array the target returns is written
     * back with the same array class.
     */
    private OutputStream createDimensionType(InputStream in, ResponseHandler rh)
        throws Throwable
    {
        DimensionTypeDTO dimensionTypeDTO[] = (DimensionTypeDTO[])in.read_value((dimensionTypeDTOArrayClass != null ? dimensionTypeDTOArrayClass : (dimensionTypeDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;"))));
        CreateOptions options = (CreateOptions)in.read_value((createOptionsClass != null ? createOptionsClass : (createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions"))));
        SecurityContext ctx = (SecurityContext)in.read_value((securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
        DimensionTypeDTO _result[] = target.createDimensionType(dimensionTypeDTO, options, ctx);
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createReply();
        _out.write_value(cast_array(_result), (dimensionTypeDTOArrayClass != null ? dimensionTypeDTOArrayClass : (dimensionTypeDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;"))));
        return _out;
    }

    /**
     * Reads nine values in a fixed order and passes them on positionally; the void result yields
     * an empty reply.
     */
    private OutputStream defineDimensionType(InputStream in, ResponseHandler rh)
        throws Throwable
    {
        DimensionTypeDTO dimensionTypeDTO = (DimensionTypeDTO)in.read_value((dimensionTypeDTOClass != null ? dimensionTypeDTOClass : (dimensionTypeDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO"))));
        DimensionDTO dimensionDTO = (DimensionDTO)in.read_value((dimensionDTOClass != null ? dimensionDTOClass : (dimensionDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO"))));
        MemberDTO memberDTOs[] = (MemberDTO[])in.read_value((memberDTOArrayClass != null ? memberDTOArrayClass : (memberDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;"))));
        // "[[L" denotes a two-dimensional array, here MemberPropertyValueDTO[][].
        MemberPropertyValueDTO memberPropertyValueDTOs[][] = (MemberPropertyValueDTO[][])in.read_value((memberPropertyValueDTOArrayArrayClass != null ? memberPropertyValueDTOArrayArrayClass : (memberPropertyValueDTOArrayArrayClass = loadClass("[[Lcom.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;"))));
        HierarchyDTO primaryHierarchyDTO = (HierarchyDTO)in.read_value((hierarchyDTOClass != null ? hierarchyDTOClass : (hierarchyDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyDTO"))));
        // "[I" is the descriptor for int[]. parentOffsets and parentIndices share one cached class
        // field.
        int parentOffsets[] = (int[])in.read_value((intArrayClass != null ? intArrayClass : (intArrayClass = loadClass("[I"))));
        // Read right after parentOffsets; swapping these two reads would hand the target the
        // offsets and indices crossed.
        int parentIndices[] = (int[])in.read_value((intArrayClass != null ? intArrayClass : (intArrayClass = loadClass("[I"))));
        CreateOptions options = (CreateOptions)in.read_value((createOptionsClass != null ? createOptionsClass : (createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions"))));
        SecurityContext ctx = (SecurityContext)in.read_value((securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
        // Nothing is validated here. Any checks on sizes or consistency between the arrays are
        // left to the target.
        target.defineDimensionType(dimensionTypeDTO, dimensionDTO, memberDTOs, memberPropertyValueDTOs, primaryHierarchyDTO, parentOffsets, parentIndices, options, ctx);
        // The reply is sent only after the target returns normally, so a client that gets a reply
        // knows the call completed.
        OutputStream _out = rh.createReply();
        return _out;
    }

    /**
     * One of two overloads of updateDimensionType. CORBA operation names cannot be overloaded, so
     * each Java overload gets a name carrying its parameter types; this one takes an ID plus a
     * Localization array and returns nothing.
     */
    private OutputStream updateDimensionType__com_ralnoro_solutions_odcs_client_model_DimensionTypeID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_Localization__com_ralnoro_solutions_odcs_client_UpdateOptions__com_ralnoro_svcs_authentication_client_SecurityContext(InputStream in, ResponseHandler rh)
        throws Throwable
    {
        DimensionTypeID dimensionTypeID = (DimensionTypeID)in.read_value((dimensionTypeIDClass != null ? dimensionTypeIDClass : (dimensionTypeIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeID"))));
        Localization localizations[] = (Localization[])in.read_value((localizationArrayClass != null ? localizationArrayClass : (localizationArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.Localization;"))));
        UpdateOptions options = (UpdateOptions)in.read_value((updateOptionsClass != null ? updateOptionsClass : (updateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions"))));
        SecurityContext ctx = (SecurityContext)in.read_value((securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
        target.updateDimensionType(dimensionTypeID, localizations, options, ctx);
        OutputStream _out = rh.createReply();
        return _out;
    }

    /**
     * The other updateDimensionType overload takes a whole DTO and replies with the updated
     * DimensionTypeDTO from the target.
     */
    private OutputStream updateDimensionType__com_ralnoro_solutions_odcs_client_model_DimensionTypeDTO__com_ralnoro_solutions_odcs_client_UpdateOptions__com_ralnoro_svcs_authentication_client_SecurityContext(InputStream in, ResponseHandler rh)
        throws Throwable
    {
        DimensionTypeDTO dimensionTypeDTO = (DimensionTypeDTO)in.read_value((dimensionTypeDTOClass != null ? dimensionTypeDTOClass : (dimensionTypeDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO"))));
        UpdateOptions options = (UpdateOptions)in.read_value((updateOptionsClass != null ? updateOptionsClass : (updateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions"))));
        SecurityContext ctx = (SecurityContext)in.read_value((securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
        DimensionTypeDTO _result = target.updateDimensionType(dimensionTypeDTO, options, ctx);
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createReply();
        _out.write_value(_result, (dimensionTypeDTOClass != null ? dimensionTypeDTOClass : (dimensionTypeDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO"))));
        return _out;
    }

    /**
     * Reads an ID, delete options and a security context, then sends an empty reply once the
     * target returns.
     */
    private OutputStream deleteDimensionType(InputStream in, ResponseHandler rh)
        throws Throwable
    {
        DimensionTypeID dimensionTypeID = (DimensionTypeID)in.read_value((dimensionTypeIDClass != null ? dimensionTypeIDClass : (dimensionTypeIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeID"))));
        DeleteOptions options = (DeleteOptions)in.read_value((deleteOptionsClass != null ? deleteOptionsClass : (deleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions"))));
        SecurityContext ctx = (SecurityContext)in.read_value((securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
        target.deleteDimensionType(dimensionTypeID, options, ctx);
        OutputStream _out = rh.createReply();
        return _out;
    }

    /**
     * Single ORB entry point. SystemExceptions pass through unchanged, and every other Throwable
     * becomes UnknownException. Only RemoveException from remove is sent as a user exception.
     */
    public OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _in, ResponseHandler rh)
        throws SystemException
    {
        try
        {
            // The CORBA_2_3 input stream is required for read_value(Class), which every handler
            // with value arguments uses.
            InputStream in = (InputStream ) _in;
            // dispatch on the operation name's length first, then on the name itself
            switch(method.length())
            {
            // Each case still compares the full name, because the length only narrows the
            // candidates. For example "remove" has length 6.
            case 6:
                if(method.equals("remove"))
                    return remove(in, rh);
                break;

            case 12:
                if(method.equals("_get_EJBHome"))
                    return _get_EJBHome(in, rh);
                break;

            case 15:
                if(method.equals("_get_primaryKey"))
                    return _get_primaryKey(in, rh);
                break;

            // "_get_handle" and "isIdentical" are both 11 characters, so both are tested here.
            case 11:
                if(method.equals("_get_handle"))
                    return _get_handle(in, rh);
                if(method.equals("isIdentical"))
                    return isIdentical(in, rh);
                break;

            case 17:
                if(method.equals("etlDimensionTypes"))
                    return etlDimensionTypes(in, rh);
                break;

            case 24:
                if(method.equals("createDimensionTypeAlias"))
                    return createDimensionTypeAlias(in, rh);
                break;

            // createDimensionType, defineDimensionType and deleteDimensionType are all 19
            // characters and share this case.
            case 19:
                if(method.equals("createDimensionType"))
                    return createDimensionType(in, rh);
                if(method.equals("defineDimensionType"))
                    return defineDimensionType(in, rh);
                if(method.equals("deleteDimensionType"))
                    return deleteDimensionType(in, rh);
                break;

            // The two updateDimensionType overloads differ in length (241 and 170), so each gets
            // its own case.
            case 241:
                if(method.equals("updateDimensionType__com_ralnoro_solutions_odcs_client_model_DimensionTypeID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_Localization__com_ralnoro_solutions_odcs_client_UpdateOptions__com_ralnoro_svcs_authentication_client_SecurityContext"))
                    return updateDimensionType__com_ralnoro_solutions_odcs_client_model_DimensionTypeID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_Localization__com_ralnoro_solutions_odcs_client_UpdateOptions__com_ralnoro_svcs_authentication_client_SecurityContext(in, rh);
                break;

            case 170:
                if(method.equals("updateDimensionType__com_ralnoro_solutions_odcs_client_model_DimensionTypeDTO__com_ralnoro_solutions_odcs_client_UpdateOptions__com_ralnoro_svcs_authentication_client_SecurityContext"))
                    return updateDimensionType__com_ralnoro_solutions_odcs_client_model_DimensionTypeDTO__com_ralnoro_solutions_odcs_client_UpdateOptions__com_ralnoro_svcs_authentication_client_SecurityContext(in, rh);
                break;
            }
            // Reached when no name matches. BAD_OPERATION is a SystemException, so the catch below
            // rethrows it unchanged.
            throw new BAD_OPERATION();
        }
        catch(SystemException ex)
        {
            // This keeps CORBA system exceptions, including BAD_OPERATION above, from being
            // rewrapped as UnknownException.
            throw ex;
        }
        catch(Throwable ex)
        {
            // Covers runtime exceptions and errors from handlers or the target, including
            // NoClassDefFoundError from loadClass.
            throw new UnknownException(ex);
        }
    }

    /**
     * The ORB calls this when the object is connected or disconnected. The superclass must store
     * the delegate first, because _orb() reads it.
     */
    public void _set_delegate(Delegate delegate)
    {
        super._set_delegate(delegate);
        // A null delegate means the object is disconnected, and clearing orb makes a later
        // deactivate do nothing.
        if(delegate != null)
            orb = _orb();
        else
            orb = null;
    }

    /**
     * Resolves a class by name for the marshalling cache and turns ClassNotFoundException into an
     * unchecked NoClassDefFoundError.
     */
    static Class loadClass(String className)
    {
        Class c = null;
        try
        {
            c = Class.forName(className);
        }
        catch(ClassNotFoundException ex)
        {
            // The error is unchecked, so callers need no throws clause; under _invoke it still
            // becomes UnknownException.
            throw new NoClassDefFoundError(ex.getMessage());
        }
        return c;
    }

    /**
     * Returns whatever setTarget stored, or null before that.
     */
    public Remote getTarget()
    {
        return target;
    }

    /**
     * The cast means a Remote of any other type fails here with ClassCastException.
     */
    public void setTarget(Remote remote)
    {
        target = (EJSRemoteStatelessDimensionTypeManager_0559eca6)remote;
    }

    /**
     * The tie is its own CORBA object, so it returns itself.
     */
    public org.omg.CORBA.Object thisObject()
    {
        return this;
    }

    /**
     * Runs only when an ORB was cached. It disconnects first, then clears the delegate, which also
     * resets orb to null, so a second call does nothing.
     */
    public void deactivate()
    {
        if(orb != null)
        {
            orb.disconnect(this);
            // Clearing the delegate goes through _set_delegate, so the cached orb is reset in the
            // same step.
            _set_delegate(null);
        }
    }

    /**
     * Reads the ORB from the delegate rather than the cached field, so it needs a delegate to be
     * set.
     */
    public ORB orb()
    {
        return _orb();
    }

    /**
     * The parameter shadows the orb field. It registers this object with the given ORB, which is
     * how the tie becomes reachable.
     */
    public void orb(ORB orb)
    {
        orb.connect(this);
    }
}
