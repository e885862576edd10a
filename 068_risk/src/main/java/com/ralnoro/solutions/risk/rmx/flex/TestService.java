/*
 * Wraps a caller-supplied code string as the run code of a new bundle, then executes it in the
 * session from BlazeProxy.
 */
package com.ralnoro.solutions.risk.rmx.flex;

import com.ralnoro.solutions.risk.DefaultSasCodeBundle;
import com.ralnoro.solutions.risk.RiskSession;
import com.ralnoro.solutions.risk.flex.BlazeProxy;

public class TestService extends BlazeProxy<Void> {
    public void submit(String code) throws Exception {
        RiskSession session = getSession();

        // A new bundle is built on every call, so submissions never share run code.
        DefaultSasCodeBundle bundle = new DefaultSasCodeBundle();
        bundle.setRunCode(code);
        execute(session, bundle, null);
    }
}
