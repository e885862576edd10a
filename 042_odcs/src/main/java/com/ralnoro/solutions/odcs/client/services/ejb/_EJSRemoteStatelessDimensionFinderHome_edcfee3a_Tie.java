/*
 * Serves remote calls for a bean home by running each operation on a target home and writing a
 * reply. _invoke matches the operation name by its length and then by exact equality, and passes
 * the input stream and ResponseHandler to one private handler. Each handler reads its arguments in
 * the caller's order, calls the target, and returns either a normal reply or an exception reply
 * for CreateException and RemoveException. The target must be set through setTarget before
 * requests arrive. The orb field is kept in line with the delegate by _set_delegate, and
 * deactivate uses it.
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

public class _EJSRemoteStatelessDimensionFinderHome_edcfee3a_Tie extends org.omg.CORBA_2_3.portable.ObjectImpl implements javax.rmi.CORBA.Tie {
/**
 * Every handler uses this target; it remains null until setTarget runs.
 */
private EJSRemoteStatelessDimensionFinderHome_edcfee3a target = null;
/**
 * Non-null only while a delegate is attached, because _set_delegate is its only writer.
 */
private org.omg.CORBA.ORB orb = null;

/**
 * The ORB gets these through _ids; the first entry names the bean's home interface.
 */
private static final String _type_ids[] = {
"RMI:com.ralnoro.solutions.odcs.client.services.ejb.DimensionFinderHome:0000000000000000",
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
	// Connects this object to the given ORB; the field is filled later, by _set_delegate.
	orb.connect(this);
}
public void setTarget(java.rmi.Remote target) {
	// The cast restricts the target to the expected home class and throws ClassCastException for
	// any other Remote.
	this.target = (EJSRemoteStatelessDimensionFinderHome_edcfee3a) target;
}
public org.omg.CORBA.Object thisObject() {
	return this;
}


    private OutputStream remove__java_lang_Object(InputStream _in, ResponseHandler handler) throws Throwable {
// The key arrives as an IDL any, so its runtime type is decoded from the stream before remove is
// called.
java.lang.Object primaryKey = (java.lang.Object) Util.readAny(_in);
        try {
            target.remove(primaryKey);
        } catch (javax.ejb.RemoveException _ex) {
            // The exception reply carries the repository id followed by the exception value, so
            // the caller can rethrow RemoveException as a checked exception.
            String id = "IDL:javax/ejb/RemoveEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            _out.write_string(id);
            // The class is looked up on the first call and cached in the static field afterwards.
            _out.write_value( _ex, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
            return _out;
        }
        return handler.createReply();
    }



    private OutputStream create(InputStream _in, ResponseHandler handler) throws Throwable {
        DimensionFinder result;
        try {
            // A CreateException is turned into an exception reply below; other failures go up to
            // _invoke.
            result = target.create();
        } catch (javax.ejb.CreateException _ex) {
            String id = "IDL:javax/ejb/CreateEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            _out.write_string(id);
            _out.write_value( _ex, createExceptionClass != null ? createExceptionClass : (createExceptionClass = classForName("javax.ejb.CreateException")));
            return _out;
        }
        OutputStream _out = handler.createReply();
        // Written as a remote reference, so the caller gets a stub for the new bean.
        Util.writeRemoteObject(_out, result);
        return _out;
    }




    private OutputStream _get_EJBMetaData(InputStream _in, ResponseHandler handler) throws Throwable {
        javax.ejb.EJBMetaData result = this.target.getEJBMetaData();
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        // A value write needs a Serializable object; a result that is not fails the cast and is
        // reported as UnknownException.
        _out.write_value((Serializable) result,  ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")) );
        return _out;
    }


    private OutputStream remove__javax_ejb_Handle(InputStream _in, ResponseHandler handler) throws Throwable {
        // Accepts a handle sent either as a reference or as a value.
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
     * Lazily filled class cache shared by the handlers; every field is null until its first use.
     */
    static java.lang.Class handleClass;
    static java.lang.Class removeExceptionClass;
    static java.lang.Class ejbMetaDataClass;
    static java.lang.Class createExceptionClass;

    private OutputStream _get_homeHandle(InputStream _in, ResponseHandler handler) throws Throwable {
        javax.ejb.HomeHandle result = this.target.getHomeHandle();
        OutputStream _out = handler.createReply(); 
        // The home handle is written as an abstract object, so it can travel as a value or a
        // reference.
        Util.writeAbstractObject(_out, result);
        return _out;
    }


public void deactivate() {
	 // Calling this again does nothing, since _set_delegate(null) clears the orb field.
	 if (orb != null) {
	     orb.disconnect(this);
	     _set_delegate(null);
	 }
}
public OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _in, ResponseHandler handler) throws SystemException {
    try {

        InputStream in = (InputStream) _in;

        // For example, "_get_homeHandle" has length 15 and reaches only case 15, while the two
        // 24-character remove names share a case and are told apart by equals.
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

        // Any name not matched above ends here.
        throw new BAD_OPERATION();
    } catch (SystemException _ex) {
        // System exceptions keep their type and pass through.
        throw _ex;
    } catch (Throwable _ex) {
        // Every other throwable, including NoClassDefFoundError from classForName, is wrapped as a
        // CORBA UnknownException.
        throw new UnknownException(_ex);
    }

}

    /**
     * Makes a missing class an unchecked error, so the handlers' inline lookups compile without a
     * try block.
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
    // The field takes the ORB of a new delegate and is cleared for a null one, which lets
    // deactivate tell whether this object is connected.
    if (delegate != null) {
        this.orb = _orb();
    } else {
        this.orb = null;
    }
}
}
