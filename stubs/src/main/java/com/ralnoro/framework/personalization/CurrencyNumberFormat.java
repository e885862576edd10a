// Stand-in for the platform's preference: the number format of currency amounts.
package com.ralnoro.framework.personalization;

import com.ralnoro.framework.commons.AbstractEnum;

public final class CurrencyNumberFormat extends AbstractEnum {

	private static final long serialVersionUID = 1L;

	public static final CurrencyNumberFormat STANDARD = new CurrencyNumberFormat("Standard");

	public static final CurrencyNumberFormat ACCOUNTING = new CurrencyNumberFormat("Accounting");

	public static final CurrencyNumberFormat[] OPTIONS = { STANDARD, ACCOUNTING };

	private CurrencyNumberFormat(String name) {
		super(name);
	}
}
