/*
 * Caches the packages found under one report-definition folder of a DAV repository and serves
 * report lists from that cache. updateCache browses the folder recursively with a package filter,
 * converts each result with WebDAVUtil.processMetadata and refills the package list. applyFilter
 * and getPrimaryFiltes read that list. updateCache and applyFilter are synchronized on the
 * instance, so a filter call never runs in the middle of a refresh, but getPackages and
 * getPrimaryFiltes are not synchronized.
 */
package com.ralnoro.solutions.itms.gm.webapp.util;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.DAVRepository;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.metadata.dav.DAVFolder;
import com.ralnoro.services.publish.metadata.PackageFilter;
import com.ralnoro.solutions.itms.gm.core.KeyValueMap;
import com.ralnoro.solutions.itms.gm.core.Report;
import com.ralnoro.solutions.itms.gm.core.WebDAVMetadataEntity;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SCSReportDefFolder {

    private String rptDefFolderKey = null;
    private List<WebDAVMetadataEntity> packages = null;
    /**
     * Starts as NONE, becomes STARTED when updateCache begins and COMPLETED at its end, so it
     * stays STARTED if updateCache throws.
     */
    private String jobStatus = ReferenceWebKeys.NONE;
    private static final Log logger = LogFactory.getLog(SCSReportDefFolder.class);

    /**
     * @param folderURL
     * @exception RemoteException
     * @exception ServiceException
     */
    public SCSReportDefFolder(String folderURL) throws RemoteException, ServiceException {
        // Makes no remote call; the package list stays empty until updateCache runs.
        rptDefFolderKey = folderURL;
        packages = new ArrayList<WebDAVMetadataEntity>();
    }

    public String getRptDefFolderKey() {
        return rptDefFolderKey;
    }

    public String getJobStatus() {
        return jobStatus;
    }

    /**
     * Returns the field itself, so callers see the changes that updateCache makes to it.
     */
    public List getPackages() {
        return packages;
    }
    
    /**
     * Merges the primary filters of every cached package into one map; with no packages cached it
     * returns an empty map.
     */
    public KeyValueMap getPrimaryFiltes(){
    	KeyValueMap pFilters = new KeyValueMap();
    	if(packages != null){
        	Iterator<WebDAVMetadataEntity> pkgItr = packages.iterator();
        	
        	while(pkgItr.hasNext()){
        		WebDAVMetadataEntity	pkgElem = pkgItr.next();
        		KeyValueMap pFiltersFromPackage = pkgElem.getPrimaryFilters();
        		pFilters.addKeyValueMap(pFiltersFromPackage);
        	}
        	return pFilters;
    	}
    	return null;
    }
    
    /**
     * Gathers, in package order, the reports of each package whose containsPrimaryFilters check
     * accepts staticFilters. It returns an empty list when no package matches.
     */
    public synchronized List<Report> applyFilter(KeyValueMap staticFilters){
    	List<Report> reports = new ArrayList<Report>();
    	
    	ListIterator<WebDAVMetadataEntity> packageItr = packages.listIterator();
    	
    	while(packageItr.hasNext()){
    		WebDAVMetadataEntity	packageEntity = packageItr.next();
    		if(packageEntity.containsPrimaryFilters(staticFilters)){
    	    	reports.addAll(packageEntity.getReports());
    		}
    	}
    	return reports;
    }
  
    /**
     * updateCache(tmpDAVRepository) gets the info for the
     * report definition folder and populates the packages and reports.
     */

    public synchronized String updateCache(DAVRepository tmpDAVRepository) throws ServiceException, RemoteException {

        if (logger.isDebugEnabled()) {
            logger.debug("Cache update started for Report Definition folder " + rptDefFolderKey);
        }

        DAVFolder currFolder;
        List<BrowseMetadataInterface> packageObjs;
        // Set before the remote calls, so a browse failure leaves the status at STARTED.
        jobStatus = ReferenceWebKeys.JOB_STARTED;
        // get the list of Packages and reports
        
        currFolder = new DAVFolder(tmpDAVRepository, rptDefFolderKey);
        // Browsing happens before packages.clear(), so if it throws, the previous cache stays in
        // place.
        packageObjs = tmpDAVRepository.browseFolderRecursive(currFolder.getReposId(), new PackageFilter());
        
        // we'll iterate through the response to create our package and report
        // objects
        Iterator<BrowseMetadataInterface> packItr = packageObjs.iterator();
        // blank out the packages field before we refresh it
        packages.clear();
        // Results for which processMetadata returns null are skipped, so the package count can be
        // lower than the number of browse results.
        while (packItr.hasNext()) {
            WebDAVMetadataEntity pkg;
            pkg = WebDAVUtil.processMetadata(packItr.next(), true);
            if (pkg != null) {
                packages.add(pkg);
            }
        }

        if (logger.isDebugEnabled()) {
            logger.debug("Report Definition Folder " + rptDefFolderKey + " processed " + packages.size() + " packages.");
        }
       
        jobStatus = ReferenceWebKeys.JOB_COMPLETED;
        return jobStatus;
    }
}
