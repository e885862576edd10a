package com.ralnoro.swing.models.remotefileselector2.informationservices;

import com.ralnoro.services.TransportException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.publish.BinaryFileEntryInterface;
import com.ralnoro.services.publish.EntryInterface;
import com.ralnoro.services.publish.TextFileEntryInterface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileMetadataInterface;
import com.ralnoro.util.Log;

import java.rmi.RemoteException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Data structure for the information of a file in the remote information
 * services datasource.
 * 
 */
public class InformationServicesFileMetadata
	implements
		InformationServicesFileMetadataInterface {
	/**
	 * Holds a BrowseMetadataInterface, EntryInterface or RepositoryInterface; each getter branches
	 * on which one it is.
	 */
	private Object item;
	private String path;
	private static final String KEY_TIMESTAMPS = "Timestamps";
	private static final String KEY_DATE_AND_TIME = "DateandTime";
	private static final String KEY_MODIFIED_DATE = "Modified Date";
	private static final String KEY_CREATED_DATE = "Created Date";
	private Log log = null;
	private boolean openPackage = false;

	/**
	 * Creates a new InformationServicesFileMetadata instance with a general
	 * object from a repository.
	 * 
	 * @param item
	 */
	public InformationServicesFileMetadata(BrowseMetadataInterface item) {
		log = Log.getInstance(InformationServicesFileMetadata.class.getName());
		this.item = item;
	}

	/**
	 * Creates a new InformationServicesFileMetadata instance with a general
	 * object from a repository.
	 * 
	 * @param item
	 * @param openPackage whether packages are treated as folders
	 */
	public InformationServicesFileMetadata(BrowseMetadataInterface item,
		boolean openPackage) {
		log = Log.getInstance(InformationServicesFileMetadata.class.getName());
		this.item = item;
		this.openPackage = openPackage;
	}

	/**
	 * Creates a new InformationServicesFileMetadata instance with an entry in a
	 * package.
	 * 
	 * @param item
	 */
	public InformationServicesFileMetadata(EntryInterface item) {
		log = Log.getInstance(InformationServicesFileMetadata.class.getName());
		this.item = item;
	}

	/**
	 * Creates a new InformationServicesFileMetadata instance with a
	 * repository.
	 * 
	 * @param item
	 */
	public InformationServicesFileMetadata(RepositoryInterface item) {
		log = Log.getInstance(InformationServicesFileMetadata.class.getName());
		this.item = item;
	}

	/**
	 * The name of the file
	 * 
	 * @return
	 */
	public String getName() {
		// Browse items are tested first; a repository yields its IS name, a package entry its
		// entry name, and anything else an empty string.
		if (item instanceof BrowseMetadataInterface) {
			return ((BrowseMetadataInterface)item).getName();
		}
		if (item instanceof RepositoryInterface) {
			try {
				return ((RepositoryInterface)item).getISName();
			} catch (RemoteException e) {
				log.error(e);
			}
		} else if (item instanceof EntryInterface) {
			return getPackageEntryName();
		}
		return "";
	}

	/**
	 * Only binary and text file entries have a name here; other entry types, and any transport,
	 * remote or state failure, give an empty string.
	 */
	private String getPackageEntryName() {
		try {
			if (item instanceof BinaryFileEntryInterface) {
				return ((BinaryFileEntryInterface)item).getName();
			}
			if (item instanceof TextFileEntryInterface) {
				return ((TextFileEntryInterface)item).getName();
			}
			return "";
		} catch (TransportException e) {
			log.error(e);
			return "";
		} catch (RemoteException e) {
			log.error(e);
			return "";
		} catch (IllegalStateException e) {
			log.error(e);
			return "";
		}
	}

	/**
	 * Whether this file is a folder
	 * 
	 * @return
	 */
	public boolean isFolder() {
		// With openPackage set, an item whose smart type is "Package" (any case) counts as a
		// folder so it can be opened like one.
		if (openPackage && getSmartType() != null
			&& getSmartType().equalsIgnoreCase("Package"))
			return true;
		if (item instanceof BrowseMetadataInterface)
			return ((BrowseMetadataInterface)item).isAFolder();
		// A repository is always shown as a folder; package entries never are.
		if (item instanceof RepositoryInterface)
			return true;
		else
			return false;
	}

	/**
	 * The location of this file, or null if none has been set.
	 * 
	 * @return
	 */
	public String getLocation() {
		if (path != null)
			return path;
		return null;
	}

	protected void setLocation(String path) {
		this.path = path;
	}

	/**
	 * The owner of this file
	 * 
	 * @return
	 */
	public String getOwner() {
		// Folders always report an empty owner, as does an item with no party in the "Owner" role.
		String owner = "";
		if (item instanceof BrowseMetadataInterface) {
			if (!((BrowseMetadataInterface)item).isAFolder()) {
				List responsibleParties = (List)((BrowseMetadataInterface)item)
					.get("ResponsibleParties");
				if (responsibleParties != null) {
					Iterator respPartyIter = responsibleParties.iterator();
					while (respPartyIter.hasNext()) {
						BrowseMetadataInterface tempResponsibleParties = (BrowseMetadataInterface)respPartyIter
							.next();
						// Throws NullPointerException if a responsible party has no Role value.
						if (((String)tempResponsibleParties.get("Role"))
							.equalsIgnoreCase("Owner")) {
							List persons = (List)tempResponsibleParties
								.get("Persons");
							if (persons != null) {
								Iterator personIter = persons.iterator();
								// When several persons are listed, the last one iterated is the
								// one returned.
								while (personIter.hasNext()) {
									owner = ((BrowseMetadataInterface)personIter
										.next()).getName();
								}
							}
						}
					}
				}
			}
		}
		return owner;
	}

	/**
	 * The date this file was last modified
	 * 
	 * @return
	 */
	public Date getModifiedDate() {
		// Only browse items have a modified date; other kinds give null.
		if (item instanceof BrowseMetadataInterface) {
			return new Date(determineRawDate(KEY_MODIFIED_DATE));
		}
		else
			return (Date)null;
	}

	/**
	 * The date this file was created
	 * 
	 * @return
	 */
	public Date getCreatedDate() {
		// Only browse items have a created date; other kinds give null.
		if (item instanceof BrowseMetadataInterface) {
			return new Date(determineRawDate(KEY_CREATED_DATE));
		}
		return null;
	}

	/**
	 * Looks up the named timestamp ("Modified Date" or "Created Date") in the item's Timestamps
	 * list and reads its DateandTime value as milliseconds.
	 */
	private long determineRawDate(String tString) {
		long rawDate = 0;
		try {
			List timestamps = (List)((BrowseMetadataInterface)item).get("Timestamps");
			if (timestamps != null) {
				Iterator it = timestamps.iterator();
				while (it.hasNext()) {
					BrowseMetadataInterface tmpTimestamps = (BrowseMetadataInterface)it
						.next();
					if (tmpTimestamps.getName().equals(tString)) {
						String rawDateStr = (String)tmpTimestamps
							.get(KEY_DATE_AND_TIME);
						// The value is parsed as a double and truncated, so "1.5E12" becomes
						// 1500000000000.
						rawDate = (new Double(rawDateStr)).longValue();
						break;
					}
				}
			}
		} catch (RuntimeException e) {
		}
		// A missing, unparsable or non-positive timestamp falls back to the item's own modify or
		// create date, and then to the current time, so the result is always positive.
		if (rawDate <= 0) {
			Date itemDate = tString.equals(KEY_MODIFIED_DATE)
				? ((BrowseMetadataInterface)item).getModifyDate()
				: ((BrowseMetadataInterface)item).getCreateDate();
			rawDate = (itemDate == null) ? 0 : itemDate.getTime();
			if (rawDate <= 0)
				return System.currentTimeMillis();
		}
		return rawDate;
	}

	/**
	 * The list of keywords describing the files
	 * 
	 * @return
	 */
	public List getKeywords() {
		List keywordList = null;
		if (item instanceof BrowseMetadataInterface) {
			keywordList = ((BrowseMetadataInterface)item).getKeywords();
		}
		return keywordList;
	}

	/**
	 * The object's description.
	 * @return
	 */
	public String getDescription() {
		if (item instanceof BrowseMetadataInterface) {
			return ((BrowseMetadataInterface)item).getDescription();
		}
		if (item instanceof RepositoryInterface) {
			return "";
		}
		if (item instanceof EntryInterface) {
			try {
				return ((EntryInterface)item).getDescription();
			} catch (IllegalStateException e) {
				log.error(e);
				return "";
			} catch (RemoteException e) {
				log.error(e);
				return "";
			}
		}
		return "";
	}

	/**
	 * Gets the Information Services identifier of the entity.
	 * @return
	 */
	public String getISEntityKey() {
		if (item instanceof BrowseMetadataInterface) {
			return ((BrowseMetadataInterface)item).getISEntityKey();
		}
		return "";
	}

	/**
	 * Gets the Information Services smart type of the entity.
	 * @return
	 */
	public String getSmartType() {
		if (item instanceof BrowseMetadataInterface) {
			return ((BrowseMetadataInterface)item).getSmartType();
		}
		return null;
	}

	public String getType() {
		return getSmartType();
	}
}
