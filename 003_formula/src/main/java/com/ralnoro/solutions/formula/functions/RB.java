/*
 * Gives static access to this package's resource bundle through one shared RB instance, whose
 * lookup is inherited from RBBase.
 */
package com.ralnoro.solutions.formula.functions;

import com.ralnoro.util.RBBase;

import java.util.ResourceBundle;

/**
 * Resource bundle of package com.ralnoro.solutions.formula.functions.
 */
public final class RB extends RBBase
{
	private static RB rb = new RB();

	/**
	 * Gets the resource bundle.
	 */
	public static ResourceBundle getResources() {
		return rb._getResources();
	}
}
