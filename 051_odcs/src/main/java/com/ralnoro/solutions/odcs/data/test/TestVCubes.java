/*
 * Integration tests for the virtual-cube delegate, run on the shared metadata fixture. setUp
 * builds a chain of entities: four dimension types, five dimensions (the fifth on the analysis
 * type), one hierarchy per dimension, two root members in the fifth hierarchy, one fact set over
 * all five types, the cube under test and one property value on it. The protected hooks let the
 * base fixture run its generic create, read, update and delete checks against VCubeDTO. Each test
 * changes `out` or builds related rate groups, round-trips the change through the delegate and
 * reads it back. tearDown then removes the cube before the entities it points at.
 */
package com.ralnoro.solutions.odcs.data.test;

import com.ralnoro.solutions.odcs.client.ReferentialConstraintException;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeComponentDTOHolder;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.model.VCubePRateDTO;
import com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO;
import com.ralnoro.solutions.util.ObjectUtil;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;

import junit.framework.Assert;

public class TestVCubes extends MetadataEntityFixture {

	/**
	 * Cube under test, created in setUp. Several tests replace it with the object returned by an
	 * update, so later steps and tearDown see the stored version.
	 */
	private VCubeDTO out;
	
	/**
	 * The arrays are index-aligned: dims[i] uses dimTypes[i] for i 0 to 3, and hiers[i] belongs to
	 * dims[i]. dims[4] and hiers[4] use the analysis dimension type instead.
	 */
	private DimensionTypeDTO[] dimTypes;

	private DimensionDTO[] dims;
	
	private HierarchyDTO[] hiers;

	private FactSetDTO[] factSets;
	
	private PropertyDTO property;
	
	/**
	 * Value of `property` on `out`. testUpdateVCubePropertyTwice swaps it for the objects the
	 * delegate returns.
	 */
	private VCubePropertyValueDTO value;
		
	/**
	 * Both members are roots of hiers[4]. The prate and exchange-rate tests use them as the keys
	 * of the cube's assignments.
	 */
	private MemberDTO member1;
	private MemberDTO member2;
	
	public TestVCubes(String pName) {
		super(pName);
	}
	
	/**
	 * Gives the base fixture the entity its generic tests act on.
	 */
	protected BaseEntityDTO getOUT()
	{
		return out;
	}
	
	protected BaseEntityDTO update(BaseEntityDTO p)throws Exception
	{
		return vcubeDlgt.updateVCube((VCubeDTO)p, updateOptions);
	}
	
	protected BaseEntityDTO get(BaseEntityID pID)throws Exception
	{
		return vcubeDlgt.getVCube((VCubeID)pID);
	}
	
	/**
	 * affirmNotNull turns an unknown code into a failure instead of a null result.
	 */
	protected BaseEntityDTO get(String pCode)throws Exception
	{
		VCubeDTO	cube = vcubeDlgt.findVCube(pCode);
		ObjectUtil.affirmNotNull(cube);
		return cube;
	}
	
	protected void remove(BaseEntityID pID)throws Exception
	{
		vcubeDlgt.deleteVCube((VCubeID)pID, deleteOptions);
	}

	/**
	 * Builds a second cube from the same dimensions, hierarchies and fact sets as setUp, under the
	 * given code. The conditional loads the FactSetID class on first use and caches it, so toIDs
	 * can return an array that casts to FactSetID[].
	 */
	protected BaseEntityDTO create(String pCode)throws Exception
	{
		return createVCube(pCode, toVCubeHierarchyDTOs(dims, hiers),
			(FactSetID[])toIDs(factSets, factSetIDClass == null ? factSetIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID") : factSetIDClass));
	}
	
	protected BaseEntityID createID(int p)throws Exception
	{
		return new VCubeID(p);
	}
	
	protected void assertEquals(BaseEntityDTO p1, BaseEntityDTO p2)
	{
		MetadataFixture.assertEqualsVCubes((VCubeDTO)p1, (VCubeDTO)p2);
	}
	
	/**
	 * Entities are created in dependency order: each step needs IDs from the one before.
	 */
	protected void setUp() throws Exception
	{
		super.setUp();
		
		try {
			// Codes are the fixture's `string` plus suffixes 0 to 3. Dimensions and hierarchies
			// reuse the same suffixes, so index i lines up across the arrays.
			dimTypes = new DimensionTypeDTO[] {
					createDimensionType(string + "0"),
					createDimensionType(string + "1"),
					createDimensionType(string + "2"),
					createDimensionType(string + "3")
			};
			dims = new DimensionDTO[] {
					createDimension(dimTypes[0].getID(), string + "0"),
					createDimension(dimTypes[1].getID(), string + "1"),
					createDimension(dimTypes[2].getID(), string + "2"),
					createDimension(dimTypes[3].getID(), string + "3"),
					createDimension(getAnalysisDimType().getID(), string + "4")
			};
			hiers = new HierarchyDTO[] {
					createHierarchy(string + "0", dims[0].getID()),
					createHierarchy(string + "1", dims[1].getID()),
					createHierarchy(string + "2", dims[2].getID()),
					createHierarchy(string + "3", dims[3].getID()),
					createHierarchy(string + "4", dims[4].getID())
			};
			// The null parent makes both members roots of hiers[4], at positions 0 and 1.
			member1 = createMember(string + "1", dims[4].getID());
			member2 = createMember(string + "2", dims[4].getID());
			hierDelegate.addMembers(hiers[4].getID(), new ChildParentDTO[] {
					new ChildParentDTO(member1.getID(), null, 0),
					new ChildParentDTO(member2.getID(), null, 1)
			});
			// One slot more than dimTypes, so the fact set covers the types of all five
			// dimensions. Indexes 0 to 3 hold the created types and index 4 the analysis type.
			DimensionTypeID[] typeIDs = new DimensionTypeID[dimTypes.length+1];
			for (int i = 0; i < dimTypes.length; i++)
				typeIDs[i] = dimTypes[i].getID();
			typeIDs[dimTypes.length] = getAnalysisDimType().getID();
			factSets = new FactSetDTO[] {
					createFactSet(string, typeIDs)
			};

			// Uses the same parts as create(), so the generic tests and `out` share one shape.
			out = createVCube(string, toVCubeHierarchyDTOs(dims, hiers),
						(FactSetID[])toIDs(factSets, factSetIDClass == null ? factSetIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID") : factSetIDClass));
			property = createProperty("pty1");
			value = createVCubePropertyValue(out.getID(), property.getID(), "val1");
		} catch (Exception e)
		{
			tearDown();
			throw e;
		}
	}
	
	/**
	 * The cube goes first, then the fact sets and types. The arrays are null-checked because setUp
	 * may fail before they are set. Only dims[4] is removed directly here; it is the one dimension
	 * on the analysis type.
	 */
	protected void tearDown() throws Exception
	{
		tearDown(out);
		tearDown(property);
		if (factSets != null)
			for (int i = 0; i < factSets.length; i++)
				tearDown(factSets[i]);
		if (dimTypes != null)
			for (int i = 0; i < dimTypes.length; i++)
				tearDown(dimTypes[i]);
		if (dims != null)
			tearDown(dims[4]);
		super.tearDown();
	}
	
	/**
	 * Counts matches by equals. Exactly one means the list has the cube and does not repeat it.
	 */
	public void testGetAllVCubes() throws Exception
	{
		VCubeDTO[]	cubes = vcubeDlgt.getVCubes();
		int count = 0;
		for (int i = 0; i < cubes.length; i++)
			if (cubes[i].equals(out)) 
				count++;
		Assert.assertEquals(1, count);
			
	}
	
	/**
	 * Order matters: the first dims.length entries of each holder array must match dims and hiers
	 * position by position.
	 */
	public void testGetVCubeComponents()throws Exception
	{
		VCubeComponentDTOHolder	components = vcubeDlgt.getVCubeComponentHolder(out.getID());
		DimensionDTO[] 	dimensions = components.getDimensionDTOs();
		HierarchyDTO[] 	hierarchies = components.getHierarchyDTOs();
		
		// the holder returns three components beyond the ones created here
		Assert.assertEquals(dims.length+3, dimensions.length);
		Assert.assertEquals(hiers.length+3, hierarchies.length);
		for (int i = 0; i < dims.length; i++)
		{
			MetadataFixture.assertEquals(dims[i], dimensions[i]);
			MetadataFixture.assertEquals(hiers[i], hierarchies[i]);
		}
	}
	
	/**
	 * Moves hierarchy slot 0 to a new dimension of the same type, checks the round trip, then
	 * points it back at dims[0]. Restoring it first lets the finally block delete the new
	 * dimension, which the cube no longer uses.
	 */
	public void testUpdateDimensions()throws Exception
	{
		DimensionDTO dim = null;
		
		try {
			dim = createDimension(dimTypes[0].getID(), string + "updateDim");
			
			out.getHierarchies()[0].setDimensionID(dim.getID());
			
			out = (VCubeDTO)updateAndAssertEquals(out);
			
			out.getHierarchies()[0].setDimensionID(dims[0].getID());
			
			updateAndAssertEquals(out);
			
		} finally {
			tearDown(dim);
		}
		
	}

	/**
	 * Same pattern as the dimension test, for slot 2's hierarchy, which is swapped and then
	 * restored.
	 */
	public void testUpdateHierarchies()throws Exception
	{
		HierarchyDTO hier = null;
		
		try {
			hier = createHierarchy(string + "updateHier", dims[2].getID());
			
			out.getHierarchies()[2].setHierarchyID(hier.getID());
			
			out = (VCubeDTO)updateAndAssertEquals(out);
			
			out.getHierarchies()[2].setHierarchyID(hiers[2].getID());
			
			updateAndAssertEquals(out);
			
		} finally {
			tearDown(hier);
		}
		
	}
	
	/**
	 * The new fact set copies the original's dimension types, so the swapped cube stays
	 * consistent. The finally block removes the cube before `fs`, because the cube may still
	 * reference it.
	 */
	public void testUpdateFactSets()throws Exception
	{
		FactSetDTO fs = null;
		
		try {
			fs = createFactSet(string + "updateFs", factSets[0].getDimensionTypeIDs());
			
			out.getFactSetIDs()[0] = fs.getID();
			
			out = (VCubeDTO)updateAndAssertEquals(out);
			
			out.getFactSetIDs()[0] = factSets[0].getID();
			
			updateAndAssertEquals(out);
			
		} finally {
			tearDown(out);
			tearDown(fs);
		}
		
	}
	
	/**
	 * Deleting a dimension or hierarchy the cube uses must fail with
	 * ReferentialConstraintException as the root cause. Assert.fail throws an Error, not an
	 * Exception, so a wrongly successful delete is not swallowed by these catch blocks.
	 */
	public void testVCubeReferenceException()throws Exception
	{
		try
		{
			removeDimension(dims[1].getID());
			Assert.fail();
		} catch (Exception e)
		{
			Assert.assertTrue(getRootCause(e) instanceof ReferentialConstraintException);
			ReferentialConstraintException	refException = (ReferentialConstraintException)getRootCause(e);
			// For the dimension, the exception must list exactly one reference, and it must be
			// this cube. For the hierarchy, the cube only has to be among the references.
			Assert.assertEquals(1, refException.getReferences().length);
			Assert.assertTrue(out.getID().equals(refException.getReferences()[0]));
		}
		try
		{
			hierDelegate.deleteHierarchy(hiers[2].getID(), deleteOptions);
			Assert.fail();
		} catch (Exception e)
		{
			Assert.assertTrue(getRootCause(e) instanceof ReferentialConstraintException);
			Assert.assertTrue(Arrays.asList(((ReferentialConstraintException)getRootCause(e)).getReferences()).contains(out.getID()));
		}
	}

	/**
	 * Reuses the first dimension type returned for role 15, or creates one and sets `setevent`, so
	 * the finally block removes only a type this test made.
	 */
	public void testUpdatePRates()throws Exception
	{
		PRateGroupDTO		grp = null;
		PRateSetDTO			rate1 = null;
		PRateSetDTO  		rate2 = null;
		DimensionTypeDTO 	rateType = null;
		boolean				setevent=false;
		
		try {
			DimensionTypeDTO[]	rates = getDimensionTypes(15);
			if (rates.length > 0)
				rateType = rates[0];
			else {
				setevent = true;
				rateType = new DimensionTypeDTO();
				rateType.setName(string + "rateType");
				rateType.setCode(string + "rateType");
				rateType.setRole(15);
				rateType = createDimensionType(rateType);
			}
			// Both rate sets and the group use the same three types: the rate type plus the types
			// of dims[0] and dims[1].
			rate1 = createPRateSet(string + "rate1", new DimensionTypeID[] {rateType.getID(), dimTypes[0].getID(),dimTypes[1].getID()});
			rate2 = createPRateSet(string + "rate2", new DimensionTypeID[] {rateType.getID(), dimTypes[0].getID(),dimTypes[1].getID()});

			grp = new PRateGroupDTO();
			grp.setCode(string);
			grp.setName(string);
			grp.setDimTypeIds(new DimensionTypeID[] {rateType.getID(), dimTypes[0].getID(),dimTypes[1].getID()});
			grp.setPrateSetIds(new PRateSetID[] {rate1.getID(),rate2.getID()});
			grp = prateDlgt.createPRateGroup(grp, null);
			
			// Runs through the states both, first only, second only, then both again. Each state
			// is read back with a fresh getVCube, so an update has to both add and drop
			// assignments. The index checks expect the stored order to match the order given.
			VCubePRateDTO[]	pRates = new VCubePRateDTO[] {
									new VCubePRateDTO(member1.getID(), grp.getId()),
									new VCubePRateDTO(member2.getID(), grp.getId())
			};
			out.setPRates(pRates);
			out = (VCubeDTO)update(out);
			VCubePRateDTO[] current = vcubeDlgt.getVCube(out.getID()).getPRates();
			
			Assert.assertEquals(2, current.length);
			
			Assert.assertTrue(current[0].equals(pRates[0]));
			Assert.assertTrue(current[1].equals(pRates[1]));
			
			out.setPRates(new VCubePRateDTO[] {pRates[0]});
			out = (VCubeDTO)update(out);
			current = vcubeDlgt.getVCube(out.getID()).getPRates();
			
			Assert.assertEquals(1, current.length);
			
			Assert.assertEquals(pRates[0], current[0]);
			
			out.setPRates(new VCubePRateDTO[] {pRates[1]});
			out = (VCubeDTO)update(out);
			current = vcubeDlgt.getVCube(out.getID()).getPRates();
			
			Assert.assertEquals(1, current.length);
			
			Assert.assertEquals(pRates[1], current[0]);
			
			out.setPRates(pRates);
			out = (VCubeDTO)update(out);
			current = vcubeDlgt.getVCube(out.getID()).getPRates();
			
			Assert.assertEquals(2, current.length);
			
			Assert.assertEquals(pRates[0], current[0]);
			Assert.assertEquals(pRates[1], current[1]);
			
		} finally {
			tearDown(out);
			tearDown(grp);
			tearDown(rate1);
			tearDown(rate2);
			if (setevent)
				tearDown(rateType);
		}
		
	}
	
	/**
	 * The group spans the rate and time types, which this cube does not use. Both update and
	 * create must reject it.
	 */
	public void testPRateValidation()throws Exception
	{
		PRateGroupDTO		grp = null;
		
		try {
			DimensionTypeDTO rateType = getRateTypeDimType();
			DimensionTypeDTO timeType = getTimeDimType();
			
			grp = createPRateGroup(string,
			 		new DimensionTypeID[] {
			 				rateType.getID(),
			 				timeType.getID()
			 		}, null);
			
			VCubePRateDTO[]	pRates = new VCubePRateDTO[] {
					new VCubePRateDTO(member1.getID(), grp.getId()),
					new VCubePRateDTO(member2.getID(), grp.getId())
			};
			out.setPRates(pRates);
			try {
				update(out);
				Assert.fail("Allowed vcube update with mismatched prate group");
			} catch (Exception e) {
				// correct
			}
			// Deletes the stored cube, so the create below is not tried while a cube built from
			// the same DTO already exists.
			tearDown(out);
			try {
				vcubeDlgt.createVCube(out, createOptions);
				Assert.fail("Allowed vcube create with mismatched prate group");
			} catch (Exception e) {
				// correct
			}

		} finally {
			tearDown(grp);
		}
		
		
	}
	
	/**
	 * Same setup as the prate test. Here the rate sets are built on the currency member and
	 * grouped as exchange-rate sets.
	 */
	public void testVCubeExchangeRateSets()throws Exception
	{
		ExchangeRateGroupDTO 	grp = null;
		ExchangeRateSetDTO		rate1 = null;
		ExchangeRateSetDTO  	rate2 = null;
		DimensionTypeDTO 		rateType = null;
		boolean					setevent=false;
		
		try {
			DimensionTypeDTO[]	rates = getDimensionTypes(15);
			if (rates.length > 0)
				rateType = rates[0];
			else {
				setevent = true;
				rateType = new DimensionTypeDTO();
				rateType.setName(string + "rateType");
				rateType.setCode(string + "rateType");
				rateType.setRole(15);
				rateType = createDimensionType(rateType);
			}
			rate1 = createExchangeRateSet(string + "rate1", getCurrencyMbr().getID(),null);
			rate2 = createExchangeRateSet(string + "rate2", getCurrencyMbr().getID(),null);

			grp = new ExchangeRateGroupDTO();
			grp.setCode(string);
			grp.setName(string);
			grp.setDimTypeIds(new DimensionTypeID[] {rateType.getID(), dimTypes[0].getID(),dimTypes[1].getID()});
			grp.setExchangeRateSetIds(new ExchangeRateSetID[] {rate1.getID(),rate2.getID()});
			grp = xrateDlgt.createExchangeRateGroup(grp, null);
			
			VCubeExchangeRateDTO[]	exchangeRates = new VCubeExchangeRateDTO[] {
									new VCubeExchangeRateDTO(member1.getID(), grp.getId()),
									new VCubeExchangeRateDTO(member2.getID(), grp.getId())
			};
			out.setExchangeRates(exchangeRates);
			out = (VCubeDTO)update(out);
			VCubeExchangeRateDTO[] current = vcubeDlgt.getVCube(out.getID()).getExchangeRates();
			
			Assert.assertEquals(2, current.length);
			
			MetadataFixture.assertEqualsVCubeExchangeRateSet(current[0], exchangeRates[0]);
			MetadataFixture.assertEqualsVCubeExchangeRateSet(current[1], exchangeRates[1]);
			
			// Cutting the list to one entry must also remove the second stored assignment.
			out.setExchangeRates(new VCubeExchangeRateDTO[] {exchangeRates[0]});
			out = (VCubeDTO)update(out);
			current = vcubeDlgt.getVCube(out.getID()).getExchangeRates();
			
			Assert.assertEquals(1, current.length);
			
			MetadataFixture.assertEqualsVCubeExchangeRateSet(exchangeRates[0], current[0]);
			
		} finally {
			tearDown(out);
			tearDown(grp);
			tearDown(rate1);
			tearDown(rate2);
			if (setevent)
				tearDown(rateType);
		}
		
		
	}
	
	/**
	 * setUp attached exactly one value, so one must come back.
	 */
	public void testGetVCubeProperties()throws Exception
	{
		VCubePropertyValueDTO[]	values = vcubeDlgt.getPropertyValues(out.getID());
		Assert.assertEquals(1, values.length);
		MetadataFixture.assertEqualsVCubePropertyValue(value, values[0]);
	}
	
	/**
	 * setPropertyValue returns the stored value. `value` is replaced with it before the next
	 * round. The count staying at one shows each call updates the value instead of adding a new
	 * one.
	 */
	public void testUpdateVCubePropertyTwice()throws Exception
	{
		
		value.setValue("newValue"+"1");
		VCubePropertyValueDTO value1 = vcubeDlgt.setPropertyValue(value);
		MetadataFixture.assertEqualsVCubePropertyValue(value1, value);
		value = value1;
		VCubePropertyValueDTO[] values = vcubeDlgt.getPropertyValues(out.getID());
		assert values.length == 1;
		MetadataFixture.assertEqualsVCubePropertyValue(values[0], value);
		
		value.setValue("newValue"+"2");
		VCubePropertyValueDTO value2 = vcubeDlgt.setPropertyValue(value);
		MetadataFixture.assertEqualsVCubePropertyValue(value2, value);
		value = value2;
		values = vcubeDlgt.getPropertyValues(out.getID());
		assert values.length == 1;
		MetadataFixture.assertEqualsVCubePropertyValue(values[0], value);
	}
	/**
	 * removeVCubePropertyValue drops the cube's only value, so none should remain.
	 */
	public void testRemoveVCubeProperty()throws Exception
	{
		removeVCubePropertyValue(out.getID(), property.getID());
		VCubePropertyValueDTO[] values = vcubeDlgt.getPropertyValues(out.getID());
		assert values.length == 0;		
	}
	/**
	 * Example with server time T and five hierarchies: delay is 6000 ms and the test sleeps that
	 * long. Dates go T+6000, T+5000, down to T+2000, so none is later than the current time. Dates
	 * are keyed by dimension ID because the order read back is not assumed.
	 */
	public void testUpdateAsOfDates()throws Exception
	{
		Timestamp date = adminDlgt.getTimestamp();
		long time = date.getTime();
		HashMap asOfMap = new HashMap();
		
		VCubeHierarchyDTO[] hierarchies = out.getHierarchies();
		
		long delay = 1000 * (hierarchies.length + 1);
		Thread.sleep(delay);
		
		time += delay;
		
		for (int i = 0; i < hierarchies.length; i++) {
			date = new Timestamp(time);
			time -= 1000;
			asOfMap.put(hierarchies[i].getDimensionID(), date);
			hierarchies[i].setAsof(date);
		}
		update(out);
		
		VCubeDTO curVCube = (VCubeDTO)get(out.getBaseEntityID());
		hierarchies = curVCube.getHierarchies();
		for (int i = 0; i < hierarchies.length; i++) {
			Assert.assertEquals(asOfMap.get(hierarchies[i].getDimensionID()), hierarchies[i].getAsOfDate());
		}
		
	}
	
	/**
	 * Same scheme on a newly created cube with five hierarchies: delay 5000 ms and dates from
	 * T+5000 down to T+1000.
	 */
	public void testCreateWithAsOfDates()throws Exception
	{
		VCubeDTO cube = null;
		try {
			Timestamp date = adminDlgt.getTimestamp();
			long time = date.getTime();
			HashMap asOfMap = new HashMap();
			
			VCubeHierarchyDTO[] hierarchies = new VCubeHierarchyDTO[dims.length];
			
			long delay = 1000 * hierarchies.length;
			Thread.sleep(delay);
			
			time += delay;
			
			for (int i = 0; i < hierarchies.length; i++) {
				date = new Timestamp(time);
				hierarchies[i] = new VCubeHierarchyDTO(dims[i].getID(), hiers[i].getID(), date);
				asOfMap.put(dims[i].getID(), date);
				time -= 1000;
			}
			
			FactSetID[] factSetIDs = (FactSetID[])toIDs(factSets, 
					factSetIDClass == null ? factSetIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID") : factSetIDClass);
			
			VCubeDTO newCube = new VCubeDTO();
			newCube.setCode(string + "newCube");
			newCube.setName(string + "newCube");
			newCube.setFactSetIDs(factSetIDs);
			newCube.setHierarchies(hierarchies);
			
			cube = vcubeDlgt.createVCube(newCube, createOptions);
			VCubeDTO curVCube = (VCubeDTO)get(cube.getBaseEntityID());
			hierarchies = curVCube.getHierarchies();
			for (int i = 0; i < hierarchies.length; i++) {
				Assert.assertEquals(asOfMap.get(hierarchies[i].getDimensionID()), hierarchies[i].getAsOfDate());
			}		
		} finally {
			tearDown(cube);
		}		
	}

	/**
	 * Every hierarchy gets an as-of date 100 years ahead, and create must refuse it. `cube` stays
	 * null unless create wrongly succeeds; in that case the finally block deletes it.
	 */
	public void testCreateWithInvalidAsOfDates()throws Exception
	{
		VCubeDTO cube = null;
		
		try {
			Calendar cal = new GregorianCalendar();
			
			cal.add(Calendar.YEAR, 100);
			Timestamp date = new Timestamp(cal.getTimeInMillis());
			VCubeHierarchyDTO[] hierarchies = new VCubeHierarchyDTO[dims.length];
	
			for (int i = 0; i < hierarchies.length; i++) {
				hierarchies[i] = new VCubeHierarchyDTO(dims[i].getID(), hiers[i].getID(), date);
			}
			
			FactSetID[] factSetIDs = (FactSetID[])toIDs(factSets, 
					factSetIDClass == null ? factSetIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID") : factSetIDClass);
			
			VCubeDTO newCube = new VCubeDTO();
			newCube.setCode(string + "newCube");
			newCube.setName(string + "newCube");
			newCube.setFactSetIDs(factSetIDs);
			newCube.setHierarchies(hierarchies);
			
			try {
				cube = vcubeDlgt.createVCube(newCube, createOptions);
				Assert.fail();
			} catch (Exception e) {
				//expected.
			}
		} finally {
			tearDown(cube);
		}		
	}
	
	/**
	 * Returns dimension IDs in the cube's hierarchy order.
	 */
	private static final DimensionID[] getDimensionIDs(VCubeDTO p)
	{
		VCubeHierarchyDTO[]	hiers = p.getHierarchies();
		DimensionID[] ids = new DimensionID[hiers.length];
		
		for (int i = 0; i < hiers.length; i++)
			ids[i] = hiers[i].getDimensionID();
		
		return ids;
	}
	
	/**
	 * Returns hierarchy IDs in the cube's hierarchy order, index-aligned with getDimensionIDs.
	 */
	private static final HierarchyID[] getHierarchyIDs(VCubeDTO p)
	{
		VCubeHierarchyDTO[]	hiers = p.getHierarchies();
		HierarchyID[] ids = new HierarchyID[hiers.length];
		
		for (int i = 0; i < hiers.length; i++)
			ids[i] = hiers[i].getHierarchyID();
		
		return ids;
	}
	
	/**
	 * Rethrows ClassNotFoundException as an unchecked NoClassDefFoundError, so callers inside
	 * expressions need no try block.
	 */
	static Class loadClass(String pName) {
        try {
            return Class.forName(pName);
        }
        catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
		
	/**
	 * Filled by the first create call and reused after that.
	 */
	static Class factSetIDClass;
	static Class testVCubesClass;

}
