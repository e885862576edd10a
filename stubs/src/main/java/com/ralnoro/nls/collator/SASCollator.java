// Stand-in for the platform's collator: the JDK collator of a locale.
package com.ralnoro.nls.collator;

import java.text.Collator;
import java.util.Locale;

public class SASCollator implements SASStringComparator {

	private final Collator collator;

	public SASCollator(Locale locale) {
		collator = Collator.getInstance(locale);
	}

	public void setStrength(int strength) {
		collator.setStrength(strength);
	}

	public int compare(Object a, Object b) {
		return collator.compare(a, b);
	}
}
