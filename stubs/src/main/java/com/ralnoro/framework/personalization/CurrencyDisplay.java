// Stand-in for the platform's preference: how currency amounts are labelled.
package com.ralnoro.framework.personalization;

import com.ralnoro.framework.commons.AbstractEnum;

public final class CurrencyDisplay extends AbstractEnum {

	private static final long serialVersionUID = 1L;

	public static final CurrencyDisplay SYMBOL = new CurrencyDisplay("Symbol");

	public static final CurrencyDisplay CODE = new CurrencyDisplay("Code");

	public static final CurrencyDisplay[] OPTIONS = { SYMBOL, CODE };

	private CurrencyDisplay(String name) {
		super(name);
	}
}
