package com.ralnoro.solutions.itms.visuals.util;

import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.metadata.remote.Root;

import java.rmi.RemoteException;
import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * This class accepts two ITable/Root/other objects and compares their names
 * (toString for other objects) with the collator of the default locale,
 * so that the result is in proper sorted order.
 * 
 * 
 */
public class GenericComparator implements Comparator
{
	private Collator collate = Collator.getInstance(Locale.getDefault());

	public int compare(Object columnObject1, Object columnObject2)
	{
		String sasColumnName1 = getName(columnObject1);
		String sasColumnName2 = getName(columnObject2);

		return collate.compare(sasColumnName1, sasColumnName2);
	}

	/**
	 * A remote failure gives an empty name; a null obj of another type throws.
	 */
	private String getName(Object obj)
	{
		if (obj instanceof ITable)
		{
			// ITable.getName is called without handling RemoteException.
			return ((ITable) obj).getName();
		}
		else if (obj instanceof Root)
		{
			try
			{
				return ((Root) obj).getName();
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
				return "";
			}
		}
		else
		{
			return obj.toString();
		}
	}
}
