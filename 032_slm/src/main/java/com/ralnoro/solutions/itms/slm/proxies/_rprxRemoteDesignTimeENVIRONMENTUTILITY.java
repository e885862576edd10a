/*
 * Design-time CREDIT-style proxy for the ENVIRONMENTUTILITY component, holding no properties; its
 * two methods either return 0 or do nothing.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class _rprxRemoteDesignTimeENVIRONMENTUTILITY extends com.ralnoro.rmi.RemoteDesignTimeBaseClient implements ENVIRONMENTUTILITYInterface, com.ralnoro.ComponentInterface {
    /**
     * Fixed serialization id shared with the other proxies.
     */
    static final long serialVersionUID = 4392522388994828023L;

    /**
     * J2 and RSCL proxy class names for ENVIRONMENTUTILITY, as text.
     */
    String m_proxy1 = "com.ralnoro.solutions.itms.slm.proxies._rprxJ2ENVIRONMENTUTILITY";
    String m_proxy2 = "com.ralnoro.solutions.itms.slm.proxies._rprxRSCLENVIRONMENTUTILITY";


    /**
     * Binds the instance to its catalog entry and name.
     */
    public _rprxRemoteDesignTimeENVIRONMENTUTILITY() {
        _RemoteObject_setCatalog("SLMLIB.SLMENV.ENVIRONMENTUTILITY.CLASS");
        _RemoteObject_setName("ENVIRONMENTUTILITY");
    }


    public int _RemoteObject_version() {
        return 12;
    }


    public Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }


    /**
     * Returns 0 for any argURI, including null.
     */
    public double isEnvironmentValid(String argURI) {
        return 0;
    }


    /**
     * Takes the URI and does nothing with it.
     */
    public void primeSession(String argURI) {

    }

}
