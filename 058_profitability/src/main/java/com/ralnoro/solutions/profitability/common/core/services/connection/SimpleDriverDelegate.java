/*
 * Forwards each of the seven Driver methods unchanged to one wrapped driver, so whoever registers
 * or calls this object gets exactly the wrapped driver's answers. Version numbers, URL acceptance
 * and connections all come from the delegate.
 */
package com.ralnoro.solutions.profitability.common.core.services.connection;

import java.sql.Driver;

/**
 * Registers a driver loaded by another class loader with DriverManager, which only hands out
 * drivers that the caller's class loader can see; every call goes to that driver.
 */
public class SimpleDriverDelegate implements Driver {

    /**
     * Set once in the constructor and never replaced. It must not be null, since every method
     * dereferences it on each call.
     */
    private final Driver driver;

    public SimpleDriverDelegate(Driver driver) {
        this.driver = driver;
    }

    public java.sql.Connection connect(java.lang.String url, java.util.Properties info) throws java.sql.SQLException { return driver.connect(url, info); }
    public boolean acceptsURL(java.lang.String url) throws java.sql.SQLException { return driver.acceptsURL(url); }
    public java.sql.DriverPropertyInfo[] getPropertyInfo(java.lang.String url, java.util.Properties info) throws java.sql.SQLException { return driver.getPropertyInfo(url, info); }
    public int getMajorVersion() { return driver.getMajorVersion(); }
    public int getMinorVersion() { return driver.getMinorVersion(); }
    public boolean jdbcCompliant() { return driver.jdbcCompliant(); }
    public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException { return driver.getParentLogger(); }
}
