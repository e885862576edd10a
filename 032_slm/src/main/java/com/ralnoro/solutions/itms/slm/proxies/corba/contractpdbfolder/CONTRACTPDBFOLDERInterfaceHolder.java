package com.ralnoro.solutions.itms.slm.proxies.corba.contractpdbfolder;

/**
 * Holder class for : CONTRACTPDBFOLDERInterface
 */
public final class CONTRACTPDBFOLDERInterfaceHolder implements org.omg.CORBA.portable.Streamable {
	/**
	 * Holder for the given object
	 */
	public CONTRACTPDBFOLDERInterface value;

	/**
	 * Default constructor
	 */
	public CONTRACTPDBFOLDERInterfaceHolder() {
	}

	/**
	 * Constructor with the object
	 */
	public CONTRACTPDBFOLDERInterfaceHolder(CONTRACTPDBFOLDERInterface obj) {
		// The reference is kept as given; null is allowed.
		value = obj;
	}

	/**
	 * Read from the stream
	 */
	public void _read(org.omg.CORBA.portable.InputStream i) {
		// Marshalling is delegated to the helper, so the holder uses the same repository id and
		// narrowing rules.
		value = CONTRACTPDBFOLDERInterfaceHelper.read(i);
	}

	/**
	 * Write into the stream
	 */
	public void _write(org.omg.CORBA.portable.OutputStream o) {
		CONTRACTPDBFOLDERInterfaceHelper.write(o, value);
	}

	/**
	 * Get the typecode for the Object
	 */
	public org.omg.CORBA.TypeCode _type() {
		return CONTRACTPDBFOLDERInterfaceHelper.type();
	}
}
