/*
 * Getter-only view of one directive as getDirective returns it. The properties and parameters come
 * back as raw Hashtable and List, so callers cast the entries themselves.
 */
package com.ralnoro.solutions.directives.client;

import java.util.Hashtable;
import java.util.List;

/**
 * A directive of an application as the directives service describes it: a named way to reach a page, another
 * application or an event ("url", "href", "event", or "ref" to another directive).
 */
public interface DirectivesInterface {

	String getName();

	String getDesc();

	/** The kind of directive: url, href, event or ref. */
	String getType();

	/** For a ref directive, the name of the directive it refers to. */
	String getActual();

	/** The properties, keyed "set.property", for example "Directive.uri". */
	Hashtable getProperties();

	/** The input parameters (DirectiveParameter). */
	List getParameters();
}
