package com.ralnoro.solutions.directives.client;

/**
 * A directive of an application as the directives service describes it.
 */
public interface DirectivesInterface {
}
