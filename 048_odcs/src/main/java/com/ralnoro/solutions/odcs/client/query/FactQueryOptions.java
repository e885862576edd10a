package com.ralnoro.solutions.odcs.client.query;

import com.ralnoro.solutions.odcs.client.QueryOptions;

/**
 * Base class for non-ordered fact queries.
 * Specifies maximum number of records to retrieve.
 */
public class FactQueryOptions extends QueryOptions {
    private static final long serialVersionUID = 1L;
	
    private int maxFacts;
    /**
     * This field is kept only so the deprecated accessors still compile and round-trip; nothing
     * shown reads it otherwise.
     */
    private boolean includeInvalidFacts = false;
    /**
     * Defaults to false, so only locations that are both valid and additive are considered unless
     * a caller opts in.
     */
    private boolean includeNonAdditiveMembers = false;
    
    public FactQueryOptions() {
        // Integer.MAX_VALUE is used as the no-limit default for the number of facts.
        this(Integer.MAX_VALUE);
    }

    /**
     * The value is stored as given; zero or negative limits are not checked here.
     */
    public FactQueryOptions(int maxFacts) {
        this.maxFacts = maxFacts;
    }
    
    public int getMaxFacts() {
        return maxFacts;
    }
    
    public void setMaxFacts(int maxFacts) {
        this.maxFacts = maxFacts;
    }
    
    /**
     * @deprecated  This setting is no longer supported.
     */
    @Deprecated
    public boolean isIncludeInvalidFacts() {
        return includeInvalidFacts;
    }

    /**
     * @deprecated  This setting is no longer supported.
     */
    @Deprecated
    public void setIncludeInvalidFacts(boolean excludeInvalidFacts) {
        this.includeInvalidFacts = excludeInvalidFacts;
    }

   /**
     * Indicates whether to consider valid but non-additive member combinations to be a valid location
     * for matching facts. If true this includes as possibly valid any descendant combination that is
     * valid. If false, it only includes as possibly valid those locations that are both valid and additive.
     * Valid means valid in the current time dimension, all non-time dimensions, and the active security region.
     * @return true if valid but non-additive member combinations should be considered as possibly valid locations for matching facts.
     */
    public boolean isIncludeNonAdditiveMembers() {
        return includeNonAdditiveMembers;
    }

    /**
     * Sets the includeNonAdditiveMembers setting that determines whether to consider valid but non-additive member
     * combinations to be a valid location for matching facts.
     * @param includeNonAdditiveMembers boolean indicating whether to consider valid but non-additive member
     * combinations to be valid locations for matching facts
     * @see #isIncludeNonAdditiveMembers()
     */
    public void setIncludeNonAdditiveMembers(boolean includeNonAdditiveMembers) {
        this.includeNonAdditiveMembers = includeNonAdditiveMembers;
    }
    
}
