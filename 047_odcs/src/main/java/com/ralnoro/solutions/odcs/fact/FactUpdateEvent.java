/*
 * Carries the facts of one update to a fact set: which fact set changed, whether its mappings,
 * immutable facts or mutable facts changed, and the new facts. Every field is final and set once
 * by the constructor, so an event cannot change after it is built.
 */
package com.ralnoro.solutions.odcs.fact;

import com.ralnoro.solutions.odcs.client.model.FactSetID;

/**
 * Event describing status changes to a FactSet
 */
public class FactUpdateEvent {

	private final FactSetID factSetId;
	private final boolean mappingsChanged;
	private final boolean immutablesChanged;
	private final boolean mutablesChanged;
	/**
	 * The newFacts reference is stored and returned as given, without a copy, so the event and its
	 * listeners share the same list.
	 */
	private final CompressedFactList newFacts;

	public FactUpdateEvent(FactSetID factSetId, boolean mappingsChanged,
			boolean immutablesChanged, boolean mutablesChanged,
			CompressedFactList newFacts) {
		super();
		this.factSetId = factSetId;
		this.mappingsChanged = mappingsChanged;
		this.immutablesChanged = immutablesChanged;
		this.mutablesChanged = mutablesChanged;
		this.newFacts = newFacts;
	}

	public FactSetID getFactSetId() {
		return factSetId;
	}

	public boolean isImmutablesChanged() {
		return immutablesChanged;
	}

	public boolean isMappingsChanged() {
		return mappingsChanged;
	}

	public boolean isMutablesChanged() {
		return mutablesChanged;
	}

	public CompressedFactList getNewFacts() {
		return newFacts;
	}
}
