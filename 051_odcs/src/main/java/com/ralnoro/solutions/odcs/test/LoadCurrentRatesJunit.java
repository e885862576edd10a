package com.ralnoro.solutions.odcs.test;

import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;
import com.ralnoro.solutions.odcs.data.test.MetadataFixture;
import com.ralnoro.solutions.odcs.util.SimpleIntList;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * LoadCurrentRatesJunit library
 * In this, the required dimensions are picked up from the
 * first cube, together with their hierarchies and members.
 */
public final class LoadCurrentRatesJunit extends MetadataFixture {

// define which dimensions will hold various portions.
private static int ORG=0, TIME=1, ANALYSIS=2, ACCOUNT=3, TRADER=4;
/**
 * Dimension codes to find; an entry's index is its slot in dim, hier and mem, matching the ORG to
 * TRADER constants.
 */
private static String [] names = new String[] {"ORG", "TIME","ANALYSIS","ACCOUNT","TRADER"};
private static int[] dims = new int[] {ORG, TIME, ANALYSIS, ACCOUNT,TRADER};

private DimensionID[] dim;
private HierarchyID[] hier;
private MemberID[][] mem;
private String setupTime;

/**
 * Arrays are sized by dims, one slot per dimension code; slots stay null until testLoad finds a
 * matching code.
 */
public LoadCurrentRatesJunit(String s) {
super(s);
dim = new DimensionID[dims.length];
hier = new HierarchyID[dims.length];
mem = new MemberID[dims.length][];
}

public static void main(String[] args) {
TestRunner.run(suite(args));
}

/**
* Runs all tests, or only the test named by the first argument.
*/
public static Test suite(String[] args) {

if(args.length == 0)
{
return new TestSuite(LoadCurrentRatesJunit.class);
}
else
{
TestSuite suite = new TestSuite();
suite.addTest(new LoadCurrentRatesJunit(args[0]));
return suite;
}
}

/**
 * Empty on purpose so no per-test fixture objects are built or deleted.
 */
protected void setUp() throws Exception { }

protected void tearDown() throws Exception { }

/**
* Collects the dimensions, hierarchies and members of the first cube.
*/
public void testLoad() throws Exception {

// Reads only the first cube; this throws if no cube exists.
VCubeHierarchyDTO[] hiers = vcubeDlgt.getVCubes()[0].getHierarchies();
for(int i=0; i<hiers.length; i++) {
DimensionID dimID = hiers[i].getDimensionID();
DimensionDTO dim = getDimension(dimID);

for(int j=0; j<names.length; j++) {
// A dimension whose code is not in names is skipped; if two hierarchies share a dimension, the
// later one overwrites the slot.
if (dim.getCode().equals(names[j])) {
this.dim[j]  = dimID;
this.hier[j] = hiers[i].getHierarchyID();
MemberDTO[] members = getMembers(this.dim[j],this.hier[j]);

this.mem[j] = new MemberID[members.length];
for (int k=0; k<members.length; k++) {
this.mem[j][k] = members[k].getID();
}
}
}
}

//for now, simply print the references.
SimpleIntList intDims = new SimpleIntList(dim);
System.out.println("dimensions="+intDims);
// setupTime is never assigned here, so this prints null.
System.out.println("\n Metadata setup took "+setupTime);
}
}
