/*
 * Turns an OLAP member into the display value of one named property. transform fetches the value
 * through PropertyUtilities and passes any non-null result to transformPropertyValue. In this
 * class that hook returns the value unchanged. The nested subclasses override it to render
 * numbers, dates and booleans as strings, using the shared static formatters. Each failure path
 * yields null: the input is not a member, the property is null, or the lookup throws.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.core.customproperties;

import com.ralnoro.solutions.odcs.client.olap.PropertyUtilities;
import com.ralnoro.solutions.rcp.commons.core.ITransform;
import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.solutions.rcp.commons.ui.Formats;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.text.DecimalFormat;
import java.util.Date;

public class MemberPropertyValueTransform implements ITransform {
    /**
     * Name of the property read from every member; it is fixed at construction.
     */
    private String _propertyName;

    /**
     * Shared by all instances and subclasses, and public and mutable, so any change to it affects
     * every formatted number.
     */
    public static DecimalFormat DECIMAL_FORMAT = new DecimalFormat();

    static {
        // Raises the limit from DecimalFormat's default of three fraction digits, so 0.123456
        // prints as 0.123456 rather than 0.123.
        DECIMAL_FORMAT.setMaximumFractionDigits(25);
    }

    public MemberPropertyValueTransform(String propertyName) {
        _propertyName = propertyName;
    }

    /**
     * Returns null for anything that is not a MemberInterface, including null input.
     */
    public Object transform(Object object) {
        if (object instanceof MemberInterface) {
            MemberInterface member = (MemberInterface) object;
            try {
                Object value =
                        PropertyUtilities.getPropertyValue(member, _propertyName);
                // if value is null, return
                if (value == null) {
                    return null;
                }
                // Only non-null values reach the hook, so overrides need not check for null.
                return transformPropertyValue(value);
            } catch (OLAPException ex) {
                // A lookup failure is logged with the property name and the member, then treated
                // like a missing value.
                DimensionsCoreActivator.logError(MemberPropertyValueTransform.class,
                                                 "Unable to get property \"" +
                                                 _propertyName +
                                                 "\" for member: " + member,
                                                 ex);
                return null;
            }
        }
        return null;
    }

    /**
     * Hook for subclasses; the base class returns the raw value.
     */
    protected Object transformPropertyValue(Object value) {
        return value;
    }

    /**
     * DecimalFormat.format(Object) accepts only Number values and throws IllegalArgumentException
     * for anything else.
     */
    public static String getFormattedNumberPropertyValue(Object value) {
        return DECIMAL_FORMAT.format(value);
    }

    public static String getFormattedDatePropertyValue(Date value) {
        // Fills the name/description template with the date twice: once in the display format and
        // once in the property storage format.
        return CommonResources.NameDescriptionTemplate_fmt(Formats.DATE.format(value),
                                                           PropertyUtilities.DATE_PROPERTY_FORMAT.format(value));
    }

    public static String getFormattedBooleanPropertyValue(Boolean value) {
        // value must be non-null because it is unboxed. The localized True or False text is paired
        // with the literal Boolean string.
        return (value.booleanValue()) ?
            CommonResources.NameDescriptionTemplate_fmt(CommonResources.True_txt(),
                                                        Boolean.TRUE.toString()) :
            CommonResources.NameDescriptionTemplate_fmt(CommonResources.False_txt(),
                                                        Boolean.FALSE.toString());
    }

    // inner class that handles conversion of Number property value
    public static class NumberPropertyValueTransform extends MemberPropertyValueTransform {
        public NumberPropertyValueTransform(String propertyName) {
            super(propertyName);
        }

        public Object transformPropertyValue(Object value) {
            // There is no type check here, so a property value that is not a Number makes the
            // formatter throw.
            return getFormattedNumberPropertyValue(value);
        }
    }

    // inner class that handles conversion of Date property value
    public static class DatePropertyValueTransform extends MemberPropertyValueTransform {
        public DatePropertyValueTransform(String propertyName) {
            super(propertyName);
        }

        public Object transformPropertyValue(Object value) {
            // A value of any other type yields null instead of an exception.
            if (value instanceof Date) {
                return getFormattedDatePropertyValue((Date) value);
            }
            return null;
        }
    }

    // inner class that handles conversion of Boolean property value
    public static class BooleanPropertyValueTransform extends MemberPropertyValueTransform {
        public BooleanPropertyValueTransform(String propertyName) {
            super(propertyName);
        }

        public Object transformPropertyValue(Object value) {
            if (value instanceof Boolean) {
                return getFormattedBooleanPropertyValue((Boolean) value);
            }
            return null;
        }
    }
}
