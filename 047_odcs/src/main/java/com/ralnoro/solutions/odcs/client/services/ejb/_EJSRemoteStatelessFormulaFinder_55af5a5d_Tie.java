/*
 * Serves as the server-side skeleton that receives remote calls over IIOP for a formula-finder
 * bean and forwards each to a local target object. The ORB hands each request to _invoke with an
 * operation name, an argument stream and a ResponseHandler. _invoke picks a private handler by
 * name. Each handler unmarshals arguments in the order they were written, calls the target, and
 * marshals the result or a declared exception into a reply stream. The target must be installed
 * with setTarget and the tie connected to an ORB before calls arrive; the lazily filled static
 * Class fields are shared by all instances.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;

import java.io.Serializable;

import javax.ejb.EJBHome;
import javax.ejb.Handle;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.ObjectImpl;

/**
 * Implements javax.rmi.CORBA.Tie so the ORB can route requests for one remote object to this
 * class. ObjectImpl supplies the delegate that holds the ORB binding.
 */
public class _EJSRemoteStatelessFormulaFinder_55af5a5d_Tie extends ObjectImpl implements javax.rmi.CORBA.Tie
{
    /**
     * Stays null until setTarget runs. Any request before that throws NullPointerException inside
     * a handler, which _invoke turns into UnknownException.
     */
    private EJSRemoteStatelessFormulaFinder_55af5a5d target = null;
    /**
     * Cached ORB, written only by _set_delegate: set when a delegate is attached and cleared when
     * it is removed. deactivate uses it to tell whether the tie is still connected.
     */
    private ORB orb = null;
    
    /**
     * Repository IDs for the interfaces this object presents to CORBA clients, reported through
     * _ids. The entries cover the bean's remote interface, javax.ejb.EJBObject and the container
     * interfaces.
     */
    private static final String _type_ids[] = { 
"RMI:com.ralnoro.solutions.odcs.client.services.ejb.FormulaFinder:0000000000000000",
"RMI:javax.ejb.EJBObject:0000000000000000",
"RMI:com.ralnoro.solutions.odcs.client.services.FormulaFinder:0000000000000000",
"RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
"RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"};

    /**
     * Returns the shared static array itself rather than a copy.
     */
    public String[] _ids() { return _type_ids; }

    /**
     * Dispatches one incoming request. Every SystemException passes through unchanged, and every
     * other Throwable is wrapped in UnknownException. That includes application exceptions from
     * the target, except RemoveException, which remove reports itself. It also includes
     * NoClassDefFoundError from loadClass.
     */
    public OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _in, ResponseHandler reply) throws SystemException
    {
        try
        {
            // The CORBA 2.3 stream type is needed for read_value, which unmarshals Java value
            // types by class.
            org.omg.CORBA_2_3.portable.InputStream in = (org.omg.CORBA_2_3.portable.InputStream) _in;
            // dispatch on operation-name length first, then on the exact name
            switch (method.length()) {
                // Cases have no break, so a name of matching length that does not match falls
                // through the later cases. Those equals tests cannot succeed on a different
                // length, so it always ends at default. For example, "remave" (length 6) fails
                // here and then every later test, and ends in BAD_OPERATION.
                case 6:
                    if (method.equals("remove")) {
                        return remove(in, reply);
                    }
                // "_get_handle" and "isIdentical" are both 11 characters long, so both are tested
                // under this one length.
                case 11:
                    if (method.equals("_get_handle")) {
                        return _get_handle(in, reply);
                    } else if (method.equals("isIdentical")) {
                        return isIdentical(in, reply);
                    }
                case 12:
                    if (method.equals("_get_EJBHome")) {
                        return _get_EJBHome(in, reply);
                    }
                case 15:
                    if (method.equals("_get_primaryKey")) {
                        return _get_primaryKey(in, reply);
                    }
                case 16:
                    if (method.equals("findFormulaCells")) {
                        return findFormulaCells(in, reply);
                    }
                case 28:
                    if (method.equals("findIngoredFormulasByVCubeID")) {
                        return findIngoredFormulasByVCubeID(in, reply);
                    }
                case 29:
                    if (method.equals("findFormulaTargetsByDimension")) {
                        return findFormulaTargetsByDimension(in, reply);
                    }
                // Overloaded Java methods reach the wire under names that have the parameter types
                // appended. That makes these three findFormulaTargets variants distinct names of
                // 190, 210 and 232 characters, and the length alone separates them.
                case 190:
                    if (method.equals("findFormulaTargets__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FormulaTargetID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext")) {
                        return findFormulaTargets__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FormulaTargetID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
                    }
                case 210:
                    if (method.equals("findFormulaTargets__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext")) {
                        return findFormulaTargets__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
                    }
                case 232:
                    if (method.equals("findFormulaTargets__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext")) {
                        return findFormulaTargets__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
                    }
                // Reached for any name whose length has no case, or after a fall-through miss.
                // BAD_OPERATION is a SystemException, so the catch below rethrows it unchanged.
                default:
                    throw new BAD_OPERATION();
            }
        }
        catch (SystemException ex)
        {
            // Rethrown as is so the ORB reports the original system exception to the client
            // instead of wrapping it.
            throw ex;
        }
        catch (Throwable ex)
        {
            // UnknownException carries the original Throwable so the ORB can marshal it back to
            // the client as an unknown-exception reply.
            throw new UnknownException(ex);
        }
    }
    
    /**
     * Getter names follow the "_get_" prefix used for IDL attributes. The home comes from the
     * EJSWrapper view of the target and goes out as a remote object reference.
     */
    private OutputStream _get_EJBHome(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable {
        EJBHome retVal = ((EJSWrapper)target).getEJBHome();
        OutputStream _out = reply.createReply();
        Util.writeRemoteObject(_out,retVal);
        return _out;
    }

    /**
     * The primary key is typed only as Object, so it goes out as a CORBA any, which carries its
     * own type information.
     */
    private OutputStream _get_primaryKey(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable {
        Object retVal = ((EJSWrapper)target).getPrimaryKey();
        OutputStream _out = reply.createReply();
        Util.writeAny(_out,retVal);
        return _out;
    }

    /**
     * A Handle may be a value or a remote object, so it is written as an abstract interface,
     * letting the stream choose the encoding.
     */
    private OutputStream _get_handle(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable {
        Handle retVal = ((EJSWrapper)target).getHandle();
        OutputStream _out = reply.createReply();
        Util.writeAbstractObject(_out,retVal);
        return _out;
    }

    /**
     * The operation returns nothing, so a normal reply is sent with an empty body. Only
     * RemoveException is reported as a declared user exception. Anything else thrown by remove
     * reaches _invoke and becomes UnknownException.
     */
    private OutputStream remove(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable {
        try {
            ((EJSWrapper)target).remove();
        } catch (javax.ejb.RemoveException ex) {
            // A user-exception reply must start with the exception's repository ID string, and the
            // marshalled exception value follows it. The client stub reads the two in that order.
            String _id = "IDL:javax/ejb/RemoveEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            _out.write_string(_id);
            // Each class cache is null until first use, then filled by loadClass. If threads race
            // here, the lookup only runs again for the same name.
            _out.write_value(ex,removeExceptionClass!=null?removeExceptionClass:(removeExceptionClass=loadClass("javax.ejb.RemoveException")));
            return _out;
        }
        // An empty reply body is enough for a void operation.
        OutputStream _out = reply.createReply();
        return _out;
    }

    private OutputStream isIdentical(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable {
        // The argument arrives as an object reference, so read_Object is given EJBObject as the
        // stub type to narrow to before isIdentical compares it with the target.
        javax.ejb.EJBObject arg0 = (javax.ejb.EJBObject) in.read_Object(ejbObjectClass!=null?ejbObjectClass:(ejbObjectClass=loadClass("javax.ejb.EJBObject")));
        boolean retVal = ((EJSWrapper)target).isIdentical(arg0);
        OutputStream _out = reply.createReply();
        _out.write_boolean(retVal);
        return _out;
    }

    /**
     * Arguments must be read in the same order the client stub wrote them: dimension, member,
     * locator, then security context. Reordering these lines would decode the wrong bytes into
     * each type.
     */
    private OutputStream findFormulaTargets__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable {
        com.ralnoro.solutions.odcs.client.model.DimensionID arg0 = (com.ralnoro.solutions.odcs.client.model.DimensionID) in.read_value(dimensionIdClass!=null?dimensionIdClass:(dimensionIdClass=loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
        com.ralnoro.solutions.odcs.client.model.MemberID arg1 = (com.ralnoro.solutions.odcs.client.model.MemberID) in.read_value(memberIdClass!=null?memberIdClass:(memberIdClass=loadClass("com.ralnoro.solutions.odcs.client.model.MemberID")));
        com.ralnoro.solutions.odcs.client.model.Locator arg2 = (com.ralnoro.solutions.odcs.client.model.Locator) in.read_value(locatorClass!=null?locatorClass:(locatorClass=loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
        com.ralnoro.svcs.authentication.client.SecurityContext arg3 = (com.ralnoro.svcs.authentication.client.SecurityContext) in.read_value(securityContextClass!=null?securityContextClass:(securityContextClass=loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
        // Calls the two-object overload of findFormulaTargets directly on the concrete target, not
        // through the EJSWrapper view.
        com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO[] retVal = target.findFormulaTargets(arg0,arg1,arg2,arg3);
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
        // The array class is named in binary form, "[L" plus the element class name plus ";",
        // which Class.forName accepts. It tells write_value the static type of the reply value.
        _out.write_value(toSerializable(retVal),formulaTargetDtoArrayClass!=null?formulaTargetDtoArrayClass:(formulaTargetDtoArrayClass=loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;")));
        return _out;
    }

    /**
     * Same order as the single-member overload above, except the second argument is a MemberID
     * array. That array is read as one value, not as separate members.
     */
    private OutputStream findFormulaTargets__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable {
        com.ralnoro.solutions.odcs.client.model.DimensionID arg0 = (com.ralnoro.solutions.odcs.client.model.DimensionID) in.read_value(dimensionIdClass!=null?dimensionIdClass:(dimensionIdClass=loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
        // A null array sent by the client is read back as null and passed to the target unchanged
        // by this code.
        com.ralnoro.solutions.odcs.client.model.MemberID[] arg1 = (com.ralnoro.solutions.odcs.client.model.MemberID[]) in.read_value(memberIdArrayClass!=null?memberIdArrayClass:(memberIdArrayClass=loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;"))); 
        com.ralnoro.solutions.odcs.client.model.Locator arg2 = (com.ralnoro.solutions.odcs.client.model.Locator) in.read_value(locatorClass!=null?locatorClass:(locatorClass=loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
        com.ralnoro.svcs.authentication.client.SecurityContext arg3 = (com.ralnoro.svcs.authentication.client.SecurityContext) in.read_value(securityContextClass!=null?securityContextClass:(securityContextClass=loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
        com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO[] retVal = target.findFormulaTargets(arg0,arg1,arg2,arg3);
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
        _out.write_value(toSerializable(retVal),formulaTargetDtoArrayClass!=null?formulaTargetDtoArrayClass:(formulaTargetDtoArrayClass=loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;")));
        return _out;
    }

    /**
     * The overload that takes target IDs has three arguments, so only three values are read here:
     * IDs, locator and security context.
     */
    private OutputStream findFormulaTargets__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FormulaTargetID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable {
        com.ralnoro.solutions.odcs.client.model.FormulaTargetID[] arg0 = (com.ralnoro.solutions.odcs.client.model.FormulaTargetID[]) in.read_value(formulaTargetIdArrayClass!=null?formulaTargetIdArrayClass:(formulaTargetIdArrayClass=loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FormulaTargetID;")));
        com.ralnoro.solutions.odcs.client.model.Locator arg1 = (com.ralnoro.solutions.odcs.client.model.Locator) in.read_value(locatorClass!=null?locatorClass:(locatorClass=loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
        com.ralnoro.svcs.authentication.client.SecurityContext arg2 = (com.ralnoro.svcs.authentication.client.SecurityContext) in.read_value(securityContextClass!=null?securityContextClass:(securityContextClass=loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
        com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO[] retVal = target.findFormulaTargets(arg0,arg1,arg2);
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
        _out.write_value(toSerializable(retVal),formulaTargetDtoArrayClass!=null?formulaTargetDtoArrayClass:(formulaTargetDtoArrayClass=loadClass("[Lcom.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;")));
        return _out;
    }

    /**
     * Takes an array of dimensions and returns a two-level array. Each inner FormulaTargetDTO
     * array presumably matches one requested dimension, but only the target decides that.
     */
    private OutputStream findFormulaTargetsByDimension(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable {
        com.ralnoro.solutions.odcs.client.model.DimensionID[] arg0 = (com.ralnoro.solutions.odcs.client.model.DimensionID[]) in.read_value(dimensionIdArrayClass!=null?dimensionIdArrayClass:(dimensionIdArrayClass=loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionID;")));
        com.ralnoro.solutions.odcs.client.model.Locator arg1 = (com.ralnoro.solutions.odcs.client.model.Locator) in.read_value(locatorClass!=null?locatorClass:(locatorClass=loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
        com.ralnoro.svcs.authentication.client.SecurityContext arg2 = (com.ralnoro.svcs.authentication.client.SecurityContext) in.read_value(securityContextClass!=null?securityContextClass:(securityContextClass=loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
        // A null result from the target passes through toSerializable unchanged and is written as
        // a null value.
        com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO[][] retVal = target.findFormulaTargetsByDimension(arg0,arg1,arg2);
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
        // "[[L" names the two-dimensional array class, so the outer array and each inner array are
        // marshalled as one nested value.
        _out.write_value(toSerializable(retVal),formulaTargetDtoArrayArrayClass!=null?formulaTargetDtoArrayArrayClass:(formulaTargetDtoArrayArrayClass=loadClass("[[Lcom.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;")));
        return _out;
    }

    /**
     * The arguments are a cube ID, an array of query selectors and the security context. No
     * Locator is read, unlike the other finders.
     */
    private OutputStream findFormulaCells(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable {
        com.ralnoro.solutions.odcs.client.model.VCubeID arg0 = (com.ralnoro.solutions.odcs.client.model.VCubeID) in.read_value(vcubeIdClass!=null?vcubeIdClass:(vcubeIdClass=loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID")));
        com.ralnoro.solutions.odcs.client.query.Selector[] arg1 = (com.ralnoro.solutions.odcs.client.query.Selector[]) in.read_value(selectorArrayClass!=null?selectorArrayClass:(selectorArrayClass=loadClass("[Lcom.ralnoro.solutions.odcs.client.query.Selector;")));
        com.ralnoro.svcs.authentication.client.SecurityContext arg2 = (com.ralnoro.svcs.authentication.client.SecurityContext) in.read_value(securityContextClass!=null?securityContextClass:(securityContextClass=loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
        com.ralnoro.solutions.odcs.client.MDShortVector retVal = target.findFormulaCells(arg0,arg1,arg2);
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
        // MDShortVector is written directly without toSerializable. write_value takes a
        // Serializable, so the type must already be Serializable to compile.
        _out.write_value(retVal,mdShortVectorClass!=null?mdShortVectorClass:(mdShortVectorClass=loadClass("com.ralnoro.solutions.odcs.client.MDShortVector")));
        return _out;
    }

    /**
     * The result is a raw ArrayList whose element types this code does not check. Whatever
     * elements it holds must be marshallable when write_value serializes the list.
     */
    private OutputStream findIngoredFormulasByVCubeID(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable {
        com.ralnoro.solutions.odcs.client.model.VCubeID arg0 = (com.ralnoro.solutions.odcs.client.model.VCubeID) in.read_value(vcubeIdClass!=null?vcubeIdClass:(vcubeIdClass=loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID")));
        com.ralnoro.solutions.odcs.client.model.Locator arg1 = (com.ralnoro.solutions.odcs.client.model.Locator) in.read_value(locatorClass!=null?locatorClass:(locatorClass=loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
        com.ralnoro.svcs.authentication.client.SecurityContext arg2 = (com.ralnoro.svcs.authentication.client.SecurityContext) in.read_value(securityContextClass!=null?securityContextClass:(securityContextClass=loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
        java.util.ArrayList retVal = target.findIngoredFormulasByVCubeID(arg0,arg1,arg2);
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
        // The static type ArrayList is passed as the expected class. The client therefore receives
        // a list object, not a generic collection interface.
        _out.write_value(retVal,arrayListClass!=null?arrayListClass:(arrayListClass=loadClass("java.util.ArrayList")));
        return _out;
    }

    /**
     * Keeps the orb field in step with the delegate: attaching one caches its ORB, and detaching
     * one clears the cache.
     */
    public void _set_delegate(org.omg.CORBA.portable.Delegate delegate) {
        super._set_delegate(delegate);
        if (delegate != null)    orb = _orb();
        else    orb = null;
    }

    public org.omg.CORBA.Object thisObject() {
        return this;
    }

    /**
     * Does nothing if the tie is not connected. After one call the delegate and orb are both null,
     * so a second call does nothing.
     */
    public void deactivate() {
        if (orb != null) {
            orb.disconnect((javax.rmi.CORBA.Tie)this);
            // Clearing the delegate also nulls orb through the override above. That is what marks
            // the tie as deactivated.
            _set_delegate(null);
        }
    }

    public ORB orb() {
        return _orb();
    }

    /**
     * Registers the tie with the given ORB. The parameter shadows the orb field, so that field is
     * left to change only through _set_delegate.
     */
    public void orb(ORB orb) {
        orb.connect((javax.rmi.CORBA.Tie)this);
    }

    /**
     * The cast fails with ClassCastException for any Remote that is not the expected target type.
     * Null is accepted and simply clears the target.
     */
    public void setTarget(java.rmi.Remote target) {
        this.target = (EJSRemoteStatelessFormulaFinder_55af5a5d)target;
    }

    public java.rmi.Remote getTarget() {
        return target;
    }

    /**
     * A plain cast that passes null through. For the array results passed in here it cannot fail,
     * since every Java array type is Serializable.
     */
    private Serializable toSerializable(Object o) {
        return (Serializable)o;
    }
    /**
     * Per-type Class caches shared by all ties of this class. Each stays null until its first
     * lookup through loadClass in a handler.
     */
    static Class removeExceptionClass;
    static Class ejbObjectClass;
    static Class formulaTargetIdArrayClass;
    static Class locatorClass;
    static Class securityContextClass;
    static Class formulaTargetDtoArrayClass;
    static Class dimensionIdArrayClass;
    static Class formulaTargetDtoArrayArrayClass;
    static Class dimensionIdClass;
    static Class memberIdClass;
    static Class memberIdArrayClass;
    static Class vcubeIdClass;
    static Class arrayListClass;
    static Class selectorArrayClass;
    static Class mdShortVectorClass;

    /**
     * Looks up classes by name with Class.forName, using the class loader of this class.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException ex) {
            // Rethrows a missing class as an Error. _invoke then wraps it in UnknownException like
            // any other non-system Throwable.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
