/*
 * Writes a Cache through Java serialization and reads it back. The test checks that the key order,
 * a null value, the name and the configured minimum and maximum sizes all survive.
 */
package com.ralnoro.solutions.odcs.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.TreeMap;

import org.junit.Test;

public class CacheTest
{
    /**
     * Round trip through an in-memory byte stream; closing the output flushes it before its bytes
     * are read back into a new Cache.
     */
    private static Cache copy(Cache cache) throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(cache);
        out.close();
        return (Cache) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }

    @Test
    public void aWrittenCacheIsReadBackWithItsEntriesInTheirOrder() throws Exception
    {
        Cache cache = new Cache(new TreeMap(), 1, 10);
        cache.setName("facts");
        cache.put("a", "1");
        cache.put("b", null);
        cache.put("c", "3");
        cache.get("a");

        Cache read = copy(cache);
        // After the three puts and the get of a, the copy is expected to list a, c, b rather than
        // the insertion order a, b, c.
        assertEquals(Arrays.asList("a", "c", "b"), read.keys());
        assertEquals("1", read.get("a"));
        assertNull(read.get("b"));
        assertEquals("facts", read.getName());
        assertEquals(1, read.getConfiguredMinSize());
        assertEquals(10, read.getConfiguredMaxSize());
    }
}
