package com.ralnoro.solutions.odcs.client;

import java.io.Serializable;

/**
 * Used by remote clients and passed to the server when deleting Dimensions and
 * VCubes.
 */
public class DeleteOptions implements Serializable {

	/**
	 * Fixed so serialized instances sent between the client and the server stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	private boolean purge;

	/**
	 * The no-argument constructor means no purge.
	 */
	public DeleteOptions(){
		this(false);
	}

	public DeleteOptions(boolean purge){
		this.purge=purge;
	}

	public boolean isPurge() {
		return purge;
	}

	/**
	 * Returns this so calls can be chained, for example new DeleteOptions().setPurge(true).
	 */
	public DeleteOptions setPurge(boolean purge) {
		this.purge = purge;
		return this;
	}
}
