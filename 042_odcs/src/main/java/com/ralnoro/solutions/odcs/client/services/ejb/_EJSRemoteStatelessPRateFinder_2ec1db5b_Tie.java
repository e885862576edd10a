/*
 * Receives incoming CORBA requests for a remote stateless finder bean and turns each one into a
 * Java call on a target object. _invoke picks a private handler by operation name. Each handler
 * reads the arguments from the request stream in declaration order, calls target, and writes the
 * result into a reply stream made by the ResponseHandler. Before requests can be served, setTarget
 * must supply the object to call, and the tie must be attached to an ORB through orb(ORB) or
 * _set_delegate. Class objects needed to read and write values are looked up by name on first use
 * and kept in static fields shared by every instance.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;

import javax.ejb.EJBHome;
import javax.ejb.Handle;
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
import org.omg.CORBA_2_3.portable.ObjectImpl;

/**
 * Acts as both the CORBA servant, through ObjectImpl, and the RMI-IIOP Tie, so the ORB can
 * dispatch requests to it and container code can set or read the Java object it forwards to.
 */
public class _EJSRemoteStatelessPRateFinder_2ec1db5b_Tie extends ObjectImpl implements Tie
{
    /**
     * The object each business call is forwarded to. It is null until setTarget runs, so a request
     * handled before then fails inside its handler and reaches the client as UnknownException.
     */
    private EJSRemoteStatelessPRateFinder_2ec1db5b target = null;

    /**
     * Cached ORB, non-null exactly while a delegate is set; deactivate uses it as its test for
     * being connected.
     */
    private ORB orb = null;

    /**
     * Repository IDs returned by _ids, which the ORB reads to answer type queries on this object
     * such as _is_a.
     */
    private static final String[] _type_ids = {
        "RMI:com.ralnoro.solutions.odcs.client.services.ejb.PRateFinder:0000000000000000",
"RMI:javax.ejb.EJBObject:0000000000000000",
"RMI:com.ralnoro.solutions.odcs.client.services.PRateFinder:0000000000000000",
"RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
"RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"
    };

    /**
     * Serves getEJBHome, which arrives as _get_EJBHome because the Java-to-IDL mapping turns
     * getters into attributes. The home is written as an object reference, so the client receives
     * a remote reference rather than a copy.
     */
    private OutputStream _get_EJBHome(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable
    {
        EJBHome ret = null;
            // EJB object operations are served by the EJSWrapper side of target; if target is not
            // an EJSWrapper, the cast throws and _invoke wraps the error in UnknownException.
            ret = ((EJSWrapper)target).getEJBHome();

        OutputStream out = reply.createReply();

        Util.writeRemoteObject(out, ret);

        return out;
    }

    /**
     * writeAbstractObject sends the handle as an object reference if it is a remote object, and as
     * a value otherwise.
     */
    private OutputStream _get_handle(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable
    {
        Handle ret = null;
            ret = ((EJSWrapper)target).getHandle();

        OutputStream out = reply.createReply();

        Util.writeAbstractObject(out, ret);

        return out;
    }

    /**
     * The primary key is typed only as Object, so it is written as a CORBA any, which carries its
     * own type code.
     */
    private OutputStream _get_primaryKey(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable
    {
        java.lang.Object ret = null;
            ret = ((EJSWrapper)target).getPrimaryKey();

        OutputStream out = reply.createReply();

        Util.writeAny(out, ret);

        return out;
    }

    /**
     * Returns the shared static array itself, not a copy, so the same array serves every instance.
     */
    public String[] _ids()
    {
        return _type_ids;
    }

    /**
     * Entry point the ORB calls for each request on this object. SystemExceptions, including
     * BAD_OPERATION for an unknown name, pass through unchanged. Every other Throwable, such as an
     * exception from the target method or a NoClassDefFoundError from loadClass, is wrapped in
     * UnknownException. Only RemoveException is exempt, because remove answers it itself.
     */
    public OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream inS, ResponseHandler reply) throws SystemException 
    {
        try
        {
            // The cast to the CORBA 2.3 stream gives the handlers read_value with a Class
            // argument, which they need to read valuetype arguments.
            InputStream in = (InputStream)inS;

            // Dispatch on the operation name length first, then on the exact name
            switch(opName.length())
            {
                // The cases have no break. A six-character name other than remove falls into the
                // later cases, whose names all have other lengths, so every further equals check
                // fails and control reaches BAD_OPERATION. The same holds for each case below.
                case 6:
                {
                    if(opName.equals("remove"))
                    {
                        return remove(in, reply);
                    }
                }
                case 11:
                {
                    if(opName.equals("_get_handle"))
                    {
                        return _get_handle(in, reply);
                    }

                    if(opName.equals("isIdentical"))
                    {
                        return isIdentical(in, reply);
                    }
                }
                case 12:
                {
                    // getPRateSets and _get_EJBHome both have twelve characters, so this case
                    // tests each name in turn.
                    if(opName.equals("getPRateSets"))
                    {
                        return getPRateSets(in, reply);
                    }

                    if(opName.equals("_get_EJBHome"))
                    {
                        return _get_EJBHome(in, reply);
                    }
                }
                case 15:
                {
                    if(opName.equals("_get_primaryKey"))
                    {
                        return _get_primaryKey(in, reply);
                    }
                }
                case 18:
                {
                    if(opName.equals("getPRateGroupCodes"))
                    {
                        return getPRateGroupCodes(in, reply);
                    }
                }
                // Overloaded methods arrive with their parameter types appended to the name,
                // following the Java-to-IDL mapping. Each overload of getPRates, findPRateGroups
                // and findPRateSets therefore gets its own case and handler.
                case 109:
                {
                    if(opName.equals("getPRates__com_ralnoro_solutions_odcs_client_model_PRateSetID__com_ralnoro_svcs_authentication_client_SecurityContext"))
                    {
                        return getPRates__com_ralnoro_solutions_odcs_client_model_PRateSetID__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
                    }
                }
                case 112:
                {
                    if(opName.equals("findPRateGroups__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext"))
                    {
                        return findPRateGroups__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
                    }
                }
                case 152:
                {
                    // In these names, seq1_WStringValue stands for a String[] parameter and
                    // seq1_PRateSetID for a PRateSetID[]. The two findPRateSets overloads differ
                    // only in that first argument.
                    if(opName.equals("findPRateSets__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext"))
                    {
                        return findPRateSets__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
                    }
                }
                case 154:
                {
                    if(opName.equals("findPRateGroups__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext"))
                    {
                        return findPRateGroups__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
                    }
                }
                case 155:
                {
                    if(opName.equals("getPRates__com_ralnoro_solutions_odcs_client_model_PRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_svcs_authentication_client_SecurityContext"))
                    {
                        return getPRates__com_ralnoro_solutions_odcs_client_model_PRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
                    }
                }
                case 180:
                {
                    if(opName.equals("findPRateSets__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_PRateSetID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext"))
                    {
                        return findPRateSets__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_PRateSetID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
                    }
                }
                case 184:
                {
                    if(opName.equals("findPRateGroups__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_PRateGroupID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext"))
                    {
                        return findPRateGroups__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_PRateGroupID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
                    }
                }
            }

            // Reached when no case matched, either because the length is not listed or because the
            // text differs. BAD_OPERATION is a SystemException, so the first catch rethrows it as
            // is.
            throw new BAD_OPERATION();
        }
        catch(SystemException ex)
        {
            throw ex;
        }
        catch(Throwable ex)
        {
            // The original Throwable is kept inside the UnknownException.
            throw new UnknownException(ex);
        }
    }

    /**
     * Called with a delegate when the object is connected, and with null by deactivate. Keeps the
     * orb field in step with the delegate so that deactivate can tell whether there is anything to
     * disconnect.
     */
    public void _set_delegate(Delegate del)
    {
        super._set_delegate(del);
        if(del != null)
        {
            // _orb() reads the ORB from the delegate that was just set, so this line must run
            // after super._set_delegate.
            orb = _orb();
        }
        else
        {
            orb = null;
        }
    }

    //Cast Array Implementation
    private java.io.Serializable cast_array(java.lang.Object obj) 
    {
        // The cast selects the write_value(Serializable, Class) overload. Arrays are Serializable,
        // and a null result passes the cast and is written as a null value.
        return (java.io.Serializable) obj;
    }

    //Cache of loaded class references
    static java.lang.Class removeExceptionClass;
    /**
     * Each field starts null and is set the first time a handler needs its class, through the
     * pattern field != null ? field : (field = loadClass(name)). Because the fields are static,
     * one lookup serves every instance.
     */
    static java.lang.Class ejbObjectClass;
    static java.lang.Class securityContextClass;
    /**
     * The [L...; names used for the array fields are the JVM binary names that Class.forName
     * expects for object arrays; for example, [Ljava.lang.String; resolves to String[].
     */
    static java.lang.Class stringArrayClass;
    static java.lang.Class pRateGroupIdArrayClass;
    static java.lang.Class locatorClass;
    static java.lang.Class pRateGroupDtoArrayClass;
    static java.lang.Class pRateSetIdArrayClass;
    static java.lang.Class pRateSetDtoArrayClass;
    static java.lang.Class pRateSetIdClass;
    static java.lang.Class pRateDtoArrayClass;
    static java.lang.Class memberIdClass;

    //Load System Classes
    static java.lang.Class loadClass(java.lang.String name)
    {
        try
        {
            // forName resolves through the class loader that loaded this class, so the model and
            // security classes must be visible to that loader.
            return java.lang.Class.forName(name);
        }
        catch(java.lang.ClassNotFoundException ex)
        {
            // Only the message is kept; the ClassNotFoundException is not attached as the cause.
            // During a request, this Error reaches the client through _invoke as UnknownException.
            throw new java.lang.NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Does nothing if the tie was never connected or was already deactivated, since orb is null in
     * both cases.
     */
    public void deactivate()
    {
        if(orb != null)
        {
            orb.disconnect(this);    
            // _set_delegate(null) also resets orb, so a second call to deactivate does nothing.
            _set_delegate(null);
        }
    }

    /**
     * Serves findPRateGroups(Locator, SecurityContext). It reads both arguments as valuetypes,
     * calls target, and writes the PRateGroupDTO[] result as a single value.
     */
    private OutputStream findPRateGroups__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable
    {
        com.ralnoro.solutions.odcs.client.model.Locator _arg0 = null;
        com.ralnoro.svcs.authentication.client.SecurityContext _arg1 = null;
            // Arguments must be read in the order the client wrote them, Locator then
            // SecurityContext; swapping the reads would misread the stream.
            _arg0 = (com.ralnoro.solutions.odcs.client.model.Locator) in.read_value((locatorClass !=null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator"))));
            _arg1 = (com.ralnoro.svcs.authentication.client.SecurityContext) in.read_value((securityContextClass !=null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));

        com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] ret = null;
            // An exception from target propagates to _invoke, which reports it as
            // UnknownException; no reply has been created at this point.
            ret =  target.findPRateGroups(_arg0, _arg1);

        // createReply starts a normal reply, and the cast gives the write_value form that takes
        // the declared Class.
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();

        // The Class argument gives the stream the declared type PRateGroupDTO[], so the array is
        // written for that type whatever its elements are.
        out.write_value(cast_array(ret), (pRateGroupDtoArrayClass !=null ? pRateGroupDtoArrayClass : (pRateGroupDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateGroupDTO;"))));

        return out;
    }

    /**
     * Same flow as the Locator-only overload, but with a String[] read first; the three reads must
     * stay in this order.
     */
    private OutputStream findPRateGroups__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable
    {
        java.lang.String[] _arg0 = null;
        com.ralnoro.solutions.odcs.client.model.Locator _arg1 = null;
        com.ralnoro.svcs.authentication.client.SecurityContext _arg2 = null;
            // stringArrayClass is shared with getPRateGroupCodes and with the String[] overload of
            // findPRateSets.
            _arg0 = (java.lang.String[]) in.read_value((stringArrayClass !=null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;"))));
            _arg1 = (com.ralnoro.solutions.odcs.client.model.Locator) in.read_value((locatorClass !=null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator"))));
            _arg2 = (com.ralnoro.svcs.authentication.client.SecurityContext) in.read_value((securityContextClass !=null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));

        com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] ret = null;
            ret =  target.findPRateGroups(_arg0, _arg1, _arg2);

        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();

        out.write_value(cast_array(ret), (pRateGroupDtoArrayClass !=null ? pRateGroupDtoArrayClass : (pRateGroupDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateGroupDTO;"))));

        return out;
    }

    /**
     * The first argument here is an array of PRateGroupID instead of strings; the result type and
     * the remaining steps match the other findPRateGroups handlers.
     */
    private OutputStream findPRateGroups__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_PRateGroupID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable
    {
        com.ralnoro.solutions.odcs.client.model.PRateGroupID[] _arg0 = null;
        com.ralnoro.solutions.odcs.client.model.Locator _arg1 = null;
        com.ralnoro.svcs.authentication.client.SecurityContext _arg2 = null;
            _arg0 = (com.ralnoro.solutions.odcs.client.model.PRateGroupID[]) in.read_value((pRateGroupIdArrayClass !=null ? pRateGroupIdArrayClass : (pRateGroupIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateGroupID;"))));
            _arg1 = (com.ralnoro.solutions.odcs.client.model.Locator) in.read_value((locatorClass !=null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator"))));
            _arg2 = (com.ralnoro.svcs.authentication.client.SecurityContext) in.read_value((securityContextClass !=null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));

        com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] ret = null;
            ret =  target.findPRateGroups(_arg0, _arg1, _arg2);

        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();

        out.write_value(cast_array(ret), (pRateGroupDtoArrayClass !=null ? pRateGroupDtoArrayClass : (pRateGroupDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateGroupDTO;"))));

        return out;
    }

    /**
     * Reads a String[], a Locator and a SecurityContext in that order, and returns PRateSetDTO[]
     * written through the shared pRateSetDtoArrayClass.
     */
    private OutputStream findPRateSets__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable
    {
        java.lang.String[] _arg0 = null;
        com.ralnoro.solutions.odcs.client.model.Locator _arg1 = null;
        com.ralnoro.svcs.authentication.client.SecurityContext _arg2 = null;
            _arg0 = (java.lang.String[]) in.read_value((stringArrayClass !=null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;"))));
            _arg1 = (com.ralnoro.solutions.odcs.client.model.Locator) in.read_value((locatorClass !=null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator"))));
            _arg2 = (com.ralnoro.svcs.authentication.client.SecurityContext) in.read_value((securityContextClass !=null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));

        com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] ret = null;
            ret =  target.findPRateSets(_arg0, _arg1, _arg2);

        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();

        out.write_value(cast_array(ret), (pRateSetDtoArrayClass !=null ? pRateSetDtoArrayClass : (pRateSetDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateSetDTO;"))));

        return out;
    }

    /**
     * Same steps as the String[] overload, except that the first read expects a PRateSetID[].
     */
    private OutputStream findPRateSets__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_PRateSetID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable
    {
        com.ralnoro.solutions.odcs.client.model.PRateSetID[] _arg0 = null;
        com.ralnoro.solutions.odcs.client.model.Locator _arg1 = null;
        com.ralnoro.svcs.authentication.client.SecurityContext _arg2 = null;
            _arg0 = (com.ralnoro.solutions.odcs.client.model.PRateSetID[]) in.read_value((pRateSetIdArrayClass !=null ? pRateSetIdArrayClass : (pRateSetIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateSetID;"))));
            _arg1 = (com.ralnoro.solutions.odcs.client.model.Locator) in.read_value((locatorClass !=null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator"))));
            _arg2 = (com.ralnoro.svcs.authentication.client.SecurityContext) in.read_value((securityContextClass !=null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));

        com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] ret = null;
            ret =  target.findPRateSets(_arg0, _arg1, _arg2);

        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();

        out.write_value(cast_array(ret), (pRateSetDtoArrayClass !=null ? pRateSetDtoArrayClass : (pRateSetDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateSetDTO;"))));

        return out;
    }

    /**
     * Reads only a SecurityContext and returns a String[]. An empty or null array from target is
     * passed to write_value as it is.
     */
    private OutputStream getPRateGroupCodes(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable
    {
        com.ralnoro.svcs.authentication.client.SecurityContext _arg0 = null;
            _arg0 = (com.ralnoro.svcs.authentication.client.SecurityContext) in.read_value((securityContextClass !=null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));

        java.lang.String[] ret = null;
            ret =  target.getPRateGroupCodes(_arg0);

        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();

        out.write_value(cast_array(ret), (stringArrayClass !=null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;"))));

        return out;
    }

    /**
     * Two-argument form without an ID list. Its result type matches the findPRateSets handlers, so
     * it shares pRateSetDtoArrayClass with them.
     */
    private OutputStream getPRateSets(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable
    {
        com.ralnoro.solutions.odcs.client.model.Locator _arg0 = null;
        com.ralnoro.svcs.authentication.client.SecurityContext _arg1 = null;
            _arg0 = (com.ralnoro.solutions.odcs.client.model.Locator) in.read_value((locatorClass !=null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator"))));
            _arg1 = (com.ralnoro.svcs.authentication.client.SecurityContext) in.read_value((securityContextClass !=null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));

        com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] ret = null;
            ret =  target.getPRateSets(_arg0, _arg1);

        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();

        out.write_value(cast_array(ret), (pRateSetDtoArrayClass !=null ? pRateSetDtoArrayClass : (pRateSetDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateSetDTO;"))));

        return out;
    }

    /**
     * Makes three reads: PRateSetID, MemberID, then SecurityContext. The MemberID argument is what
     * separates this overload from the two-argument getPRates.
     */
    private OutputStream getPRates__com_ralnoro_solutions_odcs_client_model_PRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_svcs_authentication_client_SecurityContext(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable
    {
        com.ralnoro.solutions.odcs.client.model.PRateSetID _arg0 = null;
        com.ralnoro.solutions.odcs.client.model.MemberID _arg1 = null;
        com.ralnoro.svcs.authentication.client.SecurityContext _arg2 = null;
            _arg0 = (com.ralnoro.solutions.odcs.client.model.PRateSetID) in.read_value((pRateSetIdClass !=null ? pRateSetIdClass : (pRateSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.PRateSetID"))));
            _arg1 = (com.ralnoro.solutions.odcs.client.model.MemberID) in.read_value((memberIdClass !=null ? memberIdClass : (memberIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.MemberID"))));
            _arg2 = (com.ralnoro.svcs.authentication.client.SecurityContext) in.read_value((securityContextClass !=null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));

        com.ralnoro.solutions.odcs.client.model.PRateDTO[] ret = null;
            ret =  target.getPRates(_arg0, _arg1, _arg2);

        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();

        out.write_value(cast_array(ret), (pRateDtoArrayClass !=null ? pRateDtoArrayClass : (pRateDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateDTO;"))));

        return out;
    }

    /**
     * Reads a PRateSetID and a SecurityContext, then writes the PRateDTO[] result using the same
     * cached class as the MemberID overload.
     */
    private OutputStream getPRates__com_ralnoro_solutions_odcs_client_model_PRateSetID__com_ralnoro_svcs_authentication_client_SecurityContext(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable
    {
        com.ralnoro.solutions.odcs.client.model.PRateSetID _arg0 = null;
        com.ralnoro.svcs.authentication.client.SecurityContext _arg1 = null;
            _arg0 = (com.ralnoro.solutions.odcs.client.model.PRateSetID) in.read_value((pRateSetIdClass !=null ? pRateSetIdClass : (pRateSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.PRateSetID"))));
            _arg1 = (com.ralnoro.svcs.authentication.client.SecurityContext) in.read_value((securityContextClass !=null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));

        com.ralnoro.solutions.odcs.client.model.PRateDTO[] ret = null;
            ret =  target.getPRates(_arg0, _arg1);

        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();

        out.write_value(cast_array(ret), (pRateDtoArrayClass !=null ? pRateDtoArrayClass : (pRateDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PRateDTO;"))));

        return out;
    }

    /**
     * Returns the object set by setTarget, or null before that.
     */
    public java.rmi.Remote getTarget()
    {
        return target;
    }

    /**
     * read_Object with the EJBObject class yields a reference of that type for the other object.
     * The comparison itself is done by EJSWrapper.isIdentical on target, and the answer is written
     * as a plain boolean rather than a value.
     */
    private OutputStream isIdentical(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable
    {
        javax.ejb.EJBObject _arg0 = null;
            _arg0 = (javax.ejb.EJBObject) in.read_Object((ejbObjectClass !=null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))));

        boolean ret = false;
            ret =  ((EJSWrapper)target).isIdentical(_arg0);

        OutputStream out = reply.createReply();

        out.write_boolean(ret);

        return out;
    }

    /**
     * Reads the ORB from the current delegate rather than from the orb field, so it needs a
     * delegate to be set.
     */
    public org.omg.CORBA.ORB orb()
    {
        return _orb();
    }

    /**
     * Connects this servant to the given ORB. The parameter shadows the orb field, so the field is
     * not set here.
     */
    public void orb(org.omg.CORBA.ORB orb)
    {
        orb.connect(this);
    }

    /**
     * Answers RemoveException itself with a user-exception reply instead of letting _invoke wrap
     * it; any other exception still goes through _invoke.
     */
    private OutputStream remove(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable
    {
        try
        {
            ((EJSWrapper)target).remove();
        }
        catch(javax.ejb.RemoveException ex) 
        {
            // The repository ID is written before the exception value, because a CORBA
            // user-exception reply begins with it and the receiver uses it to tell which exception
            // was raised.
            String _id = "IDL:javax/ejb/RemoveEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            out.write_string(_id);
            out.write_value( ex , (removeExceptionClass !=null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException"))));
            return out;
        }
        // On success the reply has no body, since remove returns void.
        OutputStream out = reply.createReply();

        return out;
    }

    /**
     * The cast requires an EJSRemoteStatelessPRateFinder_2ec1db5b or a subclass; any other Remote
     * throws ClassCastException here rather than later, at request time.
     */
    public void setTarget(java.rmi.Remote target)
    {
        this.target = (EJSRemoteStatelessPRateFinder_2ec1db5b)target;
    }

    /**
     * The class is its own servant, so the CORBA object it exposes is this tie itself.
     */
    public org.omg.CORBA.Object thisObject()
    {
        return this;
    }

}
