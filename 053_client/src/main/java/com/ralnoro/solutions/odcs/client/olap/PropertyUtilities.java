package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.PropertyInterface;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Utilities for property support.
 */
public final class PropertyUtilities {

    /**
     * Reserved name that is not looked up in the metadata property list. Reads go straight to the
     * dimension member, and conversion always treats the value as Boolean.
     */
    public static final String ADDITIVE_PROPERTY_NAME = "sas.odcs.client.olap.additiveMember";

    /**
     * Hide construction.
     */
    private PropertyUtilities() {
    }

    /**
     * The format for date property values.
     */
    public static final DateFormat DATE_PROPERTY_FORMAT = new SimpleDateFormat("yyyyMMdd");

    /**
     * Get the property by name from the metadata.
     *
     * @param metadata the metadata
     * @param propertyName the property name
     * @return the property, or null if there is none with that name
     * @throws OLAPException if an error occurs
     */
    public static PropertyInterface getProperty(MetadataInterface metadata, String propertyName)
            throws OLAPException {
        // Any MetadataInterface passed here must be this package's Metadata, otherwise the cast
        // throws ClassCastException.
        return ((Metadata) metadata).getPropertyByName(propertyName, false);
    }

    /**
     * Get the property by id from the metadata.
     *
     * @param metadata the metadata
     * @param propertyId the property id
     * @return the property
     * @throws OLAPException if an error occurs
     */
    public static final PropertyInterface getProperty(MetadataInterface metadata,
            PropertyID propertyId) throws OLAPException {
        return ((Metadata) metadata).getPropertyByID(propertyId);
    }

    /**
     * Return the property id from the property.
     *
     * @param property the property
     * @return the property id.
     */
    public static final PropertyID getId(PropertyInterface property) {
        return ((Property) property).getPropertyId();
    }

    /**
     * Get the raw property value for the member and the property.
     *
     * @param member the member
     * @param propertyName the property name
     * @return the raw value
     * @throws OLAPException if an error occurs
     */
    public static String getRawPropertyValue(MemberInterface member, String propertyName)
                                                throws OLAPException {
        // This check comes before the metadata lookup, so the additive flag resolves even though
        // no Property defines it.
        if (ADDITIVE_PROPERTY_NAME.equals(propertyName)) {
            DimensionMember dimMember = OLAPUtilities.getDimensionMember(member);
            // Returns null when the member does not map to a DimensionMember. The cast assumes the
            // stored additive value is a String.
            return dimMember != null ? (String) dimMember.getPropertyValue(propertyName) : null;
        }
        PropertyInterface property = getProperty(member.getMetadata(), propertyName);
        // An unknown property name returns null, the same result as an unset value.
        return property != null ? getRawPropertyValue(member, property) : null;
    }

    /**
     * Get the raw property value for the member and the property.
     *
     * @param member the member
     * @param property the property
     * @return the raw value
     * @throws OLAPException if an error occurs
     */
    public static String getRawPropertyValue(MemberInterface member, PropertyInterface property)
                                                throws OLAPException {
        DimensionMember dimMember = OLAPUtilities.getDimensionMember(member);
        return dimMember != null ? dimMember.getPropertyValue(property) : null;
    }

    /**
     * Get the property value for the member and the property.  This
     * method converts the raw property value into the equivalent Java
     * class.
     *
     * <p>
     * The allowed data types are:
     * <ul>
     *  <li> {@link java.util.Date} for a date type
     *  <li> {@link Boolean} for a boolean type
     *  <li> {@link String} for a string type
     *  <li> {@link Double} for a double precision type
     *  <li> {@link Integer} for an integer type
     * </ul>
     * <p>
     * The format for date type parameters is defined by {@link #DATE_PROPERTY_FORMAT}.
     *
     * @param member the member
     * @param propertyName the property name
     * @return the property value
     * @throws OLAPException if an error occurs getting the property value
     */
    public static Object getPropertyValue(MemberInterface member, String propertyName)
                                                throws OLAPException {
        String rawValue = getRawPropertyValue(member, propertyName);
        // A null raw value stays null and no type lookup is done. convertPropertyValue throws
        // NullPointerException if the name resolves to no Property.
        return convertPropertyValue(member, propertyName, rawValue);
    }

    /**
     * Get the property value for the member and the property.  This
     * method converts the raw property value into the equivalent Java
     * class.
     *
     * <p>
     * The allowed data types are:
     * <ul>
     *  <li> {@link java.util.Date} for a date type
     *  <li> {@link Boolean} for a boolean type
     *  <li> {@link String} for a string type
     *  <li> {@link Double} for a double precision type
     *  <li> {@link Integer} for an integer type
     * </ul>
     * <p>
     * The format for date type parameters is defined by {@link #DATE_PROPERTY_FORMAT}.
     *
     * @param member the member
     * @param property the property
     * @return the property value
     * @throws OLAPException if an error occurs getting the property value
     */
    public static Object getPropertyValue(MemberInterface member, PropertyInterface property)
                                                throws OLAPException {
        String rawValue = getRawPropertyValue(member, property);
        return convertPropertyValue(member, property.getName(), rawValue);
    }

    /**
     * Set the raw property value for the member and the property.
     *
     * @param member the member
     * @param name the property name
     * @param value the raw value
     * @throws OLAPException if an error occurs
     */
    public static void setRawPropertyValue(MemberInterface member, String name, String value)
                                                    throws OLAPException {
        DimensionMember dimMember = OLAPUtilities.getDimensionMember(member);
        if (dimMember != null) {
            dimMember.setPropertyValue(name, value);
        }
    }

    /**
     * Set the raw property value for the member and the property.
     *
     * <p>
     * The allowed data types are:
     * <ul>
     *  <li> {@link java.util.Date} for a date type
     *  <li> {@link Boolean} for a boolean type
     *  <li> {@link String} for a string type
     *  <li> {@link Double} for a double precision type
     *  <li> {@link Integer} for an integer type
     * </ul>
     * <p>
     * The format for date type parameters is defined by {@link #DATE_PROPERTY_FORMAT}.
     *
     * @param member the member
     * @param name the property name
     * @param value the raw value
     * @throws OLAPException if an error occurs
     */
    public static void setPropertyValue(MemberInterface member, String name, Object value)
                                                    throws OLAPException {
        DimensionMember dimMember = OLAPUtilities.getDimensionMember(member);
        if (dimMember != null) {
            // The value is stringified only when a DimensionMember exists, so a member without one
            // silently ignores the set.
            String strValue = convertPropertyValue(member, name, value);
            dimMember.setPropertyValue(name, strValue);
        }
    }

    /**
     * Get the raw property values for the member.
     *
     * @param member the member
     * @return the raw property values
     * @throws OLAPException if an error occurs
     */
    public static Map<PropertyInterface, String> getRawPropertyValues(MemberInterface member)
                                                    throws OLAPException {
        Metadata metadata = (Metadata) member.getMetadata();
        DimensionMember dimMember = OLAPUtilities.getDimensionMember(member);
        // Unlike the single-value getters, this has no null check: a member with no
        // DimensionMember throws NullPointerException here.
        EntityCache propValues = dimMember.getPropertyValues();
        Map<PropertyInterface, String> propsMap = new HashMap<PropertyInterface, String>(propValues.size());
        int cnt = propValues.size();
        for (int i = 0; i < cnt; i++) {
            MemberPropertyValueDTO mpv = (MemberPropertyValueDTO) propValues.get(i);
            Property property = (Property) metadata.getPropertyByID(mpv.getPropertyID());
            // The key is the Property resolved by id. If two values share an id, the later one
            // replaces the earlier.
            propsMap.put(property, mpv.getValue());
        }
        return propsMap;
    }

    /**
     * Get the raw system property values for the member.
     *
     * @param member the member
     * @return the raw property values
     * @throws OLAPException if an error occurs
     */
    public static Map<PropertyInterface, String> getRawSystemPropertyValues(MemberInterface member)
                                                    throws OLAPException {
        Map<PropertyInterface, String> allPropValues = getRawPropertyValues(member);

        Iterator<Map.Entry<PropertyInterface, String>> entries = allPropValues.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<PropertyInterface, String> next = entries.next();
            // Removal goes through the iterator, which keeps the HashMap valid during the walk.
            // Only system properties are kept.
            if (!((Property) next.getKey()).isSystemProperty()) {
                entries.remove();
            }
        }

        return allPropValues;
    }

    /**
     * Get the raw custom property values for the member.
     *
     * @param member the member
     * @return the raw property values
     * @throws OLAPException if an error occurs
     */
    public static Map<PropertyInterface, String> getRawCustomPropertyValues(MemberInterface member)
                                                    throws OLAPException {
        Map<PropertyInterface, String> allPropValues = getRawPropertyValues(member);

        Iterator<Map.Entry<PropertyInterface, String>> entries = allPropValues.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<PropertyInterface, String> next = entries.next();
            // This is the inverse filter: system properties are dropped and custom ones kept.
            if (((Property) next.getKey()).isSystemProperty()) {
                entries.remove();
            }
        }

        return allPropValues;
    }

    /**
     * Get the property values for the member.  This
     * method converts the raw property values into the equivalent Java
     * classes.
     *
     * <p>
     * The allowed data types are:
     * <ul>
     *  <li> {@link java.util.Date} for a date type
     *  <li> {@link Boolean} for a boolean type
     *  <li> {@link String} for a string type
     *  <li> {@link Double} for a double precision type
     *  <li> {@link Integer} for an integer type
     * </ul>
     * <p>
     * The format for date type parameters is defined by {@link #DATE_PROPERTY_FORMAT}.
     *
     * @param member the member
     * @return the property values
     * @throws OLAPException if an error occurs getting the property value
     */
    public static Map<PropertyInterface, Object> getPropertyValues(MemberInterface member)
                                                    throws OLAPException {
        Metadata metadata = (Metadata) member.getMetadata();
        DimensionMember dimMember = OLAPUtilities.getDimensionMember(member);
        EntityCache propValues = dimMember.getPropertyValues();
        Map<PropertyInterface, Object> propsMap = new HashMap<PropertyInterface, Object>(propValues.size());
        int cnt = propValues.size();
        for (int i = 0; i < cnt; i++) {
            MemberPropertyValueDTO mpv = (MemberPropertyValueDTO) propValues.get(i);
            Property property = (Property) metadata.getPropertyByID(mpv.getPropertyID());
            // A malformed stored value stops the whole map with OLAPException, not just the one
            // entry.
            Object propValue = convertPropertyValue(property.getDataType(), mpv.getValue());
            propsMap.put(property, propValue);
        }
        return propsMap;
    }

    /**
     * Get the system property values for the member.  This
     * method converts the raw property values into the equivalent Java
     * classes.
     *
     * <p>
     * The allowed data types are:
     * <ul>
     *  <li> {@link java.util.Date} for a date type
     *  <li> {@link Boolean} for a boolean type
     *  <li> {@link String} for a string type
     *  <li> {@link Double} for a double precision type
     *  <li> {@link Integer} for an integer type
     * </ul>
     * <p>
     * The format for date type parameters is defined by {@link #DATE_PROPERTY_FORMAT}.
     *
     * @param member the member
     * @return the property values
     * @throws OLAPException if an error occurs getting the property value
     */
    public static Map<PropertyInterface, Object> getSystemPropertyValues(MemberInterface member)
                                                    throws OLAPException {
        Map<PropertyInterface, Object> allPropValues = getPropertyValues(member);

        Iterator<Map.Entry<PropertyInterface, Object>> entries = allPropValues.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<PropertyInterface, Object> next = entries.next();
            if (!((Property) next.getKey()).isSystemProperty()) {
                entries.remove();
            }
        }

        return allPropValues;
    }

    /**
     * Get the custom property values for the member.  This
     * method converts the raw property values into the equivalent Java
     * classes.
     *
     * <p>
     * The allowed data types are:
     * <ul>
     *  <li> {@link java.util.Date} for a date type
     *  <li> {@link Boolean} for a boolean type
     *  <li> {@link String} for a string type
     *  <li> {@link Double} for a double precision type
     *  <li> {@link Integer} for an integer type
     * </ul>
     * <p>
     * The format for date type parameters is defined by {@link #DATE_PROPERTY_FORMAT}.
     *
     * @param member the member
     * @return the property values
     * @throws OLAPException if an error occurs getting the property value
     */
    public static Map<PropertyInterface, Object> getCustomPropertyValues(MemberInterface member)
                                                    throws OLAPException {
        Map<PropertyInterface, Object> allPropValues = getPropertyValues(member);

        Iterator<Map.Entry<PropertyInterface, Object>> entries = allPropValues.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<PropertyInterface, Object> next = entries.next();
            if (((Property) next.getKey()).isSystemProperty()) {
                entries.remove();
            }
        }

        return allPropValues;
    }

    /**
     * Get all the properties defined for the metadata.
     *
     * @param metadata the metadata
     * @return the properties
     * @throws OLAPException if an error occurs
     */
    public static Collection<PropertyInterface> getProperties(MetadataInterface metadata)
            throws OLAPException {
        // A null filter is passed to ask for every property. A null or empty result becomes an
        // empty, modifiable list.
        PropertyInterface[] properties = metadata.getProperties(null);
        if ((properties == null) || (properties.length == 0)) {
            // The list must be modifiable because the system and custom filters remove entries
            // from it in place.
            return new ArrayList<PropertyInterface>(0);
        }
        List<PropertyInterface> list = new ArrayList<PropertyInterface>(properties.length);
        list.addAll(Arrays.asList(properties));
        return list;
    }

    /**
     * Get all the system properties defined for the metadata.
     *
     * @param metadata the metadata
     * @return the properties
     * @throws OLAPException if an error occurs
     */
    public static Collection<PropertyInterface> getSystemProperties(MetadataInterface metadata)
            throws OLAPException {
        Collection<PropertyInterface> allProperties = getProperties(metadata);
        return getSystemProperties(allProperties);
    }

    /**
     * Get all the custom properties defined for the metadata.
     *
     * @param metadata the metadata
     * @return the properties
     * @throws OLAPException if an error occurs
     */
    public static Collection<PropertyInterface> getCustomProperties(MetadataInterface metadata)
            throws OLAPException {
        Collection<PropertyInterface> allProperties = getProperties(metadata);
        return getCustomProperties(allProperties);
    }

    /**
     * Get all the properties defined for the dimension.
     *
     * @param dimension the dimension
     * @return the properties
     * @throws OLAPException if an error occurs
     */
    public static Collection<PropertyInterface> getProperties(DimensionInterface dimension)
            throws OLAPException {
        EntityCache properties = ((Dimension) dimension).getProperties();
        if ((properties == null) || properties.isEmpty()) {
            return new ArrayList<PropertyInterface>(0);
        }
        List<PropertyInterface> list = new ArrayList<PropertyInterface>(properties.size());
        // The entries are copied into a new list so that later filtering does not change the
        // dimension's cache.
        list.addAll(properties.toList());
        return list;
    }

    /**
     * Get all the system properties defined for the dimension.
     *
     * @param dimension the dimension
     * @return the properties
     * @throws OLAPException if an error occurs
     */
    public static Collection<PropertyInterface> getSystemProperties(DimensionInterface dimension)
            throws OLAPException {
        Collection<PropertyInterface> allProperties = getProperties(dimension);
        return getSystemProperties(allProperties);
    }

    /**
     * Get all the custom properties defined for the dimension.
     *
     * @param dimension the dimension
     * @return the properties
     * @throws OLAPException if an error occurs
     */
    public static Collection<PropertyInterface> getCustomProperties(DimensionInterface dimension)
            throws OLAPException {
        Collection<PropertyInterface> allProperties = getProperties(dimension);
        return getCustomProperties(allProperties);
    }

    /**
     * Get all the properties defined for the hierarchy.
     *
     * @param hierarchy the hierarchy
     * @return the properties
     * @throws OLAPException if an error occurs
     */
    @SuppressWarnings("unchecked")
    public static Collection<PropertyInterface> getProperties(HierarchyInterface hierarchy)
            throws OLAPException {
        // get the properties from the parent dimension by property id.
        Dimension dimension = (Dimension) hierarchy.getDimension();
        // The dimension's cache is keyed by property id and is used to turn member value keys back
        // into Property objects.
        EntityCache propertyCache = dimension.getProperties();

        // Keying the result by id keeps each property only once, even when many members carry it.
        EntityCache rcProperties = new EntityCache(Property.class);

        MemberInterface[] members = hierarchy.getMembers();
        if ((members == null) || (members.length == 0)) {
            return rcProperties.toList();
        }

        int cnt = members.length;
        for (int i = 0; i < cnt; i++) {
            DimensionMember dm = OLAPUtilities.getDimensionMember(members[i]);
            if (dm != null) {
                EntityCache mpvs = dm.getPropertyValues();
                Iterator<BaseEntityID> iterator = mpvs.keySet().iterator();
                while (iterator.hasNext()) {
                    BaseEntityID id = iterator.next();
                    if (!rcProperties.containsKey(id)) {
                        // An id the dimension does not know yields propertyCache.get(id), which is
                        // then added as is.
                        rcProperties.add(propertyCache.get(id));
                    }
                }
            }
        }

        return rcProperties.toList();
    }

    /**
     * Get all the system properties defined for the hierarchy.
     *
     * @param hierarchy the hierarchy
     * @return the properties
     * @throws OLAPException if an error occurs
     */
    public static Collection<PropertyInterface> getSystemProperties(HierarchyInterface hierarchy)
            throws OLAPException {
        Collection<PropertyInterface> allProperties = getProperties(hierarchy);
        return getSystemProperties(allProperties);
    }

    /**
     * Get all the custom properties defined for the hierarchy.
     *
     * @param hierarchy the hierarchy
     * @return the properties
     * @throws OLAPException if an error occurs
     */
    public static Collection<PropertyInterface> getCustomProperties(HierarchyInterface hierarchy)
            throws OLAPException {
        Collection<PropertyInterface> allProperties = getProperties(hierarchy);
        return getCustomProperties(allProperties);
    }

    /**
     * Get all the unique raw property values defined for the hierarchy and the property.
     *
     * @param hierarchy the hierarchy
     * @param property the property
     * @return the unique property values
     * @throws OLAPException if an error occurs
     */
    public static Collection<String> getRawPropertyValues(HierarchyInterface hierarchy,
                                                          PropertyInterface property)
                                                    throws OLAPException {
        MemberInterface[] members = hierarchy.getMembers();
        if ((members == null) || (members.length == 0)) {
            return new ArrayList<String>(0);
        }

        // Keeps first-seen order and removes duplicates by equals. A null value, from a member
        // without a DimensionMember or with no value, appears at most once. contains is linear, so
        // the whole scan is quadratic in the number of distinct values.
        List<String> rcValues = new ArrayList<String>(3);
        int cnt = members.length;
        for (int i = 0; i < cnt; i++) {
            String value = getRawPropertyValue(members[i], property);
            if (!rcValues.contains(value)) {
                rcValues.add(value);
            }
        }

        return rcValues;
    }

    /**
     * Return true if the property is a system property.
     *
     * @param property the property to check
     * @return true if the property is a system property
     */
    public static boolean isSystemProperty(PropertyInterface property) {
        return ((Property) property).isSystemProperty();
    }

    /**
     * Return true if the property is a custom property.
     *
     * @param property the property to check
     * @return true if the property is a custom property
     */
    public static boolean isCustomProperty(PropertyInterface property) {
        return !isSystemProperty(property);
    }

    /**
     * Return true if the code is a reserved code that cannot be used
     * for a custom property.
     *
     * @param code the property code.
     * @return true if the property code is reserved
     */
    public static boolean isReservedPropertyCode(String code) {
        return Property.isReservedPropertyCode(code);
    }

    /**
     * Add a new property to the specified metadata.
     *
     * <p>
     * The allowed data types are:
     * <ul>
     *  <li> {@link java.util.Date} for a date type
     *  <li> {@link Boolean} for a boolean type
     *  <li> {@link String} for a string type
     *  <li> {@link Double} for a double precision type
     *  <li> {@link Integer} for an integer type
     * </ul>
     * <p>
     * The format for date type parameters is defined by {@link #DATE_PROPERTY_FORMAT}.
     *
     * @param metadata the metdata
     * @param code the property code
     * @param name the property name
     * @param description the property description
     * @param dataType the property data type
     * @return always null
     * @throws OLAPException if an error occurs
     */
    public static PropertyInterface createProperty(MetadataInterface metadata, 
                                                   String code, String name, 
                                                   String description, Class<?> dataType)
                                                throws OLAPException {
        // Non-Metadata implementations are skipped without error. The result is null in every
        // case, so callers must look the property up by name afterwards.
        if (metadata instanceof Metadata) {
            Metadata md = (Metadata) metadata;
            LocaleID localeID = OLAPUtilities.getCurrentLocaleID(metadata);
            PropertyDTO prop = OLAPUtilities.newPropertyDTO(code, name, description, localeID, dataType);
            md.createProperty(prop, true);
        }
        return null;
    }

    /**
     * Delete the properties from the metadata.
     *
     * @param metadata the metadata to delete from
     * @param properties the properties to delete
     * @throws OLAPException if an error occurs
     */
    public static void deleteProperties(MetadataInterface metadata,
                                        Collection<PropertyInterface> properties)
                                                throws OLAPException {
        if ((properties == null) || properties.isEmpty()) {
            return;
        }

        Metadata md = (Metadata) metadata;
        Iterator<PropertyInterface> iterator = properties.iterator();
        while (iterator.hasNext()) {
            // Each element must be this package's Property. A removal failure stops the loop, so
            // earlier properties stay deleted.
            md.removeProperty((Property) iterator.next(), true);
        }
    }

    /**
     * Updates the raw property values for the member.
     * <p>
     * Only the properties specified are changed.  All other property
     * values are left unchanged.
     *
     * @param member the member
     * @param properties the properties, name -&gt; value
     * @throws OLAPException if an error occurs
     */
    public static void updateRawPropertyValues(MemberInterface member, Map<String, String> properties)
                                                        throws OLAPException {
        // Only the keys given are written. A null value is passed on to setPropertyValue
        // unchanged.
        for (Map.Entry<String, String> entry : properties.entrySet()) {
            setRawPropertyValue(member, entry.getKey(), entry.getValue());
        }
    }

    /**
     * Filters the given collection in place and returns that same instance, so callers must pass a
     * modifiable copy.
     */
    private static Collection<PropertyInterface> getSystemProperties(Collection<PropertyInterface> allProperties) {
        Iterator<PropertyInterface> iterator = allProperties.iterator();
        while (iterator.hasNext()) {
            PropertyInterface next = iterator.next();
            if (!((Property) next).isSystemProperty()) {
                iterator.remove();
            }
        }
        return allProperties;
    }

    /**
     * Filters in place like the system version, but keeps only the non-system properties.
     */
    private static Collection<PropertyInterface> getCustomProperties(Collection<PropertyInterface> allProperties) {
        Iterator<PropertyInterface> iterator = allProperties.iterator();
        while (iterator.hasNext()) {
            PropertyInterface next = iterator.next();
            if (((Property) next).isSystemProperty()) {
                iterator.remove();
            }
        }
        return allProperties;
    }

    /**
     * Convert the property value into the strigified format.
     *
     * @param entity the entity (for the metadata)
     * @param propertyName the property name
     * @param value the property value
     * @return the strigified value
     * @throws OLAPException if an error occurs
     */
    static String convertPropertyValue(MetadataEntityInterface entity,
                                       String propertyName, Object value)
                                                throws OLAPException {
        if (value != null) {
            if (ADDITIVE_PROPERTY_NAME.equals(propertyName)) {
                return PropertyUtilities.convertPropertyValue(Boolean.class, value);
            }
            Metadata metadata = (Metadata) entity.getMetadata();
            // Throws NullPointerException if the name is not a defined property. As in the
            // reverse conversion, the additive name is handled above as Boolean.
            Property property = (Property) metadata.getPropertyByName(propertyName, false);
            return PropertyUtilities.convertPropertyValue(property.getDataType(), value);
        }
        return null;
    }

    /**
     * Convert the property value into the strigified format.
     *
     * @param dataType the property data type
     * @param value the property value
     * @return the strigified value
     * @throws OLAPException if an error occurs
     */
    static String convertPropertyValue(Class<?> dataType, Object value)
                                                throws OLAPException {
        if (value != null) {
            if (Date.class.equals(dataType)) {
                // Each branch casts the value to the declared type, so a mismatched Java object
                // throws ClassCastException.
                return DATE_PROPERTY_FORMAT.format((Date) value);
            }
            if (Boolean.class.equals(dataType)) {
                // Writes the capitalised form "True" or "False", which the parsing branch checks
                // for first.
                return ((Boolean) value).booleanValue() ? "True" : "False";
            }
            if ((String.class).equals(dataType)) {
                return (String) value;
            }
            if ((Double.class).equals(dataType)) {
                return ((Double) value).toString();
            }
            if ((Integer.class).equals(dataType)) {
                return ((Integer) value).toString();
            }
            // Any type not listed above falls back to the object's toString.
            return value.toString();
        }
        return null;
    }

    /**
     * Convert the property value from the stringified format.
     *
     * @param entity the entity (for the metadata)
     * @param propertyName the property name
     * @param strValue the property value
     * @return the converted value
     * @throws OLAPException if an error occurs
     */
    static Object convertPropertyValue(MetadataEntityInterface entity,
                                       String propertyName, String strValue)
                                                throws OLAPException {
        if (strValue != null) {
            Metadata metadata = (Metadata) entity.getMetadata();
            Class<?> dataType = null;
            // The additive name has no metadata Property, so its type is fixed to Boolean instead
            // of being looked up.
            if (ADDITIVE_PROPERTY_NAME.equals(propertyName)) {
                dataType = Boolean.class;
            } else {
                Property property = (Property) metadata.getPropertyByName(propertyName, false);
                dataType = property.getDataType();
            }

            return PropertyUtilities.convertPropertyValue(dataType, strValue);
        }
        return null;
    }

    /**
     * Convert the property value from the stringified format.
     *
     * @param dataType the property data type
     * @param strValue the property value
     * @return the converted value
     * @throws OLAPException if an error occurs
     */
    static Object convertPropertyValue(Class<?> dataType, String strValue)
                                                throws OLAPException {
        if (strValue != null) {
            if (Date.class.equals(dataType)) {
                try {
                    // Parsing is lenient by default, so "20241301" rolls over into 1 January 2025
                    // rather than failing.
                    return DATE_PROPERTY_FORMAT.parse(strValue);
                } catch (ParseException ex) {
                    Logger.getLogger(PropertyUtilities.class).error(
                            "Error parsing date: " + strValue + ".  "
                                + "It must be in the format \"" + "yyyyMMdd" + ".\"",
                            ex);
                    throw new OLAPException(ex);
                } catch (NumberFormatException ex) {
                    Logger.getLogger(PropertyUtilities.class).error(
                            "Error parsing date: " + strValue + ".  "
                                + "It must be in the format \"" + "yyyyMMdd" + ".\"",
                            ex);
                    throw new OLAPException(ex);
                }
            }
            if (Boolean.class.equals(dataType)) {
               if ("False".equals(strValue)) {
                   return Boolean.FALSE;
               }
               if ("True".equals(strValue)) {
                   return Boolean.TRUE;
               }
               // Boolean.valueOf accepts "true" in any case. Every other string gives FALSE and
               // never an error.
               return Boolean.valueOf(strValue);
            }
            if ((Double.class).equals(dataType)) {
                try {
                    return Double.parseDouble(strValue);
                } catch (NumberFormatException ex) {
                    Logger.getLogger(PropertyUtilities.class).error(
                            "Error parsing double: " + strValue + ".");
                    throw new OLAPException(ex);
                }
            }
            if ((Integer.class).equals(dataType)) {
                try {
                    return Integer.parseInt(strValue);
                } catch (NumberFormatException ex) {
                    Logger.getLogger(PropertyUtilities.class).error(
                            "Error parsing integer: " + strValue + ".");
                    throw new OLAPException(ex);
                }
            }
        }
        // String and unrecognised types are returned as the raw string.
        return strValue;
    }

    /**
     * Return the collection of members from the dimension that have a value
     * for the given property.
     *
     * @param dimension the dimension to search
     * @param property the property
     * @return the collection of members (that have a value for the property)
     * @throws OLAPException if an error occurs
     */
    public static Collection<MemberInterface> getMembersWithProperty(DimensionInterface dimension,
                                                                     PropertyInterface property)
                                                    throws OLAPException {
        Collection<MemberInterface> membersWithProperty =
                    doGetMembersWithProperty(dimension, property, null, false, true);
        return membersWithProperty;
    }

    /**
     * Return the collection of members from the hierarchy that have a value
     * for the given property.
     *
     * @param hierarchy the hierarchy to search
     * @param property the property
     * @return the collection of members (that have a value for the property)
     * @throws OLAPException if an error occurs
     */
    public static Collection<MemberInterface> getMembersWithProperty(HierarchyInterface hierarchy,
                                                                     PropertyInterface property)
                                                    throws OLAPException {
        Collection<MemberInterface> membersWithProperty =
                        doGetMembersWithProperty(hierarchy, property, null, false, true, true);
        return membersWithProperty;
    }

    /**
     * Return the collection of members from the hierarchy that do not have a value
     * for the given property.
     *
     * @param hierarchy the hierarchy to search
     * @param property the property
     * @return the collection of members (that do not have a value for the property)
     * @throws OLAPException if an error occurs
     */
    public static Collection<MemberInterface> getMembersWithoutProperty(HierarchyInterface hierarchy,
                                                                        PropertyInterface property)
                                                        throws OLAPException {
        Collection<MemberInterface> membersWithProperty =
                        doGetMembersWithProperty(hierarchy, property, null, false, true, false);
        return membersWithProperty;
    }

    /**
     * Return the collection of members from the hierarchy that have a value,
     * and the value is {@code propertyValue}, for the given property.
     * <p>
     * The value is converted into a string to perform the compare.
     *
     * @param hierarchy the hierarchy to search
     * @param property the property
     * @param propertyValue the property value
     * @return the collection of members (that have a value that matches the property value)
     * @throws OLAPException if an error occurs
     */
    public static Collection<MemberInterface> getMembersWithPropertyValue(HierarchyInterface hierarchy,
                                                                          PropertyInterface property,
                                                                          Object propertyValue)
                                                        throws OLAPException {
        Collection<MemberInterface> membersWithProperty =
                        doGetMembersWithProperty(hierarchy, property, propertyValue, true, true, true);
        return membersWithProperty;
    }

    /**
     * Return the collection of members from the hierarchy that have a value,
     * and the raw value is {@code propertyValue}, for the given property.
     *
     * @param hierarchy the hierarchy to search
     * @param property the property
     * @param propertyValue the raw property value
     * @return the collection of members (that have a value that matches the property value)
     * @throws OLAPException if an error occurs
     */
    public static Collection<MemberInterface> getMembersWithRawPropertyValue(HierarchyInterface hierarchy,
                                                                             PropertyInterface property,
                                                                             String propertyValue)
                                                        throws OLAPException {
        Collection<MemberInterface> membersWithProperty =
                        doGetMembersWithProperty(hierarchy, property, propertyValue, true, false, true);
        return membersWithProperty;
    }

    @SuppressWarnings("unchecked")
    private static Collection<MemberInterface> doGetMembersWithProperty(HierarchyInterface hierarchy,
                                                                        PropertyInterface property,
                                                                        Object propertyValue,
                                                                        boolean requireValue,
                                                                        boolean convertValue,
                                                                        boolean hasPropertyValue)
                                                    throws OLAPException {
        // Null arguments and a missing match value give an empty list, never an exception.
        if ((hierarchy == null) || (property == null)) {
            return new ArrayList<MemberInterface>(0);
        }
        if (requireValue && (propertyValue == null)) {
            return new ArrayList<MemberInterface>(0);
        }

        // Make sure the property is from the metadata
        Dimension dim = (Dimension) hierarchy.getDimension();
        EntityCache properties = dim.getProperties();
        PropertyID propId = ((Property) property).getPropertyId();
        // A property that is not registered on the hierarchy's dimension matches no members.
        if (!properties.containsKey(propId)) {
            return new ArrayList<MemberInterface>(0);
        }

        MemberInterface[] members = hierarchy.getMembers();
        if ((members == null) || (members.length == 0)) {
            return new ArrayList<MemberInterface>(0);
        }

        Collection<MemberInterface> membersWithProperty = new ArrayList<MemberInterface>(members.length);

        if (requireValue) {
            // A typed value is stringified with the stored format, so Boolean.TRUE compares as
            // "True". A raw value uses toString directly.
            String rawPropertyValue = convertValue ? PropertyUtilities.convertPropertyValue(property.getDataType(), propertyValue)
                                                   : propertyValue.toString();
            for (MemberInterface member : members) {
                DimensionMember dimMember = OLAPUtilities.getDimensionMember(member);
                // A member without a DimensionMember is treated as having no value.
                String mbrPropertyValue = dimMember != null ? dimMember.getPropertyValue(property) : null;
                // A member without a value never matches, even in the requireValue case.
                if ((mbrPropertyValue != null)
                    && mbrPropertyValue.equals(rawPropertyValue)) {
                    membersWithProperty.add(member);
                }
            }
        } else {
            for (MemberInterface member : members) {
                DimensionMember dimMember = OLAPUtilities.getDimensionMember(member);
                String mbrPropertyValue = dimMember != null ? dimMember.getPropertyValue(property) : null;
                // hasPropertyValue selects between members that have a value and members that lack
                // one.
                if (hasPropertyValue) {
                    if (mbrPropertyValue != null) {
                        membersWithProperty.add(member);
                    }
                } else {
                    if (mbrPropertyValue == null) {
                        membersWithProperty.add(member);
                    }
                }
            }
        }

        return membersWithProperty;
    }

    /**
     * This dimension version has no without-value mode: when requireValue is false it returns only
     * members that have a value.
     */
    @SuppressWarnings("unchecked")
    private static Collection<MemberInterface> doGetMembersWithProperty(DimensionInterface dimension,
                                                                        PropertyInterface property,
                                                                        Object propertyValue,
                                                                        boolean requireValue,
                                                                        boolean convertValue)                                                                     
                                                    throws OLAPException {
        if ((dimension == null) || (property == null)) {
            return new ArrayList<MemberInterface>(0);
        }
        if (requireValue && (propertyValue == null)) {
            return new ArrayList<MemberInterface>(0);
        }

        // Make sure the property is from the metadata
        EntityCache properties = ((Dimension) dimension).getProperties();
        PropertyID propId = ((Property) property).getPropertyId();
        if (!properties.containsKey(propId)) {
            return new ArrayList<MemberInterface>(0);
        }

        MemberInterface[] members = dimension.getMembers();
        if ((members == null) || (members.length == 0)) {
            return new ArrayList<MemberInterface>(0);
        }

        Collection<MemberInterface> membersWithProperty = new ArrayList<MemberInterface>(members.length);

        if (requireValue) {
            String rawPropertyValue = convertValue ? PropertyUtilities.convertPropertyValue(property.getDataType(), propertyValue)
                                                   : propertyValue.toString();
            for (MemberInterface member : members) {
                DimensionMember dimMember = OLAPUtilities.getDimensionMember(member);
                String mbrPropertyValue = dimMember != null ? dimMember.getPropertyValue(property) : null;
                if ((mbrPropertyValue != null)
                    && mbrPropertyValue.equals(rawPropertyValue)) {
                    membersWithProperty.add(member);
                }
            }
        } else {
            for (MemberInterface member : members) {
                DimensionMember dimMember = OLAPUtilities.getDimensionMember(member);
                String mbrPropertyValue = dimMember != null ? dimMember.getPropertyValue(property) : null;
                if (mbrPropertyValue != null) {
                    membersWithProperty.add(member);
                }
            }
        }

        return membersWithProperty;
    }

}
