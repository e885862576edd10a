/*
 * Extends the fact query options with a value range, an object and object type filter, and flags
 * about object ids, excluded members and selector ordering. Each value is a plain field set on its
 * own; nothing here checks that min stays below max or combines the fields.
 */
package com.ralnoro.solutions.odcs.client.query;

public class MatchingFactQueryOptions extends FactQueryOptions {

   /**
    * Default bounds are the infinities, so every finite value lies inside the range until one
    * bound is narrowed.
    */
   private double max = Double.POSITIVE_INFINITY;
   private double min = Double.NEGATIVE_INFINITY;

   private int objectTypeId = Integer.MIN_VALUE;
   private int objectId = Integer.MIN_VALUE;
   /**
    * includeObjectIds starts true, while the other two flags start false.
    */
   private boolean includeObjectIds = true;
    private boolean unionExcludedMembers = false;
    private boolean orderedSelectors = false;

   public MatchingFactQueryOptions(int maxFacts) {
       super(maxFacts);
   }

   public MatchingFactQueryOptions() {
       super();
   }

   public double getMax() {
       return max;
   }

   public void setMax(double max) {
       this.max = max;
   }

   public double getMin() {
       return min;
   }

   public void setMin(double min) {
       this.min = min;
   }

    /**
     * The aggregate fact may be based on certain other facts with objectIds.
     */
    public int getObjectId() {
        return objectId;
    }

    /**
     * {@link #getObjectId()}
     */
    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    /**
     * The aggregate fact may be based on certain other facts with a certain objectTypeId.
     */
    public int getObjectTypeId() {
        return objectTypeId;
    }

    /**
     * {@link #getObjectTypeId()}
     */
    public void setObjectTypeId(int objectTypeId) {
        this.objectTypeId = objectTypeId;
    }

    public boolean isIncludeObjectIds() {
        return includeObjectIds;
    }

    public void setIncludeObjectIds(boolean b) {
        this.includeObjectIds = b;
    }

    public boolean isUnionExcludedMembers() {
        return unionExcludedMembers;
    }

    public void setUnionExcludedMembers(boolean unionExcludedMembers) {
        this.unionExcludedMembers = unionExcludedMembers;
    }

    /**
     * The text form lists the object fields and two of the flags, then appends the inherited text;
     * min, max and orderedSelectors are not included.
     */
    public String toString() {
        return new StringBuffer("MatchingFactQueryOptions: ").
                append("objectId=").append(objectId).
                append(", objectTypeId=").append(objectTypeId).
                append(", includeObjectIds=").append(includeObjectIds).
                append(", unionExcludedMembers=").append(unionExcludedMembers).
                append(super.toString()).toString();
    }

    public boolean isOrderedSelectors() {
        return orderedSelectors;
    }

    public void setOrderedSelectors(boolean b) {
        this.orderedSelectors = b;
    }
}
