/*
 * Exercises the prate delegate prateDlgt against one prate set whose first column is the rate type
 * dimension type, followed by five fixture dimension types. setUp builds those types, one
 * dimension per type, two members per dimension, the set itself and one rate type member; tearDown
 * removes the set, the types and that member. Each test sends prates that must be rejected,
 * expecting the delegate to throw, or prates that must be accepted. Accepted prates are compared
 * three ways: as sent, as returned by the delegate and as read back with getPRates. The BaseEntity
 * hooks route the fixture's generic entity operations to fact set calls.
 */
package com.ralnoro.solutions.odcs.rates.test;

import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PRateDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.RateDTO;
import com.ralnoro.solutions.odcs.data.test.MetadataFixture;
import com.ralnoro.solutions.util.CollectionUtil;

import java.util.Arrays;
import java.util.TreeMap;

import junit.framework.Assert;

/**
 * Fields are rebuilt for every test method by setUp, so no test sees another's prates.
 */
public final class TestPRates extends MetadataFixture {
	
	/**
	 * The prate set every test writes to; tearDown removes it.
	 */
	private PRateSetDTO out;
	private DimensionTypeDTO[] dimTypes;
	private DimensionDTO[] dims;
	/**
	 * membs[2k] and membs[2k+1] both belong to dims[k], so a valid prate takes one member of each
	 * pair, in dims order.
	 */
	private MemberDTO[] membs;
	/**
	 * Member of the rate type dimension; valid prates put it at index 0, matching the first entry
	 * of the set's dimension types.
	 */
	private MemberDTO rateTypeMbr;
	
    public TestPRates(String name) {
        super(name);
    }
    
    protected BaseEntityDTO getOUT() {
    	return out;
    }

	/**
	 * Casts to FactSetDTO, so only fact sets may be passed to this hook.
	 */
	protected BaseEntityDTO update(final BaseEntityDTO factSet) throws Exception {
		return updateFactSet((FactSetDTO)factSet);
	}
    
    protected BaseEntityDTO get(BaseEntityID factSetId) throws Exception {
    	return getFactSet((FactSetID)factSetId);
    }
    
    protected BaseEntityDTO get(String name) throws Exception {
    	return getFactSet(name);
    }
    
    protected BaseEntityID createID(int i) throws Exception {
    	return new FactSetID(i);
    }
    
    protected BaseEntityDTO create(String name) throws Exception {
    	return createFactSet(name, toDimTypeIDs(dimTypes));
    }

    protected void remove(BaseEntityID id) throws Exception {
    	removeFactSet((FactSetID)id);
    }

    /**
     * Both arguments are cast to PRateSetDTO, so comparing any other entity type throws
     * ClassCastException.
     */
    protected void assertEquals(BaseEntityDTO expected, BaseEntityDTO actual) {
    	assertEqualsPRateSet((PRateSetDTO)expected, (PRateSetDTO)actual);
    }
    
    protected void setUp() throws Exception {
    	super.setUp();
        try {
        	// Five types, then one dimension per type, then two members per dimension; each step
        	// needs the IDs made by the step before.
        	this.dimTypes = new DimensionTypeDTO[5];
        	dimTypes[0] = createDimensionType(string + "1");
        	dimTypes[1] = createDimensionType(string + "2");
        	dimTypes[2] = createDimensionType(string + "3");
        	dimTypes[3] = createDimensionType(string + "4");
        	dimTypes[4] = createDimensionType(string + "5");
        	
        	this.dims = new DimensionDTO[5];
        	dims[0] = createDimension(dimTypes[0].getID(), string + "1");
        	dims[1] = createDimension(dimTypes[1].getID(), string + "2");
        	dims[2] = createDimension(dimTypes[2].getID(), string + "3");
        	dims[3] = createDimension(dimTypes[3].getID(), string + "4");
        	dims[4] = createDimension(dimTypes[4].getID(), string + "5");
        	
        	this.membs = new MemberDTO[10];
        	membs[0] = createMember(string + "1", dims[0].getID());
        	membs[1] = createMember(string + "2", dims[0].getID());
        	membs[2] = createMember(string + "3", dims[1].getID());
        	membs[3] = createMember(string + "4", dims[1].getID());
        	membs[4] = createMember(string + "5", dims[2].getID());
        	membs[5] = createMember(string + "6", dims[2].getID());
        	membs[6] = createMember(string + "7", dims[3].getID());
        	membs[7] = createMember(string + "8", dims[3].getID());
        	membs[8] = createMember(string + "9", dims[4].getID());
        	membs[9] = createMember(string + "10", dims[4].getID());
        	
        	// The rate type dimension type comes first, so every prate for out carries six member
        	// IDs, the rate type member first and then one member from each of dims[0] to dims[4].
        	DimensionTypeID[] dimTypeIDs = { getRateTypeDimType().getID(),
        			dimTypes[0].getID(), dimTypes[1].getID(), dimTypes[2].getID(),
        			dimTypes[3].getID(), dimTypes[4].getID() };
        	
        	this.out = createPRateSet(string + "OUT", dimTypeIDs);
        	
        	// Set the out rate type that will be used in the test
        	this.rateTypeMbr = createMember(string, getRateTypeDim().getID());
         } catch (Exception e) {
        	// Removes whatever was created before the failure, then rethrows so the test is
        	// reported as an error.
        	this.tearDown();
        	throw e;
        }
    }

    protected void tearDown() throws Exception {
    	// Removes the set before the dimension types it was built on.
    	tearDown(out);
    	
    	if (dimTypes != null)
    		for (int i = 0; i < dimTypes.length; i++)
    			tearDown(dimTypes[i]);

    	// The rate type member lives in the shared rate type dimension, which is not among
    	// dimTypes, so it is removed by itself.
    	tearDown(getRateTypeDim().getID(), rateTypeMbr);
    	super.tearDown();
    }
    
    public void testGetNonExistantPRateGroupById() throws Exception {
    	// Assert.fail throws an Error subclass, which catch (Exception) does not catch, so the
    	// test passes only when getPRateGroup throws.
    	try {
    		prateDlgt.getPRateGroup(new PRateGroupID(0));
    		Assert.fail();
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    public void testCreatePRates() throws Exception {
    	// Allowable prates
    	PRateDTO[] allowable = new PRateDTO[] {
    		new PRateDTO(new MemberID[] { id(membs[0]), id(membs[2]), id(membs[4]), id(membs[6]), id(membs[8]) }, 100),
    		new PRateDTO(new MemberID[] { id(membs[1]), id(membs[3]), id(membs[5]), id(membs[7]), id(membs[9]) }, 200),
    		new PRateDTO(new MemberID[] { id(membs[0]), id(membs[3]), id(membs[4]), id(membs[7]), id(membs[8]) }, 300),
    		new PRateDTO(new MemberID[] { id(membs[1]), id(membs[2]), id(membs[5]), id(membs[6]), id(membs[9]) }, 400)
    	};
    	
    	// Try to create a bunch of prates for the wrong number of dims
    	try {
    		// Each of these four prates has five member IDs with no rate type member, while out
    		// has six dimension types.
    		this.prateDlgt.createPRates(out.getID(), allowable, createOptions);
    		Assert.fail("Allowed creation of prates with wrong number of dims");
    	} catch (Exception e) { }
    	
    	// Try to create a prate for a member excluded by the hierarchy
    	// (the allowable prates above all include filled values for all dims)
    	PRateDTO[] disallowed0 = new PRateDTO[] {
    		new PRateDTO(new MemberID[] { membs[0].getID(), null, null }, 400),
    	};
    	
    	try {
    		// Three IDs, membs[0] followed by two nulls.
    		this.prateDlgt.createPRates(out.getID(), disallowed0, createOptions);
    		Assert.fail("Allowed creation of prates with mismatched members");
    	} catch (Exception e) { }
    	
    	// Try to create a prate for wildcarded prate dims
    	PRateDTO[] disallowed1 = new PRateDTO[] {
    		new PRateDTO(new MemberID[] { rateTypeMbr.getID(), MemberID.WILDCARD, id(membs[6]) }, 300),
    	};
    	
    	try {
    		// A wildcard in the second position, followed by membs[6], which belongs to dims[3].
    		this.prateDlgt.createPRates(out.getID(), disallowed1, createOptions);
    		Assert.fail("Allowed creation of prates with mismatched members");
    	} catch (Exception e) { }
    	
    	// Try to create a prate for a dim set not contained by the prate set
    	PRateDTO[] disallowed2 = new PRateDTO[] {
    		new PRateDTO(new MemberID[] { rateTypeMbr.getID(), id(membs[3]), id(membs[2]) }, 200),
    	};
    	
    	try {
    		// membs[3] and membs[2] both belong to dims[1].
    		this.prateDlgt.createPRates(out.getID(), disallowed2, createOptions);
    		Assert.fail("Allowed creation of prates with mismatched members");
    	} catch (Exception e) { }
    	
    	// Try to create a prate including the rate type dim but missing memberIDs for other dims
    	PRateDTO[] disallowed3 = new PRateDTO[] {
    		new PRateDTO(new MemberID[] { rateTypeMbr.getID(), id(membs[0]), id(membs[1]) }, 100),
    	};
    	
    	try {
    		// membs[0] and membs[1] both belong to dims[0].
    		this.prateDlgt.createPRates(out.getID(), disallowed3, createOptions);
    		Assert.fail("Allowed creation of prates with mismatched members");
    	} catch (Exception e) { }
    	
    	// Create the allowable prates including the rateType dim
    	PRateDTO[] allowableIncludingRateType = new PRateDTO[] {
    		new PRateDTO(new MemberID[] { rateTypeMbr.getID(), id(membs[0]), id(membs[2]), id(membs[4]), id(membs[6]), id(membs[8]) }, 100),
    		new PRateDTO(new MemberID[] { rateTypeMbr.getID(), id(membs[1]), id(membs[3]), id(membs[5]), id(membs[7]), id(membs[9]) }, 200),
    		new PRateDTO(new MemberID[] { rateTypeMbr.getID(), id(membs[0]), id(membs[2]), id(membs[4]), id(membs[6]), MemberID.WILDCARD }, 400)
    	};
    	
    	// Ensure that the created prates equal what is expected
		PRateDTO[] createdPRates = this.prateDlgt.createPRates(out.getID(), allowableIncludingRateType, createOptions);
		// The third rate is the first with its last position wildcarded, so the two are separate
		// prates. This comparison passes false as the third argument and the later ones pass true.
		assertEqualsPRate(allowableIncludingRateType, createdPRates, false);
		
		// Ensure that the prates read back from server match
		PRateDTO[] gotPRates = this.prateDlgt.getPRates(out.getID());
		assertEqualsPRate(createdPRates, gotPRates, true);
		
		// Attempt to change one of the rate values
		createdPRates[0].setRate(2000);
		// Both copies get the new value, so the expected array still matches what the server
		// should hold after the update.
		gotPRates[0].setRate(2000);
		this.prateDlgt.updatePRate(out.getID(), gotPRates[0], updateOptions);
		
		// Ensure the read prates match server
		gotPRates = this.prateDlgt.getPRates(out.getID());
		assertEqualsPRate(createdPRates, gotPRates, true);
		
		// Remove two of the prates
		this.prateDlgt.deletePRates(out.getID(), new PRateDTO[] { gotPRates[0], gotPRates[1] }, deleteOptions);
		gotPRates = this.prateDlgt.getPRates(out.getID());
    	// Only the wildcarded rate, createdPRates[2], should remain. This relies on getPRates
    	// returning the first two created rates at indices 0 and 1.
    	assertEqualsPRate(new PRateDTO[] { createdPRates[2] }, gotPRates, true);
    }

    public void testUpdatePRates() throws Exception {
    	// Allowable prates including the rate type dim
    	PRateDTO[] allowableIncludingRateType = new PRateDTO[] {
    		new PRateDTO(new MemberID[] { rateTypeMbr.getID(), id(membs[0]), id(membs[2]), id(membs[4]), id(membs[6]), id(membs[8]) }, 100),
    		new PRateDTO(new MemberID[] { rateTypeMbr.getID(), id(membs[1]), id(membs[3]), id(membs[5]), id(membs[7]), id(membs[9]) }, 200),
    		new PRateDTO(new MemberID[] { rateTypeMbr.getID(), MemberID.WILDCARD, id(membs[2]), id(membs[4]), id(membs[6]), id(membs[8]) }, 400)
    	};

    	// Create the allowable prates and capture what is returned
		PRateDTO[] createdPRates = this.prateDlgt.createPRates(out.getID(), allowableIncludingRateType, createOptions);
    	
    	// Change a rate value and the members of another prate
    	createdPRates[0].setRate(1000);
    	// Replaces the wildcard with membs[0] and membs[4] with membs[5], so this rate now differs
    	// from createdPRates[0] only in the dims[2] member.
    	createdPRates[2].setMemberIds(new MemberID[] { rateTypeMbr.getID(), id(membs[0]), id(membs[2]), id(membs[5]), id(membs[6]), id(membs[8]) });
    	
    	// Send the updated prates to the DS
    	// Ensure that those changed are the ones that are returned (and hence updated)
    	PRateDTO[] updatedPRates = this.prateDlgt.updatePRates(out.getID(), createdPRates, updateOptions);
    	// Compares the whole array, the unchanged createdPRates[1] included.
    	assertEqualsPRate(createdPRates, updatedPRates, true);
    	
    	// Ensure that the prates read back from server match
    	PRateDTO[] gotPRates = this.prateDlgt.getPRates(out.getID());
    	assertEqualsPRate(createdPRates, gotPRates, true);
    }
    
    public void testCreateDuplicatePRates() throws Exception {
    	// allowable[0] and allowable[1] have the same member IDs with rates 100 and 200, so four
    	// prates collapse to three distinct ones.
    	PRateDTO[] allowable = new PRateDTO[] {
    		new PRateDTO(new MemberID[] { rateTypeMbr.getID(), MemberID.WILDCARD, id(membs[3]), id(membs[5]), id(membs[7]), id(membs[9]) }, 100),
    		new PRateDTO(new MemberID[] { rateTypeMbr.getID(), MemberID.WILDCARD, id(membs[3]), id(membs[5]), id(membs[7]), id(membs[9]) }, 200),
    		new PRateDTO(new MemberID[] { rateTypeMbr.getID(), id(membs[0]), id(membs[3]), id(membs[5]), id(membs[7]), id(membs[9]) }, 300),
    		new PRateDTO(new MemberID[] { rateTypeMbr.getID(), id(membs[1]), id(membs[2]), id(membs[5]), id(membs[6]), id(membs[9]) }, 400),
    	};
    	
    	// Create the prates
    	this.prateDlgt.createPRates(out.getID(), allowable, createOptions);
    	
    	// Get the prates created and verify that only 3 actually got created
    	PRateDTO[] prates = this.prateDlgt.getPRates(out.getID());
    	Assert.assertEquals(3, prates.length);
    	
    	// Find the dups and verify that the last value created superceded earlier ones
    	TreeMap map = new TreeMap(RateDTO.memberComparator);
    	// The TreeMap orders keys only by RateDTO.memberComparator, so a get with a freshly built
    	// DTO finds the stored entry that comparator treats as equal, whatever its rate.
    	CollectionUtil.toMap(map, Arrays.asList(prates));
    	PRateDTO prate = (PRateDTO)map.get(allowable[1]);
    	Assert.assertNotNull(prate);
    	// A delta of 0 makes this an exact comparison; 200 shows that the later of the two equal
    	// prates replaced the earlier.
    	assertEquals(200, prate.getRate(), 0);
    	prate = (PRateDTO)map.get(allowable[2]);
    	Assert.assertNotNull(prate);
    	assertEquals(300, prate.getRate(), 0);
    	prate = (PRateDTO)map.get(allowable[3]);
    	Assert.assertNotNull(prate);
    	assertEquals(400, prate.getRate(), 0);
    	
    	// Try creating a duplicate again
    	PRateDTO[] duplicate = new PRateDTO[] {
    		new PRateDTO(new MemberID[] { rateTypeMbr.getID(), id(membs[1]), id(membs[2]), id(membs[5]), id(membs[6]), id(membs[9]) }, 500),
    	};
    	
    	// Same member IDs as allowable[3], with rate 500 instead of 400.
    	this.prateDlgt.createPRates(out.getID(), duplicate, createOptions);
    	
    	// Get the prates created and verify that still only 3 actually got created
    	prates = this.prateDlgt.getPRates(out.getID());
    	Assert.assertEquals(3, prates.length);
    	
    	// Find the duplicate and verify that the newly created value is returned
    	map = new TreeMap(RateDTO.memberComparator);
    	CollectionUtil.toMap(map, Arrays.asList(prates));
    	prate = (PRateDTO)map.get(duplicate[0]);
    	Assert.assertNotNull(prate);
    	assertEquals(500, prate.getRate(), 0);
    	
    	// Try creating a duplicate of the wildcarded prate
    	PRateDTO[] dups = new PRateDTO[] {
    		new PRateDTO(new MemberID[] { rateTypeMbr.getID(), MemberID.WILDCARD, id(membs[3]), id(membs[5]), id(membs[7]), id(membs[9]) }, 600),
    	};
    	
    	// Same member IDs as allowable[0] and allowable[1], including the wildcard, with rate 600.
    	this.prateDlgt.createPRates(out.getID(), dups, createOptions);
    	
    	// Get the prates created and verify that still only 3 actually got created
    	prates = this.prateDlgt.getPRates(out.getID());
    	Assert.assertEquals(3, prates.length);

    	// Find the duplicate and verify that the newly created value superceded the earlier one
    	map = new TreeMap(RateDTO.memberComparator);
    	CollectionUtil.toMap(map, Arrays.asList(prates));
    	prate = (PRateDTO)map.get(dups[0]);
    	Assert.assertNotNull(prate);
    	assertEquals(600, prate.getRate(), 0);    	
    }
    
    public void testPRatesWildcards() throws Exception {
    	// Try creating a prate with a wildcarded role type
    	PRateDTO[] prates = new PRateDTO[] {
    		new PRateDTO(new MemberID[] { MemberID.WILDCARD, membs[0].getID(), membs[2].getID(), membs[4].getID(), membs[6].getID(), membs[8].getID() }, 100),	
    	};
    	
    	try {
    		// A wildcard in index 0, the rate type position, must be rejected on create.
    		this.prateDlgt.createPRates(out.getID(), prates, createOptions);
    		Assert.fail("allowed prate creation with ROLE_TYPE wildcard");
    	} catch (Exception e) { }
    	
    	prates = new PRateDTO[] {
    		new PRateDTO(new MemberID[] { rateTypeMbr.getID(), id(membs[0]), id(membs[2]), id(membs[4]), id(membs[6]), id(membs[8]) }, 100),	
    	};
    	
    	// Keeps the returned prates, so the update below works on the server's copy.
    	prates = this.prateDlgt.createPRates(out.getID(), prates, createOptions);
    	
    	prates[0].setMemberIds(new MemberID[] { MemberID.WILDCARD, id(membs[0]), id(membs[3]), id(membs[4]), id(membs[6]), id(membs[8]) });
    	// Sets a wildcard rate type and swaps membs[2] for membs[3]. This call is not inside a
    	// try, so the test requires the update to finish without an exception.
    	this.prateDlgt.updatePRate(out.getID(), prates[0], updateOptions);
    }
    
	public void testCopyPRates() throws Exception {
		PRateSetDTO copyTarget = null;
    	
		try {
	    	// Same six dimension types as out, so prates from out fit this set column for column.
	    	copyTarget = createPRateSet(string + "rate2", new DimensionTypeID[] { getRateTypeDimType().getID(), dimTypes[0].getID(), dimTypes[1].getID(), dimTypes[2].getID(), dimTypes[3].getID(), dimTypes[4].getID() });
			
			PRateDTO[] allowable = new PRateDTO[] {
				new PRateDTO(new MemberID[] { rateTypeMbr.getID(), membs[0].getID(), membs[2].getID(), membs[4].getID(), membs[6].getID(), membs[8].getID() }, 100),	
			};
			
			PRateDTO[] created = this.prateDlgt.createPRates(out.getID(), allowable, createOptions);
			
			// Options are passed as null here, unlike the fixture's option fields used elsewhere.
			this.prateDlgt.copyPRates(out.getID(), copyTarget.getID(), null);
			
			PRateDTO[] read = this.prateDlgt.getPRates(copyTarget.getID());
			
			assertEqualsPRate(created, read, true);
		} finally {
			// Runs even when an assertion fails, so the extra set is removed; copyTarget is still
			// null if createPRateSet threw.
			tearDown(copyTarget);
		}
	}
    
	public void testCopyPRatesBetweenIncompatibleSets() throws Exception {
		PRateSetDTO copyTarget = null;
    	
		try {
	    	// Only three dimension types (rate type, dimTypes[0] and dimTypes[4]) against out's
	    	// six.
	    	copyTarget = createPRateSet(string + "rate2", new DimensionTypeID[] { getRateTypeDimType().getID(), dimTypes[0].getID(), dimTypes[4].getID() });
			
			PRateDTO[] allowable = new PRateDTO[] {
				new PRateDTO(new MemberID[] { rateTypeMbr.getID(), membs[0].getID(), membs[2].getID(), membs[4].getID(), membs[6].getID(), membs[8].getID() }, 100),	
			};
			
			this.prateDlgt.createPRates(out.getID(), allowable, createOptions);
			
			try {
				this.prateDlgt.copyPRates(out.getID(), copyTarget.getID(), null);
				Assert.fail("allowed copy between incompatible sets");
			} catch (Exception e) { }
		} finally {
			tearDown(copyTarget);
		}
	}
	
}
