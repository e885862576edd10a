/*
 * Checks reading and running formula scopes written in MDX set syntax. LHSScope turns scope text
 * into a map from dimension-type code to member scopes. The MDX compiler, with the scope callback
 * and function table, turns the same syntax into bytecode that runs over a cubeless environment
 * into one member set per dimension type. Bad scope text is refused with a runtime exception,
 * while the client's list-style parser returns null instead.
 */
package com.ralnoro.solutions.odcs.formulas.scope;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.ralnoro.solutions.formula.mdx.MDX;
import com.ralnoro.solutions.formula.mdx.runtime.MemberSet;
import com.ralnoro.solutions.odcs.client.FormulaScopeMDXParser;
import com.ralnoro.solutions.odcs.client.MemberScope;

import java.util.Map;

import org.junit.Test;

/**
 * Formula scopes (the left-hand side of ODCS formulas) in MDX set syntax, read and run by the
 * engine's scope classes over the formula engine's MDX runtime.
 */
public class FormulaScopeTest {

	@Test
	public void scopeTextBecomesTheMemberScopesOfEachDimensionType() {
		Map map = LHSScope.toFormulaScopeMap(
				"{[Account].[Sales].leaves, [Account].[Cost]} * {[Time].[2024].children(\"false\")}");
		// Keys come out in the order the dimension types appear in the text, so the returned map
		// keeps that order.
		assertArrayEquals(new Object[] { "Account", "Time" }, map.keySet().toArray());
		MemberScope[] account = (MemberScope[]) map.get("Account");
		assertEquals("Sales", account[0].getMemberName());
		assertEquals(MemberScope.INCLUDE_LEAVES, account[0].getIncludes());
		assertEquals("Cost", account[1].getMemberName());
		assertEquals(MemberScope.INCLUDE_JUST_MEMBER, account[1].getIncludes());
		MemberScope[] time = (MemberScope[]) map.get("Time");
		assertEquals(MemberScope.INCLUDE_CHILDREN, time[0].getIncludes());
		// The quoted argument of children is kept as the string false.
		assertArrayEquals(new Object[] { "false" }, time[0].getFunctionArguments());
	}

	@Test
	public void compiledScopeRunsIntoOneMemberSetPerDimensionType() throws Exception {
		CubelessFormulaScopeEnv env = new CubelessFormulaScopeEnv(10);
		MDX mdx = new MDX(new ScopeCompileTimeCallBack(env), MDXFunctionTable.getInstance());
		byte[] scope = mdx.compile("{[Account].[Sales], [Account].[Cost], [Account].[Sales]} * [Time].[2024]", null, null);
		MemberSet[] sets = (MemberSet[]) mdx.executeO(scope, env);
		assertEquals(2, sets.length);
		// Sales is listed twice but the set holds two members, so duplicates are dropped.
		assertEquals(2, sets[0].size());
		assertEquals(true, sets[0].contains("Cost"));
		assertEquals("Time", env.getDimensionTypeCode(sets[1].getDimTypeIdx()));
		assertEquals(1, sets[1].size());
	}

	@Test
	public void malformedOrUnknownScopesAreRefused() {
		// An unclosed brace, an unknown member function, and a single set that mixes two dimension
		// types.
		String[] bad = { "{[Account].[Sales]", "{[Account].[Sales].nosuchfunction}", "{[Account].[Sales], [Time].[2024]}" };
		for (int i = 0; i < bad.length; i++) {
			try {
				LHSScope.toFormulaScopeMap(bad[i]);
				fail("accepted " + bad[i]);
			} catch (RuntimeException expected) {
				// the scope is refused
			}
		}
	}

	@Test
	public void listStyleScopeTextIsReadAsMemberScopes() {
		Map map = FormulaScopeMDXParser.toFormulaScopeMap("[Account=Sales,Cost]");
		MemberScope[] account = (MemberScope[]) map.get("Account");
		assertEquals("Cost", account[1].getMemberName());
		// Trailing text after the bracket makes this parser return null rather than throw.
		assertNull(FormulaScopeMDXParser.toFormulaScopeMap("[Account=Sales]junk"));
	}
}
