package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.model.DetailFactDTO;
import com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.MemberIdSet;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.client.services.ejb.DetailFactTableManagerLocal;
import com.ralnoro.solutions.odcs.client.services.ejb.DetailFactTableManagerLocalHome;
import com.ralnoro.solutions.odcs.data.DetailFact;
import com.ralnoro.solutions.odcs.data.DetailFactDimension;
import com.ralnoro.solutions.odcs.data.DetailFactLocation;
import com.ralnoro.solutions.odcs.data.DetailFactLocationMill;
import com.ralnoro.solutions.odcs.data.DetailFactMill;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Raw List and Collection types are used throughout, so rawtypes warnings are suppressed for the
 * whole class.
 */
@SuppressWarnings("rawtypes")
public class DetailFactManagerBean extends AbstractStatelessSessionBean {

    /**
     * Create a new Detail Fact table.
     * @param dataSource the native/logical dataSource name for this table.
     * @param tableName the table name.
     * @param dimensionIds the dimensionIds.
     * @param security the SecurityContext.
     * @return detailFactLocationId the identifier of the new detail fact table.
     */
    public int createDetailFactTable(String dataSource, String tableName,
                                      List dimensionIds, SecurityContext security) {

        authorizeCreate(security, DetailFactLocation.OBJECT_TYPE_NAME, DETAIL_FACT_ROLES);

        // The id 0 here is a placeholder; the factory's create call returns the real location id.
        DetailFactLocation dfl = new DetailFactLocation(0, tableName, dataSource);

        int detailFactLocationId = detailFactLocationFactory.create(dfl, security);

        Collection dfds = new ArrayList(dimensionIds.size());

        for (int i=0; i < dimensionIds.size(); i++) {
            DimensionID dimId = (DimensionID) dimensionIds.get(i);
            // The loop index becomes the dimension ordinal, so the order of dimensionIds fixes the
            // column positions in the new table.
            DetailFactDimension dfd = new DetailFactDimension(detailFactLocationId, i, dimId.getId());
            dfds.add(dfd);
        }

        // Dimension rows are stored before the physical table exists; if table creation fails, the
        // catch below marks the transaction for rollback so that no metadata rows remain.
        detailFactDimensionFactory.create(dfds);

        //call the detail fact table manager to create the table.
        try {
            DetailFactTableManagerLocal dftMgr = (DetailFactTableManagerLocal)
                    getEJBLocalObject("java:comp/env/ejb/DetailFactTableManagerLocal",
                                      DetailFactTableManagerLocalHome.class);
            DetailFactLocationDTO dflDTO = DetailFactLocationMill.getInstance().toDTO(dfl, null);
            // The table is created with as many dimension columns as dimensionIds has entries.
            dftMgr.createDetailFactTable(dflDTO, dimensionIds.size(), security);
        } catch (RuntimeException is) {
            //should roll back database.
            context.setRollbackOnly();
            throw  is;
        }

        return detailFactLocationId;
    }

    /**
     * Delete the Detail Fact table and any detail facts therein.
     * @param detailFactLocationId the detailFactLocationId.
     * @param security the SecurityContext.
     */
    public void deleteDetailFactTable(int detailFactLocationId, SecurityContext security) {

        authorizeDelete(security, DetailFactLocation.OBJECT_TYPE_NAME);

        // The location is read before its rows are deleted, because building the DTO for the drop
        // call needs it afterwards.
        DetailFactLocation location = detailFactLocationFactory.findById(detailFactLocationId);

        // Dimension rows are deleted before the location row that they belong to.
        detailFactDimensionFactory.deleteByDetailFactLocationId(detailFactLocationId);
        detailFactLocationFactory.delete(detailFactLocationId, security);

        //call the detail fact table manager to drop the table.
        try {
            DetailFactTableManagerLocal dftMgr = (DetailFactTableManagerLocal)
                    getEJBLocalObject("java:comp/env/ejb/DetailFactTableManagerLocal",
                                      DetailFactTableManagerLocalHome.class);
            DetailFactLocationDTO dflDTO = DetailFactLocationMill.getInstance().toDTO(location, null);
            dftMgr.dropDetailFactTable(dflDTO, security);
        } catch (RuntimeException is) {
            //should roll back database.
            context.setRollbackOnly();
            throw  is;
        }
    }

    /**
     * Query the detail fact table.
     * @param detailFactLocationId the detailFactLocationId.
     * @param selectors the selectors.
     * @param sources the sources.
     * @return the facts.
     */
    public DetailFactDTO[] findFacts(int detailFactLocationId, Selector[] selectors, int[] sources) {
        DetailFactLocation dfl = detailFactLocationFactory.findById(detailFactLocationId);
        List facts = detailFactFactory.findByTableMemberIdsSources(dfl,selectors,sources);
        // The location is not checked for null before the query, unlike in the other finders.
        return (DetailFactDTO[]) DetailFactMill.getInstance().toDTOs(facts);
    }

    /**
     * Count the facts in a detail facts table.
     * @param detailFactLocationId the identifier of the table.
     * @param sec the SecurityContext.
     * @return the count of facts.
     */
    public int countFacts(int detailFactLocationId, SecurityContext sec) {
        // The security context is touched only; this count does no authorization.
        ObjectUtil.touch(sec);
        DetailFactLocation dfl = detailFactLocationFactory.findById(detailFactLocationId);
        ObjectUtil.affirmNotNull("DetailFactLocation", dfl);
        return detailFactFactory.count(dfl);
     }

    /**
     * Import Detail facts from a temp table.
     * @param detailFactLocationId the detail fact location id.
     * @param tempTable the temp table to load data from.
     * @param options the CreateOptions.
     * @param sec the SecurityContext.
     */
    public void importFacts(int detailFactLocationId, String tempTable, CreateOptions options,
                            SecurityContext sec) {

        ObjectUtil.touch(options);
        // Authorization here uses the literal type name "odcs/detail_fact", while table creation
        // uses DetailFactLocation.OBJECT_TYPE_NAME.
        authorizeCreate(sec, "odcs/detail_fact", DETAIL_FACT_ROLES);

        List detailFactDims =  detailFactDimensionFactory.findByDetailFactLocationId(detailFactLocationId);
        ObjectUtil.affirmNotNull("detailFactDims", detailFactDims);
        DetailFactLocation detailFactLocation = detailFactLocationFactory.findById(detailFactLocationId);
        ObjectUtil.affirmNotNull("detailFactLocation", detailFactLocation);

        // Only the dimension count is passed, so the temp table's columns must follow the ordinal
        // order stored when the table was created.
        detailFactFactory.create(detailFactLocation, detailFactDims.size(), tempTable);


    }

    /**
     * Delete detail facts using a temp table.
     * @param detailFactLocationId the detail fact location id.
     * @param tempTable the temp table.
     * @param options the DeleteOptions.
     * @param sec the SecurityContext.
     */
    public void deleteFacts(int detailFactLocationId, String tempTable, DeleteOptions options,
                            SecurityContext sec) {

        ObjectUtil.touch(options);
        authorizeDelete(sec, "odcs/detail_fact", DETAIL_FACT_ROLES);

        DetailFactLocation detailFactLocation = detailFactLocationFactory.findById(detailFactLocationId);
        ObjectUtil.affirmNotNull("detailFactLocation", detailFactLocation);

        detailFactFactory.delete(detailFactLocation, tempTable);

    }

    /**
     * Delete detail facts by member IDs.
     * @param detailFactLocationId the detail fact location id.
     * @param dimMbrIds the dimension/memberIdSets.
     * @param options the DeleteOptions.
     * @param sec the SecurityContext.
     * @return the number of rows deleted.
     */
    public int deleteFacts(int detailFactLocationId, MemberIdSet[] dimMbrIds, DeleteOptions options,
                            SecurityContext sec) {

        ObjectUtil.touch(options);
        authorizeDelete(sec, "odcs/detail_fact", DETAIL_FACT_ROLES);

        DetailFactLocation detailFactLocation = detailFactLocationFactory.findById(detailFactLocationId);
        ObjectUtil.affirmNotNull("detailFactLocation", detailFactLocation);

        List detailFactDims = detailFactDimensionFactory.findByDetailFactLocationId(detailFactLocationId);
        ObjectUtil.affirmNotNull("detailFactDims", detailFactDims);
        // Null member sets are rejected here, before the delete builds its criteria from the
        // location's dimensions.
        ObjectUtil.affirmNotNull("dimMbrIds", dimMbrIds);

        return detailFactFactory.delete(detailFactLocation, dimMbrIds, detailFactDims);

    }

    /**
     * Delete detail facts by source ID.
     * @param detailFactLocationId the detail fact location id.
     * @param sourceId the source ID
     * @param sec the SecurityContext.
     * @return the number of rows deleted.
     */
    public int deleteFacts(int detailFactLocationId, int sourceId,
                            SecurityContext sec) {

        authorizeDelete(sec, "odcs/detail_fact", DETAIL_FACT_ROLES);

        DetailFactLocation detailFactLocation = detailFactLocationFactory.findById(detailFactLocationId);
        ObjectUtil.affirmNotNull("detailFactLocation", detailFactLocation);

        return detailFactFactory.delete(detailFactLocation, sourceId);

    }

    /**
     * Count the facts based on the member ids
     * @param detailFactLocationId the detail fact location id.
     * @param dimMbrIds the member ids
     * @param sec the SecurityContext
     * @return Count the rows
     */
    public int countFacts(int detailFactLocationId, MemberIdSet[] dimMbrIds,
                            SecurityContext sec) {
        // The security context is touched only; counting does no authorization.
        ObjectUtil.touch(sec);
        DetailFactLocation detailFactLocation = detailFactLocationFactory.findById(detailFactLocationId);
        ObjectUtil.affirmNotNull("detailFactLocation", detailFactLocation);

        List detailFactDims =  detailFactDimensionFactory.findByDetailFactLocationId(detailFactLocationId);
        ObjectUtil.affirmNotNull("detailFactDims", detailFactDims);
        ObjectUtil.affirmNotNull("dimMbrIds", dimMbrIds);

        return detailFactFactory.count(detailFactLocation, dimMbrIds, detailFactDims);

    }

    /**
     * Create facts
     * @param detailFactLocationId the identifier of the detail fact location.
     * @param detailFacts the detail fact DTO array
     * @param options the CreateOptions
     * @param sec the SecurityContext
     */
    public void createFacts(int detailFactLocationId, DetailFactDTO[] detailFacts,
                            CreateOptions options, SecurityContext sec) {
        ObjectUtil.touch(options);
        authorizeCreate(sec, "odcs/detail_fact", DETAIL_FACT_ROLES);
        ObjectUtil.affirmNotNull("detailFacts", detailFacts);
        // The location is not checked for null here, unlike in the import and delete methods.
        DetailFactLocation detailFactLocation = detailFactLocationFactory.findById(detailFactLocationId);

        // Each DTO is expected to carry exactly this many dimension members, in ordinal order.
        int numDims = detailFactDimensionFactory.countDimensionsByLocationId(detailFactLocationId);

        DetailFact[] entities = (DetailFact[]) DetailFactMill.getInstance().toEntities(detailFacts);

        detailFactFactory.create(detailFactLocation, numDims,  entities);
    }
}
