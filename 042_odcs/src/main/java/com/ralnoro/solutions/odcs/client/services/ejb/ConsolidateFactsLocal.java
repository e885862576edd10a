package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.Collection;

import javax.ejb.EJBLocalObject;

/**
 * ConsolidateFactsLocal.
 */
public interface ConsolidateFactsLocal
    extends EJBLocalObject
{
    /**
     * Consolidates facts.
     *
     * @param id Virtual cube.
     * @param serverId Associated multidimensional server.
     * @param fact Fact set.
     * @param uncompressedSelectors Uncompressed facts.
     * @param compressedSelectors Compressed facts.
     * @param ctx Security context.
     */
    void consolidateFacts(
        VCubeID id,
        ServerID serverId,
        FactSetID fact,
        Collection uncompressedSelectors,
        Selector[] compressedSelectors,
        SecurityContext ctx);


    /**
     * Consolidates compressed facts.
     *
     * @param id Virtual cube.
     * @param serverId Associated multidimensional server.
     * @param fact Fact set.
     * @param uncompressedSelectors Uncompressed facts.
     * @param selectors Fact selectors.
     * @param ctx Security context.
     */
    void consolidateCompressedFacts(
        VCubeID id,
        ServerID serverId,
        FactSetID fact,
        Collection uncompressedSelectors,
        Selector[] selectors,
        SecurityContext ctx);
}
