/*
 * JUnit test that logs on in setUp and builds delegates bound to the default-locale, current-time
 * locator and the security object. testQuery then fetches vcube 1, takes the default member of
 * each of its hierarchies and queries the vcube with one single-member selector per hierarchy.
 * Selectors are printed before the query and the solution vector after it; nothing is asserted, so
 * the test fails only if a call throws.
 */
package com.ralnoro.solutions.odcs.test;

import com.ralnoro.solutions.odcs.client.HierarchyDelegate;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.QueryDelegate;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.VCubeDelegate;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.fixtures.test.TestUtil;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * Testcase that queries vcube 1 using the default member of each of its hierarchies.
 */
public class QueryVCube1 extends TestCase {

	SecurityDTO securityDTO;

	/**
	 * Used both to build the delegates and for the default-member lookups.
	 */
	Locator locator = Locator.DEFAULT_CLIENT_LOCALE_CURRENT_TIME;

	QueryDelegate queryDelegate;

	/**
	 * Nothing changes these options, so queries run with a freshly constructed QueryOptions.
	 */
	QueryOptions queryOptions = new QueryOptions();

	VCubeDelegate vcubeDelegate;
	
	HierarchyDelegate hierDelegate;

	public void testQuery() {
		// Fixed id, so the test depends on a vcube with id 1 existing.
		VCubeID vcubeId = new VCubeID(1);
		VCubeDTO vcube = vcubeDelegate.getVCube(vcubeId);
		VCubeHierarchyDTO[] vcubehiers = vcube.getHierarchies();
		List selectorsList = new ArrayList(vcubehiers.length);
		for (int i = 0; i < vcubehiers.length; i++) {
			DimensionID dimId = vcubehiers[i].getDimensionID();
			HierarchyID hierId = vcubehiers[i].getHierarchyID();
			// Each selector holds exactly one member: the hierarchy's default at the current time.
			MemberID mid = hierDelegate.getDefaultMember(dimId, hierId, locator);
			selectorsList.add(new Selector(dimId, hierId, new MemberID[] { mid }));
		}
		Selector[] selectors = (Selector[]) selectorsList.toArray(new Selector[selectorsList.size()]);

		MDVector result = query(vcubeId, selectors);
		System.out.println(result);
    }

	/**
	 * Creates the test case.
	 * @param arg0 is name of the test
	 */
	public QueryVCube1(String arg0) {
		super(arg0);
	}

	public static void main(String[] args) {
		// Runs each test method through the text runner, which calls setUp before and tearDown
		// after each one.
		TestRunner.run(QueryVCube1.class);
	}

	/**
	 * Logs on and creates the delegates.
	 * @see junit.framework.TestCase#setUp()
	 */
	protected void setUp() throws Exception {
		// Every test logs on again, so each test method gets its own security object and
		// delegates.
		super.setUp();

		// do the logon
		securityDTO = TestUtil.logon();

		// setup the delegates
		vcubeDelegate = new VCubeDelegate(locator, securityDTO);
		queryDelegate = new QueryDelegate(securityDTO);
		hierDelegate = new HierarchyDelegate(locator, securityDTO);
	}

	/**
	 * @see junit.framework.TestCase#tearDown()
	 */
	protected void tearDown() throws Exception {
		super.tearDown();
	}

	// perform a query on a particular vcube
	private MDVector query(VCubeID vcubeId, Selector[] sel) {
		// Prints the selectors so that a failing query can be matched to its input.
		for (int i = 0; i < sel.length; i++) {
			System.out.println(sel[i]);
		}
		return queryDelegate.query(vcubeId, sel, queryOptions).getSolution();
	}
}
