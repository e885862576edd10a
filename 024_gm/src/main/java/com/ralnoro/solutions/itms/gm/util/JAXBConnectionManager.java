/*
 * Gives the rest of the program access to its XML gallery data through one lazily created,
 * process-wide instance, which owns the only JAXB unmarshaller and marshaller. Callers get the
 * instance from getInstance and must call initialize before any public or supplied file method,
 * because those file names stay null until then. The root objects parsed from the public and
 * supplied files, and from each user's private file, are cached on first read and never re-read
 * from disk. findNdeleteObject edits a root tree in memory by removing objects by ID and then
 * writes the whole tree to a stream the caller supplies.
 */
package com.ralnoro.solutions.itms.gm.util;

import com.ralnoro.solutions.itms.gm.core.GMException;
import com.ralnoro.solutions.itms.gm.core.GalleryGroup;
import com.ralnoro.solutions.itms.gm.core.GalleryObject;
import com.ralnoro.solutions.itms.gm.dao.DAOFactory;
import com.ralnoro.solutions.itms.gm.dao.GroupDAO;
import com.ralnoro.solutions.itms.gm.jaxb.GalleryManager;
import com.ralnoro.solutions.itms.gm.jaxb.GalleryType;
import com.ralnoro.solutions.itms.gm.jaxb.GroupType;
import com.ralnoro.solutions.itms.gm.jaxb.UserType;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.StringUtils;
import org.xml.sax.InputSource;

/**
 * This is a defacto JAXBConnection Manager. This class caches the root object of the
 * XML that is stored in the file system. This class will also provide Marshaller and
 * Unmarshaller objects to perform translation operations. 
 * NOTE: Marshaller and Unmarshaller is not thread safe!!!
 */
public class JAXBConnectionManager {
	
	/**
	 * Singleton holder. It is only assigned inside the synchronized getInstance, so at most one
	 * instance is created.
	 */
	private static JAXBConnectionManager m_JAXBConnectionManager = null;
	private static final String JAXB_PATH = "com.ralnoro.solutions.itms.gm.jaxb";
	
	/**
	 * Both objects are built once from the same JAXBContext and shared by every caller, including
	 * the synchronized root-node loaders and findNdeleteObject.
	 */
	private Unmarshaller m_Unmarshaller = null;
	private Marshaller m_Marshaller = null;
	private String m_PublicXMLFileName = null;
	private String m_SuppliedXMLFileName = null;
	
	/**
	 * Cached parse results. Null means not loaded yet or the last load failed, so the next call
	 * tries to parse again.
	 */
	private GalleryManager m_PublicXMLRootNode = null;
	private GalleryManager m_SuppliedXMLRootNode = null;
	/**
	 * Maps a user name to that user's parsed private root. Entries are added but never removed or
	 * refreshed.
	 */
	private HashMap m_UserRootNodes = null;
	private Properties _confProp=null;

	private static final Log logger = LogFactory.getLog(JAXBConnectionManager.class);
	
	/**
	 * Private so that instances can only come from getInstance. A JAXB failure is logged and
	 * wrapped in a GMException, and no instance is stored.
	 */
	private JAXBConnectionManager() throws GMException {
		try {
			// The context path is the generated JAXB package, and it is loaded through this
			// class's class loader so the generated classes resolve where this class was loaded.
			JAXBContext jaxbContext = JAXBContext.newInstance(JAXB_PATH, this.getClass().getClassLoader());
			m_Unmarshaller = jaxbContext.createUnmarshaller();
			m_Marshaller = jaxbContext.createMarshaller();
			// Indents the XML that findNdeleteObject and outside callers marshal.
			m_Marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			m_UserRootNodes = new HashMap(15);
		} catch (JAXBException jaxbEx) {
			if(logger.isErrorEnabled()) {
				logger.error(jaxbEx.getMessage(),jaxbEx);
			}
			throw new GMException(jaxbEx, Constants.getString("JAXBConnectionManager.CreateMar.Error.notrans"));
		}
	}
	
	/**
	 * Must run before the public or supplied file methods. It only builds paths and never checks
	 * that the files exist.
	 */
	public void initialize(Properties configProps) throws GMException{
		_confProp=configProps;
		String xmlRoot = getValue( "itrmgm.XMLRoot");
		String publicXml = getValue("itrmgm.PublicXML");
		// With XMLRoot "/data" and PublicXML "pub.xml", this gives "/data" + separator +
		// "pub.xml". A missing key becomes the text "null" in the path.
		m_PublicXMLFileName = xmlRoot +File.separator+ publicXml ;
		String suppliedXml = getValue("itrmgm.SuppliedXML");
		m_SuppliedXMLFileName = xmlRoot +File.separator+ suppliedXml;
	}
	/**
	 * Returns null until initialize has stored a Properties object.
	 */
	public String getValue(String key){
		if (_confProp != null){
			return _confProp.getProperty(key);
		} else {
			return null;
		}
	}
	
	/**
	 * Synchronized on the class so that two threads calling at the same time cannot each build a
	 * JAXB context.
	 */
	public synchronized static JAXBConnectionManager getInstance() throws GMException {
		if(m_JAXBConnectionManager == null ) {
			m_JAXBConnectionManager = new JAXBConnectionManager();
		}
		return m_JAXBConnectionManager;
	}

	protected String getUserPrivateXML(String user) {
		String xmlRoot = getValue( "itrmgm.XMLRoot");
	    // For user "bob" and XMLRoot "/data", the result is "/data/gm-private-bob.xml" on a
	    // '/'-separator system. The user name is put into the path unchanged.
	    String userFileName =  xmlRoot + File.separator +"gm-private-"+ user + ".xml";
		return userFileName;
	}

	/**
	 * Creates the file if it is absent. Both a new file and an existing file of zero bytes count
	 * as empty.
	 */
	private void checkForFileExistanceElseCreate(File file, String user, String fileType) throws IOException {
		if(!file.exists()) {
			file.createNewFile();
		}
		
		// A file that already has content is left untouched. Only an empty file is rewritten, in
		// UTF-8.
		if(file.length() <= 0) {
			Writer objFileWriter = new OutputStreamWriter(new FileOutputStream(file, false), "UTF-8");
			BufferedWriter objBufferedWriter = new BufferedWriter(objFileWriter);
			// Only the "PRIVATE_XML" type gets default content. Any other type just opens and
			// closes the empty file, so it stays empty.
			if(fileType.equals("PRIVATE_XML")) {
				String defaultContent = getDefaultContentForNewPrivateXMLFile(user);
				objBufferedWriter.write(defaultContent);
				objBufferedWriter.flush();
			}
			if(objBufferedWriter != null)
				objBufferedWriter.close();
		}
	}

	/**
	 * Returns the File itself rather than a stream, and makes sure the file exists with the
	 * default user skeleton first, so that unmarshalling a new user's file succeeds.
	 */
	public File getUserXMLInputSource(String user) throws GMException {
	    String userFileName = getUserPrivateXML(user);
		
		try {
			File userPrivateXMLFile = new File(userFileName);;
			checkForFileExistanceElseCreate(userPrivateXMLFile, user, "PRIVATE_XML");
			return userPrivateXMLFile;
		} catch(FileNotFoundException fnfEx) {
			if(logger.isErrorEnabled()) {
				logger.error(fnfEx.getMessage(),fnfEx);
			}
			throw new GMException(fnfEx, Constants.getFormatString("JAXBConnectionManager.FileLocation.Error.notrans", userFileName));
		} catch(IOException ioEx) {
			if(logger.isErrorEnabled()) {
				logger.error(ioEx.getMessage(),ioEx);
			}
			throw new GMException(ioEx, Constants.getFormatString("JAXBConnectionManager.InputSourceCreation.Error.notrans", userFileName));
	 	}
	}
	
	public OutputStream getUserXMLOutputStream(String user)  throws GMException {
		String userFileName = getUserPrivateXML(user);
		try{
			File userPrivateXMLFile = new File(userFileName);
			// After the file is made sure to exist, opening it with append=false truncates it. The
			// caller's write therefore replaces the whole content, and the caller owns and must
			// close the returned stream.
			checkForFileExistanceElseCreate(userPrivateXMLFile, user, "PRIVATE_XML");
			FileOutputStream fileWriter = new FileOutputStream(userPrivateXMLFile, false);
			return fileWriter;
		} catch(FileNotFoundException fnfEx) {
			if(logger.isErrorEnabled()) {
				logger.error(fnfEx.getMessage(),fnfEx);
			}
			throw new GMException(fnfEx, Constants.getFormatString("JAXBConnectionManager.FileLocation.Error.notrans", userFileName));
		} catch(IOException gmx) {
			if(logger.isErrorEnabled()) {
				logger.error(gmx.getMessage(),gmx);
			}
			throw new GMException(gmx, Constants.getFormatString("JAXBConnectionManager.BufferWriterCreation.Error.notrans", userFileName));
	 	}	
	}

	/**
	 * Fails with a GMException if the supplied file is absent. Unlike private files, it is never
	 * created here.
	 */
	public InputSource getSuppliedXMLInputSource() throws GMException {
		try{
			File suppliedXMLFile = new File(m_SuppliedXMLFileName);
			FileReader fileReader = new FileReader(suppliedXMLFile);
			BufferedReader bReader = new BufferedReader(fileReader);
			InputSource inputSource = new InputSource(bReader);
			return inputSource;
		} catch(FileNotFoundException fnfEx) {
			if(logger.isErrorEnabled()) {
				logger.error(fnfEx.getMessage(),fnfEx);
			}
			throw new GMException(fnfEx, Constants.getFormatString("JAXBConnectionManager.FileLocation.Error.notrans", m_SuppliedXMLFileName));
		}
	}
	
	public Writer getSuppliedXMLOutputWriter() throws GMException {
		try{
			File suppliedXMLFile = new File(m_SuppliedXMLFileName);
			// Opening with append=false empties the supplied file as soon as the writer is
			// obtained, before anything is written.
			FileWriter fileWriter = new FileWriter(suppliedXMLFile,false);
			BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
			
			return bufferedWriter;
		} catch(FileNotFoundException fnfEx) {
			if(logger.isErrorEnabled()) {
				logger.error(fnfEx.getMessage(),fnfEx);
			}
			throw new GMException(fnfEx, Constants.getFormatString("JAXBConnectionManager.FileLocation.Error.notrans", m_SuppliedXMLFileName));
		} catch(IOException ioEx) {
			if(logger.isErrorEnabled()) {
				logger.error(ioEx.getMessage(),ioEx);
			}
			throw new GMException(ioEx, Constants.getFormatString("JAXBConnectionManager.BufferWriterCreation.Error.notrans", m_SuppliedXMLFileName));
	 	}
	}
	
	/**
	 * Parses the supplied file only on the first successful call. Later changes on disk are not
	 * seen, because the cached object is returned.
	 */
	public synchronized GalleryManager getSuppliedXMLRootNode() throws GMException {
		try {
			if(m_SuppliedXMLRootNode == null) {
				m_SuppliedXMLRootNode = (GalleryManager) m_Unmarshaller.unmarshal(getSuppliedXMLInputSource());
			}
		} catch (JAXBException jaxbEx) {
			if(logger.isErrorEnabled()) {
				logger.error(jaxbEx.getMessage(),jaxbEx);
			}
			throw new GMException(jaxbEx, Constants.getString("JAXBConnectionManager.SuppliedXMLRootNodeLoading.Error.notrans"));
		}
	 	
		return m_SuppliedXMLRootNode;
	}

	/**
	 * The caller receives an open stream over the public file. getPublicXMLRootNode passes it
	 * straight to the unmarshaller.
	 */
	public FileInputStream getPublicXMLInputSource() throws GMException {
		try{
			File publicXMLFile = new File(m_PublicXMLFileName);
			FileInputStream fileReader = new FileInputStream(publicXMLFile);
			return fileReader;
		} catch(FileNotFoundException fnfEx) {
			if(logger.isErrorEnabled()) {
				logger.error(fnfEx.getMessage(),fnfEx);
			}
			throw new GMException(fnfEx, Constants.getFormatString("JAXBConnectionManager.FileLocation.Error.notrans", m_PublicXMLFileName));
		}
	}

	/**
	 * Truncates the public file on open. The returned stream belongs to the caller, for example to
	 * pass to findNdeleteObject.
	 */
	public OutputStream getPublicXMLOutputStream() throws GMException {
		try{
			File publicXMLFile = new File(m_PublicXMLFileName);
			FileOutputStream pubFileOut = new FileOutputStream(publicXMLFile, false);
			return pubFileOut;
		} catch(FileNotFoundException fnfEx) {
	 		if(logger.isErrorEnabled()) {
				logger.error(fnfEx.getMessage(),fnfEx);
			}
			throw new GMException(fnfEx, Constants.getFormatString("JAXBConnectionManager.FileLocation.Error.notrans", m_PublicXMLFileName));
	 	} catch(IOException ioEx) {
			if(logger.isErrorEnabled()) {
	 			logger.error(ioEx.getMessage(),ioEx);
	 		}
			throw new GMException(ioEx, Constants.getFormatString("JAXBConnectionManager.BufferWriterCreation.Error.notrans", m_SuppliedXMLFileName));
	 	}
	}

	/**
	 * The same root object can be referenced by more than one thread simultaneously. As
	 * publicXMLRoot Node is a root object which references to all other entities in XML document,
	 * this method is synchronized.
	 */
	public synchronized GalleryManager getPublicXMLRootNode() throws GMException {
		try {
			if(m_PublicXMLRootNode == null) {
				m_PublicXMLRootNode = (GalleryManager) m_Unmarshaller.unmarshal(getPublicXMLInputSource());
			}
		} catch (JAXBException jaxbEx) {
			if(logger.isErrorEnabled()) {
				logger.error(jaxbEx.getMessage(),jaxbEx);
			}
			throw new GMException(jaxbEx, Constants.getString("JAXBConnectionManager.PublicXMLRootNodeLoading.Error.notrans"));
		}
	 	
		return m_PublicXMLRootNode;
	}


	/**
	 * The first access for a user reads, and if necessary creates, that user's private file. Later
	 * calls return the cached tree even if the file has changed since.
	 */
	public synchronized GalleryManager getPrivateXMLRootNode(String user) throws GMException {
		try {
			if(m_UserRootNodes.containsKey(user)) {
				return (GalleryManager)m_UserRootNodes.get(user);
			} else {
				GalleryManager userRootNode = (GalleryManager) m_Unmarshaller.unmarshal(getUserXMLInputSource(user));
				m_UserRootNodes.put(user, userRootNode);
				return userRootNode;
			}
		} catch (JAXBException jaxbEx) {
	 		if(logger.isErrorEnabled()) {
				logger.error(jaxbEx.getMessage(),jaxbEx);
			}
			throw new GMException(jaxbEx, Constants.getFormatString("JAXBConnectionManager.PrivateXMLRootNodeLoading.Error.notrans", user));
	 	}
	}


	/**
	 * Loads and caches the public root if needed, then returns its user list.
	 */
	public List getUsers() throws GMException {
		GalleryManager publicRootNode = getPublicXMLRootNode();
		return publicRootNode.getUser();
	}


	/**
	 * Returns the single marshaller made in the constructor, the same one findNdeleteObject uses
	 * inside its lock.
	 */
	public Marshaller getMarshaller() {
		return m_Marshaller;
	}
	
	public Unmarshaller getUnmarshaller() {
		return m_Unmarshaller;
	}
	
	/**
	 * Builds the initial XML content of a new private file for the given user.
	 */
	protected String getDefaultContentForNewPrivateXMLFile(String user) {
		// For user "bob", this yields an XML declaration, then <GalleryManager> containing an
		// empty <User name="bob"> element.
		StringBuffer newXml = new StringBuffer();
		newXml.append("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>");
		newXml.append("\n<GalleryManager>");
		newXml.append("\n\t<User name=");
		newXml.append("\"");
		// Escaped so that a quote or ampersand in the name cannot break the attribute. For
		// example, a&b becomes a&amp;b.
		newXml.append(escapeXmlAttribute(user));
		newXml.append("\"");
		newXml.append(">");
		newXml.append("\n\t</User>");
		newXml.append("\n</GalleryManager>");
		
		return newXml.toString();
	}

	// Escapes the characters that are not allowed verbatim in an XML attribute value
	private static String escapeXmlAttribute(String value) {
		// Null passes through, and the StringBuffer append then writes the text "null".
		if(value == null) {
			return null;
		}
		StringBuffer escaped = new StringBuffer(value.length());
		for(int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch(c) {
				case '&': escaped.append("&amp;"); break;
				case '<': escaped.append("&lt;"); break;
				case '>': escaped.append("&gt;"); break;
				case '"': escaped.append("&quot;"); break;
				case '\'': escaped.append("&apos;"); break;
				default: escaped.append(c);
			}
		}
		return escaped.toString();
	}
	
	/**
	 * Only builds an in-memory UserType with its name set. Nothing is written to disk here.
	 */
	protected UserType getDefaultContentForNewPublicXMLFile(String user) {
		UserType userType = new UserType();
		userType.setName(user);
		return userType;
	}


	/**
	 * THis method will remove the specified objects from the file system.
	 * This method is synchronized to remove multi-thread access of XMLS.
	 * @param outputStream
	 * @param nodeDataStream
	 * @param userName
	 * @param galleryObjects
	 * @throws IOException
	 * @throws JAXBException
	 */
	public synchronized void findNdeleteObject( OutputStream outputStream, GalleryManager nodeDataStream, String userName, List galleryObjects)
												throws IOException, JAXBException {
		// Works only on the nodeDataStream tree that is passed in. The caller decides which root,
		// and so which file, is edited.
		Iterator usersIterator = nodeDataStream.getUser().iterator();
		UserType user= null;
		// Captured before the loops below remove matched IDs from galleryObjects, so the log line
		// lists every requested ID. The caller's list comes back holding only IDs that were not
		// found.
		String deletableGalleryObjects = StringUtils.collectionToCommaDelimitedString(galleryObjects);
		
		while(usersIterator.hasNext()) {
			UserType currUser = (UserType)usersIterator.next();
			// The first user whose name matches exactly, including case, is the only one searched.
			if(currUser.getName().equals(userName)) {
				// We found the user who we are looking for;
				user = currUser;
				break;
			}
		}
		
		// If no user matches, nothing is removed, but the unchanged tree is still written to
		// outputStream.
		if(user != null) {
			// First Check for all gallery objects directly under the user and delete them
			List<GalleryType> galleryList = user.getGallery();
			Iterator<GalleryType> galleryIterator = galleryList.iterator();
			while(galleryIterator.hasNext()) {
				GalleryType gmObj = galleryIterator.next();
				String id = gmObj.getID();
				// Matching uses the list's contains, so the entries must equal the String IDs.
				// Each found ID is removed from the list so that it is not searched for again.
				if(galleryObjects.contains(id)) {
					galleryIterator.remove();
					galleryObjects.remove(id);
				}
			}
			
			// Groups are searched only while some requested IDs are still unmatched.
			if(!galleryObjects.isEmpty()) {
				// Now if the list is not exhausted, iterate over all the GroupObjects and find if it 
				// is present in that Group Objects
				List<GroupType> groupList = user.getGroup();
				Iterator<GroupType> groupsIterator = groupList.iterator();
				
				while(groupsIterator.hasNext()) {
					GroupType gmObj = groupsIterator.next();
					String id = gmObj.getID();
					// Removing a matched group drops its whole subtree, so IDs nested inside it
					// are not searched further and stay in the list.
					if(galleryObjects.contains(id)) {
						groupsIterator.remove();
						galleryObjects.remove(id);
					} else {
						// Search the children of a group that is not itself deleted
						iterateData(gmObj, galleryObjects);
					}
				}
			}
		}
		
		// Writes the whole tree and then closes the caller's stream. The stream must not be used
		// after this call.
		m_Marshaller.marshal(nodeDataStream,outputStream);
		outputStream.flush();
		outputStream.close();
		
		if(logger.isInfoEnabled()) {
			logger.info("Delete has been completed for gallery objects "+deletableGalleryObjects);
		}
	}

	/**
	 * Searches a group's subtree depth-first: first the group's direct galleries, then each child
	 * group, which is either removed whole or searched in turn.
	 */
	private void iterateData(GroupType group, List galleryObjects) {		
		// Both guards stop the search as soon as every requested ID has been found. For example,
		// with ["g1"], once g1 is removed no deeper groups are visited.
		if(!galleryObjects.isEmpty()) {
			// Remove the first level gallery children of the group if any
			List<GalleryType> gallList = group.getGallery();
			Iterator<GalleryType> galIterator = gallList.iterator();
			while(galIterator.hasNext()) {
				GalleryType gmObj = galIterator.next();
				String id = gmObj.getID();
				if(galleryObjects.contains(id)) {
					galIterator.remove();
					galleryObjects.remove(id);
				}
			}
		}
		
		if(!galleryObjects.isEmpty()) {
			// This list is fetched so as to iterate over the nodes which are children of
			// the current nodes being iterated
			List<GroupType> groupList = group.getGroup();
			Iterator<GroupType> groupsIterator = groupList.iterator();
			
			while(groupsIterator.hasNext()) {
				GroupType gmObj = groupsIterator.next();
				String id = gmObj.getID();
				if(galleryObjects.contains(id)) {
					groupsIterator.remove();
					galleryObjects.remove(id);
				} else {
					// Iterate Through the remaning nodes and find where these objects have parents
					iterateData(gmObj, galleryObjects);
				}
			}					
		}
	}


	/**
	 * For the specified parent group,iterates over existing objects and verifies copyable objects.
	 * @param parentGroup
	 * @param userName
	 * @param selectedGalleryObjects
	 * @return the first selected object whose name clashes with an existing object of the same kind, or null
	 */
	public GalleryObject containsObject(GalleryGroup parentGroup, String userName, List selectedGalleryObjects) throws GMException {
		// Reads the existing children of parentGroup through the XML-backed group DAO for
		// userName.
		DAOFactory xmlDAOFactory = DAOFactory.getFactory(Constants.XML_DAO);
		GroupDAO xmlGroupDAO = xmlDAOFactory.getGroupDAO();
		// Selected objects are checked in list order, so the first one that clashes is returned
		// even if later ones clash too.
		List children = xmlGroupDAO.getGalleryObjects(parentGroup,userName, false);
		Iterator iterator = selectedGalleryObjects.iterator();
		while(iterator.hasNext()) {
			GalleryObject copyGalleryObject = (GalleryObject)iterator.next();
			for(Iterator iterator1 = children.iterator(); iterator1.hasNext();) {
				GalleryObject existingGalleryObject = (GalleryObject)iterator1.next();
				// Names clash only between objects of the same kind, ignoring case. A selected
				// gallery "Sales" clashes with an existing gallery "sales", but not with a group
				// named "Sales".
				if(copyGalleryObject.isGallery() && existingGalleryObject.isGallery()) {
					if(copyGalleryObject.getName().equalsIgnoreCase(existingGalleryObject.getName())) {
						return copyGalleryObject;
					}
				} else
				if(!copyGalleryObject.isGallery() && !existingGalleryObject.isGallery()) {
					if(copyGalleryObject.getName().equalsIgnoreCase(existingGalleryObject.getName())) {
						return copyGalleryObject;
					}
				}
			}

		}
		// Null means no selected object shares a name with an existing object of the same kind.
		return null;
	}

}
