/*
 * Mutable bean for one stored process: name, transformation target, compute location, directory
 * and source file, each a String with a plain getter and setter. All fields start null, and
 * setters accept any value, null included, without checks.
 */
package com.ralnoro.solutions.status;

import java.io.Serializable;

/**
 * A stored process of the site: where it runs and its source.
 */
public class StoredProcessInfoTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;

	private String transformationTarget;

	private String computeLocation;

	private String directory;

	private String sourceFile;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTransformationTarget() {
		return transformationTarget;
	}

	public void setTransformationTarget(String transformationTarget) {
		this.transformationTarget = transformationTarget;
	}

	public String getComputeLocation() {
		return computeLocation;
	}

	public void setComputeLocation(String computeLocation) {
		this.computeLocation = computeLocation;
	}

	public String getDirectory() {
		return directory;
	}

	public void setDirectory(String directory) {
		this.directory = directory;
	}

	public String getSourceFile() {
		return sourceFile;
	}

	public void setSourceFile(String sourceFile) {
		this.sourceFile = sourceFile;
	}
}
