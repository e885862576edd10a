package com.ralnoro.solutions.odcs.util.test;

import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.util.RowMajor;
import com.ralnoro.solutions.util.NaNConstants;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * Smoke-tests the MDVector and compares flat vector storage against a multidimensional array
 * 
 */
public class TestMDVector  extends TestCase {
  int[] cardinality;
  int[] multiplier;
  double [] storage;
  double [][][][] dv;
  RowMajor rm;

	public static void main(String args[]) {
		TestRunner.run(TestMDVector.class);
		}

	protected void setUp() throws Exception {
		super.setUp();
		}

	protected void tearDown() throws Exception {
		super.tearDown();
		}

	public TestMDVector(String name) {
		super(name);
		}	
	
	
  // Test new MDVector with empty dimensions
  public void testEmpty() throws Exception {
    // With no dimensions the constructor must simply succeed; the test passes as long as nothing
    // is thrown.
    int[] cardinalities = {};    
    MDVector vector = new MDVector(cardinalities);
  }

  
  // Test MDVector non-zero dimension indices of an unset vector with dimensions [1 2 3 4 5]
  public void testNonZero1() throws Exception {
    int[] cardinalities = {1, 2, 3, 4, 5};
    MDVector vector = new MDVector(cardinalities);
    
    for(int d = 0; d < cardinalities.length; ++d) {
      // A freshly built vector holds no values, so no dimension may report any occupied index.
      int indices[] = vector.getNonZeroDimensionIndices(d);
      
      // Expect dimension to be empty
      if(indices.length != 0)
        Assert.fail("Expected dimension index to be empty");
    }
  }

  
  // Test MDVector set and non-zero dimension indices with dimensions [1 2 3 4 5]
  public void testNonZero2() throws Exception {
    int[] cardinalities = {1, 2, 3, 4, 5};
    MDVector vector = new MDVector(cardinalities);
    
    int[] indices = {0, 0, 0, 0, 0};
    // Setting the single corner cell means every dimension should report exactly index 0.
    vector.set(indices, 1.0);
    
    for(int d = 0; d < cardinalities.length; ++d) {
      indices = vector.getNonZeroDimensionIndices(d);
      
      // Expect dimension size to be one
      if(indices.length != 1)
        Assert.fail("Expected dimension index length to be 1");
      
      // Expect dimension index to be zero
      if(indices[0] != 0)
        Assert.fail("Expected dimension index value to be 0");
    }
  }

  
  // Test MDVector clear, add and non-zero dimension indices with dimensions [1 2 3 4 5]
  public void testNonZero3() throws Exception {
    int[] cardinalities = {1, 2, 3, 4, 5};
    MDVector vector = new MDVector(cardinalities);
    
    for(int d = 0; d < cardinalities.length; ++d) {
      // Clearing first keeps cells added for an earlier dimension from showing up in this pass.
      vector.clear();
      
      // Every other coordinate stays 0, so only dimension d varies across the added cells.
      int[] indices = new int[cardinalities.length];
      
      for(int i = 0; i < cardinalities[d]; ++i) {
        indices[d] = i;
        // For d = 4 this adds five cells, (0,0,0,0,i) for i = 0..4, so dimension 4 reports five
        // indices and the others report only 0.
        vector.add(indices, 1.0);
      }
      
      for(int n = 0; n < cardinalities.length; ++n) {
        indices = vector.getNonZeroDimensionIndices(n);
        
        // Expect dimension index to be the cardinality of the given dimension
        if(n == d) {      
          // Dimension 0 has cardinality 1, so for d = 0 this expects a single index, the same as
          // the other dimensions.
          if(indices.length != cardinalities[d])
            Assert.fail("Expected dimension indices for " + n + " to be length " + cardinalities[d]);
        }
        else {
          if(indices.length != 1)
            Assert.fail("Expected dimension index for " + n + " to be length " + 1 + ", got " + indices.length);
          
          if(indices[0] != 0)
            Assert.fail("Expected dimension index for " + n + " to contain " + 0 + ", got " + indices[0]);
        }
      }
    }
  }

  
  // Test MDVector set, get with dimensions [1 2 3 4 5]
  public void testNonZero4() throws Exception {
    int[] cardinalities = {1, 2, 3, 4, 5};
    MDVector vector = new MDVector(cardinalities);
    
    for(int i = 0; i < vector.size(); ++i) {
      vector.set(i, 1.0);
      
      // Maps the flat position back to one coordinate per dimension; these are the indices the
      // vector should now report.
      int[] ds = vector.denormalize(i);

      for(int d = 0; d < cardinalities.length; ++d) {
        int[] indices = vector.getNonZeroDimensionIndices(d);
        
        // Expect exactly one non-zero index per dimension, matching the denormalized cell
        if(indices.length != 1)
          Assert.fail("Expected dimension index for " + d + " to be length " + 1 + ", got " + indices.length);     

        if(indices[0] != ds[d])
          Assert.fail("Expected dimension index for " + d + " to be " + ds[d] + ", got " + indices[0]);                  
      }
      
      // Resetting the cell to zero must also drop its indices, or the next pass would see two
      // occupied cells.
      vector.set(i, 0.0);
    }
  }

  // Interleave a 2x1 and a 2x2 vector along dimension 1 into a 2x3 vector
  public void testInterleave() throws Exception {
    MDVector a = new MDVector(new int[] {2, 1});
    a.set(0, 1.0);
    a.set(1, 2.0);
    MDVector b = new MDVector(new int[] {2, 2});
    b.set(0, 10.0);
    b.set(1, 11.0);
    b.set(2, 20.0);
    b.set(3, 21.0);

    MDVector merged = new MDVector(new MDVector[] {a, b}, 1, new int[][] {{0, 0}, {1, 0}, {1, 1}}, false);

    double[] expected = {1.0, 10.0, 11.0, 2.0, 20.0, 21.0};
    for (int i = 0; i < expected.length; i++) {
      Assert.assertEquals("cell " + i, expected[i], merged.get(i), 0.0);
    }
  }

  
  public void test1() {
    // 1000*100*100*5 = 50,000,000 doubles, about 400 MB per big array, so the heap must be large
    // enough.
    tryIt(new int[]{1000, 100, 100, 5});
    }
  public void test2() {
    // Same total size as test1 with the last two dimensions swapped, which changes the innermost
    // loop length and the array shapes.
    tryIt(new int[]{1000, 100, 5, 100});
    }
  
  
  public void tryIt(int[] from) {
    System.out.println("cardinality " + from[0] + " " + from[1] + " " + from[2] + " " + from[3]);
    cardinality = from;
    // Row-major order: the last dimension varies fastest, so for {1000,100,100,5} the multipliers
    // are {50000,500,5,1}.
    rm = new RowMajor(cardinality); //rm fill in like array: where last dimension varies most rapidly
    multiplier = rm.multiplier(); //# slots to advance index to get to the next member of this dimension
                                  //for us, this happens by reading consecutive memory addresses

    TimeSpaceTracker out = new TimeSpaceTracker();
    int[] index = new int[cardinality.length];

    out.start();
    MD4 mda = new MD4(cardinality);
    dv = mda.dv;
    out.println("allocate mda");
    
    out.start();
    recurseArray(index,0);
    out.println("recurseArray");

    out.start();
     // Both references must be dropped before the flat storage is allocated, or the two big arrays
     // would be held at once.
     mda.dv = null;
     dv = null; //free the big array
    out.println("release mda");

    out.start();
    // storage must have rm.size() slots; recurseMDVector and recurseBetter both index into it
    // directly.
    storage = new double[rm.size()];
    out.println("allocate mdv");

    out.start();
    // index still holds the last coordinates from recurseArray, but every slot is overwritten
    // before it is read.
    recurseMDVector(index,0);
    out.println("recurseMDVector");
    
    out.start();
    // Walks the same cells as recurseMDVector but carries the offset down instead of calling
    // normalize at each leaf.
    recurseBetter(0,0);
    out.println("recurseBetter");

    out.start();
    storage = null; //free the big array
    out.println("release mdv");    
    }
  
  /**
   * Recurse to a large number of simple addresses to load the object
   * fully; this uses flat storage addressed through RowMajor.normalize
   * @param index
   * @param dim
   */
  void recurseMDVector(int[] index, int dim) {
    // index must have one slot per dimension; slots deeper than dim are rewritten on each pass.
    for (int ix = 0; ix < cardinality[dim]; ++ix) {
      index[dim]=ix; //load index for current dimension
      if (dim < cardinality.length - 1) {
        recurseMDVector(index, dim + 1); //recurse to next dimension
      } else {
        storage[rm.normalize(index)] = 1.1; //terminal contribution for this instance; test
      }
    }
  }

  /**
   * Recurse to a large number of simple addresses to load the object
   * fully; this uses a multidimensional array
   * @param index
   * @param dim
   */
  void recurseArray(int[] index, int dim) {
    for (int ix = 0; ix < cardinality[dim]; ++ix) {
      index[dim]=ix; //load index for current dimension
      if (dim < cardinality.length - 1) {
        recurseArray(index, dim + 1); //recurse to next dimension
      } else {
        // This is hard-coded to four dimensions, so cardinality must have exactly four entries
        // here.
        dv[index[0]][index[1]][index[2]][index[3]] = 1.1; //terminal contribution for this instance
      }
    }
  }

  /**
   * Recurse to a large number of simple addresses to load the object
   * fully; this is using a better approach
   * @param offset - index into the flat vector storage
   * @param dim
   */
  void recurseBetter(int offset, int dim) {
    for (int ix = 0; ix < cardinality[dim]; ++ix) {
      // Each level adds ix times its stride; for {1000,100,100,5} the cell (2,3,4,1) sits at
      // 2*50000+3*500+4*5+1 = 101521.
      int ourOffset = offset + (ix * multiplier[dim]); //increment from current dimension location pointer
      if (dim < cardinality.length - 1) {
        recurseBetter(ourOffset, dim + 1); //recurse to next dimension
      } else {
        storage[ourOffset] = 1.1; //terminal contribution for this instance; test
      }
    }
  }
public void testSOAPErrorCodes(){
	   System.out.println(NaNConstants.getSOAPErrorCode(63.0));
	   System.out.println(NaNConstants.getSOAPErrorCode(NaNConstants.SECURITY_NAN));
	   System.out.println(NaNConstants.getSOAPErrorCode(NaNConstants.INVALID_MEMBER_NAN));
	   System.out.println(NaNConstants.getSOAPErrorCode(NaNConstants.MISSING_EXCHANGE_RATE_NAN));
	   System.out.println(NaNConstants.getSOAPErrorCode(NaNConstants.INVALID_FREQUENCY_NAN));
	   System.out.println(NaNConstants.getSOAPErrorCode(NaNConstants.FORMULA_ERROR_NAN));
	   System.out.println(NaNConstants.getSOAPErrorCode(NaNConstants.MISSING_PRATE_NAN));
	   System.out.println(NaNConstants.getSOAPErrorCode(NaNConstants.SOURCE_ACCOUNT_ERROR_NAN));
	   System.out.println(NaNConstants.getSOAPErrorCode(NaNConstants.FORMULA_CELL_LIMIT_ERROR_NAN));
	   System.out.println(NaNConstants.getSOAPErrorCode(NaNConstants.FORMULA_DIV_ZERO_ERROR_NAN));
	   System.out.println(NaNConstants.getSOAPErrorCode(NaNConstants.FORMULA_OPERAND_ERROR_NAN));
	   
	   // 63.0 is an ordinary number rather than a tagged NaN, so it gets the '?' fallback code.
	   assertEquals('?',NaNConstants.getSOAPErrorCode(63.0));
	   assertEquals(1,Character.getNumericValue(NaNConstants.getSOAPErrorCode(NaNConstants.SECURITY_NAN)));
	   assertEquals(2,Character.getNumericValue(NaNConstants.getSOAPErrorCode(NaNConstants.INVALID_MEMBER_NAN)));
	   assertEquals(3,Character.getNumericValue(NaNConstants.getSOAPErrorCode(NaNConstants.MISSING_EXCHANGE_RATE_NAN)));
	   assertEquals(4,Character.getNumericValue(NaNConstants.getSOAPErrorCode(NaNConstants.INVALID_FREQUENCY_NAN)));
	   assertEquals(5,Character.getNumericValue(NaNConstants.getSOAPErrorCode(NaNConstants.FORMULA_ERROR_NAN)));
	   assertEquals(6,Character.getNumericValue(NaNConstants.getSOAPErrorCode(NaNConstants.MISSING_PRATE_NAN)));
	   assertEquals(7,Character.getNumericValue(NaNConstants.getSOAPErrorCode(NaNConstants.SOURCE_ACCOUNT_ERROR_NAN)));
	   assertEquals(8,Character.getNumericValue(NaNConstants.getSOAPErrorCode(NaNConstants.FORMULA_CELL_LIMIT_ERROR_NAN)));
	   assertEquals(9,Character.getNumericValue(NaNConstants.getSOAPErrorCode(NaNConstants.FORMULA_DIV_ZERO_ERROR_NAN)));
	   // The codes run 1 through 9 for the first nine constants, so the tenth is given as the
	   // letter 'A'.
	   assertEquals('A',NaNConstants.getSOAPErrorCode(NaNConstants.FORMULA_OPERAND_ERROR_NAN));

}
  
}
