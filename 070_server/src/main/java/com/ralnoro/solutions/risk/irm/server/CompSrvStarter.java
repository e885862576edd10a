package com.ralnoro.solutions.risk.irm.server;

import com.ralnoro.solutions.risk.irm.mid.spring.Starter;

/**
 * The Class CompSrvStarter.
 */
public final class CompSrvStarter extends Starter {

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.solutions.risk.irm.mid.spring.Starter#startServices()
     */
    @Override
    public void startServices() {

    }

}
