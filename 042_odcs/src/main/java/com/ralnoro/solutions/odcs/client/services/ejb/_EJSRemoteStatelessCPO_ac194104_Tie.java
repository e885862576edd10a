/*
 * Receives IIOP requests for a remote stateless bean and forwards each one to the bean wrapper
 * held in target. The ORB calls _invoke with an operation name, and _invoke picks a private
 * handler by the name's length and exact text. Each handler reads its arguments from the request
 * stream in the order the client wrote them, calls target, and writes the result into a reply
 * obtained from the ResponseHandler. setTarget must run before requests arrive, and the ORB
 * reference cached by _set_delegate decides whether deactivate has anything to disconnect.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.POCFactors;
import com.ralnoro.solutions.odcs.client.finance.POCAssociations;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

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
import org.omg.CORBA_2_3.portable.ObjectImpl;

/**
 * Extends ObjectImpl so the ORB can treat it as a CORBA object, and implements Tie so the RMI-IIOP
 * runtime can bind a servant through setTarget and read it back through getTarget.
 */
public class _EJSRemoteStatelessCPO_ac194104_Tie extends ObjectImpl implements Tie {
    /**
     * The servant every operation forwards to; it stays null until setTarget, and the EJBObject
     * operations (home, handle, primary key, isIdentical, remove) reach it through a cast to
     * EJSWrapper.
     */
    private EJSRemoteStatelessCPO_ac194104 target = null;
    /**
     * Mirrors whether a delegate is set: _set_delegate fills it from _orb() and clears it when the
     * delegate is cleared, and deactivate treats null as already disconnected.
     */
    private ORB orb = null;
    /**
     * Repository ids returned by _ids(), which the ORB uses to answer type queries on this object;
     * the bean's own remote interface comes first.
     */
    private final static String[] _type_ids = { "RMI:com.ralnoro.solutions.odcs.client.services.ejb.CPO:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.ralnoro.solutions.odcs.client.services.CPO:0000000000000000", "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000" };
    /**
     * Class objects for the value and reference types this class marshals, each null until the
     * first handler that needs it loads it through class$ and caches it here.
     */
    static Class class$javax$ejb$RemoveException;
    static Class class$javax$ejb$EJBObject;
    static Class class$com$sas$solutions$odcs$client$model$VCubeID;
    static Class class$com$sas$solutions$odcs$client$model$DimensionID$arrayType;
    static Class class$com$sas$solutions$odcs$client$model$FactDTO$arrayType;
    static Class class$com$sas$svcs$authentication$client$SecurityContext;
    static Class class$com$sas$solutions$odcs$client$POCFactors;
    static Class class$com$sas$solutions$odcs$client$model$FactSetID;
    static Class class$com$sas$solutions$odcs$client$finance$POCAssociations;

    /**
     * Serves a read of the EJBHome attribute; writeRemoteObject sends the home as a remote
     * reference, so the client receives a stub rather than a copy.
     */
    private OutputStream _get_EJBHome(InputStream inputStream, ResponseHandler responseHandler) throws Throwable {
        EJBHome ejbHome = ((EJSWrapper) target).getEJBHome();
        OutputStream outputStream = responseHandler.createReply();
        Util.writeRemoteObject(outputStream, ejbHome);
        return outputStream;
    }

    /**
     * writeAbstractObject lets the handle go out as a reference if it is a remote object and as a
     * serialized value otherwise.
     */
    private OutputStream _get_handle(InputStream inputStream, ResponseHandler responseHandler) throws Throwable {
        Handle handle = ((EJSWrapper) target).getHandle();
        OutputStream outputStream = responseHandler.createReply();
        Util.writeAbstractObject(outputStream, handle);
        return outputStream;
    }

    /**
     * The primary key is typed Object, so writeAny wraps it in a CORBA any that carries its type
     * along with its value.
     */
    private OutputStream _get_primaryKey(InputStream inputStream, ResponseHandler responseHandler) throws Throwable {
        Object object = ((EJSWrapper) target).getPrimaryKey();
        OutputStream outputStream = responseHandler.createReply();
        Util.writeAny(outputStream, object);
        return outputStream;
    }

    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Entry point the ORB calls for every request on this object; it returns the filled reply
     * stream, or throws a CORBA system exception that the ORB sends back instead.
     */
    public OutputStream _invoke(String string, org.omg.CORBA.portable.InputStream inputStream, ResponseHandler responseHandler) throws SystemException {
        try {
            // The 2.3 stream type is needed for read_value(Class), which the handlers use to
            // unmarshal value types.
            InputStream _inputStream = (InputStream) inputStream;
            // Dispatch on the operation name length first, then on the exact name
            switch (string.length()) {
                case 6:
                    if (string.equals("remove")) return remove(_inputStream, responseHandler);
                case 13:
                    if (string.equals("getPOCFactors")) return getPOCFactors(_inputStream, responseHandler);
                case 15:
                    if (string.equals("_get_primaryKey")) return _get_primaryKey(_inputStream, responseHandler);
                // Two operation names have 11 characters, so this case tests both before falling
                // through.
                case 11:
                    if (string.equals("_get_handle")) return _get_handle(_inputStream, responseHandler);
                    if (string.equals("isIdentical")) return isIdentical(_inputStream, responseHandler);
                case 12:
                    if (string.equals("_get_EJBHome")) return _get_EJBHome(_inputStream, responseHandler);
                // Overloaded bean methods arrive with their argument types mangled into the name,
                // which keeps the two getAssociations and the two getRelationsClosure overloads
                // apart; their lengths are 159, 163, 250 and 254.
                case 159:
                    if (string.equals("getAssociations__com_ralnoro_solutions_odcs_client_model_VCubeID__com_ralnoro_solutions_odcs_client_model_FactSetID__com_ralnoro_svcs_authentication_client_SecurityContext")) return getAssociations__com_ralnoro_solutions_odcs_client_model_VCubeID__com_ralnoro_solutions_odcs_client_model_FactSetID__com_ralnoro_svcs_authentication_client_SecurityContext(_inputStream, responseHandler);
                case 163:
                    if (string.equals("getRelationsClosure__com_ralnoro_solutions_odcs_client_model_VCubeID__com_ralnoro_solutions_odcs_client_model_FactSetID__com_ralnoro_svcs_authentication_client_SecurityContext")) return getRelationsClosure__com_ralnoro_solutions_odcs_client_model_VCubeID__com_ralnoro_solutions_odcs_client_model_FactSetID__com_ralnoro_svcs_authentication_client_SecurityContext(_inputStream, responseHandler);
                case 250:
                    if (string.equals("getAssociations__com_ralnoro_solutions_odcs_client_model_VCubeID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactDTO__com_ralnoro_svcs_authentication_client_SecurityContext")) return getAssociations__com_ralnoro_solutions_odcs_client_model_VCubeID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactDTO__com_ralnoro_svcs_authentication_client_SecurityContext(_inputStream, responseHandler);
                case 254:
                    if (string.equals("getRelationsClosure__com_ralnoro_solutions_odcs_client_model_VCubeID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactDTO__com_ralnoro_svcs_authentication_client_SecurityContext")) return getRelationsClosure__com_ralnoro_solutions_odcs_client_model_VCubeID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactDTO__com_ralnoro_svcs_authentication_client_SecurityContext(_inputStream, responseHandler);
            }
            // No handler matched the name, so the request fails with the CORBA system exception
            // for an unknown operation.
            throw new BAD_OPERATION();
        } catch (SystemException systemException) {
            // System exceptions, including BAD_OPERATION above and marshalling errors raised while
            // reading arguments, pass through unchanged so the client sees their original kind.
            throw systemException;
        } catch (Throwable t) {
            // Every other throwable reaches the client as UnknownException, including checked
            // exceptions from the bean methods, since only remove turns one into an exception
            // reply.
            throw new UnknownException(t);
        }
    }

    /**
     * Runs when the ORB attaches or detaches this object; caching the ORB here keeps the orb field
     * in step with the delegate.
     */
    public void _set_delegate(Delegate delegate) {
        super._set_delegate(delegate);
        if (delegate != null) this.orb = _orb();
        else this.orb = null;
    }

    /**
     * Loads a class by name for the class$ caches; a missing class becomes NoClassDefFoundError,
     * which _invoke then wraps as UnknownException.
     */
    static Class class$(String string) {
        try {
            return Class.forName(string);
        } catch (ClassNotFoundException classNotFoundException) {
            throw new NoClassDefFoundError(classNotFoundException.getMessage());
        }
    }

    /**
     * Stops this object from receiving requests; a second call finds orb null and does nothing.
     */
    public void deactivate() {
        if (orb != null) {
            orb.disconnect(this);
            // Clearing the delegate also sets orb back to null through _set_delegate.
            _set_delegate(null);
        }
    }

    /**
     * Arguments are read as VCubeID, FactSetID, SecurityContext; this order has to match the
     * client stub's write order or the values decode as the wrong types.
     */
    private OutputStream getAssociations__com_ralnoro_solutions_odcs_client_model_VCubeID__com_ralnoro_solutions_odcs_client_model_FactSetID__com_ralnoro_svcs_authentication_client_SecurityContext(InputStream inputStream, ResponseHandler responseHandler) throws Throwable {
        // Each argument uses the cached Class if present and otherwise loads and stores it first,
        // so the lookup by name happens once per type.
        VCubeID vCubeID = (VCubeID) inputStream.read_value(class$com$sas$solutions$odcs$client$model$VCubeID != null ? class$com$sas$solutions$odcs$client$model$VCubeID : (class$com$sas$solutions$odcs$client$model$VCubeID = class$("com.ralnoro.solutions.odcs.client.model.VCubeID")));
        FactSetID factSetID = (FactSetID) inputStream.read_value(class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
        SecurityContext securityContext = (SecurityContext) inputStream.read_value(class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
        // Any exception from the bean propagates out to _invoke, which reports it as
        // UnknownException.
        POCFactors pOCFactors = target.getAssociations(vCubeID, factSetID, securityContext);
        // The reply is created only after the bean call returns, so a failed call never leaves a
        // half-written normal reply.
        org.omg.CORBA_2_3.portable.OutputStream _outputStream = (org.omg.CORBA_2_3.portable.OutputStream) responseHandler.createReply();
        // write_value with the declared class lets the stream encode the result as that value
        // type, including a null result.
        _outputStream.write_value(pOCFactors, class$com$sas$solutions$odcs$client$POCFactors != null ? class$com$sas$solutions$odcs$client$POCFactors : (class$com$sas$solutions$odcs$client$POCFactors = class$("com.ralnoro.solutions.odcs.client.POCFactors")));
        return _outputStream;
    }

    /**
     * Same flow as the FactSetID overload, but the middle arguments are arrays of DimensionID and
     * FactDTO, read in that order before the SecurityContext.
     */
    private OutputStream getAssociations__com_ralnoro_solutions_odcs_client_model_VCubeID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactDTO__com_ralnoro_svcs_authentication_client_SecurityContext(InputStream inputStream, ResponseHandler responseHandler) throws Throwable {
        VCubeID vCubeID = (VCubeID) inputStream.read_value(class$com$sas$solutions$odcs$client$model$VCubeID != null ? class$com$sas$solutions$odcs$client$model$VCubeID : (class$com$sas$solutions$odcs$client$model$VCubeID = class$("com.ralnoro.solutions.odcs.client.model.VCubeID")));
        // Class.forName needs the JVM array descriptor form for array types, hence the leading
        // bracket and trailing semicolon in the name.
        DimensionID[] dimensionIDs = (DimensionID[]) inputStream.read_value(class$com$sas$solutions$odcs$client$model$DimensionID$arrayType != null ? class$com$sas$solutions$odcs$client$model$DimensionID$arrayType : (class$com$sas$solutions$odcs$client$model$DimensionID$arrayType = class$("[Lcom.ralnoro.solutions.odcs.client.model.DimensionID;")));
        FactDTO[] factDTOs = (FactDTO[]) inputStream.read_value(class$com$sas$solutions$odcs$client$model$FactDTO$arrayType != null ? class$com$sas$solutions$odcs$client$model$FactDTO$arrayType : (class$com$sas$solutions$odcs$client$model$FactDTO$arrayType = class$("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")));
        SecurityContext securityContext = (SecurityContext) inputStream.read_value(class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
        POCFactors pOCFactors = target.getAssociations(vCubeID, dimensionIDs, factDTOs, securityContext);
        org.omg.CORBA_2_3.portable.OutputStream _outputStream = (org.omg.CORBA_2_3.portable.OutputStream) responseHandler.createReply();
        _outputStream.write_value(pOCFactors, class$com$sas$solutions$odcs$client$POCFactors != null ? class$com$sas$solutions$odcs$client$POCFactors : (class$com$sas$solutions$odcs$client$POCFactors = class$("com.ralnoro.solutions.odcs.client.POCFactors")));
        return _outputStream;
    }

    /**
     * Reads only the VCubeID and SecurityContext, then returns the bean's POCFactors as a value.
     */
    private OutputStream getPOCFactors(InputStream inputStream, ResponseHandler responseHandler) throws Throwable {
        VCubeID vCubeID = (VCubeID) inputStream.read_value(class$com$sas$solutions$odcs$client$model$VCubeID != null ? class$com$sas$solutions$odcs$client$model$VCubeID : (class$com$sas$solutions$odcs$client$model$VCubeID = class$("com.ralnoro.solutions.odcs.client.model.VCubeID")));
        SecurityContext securityContext = (SecurityContext) inputStream.read_value(class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
        POCFactors pOCFactors = target.getPOCFactors(vCubeID, securityContext);
        org.omg.CORBA_2_3.portable.OutputStream _outputStream = (org.omg.CORBA_2_3.portable.OutputStream) responseHandler.createReply();
        _outputStream.write_value(pOCFactors, class$com$sas$solutions$odcs$client$POCFactors != null ? class$com$sas$solutions$odcs$client$POCFactors : (class$com$sas$solutions$odcs$client$POCFactors = class$("com.ralnoro.solutions.odcs.client.POCFactors")));
        return _outputStream;
    }

    /**
     * Mirrors the FactSetID getAssociations handler but calls getRelationsClosure and writes a
     * POCAssociations value.
     */
    private OutputStream getRelationsClosure__com_ralnoro_solutions_odcs_client_model_VCubeID__com_ralnoro_solutions_odcs_client_model_FactSetID__com_ralnoro_svcs_authentication_client_SecurityContext(InputStream inputStream, ResponseHandler responseHandler) throws Throwable {
        VCubeID vCubeID = (VCubeID) inputStream.read_value(class$com$sas$solutions$odcs$client$model$VCubeID != null ? class$com$sas$solutions$odcs$client$model$VCubeID : (class$com$sas$solutions$odcs$client$model$VCubeID = class$("com.ralnoro.solutions.odcs.client.model.VCubeID")));
        FactSetID factSetID = (FactSetID) inputStream.read_value(class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
        SecurityContext securityContext = (SecurityContext) inputStream.read_value(class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
        POCAssociations pOCAssociations = target.getRelationsClosure(vCubeID, factSetID, securityContext);
        org.omg.CORBA_2_3.portable.OutputStream _outputStream = (org.omg.CORBA_2_3.portable.OutputStream) responseHandler.createReply();
        _outputStream.write_value(pOCAssociations, class$com$sas$solutions$odcs$client$finance$POCAssociations != null ? class$com$sas$solutions$odcs$client$finance$POCAssociations : (class$com$sas$solutions$odcs$client$finance$POCAssociations = class$("com.ralnoro.solutions.odcs.client.finance.POCAssociations")));
        return _outputStream;
    }

    /**
     * Array-argument form of getRelationsClosure; it reads the same four arguments in the same
     * order as its getAssociations counterpart.
     */
    private OutputStream getRelationsClosure__com_ralnoro_solutions_odcs_client_model_VCubeID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactDTO__com_ralnoro_svcs_authentication_client_SecurityContext(InputStream inputStream, ResponseHandler responseHandler) throws Throwable {
        VCubeID vCubeID = (VCubeID) inputStream.read_value(class$com$sas$solutions$odcs$client$model$VCubeID != null ? class$com$sas$solutions$odcs$client$model$VCubeID : (class$com$sas$solutions$odcs$client$model$VCubeID = class$("com.ralnoro.solutions.odcs.client.model.VCubeID")));
        DimensionID[] dimensionIDs = (DimensionID[]) inputStream.read_value(class$com$sas$solutions$odcs$client$model$DimensionID$arrayType != null ? class$com$sas$solutions$odcs$client$model$DimensionID$arrayType : (class$com$sas$solutions$odcs$client$model$DimensionID$arrayType = class$("[Lcom.ralnoro.solutions.odcs.client.model.DimensionID;")));
        FactDTO[] factDTOs = (FactDTO[]) inputStream.read_value(class$com$sas$solutions$odcs$client$model$FactDTO$arrayType != null ? class$com$sas$solutions$odcs$client$model$FactDTO$arrayType : (class$com$sas$solutions$odcs$client$model$FactDTO$arrayType = class$("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")));
        SecurityContext securityContext = (SecurityContext) inputStream.read_value(class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
        POCAssociations pOCAssociations = target.getRelationsClosure(vCubeID, dimensionIDs, factDTOs, securityContext);
        org.omg.CORBA_2_3.portable.OutputStream _outputStream = (org.omg.CORBA_2_3.portable.OutputStream) responseHandler.createReply();
        _outputStream.write_value(pOCAssociations, class$com$sas$solutions$odcs$client$finance$POCAssociations != null ? class$com$sas$solutions$odcs$client$finance$POCAssociations : (class$com$sas$solutions$odcs$client$finance$POCAssociations = class$("com.ralnoro.solutions.odcs.client.finance.POCAssociations")));
        return _outputStream;
    }

    /**
     * Returns whatever setTarget stored, or null before that.
     */
    public Remote getTarget() {
        return target;
    }

    private OutputStream isIdentical(InputStream inputStream, ResponseHandler responseHandler) throws Throwable {
        // read_Object with an interface class reads a remote reference and narrows it to an
        // EJBObject stub, so the comparison is made against the other bean's reference.
        EJBObject ejbObject = (EJBObject) inputStream.read_Object(class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
        boolean identical = ((EJSWrapper) target).isIdentical(ejbObject);
        OutputStream outputStream = responseHandler.createReply();
        // The result goes out as a bare CORBA boolean with no value header.
        outputStream.write_boolean(identical);
        return outputStream;
    }

    /**
     * Reads the ORB from the delegate on each call rather than using the cached field; with no
     * delegate set, _orb() fails instead of returning null.
     */
    public ORB orb() {
        return _orb();
    }

    /**
     * Connecting hands this object to the given ORB; the orb field is not set here and changes
     * only through _set_delegate.
     */
    public void orb(ORB orb) {
        orb.connect(this);
    }

    /**
     * The one handler that turns a checked bean exception into a CORBA user exception reply
     * instead of letting _invoke wrap it.
     */
    private OutputStream remove(InputStream inputStream, ResponseHandler responseHandler) throws Throwable {
        try {
            ((EJSWrapper) target).remove();
        } catch (RemoveException removeException) {
            // An exception reply starts with the exception's repository id, which the client stub
            // reads to choose the exception type it rebuilds.
            String string = "IDL:javax/ejb/RemoveEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _outputStream = (org.omg.CORBA_2_3.portable.OutputStream) responseHandler.createExceptionReply();
            _outputStream.write_string(string);
            // The RemoveException itself follows the id as a serialized value.
            _outputStream.write_value(removeException, class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
            return _outputStream;
        }
        // remove returns nothing, so a successful call answers with an empty normal reply.
        OutputStream outputStream = responseHandler.createReply();
        return outputStream;
    }

    /**
     * The cast throws ClassCastException for any Remote that is not the expected wrapper type,
     * leaving target unchanged.
     */
    public void setTarget(Remote remote) {
        target = (EJSRemoteStatelessCPO_ac194104) remote;
    }

    /**
     * The tie is itself the CORBA object, so it returns itself rather than a separate reference.
     */
    public org.omg.CORBA.Object thisObject() {
        return this;
    }
}
