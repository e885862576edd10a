package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.util.transforms.TransformInterface;

/**
 * Lookthrough association between PRateGroups and PRateSets.
 * A PRateGroup defines a set of precedent dimension types, then
 * a corresponding lookthrough defines the corresponding PRateSets.
 * There is a one-to-many relation between PRateGroups and
 * PRateGroup Lookthroughs, and a one-to-one relation between
 * PRateGroup Lookthroughs and PRateSets.
 */
public final class PRateGroupLookthru
  extends RateGroupLookthru
{

  /** Maps from this instance to a PRateGroupID. */
  public static final TransformInterface prateGroupIdTransform =
    new TransformInterface ()
    {
      public Object transform (final Object obj)
      {
        // Both transforms cast to RateGroupLookthru, so they accept any lookthru subclass
        // instance.
        return new PRateGroupID( ((RateGroupLookthru)obj).groupId );
      }
    };


  /** Maps from this instance to a PRateSetID. */
  public static final TransformInterface rateSetIdTransform =
    new TransformInterface ()
    {
      public Object transform (final Object obj)
      {
        return new PRateSetID( ((RateGroupLookthru)obj).setId );
      }
    };


  /**
   * Constructor.
   */
  PRateGroupLookthru ()
  {
    super();
  }


  /**
   * Constructor.
   */
  public PRateGroupLookthru (
    final int groupId, final int ordinal, final int setId)
  {
    super( groupId, ordinal, setId );
  }

} // end PRateGroupLookthru
