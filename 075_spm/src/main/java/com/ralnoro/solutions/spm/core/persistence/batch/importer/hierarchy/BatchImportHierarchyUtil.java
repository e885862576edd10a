package com.ralnoro.solutions.spm.core.persistence.batch.importer.hierarchy;

import com.ralnoro.iquery.metadata.MetadataException;
import com.ralnoro.iquery.metadata.business.DataSelection;
import com.ralnoro.iquery.metadata.business.InformationMap;
import com.ralnoro.iquery.metadata.business.Role;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchImporterBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchImporterScorecardBean;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * <p>
 * Util methods for the BatchHierarchy importer
 * </p>
 * <p>
 * Gets a hierarchy of scorecards based on input configuration parameters.
 * </p>
 * <p>
 * Attempts to build a hierarchy of scorecards based on the input data set.
 * </p>
 */

public class BatchImportHierarchyUtil {

    /**
     * Method for hierarchy/denormalized processing.
     * 
     * Loops through the column list, and for each column in the list,
     * associates the column with the information map object in IQ.
     * 
     * @param columnList
     *            the list of columns and scorecard IDs
     * @param map
     *            the IQ information map object
     * @throws MetadataException
     *             in case of IQ API error
     */

    public static void addScorecardItemToMap(
            ArrayList<BatchImporterScorecardBean> columnList, InformationMap map)
            throws MetadataException {

        BatchImporterScorecardBean sBean;

        // The list is iterated without a null check, unlike addScorecardItemsToDataSelection.
        Iterator<BatchImporterScorecardBean> iter = columnList.iterator();
        while (iter.hasNext()) {
            sBean = iter.next();
            // Only columns matched in the data have a data item, so unmatched ones are left out of
            // the map.
            if (sBean.isColumnExists())
                map.addBusinessItem(sBean.getScorecardDataItem());
        }
    }

    /*--------------------------------------------------------------------*/

    /**
     * Adds scorecard-column relationships to the dataselection object in IQ
     * (hierarchy methods).
     * 
     * @param columnList
     *            the list of columns and scorecard IDs
     * @param dataSelection
     *            the IQ DataSelection object which controls the resultset
     * @throws MetadataException
     *             in case of IQ API error
     */

    public static void addScorecardItemsToDataSelection(
            ArrayList<BatchImporterScorecardBean> columnList,
            DataSelection dataSelection) throws MetadataException {

        if (columnList == null)
            return;

        BatchImporterScorecardBean sBean;
        Iterator<BatchImporterScorecardBean> iter = columnList.iterator();
        while (iter.hasNext()) {
            sBean = iter.next();
            // Items are added in list order with the column role, which fixes their positions in
            // each result row.
            if (sBean.isColumnExists())
                dataSelection.addResultItem(sBean.getScorecardDataItem(),
                        Role.COLUMN);
        }
    }

    /*--------------------------------------------------------------------*/

    /**
     * If a unique scorecard code column exists in the data, add the code column
     * to the information map object managed by IQ.
     * 
     * Note that if the flag for an existing column is true, the data item
     * should already be defined.
     * 
     * @param map
     *            the IQ InformationMap object
     * @throws MetadataException
     *             in case of IQ API error
     */

    public static void addHierarchyScorecardCodeColumnToMap(
            BatchImporterBean iBean, InformationMap map)
            throws MetadataException {

        // The data item is set only when the code column was matched, so it is added only under
        // that flag.
        if (iBean.isScorecardCodeColumnExists()) {
            map.addBusinessItem(iBean.getScorecardCodeColumn());
        }
    }

    /*--------------------------------------------------------------------*/

    /**
     * Add the scorecard code column to the IQ dataselection object.
     * 
     * @param dataSelection
     *            the IQ DataSelection object which contains the resultset
     * @throws MetadataException
     *             in case of IQ API error
     */

    public static void addHierarchyScorecardCodeColumn(
            BatchImporterBean iBean, DataSelection dataSelection)
            throws MetadataException {

        if (iBean.isScorecardCodeColumnExists()) {
            dataSelection.addResultItem(iBean.getScorecardCodeColumn(),
                    Role.COLUMN);
        }
    }

}
