/*
 * Directive creator whose only behaviour of its own is returning the directive name WRS to its
 * parent class.
 */
package com.ralnoro.solutions.risk.rmx.flex;

import com.ralnoro.svcs.directives.client.AbstractDirectiveUrlCreator;

/**
 * Directive that opens a report in the web report viewer; ReportService appends the report's path.
 */
class WRSDirective extends AbstractDirectiveUrlCreator {

	protected String getDirectiveName() {
		return "WRS";
	}

}
