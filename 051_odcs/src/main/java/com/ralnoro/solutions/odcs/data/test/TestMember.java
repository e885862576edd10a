/*
 * JUnit tests for member operations, each run against a fresh dimension type, a dimension under it
 * and one member (`out`), all coded from the inherited `string` seed. The protected hooks adapt
 * the generic base-entity operations of `MetadataEntityFixture` to members: they cast IDs and DTOs
 * to member types and always scope the call to the fixture dimension. Test methods then drive bulk
 * creation, copying, deletion, cascades and lookups through `mbrDlgt` and inherited helpers.
 * `setUp` must fill `dimType`, `dim` and `out` before any test or hook runs, because every hook
 * dereferences `dim`.
 */
package com.ralnoro.solutions.odcs.data.test;

import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.util.ArrayList;

import junit.framework.Assert;

public class TestMember extends MetadataEntityFixture {

	public TestMember(String name) {
		super(name);
	}
	/**
	 * Entities built in `setUp`; tests read them, and some tests remove or null them to check
	 * cascades.
	 */
	private com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO dimType;
	private com.ralnoro.solutions.odcs.client.model.DimensionDTO dim;
	private com.ralnoro.solutions.odcs.client.model.MemberDTO out;

	/**
	 * The three creations run in dependency order, since each needs the ID from the one before. If
	 * any step throws, `tearDown` runs before rethrowing so that the entities already made are
	 * handed back, and fields not yet assigned stay null.
	 */
	public void setUp() throws Exception {
		super.setUp();
		try {
			dimType = createDimensionType(string);
			dim = createDimension(dimType.getID(), string);
			out = createMember(string, dim.getID());
		} catch (Exception e) {
			tearDown();
			throw e;
		}
	}

	/**
	 * Passes `dimType` to the fixture's teardown overload before the superclass teardown.
	 * `testDeleteDimTypeCascade` nulls `dimType` after removing it, so that call then receives
	 * null.
	 */
	public void tearDown() throws Exception {
		tearDown(dimType);
		super.tearDown();
	}

	/**
	 * Lets the base fixture build member IDs from plain integers.
	 */
	protected com.ralnoro.solutions.odcs.client.model.BaseEntityID createID(int num) {
		return new com.ralnoro.solutions.odcs.client.model.MemberID(num);
	}

	protected com.ralnoro.solutions.odcs.client.model.BaseEntityDTO create(String baseCode) throws Exception {
		return createMember(baseCode, dim.getID());
	}

	/**
	 * Casting means a DTO that is not a `MemberDTO` fails here with `ClassCastException`.
	 */
	protected com.ralnoro.solutions.odcs.client.model.BaseEntityDTO update(com.ralnoro.solutions.odcs.client.model.BaseEntityDTO ent) throws Exception {
		return mbrDlgt.updateMember((com.ralnoro.solutions.odcs.client.model.MemberDTO) ent, updateOptions);
	}

	protected void remove(com.ralnoro.solutions.odcs.client.model.BaseEntityID id) throws Exception {
		// The helper takes the member ID first and the dimension ID second.
		removeMember((com.ralnoro.solutions.odcs.client.model.MemberID) id, dim.getID());
	}

	protected com.ralnoro.solutions.odcs.client.model.BaseEntityDTO get(com.ralnoro.solutions.odcs.client.model.BaseEntityID id) throws Exception {
		return getMember((com.ralnoro.solutions.odcs.client.model.MemberID) id, dim.getID());
	}

	protected com.ralnoro.solutions.odcs.client.model.BaseEntityDTO get(String seed) throws Exception {
		return getMember(seed, dim.getID());
	}

	protected com.ralnoro.solutions.odcs.client.model.BaseEntityDTO getOUT() {
		return out;
	}

	/**
	 * Replaces the generic comparison with the member-specific one, so inherited checks and calls
	 * such as the one in `testDelete` compare member fields.
	 */
	protected void assertEquals(com.ralnoro.solutions.odcs.client.model.BaseEntityDTO expect, com.ralnoro.solutions.odcs.client.model.BaseEntityDTO actual) {
		assertEqualsMember(
			(com.ralnoro.solutions.odcs.client.model.MemberDTO) expect,
			(com.ralnoro.solutions.odcs.client.model.MemberDTO) actual);
	}

	/**
	 * Builds three unsaved members with code and name set to seed+"1", seed+"2" and seed+"3" and
	 * no description; they get IDs only once passed to `createMembers`.
	 */
	private com.ralnoro.solutions.odcs.client.model.MemberDTO[] createMultipleMembers() {
		com.ralnoro.solutions.odcs.client.model.MemberDTO mbr1 = new com.ralnoro.solutions.odcs.client.model.MemberDTO();
		mbr1.setCode(string + "1");
		mbr1.setName(string + "1");
		com.ralnoro.solutions.odcs.client.model.MemberDTO mbr2 = new com.ralnoro.solutions.odcs.client.model.MemberDTO();
		mbr2.setCode(string + "2");
		mbr2.setName(string + "2");
		com.ralnoro.solutions.odcs.client.model.MemberDTO mbr3 = new com.ralnoro.solutions.odcs.client.model.MemberDTO();
		mbr3.setCode(string + "3");
		mbr3.setName(string + "3");
		return new com.ralnoro.solutions.odcs.client.model.MemberDTO[] { mbr1, mbr2, mbr3 };
	}

	/**
	 * Gives `out` one value per property, where each value is the property's own ID. The loop at
	 * the end relies on this by comparing each value's string with its property ID's string.
	 */
	public void testMemberCopy() throws Exception {
		com.ralnoro.solutions.odcs.client.model.PropertyDTO[] props = propDlgt.getProperties();
		com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[] vals = new com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[props.length];
		for (int i = 0; i < props.length; i++) {
			vals[i] = new com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO(props[i].getID(), out.getID(),
				props[i].getID());
		}
		mbrDlgt.setPropertyValues(dim.getID(), vals);
		com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO targetOUT =
			createBasicFormula(
				dim.getID(),
				out.getID(),
				com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO.FORMULA_TYPE_LEAF,
				"1+1",
				null,
				1);
		// The target dimension shares the fixture's dimension type, so the copy stays inside one
		// type.
		com.ralnoro.solutions.odcs.client.model.DimensionDTO targetDim = createDimension(dimType.getID(), "tgt");
		// Copies only `out`; the last argument is null.
		mbrDlgt.copyMembers(dim.getID(), new com.ralnoro.solutions.odcs.client.model.MemberID[] { out.getID()}, targetDim.getID(), null);
		com.ralnoro.solutions.odcs.client.model.MemberDTO[] mbrs = mbrDlgt.getMembers(targetDim.getID());
		Assert.assertEquals(1, mbrs.length);
		assertEqualsMember(out, mbrs[0]);
		com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[] targetPvs = mbrDlgt.getPropertyValues(targetDim.getID());
		Assert.assertEquals(props.length, targetPvs.length);
		for (int i = 0; i < targetPvs.length; i++) {
			com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO propertyValue = targetPvs[i];
			// The copied member keeps `out`'s member ID, while its values are tagged with the
			// target dimension's internal ID.
			Assert.assertEquals(out.getID(), propertyValue.getMemberID());
			Assert.assertEquals(targetDim.getDimInternalId(), propertyValue.getInternalDimensionId());
			Assert.assertEquals(propertyValue.getPropertyID().toString(), propertyValue.getPropertyValue().toString());
		}
		// The source dimension must still hold exactly the one formula target created above.
		com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO[] allTargets = getFormulaTargets(dim.getID());
		Assert.assertEquals(allTargets.length, 1);
		Assert.assertEquals(allTargets[0].getID(), targetOUT.getID());
	}

	/**
	 * Reports counts only and asserts nothing, so it passes unless a delegate call throws.
	 */
	public void testActiveMemberCodes() throws Exception {
		com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[] dimensionTypes = getDimensionTypes();
		for (int i = 0; i < dimensionTypes.length; i++) {
			String[] codes = mbrDlgt.getActiveMemberCodes(dimensionTypes[i].getID());
			System.out.println(
				"DimensionType \"" + dimensionTypes[i].getCode() + "\" has " + codes.length + " Member CODEs");
		}
	}

	/**
	 * Same as the active-code test but for historical codes; it also has no assertions.
	 */
	public void testHistoricalMemberCodes() throws Exception {
		com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[] dimensionTypes = getDimensionTypes();
		for (int i = 0; i < dimensionTypes.length; i++) {
			String[] codes = mbrDlgt.getHistoricalMemberCodes(dimensionTypes[i].getID());
			System.out.println(
				"DimensionType \"" + dimensionTypes[i].getCode() + "\" has " + codes.length + " Member CODEs");
		}
	}

	public void testBulkCreate() throws Exception {
		// With 1010 members, codes run from seed+"0" to seed+"1009". The elapsed time is printed,
		// not checked.
		final int count = 1010;
		com.ralnoro.solutions.odcs.client.model.MemberDTO[] mbrs = new com.ralnoro.solutions.odcs.client.model.MemberDTO[count];
		for (int i = 0; i < count; i++) {
			com.ralnoro.solutions.odcs.client.model.MemberDTO full = new com.ralnoro.solutions.odcs.client.model.MemberDTO();
			String tmpCode = string + i;
			full.setCode(tmpCode);
			full.setName(tmpCode);
			mbrs[i] = full;
		}
		long begin = System.currentTimeMillis();
		com.ralnoro.solutions.odcs.client.model.MemberDTO[] created = createMembers(dim.getID(), mbrs);
		long end = System.currentTimeMillis();
		System.out.println("creating " + count + " members took " + (end - begin) + "ms");
		assertNameCodeDescrEquals(mbrs, created);
	}

	public void testBulkCreateRetired() throws Exception {
		final int count = 10;
		com.ralnoro.solutions.odcs.client.model.MemberDTO[] mbrs = new com.ralnoro.solutions.odcs.client.model.MemberDTO[count];
		for (int i = 0; i < count; i++) {
			com.ralnoro.solutions.odcs.client.model.MemberDTO full = new com.ralnoro.solutions.odcs.client.model.MemberDTO();
			String tmpCode = string + i;
			full.setCode(tmpCode);
			full.setName(tmpCode);
			mbrs[i] = full;
		}
		com.ralnoro.solutions.odcs.client.model.MemberDTO[] created = createMembers(dim.getID(), mbrs);
		assertNameCodeDescrEquals(mbrs, created);

		// The raw `ArrayList` holds the `MemberID` of each created member, in creation order.
		ArrayList alist = new ArrayList(count);
		for (int i = 0; i < count; i++) {
			alist.add(created[i].getID());
		}
		removeMembers(dim.getID(), alist);
		// Recreates the removed members from the returned DTOs, which still carry their old IDs,
		// and checks that reusing their codes in the same dimension yields matching name, code and
		// description.
		assertNameCodeDescrEquals(created, createMembers(dim.getID(), created));
	}

	public void testBulkCreateExistingInAnotherDim() throws Exception {
		// Starts null so that `finally` can hand it to teardown even if creating it throws.
		com.ralnoro.solutions.odcs.client.model.DimensionDTO dim2 = null;
		try {
			dim2 = createDimension(dimType.getID(), string + 2);
			final int count = 10;
			com.ralnoro.solutions.odcs.client.model.MemberDTO[] expect = new com.ralnoro.solutions.odcs.client.model.MemberDTO[count];
			for (int i = 0; i < count; i++) {
				com.ralnoro.solutions.odcs.client.model.MemberDTO full = new com.ralnoro.solutions.odcs.client.model.MemberDTO();
				String tmpCode = string + i;
				full.setCode(tmpCode);
				full.setName(tmpCode);
				expect[i] = full;
			}
			com.ralnoro.solutions.odcs.client.model.MemberDTO[] actual = createMembers(dim2.getID(), expect);
			assertNameCodeDescrEquals(expect, actual);

			// Reuses the same codes in the fixture dimension. There is no assertion, so the test
			// only requires that this call does not throw.
			createMembers(dim.getID(), expect);
		} finally {
			tearDown(dim2);
		}
	}

	public void testBulkCreateRetiredInAnotherDim() throws Exception {
		com.ralnoro.solutions.odcs.client.model.DimensionDTO dim2 = null;
		try {
			dim2 = createDimension(dimType.getID(), string + 1);
			final int count = 10;
			com.ralnoro.solutions.odcs.client.model.MemberDTO[] mbrs = new com.ralnoro.solutions.odcs.client.model.MemberDTO[count];
			for (int i = 0; i < count; i++) {
				com.ralnoro.solutions.odcs.client.model.MemberDTO full = new com.ralnoro.solutions.odcs.client.model.MemberDTO();
				String tmpCode = string + i;
				full.setCode(tmpCode);
				full.setName(tmpCode);
				mbrs[i] = full;
			}
			com.ralnoro.solutions.odcs.client.model.MemberDTO[] created = createMembers(dim2.getID(), mbrs);
			assertNameCodeDescrEquals(mbrs, created);

			ArrayList alist = new ArrayList(count);
			for (int i = 0; i < count; i++) {
				alist.add(created[i].getID());
			}
			// Uses the delegate's `deleteMembers` directly with a null third argument instead of
			// the fixture's `removeMembers`.
			mbrDlgt.deleteMembers(dim2.getID(), alist, null);
			// Passes only if codes deleted in `dim2` can be created again in the fixture
			// dimension.
			assertNameCodeDescrEquals(mbrs, createMembers(dim.getID(), mbrs));
		} finally {
			tearDown(dim2);
		}
	}

	public void testDelete() throws Exception {
		// Delete the newly created members, leaving only the member from setUp

		com.ralnoro.solutions.odcs.client.model.MemberDTO[] expect = createMultipleMembers();
		// After creation the dimension holds four members: `out` plus the three new ones.
		com.ralnoro.solutions.odcs.client.model.MemberDTO[] created = createMembers(dim.getID(), expect);
		ArrayList ids = new ArrayList();
		for (int i = 0; i < created.length; i++) {
			ids.add(created[i].getID());
		}
		removeMembers(dim.getID(), ids);
		com.ralnoro.solutions.odcs.client.model.MemberDTO[] mbrs = getMembers(dim.getID());
		Assert.assertEquals(1, mbrs.length);
		assertEquals(mbrs[0], out);

		// Delete the last member and assert there is now no members for the dimension

		removeMember(dim.getID(), out.getID());
		mbrs = getMembers(dim.getID());
		Assert.assertEquals(0, mbrs.length);
	}

	public void testRateHierarchyMgmt() throws Exception {
		// Fetches a specific dimension type by number. The local `dimType` and `dim` shadow the
		// fixture fields, so the fixture dimension is left untouched.
		final com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO dimType =
			getDimensionType(15);
		com.ralnoro.solutions.odcs.client.model.DimensionDTO dim = null;
		try {
			dim = createDimension(dimType.getID(), string);
			com.ralnoro.solutions.odcs.client.model.HierarchyDTO[] hiers = getHierarchies(dim.getID());
			// A new dimension of this type is expected to come with exactly one hierarchy.
			Assert.assertEquals(1, hiers.length);
			com.ralnoro.solutions.odcs.client.model.MemberDTO mbr = createMember(string, dim.getID());
			Assert.assertEquals(1, getMembers(dim.getID()).length);
			// The member must be visible three ways: in the dimension, in the dimension filtered
			// by that hierarchy, and among the hierarchy's members. Removing it must then bring
			// all three counts to zero.
			Assert.assertEquals(1, getMembers(dim.getID(), hiers[0].getID()).length);
			Assert.assertEquals(1, getHierarchyMembers(hiers[0].getID()).length);
			removeMember(dim.getID(), mbr.getID());
			Assert.assertEquals(0, getMembers(dim.getID()).length);
			Assert.assertEquals(0, getMembers(dim.getID(), hiers[0].getID()).length);
			Assert.assertEquals(0, getHierarchyMembers(hiers[0].getID()).length);
		} finally {
			tearDown(dim);
		}
	}

	public void testDeleteWithFormula() throws Exception {
		createFormula(
			dim.getID(),
			out.getID(),
			com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO.FORMULA_TYPE_LEAF,
			"1+1");
		// Removing the member must also remove its formula target.
		removeMember(dim.getID(), out.getID());
		Assert.assertEquals(0, getMembers(dim.getID()).length);
		try {
			com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO formulaTarget = formulaDelegate.getFormulaTarget(dim.getID(), out.getID());
			Assert.fail(formulaTarget + "should not exist");
		} catch (com.ralnoro.solutions.odcs.client.ODCSRuntimeException e) {
			// Only `ODCSRuntimeException` counts as success here; any other exception propagates
			// and fails the test.
			return;
		}
	}

	public void testBulkGet() throws Exception {
		MemberDTO[] expect = createMultipleMembers();
		MemberDTO[] actual = createMembers(dim.getID(), expect);
		// Turns the created DTOs into a `MemberID[]` so they can be fetched in bulk.
		MemberID[] ids = (MemberID[]) toIDs(
				actual,
				MemberID.class);
		MemberDTO[] fetched = getMembers(dim.getID(), ids);
		MetadataFixture.assertEquals(
			actual,
			fetched);
	}

	public void testBulkUpdate() throws Exception {
		com.ralnoro.solutions.odcs.client.model.MemberDTO[] actual = createMultipleMembers();
		actual = createMembers(dim.getID(), actual);

		// Modify the members
		actual[0].setName(string + "mod1");
		// Each member gets a new name, description and type (1, 2 and 0 respectively), while its
		// ID and code stay as created.
		actual[0].setDescription(string + "mod1");
		actual[0].setType(1);

		actual[1].setName(string + "mod2");
		actual[1].setDescription(string + "mod2");
		actual[1].setType(2);

		actual[2].setName(string + "mod3");
		actual[2].setDescription(string + "mod3");
		actual[2].setType(0);

		MemberID[] ids = (MemberID[]) toIDs(
				actual,
				MemberID.class);
		MemberDTO[] mods = mbrDlgt.updateMembers(actual, updateOptions);
		// The update result is compared element by element with the submitted array, so the order
		// must be preserved.
		for (int i = 0; i < mods.length; i++)
			assertEquals(actual[i], mods[i]);
		MemberDTO[] fetched = getMembers(dim.getID(), ids);
		MetadataFixture.assertEquals(
			mods,
			fetched);
	}

	public void testGetByDimension() throws Exception {
		// Removes `out` first so that the dimension listing holds exactly the three members
		// created next.
		removeMember(dim.getID(), out.getID());
		MemberDTO[] expect = createMultipleMembers();
		MemberDTO[] actual = createMembers(dim.getID(), expect);
		MetadataFixture.assertEquals(
			actual,
			getMembers(dim.getID()));
	}

	public void testBulkGetByCode() throws Exception {
		MemberDTO[] expect = createMultipleMembers();
		MemberDTO[] actual = createMembers(dim.getID(), expect);
		String[] codes = new String[expect.length];
		for (int i = 0; i < codes.length; i++) {
			codes[i] = expect[i].getCode();
		}
		// The codes come from the unsaved array, but they match those of `actual` because creation
		// keeps codes.
		MetadataFixture.assertEquals(actual, getMembers(dim.getID(), codes));
	}

	public void testDeleteDimTypeCascade() throws Exception {
		removeDimensionType(dimType.getID());
		// Nulled so that `tearDown` does not hand back a type that has already been removed.
		dimType = null;
		try {
			get(out.getID());
			// `Assert.fail` throws an `Error`, not an `Exception`, so it escapes the empty catch.
			// Any exception from `get` counts as success.
			Assert.fail();
		} catch (Exception e) {
		}
	}

	public void testDeleteWithProperties() throws Exception {
		
		// Assign "StartDate" property value to the member for this dim
		com.ralnoro.solutions.odcs.client.model.PropertyID startDatePropId = getProperty("StartDate").getID();
		// The third argument is the value "1", set for this member in the fixture dimension.
		com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO memPropVal =
			new com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO(startDatePropId, out.getID(), "1");
		createMemberPropertyValue(memPropVal, dim.getID());
		
		// Assign "Level" property value to the member for this dim
		com.ralnoro.solutions.odcs.client.model.PropertyID levelPropId = getProperty("Level").getID();
		memPropVal = new com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO(levelPropId, out.getID(), "1");
		createMemberPropertyValue(memPropVal, dim.getID());
		
		// Delete the associated member
		removeMember(out.getID(), dim.getID());
	}

	public void testDeleteDimCascade() throws Exception {
		// Only the dimension is removed; the dimension type is still handed back in `tearDown`.
		removeDimension(dim.getID());
		try {
			get(out.getID());
			// As in the type cascade test, the failure `Error` passes through the catch, while any
			// exception from `get` is the expected result.
			Assert.fail();
		} catch (Exception e) {
		}
	}

	public void testUpdateType() throws Exception {
		out.setType(2);
		// Round-trips the changed type through the inherited update-and-compare helper.
		updateAndAssertEquals(out);
	}

	public void testFetchWrongDimFails() throws Exception {
		// `dim2` shares the fixture's type, so the only difference in the fetch below is the
		// dimension ID.
		DimensionDTO dim2 = createDimension(dimType.getID(), string + "newDim");
		try {
			getMember(out.getID(), dim2.getID());
			Assert.fail("Fetch for member with wrong dim succeeded");
		} catch (Exception e) {
			// expected
		}
	}

	public void testDoubleGet() throws Exception {
		get(out.getBaseEntityID());
		get(out.getBaseEntityID());
	}
}
