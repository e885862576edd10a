package com.ralnoro.solutions.profitability.common.core.services.connection;

import java.sql.Driver;

/**
 * Registers a driver loaded by another class loader with DriverManager, which only hands out
 * drivers that the caller's class loader can see; every call goes to that driver.
 */
public class SimpleDriverDelegate implements Driver {

    private final Driver driver;

    public SimpleDriverDelegate(Driver driver) {
        this.driver = driver;
    }

    public java.sql.Connection connect(java.lang.String a0, java.util.Properties a1) throws java.sql.SQLException { return driver.connect(a0, a1); }
    public boolean acceptsURL(java.lang.String a0) throws java.sql.SQLException { return driver.acceptsURL(a0); }
    public java.sql.DriverPropertyInfo[] getPropertyInfo(java.lang.String a0, java.util.Properties a1) throws java.sql.SQLException { return driver.getPropertyInfo(a0, a1); }
    public int getMajorVersion() { return driver.getMajorVersion(); }
    public int getMinorVersion() { return driver.getMinorVersion(); }
    public boolean jdbcCompliant() { return driver.jdbcCompliant(); }
    public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException { return driver.getParentLogger(); }
}
