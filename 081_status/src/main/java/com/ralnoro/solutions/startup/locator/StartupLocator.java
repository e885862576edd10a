/*
 * Singleton reporting runtime facts: JVM start time, JVM name and version, and the database and
 * JDBC driver names and versions. The two database methods each open a fresh connection from
 * ConnectionLocator with a null name, read DatabaseMetaData and close it through
 * try-with-resources, so every call costs one connection. SQLException becomes
 * SASSolutionsException with the cause.
 */
package com.ralnoro.solutions.startup.locator;

import com.ralnoro.framework.commons.SASFrameworkException;
import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.data.locator.ConnectionLocator;

import java.lang.management.ManagementFactory;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.util.Date;

/**
 * Facts about the start of the solutions services: when they started, the host they run in and their
 * database.
 */
public final class StartupLocator {

	/**
	 * Created at class load; the class has no other fields, so the single instance carries no
	 * state.
	 */
	private static final StartupLocator INSTANCE = new StartupLocator();

	private StartupLocator() {
	}

	public static StartupLocator getInstance() {
		return INSTANCE;
	}

	public String getStartupTime() {
		// Date.toString uses the JVM's default time zone and a fixed, unlocalised pattern.
		return new Date(ManagementFactory.getRuntimeMXBean().getStartTime()).toString();
	}

	public String getHostInfo() {
		// Describes the JVM, not the machine; a missing property shows as the text "null".
		return System.getProperty("java.vm.name") + " " + System.getProperty("java.vm.version");
	}

	public String getSqlVersion() throws SASFrameworkException {
		try (Connection connection = ConnectionLocator.getInstance().getConnection(null, true)) {
			DatabaseMetaData metaData = connection.getMetaData();
			return metaData.getDatabaseProductName() + " " + metaData.getDatabaseProductVersion();
		} catch (SQLException e) {
			throw new SASSolutionsException("Cannot read the database version: " + e.getMessage(), e);
		}
	}

	public String getJdbcDriverVersion() throws SASFrameworkException {
		try (Connection connection = ConnectionLocator.getInstance().getConnection(null, true)) {
			DatabaseMetaData metaData = connection.getMetaData();
			return metaData.getDriverName() + " " + metaData.getDriverVersion();
		} catch (SQLException e) {
			throw new SASSolutionsException("Cannot read the JDBC driver version: " + e.getMessage(), e);
		}
	}
}
