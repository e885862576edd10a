// Stand-in for the platform's breadcrumbs of the page navigation: the back links of one step.
package com.ralnoro.framework.commons.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Breadcrumbs implements Serializable {

	private static final long serialVersionUID = 1L;

	private final List<BackToLink> links = new ArrayList<BackToLink>();

	public List<BackToLink> getLinks() {
		return links;
	}

	public BackToLink getLink(int index) {
		return links.get(index);
	}
}
