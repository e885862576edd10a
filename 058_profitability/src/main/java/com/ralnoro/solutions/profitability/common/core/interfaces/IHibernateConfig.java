/*
 * Gathers database connection settings: host and port, alias or instance, schema or catalog, user
 * credentials, an SSPI switch, a naming strategy and raw properties.
 */
package com.ralnoro.solutions.profitability.common.core.interfaces;

import com.ralnoro.solutions.profitability.common.core.hibernate.config.SAS9xNamingStrategy;
import java.util.Properties;

public interface IHibernateConfig
{
    SAS9xNamingStrategy getNamingStrategy();
    Properties getProperties();
    void setAliasOrInstance(String name);
    void setDatabaseSchemaorCatalog(String name);
    void setHostInfo(String hostName, String port);
    void setProperties(Properties props);
    void setUseSSPI();
    void setUserInfo(String userName, String passWord);
}
