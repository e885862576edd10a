/*
 * Collects XmlTag objects in insertion order. Merging one list into an XmlTag or another list
 * copies whatever elements it holds at that moment.
 */
package com.ralnoro.solutions.spm.core.persistence.visitors;

import java.util.List;
import java.util.Vector;

/**
 * List of Xml Tags
 */

public class XmlTagList {
	private List _list;

	public XmlTagList() {
		_list = new Vector();
	}

	public void add(XmlTag tag) {
		_list.add(tag);
	}

	public List getList() {
		return _list;
	}

	public void add(XmlTagList xmlTagList) {
		_list.addAll(xmlTagList.getList());
	}
}
