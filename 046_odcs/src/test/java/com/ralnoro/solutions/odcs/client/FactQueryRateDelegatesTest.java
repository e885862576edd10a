/*
 * Tests the fact, query and exchange rate delegates against fake beans bound through ServiceHomes.
 * Facts are kept in a static map keyed by fact set, so what one call writes the next call reads.
 * The query bean records the MDX text it was given and always returns two cells. The rate bean
 * returns a non-zero rate only for one exact argument combination. Each test uses its own fact set
 * id, because the map is shared for the whole class.
 */
package com.ralnoro.solutions.odcs.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateFinderHome;
import com.ralnoro.solutions.odcs.client.services.ejb.FactFinderHome;
import com.ralnoro.solutions.odcs.client.services.ejb.FactManagerHome;
import com.ralnoro.solutions.odcs.client.services.ejb.QueryHome;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Facts written and read back for a vcube's fact set, an MDX query and an exchange rate, through the
 * delegates and the EJB services that ServicesUtils finds; ODCS here is a fact store and two beans
 * with fixed answers.
 */
public class FactQueryRateDelegatesTest {

	static final Map<FactSetID, FactDTO[]> factSets = new HashMap<FactSetID, FactDTO[]>();
	/**
	 * The MDX text of the latest query call, so a test can check that the delegate passed it on
	 * unchanged.
	 */
	static String lastMdx;

	@BeforeClass
	public static void bindODCS() throws Exception {
		// Stores the facts array under the fact set id found in the first two arguments, replacing
		// any earlier array for that set.
		ServiceHomes.bind(FactManagerHome.class, (proxy, method, args) -> factSets.put((FactSetID) args[0], (FactDTO[]) args[1]));
		// Returns null for a fact set that was never written.
		ServiceHomes.bind(FactFinderHome.class, (proxy, method, args) -> factSets.get(args[0]));
		ServiceHomes.bind(QueryHome.class, (proxy, method, args) -> {
			lastMdx = (String) args[0];
			// The answer is always a one-dimensional vector of two cells, 10.5 and 20.25, whatever
			// the MDX says.
			MDVector cells = new MDVector(new int[] { 2 });
			cells.set(0, 10.5);
			cells.set(1, 20.25);
			return new QueryResult(cells);
		});
		// Returns 1.25 only for the members 11 and 31 in that order and target member 40, and 0.0
		// otherwise. A wrongly passed argument therefore shows up as a 0.0 rate.
		ServiceHomes.bind(ExchangeRateFinderHome.class, (proxy, method, args) ->
				Arrays.equals((MemberID[]) args[1], new MemberID[] { new MemberID(11), new MemberID(31) })
						&& new MemberID(40).equals(args[2]) ? 1.25 : 0.0);
	}

	@Test
	public void factsWrittenForAFactSetAreReadBack() {
		FactDelegate facts = new FactDelegate(new Locator(), new SecurityContext("planner", "t"));
		FactSetID budget = new FactSetID(3);
		// Two facts, on the member tuples (11,21) and (12,21).
		facts.setFacts(budget, new FactDTO[] { new FactDTO(new int[] { 11, 21 }, 100.0), new FactDTO(new int[] { 12, 21 }, 250.0) }, new UpdateOptions());

		FactDTO[] read = facts.getFacts(budget);

		assertEquals(2, read.length);
		assertArrayEquals(new int[] { 12, 21 }, read[1].getMemberIds());
		assertEquals(250.0, read[1].getValue(), 0.0);
	}

	@Test
	public void aFactOnAWildcardMemberNeverReachesODCS() {
		FactSetID actuals = new FactSetID(4);
		try {
			new FactDelegate(new Locator(), new SecurityContext()).setFacts(actuals,
					new FactDTO[] { new FactDTO(new int[] { 11, MemberID.WILDCARD.intValue() }, 1.0) }, new UpdateOptions());
			fail("wildcard fact accepted");
		} catch (IllegalArgumentException expected) {
			// No entry for fact set 4 shows the manager bean was never called, so the delegate
			// rejected the wildcard itself.
			assertNull(factSets.get(actuals));
		}
	}

	@Test
	public void anMdxQueryReturnsTheCells() {
		String mdx = "SELECT {[Accounts].[Sales]} ON COLUMNS FROM [Plan]";
		QueryResult result = new QueryDelegate(new SecurityContext()).query(mdx, new QueryOptions());
		assertEquals(mdx, lastMdx);
		// Cell index 1 is the second fixed value the query bean returns.
		assertEquals(20.25, result.getSolution().get(1), 0.0);
	}

	@Test
	public void anExchangeRateIsRead() {
		double rate = new ExchangeRateDelegate(new Locator(), new SecurityContext())
				.getExchangeRate(new VCubeID(2), new MemberID[] { new MemberID(11), new MemberID(31) }, new MemberID(40));
		assertEquals(1.25, rate, 0.0);
	}
}
