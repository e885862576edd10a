// Stand-in for the platform's document of the metadata server: wraps the server's Document object,
// checks its usage version against the range a subclass supports, and belongs to a repository.
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.Document;
import com.ralnoro.metadata.remote.impl.MdMemory;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.util.UsageVersion;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OMRDocument implements DocumentInterface, Serializable {
	private static final long serialVersionUID = 1L;

	protected boolean _isCompatible;
	protected boolean _isReadCompatible;
	protected Object _repositoryObject;
	protected int _repositoryFlag;
	private transient RepositoryInterface repository;
	private UsageVersion oldest;
	private UsageVersion current;

	public OMRDocument() throws RemoteException {
	}

	public OMRDocument(Document document) throws RemoteException {
		_repositoryObject = document;
		_isCompatible = true;
		_isReadCompatible = true;
	}

	/** Documents of a version between oldest and current can be read and written. */
	protected void setCompatibility(UsageVersion oldest, UsageVersion current) {
		this.oldest = oldest;
		this.current = current;
	}

	public Object getRepositoryEntity() {
		return _repositoryObject;
	}

	public RepositoryInterface getRepository() {
		return repository;
	}

	public void setRepository(RepositoryInterface repository) {
		this.repository = repository;
	}

	public String getURI() throws ServiceException, RemoteException {
		if (!(_repositoryObject instanceof Document)) {
			throw new ServiceException("The document has no metadata object");
		}
		return ((Document) _repositoryObject).getURI();
	}

	public void setURI(String uri) throws ServiceException, RemoteException {
		document().setURI(uri);
	}

	public String getName() throws ServiceException, RemoteException {
		if (!(_repositoryObject instanceof Document)) {
			throw new ServiceException("The document has no metadata object");
		}
		return ((Document) _repositoryObject).getName();
	}

	/** The document's public type (EmployeeProfile, ...), which a search of the repository compares as PublicType. */
	public String getPublicType() throws ServiceException, RemoteException {
		return document().getPublicType();
	}

	public String getDescription() throws ServiceException, RemoteException {
		return document().getDesc();
	}

	public void setName(String name) throws ServiceException, RemoteException {
		try {
			document().setName(name);
		} catch (com.ralnoro.metadata.remote.MdException e) {
			throw new ServiceException(e.getMessage(), e);
		}
	}

	public void setDescription(String description) throws ServiceException, RemoteException {
		try {
			document().setDesc(description);
		} catch (com.ralnoro.metadata.remote.MdException e) {
			throw new ServiceException(e.getMessage(), e);
		}
	}

	/** Writes the document's changes to the server: the server keeps the object itself in memory, so they are there; it notes the time. */
	public void update() throws ServiceException, RemoteException {
		document().attr("MetadataUpdated", new SimpleDateFormat(TIMESTAMP, Locale.US).format(new Date()));
	}

	/** The form of the server's timestamps (MetadataCreated, MetadataUpdated). */
	private static final String TIMESTAMP = "ddMMMyyyy:HH:mm:ss";

	public Date getCreateDate() throws ServiceException, RemoteException {
		return timestamp("MetadataCreated");
	}

	public Date getModifyDate() throws ServiceException, RemoteException {
		return timestamp("MetadataUpdated");
	}

	private Date timestamp(String name) throws ServiceException {
		try {
			return new SimpleDateFormat(TIMESTAMP, Locale.US).parse(String.valueOf(document().attr(name)));
		} catch (ParseException e) {
			throw new ServiceException("The document has no " + name, e);
		}
	}

	/** The version of the application that stored the document (set by setUsageVersion on its object). */
	public UsageVersion getUsageVersion() throws ServiceException, RemoteException {
		Object version = document().attr("UsageVersion");
		if (version == null) {
			throw new ServiceException("The document has no usage version");
		}
		return UsageVersion.decode(Double.parseDouble(version.toString()));
	}

	/** The key of the document on the server: its id. */
	public String getEntityKey() throws ServiceException, RemoteException {
		return "SBIP://METASERVER?id=" + getReposId();
	}

	/** Moves the document into a folder of the server. */
	public void moveTo(FolderInterface newFolder) throws ServiceException, RemoteException {
		if (!(newFolder instanceof LocalObject)) {
			throw new ServiceException("No folder of the server: " + newFolder);
		}
		if (folder != null) {
			folder.getDocuments().remove(this);
		}
		((LocalObject) newFolder).addItem(this);
	}

	/** The document's id on the metadata server. */
	public String getReposId() throws RemoteException {
		return ((Document) _repositoryObject).getId();
	}

	private Document document() throws ServiceException {
		if (!(_repositoryObject instanceof Document)) {
			throw new ServiceException("The document has no metadata object");
		}
		return (Document) _repositoryObject;
	}

	private LocalObject folder;

	/** The folder the document is saved in. */
	void setFolder(LocalObject folder) {
		this.folder = folder;
	}

	/**
	 * The permissions of the folder the document is saved in, granted on the document to each identity, then those of
	 * the document's access control entries for that identity (by its name).
	 */
	public List getPermissions(IdentityInterface identity) throws ServiceException, RemoteException {
		List permissions = new ArrayList();
		for (String name : folder == null ? new ArrayList<String>() : folder.getPermissions())
			permissions.add(new com.ralnoro.services.security.Permission("GRANT", name, this));
		for (Object entry : document().list("AccessControls"))
			for (Object held : ((CMetadata) entry).list("Identities"))
				if (identity.getName().equals(((IdentityInterface) held).getName()))
					permissions.addAll(((CMetadata) entry).list("Permissions"));
		return permissions;
	}

	/** The permission of that type (GRANT, DENY) and action that the identity holds on the document, or null. */
	public com.ralnoro.services.security.PermissionInterface getPermission(IdentityInterface identity,
			com.ralnoro.services.security.Permission permission) throws ServiceException, RemoteException {
		for (Object held : getPermissions(identity)) {
			com.ralnoro.services.security.Permission p = (com.ralnoro.services.security.Permission) held;
			if (p.getType().equals(permission.getType()) && p.getAction().equals(permission.getAction()))
				return p;
		}
		return null;
	}

	/** Grants or denies the permissions to the identities on the document: an access control entry of it on the server. */
	public void addPermissions(List identities, List permissions) throws ServiceException, RemoteException {
		CMetadata entry = MdMemory.create("", "AccessControlEntry", (String) document().attr("Repository"));
		entry.list("Identities").addAll(identities);
		entry.list("Permissions").addAll(permissions);
		document().list("AccessControls").add(entry);
	}

	/** The document's access control entries: the identities and permissions of each entry of its object on the server. */
	public List getAccessControls() throws ServiceException, RemoteException {
		List entries = new ArrayList();
		for (Object held : document().list("AccessControls")) {
			final CMetadata entry = (CMetadata) held;
			entries.add(new AccessControlEntryInterface() {
				public List getIdentities() {
					return entry.list("Identities");
				}

				public List getPermissions() {
					return entry.list("Permissions");
				}
			});
		}
		return entries;
	}

	/** The identities that the document's access control entries name, each once. */
	public List getIdentities() throws ServiceException, RemoteException {
		List identities = new ArrayList();
		List<String> names = new ArrayList<String>();
		for (Object entry : document().list("AccessControls"))
			for (Object held : ((CMetadata) entry).list("Identities"))
				if (!names.contains(((IdentityInterface) held).getName()) && names.add(((IdentityInterface) held).getName()))
					identities.add(held);
		return identities;
	}

	/** Gives the document its GUID: an external identity that the document owns on the server. */
	public void setGUID(String guid) throws ServiceException, RemoteException {
		CMetadata identity = MdMemory.create(guid, "ExternalIdentity", (String) document().attr("Repository"));
		identity.attr("Identifier", guid);
		identity.attr("OwningObject", document());
		document().list("ExternalIdentities").add(identity);
	}

	/** Reads the document again from the server: the server keeps the object itself in memory, so it is current. */
	public void refresh() throws ServiceException, RemoteException {
		document();
	}

	/** The path URL of the document: its folder's, then its name and public type. */
	public PathUrl getPathUrl() throws ServiceException, RemoteException {
		if (folder == null) {
			throw new ServiceException("The document is in no folder");
		}
		return new PathUrl(folder.getPathUrl() + "/" + getName() + "(" + getType() + ")");
	}

	/** Deletes the document from its folder and from the server. */
	public void delete() throws ServiceException, RemoteException {
		if (folder != null) {
			folder.getDocuments().remove(this);
			folder = null;
		}
		try {
			document().delete();
		} catch (com.ralnoro.metadata.remote.MdException e) {
			throw new ServiceException(e.getMessage(), e);
		}
	}

	protected void logThrowable(int level, String message, String source, Throwable t) {
		org.apache.log4j.Logger.getLogger(source).error(message, t);
	}
}
