/*
 * Defines a locale-specific, revisioned entity with an integer id, a name, a description and a
 * locale id, on top of the revision and created/retired times kept by SlowlyChangingEntity. equals
 * and hashCode use only the id. compareTo orders by id and then locale, and CREATED_COMPARATOR
 * orders by id and then creation time. hasChanged looks only at name and description, and the
 * audit methods expose those same two values under field names tagged with the locale.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.DirectlyAuditable;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.solutions.util.ToIntTransform;
import com.ralnoro.util.transforms.TransformInterface;

import java.util.Comparator;

public abstract class SlowlyChangingNLSEntity extends SlowlyChangingEntity implements DirectlyAuditable, HasId,
		Comparable, NLSEntity {

	/**
	 * Returns null for a null element instead of throwing; descTransform does the same, but
	 * intTransform casts directly, so a null element there throws NullPointerException.
	 */
	public static final TransformInterface nameTransform = new TransformInterface() {
		public Object transform(Object o) {
			return o == null ? null : ((SlowlyChangingNLSEntity) o).name;
		}
	};

	public static final TransformInterface descTransform = new TransformInterface() {
		public Object transform(Object o) {
			return o == null ? null : ((SlowlyChangingNLSEntity) o).description;
		}
	};

	public static final ToIntTransform intTransform = new ToIntTransform() {
		public int transform(Object o) {
			return ((SlowlyChangingNLSEntity) o).id;
		}
	};

	/**
	 * Sorts revisions of one id oldest first: (id 5, created 100) comes before (id 5, created
	 * 200). Locale is not compared, so two rows with the same id and creation time compare as 0.
	 */
	public static final Comparator CREATED_COMPARATOR = new Comparator() {
		public int compare(Object o1, Object o2) {
			SlowlyChangingNLSEntity n1 = (SlowlyChangingNLSEntity) o1;
			SlowlyChangingNLSEntity n2 = (SlowlyChangingNLSEntity) o2;
			if (n1.id < n2.id)
				return -1;
			if (n1.id > n2.id)
				return 1;
			if (n1.created < n2.created)
				return -1;
			if (n1.created > n2.created)
				return 1;
			return 0;
		}
	};

	/**
	 * These fields are package-private so the factory in this package can fill them straight from
	 * result sets.
	 */
	int id;
	String name;
	String description;
	int localeId;

	protected SlowlyChangingNLSEntity() {
	}

	protected SlowlyChangingNLSEntity(int id, String name, String desc, int localeId, int revision, long created,
			long retired) {
		super(revision, created, retired);
		this.id = id;
		this.name = name;
		this.description = desc;
		this.localeId = localeId;
	}

	/**
	 * The id as a decimal string, for example 42 gives "42".
	 */
	public String getObjectId() {
		return String.valueOf(id);
	}

	public String getDescription() {
		return description;
	}

	public int getId() {
		return id;
	}

	public int getLocaleId() {
		return localeId;
	}

	public String getName() {
		return name;
	}

	/**
	 * Checks to see if the current entity is significantly different from
	 * another of the same type.
	 * 
	 * @param o
	 *            the other entity with which to perform the check.
	 * @return boolean: true if the name or description differ, and false otherwise.
	 */
	public boolean hasChanged(Object o) {
		// Any argument that is not a SlowlyChangingNLSEntity throws ClassCastException here.
		return hasChanged((SlowlyChangingNLSEntity) o);
	}

	/**
	 * The asserts run only when assertions are enabled. Differences in revision or timestamps
	 * never count as a change, only name or description.
	 */
	protected boolean hasChanged(SlowlyChangingNLSEntity that) {
		assert (this.id == that.id);
		assert (this.localeId == that.localeId);
		affirmEqualsForUpdate(that);
		if (!ObjectUtil.equals(this.name, that.name))
			return true;
		if (!ObjectUtil.equals(this.description, that.description))
			return true;
		return false;
	}

	/**
	 * Locale is ignored, so rows for the same id in different locales are equal and share a hash
	 * code. A BaseEntityID is matched on its intValue.
	 */
	public boolean equals(Object o) {
		if (o instanceof SlowlyChangingNLSEntity)
			return id == ((SlowlyChangingNLSEntity) o).id;
		if (o instanceof BaseEntityID)
			return id == ((BaseEntityID) o).intValue();
		return false;
	}

	public int hashCode() {
		return id;
	}

	/**
	 * A null argument or any other type falls through to ClassCastException.
	 */
	public int compareTo(Object o) {
		if (o instanceof SlowlyChangingNLSEntity)
			return compareTo((SlowlyChangingNLSEntity) o);
		if (o instanceof BaseEntityID)
			return compareTo((BaseEntityID) o);
		throw new ClassCastException();
	}

	public int compareTo(BaseEntityID that) {
		if (id < that.intValue())
			return -1;
		if (id > that.intValue())
			return 1;
		return 0;
	}

	/**
	 * Id first, then locale: (7, locale 2) against (7, locale 3) gives -1.
	 */
	public int compareTo(SlowlyChangingNLSEntity that) {
		if (this.id < that.id)
			return -1;
		if (this.id > that.id)
			return 1;
		if (this.localeId < that.localeId)
			return -1;
		if (this.localeId > that.localeId)
			return 1;
		return 0;
	}

	/**
	 * Indexes must match the order in getAuditableValues. When the locale is found the result is,
	 * for example, "name [<locale>]"; an unknown locale id gives the bare field name.
	 */
	public String getAuditableFieldName(int index) {
		String fieldName;
		switch (index) {
		case 0:
			fieldName = "name";
			break;
		case 1:
			fieldName = "description";
			break;
		default:
			throw new UnsupportedOperationException(Integer.toString(index));
		}
		Locales locales = DataLocaleFactory.getInstance().getLocales();
		DataLocale dl = locales.find(localeId);
		if (dl == null)
			return fieldName;
		return fieldName + " [" + dl.getLocale() + ']';
	}

	public Object[] getAuditableValues() {
		return new String[] { name, description };
	}

}
