/*
 * Keeps a user's favorite report folders in a WebDAV-backed repository, laid out as Users, then
 * the user name, then favorite folders, then package folders holding binfile items. Every public
 * operation reads the repository handle from the HTTP session and resolves the caller's folder
 * through getUserFolder before reading or changing anything. Adding reports copies a report's
 * package folder and its binary items into the chosen favorite folder. Listing turns the Rpt
 * attributes of each package back into Report objects, and deleting removes items, then empty
 * packages, then folders. Repository and remote failures are logged and rethrown as GMException
 * with a code string.
 */
package com.ralnoro.solutions.itms.gm.dao;

import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.DAVRepositoryInterface;
import com.ralnoro.services.information.ItemAlreadyExistsException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.ContentInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.publish.metadata.DavPackage;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserIdentityInterface;
import com.ralnoro.solutions.itms.gm.core.FavoriteFolder;
import com.ralnoro.solutions.itms.gm.core.GMException;
import com.ralnoro.solutions.itms.gm.core.KeyValues;
import com.ralnoro.solutions.itms.gm.core.Report;
import com.ralnoro.solutions.itms.gm.core.WebDAVMetadataEntity;
import com.ralnoro.solutions.itms.gm.util.Constants;
import com.ralnoro.solutions.itms.gm.util.GMObjectComparator;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.rmi.RemoteException;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.StringUtils;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * The public methods are synchronized on this instance, so concurrent requests that share one DAO
 * run one at a time. deleteFavoriteObjects can still call deleteReports because Java monitors are
 * reentrant. Apart from the shared Random, no state is kept between calls.
 */
public class XMLFavoriteFolderDAO implements FavoriteFolderDAO {

	/**
	 * Used for every URLDecoder.decode call; entity URLs and keys are compared after decoding, so
	 * an encoded and a plain form of the same path match.
	 */
	private static final String ENCODING_UTF8 = "UTF-8";
	
	/**
	 * Name of the Spring bean that the public getAllFavoriteFolders reads to obtain an identity
	 * and its credential.
	 */
	private static final String SECURED_USER = "securedUser";

	/**
	 * Root folder holding one subfolder per user name; getUserFolder fails with NoUsersFolderFound
	 * if it is absent.
	 */
	private static final String USERS = "Users";

	/**
	 * Repository keys are built by cutting the entity URL at the position of this segment plus 7,
	 * which skips the segment and its trailing slash. For example,
	 * .../sasdav/Users/u1/Sales42/PkgA becomes Users/u1/Sales42/PkgA, and then /package or
	 * /binfile is appended.
	 */
	private static final String SASDAV = "sasdav";
	
	/**
	 * Placeholder thumbnail name. A report whose thumbnail is this placeholder has no thumbnail
	 * item to validate, copy or delete, and its ThumbRptUrl holds just this name instead of a full
	 * URL.
	 */
	private static final String STATIC_PNG_NAME = "static.png";
	
	/**
	 * Type suffix for keys of binary report items, also passed as the type when copies are
	 * created.
	 */
	private static final String BINFILE_TYPE = "binfile";
	
	/**
	 * Type suffix for keys that address package folders.
	 */
	private static final String PACKAGE_TYPE = "package";

	/**
	 * Attribute key fragment matched on source package attributes when a report descriptor is
	 * copied to a new package.
	 */
	private static final String NS_REPORT = "{}Rpt";

	/**
	 * Attribute key fragment that marks a report descriptor on a package; its value is the
	 * colon-separated record parsed by processPackage.
	 */
	private static final String NS_REPORT_ATTRIBUTE = "{DAV:}Rpt";

	private static final String NS_BY_FILTER = "{}BY";

	/**
	 * The display name is written under this prefixed key and read back under
	 * NS_LOCAL_NAME_ATTRIBUTE, because the stored folder name carries a random suffix.
	 */
	private static final String NS_LOCAL_NAME = "D:LocalName";
	
	private static final String NS_LOCAL_NAME_ATTRIBUTE = "{DAV:}LocalName";
	
	private static final String LARGE_REPRT_URL = "LargeRptUrl";

	private static final String THUMBNAIL_REPORT_URL = "ThumbRptUrl";

	private static final String REPORT_URL = "ReportURL";
	
	private static final String REPORT_TITLE = "ReportTitle";

	private static final String DESCRIPTION = "descr";

	private static final String RPT_CREATION_DATE = "RptCreateDate";

	private static final String RPT_CONTENT_DATE = "RptContentDate";

	private static final String CONTENT_DATE_VAR = "ContDatVar";

	private static final String CREATION_DATE = "creationdate";

	private static final String LAST_MODIFIED = "getlastmodified";

	/**
	 * Passed to Spring's tokenizer, which treats each character as a separate delimiter and drops
	 * empty tokens, so a::b splits into a and b.
	 */
	private static final String DELIMITER_DOUBLE_COLON = "::";

	private static final String DELIMITER_EQUALS = "=";

	private static final String FORWARD_SLASH = "/";
	
	/**
	 * Also a character set for the tokenizer: each ';' separates BY variable pairs.
	 */
	private static final String DOUBLE_SEMICOLON = ";;";
	
	private static final String HYPEN = "-";
	
	private static final String CURLY_BRACE_CLOSE = "}";
	
	private static final String NS_DAV = "D:";
	
	/**
	 * Value of the fourth descriptor token when a report has no BY variables.
	 */
	public static final String NONE = "NONE";
	
	private static final Log logger = LogFactory.getLog(XMLFavoriteFolderDAO.class);

	/**
	 * Shared source of the numeric suffix that keeps stored favorite folder names apart.
	 */
	private static Random m_random = new Random();
	
	
	public XMLFavoriteFolderDAO() throws GMException {
	}

	/**
	 * Creates a subfolder of the caller's user folder and returns the same FavoriteFolder with its
	 * ID set to the new folder's entity URL. The name the user typed is kept in a LocalName
	 * attribute, while the stored folder name gets a random numeric suffix so two favorites with
	 * the same display name can coexist.
	 */
	public synchronized FavoriteFolder createFavoriteFolder(FavoriteFolder folder, HttpServletRequest request) throws GMException {

		FolderInterface newFavoriteFolder = null;

		String folderName = folder.getName();
		String folderDescription = folder.getDescription();

		// Rejected before the repository is touched; the caller sees code EmptyFolderName.
		if (null == folderName || folderName.length() == 0) {
			if (logger.isWarnEnabled()) {
				logger.warn("The favorite folder name can not be null or empty.");
			}
			GMException gmException = new GMException();
			gmException.setCode("EmptyFolderName");
			throw gmException;
		}

		// The user name resolved here selects which subfolder of Users is read and changed.
		String userID = FrameworkHelper.getUserResolver(request).getUserName();

		// The repository handle must have been placed in the session beforehand; every method here
		// reads it from this same attribute.
		RepositoryInterface ri = (RepositoryInterface)request.getSession().getAttribute(Constants.FAVORITE_REPOSITORY_INTERFACE);

		try {
			FolderInterface userFolder = getUserFolder(ri, userID);

			// The minus sign of a negative random value is removed, so the suffix is digits only:
			// name Sales with nextInt() returning -3071 gives Sales3071.
			String fixedName = folderName + StringUtils.deleteAny("" + m_random.nextInt(), HYPEN);
			
			newFavoriteFolder = userFolder.makeSubfolder(fixedName);
			newFavoriteFolder.setName(fixedName);
			newFavoriteFolder.setDescription(folderDescription);
			// The ID is read from the new folder before update(); it is the value that edit, add
			// and delete later match against the user folder's subfolders.
			folder.setID(newFavoriteFolder.getEntityURL());
			newFavoriteFolder.addAttribute(NS_LOCAL_NAME, folderName);

			// The new folder and its parent are both saved, then the parent is refreshed so its
			// subfolder list includes the new entry for later calls.
			newFavoriteFolder.update();
			userFolder.update();
			userFolder.refresh();
			
			return folder;
		} catch (ServiceException e) {
			if (logger.isErrorEnabled()) {
				logger.error(e.getMessage(),e);
			}

			GMException gmException = new GMException(e, e.getMessage());
			gmException.setCode("SCSBrowseError");
			throw gmException;
		} catch (RemoteException e) {
			if (logger.isErrorEnabled()) {
				logger.error(e.getMessage(),e);
			}

			GMException gmException = new GMException(e, e.getMessage());
			gmException.setCode("SCSConnectionError");
			throw gmException;
		}

	}

	/**
	 * Changes the display name and description of one of the caller's favorite folders, located by
	 * entity URL. Only the LocalName attribute and the description change, so the stored folder
	 * name and URL stay the same, and the returned ID is the matched folder's URL.
	 */
	public synchronized FavoriteFolder editFavoriteFolder(FavoriteFolder folder, HttpServletRequest request) throws GMException {
		FolderInterface folderToEditFI = null;

		String folderName = folder.getName();
		String folderDescription = folder.getDescription();

		if (null == folderName || folderName.length() == 0) {
			if (logger.isErrorEnabled()) {
				logger.error("The favorite folder name can not be null or empty.");
			}
			GMException gmException = new GMException();
			gmException.setCode("EmptyFolderName");
			throw gmException;
		}

		// An ID is required because the folder is located by URL, not by name; a null or empty one
		// gives InvalidFolder.
		String entityURL = folder.getID();
		if (null == entityURL || entityURL.length() == 0) {
			if (logger.isWarnEnabled()) {
				logger.warn("Invalid favorite folder with ID either null or empty.");
			}
			GMException gmException = new GMException();
			gmException.setCode("InvalidFolder");
			throw gmException;
		}
		String sessionUser = FrameworkHelper.getUserResolver(request).getUserName();
		RepositoryInterface ri = (RepositoryInterface)request.getSession().getAttribute(Constants.FAVORITE_REPOSITORY_INTERFACE);
		try {
			FolderInterface userFolderFI = getUserFolder(ri, sessionUser);

			List<FolderInterface> favoritesFolders = userFolderFI.getSubfolders();

			Iterator<FolderInterface> iterator = favoritesFolders.iterator();
			while (iterator.hasNext()) {
				FolderInterface favoriteFolder = iterator.next();

				// URLs are compared case-insensitively and without decoding here, unlike the
				// delete and add paths.
				if (favoriteFolder.getEntityURL().equalsIgnoreCase(entityURL)) {
					folderToEditFI = favoriteFolder;
					break;
				}
			}

			// Gives NoFolderFoundToEdit when the ID matches no subfolder of this user's folder.
			if (folderToEditFI == null) {
				if (logger.isWarnEnabled()) {
					logger.warn("No favorite folder found to edit under logged in user's folder in SCS.");
				}
				GMException gmException = new GMException();
				gmException.setCode("NoFolderFoundToEdit");
				throw gmException;
			}

			// Updates the same attribute that createFavoriteFolder added under the D: prefix and
			// that the listing reads back.
			folderToEditFI.setAttribute(NS_LOCAL_NAME_ATTRIBUTE, folderName);
			folderToEditFI.setDescription(folderDescription);
			folder.setID(folderToEditFI.getEntityURL());
			folderToEditFI.update();
		} catch (ServiceException e) {
			if (logger.isErrorEnabled()) {
				logger.error(e.getMessage(),e);
			}

			// These exceptions carry only the code; the cause is logged above but not attached.
			GMException gmException = new GMException();
			gmException.setCode("SCSBrowseError");
			throw gmException;
		} catch (RemoteException e) {
			if (logger.isErrorEnabled()) {
				logger.error(e.getMessage(),e);
			}

			GMException gmException = new GMException();
			gmException.setCode("SCSConnectionError");
			throw gmException;
		}
		
		//Sort the reports in this favorite folder.
		GMObjectComparator.sortReports(folder.getChildren());
		
		// The sort acts on the children already held by the passed object; the repository is not
		// reread.
		return folder;
	}

	/**
	 * Reads the first identity of the securedUser bean from the Spring application context and
	 * hands its name and credential to the private overload, which lists the caller's folders with
	 * their reports. The bean must hold at least one identity, since get(0) is called directly,
	 * and its credential must be a String because of the cast.
	 */
	public synchronized List<FavoriteFolder> getAllFavoriteFolders(HttpServletRequest request) throws GMException {
		List<FavoriteFolder> favoriteFolders = new ArrayList<FavoriteFolder>();
		try {
			ServletContext servletContext = request.getSession().getServletContext();
			WebApplicationContext webApplicationContext = WebApplicationContextUtils.getWebApplicationContext(servletContext);
			UserContextInterface securedUserContext = (UserContextInterface) webApplicationContext.getBean(SECURED_USER);
			UserIdentityInterface securedUserIdentity = (UserIdentityInterface)(securedUserContext.getIdentities()).get(0);
			String securedUserName = securedUserIdentity.getResolvedUserName();
			String securedUserPassword = (String)securedUserIdentity.getCredential();
			favoriteFolders = getAllFavoriteFolders(request, securedUserName, securedUserPassword);
		} catch (ServiceException e) {
			if (logger.isErrorEnabled()) {
				logger.error(e.getMessage(),e);
			}
			GMException gmException = new GMException(e, e.getMessage());
			gmException.setCode("SCSBrowseError");
			throw gmException;
		} catch (RemoteException e) {
			if (logger.isErrorEnabled()) {
				logger.error(e.getMessage(),e);
			}

			GMException gmException = new GMException(e, e.getMessage());
			gmException.setCode("SCSConnectionError");
			throw gmException;
		}
		return favoriteFolders;
	}

	/**
	 * Deletes a mixed list of Report and FavoriteFolder objects; entries of any other class are
	 * ignored. Reports go first through deleteReports, then each matching favorite folder has its
	 * items removed and is deleted. Returns true whenever no exception is thrown, even if nothing
	 * matched.
	 */
	public synchronized boolean deleteFavoriteObjects(List<Object> favoriteObjectsToDelete, HttpServletRequest request) throws GMException {

		try {
			//Delete all the reports in the list from SCS repository.
			List<Report> reports = getAllReports(favoriteObjectsToDelete);
			if (reports.size() > 0) {
				deleteReports(reports, request);
			}

			//And then delete all the folders as well from SCS repository.
			RepositoryInterface ri = (RepositoryInterface)request.getSession().getAttribute(Constants.FAVORITE_REPOSITORY_INTERFACE);
			String sessionUser = FrameworkHelper.getUserResolver(request).getUserName();
			FolderInterface userFolder = getUserFolder(ri, sessionUser);

			List<FavoriteFolder> folders = getAllFolders(favoriteObjectsToDelete);
			if (folders.size() > 0) {
				List<FolderInterface> deleteTheseFolders = new ArrayList<FolderInterface>();

				List<FolderInterface> existingFavoriteFolder = userFolder.getSubfolders();

				Iterator<FavoriteFolder> iterator = folders.iterator();
				while (iterator.hasNext()) {
					FavoriteFolder favoriteFolderToDelete = iterator.next();
					String folderIDToDelete = favoriteFolderToDelete.getID();

					//Folder URLs are compared in decoded form.
					folderIDToDelete = URLDecoder.decode(folderIDToDelete, ENCODING_UTF8);

					Iterator<FolderInterface> existingFolderIterator = existingFavoriteFolder.iterator();
					while (existingFolderIterator.hasNext()) {
						FolderInterface existingFolderInterface = existingFolderIterator.next();
						String existingFolderURL = existingFolderInterface.getEntityURL();

						existingFolderURL = URLDecoder.decode(existingFolderURL, ENCODING_UTF8);

						// Only the first subfolder with that URL is taken for each requested
						// folder; an ID with no match is skipped without error.
						if (existingFolderURL.equals(folderIDToDelete)) {
							deleteTheseFolders.add(existingFolderInterface);
							break;
						}
					}
				}
				// Matches are gathered first and deleted afterwards, so the subfolder list being
				// scanned is not changed during the scan.
				Iterator<FolderInterface> folderToDeleteIterator = deleteTheseFolders.iterator();
				while (folderToDeleteIterator.hasNext()) {
					FolderInterface existingFolderInterface = folderToDeleteIterator.next();

					List<MetadataInterface> items = existingFolderInterface.getItems();

					Iterator<MetadataInterface> itemIterator = items.iterator();
					// Only the folder's direct items are removed here; its package subfolders are
					// not iterated.
					while (itemIterator.hasNext()) {
						MetadataInterface item = itemIterator.next();

						existingFolderInterface.deleteItem(item);
						item.destroy();
					}

					existingFolderInterface.delete();
					existingFolderInterface.destroy();

					// The user folder is refreshed after each deletion, and the whole repository
					// once after the loop, so later reads see the removals.
					userFolder.refresh();
					existingFolderInterface = null;
				}
				ri.refreshAllData();
				if (logger.isDebugEnabled()) {
					// The count logged is the number of folders requested, not the number matched.
					logger.debug("Favorite folder has been deleted. No. of Folders deleted: " + folders.size());
				}
			}

			return true;
		} catch (ServiceException e) {
			if (logger.isErrorEnabled()) {
				logger.error(e.getMessage(),e);
			}

			GMException gmException = new GMException(e, e.getMessage());
			gmException.setCode("SCSBrowseError");
			throw gmException;
		} catch (RemoteException e) {
			if (logger.isErrorEnabled()) {
				logger.error(e.getMessage(),e);
			}

			GMException gmException = new GMException(e, e.getMessage());
			gmException.setCode("SCSConnectionError");
			throw gmException;
		} catch (UnsupportedEncodingException e) {
			if (logger.isErrorEnabled()) {
				logger.error(e.getMessage(),e);
			}

			throw new GMException(e, e.getMessage());
		}
	}

	/**
	 * Copies each report's binary items, the large image and, unless it is the placeholder, the
	 * thumbnail, into a package folder under the chosen favorite folder and returns new Report
	 * objects that point at the copies. All reports are validated before anything is written, so a
	 * missing source file stops the whole call with InvalidReports instead of leaving a partial
	 * copy.
	 */
	public synchronized List<Report> addReports(List<Report> reports, FavoriteFolder parentFolder, HttpServletRequest request) throws GMException {
		List<Report> reportsAdded = new ArrayList<Report>(reports.size());
		
		try {
			RepositoryInterface ri = (RepositoryInterface)request.getSession().getAttribute(Constants.FAVORITE_REPOSITORY_INTERFACE);
			
			boolean validReports = checkForValidReport(ri, reports);
			if (!validReports) {
				if (logger.isErrorEnabled()) {
					logger.error("Selected report(s) could not be copied from SCS. Some or all report(s) may have been deleted or are invalid.");
				}
				GMException exception = new GMException();
				exception.setCode("InvalidReports");
				throw exception;
			}
			
			String sessionUser = FrameworkHelper.getUserResolver(request).getUserName();
			String entityURL = parentFolder.getID();
			
			//Folder URLs are compared in decoded form.
			entityURL = URLDecoder.decode(entityURL, ENCODING_UTF8);

			
			FolderInterface userFolder = getUserFolder(ri, sessionUser);
			
			FolderInterface favoriteFolder = null;
			List<FolderInterface> existingFavoriteFolder = userFolder.getSubfolders();

			// The target must be one of the caller's own favorite folders; any other URL yields
			// NoFolderFoundToAddReports.
			for (Iterator iterator = existingFavoriteFolder.iterator(); iterator.hasNext();) {
                FolderInterface existingFolderInterface = (FolderInterface) iterator.next();
				String existingFolderURL = existingFolderInterface.getEntityURL();
				
				existingFolderURL = URLDecoder.decode(existingFolderURL, ENCODING_UTF8);
								
				if (existingFolderURL.equals(entityURL)) {
					favoriteFolder = existingFolderInterface;
					break;
				}
			}

			if (favoriteFolder == null) {
				if (logger.isWarnEnabled()) {
					logger.warn("No favorite folder found to add reports under logged in user's folder in SCS.");
				}
				GMException gmException = new GMException();
				gmException.setCode("NoFolderFoundToAddReports");
				throw gmException;
			}

			for (Iterator<Report> iterator = reports.iterator(); iterator.hasNext();) {
				Report report = iterator.next();
				// Both URL properties must be present, since trim() is called on them directly.
				String largeReportURL = (report.getProperty(LARGE_REPRT_URL)).trim();
				String thumbnailReportURL = (report.getProperty(THUMBNAIL_REPORT_URL)).trim();

				// Names are the last path segment, and the source package is derived from the
				// large URL alone by dropping that segment. Example: .../sasdav/Pub/PkgA/big.png
				// gives name big.png, package URL .../sasdav/Pub/PkgA and package name PkgA.
				String largeReportName = largeReportURL.substring(largeReportURL.lastIndexOf(FORWARD_SLASH) + 1, largeReportURL.length());
				String thumbanilReportName = thumbnailReportURL.substring(thumbnailReportURL.lastIndexOf(FORWARD_SLASH) + 1, thumbnailReportURL.length());

				String sourcePackageURL = largeReportURL.substring(0, largeReportURL.lastIndexOf(FORWARD_SLASH));
				String sourcePackageName = sourcePackageURL.substring(sourcePackageURL.lastIndexOf(FORWARD_SLASH) + 1, sourcePackageURL.length());
				
				// Key for the source package: .../sasdav/Pub/PkgA becomes Pub/PkgA/package after
				// decoding; the fetched package supplies the descriptor attribute copied by
				// createAndUpdateReportObject.
				String sourcePackageKey = sourcePackageURL.substring(sourcePackageURL.indexOf(SASDAV) + 7, sourcePackageURL.length()) + FORWARD_SLASH + PACKAGE_TYPE;
				sourcePackageKey = URLDecoder.decode(sourcePackageKey, ENCODING_UTF8);
				MetadataInterface sourcePackage = ((DAVRepositoryInterface)ri).fetch(sourcePackageKey);
				
				// The copy keeps the source package's name, so reports from one source package
				// added to the same favorite folder share one target package.
				String targetPackageURL = favoriteFolder.getEntityURL() + FORWARD_SLASH + sourcePackageName;
				String targetPackageKey = targetPackageURL.substring(targetPackageURL.indexOf(SASDAV) + 7, targetPackageURL.length()) + FORWARD_SLASH + PACKAGE_TYPE;
				targetPackageKey = URLDecoder.decode(targetPackageKey, ENCODING_UTF8);

				FolderInterface targetPackage = (FolderInterface)((DAVRepositoryInterface)ri).fetch(targetPackageKey);

				// The package folder is created only on first use and receives the report's
				// properties except ReportURL and ReportTitle, with multiple values joined by
				// commas, so values A and B become A,B.
				if (targetPackage == null) {
					targetPackage = favoriteFolder.makeSubfolder(sourcePackageName);

                    List<KeyValues> sourcePackageAttributes = report.getReportProperties(ri);
					
					for (Iterator<KeyValues> attributeIterator = sourcePackageAttributes.iterator(); attributeIterator.hasNext();) {
						KeyValues keyValues = attributeIterator.next();
						if (!REPORT_URL.equals(keyValues.getKey()) && !REPORT_TITLE.equals(keyValues.getKey())) {
							targetPackage.addAttribute(keyValues.getKey(), StringUtils.arrayToCommaDelimitedString(keyValues.getValueArray()));
						}
					}
					
					targetPackage.update();
					favoriteFolder.refresh();
				}

				MetadataInterface largeMI = checkAndAddItem(targetPackage, largeReportName, largeReportURL, true, BINFILE_TYPE, ri);

				MetadataInterface thumbnailMI = null;
				// contains is used here while deleteReports compares with equals; a placeholder
				// thumbnail produces no copied item and leaves thumbnailMI null.
				if (!thumbanilReportName.contains(STATIC_PNG_NAME)) {
					thumbnailMI = checkAndAddItem(targetPackage, thumbanilReportName, thumbnailReportURL, true, BINFILE_TYPE, ri);
				}

				Report newReport = createAndUpdateReportObject(sourcePackage, targetPackage, report, largeMI, thumbnailMI);
				reportsAdded.add(newReport);
			}
			//Sort the reports in this favorite folder.
			GMObjectComparator.sortReports(parentFolder.getChildren());
			
			return reportsAdded;	

		} catch (ItemAlreadyExistsException e) {
			if (logger.isErrorEnabled()) {
				logger.error(e.getMessage(),e);
			}

			GMException ex = new GMException(e, e.getMessage());
			ex.setCode("ItemAlreadyExists");
			throw ex;
		} catch (UnsupportedEncodingException e) {
			if (logger.isErrorEnabled()) {
				logger.error(e.getMessage(),e);
			}

			throw new GMException(e, e.getMessage());
		} catch (ServiceException e) {
			if (logger.isErrorEnabled()) {
				logger.error(e.getMessage(),e);
			}

			GMException gmException = new GMException(e, e.getMessage());
			gmException.setCode("SCSBrowseError");
			throw gmException;
		} catch (RemoteException e) {
			if (logger.isErrorEnabled()) {
				logger.error(e.getMessage(),e);
			}

			GMException gmException = new GMException(e, e.getMessage());
			gmException.setCode("SCSConnectionError");
			throw gmException;
		}

	}


	/**
	 * Deletes the repository copies of each report, but only when its package sits directly under
	 * one of the caller's favorite folders. Reports whose package is absent or elsewhere are left
	 * untouched yet still appear in the returned list, so the result matches the input in order
	 * and size.
	 */
	public synchronized List<Report> deleteReports(List<Report> reports, HttpServletRequest request) throws GMException {

		List<Report> deletedReports = new ArrayList<Report>(reports.size());

		RepositoryInterface ri = (RepositoryInterface)request.getSession().getAttribute(Constants.FAVORITE_REPOSITORY_INTERFACE);
		try {
			String sessionUser = FrameworkHelper.getUserResolver(request).getUserName();
			FolderInterface userFolder = getUserFolder(ri, sessionUser);

			for (Iterator<Report> iterator = reports.iterator(); iterator.hasNext();) {
				Report report =  iterator.next();

				String largeReportURL = (report.getProperty(LARGE_REPRT_URL)).trim();
				String thumbnailReportURL = (report.getProperty(THUMBNAIL_REPORT_URL)).trim();

				// Same derivation as in addReports: the package is the large URL minus its last
				// segment.
				String sourcePackageURL = largeReportURL.substring(0, largeReportURL.lastIndexOf(FORWARD_SLASH));
				String sourcePackageKey = sourcePackageURL.substring(sourcePackageURL.indexOf(SASDAV) + 7, sourcePackageURL.length()) + FORWARD_SLASH + PACKAGE_TYPE;
				sourcePackageKey = URLDecoder.decode(sourcePackageKey, ENCODING_UTF8);

				FolderInterface sourcePackage = (FolderInterface)((DAVRepositoryInterface)ri).fetch(sourcePackageKey);
				// The isFavoritePackage check keeps this loop from deleting files in a package
				// outside the user's favorites.
				if (sourcePackage != null && isFavoritePackage(userFolder, sourcePackage)) {
					deleteReport(largeReportURL, sourcePackage, ri);

					// A placeholder thumbnail is stored as the bare name static.png by
					// processPackage, so equals is enough to skip it.
					if (!thumbnailReportURL.equals(STATIC_PNG_NAME)) {
						deleteReport(thumbnailReportURL, sourcePackage, ri);
					}

					String largeReportName = largeReportURL.substring(largeReportURL.lastIndexOf(FORWARD_SLASH) + 1, largeReportURL.length());

					// Removes the first descriptor attribute whose value contains the large file
					// name, so the listing no longer builds this report from the package. The
					// match is a substring test on the value.
					Map<String, String> attributes = sourcePackage.getAttributes();
					if (attributes != null) {
						Iterator<String> attributeKeyIterator = attributes.keySet().iterator();
						while (attributeKeyIterator.hasNext()) {
							String attributeKey = attributeKeyIterator.next();
							if (attributeKey.indexOf(NS_REPORT_ATTRIBUTE) > -1) {
								String attributeValue = attributes.get(attributeKey);
								if (attributeValue.indexOf(largeReportName) > -1) {
									sourcePackage.deleteAttribute(attributeKey);
									sourcePackage.update();
									break;
								}
							}
						}
					}

					// A package with no items left is deleted as well; packages that still hold
					// other reports' files stay.
					if (sourcePackage.getItems().size() == 0) {
						sourcePackage.delete();
						sourcePackage.destroy();
					}
				}
				deletedReports.add(report);
			}
			// One repository-wide refresh after the loop rather than one per report.
			ri.refreshAllData();
			return deletedReports;
		} catch (ServiceException e) {
			if (logger.isErrorEnabled()) {
				logger.error(e.getMessage(),e);
			}

			GMException gmException = new GMException(e, e.getMessage());
			gmException.setCode("SCSBrowseError");
			throw gmException;
		} catch (RemoteException e) {
			if (logger.isErrorEnabled()) {
				logger.error(e.getMessage(),e);
			}

			GMException gmException = new GMException(e, e.getMessage());
			gmException.setCode("SCSConnectionError");
			throw gmException;
		} catch (UnsupportedEncodingException e) {
			if (logger.isErrorEnabled()) {
				logger.error(e.getMessage(),e);
			}

			throw new GMException(e, e.getMessage());
		}
	}

	
	/**
	 * Keeps entries whose class is exactly Report, so subclasses are excluded; entries must be
	 * non-null because getClass() is called on each.
	 */
	private List<Report> getAllReports(List favoriteObjects) {
		List<Report> reports = new ArrayList<Report>();
		for (Iterator<Object> iterator = favoriteObjects.iterator(); iterator.hasNext();) {
			Object object =  iterator.next();
			if (object.getClass() == Report.class) {
				reports.add((Report)object);
			}
		}
		return reports;
	}

	/**
	 * Same exact-class filter as getAllReports, for FavoriteFolder.
	 */
	private List<FavoriteFolder> getAllFolders(List<Object> favoriteObjects) {
		List<FavoriteFolder> folders = new ArrayList<FavoriteFolder>();
		for (Iterator<Object> iterator = favoriteObjects.iterator(); iterator.hasNext();) {
			Object object =  iterator.next();
			if (object.getClass() == FavoriteFolder.class) {
				folders.add((FavoriteFolder)object);
			}
		}
		return folders;
	}

	/**
	 * Deletes one binary item given its full URL, after containsItem confirms that the fetched
	 * item is a direct child of parentFolder; an unknown or foreign item is left alone without
	 * error. Example: .../sasdav/Users/u1/Sales42/PkgA/big.png maps to key
	 * Users/u1/Sales42/PkgA/big.png/binfile.
	 */
	private void deleteReport(String reportURL, FolderInterface parentFolder, RepositoryInterface ri) throws RemoteException, ServiceException, UnsupportedEncodingException {

		MetadataInterface itemMI;
		String itemKey = reportURL.substring(reportURL.indexOf(SASDAV) + 7, reportURL.length()) + FORWARD_SLASH + BINFILE_TYPE;

		itemKey = URLDecoder.decode(itemKey, ENCODING_UTF8);

		itemMI = ri.fetch(itemKey);

		if (itemMI != null && containsItem(parentFolder, itemMI)) {
			itemMI.delete();
			itemMI.destroy();
			parentFolder.refresh();
		}
	}

	/**
	 * Walks two levels below the user folder, favorite folders and then their package subfolders,
	 * and returns true at the first subfolder whose decoded URL equals the package's decoded URL.
	 */
	private boolean isFavoritePackage(FolderInterface userFolder, FolderInterface pkg) throws RemoteException, ServiceException, UnsupportedEncodingException {
		String pkgURL = URLDecoder.decode(pkg.getEntityURL(), ENCODING_UTF8);
		List<FolderInterface> favoriteFolders = userFolder.getSubfolders();
		for (FolderInterface favoriteFolder : favoriteFolders) {
			List packages = favoriteFolder.getSubfolders();
			for (Object existingPackage : packages) {
				if (URLDecoder.decode(((FolderInterface)existingPackage).getEntityURL(), ENCODING_UTF8).equals(pkgURL)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Checks direct items only, comparing decoded entity URLs.
	 */
	private boolean containsItem(FolderInterface folder, MetadataInterface item) throws RemoteException, ServiceException, UnsupportedEncodingException {
		String itemURL = URLDecoder.decode(item.getEntityURL(), ENCODING_UTF8);
		List<MetadataInterface> items = folder.getItems();
		for (MetadataInterface existingItem : items) {
			if (URLDecoder.decode(existingItem.getEntityURL(), ENCODING_UTF8).equals(itemURL)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the item named itemName in itemPackage, copying it from copyURL first if it is not
	 * there yet. An existing target item is returned as is, so adding the same report twice does
	 * not copy the content again. When the source item cannot be fetched, a GMException without a
	 * code is thrown.
	 */
	private MetadataInterface checkAndAddItem(FolderInterface itemPackage, String itemName, String copyURL, boolean useStream, String type, RepositoryInterface ri)
		throws RemoteException, ServiceException, UnsupportedEncodingException {

		MetadataInterface itemMI = null;
		String pasteURL = itemPackage.getEntityURL() + FORWARD_SLASH + itemName;

		// Target key comes from the package URL plus the item name, source key from copyURL; both
		// end with the type, for example /binfile.
		String pasteKey = pasteURL.substring(pasteURL.indexOf(SASDAV) + 7, pasteURL.length()) + FORWARD_SLASH + type;
		pasteKey = URLDecoder.decode(pasteKey, ENCODING_UTF8);

		String copyKey = copyURL.substring(copyURL.indexOf(SASDAV) + 7, copyURL.length()) + FORWARD_SLASH + type;
		copyKey = URLDecoder.decode(copyKey, ENCODING_UTF8);

		itemMI = ((DAVRepositoryInterface)ri).fetch(pasteKey);
		if (itemMI == null) {
			ContentInterface itemCI = (ContentInterface) ((DAVRepositoryInterface)ri).fetch(copyKey);
			if (itemCI == null) {
				if (logger.isWarnEnabled()) {
					logger.warn("Report content does not exist on source location. Its a invalid report.");		                                    
				}

				throw new GMException();
			}

			itemMI = itemPackage.addNewItem(itemName, type);
			
			Map<String, String> attributes = itemCI.getAttributes();
			for (Iterator<String> iterator = attributes.keySet().iterator(); iterator.hasNext();) {
				String attributeKey = iterator.next();
				// indexOf(...) <= -1 means the key contains neither name, so every attribute
				// except the modification and creation dates is copied.
				if (attributeKey.indexOf(LAST_MODIFIED) <= -1 && attributeKey.indexOf(CREATION_DATE) <= -1) {
					((ContentInterface)itemMI).setAttribute(attributeKey, attributes.get(attributeKey));
				}
			}
			
			// Both callers in this class pass true, so content is copied as a stream.
			if (useStream) {
                ((ContentInterface) itemMI).setContentFromStream(itemCI.getContentAsStream());
            } else {
	                ((ContentInterface) itemMI).setContent(itemCI.getContentAsString());
	            }

			// The copy is saved, then the item and package are refreshed so later reads reflect
			// it; createAndUpdateReportObject reads the item's creation date and URL next.
			itemMI.update();
			itemMI.refresh();
			itemPackage.refresh();
		} 

		return itemMI;
	}

	/**
	 * Builds one FavoriteFolder per subfolder of the caller's user folder, with the display name
	 * from the LocalName attribute and the entity URL as ID, and fills each with the reports
	 * described by its package subfolders. The repository is refreshed first so changes made since
	 * the last call are read.
	 */
	private List<FavoriteFolder> getAllFavoriteFolders(HttpServletRequest request, String securedUserName, String securedUserPassword) throws ServiceException, RemoteException {
		List<FavoriteFolder> favoriteFolders = new ArrayList<FavoriteFolder>();
		RepositoryInterface ri = (RepositoryInterface)request.getSession().getAttribute(Constants.FAVORITE_REPOSITORY_INTERFACE);
		ri.refreshAllData();

		String sessionUser = FrameworkHelper.getUserResolver(request).getUserName();
		
		FolderInterface userFolder = getUserFolder(ri, sessionUser);
		List<FolderInterface> davFavoriteFolders = userFolder.getSubfolders();
		
		for (Iterator<FolderInterface> iterator = davFavoriteFolders.iterator(); iterator.hasNext();) {
			FolderInterface davFavoriteFolder = iterator.next();
			FavoriteFolder favoriteFolder = new FavoriteFolder();
			favoriteFolder.setName(davFavoriteFolder.getAttribute(NS_LOCAL_NAME_ATTRIBUTE));
			favoriteFolder.setDescription(davFavoriteFolder.getDescription());
			favoriteFolder.setID(davFavoriteFolder.getEntityURL());

			favoriteFolders.add(favoriteFolder);

			List<DavPackage> davPackageFolders = davFavoriteFolder.getSubfolders();
			for (Iterator<DavPackage> packageFolderIterator = davPackageFolders.iterator(); packageFolderIterator.hasNext();) {
				FolderInterface davPackage = (FolderInterface)packageFolderIterator.next();

				// Each package adds its reports straight to favoriteFolder; packages themselves do
				// not appear in the result.
				processPackage(request, davPackage, favoriteFolder);

				//Sort the reports in this favorite folder.
				GMObjectComparator.sortReports(favoriteFolder.getChildren());
			}
		}

		//Sort the favorite folders of this user.
		GMObjectComparator.sortFavoriteFolder(favoriteFolders);
	
	    return favoriteFolders;

	}

	/**
	 * Turns each descriptor attribute of one package into a Report added to favoriteFolder. After
	 * leading and trailing single quotes are stripped, a value reads
	 * large::thumbnail::description::byvars, where byvars is NONE or name=value pairs joined by
	 * ;;. Example: 'big.png::small.png::Sales by region::Region=East;;Product=A' gives large URL
	 * <package URL>/big.png, thumbnail <package URL>/small.png, description Sales by region and
	 * two BY variables.
	 */
	private void processPackage(HttpServletRequest request, MetadataInterface metadata, FavoriteFolder favoriteFolder) throws RemoteException, ServiceException {
		// One entity is shared by all reports built from this package.
		WebDAVMetadataEntity pkg = new WebDAVMetadataEntity();
		Map<String, String> attributes;

		Locale clientLocale = request.getLocale();
		// Date BY values are parsed with the client's short date style, so the same text can give
		// different dates for different request locales.
		DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, clientLocale);

		attributes = metadata.getAttributes();

		Iterator<String> iterator = attributes.keySet().iterator();
		while (iterator.hasNext()) {

			String attributeKey = iterator.next();

			if (attributeKey.indexOf(NS_REPORT_ATTRIBUTE) > -1) {

				String value = attributes.get(attributeKey);
				value = StringUtils.trimLeadingCharacter(value, '\'');
				value = StringUtils.trimTrailingCharacter(value, '\'');

				// Any single ':' also splits and empty tokens are dropped, so fields must not
				// contain colons; at least four tokens are needed, since tokens[3] is read
				// whenever the first three have text.
				String[] tokens = StringUtils.tokenizeToStringArray(value, DELIMITER_DOUBLE_COLON);

				// A descriptor lacking text in any of the first three tokens is skipped and
				// produces no report.
				if (StringUtils.hasText(tokens[0]) & StringUtils.hasText(tokens[1]) & StringUtils.hasText(tokens[2])) {
					Report rpt = new Report(pkg);
					// The whole descriptor, quotes stripped, is kept under the BY property.
					rpt.addProperty(NS_BY_FILTER, value);
					if (StringUtils.hasText(tokens[0])) {
						String tmpUrl = metadata.getEntityURL() + FORWARD_SLASH + tokens[0];
						rpt.addProperty(LARGE_REPRT_URL, tmpUrl);
					}
					if (StringUtils.hasText(tokens[1])) {
						String tRptStr = metadata.getEntityURL() + FORWARD_SLASH + tokens[1];
						// The placeholder thumbnail is stored by bare name rather than as a URL
						// under the package; deleteReports and addReports compare against that
						// form.
						if (tokens[1].equals(STATIC_PNG_NAME)) {
							tRptStr = tokens[1];
						}
						rpt.addProperty(THUMBNAIL_REPORT_URL, tRptStr);
					}
					if (StringUtils.hasText(tokens[2])) {
						rpt.addProperty(DESCRIPTION, StringUtils.trimWhitespace(tokens[2]));
					} else {
						rpt.addProperty(DESCRIPTION, "NOT_FOUND");
					}

					// String.valueOf of the Date gives its toString() text here, whereas
					// createAndUpdateReportObject stores milliseconds.
					rpt.addProperty(RPT_CREATION_DATE, String.valueOf(metadata.getCreateDate()));

					if (StringUtils.hasText(tokens[3]) && !tokens[3].equals(NONE)) {
						// Example: Region=East;;Product=A splits into Region=East and Product=A,
						// with each ';' acting as a delimiter.
						String[] dynValues = StringUtils.tokenizeToStringArray(tokens[3], DOUBLE_SEMICOLON);

						List<KeyValues> byVars = new ArrayList<KeyValues>();
						for (int j = 0; j < dynValues.length; j++) {

							// StringUtils.split cuts at the first '=' and returns null when there
							// is none, which is logged and skipped; a pair with an empty name or
							// value is skipped silently.
							String[] keyValuePair = StringUtils.split(dynValues[j], DELIMITER_EQUALS);

							if (keyValuePair == null) {
								if (logger.isWarnEnabled()) {
									logger.warn("Unparsed BY Variable info: " + value + " URL: " + metadata.getEntityURL());                                    
								}
							} else {
								if (StringUtils.hasText(keyValuePair[0]) && StringUtils.hasText(keyValuePair[1])) {
									KeyValues kv = new KeyValues(keyValuePair[0]);
									// The setting is read for every pair and must exist; it is
									// matched by substring, so any variable whose name occurs
									// inside the setting text is treated as a date.
									String dateVariables = FrameworkHelper.getApplicationSettings(request).getProperty("itrmgm.DateByVariables");

									if (dateVariables.indexOf(keyValuePair[0]) >= 0) {
										try {
											// A date value is stored as epoch milliseconds, both
											// in the BY variable and as the report's content date
											// together with the variable's name.
											Date conDate = df.parse(keyValuePair[1]);
											kv.addValue(Long.toString(conDate.getTime()));
											byVars.add(kv);
											rpt.addProperty(RPT_CONTENT_DATE, String.valueOf(Long.toString(conDate.getTime())));
											rpt.addProperty(CONTENT_DATE_VAR, keyValuePair[0]);
										} catch (ParseException e) {
											if (logger.isErrorEnabled()) {
												logger.error(e.getMessage(),e);
											}
	                                        }
	                                    } else {
	                                        kv.addValue(keyValuePair[1]);
	                                        byVars.add(kv);
										}
	                                }
									}
								// Only reached when the fourth token holds pairs; with NONE,
								// setByVars is not called.
								rpt.setByVars(byVars);
								}
							}

					favoriteFolder.addChild(rpt);
					}
				}
			}
		}	

	/**
	 * Builds the Report that addReports returns for one copied item: BY variables, description and
	 * content-date fields come from the source report, while the creation date in milliseconds and
	 * both URLs come from the new items, with the placeholder name used when there is no thumbnail
	 * item. It also copies onto the target package the first {}Rpt attribute of the source package
	 * whose value contains the large item's name, so the target package carries the same
	 * descriptor.
	 */
	private Report createAndUpdateReportObject(MetadataInterface sourcePackage, FolderInterface targetPackage, Report mainReport, MetadataInterface largeReport, MetadataInterface thumbnailReport)
		throws ServiceException, RemoteException {

		Report newReport = new Report();

		newReport.setByVars(mainReport.getByVars());
		newReport.addProperty(DESCRIPTION, mainReport.getProperty(DESCRIPTION));
		newReport.addProperty(RPT_CREATION_DATE, largeReport.getCreateDate().getTime() + "");
		newReport.addProperty(RPT_CONTENT_DATE, mainReport.getProperty(RPT_CONTENT_DATE));
		newReport.addProperty(CONTENT_DATE_VAR, mainReport.getProperty((CONTENT_DATE_VAR)));
		newReport.addProperty(LARGE_REPRT_URL, largeReport.getEntityURL());
		newReport.addProperty(THUMBNAIL_REPORT_URL, (thumbnailReport == null ? STATIC_PNG_NAME : thumbnailReport.getEntityURL()));

		String largeReportName = largeReport.getName();

		Map<String, String> sourceAttributes = sourcePackage.getAttributes();
		for (Iterator<String> iterator = sourceAttributes.keySet().iterator(); iterator.hasNext();) {
			String attributeKey = iterator.next();

			if (attributeKey.indexOf(NS_REPORT) > -1) {
				
				String attributeValue = sourceAttributes.get(attributeKey);
				if (attributeValue.indexOf(largeReportName) > -1) {
					// The namespace part up to '}' is replaced by D:, so {}Rpt7 becomes D:Rpt7,
					// the same prefix form used when LocalName is added.
					attributeKey = attributeKey.substring(attributeKey.indexOf(CURLY_BRACE_CLOSE)+1, attributeKey.length());
					attributeKey = NS_DAV + attributeKey;					
					targetPackage.addAttribute(attributeKey, attributeValue);
					targetPackage.update();
					// Only the first matching attribute is copied.
					break;
				}
			}
		}		
		return newReport;
	}
	
	/**
	 * Returns false at the first report whose large item, or whose non-placeholder thumbnail item,
	 * cannot be fetched by its binfile key; otherwise true, including for an empty list. Fetch
	 * errors other than a null result propagate as exceptions.
	 */
	private boolean checkForValidReport(RepositoryInterface ri, List<Report> reports) throws ServiceException, RemoteException, UnsupportedEncodingException {
		boolean validReport = true;
		
		for (Iterator<Report> iterator = reports.iterator(); iterator.hasNext();) {
			Report report = iterator.next();
			String largeReportURL = (report.getProperty(LARGE_REPRT_URL)).trim();
			String thumbnailReportURL = (report.getProperty(THUMBNAIL_REPORT_URL)).trim();
			
			String reportKey = largeReportURL.substring(largeReportURL.indexOf(SASDAV) + 7, largeReportURL.length()) + FORWARD_SLASH + BINFILE_TYPE;
			reportKey = URLDecoder.decode(reportKey, ENCODING_UTF8);
			
			ContentInterface itemCI = (ContentInterface) ((DAVRepositoryInterface) ri).fetch(reportKey);
			if (itemCI == null) {
				return false;
			}
			if (!thumbnailReportURL.contains(STATIC_PNG_NAME)) {
				reportKey = thumbnailReportURL.substring(thumbnailReportURL.indexOf(SASDAV) + 7, thumbnailReportURL.length()) + FORWARD_SLASH + BINFILE_TYPE;                               
				reportKey = URLDecoder.decode(reportKey, ENCODING_UTF8);
				itemCI = (ContentInterface) ((DAVRepositoryInterface) ri).fetch(reportKey);
				if (itemCI == null) {
					return false;
				}
			}
			itemCI = null;
		}
		return validReport;
	}

	/**
	 * Resolves Users/<sessionUser> without creating anything, so each user's folder must already
	 * exist; the lookups fail with NoUsersFolderFound or NoUserFolderFound.
	 */
	private FolderInterface getUserFolder(RepositoryInterface ri, String sessionUser) throws ServiceException, RemoteException {
		FolderInterface usersFolder = ri.getRootFolder(USERS);

		if (usersFolder == null) {
			if (logger.isWarnEnabled()) {
				logger.warn("No Users folder found under SCS. Please configure the SCS properly.");
			}
			GMException gmException = new GMException();
			gmException.setCode("NoUsersFolderFound");
			throw gmException;
		}
	    		
		FolderInterface userFolder = usersFolder.getSubfolder(sessionUser);
		if (userFolder == null) {
			if (logger.isWarnEnabled()) {
				logger.warn("No User folder found under Users folder in SCS. Make sure that the user specific folder exists under Users folder.");
			}

			GMException gmException = new GMException();
			gmException.setCode("NoUserFolderFound");
			throw gmException;
        }
		return userFolder;
	}
	
}
