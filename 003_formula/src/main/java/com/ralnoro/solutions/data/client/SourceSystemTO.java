/*
 * Serializable value pairing a source system's int id with its name, both set once in the
 * constructor and exposed only through getters.
 */
package com.ralnoro.solutions.data.client;

import java.io.Serializable;

/**
 * A source system of finance data: the system a solution's records come from.
 */
public class SourceSystemTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;

	private String name;

	public SourceSystemTO(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
