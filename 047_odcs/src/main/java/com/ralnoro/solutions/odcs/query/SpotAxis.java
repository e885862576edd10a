/*
 * Reuses another axis's member indices but reports only the rollups for one chosen member, looked
 * up through the compressed index tree. setMemberIdx should be called before getRollups, because
 * until then the member index is the short default of 0.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

public final class SpotAxis extends AbstractAxis
{
   private final Axis originalAxis;
   private short memberIdx;
   private CompressedIndexTree cit;

   public SpotAxis(Axis originalAxis, CompressedIndexTree cit)
   {
      this.originalAxis = originalAxis;
      this.cit = cit;
   }

   public short[] getMemberIdxs()
   {
      return originalAxis.getMemberIdxs();
   }

   public short[][] getRollups()
   {
      return originalAxis.getMemberRollups(memberIdx, cit);
   }

   public void setMemberIdx(short memberIdx)
   {
      this.memberIdx = memberIdx;
   }
}
