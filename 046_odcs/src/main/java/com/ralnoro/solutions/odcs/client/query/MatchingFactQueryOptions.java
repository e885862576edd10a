package com.ralnoro.solutions.odcs.client.query;

import com.ralnoro.solutions.odcs.client.model.FactSetID;

/**
 * This class is used to encapsulate a set of options (secondary to the cube selectors) that can be
 * used to direct the search for matching facts.
 */
public class MatchingFactQueryOptions extends FactQueryOptions {
	/**
	 * The infinite defaults leave the value range open until min or max is set.
	 */
	private double max = Double.POSITIVE_INFINITY;
	private double min = Double.NEGATIVE_INFINITY;
	/**
	 * Integer.MIN_VALUE is the "no restriction" marker, so it cannot be used as a real id filter.
	 */
	private int objectTypeId = Integer.MIN_VALUE;
	private int objectId = Integer.MIN_VALUE;
	private boolean includeObjectIds = true;
	private boolean unionExcludedMembers = false;
	/**
	 * Null means a single-selector query, and any non-null array switches to the two-selector
	 * mode.
	 */
	private FactSetID[] factSetIds;
	private boolean orderedSelectors = false;

	public MatchingFactQueryOptions(int maxFacts) {
		super(maxFacts);
	}

	public MatchingFactQueryOptions() {
		super();
	}

	/**
	 * Specifies the maximum value a fact may have in order to appear in the returned results.
	 * Defaults to Double.POSITIVE_INFINITY.
	 */
	public double getMax() {
		return max;
	}

	public void setMax(double max) {
		this.max = max;
	}

	/**
	 * Specifies the minimum value a fact may have in order to appear in the returned results.
	 * Defaults to Double.NEGATIVE_INFINITY.
	 */
	public double getMin() {
		return min;
	}

	public void setMin(double min) {
		this.min = min;
	}

	/**
	 * Defaults to Integer.MIN_VALUE, indicating that
	 * the search should not be restricted to any particular object id.
	 */
	public int getObjectId() {
		return objectId;
	}

	public void setObjectId(int objectID) {
		this.objectId = objectID;
	}

	/**
	 * Defaults to Integer.MIN_VALUE, indicating that
	 * the search should not be restricted to any object type.
	 */
	public int getObjectTypeId() {
		return objectTypeId;
	}

	public void setObjectTypeId(int objectTypeID) {
		this.objectTypeId = objectTypeID;
	}

	/**
	 * Whether or not to include the object type and object ids of matching fact sets
	 * in the returned FactDTOs.
	 * Defaults to true.
	 */
	public boolean isIncludeObjectIds() {
		return includeObjectIds;
	}

	/**
	 * Determines whether to include the object type and object ids of matching fact sets
	 * in the returned FactDTOs, or else just returns the floats in the facts. Defaults to true.
 	 *
	 */
	public void setIncludeObjectIds(boolean includeIdsInFactDTOs)	{
		this.includeObjectIds = includeIdsInFactDTOs;
	}

	/**
	 * Whether or not to consider members excluded in dimension types as part of the
	 * dimensions, so that a fact set containing those members isn't counted when finding
	 * the intersection of fact sets.
	 * Defaults to false.
	 */
	public boolean isUnionExcludedMembers() {
		return unionExcludedMembers;
	}

	/**
	 * Determines whether to treat the excluded members in the coordinates as if they were included.
	 * If true, then fact sets containing the excluded members aren't included by the query.
	 * Defaults to false.
	 */
	public void setUnionExcludedMembers(boolean unionExcludedMembers) {
		this.unionExcludedMembers = unionExcludedMembers;
	}

	/**
	 * Gets the fact set ids for the second selection.
	 * If they are non-null, then this is a two-selector query, otherwise its a single selector query.
	 */
	public FactSetID[] getFactSetIds() {
		return factSetIds;
	}

	/**
	 * When this method is called, it sets the mode to be a two selector query.
	 *
	 * For a two selector query, most of the other parameters come from the the first selector
	 * (which is the selector that the query was previously being run upon).
	 * and the block selectors come from the second selection, (the one specified with this method).
	 *
	 * In that case, the returned factSet ids must match the blockSelectors for the second selector.
	 *
	 * Generally speaking, most queries use just one selection,
	 * so this method goes unused and factSetIds is left at the default of null.
	 */
	public void setFactSetIds(FactSetID[] factSetIds) {
		this.factSetIds = factSetIds;
	}

	/**
	 * When true, the factSetFlags that are returned from the query, generate the callbacks based on
	 * the order of the selectors and matchers.
	 * Primarily intended for internal use.
	 * Not recommended unless you're really sure what you're doing
	 * @return true if obeying order of selectors
	 */
	public boolean isOrderedSelectors() {
		return orderedSelectors;
	}

	/**
	 * When true, the factSetFlags that are returned from the query, generate the callbacks based on
	 * the order of the selectors and matchers.
	 * Primarily intended for internal use.
	 * Not recommended unless you're really sure what you're doing
	 * @param orderedSelectors whether or not to respect the order of selectors
	 */
	public void setOrderedSelectors(boolean orderedSelectors) {
		this.orderedSelectors = orderedSelectors;
	}

	/**
	 * None of min, max, factSetIds or orderedSelectors appears here; super.toString() is appended
	 * with no separator.
	 */
	public String toString() {
		return "MatchingFactQueryOptions: objectId="+objectId
				+ ", objectTypeId="+objectTypeId
				+ ", includeObjectIds="+includeObjectIds
				+ ", unionExcludedMembers="+unionExcludedMembers
				+ super.toString();
	}
}
