/*
 * Reruns every inherited TimeHierarchy test against a copy of a dimension that this class makes.
 * setUp copies the first dimension of the first type returned by getDimensionTypes(11) under a
 * fixed name and points time at the copy's first hierarchy. tearDown removes the copy. The
 * constructor sends System.out to a file.
 */
package com.ralnoro.solutions.odcs.data.test;

import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.TimeHierarchy;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;

import junit.framework.Assert;

public class TestTimeHierarchyRagged extends TestTimeHierarchy {
	
    /**
     * Holds the copied dimension so tearDown can remove it. It stays null until a copy has been
     * made, and then tearDown does nothing.
     */
    private DimensionDTO dim = null;

    public TestTimeHierarchyRagged(String name) throws Exception {
        super(name);
        try {
        	// Writes to TestTimeHierarchyRagged.out in the working directory. If the file can't be
        	// opened, the exception is swallowed and output stays on the console.
        	FileOutputStream out = new FileOutputStream("TestTimeHierarchyRagged.out");
			System.setOut(new PrintStream(out));		
        } catch (FileNotFoundException e) {
        }
    }

    public void setUp() throws Exception {
        // The parent's setUp already builds a hierarchy with its own private lookup. The next line
        // replaces it with one over the copied dimension.
        super.setUp();
        time = getTimeHierarchy();
    }


    public void tearDown() {
        if (dim != null) {
            try {
                // Errors are printed and not rethrown, so a failed removal never fails the test.
                removeDimension(dim.getID());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Private, so this method does not override the parent's getTimeHierarchy. Each class's setUp
     * calls its own version.
     */
    private TimeHierarchy getTimeHierarchy() throws Exception {
        // get a time dimension to model
        DimensionTypeDTO[] dimTypes = getDimensionTypes(11);
        Assert.assertNotNull(dimTypes);
        Assert.assertTrue(dimTypes.length > 0);
        DimensionDTO[] dims = getDimensions(dimTypes[0].getID());
        Assert.assertNotNull(dims);
        Assert.assertTrue(dims.length > 0);

        // create a copy of it
       String name = "TestTimeHierarchyRagged2";
        DimensionDTO newDim = new DimensionDTO(null, name, name, name, null);
        // Gives the copy the source's dimension type so it is a dimension of the same kind.
        newDim.setDimensionTypeId(dims[0].getDimensionTypeId());
        dim = copyDimension(dims[0].getID(), newDim);

        // use first hier of the newDim
        HierarchyID hierId = getHierarchies(dim.getID())[0].getID();

        return new TimeHierarchy(null, dim.getID(), hierId, null);
    }
}
