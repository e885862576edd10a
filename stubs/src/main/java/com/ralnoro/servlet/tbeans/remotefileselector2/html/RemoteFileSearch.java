// Stand-in for the platform's search panel of the HTML remote file selector: the model of the files it finds.
package com.ralnoro.servlet.tbeans.remotefileselector2.html;

import java.io.Serializable;

import com.ralnoro.swing.models.remotefileselector2.RemoteFileSearchModelInterface;

public class RemoteFileSearch implements Serializable {

	private static final long serialVersionUID = 1L;

	private final RemoteFileSearchModelInterface model;

	public RemoteFileSearch(RemoteFileSearchModelInterface model) {
		this.model = model;
	}

	public RemoteFileSearchModelInterface getModel() { return model; }
}
