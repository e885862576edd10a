package com.ralnoro.solutions.hcm.core.persistence;

import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;

import javax.naming.NamingException;

/**
 * A JNDI based database connection manager connection class.
 *
 */
public class HcmConnector extends JndiConnector
{

	/**
     * Class constructor.
     */
    public HcmConnector() throws NamingException
    {
        // The data source name comes from the "DBConnJNDI" configuration property.
        super(ConfigurationUtility.getPropertyValue("DBConnJNDI"));
    }
}
