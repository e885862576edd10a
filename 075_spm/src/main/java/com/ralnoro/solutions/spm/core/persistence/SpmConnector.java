/*
 * Connector for the data source named SPMDS, looked up with system properties.
 */
package com.ralnoro.solutions.spm.core.persistence;

import javax.naming.NamingException;

public class SpmConnector extends JndiConnector {

    public SpmConnector() throws NamingException {
	super("SPMDS"); //$NON-NLS-1$
    }

}
