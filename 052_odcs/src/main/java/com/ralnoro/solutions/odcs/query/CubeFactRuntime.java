package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.formulas.AbstractFactAccreter;

/**
 * Contains the mutable state from a CubeExclusionInfo object, and most
 * importantly, a list of all the facts that were initialized as invalid
 * or trapped.  This is so you can
 * {@link #getExcludedFacts(boolean)} and mark which facts you're filtering out
 * as you get them and do your calculations.
 */
public final class CubeFactRuntime {
    /** Facts excluded during init plus the ones you delecare as being unused */
    private final boolean[][] invalidFacts;
    
    /** Facts trapped/invalidated during init plus the ones you declare as being
     * unused */
    private final boolean[][] trappedAndInvalidFacts;
    
    /** Number of the facts excluded during init */
    private final int invalidFactsCount;
    
    /** Number of the trapped and/or invalid facts in the list */
    private final int trappedAndInvalidFactsCount;

    /** Used when in pruning mode to calculate this cube's formulas. */
    private final AbstractFactAccreter factAccreter;
        
    /**
     * An array that corresponds to factSetIds giving the length of each of
     * the invalidFacts arrays.  (So this corresponds to CompressedFactsList.size()).
     */
    private final int[] numberInitializedFacts;
    
    /**
     * Creates a new CubeFactRuntime object.
     *
     * @param invalidFacts clone of invalidFacts
     * @param trappedAndInvalidFacts clone of trappedAndInvalidFacts
     * @param invalidFactsCount number of invalid facts
     * @param trappedAndInvalidFactsCount number of trapped and/or invalid facts
     * @param numberInitializedFacts list lengths.  Should be a new array, since
     * we're storing a reference to it.
     * @param fa the fact accreter, or null when not pruning
     */
    public CubeFactRuntime(boolean[][] invalidFacts, boolean[][] trappedAndInvalidFacts, 
                           int invalidFactsCount, int trappedAndInvalidFactsCount, 
                           int[] numberInitializedFacts, AbstractFactAccreter fa) {
        this.invalidFacts = invalidFacts;
        this.trappedAndInvalidFacts = trappedAndInvalidFacts; 
        this.invalidFactsCount = invalidFactsCount;
        this.trappedAndInvalidFactsCount = trappedAndInvalidFactsCount;
        this.numberInitializedFacts = numberInitializedFacts;
        this.factAccreter = fa;
    }

    /**
     * The boolean array that you check to discover if a fact has already
     * been deleted (for whatever reason).  If it's true, you should
     * skip that fact as you're iterating and otherwise get it.
     *
     * @param trapped whether trapped facts count as excluded
     * @return trappedAndInvalidFacts if trapped, otherwise invalidFacts.
     */
    public boolean[][] getExcludedFacts(boolean trapped) {
        return  trapped ? trappedAndInvalidFacts : invalidFacts;
    }

    /**
     * The number of facts excluded during init.
     *
     * @param trapped whether trapped facts count as excluded
     * @return trappedAndInvalidFactsCount if trapped, otherwise invalidFactsCount.
     */
    public int getExcludedCount(boolean trapped) {
        return  trapped ? trappedAndInvalidFactsCount : invalidFactsCount;
    }

    /**
     * The number of facts filtered only because they were trapped.
     */
    public int getTrappedCount(){
    	//When counting the trapped count, invalid counts must be ignored
        return (trappedAndInvalidFactsCount - invalidFactsCount);
    }
    
    /**
     * The total number of facts available (can be used via <code>getExcludedCount</code>).
     */
    public int getTotalFactsCount(){
    	int total = 0;
    	final int[] nf = numberInitializedFacts;
    	for (int k = 0; k < nf.length; k++) {
    		total += nf[k];
    	}
    	return total;
    }
    
    /**
     * Gets an array that corresponds to factSetIds giving the length of each of
     * the invalidFacts arrays.  (So this corresponds to CompressedFactsList.size()).
     * <br>
     * Do not edit.
     * 
     * @return list lengths.
     */
    public int[] getNumberInitializedFacts() {
        return numberInitializedFacts;
    }

    /**
     * Gets a pre-filled AbstractFactAccreter if possible, so we don't have to iterate
     * back over the facts yet again.
     *
     * @return the fact accreter, or null if there is none
     */
    public AbstractFactAccreter getFactAccreter() {
        return factAccreter;
    }
    
}
