/*
 * JPA entity whose annotations sit on the getters, so the provider reads and writes its state
 * through the getter and setter pairs. Keys come from the database sequence data_path_sequence.
 */
package com.ralnoro.solutions.risk.irm.server.pooling;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * A data path of the output pool (table "data_path"): the path and its key.
 */
@Entity
@Table(name = "data_path")
public class DataPath implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long key;

	private String path;

	/**
	 * JPA needs a no-argument constructor to build an instance from a row. It is package-private,
	 * so public callers must supply a path.
	 */
	DataPath() {
	}

	public DataPath(String path) {
		this.path = path;
	}

	/**
	 * With allocationSize 1, each insert takes one value from the sequence; the key stays null
	 * until the entity is persisted.
	 */
	@Column(name = "data_path_key")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "data_path_seq")
	@SequenceGenerator(name = "data_path_seq", sequenceName = "data_path_sequence", allocationSize = 1)
	public Long getKey() {
		return key;
	}

	public void setKey(Long key) {
		this.key = key;
	}

	@Column(name = "data_path")
	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	@Override
	public String toString() {
		return "DataPath[key=" + key + ", path=" + path + "]";
	}
}
