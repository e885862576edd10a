/*
 * Receives IIOP requests for a remote stateless query bean and relays each one to the server-side
 * object held in target. The ORB calls _invoke with an operation name, which picks a private
 * handler. That handler reads the arguments from the CORBA input stream in their declared order,
 * calls target, and writes the return value or a mapped exception into a reply created by the
 * ResponseHandler. setTarget must run before any request is handled. The ORB link is tracked
 * through _set_delegate so that deactivate knows whether there is anything to disconnect. Class
 * objects needed for marshaling are resolved once, in static fields, through loadClass.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import org.omg.CORBA.ORB;

public class _EJSRemoteStatelessQuery_b653dfcb_Tie extends org.omg.CORBA_2_3.portable.ObjectImpl implements javax.rmi.CORBA.Tie {

    /**
     * Receives every call the handlers make; it stays null until setTarget runs, and a request
     * handled before then fails with a NullPointerException that _invoke wraps as
     * UnknownException.
     */
    private com.ralnoro.solutions.odcs.client.services.ejb.EJSRemoteStatelessQuery_b653dfcb target = null;
    /**
     * Mirrors whether a delegate is installed: _set_delegate sets it from _orb() or clears it, and
     * deactivate reads it to decide whether to disconnect.
     */
    private ORB orb = null;

    /**
     * Repository ids returned by _ids, telling the ORB and clients which remote interfaces this
     * object answers for; an id must appear here for a client's narrow to that interface to
     * succeed.
     */
    private static final String[] _type_ids = {
        "RMI:com.ralnoro.solutions.odcs.client.services.ejb.Query:0000000000000000",
        "RMI:javax.ejb.EJBObject:0000000000000000",
        "RMI:com.ralnoro.solutions.odcs.client.services.Query:0000000000000000",
        "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
        "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"};

    public String[] _ids() {
        return _type_ids;
    }

    public org.omg.CORBA.Object thisObject() {
        return this;
    }

    /**
     * Disconnects from the ORB and then clears the delegate, which through _set_delegate also
     * nulls orb, so a second call finds orb null and does nothing.
     */
    public void deactivate() {
        if (orb != null) {
            orb.disconnect(this);
            _set_delegate(null);
        }
    }

    public ORB orb() {
        return _orb();
    }

    /**
     * Only connects this servant; the orb field is not assigned here but is filled when
     * _set_delegate later receives a non-null delegate.
     */
    public void orb(ORB orb) {
        orb.connect(this);
    }

    /**
     * The cast throws ClassCastException if the given object is not the expected bean wrapper
     * type, leaving the previous target in place.
     */
    public void setTarget(java.rmi.Remote target) {
        this.target = (com.ralnoro.solutions.odcs.client.services.ejb.EJSRemoteStatelessQuery_b653dfcb) target;
    }

    public java.rmi.Remote getTarget() {
        return target;
    }

    /**
     * Maps an operation name to its handler and funnels every failure into a CORBA system
     * exception, so callers of _invoke never see other checked or unchecked exceptions.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler reply)
        throws org.omg.CORBA.SystemException {
        try {
            // The handlers need the 2.3 stream for read_value with a class argument; a stream of
            // another type makes this cast fail, and the failure is reported as UnknownException.
            org.omg.CORBA_2_3.portable.InputStream in = (org.omg.CORBA_2_3.portable.InputStream) _in;

            // Dispatch on the operation name length first, then on the exact name
            switch (method.length()) {

                // The three query operations carry mangled names because the Java query method is
                // overloaded, so the wire name has to encode the parameter types; each mangled
                // name has a distinct length, giving it a case of its own.
                case 121 :
                    if (method.equals(
                        "query__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_QueryOptions__com_ralnoro_svcs_authentication_client_SecurityContext"))
                        return query__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_QueryOptions__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
                    break;
                case 260 :
                    if (method.equals(
                        "query__com_ralnoro_solutions_odcs_client_query_MDXCube__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_query_seq1_MDXAxis__com_ralnoro_solutions_odcs_client_query_MDXSlicer__com_ralnoro_solutions_odcs_client_QueryOptions__com_ralnoro_svcs_authentication_client_SecurityContext"))
                        return query__com_ralnoro_solutions_odcs_client_query_MDXCube__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_query_seq1_MDXAxis__com_ralnoro_solutions_odcs_client_query_MDXSlicer__com_ralnoro_solutions_odcs_client_QueryOptions__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
                    break;
                case 214 :
                    if (method.equals(
                        "query__com_ralnoro_solutions_odcs_client_model_VCubeID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_query_seq1_Selector__com_ralnoro_solutions_odcs_client_QueryOptions__com_ralnoro_svcs_authentication_client_SecurityContext"))
                        return query__com_ralnoro_solutions_odcs_client_model_VCubeID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_query_seq1_Selector__com_ralnoro_solutions_odcs_client_QueryOptions__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
                    break;
                // Two names share length 11, so each is compared in turn; for example
                // "isIdentical" matches here, while "remove", with 6 characters, only ever reaches
                // case 6.
                case 11 :
                    if (method.equals("isIdentical"))
                        return isIdentical(in, reply);
                    if (method.equals("_get_handle"))
                        return _get_handle(in, reply);
                    break;
                case 15 :
                    if (method.equals("_get_primaryKey"))
                        return _get_primaryKey(in, reply);
                    break;
                // elimQuery and factQuery are both 9 characters long, so the length alone cannot
                // tell them apart.
                case 9 :
                    if (method.equals("elimQuery"))
                        return elimQuery(in, reply);
                    if (method.equals("factQuery"))
                        return factQuery(in, reply);
                    break;
                case 6 :
                    if (method.equals("remove"))
                        return remove(in, reply);
                    break;
                case 12 :
                    if (method.equals("_get_EJBHome"))
                        return _get_EJBHome(in, reply);
                    break;
            }
            // Reached when no case matches the length or the name differs within a case; as a
            // SystemException, it passes unchanged through the first catch below.
            throw new org.omg.CORBA.BAD_OPERATION();
        } catch (org.omg.CORBA.SystemException ex) {
            throw ex;
        } catch (Throwable ex) {
            throw new org.omg.CORBA.portable.UnknownException(ex);
        }

    }

    /* from EJBObject */

    public void _set_delegate(org.omg.CORBA.portable.Delegate delegate) {
        // Keeps orb consistent with the delegate on every change, whether the delegate is being
        // set or cleared.
        super._set_delegate(delegate);
        if (delegate != null) {
            orb = _orb();
        } else {
            orb = null;
        }
    }

    /**
     * Resolved once per class load; if the class cannot be found, loadClass throws an Error and
     * class initialization fails.
     */
    private static final Class ejbObjectClass = loadClass("javax.ejb.EJBObject");

    private org.omg.CORBA.portable.OutputStream isIdentical(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {

        // Reads the argument as an object reference narrowed to EJBObject, which the wrapper then
        // compares with this bean.
        EJBObject objptr0 = (EJBObject) in.read_Object(ejbObjectClass);

        boolean result =
            ((com.ibm.ejs.container.EJSWrapper) target)
                .isIdentical(objptr0);
        org.omg.CORBA.portable.OutputStream out = reply.createReply();

        out.write_boolean(result);
        return out;
    }

    /**
     * RemoveException is the only exception turned into a user exception reply; any other failure
     * propagates to _invoke and becomes UnknownException.
     */
    private org.omg.CORBA.portable.OutputStream remove(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {

        try {
            ((com.ibm.ejs.container.EJSWrapper) target).remove();
        } catch (javax.ejb.RemoveException ex) {
            // The repository id is written before the exception value so the receiving side can
            // identify which exception the reply carries.
            String ID = "IDL:javax/ejb/RemoveEx:1.0";

            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            out.write_string(ID);
            out.write_value(ex, removeExceptionClass);
            return (org.omg.CORBA.portable.OutputStream) out;

        }

        // A successful remove sends an empty normal reply because the operation returns nothing.
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        return (org.omg.CORBA.portable.OutputStream) out;
    }

    private org.omg.CORBA.portable.OutputStream _get_primaryKey(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {

        Object result = ((com.ibm.ejs.container.EJSWrapper) target).getPrimaryKey();
        org.omg.CORBA.portable.OutputStream out = reply.createReply();

        // writeAny is used because the primary key has no fixed static type; the stream records
        // the runtime type together with the value.
        javax.rmi.CORBA.Util.writeAny(out, result);
        return out;
    }

    private org.omg.CORBA.portable.OutputStream _get_handle(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {

        Handle result = ((com.ibm.ejs.container.EJSWrapper) target).getHandle();
        org.omg.CORBA.portable.OutputStream out = reply.createReply();

        // Handle is written as an abstract interface, which lets the stream choose between a
        // reference form and a value form for the object at hand.
        javax.rmi.CORBA.Util.writeAbstractObject(out, result);
        return out;
    }

    private org.omg.CORBA.portable.OutputStream _get_EJBHome(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {

        EJBHome local = ((com.ibm.ejs.container.EJSWrapper) target).getEJBHome();
        org.omg.CORBA.portable.OutputStream out = reply.createReply();

        // The home is sent as a remote object reference, not as a serialized value.
        javax.rmi.CORBA.Util.writeRemoteObject(out, local);
        return out;
    }

    /* from query */

    private static final Class vCubeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID");
    /**
     * The name uses the JVM binary name for an array type, the form Class.forName accepts for a
     * Selector[] class.
     */
    private static final Class selectorArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.query.Selector;");
    private static final Class queryOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.QueryOptions");
    private static final Class securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext");
    private static final Class queryResultClass = loadClass("com.ralnoro.solutions.odcs.client.query.QueryResult");

    /**
     * Unmarshals the arguments in signature order: VCubeID, Selector[], QueryOptions,
     * SecurityContext; the reads must follow the order in which the client wrote them, or every
     * later value is decoded from the wrong bytes.
     */
    private org.omg.CORBA.portable.OutputStream query__com_ralnoro_solutions_odcs_client_model_VCubeID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_query_seq1_Selector__com_ralnoro_solutions_odcs_client_QueryOptions__com_ralnoro_svcs_authentication_client_SecurityContext(
        org.omg.CORBA_2_3.portable.InputStream in,
        org.omg.CORBA.portable.ResponseHandler reply)
        throws Throwable {

        com.ralnoro.solutions.odcs.client.model.VCubeID vcubeid0 = (com.ralnoro.solutions.odcs.client.model.VCubeID) in.read_value(vCubeIdClass);
        com.ralnoro.solutions.odcs.client.query.Selector[] selectorseq0 = (com.ralnoro.solutions.odcs.client.query.Selector[]) in.read_value(selectorArrayClass);

        com.ralnoro.solutions.odcs.client.QueryOptions queryoptions0 = (com.ralnoro.solutions.odcs.client.QueryOptions) in.read_value(queryOptionsClass);
        com.ralnoro.svcs.authentication.client.SecurityContext securitycontext0 = (com.ralnoro.svcs.authentication.client.SecurityContext) in.read_value(securityContextClass);
        com.ralnoro.solutions.odcs.client.query.QueryResult _result =
            target
                .query(
                vcubeid0,
                selectorseq0,
                queryoptions0,
                securitycontext0);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();

        // Writing with the declared result class lets the stream use the expected type when
        // encoding the value.
        out.write_value(_result, queryResultClass);
        return (org.omg.CORBA.portable.OutputStream) out;
    }

    private static final Class stringClass = loadClass("java.lang.String");

    private org.omg.CORBA.portable.OutputStream query__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_QueryOptions__com_ralnoro_svcs_authentication_client_SecurityContext(
        org.omg.CORBA_2_3.portable.InputStream in,
        org.omg.CORBA.portable.ResponseHandler reply)
        throws Throwable {

        // The string is read as a value type, matching the WStringValue in the mangled operation
        // name, not as a plain IDL string.
        String string0 = (String) in.read_value(stringClass);
        com.ralnoro.solutions.odcs.client.QueryOptions queryoptions0 = (com.ralnoro.solutions.odcs.client.QueryOptions) in.read_value(queryOptionsClass);
        com.ralnoro.svcs.authentication.client.SecurityContext securitycontext0 = (com.ralnoro.svcs.authentication.client.SecurityContext) in.read_value(securityContextClass);
        com.ralnoro.solutions.odcs.client.query.QueryResult _result =
            target
                .query(
                string0,
                queryoptions0,
                securitycontext0);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();

        out.write_value(_result, queryResultClass);
        return (org.omg.CORBA.portable.OutputStream) out;
    }

    private static final Class mdxCubeClass = loadClass("com.ralnoro.solutions.odcs.client.query.MDXCube");
    private static final Class mdxAxisArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.query.MDXAxis;");
    private static final Class mdxSlicerClass = loadClass("com.ralnoro.solutions.odcs.client.query.MDXSlicer");

    /**
     * Same pattern as the VCubeID overload, with five arguments read in order: MDXCube, MDXAxis[],
     * MDXSlicer, QueryOptions, SecurityContext.
     */
    private org.omg.CORBA.portable.OutputStream query__com_ralnoro_solutions_odcs_client_query_MDXCube__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_query_seq1_MDXAxis__com_ralnoro_solutions_odcs_client_query_MDXSlicer__com_ralnoro_solutions_odcs_client_QueryOptions__com_ralnoro_svcs_authentication_client_SecurityContext(
        org.omg.CORBA_2_3.portable.InputStream in,
        org.omg.CORBA.portable.ResponseHandler reply)
        throws Throwable {

        com.ralnoro.solutions.odcs.client.query.MDXCube mdxcube0 = (com.ralnoro.solutions.odcs.client.query.MDXCube) in.read_value(mdxCubeClass);
        com.ralnoro.solutions.odcs.client.query.MDXAxis[] mdxaxisseq0 = (com.ralnoro.solutions.odcs.client.query.MDXAxis[]) in.read_value(mdxAxisArrayClass);

        com.ralnoro.solutions.odcs.client.query.MDXSlicer mdxslicer0 = (com.ralnoro.solutions.odcs.client.query.MDXSlicer) in.read_value(mdxSlicerClass);
        com.ralnoro.solutions.odcs.client.QueryOptions queryoptions0 = (com.ralnoro.solutions.odcs.client.QueryOptions) in.read_value(queryOptionsClass);
        com.ralnoro.svcs.authentication.client.SecurityContext securitycontext0 = (com.ralnoro.svcs.authentication.client.SecurityContext) in.read_value(securityContextClass);
        com.ralnoro.solutions.odcs.client.query.QueryResult _result =
            target
                .query(
                mdxcube0,
                mdxaxisseq0,
                mdxslicer0,
                queryoptions0,
                securitycontext0);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();

        out.write_value(_result, queryResultClass);
        return (org.omg.CORBA.portable.OutputStream) out;
    }

    /* from Query */

    private static final Class factQueryOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.query.FactQueryOptions");
    private static final Class factQueryResultsClass = loadClass("com.ralnoro.solutions.odcs.client.FactQueryResults");

    /**
     * Shares vCubeIdClass and selectorArrayClass with the query handler but reads FactQueryOptions
     * as its third argument and replies with FactQueryResults.
     */
    private org.omg.CORBA.portable.OutputStream factQuery(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {

        com.ralnoro.solutions.odcs.client.model.VCubeID vcubeid0 = (com.ralnoro.solutions.odcs.client.model.VCubeID) in.read_value(vCubeIdClass);
        com.ralnoro.solutions.odcs.client.query.Selector[] factqueryselectorarray0 = (com.ralnoro.solutions.odcs.client.query.Selector[]) in.read_value(selectorArrayClass);

        com.ralnoro.solutions.odcs.client.query.FactQueryOptions factqueryoptions0 = (com.ralnoro.solutions.odcs.client.query.FactQueryOptions) in.read_value(factQueryOptionsClass);
        com.ralnoro.svcs.authentication.client.SecurityContext securitycontext0 = (com.ralnoro.svcs.authentication.client.SecurityContext) in.read_value(securityContextClass);
        com.ralnoro.solutions.odcs.client.FactQueryResults _result =
            target
                .factQuery(
                vcubeid0,
                factqueryselectorarray0,
                factqueryoptions0,
                securitycontext0);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();

        out.write_value(_result, factQueryResultsClass);
        return (org.omg.CORBA.portable.OutputStream) out;
    }

    /* from Query */

    private static final Class elimQueryOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.ElimQueryOptions");
    private static final Class elimRuleResultSetClass = loadClass("com.ralnoro.solutions.odcs.client.ElimRuleResultSet");

    /**
     * Reads VCubeID, ElimQueryOptions and SecurityContext in that order and replies with the
     * ElimRuleResultSet returned by target.
     */
    private org.omg.CORBA.portable.OutputStream elimQuery(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {

        com.ralnoro.solutions.odcs.client.model.VCubeID vcubeid0 = (com.ralnoro.solutions.odcs.client.model.VCubeID) in.read_value(vCubeIdClass);
        com.ralnoro.solutions.odcs.client.ElimQueryOptions elimqueryoptions0 = (com.ralnoro.solutions.odcs.client.ElimQueryOptions) in.read_value(elimQueryOptionsClass);
        com.ralnoro.svcs.authentication.client.SecurityContext securitycontext0 = (com.ralnoro.svcs.authentication.client.SecurityContext) in.read_value(securityContextClass);
        com.ralnoro.solutions.odcs.client.ElimRuleResultSet _result =
            target
                .elimQuery(
                vcubeid0,
                elimqueryoptions0,
                securitycontext0);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();

        out.write_value(_result, elimRuleResultSetClass);
        return (org.omg.CORBA.portable.OutputStream) out;
    }

    /**
     * Converts the checked ClassNotFoundException into an Error so that it can be called from
     * static field initializers, where checked exceptions are not allowed.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Although declared last, this static field is initialized along with the others before any
     * instance exists, so remove always sees it set.
     */
    static Class removeExceptionClass = loadClass("javax.ejb.RemoveException");

}
