package com.ralnoro.solutions.itms.gm.util;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class is defined to serve as a repository of all constants needed in the
 * project. Also it contains the methods to access the following:
 * <ul>
 * <li>Text keys</li>
 * <li>Text keys with formatting</li>
 * </ul>
 */
public class Constants {

	/** Logger for this class. */
	private static final Log logger = LogFactory.getLog(Constants.class);

	/**
	 * The IDGenerator accepts only GL and GR as the type part of a generated ID.
	 */
	public static final String GALLERY_ID = "GL";

	public static final String GALLERYGROUP_ID = "GR";

	public static final String MY_GALLERY_GROUPS_ID = "MY_GALLERY_GROUPS_ID";

	public static final String USER_GROUPS_ID = "USER_GROUPS_ID";

	public static final String SUPPLIED_GROUPS_ID = "SUPPLIED_GROUPS_ID";

	public static final String ROOT = "ROOT";

	public static final String PRIVATE_XML = "PRIVATE_XML";

	public static final String ACCESSTYPE_PUBLIC = "PUBLIC";

	public static final String ACCESSTYPE_PRIVATE = "PRIVATE";

	public static final String ACCESSTYPE_SUPPLIED = "SUPPLIED";

	public static final String GALLERY = "GALLERY";

	public static final String GALLERYGROUP = "GALLERYGROUP";

	/**
	 * XML_DAO and DB_DAO are not final, so any code can reassign them at runtime.
	 */
	public static String XML_DAO = "XML_DAO";

	public static String DB_DAO = "DB_DAO";

	public static final String PUBLIC_XML = "itrmgm.PublicXML";

	public static final String SUPPLIED_XML = "itrmgm.SuppliedXML";

	public static final String XML_ROOT = "itrmgm.XMLRoot";

	public static final String WEBDAV_HOST = "itrmgm.WebDAVHost";

	public static final String WEBDAV_PORT = "itrmgm.WebDAVPort";

	public static final String DOMAIN = "itrmgm.WebDAVDomain";

	public static final String WEBDAV_FOLDER = "itrmgm.WebDAVFolder";

	public static final String WEBDAV_PROTOCOL = "itrmgm.WebDAVProtocol";

	public static final String WEBDAV_ROOT = "itrmgm.WebDAVRoot";

	public static final String WEBDAV_USER = "itrmgm.WebDAVUser";

	public static final String WEBDAV_PWD = "itrmgm.WebDAVPwd";

	public static final String DATETYPE_VARIABLES = "itrmgm.DateByVariables";

	public static final String WEBDOCAPPNAME = "itrmgm.SASWebDocAppName";

	public static String FAVORITE_REPOSITORY_INTERFACE = "FavoriteRepositoryInterface";

	/** Singleton instance of the core keys. */
	private static Properties _coreKeys = null;

	/**
	 * The constants from here on are message keys; the text they stand for comes from a resource
	 * bundle.
	 */
	public static final String INVALID_REPORTS = "InvalidReports";

	public static final String NO_USERS_FOLDER_FOUND = "NoUsersFolderFound";

	public static final String NO_USER_FOLDER_FOUND = "NoUserFolderFound";

	public static final String FOLDER_ALREADY_EXIST = "FolderAlreadyExist";

	public static final String EMPTY_FOLDER_NAME = "EmptyFolderName";

	public static final String INVALID_FOLDER = "InvalidFolder";

	public static final String NO_FOLDER_FOUND_TO_EDIT = "NoFolderFoundToEdit";

	public static final String NO_FOLDER_FOUND_TO_ADD_REPORTS = "NoFolderFoundToAddReports";

	public static final String ITEMALREADYEXIST = "ItemAlreadyExists";

	public static final String GENERIC_IO_EXCEPTION = "GenericIOException";

	public static final String GENERIC_JAXB_EXCPETION = "GenericJAXBExcpetion";

	public static final String SCS_BROWSE_ERROR = "SCSBrowseError";

	public static final String SCS_CONNECTION_ERROR = "SCSConnectionError";

	public static final String SCS_SERVICE_INFO_ERROR = "SCSServiceInfoError";

	public static final String WEBDOC_SERVICE_INFO_ERROR = "WebDocServiceInfoError";

	public static final String FLEX_THEME_SERVICE_INFO_ERROR = "FlexThemeServiceInfoError";

	public static final String NO_USER_FOLDER_FOUND_ERROR = "NoUserFolderFoundInSCS";

	public static final String NO_USERS_FOLDER_FOUND_ERROR = "NoUsersFolderFoundInSCS";

	public static final String MAX_REPORT_EXCEEDED_ERROR = "MaxReportExceededError";

	public static final String GALLERY_OBJECTS_EXISTS = "GalleryObjectsExists";

	public static final String GALLERY_OBJECT_NOT_EXISTS = "GalleryObjectsNotExists";

	public static final String REPORT_DESCR_NOTFOUND = "NOT_FOUND";

	public static final String REPORT_PROPERTIES_ERROR = "ReportPropertiesError";

	static {
		
		// This check is always true inside the static initializer, so the load runs exactly once,
		// at class load.
		if (_coreKeys == null) {
			
			try {
				
				_coreKeys = new Properties();
				
				// Load the properties from the properties file
				InputStream is = Constants.class
						.getResourceAsStream("ITMSCoreKeys.txt");
				
				// If the resource is missing, getResourceAsStream returns null, load throws a
				// NullPointerException that neither catch block handles, and class initialization
				// fails.
				_coreKeys.load(is);

				// The stream is closed only on success; if load throws, it stays open.
				is.close();
				
			} catch (FileNotFoundException fno) {
				
				if (logger.isErrorEnabled()) {
					
					logger.error(fno.getMessage(), fno);
				}
			
			} catch (IOException io) {
				
				if (logger.isErrorEnabled()) {
					
					logger.error(io.getMessage(), io);
				}
			}
		}
	}


	/**
	 * Function to return the message associated with the provided key.
	 * 
	 * @param key
	 *            Key for reading the message.
	 * @return String representation of the message
	 */
	public static String getString(String key) {

		// This returns null for an unknown key, and it throws if the properties never loaded.
		return _coreKeys.getProperty(key);
	}

	/**
	 * Function to return the message associated with the provided key. The
	 * provided value will be substituted in the message in place of <b>{0}</b>.
	 * 
	 * @param key
	 *            Key for reading the message
	 * @param arg0
	 *            The value to substituted in place of <b>{0}</b>
	 * @return String representation of the message
	 */
	public static String getFormatString(String key, String arg0) {

		// A missing key passes a null pattern to MessageFormat, which throws.
		return MessageFormat.format(_coreKeys.getProperty(key), arg0);
	}

	/**
	 * Function to return the message associated with the provided key. The
	 * provided values will be substituted in the message based on their
	 * position.
	 * 
	 * @param key
	 *            Key for reading the message
	 * @param args
	 *            Values used for substitution.
	 * @return String representation of the message
	 */
	public static String getFormatString(String key, String[] args) {

		return MessageFormat.format(_coreKeys.getProperty(key), args);
	}

}
