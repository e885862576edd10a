package com.ralnoro.solutions.odcs.client;

import java.io.Serializable;

/**
 * The MemberScope class defines scopes of expressions using dimension members.
 * It is immutable. It can apply to just one member (INCLUDE_JUST_MEMBER, the
 * default), a member and its children, a member and its descendants, and the
 * other scopes given by the INCLUDE_ constants.
 *
 * A set of convenience constructors are available for representing this scope
 * using the label strings such as "memberAndChildren".
 *
 * For the includes value of INCLUDE_PROPERTY, the member name may be omitted and
 * the function arguments are written out as the arguments of the property
 * function. String arguments are quoted, other arguments are written using
 * their toString() value.
 *
 * Example MemberScope strings:
 *
 *   [Lvl 1].leaves
 *   [Lvl 1].memberAndLeafDescendants
 *   property("Scalar Property","a value")
 */
public final class MemberScope implements Serializable {
    private static final long serialVersionUID = 7L;

 /**
  * Constant indicating a list just of the given member.  This is
  * the default.
  */
 public static final int INCLUDE_JUST_MEMBER = 1;
  public static final String INCLUDE_JUST_MEMBER_LABEL = "";

 /**
  * Constant indicating a list of the given member and its children.
  */
 public static final int INCLUDE_MEMBER_AND_CHILDREN = 2;
  public static final String INCLUDE_MEMBER_AND_CHILDREN_LABEL = "memberAndChildren";

 /**
  * Constant indicating a list of the given member and all its descendants.
  */
 public static final int INCLUDE_MEMBER_AND_DESCENDANTS = 3;
  public static final String INCLUDE_MEMBER_AND_DESCENDANTS_LABEL = "memberAndDescendants";

 /**
  * Constant indicating a list of the given member and all its leaf descendants.
  */
 public static final int INCLUDE_MEMBER_AND_LEAF_DESCENDANTS = 4;
  public static final String INCLUDE_MEMBER_AND_LEAF_DESCENDANTS_LABEL = "memberAndLeafDescendants";

 /**
  * Constant indicating a list only of the children of the
  * given member (one level deeper).
  */
 public static final int INCLUDE_CHILDREN = 5;
  public static final String INCLUDE_CHILDREN_LABEL = "children";

 /**
  * Constant indicating a list of all descendants of the
  * given member.
  */
 public static final int INCLUDE_DESCENDANTS = 6;
  public static final String INCLUDE_DESCENDANTS_LABEL = "descendants";

 /**
  * Constant indicating only the leaf descendants of the
  * given member.
  */
 public static final int INCLUDE_LEAVES = 7;
  public static final String INCLUDE_LEAVES_LABEL = "leaves";

 /**
  * A scope referencing all members.
  */
 public static final int INCLUDE_ALLMEMBERS = 8;
  public static final String INCLUDE_ALLMEMBERS_LABEL = "_allmembers_for_scope_";

 /**
  * A scope selecting members based on a property, given through
  * the function arguments.
  */
 public static final int INCLUDE_PROPERTY = 9;
  public static final String INCLUDE_PROPERTY_LABEL = "property";

 /**
  * Constant indicating only the non-leaf descendants of the
  * given member.
  */
 public static final int INCLUDE_NON_LEAVES = 10;
  public static final String INCLUDE_NON_LEAVES_LABEL = "nonleaves";

 /**
  * Constant indicating a list of the given member and all its non-leaf
  * descendants.
  */
 public static final int INCLUDE_MEMBER_AND_NON_LEAF_DESCENDANTS = 11;
  public static final String INCLUDE_MEMBER_AND_NON_LEAF_DESCENDANTS_LABEL = "memberAndNonLeafDescendants";

 /**
  * Constant indicating just the given member, with VC.
  */
 public static final int INCLUDE_JUST_MEMBER_WITH_VC = 12;
  public static final String INCLUDE_JUST_MEMBER_WITH_VC_LABEL = "justMemberWithVC";

 /**
  * Constant for the exclude scope.
  */
 public static final int INCLUDE_EXCLUDE = 13;
  public static final String INCLUDE_EXCLUDE_LABEL = "exclude";

  /**
   * The scope member name; may be null when function arguments are given.
   */
  private final String memberName;

  private final int includes;

  private final Object[] functionArguments;

  /**
   * Construct the MemberScope specified as a member, which is
   * taken to just contain that member. This is the default.
   *
   * @param memberName Non-null, non-empty reference.
   *
   * @exception IllegalArgumentException memberName is null or empty.
   */
  public MemberScope(String memberName) {
    this(memberName, INCLUDE_JUST_MEMBER);
  }

  /**
   * Construct the MemberScope specified as a member, and with the
   * given scope indicated in 'includes'.
   *
   * @param memberName Non-null, non-empty reference.
   * @param includes such as INCLUDE_MEMBER_AND_CHILDREN
   *
   * @exception IllegalArgumentException memberName is null or empty, or
   *            includes isn't valid.
   */
  public MemberScope(String memberName, int includes) {
    this(memberName, includes, (Object[]) null);
  }

  /**
   * Construct the MemberScope specified as a member, and with the
   * given scope indicated in 'includes'.
   *
   * @param memberName Non-null, non-empty reference, except that
   *         it may be null or empty when functionArguments is given.
   * @param includes such as INCLUDE_MEMBER_AND_CHILDREN
   * @param functionArguments the function arguments, copied; may be null
   *
   * @exception IllegalArgumentException memberName is null or empty while
   *            functionArguments is null, or includes isn't valid.
   */
  public MemberScope(String memberName, int includes, Object[] functionArguments) {
    // A blank or whitespace-only name is rejected only when there are no function arguments; with
    // arguments, even an empty array, the name may be null or blank, which is how INCLUDE_PROPERTY
    // scopes are built.
    if ((memberName == null || memberName.trim().length() == 0) && functionArguments == null) {
      throw new IllegalArgumentException("name is null or empty.");
    }
    // Valid includes are exactly the contiguous range 1 to 13; a new INCLUDE_ constant must extend
    // this range, toIncludesInt, toIncludesLabel and toString together. An unknown label reaches
    // here as -1 from toIncludesInt and is rejected.
    if (includes < INCLUDE_JUST_MEMBER || includes > INCLUDE_EXCLUDE) {
      throw new IllegalArgumentException("incldues < INCLUDE_JUST_MEMBER || includes > INCLUDE_EXCLUDE");
    }

    this.memberName = memberName;
    this.includes = includes;

    // The array is copied so later changes by the caller do not alter this scope; the elements
    // themselves are shared, not copied.
    if (functionArguments != null) {
      this.functionArguments = new Object[functionArguments.length];
      System.arraycopy(functionArguments, 0, this.functionArguments, 0, this.functionArguments.length);
    } else {
      this.functionArguments = null;
    }
  }

  /**
   * Convenience method to translate the given includes label, compared
   * ignoring case, to its integer constant.
   *
   * @param includes the includes string value to translate to an integer.
   *
   * @return The translated integer constant for includes; INCLUDE_JUST_MEMBER
   *         for a null or blank value, or -1 if the label is unknown.
   */
  public static int toIncludesInt(String includes)
  {
    // Null and blank labels both map to the default, so "" and "  " mean INCLUDE_JUST_MEMBER,
    // matching the empty INCLUDE_JUST_MEMBER_LABEL.
    if (includes == null) {
      return MemberScope.INCLUDE_JUST_MEMBER;
    }
    else if (includes.trim().length() == 0) {
      return MemberScope.INCLUDE_JUST_MEMBER;
    }
    else if (MemberScope.INCLUDE_MEMBER_AND_CHILDREN_LABEL.equalsIgnoreCase(includes)) {
      return MemberScope.INCLUDE_MEMBER_AND_CHILDREN;
    }
    else if (MemberScope.INCLUDE_MEMBER_AND_DESCENDANTS_LABEL.equalsIgnoreCase(includes)) {
      return MemberScope.INCLUDE_MEMBER_AND_DESCENDANTS;
    }
    else if (MemberScope.INCLUDE_MEMBER_AND_LEAF_DESCENDANTS_LABEL.equalsIgnoreCase(includes)) {
      return MemberScope.INCLUDE_MEMBER_AND_LEAF_DESCENDANTS;
    }
    else if (MemberScope.INCLUDE_CHILDREN_LABEL.equalsIgnoreCase(includes)) {
      return MemberScope.INCLUDE_CHILDREN;
    }
    else if (MemberScope.INCLUDE_DESCENDANTS_LABEL.equalsIgnoreCase(includes)) {
      return MemberScope.INCLUDE_DESCENDANTS;
    }
    else if (MemberScope.INCLUDE_LEAVES_LABEL.equalsIgnoreCase(includes)) {
      return MemberScope.INCLUDE_LEAVES;
    }
    else if (MemberScope.INCLUDE_ALLMEMBERS_LABEL.equalsIgnoreCase(includes)) {
      return MemberScope.INCLUDE_ALLMEMBERS;
    }
    else if (MemberScope.INCLUDE_PROPERTY_LABEL.equalsIgnoreCase(includes)) {
      return MemberScope.INCLUDE_PROPERTY;
    }
    else if (MemberScope.INCLUDE_NON_LEAVES_LABEL.equalsIgnoreCase(includes)) {
      return MemberScope.INCLUDE_NON_LEAVES;
    }
    else if (MemberScope.INCLUDE_MEMBER_AND_NON_LEAF_DESCENDANTS_LABEL.equalsIgnoreCase(includes)) {
      return MemberScope.INCLUDE_MEMBER_AND_NON_LEAF_DESCENDANTS;
    }
    else if (MemberScope.INCLUDE_JUST_MEMBER_WITH_VC_LABEL.equalsIgnoreCase(includes)) {
      return MemberScope.INCLUDE_JUST_MEMBER_WITH_VC;
    }
    else if (MemberScope.INCLUDE_EXCLUDE_LABEL.equalsIgnoreCase(includes)) {
      return MemberScope.INCLUDE_EXCLUDE;
    }

    // -1 lies outside the valid range, so the label constructors turn an unknown label into an
    // IllegalArgumentException.
    return -1;
  }

  /**
   * Construct the MemberScope including the specified includes as a string
   * label, such as "leaves".
   *
   * @param memberName Non-null, non-empty reference.
   * @param includes with label such as "memberAndChildren". A
   *         null string will be taken to mean unspecified includes
   *         and thus defaulted to INCLUDE_JUST_MEMBER.
   *
   * @exception IllegalArgumentException memberName is null or empty, or
   *            includes isn't valid.
   */
  public MemberScope(String memberName, String includes) {
    this(memberName, toIncludesInt(includes));
  }

  /**
   * Construct the MemberScope specified as a member, and with the
   * given scope indicated as a label in 'includes'.
   *
   * @param memberName Non-null, non-empty reference, except that
   *         it may be null or empty when functionArguments is given.
   * @param includes with label such as "memberAndChildren"
   * @param functionArguments the function arguments, copied; may be null
   *
   * @exception IllegalArgumentException memberName is null or empty while
   *            functionArguments is null, or includes isn't valid.
   */
  public MemberScope(String memberName, String includes, Object[] functionArguments) {
    this(memberName, toIncludesInt(includes), functionArguments);
  }

  /**
   * Returns the label that toIncludesInt maps back to the same constant; INCLUDE_JUST_MEMBER gives
   * the empty label.
   */
  public String toIncludesLabel() {
    String labelName = "";

    switch (getIncludes()) {
    case INCLUDE_JUST_MEMBER:
      labelName = INCLUDE_JUST_MEMBER_LABEL;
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
    case INCLUDE_LEAVES:
      labelName = INCLUDE_LEAVES_LABEL;
      break;
    case INCLUDE_ALLMEMBERS:
      labelName = INCLUDE_ALLMEMBERS_LABEL;
      break;
    case INCLUDE_PROPERTY:
      labelName = INCLUDE_PROPERTY_LABEL;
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
    // Unreachable while the constructor checks the range, since includes is final.
    default:
      throw new AssertionError("MemberScope with invalid includes property " + getIncludes());
    }

    return labelName;
  }

  /**
   * Returns the include property value, such as INCLUDE_MEMBER_AND_CHILDREN.
   *
   * @return The property.
   */
  public int getIncludes() {
    return this.includes;
  }

  /**
   * Returns the member name, or null if none was given.
   *
   * @return The member name.
   */
  public String getMemberName() {
    return this.memberName;
  }

  /**
   * Returns the function arguments of the scope.
   *
   * @return The function arguments, or null.
   */
  public Object[] getFunctionArguments() {
    // This returns the internal array itself, not a copy, so a caller who writes into it changes
    // this scope.
    return this.functionArguments;
  }

  /**
   * Function arguments take no part in equality or hashCode, so two property scopes that differ
   * only in their arguments compare equal.
   */
  private boolean equals(MemberScope ms) {
    return ((getMemberName() == null ? ms.getMemberName() == null : getMemberName().equals(ms.getMemberName()))
            && (getIncludes() == ms.getIncludes()));
  }

  /**
   * Returns true if the other object is a MemberScope with the same
   * member name and includes value.
   *
   * @param obj The other object.
   * @return True if obj represents a MemberScope equal to this instance.
   */
  @Override
  public boolean equals(Object obj) {
    // The exact class is compared; the class is final, so no subclass instance can reach this
    // check.
    return ((obj != null) && (obj.getClass() == MemberScope.class) && equals((MemberScope) obj));
  }

  /**
   * Returns a hash code.
   *
   * @return The hash code.
   */
  @Override
  public int hashCode() {
    // For example, member "A" with INCLUDE_CHILDREN hashes to "A".hashCode() * 17 + 5; a null name
    // with INCLUDE_PROPERTY hashes to 9.
    return ((getMemberName() == null ? 0 : getMemberName().hashCode()) * 17) + getIncludes();
  }

  /**
   * Returns this MemberScope collapsed down to a String.
   *
   * @return Collapsed string.
   */
  @Override
  public String toString() {
    Object[] functionArguments = getFunctionArguments();
    int length;

    StringBuffer b = new StringBuffer();

    int includesValue = getIncludes();

    // Property scopes omit the bracketed member name, so their member name may be null.
    if (includesValue != MemberScope.INCLUDE_PROPERTY) {
      b.append('[');
      // The member name is escaped before it goes inside the brackets; a property scope never
      // reaches this.
      Util.appendMdxEscapedCode(b, getMemberName());
      b.append(']');
    }

    switch (includesValue) {
    case INCLUDE_JUST_MEMBER:
      break;
    case INCLUDE_MEMBER_AND_CHILDREN:
      b.append('.').append(INCLUDE_MEMBER_AND_CHILDREN_LABEL);
      break;
    case INCLUDE_MEMBER_AND_DESCENDANTS:
      b.append('.').append(INCLUDE_MEMBER_AND_DESCENDANTS_LABEL);
      break;
    case INCLUDE_MEMBER_AND_LEAF_DESCENDANTS:
      b.append('.').append(INCLUDE_MEMBER_AND_LEAF_DESCENDANTS_LABEL);
      break;
    case INCLUDE_CHILDREN:
      b.append('.').append(INCLUDE_CHILDREN_LABEL);
      break;
    case INCLUDE_DESCENDANTS:
      b.append('.').append(INCLUDE_DESCENDANTS_LABEL);
      break;
    case INCLUDE_LEAVES:
      b.append('.').append(INCLUDE_LEAVES_LABEL);
      break;
    case INCLUDE_ALLMEMBERS:
      b.append('.').append(INCLUDE_ALLMEMBERS_LABEL);
      break;
    case INCLUDE_PROPERTY:
      b.append(INCLUDE_PROPERTY_LABEL);
      // With null or empty arguments only "property" is written, with no parentheses.
      if (functionArguments != null) {
        length = functionArguments.length;
        for (int i = 0; i < length; i++) {
          if (i == 0) {
            b.append('(');
          } else {
            b.append(",");
          }

          // String arguments are quoted without escaping, so an embedded double quote is written
          // as it stands; other arguments use toString() and a null element throws
          // NullPointerException.
          if (functionArguments[i] instanceof String) {
            b.append("\"");
            b.append((String) functionArguments[i]);
            b.append("\"");
          } else {
            b.append(functionArguments[i].toString());
          }
        }
        // The closing parenthesis goes only where the first iteration wrote the opening one; for
        // example, arguments {"a", 2} give property("a",2).
        if (length > 0) {
          b.append(')');
        }
      }
      break;
    case INCLUDE_NON_LEAVES:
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
    default:
      throw new AssertionError("MemberScope with invalid includes property " + getIncludes());
    }

    return b.toString();
  }
}
