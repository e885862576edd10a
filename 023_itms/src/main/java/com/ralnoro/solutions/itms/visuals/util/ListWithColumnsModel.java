/*
 * Presents a supplied List to a JList, treating a null list as empty and returning null for an
 * index at or beyond its size.
 */
package com.ralnoro.solutions.itms.visuals.util;

import java.util.List;

import javax.swing.AbstractListModel;

public class ListWithColumnsModel extends AbstractListModel
{
	private static final long serialVersionUID = 1L;

	List itmsCols = null;

	public ListWithColumnsModel(List cols)
	{
		this.itmsCols = cols;
	}

	public int getSize()
	{
		if (itmsCols != null)
			return itmsCols.size();

		return 0;
	}

	public Object getElementAt(int index)
	{
		if (itmsCols != null && index < itmsCols.size())
			return itmsCols.get(index);

		return null;
	}
}
