/*
 * Root of the test file. JAXB unmarshals SecurityJUnitTest into one FunctionalTest, which holds at
 * most one RLS and one CLS block. Each block wraps a repeated list of test cases. A reader walks
 * getFunctionalTest, then getRLS or getCLS, then the list of cases.
 */
package com.ralnoro.solutions.hcm.test.security.xmlbeans;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The root of HCMSecurityTest.xml: its functional tests, the row-level (RLS) and column-level
 * (CLS) security test cases.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "functionalTest" })
@XmlRootElement(name = "SecurityJUnitTest")
public class SecurityJUnitTest {

	// Marked required, yet it is still null on a document that was not validated and lacks the
	// element.
	@XmlElement(name = "FunctionalTest", required = true)
	protected FunctionalTest functionalTest;

	public FunctionalTest getFunctionalTest() { return functionalTest; }
	public void setFunctionalTest(FunctionalTest value) { this.functionalTest = value; }

	/** The RLS and CLS test cases. */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "rls", "cls" })
	public static class FunctionalTest {

		// Both blocks are optional. An absent block is null, so callers must check before walking
		// into it.
		@XmlElement(name = "RLS")
		protected RLS rls;

		@XmlElement(name = "CLS")
		protected CLS cls;

		public RLS getRLS() { return rls; }
		public void setRLS(RLS value) { this.rls = value; }
		public CLS getCLS() { return cls; }
		public void setCLS(CLS value) { this.cls = value; }

		/** The row-level security test cases. */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "rlsTest" })
		public static class RLS {

			@XmlElement(name = "RLSTest")
			protected List<RLSTest> rlsTest;

			// Created lazily, so an RLS block without cases returns an empty list instead of null.
			// Adding to the returned list changes this object.
			public List<RLSTest> getRLSTest() {
				if (rlsTest == null) {
					rlsTest = new ArrayList<RLSTest>();
				}
				return rlsTest;
			}
		}

		/** The column-level security test cases. */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "clsTest" })
		public static class CLS {

			@XmlElement(name = "CLSTest")
			protected List<CLSTest> clsTest;

			// Lazily created in the same way, so an empty CLS block yields an empty, modifiable
			// list.
			public List<CLSTest> getCLSTest() {
				if (clsTest == null) {
					clsTest = new ArrayList<CLSTest>();
				}
				return clsTest;
			}
		}
	}
}
