package com.ralnoro.solutions.spm.core.persistence.visitors;

/**
 * Marker interface for objects that can be visited.
 */
public interface Visitable {

}
