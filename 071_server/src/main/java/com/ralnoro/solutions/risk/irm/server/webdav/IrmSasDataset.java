/*
 * Wraps one SAS dataset, either node data of a job flow instance or a dataset under FA, and builds
 * two derived files only when asked: an Excel export and a copy filtered by entity. The getters
 * with createdIfNotAvailable set to true start the export or filter through the import/export
 * service, then poll every 200 ms until the file exists and is non-empty, giving up after 150
 * tries (about 30 seconds). Each derived file stays cached in its field until the matching delete
 * method clears it. The lock key is built from the flow and node keys, or is the FA path itself.
 */
package com.ralnoro.solutions.risk.irm.server.webdav;

import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

public class IrmSasDataset implements Serializable {
    private static final long serialVersionUID = 1L;

    private static final Logger logger = Logger.getLogger(IrmSasDataset.class);

    /**
     * Marker entry in entityList; when present, FA filtering is skipped and the unfiltered dataset
     * is used as is.
     */
    public static String ALL_ENTIRY = "_ALLENTITY_";

    private String nodeDataPath;
    private Long nodeDataKey;
    private long parentFlowInstKey;
    private File excelFile;
    private File filteredFile;
    private String lockKey;
    private List<String> entityList;
    /**
     * Defaults to true; the FA constructor always sets it to true, while the flow constructor
     * copies its argument.
     */
    private boolean inFA = true;

    
    public boolean isInFA() {
    	return inFA;
    }
    /**
     * nodeDataKey must be non-null, since longValue() is called on it to build the lock key; a
     * null key throws NullPointerException.
     */
    public IrmSasDataset(long parentFlowInstKey, Long nodeDataKey, String nodeDataPath, List<String> entityList, boolean inFa) {
        this.nodeDataPath = nodeDataPath;
        this.parentFlowInstKey = parentFlowInstKey;
        this.nodeDataKey = nodeDataKey;
        lockKey = IrmWebdavServlet.getUniqueIdOFDataInFlow(parentFlowInstKey, nodeDataKey.longValue());
        inFA = inFa;
        this.entityList = entityList;
    }

    /**
     * Used by FileAnalytics node data, therefore, there is no flow instance
     * related data.
     * @param entityList
     * @param pathInFa
     */
    public IrmSasDataset(List<String> entityList, String pathInFa) {
    	this.nodeDataPath = pathInFa;
    	// A zero flow key together with a null node key makes filterSasDataset take the FA branch
    	// instead of the flow branch.
    	this.parentFlowInstKey = 0L;
    	this.nodeDataKey = null;
    	// The FA path serves as the lock key because there is no flow and node pair to build one
    	// from.
    	this.lockKey = pathInFa;
    	this.entityList = entityList; 
    	this.inFA = true;
    }


    
    public JobFlowInstance getParentFlowInstance() {
        // Looked up again on every call; for FA datasets the key is 0.
        return ComputationServerEngine.getInstance().getJobFlowService().getJobFlowInstance(parentFlowInstKey);
    }
    
    public String getLockKey() {
        return lockKey;
    }

    /**
     * Without the flag, only the cached file is returned. Conversion errors are logged and
     * swallowed, so the result can still be null even when creation was requested.
     */
    public File getExcelFile(boolean createdIfNotAvailable) {
        if (excelFile == null && createdIfNotAvailable) {
            try {
                convertSasToExcel();
            } catch (Exception e) {
                logger.error("Caught exception during converting SAS dataset to Excel file for " + nodeDataPath, e);
            }
        }
        return excelFile;
    }

    /**
     * Exports for the current user and then waits for the file. If the export call itself fails,
     * the method returns early and excelFile stays null.
     */
    private void convertSasToExcel() {
        logger.debug("Converting job flow data from SAS dataset to Excel. Flow Instance: " + getParentFlowInstance()
                + ", NodeData: " + getNodeDataKey());
        File theExcelFile = null;

        try {
            String userId = IrmWebdavServlet.getInstance().getCurrentUserId();
            String tmpExcelFilePath = ComputationServerEngine.getInstance().getImportExportService()
                    .exportToExcel(parentFlowInstKey, getNodeDataKey().longValue(), userId);

            theExcelFile = new File(tmpExcelFilePath);
        } catch (Exception e) {
            logger.error("Caught exception during converting SAS dataset to excel file", e);
            return;
        }

        int retries = 0;
        // theExcelFile is non-null here because a failed export has already returned, so the loop
        // ends only on an existing, non-empty file.
        while (theExcelFile == null || !theExcelFile.exists() || theExcelFile.length() == 0) {
            try {

                retries++;
                // 30 * (1000 / 200) = 150 tries of 200 ms, about 30 seconds. The
                // IllegalStateException is not caught by the InterruptedException handler, so it
                // leaves this method and getExcelFile logs it.
                if (retries == 30 * (1000 / 200)) {
                    // if excel file is not exported up to 30 seconds,
                    // assume there's an error
                    throw new IllegalStateException("Exported excel file not found or empty after maximum retries.");
                }
                TimeUnit.MILLISECONDS.sleep(200);
            } catch (InterruptedException e) {
                // An interrupt only ends the current sleep; the loop then keeps polling.
                logger.debug("interrupted waiting for the excel file to be written", e);
            }
        }

        // Set only once the file is present and non-empty, so after a timeout the cache stays
        // empty and a later getExcelFile(true) exports again.
        excelFile = theExcelFile;
    }

    public void deleteExcelFile() {
        if (excelFile != null) {
            excelFile.delete();

            // Clearing the field lets the next getExcelFile(true) export a fresh file.
            excelFile = null;
        }
    }


    /**
     * The flow branch needs both a non-zero flow key and a node key. Datasets built by the FA
     * constructor have 0 and null, so they go to the isInFA check.
     */
    public void filterSasDataset() {
        // If data is under job flow context, filter by flow entity.
        if (parentFlowInstKey != 0L && getNodeDataKey() != null) {
            filterSasDatasetOfFlow();
        }
        // If data is under FA context, filter by the accessible user entities.
        else if (isInFA()) {
            filterSasDatasetOfFa();
        }
        else {
        	logger.error("Unexpected state of data:" + nodeDataPath + " - it should be either under FA Context or Flow Instance context. Filtering data by Entity was skipped.");
        }
    }



    private void filterSasDatasetOfFlow() {
        long instanceKey = this.parentFlowInstKey;
        File theFilteredFile = null;
        try {
            logger.debug("Filtering job flow data (SAS dataset): " + instanceKey + ":" + getNodeDataKey());

            String tmpSasFilePath = ComputationServerEngine.getInstance().getImportExportService()
                    .filterDataByFlowEnity(instanceKey, getNodeDataKey());

            theFilteredFile = new File(tmpSasFilePath);

            int retries = 0;
            while (!theFilteredFile.exists() || theFilteredFile.length() == 0) {
                try {

                    retries++;
                    // Here the timeout exception is caught by the outer catch and only logged, so
                    // filteredFile stays null.
                    if (retries == 30 * (1000 / 200)) {
                        // if file is not exported up to 30 seconds,
                        // assume there's an error
                        throw new IllegalStateException("Filtered SAS dataset was not found after maximum wait for 30 seconds.");
                    }
                    TimeUnit.MILLISECONDS.sleep(200);
                } catch (InterruptedException e) {
                    logger.debug("interrupted waiting for the filtered file to be written", e);
                }
            }

            // At this point theFilteredFile file is available and will be ready to be set. 
            this.filteredFile = theFilteredFile;

        } catch (Exception e) {
            logger.error("Caught exception during filtering SAS dataset by flow entity.", e);
        }
    }

    private void filterSasDatasetOfFa() {
        File theFilteredFile = null;
        try {
            logger.debug("Filtering SAS dataset by user's accessible entities. path: " + nodeDataPath);

            String tmpSasFilePath = null;
            // Get current thread user id
            String userId = IrmWebdavServlet.getInstance().getCurrentUserId();

            // In the ALL-entity case, the source dataset path itself becomes filteredFile, which
            // is why deleteFilteredFile compares paths before deleting.
            if (!this.entityList.contains(ALL_ENTIRY)) {
                logger.debug("Filtering data " + nodeDataPath + " by " + userId + "'s entity list: " + entityList);
                // Copies the list into an array to pass to the service call.
                String[] entArray = new String[entityList.size()];
                entityList.toArray(entArray);
                tmpSasFilePath = ComputationServerEngine.getInstance().getImportExportService()
                        .filterDataByUserEnityList(nodeDataPath, entArray, userId);
                theFilteredFile = new File(tmpSasFilePath);
                int retries = 0;
                while (!theFilteredFile.exists() || theFilteredFile.length() == 0) {
                    try {

                        retries++;
                        if (retries == 30 * (1000 / 200)) {
                            // if file is not exported up to 30 seconds,
                            // assume there's an error
                            throw new IllegalStateException("Filtered SAS dataset was not found after maximum wait for 30 seconds.");
                        }
                        TimeUnit.MILLISECONDS.sleep(200);
                    } catch (InterruptedException e) {
                        logger.debug("interrupted waiting for the filtered file to be written", e);
                    }
                }
            } else {
                tmpSasFilePath = nodeDataPath;
                logger.debug("Filtering data by entity list was skipped since user " + userId + " has access to All Entitties.");
                theFilteredFile = new File(tmpSasFilePath);
            }
        } catch (Exception e) {
            logger.error("Caught exception during filtering SAS dataset by user entities.", e);
            // Unlike the flow branch, FA failures, including the timeout, are rethrown, which
            // skips the assignment below. getFilteredFile catches and logs the exception.
            throw new RuntimeException("Failed to filter SAS Dataset in FA (" + nodeDataPath + ") by Entity list.");
        }
        this.filteredFile = theFilteredFile;
    }

    /**
     * Returns the cached file. With the flag set, it runs the filter first; filter failures are
     * logged, so the result may still be null.
     */
    public File getFilteredFile(boolean createdIfNotAvailable) {
        if (this.filteredFile == null && createdIfNotAvailable) {
            try {
                filterSasDataset();
            } catch (Exception e) {
                logger.error("Caught exception during filtering SAS dataset by Entity for " + nodeDataPath, e);
            }
        }

        return this.filteredFile;
    }
    
    /**
     * The original dataset file, which filteredFile points at on the ALL-entity path, is kept.
     */
    public void deleteFilteredFile() {
        if (filteredFile != null) {
            // Comparing absolute paths keeps the source dataset when the ALL-entity path made
            // filteredFile point at it.
            if (!filteredFile.getAbsolutePath().equals(getUnfilteredFile().getAbsolutePath())) {
                filteredFile.delete();
            }
            filteredFile = null;
        }
    }

    public Long getNodeDataKey() {
        return nodeDataKey;
    }

    public String getNodeDataPath() {
        return nodeDataPath;
    }
    
    /**
     * Builds a new array on each call; entityList must not be null.
     */
    public String[] getEntityArray() {
        String[] entArray = new String[entityList.size()];
        return (String[])entityList.toArray(entArray);
    }
    
    /**
     * A new File is built from nodeDataPath on each call, with nothing cached.
     */
    public File getUnfilteredFile() {
        File file = new File(nodeDataPath);
        return file;
    }

}
