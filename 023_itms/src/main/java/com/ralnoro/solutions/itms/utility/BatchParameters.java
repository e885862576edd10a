/*
 * Holds batch settings read from a Java properties file. setPath gives the location, and load must
 * run before the getters return loaded values. load reads each key once into typed fields, turning
 * Y/Yes flags into booleans and blank names into null. getProperty reads a single key on demand,
 * with a JVM system property of the same name taking precedence.
 */
package com.ralnoro.solutions.itms.utility;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

public class BatchParameters {
	private Properties m_properties;
	private String m_sPath;

	private String m_sMetadataServerName;
	private String m_sMetadataServerPort;
	private String m_sUserName;
	private String m_sPassword;
	private String m_sAuthenticationDomain;
	private String m_sWorkspaceParameters;
	private boolean m_bCommit = false;
	private String m_sITDataMartName = null;
	private String m_sAdapterKey = null;
	private String m_sTemplateTableName = null;
	private boolean m_bAddAndUpdateColumns = false;
	private boolean m_bAddNewColumnsOnly = false;
	private boolean m_bUpdateRecommendedColumnsOnly = false;

	/**
	 * Key names looked up in the properties file.
	 */
	public static final String METADATA_SERVER_NAME = "MetadataServerName";
	public static final String METADATA_SERVER_PORT = "MetadataServerPort";
	public static final String USERNAME = "UserName";
	public static final String PASSWORD = "Password";
	public static final String AUTHENTICATION_DOMAIN = "AuthenticationDomain";
	public static final String WorkspaceParameters = "WorkspaceParameters";
	public static final String Commit = "Commit";
	public static final String ITDataMartName = "ITDataMartName";
	public static final String AdapterKey = "AdapterKey";
	public static final String TemplateTableName = "TemplateTableName";
	public static final String AddAndUpdateColumns = "AddAndUpdateColumns";
	public static final String AddNewColumnsOnly = "AddNewColumnsOnly";
	public static final String UpdateRecommendedColumnsOnly = "UpdateRecommendedColumnsOnly";

	public BatchParameters() {
		m_properties = new Properties();
	}

	public String getMetadataServer() {
		return m_sMetadataServerName;
	}

	public String getMetadataPort() {
		return m_sMetadataServerPort;
	}

	public String getUserName() {
		return m_sUserName;
	}

	public String getPassword() {
		return m_sPassword;
	}

	public String getAuthenticationDomain() {
		return m_sAuthenticationDomain;
	}

	/**
	 * Splits on single spaces, so a value with two spaces between a and b yields an empty token
	 * between them; throws NullPointerException if WorkspaceParameters was absent from the file.
	 */
	public String[] getWorkspaceParameters() {
		return m_sWorkspaceParameters.split(" ");
	}

	public String getITDataMartName() {
		return m_sITDataMartName;
	}

	public String getAdapterKey() {
		return m_sAdapterKey;
	}

	public String getTemplateTableName() {
		return m_sTemplateTableName;
	}

	public boolean isCommit() {
		return m_bCommit;
	}

	public boolean isAddAndUpdateColumns() {
		return m_bAddAndUpdateColumns;
	}

	public boolean isAddNewColumnsOnly() {
		return m_bAddNewColumnsOnly;
	}

	public boolean isUpdateRecommendedColumnsOnly() {
		return m_bUpdateRecommendedColumnsOnly;
	}

	/**
	 * Example: with -DCommit=Y on the JVM, getProperty("Commit", "N") returns Y whatever the file
	 * holds; without it, the file value is used, then the default.
	 */
	public String getProperty(String sName, String sDefaultValue) {
		// A system (JVM) property takes precedence.
		String sValue = System.getProperty(sName);
		if (sValue != null) {
			return sValue;
		}

		return m_properties.getProperty(sName, sDefaultValue);
	}

	public String getPath() {
		return m_sPath;
	}

	public void setPath(String sPath) {
		m_sPath = sPath;
	}

	/**
	 * Looks the path up first as a class resource, which resolves a relative name against this
	 * class's package, and otherwise opens it as a file path; a missing file raises
	 * FileNotFoundException. Repeated loads merge into the same Properties object.
	 */
	public void load() throws IOException {
		URL url = BatchParameters.class.getResource(m_sPath);

		InputStream strm = (url != null) ? (url.openStream())
				: new FileInputStream(m_sPath);

		System.out.println("Using parameters specified in: " + m_sPath);
		m_properties.load(strm);

		m_sMetadataServerName = m_properties
				.getProperty(BatchParameters.METADATA_SERVER_NAME);
		m_sMetadataServerPort = m_properties
				.getProperty(BatchParameters.METADATA_SERVER_PORT);
		m_sUserName = m_properties.getProperty(BatchParameters.USERNAME);
		m_sPassword = m_properties.getProperty(BatchParameters.PASSWORD);
		m_sAuthenticationDomain = m_properties.getProperty(
				BatchParameters.AUTHENTICATION_DOMAIN, "DefaultAuth");

		m_sWorkspaceParameters = m_properties
				.getProperty(BatchParameters.WorkspaceParameters);

		// Commit must be present, since a missing key makes trim throw NullPointerException. Y,
		// yes or YES with surrounding spaces count as true; anything else is false.
		String commit = m_properties.getProperty(BatchParameters.Commit).trim();
		m_bCommit = ((commit.equalsIgnoreCase("Y")) || (commit
				.equalsIgnoreCase("Yes")));

		// The empty default plus the blank check maps a missing or whitespace-only name to null,
		// which callers test for.
		m_sITDataMartName = m_properties.getProperty(
				BatchParameters.ITDataMartName, "");
		if ((m_sITDataMartName != null) && (m_sITDataMartName.trim().length() <= 0)) {
			m_sITDataMartName = null;
		}

		m_sAdapterKey = m_properties.getProperty(BatchParameters.AdapterKey, "");
		if ((m_sAdapterKey != null) && (m_sAdapterKey.trim().length() <= 0)) {
			m_sAdapterKey = null;
		}

		m_sTemplateTableName = m_properties.getProperty(
				BatchParameters.TemplateTableName, "");
		if ((m_sTemplateTableName != null) && (m_sTemplateTableName.trim().length() <= 0)) {
			m_sTemplateTableName = null;
		}

		// These three default to N when absent, so a missing key reads as false.
		String addAndUpdateColumns = m_properties.getProperty(
				BatchParameters.AddAndUpdateColumns, "N").trim();
		String addNewColumnsOnly = m_properties.getProperty(
				BatchParameters.AddNewColumnsOnly, "N").trim();
		String updateRecommendedColumnsOnly = m_properties.getProperty(
				BatchParameters.UpdateRecommendedColumnsOnly, "N").trim();
		m_bAddAndUpdateColumns = addAndUpdateColumns.equalsIgnoreCase("Y") || addAndUpdateColumns.equalsIgnoreCase("Yes");
		m_bAddNewColumnsOnly = addNewColumnsOnly.equalsIgnoreCase("Y") || addNewColumnsOnly.equalsIgnoreCase("Yes");
		m_bUpdateRecommendedColumnsOnly = updateRecommendedColumnsOnly.equalsIgnoreCase("Y") || updateRecommendedColumnsOnly.equalsIgnoreCase("Yes");
	}
}
