/*
 * Exposes six string column values of a resource proxy as getter and setter pairs. Each pair
 * delegates straight to the RESOURCEInterface, without ProxyWrapper's reflection or sentinel
 * checks. Both constructors let ProxyWrapper create the proxy and then keep it cast to the
 * interface.
 */
package com.ralnoro.solutions.itms.slm.proxywrappers;

import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.proxies.RESOURCEInterface;

public class Resource extends ProxyWrapper {

    /**
     * Null when the class factory failed, because ProxyWrapper only prints that error.
     */
    private RESOURCEInterface resourceInterface = null;
    /**
     * Resolved during static initialisation, while resourceInterfaceClass is still null, so
     * classForName runs here and fills the cache.
     */
    private static Class proxyClass=  (null != Resource.resourceInterfaceClass ? Resource.resourceInterfaceClass : (Resource.resourceInterfaceClass = classForName( "com.ralnoro.solutions.itms.slm.proxies.RESOURCEInterface" )));
    
    public Resource(Connection con) {
        super(con, proxyClass);
        resourceInterface = (RESOURCEInterface) getProxy();

    }

    public Resource(Connection con, Double objID) {
        super(con, proxyClass, objID);
        resourceInterface = (RESOURCEInterface) getProxy();
    }

    /**
     * Values pass straight through to and from the proxy, with no conversion or validation here.
     */
    public String getColumnValue1() {
        return resourceInterface.getColumnValue1();
    }

    public void setColumnValue1(String columnValue1) {
        resourceInterface.setColumnValue1(columnValue1);
    }

    public String getColumnValue2() {
        return resourceInterface.getColumnValue2();
    }

    public void setColumnValue2(String columnValue2) {
        resourceInterface.setColumnValue2(columnValue2);
    }

    public String getColumnValue3() {
        return resourceInterface.getColumnValue3();
    }

    public void setColumnValue3(String columnValue3) {
        resourceInterface.setColumnValue3(columnValue3);
    }

    public String getColumnValue4() {
        return resourceInterface.getColumnValue4();
    }

    public void setColumnValue4(String columnValue4) {
        resourceInterface.setColumnValue4(columnValue4);
    }

    public String getColumnValue5() {
        return resourceInterface.getColumnValue5();
    }

    public void setColumnValue5(String columnValue5) {
        resourceInterface.setColumnValue5(columnValue5);
    }

    public String getColumnValue6() {
        return resourceInterface.getColumnValue6();
    }

    public void setColumnValue6(String columnValue6) {
        resourceInterface.setColumnValue6(columnValue6);
    }
    static Class resourceInterfaceClass;
    /**
     * Same name-to-class resolution as ProxyWrapper's, declared here so this class's static
     * initialiser calls its own copy.
     */
    static Class classForName( String className ) {
        try {
            return Class.forName( className );
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
