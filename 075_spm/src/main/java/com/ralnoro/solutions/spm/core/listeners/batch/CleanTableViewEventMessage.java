/*
 * Request to clean up a table view; it carries only what the base event message reads.
 */
package com.ralnoro.solutions.spm.core.listeners.batch;

import java.util.Map;

public class CleanTableViewEventMessage extends BaseEventMessage {
    
	private static final long serialVersionUID = 1L;

	public CleanTableViewEventMessage (Map eventProps) {
		super (eventProps);

	}

}
