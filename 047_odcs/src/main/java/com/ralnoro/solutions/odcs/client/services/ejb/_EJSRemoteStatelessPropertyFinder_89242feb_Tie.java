/*
 * Serves one bean over RMI-IIOP: the ORB hands each incoming request to _invoke, which picks a
 * private handler by operation name. Each handler reads the arguments from the request stream in
 * order, calls the matching method on target, and writes the result or a declared exception into
 * the reply. target must be set through setTarget before any request arrives, because every
 * handler uses it. The static Class fields are shared by all instances; each is loaded by name on
 * first use and reused afterwards.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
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

@SuppressWarnings({"unchecked", "rawtypes"})
public class _EJSRemoteStatelessPropertyFinder_89242feb_Tie extends ObjectImpl implements Tie {
    // Receives every call; it stays null until setTarget, so a request that arrives earlier fails
    // in its handler.
    private EJSRemoteStatelessPropertyFinder_89242feb target = null;
    // Holds the ORB of the current delegate and is kept in step by _set_delegate; deactivate
    // checks it to see whether the tie is still connected.
    private ORB orb = null;
    // Repository ids of the interfaces this servant supports; _ids returns this same array rather
    // than a copy.
    private final static String[] _type_ids = {
        "RMI:com.ralnoro.solutions.odcs.client.services.ejb.PropertyFinder:0000000000000000",
        "RMI:javax.ejb.EJBObject:0000000000000000",
        "RMI:com.ralnoro.solutions.odcs.client.services.PropertyFinder:0000000000000000",
        "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
        "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"
    };

    @Override
    public void _set_delegate(final Delegate delegate) {
        super._set_delegate(delegate);
        // A null delegate means the tie has been disconnected, so the cached ORB is cleared with
        // it.
        if (delegate != null)
            orb = _orb();
        else
            orb = null;
    }

    @Override
    public ORB orb() {
        return _orb();
    }

    @Override
    public void orb(final ORB orb) {
        // Registers this tie with the given ORB; the orb field is filled only when a delegate is
        // later set through _set_delegate.
        orb.connect(this);
    }

    @Override
    public void deactivate() {
        // Does nothing when no delegate is attached, so a second deactivate call is harmless.
        if (orb != null) {
            orb.disconnect(this);
            // Clearing the delegate also sets orb to null through _set_delegate, which marks the
            // tie as inactive.
            _set_delegate(null);
        }
    }

    @Override
    public String[] _ids() {
        return _type_ids;
    }

    public _EJSRemoteStatelessPropertyFinder_89242feb_Tie() {
    }

    public Remote getTarget() {
        return target;
    }

    public void setTarget(final Remote target) {
        // Any Remote that is not the expected wrapper type fails here with ClassCastException.
        this.target = (EJSRemoteStatelessPropertyFinder_89242feb) target;
    }

    public org.omg.CORBA.Object thisObject() {
        return this;
    }

    @Override
    public OutputStream _invoke(final String command, final org.omg.CORBA.portable.InputStream in, final ResponseHandler reply) throws SystemException {
        try {
            final org.omg.CORBA_2_3.portable.InputStream _in = (org.omg.CORBA_2_3.portable.InputStream) in;
            // Switches on the name length first so that only names of that length are compared;
            // for example "remove" has 6 characters and is tested only in case 6.
            switch (command.length()) {
            case 6:
                if (command.equals("remove"))
                    return remove(_in, reply);
                break;
            // Two operation names have 11 characters, so both are tested here in turn.
            case 11:
                if (command.equals("_get_handle"))
                    return _get_handle(_in, reply);
                if (command.equals("isIdentical"))
                    return isIdentical(_in, reply);
                break;
            case 12:
                if (command.equals("_get_EJBHome"))
                    return _get_EJBHome(_in, reply);
                break;
            case 13:
                if (command.equals("getProperties"))
                    return getProperties(_in, reply);
                break;
            case 15:
                if (command.equals("_get_primaryKey"))
                    return _get_primaryKey(_in, reply);
                break;
            case 16:
                if (command.equals("getLocalizations"))
                    return getLocalizations(_in, reply);
                break;
            // The two findProperties overloads share one Java name, so each arrives under a longer
            // name that encodes its parameter types; this one is 153 characters long and the
            // PropertyID overload is 181.
            case 153:
                if (command.equals("findProperties__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext"))
                    return findProperties__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(_in, reply);
                break;
            case 181:
                if (command.equals("findProperties__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_PropertyID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext"))
                    return findProperties__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_PropertyID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(_in, reply);
                break;
            }
            // A name that matches no case, including one of a known length that fails equals, is
            // rejected as BAD_OPERATION.
            throw new BAD_OPERATION();
        } catch (final SystemException ex) {
            // CORBA system exceptions, including the BAD_OPERATION above, go back to the ORB
            // unchanged.
            throw ex;
        } catch (final Throwable ex) {
            // Anything else thrown by a handler or the target, such as a runtime exception or the
            // NoClassDefFoundError from loadClass, is wrapped so the client receives it as
            // UnknownException.
            throw new UnknownException(ex);
        }
    }

    // Only narrows the static type for write_value; the arrays passed in are Serializable as Java
    // arrays.
    private Serializable castArray(final Object obj) {
        return (Serializable) obj;
    }

    // Cached class for the exception value written by remove; null until the first
    // RemoveException.
    static Class removeExceptionClass;

    // Resolves a class by name for the value reads and writes below.
    static Class loadClass(final String name) {
        try {
            return Class.forName(name);
        } catch (final java.lang.ClassNotFoundException ex) {
            // A missing class is turned into an Error, which _invoke then reports as
            // UnknownException.
            throw new java.lang.NoClassDefFoundError(ex.getMessage());
        }
    }


    private OutputStream remove(final InputStream in, final ResponseHandler reply) throws Throwable {
        try {
            ((EJSWrapper) target).remove();
        } catch (final RemoveException ex) {
            // RemoveException is declared by the remote interface, so it is sent as an exception
            // reply instead of escaping to _invoke.
            final org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            // The repository id is written before the exception value so the client can choose the
            // exception type to read.
            out.write_string("IDL:javax/ejb/RemoveEx:1.0");
            out.write_value(ex, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
            return out;
        }
        // A normal remove sends an empty reply.
        return reply.createReply();
    }

    static Class ejbObjectClass;

    private OutputStream isIdentical(final InputStream in, final ResponseHandler reply) throws Throwable {
        // The argument arrives as an object reference and is read against EJBObject so the stream
        // returns a stub of that type.
        final EJBObject other = (EJBObject) in.read_Object((ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))));
        final boolean result = ((EJSWrapper) target).isIdentical(other);
        final OutputStream out = reply.createReply();
        out.write_boolean(result);
        return out;
    }

    private OutputStream _get_EJBHome(final InputStream in, final ResponseHandler reply) throws Throwable {
        final EJBHome result = ((EJSWrapper) target).getEJBHome();
        final OutputStream out = reply.createReply();
        // The home is written as a remote reference, not as a value.
        Util.writeRemoteObject(out, result);
        return out;
    }

    private OutputStream _get_handle(final InputStream in, final ResponseHandler reply) throws Throwable {
        final Handle result = ((EJSWrapper) target).getHandle();
        final OutputStream out = reply.createReply();
        // A Handle may be either a reference or a value, so it is written as an abstract object.
        Util.writeAbstractObject(out, result);
        return out;
    }

    private OutputStream _get_primaryKey(final InputStream in, final ResponseHandler reply) throws Throwable {
        final java.lang.Object result = ((EJSWrapper) target).getPrimaryKey();
        final OutputStream out = reply.createReply();
        // The primary key's type is not known statically, so it is written as a CORBA any that
        // carries its own type.
        Util.writeAny(out, result);
        return out;
    }

    // Argument classes shared by the findProperties, getLocalizations and getProperties handlers.
    static Class propertyIdArrayClass;
    static Class locatorClass;
    static Class securityContextClass;

    private OutputStream findProperties__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_PropertyID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(final InputStream in, final ResponseHandler reply) throws Throwable {
        // Array classes are loaded by their JVM binary names, for example
        // "[Lcom.ralnoro.solutions.odcs.client.model.PropertyID;" for PropertyID[].
        final PropertyID ids[] = (com.ralnoro.solutions.odcs.client.model.PropertyID[]) in.read_value((propertyIdArrayClass != null ? propertyIdArrayClass : (propertyIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PropertyID;"))));
        final Locator locator = (com.ralnoro.solutions.odcs.client.model.Locator) in.read_value((locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator"))));
        final SecurityContext securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext) in.read_value((securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
        // The three arguments above must be read in the order the client wrote them; changing that
        // order misreads the stream.
        final PropertyDTO result[] = target.findProperties(ids, locator, securityContext);
        final org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        // Results are written with the PropertyDTO array class even when the target returns an
        // empty or null array.
        out.write_value(castArray(result), (propertyDtoArrayClass != null ? propertyDtoArrayClass : (propertyDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PropertyDTO;"))));
        return out;
    }

    // Class for the String array argument of the name-based findProperties overload.
    static Class stringArrayClass;

    private OutputStream findProperties__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext(final InputStream in, final ResponseHandler reply) throws Throwable {
        // Property names come in as a String array value, which separates this overload from the
        // PropertyID one.
        final java.lang.String propertyNames[] = (java.lang.String[]) in.read_value((stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;"))));
        final Locator locator = (com.ralnoro.solutions.odcs.client.model.Locator) in.read_value((locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator"))));
        final SecurityContext securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext) in.read_value((securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
        final PropertyDTO result[] = target.findProperties(propertyNames, locator, securityContext);
        final org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value(castArray(result), (propertyDtoArrayClass != null ? propertyDtoArrayClass : (propertyDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PropertyDTO;"))));
        return out;
    }

    // Argument and result classes used only by getLocalizations.
    static Class propertyIdClass;
    static Class localeIdArrayClass;
    static Class localizationArrayClass;

    private OutputStream getLocalizations(final InputStream in, final ResponseHandler reply) throws Throwable {
        final PropertyID id = (com.ralnoro.solutions.odcs.client.model.PropertyID) in.read_value((propertyIdClass != null ? propertyIdClass : (propertyIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.PropertyID"))));
        final LocaleID locales[] = (com.ralnoro.solutions.odcs.client.model.LocaleID[]) in.read_value((localeIdArrayClass != null ? localeIdArrayClass : (localeIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.LocaleID;"))));
        final SecurityContext securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext) in.read_value((securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
        // The property id, the locale array and the security context are passed to the target in
        // the order they were read.
        final Localization result[] = target.getLocalizations(id, locales, securityContext);
        final org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        // Results are written as a Localization array value against the cached array class.
        out.write_value(castArray(result), (localizationArrayClass != null ? localizationArrayClass : (localizationArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.Localization;"))));
        return out;
    }

    // Declared here but also used by both findProperties handlers above, which load it on first
    // use.
    static Class propertyDtoArrayClass;

    private OutputStream getProperties(final InputStream in, final ResponseHandler reply) throws Throwable {
        // Reads only a locator and a security context; there is no id or name filter, unlike
        // findProperties.
        final Locator locator = (com.ralnoro.solutions.odcs.client.model.Locator) in.read_value((locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator"))));
        final SecurityContext securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext) in.read_value((securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
        final PropertyDTO result[] = target.getProperties(locator, securityContext);
        final org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value(castArray(result), (propertyDtoArrayClass != null ? propertyDtoArrayClass : (propertyDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PropertyDTO;"))));
        return out;
    }

}
