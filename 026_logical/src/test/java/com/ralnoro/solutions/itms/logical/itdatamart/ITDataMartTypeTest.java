/*
 * Checks that ITDataMartType hands out one shared instance per factory. It also checks that the
 * type recognizes only groups whose public type is ITDataMart, using in-memory metadata objects
 * that the test removes again. A second test expects a different factory to be refused once an
 * instance exists.
 */
package com.ralnoro.solutions.itms.logical.itdatamart;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.remote.Group;

import org.junit.Test;

public class ITDataMartTypeTest {

    @Test
    public void typeKnowsDataMartGroups() throws Exception {
        ITDataMartType type = (ITDataMartType) ITDataMartType.getInstance(Factory.getInstance(), null);
        assertSame(type, ITDataMartType.getInstance(Factory.getInstance(), null));
        Group mart = (Group) com.ralnoro.metadata.remote.impl.MdMemory.create("Sales", "Group", null);
        mart.setPublicType("ITDataMart");
        Group other = (Group) com.ralnoro.metadata.remote.impl.MdMemory.create("Sales folder", "Group", null);
        other.setPublicType("Folder");
        assertTrue(type.isMetadataObjectOfInterest(mart));
        assertFalse(type.isMetadataObjectOfInterest(other));
        // Removed so that later tests do not meet these in-memory objects.
        com.ralnoro.metadata.remote.impl.MdMemory.remove(mart);
        com.ralnoro.metadata.remote.impl.MdMemory.remove(other);
    }

    @Test(expected = IllegalArgumentException.class)
    public void secondFactoryIsRefused() throws Exception {
        ITDataMartType.getInstance(Factory.getInstance(), null);
        ITDataMartType.getInstance(new Factory(), null);
    }
}
