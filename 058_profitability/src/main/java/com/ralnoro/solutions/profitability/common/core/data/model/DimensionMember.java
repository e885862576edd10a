package com.ralnoro.solutions.profitability.common.core.data.model;

import com.ralnoro.solutions.profitability.common.core.data.ModelUtil;
import com.ralnoro.solutions.profitability.common.core.interfaces.INamedAssociations;
import com.ralnoro.solutions.profitability.common.core.interfaces.INamedProperties;
import com.ralnoro.solutions.profitability.common.core.services.DimensionMemberService;
import com.ralnoro.solutions.profitability.common.core.services.ServerConnection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.TreeSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *
 * Describes a dimension member.
 *
 */
@SuppressWarnings("unchecked")
public class DimensionMember implements Comparable, INamedProperties, INamedAssociations {
    /**
     * Default constructor for a dimension member.
     * 
     * @param dimTable
     *            the parent dimension table of this member.
     * @param id
     *            the id of this member.
     * @param name
     *            the name of this member.
     */
    public DimensionMember(DimensionTable dimTable, String id, String name) {
        parent = dimTable;
        this.id = id;
        this.name = name;
    }

    /**
     * Constructor for a dimension member.
     * 
     * @param parent
     *            this member's parent.
     * @param id
     *            the id of this member.
     * @param name
     *            the name of this member.
     */
    public DimensionMember(DimensionMember parent, String id, String name) {
        this.parent = parent;
        this.id = id;
        this.name = name;
    }

    /**
     * Constructor for a dimension member.
     * 
     * @param parent
     *            this member's parent.
     * @param id
     *            the id of this member.
     * @param name
     *            the name of this member.
     */
    public DimensionMember(Object parent, String id, String name) {
        this.parent = parent;
        this.id = id;
        this.name = name;
    }

    /**
     * Returns the name of the member as a string.
     * 
     * @return the name of the member as a string.
     */
    public String toString() {
        return name;
    }

    /**
     * Compares two instances of this object for sorting.
     * 
     * @param o
     *            the other element to compare against.
     * @return compare status (i.e. -1, 0, or 1 to specify less than, equal to,
     *         or greater than).
     */
    public int compareTo(Object o) {
        // Equal objects short-circuit to 0; otherwise the result is never 0, so distinct members
        // with the same name and id still both survive in a TreeSet.
        if (equals(o)) return 0;
        DimensionMember rhs = (DimensionMember) o;
        int ret = ModelUtil.compare(getName(), rhs.getName());
        if (ret == 0) // use id as last resort sort
            ret = id.compareTo(rhs.id);
        if (ret == 0) // use java object hashcode as last resort
            ret = hashCode() < rhs.hashCode() ? -1 : 1;
        return ret;
    }

    /**
     * Get the specified named association of an object. An object in this class
     * is of type DimensionMember.
     * 
     * @param object
     *            the object.
     * @param name
     *            the name of the association.
     * @return the named association of an object.
     */
    public Collection getAssociation(Object object, String name) {
        DimensionMember dimMember = (DimensionMember) object;
        // Reference comparison, so only the Assoc_Children constant itself matches; an equal
        // string built elsewhere falls through to null.
        if (name == Assoc_Children) {
            return dimMember.getChildren();
        }
        return null;
    }

    /**
     * Get the requested property on an object. An object in this class is of
     * type DimensionMember.
     * 
     * @param object
     *            the object.
     * @param name
     *            the name of the property.
     * @return the requested property on an object
     */
    public String getProperty(Object object, String name) {
        DimensionMember dimMember = (DimensionMember) object;
        // Matches by reference against the constants, like getAssociation; any other name yields
        // an empty string, not null.
        if (name == Column_Id) {
            return dimMember.getId().toString();
        } else if (name == Column_Name) {
            return dimMember.getName();
        }
        return "";
    }

    /**
     * Returns the id of this member.
     */
    public String getId() {
        return id;
    }

    /**
     * Set the id of this member.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the name of this member.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns all the children members of this member.
     * 
     * @return all the children members of this member.
     */
    public Collection getChildren() {
        // Children load once on first request; a failed lookup is logged and cached as an empty
        // set, so the service is not retried for this member.
        if (children == null) {
            DimensionMemberService service = new DimensionMemberService(ServerConnection.getServer());
            try {
                children = service.getChildMembers(getDimensionTable(), this);
            } catch (Exception ex) {
                _log.error("DimensionMember.getChildren()", ex);
            }
            if (children == null) children = new TreeSet();
        }
        return children;
    }

    /**
     * Returns the parent of this member.
     */
    public DimensionMember getParent() {
        return parent instanceof DimensionMember ? (DimensionMember) parent : null;
    }

    /**
     * Returns the parent dimension table this member.
     */
    public DimensionTable getDimensionTable() {
        // Walks up through member parents until a DimensionTable is reached; a chain ending in any
        // other object, or null, gives null.
        return parent instanceof DimensionMember ? ((DimensionMember) parent).getDimensionTable()
                : (parent instanceof DimensionTable ? (DimensionTable) parent : null);
    }

    /**
     * Retrieves the depth of this member in the hierarchy from a parent
     * reference.
     */
    public int getDepth() {
        // Counts member ancestors only, so a member directly under a table has depth 0 and its
        // child has depth 1.
        int depth = 0;
        for (Object iParent = parent; iParent instanceof DimensionMember; depth++)
            iParent = ((DimensionMember) iParent).parent;
        return depth;
    }

    /**
     * Parse a dimension member path like: [Yes].[No].[No answer]
     * @param   path  Path of the cube member in string notation.
     * @param   members  Parsed path in the form of a list of strings.
     * @return True if the path is valid else false.
     */
    public static boolean parseMdxPath(String path, ArrayList members) {
        // Members always holds every segment that could be read, even when the method returns
        // false.
        members.clear();
        if (path.length() == 0) return false;
        boolean bSuccess = true;
        int posOpenBracket = path.indexOf(charOpenMember);
        // A path must start with '['; parsing continues anyway so partial members are still
        // collected.
        if (posOpenBracket != 0) bSuccess = false;
        while (posOpenBracket != -1) {
            int posCloseBracket = path.indexOf(charCloseMember, posOpenBracket + 1);
            // scan over duplicate close brackets
            if (posCloseBracket != -1) for (; path.length() > posCloseBracket + 1 && path.charAt(posCloseBracket + 1) == charCloseMember; posCloseBracket = path.indexOf(charCloseMember, posCloseBracket + 2));
            if (posCloseBracket != -1) {
                // "[]" yields an empty member name rather than a failure.
                if (posCloseBracket - posOpenBracket < 2) members.add("");
                else {
                    String member = path.substring(posOpenBracket + 1, posCloseBracket);
                    // Unescapes doubled brackets and doubled single quotes inside a member name.
                    member = member.replaceAll("]]", "]").replaceAll("''", "'");
                    members.add(member);
                }
                posOpenBracket = path.indexOf(charOpenMember, posCloseBracket + 1);
                if (posOpenBracket != -1) {
                    // Consecutive members must be joined by exactly one '.', as in "[A].[B]";
                    // otherwise the result is false.
                    if (posOpenBracket != posCloseBracket + 2 || path.charAt(posCloseBracket + 1) != charMemberSeparator) bSuccess = false;
                } else if (posCloseBracket != path.length() - 1) bSuccess = false;
            } else {
                // An unclosed '[' fails the parse and ends the loop.
                bSuccess = false;
                posOpenBracket = -1;
            }
        }
        return bSuccess;
    }

    /** Columns to the underlying data model. */
    public static final String Column_Id = "id", Column_Name = "name";

    /** Named associations to various objects. */
    public static final String Assoc_Children = "children";

    /** The Period display state. */
    public static final String DisplayState_Period = "_Period";

    /** No member id. */
    public static final String NONE_MemberId = "N/A";

    private Object parent = null;
    private String id = "";
    private String name = "";
    private Collection children = null;

    private static char charOpenMember = '[';
    private static char charCloseMember = ']';
    private static char charMemberSeparator = '.';

    private static final Log _log = LogFactory.getLog(DimensionMember.class);

}
