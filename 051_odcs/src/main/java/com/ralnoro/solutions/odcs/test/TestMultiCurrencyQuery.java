/*
 * Tests that a query asking for several currencies at once returns the same cells as separate
 * one-currency queries. Setup stores 24 facts, all in USD, across org, analysis, account and time
 * members. It builds an exchange rate set with close and average rates among USD, YEN and CAD,
 * wraps that set in a group, and attaches the group to the actuals and budget members of the cube.
 * Each test queries USD, CAD and YEN alone, then all three together, and checks that the combined
 * result holds each single result as one slice along the currency axis. The three tests differ
 * only in which of the five selector positions holds the value type selector: 0, 4 or 2.
 */
package com.ralnoro.solutions.odcs.test;

import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.data.test.MetadataFixture;
import com.ralnoro.solutions.odcs.fixtures.test.NameGenerator;

import java.util.ArrayList;
import java.util.Iterator;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class TestMultiCurrencyQuery extends FMSQueryJunitBase {

	/**
	 * Set made in createExchangeRateSets with USD as its base currency; it receives all 24 rates.
	 */
	protected ExchangeRateSetDTO xrateSet;

    /**
     * Group over xrateSet alone; createVCubes links it to the actuals and budget members.
     */
    protected ExchangeRateGroupDTO xrateGroup;

	public TestMultiCurrencyQuery(String name) {
		super(name);
	}

	/**
	 * Runs the suite in the text runner; an optional first argument names one test method to run.
	 */
	public static void main(String[] args) {
		TestRunner.run(suite(args));
	}

	/**
	 * With no arguments JUnit gathers every public method whose name starts with "test" by
	 * reflection, test_it included; otherwise only the test named by args[0] is built and any
	 * further arguments are ignored.
	 */
	public static Test suite(String[] args) {
		if (args.length == 0) {
			return new TestSuite(TestMultiCurrencyQuery.class);
		}
		TestSuite tests = new TestSuite();
		tests.addTest(new TestMultiCurrencyQuery(args[0]));
		return tests;
	}

	/**
	 * JUnit does not call tearDown when setUp throws, so it is called here by hand to run cleanup
	 * after a partial setup, and the original exception is then rethrown.
	 */
	protected void setUp() throws Exception {
		try {
			super.setUp();
			initialize();
		} catch (Exception e) {
			tearDown();
			throw e;
		}
	}
	
	/**
	 * Also reached from setUp when setup fails part way, so it may run after an incomplete
	 * initialization.
	 */
	protected void tearDown() throws Exception {
		cleanup();
		super.tearDown();
	}
	
	/**
	 * Each fact's member array follows the dimension type order given here: org, analysis,
	 * account, time, value type, adjustment type. Every fact is stored in USD with the base
	 * adjustment type, so the facts themselves hold no CAD or YEN values.
	 */
	protected void createFactSets() throws Exception {
		factSet = createFactSet(NameGenerator.nextName("Test_"), new DimensionTypeID[] {
				id(dtOrg), 
				id(dtAnalysis), 
				id(dtAccount), 
				id(dtTime), 
				id(dtValueType),
				id(dtAdjType)
		});
		tempFactSets.add(factSet);

		// Values are distinct powers of two, from 1 (2^0) up to 8388608 (2^23), so any sum of them
		// identifies exactly which facts it includes; for example 7 can only be 1 + 2 + 4, the
		// three January actual flow facts.
		factDlgt.createFacts(factSet.getID(), 
			new FactDTO[] {
				// actuals
				new FactDTO( new MemberID[] {   id(orgParent),    id(actuals),   id(flowParent),    id(Jan2003), id(usd), id(adjTypeBase) }, 1       ),
				new FactDTO( new MemberID[] {   id(orgLChild),    id(actuals),   id(flowLChild),    id(Jan2003), id(usd), id(adjTypeBase) }, 2       ),
				new FactDTO( new MemberID[] {   id(orgRChild),    id(actuals),   id(flowRChild),    id(Jan2003), id(usd), id(adjTypeBase) }, 4       ),
				new FactDTO( new MemberID[] {   id(orgParent),    id(actuals),   id(balanceParent), id(Jan2003), id(usd), id(adjTypeBase) }, 8       ),
				new FactDTO( new MemberID[] {   id(orgLChild),    id(actuals),   id(balanceLChild), id(Jan2003), id(usd), id(adjTypeBase) }, 16      ),
				new FactDTO( new MemberID[] {   id(orgRChild),    id(actuals),   id(balanceRChild), id(Jan2003), id(usd), id(adjTypeBase) }, 32      ),
				new FactDTO( new MemberID[] {   id(orgParent),    id(actuals),   id(flowParent),    id(Feb2003), id(usd), id(adjTypeBase) }, 64      ),
				new FactDTO( new MemberID[] {   id(orgLChild),    id(actuals),   id(flowLChild),    id(Feb2003), id(usd), id(adjTypeBase) }, 128     ),
				new FactDTO( new MemberID[] {   id(orgRChild),    id(actuals),   id(flowRChild),    id(Feb2003), id(usd), id(adjTypeBase) }, 256     ),
				new FactDTO( new MemberID[] {   id(orgParent),    id(actuals),   id(balanceParent), id(Feb2003), id(usd), id(adjTypeBase) }, 512     ),
				new FactDTO( new MemberID[] {   id(orgLChild),    id(actuals),   id(balanceLChild), id(Feb2003), id(usd), id(adjTypeBase) }, 1024    ),
				new FactDTO( new MemberID[] {   id(orgRChild),    id(actuals),   id(balanceRChild), id(Feb2003), id(usd), id(adjTypeBase) }, 2048    ),
				// budget
				new FactDTO( new MemberID[] {   id(orgParent),    id(budget),   id(flowParent),    id(Jan2003), id(usd), id(adjTypeBase) }, 4096     ),
				new FactDTO( new MemberID[] {   id(orgLChild),    id(budget),   id(flowLChild),    id(Jan2003), id(usd), id(adjTypeBase) }, 8192     ),
				new FactDTO( new MemberID[] {   id(orgRChild),    id(budget),   id(flowRChild),    id(Jan2003), id(usd), id(adjTypeBase) }, 16384    ),
				new FactDTO( new MemberID[] {   id(orgParent),    id(budget),   id(balanceParent), id(Jan2003), id(usd), id(adjTypeBase) }, 32768    ),
				new FactDTO( new MemberID[] {   id(orgLChild),    id(budget),   id(balanceLChild), id(Jan2003), id(usd), id(adjTypeBase) }, 65536    ),
				new FactDTO( new MemberID[] {   id(orgRChild),    id(budget),   id(balanceRChild), id(Jan2003), id(usd), id(adjTypeBase) }, 131072   ),
				new FactDTO( new MemberID[] {   id(orgParent),    id(budget),   id(flowParent),    id(Feb2003), id(usd), id(adjTypeBase) }, 262144   ),
				new FactDTO( new MemberID[] {   id(orgLChild),    id(budget),   id(flowLChild),    id(Feb2003), id(usd), id(adjTypeBase) }, 524288   ),
				new FactDTO( new MemberID[] {   id(orgRChild),    id(budget),   id(flowRChild),    id(Feb2003), id(usd), id(adjTypeBase) }, 1048576  ),
				new FactDTO( new MemberID[] {   id(orgParent),    id(budget),   id(balanceParent), id(Feb2003), id(usd), id(adjTypeBase) }, 2097152  ),
				new FactDTO( new MemberID[] {   id(orgLChild),    id(budget),   id(balanceLChild), id(Feb2003), id(usd), id(adjTypeBase) }, 4194304  ),
				new FactDTO( new MemberID[] {   id(orgRChild),    id(budget),   id(balanceRChild), id(Feb2003), id(usd), id(adjTypeBase) }, 8388608  ),
			}, createOptions
		);
	}
	
	/**
	 * The base class creates its sets first; this then adds one USD-based set, a group over it,
	 * and the rates.
	 */
	protected void createExchangeRateSets() throws Exception {
		super.createExchangeRateSets();

		xrateSet = createExchangeRateSet(NameGenerator.nextName("Test_"), usd.getID(), null);
		tempExchangeRateSets.add(xrateSet);

        // Only the code and the set list are given; base currency, dimension types and target
        // currencies are left null.
        xrateGroup = new  ExchangeRateGroupDTO();
        xrateGroup.setCode(string);
        xrateGroup.setBaseCurrencyMbrId(null);
        xrateGroup.setDimTypeIds(null);
        xrateGroup.setExchangeRateSetIds(new ExchangeRateSetID[] { xrateSet.getID() });
        xrateGroup.setTargetCurrencyMbrIds(null);
        // The returned group replaces the local one, and createVCubes later calls getId() on it,
        // so this method must have run before createVCubes or that call meets a null field.
        xrateGroup = xrateDlgt.createExchangeRateGroup(xrateGroup, null);

		// Both rate types come from the base class and receive identical rates below.
		MemberID average = getPeriodAverage().getID();

		MemberID close = getPeriodClose().getID();

		// close
		ArrayList<ExchangeRateDTO> rates = new ArrayList<ExchangeRateDTO>();
		// Each currency pair appears in both directions with reciprocal rates (2.0 and 0.5, 4.0
		// and 0.25). The cross rates agree: chaining USD to YEN (2.0) and YEN to CAD (2.0) gives
		// 4.0, the same as the direct USD to CAD rate.
		rates.add(new ExchangeRateDTO(close, id(usd), id(yen), id(Jan2003), 2.0));
		rates.add(new ExchangeRateDTO(close, id(yen), id(usd), id(Jan2003), 0.5));
		
		rates.add(new ExchangeRateDTO(close, id(usd), id(cad), id(Jan2003), 4.0));
		rates.add(new ExchangeRateDTO(close, id(cad), id(usd), id(Jan2003), 0.25));
		
		rates.add(new ExchangeRateDTO(close, id(yen), id(cad), id(Jan2003), 2.0));
		rates.add(new ExchangeRateDTO(close, id(cad), id(yen), id(Jan2003), 0.5));

		// February repeats January's rates exactly.
		rates.add(new ExchangeRateDTO(close, id(usd), id(yen), id(Feb2003), 2.0));
		rates.add(new ExchangeRateDTO(close, id(yen), id(usd), id(Feb2003), 0.5));
		
		rates.add(new ExchangeRateDTO(close, id(usd), id(cad), id(Feb2003), 4.0));
		rates.add(new ExchangeRateDTO(close, id(cad), id(usd), id(Feb2003), 0.25));
		
		rates.add(new ExchangeRateDTO(close, id(yen), id(cad), id(Feb2003), 2.0));
		rates.add(new ExchangeRateDTO(close, id(cad), id(yen), id(Feb2003), 0.5));

		// average
		rates.add(new ExchangeRateDTO(average, id(usd), id(yen), id(Jan2003), 2.0));
		rates.add(new ExchangeRateDTO(average, id(yen), id(usd), id(Jan2003), 0.5));
		
		rates.add(new ExchangeRateDTO(average, id(usd), id(cad), id(Jan2003), 4.0));
		rates.add(new ExchangeRateDTO(average, id(cad), id(usd), id(Jan2003), 0.25));
		
		rates.add(new ExchangeRateDTO(average, id(yen), id(cad), id(Jan2003), 2.0));
		rates.add(new ExchangeRateDTO(average, id(cad), id(yen), id(Jan2003), 0.5));

		rates.add(new ExchangeRateDTO(average, id(usd), id(yen), id(Feb2003), 2.0));
		rates.add(new ExchangeRateDTO(average, id(yen), id(usd), id(Feb2003), 0.5));
		
		rates.add(new ExchangeRateDTO(average, id(usd), id(cad), id(Feb2003), 4.0));
		rates.add(new ExchangeRateDTO(average, id(cad), id(usd), id(Feb2003), 0.25));
		
		rates.add(new ExchangeRateDTO(average, id(yen), id(cad), id(Feb2003), 2.0));
		rates.add(new ExchangeRateDTO(average, id(cad), id(yen), id(Feb2003), 0.5));
		
		
		// All 24 rates, 12 close and 12 average, go into xrateSet in a single call.
		xrateDlgt.createExchangeRates(xrateSet.getID(), rates, null);
	}
	
	public void test_it() throws Exception {
		// One single-currency result per currency in the order USD, CAD, YEN; the index into this
		// array becomes the currency coordinate, so this order must match the member order of the
		// combined query.
		QueryResult[] expected = new QueryResult[3];
		

		// tornado is the position of the value type selector, which carries the currency members.
		Selector selectors[] = new Selector[5];
		int tornado = 0;
		
		// USD
		selectors[tornado] = new Selector();
		selectors[tornado].setDimensionID(id(dValueType));
		selectors[tornado].setHierarchyID(id(hValueType));
		selectors[tornado].setMemberIDs(new MemberID[] { id(usd) });

		selectors[1] = new Selector();
		selectors[1].setDimensionID(id(dOrg));
		selectors[1].setHierarchyID(id(hOrg));
		selectors[1].setMemberIDs(new MemberID[] { id(orgParent), id(orgLChild), id(orgRChild) });
		
		selectors[2] = new Selector();
		selectors[2].setDimensionID(id(dAccount));
		selectors[2].setHierarchyID(id(hAccount));
		// Only four of the six account members are selected, so each one-currency result has 1 × 3
		// × 4 × 2 × 2 = 48 cells.
		selectors[2].setMemberIDs(new MemberID[] { id(balanceParent), id(balanceLChild), id(flowParent), id(flowLChild) });
		
		selectors[3] = new Selector();
		selectors[3].setDimensionID(id(dTime));
		selectors[3].setHierarchyID(id(hTime));
		selectors[3].setMemberIDs(new MemberID[] { id(Jan2003), id(Feb2003) });
	
		selectors[4] = new Selector();
		selectors[4].setDimensionID(id(dAnalysis));
		selectors[4].setHierarchyID(id(hAnalysis));
		selectors[4].setMemberIDs(new MemberID[] { id(actuals), id(budget) });
		
		// The same selector array is reused for every query; only the currency selector's members
		// change between queries.
		expected[0] = queryDlgt.query(cube.getID(), selectors, null);

		// CAD
		selectors[tornado].setMemberIDs(new MemberID[] { id(cad) });
		expected[1] = queryDlgt.query(cube.getID(), selectors, null);
		
		// YEN
		selectors[tornado].setMemberIDs(new MemberID[] { id(yen) });
		expected[2] = queryDlgt.query(cube.getID(), selectors, null);
		
		// Currencies are listed in the same order as expected[], so currency index i in the
		// combined result lines up with expected[i].
		selectors[tornado].setMemberIDs(new MemberID[] { id(usd), id(cad), id(yen) });
		QueryResult actual = queryDlgt.query(cube.getID(), selectors, null);

		int block = expected[0].getSolution().size();
		MDVector av = actual.getSolution();
		// The combined result must hold three blocks of the single-currency size, e.g. 3 × 48 =
		// 144 cells.
		Assert.assertEquals(av.size(), expected.length * block);
		
		// check pieces
		for (int currency = 0; currency < expected.length; ++currency) {
			MDVector bv = expected[currency].getSolution();
			// The iterator yields the int[] coordinates of each cell in the single-currency
			// result. The currency axis has one member there, so its coordinate is replaced with
			// the currency index to address the matching cell of the combined result. This relies
			// on the result's axes following the selector order.
			for (Iterator it = new MDVectorIterator(bv); it.hasNext();) {
				int[] coords = (int[]) it.next();
				double current = bv.get(coords);
				coords[tornado] = currency;
				// Values must match within 1e-6 to allow for floating-point error introduced by
				// conversion.
				MetadataFixture.assertEquals(current, av.get(coords), 1e-6);
			}
		}

	}
	

	/**
	 * Same check as test_it, with the currency selector last (position 4) and analysis moved to
	 * position 0, so the currency becomes the last coordinate.
	 */
	public void testCurrencyLast() throws Exception {
		QueryResult[] expected = new QueryResult[3];

		Selector selectors[] = new Selector[5];
		int tornado = 4;
		
		// USD
		selectors[tornado] = new Selector();
		selectors[tornado].setDimensionID(id(dValueType));
		selectors[tornado].setHierarchyID(id(hValueType));
		selectors[tornado].setMemberIDs(new MemberID[] { id(usd) });

		selectors[1] = new Selector();
		selectors[1].setDimensionID(id(dOrg));
		selectors[1].setHierarchyID(id(hOrg));
		selectors[1].setMemberIDs(new MemberID[] { id(orgParent), id(orgLChild), id(orgRChild) });
		
		selectors[2] = new Selector();
		selectors[2].setDimensionID(id(dAccount));
		selectors[2].setHierarchyID(id(hAccount));
		selectors[2].setMemberIDs(new MemberID[] { id(balanceParent), id(balanceLChild), id(flowParent), id(flowLChild) });
		
		selectors[3] = new Selector();
		selectors[3].setDimensionID(id(dTime));
		selectors[3].setHierarchyID(id(hTime));
		selectors[3].setMemberIDs(new MemberID[] { id(Jan2003), id(Feb2003) });
	
		selectors[0] = new Selector();
		selectors[0].setDimensionID(id(dAnalysis));
		selectors[0].setHierarchyID(id(hAnalysis));
		selectors[0].setMemberIDs(new MemberID[] { id(actuals), id(budget) });
		
		// The single-currency queries use this exact layout, so their coordinates carry over to
		// the combined result without reordering.
		expected[0] = queryDlgt.query(cube.getID(), selectors, null);

		// CAD
		selectors[tornado].setMemberIDs(new MemberID[] { id(cad) });
		expected[1] = queryDlgt.query(cube.getID(), selectors, null);
		
		// YEN
		selectors[tornado].setMemberIDs(new MemberID[] { id(yen) });
		expected[2] = queryDlgt.query(cube.getID(), selectors, null);
		
		selectors[tornado].setMemberIDs(new MemberID[] { id(usd), id(cad), id(yen) });
		QueryResult actual = queryDlgt.query(cube.getID(), selectors, null);

		int block = expected[0].getSolution().size();
		MDVector av = actual.getSolution();
		Assert.assertEquals(av.size(), expected.length * block);
		
		// check pieces
		for (int currency = 0; currency < expected.length; ++currency) {
			MDVector bv = expected[currency].getSolution();
			for (Iterator it = new MDVectorIterator(bv); it.hasNext();) {
				int[] coords = (int[]) it.next();
				double current = bv.get(coords);
				// Here the last coordinate is overwritten, so a USD cell at (a, o, acc, t, 0) is
				// compared with the combined cell (a, o, acc, t, currency).
				coords[tornado] = currency;
				MetadataFixture.assertEquals(current, av.get(coords), 1e-6);
			}
		}

	}
	
	/**
	 * Same check with the currency selector in the middle (position 2), account moved to position
	 * 4 and analysis to position 0.
	 */
	public void testCurrencyMiddle() throws Exception {
		QueryResult[] expected = new QueryResult[3];
		
		Selector selectors[] = new Selector[5];
		int tornado = 2;
		
		// USD
		selectors[tornado] = new Selector();
		selectors[tornado].setDimensionID(id(dValueType));
		selectors[tornado].setHierarchyID(id(hValueType));
		selectors[tornado].setMemberIDs(new MemberID[] { id(usd) });

		selectors[1] = new Selector();
		selectors[1].setDimensionID(id(dOrg));
		selectors[1].setHierarchyID(id(hOrg));
		selectors[1].setMemberIDs(new MemberID[] { id(orgParent), id(orgLChild), id(orgRChild) });
		
		selectors[4] = new Selector();
		selectors[4].setDimensionID(id(dAccount));
		selectors[4].setHierarchyID(id(hAccount));
		selectors[4].setMemberIDs(new MemberID[] { id(balanceParent), id(balanceLChild), id(flowParent), id(flowLChild) });
		
		selectors[3] = new Selector();
		selectors[3].setDimensionID(id(dTime));
		selectors[3].setHierarchyID(id(hTime));
		selectors[3].setMemberIDs(new MemberID[] { id(Jan2003), id(Feb2003) });
	
		selectors[0] = new Selector();
		selectors[0].setDimensionID(id(dAnalysis));
		selectors[0].setHierarchyID(id(hAnalysis));
		selectors[0].setMemberIDs(new MemberID[] { id(actuals), id(budget) });
		
		expected[0] = queryDlgt.query(cube.getID(), selectors, null);

		// CAD
		selectors[tornado].setMemberIDs(new MemberID[] { id(cad) });
		expected[1] = queryDlgt.query(cube.getID(), selectors, null);
		
		// YEN
		selectors[tornado].setMemberIDs(new MemberID[] { id(yen) });
		expected[2] = queryDlgt.query(cube.getID(), selectors, null);
		
		selectors[tornado].setMemberIDs(new MemberID[] { id(usd), id(cad), id(yen) });
		QueryResult actual = queryDlgt.query(cube.getID(), selectors, null);

		int block = expected[0].getSolution().size();
		MDVector av = actual.getSolution();
		Assert.assertEquals(av.size(), expected.length * block);
		
		// check pieces
		for (int currency = 0; currency < expected.length; ++currency) {
			MDVector bv = expected[currency].getSolution();
			for (Iterator it = new MDVectorIterator(bv); it.hasNext();) {
				int[] coords = (int[]) it.next();
				double current = bv.get(coords);
				// The overwritten coordinate is the third one, which exercises currency slices
				// inside the combined result rather than at either end.
				coords[tornado] = currency;
				MetadataFixture.assertEquals(current, av.get(coords), 1e-6);
			}
		}

	}

    /**
     * Once the base cube exists, links the exchange rate group to actuals and budget, the only
     * analysis members the facts use.
     */
    protected void createVCubes() throws Exception {
        super.createVCubes();
        cube.setExchangeRates(new VCubeExchangeRateDTO[] {
                new VCubeExchangeRateDTO(id(actuals), xrateGroup.getId()),
                new VCubeExchangeRateDTO(id(budget), xrateGroup.getId())
            });
        // The updated cube returned by the delegate replaces the field, so later queries call
        // cube.getID() on the stored version.
        cube = vcubeDlgt.updateVCube(cube, updateOptions);
    }
}
