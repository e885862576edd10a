/*
 * Field access means JAXB binds each field to a child element of the same name, read in the
 * propOrder sequence. Only Validation is required, and it is the one element renamed, to its
 * capitalized form.
 */
package com.ralnoro.solutions.hcm.test.security.xmlbeans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A column-level security test case: the user who signs on (user, password, domain), the column of the table
 * read, the test method (Execute or ExecuteSecure) and the validation of its result.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CLSTest", propOrder = { "id", "method", "user", "password", "domain", "table", "column", "validation" })
public class CLSTest {

	// These are plain strings as read from the XML. Nothing here parses or checks them, so an
	// absent element leaves its field null.
	protected String id;
	protected String method;
	protected String user;
	// The password is kept as the plain text found in the file.
	protected String password;
	protected String domain;
	protected String table;
	// The column names the one column of the table whose visibility this case tests.
	protected String column;
	// A missing Validation element fails the schema's required rule.
	@XmlElement(name = "Validation", required = true)
	protected Validation validation;

	public String getId() { return id; }
	public void setId(String value) { this.id = value; }
	public String getMethod() { return method; }
	public void setMethod(String value) { this.method = value; }
	public String getUser() { return user; }
	public void setUser(String value) { this.user = value; }
	public String getPassword() { return password; }
	public void setPassword(String value) { this.password = value; }
	public String getDomain() { return domain; }
	public void setDomain(String value) { this.domain = value; }
	public String getTable() { return table; }
	public void setTable(String value) { this.table = value; }
	public String getColumn() { return column; }
	public void setColumn(String value) { this.column = value; }
	public Validation getValidation() { return validation; }
	public void setValidation(Validation value) { this.validation = value; }
}
