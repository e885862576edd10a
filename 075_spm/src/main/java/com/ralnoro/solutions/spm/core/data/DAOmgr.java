/*
 * Package-private class whose only constructor, also package-private, does nothing.
 */
package com.ralnoro.solutions.spm.core.data;

class DAOmgr {

	DAOmgr() {
		return;
	}
}
