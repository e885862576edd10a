/*
 * Runs JUnit 3 tests that write facts into the fixture's fact set, query the fixture's virtual
 * cube through fmQueryDlgt, and check cells of the returned MDVector. The cube, its dimensions and
 * members, the delegates and the security session all come from SimpleQueryFixture. suite() wraps
 * the tests with BaseFixture.getSuiteWrapper using the simple_query_setup.xml setup file. The
 * Selector array fixes the axis order of the result, so the index array passed to MDVector.get
 * lists positions in selector order; most tests use eight selectors, in the order dOrg, dAnalysis,
 * dAccount, dTime, dCurrency, dAdjType, dTrader, dFrequency. Tests that change security actions,
 * the cube's exchange-rate groups or a group's rate sets undo those changes in finally blocks, so
 * later tests start from the same setup.
 */
package com.ralnoro.solutions.odcs.query.fm.test;

import com.ralnoro.solutions.odcs.client.ExchangeRateDelegate;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.QueryStatValues;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.data.test.MetadataFixture;
import com.ralnoro.solutions.odcs.fixtures.test.BaseFixture;
import com.ralnoro.solutions.odcs.fixtures.test.NameGenerator;
import com.ralnoro.solutions.odcs.fixtures.test.TestUtil;
import com.ralnoro.solutions.odcs.query.test.SimpleQueryFixture;
import com.ralnoro.solutions.security.client.ActionManagerDelegate;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.security.dto.UserActionDTO;
import com.ralnoro.solutions.util.NaNConstants;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Uses the inherited fixture fields throughout: member DTOs such as orgParent and Jan2001, the
 * dimension and hierarchy DTOs, vcube, factSet, createOptions, securityDTO and the query, fact,
 * rate and cube delegates. Several tests add facts to factSet before they query.
 */
public class TestFMQuery extends SimpleQueryFixture {

	/**
	 * Cached Class object for this test. suite() fills it on its first call and reuses it after
	 * that; because it is static, it is shared by every suite() call in the JVM.
	 */
	static Class testFMQueryClass;

	/**
	 * Permission strings passed to UserActionDTO.setPermissions. testQueryDataLevelSecurity uses
	 * the grant value for orgLLChild and the deny value for orgLChild and Q1Y2001. Both are
	 * eight-character strings handed to the security service as written.
	 */
	protected static final String	GRANT_PERMISSION						= "00000011";
	protected static final String	DENY_PERMISSION							= "00000000";

	/**
	 * Setup file name handed to BaseFixture.getSuiteWrapper in suite(). It is a non-final static,
	 * so assigning it before suite() runs selects a different setup file.
	 */
	protected static String fileName = "simple_query_setup.xml";

	public TestFMQuery(String name) {
		super(name);
	}
	/**
	 * Builds the suite that the JUnit runners use. The class object is resolved once and then
	 * passed, together with fileName, to BaseFixture.getSuiteWrapper, so the tests run inside
	 * whatever wrapper that helper builds from the setup file.
	 */
	public static Test suite() {
		// Looks up the class by its fully qualified name through classForName only while the cache
		// is still null. A wrong name surfaces as NoClassDefFoundError, not as a checked
		// exception.
		testFMQueryClass = testFMQueryClass == null ?
				classForName("com.ralnoro.solutions.odcs.query.fm.test.TestFMQuery") :
					testFMQueryClass;
		return BaseFixture.getSuiteWrapper(testFMQueryClass, fileName);
	}
	/**
	 * Builds a bare TestSuite that holds only testExchangeRateCaching. Unlike suite(), it is not
	 * passed through BaseFixture.getSuiteWrapper.
	 */
	public static TestSuite getTests() {
		TestSuite suite = new TestSuite();
		suite.addTest(new TestFMQuery("testExchangeRateCaching"));
		return suite;
	}
	/**
	 * Runs suite() with the JUnit text runner; getTests() is not used on this path.
	 */
	public static void main (String[] args) {
		TestRunner.run(suite());
	}

	/**
	 * Only delegates to the fixture's setUp. The members, dimensions and delegates that the tests
	 * use are read from inherited fields.
	 */
	protected void setUp() throws Exception {
		super.setUp();
	}

    /**
     * Checks that data-level permissions change query output for the current user. A first query
     * runs before any permission exists, and every probed cell must be free of the security NaN.
     * Then three actions are created, and a new session from TestUtil.logon() reruns the same
     * query, expecting some cells to become NaN due to security while others stay readable.
     */
    public void testQueryDataLevelSecurity() throws Exception {

		// dbl and permissionValue both hold single cell values read from the result vectors.
		// permissionValue is just a second holder and carries no permission data itself.
		double dbl = 0.0, permissionValue = 0.0;

        // Sixteen USD actuals facts on flowLLChild: fourteen monthly facts for Jan2001 and Feb2001
        // across seven org members, plus one fact posted directly on Y2001 for orgParent and one
        // posted directly on Q1Y2001 for orgRChild.
        FactDTO[] facts1 = {
            new FactDTO(new MemberID[] {id(orgParent), id(orgRRChild), id(actuals), id(flowLLChild), id(Y2001), id(usd), id(adjTypeBase)}, 46.4),
            new FactDTO(new MemberID[] {id(orgRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(Q1Y2001), id(usd), id(adjTypeBase)}, 9.9),
            new FactDTO(new MemberID[] {id(orgParent), id(orgRRChild), id(actuals), id(flowLLChild), id(Jan2001), id(usd), id(adjTypeBase)}, 46.4),
            new FactDTO(new MemberID[] {id(orgLChild), id(orgRRChild), id(actuals), id(flowLLChild), id(Jan2001), id(usd), id(adjTypeBase)}, 12.34),
            new FactDTO(new MemberID[] {id(orgLLChild), id(orgRRChild), id(actuals), id(flowLLChild), id(Jan2001), id(usd), id(adjTypeBase)}, 1.0),
            new FactDTO(new MemberID[] {id(orgLRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(Jan2001), id(usd), id(adjTypeBase)}, 2.0),
            new FactDTO(new MemberID[] {id(orgRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(Jan2001), id(usd), id(adjTypeBase)}, 35.534),
            new FactDTO(new MemberID[] {id(orgRLChild), id(orgRRChild), id(actuals), id(flowLLChild), id(Jan2001), id(usd), id(adjTypeBase)}, 4.9),
            new FactDTO(new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(Jan2001), id(usd), id(adjTypeBase)}, 8.1),
            new FactDTO(new MemberID[] {id(orgParent), id(orgRRChild), id(actuals), id(flowLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 43.54),
            new FactDTO(new MemberID[] {id(orgLChild), id(orgRRChild), id(actuals), id(flowLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 67.0),
            new FactDTO(new MemberID[] {id(orgLLChild), id(orgRRChild), id(actuals), id(flowLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 5.543),
            new FactDTO(new MemberID[] {id(orgLRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 99.6),
            new FactDTO(new MemberID[] {id(orgRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 21.0),
            new FactDTO(new MemberID[] {id(orgRLChild), id(orgRRChild), id(actuals), id(flowLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 55.43543),
            new FactDTO(new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 34.0),
        };
        // Facts are written before the try block. A failure here skips the finally block, which is
        // fine because no actions exist yet at that point.
        factDlgt.createFacts(factSet.getID(), facts1, createOptions);

        // Starts as null so the finally block runs even if the second logon never happened; if the
        // test fails earlier, TestUtil.logout receives null.
        SecurityDTO local_securityDTO = null;
        ActionManagerDelegate secdlgt = new ActionManagerDelegate();
        // Stays null until the try block builds the array, so the finally block calls removeAction
        // only once that point has been reached.
        UserActionDTO[] dcs = null;

		try {
            // Result axes follow this order, so every index array has eight entries. The org
            // position runs 0..4 for orgParent, orgRChild, orgLChild, orgLLChild, orgRRChild. The
            // time position runs 0..3 for Y2001, Jan2001, Feb2001, Q1Y2001. The frequency position
            // is 0 for ptd and 1 for qtd. Every other selector has a single member, so its index
            // is always 0. The dTrader selector is built on hOrg with orgRRChild, the same member
            // every fact carries in its second slot.
            Selector[] scs = new Selector[] {
            	new Selector(dOrg.getID(), hOrg.getID(),
            	    new MemberID[] {orgParent.getID(), orgRChild.getID(), orgLChild.getID(), orgLLChild.getID(), orgRRChild.getID()}  ),
            	new Selector(dAnalysis.getID(), hAnalysis.getID(),
            	    new MemberID[] {actuals.getID()}),
            	new Selector(dAccount.getID(), hAccount.getID(),
            	    new MemberID[] {flowLLChild.getID()}),
            	new Selector(dTime.getID(),hTime.getID(),
            	    new MemberID[] { Y2001.getID(), Jan2001.getID(), Feb2001.getID(), Q1Y2001.getID() }),
            	new Selector(dCurrency.getID(), hCurrency.getID(),
            	    new MemberID[] {usd.getID()}),
            	new Selector(dAdjType.getID(), hAdjType.getID(),
            	    new MemberID[] {adjTypeBase.getID()}),
            	new Selector(dTrader.getID(), hOrg.getID(),
            	    new MemberID[] {orgRRChild.getID()}),
            	new Selector(dFrequency.getID(), hFrequency.getID(),
            	    new MemberID[] {ptd.getID(), qtd.getID()})
            };

            QueryOptions qopts = new QueryOptions();
            // Asks the query to include statistics. This test reads only cell values, while other
            // tests read QueryStatValues from the vector.
            qopts.setStatsIncluded(true);

            // Original successful query, before introducing permissions.
            QueryResult qr = fmQueryDlgt.query(vcube.getID(), scs, qopts, securityDTO);
            Assert.assertNotNull("Query result is null", qr);

            MDVector solution = qr.getSolution();
            System.out.println("before setting permissions: " + solution);
            // The probed cells are: {0,0,0,0,...} orgParent at Y2001 under ptd; {0,0,0,3,...}
            // orgParent at Q1Y2001; {0,0,0,1,...} orgParent at Jan2001; {2,0,0,2,...} orgLChild at
            // Feb2001; {3,0,0,0,...} orgLLChild at Y2001. Before any action exists, none of these
            // may carry the security NaN marker.
            dbl = solution.get(new int[] {0,0,0,0,0,0,0,0} );
            Assert.assertTrue(String.valueOf(dbl), !NaNConstants.isNaNDueToSecurity(dbl));
        	dbl = solution.get(new int[] {0,0,0,3,0,0,0,0} );
            Assert.assertTrue(String.valueOf(dbl), !NaNConstants.isNaNDueToSecurity(dbl));
        	permissionValue = solution.get(new int[] {0,0,0,1,0,0,0,0} );
            Assert.assertTrue(String.valueOf(permissionValue), !NaNConstants.isNaNDueToSecurity(permissionValue));
        	dbl = solution.get(new int[] {2,0,0,2,0,0,0,0} );
            Assert.assertTrue(String.valueOf(dbl), !NaNConstants.isNaNDueToSecurity(dbl));
        	dbl = solution.get(new int[] {3,0,0,0,0,0,0,0} );
            Assert.assertTrue(String.valueOf(dbl), !NaNConstants.isNaNDueToSecurity(dbl));

            // now try to set up permissions a number of dataLevel security conditions
            // that will cause some of the qtd as well as also some of the months in Q1 2001
            // to become suppressed.
            dcs = new UserActionDTO[3];
            // Denies the current user access to orgLChild for the ODCSQuery object type. The user
            // name comes from the fixture's securityDTO, the session used for the first query.
            dcs[0] = new UserActionDTO();
            dcs[0].setUser(securityDTO.getUserName());
            dcs[0].setPermissions(DENY_PERMISSION);
            dcs[0].setObjType("ODCSQuery");
            dcs[0].setObjId(orgLChild.getObjectId());

            dcs[1] = new UserActionDTO();
            dcs[1].setUser(securityDTO.getUserName());
            dcs[1].setPermissions(DENY_PERMISSION);
            dcs[1].setObjType("ODCSQuery");
            // The second deny targets the time member Q1Y2001, so the restriction covers a time
            // member as well as an org member.
            dcs[1].setObjId(Q1Y2001.getObjectId());

            // Grants access on orgLLChild. A later assertion requires the orgLLChild cell at Y2001
            // to stay readable while the orgLChild cell becomes suppressed.
            dcs[2] = new UserActionDTO();
            dcs[2].setUser(securityDTO.getUserName());
            dcs[2].setPermissions(GRANT_PERMISSION);
            dcs[2].setObjType("ODCSQuery");
            dcs[2].setObjId(orgLLChild.getObjectId());

            // Replaces the local array with what the service returns. Those returned DTOs are the
            // ones the finally block hands to removeAction.
            dcs =(UserActionDTO[]) secdlgt.createAction(dcs,securityDTO);

            // Logs on again to get a second session, held in local_securityDTO, for the rerun
            // query. The original securityDTO stays in use for creating and removing actions.
            local_securityDTO = TestUtil.logon();

            // Uses the same selectors and options as the first query; only the session differs,
            // and the three actions now exist.
            QueryResult qr2 = fmQueryDlgt.query(vcube.getID(), scs, qopts, local_securityDTO);
            Assert.assertNotNull(qr2);

            MDVector solution2 = qr2.getSolution();
            System.out.println("after setting permissions: " + solution2);
            // Expected results after the actions: orgParent at Y2001 stays readable. orgLChild at
            // Y2001 {2,...}, orgParent at Q1Y2001 {0,0,0,3,...} and orgParent at Feb2001
            // {0,0,0,2,...} must all carry the security NaN. orgLLChild at Y2001 {3,...} must not.
            // Only ptd cells (last index 0) are checked.
            dbl = solution2.get(new int[] {0,0,0,0,0,0,0,0} );
            Assert.assertTrue(String.valueOf(dbl), !NaNConstants.isNaNDueToSecurity(dbl));
        	dbl = solution2.get(new int[] {2,0,0,0,0,0,0,0} );
            Assert.assertTrue(String.valueOf(dbl), NaNConstants.isNaNDueToSecurity(dbl));
        	permissionValue = solution2.get(new int[] {0,0,0,3,0,0,0,0} );
            Assert.assertTrue(String.valueOf(permissionValue), NaNConstants.isNaNDueToSecurity(permissionValue));
        	dbl = solution2.get(new int[] {0,0,0,2,0,0,0,0} );
            Assert.assertTrue(String.valueOf(dbl), NaNConstants.isNaNDueToSecurity(dbl));
        	dbl = solution2.get(new int[] {3,0,0,0,0,0,0,0} );
            Assert.assertTrue(String.valueOf(dbl), !NaNConstants.isNaNDueToSecurity(dbl));
 
        }
        finally {
	        // Removes the created actions with the original securityDTO even when an assertion
	        // fails, so the deny entries are not left in place for later tests that query as the
	        // same user.
	        if (dcs != null) secdlgt.removeAction(dcs, securityDTO);
	        // Ends the second session. local_securityDTO is still null here if the failure came
	        // before TestUtil.logon().
	        TestUtil.logout(local_securityDTO);
	    }
		
	}

	/**
	 * Creates a deny action on orgLLChild, runs a yen query through the overload that takes no
	 * security argument, and prints the vector. There are no assertions, so the test fails only
	 * when a call throws.
	 */
	public void testSecurity() throws Exception {
		UserActionDTO dac = new UserActionDTO();
		dac.setUser(securityDTO.getUserName());
		dac.setObjType("ODCSQuery");
		dac.setObjId(orgLLChild.getObjectId());
		// The same eight-character string as DENY_PERMISSION, written literally.
		dac.setPermissions("00000000");
		
		ActionManagerDelegate secdlgt = new ActionManagerDelegate();
		// The action is created before the try block, so if createAction throws there is nothing
		// for the finally block to remove.
		dac = (UserActionDTO)secdlgt.createAction(dac,securityDTO);
		try {
			Selector[] scs = new Selector[] {
				new Selector(dOrg.getID(), hOrg.getID(),
				    new MemberID[] {orgParent.getID(), orgRChild.getID(), orgLLChild.getID(), orgRRChild.getID()}  ),
				new Selector(dAnalysis.getID(), hAnalysis.getID(),
				    new MemberID[] {actuals.getID()}),
				new Selector(dAccount.getID(), hAccount.getID(),
				    new MemberID[] {flowLLChild.getID()}),
				new Selector(dTime.getID(),hTime.getID(),
				    new MemberID[] { Jan2001.getID(), Feb2001.getID(), Q1Y2001.getID() }),
				new Selector(dCurrency.getID(), hCurrency.getID(),
				    new MemberID[] {yen.getID()}),
				new Selector(dAdjType.getID(), hAdjType.getID(),
				    new MemberID[] {adjTypeBase.getID()}),
				new Selector(dTrader.getID(), hOrg.getID(),
				    new MemberID[] {orgRRChild.getID()}),
				new Selector(dFrequency.getID(), hFrequency.getID(),
				    new MemberID[] {ptd.getID(), qtd.getID()})
			};

			QueryOptions qopts = new QueryOptions();
			qopts.setStatsIncluded(true);

			// A three-argument query, without the securityDTO that testQueryDataLevelSecurity
			// passes; the printed vector is the only output.
			QueryResult qr = fmQueryDlgt.query(vcube.getID(), scs, qopts);
			MDVector v = qr.getSolution();
			System.out.println("MDV: " + v);
		}
		finally {
			secdlgt.removeAction(dac, securityDTO);
		}
	}

	/**
	 * Checks that listing every selected org member as excluded still keeps the org axis at full
	 * size and yields zero in every cell.
	 */
	public void testExclusions() throws Exception {
	    MemberID[] rootMembers = new MemberID[]{orgParent.getID(), orgRChild.getID(), orgLLChild.getID(), orgRRChild.getID()};
		// Only four selectors are given, so the result has four axes: org, analysis, account and
		// time.
		Selector[] scs = new Selector[] {
			new Selector(dOrg.getID(), hOrg.getID(),
			    rootMembers ),
			new Selector(dAnalysis.getID(), hAnalysis.getID(),
			    new MemberID[] {actuals.getID()}),
			new Selector(dAccount.getID(), hAccount.getID(),
			    new MemberID[] {flowLLChild.getID()}),
			new Selector(dTime.getID(),hTime.getID(),
			    new MemberID[] { Jan2001.getID(), Feb2001.getID(), Q1Y2001.getID() }),
		};
		// Excludes exactly the members the selector lists, reusing the same rootMembers array for
		// both.
		scs[0].setExcludedMemberIDs(rootMembers);
		QueryOptions qopts = new QueryOptions();

		QueryResult qr = fmQueryDlgt.query(vcube.getID(), scs, qopts);
		MDVector v = qr.getSolution();
		int[] cards = v.getDimCardinalities();
		// The expected cardinalities 4, 1, 1, 3 match the member counts of the four selectors, so
		// the excluded org members still occupy positions on the axis.
		Assert.assertEquals(4, cards.length);
		Assert.assertEquals(4, cards[0]);
		Assert.assertEquals(1, cards[1]);
		Assert.assertEquals(1, cards[2]);
		Assert.assertEquals(3, cards[3]);
		
		double[] vals = v.toArray();
		// 4 * 1 * 1 * 3 = 12 cells.
		Assert.assertEquals(12, vals.length);
		
		// Each cell must be 0.0 within 1e-6; cells are read by flat index through v.get(int).
		for (int i = 0; i < vals.length; i++) {
			MetadataFixture.assertEquals(0.0, v.get(i), 1.e-6);
		}
	}
	
	/**
	 * Converts USD flow facts to yen, checks every cell against hand-computed totals, and then
	 * checks the fact statistics.
	 */
	public void testFlowWithCurrency() throws Exception {

		// Fourteen actuals facts for Jan2001 and Feb2001 over seven org members, plus four
		// identical budget facts on orgRRChild at Feb2001 that the actuals-only selector leaves
		// out.
		FactDTO[] facts = {
			new FactDTO(new MemberID[] {id(orgParent), id(orgRRChild), id(actuals), id(flowLLChild), id(Jan2001), id(usd), id(adjTypeBase)}, 46.4),
			new FactDTO(new MemberID[] {id(orgLChild), id(orgRRChild), id(actuals), id(flowLLChild), id(Jan2001), id(usd), id(adjTypeBase)}, 12.34),
			new FactDTO(new MemberID[] {id(orgLLChild), id(orgRRChild), id(actuals), id(flowLLChild), id(Jan2001), id(usd), id(adjTypeBase)}, 1.0),
			new FactDTO(new MemberID[] {id(orgLRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(Jan2001), id(usd), id(adjTypeBase)}, 2.0),
			new FactDTO(new MemberID[] {id(orgRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(Jan2001), id(usd), id(adjTypeBase)}, 35.534),
			new FactDTO(new MemberID[] {id(orgRLChild), id(orgRRChild), id(actuals), id(flowLLChild), id(Jan2001), id(usd), id(adjTypeBase)}, 4.9),
			new FactDTO(new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(Jan2001), id(usd), id(adjTypeBase)}, 8.1),
			new FactDTO(new MemberID[] {id(orgParent), id(orgRRChild), id(actuals), id(flowLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 43.54),
			new FactDTO(new MemberID[] {id(orgLChild), id(orgRRChild), id(actuals), id(flowLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 67.0),
			new FactDTO(new MemberID[] {id(orgLLChild), id(orgRRChild), id(actuals), id(flowLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 5.543),
			new FactDTO(new MemberID[] {id(orgLRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 99.6),
			new FactDTO(new MemberID[] {id(orgRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 21.0),
			new FactDTO(new MemberID[] {id(orgRLChild), id(orgRRChild), id(actuals), id(flowLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 55.43543),
			new FactDTO(new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 34.0),

			new FactDTO(new MemberID[] {id(orgRRChild), id(orgRRChild), id(budget), id(flowLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 34.0),
			new FactDTO(new MemberID[] {id(orgRRChild), id(orgRRChild), id(budget), id(flowLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 34.0),
			new FactDTO(new MemberID[] {id(orgRRChild), id(orgRRChild), id(budget), id(flowLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 34.0),
			new FactDTO(new MemberID[] {id(orgRRChild), id(orgRRChild), id(budget), id(flowLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 34.0),
		};
		factDlgt.createFacts(factSet.getID(), facts, createOptions);

		try
		{

			// The currency selector asks for yen while every fact is in usd, so each cell goes
			// through exchange-rate conversion. The result has 4 org × 3 time × 2 frequency = 24
			// cells, since every other axis has size 1.
			Selector[] scs = new Selector[] {
				new Selector(dOrg.getID(), hOrg.getID(),
				    new MemberID[] {orgParent.getID(), orgRChild.getID(), orgLLChild.getID(), orgRRChild.getID()}  ),
				new Selector(dAnalysis.getID(), hAnalysis.getID(),
				    new MemberID[] {actuals.getID()}),
				new Selector(dAccount.getID(), hAccount.getID(),
				    new MemberID[] {flowLLChild.getID()}),
				new Selector(dTime.getID(),hTime.getID(),
				    new MemberID[] { Jan2001.getID(), Feb2001.getID(), Q1Y2001.getID() }),
				new Selector(dCurrency.getID(), hCurrency.getID(),
				    new MemberID[] {yen.getID()}),
				new Selector(dAdjType.getID(), hAdjType.getID(),
				    new MemberID[] {adjTypeBase.getID()}),
				new Selector(dTrader.getID(), hOrg.getID(),
				    new MemberID[] {orgRRChild.getID()}),
				new Selector(dFrequency.getID(), hFrequency.getID(),
				    new MemberID[] {ptd.getID(), qtd.getID()})
			};

			QueryOptions qopts = new QueryOptions();
			qopts.setStatsIncluded(true);

			// Unlike testQueryDataLevelSecurity, this uses the query overload with no security
			// argument.
			QueryResult qr = fmQueryDlgt.query(vcube.getID(), scs, qopts);
			Assert.assertNotNull(qr);

			MDVector v = qr.getSolution();
			System.out.println("testFlowWithCurrency MD=" + v);
			// Prints every cell by index, with org outermost, then time, then frequency. These
			// lines only log and assert nothing.
			System.out.println(v.get(new int[] {0,0,0,0,0,0,0,0}));
			System.out.println(v.get(new int[] {0,0,0,1,0,0,0,0}));
			System.out.println(v.get(new int[] {0,0,0,2,0,0,0,0}));
			System.out.println(v.get(new int[] {1,0,0,0,0,0,0,0}));
			System.out.println(v.get(new int[] {1,0,0,1,0,0,0,0}));
			System.out.println(v.get(new int[] {1,0,0,2,0,0,0,0}));
			System.out.println(v.get(new int[] {2,0,0,0,0,0,0,0}));
			System.out.println(v.get(new int[] {2,0,0,1,0,0,0,0}));
			System.out.println(v.get(new int[] {2,0,0,2,0,0,0,0}));
			System.out.println(v.get(new int[] {3,0,0,0,0,0,0,0}));
			System.out.println(v.get(new int[] {3,0,0,1,0,0,0,0}));
			System.out.println(v.get(new int[] {3,0,0,2,0,0,0,0}));
			System.out.println(v.get(new int[] {0,0,0,0,0,0,0,1}));
			System.out.println(v.get(new int[] {0,0,0,1,0,0,0,1}));
			System.out.println(v.get(new int[] {0,0,0,2,0,0,0,1}));
			System.out.println(v.get(new int[] {1,0,0,0,0,0,0,1}));
			System.out.println(v.get(new int[] {1,0,0,1,0,0,0,1}));
			System.out.println(v.get(new int[] {1,0,0,2,0,0,0,1}));
			System.out.println(v.get(new int[] {2,0,0,0,0,0,0,1}));
			System.out.println(v.get(new int[] {2,0,0,1,0,0,0,1}));
			System.out.println(v.get(new int[] {2,0,0,2,0,0,0,1}));
			System.out.println(v.get(new int[] {3,0,0,0,0,0,0,1}));
			System.out.println(v.get(new int[] {3,0,0,1,0,0,0,1}));
			System.out.println(v.get(new int[] {3,0,0,2,0,0,0,1}));

			// The array is laid out as toArray returns it: org, then time, with frequency varying
			// fastest, so each block of six is Jan ptd, Jan qtd, Feb ptd, Feb qtd, Q1 ptd, Q1 qtd
			// for one org member. For orgParent, the Jan USD facts sum to 110.274, and 110.274 * 3
			// = 330.822. The Feb facts sum to 326.11843, and 326.11843 * 2 = 652.23686. Feb qtd is
			// 330.822 + 652.23686 = 983.05886, which Q1Y2001 repeats under both frequencies.
			double[] solution = {
				330.822,
				330.822,
				652.23686,
				983.05886,
				983.05886,
				983.05886,
				145.602,
				145.602,
				220.87086,
				366.47285999999997,
				366.47285999999997,
				366.47285999999997,

				3.0,
				3.0,
				11.086,
				14.086,
				14.086,
				14.086,
				24.299999999999997,
				24.299999999999997,
				68.0,
				92.3,
				92.3,
				92.3,
			};
			// orgRChild's block sums its own facts with those of orgRLChild and orgRRChild. For
			// Jan, 35.534 + 4.9 + 8.1 = 48.534, and 48.534 * 3 = 145.602. For Feb, 21.0 + 55.43543
			// + 34.0 = 110.43543, and 110.43543 * 2 = 220.87086. The orgLLChild values (1.0,
			// 5.543) and orgRRChild values (8.1, 34.0) equal their own facts times the same
			// factors.
			double[] vals =v.toArray();

			// The loop runs over the expected array's length, so vals must have at least 24
			// entries; any extra entries would go unchecked.
			for (int i=0; i<solution.length; i++) {
				MetadataFixture.assertEquals(solution[i],vals[i], 1.E-6);
			}

			QueryStatValues stats = v.getStatValues(0);
			// Relevant facts are expected to be 18 - 4 = 14, the actuals facts. totalFacts counts
			// all 18, including the four budget facts.
			Assert.assertEquals(facts.length - 4, stats.relevantFacts);
			Assert.assertEquals(0, stats.excludedFacts);
			Assert.assertEquals(0, stats.formulaCount);
			Assert.assertEquals(facts.length, stats.totalFacts);

		}
		catch (Throwable t)
		{
			// Rethrows unchanged, so the test reports the original error.
			throw t;
		}
	}

	/**
	 * Checks that exchange-rate edits made between queries show up in later results. Repeat
	 * queries must agree, doubled rates must change at least one cell, and halved rates must
	 * restore the first result. Switching the cube or its group to a new rate set, to which no
	 * rates are added here, must turn every cell into the missing-rate NaN until the original
	 * mapping is put back.
	 */
	public void testExchangeRateCaching() throws Exception {

		FactDTO[] facts = {
			new FactDTO(new MemberID[] {id(orgParent), id(orgRRChild), id(actuals), id(flowLLChild), id(Jan2001), id(usd), id(adjTypeBase)}, 46.4),
			new FactDTO(new MemberID[] {id(orgLChild), id(orgRRChild), id(actuals), id(flowLLChild), id(Jan2001), id(usd), id(adjTypeBase)}, 12.34),
			new FactDTO(new MemberID[] {id(orgLLChild), id(orgRRChild), id(actuals), id(flowLLChild), id(Jan2001), id(usd), id(adjTypeBase)}, 1.0),
			new FactDTO(new MemberID[] {id(orgLRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(Jan2001), id(usd), id(adjTypeBase)}, 2.0),
			new FactDTO(new MemberID[] {id(orgRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(Jan2001), id(usd), id(adjTypeBase)}, 35.534),
			new FactDTO(new MemberID[] {id(orgRLChild), id(orgRRChild), id(actuals), id(flowLLChild), id(Jan2001), id(usd), id(adjTypeBase)}, 4.9),
			new FactDTO(new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(Jan2001), id(usd), id(adjTypeBase)}, 8.1),
			new FactDTO(new MemberID[] {id(orgParent), id(orgRRChild), id(actuals), id(flowLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 43.54),
			new FactDTO(new MemberID[] {id(orgLChild), id(orgRRChild), id(actuals), id(flowLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 67.0),
			new FactDTO(new MemberID[] {id(orgLLChild), id(orgRRChild), id(actuals), id(flowLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 5.543),
			new FactDTO(new MemberID[] {id(orgLRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 99.6),
			new FactDTO(new MemberID[] {id(orgRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 21.0),
			new FactDTO(new MemberID[] {id(orgRLChild), id(orgRRChild), id(actuals), id(flowLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 55.43543),
			new FactDTO(new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 34.0),

			new FactDTO(new MemberID[] {id(orgRRChild), id(orgRRChild), id(budget), id(flowLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 34.0),
			new FactDTO(new MemberID[] {id(orgRRChild), id(orgRRChild), id(budget), id(flowLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 34.0),
			new FactDTO(new MemberID[] {id(orgRRChild), id(orgRRChild), id(budget), id(flowLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 34.0),
			new FactDTO(new MemberID[] {id(orgRRChild), id(orgRRChild), id(budget), id(flowLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 34.0),
		};
		// Uses the same eighteen facts as testFlowWithCurrency, so every query here has the same
		// 24-cell shape.
		factDlgt.createFacts(factSet.getID(), facts, createOptions);

		try {

			Selector[] scs = new Selector[] {
				new Selector(dOrg.getID(), hOrg.getID(),
				    new MemberID[] {orgParent.getID(), orgRChild.getID(), orgLLChild.getID(), orgRRChild.getID()}  ),
				new Selector(dAnalysis.getID(), hAnalysis.getID(),
				    new MemberID[] {actuals.getID()}),
				new Selector(dAccount.getID(), hAccount.getID(),
				    new MemberID[] {flowLLChild.getID()}),
				new Selector(dTime.getID(),hTime.getID(),
				    new MemberID[] { Jan2001.getID(), Feb2001.getID(), Q1Y2001.getID() }),
				new Selector(dCurrency.getID(), hCurrency.getID(),
				    new MemberID[] {yen.getID()}),
				new Selector(dAdjType.getID(), hAdjType.getID(),
				    new MemberID[] {adjTypeBase.getID()}),
				new Selector(dTrader.getID(), hOrg.getID(),
				    new MemberID[] {orgRRChild.getID()}),
				new Selector(dFrequency.getID(), hFrequency.getID(),
				    new MemberID[] {ptd.getID(), qtd.getID()})
			};

			QueryOptions qopts = new QueryOptions();
			qopts.setStatsIncluded(true);

			// Runs two identical queries back to back; their vectors must match cell for cell
			// within 1e-6.
			QueryResult qr = fmQueryDlgt.query(vcube.getID(), scs, qopts);
			MDVector v1 = qr.getSolution();
			System.out.println("testExchangeRate MD1=" + v1);
			
			// The second query reuses the same selectors and options objects unchanged.
			QueryResult qr1 = fmQueryDlgt.query(vcube.getID(), scs, qopts);
			MDVector v2 = qr1.getSolution();
			System.out.println("testExchangeRate MD2=" + v2);
			
			double[] sol1 = v1.toArray();
			double[] sol2 = v2.toArray();
			
			for (int i = 0; i < sol1.length; i++) {
				MetadataFixture.assertEquals(sol1[i], sol2[i], 1.E-6);
			}
			
			// A separate delegate, built from the fixture's locator and root security object,
			// reads and writes the individual rates of xrateSet. Group and cube changes later go
			// through the inherited xrateDlgt and vcubeDlgt.
			ExchangeRateDelegate xrdlgt = new ExchangeRateDelegate(locator, BaseFixture.rootFixture.getSec());

			// Each rate is cloned and the clone's rate doubled; the clones are what
			// updateExchangeRates receives.
			ExchangeRateDTO[] rates = xrdlgt.getExchangeRates(xrateSet.getID());
			ExchangeRateDTO[] updRates = new ExchangeRateDTO[rates.length];
			for (int i = 0; i < updRates.length; i++) {
				updRates[i] = (ExchangeRateDTO)rates[i].clone();
				updRates[i].setRate(rates[i].getRate() * 2.0);
			}
			xrdlgt.updateExchangeRates(xrateSet.getID(), updRates, null);

			// This query runs after the doubling, and its vector is compared with the first one
			// cell by cell.
			QueryResult qr2 = fmQueryDlgt.query(vcube.getID(), scs, qopts);
			MDVector v3 = qr2.getSolution();
			System.out.println("testExchangeRate MD3=" + v3);
			
			double[] sol3 = v3.toArray();
			int count = 0;
			// Counts cells that differ exactly. At least one must differ, which shows that the
			// doubled rates reached the query rather than the earlier result matching in every
			// cell.
			for (int i = 0; i < sol1.length; i++) {
				if(sol1[i] != sol3[i]) {
					count++;
				}
			}
			System.out.println("Found " + count + " differences.");
			Assert.assertTrue(count > 0);

			// Reads the rates again, now doubled, and halves them. Multiplying and then dividing
			// by 2.0 gives back the exact original double (short of overflow or underflow), so the
			// fourth query must equal the first within 1e-6.
			ExchangeRateDTO[] rates2 = xrdlgt.getExchangeRates(xrateSet.getID());
			ExchangeRateDTO[] updRates2 = new ExchangeRateDTO[rates2.length];
			for (int i = 0; i < updRates2.length; i++) {
				updRates2[i] = (ExchangeRateDTO)rates2[i].clone();
				updRates2[i].setRate(rates2[i].getRate() / 2.0);
			}
			xrdlgt.updateExchangeRates(xrateSet.getID(), updRates2, null);
			
			QueryResult qr4 = fmQueryDlgt.query(vcube.getID(), scs, qopts);
			MDVector v4 = qr4.getSolution();
			log("testExchangeRate MD4=" + v4);
			
			double[] sol4 = v4.toArray();
			for (int i = 0; i < sol1.length; i++) {
				MetadataFixture.assertEquals(sol1[i], sol4[i], 1.E-6);
			}

			// Creates a new rate set with the same base currency and dimension types as xrateSet;
			// no rates are added to it in this test.
			ExchangeRateSetDTO xrs1 = createExchangeRateSet(NameGenerator.nextName("NewSet"), xrateSet.getBaseCurrency(), xrateSet.getDimensionTypeIDs());
			ExchangeRateGroupDTO xrg = new ExchangeRateGroupDTO();
			xrg.setCode(NameGenerator.nextName("NewGroup"));
			xrg.setName(xrg.getCode());
			xrg.setBaseCurrencyMbrId(xrateGroup.getBaseCurrencyMbrId());
			xrg.setDimTypeIds(xrateGroup.getDimTypeIds());
			// The new group points only at xrs1, and its target currency ids are left null.
			xrg.setExchangeRateSetIds(new ExchangeRateSetID[] { id(xrs1) });
			xrg.setTargetCurrencyMbrIds(null);

			// Keeps the group returned by createExchangeRateGroup, whose id feeds the cube mapping
			// below.
			xrg = xrateDlgt.createExchangeRateGroup(xrg, null);	
			
			// Maps both actuals and budget to the new group and saves the cube, so the next query
			// has to convert through xrs1.
			vcube.setExchangeRates(new VCubeExchangeRateDTO[] {
				new VCubeExchangeRateDTO(id(actuals), xrg.getId()),
				new VCubeExchangeRateDTO(id(budget), xrg.getId()),
			});
			vcubeDlgt.updateVCube(vcube, null);
			
			QueryResult qr5 = fmQueryDlgt.query(vcube.getID(), scs, qopts);
			MDVector v5 = qr5.getSolution();
			log("testExchangeRate MD5=" + v5);			

			// Every cell must carry the missing-exchange-rate NaN.
			for (int i = 0; i < v5.size(); i++) {
				double v = v5.get(i);
				Assert.assertTrue(NaNConstants.isNaNDueToMissingExchangeRate(v));
			}
			
			// Restores the cube's original group; after the save, no cell may carry the
			// missing-rate NaN.
			vcube.setExchangeRates(new VCubeExchangeRateDTO[] {
				new VCubeExchangeRateDTO(id(actuals), xrateGroup.getId()),
				new VCubeExchangeRateDTO(id(budget), xrateGroup.getId()),
			});
			vcubeDlgt.updateVCube(vcube, null);
	
			QueryResult qr6 = fmQueryDlgt.query(vcube.getID(), scs, qopts);
			MDVector v6 = qr6.getSolution();
			log("testExchangeRate MD6=" + v6);			

			for (int i = 0; i < v6.size(); i++) {
				double v = v6.get(i);
				Assert.assertTrue(!NaNConstants.isNaNDueToMissingExchangeRate(v));
			}
			
			// This time the cube mapping stays as it is, and the original group itself is changed
			// to point at xrs1, so the query must reflect a group edit as well as a cube edit.
			xrateGroup.setExchangeRateSetIds(new ExchangeRateSetID[] { id(xrs1) });
			xrateDlgt.updateExchangeRateGroup(xrateGroup, null);

			QueryResult qr7 = fmQueryDlgt.query(vcube.getID(), scs, qopts);
			MDVector v7 = qr7.getSolution();
			log("testExchangeRate MD7=" + v7);			

			for (int i = 0; i < v7.size(); i++) {
				double v = v7.get(i);
				Assert.assertTrue(NaNConstants.isNaNDueToMissingExchangeRate(v));
			}
			
			// Puts xrateSet back on the group, after which the query must again have no
			// missing-rate cells.
			xrateGroup.setExchangeRateSetIds(new ExchangeRateSetID[] { id(xrateSet) });
			xrateDlgt.updateExchangeRateGroup(xrateGroup, null);

			QueryResult qr8 = fmQueryDlgt.query(vcube.getID(), scs, qopts);
			MDVector v8 = qr8.getSolution();
			log("testExchangeRate MD8=" + v8);			

			for (int i = 0; i < v8.size(); i++) {
				double v = v8.get(i);
				Assert.assertTrue(!NaNConstants.isNaNDueToMissingExchangeRate(v));
			}
			
		}
		finally {
			// Repeats the two restores on every exit, so a failed assertion midway still leaves
			// the cube mapped to xrateGroup and xrateGroup pointing at xrateSet for later tests.
			// After a successful pass, they only write the same values again.
			vcube.setExchangeRates(new VCubeExchangeRateDTO[] {
				new VCubeExchangeRateDTO(id(actuals), xrateGroup.getId()),
				new VCubeExchangeRateDTO(id(budget), xrateGroup.getId()),
			});
			vcubeDlgt.updateVCube(vcube, null);
			
			xrateGroup.setExchangeRateSetIds(new ExchangeRateSetID[] { id(xrateSet) });
			xrateDlgt.updateExchangeRateGroup(xrateGroup, null);
		}
		
	}
	
	/**
	 * Runs the same query shape as testFlowWithCurrency, but on balanceLLChild with every fact at
	 * 2.0, so the expected values expose the conversion factors directly.
	 */
	public void testBalanceWithCurrency() throws Exception {

		// Seven org members get 2.0 at Jan2001 and at Feb2001 under actuals, plus four budget
		// facts on orgRRChild at Feb2001.
		FactDTO[] facts = {
			new FactDTO(new MemberID[] {id(orgParent), id(orgRRChild), id(actuals), id(balanceLLChild), id(Jan2001), id(usd), id(adjTypeBase)}, 2.0),
			new FactDTO(new MemberID[] {id(orgLChild), id(orgRRChild), id(actuals), id(balanceLLChild), id(Jan2001), id(usd), id(adjTypeBase)}, 2.0),
			new FactDTO(new MemberID[] {id(orgLLChild), id(orgRRChild), id(actuals), id(balanceLLChild), id(Jan2001), id(usd), id(adjTypeBase)}, 2.0),
			new FactDTO(new MemberID[] {id(orgLRChild), id(orgRRChild), id(actuals), id(balanceLLChild), id(Jan2001), id(usd), id(adjTypeBase)}, 2.0),
			new FactDTO(new MemberID[] {id(orgRChild), id(orgRRChild), id(actuals), id(balanceLLChild), id(Jan2001), id(usd), id(adjTypeBase)}, 2.0),
			new FactDTO(new MemberID[] {id(orgRLChild), id(orgRRChild), id(actuals), id(balanceLLChild), id(Jan2001), id(usd), id(adjTypeBase)}, 2.0),
			new FactDTO(new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(balanceLLChild), id(Jan2001), id(usd), id(adjTypeBase)}, 2.0),
			new FactDTO(new MemberID[] {id(orgParent), id(orgRRChild), id(actuals), id(balanceLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 2.0),
			new FactDTO(new MemberID[] {id(orgLChild), id(orgRRChild), id(actuals), id(balanceLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 2.0),
			new FactDTO(new MemberID[] {id(orgLLChild), id(orgRRChild), id(actuals), id(balanceLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 2.0),
			new FactDTO(new MemberID[] {id(orgLRChild), id(orgRRChild), id(actuals), id(balanceLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 2.0),
			new FactDTO(new MemberID[] {id(orgRChild), id(orgRRChild), id(actuals), id(balanceLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 2.0),
			new FactDTO(new MemberID[] {id(orgRLChild), id(orgRRChild), id(actuals), id(balanceLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 2.0),
			new FactDTO(new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), id(balanceLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 2.0),

			new FactDTO(new MemberID[] {id(orgRRChild), id(orgRRChild), id(budget), id(balanceLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 2.0),
			new FactDTO(new MemberID[] {id(orgRRChild), id(orgRRChild), id(budget), id(balanceLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 2.0),
			new FactDTO(new MemberID[] {id(orgRRChild), id(orgRRChild), id(budget), id(balanceLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 2.0),
			new FactDTO(new MemberID[] {id(orgRRChild), id(orgRRChild), id(budget), id(balanceLLChild), id(Feb2001), id(usd), id(adjTypeBase)}, 2.0),
		};
		factDlgt.createFacts(factSet.getID(), facts, createOptions);

		try
		{

			// The account axis holds balanceLLChild; the other axes match testFlowWithCurrency,
			// giving 24 cells.
			Selector[] scs = new Selector[] {
				new Selector(dOrg.getID(), hOrg.getID(),
				    new MemberID[] {orgParent.getID(), orgRChild.getID(), orgLLChild.getID(), orgRRChild.getID()}  ),
				new Selector(dAnalysis.getID(), hAnalysis.getID(),
				    new MemberID[] {actuals.getID()}),
				new Selector(dAccount.getID(), hAccount.getID(),
				    new MemberID[] {balanceLLChild.getID()}),
				new Selector(dTime.getID(),hTime.getID(),
				    new MemberID[] { Jan2001.getID(), Feb2001.getID(), Q1Y2001.getID() }),
				new Selector(dCurrency.getID(), hCurrency.getID(),
				    new MemberID[] {yen.getID()}),
				new Selector(dAdjType.getID(), hAdjType.getID(),
				    new MemberID[] {adjTypeBase.getID()}),
				new Selector(dTrader.getID(), hOrg.getID(),
				    new MemberID[] {orgRRChild.getID()}),
				new Selector(dFrequency.getID(), hFrequency.getID(),
				    new MemberID[] {ptd.getID(), qtd.getID()})
			};

			QueryOptions qopts = new QueryOptions();
			qopts.setStatsIncluded(true);

			QueryResult qr = fmQueryDlgt.query(vcube.getID(), scs, qopts);
			Assert.assertNotNull(qr);

			MDVector v = qr.getSolution();
			System.out.println("testBalanceWithCurrency MD=" + v);
			System.out.println(v.get(new int[] {0,0,0,0,0,0,0,0}));
			System.out.println(v.get(new int[] {0,0,0,1,0,0,0,0}));
			System.out.println(v.get(new int[] {0,0,0,2,0,0,0,0}));
			System.out.println(v.get(new int[] {1,0,0,0,0,0,0,0}));
			System.out.println(v.get(new int[] {1,0,0,1,0,0,0,0}));
			System.out.println(v.get(new int[] {1,0,0,2,0,0,0,0}));
			System.out.println(v.get(new int[] {2,0,0,0,0,0,0,0}));
			System.out.println(v.get(new int[] {2,0,0,1,0,0,0,0}));
			System.out.println(v.get(new int[] {2,0,0,2,0,0,0,0}));
			System.out.println(v.get(new int[] {3,0,0,0,0,0,0,0}));
			System.out.println(v.get(new int[] {3,0,0,1,0,0,0,0}));
			System.out.println(v.get(new int[] {3,0,0,2,0,0,0,0}));
			System.out.println(v.get(new int[] {0,0,0,0,0,0,0,1}));
			System.out.println(v.get(new int[] {0,0,0,1,0,0,0,1}));
			System.out.println(v.get(new int[] {0,0,0,2,0,0,0,1}));
			System.out.println(v.get(new int[] {1,0,0,0,0,0,0,1}));
			System.out.println(v.get(new int[] {1,0,0,1,0,0,0,1}));
			System.out.println(v.get(new int[] {1,0,0,2,0,0,0,1}));
			System.out.println(v.get(new int[] {2,0,0,0,0,0,0,1}));
			System.out.println(v.get(new int[] {2,0,0,1,0,0,0,1}));
			System.out.println(v.get(new int[] {2,0,0,2,0,0,0,1}));
			System.out.println(v.get(new int[] {3,0,0,0,0,0,0,1}));
			System.out.println(v.get(new int[] {3,0,0,1,0,0,0,1}));
			System.out.println(v.get(new int[] {3,0,0,2,0,0,0,1}));

			// Grouped per org member in blocks of six (Jan ptd, Jan qtd, Feb ptd, Feb qtd, Q1 ptd,
			// Q1 qtd). Each value is the USD balance times 3 for Jan2001, 4 for Feb2001 and 6 for
			// Q1Y2001. orgParent sums all seven facts to 14, giving 42, 56 and 84. orgRChild has
			// 6, giving 18, 24 and 36. orgLLChild and orgRRChild have 2, giving 6, 8 and 12.
			// Unlike the flow test, Feb qtd equals Feb ptd instead of adding January.
			double[] solution = {
				42.0,
				42.0,

				56.0,
				56.0,
				84.0,
				84.0,

				18.0,
				18.0,
				24.0,
				24.0,
				36.0,
				36.0,

				6.0,
				6.0,
				8.0,
				8.0,
				12.0,
				12.0,
				
				6.0,
				6.0,
				8.0,
				8.0,
				12.0,
				12.0,
			};
			double[] vals =v.toArray();

			for (int i=0; i<solution.length; i++) {
				MetadataFixture.assertEquals(solution[i],vals[i], 1.E-6);
			}

			QueryStatValues stats = v.getStatValues(0);
			// Expects 14 relevant facts out of 18, with the four budget facts left out as in
			// testFlowWithCurrency.
			Assert.assertEquals(facts.length - 4, stats.relevantFacts);
			Assert.assertEquals(0, stats.excludedFacts);
			Assert.assertEquals(0, stats.formulaCount);
			Assert.assertEquals(facts.length, stats.totalFacts);

		}
		catch (Throwable t)
		{
			throw t;
		}
	}

	/**
	 * Queries 2002 periods under four frequencies over two years of identical flow facts, so the
	 * last frequency column has to add the converted 2001 total on top of the 2002 figure.
	 */
	public void testBigBalance() throws Exception {
		// Despite the test's name, the account used is flowLLChild.
		MemberID accountMbrID = flowLLChild.getID();
		
		// 36 facts: the 18 facts of testFlowWithCurrency posted for Jan2001/Feb2001, and the same
		// 18 again for Jan2002/Feb2002.
		FactDTO[] facts = {
				new FactDTO(new MemberID[] {id(orgParent), id(orgRRChild), id(actuals), accountMbrID, id(Jan2001), id(usd), id(adjTypeBase)}, 46.4),
				new FactDTO(new MemberID[] {id(orgLChild), id(orgRRChild), id(actuals), accountMbrID, id(Jan2001), id(usd), id(adjTypeBase)}, 12.34),
				new FactDTO(new MemberID[] {id(orgLLChild), id(orgRRChild), id(actuals), accountMbrID, id(Jan2001), id(usd), id(adjTypeBase)}, 1.0),
				new FactDTO(new MemberID[] {id(orgLRChild), id(orgRRChild), id(actuals), accountMbrID, id(Jan2001), id(usd), id(adjTypeBase)}, 2.0),
				new FactDTO(new MemberID[] {id(orgRChild), id(orgRRChild), id(actuals), accountMbrID, id(Jan2001), id(usd), id(adjTypeBase)}, 35.534),
				new FactDTO(new MemberID[] {id(orgRLChild), id(orgRRChild), id(actuals), accountMbrID, id(Jan2001), id(usd), id(adjTypeBase)}, 4.9),
				new FactDTO(new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), accountMbrID, id(Jan2001), id(usd), id(adjTypeBase)}, 8.1),
				new FactDTO(new MemberID[] {id(orgParent), id(orgRRChild), id(actuals), accountMbrID, id(Feb2001), id(usd), id(adjTypeBase)}, 43.54),
				new FactDTO(new MemberID[] {id(orgLChild), id(orgRRChild), id(actuals), accountMbrID, id(Feb2001), id(usd), id(adjTypeBase)}, 67.0),
				new FactDTO(new MemberID[] {id(orgLLChild), id(orgRRChild), id(actuals), accountMbrID, id(Feb2001), id(usd), id(adjTypeBase)}, 5.543),
				new FactDTO(new MemberID[] {id(orgLRChild), id(orgRRChild), id(actuals), accountMbrID, id(Feb2001), id(usd), id(adjTypeBase)}, 99.6),
				new FactDTO(new MemberID[] {id(orgRChild), id(orgRRChild), id(actuals), accountMbrID, id(Feb2001), id(usd), id(adjTypeBase)}, 21.0),
				new FactDTO(new MemberID[] {id(orgRLChild), id(orgRRChild), id(actuals), accountMbrID, id(Feb2001), id(usd), id(adjTypeBase)}, 55.43543),
				new FactDTO(new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), accountMbrID, id(Feb2001), id(usd), id(adjTypeBase)}, 34.0),

				new FactDTO(new MemberID[] {id(orgRRChild), id(orgRRChild), id(budget), accountMbrID, id(Feb2001), id(usd), id(adjTypeBase)}, 34.0),
				new FactDTO(new MemberID[] {id(orgRRChild), id(orgRRChild), id(budget), accountMbrID, id(Feb2001), id(usd), id(adjTypeBase)}, 34.0),
				new FactDTO(new MemberID[] {id(orgRRChild), id(orgRRChild), id(budget), accountMbrID, id(Feb2001), id(usd), id(adjTypeBase)}, 34.0),
				new FactDTO(new MemberID[] {id(orgRRChild), id(orgRRChild), id(budget), accountMbrID, id(Feb2001), id(usd), id(adjTypeBase)}, 34.0),


				new FactDTO(new MemberID[] {id(orgParent), id(orgRRChild), id(actuals), accountMbrID, id(Jan2002), id(usd), id(adjTypeBase)}, 46.4),
				new FactDTO(new MemberID[] {id(orgLChild), id(orgRRChild), id(actuals), accountMbrID, id(Jan2002), id(usd), id(adjTypeBase)}, 12.34),
				new FactDTO(new MemberID[] {id(orgLLChild), id(orgRRChild), id(actuals), accountMbrID, id(Jan2002), id(usd), id(adjTypeBase)}, 1.0),
				new FactDTO(new MemberID[] {id(orgLRChild), id(orgRRChild), id(actuals), accountMbrID, id(Jan2002), id(usd), id(adjTypeBase)}, 2.0),
				new FactDTO(new MemberID[] {id(orgRChild), id(orgRRChild), id(actuals), accountMbrID, id(Jan2002), id(usd), id(adjTypeBase)}, 35.534),
				new FactDTO(new MemberID[] {id(orgRLChild), id(orgRRChild), id(actuals), accountMbrID, id(Jan2002), id(usd), id(adjTypeBase)}, 4.9),
				new FactDTO(new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), accountMbrID, id(Jan2002), id(usd), id(adjTypeBase)}, 8.1),
				new FactDTO(new MemberID[] {id(orgParent), id(orgRRChild), id(actuals), accountMbrID, id(Feb2002), id(usd), id(adjTypeBase)}, 43.54),
				new FactDTO(new MemberID[] {id(orgLChild), id(orgRRChild), id(actuals), accountMbrID, id(Feb2002), id(usd), id(adjTypeBase)}, 67.0),
				new FactDTO(new MemberID[] {id(orgLLChild), id(orgRRChild), id(actuals), accountMbrID, id(Feb2002), id(usd), id(adjTypeBase)}, 5.543),
				new FactDTO(new MemberID[] {id(orgLRChild), id(orgRRChild), id(actuals), accountMbrID, id(Feb2002), id(usd), id(adjTypeBase)}, 99.6),
				new FactDTO(new MemberID[] {id(orgRChild), id(orgRRChild), id(actuals), accountMbrID, id(Feb2002), id(usd), id(adjTypeBase)}, 21.0),
				new FactDTO(new MemberID[] {id(orgRLChild), id(orgRRChild), id(actuals), accountMbrID, id(Feb2002), id(usd), id(adjTypeBase)}, 55.43543),
				new FactDTO(new MemberID[] {id(orgRRChild), id(orgRRChild), id(actuals), accountMbrID, id(Feb2002), id(usd), id(adjTypeBase)}, 34.0),

				new FactDTO(new MemberID[] {id(orgRRChild), id(orgRRChild), id(budget), accountMbrID, id(Feb2002), id(usd), id(adjTypeBase)}, 34.0),
				new FactDTO(new MemberID[] {id(orgRRChild), id(orgRRChild), id(budget), accountMbrID, id(Feb2002), id(usd), id(adjTypeBase)}, 34.0),
				new FactDTO(new MemberID[] {id(orgRRChild), id(orgRRChild), id(budget), accountMbrID, id(Feb2002), id(usd), id(adjTypeBase)}, 34.0),
				new FactDTO(new MemberID[] {id(orgRRChild), id(orgRRChild), id(budget), accountMbrID, id(Feb2002), id(usd), id(adjTypeBase)}, 34.0)
		};
		factDlgt.createFacts(factSet.getID(), facts, createOptions);

		try
		{

			// Time is Jan2002, Feb2002 and Q1Y2002, and frequency is ptd, qtd, ytd and ltd, so the
			// vector has 4 * 3 * 4 = 48 cells, with frequency varying fastest.
			Selector[] scs = new Selector[] {
				new Selector(dOrg.getID(), hOrg.getID(),
				    new MemberID[] {orgParent.getID(), orgRChild.getID(), orgLLChild.getID(), orgRRChild.getID()}  ),
				new Selector(dAnalysis.getID(), hAnalysis.getID(),
				    new MemberID[] {actuals.getID()}),
				new Selector(dAccount.getID(), hAccount.getID(),
				    new MemberID[] {accountMbrID}),
				new Selector(dTime.getID(),hTime.getID(),
				    new MemberID[] { Jan2002.getID(), Feb2002.getID(), Q1Y2002.getID()}),
				new Selector(dCurrency.getID(), hCurrency.getID(),
				    new MemberID[] {yen.getID()}),
				new Selector(dAdjType.getID(), hAdjType.getID(),
				    new MemberID[] {adjTypeBase.getID()}),
				new Selector(dTrader.getID(), hOrg.getID(),
				    new MemberID[] {orgRRChild.getID()}),
				new Selector(dFrequency.getID(), hFrequency.getID(),
				new MemberID[] {ptd.getID(), qtd.getID(), ytd.getID(),ltd.getID()})
			};

			QueryOptions qopts = new QueryOptions();
			qopts.setStatsIncluded(true);

			QueryResult qr = fmQueryDlgt.query(vcube.getID(), scs, qopts);
			Assert.assertNotNull(qr);

			MDVector v = qr.getSolution();
			System.out.println("testBigBalance MD=" + v);
			System.out.println(v.get(new int[] {0,0,0,0,0,0,0,0}));
			System.out.println(v.get(new int[] {0,0,0,1,0,0,0,0}));
			System.out.println(v.get(new int[] {0,0,0,2,0,0,0,0}));
			System.out.println(v.get(new int[] {1,0,0,0,0,0,0,0}));
			System.out.println(v.get(new int[] {1,0,0,1,0,0,0,0}));
			System.out.println(v.get(new int[] {1,0,0,2,0,0,0,0}));
			System.out.println(v.get(new int[] {2,0,0,0,0,0,0,0}));
			System.out.println(v.get(new int[] {2,0,0,1,0,0,0,0}));
			System.out.println(v.get(new int[] {2,0,0,2,0,0,0,0}));
			System.out.println(v.get(new int[] {3,0,0,0,0,0,0,0}));
			System.out.println(v.get(new int[] {3,0,0,1,0,0,0,0}));
			System.out.println(v.get(new int[] {3,0,0,2,0,0,0,0}));
			System.out.println(v.get(new int[] {0,0,0,0,0,0,0,1}));
			System.out.println(v.get(new int[] {0,0,0,1,0,0,0,1}));
			System.out.println(v.get(new int[] {0,0,0,2,0,0,0,1}));
			System.out.println(v.get(new int[] {1,0,0,0,0,0,0,1}));
			System.out.println(v.get(new int[] {1,0,0,1,0,0,0,1}));
			System.out.println(v.get(new int[] {1,0,0,2,0,0,0,1}));
			System.out.println(v.get(new int[] {2,0,0,0,0,0,0,1}));
			System.out.println(v.get(new int[] {2,0,0,1,0,0,0,1}));
			System.out.println(v.get(new int[] {2,0,0,2,0,0,0,1}));
			System.out.println(v.get(new int[] {3,0,0,0,0,0,0,1}));
			System.out.println(v.get(new int[] {3,0,0,1,0,0,0,1}));
			System.out.println(v.get(new int[] {3,0,0,2,0,0,0,1}));
			System.out.println(v.get(new int[] {0,0,0,0,0,0,0,2}));
			System.out.println(v.get(new int[] {0,0,0,1,0,0,0,2}));
			System.out.println(v.get(new int[] {0,0,0,2,0,0,0,2}));
			System.out.println(v.get(new int[] {1,0,0,0,0,0,0,2}));
			System.out.println(v.get(new int[] {1,0,0,1,0,0,0,2}));
			System.out.println(v.get(new int[] {1,0,0,2,0,0,0,2}));
			System.out.println(v.get(new int[] {2,0,0,0,0,0,0,2}));
			System.out.println(v.get(new int[] {2,0,0,1,0,0,0,2}));
			System.out.println(v.get(new int[] {2,0,0,2,0,0,0,2}));
			System.out.println(v.get(new int[] {3,0,0,0,0,0,0,2}));
			System.out.println(v.get(new int[] {3,0,0,1,0,0,0,2}));
			System.out.println(v.get(new int[] {3,0,0,2,0,0,0,2}));
			System.out.println(v.get(new int[] {0,0,0,0,0,0,0,3}));
			System.out.println(v.get(new int[] {0,0,0,1,0,0,0,3}));
			System.out.println(v.get(new int[] {0,0,0,2,0,0,0,3}));
			System.out.println(v.get(new int[] {1,0,0,0,0,0,0,3}));
			System.out.println(v.get(new int[] {1,0,0,1,0,0,0,3}));
			System.out.println(v.get(new int[] {1,0,0,2,0,0,0,3}));
			System.out.println(v.get(new int[] {2,0,0,0,0,0,0,3}));
			System.out.println(v.get(new int[] {2,0,0,1,0,0,0,3}));
			System.out.println(v.get(new int[] {2,0,0,2,0,0,0,3}));
			System.out.println(v.get(new int[] {3,0,0,0,0,0,0,3}));
			System.out.println(v.get(new int[] {3,0,0,1,0,0,0,3}));
			System.out.println(v.get(new int[] {3,0,0,2,0,0,0,3}));
			// Blocks of four per time member (ptd, qtd, ytd, ltd). For orgParent, Jan2002 gives
			// 330.822 under the first three and 1313.88086 = 983.05886 + 330.822 under ltd, where
			// 983.05886 is the converted 2001 total; Feb2002 ltd is 983.05886 * 2 = 1966.11772. At
			// Jan2002, ltd is 366.47286 + 145.602 = 512.07486 for orgRChild, 14.086 + 3.0 = 17.086
			// for orgLLChild, and 92.3 + 24.3 = 116.6 for orgRRChild.
			double[] solution = {
				330.822,				
				330.822,				
				330.822,				
				1313.88086,				
				652.23686,				
				983.05886,				
				983.05886,				
				1966.11772,				
				983.05886,				
				983.05886,				
				983.05886,				
				1966.11772,				
				145.602,				
				145.602,				
				145.602,				
				512.07486,				
				220.87086,				
				366.47286,				
				366.47286,				
				732.94572,				
				366.47286,				
				366.47286,				
				366.47286,				
				732.94572,			
				3.0,
				3.0,
				3.0,
				17.086,
				11.086,
				14.086,
				14.086,
				28.172,
				14.086,
				14.086,
				14.086,
				28.172,
				24.3,
				24.3,
				24.3,
				116.6,
				68.0,
				92.3,
				92.3,
				184.6,
				92.3,
				92.3,
				92.3,
				184.6
			};
			double[] vals =v.toArray();

			for (int i=0; i<solution.length; i++) {
				MetadataFixture.assertEquals(solution[i],vals[i], 1.E-6);
			}

			QueryStatValues stats = v.getStatValues(0);
			// The 28 relevant facts are the 14 actuals facts of each year; totalFacts must equal
			// all 36.
			Assert.assertEquals(28, stats.relevantFacts);
			Assert.assertEquals(0, stats.excludedFacts);
			Assert.assertEquals(0, stats.formulaCount);
			Assert.assertEquals(facts.length, stats.totalFacts);

		}
		catch (Throwable t)
		{
			throw t;
		}
	}

	/**
	 * Runs without conversion (usd in and out) for one org member, then prints and checks a grid
	 * of two accounts × five frequencies × twelve time members, 120 cells, against a hand-written
	 * table.
	 */
	public void testFlowNoCurrency() throws Exception {
		// These account, frequency and time lists feed both the selectors (through ids) and the
		// loops below, so their order sets the order of the expected table.
		MemberDTO[] mbrDtos = {flowLLChild, balanceLLChild};
		MemberDTO[] freqDtos = {pa, ptd, qtd, ytd, ltd};
		MemberDTO[] timeDtos = {Jan2001, Feb2001, Mar2001, Q1Y2001, Nov2001, Y2001, Jan2002, Feb2002, Mar2002, Q1Y2002, Nov2002, Y2002};

		// Posts the same 24 facts for each account: 5.0 at Jan, Feb, Mar, Apr, May and Sep of 2001
		// and of 2002, once under actuals and once under budget.
		for (int i = 0; i < mbrDtos.length; i++) {
			FactDTO[] facts = {
					new FactDTO(new MemberID[] {id(orgLLChild), id(orgRRChild), id(actuals), mbrDtos[i].getID(), id(Jan2001), id(usd), id(adjTypeBase)}, 5.0),
					new FactDTO(new MemberID[] {id(orgLLChild), id(orgRRChild), id(actuals), mbrDtos[i].getID(), id(Feb2001), id(usd), id(adjTypeBase)}, 5.0),
					new FactDTO(new MemberID[] {id(orgLLChild), id(orgRRChild), id(actuals), mbrDtos[i].getID(), id(Mar2001), id(usd), id(adjTypeBase)}, 5.0),
					new FactDTO(new MemberID[] {id(orgLLChild), id(orgRRChild), id(actuals), mbrDtos[i].getID(), id(Apr2001), id(usd), id(adjTypeBase)}, 5.0),
					new FactDTO(new MemberID[] {id(orgLLChild), id(orgRRChild), id(actuals), mbrDtos[i].getID(), id(May2001), id(usd), id(adjTypeBase)}, 5.0),

					new FactDTO(new MemberID[] {id(orgLLChild), id(orgRRChild), id(actuals), mbrDtos[i].getID(), id(Sep2001), id(usd), id(adjTypeBase)}, 5.0),
					new FactDTO(new MemberID[] {id(orgLLChild), id(orgRRChild), id(actuals), mbrDtos[i].getID(), id(Jan2002), id(usd), id(adjTypeBase)}, 5.0),
					new FactDTO(new MemberID[] {id(orgLLChild), id(orgRRChild), id(actuals), mbrDtos[i].getID(), id(Feb2002), id(usd), id(adjTypeBase)}, 5.0),
					new FactDTO(new MemberID[] {id(orgLLChild), id(orgRRChild), id(actuals), mbrDtos[i].getID(), id(Mar2002), id(usd), id(adjTypeBase)}, 5.0),
					new FactDTO(new MemberID[] {id(orgLLChild), id(orgRRChild), id(actuals), mbrDtos[i].getID(), id(Apr2002), id(usd), id(adjTypeBase)}, 5.0),
					new FactDTO(new MemberID[] {id(orgLLChild), id(orgRRChild), id(actuals), mbrDtos[i].getID(), id(May2002), id(usd), id(adjTypeBase)}, 5.0),

					new FactDTO(new MemberID[] {id(orgLLChild), id(orgRRChild), id(actuals), mbrDtos[i].getID(), id(Sep2002), id(usd), id(adjTypeBase)}, 5.0),
					new FactDTO(new MemberID[] {id(orgLLChild), id(orgRRChild), id(budget), mbrDtos[i].getID(), id(Jan2001), id(usd), id(adjTypeBase)}, 5.0),
					new FactDTO(new MemberID[] {id(orgLLChild), id(orgRRChild), id(budget), mbrDtos[i].getID(), id(Feb2001), id(usd), id(adjTypeBase)}, 5.0),
					new FactDTO(new MemberID[] {id(orgLLChild), id(orgRRChild), id(budget), mbrDtos[i].getID(), id(Mar2001), id(usd), id(adjTypeBase)}, 5.0),
					new FactDTO(new MemberID[] {id(orgLLChild), id(orgRRChild), id(budget), mbrDtos[i].getID(), id(Apr2001), id(usd), id(adjTypeBase)}, 5.0),
					new FactDTO(new MemberID[] {id(orgLLChild), id(orgRRChild), id(budget), mbrDtos[i].getID(), id(May2001), id(usd), id(adjTypeBase)}, 5.0),

					new FactDTO(new MemberID[] {id(orgLLChild), id(orgRRChild), id(budget), mbrDtos[i].getID(), id(Sep2001), id(usd), id(adjTypeBase)}, 5.0),
					new FactDTO(new MemberID[] {id(orgLLChild), id(orgRRChild), id(budget), mbrDtos[i].getID(), id(Jan2002), id(usd), id(adjTypeBase)}, 5.0),
					new FactDTO(new MemberID[] {id(orgLLChild), id(orgRRChild), id(budget), mbrDtos[i].getID(), id(Feb2002), id(usd), id(adjTypeBase)}, 5.0),
					new FactDTO(new MemberID[] {id(orgLLChild), id(orgRRChild), id(budget), mbrDtos[i].getID(), id(Mar2002), id(usd), id(adjTypeBase)}, 5.0),
					new FactDTO(new MemberID[] {id(orgLLChild), id(orgRRChild), id(budget), mbrDtos[i].getID(), id(Apr2002), id(usd), id(adjTypeBase)}, 5.0),
					new FactDTO(new MemberID[] {id(orgLLChild), id(orgRRChild), id(budget), mbrDtos[i].getID(), id(May2002), id(usd), id(adjTypeBase)}, 5.0),

					new FactDTO(new MemberID[] {id(orgLLChild), id(orgRRChild), id(budget), mbrDtos[i].getID(), id(Sep2002), id(usd), id(adjTypeBase)}, 5.0),

			};
			// Called once per account, so 48 facts are written in total.
			factDlgt.createFacts(factSet.getID(), facts, createOptions);
		}

		try
		{

			// Only orgLLChild is on the org axis, so the first index is always 0; the account
			// index sits at position 2 and the frequency index at position 7.
			Selector[] scs = new Selector[] {
				new Selector(dOrg.getID(), hOrg.getID(),
				    new MemberID[] {orgLLChild.getID()}  ),
				new Selector(dAnalysis.getID(), hAnalysis.getID(),
				    new MemberID[] {actuals.getID()}),
				new Selector(dAccount.getID(), hAccount.getID(),
					ids(mbrDtos)),
				new Selector(dTime.getID(),hTime.getID(),
					ids(timeDtos)),
				new Selector(dCurrency.getID(), hCurrency.getID(),
				    new MemberID[] {usd.getID()}),
				new Selector(dAdjType.getID(), hAdjType.getID(),
				    new MemberID[] {adjTypeBase.getID()}),
				new Selector(dTrader.getID(), hOrg.getID(),
				    new MemberID[] {orgRRChild.getID()}),
				new Selector(dFrequency.getID(), hFrequency.getID(),
					ids(freqDtos))
			};

			QueryOptions qopts = new QueryOptions();
			qopts.setStatsIncluded(true);

			QueryResult qr = fmQueryDlgt.query(vcube.getID(), scs, qopts);
			Assert.assertNotNull(qr);

			MDVector v = qr.getSolution();
			// Prints one grid per account: a header line of time codes, then one line per
			// frequency. substring(2,9) requires each account and time code to be at least 9
			// characters long, or it throws.
			for (int acct = 0; acct < mbrDtos.length ; acct++) {
				System.out.print(mbrDtos[acct].getCode().substring(2,9));
				for (int time = 0; time < timeDtos.length; time++) {
					System.out.print("," + timeDtos[time].getCode().substring(2,9));
				}
				System.out.println();

				for (int freq = 0; freq < freqDtos.length; freq++) {
					System.out.print(freqDtos[freq].getCode());

					for (int time = 0; time < timeDtos.length; time++) {
						System.out.print("," + v.get(new int[] {0,0,acct,time,0,0,0,freq}));
					}
					System.out.println();
				}
			}

			// placeholder expected value for cells that are NaN due to an invalid frequency
			final double ND = 12345.0;
			// Ordered account, then frequency, then time, matching the check loop below, with two
			// rows of six per frequency (the 2001 row, then the 2002 row: Jan, Feb, Mar, Q1, Nov,
			// Y). For flowLLChild under ytd, Nov2001 is 30.0 because six 5.0 facts fall between
			// Jan and Sep; under ltd, the 2002 row adds that 30.0, so Jan2002 is 35.0. For
			// balanceLLChild even ptd accumulates, giving 30.0 at Nov2001 where flowLLChild gives
			// 0.0. ND marks the Y2001 and Y2002 cells under qtd for both accounts.
			double[] solution = {
				5.0,					5.0,					5.0,					15.0,					0.0,					30.0,					
				5.0,					5.0,					5.0,					15.0,					0.0,					30.0,					
				5.0,					5.0,					5.0,					15.0,					0.0,					30.0,					
				5.0,					5.0,					5.0,					15.0,					0.0,					30.0,					
				5.0,					10.0,					15.0,					15.0,					0.0, 					ND,					
				5.0,					10.0,					15.0,					15.0,					0.0,					ND,					
				5.0,					10.0,					15.0,					15.0,					30.0,					30.0,					
				5.0,					10.0,					15.0,					15.0,					30.0,					30.0,				
				5.0,					10.0,					15.0,					15.0,					30.0,					30.0,					

				35.0,					40.0,					45.0,					45.0,					60.0,					60.0,					

				5.0,					5.0,					5.0,					15.0,					0.0,					30.0,						
				5.0,					5.0,					5.0,					15.0,					0.0,					30.0,					
				5.0,					10.0,					15.0,					15.0,					30.0,					30.0,					
				35.0,					40.0,					45.0,					45.0,					60.0,					60.0,					

				5.0,					10.0,					15.0,					15.0,					30.0, 					ND,					
				35.0,					40.0,					45.0,					45.0,					60.0, 					ND,					
				
				5.0,					10.0,					15.0,					15.0,					30.0,					30.0,
				35.0,					40.0,					45.0,					45.0,					60.0,					60.0,
				
				5.0,					10.0,					15.0,					15.0,					30.0,					30.0,
				35.0,					40.0,					45.0,					45.0,					60.0,					60.0,
				
			};
			// Walks the expected table in order. cellIndex advances in both branches, so the table
			// stays aligned even when a cell is a frequency NaN.
			int cellIndex = 0;
			for (int acct = 0; acct < mbrDtos.length ; acct++) {
				for (int freq = 0; freq < freqDtos.length; freq++) {
					for (int time = 0; time < timeDtos.length; time++) {
						double d = v.get(new int[] {0,0,acct,time,0,0,0,freq});
						// A cell flagged as NaN due to an invalid frequency cannot be compared
						// numerically, so the table entry must be ND instead; any other table
						// value at that position fails.
						if (NaNConstants.isNaNDueToInvalidFrequency(d)) {
							MetadataFixture.assertEquals(solution[cellIndex++], ND, 1.E-6);
						}
						else {
							// Regular cells are compared directly, so a table entry of ND at a
							// regular cell fails unless the cell itself is 12345.0.
							MetadataFixture.assertEquals(solution[cellIndex++], d, 1.E-6);
						}
					}
				}
			}
		}
		catch (Throwable t)
		{
			throw t;
		}
	}

	/**
	 * Posts one 9.0 fact on orgRLChild, then queries orgRChild together with vcid(orgRChild) under
	 * adjTypeTotal, expecting two cells: 0.0 for orgRChild and -9.0 for the vcid entry.
	 */
	public void testICE() throws Exception {

		// This single fact is written before the try block and is the only fact this test adds.
		FactDTO[] facts1 = {
			new FactDTO(new MemberID[] {id(orgRLChild), id(orgRRChild), id(actuals), id(flowLLChild), id(Jan2001), id(usd), id(adjTypeBase)}, 9.0),
		};
		factDlgt.createFacts(factSet.getID(), facts1, createOptions);

		try
		{
			// The org axis has two entries, orgRChild and the id returned by vcid(orgRChild).
			// Every other axis has one member, so the vector holds exactly two cells.
			Selector[] scs = new Selector[] {
					new Selector(dOrg.getID(), hOrg.getID(),
					    new MemberID[] {orgRChild.getID(), vcid(orgRChild)}  ),
					new Selector(dAnalysis.getID(), hAnalysis.getID(),
					    new MemberID[] {actuals.getID()}),
					new Selector(dAccount.getID(), hAccount.getID(),
					    new MemberID[] {flowLLChild.getID()}),
					new Selector(dTime.getID(),hTime.getID(),
					    new MemberID[] { Jan2001.getID() }),
					new Selector(dCurrency.getID(), hCurrency.getID(),
					    new MemberID[] {usd.getID()}),
					new Selector(dAdjType.getID(), hAdjType.getID(),
					    new MemberID[] {adjTypeTotal.getID()}),
					new Selector(dTrader.getID(), hOrg.getID(),
					    new MemberID[] {orgRRChild.getID()}),
					new Selector(dFrequency.getID(), hFrequency.getID(),
					    new MemberID[] {ptd.getID()})
				};

				QueryOptions qopts = new QueryOptions();
				qopts.setStatsIncluded(true);

				QueryResult qr = fmQueryDlgt.query(vcube.getID(), scs, qopts);
				Assert.assertNotNull(qr);

				MDVector v = qr.getSolution();
				
				// Asserts the cell count of exactly two, so an extra member on any axis would fail
				// here before the value checks.
				Assert.assertEquals(2, v.size());
				MetadataFixture.assertEquals(0.0, v.get(new int[] {0,0,0,0,0,0,0,0}), 1.E-6);
				MetadataFixture.assertEquals(-9.0, v.get(new int[] {1,0,0,0,0,0,0,0}), 1.E-6);
			}
			catch (Throwable t)
			{
				throw t;
			}
	}
	
	/**
	 * Wraps Class.forName so the conditional expression in suite() needs no try/catch.
	 * ClassNotFoundException is turned into the unchecked NoClassDefFoundError, keeping the
	 * original message.
	 */
	static Class classForName(String type) {

		try {
			return Class.forName(type);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
