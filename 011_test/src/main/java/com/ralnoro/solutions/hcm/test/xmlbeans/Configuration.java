/*
 * Binds each child element of Configuration, in the propOrder sequence, to a string field of the
 * same name. No element is required or converted, so the port stays text and an absent element
 * leaves null. Readers get the values through the getters only after unmarshalling.
 */
package com.ralnoro.solutions.hcm.test.xmlbeans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The Configuration element of HCMConfiguration.xml: where the metadata server is and how to
 * sign on to it, and the software component and deployment groups its services are found under.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "softwarecomponent", "deploymentgroup1", "deploymentgroup2", "deploymentgroup3", "host",
		"port", "user", "password", "domain", "repository" })
public class Configuration {

	// The software component and the three deployment groups say where the services are found.
	// Each is read as its own element, and any of them may be null.
	protected String softwarecomponent;
	protected String deploymentgroup1;
	protected String deploymentgroup2;
	protected String deploymentgroup3;
	// Host and port stay strings. A caller that opens a connection must parse the port itself and
	// must handle a value that is not a number.
	protected String host;
	protected String port;
	// User, password and domain together are the sign-on. The password is held as the plain text
	// read from the file.
	protected String user;
	protected String password;
	protected String domain;
	// The repository on the server to work in, used as given.
	protected String repository;

	public String getSoftwarecomponent() { return softwarecomponent; }
	public void setSoftwarecomponent(String value) { this.softwarecomponent = value; }
	public String getDeploymentgroup1() { return deploymentgroup1; }
	public void setDeploymentgroup1(String value) { this.deploymentgroup1 = value; }
	public String getDeploymentgroup2() { return deploymentgroup2; }
	public void setDeploymentgroup2(String value) { this.deploymentgroup2 = value; }
	public String getDeploymentgroup3() { return deploymentgroup3; }
	public void setDeploymentgroup3(String value) { this.deploymentgroup3 = value; }
	public String getHost() { return host; }
	public void setHost(String value) { this.host = value; }
	public String getPort() { return port; }
	public void setPort(String value) { this.port = value; }
	public String getUser() { return user; }
	public void setUser(String value) { this.user = value; }
	public String getPassword() { return password; }
	public void setPassword(String value) { this.password = value; }
	public String getDomain() { return domain; }
	public void setDomain(String value) { this.domain = value; }
	public String getRepository() { return repository; }
	public void setRepository(String value) { this.repository = value; }
}
