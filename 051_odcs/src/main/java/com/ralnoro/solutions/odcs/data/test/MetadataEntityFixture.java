package com.ralnoro.solutions.odcs.data.test;

import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;

import java.lang.reflect.Field;

import junit.framework.Assert;

/**
 * Abstract test fixture for metadata entities that are derived from the BaseEntityDTO.
 */
public abstract class MetadataEntityFixture extends MetadataFixture
{
    protected MetadataEntityFixture(String name)
    {
        super(name);
    }

    /**
     * Gets the object-under-test (OUT).
     */
    protected abstract BaseEntityDTO getOUT();

    /**
     * Updates the supplied entity and returns the updated copy.
     */
    protected abstract BaseEntityDTO update(BaseEntityDTO entity) throws Exception;

    /**
     * Looks up an entity by its internal ID.
     */
    protected abstract BaseEntityDTO get(BaseEntityID id) throws Exception;

    /**
     * Looks up an entity by its code.
     */
    protected abstract BaseEntityDTO get(String code) throws Exception;

    /**
     * Deletes an entity by its internal ID.
     */
    protected abstract void remove(BaseEntityID id) throws Exception;

    /**
     * Creates an entity with the given code.
     */
    protected abstract BaseEntityDTO create(String code) throws Exception;

    /**
     * Creates an ID for an entity with the given internal ID.
     */
    protected abstract BaseEntityID createID(int id) throws Exception;

    /**
     * Asserts that two entities are equal.
     */
    protected abstract void assertEquals(BaseEntityDTO expectedEntity, BaseEntityDTO actualEntity);

    // ----------------------------------------------------------------------

    /**
     * Updates the specified entity and checks that it matches the original.
     */
    protected BaseEntityDTO updateAndAssertEquals(BaseEntityDTO expectedEntity) throws Exception
    {
        // Checks the update twice: once against the copy returned by update, and again against a
        // fresh read by ID, so a value that was returned but never stored still fails.
        BaseEntityDTO actualEntity;
        actualEntity = update(expectedEntity);
        assertEquals(expectedEntity, actualEntity);
        actualEntity = get(expectedEntity.getBaseEntityID());
        assertEquals(expectedEntity, actualEntity);
        return actualEntity;
    }

    // ----------------------------------------------------------------------
    // Tests which update an already-saved object.
    // ----------------------------------------------------------------------

    /**
     * Updates the object then retrieves it and checks that it matches.
     */
    public void testUpdateWithoutChanges() throws Exception
    {
        updateAndAssertEquals(getOUT());
    }

    public void testUpdateCodeThrowsException() throws Exception
    {
        // The code has no setter, so it is changed by reflection to show that update rejects a
        // change of code.
        BaseEntityDTO dto = getOUT();
        Field field = BaseEntityDTO.class.getDeclaredField("code");
        field.setAccessible(true);
        field.set(dto, "BOGUS");
        try
        {
            update(dto);
            Assert.fail();
        }
        catch (Exception e)
        {
            // expected
        }
    }

    public void testUpdateName() throws Exception
    {
        BaseEntityDTO dto = getOUT();
        dto.setName("new name");
        updateAndAssertEquals(dto);
    }

    public void testUpdateNameTwice() throws Exception
    {
        BaseEntityDTO dto = getOUT();
        dto.setName("update1");
        // The returned copy is used for the second update, in case the update changes state such
        // as a version carried by the entity.
        dto = updateAndAssertEquals(dto);
        dto.setName("update2");
        updateAndAssertEquals(dto);
    }

    public void testUpdateDescription() throws Exception
    {
        BaseEntityDTO dto = getOUT();
        dto.setDescription("new description");
        updateAndAssertEquals(dto);
    }

    /**
     * Performs the same update without changes as testUpdateWithoutChanges.
     */
    public void testUpdateLocaleId() throws Exception
    {
        updateAndAssertEquals(getOUT());
    }

    // ----------------------------------------------------------------------
    // Tests for retrieving the object by various methods and values.

    /**
     * Checks that we can retrieve the OUT with its ID. 
     */
    public void testGetById() throws Exception
    {
        assertEquals(getOUT(), get(getOUT().getBaseEntityID()));
    }

    /**
     * Checks that we can retrieve the OUT with its code.
     */
    public void testGetByCode() throws Exception
    {
        assertEquals(getOUT(), get(getOUT().getCode()));
    }

    /**
     * Checks that null codes are treated as errors.
     */
    public void testGetByNullCodeThrowsException() throws Exception
    {
        try
        {
            get((String) null);
            Assert.fail();
        }
        catch (Exception e)
        {
            // expected
        }
    }

    /**
     * Checks that null IDs are treated as errors.
     */
    public void testGetByNullIDThrowsException() throws Exception
    {
        try
        {
            get((BaseEntityID) null);
            Assert.fail();
        }
        catch (Exception e)
        {
            // expected
        }
    }

    /**
     * Checks that empty codes are treated as errors.
     */
    public void testGetByEmptyCodeThrowsException() throws Exception
    {
        try
        {
            get("");
            Assert.fail();
        }
        catch (Exception e)
        {
            // expected
        }
    }

    /**
     * Checks that a code consisting of whitespace is treated as an error.
     */
    public void testGetBySpaceCodeThrowsException() throws Exception
    {
        try
        {
            get(" ");
            Assert.fail();
        }
        catch (Exception e)
        {
            // expected
        }
    }

    /**
     * IDs of 0, negative values and Integer.MIN_VALUE must all throw. Any Exception is accepted,
     * despite the message text.
     */
    public void testGetByInvalidIdThrowsException() throws Exception
    {
        try
        {
            get(createID(0));
            Assert.fail("get(0) didn't throw a IllegalArgumentException");
        }
        catch (Exception e)
        {
            // expected
        }
        try
        {
            get(createID(-1));
            Assert.fail("get(-1) didn't throw a IllegalArgumentException");
        }
        catch (Exception e)
        {
            // expected
        }
        try
        {
            get(createID(Integer.MIN_VALUE));
            Assert.fail("get(Integer.MIN_VALUE) didn't throw a IllegalArgumentException");
        }
        catch (Exception e)
        {
            // expected
        }
    }

    // ----------------------------------------------------------------------
    // Tests for removing objects.

    public void testRemoveByInvalidIds() throws Exception
    {
        // Removing IDs that do not exist, including Integer.MAX_VALUE, must be silently ignored
        // rather than throw.
        remove(createID(0));
        remove(createID(-1));
        remove(createID(Integer.MIN_VALUE));
        remove(createID(Integer.MAX_VALUE));
        // should not have thrown an exception
    }

    // ----------------------------------------------------------------------
    // Tests for creating new objects.

    /**
     * Checks that two objects can't have the same code.
     */
    public void testCreateWithDuplicateCodeThrowsException() throws Exception
    {
        // The null start lets finally tell whether create unexpectedly succeeded and left a
        // duplicate to clean up.
        BaseEntityDTO dto = null;
        try
        {
            dto = create(getOUT().getCode());
            Assert.fail();
        }
        catch (Exception e)
        {
            // expected
        }
        finally
        {
            // Even if the test failed, we've created something which should be
            // destroyed.
            if (dto != null)
            {
                remove(dto.getBaseEntityID());
            }
        }
    }

    // ----------------------------------------------------------------------
    // Tests which remove an object.

    /**
     * Removes the object and checks that its ID can't be found after that.
     */
    public void testRemove() throws Exception
    {
        // After removal, both lookups read getOUT()'s ID, so the fixture must still hand back the
        // removed object.
        remove(getOUT().getBaseEntityID());

        try
        {
            get(getOUT().getBaseEntityID());
            Assert.fail();
        }
        catch (Exception e)
        {
            // That's the result we expected.
        }
    }
}
