/*
 * Persistent record linking a data-entry form id to a container id and an element id, all plain
 * strings with no checks; dumpDataEntryElementString formats the three through a resource-bundle
 * message.
 */
package com.ralnoro.solutions.spm.core.persistence.domain.dataentry;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;

/**
 * A scorecard (container) of a data-entry form, with the element it is reached through.
 */
public class DataEntryContainer extends PersistentObject {

	private static final long serialVersionUID = 1L;
	private static final String IMSG_DUMP_STRING = "dataentry.imsg.dataentry.container.fields.fmt";
	private String dataEntryId;
	private String containerid;
	private String elementid;

	public DataEntryContainer() {
	}

	public String getDataEntryId() {
		return dataEntryId;
	}

	public void setDataEntryId(String dataEntryId) {
		this.dataEntryId = dataEntryId;
	}

	public String getContainerid() {
		return containerid;
	}

	public void setContainerid(String containerid) {
		this.containerid = containerid;
	}

	public String getElementid() {
		return elementid;
	}

	public void setElementid(String elementid) {
		this.elementid = elementid;
	}

	public String dumpDataEntryElementString() {
		// The ids reach the message pattern in the order form, container, element, and a null id
		// is passed on unchanged.
		return RB.generateMessage(IMSG_DUMP_STRING, getDataEntryId(), getContainerid(), getElementid());
	}
}
