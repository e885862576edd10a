/*
 * Gives JAXB a factory method for each bound class, each returning a new empty instance that
 * unmarshalling then fills; nested classes get methods named after their whole nesting path.
 */
package com.ralnoro.solutions.hcm.test.security.xmlbeans;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Creates the JAXB classes of HCMSecurityTest.xml (the context of this package is built from it).
 */
@XmlRegistry
public class ObjectFactory {

	public SecurityJUnitTest createSecurityJUnitTest() { return new SecurityJUnitTest(); }
	public SecurityJUnitTest.FunctionalTest createSecurityJUnitTestFunctionalTest() { return new SecurityJUnitTest.FunctionalTest(); }
	/**
	 * RLS and CLS here are the classes nested in SecurityJUnitTest.FunctionalTest, separate from
	 * the top-level RLSTest and CLSTest created below.
	 */
	public SecurityJUnitTest.FunctionalTest.RLS createSecurityJUnitTestFunctionalTestRLS() { return new SecurityJUnitTest.FunctionalTest.RLS(); }
	public SecurityJUnitTest.FunctionalTest.CLS createSecurityJUnitTestFunctionalTestCLS() { return new SecurityJUnitTest.FunctionalTest.CLS(); }
	public RLSTest createRLSTest() { return new RLSTest(); }
	public CLSTest createCLSTest() { return new CLSTest(); }
	public Validation createValidation() { return new Validation(); }
	public Parameter createParameter() { return new Parameter(); }
}
