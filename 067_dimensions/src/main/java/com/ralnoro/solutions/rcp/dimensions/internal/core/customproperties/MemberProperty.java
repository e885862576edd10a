/*
 * Represents one custom property value on an OLAP member, pairing the member, the property
 * definition and the current value. Lookups of the code, label, description and data type go
 * through the property, and any OLAPException is logged and turned into null. The declared data
 * type drives how incoming values are converted, how they are validated and how Date values are
 * rendered as text. Ordering is by property code and then by value, and the sorted sets in
 * MemberPropertyCollection rely on that ordering.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.core.customproperties;

import com.ralnoro.solutions.odcs.client.model.PropertyValueDTO;
import com.ralnoro.solutions.odcs.client.olap.PropertyUtilities;
import com.ralnoro.solutions.rcp.commons.core.LogLevel;
import com.ralnoro.solutions.rcp.commons.core.StatusInfo;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.core.i18n.Resources;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.PropertyInterface;

import java.text.ParseException;
import java.util.Date;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.PlatformObject;

public class MemberProperty extends PlatformObject implements Comparable<MemberProperty> {
	private MemberInterface _member;
	private PropertyInterface _property;
	/**
	 * Can be null; after setPropertyValue it also holds null when a string failed to convert.
	 */
	private Object _propertyValue;
	
	public MemberProperty(
			MemberInterface member, 
			PropertyInterface property,
			Object value) {
		_member = member;
		_property = property;
		_propertyValue = value;
	}
	
	// Property accessors
	
	public final MemberInterface getMember() {
		return _member;
	}
	
	public final PropertyInterface getProperty() {
		return _property;
	}
	
	public final String getPropertyCode() {
		try {
			return _property.getName();
		}
		catch (OLAPException ex) {
			DimensionsCoreActivator.getDefault().logException(LogLevel.ERROR, this, ex);
			return null;
		}
	}

	public final String getPropertyName() {
		try {
			return _property.getLabel();
		}
		catch (OLAPException ex) {
			DimensionsCoreActivator.getDefault().logException(LogLevel.ERROR, this, ex);
			return null;
		}
	}
	
	public final String getPropertyDescription() {
		try {
			return _property.getDescription();
		}
		catch (OLAPException ex) {
			DimensionsCoreActivator.getDefault().logException(LogLevel.ERROR, this, ex);
			return null;
		}
	}
	
	public final Object getPropertyValue() {
		return _propertyValue;
	}
	
	public final String getPropertyValueAsString() {
		Object propValue = getPropertyValue();
		if (propValue == null)
			return null;
		
		// Date values use PropertyUtilities.DATE_PROPERTY_FORMAT only when the declared type is
		// also Date; everything else uses toString.
		if (Date.class.equals(getPropertyType()) && propValue instanceof Date)
			return PropertyUtilities.DATE_PROPERTY_FORMAT.format((Date) propValue);
		
		return propValue.toString();
	}
	
	public void setPropertyValue(Object newValue) {
		if (newValue != null) {
			Class<?> propertyType = getPropertyType();
			// Only values not already of the declared type are converted. Integer and Double go
			// through convertPropertyValue on the value's string form, so '12' becomes 12 and
			// 'abc' becomes null, while Boolean accepts only the exact string 'True', so 'true'
			// becomes FALSE; other types and null are stored unchanged.
			if (Integer.class.equals(propertyType) && !(newValue instanceof Integer))
				newValue = convertPropertyValue(newValue.toString());
			else if (Double.class.equals(propertyType) && !(newValue instanceof Double))
				newValue = convertPropertyValue(newValue.toString());
			else if (Boolean.class.equals(propertyType) && !(newValue instanceof Boolean))
				newValue = "True".equals(newValue) ? Boolean.TRUE : Boolean.FALSE;
		}
		
		_propertyValue = newValue;
	}
	
	public final Class getPropertyType() {
		try {
			return _property.getDataType();
		}
		catch (OLAPException ex) {
			DimensionsCoreActivator.getDefault().logException(LogLevel.ERROR, this, ex);
			return null;
		}
	}

	/**
	 * Only PropertyInterface is supported; other adapter types get null without consulting the
	 * platform adapter manager.
	 */
	public Object getAdapter(Class adapter) {
		if (PropertyInterface.class.equals(adapter))
			return _property;
		
		return null;
	}
	
	/* ------------------------------------------------------------ */
	
	public int compareTo(MemberProperty that) {
		// The property code decides first, so properties with different codes never compare as
		// equal.
		int rc = this.getPropertyCode().compareTo(that.getPropertyCode());
		if (rc != 0) {
			return rc;
		}

		// With equal codes, Comparable values compare directly, so 3 against 5 gives a negative
		// result. Otherwise this side sorts after whenever it has a value, before when only the
		// other side has one, and two nulls are equal.
		if (this.getPropertyValue() != null && that.getPropertyValue() != null && this.getPropertyValue() instanceof Comparable) {
			return ((Comparable)this.getPropertyValue()).compareTo(that.getPropertyValue());
		}

		if (this.getPropertyValue() != null) {
			return 1;
		}
		if (that.getPropertyValue() != null) {
			return -1;
		}
		
		return 0;
	}

	/* ------------------------------------------------------------ */
	
	public IStatus validate() {
		// Checks the stored value, which setPropertyValue may already have converted from text, so
		// a failed conversion shows up here as the no-value error.
		Object value = this.getPropertyValue();
		return validate(value);
	}

	/**
	 * Converts text to the property's declared type and returns null on a parse failure; types
	 * other than Integer, Double and Boolean get the text back unchanged.
	 */
	public Object convertPropertyValue(String propertyValue) {
		Class<?> propertyType = this.getPropertyType();
		
		if (Integer.class.equals(propertyType)) {
			try {
				return Integer.valueOf(propertyValue);
			}
			catch (NumberFormatException ex) {
				return null;
			}
		}
		else if (Double.class.equals(propertyType)) {
			try {
				// The result is whatever Number the parser returns for the text; either kind of
				// parse error gives null.
				return MemberPropertyValueTransform.DECIMAL_FORMAT.parse(propertyValue);
			}
			catch (NumberFormatException ex) {
				return null;
			}
			catch (ParseException e) {
				return null;
			}
		}
		else if (Boolean.class.equals(propertyType)) {
			// Only the exact, case-sensitive 'True' maps to TRUE; every other string, including
			// the empty one, maps to FALSE.
			return "True".equals(propertyValue) ? Boolean.TRUE : Boolean.FALSE;
		}
		
		return propertyValue;
	}
	
	public IStatus validate(Object value) {
		Class<?> propertyType = this.getPropertyType();

		// Null here and an empty string below both produce the no-value error naming the property
		// code.
		if (value == null) {
			return new StatusInfo(
					IStatus.ERROR, "sas.solutions.rcp.dimensions", 
					Resources.Member_CustomProperties_Value_NoValue_error_fmt_txt(this.getPropertyCode()));
		}
		
		if (value instanceof String) {
			String strValue = (String) value;
	
			if (strValue.length() == 0) {
				return new StatusInfo(
						IStatus.ERROR, "sas.solutions.rcp.dimensions", 
						Resources.Member_CustomProperties_Value_NoValue_error_fmt_txt(this.getPropertyCode()));
			}
			
			// Length is checked before any number parsing, so an over-long numeric string reports
			// the length error.
			if (strValue.length() > PropertyValueDTO.getMaxValueLen()) {
				return new StatusInfo(
						IStatus.ERROR, "sas.solutions.rcp.dimensions", 
						Resources.Member_CustomProperties_Value_TooLong_error_fmt_txt(new Integer(PropertyValueDTO.getMaxValueLen())));
			}
			
			// Numeric types are checked by attempting the conversion. A String under a Boolean or
			// other type passes once it is non-empty and short enough, and non-String values
			// always pass.
			if (Integer.class.equals(propertyType)) {
				if (convertPropertyValue(strValue) == null) {
					return new StatusInfo(
							IStatus.ERROR, "sas.solutions.rcp.dimensions", 
							Resources.Member_CustomProperties_Value_NotAnInteger_error_fmt_txt(value));
				}
			}
			else if (Double.class.equals(propertyType)) {
				if (convertPropertyValue(strValue) == null) {
					return new StatusInfo(
							IStatus.ERROR, "sas.solutions.rcp.dimensions", 
							Resources.Member_CustomProperties_Value_NotANumber_error_fmt_txt(value));
				}
			}
		}		
		
		return StatusInfo.OK_STATUS;
	}
	
}
