/*
 * JUnit tests for dimension operations in the metadata service: create, read, copy, alias, delete
 * and lookup by type or ID. setUp makes a new dimension type and one dimension of that type, kept
 * in `out`. The inherited generic tests in MetadataEntityFixture reach that dimension through
 * getOUT and the create/get/update/remove/assertEquals overrides, which cast between the base
 * DTO/ID types and the dimension types. Each test removes whatever extra dimensions or types it
 * made in a finally block, and tearDown then removes the setUp dimension type. The fixture's
 * `string` value prefixes every code so names from one run stay distinct.
 */
package com.ralnoro.solutions.odcs.data.test;

import com.ralnoro.solutions.odcs.client.DimensionCopyOptions;
import com.ralnoro.solutions.odcs.client.DimensionDeleteOptions;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.security.client.ActionManagerDelegate;
import com.ralnoro.solutions.security.dto.ActionDTO;
import com.ralnoro.solutions.security.dto.UserActionDTO;

import java.util.ArrayList;
import java.util.Collection;

import junit.framework.Assert;

/**
 * JUnit tests for dimensions.
 */
public final class TestDimension extends MetadataEntityFixture {
    /**
     * Dimension type made in setUp; every dimension built through create() is put under it, and
     * tearDown removes it.
     */
    private DimensionTypeDTO dimType;
    /**
     * Object under test: the dimension made in setUp; testCopyWithAliases replaces it with the
     * updated copy, and testDeleteWithAliases sets it to null once the delete has removed it.
     */
    private DimensionDTO out;
    
    public TestDimension(final String string) {
        super(string);
    }

    @Override
    public void setUp() throws Exception {
        super.setUp();
        // JUnit 3 does not run tearDown when setUp throws, so a failure here calls it by hand to
        // remove a dimension type that was already made, then rethrows.
        try {
            dimType = createDimensionType(string);
            out = createDimension(dimType.getID(), string);
        } catch (Exception e) {
            tearDown();
            throw e;
        }
    }
    
    @Override
    public void tearDown() throws Exception {
        // Removes this class's dimension type before the fixture's own teardown runs; dimType is
        // still null if createDimensionType failed in setUp.
        tearDown(dimType);
        super.tearDown();
    }
    
    @Override
    protected BaseEntityDTO getOUT() {
        return out;
    }
    
    @Override
    protected BaseEntityID createID(final int i) {
        return new DimensionID(i);
    }
    
    @Override
    protected BaseEntityDTO create(final BaseEntityDTO dto) throws Exception {
        DimensionDTO dim = (DimensionDTO) dto;
        dim.setDimensionTypeId(dimType.getID());
        return createDimension(dim);
    }
    
    @Override
    protected BaseEntityDTO create(final String stringName) throws Exception {
        return createDimension(dimType.getID(), stringName);
    }
    
    @Override
    protected BaseEntityDTO update(final BaseEntityDTO dto) throws Exception {
        return updateDimension((DimensionDTO) dto);
    }

    @Override
    protected void remove(final BaseEntityID id) throws Exception {
        removeDimension((DimensionID) id);
    }
    
    @Override
    protected BaseEntityDTO get(final BaseEntityID id) throws Exception {
        return getDimension((DimensionID) id);
    }
    
    @Override
    protected BaseEntityDTO get(final String stringName) throws Exception {
        return getDimension(stringName);
    }
    
    @Override
    protected void assertEquals(final BaseEntityDTO dto1, final BaseEntityDTO dto2) {
        MetadataFixture.assertEqualsDimension((DimensionDTO) dto1, (DimensionDTO) dto2);
    }

    /**
     * Copies every dimension of the type with ID 7 under that same type and prints how long each
     * copy took.
     */
    public void testCopyORGDimension() throws Exception {
        DimensionTypeDTO orgDimType = getDimensionType(7);
        
        DimensionDTO[] orgDims = getDimensions(orgDimType.getID());
        // Slots stay null for copies that were never reached when a copy throws part way, and the
        // finally loop still passes every slot to tearDown.
        DimensionDTO[] copies = new DimensionDTO[orgDims.length];
        try {
            for (int index = 0; index < orgDims.length; index++) {
                // Gives each copy a distinct code, for example string + "0" for the first
                // dimension of the type.
                String dimValue = string + index;
                long currentTime = System.currentTimeMillis();
                copies[index] =  copyDimension(orgDims[index].getID(), orgDimType.getID(), dimValue);
                System.out.println("copy of dimension \"" 
                        + orgDims[index].getCode() 
                        + "\" took " 
                        + (System.currentTimeMillis() - currentTime) 
                        + "ms");
            }

        } finally {
            for (int index = 0; index < copies.length; index++) {
                tearDown(copies[index]);
            }
        }
    }

    /**
     * Tests that the default members of copied aliases follow the aliases they were copied from.
     * 
     * @throws Exception
     */
    public void testCopyWithAliases() throws Exception {
        // create members and default members for the dimension
        MemberDTO member1 = createMember(string + "1", out.getID());
        // The three members become roots of hier1 (parent null) at positions 0, 1 and 2, so each
        // can serve as a default member.
        MemberDTO member2 = createMember(string + "2", out.getID());
        MemberDTO member3 = createMember(string + "3", out.getID());
        HierarchyDTO hier1 = createHierarchy(string, out.getID());
        Collection<ChildParentDTO> mbrs = new ArrayList<ChildParentDTO>();
        mbrs.add(new ChildParentDTO(member1.getID(), null, 0));
        mbrs.add(new ChildParentDTO(member2.getID(), null, 1));
        mbrs.add(new ChildParentDTO(member3.getID(), null, 2));
        addMembers(hier1.getID(), mbrs);
        out.setDefaultHierarchyId(hier1.getID());
        // Reassigns out from the update's return value, so later calls work on the stored
        // dimension with its new default hierarchy.
        out = (DimensionDTO) update(out);
        // Each dimension gets a different default member (out: member1, alias1: member2, alias2:
        // member3), so the asserts below can tell which alias copy took which default.
        setDefaultMember(out.getID(), hier1.getID(), member1.getID());
        
        // Kept as nulls outside the try so the finally block can remove whatever was made before a
        // failure.
        DimensionDTO alias1 = null;
        DimensionDTO alias2 = null;
        DimensionDTO copyOut = null;
        DimensionDTO aliasCopy1Out = null;
        DimensionDTO aliasCopy2Out = null;
        try {
            // add 2 aliases to the original dimension
            String aliasCode = string + "Alias1";
            DimensionDTO aliasDim = new DimensionDTO(aliasCode, aliasCode, aliasCode, localeId);
            aliasDim.setDimensionTypeId(dimType.getID());
            aliasDim.setDefaultHierarchyId(hier1.getID());
            alias1 = createDimensionAlias(out.getID(), aliasDim);
            setDefaultMember(alias1.getID(), hier1.getID(), member2.getID());
            aliasCode = string + "Alias2";
            aliasDim = new DimensionDTO(aliasCode, aliasCode, aliasCode, localeId);
            aliasDim.setDefaultHierarchyId(hier1.getID());
            aliasDim.setDimensionTypeId(dimType.getID());
            alias2 = createDimensionAlias(out.getID(), aliasDim);
            setDefaultMember(alias2.getID(), hier1.getID(), member3.getID());
            
            // We are going to test modifying the default member/hierarchy of the copy.
            DimensionCopyOptions copyOptions = new DimensionCopyOptions(
                    null);
            aliasCode = string + "AliasCopy1";
            DimensionDTO aliasCopy1Dim = new DimensionDTO(aliasCode, aliasCode, aliasCode, localeId);
            aliasCopy1Dim.setDimensionTypeId(dimType.getID());
            // Maps each existing alias ID to the DTO for its copy. The copy DTOs set no default
            // hierarchy, so the asserts below check that the copy supplies it.
            copyOptions.addAlias(alias1.getID(), aliasCopy1Dim);
            aliasCode = string + "AliasCopy2";
            DimensionDTO aliasCopy2Dim = new DimensionDTO(aliasCode, aliasCode, aliasCode, localeId);
            aliasCopy2Dim.setDimensionTypeId(dimType.getID());
            copyOptions.addAlias(alias2.getID(), aliasCopy2Dim);

            // copy the original dimension.  we should copy 2 aliases of the dim in Options
            String copyCode = string + "Copy";
            DimensionDTO hierCopy = new DimensionDTO(copyCode, copyCode, copyCode, localeId);
            hierCopy.setDimensionTypeId(out.getDimensionTypeId());
            // copyDimension returns only the main copy, so the two alias copies are read back by
            // the codes given in copyOptions.
            copyOut = dimDlgt.copyDimension(out.getID(), hierCopy, copyOptions);
            aliasCopy1Out = getDimension(string + "AliasCopy1");
            aliasCopy2Out = getDimension(string + "AliasCopy2");
            
            // assert that all default hierarchies match
            HierarchyDTO[] copyHiers = getHierarchies(copyOut.getID());
            // The source has one hierarchy, so the copy must have exactly one, and it must be the
            // default for the copy and for both alias copies.
            assertEquals(1, copyHiers.length);
            assertEquals(copyHiers[0].getID(), copyOut.getDefaultHierarchyId());
            assertEquals(copyHiers[0].getID(), aliasCopy1Out.getDefaultHierarchyId());
            assertEquals(copyHiers[0].getID(), aliasCopy2Out.getDefaultHierarchyId());

            // assert that the default member on the target hierarchies match
            MemberDTO[] copyMembers = getMembers(copyOut.getID());
            assertEquals(3, copyMembers.length);
            MemberDTO copyMember1 = null;
            MemberDTO copyMember2 = null;
            MemberDTO copyMember3 = null;
            // Copied members get new IDs, so each one is matched to its source member by code.
            for (int index = 0; index < copyMembers.length; index++) {
                if (copyMembers[index].getCode().equals(member1.getCode())) {
                    copyMember1 = copyMembers[index];
                } else if (copyMembers[index].getCode().equals(member2.getCode())) {
                    copyMember2 = copyMembers[index];
                } else if (copyMembers[index].getCode().equals(member3.getCode())) {
                    copyMember3 = copyMembers[index];
                }
            }
            // Each copy must keep its source's default member: for example the member with code
            // string + "2" must be the default of AliasCopy1, since alias1 used member2.
            assertEquals(copyMember1.getID(), getDefaultMember(copyOut.getID(), copyHiers[0].getID()));
            assertEquals(copyMember2.getID(), getDefaultMember(aliasCopy1Out.getID(), copyHiers[0].getID()));
            assertEquals(copyMember3.getID(), getDefaultMember(aliasCopy2Out.getID(), copyHiers[0].getID()));
        } finally {
            // Aliases are removed before the copies; out itself is left for tearDown.
            tearDown(alias1);
            tearDown(alias2);
            tearDown(copyOut);
            tearDown(aliasCopy1Out);
            tearDown(aliasCopy2Out);
        }
    }

    public void testDeleteWithAliases() throws Exception {
        // save off the alias, so we can see if they're really deleted
        DimensionDTO alias1 = null;
        DimensionDTO alias2 = null;
        
        try {
            // Gives the dimension a hierarchy and a member, so the delete below works on a
            // dimension with content.
            createHierarchy(string, out.getID());
            createMember(string, out.getID());

            // add 2 aliases to the original dimension
            String aliasCode = string + "1";
            DimensionDTO aliasDim = new DimensionDTO(aliasCode, aliasCode, aliasCode, localeId);
            aliasDim.setDimensionTypeId(dimType.getID());
            alias1 = createDimensionAlias(out.getID(), aliasDim);

            aliasCode = string + "2";
            aliasDim = new DimensionDTO(aliasCode, aliasCode, aliasCode, localeId);
            aliasDim.setDimensionTypeId(dimType.getID());
            alias2 = createDimensionAlias(out.getID(), aliasDim);

            // Now delete the aliased dimension
            DimensionDeleteOptions options = new DimensionDeleteOptions(
                    true);
            // Deletes through an alias with purge set; the checks below expect this to remove both
            // aliases and the base dimension out.
            options.setPurge(true);
            dimDlgt.deleteDimension(alias1.getID(), options);
            
            // assure the dimension and aliases are gone
            try {
                // fail() throws an AssertionFailedError, which is not an Exception, so it passes
                // through these catch blocks. Only a failed lookup reaches the catch.
                getDimension(alias1.getID());
                // A missing dimension makes the lookup throw, and the catch then nulls the
                // variable so the finally block and tearDown do not try to remove it again.
                fail();
            } catch(Exception ex) { 
                // set dimension back to null
                alias1 = null;
            }

            try {
                getDimension(alias2.getID());
                fail();
            } catch(Exception ex) {
                // set dimension back to null
                alias2 = null;
            }
            
            try {
                // The base dimension must be gone as well, even though only alias1 was named in
                // the delete.
                getDimension(out.getID());
                fail();
            } catch(Exception ex) {
                // set dimension back to null
                out = null;
            }
        } finally {
            tearDown(alias1);
            tearDown(alias2);
        }
    }
    
    public void testGetByNullIdsThrowsException() throws Exception {
        try {
            // The cast picks the overload that takes an ID array rather than the one that takes a
            // dimension type ID.
            getDimensions((DimensionID[]) null);
            fail();
        } catch (Exception exception) {
            // expected
        }
    }
    
    public void testGetByIds() throws Exception {
        // Collects the IDs of every dimension, then reads them back by ID.
        DimensionDTO[] dims = getDimensions();
        DimensionID[] ids = new DimensionID[dims.length];
        for (int dimIndex = 0; dimIndex < dims.length; dimIndex++) {
            ids[dimIndex] = dims[dimIndex].getID();
        }
        DimensionDTO[] retrievedDims = getDimensions(ids);
        assertEquals(ids.length, retrievedDims.length);
        for (int dimIndex = 0; dimIndex < ids.length; dimIndex++) {
            // Checks that the results come back in the same order as the requested IDs, not only
            // in the same number.
            assertEquals(retrievedDims[dimIndex].getID(), ids[dimIndex]);
        }
    }
    
    public void testGetByIdsWithNull() throws Exception {        
        try {
            // A null placed between two valid IDs (here the same ID twice) must make the whole
            // request fail.
            getDimensions(new DimensionID[] { out.getID(), null, out.getID() });
            fail();
        } catch (Exception exception) {
            // expected: null ids are rejected
        }
    }
    
    public void testGetByIdsWithNonExistantThrowsException() throws Exception {
        try {
            // Relies on no dimension having ID Integer.MAX_VALUE, so the lookup must fail even
            // though the first ID is valid.
            getDimensions(new DimensionID[] { out.getID(), 
                    new DimensionID(Integer.MAX_VALUE) });
            fail();
        } catch (Exception exception) {
            // expected: unknown ids are rejected
        }
    }
    
    public void testGetAllDimensions() throws Exception {
        DimensionDTO[] dims = getDimensions();
        // setUp always makes one dimension, so the list cannot be empty; the message shows the
        // count if the check fails.
        assertTrue("msg: " + dims.length, dims.length > 0);
    }
    
    public void testGetDimensionType() throws Exception {
        // Looking up the type through the dimension's ID must give back the type made in setUp.
        MetadataFixture.assertEqualsDimensionType(getDimensionType(out.getID()), dimType);
    }
    
    public void testGetDimensionsByType() throws Exception {
        DimensionTypeDTO dimType2 = null;
        try {
            dimType2 = createDimensionType(string + "newDimType");
            DimensionDTO newDim = createDimension(dimType2.getID(), string + "newDim");
            // The new type holds only the dimension made here, so exactly one result must come
            // back and it must equal newDim.
            DimensionDTO[] dimsOfNewType = getDimensions(dimType2.getID());
            assertEquals(1, dimsOfNewType.length);
            MetadataFixture.assertEquals(newDim, dimsOfNewType[0]);
        } finally {
            // dimType2 is still null if createDimensionType threw.
            tearDown(dimType2);
        }
    }
    
    public void testDimTypeDeleteCascade() throws Exception {
        DimensionTypeDTO dimType2 = null;
        try {
            dimType2 = createDimensionType(string + "newDimType");
            DimensionDTO newDim = createDimension(dimType2.getID(), string + "newDim");
            // Removing the type is expected to remove newDim as well, so the lookup below must
            // throw.
            removeDimensionType(dimType2.getID());
            try {
                get(newDim.getID());
                fail();
            } catch (Exception exception) {
                // the removal of the dimension type should cascade to its dims.
            }
        } finally {
            tearDown(dimType2);
        }
    }
    
    public void testCreateDimensionAlias() throws Exception {
        DimensionDTO aliasOut = null;
        try {
            // The alias shares the hierarchies of out, so both dimensions must report the same
            // hierarchy list.
            aliasOut = createDimensionAlias(dimType.getID(), string + "aliasedDim", out.getID());
            MetadataFixture.assertEquals(getHierarchies(out.getID()), getHierarchies(aliasOut.getID()));
        } finally {
            tearDown(aliasOut);
        }
    }

    public void testCopyDimension() throws Exception {
        DimensionDTO copy = null;
        try {
            HierarchyDTO hier = createHierarchy(string, out.getID());
            MemberDTO member1 = createMember(string + "1", out.getID());
            MemberDTO member2 = createMember(string + "2", out.getID());
            // Hierarchy shape: member1 is a root and member2 is its first child.
            ChildParentDTO memberP1 = new ChildParentDTO(
                    member1.getID(), null, 0);
            addMember(hier.getID(), memberP1);
            ChildParentDTO memberP2 = new ChildParentDTO(
                    member2.getID(), member1.getID(), 0);
            addMember(hier.getID(), memberP2);

            PropertyDTO level = getProperty("Level");
            PropertyDTO startDate = getProperty("StartDate");
            // Two property values for each of two members, for the 4 values the copy must carry
            // over.
            createMemberPropertyValue(member1.getID(), this.out.getID(), 
                    level.getID(), "test");
            createMemberPropertyValue(member1.getID(), this.out.getID(), 
                    startDate.getID(), "test");
            createMemberPropertyValue(member2.getID(), this.out.getID(), 
                    level.getID(), "test");
            createMemberPropertyValue(member2.getID(), this.out.getID(), 
                    startDate.getID(), "test");
            // One leaf formula for each member, for the 2 formula targets the copy must carry
            // over.
            createBasicFormula(this.out.getID(), member1.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF, "1+1", null, 1);
            createBasicFormula(this.out.getID(), member2.getID(), FormulaTargetDTO.FORMULA_TYPE_LEAF, "2+2", null, 1);
            // Security actions are tied to each member's object ID with different permission
            // strings, to see whether they follow the members into the copy.
            UserActionDTO action1 = new UserActionDTO();
            action1.setUser(securityDTO.getUserName());
            action1.setObjType("ODCSQuery");
            action1.setObjId(member1.getObjectId());
            action1.setPermissions("00000000");
            UserActionDTO action2 = new UserActionDTO();
            action2.setUser(securityDTO.getUserName());
            action2.setObjType("ODCSQuery");
            action2.setObjId(member2.getObjectId());
            action2.setPermissions("12345678");
            // The array holds the same action objects as action1 and action2, so changing their
            // object IDs below also changes what the query is given.
            ActionDTO[] actions = { action1, action2 };
            ActionManagerDelegate delegate = new ActionManagerDelegate();
            delegate.createAction(
                    new ActionDTO[] { action1, action2 }, securityDTO);

            String copyCode = string + "copy";
            // The copy stays under the same dimension type as out.
            copy = copyDimension(out.getID(), dimType.getID(), copyCode);
            assertEquals(copyCode, copy.getCode());
            MemberDTO[] members = getMembers(copy.getID());
            assertEquals(2, members.length);
            assertEquals(4, getMemberPropertyValues(copy.getID()).length);
            assertEquals(2, getFormulaTargets(copy.getID()).length);
            HierarchyDTO[] hierCopies = getHierarchies(copy.getID());
            assertEquals(1, hierCopies.length);
            assertEquals(hier.getCode(), hierCopies[0].getCode());
            // Both members must also sit in the copied hierarchy, not only exist in the dimension.
            assertEquals(2, getHierarchyMembers(hierCopies[0].getID()).length);
            
            // Points the actions at the copied members' object IDs; exactly one action found for
            // each shows the security actions were copied along with the members.
            action1.setObjId(members[0].getObjectId());
            action2.setObjId(members[1].getObjectId());
            Collection[] result = delegate.getActionsByObjTypeAndObjId(actions, securityDTO);
            assertEquals(1, result[0].size());
            assertEquals(1, result[1].size());
        } finally {
            // Only the copy needs removing here; the source dimension and its contents go when
            // tearDown removes the dimension type.
            tearDown(copy);
        }
    }
}
