/*
 * Represents one depth of a hierarchy. The level stores only its depth and hierarchy, and every
 * member query asks the hierarchy's member tree for the ids at that depth, then resolves each id
 * to a member through the hierarchy. Neighbouring levels are found by indexing the hierarchy's
 * level array with depth plus or minus one, so a level's depth must equal its position in that
 * array. Default names are a shortened hierarchy name plus a two-digit depth, and the level's
 * properties are the union of its members' properties.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.storage.olap.CubeInterface;
import com.ralnoro.storage.olap.LevelInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.PropertyInterface;

import java.io.PrintStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

class Level
    extends BaseEntity
    implements LevelInterface, Comparable
{
	
    private static final int MAX_NAME_LEN = 32;
    
    private static final DecimalFormat FORMATTER;
    
    /**
     * Truncates the hierarchy name to 27 characters, then appends " L" and the depth padded to two
     * digits. Hierarchy "Geography" at depth 3 gives "Geography L03"; a 40-character name at depth
     * 12 gives 27 characters plus " L12", 31 characters in all.
     */
    private static String getDefaultLevelName (Hierarchy hier,
                                              int depth)
    {
        String name;
        
        //shorten hierarchy name to MAX - {space, 'L', xx}
        if (hier.getName ().length () > (MAX_NAME_LEN - 5)) {
            name = hier.getName ().substring (0, (MAX_NAME_LEN - 5));
        } else {
            name = hier.getName ();
        }
        
        return name + " L" + FORMATTER.format (depth);
    }
    
    static {
        FORMATTER = new DecimalFormat ();
        FORMATTER.setMinimumIntegerDigits (2);
    }
    
    private Hierarchy _hierarchy;
    
    private int _depth;
	  /**
	   * Always overwritten by the constructor's type argument.
	   */
	  private int type=32768;
	
    Level (int depth,
           Hierarchy hier,
           int type)
    {
        super (getDefaultLevelName (hier, depth), "");
        
        _hierarchy = hier;
        _depth = depth;
        this.type=type;
    }

    /**
     *  Prints this level on one line, prefixed with indent, followed by
     *  each of its members on its own line, prefixed with indent plus increment.
     */
    public void deepPrint (PrintStream ps,
                           String indent,
                           String increment)
        throws OLAPException
    {
        ps.println (indent + this);
        indent += increment;
        
        Iterator iterator = this.getMemberList ().iterator ();
        while (iterator.hasNext ()) {
            ps.println (indent + iterator.next ());
        }
    }
    
    
    
    public Level getChildLevel ()
            throws OLAPException
    {
        LevelInterface[] levels = _hierarchy.getLevels ();
        // Returns null at the deepest level, where depth + 1 equals the level count.
        if (levels.length == this.getDepth () + 1)
            return null;
        return (Level) levels[this.getDepth ()  +  1];
    }
    
    public Level getParentLevel ()
            throws OLAPException
    {
        LevelInterface[] levels = _hierarchy.getLevels ();
        // Returns null at depth 0, the top level.
        if (this.getDepth () == 0)
            return null;
        return (Level) levels[this.getDepth () - 1];
    }
    
    public com.ralnoro.storage.olap.HierarchyInterface getHierarchy ()
    {
        return _hierarchy;
    }

    public int getType ()
        throws OLAPException
    {
        return type;
    }
    
    public int getDepth ()
        throws OLAPException
    {
        return _depth;
    }
    
    public int getMemberCount ()
        throws OLAPException
    {
        // Counts ids only, without resolving them to members.
        List memberIDs = this.getMemberIDs();
        return (memberIDs == null) ? 0 : memberIDs.size ();
    }

    public int getMaxMemberLabelLength ()
        throws OLAPException
    {
        int max = 0;
        List members = this.getMemberList();
        if (members == null || members.isEmpty ()) {
            return max;
        } 
        Iterator iterator = members.iterator ();
        while (iterator.hasNext ()) {
            com.ralnoro.storage.olap.MemberInterface m = (com.ralnoro.storage.olap.MemberInterface) iterator.next ();
            String label = m.getName();
            // Lengths come from getName, and the result is 0 when the level has no members.
            if (label.length() > max) {
                max = label.length();
            }
        }
        return max;
    }
    
    public com.ralnoro.storage.olap.MemberInterface[] getMembers (int index, int count)
        throws OLAPException
    {
        List members = this.getMemberList();
        
        if (members == null || members.isEmpty ()) {
            return null;
        }
        
        // Clamps count to the members left after index: with 10 members, index 8 and count 5,
        // count becomes 2. When the level has no members, null is returned instead of an empty
        // array.
        if (index + count > members.size ()) {
            count = members.size () - index;
        }
        
        com.ralnoro.storage.olap.MemberInterface[] memberArray = new com.ralnoro.storage.olap.MemberInterface[count];
        
        int i = 0;
        while (count > 0) {
            memberArray[i++] = (com.ralnoro.storage.olap.MemberInterface) members.get (index++);
            count --;
        }
        
        return memberArray;
    }
    
    public com.ralnoro.storage.olap.MemberInterface[] getMembers ()
        throws OLAPException
    {
        List members = this.getMemberList ();
        // The target array type is MutableMemberInterface, so every resolved member must be one,
        // or toArray throws ArrayStoreException.
        return (com.ralnoro.storage.olap.MemberInterface[]) members.toArray (new MutableMemberInterface[members.size ()]);
    }
    
    final List getMemberIDs ()
        throws OLAPException
    {
        // Ids are read from the hierarchy tree on every call; nothing is cached here.
        return _hierarchy.getHierarchyTree ().getChildrenInLevel (this.getDepth ());
    }
    
    final List getMemberList ()
        throws OLAPException
    {
        // Builds a new list on each call. Null ids from the tree give an empty list; otherwise the
        // list holds one member per id, in id order.
        List memList = new ArrayList ();
        
        List memIDs = this.getMemberIDs ();
        if (memIDs == null) {
            return memList;
        }
        
        int cnt = memIDs.size (), i;
        MemberID memID;
        for (i = 0; i < cnt; i ++) {
            memID = (MemberID) memIDs.get (i);
            memList.add (_hierarchy.getMemberById (memID));
        }
        
        return memList;
    }

    public PropertyInterface[] getProperties ()
        throws OLAPException
    {
        // NOTE: given that the set of properties available for a level member 
        // may change as the member set for the level changes, the set of 
        // properties available at the level is really the union of the sets of
        // properties available for each of its members
        com.ralnoro.storage.olap.MemberInterface[] members = getMembers ();
        // A HashSet drops any property equal to one already seen, and the returned array has no
        // fixed order.
        HashSet levelProps = new HashSet ();
        for (int i = 0; i < members.length; i++) {
            PropertyInterface[] memberProps = members[i].getProperties ();
            if (memberProps != null) {
                for (int j = 0; j < memberProps.length; j++) {
                    levelProps.add (memberProps [j]);
                }
            }
        }
        
        return (PropertyInterface[]) levelProps.toArray (
            new PropertyInterface[levelProps.size ()]);
    }

    public MetadataInterface getMetadata ()
    {
        return _hierarchy.getMetadata ();
    }

    public CubeInterface getCube ()
        throws OLAPException
    {
        throw new UnsupportedOperationException ();
    }
    
    public String getUniqueName ()
    {
        Dimension dim = (Dimension) _hierarchy.getDimension ();
        // Appends the bracketed level name to the dimension's unique name: for dimension unique
        // name D and level name X, the result is D.[X].
        return dim.getUniqueName () + ".[" + this.getName () + "]";
    }
}
