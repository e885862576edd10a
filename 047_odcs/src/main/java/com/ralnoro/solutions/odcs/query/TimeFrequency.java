/*
 * Precomputes, for each pair of frequency member and time member, the time-leaf ranges a query
 * needs: where the frequency's period starts, where each time member ends, balance leaf sets, and
 * six tables of retained-earnings leaf sets. The package-private constructor hands the trees to a
 * Builder, which derives period types, leaf bounds and sets in a fixed order and then passes its
 * arrays to the final fields; afterwards the object only answers lookups. Frequency members are
 * classed by code suffix: codes ending in TD are to-date, other codes ending in A are activity,
 * and PA and PTD are also relative. The copy constructor rebuilds the nested arrays so the copy
 * does not share array rows with its source.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.odcs.collections.BitSetIndexSet;
import com.ralnoro.solutions.odcs.collections.ImmutableIndexSetFactory;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.FrequencyUtil;
import com.ralnoro.solutions.odcs.util.StringUtils;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Precomputed Time-Frequency intersections, so that they do not have to be computed
 * quite so often.
 */
public final class TimeFrequency implements Serializable {

  /**
   * Indexed [freqIdx][timeIdx]: the leaf where the frequency's period containing the time member
   * starts, or -1 when the member has no ancestor at that period level.
   */
  private final int[][] freqTimeLeftLeafTimeMbrIdxs;
  /**
   * Indexed [freqIdx][timeIdx]; all to-date rows and the LA row are one shared array, and rows for
   * codes ending in neither TD nor A stay null.
   */
  private final IndexSet[][] freqTimeBalanceTimeMbrSets;
  /**
   * Indexed [rfmIdx][freqIdx][timeIdx] with six rfm indexes; rows are often shared with one
   * another and with the balance table.
   */
  private final IndexSet[][][] rfmFreqTimeRETimeMbrSets;
  /**
   * Indexed by time member: the rightmost descendant reported by the tree, which closes every
   * range the builder forms.
   */
  private final int[] timeRightLeafMbrIdxs;
  /**
   * Index of the frequency code PA, as the tree's idx lookup returned it.
   */
  private final int freqPAMbrIdx;

  /**
   * The builder also needs levels to hold one period name per time member, indexed like the time
   * tree.
   */
  TimeFrequency( CompressedIndexTree time, CompressedIndexTree freq, final String[] levels ) {
    assert !time.hasVCs() : "TIME cannot have VCs";
    assert freq.maxLevel() == 0 : "FREQUENCY must be flat";
    Builder bldr = new Builder( time, freq, levels );
    this.freqTimeLeftLeafTimeMbrIdxs = bldr.freqTimeLeftLeafTimeMbrIdxs;
    this.timeRightLeafMbrIdxs = bldr.timeRightLeafs;
    this.freqPAMbrIdx = bldr.freqPAMbrIdx;
    this.freqTimeBalanceTimeMbrSets = bldr.balanceRollupMbrSets;
    this.rfmFreqTimeRETimeMbrSets = bldr.rfmFreqTimeMbrSets;
  }

  /**
   * Copies each nested level and keeps null rows null; balance rows are array clones, so their
   * IndexSet objects stay shared with the source, while each retained-earnings set is cloned on
   * its own, and rows that were one array in the source become separate arrays here.
   */
  public TimeFrequency( TimeFrequency that ) throws CloneNotSupportedException {
    if( that.freqTimeLeftLeafTimeMbrIdxs == null ) {
      this.freqTimeLeftLeafTimeMbrIdxs = null;
    }
    else {
      int rows = that.freqTimeLeftLeafTimeMbrIdxs.length;
      this.freqTimeLeftLeafTimeMbrIdxs = new int[rows][];
      for( int i = 0; i < rows; i++ ) {
        if( that.freqTimeLeftLeafTimeMbrIdxs[i] == null ) {
          this.freqTimeLeftLeafTimeMbrIdxs[i] = null;
        }
        else {
          this.freqTimeLeftLeafTimeMbrIdxs[i] = that.freqTimeLeftLeafTimeMbrIdxs[i].clone();
        }
      }
    }
    if( that.freqTimeBalanceTimeMbrSets == null ) {
      this.freqTimeBalanceTimeMbrSets = null;
    }
    else {
      int rows = that.freqTimeBalanceTimeMbrSets.length;
      this.freqTimeBalanceTimeMbrSets = new IndexSet[rows][];
      for( int i = 0; i < rows; i++ ) {
        if( that.freqTimeBalanceTimeMbrSets[i] == null ) {
          this.freqTimeBalanceTimeMbrSets[i] = null;
        }
        else {
          this.freqTimeBalanceTimeMbrSets[i] = that.freqTimeBalanceTimeMbrSets[i].clone();
        }
      }
    }

    // [rfmIdx][freqIdx][timeMbrIdx]
    if( that.rfmFreqTimeRETimeMbrSets == null ) {
      this.rfmFreqTimeRETimeMbrSets = null;
    }
    else {
      int rows = that.rfmFreqTimeRETimeMbrSets.length;
      this.rfmFreqTimeRETimeMbrSets = new IndexSet[rows][][];
      for( int i = 0; i < rows; i++ ) {
        if( that.rfmFreqTimeRETimeMbrSets[i] == null ) {
          this.rfmFreqTimeRETimeMbrSets[i] = null;
        }
        else {
          int cols = that.rfmFreqTimeRETimeMbrSets[i].length;
          this.rfmFreqTimeRETimeMbrSets[i] = new IndexSet[cols][];
          for( int j = 0; j < cols; j++ ) {
            if( that.rfmFreqTimeRETimeMbrSets[i][j] == null ) {
              this.rfmFreqTimeRETimeMbrSets[i][j] = null;
            }
            else {
              this.rfmFreqTimeRETimeMbrSets[i][j] = new IndexSet[that.rfmFreqTimeRETimeMbrSets[i][j].length];
              for( int k = 0; k < that.rfmFreqTimeRETimeMbrSets[i][j].length; k++ ) {
                this.rfmFreqTimeRETimeMbrSets[i][j][k] = ( that.rfmFreqTimeRETimeMbrSets[i][j][k] == null ) ? null : (IndexSet) that.rfmFreqTimeRETimeMbrSets[i][j][k]
                    .clone();
              }
            }
          }
        }
      }
    }
    this.timeRightLeafMbrIdxs = ( that.timeRightLeafMbrIdxs == null ) ? null : that.timeRightLeafMbrIdxs.clone();
    this.freqPAMbrIdx = that.freqPAMbrIdx;
  }

  int getPAMemberIdx() {
    return freqPAMbrIdx;
  }

  /**
   * The frequency must have a balance row; within it, a null entry means the time member has no
   * ancestor at the frequency's period level.
   */
  IndexSet getBalanceTimeMemberSet( int timeMbrIdx, int freqMbrIdx ) {
    return freqTimeBalanceTimeMbrSets[freqMbrIdx][timeMbrIdx];
  }

  /**
   * rfmIdx runs from 0 to 5; rfmIdx 3 gives the PA balance sets for every frequency, and null
   * entries mark members with no usable prior member.
   */
  IndexSet getRetainedEarningsTimeMemberSet( int timeMbrIdx, int freqMbrIdx, int rfmIdx ) {
    return rfmFreqTimeRETimeMbrSets[rfmIdx][freqMbrIdx][timeMbrIdx];
  }

  int getLeftLeafTimeMemberIdx( int timeMbrIdx, int freqMbrIdx ) {
    return freqTimeLeftLeafTimeMbrIdxs[freqMbrIdx][timeMbrIdx];
  }

  int getRightLeafTimeMemberIdx( int timeMbrIdx ) {
    return timeRightLeafMbrIdxs[timeMbrIdx];
  }

  /**
   * Verify that we have a matching (start-time, frequency) pair.
   *
   * @param timeMbrIdx the time member index
   * @param freqMbrIdx the frequency member index
   * @return true if there is a start-time for the given time-member.
   */
  boolean isValidTimeFreq( int timeMbrIdx, int freqMbrIdx ) {
    // For PA, PTD, LA and LTD the stored index is never negative, so only period-based frequencies
    // can give false here.
    return getLeftLeafTimeMemberIdx( timeMbrIdx, freqMbrIdx ) >= 0;
  }

  /**
   * Holds intermediate arrays while the tables are built; the fields without private are read by
   * the outer constructor once building is done.
   */
  private static final class Builder {
    private final CompressedIndexTree time;
    private final CompressedIndexTree freq;
    private boolean[] relativeFreqs;
    private boolean[] toDateFreqs;
    private boolean[] activityFreqs;
    private final PeriodTypeName[] timePeriods;
    private final PeriodTypeName[] freqPeriods;
    private int[] timeLeftLeafs;
    private int freqPTDMbrIdx;
    private int freqLTDMbrIdx;
    int freqPAMbrIdx;
    private int freqLAMbrIdx;
    private int freqYAMbrIdx;
    private int freqYTDMbrIdx;
    private final boolean multipleTimeRoots;
    int[] timeRightLeafs;
    final int[][] freqTimeLeftLeafTimeMbrIdxs;
    IndexSet[][] balanceRollupMbrSets;
    IndexSet[][][] rfmFreqTimeMbrSets;

    Builder( CompressedIndexTree time, CompressedIndexTree freq, final String[] levels ) {
      this.time = time;
      this.freq = freq;
      // With more than one top-level child there is no single root, so life-to-date ranges use
      // Integer.MAX_VALUE as a sentinel that getBalLeafSet maps to leaf 0; otherwise the highest
      // index is taken as the root.
      this.multipleTimeRoots = time.children().length > 1;

      // Order matters: the frequency periods need relativeFreqs, the balance sets need the leaf
      // bounds, and the retained-earnings tables reuse the balance sets.
      buildFreqInfo();
      this.timePeriods = buildTimePeriods( levels );
      this.freqPeriods = buildFreqPeriods();

      buildTimeLeafs();
      buildBalanceRollupTimeMbrIdxs();
      buildRFMReqTimeMbrSets();
      freqTimeLeftLeafTimeMbrIdxs = buildLeftLeafTimeMbrIdxs();
    }

    private void buildFreqInfo() {
      // The PA and PTD indexes are used directly as array positions below, so those codes must
      // resolve to valid members.
      freqPAMbrIdx = freq.idx( "PA" );
      freqPTDMbrIdx = freq.idx( "PTD" );
      freqLAMbrIdx = freq.idx( "LA" );
      freqYAMbrIdx = freq.idx( "YA" );
      freqLTDMbrIdx = freq.idx( "LTD" );
      freqYTDMbrIdx = freq.idx( "YTD" );

      int freqSz = freq.size();
      this.relativeFreqs = new boolean[freqSz];
      this.relativeFreqs[freqPTDMbrIdx] = true;
      this.relativeFreqs[freqPAMbrIdx] = true;
      this.toDateFreqs = new boolean[freqSz];
      this.activityFreqs = new boolean[freqSz];
      // The suffix checks are exclusive: PTD, YTD and LTD are to-date only, while PA, LA and YA
      // are activity; a code ending in neither gets no class.
      for( int i = 0; i < freqSz; i++ ) {
        String code = freq.code( i );
        if( code.endsWith( "TD" ) ) {
          this.toDateFreqs[i] = true;
        }
        else if( code.endsWith( "A" ) ) {
          this.activityFreqs[i] = true;
        }
      }
    }

    private void buildTimeLeafs() {
      int timeSz = time.size();
      this.timeLeftLeafs = new int[timeSz];
      this.timeRightLeafs = new int[timeSz];
      // Ascending order relies on children having lower indexes than their parents, so the
      // left-most child's entry is already filled when its parent reads it.
      for( int i = 0; i < timeSz; i++ ) {
        if( time.isLeaf( i ) ) {
          this.timeLeftLeafs[i] = i;
        }
        else {
          int leftChild = time.leftMostChild( i );
          this.timeLeftLeafs[i] = this.timeLeftLeafs[leftChild];
        }
        this.timeRightLeafs[i] = time.rightMostDescendant( i, true );
      }
    }

    /**
     * Starts at the member itself, so a member whose own period matches is returned unchanged;
     * otherwise walks parents until the tree gives a negative index and returns -1.
     */
    private int getAncestorAtLevel( int idx, PeriodTypeName ptn ) {
      do {
        if( this.timePeriods[idx] == ptn ) {
          return idx;
        }
        idx = time.parent( idx );
      }
      while( idx >= 0 );
      return -1;
    }

    /**
     * Builds the balance rollup leaf sets for every frequency and time member.
     */
    void buildBalanceRollupTimeMbrIdxs() {
      int freqSz = freq.size();
      int timeSz = time.size();

      int maxVal = time.getMaxIndex();
      BitSetIndexSet work = (BitSetIndexSet) IndexSetFactory.getInstance( maxVal );

      balanceRollupMbrSets = new IndexSet[freqSz][];
      // For PA the ancestor search matches the member's own period on the first step, so each
      // entry is just the leaves under that member; with months 0 to 2 under quarter 3, entry 3 is
      // {0,1,2}.
      IndexSet[] sets = balanceRollupMbrSets[freqPAMbrIdx] = new IndexSet[timeSz];
      for( int j = timeSz - 1; j >= 0; j-- ) {
        PeriodTypeName freqPeriod = timePeriods[j];
        int anc = getAncestorAtLevel( j, freqPeriod );
        sets[j] = getBalLeafSet( j, anc, work );
      }

      // Other activity frequencies take leaves from the start of the enclosing period at the
      // frequency's level to the member's end: with months 4 to 6 under quarter 7, a quarter
      // frequency at month 5 gives {4,5}; members above that level get null.
      for( int i = freqSz - 1; i >= 0; i-- ) {
        if( activityFreqs[i] && i != freqPAMbrIdx && i != freqLAMbrIdx ) {
          PeriodTypeName freqPeriod = freqPeriods[i];
          sets = balanceRollupMbrSets[i] = new IndexSet[timeSz];
          for( int j = timeSz - 1; j >= 0; j-- ) {
            int anc = getAncestorAtLevel( j, freqPeriod );
            sets[j] = getBalLeafSet( j, anc, work );
          }
        }
      }

      // One array, running from the first leaf to each member's end, is built once and shared by
      // every to-date row and the LA row.
      sets = new IndexSet[timeSz];
      int root = multipleTimeRoots ? Integer.MAX_VALUE : time.getMaxIndex();
      for( int j = timeSz - 1; j >= 0; j-- ) {
        sets[j] = getBalLeafSet( j, root, work );
      }

      for( int i = freqSz - 1; i >= 0; i-- ) {
        if( toDateFreqs[i] || i == freqLAMbrIdx ) {
          balanceRollupMbrSets[i] = sets;
        }
      }

    }

    /**
     * Takes the inclusive range from the ancestor's left leaf to the member's right leaf and keeps
     * only leaf indexes, since parent indexes sit among their leaves: the range 0 to 5 holds
     * quarter 3 and becomes {0,1,2,4,5}; work is cleared first, so nothing carries over between
     * calls.
     */
    private IndexSet getBalLeafSet( int timeMbrIdx, int timeAncMbrIdx, BitSetIndexSet work ) {
      if( timeAncMbrIdx < 0 ) {
        return null;
      }
      int ancLeftLeaf = timeAncMbrIdx == Integer.MAX_VALUE ? 0 : timeLeftLeafs[timeAncMbrIdx];
      int rightLeaf = timeRightLeafs[timeMbrIdx];
      work.clear();
      work.add( ancLeftLeaf, rightLeaf + 1 );
      work.retain( time.getLeafIdxs() );
      return ImmutableIndexSetFactory.getInstance( work );
    }

    private int[][] buildLeftLeafTimeMbrIdxs() {
      // Caches one left-leaf array per period type, so frequencies sharing a period share the
      // array.
      HashMap done = new HashMap();
      int freqSz = freq.size();
      int timeSz = time.size();
      // Left at Java's default zeros, so LA and LTD start at leaf 0 for every member.
      int[] lifeLeafs = new int[timeSz];
      int[][] leafs = new int[freqSz][];
      for( int i = freqSz - 1; i >= 0; i-- ) {
        if( relativeFreqs[i] ) {
          // PA and PTD start at each member's own left leaf.
          leafs[i] = this.timeLeftLeafs;
        }
        else if( i == freqLAMbrIdx || i == freqLTDMbrIdx ) {
          leafs[i] = lifeLeafs;
        }
        else {
          PeriodTypeName fp = freqPeriods[i];
          int[] fleafs = (int[]) done.get( fp );
          if( fleafs != null ) {
            leafs[i] = fleafs;
          }
          else {
            fleafs = leafs[i] = new int[timeSz];
            done.put( fp, fleafs );
            for( int j = timeSz - 1; j >= 0; j-- ) {
              int ancestor = this.getAncestorAtLevel( j, fp );
              fleafs[j] = ( ancestor >= 0 ) ? this.timeLeftLeafs[ancestor] : -1;
            }
          }
        }
      }
      return leafs;
    }

    /**
     * PA and PTD keep a null period and are never looked up by period later; any other code that
     * FrequencyUtil cannot map stops construction with a RuntimeException.
     */
    private final PeriodTypeName[] buildFreqPeriods() {
      int freqSz = freq.size();
      int maxVal = freqSz - 1;
      PeriodTypeName[] ptns = new PeriodTypeName[freqSz];
      for( int i = maxVal; i >= 0; i-- ) {
        if( !relativeFreqs[i] ) {
          String mbr = freq.code( i );
          ptns[i] = FrequencyUtil.getPeriodTypeName( mbr );
          if( ptns[i] == null ) {
            throw new RuntimeException( "no PeriodTypeName for frequency member \"" + mbr + "\"" );
          }
        }
      }
      return ptns;
    }

    /**
     * Each time member's level must name a supported period; the first that doesn't, scanning from
     * the highest index down, throws with the member code and the allowed values.
     */
    private final PeriodTypeName[] buildTimePeriods(final String[] levels) {
      PeriodTypeName[] ptns = new PeriodTypeName[time.size()];
      for( int i = time.size() - 1; i >= 0; i-- ) {
        ptns[i] = PeriodTypeName.getPeriodTypeName( levels[i] );
        if( ptns[i] == null ) {
          throw new RuntimeException( "The value " + StringUtils.quote( levels[i] )
              + ", assigned to property " + StringUtils.quote( "Level" )
              + " on TIME member " + StringUtils.quote( time.code( i ) )
              + ", is an unsupported period.  It must be one of: "
              + StringUtils.toString( PeriodTypeName.ALL ) + "." );
        }
      }
      return ptns;
    }

    /**
     * Builds six tables indexed by rfmIdx: 2 is the balance table itself, 3 maps every frequency
     * to the PA balance sets, and 5 uses each activity frequency's own balance sets, with YA's
     * sets for LA and all other frequencies.
     */
    protected void buildRFMReqTimeMbrSets() {
      int freqSz = freq.size();
      int timeSz = time.size();
      int maxVal = time.getMaxIndex();

      BitSetIndexSet work = (BitSetIndexSet) IndexSetFactory.getInstance( maxVal );

      // No entries are ever set, so it gives a null set for every time member.
      IndexSet[] empty = new IndexSet[timeSz];
      rfmFreqTimeMbrSets = new IndexSet[6][][];

      // Reads balanceRollupMbrSets, so buildBalanceRollupTimeMbrIdxs must run first; YA must be an
      // activity code so that its row exists.
      IndexSet[] balancePASets = balanceRollupMbrSets[freqPAMbrIdx];
      IndexSet[] balanceYASets = balanceRollupMbrSets[freqYAMbrIdx];

      for( int rfmIdx = 0; rfmIdx < 6; rfmIdx++ ) {
        // This row array is replaced for rfmIdx 2; rows never assigned below stay null.
        rfmFreqTimeMbrSets[rfmIdx] = new IndexSet[freqSz][];
        if( rfmIdx == 2 ) {
          this.rfmFreqTimeMbrSets[rfmIdx] = balanceRollupMbrSets;
        }
        else if( rfmIdx == 3 ) {
          for( int i = 0; i < this.rfmFreqTimeMbrSets[rfmIdx].length; i++ ) {
            this.rfmFreqTimeMbrSets[rfmIdx][i] = balancePASets;
          }
        }
        else if( rfmIdx == 5 ) {
          for( int i = 0; i < freqSz; i++ ) {
            if( i == freqLAMbrIdx ) {
              rfmFreqTimeMbrSets[rfmIdx][i] = balanceYASets;
            }
            else {
              if( activityFreqs[i] ) {
                rfmFreqTimeMbrSets[rfmIdx][i] = balanceRollupMbrSets[i];
              }
              else {
                rfmFreqTimeMbrSets[rfmIdx][i] = balanceYASets;
              }
            }
          }
        }
        else if( rfmIdx == 0 ) {
          rfmFreqTimeMbrSets[rfmIdx][freqPAMbrIdx] = empty;
          for( int i = freqSz - 1; i >= 0; i-- ) {
            if( !activityFreqs[i] || i == freqPAMbrIdx || i == freqLAMbrIdx ) {
              continue;
            }
            PeriodTypeName freqPeriod = freqPeriods[i];
            IndexSet[] sets = rfmFreqTimeMbrSets[rfmIdx][i] = new IndexSet[timeSz];
            for( int j = timeSz - 1; j >= 0; j-- ) {
              // endTime is the previous member on the same level; the set runs from the frequency
              // period's start to the end of that previous member only when both share the period,
              // so month 5 after month 4 under quarter 7 gives {4}, and a previous member in
              // another period leaves null.
              int endTime = this.time.leftSiblingInLevel( j );
              if( endTime != -1 ) {
                int anc1 = getAncestorAtLevel( j, freqPeriod );
                int anc2 = getAncestorAtLevel( endTime, freqPeriod );
                if( anc1 == anc2 ) {
                  sets[j] = getBalLeafSet( endTime, anc2, work );
                }
              }
            }
          }

          // To-date and LA rows share one array running from the first leaf to the end of the
          // previous member on the level.
          IndexSet[] sets = new IndexSet[timeSz];
          int root = multipleTimeRoots ? Integer.MAX_VALUE : time.getMaxIndex();
          for( int j = timeSz - 1; j >= 0; j-- ) {
            int endTime = this.time.leftSiblingInLevel( j );
            if( endTime != -1 ) {
              sets[j] = getBalLeafSet( endTime, root, work );
            }
          }

          for( int i = freqSz - 1; i >= 0; i-- ) {
            if( toDateFreqs[i] || i == freqLAMbrIdx ) {
              rfmFreqTimeMbrSets[rfmIdx][i] = sets;
            }
          }
        }
        else if( rfmIdx == 4 ) {
          // Same period-bounded prior-member sets as rfmIdx 0, but to-date and LA rows then reuse
          // this table's YA row.
          rfmFreqTimeMbrSets[rfmIdx][freqPAMbrIdx] = empty;
          for( int i = freqSz - 1; i >= 0; i-- ) {
            if( !activityFreqs[i] || i == freqPAMbrIdx || i == freqLAMbrIdx ) {
              continue;
            }
            PeriodTypeName freqPeriod = freqPeriods[i];
            IndexSet[] sets = rfmFreqTimeMbrSets[rfmIdx][i] = new IndexSet[timeSz];
            for( int j = timeSz - 1; j >= 0; j-- ) {
              int endTime = this.time.leftSiblingInLevel( j );
              if( endTime != -1 ) {
                int anc1 = getAncestorAtLevel( j, freqPeriod );
                int anc2 = getAncestorAtLevel( endTime, freqPeriod );
                if( anc1 == anc2 ) {
                  sets[j] = getBalLeafSet( endTime, anc2, work );
                }
              }
            }
          }
          // Must follow the loop above, which fills the YA row these rows point to.
          for( int i = freqSz - 1; i >= 0; i-- ) {
            if( toDateFreqs[i] || i == freqLAMbrIdx ) {
              rfmFreqTimeMbrSets[rfmIdx][i] = rfmFreqTimeMbrSets[rfmIdx][freqYAMbrIdx];
            }
          }
        }
        else if( rfmIdx == 1 ) {
          IndexSet[] sets = new IndexSet[timeSz];
          // Walking members in ascending index order, each entry gets the leaves of YEAR members
          // met earlier; since a year's index follows its children, a year and its months see only
          // prior years, so with year 8 over leaves {0,1,2,4,5,6}, members from 9 on see that set.
          IndexSet years = IndexSetFactory.getInstance( time.getMaxIndex() );
          for( int j = 0; j < timeSz; j++ ) {
            sets[j] = years;
            if( this.timePeriods[j] == PeriodTypeName.YEAR ) {
              // Earlier entries hold the current instance, so a new one is taken from the factory
              // before this year's leaves are added.
              years = IndexSetFactory.getInstance( years );
              years.add( this.time.getRollupDescendantLeafs( j ) );
            }
            else if( this.timePeriods[j] == PeriodTypeName.ALL_YEARS ) {
              // ALL_YEARS members get no set.
              sets[j] = null;
            }
          }
          for( int i = freqSz - 1; i >= 0; i-- ) {
            // Only to-date and LA rows get the prior-years sets; other frequencies get the array
            // of null sets.
            if( !toDateFreqs[i] && i != freqLAMbrIdx ) {
              rfmFreqTimeMbrSets[rfmIdx][i] = empty;
            }
            else {
              rfmFreqTimeMbrSets[rfmIdx][i] = sets;
            }
          }
        }
      }
    }
  }
}
