package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import javax.ejb.EJBLocalObject;

/**
 * DetailFactFinderLocal.
 */
public interface DetailFactFinderLocal
    extends EJBLocalObject
{
    /**
     * Finds detail fact table.
     *
     * @param dstId
     * @param ctx Security context.
     */
    DetailFactLocationDTO findDetailFactTable(
        int dstId,
        SecurityContext ctx);
}
