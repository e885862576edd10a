/*
 * Persistent domain type that adds only a serialization version to PersistentObject.
 */
package com.ralnoro.solutions.hcm.core.persistence.domain;

import com.ralnoro.solutions.hcm.core.persistence.PersistentObject;

public class Container extends PersistentObject
{
	private static final long serialVersionUID = 1L;
}
