/*
 * Tree node wrapping one browse-metadata item, with a parent link, a list of children and an
 * optional report. A node counts as a package when its metadata is a folder or when it has no
 * metadata. The constructor only stores the parent link, so the caller must add the child to the
 * parent's list itself.
 */
package com.ralnoro.solutions.itms.gm.webapp.util;

import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.solutions.itms.gm.core.Report;

import java.util.LinkedList;
import java.util.List;

public class WebDAVMetadataEntity {
	private boolean isPackage = false;
	private BrowseMetadataInterface metadata = null;
	private List<WebDAVMetadataEntity> children = null;
	private WebDAVMetadataEntity parent = null;
	private Report report = null;

	public WebDAVMetadataEntity(final BrowseMetadataInterface metadata, final WebDAVMetadataEntity parent) {
		this.metadata = metadata;
		this.parent = parent;
		// Null metadata is treated as a package, which lets a node without metadata act as a
		// container.
		if (metadata == null)
			this.isPackage = true;
		else
			this.isPackage = metadata.isAFolder();
		
		// Children start as an empty list, so getChildren returns non-null unless setChildren
		// passes null.
		this.children = new LinkedList<WebDAVMetadataEntity>();
	}

	/**
	 * Returns true if current WebDAVMetadataEntity is a Package
	 * otherwise returns false 
	 * @return whether this entity is a package
	 */
	public boolean isPackage() {
		return isPackage;
	}

	public void setPackage(boolean isPackage) {
		this.isPackage = isPackage;
	}

	public BrowseMetadataInterface getMetadata() {
		return metadata;
	}

	/**
	 * isPackage is not recomputed here, so it keeps the value derived from the constructor's
	 * metadata.
	 */
	public void setMetadata(BrowseMetadataInterface metadata) {
		this.metadata = metadata;
	}

	
	public List<WebDAVMetadataEntity> getChildren() {
		return children;
	}

	public void setChildren(List<WebDAVMetadataEntity> children) {
		this.children = children;
	}

	public WebDAVMetadataEntity getParent() {
		return parent;
	}
	
	public Report getReport() {
		return report;
	}
	
	public void setReport(Report report) {
		this.report = report;
	}
}
