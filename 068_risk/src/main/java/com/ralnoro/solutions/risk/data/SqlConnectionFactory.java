/*
 * Declares a single method that yields a JDBC Connection for a risk session, an optional workspace
 * and connection properties.
 */
package com.ralnoro.solutions.risk.data;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.solutions.risk.RiskSession;

import java.sql.Connection;
import java.util.Properties;

/**
 * Finds or creates a SQL 'Connection' object.
 * 
 */
public interface SqlConnectionFactory
{
  Connection getConnection(RiskSession session, IWorkspace workspace, Properties props)
    throws Exception;
}
