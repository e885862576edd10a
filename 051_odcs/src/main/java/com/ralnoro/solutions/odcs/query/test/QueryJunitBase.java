/*
 * Runs a query on a virtual cube with exactly one selector for each of the cube's hierarchies. The
 * name-based overloads look the cube up through vcubeDlgt and all end in query(VCubeDTO,
 * Selector[]). That method fills in a default-member selector for each dimension the caller left
 * out, prints each selector and returns the solution vector. setUp sets localeId after the parent
 * setup, and queryOptions is shared by every query this instance runs.
 */
package com.ralnoro.solutions.odcs.query.test;

import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.fixtures.test.BaseFixture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueryJunitBase extends BaseFixture
{
	/**
	 * Every query call passes this object, so a subclass can change it once to affect all later
	 * queries.
	 */
	protected QueryOptions queryOptions = new QueryOptions();
	public QueryJunitBase(String name)
	{
		super(name);
	}

	protected LocaleID localeId;

	protected void setUp() throws Exception
	{
		super.setUp();

		localeId = rootFixture.getDefaultLocale();
	}

	protected void tearDown() throws Exception
	{
		super.tearDown();
	}

	/**
	 * Converts DTOs to their ids; ids(mems) is inherited.
	 */
	protected Selector getSelector(DimensionDTO dim, HierarchyDTO hier, MemberDTO[] mems) {
		return new Selector(dim.getID(), hier.getID(), ids(mems));
	}

	protected MDVector query(String cubeName, Selector[] selectors) {
		return query(vcubeDlgt.findVCube(cubeName),selectors);
	}

	protected MDVector query(String cubeName) {
		return query(vcubeDlgt.findVCube(cubeName));
	}

	protected MDVector query(VCubeDTO vcube)
	{
		// A null selector array means each dimension falls back to its hierarchy's default member.
		return query(vcube, null);
	}

	// selectors are matched by dimension; dimensions without one use the hierarchy's default member
	protected MDVector query(VCubeDTO vcube, Selector[] selectors) {
		VCubeHierarchyDTO[] vcHiers = vcube.getHierarchies();

		Map dim2sel = new HashMap();
		if (selectors!=null) {
			for (int i = 0; i < selectors.length; i++) {
				// If two selectors share a dimension, put keeps only the later one.
				dim2sel.put(selectors[i].getDimensionID(), selectors[i]);
			}
		}

		List allSelectors = new ArrayList(vcHiers.length);
		for (int i = 0; i < vcHiers.length; i++) {
			DimensionID dimId = vcHiers[i].getDimensionID();
			Selector sel = (Selector) dim2sel.get(dimId);
			// For example, a cube with three hierarchies and one caller selector gets two
			// default-member selectors built here.
			if (sel==null) {
				HierarchyID hierId = vcHiers[i].getHierarchyID();
				MemberID mid = hierDelegate.getDefaultMember(dimId, hierId, locator);
				sel = new Selector(dimId, hierId, new MemberID[]{mid});
			}
			allSelectors.add(sel);
			System.out.println(sel);
		}

		// The array follows the cube's hierarchy order, not the caller's order, and drops
		// selectors whose dimension is not among the cube's hierarchies.
		Selector[] init = (Selector[]) allSelectors.toArray(new Selector[allSelectors.size()]);
		return queryDlgt.query(vcube.getID(), init, queryOptions).getSolution();
	}
}
