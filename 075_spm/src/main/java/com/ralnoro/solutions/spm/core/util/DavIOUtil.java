package com.ralnoro.solutions.spm.core.util;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.svcs.dav.client.ContentDTO;
import com.ralnoro.svcs.dav.client.DAVContentServiceInterface;

import org.apache.log4j.Logger;

/**
 * DavIOUtil is a utility class for DAV I/O operations.
 */
public class DavIOUtil {

    /**
     * Created once when the class loads, so every static method below can log without a null
     * check.
     */
    private static Logger logger = null;

    static {
        logger = Logger.getLogger(DavIOUtil.class.getName());
    }

    /**
     * Creates a new file in the WebDAV system with the given filename under the specified output folder.
     *
     * @param fileName name of the BMF file to be created.
     * @param outputFolder folder where file is created.
     * @param content content to be written to BMF file.
     * @param doAppends whether "_Exported.csv" is appended to the file name.
     * @throws SPMException
     */
	public static void createDataFile(String fileName, String outputFolder, StringBuffer content, boolean doAppends) throws SPMException {

		// Read once so the debug checks in this call all agree, even if the log level changes
		// partway through.
		boolean debug = logger.isDebugEnabled();
		ContentDTO contentDto = null;
		if (debug) {
			logger.debug("Going to create content in DAV.");
		}

		try {
			// Obtain the DAV service.
			DAVContentServiceInterface dsi = CoreHelper.getContentService();
			// The folder path always ends in "/", as getContentDTO ensures; the same DTO is later
			// given the file name.
			contentDto = getContentDTO(outputFolder);

			// if the folder doesn't exist then create it, otherwise clear its contents
			if (!dsi.folderExists(contentDto)) {
				dsi.createFolderPath(contentDto);
			} else {
				// The true flag is passed on each removal of the folder's contents.
				dsi.removeAllItems(contentDto, true);
			}

			// With doAppends set, "Plan" becomes "Plan_Exported.csv"; otherwise the name is used
			// exactly as given.
			addFilenameToContentDTO(contentDto, fileName, doAppends);
			contentDto.setContentsAsString(content.toString());
			if(debug) {
				logger.debug("set content: " + contentDto.getContentAsString());
			}
			//create the file
			dsi.create(contentDto);
			if (debug) {
				logger.debug("BMF content created in DAV.");
			}
		} catch (Exception e) {
			// Any failure, including a null content service, surfaces as SPMException with the
			// first cause kept. contentDto is logged so the failing path is visible, and may still
			// be null if building it failed.
			logger.error("Failure to write BMF output to DAV: ");
			logger.error("contentDto: " + contentDto);
			// Passes e.getCause() rather than e, so the logged stack trace belongs to the cause
			// and may be empty when there is none.
			logger.error(e.getMessage(), e.getCause());
			if (debug) {
				e.printStackTrace();
			}
			throw new SPMException(e);
		}
	}

	/**
	 * Removes all items in the WebDAV system under the given output folder.
	 *
	 * @param outputFolder folder whose contents are removed.
	 * @throws SPMException
	 */
	public static void destroyDataFolder(String outputFolder) throws SPMException {
		boolean debug = logger.isDebugEnabled();
		ContentDTO contentDto = null;
		if (debug) {
			logger.debug("Going to delete content in DAV.");
		}
		try {
			// Obtain the DAV service.
			DAVContentServiceInterface dsi = CoreHelper.getContentService();
			contentDto = getContentDTO(outputFolder);
			// Clears the folder's contents only; it does not check first whether the folder
			// exists.
			dsi.removeAllItems(contentDto, true);
			if (debug) {
				logger.debug("content removed from DAV.");
			}
		} catch (Exception e) {
			logger.error("Failure to remove output from DAV: ");
			logger.error("contentDto: " + contentDto);
			logger.error(e.getMessage(), e.getCause());
			if (debug) {
				e.printStackTrace();
			}
			throw new SPMException(e);
		}
	}

	/**
	 * Only appends "/" when it is missing: "out" and "out/" both give "out/". A null outputFolder
	 * fails inside the try and comes back as SPMException.
	 */
	private static ContentDTO getContentDTO(String outputFolder) throws SPMException {
		boolean debug = logger.isDebugEnabled();
		ContentDTO contentDto = new ContentDTO();
		try {
			StringBuffer folder = new StringBuffer(outputFolder);
			if (!outputFolder.endsWith("/")) {
				folder.append("/");
			}
			contentDto.setPath(folder.toString());
			if(debug) {
				logger.debug("set path: " + folder.toString());
			}
			return contentDto;
		} catch(Exception e) {
			logger.error("Failure to create a contentDTO: ");
			logger.error("contentDto: " + contentDto);
			logger.error(e.getMessage(), e.getCause());
			if (debug) {
				e.printStackTrace();
			}
			throw new SPMException(e);
		}
	}

	/**
	 * Adds a filename to the provided ContentDTO, appending "_Exported.csv" to the
	 * project name when doAppends is set
	 *
	 * @param contentDto
	 * @param projectName
	 * @param doAppends
	 * @throws SPMException
	 */
	private static void addFilenameToContentDTO(ContentDTO contentDto, String projectName, boolean doAppends)
	    throws SPMException {
		 boolean debug = logger.isDebugEnabled();
		try {
			// A null projectName is appended as the text "null"; it is not rejected.
			StringBuffer filename = new StringBuffer();
			if(doAppends) {
				filename.append(projectName)
				  .append("_Exported")
				  .append(".csv");
			} else {
				filename.append(projectName);
			}
			contentDto.setFileName(filename.toString());
			if(debug) {
				logger.debug("set file name: " + filename.toString());
			}
		} catch (Exception e) {
			logger.error("Failure to create a contentDTO: ");
			logger.error("contentDto: " + contentDto);
			logger.error(e.getMessage(), e.getCause());
			if (debug) {
				e.printStackTrace();
			}
			throw new SPMException(e);
		}
	}
}
