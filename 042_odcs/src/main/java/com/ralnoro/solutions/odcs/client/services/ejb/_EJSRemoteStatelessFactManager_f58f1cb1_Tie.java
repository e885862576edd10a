/*
 * Acts as the server-side CORBA skeleton for a remote stateless bean. The ORB calls _invoke with
 * an operation name and a request stream. The switch picks a private per-operation method that
 * reads the arguments in their declared order, calls the bean wrapper held in target, and writes
 * any result into a reply stream taken from the ResponseHandler. The EJBObject operations
 * (isIdentical, remove, home, handle, primary key) go through the EJSWrapper type, while the
 * business operations call target directly. A target must be set with setTarget, and the tie must
 * be connected to an ORB, before requests arrive; deactivate undoes the connection. Class objects
 * needed for value marshalling are loaded on first use and cached in static fields shared by every
 * instance.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;

import java.io.Serializable;
import java.rmi.Remote;

import javax.rmi.CORBA.Tie;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.ObjectImpl;

/**
 * As both an ObjectImpl and a Tie, the same instance is the CORBA object the ORB dispatches to and
 * the RMI-IIOP tie that forwards to the bean.
 */
public class _EJSRemoteStatelessFactManager_f58f1cb1_Tie extends ObjectImpl implements Tie
{
    /**
     * Receives every forwarded call; it stays null until setTarget runs, so a request that arrives
     * earlier fails with a NullPointerException, which _invoke wraps in UnknownException.
     */
    private EJSRemoteStatelessFactManager_f58f1cb1 target = null;
    /**
     * Kept in step with the delegate by _set_delegate: it is non-null only while connected, and
     * deactivate uses it to decide whether to disconnect.
     */
    private ORB orb = null;

    /**
     * Returned by _ids so the ORB can report which remote interfaces this object supports: the
     * business interfaces, EJBObject and the container's servant interfaces.
     */
    private static final String[] _type_ids =
    {
        "RMI:com.ralnoro.solutions.odcs.client.services.ejb.FactManager:0000000000000000",
        "RMI:javax.ejb.EJBObject:0000000000000000",
        "RMI:com.ralnoro.solutions.odcs.client.services.FactManager:0000000000000000",
        "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
        "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"
    };

    /**
     * Creates the tie with neither a target nor an ORB; both are supplied afterwards through
     * setTarget and orb(ORB) or _set_delegate.
     */
    public _EJSRemoteStatelessFactManager_f58f1cb1_Tie()
    {
    }

    /**
     * Returns the reply stream built by the chosen handler method; a name that matches no case
     * ends in BAD_OPERATION, and any other failure is turned into a CORBA system exception.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String s, org.omg.CORBA.portable.InputStream inputstream, ResponseHandler responsehandler) throws SystemException
    {
    // The cast to the CORBA 2.3 stream is needed because only that type offers read_value(Class),
    // which every value-typed argument below depends on.
    InputStream in = (InputStream)inputstream;
    String method = s;
    try
    {
    // dispatch on the operation name, bucketed by its length
    switch (method.length())
    {
    // Switching on the length first means only names of equal length are compared with equals; for
    // example "setFacts" has 8 characters, so it goes straight to case 8 and one string
    // comparison.
    case 11: // '\013'
    if (method.equals("_get_handle"))
    {
                return _get_handle(in, responsehandler);
    }
    if (method.equals("isIdentical"))
    {
                return isIdentical(in, responsehandler);
    }
    if (method.equals("importFacts"))
    {
                return importFacts(in, responsehandler);
    }
    if (method.equals("createFacts"))
    {
                return createFacts(in, responsehandler);
    }
    // Break lets a name of a known length but unknown text fall out of the switch to the
    // BAD_OPERATION throw.
    break;

    case 8: // '\b'
    if (method.equals("setFacts"))
    {
                return setFacts(in, responsehandler);
    }
    break;

    case 14: // '\016'
    if (method.equals("createFactSets"))
    {
                return createFactSets(in, responsehandler);
    }
    if (method.equals("updateFactSets"))
    {
                return updateFactSets(in, responsehandler);
    }
    if (method.equals("deleteFactSets"))
    {
                return deleteFactSets(in, responsehandler);
    }
    break;

    case 9: // '\t'
    if (method.equals("copyFacts"))
    {
                    return copyFacts(in, responsehandler);
    }
    break;

    // The single six-character name is the EJBObject remove, which is the only operation here that
    // sends a user exception reply.
    case 6: // '\006'
    if (method.equals("remove"))
    {
                    return remove(in, responsehandler);
    }
    break;

    case 12: // '\f'
    if (method.equals("_get_EJBHome"))
    {
                return _get_EJBHome(in, responsehandler);
    }
    break;

    case 15: // '\017'
    if (method.equals("_get_primaryKey"))
    {
                return _get_primaryKey(in, responsehandler);
    }
    break;

    case 19: // '\023'
    if (method.equals("updateFactMemberIds"))
    {
                    return updateFactMemberIds(in, responsehandler);
    }
    if (method.equals("updateFactObjectIds"))
    {
                    return updateFactObjectIds(in, responsehandler);
    }
    break;

    // Each overloaded deleteFacts is carried under a name extended with its parameter types, so
    // each overload has a distinct, long name and a length bucket of its own (147, 167, 214 and
    // 227).
    case 167: // '\247'
    if (method.equals("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_solutions_security_dto_SecurityDTO"))
    {
                return deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_solutions_security_dto_SecurityDTO(in, responsehandler);
    }
    break;

    case 214: // '\326'
    if (method.equals("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactDTO__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_solutions_security_dto_SecurityDTO"))
    {
                    return deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactDTO__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_solutions_security_dto_SecurityDTO(in, responsehandler);
    }
    break;

    case 147: // '\223'
    if (method.equals("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_solutions_security_dto_SecurityDTO"))
    {
                    return deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_solutions_security_dto_SecurityDTO(in, responsehandler);
    }
    break;

    case 227: // '\343'
    if (method.equals("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__long__long__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_solutions_security_dto_SecurityDTO"))
    {
                return deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__long__long__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_solutions_security_dto_SecurityDTO(in, responsehandler);
    }
    break;
    }
    // Reached for any name the switch did not return on, including every break path above.
    throw new BAD_OPERATION();
    }
    catch (SystemException e)
    {
        // CORBA system exceptions, among them the BAD_OPERATION thrown just above, pass through
        // unchanged so the client keeps their original kind and status.
        throw e;
    }
    catch (Throwable e)
    {
        // Any other throwable is wrapped so the ORB can send it as a system exception. This
        // includes runtime errors from the bean, a checked business exception, or a
        // NoClassDefFoundError from loadClass.
        throw new UnknownException(e);
    }
    }

    /**
     * Callers receive the static array itself, so a change made to it would alter the IDs reported
     * by every tie.
     */
    public String[] _ids()
    {
        return _type_ids;
    }

    public Remote getTarget()
    {
        return target;
    }

    /**
     * The cast means only the bean wrapper type is accepted; any other Remote raises
     * ClassCastException here rather than on a later request.
     */
    public void setTarget(Remote target)
    {
        this.target = (EJSRemoteStatelessFactManager_f58f1cb1)target;
    }

    public org.omg.CORBA.Object thisObject()
    {
        // The tie is itself the CORBA object, so it returns this.
        return (org.omg.CORBA.Object) this;
    }

    /**
     * Does nothing unless connected. After disconnecting, clearing the delegate goes through the
     * overridden _set_delegate, which nulls orb, so a second call is a no-op.
     */
    public void deactivate()
    {
        if (orb != null)
        {
            orb.disconnect(this);
            _set_delegate(null);
        }
    }

    public ORB orb()
    {
        // Relies on the delegate through ObjectImpl; before a delegate is set, that lookup throws
        // BAD_OPERATION instead of returning null.
        return _orb();
    }

    public void orb(ORB orb1)
    {
        // Connecting lets the ORB install a delegate on this object, which in turn records the ORB
        // in the orb field through _set_delegate.
        orb1.connect((org.omg.CORBA.Object)this);
    }

    /**
     * Overridden so that every delegate change, whether from connect or from deactivate, also
     * updates the cached orb field.
     */
    public void _set_delegate(Delegate delegate)
    {
        super._set_delegate(delegate);
        if (delegate != null)
        {
        orb = _orb();
    } else
    {
        orb = null;
    }
    }

    /**
     * Hands back the same object typed as Serializable so the result arrays can be given to
     * write_value.
     */
    private Serializable cast_array(Object obj)
    {
        return (Serializable)obj;
    }

    /**
     * Reads the other bean reference as an EJBObject stub, asks the wrapper whether both denote
     * the same bean, and writes the answer as one boolean.
     */
    private OutputStream isIdentical(InputStream in, ResponseHandler handler) throws Throwable
    {
        javax.ejb.EJBObject arg0 = (javax.ejb.EJBObject)in.read_Object(javax.ejb.EJBObject.class);
        boolean retVal = ((EJSWrapper)target).isIdentical(arg0);
        OutputStream out = (OutputStream)handler.createReply();
        out.write_boolean(retVal);
        return out;
    }

    /**
     * On success the reply is empty. A RemoveException is instead sent as a user exception reply:
     * first its repository ID string, then the exception itself as a value, which is the order a
     * client needs to recognize it.
     */
    private OutputStream remove(InputStream in, ResponseHandler handler) throws Throwable
    {
        try
        {
            ((EJSWrapper)target).remove();
        }
        catch (javax.ejb.RemoveException ex)
        {
            String userEx = "IDL:javax/ejb/RemoveEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
            out.write_string(userEx);
            out.write_value(ex, javax.ejb.RemoveException.class);
            return out;
        }
        OutputStream out = (OutputStream)handler.createReply();
        return out;
    }

    /**
     * The home is written as a remote object reference, so the client receives a stub rather than
     * a copy.
     */
    private OutputStream _get_EJBHome(InputStream in, ResponseHandler handler) throws Throwable
    {
        javax.ejb.EJBHome retVal = ((EJSWrapper)target).getEJBHome();
        OutputStream out = (OutputStream)handler.createReply();
        javax.rmi.CORBA.Util.writeRemoteObject(out, retVal);
        return out;
    }

    /**
     * A handle is written as an abstract interface, so the stream carries either an object
     * reference or a value, whichever the handle is at run time.
     */
    private OutputStream _get_handle(InputStream in, ResponseHandler handler) throws Throwable
    {
        javax.ejb.Handle retVal = ((EJSWrapper)target).getHandle();
        OutputStream out = (OutputStream)handler.createReply();
        javax.rmi.CORBA.Util.writeAbstractObject(out, retVal);
        return out;
    }

    /**
     * The primary key's type is not fixed by the interface, so it is marshalled as a CORBA any
     * carrying its own type code.
     */
    private OutputStream _get_primaryKey(InputStream in, ResponseHandler handler) throws Throwable
    {
        Object retVal = ((EJSWrapper)target).getPrimaryKey();
        OutputStream out = (OutputStream)handler.createReply();
        javax.rmi.CORBA.Util.writeAny(out, retVal);
        return out;
    }

    /**
     * The arguments must be read in exactly the order the client stub wrote them: a fact set ID,
     * one int, two int arrays, then the security object. The reply carries no value.
     */
    private OutputStream updateFactObjectIds(InputStream in, ResponseHandler handler) throws Throwable
    {
        // Each ternary loads the Class only when its cache field is still null, stores it, and
        // reuses it on every later call from any instance.
        com.ralnoro.solutions.odcs.client.model.FactSetID arg0 = (com.ralnoro.solutions.odcs.client.model.FactSetID)in.read_value(factSetIdClass != null ? factSetIdClass : (factSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID")));
        // An IDL long is 32 bits, so it is read into a Java int.
        int arg1 = in.read_long();
        // The binary name "[I" denotes int[], the class read_value needs to rebuild the array.
        int arg2[] = (int[])in.read_value(intArrayClass != null ? intArrayClass : (intArrayClass = loadClass("[I")));
        int arg3[] = (int[])in.read_value(intArrayClass != null ? intArrayClass : (intArrayClass = loadClass("[I")));
        com.ralnoro.solutions.security.dto.SecurityDTO arg4 = (com.ralnoro.solutions.security.dto.SecurityDTO)in.read_value(securityDtoClass != null ? securityDtoClass : (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
        target.updateFactObjectIds(arg0, arg1, arg2, arg3, arg4);
        OutputStream out = (OutputStream)handler.createReply();
        return out;
    }

    /**
     * Takes two ints before the two int arrays, unlike updateFactObjectIds, so the read order here
     * differs and must match this overload's stub.
     */
    private OutputStream updateFactMemberIds(InputStream in, ResponseHandler handler) throws Throwable
    {
        com.ralnoro.solutions.odcs.client.model.FactSetID arg0 = (com.ralnoro.solutions.odcs.client.model.FactSetID)in.read_value(factSetIdClass != null ? factSetIdClass : (factSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID")));
        int arg1 = in.read_long();
        int arg2 = in.read_long();
        int arg3[] = (int[])in.read_value(intArrayClass != null ? intArrayClass : (intArrayClass = loadClass("[I")));
        int arg4[] = (int[])in.read_value(intArrayClass != null ? intArrayClass : (intArrayClass = loadClass("[I")));
        com.ralnoro.solutions.security.dto.SecurityDTO arg5 = (com.ralnoro.solutions.security.dto.SecurityDTO)in.read_value(securityDtoClass != null ? securityDtoClass : (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
        target.updateFactMemberIds(arg0, arg1, arg2, arg3, arg4, arg5);
        OutputStream out = (OutputStream)handler.createReply();
        return out;
    }

    /**
     * Reads two fact set IDs in sequence, the first and second arguments of copyFacts, followed by
     * the copy options and the security object.
     */
    private OutputStream copyFacts(InputStream in, ResponseHandler handler) throws Throwable
    {
        com.ralnoro.solutions.odcs.client.model.FactSetID arg0 = (com.ralnoro.solutions.odcs.client.model.FactSetID)in.read_value(factSetIdClass != null ? factSetIdClass : (factSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID")));
        com.ralnoro.solutions.odcs.client.model.FactSetID arg1 = (com.ralnoro.solutions.odcs.client.model.FactSetID)in.read_value(factSetIdClass != null ? factSetIdClass : (factSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID")));
        com.ralnoro.solutions.odcs.client.CopyOptions arg2 = (com.ralnoro.solutions.odcs.client.CopyOptions)in.read_value(copyOptionsClass != null ? copyOptionsClass : (copyOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CopyOptions")));
        com.ralnoro.solutions.security.dto.SecurityDTO arg3 = (com.ralnoro.solutions.security.dto.SecurityDTO)in.read_value(securityDtoClass != null ? securityDtoClass : (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
        target.copyFacts(arg0, arg1, arg2, arg3);
        OutputStream out = (OutputStream)handler.createReply();
        return out;
    }

    /**
     * Sends back an empty reply once the bean returns, so the client learns only that the call
     * finished without an exception.
     */
    private OutputStream setFacts(InputStream in, ResponseHandler handler) throws Throwable
    {
        com.ralnoro.solutions.odcs.client.model.FactSetID arg0 = (com.ralnoro.solutions.odcs.client.model.FactSetID)in.read_value(factSetIdClass != null ? factSetIdClass : (factSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID")));
        com.ralnoro.solutions.odcs.client.model.FactDTO arg1[] = (com.ralnoro.solutions.odcs.client.model.FactDTO[])in.read_value(factDtoArrayClass != null ? factDtoArrayClass : (factDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")));
        com.ralnoro.solutions.odcs.client.UpdateOptions arg2 = (com.ralnoro.solutions.odcs.client.UpdateOptions)in.read_value(updateOptionsClass != null ? updateOptionsClass : (updateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions")));
        com.ralnoro.solutions.security.dto.SecurityDTO arg3 = (com.ralnoro.solutions.security.dto.SecurityDTO)in.read_value(securityDtoClass != null ? securityDtoClass : (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
        target.setFacts(arg0, arg1, arg2, arg3);
        OutputStream out = (OutputStream)handler.createReply();
        return out;
    }

    /**
     * The created facts come back as an array, written as one value typed with the same FactDTO[]
     * class used to read the input array.
     */
    private OutputStream createFacts(InputStream in, ResponseHandler handler) throws Throwable
    {
        com.ralnoro.solutions.odcs.client.model.FactSetID arg0 = (com.ralnoro.solutions.odcs.client.model.FactSetID)in.read_value(factSetIdClass != null ? factSetIdClass : (factSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID")));
        com.ralnoro.solutions.odcs.client.model.FactDTO arg1[] = (com.ralnoro.solutions.odcs.client.model.FactDTO[])in.read_value(factDtoArrayClass != null ? factDtoArrayClass : (factDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")));
        com.ralnoro.solutions.odcs.client.CreateOptions arg2 = (com.ralnoro.solutions.odcs.client.CreateOptions)in.read_value(createOptionsClass != null ? createOptionsClass : (createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")));
        com.ralnoro.solutions.security.dto.SecurityDTO arg3 = (com.ralnoro.solutions.security.dto.SecurityDTO)in.read_value(securityDtoClass != null ? securityDtoClass : (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
        com.ralnoro.solutions.odcs.client.model.FactDTO _result[] = target.createFacts(arg0, arg1, arg2, arg3);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createReply();
        // Passing the array class lets write_value encode the array as a boxed sequence value,
        // matching what the client reads back.
        out.write_value((Serializable) cast_array(_result), factDtoArrayClass != null ? factDtoArrayClass : (factDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")));
        return out;
    }

    /**
     * The three-argument deleteFacts overload takes only the fact set ID, the delete options and
     * the security object.
     */
    private OutputStream deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_solutions_security_dto_SecurityDTO(InputStream in, ResponseHandler handler) throws Throwable
    {
        com.ralnoro.solutions.odcs.client.model.FactSetID arg0 = (com.ralnoro.solutions.odcs.client.model.FactSetID)in.read_value(factSetIdClass != null ? factSetIdClass : (factSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID")));
        com.ralnoro.solutions.odcs.client.DeleteOptions arg1 = (com.ralnoro.solutions.odcs.client.DeleteOptions)in.read_value(deleteOptionsClass != null ? deleteOptionsClass : (deleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")));
        com.ralnoro.solutions.security.dto.SecurityDTO arg2 = (com.ralnoro.solutions.security.dto.SecurityDTO)in.read_value(securityDtoClass != null ? securityDtoClass : (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
        target.deleteFacts(arg0, arg1, arg2);
        OutputStream out = (OutputStream)handler.createReply();
        return out;
    }

    /**
     * This overload takes an array of member IDs and two ints, and it is the only deleteFacts that
     * returns a value.
     */
    private OutputStream deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__long__long__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_solutions_security_dto_SecurityDTO(InputStream in, ResponseHandler handler) throws Throwable
    {
        com.ralnoro.solutions.odcs.client.model.FactSetID arg0 = (com.ralnoro.solutions.odcs.client.model.FactSetID)in.read_value(factSetIdClass != null ? factSetIdClass : (factSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID")));
        com.ralnoro.solutions.odcs.client.model.MemberID arg1[] = (com.ralnoro.solutions.odcs.client.model.MemberID[])in.read_value(memberIdArrayClass != null ? memberIdArrayClass : (memberIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
        int arg2 = in.read_long();
        int arg3 = in.read_long();
        com.ralnoro.solutions.odcs.client.DeleteOptions arg4 = (com.ralnoro.solutions.odcs.client.DeleteOptions)in.read_value(deleteOptionsClass != null ? deleteOptionsClass : (deleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")));
        com.ralnoro.solutions.security.dto.SecurityDTO arg5 = (com.ralnoro.solutions.security.dto.SecurityDTO)in.read_value(securityDtoClass != null ? securityDtoClass : (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
        // The int result is sent back as an IDL long after the empty reply header.
        int _result = target.deleteFacts(arg0, arg1, arg2, arg3, arg4, arg5);
        OutputStream out = (OutputStream)handler.createReply();
        out.write_long(_result);
        return out;
    }

    /**
     * This overload identifies the facts to delete by an array of FactDTO values.
     */
    private OutputStream deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactDTO__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_solutions_security_dto_SecurityDTO(InputStream in, ResponseHandler handler) throws Throwable
    {
        com.ralnoro.solutions.odcs.client.model.FactSetID arg0 = (com.ralnoro.solutions.odcs.client.model.FactSetID)in.read_value(factSetIdClass != null ? factSetIdClass : (factSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID")));
        com.ralnoro.solutions.odcs.client.model.FactDTO arg1[] = (com.ralnoro.solutions.odcs.client.model.FactDTO[])in.read_value(factDtoArrayClass != null ? factDtoArrayClass : (factDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")));
        com.ralnoro.solutions.odcs.client.DeleteOptions arg2 = (com.ralnoro.solutions.odcs.client.DeleteOptions)in.read_value(deleteOptionsClass != null ? deleteOptionsClass : (deleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")));
        com.ralnoro.solutions.security.dto.SecurityDTO arg3 = (com.ralnoro.solutions.security.dto.SecurityDTO)in.read_value(securityDtoClass != null ? securityDtoClass : (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
        target.deleteFacts(arg0, arg1, arg2, arg3);
        OutputStream out = (OutputStream)handler.createReply();
        return out;
    }

    /**
     * The String is read with read_value rather than a plain wide-string read, matching the
     * WStringValue in this overload's name.
     */
    private OutputStream deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_solutions_security_dto_SecurityDTO(InputStream in, ResponseHandler handler) throws Throwable
    {
        com.ralnoro.solutions.odcs.client.model.FactSetID arg0 = (com.ralnoro.solutions.odcs.client.model.FactSetID)in.read_value(factSetIdClass != null ? factSetIdClass : (factSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID")));
        String arg1 = (String)in.read_value(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
        com.ralnoro.solutions.odcs.client.DeleteOptions arg2 = (com.ralnoro.solutions.odcs.client.DeleteOptions)in.read_value(deleteOptionsClass != null ? deleteOptionsClass : (deleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")));
        com.ralnoro.solutions.security.dto.SecurityDTO arg3 = (com.ralnoro.solutions.security.dto.SecurityDTO)in.read_value(securityDtoClass != null ? securityDtoClass : (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
        target.deleteFacts(arg0, arg1, arg2, arg3);
        OutputStream out = (OutputStream)handler.createReply();
        return out;
    }

    /**
     * Reads a String as a value between the fact set ID and the create options, then returns an
     * empty reply.
     */
    private OutputStream importFacts(InputStream in, ResponseHandler handler) throws Throwable
    {
        com.ralnoro.solutions.odcs.client.model.FactSetID arg0 = (com.ralnoro.solutions.odcs.client.model.FactSetID)in.read_value(factSetIdClass != null ? factSetIdClass : (factSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID")));
        String arg1 = (String)in.read_value(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
        com.ralnoro.solutions.odcs.client.CreateOptions arg2 = (com.ralnoro.solutions.odcs.client.CreateOptions)in.read_value(createOptionsClass != null ? createOptionsClass : (createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")));
        com.ralnoro.solutions.security.dto.SecurityDTO arg3 = (com.ralnoro.solutions.security.dto.SecurityDTO)in.read_value(securityDtoClass != null ? securityDtoClass : (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
        target.importFacts(arg0, arg1, arg2, arg3);
        OutputStream out = (OutputStream)handler.createReply();
        return out;
    }

    /**
     * Creates fact sets from a FactSetDTO array and writes back the resulting array as a value of
     * the same array class.
     */
    private OutputStream createFactSets(InputStream in, ResponseHandler handler) throws Throwable
    {
        com.ralnoro.solutions.odcs.client.model.FactSetDTO arg0[] = (com.ralnoro.solutions.odcs.client.model.FactSetDTO[])in.read_value(factSetDtoArrayClass != null ? factSetDtoArrayClass : (factSetDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactSetDTO;")));
        com.ralnoro.solutions.odcs.client.CreateOptions arg1 = (com.ralnoro.solutions.odcs.client.CreateOptions)in.read_value(createOptionsClass != null ? createOptionsClass : (createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")));
        com.ralnoro.solutions.security.dto.SecurityDTO arg2 = (com.ralnoro.solutions.security.dto.SecurityDTO)in.read_value(securityDtoClass != null ? securityDtoClass : (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
        com.ralnoro.solutions.odcs.client.model.FactSetDTO _result[] = target.createFactSets(arg0, arg1, arg2);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createReply();
        out.write_value((Serializable) cast_array(_result), factSetDtoArrayClass != null ? factSetDtoArrayClass : (factSetDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactSetDTO;")));
        return out;
    }

    /**
     * Mirrors createFactSets but with update options, again returning a FactSetDTO array as a
     * value.
     */
    private OutputStream updateFactSets(InputStream in, ResponseHandler handler) throws Throwable
    {
        com.ralnoro.solutions.odcs.client.model.FactSetDTO arg0[] = (com.ralnoro.solutions.odcs.client.model.FactSetDTO[])in.read_value(factSetDtoArrayClass != null ? factSetDtoArrayClass : (factSetDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactSetDTO;")));
        com.ralnoro.solutions.odcs.client.UpdateOptions arg1 = (com.ralnoro.solutions.odcs.client.UpdateOptions)in.read_value(updateOptionsClass != null ? updateOptionsClass : (updateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions")));
        com.ralnoro.solutions.security.dto.SecurityDTO arg2 = (com.ralnoro.solutions.security.dto.SecurityDTO)in.read_value(securityDtoClass != null ? securityDtoClass : (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
        com.ralnoro.solutions.odcs.client.model.FactSetDTO _result[] = target.updateFactSets(arg0, arg1, arg2);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createReply();
        out.write_value((Serializable) cast_array(_result), factSetDtoArrayClass != null ? factSetDtoArrayClass : (factSetDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactSetDTO;")));
        return out;
    }

    /**
     * Takes an array of fact set IDs, whose class is cached separately from the single FactSetID
     * class.
     */
    private OutputStream deleteFactSets(InputStream in, ResponseHandler handler) throws Throwable
    {
        com.ralnoro.solutions.odcs.client.model.FactSetID arg0[] = (com.ralnoro.solutions.odcs.client.model.FactSetID[])in.read_value(factSetIdArrayClass != null ? factSetIdArrayClass : (factSetIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FactSetID;")));
        com.ralnoro.solutions.odcs.client.DeleteOptions arg1 = (com.ralnoro.solutions.odcs.client.DeleteOptions)in.read_value(deleteOptionsClass != null ? deleteOptionsClass : (deleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")));
        com.ralnoro.solutions.security.dto.SecurityDTO arg2 = (com.ralnoro.solutions.security.dto.SecurityDTO)in.read_value(securityDtoClass != null ? securityDtoClass : (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
        target.deleteFactSets(arg0, arg1, arg2);
        OutputStream out = (OutputStream)handler.createReply();
        return out;
    }

    /**
     * Resolves a class by its binary name, for example "[I" or "[L...;" for arrays. A
     * ClassNotFoundException becomes a NoClassDefFoundError, which _invoke then reports to the
     * client as an UnknownException.
     */
    static Class loadClass(String className)
    {
        Class clazz = null;
        try
        {
            clazz = Class.forName(className);
        }
        catch (ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
        return clazz;
    }

    /**
     * These Class caches start null and are filled on first use by whichever operation needs them,
     * then shared by every instance for the life of the class.
     */
    static Class factSetIdClass;
    static Class stringClass;
    static Class createOptionsClass;
    static Class securityDtoClass;
    static Class deleteOptionsClass;
    static Class memberIdArrayClass;
    static Class factDtoArrayClass;
    static Class factSetDtoArrayClass;
    static Class copyOptionsClass;
    static Class updateOptionsClass;
    static Class intArrayClass;
    static Class factSetIdArrayClass;
}
