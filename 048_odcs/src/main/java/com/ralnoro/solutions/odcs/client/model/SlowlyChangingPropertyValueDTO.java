package com.ralnoro.solutions.odcs.client.model;

/**
 * The abstract <code>SlowlyChangingPropertyValueDTO</code> class is the base class 
 * for all generic text slowly changing property values.
 *
 */
public abstract class SlowlyChangingPropertyValueDTO extends PropertyValueDTO {
    private static final long serialVersionUID = 1L;

    /**
     * Constructs a <code>SlowlyChangingPropertyValueDTO</code>.
     */
    public SlowlyChangingPropertyValueDTO() {
    }

    /**
     * Constructs a <code>SlowlyChangingPropertyValueDTO</code> with the specified
     * property ID, locale ID and value.
     * @param propId the property ID
     * @param localeId the locale ID
     * @param value the property value
     */
    protected SlowlyChangingPropertyValueDTO(PropertyID propId, LocaleID localeId, Object value) {
        // The value length check and the locale handling are inherited from PropertyValueDTO,
        // where the locale is not stored.
        super(propId, localeId, value);
    }
}
