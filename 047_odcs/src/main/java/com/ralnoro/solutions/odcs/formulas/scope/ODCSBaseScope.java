/*
 * Supplies a BaseMDX subclass whose executeO ignores its callback and always returns null.
 */
package com.ralnoro.solutions.odcs.formulas.scope;

import com.ralnoro.solutions.formula.mdx.runtime.BaseMDX;
import com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeException;

public class ODCSBaseScope extends BaseMDX {
    public ODCSBaseScope() {
		super();
	}

	public Object executeO(Object callBack) throws FormulaScopeException {
		return null;
	}
}
