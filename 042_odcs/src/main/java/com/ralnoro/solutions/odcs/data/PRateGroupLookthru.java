/*
 * Row linking a PRate group to one of its PRate sets at a given ordinal, plus transforms that
 * extract the typed group or set ID from such a row.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.util.transforms.TransformInterface;

/**
 * A PRateGroup can reference one or more PRateSets.  This class holds the
 * relationship data that embodies that relationship.
 */
public final class PRateGroupLookthru extends RateGroupLookthru
{
   public final static TransformInterface prateGroupIdTransform = new TransformInterface()
   {
      public Object transform(Object o)
      {
         return new PRateGroupID(((RateGroupLookthru)o).groupId);
      }
   };

   public final static TransformInterface rateSetIdTransform = new TransformInterface()
   {
      public Object transform(Object o)
      {
         return new PRateSetID(((RateGroupLookthru)o).setId);
      }
   };
   
   /**
    * Package-private no-argument constructor used when the lookthru factory reads rows and fills
    * the fields afterwards.
    */
   PRateGroupLookthru() { }

   public PRateGroupLookthru(int groupId, int ordinal, int setId)
   {
      super(groupId, ordinal, setId);
   }

}
