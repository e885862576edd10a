/*
 * Sends one cycle-seeding request to the CycleSeeding service and returns its int array as is. The
 * service handle is looked up on first use and reused after that. No SecurityContext is stored, so
 * each call must supply one. A RemoteException from the service comes back as the unchecked
 * ODCSRuntimeException.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.services.CycleSeeding;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.Map;

/**
 * A thin client that provides access to the CycleSeeding service.
 */
public class CycleSeedingDelegate {
    /**
     * Stays null until the first getEJB call caches the looked-up service.
     */
    private CycleSeeding ejb;

    /**
     * Passes every argument, including sec, to the service in the same order, with no checks here.
     */
    public int[] seedCycle ( VCubeDTO dto,
            FactSetID sourceRevFactSetIDs[],
            FactSetID targetFactId,
            int patLookupSourceObjectFactId,
            Integer fixedMemberDimensionTypeId,
            boolean allColumns,
            int sourceDirecFactId,
            Map dimEndPointSourceTargetMemberMap,
            Map dimEndPointDefaultTargetMemberMap,
            int compType,
            int compId,
            double patternValue,
            boolean targetAccumulate,
            FactSetID merFactId,
            MemberDimensionTypeIdSet[] rptCpsArray,
            boolean createSourceDirecAsSnap,
            SecurityContext sec) {
        try {
            CycleSeeding mngr = this.getEJB();
            return mngr.seedCycle ( dto, sourceRevFactSetIDs,
            targetFactId,
            patLookupSourceObjectFactId,
            fixedMemberDimensionTypeId,
            allColumns,
            sourceDirecFactId,
            dimEndPointSourceTargetMemberMap,
            dimEndPointDefaultTargetMemberMap,
            compType, compId, patternValue,
            targetAccumulate,
            merFactId,
            rptCpsArray,
            createSourceDirecAsSnap, sec);
        }
        catch ( java.rmi.RemoteException rx ){
            // Wrapping the remote failure means callers need not declare RemoteException.
            throw new ODCSRuntimeException ( rx );
        }
    }

    private CycleSeeding getEJB() {
            // The lookup runs only while the cached handle is null; later calls reuse that handle.
            if ( this.ejb == null ) {
                ejb = (CycleSeeding) ServicesUtils.getService(CycleSeeding.class);
            }
            return this.ejb;
        }
}
