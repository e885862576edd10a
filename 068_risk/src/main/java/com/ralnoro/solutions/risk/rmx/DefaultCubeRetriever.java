/*
 * Builds an XML tree of cubes with a cubes root holding a shared and a private element. The shared
 * part walks the folder named by an application property, and the private part walks the Cubes
 * folder under the product folder in the user's home folder. A cube is listed only if an
 * information map with the same name sits in the same folder, and folders with nothing listed
 * below them are dropped. setConfigurationResolver must be called before getCubes, which reads the
 * resolver for both parts.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.foundation.FoundationHelper;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.UserFolderType;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.risk.rmx.config.RmxConfigurationResolver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DefaultCubeRetriever implements CubeRetriever {
	
	/**
	 * SBIP://METASERVER/User Folders/&lt;user&gt;/My Folder/Cubes/XXX
	 */
	private static final String CUBES_FOLDER = "Cubes"; //$NON-NLS-1$
	/**
	 * 
	 * Element type
	 * 
	 */
	private static final String PRIVATE = "private"; //$NON-NLS-1$
	private static final String FOLDER_TYPE_EXTENSION = "(Folder)"; //$NON-NLS-1$
	private static final String SBIP_ROOT_PATH = "SBIP://METASERVER"; //$NON-NLS-1$
	private static final String SHARED = "shared"; //$NON-NLS-1$
	private static final String CUBES = "cubes"; //$NON-NLS-1$
	private static final String DESCRIPTION = "description"; //$NON-NLS-1$
	private static final String MODIFIED = "modified"; //$NON-NLS-1$
	private static final String CREATED = "created"; //$NON-NLS-1$
	private static final String ENTITY_URL = "entityUrl"; //$NON-NLS-1$
	private static final String PATH_URL = "pathUrl"; //$NON-NLS-1$
	private static final String CUBE = "cube"; //$NON-NLS-1$
	private static final String NAME = "name"; //$NON-NLS-1$
	private static final String FOLDER = "folder"; //$NON-NLS-1$
	private static final String TYPE_INFORMATION_MAP = "InformationMap"; //$NON-NLS-1$
	private static final String TYPE_CUBE = "Cube"; //$NON-NLS-1$
	private static final String CUBE_METAFOLDER_DEST_KEY = "risk.cube.dest.metafolder"; //$NON-NLS-1$
	
	/**
	 * Set through setConfigurationResolver; if it is still null, getCubes fails with
	 * NullPointerException on its first use.
	 */
	private RmxConfigurationResolver _configurationResolver;
	
	private Logger log = Logger.getLogger(DefaultCubeRetriever.class);

	/**
	 * Visits every folder in the list without stopping early, so each one can attach its own
	 * element, and returns true if at least one of them kept content.
	 */
	private boolean readCubeFoldersRecursively (Calendar cal, List folders, Document doc, Element element) throws Exception {
		
		boolean hasContent = false;
		
		for (int i = 0; i < folders.size(); i++) {
			FolderInterface folder = (FolderInterface) folders.get(i);
			// just trust that all folders are really folders
			if (readCubeFoldersRecursively(cal, folder, doc, element)) {
				hasContent = true;
			}
		}
		
		return hasContent;
		
	}
	
	/**
	 * Handles one folder; it returns true only when it has appended a folder element to the given
	 * parent, so the caller knows whether this branch is worth keeping.
	 */
	private boolean readCubeFoldersRecursively (Calendar cal, FolderInterface folder, Document doc, Element element) throws Exception {

		List cubes = folder.getItemsByType(TYPE_CUBE);
		List infoMaps = folder.getItemsByType(TYPE_INFORMATION_MAP);
		
		// map out all the information maps by name so that we can quickly
		// search for the matching cube on the name
		
		Map<String, MetadataInterface> infoMapsByName = new HashMap<>();
		Iterator i = infoMaps.iterator();
		while (i.hasNext()) {
			MetadataInterface mi = (MetadataInterface) i.next();
			// Only the name set matters here; if two maps share a name, the later one replaces the
			// earlier without effect on the result.
			infoMapsByName.put(mi.getName(), mi);
		}
		
		List<MetadataInterface> items = new ArrayList<>();

		// search through the cubes looking for ones with maps (existence, not
		// content, is all that matters here)
		
		i = cubes.iterator();
		while (i.hasNext()) {
			MetadataInterface mi = (MetadataInterface) i.next();
			// A cube counts only when a same-named map exists; for example, cubes A and B with map
			// A list only A.
			if (infoMapsByName.containsKey(mi.getName())) {
				items.add(mi);
			}
		}
		
		List subfolders = folder.getSubfolders();

		// The element is created before the subfolder walk so that nested folders can attach to
		// it, but it joins the parent only if content was found.
		Element elementForFolder = doc.createElement(FOLDER);
		elementForFolder.setAttribute(NAME, folder.getName());
		
		// only go ahead and create the element hierarchy if there is a content in this
		// tree at any level.  Otherwise, prune away the structure and move on.
		
		if (items.size() > 0 || readCubeFoldersRecursively(cal, subfolders, doc, elementForFolder)) {
			// Client must handle the case where there are no cubes underneath
			// some of the deeper nodes.
		} else {
			// No content: the unattached folder element and anything built for it are discarded.
			return false;
		}
		
		// Appended after its children were added, which keeps empty branches out of the tree.
		element.appendChild(elementForFolder);
		
		for (int j = 0; j < items.size(); j++) {
			
			Element elementForCube = doc.createElement(CUBE);
			MetadataInterface mi = items.get(j);
			elementForCube.setAttribute(NAME, mi.getName());
			elementForCube.setAttribute(PATH_URL, mi.getPathUrl().toString());
			elementForCube.setAttribute(ENTITY_URL, mi.getEntityURL());
			Date d = mi.getCreateDate();
			// The one Calendar is reused for every timestamp; setTime followed by getTimeInMillis
			// yields epoch milliseconds, so a date at the epoch is written as "0".
			cal.setTime(d);
			long time = cal.getTimeInMillis();
			elementForCube.setAttribute(CREATED, Long.toString(time));
			d = mi.getModifyDate();
			cal.setTime(d);
			time = cal.getTimeInMillis();
			elementForCube.setAttribute(MODIFIED, Long.toString(time));
			elementForCube.setAttribute(DESCRIPTION, mi.getDescription());
			elementForFolder.appendChild(elementForCube);
			
		}
		
		return true;
		
	}

	/**
	 * Returns null when the property is absent, which leaves the shared element empty.
	 */
	private String getCubeDestinationMetadataFolder(RiskSession rs) throws Exception {
		
		String retVal = null;
		
		Properties applicationConfiguration = _configurationResolver.getApplicationProperties(rs);
		retVal = applicationConfiguration.getProperty(CUBE_METAFOLDER_DEST_KEY);
		
		return retVal;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.risk.rmx.CubeRetriever#getCubes(com.ralnoro.risk.common.RiskSession)
	 */
	@Override
	public Document getCubes(RiskSession rs) throws Exception {
		
		DocumentBuilderFactory dbfac = DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder = dbfac.newDocumentBuilder();
		Document doc = docBuilder.newDocument();
		Element root = doc.createElement(CUBES);
		doc.appendChild(root);

		// The shared element is always added, even when no shared folder is configured or found,
		// so clients always see both sections.
		Element sharedElement = doc.createElement(SHARED);
		root.appendChild(sharedElement);
		
		String path = getCubeDestinationMetadataFolder(rs);

		FolderInterface folder = null;
		
		UserContextInterface uci = FoundationHelper.getUserContext(rs);
		Locale locale = rs.getLocale();
		Calendar cal = Calendar.getInstance(locale);
		
		if (path != null) {
			
			ServerInterface server = FoundationHelper.getServer(uci);
			
			PathUrl pathUrl = new PathUrl (SBIP_ROOT_PATH + path + FOLDER_TYPE_EXTENSION);
			folder = (FolderInterface) server.getObjectByPath(pathUrl);
			if (folder != null) {
				// Only the subfolders are walked, so cubes placed directly in the configured
				// folder are not listed.
				readCubeFoldersRecursively(cal, folder.getSubfolders(), doc, sharedElement);
			} else {
				// A missing shared folder is logged, and the private section is still built.
				log.error("Shared cube location " + path + " does not exist."); //$NON-NLS-1$ //$NON-NLS-2$
			}
			
		}
		
		Element privateElement = doc.createElement(PRIVATE);
		root.appendChild(privateElement);

		// The private tree is home folder, then the product subfolder, then Cubes; if either
		// subfolder is missing, the private element stays empty.
		folder = uci.getAuthServer().getHomeFolder(null, UserFolderType.MYFOLDER, null);
		String subfolderName = _configurationResolver.getProductFolderName();
		FolderInterface appFolder = folder.getSubfolder(subfolderName);
		
		if (appFolder != null) {
			
			FolderInterface cubesFolder = appFolder.getSubfolder(CUBES_FOLDER);
			if (cubesFolder != null) {
				List subfolders = cubesFolder.getSubfolders();
				// As with the shared part, only the subfolders of Cubes are walked.
				readCubeFoldersRecursively(cal, subfolders, doc, privateElement);
			}
			
		}
	
		// The document is returned even when both sections are empty.
		return doc;
	}

    /**
     * @param resolver the configurationResolver to set
     */
    public void setConfigurationResolver(RmxConfigurationResolver resolver) {
        // Must be called before getCubes.
        _configurationResolver = resolver;
    }

}
