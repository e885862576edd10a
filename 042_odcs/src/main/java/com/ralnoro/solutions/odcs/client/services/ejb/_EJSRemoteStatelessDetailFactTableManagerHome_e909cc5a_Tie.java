/*
 * Takes remote calls for a bean home, runs each one on a target home object, and writes the result
 * or the error into a reply. The ORB calls _invoke with an operation name. _invoke picks a private
 * handler first by the name's length and then by exact match. Each handler reads its arguments
 * from the input stream, calls the target, and builds its reply through the ResponseHandler.
 * setTarget must come before any request, because every handler uses the target field. The orb
 * field follows the delegate set through _set_delegate, and deactivate relies on it to disconnect.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.io.Serializable;

import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;

public class _EJSRemoteStatelessDetailFactTableManagerHome_e909cc5a_Tie extends org.omg.CORBA_2_3.portable.ObjectImpl implements javax.rmi.CORBA.Tie {
/**
 * Every handler calls this object; it stays null until setTarget is called.
 */
private EJSRemoteStatelessDetailFactTableManagerHome_e909cc5a target = null;
/**
 * Assigned only in _set_delegate, so it is non-null exactly while a delegate is attached.
 */
private org.omg.CORBA.ORB orb = null;

/**
 * Returned by _ids so the ORB can report which remote interfaces this object supports; the first
 * entry is the home interface itself.
 */
private static final String _type_ids[] = {
"RMI:com.ralnoro.solutions.odcs.client.services.ejb.DetailFactTableManagerHome:0000000000000000",
"RMI:javax.ejb.EJBHome:0000000000000000",
"RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
"RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000",
"RMI:javax.ejb.EJBObject:0000000000000000"
};

public java.rmi.Remote getTarget() {
	return target;
}
public org.omg.CORBA.ORB orb() {
	return _orb();
}
public void orb(org.omg.CORBA.ORB orb) {
	// Only connects this object to the given ORB; the orb field is assigned later, in
	// _set_delegate.
	orb.connect(this);
}
public void setTarget(java.rmi.Remote target) {
	// The cast accepts only the expected home class; any other Remote throws ClassCastException
	// here.
	this.target = (EJSRemoteStatelessDetailFactTableManagerHome_e909cc5a) target;
}
public org.omg.CORBA.Object thisObject() {
	return this;
}


    private OutputStream remove__java_lang_Object(InputStream _in, ResponseHandler handler) throws Throwable {
// Arguments are read before the target is called, in the order the caller wrote them; an IDL any
// carries its own runtime type.
java.lang.Object primaryKey = (java.lang.Object) Util.readAny(_in);
        try {
            target.remove(primaryKey);
        } catch (javax.ejb.RemoveException _ex) {
            // A RemoveException is sent as an exception reply, with the repository id first and
            // then the exception as a value, so the caller can rebuild the checked exception
            // instead of getting a system error.
            String id = "IDL:javax/ejb/RemoveEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            _out.write_string(id);
            // Class.forName runs on the first use only, and the result is kept in the static field
            // for later calls.
            _out.write_value( _ex, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
            return _out;
        }
        // An empty normal reply marks success for a void operation.
        return handler.createReply();
    }



    private OutputStream create(InputStream _in, ResponseHandler handler) throws Throwable {
        DetailFactTableManager result;
        try {
            result = target.create();
        } catch (javax.ejb.CreateException _ex) {
            String id = "IDL:javax/ejb/CreateEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            _out.write_string(id);
            _out.write_value( _ex, createExceptionClass != null ? createExceptionClass : (createExceptionClass = classForName("javax.ejb.CreateException")));
            return _out;
        }
        OutputStream _out = handler.createReply();
        // The new bean is written as a remote reference, so the caller receives a stub and not a
        // copy.
        Util.writeRemoteObject(_out, result);
        return _out;
    }




    private OutputStream _get_EJBMetaData(InputStream _in, ResponseHandler handler) throws Throwable {
        javax.ejb.EJBMetaData result = this.target.getEJBMetaData();
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        // The metadata is written as a value and so must be Serializable; a result that is not
        // fails the cast and reaches the caller as an UnknownException.
        _out.write_value((Serializable) result,  ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")) );
        return _out;
    }


    private OutputStream remove__javax_ejb_Handle(InputStream _in, ResponseHandler handler) throws Throwable {
        // An abstract interface may arrive either as an object reference or as a value, and this
        // read accepts both.
        javax.ejb.Handle handle = (javax.ejb.Handle) _in.read_abstract_interface(handleClass != null ? handleClass : (handleClass = classForName("javax.ejb.Handle")));
        try {
            this.target.remove(handle);
        } catch (javax.ejb.RemoveException _ex) {
            String id = "IDL:javax/ejb/RemoveEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            _out.write_string(id);
            _out.write_value( _ex, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
            return _out;
        }
        return handler.createReply();
    }

public String[] _ids() {
    return _type_ids;
}

    /**
     * Class objects cached by the handlers' lookups; each is null until the first request that
     * needs it.
     */
    static java.lang.Class handleClass;
    static java.lang.Class removeExceptionClass;
    static java.lang.Class ejbMetaDataClass;
    static java.lang.Class createExceptionClass;

    private OutputStream _get_homeHandle(InputStream _in, ResponseHandler handler) throws Throwable {
        javax.ejb.HomeHandle result = this.target.getHomeHandle();
        OutputStream _out = handler.createReply(); 
        Util.writeAbstractObject(_out, result);
        return _out;
    }


public void deactivate() {
	 // This guard makes a repeated call do nothing, because _set_delegate(null) clears the orb
	 // field.
	 if (orb != null) {
	     orb.disconnect(this);
	     _set_delegate(null);
	 }
}
public OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _in, ResponseHandler handler) throws SystemException {
    try {

        InputStream in = (InputStream) _in;

        // The length narrows the choices before the string compare: "create" (6) can only reach
        // case 6, while both remove variants have length 24 and equals tells them apart.
        switch (method.length()) {
            case 15:
                if (method.equals("_get_homeHandle")) {
                    return _get_homeHandle(in, handler);
                }
                    break;
            case 24:
                if (method.equals("remove__java_lang_Object")) {
                    return remove__java_lang_Object(in, handler);
                }
                if (method.equals("remove__javax_ejb_Handle")) {
                    return remove__javax_ejb_Handle(in, handler);
                }
                    break;
            case 16:
                if (method.equals("_get_EJBMetaData")) {
                    return _get_EJBMetaData(in, handler);
                }
                    break;
            case 6:
                if (method.equals("create")) {
                    return create(in, handler);
                }
                    break;
        }

        // Any name that is not matched ends here, including one whose length matches a case but
        // whose spelling differs.
        throw new BAD_OPERATION();
    } catch (SystemException _ex) {
        // System exceptions, including the BAD_OPERATION above, pass through unchanged.
        throw _ex;
    } catch (Throwable _ex) {
        // Any other throwable, such as a runtime error from the target or a NoClassDefFoundError
        // from classForName, is wrapped so that the caller sees a CORBA system exception.
        throw new UnknownException(_ex);
    }

}

    /**
     * Turns a missing class into an unchecked NoClassDefFoundError, so the inline lookups in the
     * handlers need no try block.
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
    // Keeps the orb field in step with the delegate: it takes the delegate's ORB, or is cleared
    // when the delegate is removed, and deactivate checks it.
    if (delegate != null) {
        this.orb = _orb();
    } else {
        this.orb = null;
    }
}
}
