/*
 * Receives remote IIOP calls for a stateless finder bean, decodes each call's arguments from the
 * CORBA input stream, runs the call on the target object and encodes the result, or a declared
 * exception, into the reply stream. _invoke is the single entry point: it picks the handler by
 * operation name, and each private handler reads its arguments in order, calls the target and
 * builds the reply. The target must be set through setTarget before any call arrives. The orb
 * field is kept in step with the delegate so that deactivate can disconnect the object. The static
 * Class fields are shared by all instances and are filled the first time a handler needs them.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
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
import org.omg.CORBA_2_3.portable.ObjectImpl;

public class _EJSRemoteStatelessDimensionTypeFinder_4c900b59_Tie extends ObjectImpl implements Tie {
    /**
     * Receives every call that is decoded. It stays null until setTarget runs, so a call that
     * arrives before then fails inside its handler, and _invoke reports that failure as
     * UnknownException.
     */
    private EJSRemoteStatelessDimensionTypeFinder_4c900b59 target = null;

    /**
     * Set by _set_delegate from the delegate's ORB and cleared when the delegate is removed;
     * deactivate disconnects only while it is non-null.
     */
    private ORB orb = null;

    /**
     * Repository ids that _ids reports to the ORB as the interfaces this object supports.
     */
    private static final String _type_ids[] = { "RMI:com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeFinder:0000" + "000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.ralnoro.solutions.odcs.client.services" + ".DimensionTypeFinder:0000000000000000", "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", "RMI:c"
            + "om.ibm.websphere.csi.TransactionalObject:0000000000000000" };

    /**
     * The Class fields below start as null. A handler fills each one through classForName on first
     * use and reads the cached value after that.
     */
    static Class removeExceptionClass;
    
    static Class ejbObjectClass;
    
    static Class locatorClass;
    
    static Class securityContextClass;
    
    static Class dimensionTypeDTOArrayClass;
    
    static Class stringArrayClass;
    
    static Class dimensionTypeIDArrayClass;
    
    static Class dimensionIDArrayClass;
    
    static Class dimensionTypeIDClass;
    
    static Class localeIDArrayClass;
    
    static Class localizationArrayClass;

    /**
     * Writes the home as a remote object reference, so the client gets a reference to it and not a
     * copy.
     */
    private OutputStream _get_EJBHome(InputStream _in, ResponseHandler reply) throws Throwable {
        EJBHome _result = ((EJSWrapper) target).getEJBHome();
        OutputStream _out = reply.createReply();
        Util.writeRemoteObject(_out, _result);
        return _out;
    }

    /**
     * A handle may be sent either as an object reference or as a value, so it is written as an
     * abstract object and the stream chooses the form.
     */
    private OutputStream _get_handle(InputStream _in, ResponseHandler reply) throws Throwable {
        Handle _result = ((EJSWrapper) target).getHandle();
        OutputStream _out = reply.createReply();
        Util.writeAbstractObject(_out, _result);
        return _out;
    }

    /**
     * The primary key's type is not fixed here, so it is written as a CORBA any, which carries its
     * own type code.
     */
    private OutputStream _get_primaryKey(InputStream _in, ResponseHandler reply) throws Throwable {
        Object _result = ((EJSWrapper) target).getPrimaryKey();
        OutputStream _out = reply.createReply();
        Util.writeAny(_out, _result);
        return _out;
    }

    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Errors raised during dispatch never leave as plain Java exceptions. CORBA system exceptions
     * pass through unchanged, and anything else, including a NoClassDefFoundError from
     * classForName or a ClassCastException on target, is wrapped in UnknownException.
     */
    public OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _in, ResponseHandler reply) throws org.omg.CORBA.SystemException {
        try {
            InputStream in = (InputStream) _in;

            // Switching on the name length first leaves at most two string comparisons per call.
            // For example, "findDimensionTypesByCode" has 24 characters and goes to case 24, and
            // both "_get_handle" and "isIdentical" have 11 characters, so case 11 tests each in
            // turn.
            switch (method.length()) {
                case 6:
                    if (method.equals("remove"))
                        return this.remove((InputStream) _in, reply);
                    break;
                case 11:
                    if (method.equals("_get_handle"))
                        return this._get_handle(in, reply);
                    if (method.equals("isIdentical"))
                        return this.isIdentical(in, reply);
                    break;
                case 12:
                    if (method.equals("_get_EJBHome"))
                        return this._get_EJBHome(in, reply);
                    break;
                case 15:
                    if (method.equals("_get_primaryKey"))
                        return this._get_primaryKey(in, reply);
                    break;
                case 16:
                    if (method.equals("getLocalizations"))
                        return this.getLocalizations(in, reply);
                    break;
                case 18:
                    if (method.equals("findDimensionTypes"))
                        return this.findDimensionTypes(in, reply);
                    break;
                case 24:
                    if (method.equals("findDimensionTypesByCode"))
                        return this.findDimensionTypesByCode((InputStream) _in, reply);
                    break;
                case 29:
                    if (method.equals("findDimensionTypesByDimension"))
                        return this.findDimensionTypesByDimension((InputStream) _in, reply);
                    break;
                // Overloaded remote methods arrive under mangled names that list their parameter
                // types, so the two getDimensionTypes variants are told apart by length, 114 and
                // 120.
                case 114:
                    if (method.equals("getDimensionTypes__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext")) {
                        return this.getDimensionTypes__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
                    }
                    break;
                case 120:
                    if (method.equals("getDimensionTypes__long__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext")) {
                        return this.getDimensionTypes__long__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(in, reply);
                    }
                    break;
            }
            // Reached when the name is unknown or matches no name in its length group.
            // BAD_OPERATION is a SystemException, so the first catch passes it on unchanged.
            throw new BAD_OPERATION();
        } catch (SystemException ex) {
            throw ex;
        } catch (Throwable ex) {
            throw new UnknownException(ex);
        }
    }

    /**
     * Keeps orb in step with the delegate. Installing a delegate records its ORB, and passing null
     * clears the field.
     */
    public void _set_delegate(Delegate delegate) {
        super._set_delegate(delegate);
        if (delegate != null)
            orb = _orb();
        else
            orb = null;
    }

    /**
     * write_value takes a Serializable, and the result arrays are cast to it here. A null result
     * passes through the cast unchanged.
     */
    private Serializable cast_array(Object obj) {
        return (Serializable) obj;
    }

    /**
     * Turns the checked ClassNotFoundException into an Error, so that it can be thrown from inside
     * the field-caching expressions.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    /**
     * Does nothing if the object was never connected. Otherwise it disconnects from the ORB and
     * then clears the delegate, which also sets orb back to null.
     */
    public void deactivate() {
        if (orb != null) {
            orb.disconnect(this);
            _set_delegate(null);
        }
    }

    /**
     * Arguments are read in a fixed order: the id array, then the Locator, then the
     * SecurityContext. This order must match the order in which the caller wrote them, or the
     * values will be misread.
     */
    private OutputStream findDimensionTypes(InputStream in, ResponseHandler reply) throws Throwable {
        DimensionTypeID[] id0 = (DimensionTypeID[]) in.read_value(dimensionTypeIDArrayClass != null ? dimensionTypeIDArrayClass : (dimensionTypeIDArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.DimensionTypeID;")));
        Locator locator1 = (Locator) in.read_value(locatorClass != null ? locatorClass : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")));
        SecurityContext securityContext2 = (SecurityContext) in.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
        DimensionTypeDTO[] _result = target.findDimensionTypes(id0, locator1, securityContext2);
        // The reply is cast to the CORBA 2.3 stream type because only that type offers write_value
        // with an explicit class for the value type.
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        _out.write_value(cast_array(_result), dimensionTypeDTOArrayClass != null ? dimensionTypeDTOArrayClass : (dimensionTypeDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;")));
        return _out;
    }

    private OutputStream findDimensionTypesByCode(InputStream in, ResponseHandler reply) throws Throwable {
        String[] id0 = (String[]) in.read_value(stringArrayClass != null ? stringArrayClass : (stringArrayClass = classForName("[Ljava.lang.String;")));
        Locator locator1 = (Locator) in.read_value(locatorClass != null ? locatorClass : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")));
        SecurityContext securityContext2 = (SecurityContext) in.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
        DimensionTypeDTO[] _result = target.findDimensionTypesByCode(id0, locator1, securityContext2);
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        _out.write_value(cast_array(_result), dimensionTypeDTOArrayClass != null ? dimensionTypeDTOArrayClass : (dimensionTypeDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;")));
        return _out;
    }

    private OutputStream findDimensionTypesByDimension(InputStream in, ResponseHandler reply) throws Throwable {
        DimensionID[] id0 = (DimensionID[]) in.read_value(dimensionIDArrayClass != null ? dimensionIDArrayClass : (dimensionIDArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.DimensionID;")));
        Locator locator1 = (Locator) in.read_value(locatorClass != null ? locatorClass : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")));
        SecurityContext securityContext2 = (SecurityContext) in.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
        DimensionTypeDTO[] _result = target.findDimensionTypesByDimension(id0, locator1, securityContext2);
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        _out.write_value(cast_array(_result), dimensionTypeDTOArrayClass != null ? dimensionTypeDTOArrayClass : (dimensionTypeDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;")));
        return _out;
    }

    private OutputStream getDimensionTypes__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(InputStream in, ResponseHandler reply) throws Throwable {
        Locator locator0 = (Locator) in.read_value(locatorClass != null ? locatorClass : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")));
        SecurityContext securityContext1 = (SecurityContext) in.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
        DimensionTypeDTO[] _result = target.getDimensionTypes(locator0, securityContext1);
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        _out.write_value(cast_array(_result), dimensionTypeDTOArrayClass != null ? dimensionTypeDTOArrayClass : (dimensionTypeDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;")));
        return _out;
    }

    /**
     * The Java int parameter is carried as an IDL long, which is 32 bits, so read_long returns an
     * int here.
     */
    private OutputStream getDimensionTypes__long__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(InputStream in, ResponseHandler reply) throws Throwable {
        int nLastModelVersion0 = in.read_long();
        Locator locator1 = (Locator) in.read_value(locatorClass != null ? locatorClass : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")));
        SecurityContext securityContext2 = (SecurityContext) in.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
        DimensionTypeDTO[] _result = target.getDimensionTypes(nLastModelVersion0, locator1, securityContext2);
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        _out.write_value(cast_array(_result), dimensionTypeDTOArrayClass != null ? dimensionTypeDTOArrayClass : (dimensionTypeDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;")));
        return _out;
    }

    /**
     * Unlike the other finders, this handler reads a single DimensionTypeID rather than an array,
     * followed by the locale array, and returns a Localization array.
     */
    private OutputStream getLocalizations(InputStream in, ResponseHandler reply) throws Throwable {
        DimensionTypeID id0 = (DimensionTypeID) in.read_value(dimensionTypeIDClass != null ? dimensionTypeIDClass : (dimensionTypeIDClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionTypeID")));
        LocaleID[] id1 = (LocaleID[]) in.read_value(localeIDArrayClass != null ? localeIDArrayClass : (localeIDArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.LocaleID;")));
        SecurityContext securityContext2 = (SecurityContext) in.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
        Localization[] _result = target.getLocalizations(id0, id1, securityContext2);
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        _out.write_value(cast_array(_result), localizationArrayClass != null ? localizationArrayClass : (localizationArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.Localization;")));
        return _out;
    }

    public Remote getTarget() {
        return target;
    }

    /**
     * The argument is read as an object reference typed as EJBObject, and the comparison is
     * delegated to the target's EJSWrapper implementation.
     */
    private OutputStream isIdentical(InputStream _in, ResponseHandler reply) throws Throwable {
        EJBObject object1 = (EJBObject) _in.read_Object(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
        boolean _result = ((EJSWrapper) target).isIdentical(object1);
        OutputStream _out = reply.createReply();
        _out.write_boolean(_result);
        return _out;
    }

    public ORB orb() {
        return _orb();
    }

    /**
     * Registers this object with the given ORB. The orb field is not set here; only _set_delegate
     * assigns it.
     */
    public void orb(ORB orb) {
        orb.connect(this);
    }

    /**
     * RemoveException is the only exception returned as a typed exception reply, written as a
     * repository id string followed by the exception value. Any other failure propagates to
     * _invoke.
     */
    private OutputStream remove(InputStream _in, ResponseHandler reply) throws Throwable {
        try {
            ((EJSWrapper) target).remove();
        } catch (final RemoveException ex) {
            java.lang.String _id = "IDL:javax/ejb/RemoveEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            _out.write_string(_id);
            _out.write_value(ex, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
            return _out;
        }

        // A successful remove sends an empty normal reply.
        return reply.createReply();
    }

    /**
     * The cast fails with ClassCastException for any other Remote type. The EJBObject handlers
     * also cast target to EJSWrapper, so the object set here must be of both types.
     */
    public void setTarget(Remote target) {
        this.target = (EJSRemoteStatelessDimensionTypeFinder_4c900b59) target;
    }

    /**
     * The object serves as its own CORBA object reference.
     */
    public org.omg.CORBA.Object thisObject() {
        return this;
    }
}
