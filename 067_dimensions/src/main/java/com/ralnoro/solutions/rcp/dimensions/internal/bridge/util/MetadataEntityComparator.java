/*
 * Orders metadata entities by one chosen attribute. The constructor maps the attribute id to a
 * shared transform, and compare runs that transform on both entities. ID values are compared as
 * numbers and all other values as strings through a collator: the default collator for ID and
 * CODE, the data-locale collator for the rest. If the transform fails, unique names are compared
 * instead, and if those cannot be read either, the pair counts as equal.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToCodeTransform;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToDescriptionTransform;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToDisplayDescriptionTransform;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToDisplayNameTransform;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToIDTransform;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToNameTransform;
import com.ralnoro.solutions.rcp.commons.core.SolutionsCommonsUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.DimensionsMode;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInterface;

import java.util.Comparator;

import org.apache.log4j.Logger;

/**
 * A comparator to be used for an array of MetadataEntityObjects.
 * 
*/
public class MetadataEntityComparator implements Comparator {
	public static final int ID = 1;
	public static final int CODE = 2;
	public static final int NAME = 3;
	public static final int DESCRIPTION = 4;
	public static final int UNIQUE_NAME = 5;
	public static final int DISPLAY_NAME = 6;
	public static final int DISPLAY_DESCRIPTION = 7;
	public static final int CURRENT_LOCALE_NAME = 8;
	public static final int CURRENT_LOCALE_DESCRIPTION = 9;

	/**
	 * The constructor accepts only ids between these bounds, so a new id above 9 also needs
	 * MAX_VALUE raised.
	 */
	public static final int MIN_VALUE = ID;
	public static final int MAX_VALUE = CURRENT_LOCALE_DESCRIPTION;

	public static final Comparator ID_COMPARATOR = new MetadataEntityComparator(
			ID);
	public static final Comparator CODE_COMPARATOR = new MetadataEntityComparator(
			CODE);
	public static final Comparator NAME_COMPARATOR = new MetadataEntityComparator(
			NAME);
	public static final Comparator DESCRIPTION_COMPARATOR = new MetadataEntityComparator(
			DESCRIPTION);
	public static final Comparator DISPLAY_NAME_COMPARATOR = new MetadataEntityComparator(
			DISPLAY_NAME);
	public static final Comparator DISPLAY_DESCRIPTION_COMPARATOR = new MetadataEntityComparator(
			DISPLAY_DESCRIPTION);
	public static final Comparator CURRENT_LOCALE_NAME_COMPARATOR = new MetadataEntityComparator(
			CURRENT_LOCALE_NAME);
	public static final Comparator CURRENT_LOCALE_DESCRIPTION_COMPARATOR = new MetadataEntityComparator(
			CURRENT_LOCALE_DESCRIPTION);

	/**
	 * Built once when the class loads, from the data locale current at that moment; a later change
	 * of data locale does not reach this collator.
	 */
	private static Comparator DATA_LOCALE_COLLATOR = SolutionsCommonsUtils
			.getSASComparator(DimensionsMode.getCurrentDataLocale());

	private int _id;
	private TransformInterface _transform;

	/**
	 * Constructor
	 */
	public MetadataEntityComparator(final int id) {
		// For example, an id of 0 or 10 is rejected here before any field is set.
		if ((id < MIN_VALUE) || (id > MAX_VALUE)) {
			throw new IllegalArgumentException("Invalid id: " + id);
		}

		_id = id;

		// UNIQUE_NAME (5) matches no branch, so _transform stays null and compare reads unique
		// names directly.
		if (_id == ID) {
			_transform = MetadataEntityToIDTransform.getInstance();
		} else if (_id == CODE) {
			_transform = MetadataEntityToCodeTransform.getInstance();
		} else if (_id == NAME) {
			_transform = MetadataEntityToNameTransform.getInstance();
		} else if (_id == DESCRIPTION) {
			_transform = MetadataEntityToDescriptionTransform.getInstance();
		} else if (_id == DISPLAY_NAME) {
			_transform = MetadataEntityToDisplayNameTransform.getInstance();
		} else if (_id == DISPLAY_DESCRIPTION) {
			_transform = MetadataEntityToDisplayDescriptionTransform
					.getInstance();
		} else if (_id == CURRENT_LOCALE_NAME) {
			_transform = MetadataEntityToCurrentLocaleNameTransform
					.getInstance();
		} else if (_id == CURRENT_LOCALE_DESCRIPTION) {
			_transform = MetadataEntityToCurrentLocaleDescriptionTransform
					.getInstance();
		}
	}

	/**
	 * Compares the MetadataEntityInterface objects.
	 * 
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(final Object o1, final Object o2) {
		if ((o1 instanceof MetadataEntityInterface)
				&& (o2 instanceof MetadataEntityInterface)) {
			MetadataEntityInterface entity1 = (MetadataEntityInterface) o1;
			MetadataEntityInterface entity2 = (MetadataEntityInterface) o2;

			String str1 = null;
			String str2 = null;

			if (_transform != null) {
				try {
					Object tVal1 = _transform.transform(entity1);
					Object tVal2 = _transform.transform(entity2);

					// ID values are compared numerically; the second value is assumed to
					// be an ID too.
					if (tVal1 instanceof BaseEntityID) {
						int iVal1 = ((BaseEntityID) tVal1).intValue();
						int iVal2 = ((BaseEntityID) tVal2).intValue();
						if (iVal1 == iVal2) {
							return 0;
						}
						// Comparing rather than subtracting keeps the sign right for far-apart
						// values, e.g. Integer.MIN_VALUE against 1 gives -1, where the difference
						// would overflow.
						return (iVal1 < iVal2) ? -1 : 1;
					} else {
						// Every non-ID transform must yield a String or null here, since the casts
						// accept nothing else.
						str1 = (String) tVal1;
						str2 = (String) tVal2;
					}
				} catch (TransformException ex) {
					// The fallback replaces the whole comparison key, so both entities are then
					// ordered by unique name.
					Logger.getLogger(this.getClass()).warn(ex.getMessage(), ex);
					try {
						str1 = entity1.getUniqueName();
						str2 = entity2.getUniqueName();
					} catch (OLAPException oex) {
						Logger.getLogger(this.getClass()).warn(ex.getMessage(),
								ex);
						// Returning 0 makes the unreadable pair compare as equal, which keeps a
						// sort running.
						return 0;
					}
				}
			} else {
				try {
					str1 = entity1.getUniqueName();
					str2 = entity2.getUniqueName();
				} catch (OLAPException ex) {
					Logger.getLogger(this.getClass()).warn(ex.getMessage(), ex);
					return 0;
				}
			}
			// getCollator picks the collator from _id, so code and name comparisons may order the
			// same strings differently.
			return SolutionsCommonsUtils.compare(str1, str2, getCollator());
		} else if ((_id == ID) && (o1 instanceof String)
				&& (o2 instanceof String)) {
			try {
				// Under ID, "10" against "9" gives 1 here, whereas a text comparison would put
				// "10" first.
				int iVal1 = Integer.parseInt((String) o1);
				int iVal2 = Integer.parseInt((String) o2);
				if (iVal1 == iVal2) {
					return 0;
				}
				return (iVal1 < iVal2) ? -1 : 1;
			} catch (NumberFormatException ex1) {
				// not numeric: fall back to the collator comparison
			}
		}

		// Reached for mixed or non-entity inputs, and for ID strings that are not both numeric.
		return SolutionsCommonsUtils.compare(o1, o2, getCollator());
	}

	/**
	 * Returns the appropriate default or data locale collator, depending on the
	 * property.
	 * 
	 * @return Comparator the collator
	 */
	private Comparator getCollator() {
		// ID and CODE values use the default collator rather than the data-locale one.
		if (_id == ID || _id == CODE) {
			return SolutionsCommonsUtils.getDefaultSASComparator();
		}

		return DATA_LOCALE_COLLATOR;
	}
}
