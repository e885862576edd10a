/*
 * Binds two values under nested names in an in-memory JNDI and reads them back through fresh
 * JNDISupport instances, so it passes only if bindings are shared rather than held per instance. A
 * lookup of a name never bound must raise LookupException.
 */
package com.ralnoro.solutions.j2ee.naming;

import static org.junit.Assert.assertEquals;

import com.ralnoro.solutions.framework.config.locator.LookupException;

import org.junit.BeforeClass;
import org.junit.Test;

public class JNDISupportTest {

	/** Names under "jnditest/" get an in-memory JNDI through their environment (EnvironmentFactory). */
	@BeforeClass
	public static void inMemoryJndi() {
		System.setProperty("jnditest.java.naming.factory.initial", "org.osjava.sj.MemoryContextFactory");
		System.setProperty("jnditest.org.osjava.sj.jndi.shared", "true");
		System.setProperty("jnditest.org.osjava.sj.jndi.ignoreClose", "true");
		System.setProperty("jnditest.org.osjava.sj.delimiter", "/");
	}

	@Test
	public void bindsANestedNameAndLooksItUp() throws Exception {
		JNDISupport support = new JNDISupport();
		// The intermediate reports context is not bound first; bind must create it, and the second
		// bind reuses it.
		support.bind("jnditest/reports/daily", "report body");
		support.bind("jnditest/reports/weekly", Integer.valueOf(7));

		assertEquals("report body", new JNDISupport().lookup("jnditest/reports/daily"));
		assertEquals(Integer.valueOf(7), new JNDISupport().lookup("jnditest/reports/weekly"));
	}

	@Test(expected = LookupException.class)
	public void lookupOfAnUnboundNameFails() throws Exception {
		new JNDISupport().lookup("jnditest/reports/never-bound");
	}
}
