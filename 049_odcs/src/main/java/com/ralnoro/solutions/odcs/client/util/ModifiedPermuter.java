package com.ralnoro.solutions.odcs.client.util;

/** 
 * Algorithm will 'permute' through combinations in a set of cards, counting down from the maxima. For example when
 * there are cards = {2,3,4}, the first call to next() yields {1,2,3}, then {1,2,2}, down to {1,2,0}, then {1,1,3},
 * and so on until {0,0,0}.
 * 
 * This class called like this:
 * ModifiedPermuter permuter = new ModifiedPermuter (cards);
 * while (permuter.next()) {
 * 		notes = permuter.permutation;
 * }
 * 
 * However this permuter has been modified to allow one dimension to be reduced via reducedPermutation: positions
 * of that dimension whose entry in the adjusted permutation is -1 are skipped, so there may be fewer permutations.
 * 
 *  Warning: no bounds checking, and the location of the 'reduce' must not change between uses.
 */

public final class ModifiedPermuter {
    /**
     * Current combination; public and mutated in place by next(), so callers must copy it to keep
     * it.
     */
    public final int[] permutation;
    public final int[] maxes;
    public int indexAxisDimWhichElementWillBeReduced;
    public int lastDimHasMultiples;
    public int[] adjustedPermutation;


    public ModifiedPermuter(int[] cards) {
    	permutation = new int[cards.length];
        maxes = new int[cards.length];
        for (int i = 0; i< cards.length; i++) {
        	maxes[i] = cards[i] - 1;
            permutation[i] = maxes[i];
        }
        // start one past the last combination so the first next() yields the maxima
        permutation[permutation.length - 1]++;
        indexAxisDimWhichElementWillBeReduced = -1;
    }
    
    public void  reducedPermutation(int pIndexAxisDimWhichElementWillBeReduced, int[] pAdjustedPermutation)  {
    	indexAxisDimWhichElementWillBeReduced  = pIndexAxisDimWhichElementWillBeReduced;

    	int cardsLen = pAdjustedPermutation.length;
        adjustedPermutation = new int[cardsLen];
    	System.arraycopy(pAdjustedPermutation, 0, adjustedPermutation, 0, cardsLen);
        int lastPositive = -1;
        for (int i = 0; i < cardsLen; i++) {
        	if (adjustedPermutation[i] != -1) lastPositive = adjustedPermutation[i];
        }
        // The reduced dimension's maximum becomes the last entry of the adjusted permutation that
        // is not -1; with none, it is -1.
        maxes[indexAxisDimWhichElementWillBeReduced] = lastPositive;
        permutation[indexAxisDimWhichElementWillBeReduced] = lastPositive;
        lastDimHasMultiples = 0;
        // Scans downward so it ends on the lowest index with a maximum above zero, or 0 if none.
        for (int i = permutation.length - 1; i >= 0; i--) {
        	if (maxes[i] > 0) {
        		lastDimHasMultiples  = i;
        	}
        }
        
    	
    }
    
    public boolean next() {
        for (int i = permutation.length - 1; i >= 0; i--) {
            if (permutation[i] != 0) {
            	int originalPermutation = permutation[i];
                permutation[i]--;
                if (i == indexAxisDimWhichElementWillBeReduced) {
                	// skip positions excluded from the reduced dimension
                	int currentPermutation = permutation[i];
                    // Steps past positions marked -1 in the adjusted permutation; values index
                    // that array, so its length must exceed the dimension's maximum.
                    while (currentPermutation >= 0 && adjustedPermutation[currentPermutation] == -1) {
                    	permutation[i]--;
                    	currentPermutation = permutation[i];
                    }
                    boolean isMax = false;
                    if (currentPermutation == -1) {
                    	permutation[i] = maxes[i];
                    	isMax = true;
                    }
                    // If skipping wraps to the maximum, the dimension acts as if it hit zero and
                    // the loop carries into the next lower dimension.
                    if (permutation[i] == originalPermutation || isMax) {
                        continue;     // go around for loop again
                    } 
                }
                return true;    // good enough
            } else {
                // A dimension at zero resets to its maximum and the loop borrows from the next
                // lower dimension.
                permutation[i] = maxes[i];
            }
        }
        // all combinations have been visited
        return false;
    }
}
