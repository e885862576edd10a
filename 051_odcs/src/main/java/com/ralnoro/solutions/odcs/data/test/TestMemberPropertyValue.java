/*
 * Tests how member property values are stored, read, updated and removed, using the metadata
 * fixture's helpers and its member delegate. setUp builds a dimension type, a dimension in it, one
 * member and one property. It stores a single value "propertyValue" for that member and reads it
 * back into the shared field out, so every test starts with exactly one stored value. tearDown
 * passes the dimension type and the property to the fixture's cleanup helper. The bulk tests send
 * lists through setPropertyValues and removeMemberPropertyValues and then count what remains for
 * the member.
 */
package com.ralnoro.solutions.odcs.data.test;

import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Test the methods for creating, retrieving, updating and removing
 * <tt>MemberPropertyValue</tt>s.
 */

public class TestMemberPropertyValue extends MetadataFixture
{
    private DimensionTypeDTO dimType;

    private DimensionDTO dim;

    private MemberDTO mbr;

    private PropertyDTO prop;

    /**
     * The value read back in setUp; tests change it in place, and updateOUTAndAssertEquals
     * replaces it with the copy read from storage.
     */
    private MemberPropertyValueDTO out;

    public TestMemberPropertyValue( String name )
    {
        super( name );
    }

    public void setUp() throws Exception
    {
        super.setUp();

        // If any creation step throws, tearDown runs before the exception is rethrown, so whatever
        // was already created goes to cleanup; later fields may still be null at that point.
        try
        {
            dimType = createDimensionType( string );
            dim = createDimension( dimType.getID(), string );
            mbr = createMember( string, dim.getID() );
            prop = createProperty( string );

            createMemberPropertyValue( mbr.getID(), dim.getID(), prop.getID(),
                                        "propertyValue" );
            // The member is new and has one value, so element 0 is the value just stored.
            out = getMemberPropertyValues( mbr.getID(), dim.getID() )[0];
        }
        catch( Exception e )
        {
            tearDown();
            throw e;
        }
    }

    public void tearDown() throws Exception
    {
        tearDown( dimType );
        tearDown( prop );

        super.tearDown();
    }

    /**
     * Sends out as an update and checks that the returned DTO equals it. It then rereads all
     * values for the member, requires exactly one and requires it to equal out. Finally it swaps
     * out for the stored copy, so a second update in the same test starts from persisted state.
     */
    private void updateOUTAndAssertEquals() throws Exception
    {
        MemberPropertyValueDTO updated = updateMemberPropertyValue( dim.getID(),
                                                                    out );
        assertEquals( out, updated );

        MemberPropertyValueDTO[] all = getMemberPropertyValues( out.getMemberID(),
                                                                dim.getID() );
        assertEquals( 1, all.length );
        assertEquals( out, all[0] );

        out = all[0];
    }

    public void testBulkCreate() throws Exception
    {
       
        // Two values for the properties looked up by the names "Level" and "AccountType" go in one
        // call, both "xyz" in the fixture's localeId. Nothing is asserted, so the test passes when
        // no exception is thrown.
        List propertyValues = new ArrayList();
        PropertyDTO prop1 = getProperty("Level");
        MemberPropertyValueDTO memPty1 = new MemberPropertyValueDTO();
        memPty1.setMemberID(mbr.getID());
        memPty1.setPropertyID(prop1.getID());
        memPty1.setLocaleID(localeId);
        memPty1.setValue("xyz");
        propertyValues.add(memPty1);
        PropertyDTO prop2 = getProperty("AccountType");        
        MemberPropertyValueDTO memPty2 = new MemberPropertyValueDTO();
        memPty2.setMemberID(mbr.getID());
        memPty2.setPropertyID(prop2.getID());
        memPty2.setLocaleID(localeId);
        memPty2.setValue("xyz");
        propertyValues.add(memPty2);
        mbrDlgt.setPropertyValues(dim.getID(), propertyValues);
    }
    
    public void testBulkDelete() throws Exception
    {
    	List propertyValues = new ArrayList();
        PropertyDTO prop1 = getProperty("Level");
        MemberPropertyValueDTO memPty1 = new MemberPropertyValueDTO();
        memPty1.setMemberID(mbr.getID());
        memPty1.setPropertyID(prop1.getID());
        memPty1.setLocaleID(localeId);
        memPty1.setValue("xyz");
        propertyValues.add(memPty1);
        PropertyDTO prop2 = getProperty("AccountType");        
        MemberPropertyValueDTO memPty2 = new MemberPropertyValueDTO();
        memPty2.setMemberID(mbr.getID());
        memPty2.setPropertyID(prop2.getID());
        memPty2.setLocaleID(localeId);
        memPty2.setValue("xyz");
        propertyValues.add(memPty2);
        mbrDlgt.setPropertyValues(dim.getID(), propertyValues);
        
    	// After the bulk set, the member holds three values: the two new ones plus out. Adding out
    	// makes the removal list cover all three, so the read below must be empty.
    	propertyValues.add(out);
        removeMemberPropertyValues(dim.getID(), propertyValues);
        MemberPropertyValueDTO[] mpall = getMemberPropertyValues( mbr.getID(), dim.getID() );
        assertEquals( 0, mpall.length );
    }
    
    public void testBulkUpdate() throws Exception
    {
    	List propertyValues = new ArrayList();
        PropertyDTO prop1 = getProperty("EndDate");
        MemberPropertyValueDTO memPty1 = new MemberPropertyValueDTO();
        memPty1.setMemberID(mbr.getID());
        memPty1.setPropertyID(prop1.getID());
        memPty1.setLocaleID(localeId);
        memPty1.setValue("xyz");
        propertyValues.add(memPty1);
        PropertyDTO prop2 = getProperty("AccountType");        
        MemberPropertyValueDTO memPty2 = new MemberPropertyValueDTO();
        memPty2.setMemberID(mbr.getID());
        memPty2.setPropertyID(prop2.getID());
        memPty2.setLocaleID(localeId);
        memPty2.setValue("xyz");
        propertyValues.add(memPty2);
        mbrDlgt.setPropertyValues(dim.getID(), propertyValues);
    	// The list now holds the "EndDate" and "AccountType" values plus out. Every DTO is set to
    	// "---" and sent again through setPropertyValues, which acts as an update of the existing
    	// rows.
    	propertyValues.add(out);
    	for(int count=0;count<propertyValues.size();count++) {
    		((MemberPropertyValueDTO)propertyValues.get(count)).setValue("---");
    	}
    	mbrDlgt.setPropertyValues(dim.getID(), propertyValues);
    	  MemberPropertyValueDTO[] mpall = getMemberPropertyValues( mbr.getID(), dim.getID() );
          // Three rows are expected, EndDate, AccountType and the setUp value, and each must read
          // back as "---".
          assertEquals(3, mpall.length );
          for(int count=0;count<mpall.length;count++) {
        	  assertEquals("---",mpall[count].getValue());
          }
    }
    

    public void testUpdateValue() throws Exception
    {
        out.setValue( "new value" );

        updateOUTAndAssertEquals();
    }

    public void testUpdateValueTwice() throws Exception
    {
        out.setValue( "update1" );
        updateOUTAndAssertEquals();
        
        out.setValue( "update2" );
        updateOUTAndAssertEquals();
    }

    public void testUpdateNoValue() throws Exception
    {
        // updateOUTAndAssertEquals requires one stored value equal to out, so an empty string must
        // be kept as a value.
        out.setValue( "" );

        updateOUTAndAssertEquals();
    }

    public void testUpdateNullValue() throws Exception
    {
        // Unlike the empty string, a null value must leave the member with no stored values after
        // the update.
        out.setValue( null );

        updateMemberPropertyValue( dim.getID(), out );

        MemberPropertyValueDTO[] all = getMemberPropertyValues( out.getMemberID(),
                                                                dim.getID() );
        assertEquals( 0, all.length );
    }

    public void testRemove() throws Exception
    {
        // Removal is addressed by member, property and dimension IDs rather than by the DTO.
        removeMemberPropertyValue(mbr.getID(), prop.getID(), dim.getID()  );

        MemberPropertyValueDTO[] all = getMemberPropertyValues( out.getMemberID(),
                                                                dim.getID() );
        assertEquals( 0, all.length );
    }

    /**
     * Test update when the <tt>out</tt> is associated with non-existent mbr.
     */

    public void testUpdateNonExistant() throws Exception
    {
        MemberDTO mbr2 = null;

        MemberPropertyValueDTO ex = null;

        try
        {
            // No member with this ID was created, so the update within dim must throw; reaching
            // fail() means it was accepted.
            out.setMemberID( new MemberID( 9999999 ) );
            try
            {
                updateMemberPropertyValue( dim.getID(), out );
                fail();
            }
            catch( Exception e )
            {
                // Expected.
            }

            // A second dimension of the same type with no members. out still carries the unknown
            // member ID, and the update against this dimension must also throw.
            DimensionDTO dim2 = createDimension( dimType.getID(), string
                + "newDim" );

            try
            {
                updateMemberPropertyValue( dim2.getID(), out );
                fail();
            }
            catch( Exception e )
            {
                // Expected.
            }
        }
        finally
        {
            try
            {
                if( mbr2 != null )
                {
                    removeMember( mbr2.getID(), dim.getID() );
                }
            }
            catch( Exception e )
            {
                e.printStackTrace();
            }
        }
    }
    
    public void testGetMembersWithPropertyId() throws Exception
    {
        // With a null value argument, the query returns the one member holding the property.
        // Passing the stored value "propertyValue" also finds it, and "XXX", which no member
        // holds, finds none.
        MemberDTO[] all = mbrDlgt.getMembersWithProperty(dim.getID(), prop.getID(), null);
        assertEquals( 1, all.length );
        assertEqualsMember( mbr, all[0]);
        
        MemberDTO[] valueAll = mbrDlgt.getMembersWithProperty(dim.getID(), prop.getID(), out.getValue());
        assertEquals( 1, valueAll.length );
        assertEqualsMember( mbr, valueAll[0]);
        
        valueAll = mbrDlgt.getMembersWithProperty(dim.getID(), prop.getID(), "XXX");
        assertEquals( 0, valueAll.length );
    }
    
    public void testGetMembersByHierWithPropertyId() throws Exception
    {
        // A second member gets the same property value, but only newMbr is added to the new
        // hierarchy. The ChildParentDTO carries newMbr in both ID positions and 0. The
        // hierarchy-scoped lookup by property code must therefore return newMbr alone, not mbr.
        MemberDTO newMbr = createMember(string + "newMemb", dim.getID());
        createMemberPropertyValue( newMbr.getID(), dim.getID(), prop.getID(),
                "propertyValue" );
        HierarchyDTO hierDto = createHierarchy( string, dim.getID() );
        ChildParentDTO dto1 = new ChildParentDTO( newMbr.getID(), newMbr.getID(), 0 );
        hierDelegate.addMember( hierDto.getID(), dto1 );
        MemberDTO[] all = mbrDlgt.getMembersWithProperty(hierDto.getID(), prop.getCode(), null);
        assertEquals( 1, all.length );
        assertEqualsMember( newMbr, all[0]);
    }
    
    public void testGetMemberPropertiesByDimension() throws Exception
    {
        // The dimension-wide read sees only the value stored in setUp.
        MemberPropertyValueDTO[] all = getMemberPropertyValues( dim.getID() );

        assertEquals( 1, all.length );
        assertEquals( out, all[0] );
    }

    public void testGetMemberPropertiesBySet() throws Exception
    {
        PropertyDTO newProp = null;

        try
        {
            // newProp has no value for mbr. The result has one slot per requested code, in request
            // order, and a null where no value exists: all[0] is out and all[1] is null.
            newProp = createProperty( string + "newProp" );

            MemberIdSet idSet = new MemberIdSet( dim.getID(),
                                                 new MemberID[] { mbr.getID() } );

            MemberPropertyValueDTO[] all = getMemberPropertyValues(
                                                new MemberIdSet[] { idSet },
                                                new String[] { prop.getCode(),
                                                               newProp.getCode() } );
            assertEquals( 2, all.length );
            assertEquals( out, all[0] );
            assertNull( all[1] );
        }
        finally
        {
            // newProp goes to cleanup even when an assertion above fails.
            tearDown( newProp );
        }
    }
}
