/*
 * Holds one property's definition (type code, custom flag, default, allowed enum values, numeric
 * or date bounds and option bits) and checks candidate values against it. isValidValue applies the
 * type's rules only when option bit 1 is set. hasChanged decides whether an update needs writing
 * and forbids changing the custom flag. The audit methods name the fields recorded on a change.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.Auditable2;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.util.ObjectUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Set;

/**
 * This class contains this property's configuration.
 * 
 * @see PropertyFactory for more information.
 */
public final class Property extends TypicalVersionedEntity implements
		Auditable2, HasId {

	private final static String[] AUDITABLE_PROPERTIES = {"type", "custom",
			"defaultValue", "enumValues", "minValue", "maxValue", "options", };

	/**
	 * SimpleDateFormat is not thread-safe, so isValidValue uses this shared instance only while
	 * holding its lock.
	 */
	private final static SimpleDateFormat dateFormatter = new SimpleDateFormat(
			"yyyyMMdd");

	/**
	 * Package-private fields filled directly by PropertyFactory.getEntity.
	 */
	int type;
	boolean custom;
	Object dfltValue;
	Set<String> enumValues;
	/**
	 * For enum properties, a non-zero minValue also holds the character code of the delimiter used
	 * when the values are stored.
	 */
	double minValue;
	double maxValue;
	int options;

	Property() {
	}

	/**
	 * Returns true if this property is one end users can define.
	 * 
	 * System properties are hard-coded within the application and cannot be
	 * deleted.
	 */
	public boolean isCustom() {
		return custom;
	}

	public Object getDefaultValue() {
		return dfltValue;
	}

	public Set<String> getEnumValues() {
		return enumValues;
	}

	public double getMinValue() {
		return minValue;
	}

	public int getOptions() {
		return options;
	}

	public double getMaxValue() {
		return maxValue;
	}

	public int getType() {
		return type;
	}

	// options bits: 1 = enforce validation, 2 = check minimum, 4 = check maximum
	public boolean isValidValue(Object value) {
		if (!isEnforceValidation())
			return true;

		if (value == null)
			return true;

		switch (type) {
			case 3 :
			case 5 :
				// numeric types
				if ((options & 6) != 0) {
					// Example: options 7, minValue 0, maxValue 10 and value "12" give 12.0, which
					// exceeds maxValue, so the result is false; a String that is not a number
					// throws NumberFormatException.
					Number n = value instanceof String
							? Double.valueOf((String) value)
							: (Number) value;
					if ((options & 2) != 0)
						if (minValue > n.doubleValue()) {
							return false;
						}
					if ((options & 4) != 0)
						if (maxValue < n.doubleValue()) {
							return false;
						}
				}
				break;
			// A null or empty enumValues accepts any value; otherwise the value must equal one of
			// the stored Strings.
			case 4 :
				// enumerated type
				if (enumValues != null && enumValues.size() > 0)
					return enumValues.contains(value);
				break;
			case 6 :
				// date type; bounds are stored as yyyyMMdd numbers
				if ((options & 6) != 0) synchronized (dateFormatter) {
					// A String value is parsed as yyyyMMdd and a bad one becomes an
					// ODCSRuntimeException; any other value must be a Date.
					java.util.Date d = null;
					if (value instanceof String)
						try {
							d = dateFormatter.parse((String) value);
						} catch (Exception e) {
							throw new ODCSRuntimeException(e);
						}
					else
						d = (java.util.Date) value;

					if ((options & 2) != 0) {
						java.util.Date minDate = null;
						try {
							// minValue is cast to long before it is parsed as yyyyMMdd text, so
							// any fractional part is dropped.
							minDate = dateFormatter.parse(String
									.valueOf((long) minValue));
						} catch (Exception e) {
							throw new ODCSRuntimeException(e);
						}
						if (minDate.getTime() > d.getTime()) {
							return false;
						}
					}

					if ((options & 4) != 0) {
						java.util.Date maxDate = null;
						try {
							maxDate = dateFormatter.parse(String
									.valueOf((long) maxValue));
						} catch (Exception e) {
							throw new ODCSRuntimeException(e);
						}
						if (maxDate.getTime() < d.getTime()) {
							return false;
						}
					}
				}
				break;
		}
		// Types other than 3 through 6 have no rules and always pass.
		return true;
	}

	private boolean isEnforceValidation() {
		return (options & 1) == 1;
	}

	public boolean hasChanged(TypicalVersionedEntity tve) {

		final Property that = (Property) tve;
		affirmEqualsForUpdate(that);
		// Changing the custom flag throws instead of returning true, so such an update is rejected
		// outright.
		if (custom != that.custom)
			throw new ODCSRuntimeException("Custom flag can't be changed");
		if (type != that.type)
			return true;
		if (dfltValue != that.dfltValue)
			return true;
		if (options != that.options)
			return true;
		if (!ObjectUtil.equals(enumValues, that.enumValues))
			return true;
		if (minValue != that.minValue)
			return true;
		if (maxValue != that.maxValue)
			return true;

		return false;
	}

	/**
	 * @see Auditable2#getObjectTypeName()
	 */
	public String getObjectTypeName() {
		return "odcs/property";
	}

	/**
	 * @see Auditable2#getAuditableProperties()
	 */
	public String[] getAuditableProperties() {
		return AUDITABLE_PROPERTIES;
	}
}
