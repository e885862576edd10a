package com.ralnoro.solutions.odcs.data.beans;

import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.util.transforms.TransformInterface;

import java.sql.Timestamp;

/**
 * NULL, parent updates need to
 * be done with great care.
 * Instances of this class
 * do *NOT* participate in persistence.update() calls,
 * and so you likely need to use the deprecate()+persist() model
 * to 'update' an instance, which is not for the faint-of-heart.
 * 
 * No MetaDataElement-common stuff as they don't have RecordKeys or Names
 * 
 * The unique key is
 *      DimensionRecordKey, HierarchyRecordKey
 *      UniqueParent, MemberOrder, UniqueChild
 */
public final
class ChildParent extends BaseVersionedTable implements ToDTO, Comparable
{
    /**
     * Use to transform into a child MemberID
     */
    public static final TransformInterface childMbrIdTransform = new TransformInterface() { 
        public Object transform(Object val) {
            // Reads the field directly; any non-ChildParent input throws ClassCastException.
            return new MemberID(((ChildParent)val).childMemberRecordKey);
        } 
    }; 

    /**
     * Package-visible, so the transform above and code in this package can read it without the
     * getter.
     */
    int childMemberRecordKey;
    
    /**
     * Column: ParentMemberRecordKey
     */
    private int parentMemberRecordKey;
    
    /**
     * Column: HierarchyRecordKey
     */
    private int hierarchyRecordKey;

    /**
     * Column: MemberOrder
     */
    private int childOrder;
    
    /**
     * Column: SourceSystemRecordKey
     */
    private int sourceSystemRecordKey;

    /**
     * !!MemberRecordKey is the Unique-Record-Key
     */
    public
    ChildParent(int memberRecordKey, int parentMemberRecordKey,
            int hierarchyRecordKey, Timestamp valid)
    {
        super(valid);
        
        this.childMemberRecordKey = memberRecordKey;
        this.parentMemberRecordKey = parentMemberRecordKey;
        this.hierarchyRecordKey = hierarchyRecordKey;
    }

    /**
     * A root is its own parent or has parent 0
     */
    public boolean isRoot() {
        // A self-parented row and a parent of 0 both count as roots, so callers need not tell them
        // apart.
        if (childMemberRecordKey == parentMemberRecordKey)
            return true;
        if (parentMemberRecordKey == 0)
            return true;
        return false;
    }
    
    public
    int getChildMemberRecordKey() {
        return this.childMemberRecordKey;
    }

    public
    int getParentMemberRecordKey() {
        return this.parentMemberRecordKey;
    }

    public
    int getHierarchyRecordKey() {
        return this.hierarchyRecordKey;
    }

    public
    void setHierarchyRecordKey(int hierarchyRecordKey)
    {
        // (this can't be locked)
        this.hierarchyRecordKey = hierarchyRecordKey;
    }

    /**
     * Column: MemberOrder
     */
    public
    void setChildOrder(int order) 
    {
        // persisted objects not changed
        throwIfLocked();
        this.childOrder = order;
    }

    /**
     * Column: MemberOrder
     */
    public
    int getChildOrder() {
        return this.childOrder;
    }
    
    /**
     * Column: SourceSystemRecordKey
     */
    public
    void setSourceSystemRecordKey(int subject) {
        throwIfLocked();
        this.sourceSystemRecordKey = subject;
    }

    public
    int getSourceSystemRecordKey() {
        return this.sourceSystemRecordKey;
    }

    /**
     * Creates a ChildParentDTO.
     */
    public 
    Object toDTO() 
    {
        // The last argument is passed as null; hierarchy and source-system keys are not carried
        // into the DTO.
        ChildParentDTO childParent = new ChildParentDTO(
                new MemberID(childMemberRecordKey),
                new MemberID(parentMemberRecordKey),
                childOrder,
                null);
        childParent.setRevision(getRevision());
        return childParent;
    }
    
    public 
    boolean equals(Object obj) 
    {
        if (this == obj)
            return true;
        
        if (!(obj instanceof ChildParent))
            return false;
        
        ChildParent cp = (ChildParent) obj;
        
        // Equality uses child, parent and hierarchy only; rows differing in order or revision are
        // equal.
        return (this.childMemberRecordKey == cp.childMemberRecordKey &&
                this.parentMemberRecordKey == cp.parentMemberRecordKey && 
                this.hierarchyRecordKey == cp.hierarchyRecordKey);
    }
    
    public 
    int hashCode() 
    {
        // Uses the child key alone, which is consistent with equals since equal rows share it.
        return this.childMemberRecordKey;
    }
    
    public 
    int compareTo(Object obj)
    {
        if (this == obj)
            return 0;

        // Only ChildParent is accepted; anything else throws ClassCastException.
        ChildParent cp = (ChildParent) obj;
        
        // Sorts by hierarchy, then parent, then order, then child, so siblings group in display
        // order. It ignores revision, so it may call rows equal that equals() does not.
        if (this.hierarchyRecordKey != cp.hierarchyRecordKey)
            return (this.hierarchyRecordKey < cp.hierarchyRecordKey ? -1 : +1);
        
        if (this.parentMemberRecordKey != cp.parentMemberRecordKey)
            return (this.parentMemberRecordKey < cp.parentMemberRecordKey ? -1 : +1);
        
        if (this.childOrder != cp.childOrder)
            return (this.childOrder < cp.childOrder ? -1 : +1);
        
        if (this.childMemberRecordKey != cp.childMemberRecordKey)
            return (this.childMemberRecordKey < cp.childMemberRecordKey ? -1 : +1);
        
        return 0;        
    }
    
    /**
     * Roots report 'no-parent' as 0
     */
    public
    int getCanonicalParent() {
        // For a root whose parent is itself, for example child 7 with parent 7, this returns 0,
        // not 7.
        return isRoot() ? 0 : this.parentMemberRecordKey;
    }
    
    public
    String toString() 
    {
        StringBuffer buff = new StringBuffer();
        buff.append(" c ").append(getChildMemberRecordKey());
        buff.append(" # ").append(getChildOrder());
        buff.append(" p ").append(getParentMemberRecordKey());
        buff.append(" h ").append(getHierarchyRecordKey());
        buff.append(" ").append(super.toString());
        return buff.toString();
    }
}
