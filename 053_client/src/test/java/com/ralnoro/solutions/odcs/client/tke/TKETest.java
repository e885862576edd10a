/*
 * Binds a fake query service that records its arguments and answers a two-cell MDVector holding
 * 10.5 and 20.25. The test then runs executeQuery for vcube 7 with one selector row and one slicer
 * row, and checks the returned cells and what the service was asked.
 */
package com.ralnoro.solutions.odcs.client.tke;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.ServiceHomes;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.client.services.ejb.QueryHome;

import org.junit.Test;

/**
 * A query through the TKE bridge (configured from the TKE.properties that ships with it): the
 * selector and slicer axes reach the ODCS query service in that order, and its cells come back.
 */
public class TKETest {

	/**
	 * Static so the handler lambda can keep the arguments for the assertions made after the call.
	 */
	private static Object[] asked;

	@Test
	public void executeQueryPassesTheAxesAndReturnsTheCells() throws Exception {
		ServiceHomes.bind(QueryHome.class, (proxy, method, args) -> {
			asked = args;
			MDVector cells = new MDVector(new int[] { 2 });
			cells.set(0, 10.5);
			cells.set(1, 20.25);
			return new QueryResult(cells);
		});

		// In the first row, 5 is expected back as the dimension id and 101 and 102 as the member
		// ids; in the second row, 6 is expected as the second axis's dimension id.
		QueryResults results = TKE.getInstance().executeQuery(7, new int[][] { { 5, 12, 101, 102 } }, new int[][] { { 6, 13, 200 } });

		// A delta of 0 demands exact doubles, in the order the vector was filled.
		assertArrayEquals(new double[] { 10.5, 20.25 }, results.results, 0);
		assertEquals(new VCubeID(7), asked[0]);
		Selector[] axes = (Selector[]) asked[1];
		assertEquals(2, axes.length);
		assertEquals(new DimensionID(5), axes[0].getDimensionID());
		assertArrayEquals(new MemberID[] { new MemberID(101), new MemberID(102) }, axes[0].getMemberIDs());
		assertEquals(new DimensionID(6), axes[1].getDimensionID());
	}
}
