/*
 * Runs the Excel query service through ExcelServiceDelegate, then two parts of the query engine
 * underneath it: the result cache and the building of query runtimes. Each test first has
 * MetadataServicesTest build a cube holding one fact. The engine, its H2 database and the query
 * dispatcher therefore come from that class and start at most once per JVM. Cube codes differ from
 * test to test because everything stored stays in the shared database.
 */
package com.ralnoro.solutions.odcs.ejb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.ralnoro.solutions.odcs.client.ExcelServiceDelegate;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions;
import com.ralnoro.solutions.odcs.client.soap.QueryResult;
import com.ralnoro.solutions.odcs.query.IndexAxis;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.QueryCubeFactory;
import com.ralnoro.solutions.odcs.query.QueryCubeWrapper;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.query.ResultCache;
import com.ralnoro.solutions.odcs.util.ServiceHomeBinder;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The engine's Excel service (ExcelServiceBean) behind the client's ExcelServiceDelegate, on the
 * engine that MetadataServicesTest starts.
 */
public class ExcelServiceTest {
	@BeforeClass
	public static void startEngine() throws Exception {
		// This call must come first. It creates the Spring services that the ExcelService binding
		// below reads, and returns at once if another test class has already started them.
		MetadataServicesTest.startEngine();
		// Adds only the ExcelService home. The metadata homes were already bound by startEngine.
		ServiceHomeBinder.bindAll(MetadataServicesTest.SERVICES, new String[] { "ExcelService" });
	}

	@Test
	public void anMDXQueryOfTheSheetIsAnsweredWithItsCells() throws Exception {
		// Seven selectors: the new SHEET dimension plus the six seeded fixed dimensions. The
		// helper fills the array, but this test queries by MDX string and does not use it.
		MetadataServicesTest.cubeWithOneFact("SHEET", 7.5, new Selector[7]);

		// the fact on NORTH, and rolled up to ALL
		QueryResult result = new ExcelServiceDelegate().executeQuery("SELECT CrossJoin({[SHEET].[NORTH], [SHEET].[ALL]}, {[TIME].[ALL]}) ON COLUMNS,"
				+ " {[ACCOUNT].[ALL]} ON ROWS FROM [SHEET_CUBE] WHERE ([CURRENCY].[NONE], [INTORG].[EXT], [SOURCE].[BaseForm], [ANALYSIS].[ALL])",
				new ExcelQueryOptions(), MetadataServicesTest.ADMIN);
		// The cross join of two SHEET members with one TIME member gives two columns, and there is
		// one ACCOUNT row. Both cells are 7.5 because NORTH is the only member under ALL. The
		// delta of 0.0 requires exact equality.
		assertArrayEquals(new double[] { 7.5, 7.5 }, result.getValues(), 0.0);
	}

	@Test
	public void propertyCodesAreAnsweredWithTheirIds() {
		// an unknown code is answered 0, the formula pseudo-property -1
		assertArrayEquals(new int[] { 2, 0, -1 }, new ExcelServiceDelegate().getPropertyIds(
				new String[] { "AccountBehavior", "NoSuchProperty", "Formula" }, MetadataServicesTest.ADMIN));
	}

	@Test
	public void aQueryInterruptedReadingTheResultCacheLeavesItWritable() throws Exception {
		// the cube's cell of the fact, one axis per dimension
		Selector[] cell = new Selector[7];
		VCubeDTO cube = MetadataServicesTest.cubeWithOneFact("CACHED", 7.5, cell);
		// Asks only for the CUBE part of the runtime, which is enough to map ids to the query
		// cube's internal indexes.
		final QueryRuntime runtime = QueryCubeFactory.getInstance().find(cube.getID()).newQueryRuntime(QueryCubeWrapper.CUBE);
		QueryCube queryCube = runtime.getQueryCube();
		final IndexAxis[] axes = new IndexAxis[cell.length];
		for (int i = 0; i < cell.length; i++) {
			int dim = queryCube.getDimensionIdx(cell[i].getDimensionID().intValue());
			// Each axis holds one dimension and one member, each translated from its stored id to
			// the query cube's index. The seven axes together address exactly the fact's cell.
			axes[i] = new IndexAxis(i, new int[] { dim }, new int[][] { { queryCube.getMemberIdx(dim, cell[i].getMemberIDs()[0].intValue()) } }, null);
		}
		// A vector of seven extents of 1 holds exactly one cell. That cell is set to the fact's
		// value, so put must report one cell stored.
		final MDVector cells = new MDVector(new int[] { 1, 1, 1, 1, 1, 1, 1 });
		cells.set(0, 7.5);
		final ResultCache cache = new ResultCache();
		assertEquals(1, cache.put(axes, cells, System.currentTimeMillis(), runtime));

		// the query's thread is interrupted as it reads the cache
		Thread.currentThread().interrupt();
		try {
			cache.get(axes, new MDVector(new int[] { 1, 1, 1, 1, 1, 1, 1 }), runtime, new QueryOptions());
			fail("the interrupted read went on");
		} catch (RuntimeException interrupted) {
			// Clears the flag so the interrupt does not carry into join below or into later tests
			// run on this thread.
			Thread.interrupted();
		}

		// the next query's results are still written
		Thread writer = new Thread() {
			public void run() {
				cache.put(axes, cells, System.currentTimeMillis(), runtime);
			}
		};
		// As a daemon, a writer that stays blocked cannot keep the JVM from exiting. The 10 second
		// join bounds the wait before isAlive is checked.
		writer.setDaemon(true);
		writer.start();
		writer.join(10000);
		assertFalse("the cache's write lock is never granted", writer.isAlive());
	}

	@Test
	public void aRuntimeWithTheExclusionInfoIsBuiltAgainWithoutOptions() throws Exception {
		VCubeDTO cube = MetadataServicesTest.cubeWithOneFact("EXCLUDED", 7.5, new Selector[7]);
		QueryCubeWrapper wrapper = QueryCubeFactory.getInstance().find(cube.getID());
		// Requests the cube, fact lists, fact and exclusion parts together. Three builds with the
		// same mask move the wrapper from making the exclusion info to reusing it.
		int mask = QueryCubeWrapper.CUBE | QueryCubeWrapper.FACT_LISTS | QueryCubeWrapper.FACT | QueryCubeWrapper.EXCLUSION;
		// the first builds read the fact list and make the exclusion info, the last reuses it
		wrapper.newQueryRuntime(mask);
		wrapper.newQueryRuntime(mask);
		// The third build rests on the stored exclusion info and must still produce a fact
		// runtime.
		assertNotNull(wrapper.newQueryRuntime(mask).getFactRuntime());
	}
}
