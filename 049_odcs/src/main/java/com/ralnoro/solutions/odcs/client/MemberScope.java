package com.ralnoro.solutions.odcs.client;

import java.io.Serializable;

/**
 * <p>A MemberScope defines a set of sub-members in a dimension, determined by
 * the main member name and the various include properties</p>
 * <b>This is a value object and should not be mutated.</b>
 */
public final class MemberScope implements Serializable {
    
	private static final long serialVersionUID = 8L;
    
    /**
     * Specifies that the returned member scope should just have one member, i.e.
     * just the main member name is part of the member scope.
     * This is the default if none of the other include options is specified.
     */
    public final static int INCLUDE_JUST_MEMBER = 1;

    /**
     * The label of the Include Member, which is the empty string
     *
     * @see #INCLUDE_JUST_MEMBER
     */
    public final static String INCLUDE_JUST_MEMBER_LABEL = "";

    /**
     * Specifies that the returned member scope should contain the main member name
     * and all of its children, e.g. if the main member name is America then US, Canada and
     * MX  and America are returned. For a scope including the children of a member but not the member itself,
     * the tuple scope expression property INCLUDE_CHILDREN will be returned by this scope expression property.
     *
     * @see #INCLUDE_CHILDREN
     */
    public final static int INCLUDE_MEMBER_AND_CHILDREN = 2;

    /**
     * The label of the Member and Children Members, which is <code>memberAndChildren</code>
     *
     * @see #INCLUDE_MEMBER_AND_CHILDREN
     */
    public final static String INCLUDE_MEMBER_AND_CHILDREN_LABEL = "memberAndChildren";

    /**
     * Specifies that the returned member scope should contain the main member name
     * and all of its descendants, e.g. if the main member name is America, then California, Los Angeles, Bay Area
     * will be returned. For a scope consisting solely of the descendants of a member, the tuple scope expression property
     * INCLUDE_DESCENDANTS will be returned.
     *
     * @see #INCLUDE_DESCENDANTS
     */
    public final static int INCLUDE_MEMBER_AND_DESCENDANTS = 3;
    
    /**
     * The label of the Member and Descendant Members, which is <code>memberAndDescendants</code>
     *
     * @see #INCLUDE_MEMBER_AND_DESCENDANTS
     */
    public final static String INCLUDE_MEMBER_AND_DESCENDANTS_LABEL = "memberAndDescendants";
    
    /**
     * Specifies that the returned member scope should contain the main member name
     * and only a leaf sub-members, e.g. if the main member name is Year then 2001-1st Quarter, 2001-2nd Quarter
     * will be returned (assuming that the input dimension consists of years, quarters, months, and days).
     *
     * @see #INCLUDE_LEAVES
     */
    public final static int INCLUDE_MEMBER_AND_LEAF_DESCENDANTS = 4;

    /**
     * The label of the Member and Descendant Leaf Members, which is <code>memberAndLeafDescendants</code>.
     *
     * @see #INCLUDE_MEMBER_AND_LEAF_DESCENDANTS
     */
    public final static String INCLUDE_MEMBER_AND_LEAF_DESCENDANTS_LABEL = "memberAndLeafDescendants";
    
    /**
     * Specifies that the returned member scope should contain only the children sub-members
     * of the main member name.
     *
     * @see #INCLUDE_MEMBER_AND_CHILDREN
     */
    public final static int INCLUDE_CHILDREN = 5;

    /**
     * The label of the Children Members, which is <nobr><code>children</code>.</nobr>
     *
     * @see #INCLUDE_CHILDREN
     */
    public final static String INCLUDE_CHILDREN_LABEL = "children";
    
    /**
     * Specifies that the returned member scope should contain only the descendant sub-members
     * of the main member name.
     *
     * @see #INCLUDE_MEMBER_AND_DESCENDANTS
     */
    public final static int INCLUDE_DESCENDANTS = 6;
    
    /**
     * The label of the Descendants Members, which is <code>descendants</code>.
     *
     * @see #INCLUDE_DESCENDANTS
     */
    public final static String INCLUDE_DESCENDANTS_LABEL = "descendants";
    
    /**
     * Specifies that the returned member scope should contain only the leaf sub-members
     * of the main member name.
     *
     * @see #INCLUDE_MEMBER_AND_LEAF_DESCENDANTS
     */
    public final static int INCLUDE_LEAVES = 7;
    
    /**
     * The label of the Leaf Members, which is <code>leaves</code>.
     *
     * @see #INCLUDE_LEAVES
     */
    public final static String INCLUDE_LEAVES_LABEL = "leaves";
    
    /**
     * Specifies that the returned member scope should contain all members.
     */
    public final static int INCLUDE_ALLMEMBERS = 8;
    
    /**
     * The label of the Allmembers, which is <code>_allmembers_for_scope_</code>.
     *
     * @see #INCLUDE_ALLMEMBERS
     */
    public final static String INCLUDE_ALLMEMBERS_LABEL = "_allmembers_for_scope_";
    
    /**
     * Specifies that the returned member scope should contain the specified property of the main member name.
     */
    public final static int INCLUDE_PROPERTY = 9;
    
    /**
     * The label of the Member's Property, which is <code>property</code>.
     *
     * @see #INCLUDE_PROPERTY
     */
    public final static String INCLUDE_PROPERTY_LABEL = "property";
        
    /**
     * Specifies that the returned member scope should contain only the non-leaf sub-members
     * of the main member name.
     *
     */
    public final static int INCLUDE_NON_LEAVES = 10;
    
    /**
     * The label of the NonLeaf Members, which is <code>nonleaves</code>.
     *
     * @see #INCLUDE_NON_LEAVES
     */
    public final static String INCLUDE_NON_LEAVES_LABEL = "nonleaves";
    
    /**
     * Specifies that the returned member scope should contain the main member name
     * and only a non-leaf sub-members, e.g. if the main member name is Year then 2001-1st Quarter,
     * 2001-2nd Quarter, 2001-3rd Quarter, 2001-4th Quarter will
     * be returned (assuming that the input dimension consists of years, quarters, months, and days).
     *
     * @see #INCLUDE_NON_LEAVES 
     */
    public final static int INCLUDE_MEMBER_AND_NON_LEAF_DESCENDANTS = 11;

    /**
     * The label of the Member and Descendant NonLeaf Members, which is <code>memberAndNonLeafDescendants</code>.
     *
     * @see #INCLUDE_MEMBER_AND_NON_LEAF_DESCENDANTS
     */
    public final static String INCLUDE_MEMBER_AND_NON_LEAF_DESCENDANTS_LABEL = "memberAndNonLeafDescendants";
   
    /**
     * Specifies that the returned member scope should just have the main member, with VC.
     *
     * @see #INCLUDE_JUST_MEMBER
     */
    public final static int INCLUDE_JUST_MEMBER_WITH_VC = 12;
    
    /**
     * The label of the MemberWithVC, which is <code>justMemberWithVC</code>
     *
     * @see #INCLUDE_JUST_MEMBER_WITH_VC
     */    
    public final static String INCLUDE_JUST_MEMBER_WITH_VC_LABEL = "justMemberWithVC";
    
    /**
     * Exclude a member.
     */
    public final static int INCLUDE_EXCLUDE = 13;
    
    /**
     * The label of Exclude, which is <code>exclude</code>
     *
     * @see #INCLUDE_EXCLUDE
     */    
    public final static String INCLUDE_EXCLUDE_LABEL = "exclude";
    
    /**
     * Calculate the member given an externally obtained list.
     *
     * @see #INCLUDE_EXCLUDE
     */    
    public final static int INCLUDE_PROCESS_MEMBER_SCOPE = 14;
    
    /**
     * The label of Process Member Scope, which is <code>processMemberScope</code>
     *
     * @see #INCLUDE_PROCESS_MEMBER_SCOPE
     */    
    public final static String INCLUDE_PROCESS_MEMBER_SCOPE_LABEL = "processMemberScope";

    // all properties are initialized with the constructor and final
    
    /**
     * The MDX name of the main selected member of the scope.
     */
    private final String memberName;
 
    /*
    * The includes flag, one of INCLUDE_JUST_MEMBER .. INCLUDE_PROCESS_MEMBER_SCOPE.
    */
    private final int includes;

    /**
    * The arguments of the function applied to this member, or null.
    */
    private final Object[] functionArguments;

    /**
    * Creates a member scope with one member and <tt>INCLUDE_JUST_MEMBER</tt>.
    *
    * @pre name != null && name.trim().length() != 0
    */
    public MemberScope(final String name) {
        this(name, INCLUDE_JUST_MEMBER);
    }

    /**
    * Creates a member scope with one member and a flag for sub-members to include.
    *
    * @pre name != null && name.trim().length() != 0
    * @pre INCLUDE_JUST_MEMBER <= includes <= INCLUDE_PROCESS_MEMBER_SCOPE
    */
    public MemberScope(final String name, final int includes) {
        this(name, includes, null);
    }

    /**
    * Creates a member scope with a member, an int for sub-members to include
    * and an array of function arguments.
    *
    * @pre name != null && name.trim().length() != 0 || functionArguments != null
    * @pre INCLUDE_JUST_MEMBER <= includes <= INCLUDE_PROCESS_MEMBER_SCOPE
    */
    public MemberScope(final String name, final int includes, final Object[] functionArguments) {
        // A blank or null name is allowed only when function arguments are given, for example a
        // property scope that has no member name.
        if (name == null || name.trim().length() == 0) {
            if (functionArguments == null) {
                throw new IllegalArgumentException("name is null or empty.");
            }
        }

        // Only values 1 through 14 are accepted. The -1 that toIncludesInt returns for an unknown
        // label is rejected here, so the String constructors throw for unknown labels.
        if (includes < INCLUDE_JUST_MEMBER || includes > INCLUDE_PROCESS_MEMBER_SCOPE) {
            throw new IllegalArgumentException("incldues < INCLUDE_JUST_MEMBER || includes > INCLUDE_PROCESS_MEMBER_SCOPE");
        }

        this.memberName = name;
        this.includes = includes;
        // Shallow copy: later changes to the caller's array do not reach this scope, but the
        // argument objects themselves are shared.
        if (functionArguments != null) {
            this.functionArguments = new Object[functionArguments.length];
            System.arraycopy(
                functionArguments, 0, this.functionArguments, 0, this.functionArguments.length);
        } else {
            this.functionArguments = null;
        }
    }

    /**
    * Creates a member scope with a member and a string for sub-members to include.
    *
    * @pre name != null && name.trim().length() != 0
    * @pre INCLUDE_JUST_MEMBER <= includes <= INCLUDE_PROCESS_MEMBER_SCOPE
    */
    public MemberScope(final String name, final String includes) {
        this(name, toIncludesInt(includes));
    }


    /**
    * Creates a member scope with a member and an array of function arguments.
    *
    * @pre name != null && name.trim().length() != 0 || functionArguments != null
    * @pre INCLUDE_JUST_MEMBER <= includes <= INCLUDE_PROCESS_MEMBER_SCOPE
    */
    public MemberScope(final String name, final String includes, final Object[] functionArguments) {
        this(name, toIncludesInt(includes), functionArguments);
    }

    /**
    * Converts the given includes string to its corresponding int 
    * value and returns it. The strings INCLUDE_JUST_MEMBER_LABEL, etc. are case insensitive.
    * 
    * @param includes an includes string, including null.
    * @return an includes int 
    */
    public static int toIncludesInt(final String includes) {
        // Null and blank labels both map to INCLUDE_JUST_MEMBER, matching its empty label.
        if (includes == null) {
            return INCLUDE_JUST_MEMBER;

        } else if (includes.trim().length() == 0) {
            return INCLUDE_JUST_MEMBER;

        } else if (INCLUDE_MEMBER_AND_CHILDREN_LABEL.equalsIgnoreCase(includes)) {
            return INCLUDE_MEMBER_AND_CHILDREN;

        } else if (INCLUDE_MEMBER_AND_DESCENDANTS_LABEL.equalsIgnoreCase(includes)) {
            return INCLUDE_MEMBER_AND_DESCENDANTS;

        } else if (INCLUDE_MEMBER_AND_LEAF_DESCENDANTS_LABEL.equalsIgnoreCase(includes)) {
            return INCLUDE_MEMBER_AND_LEAF_DESCENDANTS;

        } else if (INCLUDE_CHILDREN_LABEL.equalsIgnoreCase(includes)) {
            return INCLUDE_CHILDREN;

        } else if (INCLUDE_DESCENDANTS_LABEL.equalsIgnoreCase(includes)) {
            return INCLUDE_DESCENDANTS;

        } else if (INCLUDE_LEAVES_LABEL.equalsIgnoreCase(includes)) {
            return INCLUDE_LEAVES;

        } else if (INCLUDE_ALLMEMBERS_LABEL.equalsIgnoreCase(includes)) {
            return INCLUDE_ALLMEMBERS;
            
        } else if (INCLUDE_PROPERTY_LABEL.equalsIgnoreCase(includes)) {
        
            return INCLUDE_PROPERTY;
        
        } else if (INCLUDE_NON_LEAVES_LABEL.equalsIgnoreCase(includes)) {
            return INCLUDE_NON_LEAVES;

        } else if (INCLUDE_MEMBER_AND_NON_LEAF_DESCENDANTS_LABEL.equalsIgnoreCase(includes)) {
            return INCLUDE_MEMBER_AND_NON_LEAF_DESCENDANTS;

        } else if (INCLUDE_JUST_MEMBER_WITH_VC_LABEL.equalsIgnoreCase(includes)) {
            return INCLUDE_JUST_MEMBER_WITH_VC;
            
        } else if (INCLUDE_EXCLUDE_LABEL.equalsIgnoreCase(includes)) {
            return INCLUDE_EXCLUDE;
        
        } else if (INCLUDE_PROCESS_MEMBER_SCOPE_LABEL.equalsIgnoreCase(includes)) {
            return INCLUDE_PROCESS_MEMBER_SCOPE;
        
        } else {
            // Unknown labels return -1 rather than throwing. The constructors reject it.
            return -1;
        }
    }

    /**
    * Returns the label of this MemberScope's includes value, or <tt>""</tt>.
    *
    * @return includes label
    */
    public String toIncludesLabel() {
        // INCLUDE_JUST_MEMBER maps to the empty string, so toIncludesInt(toIncludesLabel())
        // round-trips for every valid value.
        String labelName = "";

        int val = getIncludes();
        switch (val) {
            case INCLUDE_JUST_MEMBER:
                labelName = "";
                break;

            case INCLUDE_MEMBER_AND_CHILDREN:
                labelName = INCLUDE_MEMBER_AND_CHILDREN_LABEL;
                break;

            case INCLUDE_MEMBER_AND_DESCENDANTS:
                labelName = INCLUDE_MEMBER_AND_DESCENDANTS_LABEL;
                break;

            case INCLUDE_MEMBER_AND_LEAF_DESCENDANTS:
                labelName = INCLUDE_MEMBER_AND_LEAF_DESCENDANTS_LABEL;
                break;

            case INCLUDE_CHILDREN:
                labelName = INCLUDE_CHILDREN_LABEL;
                break;

            case INCLUDE_DESCENDANTS:
                labelName = INCLUDE_DESCENDANTS_LABEL;
                break;

            case INCLUDE_ALLMEMBERS:
                labelName = INCLUDE_ALLMEMBERS_LABEL;
                break;
                
            case INCLUDE_PROPERTY:
                labelName = INCLUDE_PROPERTY_LABEL;
                break;

            case INCLUDE_LEAVES:
                labelName = INCLUDE_LEAVES_LABEL;
                break;

            case INCLUDE_NON_LEAVES:
                labelName = INCLUDE_NON_LEAVES_LABEL;
                break;

            case INCLUDE_MEMBER_AND_NON_LEAF_DESCENDANTS:
                labelName = INCLUDE_MEMBER_AND_NON_LEAF_DESCENDANTS_LABEL;
                break;

            case INCLUDE_JUST_MEMBER_WITH_VC:
                labelName = INCLUDE_JUST_MEMBER_WITH_VC_LABEL;
                break;
            
            case INCLUDE_EXCLUDE:
                labelName = INCLUDE_EXCLUDE_LABEL;
                break;
            
            case INCLUDE_PROCESS_MEMBER_SCOPE:
                labelName = INCLUDE_PROCESS_MEMBER_SCOPE_LABEL;
                break;
            // Unreachable while the constructor keeps includes within 1 to 14.
            default:
                throw new AssertionError("MemberScope with invalid includes property " + getIncludes());
        }
        return labelName;
    }

    /**
    * Returns the includes flag for this member scope.
    */
    public int getIncludes() {
        return this.includes;
    }

    /**
    * Returns the name of this member scope.
    */
    public String getMemberName() {
        return this.memberName;
    }

    /**
    * Returns an array of the arguments of this MemberScope's function, or
    * <tt>null</tt>.
    */
    public Object[] getFunctionArguments() {
        return this.functionArguments;
    }

    // implement Object
    // ~~~~~~~~~~~~~~~~

    /**
     * Returns whether this MemberScope is equivalent to the given
     * MemberScope.
     *
     * @param ms the MemberScope to compare with.
     * @return true if it is a match.
     */
    private boolean equals(final MemberScope ms) {
        // Equality uses only the name and includes. Function arguments are ignored, so two
        // property scopes that differ only in arguments are equal.
        return (getMemberName() == null ? ms.getMemberName() == null
                                        : getMemberName().equals(ms.getMemberName())) &&
               getIncludes() == ms.getIncludes();
    }

    public boolean equals(final Object obj) {
        // An exact class check. The class is final, so this matches instanceof without a cast
        // risk.
        return obj != null && obj.getClass() == MemberScope.class && equals((MemberScope)obj);
    }

    public int hashCode() {
        // Consistent with equals: both use only the name and includes.
        return (getMemberName() == null ? 0 : getMemberName().hashCode()) * 17 + getIncludes();
    }

    public String toString() {

        Object[] funcArgs = getFunctionArguments();
  
        StringBuffer b = new StringBuffer();	

        int includesValue = getIncludes();	
        // Property scopes are printed without the bracketed member name, because the output starts
        // with the label instead.
        if(includesValue != INCLUDE_PROPERTY) {
            b.append('[');
            // The name is passed through MDX escaping so that brackets inside it do not end the
            // identifier early.
            Util.appendMdxEscapedCode(b, getMemberName());
            b.append(']');
        }

        switch(includesValue) {
            
            // Other scopes print as [name].label, for example [America].children.
            // INCLUDE_JUST_MEMBER prints just [America].
            case INCLUDE_PROCESS_MEMBER_SCOPE:
		b.append('.').append (INCLUDE_PROCESS_MEMBER_SCOPE_LABEL);
		break;
            case INCLUDE_JUST_MEMBER :	
            	break;
            	
            case INCLUDE_MEMBER_AND_LEAF_DESCENDANTS:
                b.append('.').append(INCLUDE_MEMBER_AND_LEAF_DESCENDANTS_LABEL);
            	break;
		
            case INCLUDE_MEMBER_AND_DESCENDANTS :
                b.append('.').append(INCLUDE_MEMBER_AND_DESCENDANTS_LABEL);
            	break;
		
            case INCLUDE_MEMBER_AND_CHILDREN :
		b.append('.').append(INCLUDE_MEMBER_AND_CHILDREN_LABEL);
            	break;
		
            case INCLUDE_CHILDREN :
		b.append('.').append(INCLUDE_CHILDREN_LABEL);
                break;
            
            case INCLUDE_DESCENDANTS :
                b.append('.').append(INCLUDE_DESCENDANTS_LABEL);
                break;
                
            case INCLUDE_LEAVES :
                b.append('.').append(INCLUDE_LEAVES_LABEL);
                break;
            
            case INCLUDE_ALLMEMBERS:
                b.append('.').append(INCLUDE_ALLMEMBERS_LABEL);
                break;            
           
           
            // Builds label(args), for example arguments {"Caption", 2} give property("Caption",2).
            // String arguments are quoted, and others use toString().
            case INCLUDE_PROPERTY:
                b.append(INCLUDE_PROPERTY_LABEL);
                
                if(funcArgs != null) {
                    int length = funcArgs.length;
                    for (int i = 0; i < length; i++) {
                        if ( i == 0 ) {
                            b.append('(');
                        } else {
                            b.append(",");				
                        }
                        if(funcArgs[i] instanceof String) {
                            b.append("\"");
                            b.append((String)funcArgs[i]);				
                            b.append("\"");	
                        } else {
                            b.append(funcArgs[i].toString());
                        }
                        
                        
                    }
                            
                    // An empty argument array adds no parentheses and prints only "property".
                    if(length > 0) {
                        b.append(')');
                    }
                }
                        
                break;
                
            case INCLUDE_NON_LEAVES :
                b.append('.').append(INCLUDE_NON_LEAVES_LABEL);
                break;
                 
            case INCLUDE_MEMBER_AND_NON_LEAF_DESCENDANTS:
                b.append('.').append(INCLUDE_MEMBER_AND_NON_LEAF_DESCENDANTS_LABEL);
                break;
                
            case INCLUDE_JUST_MEMBER_WITH_VC:
                b.append('.').append(INCLUDE_JUST_MEMBER_WITH_VC_LABEL);
                break;
            
            case INCLUDE_EXCLUDE:
                b.append('.').append(INCLUDE_EXCLUDE_LABEL);
                break;
            
            // Unreachable while the constructor keeps includes within 1 to 14.
            default:
                throw new AssertionError("MemberScope with invalid includes property " + getIncludes());
        
        }
        
        return b.toString();
    }


}
