// Stand-in for the platform's collator factory.
package com.ralnoro.nls.collator;

import java.util.Locale;

public class SASCollatorFactory {

	public static SASStringComparator createCollator(Locale locale) {
		return new SASCollator(locale);
	}
}
