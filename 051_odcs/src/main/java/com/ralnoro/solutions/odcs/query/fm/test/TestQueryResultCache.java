package com.ralnoro.solutions.odcs.query.fm.test;

import com.ralnoro.solutions.odcs.client.CacheManagerDelegate;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.data.test.MetadataFixture;
import com.ralnoro.solutions.odcs.fixtures.test.BaseFixture;
import com.ralnoro.solutions.odcs.fixtures.test.NameGenerator;

import junit.framework.Assert;
import junit.framework.Test;
import junit.textui.TestRunner;

/**
 * 
 * Exposes problems with the query result cache
 * 
 */
public class TestQueryResultCache extends FMQueryFixture {

	public static Test suite() {
		// The setup file name is derived from this class's package and name, so renaming or moving
		// the class needs a matching renamed setup file.
		return BaseFixture.getSuiteWrapper(TestQueryResultCache.class, fileName);
	}

	public static void main(String[] args) {
		TestRunner.run(suite());
	}

	private VCubeDTO vcube;

    // number of orgs to iterate over
	private static final int maximumOrgIterations = 20;
	
	// setup file derived from the full package and class name
	private static final String fileName =
		TestQueryResultCache.class.getName().replace('.', '/') + "_setup.xml";

	public void setUp() throws Exception {
		super.setUp();

		// The fact set is created with no rows, which is why every returned cell is asserted to be
		// 0.0.
		Object[][] data = new Object[0][];
		
		DimensionTypeDTO[] dimTypes = new DimensionTypeDTO[] {
			dtAccount, dtTime, dtOrg, dtTrader, dtSource, dtAnalysis, dtCurrency
		};
		
		String name = NameGenerator.nextName("Test_ResultCache");
		FactSetDTO fsdto = createFactSet(name, dimTypes, data);
		tempFactSetDTOs.add(fsdto);
		vcube = createVCube(name, new Object[][] { 
			{ dAccount, hAccount },
			{ dTime, hTime },
			{ dOrg, hOrg },
			{ dTrader, hOrg },
			{ dSource, hSource },
			{ dAnalysis, hAnalysis },
			{ dCurrency, hCurrency } },
			new FactSetDTO[]{fsdto},
			null, null);
		tempVCubeDTOs.add(vcube);  
	}  
   
	public TestQueryResultCache(String name) {
		super(name);
	}

    public void testResultCache() throws Exception {
    	// Caches are flushed first so the counts start from an empty result cache rather than from
    	// entries left by an earlier test.
    	new CacheManagerDelegate(securityDTO).flushCaches();
    	// queries performed
    	int queryCount = 0;
    	// cell writes performed since last clearing
    	int writes = 0;
    	// total times cache cleared
    	int totalClears = 0;
    	
    	// expected number of cells returned in each 
    	// iteration  
    	int expectedResult = 427248;
    	// limit on number of writes which should trigger
    	// a clear of the result cache
    	int wrtlmtrc = 14526432;
    	
    	MemberDTO[] accounts = mbrDlgt.getMembers(dAccount.getID());
    	MemberDTO[] times = mbrDlgt.getMembers(dTime.getID());
    	MemberDTO[] orgs = mbrDlgt.getMembers(dOrg.getID());
    	MemberDTO[] traders = mbrDlgt.getMembers(dTrader.getID());
    	MemberDTO[] sources = { sourceBase };
    	MemberDTO[] analyses = mbrDlgt.getMembers(dAnalysis.getID());
    	MemberDTO[] currencies = mbrDlgt.getMembers(dCurrency.getID());
    	
    	// initialize selectors for dimension members
    	Selector[] selectors = new Selector[7];
    	selectors[0] = getSelector(dAccount, hAccount, accounts);
    	selectors[1] = getSelector(dTime, hTime, times);
    	// Slots 2 and 6 are left null here and refilled on each org and currency pass, so the
    	// selector array only becomes complete inside the loops.
    	selectors[3] = getSelector(dTrader, hOrg, traders);
    	selectors[4] = getSelector(dSource, hSource, sources);
    	selectors[5] = getSelector(dAnalysis, hAnalysis, analyses);      	
    	
		MDVector result;
		
    	try {
	    	// for each organization, perform a query
	    	// with a member selection for organization, and
	    	// all member selections for currency
	    	for(int o = 0; o < orgs.length && o != maximumOrgIterations; o++) {
	    		selectors[2] = getSelector(dOrg, hOrg, new MemberDTO[] { orgs[o] });

	    		for(int c = 0; c < currencies.length; c++) {
	    			// move to a single currency
	    			selectors[6] = getSelector(dCurrency, hCurrency, new MemberDTO[] { currencies[c] });
	    			
	    			// full set of members for remaining 
	    			// dimension members performs
	    			// full set of lookups for all members
	    			++queryCount;
	    			result = fmquery(vcube, selectors);
	    	 
	    			// just verifies all results are returned
	    			Assert.assertEquals(expectedResult, result.size());
	    			//asserts on each value
	    			for(int x = 0; x < result.size(); x++) {
	    				MetadataFixture.assertEquals(0.0, result.get(x));
	    			}

	    			// attempting to count number of times system
	    			// result cache is cleared
	    			writes += expectedResult;
	    			// when more than anticipated cell writes
	    			// have been done in memory, the result
	    			// cache should have been cleared
	    			if(writes >= wrtlmtrc) {
	    				// Each clear resets the counter to zero, so any surplus over the limit is
	    				// dropped; with 427248 cells per query the limit is crossed on the 35th
	    				// query, since 34 x 427248 = 14526432.
	    				++totalClears;
	    				writes = 0;
	    				log("Result cache cleared for " + totalClears + " time");
	    			}
	    		}
	    		// substring(0, 10) throws if an org code is shorter than ten characters; that
	    		// exception is caught below and turned into a test failure.
	    		log("Performed query with org " + orgs[o].getCode().substring(0, 10)
	    				+ " over " + currencies.length + " currencies, query total=" + queryCount);
	    	}    	
    	} catch(Exception e) {
    		e.printStackTrace();
    		// Every exception, including one thrown from the logging, ends up here, and the
    		// message reports how far the run got before it failed.
    		Assert.fail("Failed after " + queryCount + " queries and " + totalClears + " cache clears" + " with exception: " + e.toString());
    	}
	}

    
    /**
     *
     * Setup used includes a smaller number of members used in each dimension
     * with each query returning a much smaller result set.  The number of repeated
     * queries is also larger than that in the other test case.
     *
     * @throws Exception
     */
    public void testWithSmallerChunks() throws Exception {
    	new CacheManagerDelegate(securityDTO).flushCaches();
    	int queryCount = 0, clears = 0;
    	// limit on cell writes after which the result cache is counted as cleared
    	int lmt = 14749344;
    	// cell writes performed since last clearing
    	int cells = 0;
    	// number of writes anticipated per query result
    	int cpq = 9288;
    	
    	MemberDTO[] accounts = mbrDlgt.getMembers(dAccount.getID());
    	MemberDTO[] times = mbrDlgt.getMembers(dTime.getID());
    	MemberDTO[] orgs = mbrDlgt.getMembers(dOrg.getID());
    	MemberDTO[] traders = mbrDlgt.getMembers(dTrader.getID());
    	MemberDTO[] sources = { sourceBase };
    	MemberDTO[] analyses = mbrDlgt.getMembers(dAnalysis.getID());
    	MemberDTO[] currencies = mbrDlgt.getMembers(dCurrency.getID());  	
    	
    	Selector[] selectors = new Selector[7];
    	selectors[1] = getSelector(dTime, hTime, times);
    	selectors[3] = getSelector(dTrader, hOrg, traders);
    	selectors[4] = getSelector(dSource, hSource, sources);
    	
    	MDVector v;
    	
    	try {
    		// Same org limit as testResultCache; here each org pass also runs one query per
    		// currency, account and analysis member, so the number of queries grows with the
    		// product of those member counts.
    		for(int o = 0; o < orgs.length && o != maximumOrgIterations; o++) {
	    		selectors[2] = getSelector(dOrg, hOrg, new MemberDTO[] { orgs[o] });

	    		for(int c = 0; c < currencies.length; c++) {
	    			selectors[6] = getSelector(dCurrency, hCurrency, new MemberDTO[] { currencies[c] });
	    			
	    			// one query per account and analysis member
	    			for(int a = 0; a < accounts.length; a++) {
	    				selectors[0] = getSelector(dAccount, hAccount, new MemberDTO[] { accounts[a] });
	    				
	    				for(int an = 0; an < analyses.length; an++) {
	    					selectors[5] = getSelector(dAnalysis, hAnalysis, new MemberDTO[] { analyses[an] });
	    					
			    			++queryCount;
			    			v = fmquery(vcube, selectors);

			    			Assert.assertEquals(cpq, v.size());
			    			// asserts on each value
			    			for(int x = 0; x < v.size(); x++) {
			    				MetadataFixture.assertEquals(0.0, v.get(x));
			    			}

			    			// attempting to count number of times system
			    			// result cache is cleared
			    			cells += cpq;
			    			// when more than anticipated cell writes
			    			// have been done in memory, the result
			    			// cache should have been cleared
			    			if(cells >= lmt) {
			    				// With 9288 cells per query the limit is reached after 1588
			    				// queries, since 1588 x 9288 = 14749344; the counter then starts
			    				// again from zero.
			    				++clears;
			    				cells = 0;
			    				log("Result cache cleared for " + clears + " time");
			    			}
	    				}
	    			}  			
	    		}
	    		log("Performed query with org " + orgs[o].getCode().substring(0, 10)
	    				+ " over " + currencies.length + " currencies, "
	    				+ accounts.length + " accounts, " + analyses.length + " analyses, "
	    				+ " query total=" + queryCount);
	    	} 
    	} catch(Exception e) {
    		e.printStackTrace();
    		// queryCount * cpq is int arithmetic, so the reported total wraps around once it
    		// passes Integer.MAX_VALUE.
    		Assert.fail("Failed after " + queryCount + " queries, " + (queryCount * cpq) + " total cell writes, "
    				+ "and " + clears + " cache clears (approx) with exception: " + e.toString());
    	}
    }

}
