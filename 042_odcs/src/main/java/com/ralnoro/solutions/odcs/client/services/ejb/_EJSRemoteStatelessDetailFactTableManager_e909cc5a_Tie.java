/*
 * Takes remote calls for a bean instance and runs each one on a target object. Some calls go to
 * the table operations and some to the standard bean-object operations. _invoke groups the
 * operation name by its length and then matches it exactly. Each handler reads its arguments in
 * the caller's order, calls the target, and writes the result or an empty reply. Checked
 * exceptions are caught only in remove; any other failure from the target goes up to _invoke and
 * is wrapped there. setTarget must be called before any request. The orb field follows the
 * delegate, so deactivate disconnects only an attached object.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;

public class _EJSRemoteStatelessDetailFactTableManager_e909cc5a_Tie extends org.omg.CORBA_2_3.portable.ObjectImpl implements javax.rmi.CORBA.Tie {
/**
 * Used by every handler; it stays null until setTarget is called.
 */
private EJSRemoteStatelessDetailFactTableManager_e909cc5a target = null;
/**
 * Set and cleared only in _set_delegate, and tested by deactivate.
 */
private org.omg.CORBA.ORB orb = null;

/**
 * The ORB reads these through _ids to learn which interfaces this object answers for; the first
 * entry names the bean's own remote interface.
 */
private static final String _type_ids[] = {
"RMI:com.ralnoro.solutions.odcs.client.services.ejb.DetailFactTableManager:0000000000000000",
"RMI:javax.ejb.EJBObject:0000000000000000",
"RMI:com.ralnoro.solutions.odcs.client.services.DetailFactTableManager:0000000000000000",
"RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
"RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"
};
public void deactivate() {
	// If the object is not attached, this does nothing; after it runs, _set_delegate(null) has
	// cleared the orb field, so a second call does nothing too.
	if (orb != null) {
		orb.disconnect(this);
		_set_delegate(null);
	}
}
public java.rmi.Remote getTarget() {
	return target;
}
public org.omg.CORBA.ORB orb() {
	return _orb();
}
public void orb(org.omg.CORBA.ORB orb) {
	// Connects this object to the ORB without assigning the field; the field is set when a
	// delegate arrives through _set_delegate.
	orb.connect(this);
}
public void setTarget(java.rmi.Remote target) {
	// ClassCastException here rejects any Remote that is not the expected bean class.
	this.target = (EJSRemoteStatelessDetailFactTableManager_e909cc5a) target;
}
public org.omg.CORBA.Object thisObject() {
	return this;
}


public String[] _ids() {
    return _type_ids;
}
    /**
     * Class objects cached on first use by the handlers' inline lookups; each stays null until the
     * first request that needs it.
     */
    static java.lang.Class removeExceptionClass;
    static java.lang.Class ejbObjectClass;
    static java.lang.Class detailFactLocationDtoClass;
    static java.lang.Class securityContextClass;

    private OutputStream _get_EJBHome(InputStream _in, ResponseHandler handler) throws Throwable {
        // The bean-object operations are called through the container wrapper type. A target of
        // another type fails the cast, and the caller sees an UnknownException.
        javax.ejb.EJBHome result = ((com.ibm.ejs.container.EJSWrapper) this.target).getEJBHome();
        OutputStream _out = handler.createReply(); 
        // The home is written as a remote reference, so the caller receives a stub.
        Util.writeRemoteObject(_out, result);
        return _out;
    }


    private OutputStream _get_primaryKey(InputStream _in, ResponseHandler handler) throws Throwable {
        java.lang.Object result = ((com.ibm.ejs.container.EJSWrapper) this.target).getPrimaryKey();
        OutputStream _out = handler.createReply(); 
        // Written as an IDL any, so the key's runtime type travels with its value.
        Util.writeAny(_out, result);
        return _out;
    }


    private OutputStream _get_handle(InputStream _in, ResponseHandler handler) throws Throwable {
        javax.ejb.Handle result = ((com.ibm.ejs.container.EJSWrapper) this.target).getHandle();
        OutputStream _out = handler.createReply(); 
        // An abstract object goes out as a value or a reference, as its runtime type allows.
        Util.writeAbstractObject(_out, result);
        return _out;
    }


    private OutputStream isIdentical(InputStream _in, ResponseHandler handler) throws Throwable {
        // Reads an object reference and narrows it to the EJBObject class, so isIdentical can be
        // called with it.
        javax.ejb.EJBObject other = (javax.ejb.EJBObject) _in.read_Object(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
        boolean result = ((com.ibm.ejs.container.EJSWrapper) this.target).isIdentical(other);
        OutputStream _out = handler.createReply();
        _out.write_boolean(result);
        return _out;
    }


    private OutputStream createDetailFactTable(InputStream _in, ResponseHandler handler) throws Throwable {
        // The reads must match the caller's write order exactly: the location value, then a 32-bit
        // int read as an IDL long, then the security context; any other order would misread the
        // stream.
        com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO location = (com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO) _in.read_value(detailFactLocationDtoClass != null ? detailFactLocationDtoClass : (detailFactLocationDtoClass = classForName("com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO")));
        int intValue = _in.read_long();
        com.ralnoro.svcs.authentication.client.SecurityContext context = (com.ralnoro.svcs.authentication.client.SecurityContext) _in.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
        // Nothing is caught here, so an exception from the target goes up to _invoke. There it is
        // rethrown unchanged if it is a SystemException, and wrapped as UnknownException
        // otherwise.
        this.target.createDetailFactTable(location, intValue, context);
        // A void call answers with an empty normal reply.
        return handler.createReply();
    }


    private OutputStream dropDetailFactTable(InputStream _in, ResponseHandler handler) throws Throwable {
        // The location is read first and the context second, matching the caller's order; unlike
        // create, there is no int between them.
        com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO location = (com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO) _in.read_value(detailFactLocationDtoClass != null ? detailFactLocationDtoClass : (detailFactLocationDtoClass = classForName("com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO")));
        com.ralnoro.svcs.authentication.client.SecurityContext context = (com.ralnoro.svcs.authentication.client.SecurityContext) _in.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
        this.target.dropDetailFactTable(location, context);
        return handler.createReply();
    }



    private OutputStream remove(InputStream _in, ResponseHandler handler) throws Throwable {
        try {
            ((com.ibm.ejs.container.EJSWrapper) this.target).remove();
        } catch (javax.ejb.RemoveException _ex) {
            // Only RemoveException becomes an exception reply: the repository id string, then the
            // exception as a value, so the caller gets back the checked type.
            String id = "IDL:javax/ejb/RemoveEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            _out.write_string(id);
            _out.write_value( _ex, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
            return _out;
        }
        return handler.createReply();
    }


public OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _in, ResponseHandler handler) throws SystemException {
    try {

        InputStream in = (InputStream) _in;

        // The length picks a small group of names: "_get_handle" and "isIdentical" both have 11
        // characters and share case 11, where equals chooses between them.
        switch (method.length()) {
            case 6:
                if (method.equals("remove")) {
                    return remove(in, handler);
                }
                    break;
            case 11:
                if (method.equals("_get_handle")) {
                    return _get_handle(in, handler);
                }
                if (method.equals("isIdentical")) {
                    return isIdentical(in, handler);
                }
                    break;
            case 12:
                if (method.equals("_get_EJBHome")) {
                    return _get_EJBHome(in, handler);
                }
                    break;
            case 15:
                if (method.equals("_get_primaryKey")) {
                    return _get_primaryKey(in, handler);
                }
                    break;
            case 19:
                if (method.equals("dropDetailFactTable")) {
                    return dropDetailFactTable(in, handler);
                }
                    break;
            case 21:
                if (method.equals("createDetailFactTable")) {
                    return createDetailFactTable(in, handler);
                }
                    break;
        }

        // A name whose length matches no case, or that matches no name within its case, ends here.
        throw new BAD_OPERATION();
    } catch (SystemException _ex) {
        // CORBA system exceptions, including BAD_OPERATION, keep their type.
        throw _ex;
    } catch (Throwable _ex) {
        // Runtime errors from the target and NoClassDefFoundError from classForName are wrapped so
        // the caller receives a CORBA system exception.
        throw new UnknownException(_ex);
    }

}

    /**
     * Swaps the checked ClassNotFoundException for an unchecked error, so the inline lookups need
     * no handling.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
/* (non-Javadoc)
 * @see org.omg.CORBA.portable.ObjectImpl#_set_delegate(org.omg.CORBA.portable.Delegate)
 */
public void _set_delegate(Delegate delegate) {
    super._set_delegate(delegate);
    // A new delegate supplies the ORB for the field, and a null delegate clears it; deactivate
    // depends on this.
    if (delegate != null) {
        this.orb = _orb();
    } else {
        this.orb = null;
    }
}
}
