/*
 * Exercises fact-set and fact operations of the delegate held in factDlgt, as a JUnit test case
 * built on MetadataEntityFixture. setUp builds five dimension types, one dimension per type and
 * two members per dimension, then a fact set out that spans all five types. Most tests write facts
 * into out, copy them into a second fact set with copyFacts, and check that reads, counts, updates
 * and deletes give the same result on both sets. A fact is keyed by one member ID per dimension
 * type, in type order, and filter arrays use null for positions left open. tearDown removes out
 * and the five dimension types; sets a test creates for itself are released in that test's finally
 * block.
 */
package com.ralnoro.solutions.odcs.data.test;

import com.ralnoro.solutions.odcs.client.ReferentialConstraintException;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import junit.framework.Assert;

public final class TestFacts extends MetadataEntityFixture {
	/**
	 * Fact set built in setUp over all five dimension types; tests put facts here, and
	 * testUpdateDimTypes replaces it with the updated copy.
	 */
	private FactSetDTO out;
	/**
	 * Five dimension types created in setUp; their IDs, in array order, are the dimension types of
	 * out and of most sets the tests create.
	 */
	private DimensionTypeDTO[] dimTypes;
	/**
	 * dims[k] is the single dimension of dimTypes[k].
	 */
	private DimensionDTO[] dims;
	/**
	 * Members in pairs: membs[2k] and membs[2k+1] both belong to dims[k], so a fact's member array
	 * picks one of the two for each of the five positions.
	 */
	private MemberDTO[] membs;

	public TestFacts(final String functionalFixtureName) {
		super(functionalFixtureName);
	}

	/**
	 * These protected methods adapt the generic BaseEntityDTO and BaseEntityID signatures to fact
	 * sets by casting, so passing a DTO or ID of another entity type raises a ClassCastException.
	 */
	protected BaseEntityDTO getOUT() {
		return this.out;
	}

	protected BaseEntityDTO update(final BaseEntityDTO dto) throws Exception {
		return updateFactSet((FactSetDTO) dto);
	}

	protected BaseEntityDTO get(final BaseEntityID id) throws Exception {
		return getFactSet((FactSetID) id);
	}

	protected BaseEntityDTO get(final String name) throws Exception {
		return getFactSet(name);
	}

	/**
	 * Wraps the plain number in a FactSetID, with no check that a fact set with that number
	 * exists.
	 */
	protected BaseEntityID createID(final int n) throws Exception {
		return new FactSetID(n);
	}

	/**
	 * A set made here has the same five dimension types as out, so facts from out fit it
	 * unchanged, as testCopyFacts relies on.
	 */
	protected BaseEntityDTO create(final String name) throws Exception {
		return createFactSet(name, toDimTypeIDs(this.dimTypes));
	}

	protected void remove(final BaseEntityID id) throws Exception {
		removeFactSet((FactSetID) id);
	}

	/**
	 * Compares field by field through MetadataFixture.assertEqualsFactSet, after casting both
	 * arguments to FactSetDTO.
	 */
	protected void assertEquals(final BaseEntityDTO dto1,
			final BaseEntityDTO dto2) {
		MetadataFixture.assertEqualsFactSet((FactSetDTO) dto1,
				(FactSetDTO) dto2);
	}

	/**
	 * Builds the shared metadata in dependency order: each dimension needs its type's ID and each
	 * member needs its dimension's ID, and out needs every type to exist first.
	 */
	protected void setUp() throws Exception {
		super.setUp();

		try {
			this.dimTypes = new DimensionTypeDTO[5];
			this.dimTypes[0] = createDimensionType(this.string + "1");
			this.dimTypes[1] = createDimensionType(this.string + "2");
			this.dimTypes[2] = createDimensionType(this.string + "3");
			this.dimTypes[3] = createDimensionType(this.string + "4");
			this.dimTypes[4] = createDimensionType(this.string + "5");

			this.dims = new DimensionDTO[5];
			this.dims[0] = createDimension(this.dimTypes[0].getID(), this.string
					+ "1");
			this.dims[1] = createDimension(this.dimTypes[1].getID(), this.string
					+ "2");
			this.dims[2] = createDimension(this.dimTypes[2].getID(), this.string
					+ "3");
			this.dims[3] = createDimension(this.dimTypes[3].getID(), this.string
					+ "4");
			this.dims[4] = createDimension(this.dimTypes[4].getID(), this.string
					+ "5");

			// Two members per dimension: index 2k and 2k+1 go to dims[k], e.g. membs[4] and
			// membs[5] both sit in dims[2].
			this.membs = new MemberDTO[10];
			this.membs[0] = createMember(this.string + "1", this.dims[0].getID());
			this.membs[1] = createMember(this.string + "2", this.dims[0].getID());
			this.membs[2] = createMember(this.string + "3", this.dims[1].getID());
			this.membs[3] = createMember(this.string + "4", this.dims[1].getID());
			this.membs[4] = createMember(this.string + "5", this.dims[2].getID());
			this.membs[5] = createMember(this.string + "6", this.dims[2].getID());
			this.membs[6] = createMember(this.string + "7", this.dims[3].getID());
			this.membs[7] = createMember(this.string + "8", this.dims[3].getID());
			this.membs[8] = createMember(this.string + "9", this.dims[4].getID());
			this.membs[9] = createMember(this.string + "10", this.dims[4].getID());

			// out is created last, after all five types exist, from their IDs taken in array
			// order.
			this.out = createFactSet(this.string + "OUT", toDimTypeIDs(this.dimTypes));
		} catch (final Exception e) {
			// On a failure part way through, the entities already made are torn down before the
			// exception is rethrown, because a caller gets no tearDown call when setUp throws.
			tearDown();
			throw e;
		}
	}

	/**
	 * out is torn down before the dimension types, since testFactSetReferentialConstraintException
	 * expects removing a type still used by a fact set to fail.
	 */
	protected void tearDown() throws Exception {
		tearDown(this.out);

		// dimTypes may still be null here if tearDown is reached from a setUp that failed before
		// the array was created.
		if (this.dimTypes != null) {
			for (int i = 0; i < this.dimTypes.length; i++) {
				tearDown(this.dimTypes[i]);
			}
		}

		super.tearDown();
	}

	/**
	 * Checks that fact sets whose names hold spaces and punctuation can be created, filled, copied
	 * between and deleted. A sixth dimension type with such a name is added to the five from
	 * setUp, so every fact here has six member IDs.
	 */
	public void testFunkyFactSet() throws Exception {
		DimensionTypeDTO funkyDimType = null;
		FactSetDTO funkyTable = null;
		FactSetDTO funkyClone = null;
		FactSetDTO dto = null;

		try {
			// Create a dim with a funky name.
			final String funkyName = this.string + " FUNKY1";
			funkyDimType = createDimensionType(funkyName);
			DimensionDTO funkyDim = createDimension(funkyDimType.getID(),
					funkyName);
			MemberDTO funkyMember = createMember(funkyName, funkyDim.getID());
			// Six slots: the first five take the setUp type IDs in order, and the last takes the
			// new type, matching the last member ID in each fact below.
			DimensionTypeID[] dtIDs = new DimensionTypeID[this.dimTypes.length
					+ 1];
			// Copies dtIDs.length - 1 = 5 IDs, leaving the last slot for the funky type.
			System.arraycopy(toDimTypeIDs(this.dimTypes), 0, dtIDs, 0, dtIDs.length - 1);
			dtIDs[dtIDs.length - 1] = funkyDimType.getID();

			// Create a table with a funky name.
			FactSetDTO newTable = new FactSetDTO(funkyName, funkyName,
					funkyName, null, dtIDs, false);
			// The funky name is used for all three string fields of the new set.
			funkyTable = this.factDlgt.createFactSet(newTable, this.createOptions);

			// Define some facts
			FactDTO[] funkyFacts = new FactDTO[] {
					new FactDTO(new MemberID[] { id(this.membs[0]),
							id(this.membs[2]), id(this.membs[4]),
							id(this.membs[6]), id(this.membs[8]),
							id(funkyMember) }, 100.0),
					new FactDTO(new MemberID[] { id(this.membs[1]),
							id(this.membs[3]), id(this.membs[5]),
							id(this.membs[7]), id(this.membs[9]),
							id(funkyMember) }, 200.0),
					new FactDTO(new MemberID[] { id(this.membs[0]),
							id(this.membs[3]), id(this.membs[4]),
							id(this.membs[7]), id(this.membs[8]),
							id(funkyMember) }, 300.0),
					new FactDTO(new MemberID[] { id(this.membs[1]),
							id(this.membs[2]), id(this.membs[5]),
							id(this.membs[6]), id(this.membs[9]),
							id(funkyMember) }, 400.0), };

			// Put them into a normal table.
			dto = createFactSet(this.string, dtIDs);
			// The facts returned by createFacts, not the local array, are the expected values from
			// here on, so any fields set by the delegate take part in the comparisons.
			FactDTO[] funkyFactsFromAsdbs = this.factDlgt.createFacts(dto.getID(),
					funkyFacts, this.createOptions);
			assertEquals(funkyFactsFromAsdbs, this.factDlgt.getFacts(dto.getID()));

			// Copy them into the table with the funky name.
			this.factDlgt.copyFacts(dto.getID(), funkyTable.getID(), null);
			// Copying is expected to carry every fact over even when the target set has an unusual
			// name.
			assertEquals(funkyFactsFromAsdbs,
					this.factDlgt.getFacts(funkyTable.getID()));

			// Copy them again.
			final String cloneName = this.string + " $-)(%@!~.><,\\/+*&^'";
			FactSetDTO cloneDto = new FactSetDTO(cloneName, cloneName, cloneName,
					null, dtIDs, false);
			funkyClone = this.factDlgt.createFactSet(cloneDto, this.createOptions);
			this.factDlgt.copyFacts(funkyTable.getID(), funkyClone.getID(), null);

			// Make sure the clone has the same facts
			FactDTO[] cloneFacts = this.factDlgt.getFacts(funkyClone.getID());
			assertEquals(funkyFactsFromAsdbs, cloneFacts);

			// Get rid of the facts.
			this.factDlgt.deleteFacts(funkyClone.getID(), cloneFacts, this.deleteOptions);

			// Get rid of the table
			this.factDlgt.deleteFactSet(funkyTable.getID(), this.deleteOptions);
			// Each local is cleared once its set is deleted, so the finally block passes null to
			// tearDown rather than an entity that no longer exists.
			funkyTable = null;

			// Get rid of the clone.
			this.factDlgt.deleteFactSet(funkyClone.getID(), this.deleteOptions);
			funkyClone = null;

			// Get rid of the other.
			this.factDlgt.deleteFactSet(dto.getID(), this.deleteOptions);
			dto = null;
		} finally {
			// Runs even after a failed assertion and removes the three fact sets before the new
			// dimension type, which they reference.
			tearDown(funkyTable);
			tearDown(funkyClone);
			tearDown(dto);
			tearDown(funkyDimType);
		}
	}

	/**
	 * Expects exactly one entry in the full list of fact sets to be equal to out, and that entry
	 * must also match out field by field.
	 */
	public void testGetAll() throws Exception {
		FactSetDTO[] tables = this.factDlgt.getFactSets();

		int numFound = 0;

		for (int i = 0; i < tables.length; i++) {
			if (tables[i].equals(this.out)) {
				assertEquals(tables[i], this.out);
				numFound++;
			}
		}

		// A count of zero means out was missing; two or more means duplicates were returned.
		Assert.assertTrue(numFound == 1);
	}

	/**
	 * Writes four facts, each picking one member per dimension, then copies them into a second set
	 * and expects the same facts back from both.
	 */
	public void testGetFactsBySet() throws Exception {
		FactDTO[] dtos = new FactDTO[] {
				new FactDTO(new MemberID[] { id(this.membs[0]),
						id(this.membs[2]), id(this.membs[4]), id(this.membs[6]),
						id(this.membs[8]), }, 100.0),
				new FactDTO(new MemberID[] { id(this.membs[1]),
						id(this.membs[3]), id(this.membs[5]), id(this.membs[7]),
						id(this.membs[9]), }, 200.0),
				new FactDTO(new MemberID[] { id(this.membs[0]),
						id(this.membs[3]), id(this.membs[4]), id(this.membs[7]),
						id(this.membs[8]), }, 300.0),
				new FactDTO(new MemberID[] { id(this.membs[1]),
						id(this.membs[2]), id(this.membs[5]), id(this.membs[6]),
						id(this.membs[9]), }, 400.0), };

		dtos = this.factDlgt.createFacts(this.out.getID(), dtos, this.createOptions);

		assertEquals(dtos, this.factDlgt.getFacts(this.out.getID()));

		FactSetDTO dto = null;

		try {
			dto = new FactSetDTO(this.string + "RO", this.string + "RO", "",
					null, toDimTypeIDs(this.dimTypes), false);

			dto = this.factDlgt.createFactSet(dto, this.createOptions);

			// Passing null as the third argument copies all facts of out into dto.
			this.factDlgt.copyFacts(this.out.getID(), dto.getID(), null);

			assertEquals(dtos, this.factDlgt.getFacts(dto.getID()));

		} finally {
			tearDown(dto);
		}
	}

	/**
	 * The two trailing integers are a filter: getFacts(id, 2, 1) must return only the facts
	 * created with 2 and 1, here dtos[0] and dtos[2], while dtos[1] (3, 1) and dtos[3] (3, 2) are
	 * left out.
	 */
	public void testGetFactsByAssociatedObject() throws Exception {
		FactDTO[] dtos = new FactDTO[] {
				new FactDTO(new MemberID[] { id(this.membs[0]),
						id(this.membs[2]), id(this.membs[4]), id(this.membs[6]),
						id(this.membs[8]), }, 100.0, 2, 1),
				new FactDTO(new MemberID[] { id(this.membs[1]),
						id(this.membs[3]), id(this.membs[5]), id(this.membs[7]),
						id(this.membs[9]), }, 200.0, 3, 1),
				new FactDTO(new MemberID[] { id(this.membs[0]),
						id(this.membs[3]), id(this.membs[4]), id(this.membs[7]),
						id(this.membs[8]), }, 300.0, 2, 1),
				new FactDTO(new MemberID[] { id(this.membs[1]),
						id(this.membs[2]), id(this.membs[5]), id(this.membs[6]),
						id(this.membs[9]), }, 400.0, 3, 2), };

		// The returned array is ignored; the expected values are the local DTOs, which have no
		// fields set by the delegate.
		this.factDlgt.createFacts(this.out.getID(), dtos, this.createOptions);

		final FactDTO[] expectedDtos = new FactDTO[] { dtos[0], dtos[2] };
		assertEquals(expectedDtos, this.factDlgt.getFacts(this.out.getID(), 2, 1));

		FactSetDTO dto = null;

		try {
			dto = new FactSetDTO(this.string + "RO", this.string + "RO", "",
					null, toDimTypeIDs(this.dimTypes), false);

			dto = this.factDlgt.createFactSet(dto, this.createOptions);

			this.factDlgt.copyFacts(this.out.getID(), dto.getID(), null);

			assertEquals(expectedDtos, this.factDlgt.getFacts(dto.getID(), 2, 1));

		} finally {
			tearDown(dto);
		}
	}

	/**
	 * In the member filter, null positions match any member: {membs[0], null, null, membs[6],
	 * null} matches only dtos[0]. dtos[2] has membs[0] but membs[7], and dtos[3] has membs[6] but
	 * membs[1].
	 */
	public void testGetFactsByMemberID() throws Exception {
		FactDTO[] dtos = new FactDTO[] {
				new FactDTO(new MemberID[] { id(this.membs[0]),
						id(this.membs[2]), id(this.membs[4]), id(this.membs[6]),
						id(this.membs[8]), }, 100.0),
				new FactDTO(new MemberID[] { id(this.membs[1]),
						id(this.membs[3]), id(this.membs[5]), id(this.membs[7]),
						id(this.membs[9]), }, 200.0),
				new FactDTO(new MemberID[] { id(this.membs[0]),
						id(this.membs[3]), id(this.membs[4]), id(this.membs[7]),
						id(this.membs[8]), }, 300.0),
				new FactDTO(new MemberID[] { id(this.membs[1]),
						id(this.membs[2]), id(this.membs[5]), id(this.membs[6]),
						id(this.membs[9]), }, 400.0), };
		final FactDTO[] expectedDtos = new FactDTO[] { dtos[0] };
		final MemberID[] filterMemberIDs = new MemberID[] {
				id(this.membs[0]), null, null, id(this.membs[6]),
				null };

		this.factDlgt.createFacts(this.out.getID(), dtos, this.createOptions);

		assertEquals(expectedDtos, this.factDlgt.getFacts(this.out.getID(),
				filterMemberIDs));

		FactSetDTO dto = null;

		try {
			dto = new FactSetDTO(this.string + "RO", this.string + "RO", "",
					null, toDimTypeIDs(this.dimTypes), false);

			dto = this.factDlgt.createFactSet(dto, this.createOptions);

			this.factDlgt.copyFacts(this.out.getID(), dto.getID(), null);

			assertEquals(expectedDtos, this.factDlgt.getFacts(dto.getID(),
					filterMemberIDs));

		} finally {
			tearDown(dto);
		}
	}

	/**
	 * Traces the counts on the four facts below: an all-null filter or a null array counts all 4;
	 * membs[0] in the first position with membs[6] in the fourth counts 1 (dtos[0]); membs[0]
	 * alone counts 2 (dtos[0] and dtos[2]).
	 */
	public void testCountFactsByMemberID() throws Exception {
		// out is expected to be empty at the start of the test, which depends on setUp giving each
		// test a new set.
		assertEquals(0, this.factDlgt.countFacts(this.out.getID(), null));

		FactDTO[] dtos = new FactDTO[] {
				new FactDTO(new MemberID[] { id(this.membs[0]),
						id(this.membs[2]), id(this.membs[4]), id(this.membs[6]),
						id(this.membs[8]), }, 100.0),
				new FactDTO(new MemberID[] { id(this.membs[1]),
						id(this.membs[3]), id(this.membs[5]), id(this.membs[7]),
						id(this.membs[9]), }, 200.0),
				new FactDTO(new MemberID[] { id(this.membs[0]),
						id(this.membs[3]), id(this.membs[4]), id(this.membs[7]),
						id(this.membs[8]), }, 300.0),
				new FactDTO(new MemberID[] { id(this.membs[1]),
						id(this.membs[2]), id(this.membs[5]), id(this.membs[6]),
						id(this.membs[9]), }, 400.0), };

		this.factDlgt.createFacts(this.out.getID(), dtos, this.createOptions);

		assertEquals(dtos.length, this.factDlgt.countFacts(this.out.getID(), null));

		final MemberID[] specific = new MemberID[] {
				id(this.membs[0]), null, null, id(this.membs[6]), null };
		assertEquals(1, this.factDlgt.countFacts(this.out.getID(), specific));

		final MemberID[] wide = new MemberID[] {
				null, null, null, null, null };
		assertEquals(dtos.length, this.factDlgt.countFacts(this.out.getID(), wide));

		final MemberID[] middle = new MemberID[] {
				id(this.membs[0]), null, null, null, null };
		assertEquals(2, this.factDlgt.countFacts(this.out.getID(), middle));

		FactSetDTO dto = null;

		try {
			dto = new FactSetDTO(this.string + "RO", this.string + "RO", "",
					null, toDimTypeIDs(this.dimTypes), false);

			dto = this.factDlgt.createFactSet(dto, this.createOptions);

			this.factDlgt.copyFacts(this.out.getID(), dto.getID(), null);

			// The same three filters are checked again on the copy, which must give the same
			// counts 1, 4 and 2.
			MemberID[] foo = new MemberID[] { id(this.membs[0]), null,
					null, id(this.membs[6]), null };
			assertEquals(1, this.factDlgt.countFacts(dto.getID(), foo));
			foo = new MemberID[] { null, null, null, null, null };
			assertEquals(dtos.length, this.factDlgt.countFacts(dto.getID(), foo));
			foo = new MemberID[] { id(this.membs[0]), null, null, null,
					null };
			assertEquals(2, this.factDlgt.countFacts(dto.getID(), foo));

		} finally {
			tearDown(dto);
		}
	}

	/**
	 * Changes only the first fact's value and then compares all four, so the other three must come
	 * back unchanged after setFact.
	 */
	public void testUpdateFact() throws Exception {
		FactDTO[] dtos = new FactDTO[] {
				new FactDTO(new MemberID[] { id(this.membs[0]),
						id(this.membs[2]), id(this.membs[4]), id(this.membs[6]),
						id(this.membs[8]), }, 100.0),
				new FactDTO(new MemberID[] { id(this.membs[1]),
						id(this.membs[3]), id(this.membs[5]), id(this.membs[7]),
						id(this.membs[9]), }, 200.0),
				new FactDTO(new MemberID[] { id(this.membs[0]),
						id(this.membs[3]), id(this.membs[4]), id(this.membs[7]),
						id(this.membs[8]), }, 300.0),
				new FactDTO(new MemberID[] { id(this.membs[1]),
						id(this.membs[2]), id(this.membs[5]), id(this.membs[6]),
						id(this.membs[9]), }, 400.0), };

		// The returned DTOs are kept, so the one passed to setFact carries whatever the delegate
		// set on creation.
		dtos = this.factDlgt.createFacts(this.out.getID(), dtos, this.createOptions);

		// Set the value on one
		dtos[0].setValue(1000.0);
		this.factDlgt.setFact(this.out.getID(), dtos[0], this.updateOptions);

		assertEquals(dtos, this.factDlgt.getFacts(this.out.getID()));
	}

	/**
	 * Like testUpdateFact but sends all four changed values in one setFacts call.
	 */
	public void testUpdateFacts() throws Exception {
		FactDTO[] dtos = new FactDTO[] {
				new FactDTO(new MemberID[] { id(this.membs[0]),
						id(this.membs[2]), id(this.membs[4]), id(this.membs[6]),
						id(this.membs[8]), }, 100.0, 1, 1),
				new FactDTO(new MemberID[] { id(this.membs[1]),
						id(this.membs[3]), id(this.membs[5]), id(this.membs[7]),
						id(this.membs[9]), }, 200.0, 1, 1),
				new FactDTO(new MemberID[] { id(this.membs[0]),
						id(this.membs[3]), id(this.membs[4]), id(this.membs[7]),
						id(this.membs[8]), }, 300.0, 1, 1),
				new FactDTO(new MemberID[] { id(this.membs[1]),
						id(this.membs[2]), id(this.membs[5]), id(this.membs[6]),
						id(this.membs[9]), }, 400.0, 1, 1), };

		dtos = this.factDlgt.createFacts(this.out.getID(), dtos, this.createOptions);

		// Set the values
		dtos[0].setValue(1000.0);
		dtos[1].setValue(2000.0);
		dtos[2].setValue(3000.0);
		dtos[3].setValue(4000.0);
		this.factDlgt.setFacts(this.out.getID(), dtos, this.updateOptions);

		assertEquals(this.factDlgt.getFacts(this.out.getID()), dtos);
	}

	/**
	 * Deletes facts by passing the fact DTOs themselves, first on out and then on the copy.
	 */
	public void testRemoveFactsByID() throws Exception {
		FactDTO[] dtos = new FactDTO[] {
				new FactDTO(new MemberID[] { id(this.membs[0]),
						id(this.membs[2]), id(this.membs[4]), id(this.membs[6]),
						id(this.membs[8]), }, 100.0),
				new FactDTO(new MemberID[] { id(this.membs[1]),
						id(this.membs[3]), id(this.membs[5]), id(this.membs[7]),
						id(this.membs[9]), }, 200.0),
				new FactDTO(new MemberID[] { id(this.membs[0]),
						id(this.membs[3]), id(this.membs[4]), id(this.membs[7]),
						id(this.membs[8]), }, 300.0),
				new FactDTO(new MemberID[] { id(this.membs[1]),
						id(this.membs[2]), id(this.membs[5]), id(this.membs[6]),
						id(this.membs[9]), }, 400.0), };

		dtos = this.factDlgt.createFacts(this.out.getID(), dtos, this.createOptions);

		// Removing dtos[0] and dtos[2] should leave dtos[1] and dtos[3], in that order.
		final FactDTO[] expectedDtos = new FactDTO[] { dtos[1], dtos[3] };

		FactSetDTO dto = null;

		try {
			dto = new FactSetDTO(this.string + "RO", this.string + "RO", "",
					null, toDimTypeIDs(this.dimTypes), false);

			dto = this.factDlgt.createFactSet(dto, this.createOptions);

			this.factDlgt.copyFacts(this.out.getID(), dto.getID(), null);

			// Remove the first and the third items from the metadata table.
			this.factDlgt.deleteFacts(this.out.getID(), new FactDTO[] {
					dtos[0], dtos[2], }, this.deleteOptions);
			assertEquals(expectedDtos, this.factDlgt.getFacts(this.out.getID()));

			// Remove the first and the third items from the copy.
			final FactDTO[] dupdtos = this.factDlgt.getFacts(dto.getID());
			final FactDTO[] dupexpectedDtos = new FactDTO[] { dupdtos[1],
					dupdtos[3] };
			this.factDlgt.deleteFacts(dto.getID(), new FactDTO[] {
					dupdtos[0], dupdtos[2], }, this.deleteOptions);
			assertEquals(dupexpectedDtos, this.factDlgt.getFacts(dto.getID()));

		} finally {
			tearDown(dto);
		}
	}

	/**
	 * Deletes by member filter: membs[0] in the first position and membs[6] in the fourth matches
	 * only dtos[0], so three facts remain in each set.
	 */
	public void testRemoveFactsByMemberID() throws Exception {
		FactDTO[] dtos = new FactDTO[] {
				new FactDTO(new MemberID[] { id(this.membs[0]),
						id(this.membs[2]), id(this.membs[4]), id(this.membs[6]),
						id(this.membs[8]), }, 100.0),
				new FactDTO(new MemberID[] { id(this.membs[1]),
						id(this.membs[3]), id(this.membs[5]), id(this.membs[7]),
						id(this.membs[9]), }, 200.0),
				new FactDTO(new MemberID[] { id(this.membs[0]),
						id(this.membs[3]), id(this.membs[4]), id(this.membs[7]),
						id(this.membs[8]), }, 300.0),
				new FactDTO(new MemberID[] { id(this.membs[1]),
						id(this.membs[2]), id(this.membs[5]), id(this.membs[6]),
						id(this.membs[9]), }, 400.0), };

		this.factDlgt.createFacts(this.out.getID(), dtos, this.createOptions);

		FactSetDTO dto = null;

		try {
			dto = new FactSetDTO(this.string + "RO", this.string + "RO", "",
					null, toDimTypeIDs(this.dimTypes), false);

			dto = this.factDlgt.createFactSet(dto, this.createOptions);

			this.factDlgt.copyFacts(this.out.getID(), dto.getID(), null);

			// Remove the facts.
			final FactDTO[] expectedDtos = new FactDTO[] { dtos[1], dtos[2],
					dtos[3] };
			MemberID[] filteringMemberIDs = new MemberID[] {
					id(this.membs[0]), null, null, id(this.membs[6]), null };
			this.factDlgt.deleteFacts(this.out.getID(), filteringMemberIDs,
					this.deleteOptions);
			assertEquals(expectedDtos, this.factDlgt.getFacts(this.out.getID()));

			// A new array with the same contents is built for the copy, so the second call does
			// not reuse the array passed to the first.
			filteringMemberIDs = new MemberID[] {
					id(this.membs[0]), null, null, id(this.membs[6]), null };
			this.factDlgt.deleteFacts(dto.getID(), filteringMemberIDs, this.deleteOptions);
			assertEquals(expectedDtos, this.factDlgt.getFacts(dto.getID()));

		} finally {
			tearDown(dto);
		}
	}

	/**
	 * Combines a member filter with the two integer fields. The first pass, membs[3] in the second
	 * position with 1 and 2, matches only dtos[1]; dtos[2] also has membs[3] but carries 1 and 3.
	 */
	public void testRemoveFactsByMemberIDAndObjectTypeID() throws Exception {
		FactDTO[] dtos = new FactDTO[] {
				new FactDTO(new MemberID[] { id(this.membs[0]),
						id(this.membs[2]), id(this.membs[4]), id(this.membs[6]),
						id(this.membs[8]), }, 100.0, 1, 1),
				new FactDTO(new MemberID[] { id(this.membs[1]),
						id(this.membs[3]), id(this.membs[5]), id(this.membs[7]),
						id(this.membs[9]), }, 200.0, 1, 2),
				new FactDTO(new MemberID[] { id(this.membs[0]),
						id(this.membs[3]), id(this.membs[4]), id(this.membs[7]),
						id(this.membs[8]), }, 300.0, 1, 3),
				new FactDTO(new MemberID[] { id(this.membs[1]),
						id(this.membs[2]), id(this.membs[5]), id(this.membs[6]),
						id(this.membs[9]), }, 400.0, 1, 2), };

		this.factDlgt.createFacts(this.out.getID(), dtos, this.createOptions);

		FactSetDTO dto = null;

		try {
			dto = new FactSetDTO(this.string + "RO", this.string + "RO", "",
					null, toDimTypeIDs(this.dimTypes), false);

			dto = this.factDlgt.createFactSet(dto, this.createOptions);

			this.factDlgt.copyFacts(this.out.getID(), dto.getID(), null);

			// Remove facts
			FactDTO[] expectedDtos = new FactDTO[] { dtos[0], dtos[2],
					dtos[3] };
			FactDTO[] removeddtos = new FactDTO[] { dtos[1] };
			MemberID[] filterMemberIDs = new MemberID[] { null,
					id(this.membs[3]), null, null, null };

			// Reads with the same filter first, to show exactly which facts the delete that
			// follows will hit.
			assertEquals(removeddtos, this.factDlgt
					.getFacts(this.out.getID(), filterMemberIDs, 1, 2));

			this.factDlgt.deleteFacts(this.out.getID(), filterMemberIDs, 1, 2,
					this.deleteOptions);

			assertEquals(expectedDtos, this.factDlgt.getFacts(this.out.getID()));

			assertEquals(removeddtos, this.factDlgt.getFacts(dto.getID(),
					filterMemberIDs, 1, 2));
			this.factDlgt
					.deleteFacts(dto.getID(), filterMemberIDs, 1, 2, this.deleteOptions);
			assertEquals(expectedDtos, this.factDlgt.getFacts(dto.getID()));

			// Remove all facts of object type 1 with membs[2], whatever the object.
			expectedDtos = new FactDTO[] { dtos[2] };
			removeddtos = new FactDTO[] { dtos[0], dtos[3] };
			filterMemberIDs = new MemberID[] {
					null, id(this.membs[2]), null, null, null };

			assertEquals(removeddtos, this.factDlgt.getFacts(this.out.getID(),
					filterMemberIDs, 1, Integer.MIN_VALUE));

			this.factDlgt.deleteFacts(this.out.getID(), filterMemberIDs, 1,
					Integer.MIN_VALUE, this.deleteOptions);

			assertEquals(expectedDtos, this.factDlgt.getFacts(this.out.getID()));

			assertEquals(removeddtos, this.factDlgt.getFacts(dto.getID(),
					filterMemberIDs, 1, Integer.MIN_VALUE));

			this.factDlgt.deleteFacts(dto.getID(), filterMemberIDs, 1, Integer.MIN_VALUE,
					this.deleteOptions);

			assertEquals(expectedDtos, this.factDlgt.getFacts(dto.getID()));

		} finally {
			tearDown(dto);
		}
	}

	/**
	 * A null member filter with 1 and 2 deletes every fact carrying those values, dtos[1] and
	 * dtos[3], leaving dtos[0] and dtos[2].
	 */
	public void testRemoveFactsByAssociatedObject() throws Exception {
		FactDTO[] dtos = new FactDTO[] {
				new FactDTO(new MemberID[] { id(this.membs[0]),
						id(this.membs[2]), id(this.membs[4]), id(this.membs[6]),
						id(this.membs[8]), }, 100.0, 1, 1),
				new FactDTO(new MemberID[] { id(this.membs[1]),
						id(this.membs[3]), id(this.membs[5]), id(this.membs[7]),
						id(this.membs[9]), }, 200.0, 1, 2),
				new FactDTO(new MemberID[] { id(this.membs[0]),
						id(this.membs[3]), id(this.membs[4]), id(this.membs[7]),
						id(this.membs[8]), }, 300.0, 1, 3),
				new FactDTO(new MemberID[] { id(this.membs[1]),
						id(this.membs[2]), id(this.membs[5]), id(this.membs[6]),
						id(this.membs[9]), }, 400.0, 1, 2), };

		final FactDTO[] expectedDtos = new FactDTO[] { dtos[0], dtos[2] };

		this.factDlgt.createFacts(this.out.getID(), dtos, this.createOptions);

		this.factDlgt.deleteFacts(this.out.getID(), null, 1, 2, this.deleteOptions);

		FactSetDTO dto = null;

		try {
			dto = new FactSetDTO(this.string + "RO", this.string + "RO", "",
					null, toDimTypeIDs(this.dimTypes), false);

			dto = this.factDlgt.createFactSet(dto, this.createOptions);

			// The copy is made after the delete on out, so it gets only the two remaining facts,
			// and the delete on the copy is expected to find nothing more to remove.
			this.factDlgt.copyFacts(this.out.getID(), dto.getID(), null);

			assertEquals(expectedDtos, this.factDlgt.getFacts(this.out.getID()));

			this.factDlgt.deleteFacts(dto.getID(), null, 1, 2, this.deleteOptions);

			assertEquals(expectedDtos, this.factDlgt.getFacts(dto.getID()));

		} finally {
			tearDown(dto);
		}
	}

	/**
	 * dto is declared outside the try so finally can release it even if creating facts fails.
	 */
	public void testCopyFacts() throws Exception {
		FactSetDTO dto = null;

		try {
			FactDTO[] dtos = new FactDTO[] {
					new FactDTO(new MemberID[] { id(this.membs[0]),
							id(this.membs[2]), id(this.membs[4]),
							id(this.membs[6]), id(this.membs[8]), }, 100.0),
					new FactDTO(new MemberID[] { id(this.membs[1]),
							id(this.membs[3]), id(this.membs[5]),
							id(this.membs[7]), id(this.membs[9]), }, 200.0),
					new FactDTO(new MemberID[] { id(this.membs[0]),
							id(this.membs[3]), id(this.membs[4]),
							id(this.membs[7]), id(this.membs[8]), }, 300.0),
					new FactDTO(new MemberID[] { id(this.membs[1]),
							id(this.membs[2]), id(this.membs[5]),
							id(this.membs[6]), id(this.membs[9]), }, 400.0), };

			dtos = this.factDlgt.createFacts(this.out.getID(), dtos, this.createOptions);

			// Goes through create, so the target set has the same five dimension types as out.
			dto = (FactSetDTO) create(this.string + "COPY");

			this.factDlgt.copyFacts(this.out.getID(), dto.getID(), null);

			assertEquals(dtos, this.factDlgt.getFacts(dto.getID()));
		} finally {
			tearDown(dto);
		}
	}

	/**
	 * Changes the first dimension type of out by writing into the array from getDimensionTypeIDs,
	 * saves it, then puts the original type back and saves again.
	 */
	public void testUpdateDimTypes() throws Exception {
		DimensionTypeDTO dimType = null;

		try {
			dimType = createDimensionType(this.string + "updateDimType");
			// Writing into the returned array changes the DTO only if the getter hands back its
			// own array; the save sends whatever the DTO holds.
			this.out.getDimensionTypeIDs()[0] = dimType.getID();

			this.out = (FactSetDTO) updateAndAssertEquals(this.out);

			// The original type is restored before finally, so the new type is no longer
			// referenced by out when it is torn down.
			this.out.getDimensionTypeIDs()[0] = this.dimTypes[0].getID();

			updateAndAssertEquals(this.out);

		} finally {
			tearDown(dimType);
		}
	}

	// Test that the fact set restrains the removal of their dimension
	// types.
	public void testFactSetReferentialConstraintException() throws Exception {
		// Assert.fail throws an Error subclass, which the catch of Exception below does not stop,
		// so the test fails if the removal succeeds.
		try {
			removeDimensionType(this.dimTypes[1].getID());
			Assert.fail();
		} catch (final Exception e) {
			// The exception may be wrapped, so the test looks at the root cause of the chain and
			// expects a ReferentialConstraintException, given that out uses dimTypes[1].
			Assert.assertTrue(getRootCause(e) instanceof ReferentialConstraintException);
		}
	}

	/**
	 * The one-integer getFacts filters on the first of the two trailing integers: 2 selects
	 * dtos[0] and dtos[2].
	 */
	public void testGetFactsByObjectType() throws Exception {
		FactDTO[] dtos = new FactDTO[] {
				new FactDTO(new MemberID[] { id(this.membs[0]),
						id(this.membs[2]), id(this.membs[4]), id(this.membs[6]),
						id(this.membs[8]), }, 100.0, 2, 0),
				new FactDTO(new MemberID[] { id(this.membs[1]),
						id(this.membs[3]), id(this.membs[5]), id(this.membs[7]),
						id(this.membs[9]), }, 200.0, 3, 0),
				new FactDTO(new MemberID[] { id(this.membs[0]),
						id(this.membs[3]), id(this.membs[4]), id(this.membs[7]),
						id(this.membs[8]), }, 300.0, 2, 0),
				new FactDTO(new MemberID[] { id(this.membs[1]),
						id(this.membs[2]), id(this.membs[5]), id(this.membs[6]),
						id(this.membs[9]), }, 400.0, 3, 0), };
		final FactDTO[] expectedDtos = new FactDTO[] { dtos[0], dtos[2] };

		this.factDlgt.createFacts(this.out.getID(), dtos, this.createOptions);
		assertEquals(expectedDtos, this.factDlgt.getFacts(this.out.getID(), 2));

		FactSetDTO dto = null;

		try {
			dto = new FactSetDTO(this.string + "RO", this.string + "RO", "",
					null, toDimTypeIDs(this.dimTypes), false);
			dto = this.factDlgt.createFactSet(dto, this.createOptions);

			this.factDlgt.copyFacts(this.out.getID(), dto.getID(), null);

			assertEquals(expectedDtos, this.factDlgt.getFacts(dto.getID(), 2));
		} finally {
			tearDown(dto);
		}
	}

	/**
	 * deleteFacts(id, 3, ...) removes the facts whose first integer is 3, dtos[1] and dtos[3],
	 * leaving the two with 2.
	 */
	public void testRemoveFactsByObjectType() throws Exception {
		FactDTO[] dtos = new FactDTO[] {
				new FactDTO(new MemberID[] { id(this.membs[0]),
						id(this.membs[2]), id(this.membs[4]), id(this.membs[6]),
						id(this.membs[8]), }, 100.0, 2, 0),
				new FactDTO(new MemberID[] { id(this.membs[1]),
						id(this.membs[3]), id(this.membs[5]), id(this.membs[7]),
						id(this.membs[9]), }, 200.0, 3, 0),
				new FactDTO(new MemberID[] { id(this.membs[0]),
						id(this.membs[3]), id(this.membs[4]), id(this.membs[7]),
						id(this.membs[8]), }, 300.0, 2, 0),
				new FactDTO(new MemberID[] { id(this.membs[1]),
						id(this.membs[2]), id(this.membs[5]), id(this.membs[6]),
						id(this.membs[9]), }, 400.0, 3, 0), };
		final FactDTO[] expectedDtos = new FactDTO[] { dtos[0], dtos[2] };

		this.factDlgt.createFacts(this.out.getID(), dtos, this.createOptions);

		FactSetDTO dto = null;

		try {
			dto = new FactSetDTO(this.string + "RO", this.string + "RO", "",
					null, toDimTypeIDs(this.dimTypes), false);
			dto = this.factDlgt.createFactSet(dto, this.createOptions);

			this.factDlgt.copyFacts(this.out.getID(), dto.getID(), null);

			this.factDlgt.deleteFacts(this.out.getID(), 3, this.deleteOptions);

			assertEquals(expectedDtos, this.factDlgt.getFacts(this.out.getID()));

			this.factDlgt.deleteFacts(dto.getID(), 3, this.deleteOptions);

			assertEquals(expectedDtos, this.factDlgt.getFacts(dto.getID()));
		} finally {
			tearDown(dto);
		}
	}

	/**
	 * The delete with no filter empties both sets, checked by array length only.
	 */
	public void testRemoveFacts() throws Exception {
		FactDTO[] dtos = new FactDTO[] {
				new FactDTO(new MemberID[] { id(this.membs[0]),
						id(this.membs[2]), id(this.membs[4]), id(this.membs[6]),
						id(this.membs[8]), }, 100.0, 2, 0),
				new FactDTO(new MemberID[] { id(this.membs[1]),
						id(this.membs[3]), id(this.membs[5]), id(this.membs[7]),
						id(this.membs[9]), }, 200.0, 3, 0),
				new FactDTO(new MemberID[] { id(this.membs[0]),
						id(this.membs[3]), id(this.membs[4]), id(this.membs[7]),
						id(this.membs[8]), }, 300.0, 2, 0),
				new FactDTO(new MemberID[] { id(this.membs[1]),
						id(this.membs[2]), id(this.membs[5]), id(this.membs[6]),
						id(this.membs[9]), }, 400.0, 3, 0), };

		this.factDlgt.createFacts(this.out.getID(), dtos, this.createOptions);

		FactSetDTO dto = null;

		try {
			dto = new FactSetDTO(this.string + "RO", this.string + "RO", "",
					null, toDimTypeIDs(this.dimTypes), false);
			dto = this.factDlgt.createFactSet(dto, this.createOptions);

			this.factDlgt.copyFacts(this.out.getID(), dto.getID(), null);

			this.factDlgt.deleteFacts(this.out.getID(), this.deleteOptions);

			assertEquals(0, this.factDlgt.getFacts(this.out.getID()).length);

			this.factDlgt.deleteFacts(dto.getID(), this.deleteOptions);

			assertEquals(0, this.factDlgt.getFacts(dto.getID()).length);
		} finally {
			tearDown(dto);
		}
	}

	/**
	 * Expects creation to fail when one of the five dimension type IDs does not name a created
	 * type.
	 */
	public void testCreateWithBadDimTypes() throws Exception {
		FactSetDTO dto = null;

		try {
			// Integer.MAX_VALUE is the ID chosen for the fifth type, in place of dimTypes[4].
			final DimensionTypeID[] dtIDs = new DimensionTypeID[] {
					this.dimTypes[0].getID(), this.dimTypes[1].getID(),
					this.dimTypes[2].getID(), this.dimTypes[3].getID(),
					new DimensionTypeID(Integer.MAX_VALUE) };

			// The catch below takes only Exception, so the Error thrown by Assert.fail escapes and
			// fails the test if creation succeeds; dto is then torn down in finally.
			try {
				dto = this.factDlgt.createFactSet(new FactSetDTO(this.string, null,
						null, null, dtIDs), this.createOptions);
				Assert.fail("Allowed create with bad dim types");
			} catch (final Exception e) {
			}
		} finally {
			tearDown(dto);
		}
	}

	/**
	 * Checks that MemberID.WILDCARD is refused in a fact's key, both on create and on update
	 * through setFact.
	 */
	public void testCreateFactsWithWildcards() throws Exception {
		FactDTO[] dtos = new FactDTO[] { new FactDTO(new MemberID[] {
				MemberID.WILDCARD, id(this.membs[2]), id(this.membs[4]),
				id(this.membs[6]), id(this.membs[8]), }, 100.0) };

		try {
			dtos = this.factDlgt.createFacts(this.out.getID(), dtos, this.createOptions);
			Assert.fail("Allowed creation of facts with wildcards");
		} catch (final Exception e) {
		}

		dtos = new FactDTO[] { new FactDTO(new MemberID[] { id(this.membs[0]),
				id(this.membs[2]), id(this.membs[4]), id(this.membs[6]),
				id(this.membs[8]), }, 100.0) };

		// A valid fact is created first so that the wildcard case for setFact starts from a fact
		// that exists.
		dtos = this.factDlgt.createFacts(this.out.getID(), dtos, this.createOptions);

		// The key is changed on the DTO returned by createFacts, which is then sent back through
		// setFact.
		dtos[0].setMemberIDs(new MemberID[] { MemberID.WILDCARD,
				id(this.membs[2]), id(this.membs[4]), id(this.membs[6]),
				id(this.membs[8]), });

		try {
			this.factDlgt.setFact(this.out.getID(), dtos[0], this.updateOptions);
			Assert.fail("Allowed update of fact with wildcards");
		} catch (final Exception e) {
		}
	}

	/**
	 * Builds a fact from the first member of each dimension with value 3.3, so each call gives the
	 * same key.
	 */
	private FactDTO newFact() {
		final MemberID[] memberIDs = new MemberID[] {
				id(this.membs[0]), id(this.membs[2]), id(this.membs[4]),
				id(this.membs[6]), id(this.membs[8]) };

		return new FactDTO(memberIDs, 3.3);
	}

	/**
	 * Creates numFacts copies of newFact in one createFacts call and prints how long that call
	 * took; the time covers only the call, not building the array.
	 */
	private void createFacts(final int numFacts) throws Exception {
		final FactDTO[] dtos = new FactDTO[numFacts];

		for (int i = 0; i < numFacts; i++) {
			dtos[i] = newFact();
		}

		long time = System.currentTimeMillis();

		this.factDlgt.createFacts(this.out.getID(), dtos, this.createOptions);

		time = System.currentTimeMillis() - time;

		System.out.println("created " + numFacts + " facts in " + time + "ms");
	}

	/**
	 * Adds 1 + 1 + 100 + 500 + 1000 + 5000 + 10000 = 16602 facts with the same key to out. There
	 * is no assertion, so the test fails only if a call throws.
	 */
	public void testCreateLotsOfFacts() throws Exception {
		createFacts(1);
		createFacts(1);
		createFacts(100);
		createFacts(500);
		createFacts(1000);
		createFacts(5000);
		createFacts(10000);
	}

	/**
	 * Creates a set, checks that a lookup by name returns an equal DTO, removes it by ID, and
	 * expects a second lookup by that name to throw.
	 */
	public void testCreateReadOptimized() throws Exception {
		FactSetDTO dto = null;

		try {
			// Create a new metadata table.
			dto = new FactSetDTO(this.string + "RO", this.string + "RO", null,
					null, toDimTypeIDs(this.dimTypes), false);
			dto = this.factDlgt.createFactSet(dto, this.createOptions);

			// Verify that it was created correctly.
			Assert.assertTrue(dto.equals(getFactSet(this.string + "RO")));

			// Remove it.
			remove(dto.getBaseEntityID());

			// Assert.fail escapes the catch because it throws an Error rather than an Exception.
			try {
				getFactSet(this.string + "RO");
				Assert.fail("didn't remove read optimized fact set");
			} catch (final Exception e) {
			}
		} finally {
			tearDown(dto);
		}
	}

	/**
	 * Copies facts along a chain, from out to roDto1, roDto1 to roDto2, and roDto1 to rwDto, and
	 * expects the same four facts in each target.
	 */
	public void testCopyIntoReadOptimized() throws Exception {
		FactSetDTO roDto1 = null;
		FactSetDTO roDto2 = null;
		FactSetDTO rwDto = null;

		try {
			// Create two read-optimized metadata tables and a read-write one.
			roDto1 = new FactSetDTO(this.string + "RO", this.string + "RO", null,
					null, toDimTypeIDs(this.dimTypes), false);
			roDto1 = this.factDlgt.createFactSet(roDto1, this.createOptions);

			roDto2 = new FactSetDTO(this.string + "RO2", this.string + "RO2", null,
					null, toDimTypeIDs(this.dimTypes), false);
			roDto2 = this.factDlgt.createFactSet(roDto2, this.createOptions);

			// rwDto is built with the no-argument constructor and setters, so fields not set here
			// keep their defaults, unlike the other two sets built with the six-argument
			// constructor.
			rwDto = new FactSetDTO();
			rwDto.setCode(this.string + "RW2");
			rwDto.setName(this.string + "RW2");
			rwDto.setDimensionTypeIDs(toDimTypeIDs(this.dimTypes));

			rwDto = this.factDlgt.createFactSet(rwDto, this.createOptions);

			// Add some facts.
			FactDTO[] dtos = new FactDTO[] {
					new FactDTO(new MemberID[] { id(this.membs[0]),
							id(this.membs[2]), id(this.membs[4]),
							id(this.membs[6]), id(this.membs[8]), }, 100.0),
					new FactDTO(new MemberID[] { id(this.membs[1]),
							id(this.membs[3]), id(this.membs[5]),
							id(this.membs[7]), id(this.membs[9]), }, 200.0),
					new FactDTO(new MemberID[] { id(this.membs[0]),
							id(this.membs[3]), id(this.membs[4]),
							id(this.membs[7]), id(this.membs[8]), }, 300.0),
					new FactDTO(new MemberID[] { id(this.membs[1]),
							id(this.membs[2]), id(this.membs[5]),
							id(this.membs[6]), id(this.membs[9]), }, 400.0), };

			// Facts are written to out, and the three new sets receive them only through
			// copyFacts.
			dtos = this.factDlgt.createFacts(this.out.getID(), dtos, this.createOptions);

			// Copy them into roDto1 and compare.
			this.factDlgt.copyFacts(this.out.getID(), roDto1.getID(), null);
			assertEquals(dtos, this.factDlgt.getFacts(roDto1.getID()));

			// Copy roDto1 into roDto2 and compare.
			this.factDlgt.copyFacts(roDto1.getID(), roDto2.getID(), null);
			assertEquals(dtos, this.factDlgt.getFacts(roDto2.getID()));

			// Copy roDto1 into rwDto and compare.
			this.factDlgt.copyFacts(roDto1.getID(), rwDto.getID(), null);
			assertEquals(dtos, this.factDlgt.getFacts(rwDto.getID()));
		} finally {
			tearDown(roDto1);
			tearDown(roDto2);
			tearDown(rwDto);
		}
	}
}
