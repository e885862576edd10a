/*
 * Receives IIOP calls for the CPOHome home interface and forwards them to a home target that
 * creates CPO objects, removes them by primary key or by handle, and reports its metadata and home
 * handle. The ORB passes each request to _invoke, which picks a helper by operation name. Each
 * helper unmarshals its arguments, calls the target and writes the reply. Checked create and
 * remove failures go back as user exception replies carrying a repository ID and the exception
 * value. setTarget must run before requests arrive, and the orb field follows the delegate
 * installed by _set_delegate.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

public class _EJSRemoteStatelessCPOHome_ac194104_Tie extends org.omg.CORBA_2_3.portable.ObjectImpl
		implements org.omg.CORBA.portable.InvokeHandler,javax.rmi.CORBA.Tie {

	/**
	 * Null until setTarget runs, so every helper depends on that call happening first.
	 */
	private EJSRemoteStatelessCPOHome_ac194104 target = null;

	private org.omg.CORBA.ORB orb = null;

	private static final java.lang.String _type_ids[] = { 
		"RMI:com.ralnoro.solutions.odcs.client.services.ejb.CPOHome:0000000000000000", 
		"RMI:javax.ejb.EJBHome:0000000000000000", 
		"RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", 
		"RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000", 
		"RMI:javax.ejb.EJBObject:0000000000000000" };

	public _EJSRemoteStatelessCPOHome_ac194104_Tie() {
		super();
	}

	/**
	 * The metadata is sent by value: it is cast to Serializable and written with its declared
	 * class.
	 */
	private org.omg.CORBA.portable.OutputStream _get_EJBMetaData(org.omg.CORBA_2_3.portable.InputStream io_is, org.omg.CORBA.portable.ResponseHandler io_rh) throws java.lang.Throwable {
		javax.ejb.EJBMetaData out = target.getEJBMetaData();

		org.omg.CORBA_2_3.portable.OutputStream io_out = (org.omg.CORBA_2_3.portable.OutputStream)io_rh.createReply();
		io_out.write_value((java.io.Serializable)out, classEJBMetaData != null ? classEJBMetaData :(classEJBMetaData=classFor("javax.ejb.EJBMetaData")));
		return io_out;
	}

	/**
	 * writeAbstractObject sends the home handle as a reference if it is remote and as a serialized
	 * value otherwise.
	 */
	private org.omg.CORBA.portable.OutputStream _get_homeHandle(org.omg.CORBA_2_3.portable.InputStream io_is, org.omg.CORBA.portable.ResponseHandler io_rh) throws java.lang.Throwable {
		javax.ejb.HomeHandle out = target.getHomeHandle();

		org.omg.CORBA.portable.OutputStream io_out = io_rh.createReply();
		javax.rmi.CORBA.Util.writeAbstractObject(io_out, out);
		return io_out;
	}

	public java.lang.String[] _ids() {
		return _type_ids;
	}

	/**
	 * IDL has no overloading, so each remove variant carries its parameter type in its name. Both
	 * names are 24 characters long, so case 24 tells them apart by full comparison.
	 */
	public org.omg.CORBA.portable.OutputStream _invoke(java.lang.String method, org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler rh) throws org.omg.CORBA.SystemException {
		try {
			org.omg.CORBA_2_3.portable.InputStream in = (org.omg.CORBA_2_3.portable.InputStream)_is;

			switch (method.length()) {
			case 6:
				if (method.equals("create"))
					return create(in, rh);
				break;
			case 15:
				if (method.equals("_get_homeHandle"))
					return _get_homeHandle(in, rh);
				break;
			case 16:
				if (method.equals("_get_EJBMetaData"))
					return _get_EJBMetaData(in, rh);
				break;
			case 24:
				if (method.equals("remove__java_lang_Object"))
					return remove__java_lang_Object(in, rh);
				else if (method.equals("remove__javax_ejb_Handle"))
					return remove__javax_ejb_Handle(in, rh);
				break;
			}
			// Reached for unknown names or a same-length name that matched none of the candidates.
			throw new org.omg.CORBA.BAD_OPERATION();
		} catch (org.omg.CORBA.SystemException e) {
			throw e;
		} catch (java.lang.Throwable ex) {
			// Non-system failures, including the NoClassDefFoundError from classFor, reach the
			// caller as UnknownException.
			throw new org.omg.CORBA.portable.UnknownException(ex);
		}
	}

	/**
	 * The super call must precede _orb(), which reads the ORB from the new delegate. A null
	 * delegate also clears orb.
	 */
	public void _set_delegate(org.omg.CORBA.portable.Delegate arg0) {
		super._set_delegate(arg0);
		if (arg0 != null)
			this.orb = _orb();
		else
			this.orb = null;
	}

	static Class classFor(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

	/**
	 * A successful create writes the new CPO as a remote reference. A CreateException becomes a
	 * user exception reply: repository ID first, then the exception value.
	 */
	private org.omg.CORBA.portable.OutputStream create(org.omg.CORBA_2_3.portable.InputStream io_is, org.omg.CORBA.portable.ResponseHandler io_rh) throws java.lang.Throwable {
		try {
			//Invoke target method
			com.ralnoro.solutions.odcs.client.services.ejb.CPO out = target.create();
			org.omg.CORBA.portable.OutputStream io_out = io_rh.createReply();
			javax.rmi.CORBA.Util.writeRemoteObject(io_out, out);
			return io_out;
		} catch (javax.ejb.CreateException ex) {
			String repID = "IDL:javax/ejb/CreateEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream io_out = (org.omg.CORBA_2_3.portable.OutputStream)io_rh.createExceptionReply();
			io_out.write_string(repID);
			io_out.write_value((java.io.Serializable)ex, classCreateException != null ? classCreateException :(classCreateException=classFor("javax.ejb.CreateException")));
			return io_out;
		}
	}

	/**
	 * Only acts when connected. Clearing the delegate resets orb through _set_delegate, so repeat
	 * calls do nothing.
	 */
	public void deactivate() {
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
		orb.connect(this);
	}

	/**
	 * The key is read before the try, so only the target's RemoveException becomes an exception
	 * reply. Unmarshalling errors go to _invoke instead.
	 */
	private org.omg.CORBA.portable.OutputStream remove__java_lang_Object(org.omg.CORBA_2_3.portable.InputStream io_is, org.omg.CORBA.portable.ResponseHandler io_rh) throws java.lang.Throwable {
		//Reads in parameters
		java.lang.Object pk = javax.rmi.CORBA.Util.readAny(io_is);

		try {
			//Invoke target method
			target.remove(pk);
			org.omg.CORBA.portable.OutputStream io_out = io_rh.createReply();
			return io_out;
		} catch (javax.ejb.RemoveException ex) {
			String repID = "IDL:javax/ejb/RemoveEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream io_out = (org.omg.CORBA_2_3.portable.OutputStream)io_rh.createExceptionReply();
			io_out.write_string(repID);
			io_out.write_value((java.io.Serializable)ex, classRemoveException != null ? classRemoveException :(classRemoveException=classFor("javax.ejb.RemoveException")));
			return io_out;
		}
	}

	/**
	 * The handle arrives as an abstract interface, either a reference or a serialized value. The
	 * RemoveException path matches the primary-key variant.
	 */
	private org.omg.CORBA.portable.OutputStream remove__javax_ejb_Handle(org.omg.CORBA_2_3.portable.InputStream io_is, org.omg.CORBA.portable.ResponseHandler io_rh) throws java.lang.Throwable {
		//Reads in parameters
		javax.ejb.Handle handle =
		(javax.ejb.Handle)io_is.read_abstract_interface(classHandle != null ? classHandle :(classHandle=classFor("javax.ejb.Handle")));

		try {
			//Invoke target method
			target.remove(handle);
			org.omg.CORBA.portable.OutputStream io_out = io_rh.createReply();
			return io_out;
		} catch (javax.ejb.RemoveException ex) {
			String repID = "IDL:javax/ejb/RemoveEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream io_out = (org.omg.CORBA_2_3.portable.OutputStream)io_rh.createExceptionReply();
			io_out.write_string(repID);
			io_out.write_value((java.io.Serializable)ex, classRemoveException != null ? classRemoveException :(classRemoveException=classFor("javax.ejb.RemoveException")));
			return io_out;
		}
	}

	/**
	 * A Remote of any other type fails here with ClassCastException.
	 */
	public void setTarget(java.rmi.Remote target) {
		this.target = (EJSRemoteStatelessCPOHome_ac194104)target;
	}

	public org.omg.CORBA.Object thisObject() {
		return this;
	}

	/**
	 * Each class field is filled through classFor on first use and reused afterwards.
	 */
	static Class classHandle;

	static Class classRemoveException;

	static Class classEJBMetaData;

	static Class classCreateException;
}
