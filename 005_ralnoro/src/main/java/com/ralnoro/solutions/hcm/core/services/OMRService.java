/*
 * Reads and updates document metadata in a repository through the information service.
 * saveDocument and modifyDocument both find a document by ID using an XMLSelect search built from
 * an escaped ID literal. They change property default values in memory and call updateMetadataAll
 * only when a change flag is set, so each write happens once per call. saveDocument looks
 * documents up through getDocumentEntityByID and getDocumentEntity, where a link document is
 * replaced by the first object it points to. modifyDocument runs its own search and does not
 * resolve links. The logger and the repository name are static and are read once when the class
 * loads.
 */
package com.ralnoro.solutions.hcm.core.services;

import com.ralnoro.framework.services.metadata.BaseAssociationFilter;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.ContentType;
import com.ralnoro.metadata.remote.Document;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.PropertyType;
import com.ralnoro.services.InitializationException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.webapp.ServicesFacade;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.exceptions.ItemNotFoundException;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class OMRService {

	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger(OMRService.class);
	/**
	 * Name of the repository that saveDocument searches for the content type. It is read from
	 * configuration once, when the class loads, and compared ignoring case.
	 */
	private static final String REPOSITORY_FOUNDATION = ConfigurationUtility
			.getPropertyValue("HCMRepos");
	private static final String METADATA_TYPE_CONTENTTYPE = "ContentType";
	private static final String METADATA_TYPE_PROPERTY = "Property";
	private static final String METADATA_TYPE_LINK = "SolutionsLink";
	public static final String METADATA_UPDATED_DATE = "UPDATEDON";
	public static final String PROPERTY_ISMODIFIED = "IsModified";
	/**
	 * Template set on every document search filter in this class. It describes a document with its
	 * associated content type, properties, external identities, trees and objects, all with empty
	 * attribute values.
	 */
	private static final String SEARCH_TEMPLATE_DOC = "<Templates>"
			+ "<Document Id=\"\" Name=\"\" Desc=\"\"><AssociatedContentType/>"
			+ "<Properties/>" + "<ExternalIdentities/>" + "<Trees>"
			+ "<ExternalIdentities/>" + "</Trees>"
			+ "<ExternalIdentity Id=\"\" Name=\"\" Desc=\"\" DefaultValue=\"\" Identifier=\"\"/>"
			+ "<Objects/>" + "</Document>"
			+ "<ExternalIdentity Id=\"\" Name=\"\" Desc=\"\" DefaultValue=\"\" Identifier=\"\"/>"
			+ "<Tree>" + "<ExternalIdentities Id=\"\" Name=\"\" Desc=\"\" DefaultValue=\"\" Identifier=\"\"/>"
			+ "</Tree>" + "</Templates>";
	private static final String SIM_ORGCHART_CONTENT_TYPE = "SimOrgChart";		


	/**
	 * This method saves changes to the document entity back to the repository.
	 * 
	 * @param sessionCtx
	 * @param documentID
	 * @param data
	 * @throws HCMCoreException
	 * @throws ItemNotFoundException
	 */
	public static void saveDocument(SessionContextInterface sessionCtx,
			String documentID, HashMap data)
			throws HCMCoreException, ItemNotFoundException {
		// Set when a property value actually differs from the incoming data or the content type is
		// associated, so an unchanged save skips updateMetadataAll.
		boolean isChanged = false;
		boolean debugEnabled = logger.isDebugEnabled();
		if (debugEnabled) {
			logger.debug("saveDocument : IN");
		}
		Document document;
		// The entity returned may be the target of a link document rather than the document whose
		// ID was given, because getDocumentEntity resolves links.
		try {
			document = getDocumentEntityByID(sessionCtx.getUserContext(),
					documentID);
		} catch (IllegalStateException e1) {
			HCMCoreException hcmCoreEx = new HCMCoreException("IllegalStateException @OMRService.saveDocument()", e1);
			throw hcmCoreEx;
		} catch (RemoteException e1) {
			HCMCoreException hcmCoreEx = new HCMCoreException("RemoteException @OMRService.saveDocument()", e1);
			throw hcmCoreEx;
		}
		AssociationList propertiesAssociation;
		try {
			propertiesAssociation = document.getProperties();
		} catch (RemoteException e1) {
			HCMCoreException hcmCoreEx = new HCMCoreException("RemoteException @OMRService.saveDocument()", e1);
			throw hcmCoreEx;
		} catch (MdException e1) {
			HCMCoreException hcmCoreEx = new HCMCoreException("MdException @OMRService.saveDocument()", e1);
			throw hcmCoreEx;
		}
		// Entries that are null or are not Property instances are skipped. Each matching property
		// is updated in memory only; nothing is written until updateMetadataAll below.
		Iterator iterator = propertiesAssociation.iterator();
		while (iterator.hasNext()) {
			try {
				Object obj = iterator.next();
				if (obj != null) {
					if (Property.class.isInstance(obj)) {
						Property property = (Property) obj;
						// Keys in data must be upper case to match. A property named Title is
						// looked up as TITLE, and a missing or null value leaves the property
						// untouched.
						if (data.get(property.getName().toUpperCase()) != null) {
							// The value is compared with equals against the current default. For
							// example, current A and incoming A leaves isChanged false, while
							// current A and incoming B sets it to B and marks the change.
							if (!property.getDefaultValue().equals(
									data.get(property.getName().toUpperCase()))) {
								property.setDefaultValue((String) data.get(property
										.getName().toUpperCase()));
								if (debugEnabled) {
									logger.debug("saveDocument : Property Changed : "
											+ property.getName());
								}
								isChanged = true;
							}
						}
					}
				}
			} catch (RemoteException e) {
				HCMCoreException hcmCoreEx = new HCMCoreException("RemoteException @OMRService.saveDocument()", e);
				throw hcmCoreEx;
			}
		}

		// The flag is looked up under the key ISMODIFIED. Any casing of true triggers the content
		// type association below; a missing value or any other value skips that block.
		String strIsModified = (String) data
				.get(PROPERTY_ISMODIFIED.toUpperCase());
		if (strIsModified != null
				&& strIsModified.equalsIgnoreCase("TRUE")) {
			RepositoryInterface repositoryinterfaceFoundation = null;
			List repositories;
			try {
				repositories = sessionCtx.getUserContext()
						.getRepositories();
			} catch (RemoteException e) {
				HCMCoreException hcmCoreEx = new HCMCoreException("RemoteException @OMRService.saveDocument()", e);
				throw hcmCoreEx;
			} catch (IllegalStateException e) {
				HCMCoreException hcmCoreEx = new HCMCoreException("IllegalStateException @OMRService.saveDocument()", e);
				throw hcmCoreEx;
			}
			// Picks the repository whose IS name matches the configured name, ignoring case. If
			// several match, the last one iterated is kept.
			Iterator repository = repositories.iterator();
			while (repository.hasNext()) {
				RepositoryInterface repositoryinterface = (RepositoryInterface) repository.next();
				String reposName;
				try {
					reposName = repositoryinterface.getISName();
				} catch (RemoteException e) {
					HCMCoreException hcmCoreEx = new HCMCoreException("RemoteException @OMRService.saveDocument()", e);
					throw hcmCoreEx;
				}
				if (reposName.equalsIgnoreCase(REPOSITORY_FOUNDATION)) {
					repositoryinterfaceFoundation = repositoryinterface;
				}
			}

			// get handle to the ContentType Metadata instance
			Filter contentFilter = new Filter("Name",
					0,
					"SimOrgChart");
			contentFilter
					.setType(METADATA_TYPE_CONTENTTYPE);
			contentFilter
					.setOMRFlags(512);
			List contentList = null;
			try {
				contentList = repositoryinterfaceFoundation
						.search(contentFilter);
			} catch (ServiceException serviceException) {
				HCMCoreException hcmCoreEx = new HCMCoreException("ServiceException @OMRService.saveDocument()", serviceException);
				throw hcmCoreEx;
			} catch (RemoteException e) {
				HCMCoreException hcmCoreEx = new HCMCoreException("RemoteException @OMRService.saveDocument()", e);
				throw hcmCoreEx;
			}
			// An empty or null result is reported as HCMCoreException, not ItemNotFoundException,
			// because a missing content type is a setup problem rather than a missing document.
			// Only the first result is used.
			if (contentList == null || contentList.isEmpty()) {
				throw new HCMCoreException("Exception @@OMRService.saveDocument() "
						+ ",Required ContentType:SimOrgChart not found in repository.");
			}
			MetadataInterface miContent = (MetadataInterface) contentList
					.get(0);
			try {
				ContentType contenttype = (ContentType) miContent
						.getRepositoryEntity();
				// The association change counts as a change, so updateMetadataAll writes it even
				// when no property value changed.
				document.setAssociatedContentType(contenttype);
				isChanged = true;
			} catch (RemoteException e) {
				HCMCoreException hcmCoreEx = new HCMCoreException("RemoteException @OMRService.saveDocument()", e);
				throw hcmCoreEx;
			}
		}
		if (debugEnabled) {
			logger.debug("saveDocument : Is data Changed : "
					+ isChanged);
		}
		// All property changes and the content type association are written in a single
		// updateMetadataAll call. When nothing changed, no write reaches the repository.
		if (isChanged) {
			try {
				document.updateMetadataAll();
			} catch (RemoteException e) {
				HCMCoreException hcmCoreEx = new HCMCoreException("RemoteException @OMRService.saveDocument()", e);
				throw hcmCoreEx;
			} catch (MdException e) {
				HCMCoreException hcmCoreEx = new HCMCoreException("MdException @OMRService.saveDocument()", e);
				throw hcmCoreEx;
			}
		}
	}

	/**
	 * Obtains the Document entity using a particular document ID
	 * 
	 * @param uci
	 * @param documentID
	 * @return the document entity
	 * @throws HCMCoreException
	 * @throws ItemNotFoundException
	 */
	private static Document getDocumentEntityByID(UserContextInterface uci,
			String documentID)
			throws HCMCoreException, ItemNotFoundException {
		// For ID 42 the select becomes <XMLSelect search="Document[@Id='42']" />; the ID is
		// escaped by toSearchLiteral before it is inserted.
		BaseAssociationFilter filter = new BaseAssociationFilter();
		String xml = "<XMLSelect search=\"Document[@Id='" + toSearchLiteral(documentID)
				+ "']\" />";
		filter.setType("Document");
		filter.setXMLSelect(xml);
		filter.setOMRTemplate(SEARCH_TEMPLATE_DOC);
		return getDocumentEntity(uci, filter);
	}

	/**
	 * Prepares a document ID for use as a quoted literal inside an XMLSelect
	 * search attribute.
	 * 
	 * @param documentID
	 * @return the ID encoded for the search attribute
	 * @throws ItemNotFoundException if the ID cannot form a quoted literal
	 */
	private static String toSearchLiteral(String documentID)
			throws ItemNotFoundException {
		// A null ID is passed back unchanged, with no escaping applied.
		if (documentID == null) {
			return null;
		}
		// An apostrophe would close the single-quoted literal in the search expression. Such an ID
		// is rejected as not found instead of being escaped.
		if (documentID.indexOf('\'') >= 0) {
			throw new ItemNotFoundException();
		}
		// The input length is only the starting capacity; each escaped character grows the buffer,
		// e.g. x"y (3 chars) becomes x&quot;y (8 chars).
		StringBuffer sb = new StringBuffer(documentID.length());
		for (int i = 0; i < documentID.length(); i++) {
			char c = documentID.charAt(i);
			// Escapes the characters that would break the surrounding XML attribute, e.g. a&b
			// becomes a&amp;b. The apostrophe case was handled above.
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Obtains the document entity for an association filter; a link document
	 * resolves to the document it points to.
	 * 
	 * @param uci
	 * @param filter
	 * @return the document entity
	 * @throws HCMCoreException
	 * @throws ItemNotFoundException
	 */
	private static Document getDocumentEntity(UserContextInterface uci,
			BaseAssociationFilter filter)
			throws HCMCoreException, ItemNotFoundException {
		// The information service is fetched from the facade on each call, not cached.
		InformationServiceInterface is = null;
		try {
			is = ServicesFacade.getInformationService();
		} catch (ServiceException serviceException) {
			HCMCoreException hcmCoreEx = new HCMCoreException("ServiceException @OMRService.getDocumentEntity()", serviceException);
			throw hcmCoreEx;
		} catch (RemoteException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException("ServiceException @OMRService.getDocumentEntity()", e);
			throw hcmCoreEx;
		}
		List documents;
		try {
			documents = is.search(uci, filter);
		} catch (ServiceException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException("ServiceException @OMRService.getDocumentEntity()", e);
			throw hcmCoreEx;
		} catch (RemoteException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException("RemoteException @OMRService.getDocumentEntity()", e);
			throw hcmCoreEx;
		}
		// No match means ItemNotFoundException. If several documents match, only the first is
		// used.
		if (documents.size() <= 0) {
			throw new ItemNotFoundException();
		}
		MetadataInterface mi = (MetadataInterface) documents.get(0);
		Document document;
		try {
			document = (Document) mi.getRepositoryEntity();
		} catch (RemoteException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException("RemoteException @OMRService.getDocumentEntity()", e);
			throw hcmCoreEx;
		}
		// A search hit whose repository entity is null is also reported as not found, so callers
		// see one exception type for both cases.
		if (document == null) {
			throw new ItemNotFoundException();
		}

		ContentType type;
		try {
			type = document.getAssociatedContentType();
			// A document whose content type name equals SolutionsLink, ignoring case, is treated
			// as a link. The first entry of its objects list is returned in its place. Only one
			// level is resolved, because the returned document is not checked again.
			if (type.getName().equalsIgnoreCase(METADATA_TYPE_LINK)) {
				AssociationList list = document.getObjects();
				if (list.size() <= 0) {
					throw new ItemNotFoundException();
				}
				Document origdoc = (Document) list.get(0);
				if (origdoc == null) {
					throw new ItemNotFoundException();
				}
				return origdoc;
			}
		} catch (RemoteException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException("RemoteException @OMRService.getDocumentEntity()", e);
			throw hcmCoreEx;
		} catch (MdException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException("MdException @OMRService.getDocumentEntity()", e);
			throw hcmCoreEx;
		}

		return document;
	}
	
	/**
	 * Updates existing properties named in modifyMap and appends new properties built from
	 * addProp, then writes the document. Unlike saveDocument, it runs its own search, takes the
	 * first hit without resolving links, and sets no content type.
	 */
	public static void modifyDocument(SessionContextInterface sessionCtx, String documentID, HashMap addProp, 
			HashMap modifyMap) throws HCMCoreException, ItemNotFoundException {
		boolean isChanged = false;
		boolean debugEnabled = logger.isDebugEnabled();
		if (debugEnabled) {
			logger.debug("saveDocument : IN");
		}
		
		BaseAssociationFilter filter = new BaseAssociationFilter();
		// The extra [Properties/Property] predicate limits the search to documents that have at
		// least one property.
		String xml = "<XMLSelect search=\"Document[@Id='" + toSearchLiteral(documentID)
				+ "'][Properties/Property]\" />";
		filter.setType("Document");
		filter.setXMLSelect(xml);
		filter.setOMRTemplate(SEARCH_TEMPLATE_DOC);
		UserContextInterface uci;
		try {
			uci = sessionCtx.getUserContext();
		} catch (IllegalStateException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException("IllegalStateException @OMRService.modifyDocument()", e);
			throw hcmCoreEx;
		} catch (RemoteException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException("RemoteException @OMRService.modifyDocument()", e);
			throw hcmCoreEx;
		}
		
		InformationServiceInterface is;
		try {
			is = ServicesFacade.getInformationService();
		} catch (InitializationException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException("InitializationException @OMRService.modifyDocument()", e);
			throw hcmCoreEx;
		} catch (RemoteException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException("RemoteException @OMRService.modifyDocument()", e);
			throw hcmCoreEx;
		} catch (ServiceException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException("ServiceException @OMRService.modifyDocument()", e);
			throw hcmCoreEx;
		}
		MetadataInterface mi;
		Document document;
		try {
			List documents = is.search(uci, filter);
			// Only the first search hit is used, and its metadata instance is kept so that new
			// properties can be created in the same repository.
			mi = (MetadataInterface) documents.get(0);
			document = (Document) mi.getRepositoryEntity();
		} catch (RemoteException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException("RemoteException @OMRService.modifyDocument()", e);
			throw hcmCoreEx;
		} catch (ServiceException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException("ServiceException @OMRService.modifyDocument()", e);
			throw hcmCoreEx;
		}
		if (document == null) {
			throw new ItemNotFoundException();
		}
		AssociationList propertiesAssociation;
		try {
			propertiesAssociation = document.getProperties();
		} catch (RemoteException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException("RemoteException @OMRService.modifyDocument()", e);
			throw hcmCoreEx;
		} catch (MdException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException("MdException @OMRService.modifyDocument()", e);
			throw hcmCoreEx;
		}
		
		RepositoryInterface createInRepository;
		try {
			// New properties from addProp are created in this repository, which is the one that
			// holds the found document.
			createInRepository = mi.getRepository();
		} catch (RemoteException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException("RemoteException @OMRService.modifyDocument()", e);
			throw hcmCoreEx;
		}
		
		// Ends up as the owning type of the last Property seen in the loop and is reused as the
		// owning type of every added property. It stays null if the document has no Property
		// entries.
		PropertyType propertyType = null;
		Iterator iterator = propertiesAssociation.iterator();
		while (iterator.hasNext()) {
			Object obj = iterator.next();
			try {
				if (obj != null) {
					if (Property.class.isInstance(obj)) {
						Property property = (Property) obj;
						propertyType = property.getOwningType();
						// Any non-null value sets the property and marks the change, even when it
						// equals the current default. This differs from saveDocument, which
						// compares first. Keys must be upper case.
						if (modifyMap.get(property.getName().toUpperCase()) != null) {
							property.setDefaultValue((String) modifyMap.get(property.getName().toUpperCase()));
							if (debugEnabled) {
								logger.debug("saveDocument : Property Changed : "
										+ property.getName());
							}
							isChanged = true;
						}
					}
				}
			} catch (RemoteException e) {
				HCMCoreException hcmCoreEx = new HCMCoreException("RemoteException @OMRService.modifyDocument()", e);
				throw hcmCoreEx;
			} catch (MdException e) {
				HCMCoreException hcmCoreEx = new HCMCoreException("MdException @OMRService.modifyDocument()", e);
				throw hcmCoreEx;
			}
		}
		
		// Each entry becomes a new Property metadata object in the document's repository, with the
		// key as its name and the value as its default. Keys are used as given, not upper-cased,
		// and each new property is appended to the same association list that is set below.
		Iterator it = addProp.keySet().iterator();
		while(it.hasNext()) {
			try {
				String propName = (String) it.next();
				String propValue = (String) addProp.get(propName);
				MetadataInterface miProperty = is.newMetadata(mi.getReposId(), propName, 
						createInRepository, METADATA_TYPE_PROPERTY);
				Property newProperty = (Property) miProperty.getRepositoryEntity();
				newProperty.setName(propName);
				newProperty.setDefaultValue(propValue);
				newProperty.setOwningType(propertyType);
				newProperty.setAssociatedObject(document);
				propertiesAssociation.add(newProperty);
			} catch (RemoteException e) {
				HCMCoreException hcmCoreEx = new HCMCoreException("RemoteException @OMRService.modifyDocument()", e);
				throw hcmCoreEx;
			} catch (ServiceException e) {
				HCMCoreException hcmCoreEx = new HCMCoreException("ServiceException @OMRService.modifyDocument()", e);
				throw hcmCoreEx;
			}
		}
		
		try {
			// Writes the association list back, including the appended properties, before the
			// single metadata update.
			document.setProperties(propertiesAssociation);
		} catch (RemoteException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException("RemoteException @OMRService.modifyDocument()", e);
			throw hcmCoreEx;
		}
		
		if (debugEnabled) {
			logger.debug("saveDocument : Is data Changed : "
					+ isChanged);
		}

		// isChanged is set only by the modifyMap loop; entries added from addProp alone do not set
		// it.
		if (isChanged) {
			try {
				document.updateMetadataAll();
			} catch (RemoteException e) {
				HCMCoreException hcmCoreEx = new HCMCoreException("RemoteException @OMRService.modifyDocument()", e);
				throw hcmCoreEx;
			} catch (MdException e) {
				HCMCoreException hcmCoreEx = new HCMCoreException("MdException @OMRService.modifyDocument()", e);
				throw hcmCoreEx;
			}
		}
		
	}

    /**
     * method to retrieve SoftwareComponent related information
     * @param SolutionsKey
     */
    public static HashMap getSoftwareComponentInformation(String SolutionsKey) {
    
		HashMap scInfoMap = new HashMap();
		return scInfoMap;
    }	


}
