package com.ralnoro.solutions.odcs.client.util;

/**
 * Class to permute an array of integers representing dimension cardinalities.
 *
 * <p>Note that this is a simple counter: every position counts down from its
 * maximum to zero, with the rightmost position changing fastest.
 *
 * <p>Designed for loops like
 * <pre class="console">
 *     // test
 *     int[] dims = {4,4,2,2,1,5};
 *     SimplePermuter gen = new SimplePermuter(dims);
 * 
 *     while (gen.next())
 *     {
 *         System.out.println(Utils.toString(gen.permutation));
 *     }
 * </pre>
 *
 */
public final class SimplePermuter
{
    public final int[] permutation;
    private final int[] maxes;
    

    public SimplePermuter(int[] maxes)
    {
    	this.permutation = new int[maxes.length];
    	this.maxes = new int[maxes.length];

		for (int i = 0; i < maxes.length; i++)
		{
	    	// Each position runs from cardinality-1 down to 0; a cardinality of 0 gives -1, which
	    	// next() keeps decrementing without reaching zero.
	    	this.maxes[i] = maxes[i] - 1;
	    	permutation[i] = this.maxes[i];
		}
    	// Raises the last position one above its maximum so the first next() brings it back to the
    	// all-max permutation. An empty input array throws here.
    	permutation[maxes.length - 1]++;
    }
    
    /**
     *
     * @returns true if a new decremented value for permutation is available
     */
    public boolean next()
    {
		//permutation in odcs mdvectors is from right to left
		for (int i = permutation.length - 1; i >= 0; i--)
		{
			if (permutation[i] != 0)
			{
				permutation[i]--;
				return true;
			}
			// A position at zero wraps to its maximum and the borrow passes one place to the left;
			// after the all-zero permutation every position is reset and false is returned.
			permutation[i] = maxes[i];
		}
		return false;
}

}
