/*
 * Static entry points to create, read, update and remove properties together with their localized
 * name and description rows. Reads go through the shared PropertyCache, either by record key or by
 * code, and a locator chooses the version and the locale. Writes go to the two factories directly.
 * Creating a property stores the property first, so the record key it then holds can be copied
 * into its NLS row. Updating checks the code and both revisions before writing cloned beans. Every
 * write is audited, and update and remove fire change events through the singleton instance.
 */
package com.ralnoro.solutions.odcs.metadata;

import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.DuplicateException;
import com.ralnoro.solutions.odcs.client.InvalidCodeException;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ObsoleteReferenceException;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.data.beans.Property;
import com.ralnoro.solutions.odcs.data.beans.PropertyNLS;
import com.ralnoro.solutions.odcs.data.factories.FactoryHolder;
import com.ralnoro.solutions.odcs.data.factories.PropertyFactory;
import com.ralnoro.solutions.odcs.data.factories.PropertyNLSFactory;
import com.ralnoro.solutions.odcs.metadata.event.PropertyChangeEvent;
import com.ralnoro.solutions.odcs.util.AuditUtil;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Use to create, update, delete, get properties.
 */
public final class PropertyHelper extends AbstractHelper {

	private static final PropertyFactory FACTORY = FactoryHolder.getFactoryHolder().getPropertyFactory();

	private static final PropertyNLSFactory NLS_FACTORY = FactoryHolder.getFactoryHolder().getPropertyNLSFactory();

	/**
	 * Built when the class loads, so the cache's listeners are registered before any helper method
	 * runs.
	 */
	private static final PropertyCache CACHE = new PropertyCache();

	/**
	 * The public operations are static; this instance exists to fire delete-pending and change
	 * events.
	 */
	private static final PropertyHelper SINGLETON = new PropertyHelper();

	private PropertyHelper() {
	}

	public static PropertyHelper getInstance() {
		return SINGLETON;
	}

	/**
	 * The duplicate check looks the code up in the by-code map with a null locator, and it throws
	 * DuplicateException before anything is written.
	 */
	public static PropertyDTO createProperty(PropertyDTO dto) throws
		SQLException {

		/* check if there is a property with this code */
		if ( getProperty(dto.getCode(), (Locator)null) != null) {
			throw new DuplicateException(
				"a property with CODE \"" + dto.getCode() + "\" already exists");
		}

		/* store the property */
		Property property = toPropertyInterface(dto);
		// The NLS bean is built before the property is stored, so it takes the property's
		// timestamps and source system as they stand then, and its property key is overwritten
		// below.
		PropertyNLS nls = toPropertyNLSInterface(dto, property);
		FACTORY.create(property);

		/* store the property NLS */
		nls.setPropertyRecordKey(property.getRecordKey());
		// Written only after its property key is set from the stored property.
		NLS_FACTORY.create(nls);

		//make sure the populated properties are returned
		PropertyDTO newDTO = property.toDTO(nls);

		AuditUtil.getInstance().create(newDTO);

		return newDTO;
	}

	/**
	 * Throws NotFoundException before any listener is told or any row is deleted. NLS rows are
	 * deleted by property ID before the property row, and the removed event fires only after both
	 * deletes and the audit.
	 */
	public static void removeProperty(PropertyID id, DeleteOptions options) throws
		SQLException, NotFoundException {

		/* check if there is a property with this id */
		Property property = getPropertyOrThrowNFE(id.intValue(), (Locator)null);

		/* notify listeners pending */
		PropertyChangeEvent deletePending = new PropertyChangeEvent(4, id);
		getInstance().fireDeletePendingEvent(deletePending);

		/* remove the property */
		NLS_FACTORY.delete(id, options);
		FACTORY.delete(property, options.isPurge() );

		AuditUtil.getInstance().delete(property.toDTO(null));

		/* notify listeners removed */
		PropertyChangeEvent event = new PropertyChangeEvent(3, id);
		getInstance().fireChangeEvent(event);

	}

	/**
	 * Every check runs before any write: code, property revision, then NLS revision. For example,
	 * a DTO carrying revision 3 against a stored revision 4 throws ObsoleteReferenceException(3,
	 * 4) and nothing is stored.
	 */
	public static PropertyDTO updateProperty(PropertyDTO dto, Locator locator) throws
		NotFoundException, SQLException, InvalidCodeException {

		/* get the property */
		Property property = getPropertyOrThrowNFE(dto.getID().intValue(), locator);

		/* verify we are using the correct code */
		if ( !property.getCode().equals(dto.getCode())) {
			// The code cannot be changed through update; a mismatch between the stored and the
			// given code is reported here.
			HelperUtil.throwInvalidUpdateCode(property.getCode(), dto);
		}

		/* verify the revisions match */
		if ( property.getRevision() != dto.getRevision() ) {
			throw new ObsoleteReferenceException(dto.getRevision(), property.getRevision());
		}

		/* get the property NLS */
		PropertyNLS nls = getPropertyNLSOrThrowNFE(property.getRecordKey(), locator);

		/* verify the revisions match */
		if ( nls.getRevision() != dto.getNLSRevision() ) {
			throw new ObsoleteReferenceException(dto.getNLSRevision(), nls.getRevision());
		}

		/* make a copy for the audit event */
		PropertyDTO oldDTO = property.toDTO(nls);

		/* update the property and store it */
		property = (Property) property.clone();
		property.update(dto);
		FACTORY.update(property);

		/* update the property NLS and store it */
		nls = (PropertyNLS) nls.clone();
		nls.update(dto);
		NLS_FACTORY.update(nls);

		PropertyDTO newDTO = property.toDTO(nls);

		AuditUtil.getInstance().update(oldDTO, newDTO);

		/* fire an event to indicate the property is changed */
		PropertyChangeEvent event = new PropertyChangeEvent(2, newDTO.getID());
		getInstance().fireChangeEvent(event);

		return newDTO;
	}

	public static PropertyDTO getProperty(PropertyID id, Locator locator)
		throws SQLException, NotFoundException {

		// Throws NotFoundException when the ID is not in the cached map for this locator.
		return toDTO(getPropertyOrThrowNFE(id.intValue(), locator), locator);
	}

	public static PropertyDTO getPropertyDTO(String code, Locator locator) throws
		SQLException, NotFoundException {
		Property property = getPropertyOrThrowNFE(code, locator);

		return toDTO(property, locator);
	}

	public static PropertyDTO[] getProperties(Locator locator) throws
		SQLException {

		// Includes NLS data in each DTO only when the locator asks for locale data, through toDTO.
		Collection c = HelperUtil.toCollection( CACHE.getProperties(locator) );
		return toDTOs(c, locator);
	}

	public static Map getMap(Locator locator) throws SQLException {
		// Returns the map built by the cache, keyed by Integer record key; on committed data this
		// is the cached map that other callers also get.
		return (Map) CACHE.getProperties(locator);
	}

	public static Property getProperty(int propertyId, Locator locator) throws
		SQLException {
		Map map = CACHE.getProperties(locator);
		// The key must be an Integer to match the keys stored by the by-key cache; null means no
		// property with that key for this locator.
		Property property = (Property) map.get(new Integer(propertyId) );
		return property;
	}

	public static Property getPropertyOrThrowNFE(int propertyId,
												 Locator locator) throws SQLException, NotFoundException {
		Property property = getProperty(propertyId, locator);
		if ( property == null ) {
			HelperUtil.throwNotFound(FACTORY, 0, new Integer(propertyId), locator);
		}
		return property;
	}

	/**
	 * Keyed by property code, built on the same cache and bypass rules as the by-key map.
	 */
	static Map getMapByCode(Locator locator) throws SQLException {
		return CACHE.getPropertiesByCode(locator);
	}

	public static Property getProperty(String code, Locator locator) throws
		SQLException {
		Map m = getMapByCode(locator);
		Property property = (Property) m.get(code);
		return property;
	}

	static PropertyID getPropertyId(String code, Locator locator) throws SQLException {
		Property property = getProperty(code, locator);
		return property == null ? null : new PropertyID(property.getRecordKey());
	}

	static PropertyID getPropertyIdOrThrow(String code, Locator locator) throws SQLException, NotFoundException {
		Property property = getPropertyOrThrowNFE(code, locator);
		return new PropertyID(property.getRecordKey());
	}

	/**
	 * Uses one map lookup per code and leaves null at the index of any unknown code. For codes
	 * {"A", "X"} where only A exists, the result is {id of A, null}.
	 */
	static PropertyID[] getPropertyIds(String[] codes, Locator locator) throws SQLException {
		PropertyID[] ids = new PropertyID[codes.length];
		Map m = getMapByCode(locator);
		for ( int i = 0; i < codes.length; i++ ) {
			Property property = (Property) m.get(codes[i]);
			if ( property != null ) {
				ids[i] = new PropertyID(property.getRecordKey());
			}
		}
		return ids;
	}

	public static Property getPropertyOrThrowNFE(String code, Locator locator)
		throws SQLException, NotFoundException {
		Property property = getProperty(code, locator);
		if ( property == null ) {
			HelperUtil.throwNotFound(FACTORY, 2, code, locator);
		}
		return property;
	}

	public static PropertyID getPropertyID( int id ) {
		return new PropertyID(new Integer(id));
	}

	/*****************************************************************************************
	 * The methods below are private methods that handle the mapping of the bean attributes
	 * to DTO attributes.  For the NLS bean, fromTimestamp, toTimestamp and
	 * sourceSystemRecordKey are populated from the property bean.
	 *****************************************************************************************/

	/* copies DTO attributes into a new Property bean */
	private static Property toPropertyInterface(PropertyDTO from) {
		// A DTO without an ID gives record key 0.
		int id = ((from.getID() == null) ? 0 : from.getID().intValue());
		Property to = new Property(id, null);

		to.setPropertyTypeRecordKey(from.getType());
		to.setCode(from.getCode());
		to.setSourceSystemRecordKey(HelperUtil.getSourceSystemID(from).intValue());
		to.setPropertyTypeRecordKey(from.getType());
		return to;
	}

	private static PropertyNLS toPropertyNLSInterface(PropertyDTO from, Property property) throws SQLException {

		// The locale comes from the DTO, so each created property gets an NLS row for that one
		// locale.
		int localeRecordKey = HelperUtil.getLocaleID(from).intValue();
		PropertyNLS to = new PropertyNLS(property.getRecordKey(), localeRecordKey, property.getFromTimestamp());
		to.setName(from.getName());
		to.setDescription(from.getDescription());

		to.setToTimestamp(property.getToTimestamp());
		to.setSourceSystemRecordKey(property.getSourceSystemRecordKey());
		return to;
	}

	private static PropertyNLS getPropertyNLS(int propertyRecordKey, Locator locator) throws SQLException {

		Map map = CACHE.getNLSMap(locator);
		// Looks in the NLS map for the locator's locale, keyed by property record key; returns
		// null when that locale has no row.
		PropertyNLS nls = (PropertyNLS) map.get(new Integer(propertyRecordKey) );
		return nls;
	}

	private static PropertyNLS getPropertyNLSOrThrowNFE(int propertyRecordKey, Locator locator) throws
		SQLException, NotFoundException {
		PropertyNLS nls = getPropertyNLS(propertyRecordKey, locator);
		if ( nls == null ) {
			 // Thrown without details, unlike the property lookups, which report through
			 // HelperUtil.
			 throw new NotFoundException();
		}
		return nls;
	}

	private static PropertyDTO toDTO(Property from, Locator locator) throws
		SQLException {
		PropertyNLS nls = null;
		// Without locale data in the locator, no NLS lookup is made and the DTO is built from a
		// null NLS bean.
		if ( HelperUtil.isLocaleDataIncluded(locator) ) {
			nls = getPropertyNLS(from.getRecordKey(), locator);
		}
		return from.toDTO(nls);
	}

	private static PropertyDTO[] toDTOs(Collection property, Locator locator) throws SQLException {

		// A null or empty collection gives a zero-length array, never null.
		PropertyDTO[] to = new PropertyDTO[0];

		if ( (property != null) && (property.size() > 0) ) {
			to = new PropertyDTO[property.size()];
			int index = 0;
			Iterator i = property.iterator();
			while( i.hasNext() ) {
                Property next = (Property) i.next();
                to[index++] = toDTO(next, locator);
			}
		}

		return to;
	}

}
