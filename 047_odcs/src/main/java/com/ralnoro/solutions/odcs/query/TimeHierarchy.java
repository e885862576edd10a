/*
 * Pairs a time tree with the period type of each member and turns a member index into leaf ranges
 * for period, life-to-date and level-to-date queries. Each range comes back as a two-element array
 * whose end is one past the last leaf, and a null result means the range does not exist, such as
 * when there is no prior year or no prior period.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import java.io.Serializable;

import org.apache.log4j.Logger;

public final class TimeHierarchy implements Serializable, Cloneable {

  private static final Logger logger = Logger.getLogger( TimeHierarchy.class );

  private final CompressedIndexTree timeTree;
  private final PeriodTypeName[] memberIdxToPTN;

  /**
   * Copies the tree through its copy constructor and clones the period array, whose enum elements
   * need no copying.
   */
  public TimeHierarchy( TimeHierarchy that ) {
    timeTree = ( that.timeTree == null ) ? null : new CompressedIndexTree( that.timeTree );
    memberIdxToPTN = ( that.memberIdxToPTN == null ) ? null : that.memberIdxToPTN
        .clone();
  }

  /**
   * levelPtys must hold one level name per member; the result of getPeriodTypeName is stored as
   * is, including null.
   */
  public TimeHierarchy( CompressedIndexTree timeTree, final String[] levelPtys ) {
    this.timeTree = timeTree;
    this.memberIdxToPTN = new PeriodTypeName[timeTree.size()];
    for( int i = 0; i < timeTree.size(); i++ ) {
      PeriodTypeName ptn = PeriodTypeName.getPeriodTypeName( levelPtys[i] );
      memberIdxToPTN[i] = ptn;
    }
  }

  public PeriodTypeName getPeriodTypeName( int memberIdx ) {
    return this.memberIdxToPTN[memberIdx];
  }

  public CompressedIndexTree getTree() {
    return timeTree;
  }

  private int getYearMember( int memberIdx ) {
    int yearMember = getAncestorAtLevel( memberIdx, PeriodTypeName.YEAR );

    // Logs at debug for both -1 and 0; the value is returned either way.
    if( yearMember <= 0 ) {
      logger.debug( "problem determining year member for member " + memberIdx );
    }
    return yearMember;
  }

  /**
   * Checks the member itself first, then each parent, stopping when the tree returns a negative
   * index.
   */
  public int getAncestorAtLevel( int memberIdx, PeriodTypeName ancestorPTN ) {
    int parentIdx = memberIdx;
    while( parentIdx >= 0 ) {
      PeriodTypeName ptn = getPeriodTypeName( parentIdx );
      if( ptn == ancestorPTN ) {
        return parentIdx;
      }
      parentIdx = timeTree.parent( parentIdx );
    }

    return -1;
  }



  /**
   * A non-leaf, non-VC member spans its leftmost to rightmost descendant, so quarter 3 over leaves
   * 0 to 2 gives [0, 3]; leaves and VCs span only themselves.
   */
  public int[] getPeriodEndpoints( int timeMemberIdx ) {
    int[] endpoints = new int[2];

    if( !this.timeTree.isLeaf( timeMemberIdx ) && !this.timeTree.isVC( timeMemberIdx ) ) {
      endpoints[0] = this.timeTree.leftMostDescendant( timeMemberIdx );
      endpoints[1] = this.timeTree.rightMostDescendant( timeMemberIdx, true );
    }
    else {
      endpoints[0] = timeMemberIdx;
      endpoints[1] = endpoints[0];
    }
    endpoints[1]++;
    return endpoints;
  }

  public int[] getLifeToDateEndpoints( int timeMemberIdx ) {
    int[] endpoints = new int[2];

    endpoints[0] = 0;
    // A VC ends at its own index; any other member ends at its rightmost descendant.
    endpoints[1] = this.timeTree.isVC( timeMemberIdx ) ? timeMemberIdx : this.timeTree
        .rightMostDescendant( timeMemberIdx, true );
    endpoints[1]++;
    return endpoints;
  }

  public int[] getLifeToBeginOfYearEndpoints( int timeMemberIdx ) {
    int[] endpoints = new int[2];
    endpoints[0] = 0;

    int yearMember = getYearMember( timeMemberIdx );
    if( yearMember == -1 ) {
      return null;
    }
    // The range ends after the last leaf of the year before, so it stops at the start of the
    // member's own year.
    int priorYear = this.timeTree.leftSibling( yearMember );
    if( priorYear == -1 ) {
      return null;
    }
    endpoints[1] = this.timeTree.rightMostDescendant( priorYear, true );
    endpoints[1]++;
    return endpoints;
  }

  public int[] getLifeToBeginOfPeriodEndpoints( int timeMemberIdx ) {
    int[] endpoints = new int[2];

    endpoints[0] = 0;
    // Ends just after the leaf the tree reports as preceding this member's period.
    endpoints[1] = this.timeTree.priorPeriodLeaf( timeMemberIdx );
    // no prior period leaf
    if( endpoints[1] == -1 ) {
      return null;
    }
    endpoints[1]++;
    return endpoints;

  }

  public int[] getLevelToDateEndpoints( PeriodTypeName level, int timeMemberIdx ) {
    int ancestorAtLevel = getAncestorAtLevel( timeMemberIdx, level );
    if( ancestorAtLevel == -1 ) {
      return null;
    }
    else {
      int[] endpoints = new int[2];
      // Spans from the first leaf of the enclosing period at the given level to the member's last
      // leaf.
      endpoints[0] = this.timeTree.leftMostDescendant( ancestorAtLevel );
      endpoints[1] = timeTree.rightMostDescendant( timeMemberIdx, true );
      endpoints[1]++;
      return endpoints;
    }
  }

  public int[] getLevelToBeginOfPeriodEndpoints( PeriodTypeName level, int timeMemberIdx ) {

    int ancestorAtLevel = getAncestorAtLevel( timeMemberIdx, level );
    if( ancestorAtLevel == -1 ) {
      return null;
    }

    int[] endpoints = new int[2];
    endpoints[0] = this.timeTree.leftMostDescendant( ancestorAtLevel );
    endpoints[1] = this.timeTree.priorPeriodLeaf( timeMemberIdx );
    if( endpoints[1] == -1 ) {
      return null;
    }
    // When the prior leaf lies before the period start, the end is set equal to the start, an
    // empty range: start 4 and prior leaf 2 give [4, 4].
    if( endpoints[0] > endpoints[1] ) {
      endpoints[1] = endpoints[0];
    }
    else {
      endpoints[1]++;
    }
    return endpoints;
  }

}
