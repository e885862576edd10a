/*
 * Specializes AffinityRateCube for one dimension type: the constructor passes the missing-rate NaN
 * and the group and lookthru factories to the superclass, and each rate group id is wrapped in a
 * PRateGroupID.
 */
package com.ralnoro.solutions.odcs.rates;

import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.data.PRateGroupLookthruFactory;
import com.ralnoro.solutions.odcs.data.VCubePRateGroupFactory;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.util.PRateTypeUtil;
import com.ralnoro.solutions.util.NaNConstants;

public final class PRateCube
         extends AffinityRateCube {
   
   public PRateCube(QueryCube vcube) {
      super(vcube, new int[] {PRateTypeUtil.getDimTypeId().intValue()},
            NaNConstants.MISSING_PRATE_NAN, 
            VCubePRateGroupFactory.getInstance(), PRateGroupLookthruFactory.getInstance());
   }

   public AffinityRate getAffinityRate(int rateGpId) {
      // Rates come from the shared QuickPRateFactory cache, which builds each group's rate on
      // first request and drops all entries when a source factory changes.
      return QuickPRateFactory.getInstance().get(new PRateGroupID(rateGpId));
   }

   public BaseEntityID getRateGroupID(int rateGpId) {
      return new PRateGroupID(rateGpId);
   }

   public String getName() {
      StringBuffer sb = new StringBuffer(25);
      // vCubeId is inherited from the superclass.
      sb.append("PRateCube(").append(vCubeId).append(")");
      return sb.toString();
   }
}
