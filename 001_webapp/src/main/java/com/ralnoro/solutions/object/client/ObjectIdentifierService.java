package com.ralnoro.solutions.object.client;

import com.ralnoro.solutions.SASSolutionsException;

import java.util.Map;

/**
 * The object-identifier service: the type ids that a solution's objects are registered under.
 */
public interface ObjectIdentifierService {

	/** The object type ids of a solution by type name ("odcs/dimension"). */
	Map getObjectTypes(String solutionName) throws SASSolutionsException;

	/** The object types of every solution, name to id. */
	Map getObjectTypes() throws SASSolutionsException;
}
