// Stand-in for the platform's kind of a time period (a month, a day of the week...), named in a locale.
package com.ralnoro.framework.commons.time;

import java.util.Locale;

public interface PeriodType {

	/** The level of the periods of this kind (MONTH for a month). */
	PeriodTypeName getName();

	String getLabel(Locale locale);

	String getAbbreviation(Locale locale);
}
