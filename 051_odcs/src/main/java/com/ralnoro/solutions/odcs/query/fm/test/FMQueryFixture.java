package com.ralnoro.solutions.odcs.query.fm.test;

import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.query.test.QueryFixture;

public class FMQueryFixture extends QueryFixture {

	/**
	 * Create a new FMQueryFixture.
	 */
	public FMQueryFixture(String name) {
		super(name);
	}

	/**
	 * Runs the query for the given Selector[] vector through the FM query delegate.
	 */
	protected MDVector fmquery(VCubeDTO examp, Selector[] selvec) {
		// Delegates to the shared runQuery with fmQueryDlgt, so FM tests differ from the base
		// fixture only in which delegate answers the query.
		return runQuery(examp, selvec, fmQueryDlgt);
	}

}
