package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.util.ObjectUtil;

/**
 * The <code>PropertyValueDTO</code> class is the base class for 
 * all generic property values.
 *
 */
public class PropertyValueDTO extends VersionedDTO {
    private static final long serialVersionUID = 1L;

    // RDBMS constant
    private static final int MAX_VALUE_LEN = 255;

    public static int getMaxValueLen() {
        return MAX_VALUE_LEN;
    }
    // RDBMS Generic Value Checking
    // can be used by all value types 
    // (e.g. String, Integer, Double, Date) so that
    // an Invalid value exception can be thrown if necessary
    public static boolean isValidValue(Object value) {
        if (value != null) {
            String txtObj = value.toString();
            // The limit applies to toString() length. For example, a 256-character string is
            // rejected while "12345" passes.
            return ((txtObj.length() <= MAX_VALUE_LEN));
        } else {
            // Null is accepted here; affirmValid is where a null value is rejected.
            return true;
        }
    }

    private PropertyID              propertyId;
    private Object                  value;
    private LocaleID                localeId;

    /**
     * Constructs a <code>PropertyValueDTO</code>.
     */
    public PropertyValueDTO() {
        // Initialize value is to an empty String to ensure that it can be
        // converted into the correct data type (e.g. String, Integer, Date)
        // prior to being written to the database
        value = "";
    }

    /**
     * Constructs a <code>PropertyValueDTO</code> with the specified
     * property ID.
     * @param propertyId the property ID
     */
    protected PropertyValueDTO(PropertyID propertyId, LocaleID localeId, Object value) {
        this.propertyId = propertyId;

        // locale ID is not used.
        ObjectUtil.touch(localeId);

        // check for valid value
        if (!isValidValue(value)) {
            // Checked before assignment so that the object never holds an over-long value.
            throw new IllegalArgumentException("Invalid value: '" + value + "'");
        }
        // The localeId argument is never stored, so getLocaleID returns null unless a subclass
        // sets it.
        this.value = value;
    }

    /*
     * Overrides valid pass check.
     */
    public void affirmValid() {
        ObjectUtil.affirmNotNull("propertyId", propertyId);
        ObjectUtil.affirmNotNull("value", value);
    }

    /**
     * Sets the PropertyID
     */
    public void setPropertyID(PropertyID propertyId) {
        this.propertyId = propertyId;
    }

    /**
     * Returns the <code>PropertyID</code> of this <code>PropertyValueDTO</code>.
     * @return the property ID
     */
    public PropertyID getPropertyID() {
        return propertyId;
    }

    /**
     * Sets the property value.
     * @param value the value of this property
     */
    public void setPropertyValue(Object value) {
        // check for valid value
        if (!isValidValue(value)) {
            throw new IllegalArgumentException("Invalid value: '" + value + "'");
        }
        this.value = value;
    }

    /**
     * Gets this property's value.
     * @return Object - this property's value
     */
    public Object getPropertyValue() {
        return value;
    }

    /**
     * Sets the property value.
     * @param value the value of this property
     * @throws IllegalArgumentException if argument is a value whose String length exceeds MAX_VALUE_LEN
     */
    public void setValue(String value) {
        if (!isValidValue(value)) {
            throw new IllegalArgumentException("Invalid value: '" + value + "'");
        }
        this.value = value;
    }

    /**
     * Gets this property's value.
     * @return String value
     */
    public String getValue() {
        // Non-string values are returned through String.valueOf, so for example Integer 5 gives
        // "5".
        return value == null ? null : String.valueOf(value);
    }

    /**
     * Gets the locale ID.
     * @return LocaleID - class containing the locale ID for the locale setting of this property
     */
    public LocaleID getLocaleID() {
        return localeId;
    }

    /**
     * Sets the LocaleID
     */
    public void setLocaleID(LocaleID localeId) {
        // locale ID is not used.
        ObjectUtil.touch(localeId);
    }

    /**
     * Returns <code>true</code> if this PropertyValue is identical to the
     * specified object when treated as a <code>PropertyValueDTO</code>.
     * @param that another <code>PropertyValueDTO</code>
     * @return <code>true</code> if this <code>PropertyValueDTO</code>
     * is identical to the specified object
     */
    public boolean equals(Object that) {
        return (that instanceof PropertyValueDTO) && equals((PropertyValueDTO)that);
    }

    /**
     * Returns <code>true</code> if this PropertyValue is identical to the
     * specified PropertyValue.
     * @param that another PropertyValue
     * @return <code>true</code> if this PropertyValue
     * is identical to the specified object
     */
    protected boolean equals(PropertyValueDTO that) {
        if (!super.equals(that)) {                           // superclass
            return false;
        }
        // This throws NullPointerException if this object's propertyId is null.
        if (!propertyId.equals(that.propertyId)) {   // identifier
            return false;
        }
        if (!ObjectUtil.equals(value, that.value)) { // value
            return false;
        }
        // localeId is never assigned in this class, so this check only matters for subclasses.
        if (!ObjectUtil.equals(localeId, that.localeId)) { // locale
            return false;
        }
        return true;
    }
}
