/*
 * Looks up a JDBC DataSource by JNDI name once, in the constructor, and getConnection draws every
 * connection from that one DataSource.
 */
package com.ralnoro.solutions.spm.core.persistence;

import com.ralnoro.solutions.spm.core.i18n.SpmMessages;

import java.sql.Connection;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

public abstract class JndiConnector extends JdbcConnector {

    protected javax.sql.DataSource _datasource;
    protected Context _namingContext;

    public JndiConnector(java.util.Hashtable ht, String datasourceName) throws NamingException {
	_namingContext = new InitialContext(ht);
	try {
	    // A bound object that is not a DataSource becomes a NamingException that names it; an
	    // unbound name fails inside lookup itself.
	    _datasource = (DataSource) _namingContext.lookup(datasourceName);
	} catch (ClassCastException cce) {
	    throw new NamingException(SpmMessages.getString("JndiConnector.JNDI_DATASOURCE_NOT_FOUND") //$NON-NLS-1$
		    + datasourceName);
	}
    }

    public JndiConnector(String datasourceName) throws NamingException {
	// System properties serve as the JNDI environment.
	this(System.getProperties(), datasourceName);
    }

    public Connection getConnection() throws Exception {
	return _datasource.getConnection();
    }

}
