/*
 * Base for the ETL transfer objects that carry a status, stored in one byte.
 */
package com.ralnoro.solutions.odcs.client.etl;

import com.ralnoro.solutions.odcs.client.model.DTO;

abstract class ETLDTO extends DTO {
	private byte status;

	public void setStatus(final int status) {
		// The cast keeps only the low eight bits, so setStatus(300) stores 44 and setStatus(200)
		// reads back as -56.
		this.status = (byte) status;
	}

	public int getStatus() {
		return this.status;
	}
}
