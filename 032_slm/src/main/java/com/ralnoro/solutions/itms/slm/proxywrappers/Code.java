/*
 * Wraps a proxy for a code object, exposing its code string and a validation call that returns a
 * double taken from the proxy. Both constructors let ProxyWrapper build the proxy, then cast it
 * once to SAS_CODEInterface for all three methods.
 */
package com.ralnoro.solutions.itms.slm.proxywrappers;

import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.proxies.SAS_CODEInterface;

/**
 * Wrapper class for dynamic proxies to library.
 */
 
public class Code extends ProxyWrapper
{

    private SAS_CODEInterface codeInterface = null;
    static Class codeInterfaceClass;
	/**
	 * Loaded once during class initialization; codeInterfaceClass has no initializer and is still
	 * null at this point.
	 */
	private static Class proxyClass = (codeInterfaceClass == null) ? (codeInterfaceClass = loadClass("com.ralnoro.solutions.itms.slm.proxies.SAS_CODEInterface"))  : codeInterfaceClass;

	public Code(Connection con)
    {
        super(con, proxyClass);
        this.codeInterface = (SAS_CODEInterface) getProxy();
    }
    
	public Code(Connection con, Double objID)
    {
        super(con,proxyClass, objID);
        this.codeInterface = (SAS_CODEInterface) getProxy();
    }
    


    public java.lang.String getCode()
    {
        return codeInterface.getCode();
    }
    public void setCode(java.lang.String code)
    {
        codeInterface.setCode(code);
    }
    public double validateCode(java.lang.String catalogCode)
    {
        return codeInterface.validateCode(catalogCode);
    }
    

/**
 * A missing class surfaces as NoClassDefFoundError, so class initialization fails without needing
 * a try block.
 */
static Class  loadClass(String className) {
	try {
		return Class.forName(className);
	} catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError (e.getMessage());
	}
}
    
}
