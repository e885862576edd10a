package com.ralnoro.solutions.spm.core.persistence.domain;

/**
 * Declares no state of its own; name, labels and id all come from LabeledEntity.
 */
@SuppressWarnings("squid:S1948") 
public class Container extends LabeledEntity {
	// There are no additional fields for Container.
}
