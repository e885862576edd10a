package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLDimension;
import com.ralnoro.solutions.odcs.client.etl.ETLOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import javax.ejb.EJBLocalObject;

/**
 * DimensionManagerLocal.
 */
public interface DimensionManagerLocal
    extends EJBLocalObject
{
    /**
     * Extract-Transform-Load new dimension.
     *
     * @param dim
     * @param opts
     * @param ctx Security context.
     */
    ETLDimension etlDimension(
        ETLDimension dim,
        ETLOptions opts,
        SecurityContext ctx);


    /**
     * Defines dimension.
     *
     * @param createdBy
     * @param dim
     * @param members
     * @param memberProperties
     * @param consolidationOrder
     * @param memberId
     * @param parentMemberId
     * @param opts
     * @param ctx Security context.
     */
    void defineDimension(
        Integer createdBy,
        DimensionDTO dim,
        MemberDTO[] members,
        MemberPropertyValueDTO[][] memberProperties,
        HierarchyDTO consolidationOrder,
        int[] memberId,
        int[] parentMemberId,
        CreateOptions opts,
        SecurityContext ctx);


    /**
     * Creates dimension.
     *
     * @param dim Dimension.
     * @param members Members.
     * @param memberProperties Member properties.
     * @param opts Create options.
     * @param ctx Security context.
     * @return New dimension.
     */
    DimensionDTO createDimension(
        DimensionDTO dim,
        MemberDTO[] members,
        MemberPropertyValueDTO[][] memberProperties,
        CreateOptions opts,
        SecurityContext ctx);


    /**
     * Creates dimension alias.
     *
     * @param id Dimension ID.
     * @param alias New dimension.
     * @param opts Create options.
     * @param ctx Security context.
     * @return New dimension.
     */
    DimensionDTO createDimensionAlias(
        DimensionID id,
        DimensionDTO alias,
        CreateOptions opts,
        SecurityContext ctx);


    /**
     * Copies dimension.
     *
     * @param id Dimension ID.
     * @param copy Copy.
     * @param opts Copy options.
     * @param ctx Security context.
     * @return New dimension.
     */
    DimensionDTO copyDimension(
        DimensionID id,
        DimensionDTO copy,
        CopyOptions opts,
        SecurityContext ctx);


    /**
     * Updates dimension.
     *
     * @param dim Dimension.
     * @param opts Update options.
     * @param ctx Security context.
     * @return Updated dimension.
     */
    DimensionDTO updateDimension(
        DimensionDTO dim,
        UpdateOptions opts,
        SecurityContext ctx);


    /**
     * Updates dimension.
     *
     * @param id Dimension ID.
     * @param updates Localizations.
     * @param opts Update options.
     * @param ctx Security context.
     */
    void updateDimension(
        DimensionID id,
        Localization[] updates,
        UpdateOptions opts,
        SecurityContext ctx);


    /**
     * Deletes dimension.
     *
     * @param id Dimension ID.
     * @param opts Delete options.
     * @param ctx Security context.
     */
    void deleteDimension(
        DimensionID id,
        DeleteOptions opts,
        SecurityContext ctx);


    /**
     * Deletes dimensions by dimension type.
     *
     * @param id
     * @param opts
     * @param ctx Security context.
     */
    void delete(
        DimensionTypeID id,
        DeleteOptions opts,
        SecurityContext ctx);
}
