/*
 * Tests property entities through the generic create, update, get and remove tests of
 * MetadataEntityFixture. It supplies the property-specific hooks, which cast base IDs and DTOs to
 * PropertyID and PropertyDTO. setUp creates one property into out, and tearDown hands it to
 * cleanup. Extra tests check that a property's type cannot be changed, that listing returns it
 * once, and that removing a property still holding a member value fails with a
 * referential-constraint cause.
 */
package com.ralnoro.solutions.odcs.data.test;

import com.ralnoro.solutions.odcs.client.ReferentialConstraintException;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;

/**
 * Test methods for creating, updating, retrieving and deleting
 * <tt>Property</tt>s.
 */

public class TestProperty extends MetadataEntityFixture
{
    private PropertyDTO out;

    public TestProperty( String name )
    {
        super( name );
    }

    public void setUp() throws Exception
    {
        try
        {
            // super.setUp sits inside the try, so a failure there also triggers tearDown before
            // the rethrow.
            super.setUp();

            out = createProperty( string );
        }
        catch( Exception e )
        {
            tearDown();
            throw e;
        }
    }

    public void tearDown() throws Exception
    {
        tearDown( out );

        super.tearDown();
    }

    protected BaseEntityID createID( int id )
    {
        // Lets the base fixture build property IDs from raw integers.
        return new PropertyID( id );
    }

    protected BaseEntityDTO create( String name ) throws Exception
    {
        return createProperty( name );
    }

    protected BaseEntityDTO update( BaseEntityDTO dto ) throws Exception
    {
        return updateProperty( (PropertyDTO) dto );
    }

    protected void remove( BaseEntityID id ) throws Exception
    {
        removeProperty( (PropertyID) id );
    }

    protected BaseEntityDTO get( BaseEntityID id ) throws Exception
    {
        return getProperty( (PropertyID) id );
    }

    protected BaseEntityDTO get( String name ) throws Exception
    {
        return getProperty( name );
    }

    protected BaseEntityDTO getOUT()
    {
        return out;
    }

    protected void assertEquals( BaseEntityDTO dto1, BaseEntityDTO dto2 )
    {
        // Routes the base fixture's comparisons to assertEqualsProperty; a DTO that is not a
        // PropertyDTO fails the cast.
        assertEqualsProperty( (PropertyDTO) dto1, (PropertyDTO) dto2 );
    }

    public void testUpdateTypeThrowException() throws Exception
    {
        try
        {
            // Changing the type of a created property DTO must throw IllegalStateException;
            // reaching fail() means the setter accepted it.
            out.setType( 2 );
            fail();
        }
        catch( IllegalStateException e )
        {
            // Expected.
        }
    }

    public void testUpdateNameAndDescription() throws Exception
    {
        BaseEntityDTO e = getOUT();

        e.setName( "update1" );
        e.setDescription( "update2" );

        updateAndAssertEquals( e );
    }

    public void testGetAll() throws Exception
    {
        PropertyDTO[] props = getProperties();

        int count = 0;
        // Matches are found with equals and then compared field by field; exactly one property in
        // the full list must match out.
        for( int i = 0; i < props.length; i++ )
        {
            if( props[i].equals( out ) )
            {
                assertEquals( props[i], out );
                count++;
            }
        }
        assertEquals( 1, count );
    }

    public void testDeleteThrowsReferentialConstraintException()
        throws Exception
    {
        DimensionTypeDTO dimType2 = null;

        try
        {
            // Builds a dimension type, a dimension, a member and a value of out for that member,
            // so out is still referenced. Removing it must fail, and getRootCause must yield a
            // ReferentialConstraintException.
            dimType2 = createDimensionType( string + "cascade" );
            DimensionDTO dim = createDimension( dimType2.getID(), string
                + "cascade" );
            MemberID mbrId = createMember( string + "cascade", dim.getID() ).getID();
            createMemberPropertyValue( mbrId, dim.getID(), out.getID(),
                                        "cascade" );

            try
            {
                remove( out.getID() );
                fail();
            }
            catch( Exception e )
            {
                assertTrue( getRootCause( e ) instanceof ReferentialConstraintException );
            }
        }
        finally
        {
            // Runs even when an assertion fails; dimType2 is null if its creation threw.
            tearDown( dimType2 );
        }
    }
}
