/*
 * JUnit 3 test case for dimension types that plugs into MetadataEntityFixture by overriding hooks
 * which cast the generic entity and ID types to their dimension-type forms and delegate to the
 * matching dimension-type helpers. Each test gets a fresh dimension type, created in setUp and
 * removed in tearDown. The tests cover defining a full type, aliases and alias chains,
 * resurrecting removed codes, lookups by ID, code and role, rejecting a role update, and listing
 * dimensions by type.
 */
package com.ralnoro.solutions.odcs.data.test;

import com.ralnoro.solutions.data.client.DataHelper;
import com.ralnoro.solutions.data.locator.ConnectionLocator;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;

import java.sql.Connection;
import java.sql.PreparedStatement;

import junit.framework.Assert;

public class TestDimensionType extends MetadataEntityFixture {

	/**
	 * Shared object under test, rebuilt for every test so no test sees another's changes.
	 */
	private DimensionTypeDTO out;

	public TestDimensionType(String name) {
		super(name);
	}

	public void setUp() throws Exception {
		super.setUp();

		// Set up those objects needed by ALL tests
		//
		try {
			// JUnit 3 does not call tearDown when setUp throws, so it is called here before
			// rethrowing to release what super.setUp and this method already built.
			out = createDimensionType(string + "OUT");
		} catch (Exception e) {
			tearDown();
			throw e;
		}
	}

	public void tearDown() throws Exception {
		// make sure shared objects don't survive a test and carry over into
		// the next test
		//
		if (out != null)
			try {
				removeDimensionType(out.getID());
			} catch (Exception e) {
				// test method may have removed DimensionType
			}

		// Runs even when removal fails, because that exception is swallowed above.
		super.tearDown();
	}

	protected BaseEntityDTO getOUT() {
		return out;
	}

	/**
	 * A DTO or ID of any other entity type makes these casts throw ClassCastException.
	 */
	protected BaseEntityDTO create(BaseEntityDTO entity) throws Exception {
		return createDimensionType((DimensionTypeDTO) entity);
	}

	protected BaseEntityDTO create(String code) throws Exception {
		return createDimensionType(code);
	}

	protected BaseEntityID createID(int id) throws Exception {
		return new DimensionTypeID(id);
	}

	protected BaseEntityDTO update(BaseEntityDTO entity) throws Exception {
		return updateDimensionType((DimensionTypeDTO) entity);
	}

	protected void remove(BaseEntityID id) throws Exception {
		removeDimensionType((DimensionTypeID) id);
	}

	protected BaseEntityDTO get(BaseEntityID id) throws Exception {
		return getDimensionType((DimensionTypeID) id);
	}

	protected BaseEntityDTO get(String code) throws Exception {
		return getDimensionType(code);
	}

	protected void assertEquals(BaseEntityDTO a, BaseEntityDTO b) {
		MetadataFixture.assertEqualsDimensionType((DimensionTypeDTO) a,
				(DimensionTypeDTO) b);
	}


	/**
	 * Needs at least two properties from propDlgt, because each member gets values "1" and "2" for
	 * properties[0] and properties[1].
	 */
	public void testDefineDimensionType() throws Exception {
		DimensionDTO dimension = new DimensionDTO(null, string, string, string,
				null);
		MemberDTO[] members = { new MemberDTO(null, 1, string, string, string,
				null),
				new MemberDTO(null, 1, string + 1, string + 1, string + 1, null),

		};

		PropertyDTO[] properties = propDlgt.getProperties();

		MemberPropertyValueDTO[][] memberPropertyValues = new MemberPropertyValueDTO[members.length][];
		for (int i = 0; i < memberPropertyValues.length; i++)
			memberPropertyValues[i] = new MemberPropertyValueDTO[] {
					new MemberPropertyValueDTO(null, properties[0].getID(),
							"1", null),
					new MemberPropertyValueDTO(null, properties[1].getID(),
							"2", null) };

		HierarchyDTO hierarchy = new HierarchyDTO(string, string, string, null);
		// Parent entries index into members: member 0 is a root (-1) and member 1 hangs under
		// member 0; pctOwnedList gives one entry per member, both 1.
		int[] parents = { -1, 0, };
		int[] pctOwnedList = { 1, 1, };
		dtDlgt.defineDimensionType(out, dimension, members,
				memberPropertyValues, hierarchy, parents, pctOwnedList,
				createOptions);

		// check that the same DimensionType may be defined twice
		dtDlgt.defineDimensionType(out, dimension, members,
				memberPropertyValues, hierarchy, parents, pctOwnedList,
				createOptions);
	}

	public void testCreateAlias() throws Exception {
		DimensionTypeDTO alias = null;
		try {
			// alias stays null if creation throws, and that null still goes to tearDown in the
			// finally block.
			alias = createDimensionTypeAlias(string + "Alias", out.getID());
		} finally {
			tearDown(alias);
		}
	}

	public void testCreateAliasOfAlias() throws Exception {
		DimensionTypeDTO alias = null;
		DimensionTypeDTO alias2 = null;
		try {
			alias = createDimensionTypeAlias(string + "Alias1", out.getID());
			// The second alias points at the first alias's ID rather than at out, so it builds a
			// chain.
			alias2 = createDimensionTypeAlias(string + "Alias2", alias.getID());
		} finally {
			tearDown(alias);
			tearDown(alias2);
		}
	}

	/**
	 * Passes only if a plain dimension type can reuse the code of an alias that was just removed.
	 */
	public void testResurrectWithExistingAlias() throws Exception {
		DimensionTypeDTO alias = null;
		try {
			String code = string + "Alias";
			alias = createDimensionTypeAlias(code, out.getID());
			removeDimensionType(alias.getID());
			alias = createDimensionType(code);
		} finally {
			tearDown(alias);
		}
	}

	public void testResurrectWithMultipleIds() throws Exception {

		Connection conn = null;
		PreparedStatement stmt = null;
		DimensionTypeDTO alias = null;
		try {
			ConnectionLocator locator = ConnectionLocator.getInstance();
			conn = locator.getConnectionFromContainerByDataSource("ODCSDS");

			// Inserts two rows directly, both with the code string but with different IDs and
			// other column values, to build the case of one code with several stored IDs.
			stmt = conn
					.prepareStatement("INSERT INTO DIMENSION_TYPE VALUES "
							+ "(1000002, 7, 0, -1000002, \""
							+ string
							+ "\", 0, NULL, \"1970-01-01\", \"1980-01-01\"),"
							+ "(1000001, 5, 0, -1000001, \""
							+ string
							+ "\", 0, NULL, \"1981-01-01\", \"1990-01-01\")");

			// executeUpdate returns the affected row count, so 2 confirms both rows went in.
			Assert.assertEquals(2, stmt.executeUpdate());

			// The commit makes the rows visible to other connections before createDimensionType
			// runs.
			conn.commit();

			alias = createDimensionType(string);
			// The create must resolve to the row with ID 1000001 and report revision 6.
			Assert.assertEquals(1000001, alias.getID().intValue());
			Assert.assertEquals(6, alias.getRevision());
		} finally {
			DataHelper.close(stmt);

			// Deletes every row with this code, both the two inserted rows and any row the create
			// added, so later tests do not find them.
			stmt = conn
					.prepareStatement("DELETE FROM DIMENSION_TYPE WHERE DIM_TYPE_CD = \""
							+ string + "\"");
			stmt.executeUpdate();
			conn.commit();
			DataHelper.close(stmt);
			DataHelper.close(conn);

			tearDown(alias);
		}

	}

	public void testGetById() throws Exception {
		assertEquals(out, get(out.getID()));
	}

	public void testGetByCode() throws Exception {
		assertEquals(out, getDimensionType(out.getCode()));
	}

	public void testGetAll() throws Exception {
		DimensionTypeDTO[] results = getDimensionTypes();
		int found = 0;
		for (int i = 0; i < results.length; i++) {
			// equals picks out the matching entry and the overridden assertEquals then checks it
			// in full; exactly one match is required, so duplicates fail too.
			if (results[i].equals(out)) {
				assertEquals(results[i], out);
				found++;
			}
		}

		Assert.assertTrue(found == 1);
	}

	public void testGetORG() throws Exception {
		// Each of these role lookups requires exactly one dimension type, and that type's role
		// must equal the requested value.
		DimensionTypeDTO[] results = getDimensionTypes(7);
		Assert.assertTrue(results.length == 1);
		Assert.assertTrue(results[0].getRole() == 7);
	}

	public void testGetTRADER() throws Exception {
		DimensionTypeDTO[] results = getDimensionTypes(12);
		Assert.assertTrue(results.length == 1);
		Assert.assertTrue(results[0].getRole() == 12);
	}

	public void testGetACCOUNT() throws Exception {
		DimensionTypeDTO[] results = getDimensionTypes(1);
		Assert.assertTrue(results.length == 1);
		Assert.assertTrue(results[0].getRole() == 1);
	}

	public void testGetTIME() throws Exception {
		DimensionTypeDTO[] results = getDimensionTypes(11);
		Assert.assertTrue(results.length == 1);
		Assert.assertTrue(results[0].getRole() == 11);
	}

	public void testGetOTHER() throws Exception {
		// Many types may have role 99, and the test requires out to come back among them exactly
		// once.
		DimensionTypeDTO[] results = getDimensionTypes(99);
		Assert.assertTrue(results.length > 0);
		int found = 0;
		for (int i = 0; i < results.length; i++) {
			Assert.assertTrue(results[i].getRole() == 99);
			if (results[i].equals(out)) {
				assertEquals(results[i], out);
				found++;
			}
		}

		Assert.assertTrue(found == 1);
	}

	public void testUpdateRole() throws Exception {
		out.setRole(-5);
		try {
			// Assert.fail throws an Error, not an Exception, so the catch below does not hide a
			// missing rejection.
			updateAndAssertEquals(out);
			Assert.fail("a DimType's ROLE should not be allowed to be updated");
		} catch (Exception e) {
			;// expected
		}
	}

	public void testGetNoDimensionsByType() throws Exception {
		// A freshly created type has no dimensions yet.
		Assert.assertEquals(getDimensions(out.getID()).length, 0);
	}

	public void testGetDimensionsByTIME() throws Exception {
		DimensionTypeDTO[] typines = getDimensionTypes(11);
		Assert.assertEquals(typines.length, 1);

		DimensionTypeDTO type = typines[0];
		DimensionDTO[] dimensions = getDimensions(type.getID());
		// getDimensionType is given each dimension's ID, and the result must equal the role-11
		// type it was listed under.
		for (int i = 0; i < dimensions.length; i++)
			assertEquals(getDimensionType(dimensions[i].getID()), type);
	}

	public void testGetDimensionsByType() throws Exception {
		DimensionDTO dimension = null;
		try {
			// The dimension is removed in finally even when an assertion fails.
			dimension = createDimension(out.getID(), string);

			DimensionDTO[] results = getDimensions(out.getID());
			Assert.assertEquals(results.length, 1);

			MetadataFixture.assertEqualsDimension(results[0], dimension);
			assertEquals(getDimensionType(results[0].getID()), out);
		} finally {
			tearDown(dimension);
		}
	}
}
