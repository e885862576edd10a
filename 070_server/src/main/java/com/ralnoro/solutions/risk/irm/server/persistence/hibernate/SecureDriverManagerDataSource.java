/*
 * Spring DriverManagerDataSource whose URL, username and password come from the DatabaseManager
 * and UserManager singletons, looked up again on every getter call. The configured values are used
 * only when those managers have nothing to give. Spring's base class calls these getters when it
 * opens a connection, so the managers decide the target and the credentials of each new
 * connection. Each constructor initialises the singletons it needs before any connection is
 * requested.
 */
package com.ralnoro.solutions.risk.irm.server.persistence.hibernate;

import com.ralnoro.solutions.risk.irm.server.membership.UserInfo;
import com.ralnoro.solutions.risk.irm.server.membership.UserManager;
import com.ralnoro.solutions.risk.irm.server.persistence.DatabaseManager;

import java.util.Properties;

import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

public class SecureDriverManagerDataSource extends DriverManagerDataSource {
    private static final Logger Logger = LogManager.getLogger(SecureDriverManagerDataSource.class);

    public SecureDriverManagerDataSource() {
        super();

        UserManager um = UserManager.getInstance();
        um.init();

        DatabaseManager dm = DatabaseManager.getInstance();
        dm.init();
    }

    /**
     * Unlike the other constructors, this one initialises only UserManager; getUrl still asks
     * DatabaseManager on each call.
     */
    public SecureDriverManagerDataSource(String url) {
        super(url);

        UserManager um = UserManager.getInstance();
        um.init();
    }

    public SecureDriverManagerDataSource(String url, Properties conProps) {
        super(url, conProps);

        UserManager um = UserManager.getInstance();
        um.init();

        DatabaseManager dm = DatabaseManager.getInstance();
        dm.init();
    }

    public SecureDriverManagerDataSource(String url, String username, String password) {
        super(url, username, password);

        UserManager um = UserManager.getInstance();
        um.init();

        DatabaseManager dm = DatabaseManager.getInstance();
        dm.init();
    }

    /**
     * Return the database URL from the DatabaseManager, falling back to the configured one.
     */
    @Override
    public String getUrl() {
        // The configured URL is read first so it can serve as the fallback below.
        String value = super.getUrl();
        DatabaseManager dm = DatabaseManager.getInstance();
        String url = dm.getDatabaseUrl();
        // Both null and "" from DatabaseManager count as absent: a manager URL of "" makes this
        // return the configured URL.
        if (StringUtils.isEmpty(url)) {
            url = value;
        }

        return url;
    }

    /**
     * Return the database user password from the UserManager.
     */
    @Override
    public String getPassword() {
        // If UserManager has no database user, the error is logged and the configured password is
        // returned, which may itself be null.
        String value = super.getPassword();
        UserManager um = UserManager.getInstance();
        UserInfo ui = um.getDatabaseUserInfo();
        if (ui != null) {
            value = ui.getPassword();
        } else {
            Logger.error("Invalid database user password (null) !");
        }

        return value;
    }

    /**
     * Return the database user name from the UserManager.
     */
    @Override
    public String getUsername() {
        // Same fallback as getPassword: with no database UserInfo the configured username is
        // returned after logging an error.
        String value = super.getUsername();
        UserManager um = UserManager.getInstance();
        UserInfo ui = um.getDatabaseUserInfo();
        if (ui != null) {
            value = ui.getUsername();
        } else {
            Logger.error("Invalid database username (null) !");
        }

        return value;
    }
}
