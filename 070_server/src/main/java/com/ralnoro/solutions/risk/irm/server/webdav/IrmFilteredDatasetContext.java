package com.ralnoro.solutions.risk.irm.server.webdav;

import com.ralnoro.solutions.risk.irm.server.export.DataImportExportService;
import com.ralnoro.solutions.risk.irm.server.io.File;

import org.apache.catalina.WebResource;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/* Filtered data file is a file version of a filtered data set.
 * The data set doesn't have a permanent file version for it.
 * It's only available when the data set is filtered. 
 */
public abstract class IrmFilteredDatasetContext extends IrmFileContext {
	static final Logger logger = LogManager.getLogger(IrmFilteredDatasetContext.class);

	/**
	 * Subclasses must supply the dataset. Every file and size query goes through it.
	 */
	protected IrmSasDataset getIrmSasDataset() {
		// Must be overriden by derived classes.
		throw(new RuntimeException("Method getIrmSasDataset must be impementated by derived classes from IrmFilteredDatasetContext."));
	}
	
	public IrmFilteredDatasetContext(String name, String path, IrmContext parentCxt, File file) {
		super(name, path, parentCxt, file);
	}

	public File getFile() {
		// This passes false so a plain lookup never creates a filtered file. It can return null.
		return getIrmSasDataset().getFilteredFile(false);
	}

	/**
	 * Get filtered file. 
	 * @param createNewIfNull	create a new file if the file is null.
	 */
	public File getFile(boolean createNewIfNull) {
    	// The download is recorded before the filtered file is produced, whether or not producing
    	// it succeeds.
    	if (createNewIfNull && DataImportExportService.isTrackingUserDownload()) {
    		super.trackUserDownload();
    	}
    	
		return getIrmSasDataset().getFilteredFile(createNewIfNull);
	}

	public WebResource getResourceOrDirCxt() {
		if (resource == null) {
			resource = new IrmFileResource(this);
		}
		return resource;
	}

	public long getLastModified() {
		IrmSasDataset ds = getIrmSasDataset();
		File filteredFile = ds.getFilteredFile(false);
		if (filteredFile != null) {
			return filteredFile.lastModified();
		} else {
			// With no filtered file yet, the timestamp of the unfiltered dataset is used.
			return ds.getUnfilteredFile().lastModified();
		}
	}

	public long getCreation() {
		return getLastModified();
	}


	public long getContentLength() {
		IrmSasDataset ds = getIrmSasDataset();
		File filteredFile = ds.getFilteredFile(false);
		if (filteredFile != null) {
			return filteredFile.length();
		} else {
			// A non-zero placeholder length is reported so the file does not appear empty before
			// it is generated.
			return 0x20400; // fixed size reported while no filtered file exists.
		}
	}
}
