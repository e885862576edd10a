package com.ralnoro.solutions.risk.irm.mid.appconfig;

import com.ralnoro.svcs.dav.client.ContentDTO;
import com.ralnoro.svcs.dav.client.DAVContentException;
import com.ralnoro.svcs.dav.client.DAVContentServiceInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.log4j.Logger;
import org.springframework.security.core.context.SecurityContext;

/**
 * This class retrieves configuration documents and other files from the application DAV repository.
 */
public class DavHelper {
    private static final Logger logger = Logger.getLogger(DavHelper.class);
    public static final String MI_DAV_PATH_HOME = "Products/SAS Merchandise Intelligence Server";
    public static final String MI_DAV_PATH_CONFIG_DOC = MI_DAV_PATH_HOME + "/Configuration Documents";
    public static final String MI_DAV_PATH_CONFIG_DOC_PROPERTIES = MI_DAV_PATH_CONFIG_DOC + "/Property Files";

    public static final String PATH_SEPARATOR = "/";

    /**
     * Never read or written within this class.
     */
    private SecurityContext _securityContext = null;

    // ///////////////////////////////////////////////////////////////////////////////////
    // End of declarations
    // ////////////////////
    private static DavHelper _instance = new DavHelper();

    public static DavHelper getInstance() {
        return _instance;
    }

    /**
     * Generate a returns a list of localized file name, trying to match current locale. Each string array contains the following elements:
     * 
     * 0 - name of file 1 - language 2 - country
     * 
     * @param resourceName
     * @param locale
     * @param fileSufix
     * @return
     */
    private List<String[]> getLocalizedResourceNames(String resourceName, Locale locale, String fileSufix) {

        if (locale == null) {
            locale = Locale.getDefault();
        }

        Locale defaultLocale = Locale.getDefault();

        List<String[]> retList = new ArrayList<String[]>();

        // default
        if (locale.getLanguage().length() == 0 && locale.getCountry().length() == 0) {
            // A locale with neither language nor country yields only the unsuffixed name.
            retList.add(new String[] { resourceName + fileSufix, "", "" });
            return retList;
        }

        // step 1: locale - lang_country
        if (locale.getLanguage().length() > 0 && locale.getCountry().length() > 0) {
            String localizedName = resourceName + "_" + locale.getLanguage() + "_" + locale.getCountry();
            String[] sa = { localizedName + fileSufix, locale.getLanguage(), locale.getCountry() };
            retList.add(sa);
        }

        // step 2: locale - lang
        if (locale.getLanguage().length() > 0) {
            String localizedName = resourceName + "_" + locale.getLanguage();
            String[] sa = { localizedName + fileSufix, locale.getLanguage(), "" };
            retList.add(sa);
        }

        // step 3 - default lang_country
        if (defaultLocale.getLanguage().length() > 0 && defaultLocale.getCountry().length() > 0) {
            String localizedName = resourceName + "_" + defaultLocale.getLanguage() + "_" + defaultLocale.getCountry();
            String[] sa = { localizedName + fileSufix, defaultLocale.getLanguage(), defaultLocale.getCountry() };
            retList.add(sa);
        }

        // step 4 - default lang
        if (defaultLocale.getLanguage().length() > 0) {
            String localizedName = resourceName + "_" + defaultLocale.getLanguage();
            String[] sa = { localizedName + fileSufix, defaultLocale.getLanguage(), "" };
            retList.add(sa);
        }

        // step 5 - no locale
        if (defaultLocale.getLanguage().length() > 0) {
            String[] sa = { resourceName + fileSufix, "", "" };
            retList.add(sa);
        }

        return retList;
    }

    /**
     * Return the content of the XML document with the given name under Configuration Documents, or null if it cannot be found or read.
     * 
     * @param name
     * @return
     */
    public byte[] getConfigXML(String name) {

        // Each call looks the service up again from Spring instead of caching it.
        DAVContentServiceInterface davContentService = WIPServiceLocator.getWIPDavContentService();

        ContentDTO dto = new ContentDTO();
        dto.setPath(MI_DAV_PATH_CONFIG_DOC);
        // The folder check and the file check each log their own warning, so the log shows which
        // level is missing.
        if (!davContentService.folderExists(dto)) {
            logger.warn("Failed to locate " + MI_DAV_PATH_CONFIG_DOC + " under SASContentServer DAV tree.");
            return null;
        }

        String fileName;

        // The ".xml" suffix is appended here; callers pass the bare document name.
        fileName = name + ".xml";
        dto.setFileName(fileName);
        if (!davContentService.contentExists(dto)) {
            logger.warn("Failed to locate configuration file " + MI_DAV_PATH_CONFIG_DOC + "/" + fileName + "  under SASContentServer DAV tree.");
            return null;
        }
        try {
            dto = davContentService.getItem(dto);
            // Every failure path returns null rather than throwing, so callers must check for
            // null.
            return dto.getContents();
        } catch (DAVContentException e) {
            logger.error("Failed to get content of " + fileName + " from SASContentServer.", e);
            return null;
        }
    }

    /**
     * Return the content of the given file in the specified subfolder of the application home folder, or null if it cannot be found or read.
     * 
     * @param subfolder
     * @param fileName
     * @return
     */
    public byte[] getFile(String subfolder, String fileName) {

        DAVContentServiceInterface davContentService = WIPServiceLocator.getWIPDavContentService();

        String folder = MI_DAV_PATH_HOME;
        // An empty subfolder means the home folder itself. A null subfolder throws
        // NullPointerException.
        if (subfolder.length() > 0) {
            folder += "/" + subfolder;
        }

        ContentDTO dto = new ContentDTO();
        dto.setPath(folder);
        if (!davContentService.folderExists(dto)) {
            logger.warn("Failed to locate " + folder + " under SASContentServer DAV tree.");
            return null;
        }

        dto.setFileName(fileName);
        if (!davContentService.contentExists(dto)) {
            logger.warn("Failed to locate configuration file " + folder + "/" + fileName + " under SASContentServer DAV tree.");
            return null;
        }
        try {
            dto = davContentService.getItem(dto);
            return dto.getContents();
        } catch (DAVContentException e) {
            logger.error("Failed to get content of " + folder + "/" + fileName + " from SASContentServer.", e);
            return null;
        }
    }

}
