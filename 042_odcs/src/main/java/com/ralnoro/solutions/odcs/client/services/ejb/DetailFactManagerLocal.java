package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.model.DetailFactDTO;
import com.ralnoro.solutions.odcs.client.model.MemberIdSet;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.List;

import javax.ejb.EJBLocalObject;

/**
 * DetailFactManagerLocal.
 */
public interface DetailFactManagerLocal
    extends EJBLocalObject
{
    /**
     * Creates detail fact table.
     *
     * @param vcubeCode
     * @param vcubeName
     * @param measureCodes
     * @param ctx Security context.
     */
    int createDetailFactTable(
        String vcubeCode,
        String vcubeName,
        List measureCodes,
        SecurityContext ctx);


    /**
     * Deletes detail fact table.
     * 
     * @param dstId
     * @param ctx Security context.
     */
    void deleteDetailFactTable(
        int dstId,
        SecurityContext ctx);


    /**
     * Finds detail facts.
     * 
     * @param dstId
     * @param selectors
     * @param preferredDimensionIdCodes
     */
    DetailFactDTO[] findFacts(
        int dstId,
        Selector[] selectors,
        int[] preferredDimensionIdCodes);


    /**
     * Counts detail facts.
     *
     * @param dstId
     * @param ctx Security context.
     */
    int countFacts(
        int dstId,
        SecurityContext ctx);


    /**
     * Imports detail facts.
     * 
     * @param dstId
     * @param dimOrig
     * @param options Create options.
     * @param ctx Security context.
     */
    void importFacts(
        int dstId,
        String dimOrig,
        CreateOptions options,
        SecurityContext ctx);


    /**
     * Deletes detail facts.
     * 
     * @param dstId
     * @param key
     * @param options Delete options.
     * @param ctx Security context.
     */
    void deleteFacts(
        int dstId,
        String key,
        DeleteOptions options,
        SecurityContext ctx);


    /**
     * Deletes detail facts.
     * 
     * @param dstId
     * @param keys
     * @param options Delete options.
     * @param ctx Security context.
     */
    int deleteFacts(
        int dstId,
        MemberIdSet[] keys,
        DeleteOptions options,
        SecurityContext ctx);


    /**
     * Deletes detail facts.
     * 
     * @param dstId
     * @param keyValue
     * @param ctx Security context.
     */
    int deleteFacts(
        int dstId,
        int keyValue,
        SecurityContext ctx);


    /**
     * Counts detail facts.
     * 
     * @param dstId
     * @param keys
     * @param ctx Security context.
     */
    int countFacts(
        int dstId, 
        MemberIdSet[] keys,
        SecurityContext ctx);


    /**
     * Creates detail facts.
     * 
     * @param dstId
     * @param facts
     * @param options Create options.
     * @param ctx Security context.
     */
    void createFacts(
        int dstId, 
        DetailFactDTO[] facts,
        CreateOptions options,
        SecurityContext ctx);
}
