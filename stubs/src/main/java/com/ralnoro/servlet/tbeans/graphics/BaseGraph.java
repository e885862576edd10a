// Stand-in for the platform's HTML graph bean: the graph component it renders and the size of its image.
package com.ralnoro.servlet.tbeans.graphics;

import com.ralnoro.graphics.components.Graph;

import java.awt.Dimension;
import java.io.Serializable;

public class BaseGraph implements Serializable {

	private static final long serialVersionUID = 1L;

	private Graph graph;
	private Dimension imageSize = new Dimension(640, 480);

	public Graph getGraph() { return graph; }
	public void setGraph(Graph graph) { this.graph = graph; }
	public Dimension getImageSize() { return imageSize; }
	public void setImageSize(Dimension imageSize) { this.imageSize = imageSize; }

	private String tagProlog;

	/** The markup written before the graph. */
	public String getTagProlog() { return tagProlog; }
	public void setTagProlog(String tagProlog) { this.tagProlog = tagProlog; }
}
