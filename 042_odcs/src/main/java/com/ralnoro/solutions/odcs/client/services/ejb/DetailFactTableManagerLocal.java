package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import javax.ejb.EJBLocalObject;

/**
 * DetailFactTableManagerLocal.
 */
public interface DetailFactTableManagerLocal
    extends EJBLocalObject
{
    /**
     * Creates detail fact table.
     * 
     * @param location Detail fact location details.
     * @param measureCount Number of measures.
     * @param ctx Security context.
     */
    void createDetailFactTable(
        DetailFactLocationDTO location,
        int measureCount,
        SecurityContext ctx);


    /**
     * Drops detail fact table.
     * 
     * @param location Detail fact location details.
     * @param ctx Security context.
     */
    void dropDetailFactTable(
        DetailFactLocationDTO location,
        SecurityContext ctx);
}
