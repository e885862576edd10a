/*
 * Describes one named member together with how much of its hierarchy to include: the member alone,
 * the member and its descendants, or only leaves. A mode can be given as an int code or as a text
 * label, and toIncludesInt maps the label to the code. The constructor rejects a blank name or a
 * code outside 1..3, so every instance holds a valid pair. Instances are immutable and
 * serializable. Two instances are equal when both fields match. toString renders the scope as a
 * bracketed, escaped name with an optional ".label" suffix.
 */
package com.ralnoro.solutions.odcs.client;

import java.io.Serializable;

public final class MemberScope implements Serializable
{
  /**
   * Each int mode pairs with a label. toIncludesInt maps labels to ints, and toString writes the
   * label back after a dot. The constructor only accepts the range
   * INCLUDE_LEAVES..INCLUDE_JUST_MEMBER, so a new mode must fit inside that check or widen it.
   */
  public static final int INCLUDE_LEAVES                      = 1;
  public static final String INCLUDE_LEAVES_LABEL             = "leaves";

  public static final int INCLUDE_MEMBER_AND_DESCENDANTS      = 2;
  public static final String INCLUDE_MEMBER_AND_DESCENDANTS_LABEL = "memberAndDescendants";

  public static final int INCLUDE_JUST_MEMBER                 = 3;
  public static final String INCLUDE_JUST_MEMBER_LABEL        = "";

  private final String memberName;
  private final int includes;

  private static final long serialVersionUID = 1L;

  public MemberScope(
    String typedMemberName
  )
  {
    this( typedMemberName, INCLUDE_JUST_MEMBER );
  }

  public MemberScope(
    String typedMemberName,
    int includes
  )
  {
    // A name that is null or only whitespace is rejected. A non-blank name is stored untrimmed, so
    // " A" and "A" are different scopes for equals and hashCode.
    if( typedMemberName == null || typedMemberName.trim().length() == 0 )
      throw new IllegalArgumentException( "name is null or empty." );

    if( includes < INCLUDE_LEAVES || includes > INCLUDE_JUST_MEMBER )
      throw new IllegalArgumentException( "incldues < INCLUDE_LEAVES || includes > INCLUDE_JUST_MEMBER" );

    this.memberName = typedMemberName;
    this.includes = includes;
  }

  public MemberScope(
    String typedMemberName,
    String includesLabel
  )
  {
    // An unknown label becomes -1, which the range check in the main constructor rejects with
    // IllegalArgumentException. For example, "Leaves" maps to 1 and is accepted.
    this( typedMemberName, toIncludesInt( includesLabel ) );
  }

  public static int toIncludesInt(
    String includesLabel
  )
  {
    int includesInt = -1;

    // Null and blank labels both mean the member alone. Other labels are compared ignoring case
    // but not trimmed, so " leaves" falls through to -1.
    if( includesLabel == null )
      includesInt = INCLUDE_JUST_MEMBER;
    else
    if( includesLabel.trim().length() == 0 )
      includesInt = INCLUDE_JUST_MEMBER;
    else
    if( INCLUDE_LEAVES_LABEL.equalsIgnoreCase( includesLabel ) )
      includesInt = INCLUDE_LEAVES;
    else
    if( INCLUDE_MEMBER_AND_DESCENDANTS_LABEL.equalsIgnoreCase( includesLabel ) )
      includesInt = INCLUDE_MEMBER_AND_DESCENDANTS;
    else
      includesInt = -1;

    return includesInt;
  }

  public int getIncludes()
  {
    return includes;
  }

  public String getMemberName()
  {
    return memberName;
  }

  @Override
  public boolean equals(
    Object obj
  )
  {
    // The class object is resolved by name once and cached in memberScopeClass. An exact class
    // match lets the cast to MemberScope succeed before the field-by-field comparison.
    return obj != null && obj.getClass() == ((memberScopeClass == null) ? (memberScopeClass = loadClass("com.ralnoro.solutions.odcs.client.MemberScope")) : memberScopeClass) &&
        equals( (MemberScope) obj );
  }

  private boolean equals(
    MemberScope other
  )
  {
    return getMemberName().equals( other.getMemberName() ) && getIncludes() == other.getIncludes();
  }

  @Override
  public int hashCode()
  {
    // Uses the same two fields that equals compares, so equal scopes always hash alike.
    return getMemberName().hashCode() * 17 + getIncludes();
  }

  @Override
  public String toString()
  {

    StringBuffer b = new StringBuffer();

    b.append( '[' );
    Util.appendMdxEscapedCode( b, getMemberName() );
    b.append( ']' );

    // The constructor keeps includes within 1..3, so the default branch is only reached if that
    // invariant has been broken.
    switch( getIncludes() )
    {
      case INCLUDE_LEAVES:
        b.append( '.' ).append( INCLUDE_LEAVES_LABEL );
        break;
      case INCLUDE_MEMBER_AND_DESCENDANTS:
        b.append( '.' ).append( INCLUDE_MEMBER_AND_DESCENDANTS_LABEL );
        break;
      case INCLUDE_JUST_MEMBER:// empty for just member.
        break;
      default:
        throw new AssertionError( new StringBuffer().append( "MemberScope with invalid includes property " ).append(  getIncludes() ).toString() );
    }

    return b.toString();
  }

  static Class memberScopeClass;
  
  static Class loadClass(
    String name
  )
  {
    try
    {
      return Class.forName( name );
    }
    catch (ClassNotFoundException exc)
    {
      // A missing class surfaces as an Error rather than a checked exception, so equals needs no
      // throws clause.
      throw new NoClassDefFoundError( exc.getMessage() );
    }
  }
}
