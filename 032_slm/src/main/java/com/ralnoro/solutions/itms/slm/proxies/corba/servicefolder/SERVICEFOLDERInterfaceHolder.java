/*
 * Holds a SERVICEFOLDERInterface reference in a mutable value field so it can serve as an out or
 * inout parameter, with reading, writing and the TypeCode all delegated to
 * SERVICEFOLDERInterfaceHelper.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.servicefolder;

public final class SERVICEFOLDERInterfaceHolder
       implements org.omg.CORBA.portable.Streamable
{
	public com.ralnoro.solutions.itms.slm.proxies.corba.servicefolder.SERVICEFOLDERInterface value;

       public SERVICEFOLDERInterfaceHolder() {
	}

	public SERVICEFOLDERInterfaceHolder(com.ralnoro.solutions.itms.slm.proxies.corba.servicefolder.SERVICEFOLDERInterface initial) {
		value = initial;
	}

	/**
	 * Replaces value with the reference read from the stream, which may be null.
	 */
	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = SERVICEFOLDERInterfaceHelper.read(in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream out) {
		SERVICEFOLDERInterfaceHelper.write(out, value);
	}

    public org.omg.CORBA.TypeCode _type(){
		return SERVICEFOLDERInterfaceHelper.type();
	}
}
