package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.util.transforms.TransformInterface;

import java.util.Comparator;
import java.util.regex.Pattern;

/**
 * <code>BaseEntityDTO</code> is the superclass for all entity object types in
 * the Ornate system.
 * 
 */
public abstract class BaseEntityDTO extends VersionedDTO implements HasCode {

	/**
	 * Given a pair of BaseEntityDTO's, compare them to see which is greater.
	 * This uses the code as the issue.
	 */
	public static final Comparator codeComparator = new Comparator() {
		/**
		 * Compare 2 entities, using entity code as the comparison test. Return
		 * the standard results: -1 for entity1 < entity2, 0 for equality, & +1
		 * for entity1 > entity2.
		 * 
		 * @param entity1
		 *            the first entity, presumed to be an instance of
		 *            <code>BaseEntityDTO</code>.
		 * @param entity2
		 *            the second entity, presumed to be an instance of
		 *            <code>BaseEntityDTO</code>.
		 */
		public int compare(Object entity1, Object entity2) {
			// Throws ClassCastException for non-BaseEntityDTO arguments and NullPointerException
			// if the first entity's code is null; a null second code is passed to
			// String.compareTo, which also throws.
			return ((BaseEntityDTO) entity1).getCode().compareTo(
					((BaseEntityDTO) entity2).getCode());
		}
	};

	/**
	 * The transform to retrive the Entity ID..
	 */
	public static final TransformInterface idTransform = new TransformInterface() {
		public Object transform(Object entity) {
			// Reads the field directly, so a subclass override of getBaseEntityID is bypassed.
			return ((BaseEntityDTO) entity).id;
		}
	};

	/**
	 * The transform to retrive the Entity CODE.
	 */
	public static final TransformInterface codeTransform = new TransformInterface() {
		public Object transform(Object entity) {
			return ((BaseEntityDTO) entity).code;
		}
	};

	/**
	 * The transform to retrive the Entity Name...
	 */
	public static final TransformInterface nameTransform = new TransformInterface() {
		public Object transform(Object entity) {
			return ((BaseEntityDTO) entity).name;
		}
	};

	/**
	 * The transform to translate from an Entity to an Entity Description.
	 */
	public static final TransformInterface descTransform = new TransformInterface() {
		public Object transform(Object entity) {
			return ((BaseEntityDTO) entity).description;
		}
	};

	/**
	 * A null value always passes; callers that require a value must reject null themselves, as
	 * isValidCode does.
	 */
	protected static boolean isValid(String val, int maxLen, Pattern nameRegEx) {
		if (val == null) {
			return true;
		}

		// Length is counted in chars, so a 33-char code fails against the 32 limit while 32 chars
		// pass.
		if (val.length() > maxLen) {
			return false;
		}

		// With no pattern, any string within the length limit is accepted, including the empty
		// string.
		if (nameRegEx != null) {
			return nameRegEx.matcher(val).matches();
		}

		return true;
	}

	public static boolean isValidName(String name) {
		return isValid(name, MAX_NAME_LEN, null);
	}

	public static int getMaxNameLen() {
		return MAX_NAME_LEN;
	}

	/**
	 * Unlike name and description, a code may never be null, so setCode rejects null.
	 */
	public static boolean isValidCode(String code) {
		if (code == null) {
			return false;
		}

		return isValid(code, MAX_CODE_LEN, VALID_CODE_REGEX_PATTERN);
	}

	public static int getMaxCodeLen() {
		return MAX_CODE_LEN;
	}

	public static boolean isValidDescription(String description) {
		return isValid(description, MAX_DESC_LEN, null);
	}

	public static int getMaxDescriptionLen() {
		return MAX_DESC_LEN;
	}

	/**
	 * The unique id number for this BaseEntityDTO. This value is unique within
	 * a BaseEntityDTO.
	 */
	protected BaseEntityID id;

	/**
	 * The display name for this BaseEntityDTO. This value is unique within a
	 * particular container, so display names can be used instead of ordinal IDs
	 * to find objects, make file names, etc. and so represent short-hand names
	 * for user interfaces.
	 */
	protected String code;

	/**
	 * The realizable name for this BaseEntityDTO. This value is typically used
	 * in user interfaces to provide a user-level name for an object.
	 */
	protected String name;

	/**
	 * The user visible description of the BaseEntityDTO. This value is NULL in
	 * many cases when there is no user visible description associated with the
	 * item.
	 */
	protected String description;

	/**
	 * The Locale ID that this entity (ignoring local variants)
	 */
	protected LocaleID localeID;

	/** the NLS revision of this object */
	private int nlsRevision;

	/**
	 * Limits are in chars; changing them changes which stored values setters accept.
	 */
	private static final int MAX_CODE_LEN = 32;

	private static final int MAX_NAME_LEN = 50;

	private static final int MAX_DESC_LEN = 255;

	/** match non-whitespace, mixed with any non-leading/trailing whitespace */
	public static final String VALID_CODE_REGEX_STRING = "\\S(?:[ \t\\S]*\\S)?";

	/**
	 * Compiled once at class load and shared; Pattern is immutable so concurrent matching is fine.
	 */
	private static final Pattern VALID_CODE_REGEX_PATTERN = Pattern
			.compile(VALID_CODE_REGEX_STRING);

	/**
	 * Create the empty BaseEntityDTO definition instance.
	 * 
	 */
	public BaseEntityDTO() {
		super();
	}

	/**
	 * Create a BaseEntityDTO from the argument values.
	 * 
	 * @param code
	 *            the short code for BaseEntityDTO, this <b>must</b> be unique
	 *            for the particular type of entity that this BaseEntityDTO
	 *            describes.
	 * @param name
	 *            the name for this entity, this is suitable for use in user
	 *            interfaces.
	 * @param description
	 *            the user displayable description of the entity. This value is
	 *            typically used in user interfaces to qualify the purpose or
	 *            meaning of an object.
	 * @param localeID
	 *            the locale id for this entity, ignoring local variants
	 */
	protected BaseEntityDTO(String code, String name, String description,
			LocaleID localeID) {
		this(null, code, name, description, localeID);
	}

	/**
	 * Create a BaseEntityDTO from the argument values.
	 * 
	 * @param baseEntityID
	 *            the unique id that identifies this entiy in the database.
	 * @param code
	 *            the short code for this entity, this <b>must</b> be unique for
	 *            the particular type of entity that this BaseEntityDTO
	 *            describes.
	 * @param name
	 *            the name for this entiy, this is suitable for use in user
	 *            interfaces.
	 * @param description
	 *            the user displayable description of the entity. This value is
	 *            typically used in user interfaces to qualify the purpose or
	 *            meaning of an object.
	 * @param localeID
	 *            the id for this entity, ignoring local variants
	 */
	protected BaseEntityDTO(BaseEntityID baseEntityID, String code, String name,
			String description, LocaleID localeID) {
		this.setBaseEntityID(baseEntityID);
		// Null code, name and description are skipped rather than set, because setCode would throw
		// on null and the fields already default to null.
		if (code != null) {
			this.setCode(code);
		}
		if (name != null) {
			this.setName(name);
		}
		if (description != null) {
			this.setDescription(description);
		}
		this.setLocaleID(localeID);
	}

	/**
	 * Create a BaseEntityDTO as a copy of an existing instance.
	 * 
	 * @param entity
	 *            the instance to copy.
	 * 
	 */
	protected BaseEntityDTO(BaseEntityDTO entity) {
		// The copy goes through the validating setters, so copying an entity with a null code
		// throws IllegalArgumentException from setCode.
		super(entity);
		this.setBaseEntityID(entity.getBaseEntityID());
		this.setCode(entity.getCode());
		this.setName(entity.getName());
		this.setDescription(entity.getDescription());
		this.setLocaleID(entity.getLocaleID());
		// Assigned directly since the copy should keep the source's revision rather than start at
		// zero.
		this.nlsRevision = entity.getNLSRevision();
	}

	/**
	 * {@inheritDoc}
	 */
	public void affirmValid() {
		// Only the code is required here; name, description, id and locale may be null.
		ObjectUtil.affirmNotNull("code", this.code);
	}

	/**
	 * Assign an entity id to this BaseEntityDTO.
	 * 
	 * @param baseEntityID
	 *            the unique id that identifies this entity in the database.
	 */
	public final void setBaseEntityID(BaseEntityID baseEntityID) {
		this.id = baseEntityID;
	}

	/**
	 * Get the unique id that identifies this BaseEntityDTO in the database.
	 * 
	 * @return the unique id that identifies this BaseEntityDTO in the database.
	 */
	public BaseEntityID getBaseEntityID() {
		return this.id;
	}

	/**
	 * Get the code for this entity.
	 * 
	 * @return the code for this entity.
	 */
	public String getCode() {
		return this.code;
	}

	/**
	 * Get the name for this BaseEntityDTO.
	 * 
	 * @return the name for this BaseEntityDTO.
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * The displayable name, either name or code if name==null
	 * 
	 * @return The displayable name, either name or code if name==null
	 */
	public String getDisplayName() {
		// Falls back to the code, which may itself be null on an entity not yet given a code.
		return (this.name == null) ? this.code : this.name;
	}

	/**
	 * Get the user displayable description of the entity.
	 * 
	 * @return the user displayable description of the entity.
	 */
	public String getDescription() {
		return this.description;
	}

	/**
	 * Get the value representing the most descriptive name for this object
	 * possible. this means that if description is non-null it is returned
	 * otherwise this.getDisplayName() is returned.
	 * 
	 * @return The value representing the most descriptive name for this object
	 *         possible
	 */
	public String getDisplayDescription() {
		return (this.description == null) ? this.getDisplayName()
				: this.description;
	}

	/**
	 * Set the new code for this entity.
	 * 
	 * 
	 * @param code
	 *            the new code for this entity.
	 * 
	 * @throws IllegalArgumentException
	 *             if the code is invalid
	 */
	public final void setCode(String code) throws IllegalArgumentException {
		// Validation runs before assignment, so on failure the old code is kept.
		if (!isValidCode(code)) {
			throw new IllegalArgumentException("Invalid code: '" + code + "'");
		}
		this.code = code;
	}

	/**
	 * Assign the new name for this BaseEntityDTO.
	 * 
	 * 
	 * @param name
	 *            the new name for this BaseEntityDTO.
	 * @throws IllegalArgumentException
	 *             if the given name is invalid. No change is made to this
	 *             BaseEntityDTO in this case.
	 */
	public final void setName(String name) throws IllegalArgumentException {
		if (!isValidName(name)) {
			throw new IllegalArgumentException("Invalid name: '" + name + "'");
		}

		this.name = name;
	}

	/**
	 * Assign the new description for this BaseEntityDTO.
	 * 
	 * 
	 * @param description
	 *            the new description for this BaseEntityDTO.
	 */
	public final void setDescription(String description)
			throws IllegalArgumentException {
		if (!isValidDescription(description)) {
			throw new IllegalArgumentException("Invalid description: '"
					+ description + "'");
		}

		this.description = description;
	}

	/**
	 * Get the locale id for this entity -- in the absence of local variants.
	 * 
	 * @return the locale id for this entity -- in the absence of local
	 *         variants.
	 */
	public LocaleID getLocaleID() {
		return localeID;
	}

	/**
	 * Assign the new locale id for this BaseEntityDTO. The bese locale
	 * constists of the langauge level variant. This never may contain a locale
	 * level variant.
	 * 
	 * @param localeID
	 *            the new localeID for this BaseEntityDTO.
	 */
	public final void setLocaleID(LocaleID localeID) {
		this.localeID = localeID;
	}

	/**
	 * Get the nls revision of this object, this is an object incrementing
	 * 
	 * @return the nls revision of this object
	 */
	public int getNLSRevision() {
		return nlsRevision;
	}

	/**
	 * set the revision of this object
	 * 
	 * @param nlsRevision
	 *            the revision
	 */
	public void setNLSRevision(int nlsRevision) {
		this.nlsRevision = nlsRevision;
	}

	/**
	 * Get a string representation of this BaseEntityDTO, suitable for output to
	 * a human reader.
	 * 
	 * @return a string representation of this instance for human consumption.
	 * 
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		StringBuffer buff = new StringBuffer();
		buff.append("id=").append(id);
		buff.append(", ").append(super.toString());
		buff.append(", nlsRev=").append(nlsRevision);

		buff.append(" code= ").append(this.getCode());
		buff.append(" name= ").append(this.getName());
		buff.append(" descr= ").append(this.getDescription());
		buff.append(" localeID= ").append(this.getLocaleID());

		return buff.toString();
	}

	/**
	 * Compare this BaseEntityDTO with another for object equality. The
	 * properties of the two objects are tested for complete state equality.
	 * 
	 * This method will indicate that the two instances are not equal if the
	 * class types are different. Subclasses may choose to override this method
	 * so that such mixing is allowed. The subclass implementation must call
	 * this method using the super classes method first using the super class
	 * method. This will find state violations on the base class before finding
	 * violations in the sub-class (as using the if-return-else-return style).
	 * Subclasses which override this method may choose to reference the private
	 * ivars directly instead of through the public getters for performance
	 * reasons.
	 * 
	 * @param obj
	 *            the second object to compare with this instance for state
	 *            equality.
	 * 
	 * @return true if the object's state is equal and false if otherwise.
	 */
	public boolean equals(Object obj) {

		// Comparing state before id means two entities differing only in id fail in equalsID, not
		// earlier.
		if (!equalsIgnoreID(obj))
			return false;

		if (!equalsID(obj))
			return false;

		return true;
	}

	/**
	 * Compare this BaseEntityDTO's ID with another; is this user version
	 * designed to handle the emprically observed corner case wherein the same
	 * "logical" entity has multiple appearances in the database, differing
	 * ostensibly only by having different ids.
	 * 
	 * @param obj
	 *            the second object to compare with this instance for state
	 *            equality.
	 * 
	 * @return true if the object's state is equal and false if otherwise.
	 */
	public boolean equalsID(Object obj) {

		// Casts without a type check; callers must pass a BaseEntityDTO or get ClassCastException,
		// so equals relies on equalsIgnoreID rejecting other types first.
		BaseEntityDTO other = (BaseEntityDTO) obj;

		// an instance without an id only matches another without an id
		if (getBaseEntityID() != other.getBaseEntityID()
				&& (getBaseEntityID() == null
						|| !getBaseEntityID().equals(other.getBaseEntityID()))) {
			// Reference-equal ids, including both null, fall through to true; one null and one
			// non-null id is unequal.
			return false;
		}

		return true;
	}

	/**
	 * Compare this BaseEntityDTO with another for object equality. The
	 * properties of the two objects are tested for complete state equality,
	 * except for the ID -- is this case.
	 * 
	 * This method will indicate that the two instances are not equal if the
	 * class types are different. Subclasses may choose to override this method
	 * so that such mixing is allowed. The subclass implementation must call
	 * this method using the super classes method first using the super class
	 * method. This will find state violations on the base class before finding
	 * violations in the sub-class (as using the if-return-else-return style).
	 * Subclasses which override this method may choose to reference the private
	 * ivars directly instead of through the public getters for performance
	 * reasons.
	 * 
	 * @param obj
	 *            the second object to compare with this instance for state
	 *            equality.
	 * 
	 * @return true if the object's state is equal and false if otherwise.
	 */
	public boolean equalsIgnoreID(Object obj) {

		// check obvious instance identity case
		if (obj == this) {
			return true;
		}

		// check obvious cases to reject equality
		if (obj == null) {
			return false;
		}

		// if the Object we're comparing to is of a different class, it's
		// obviously not equals to us!
		if (!(obj instanceof BaseEntityDTO)) {
			return false;
		}

		BaseEntityDTO other = (BaseEntityDTO) obj;

		// if the versions are different, it's obviously not equals to us!
		if (!super.equals(other)) {
			return false;
		}

		// Reference-equal codes, including both null, match; one null and one non-null code is
		// unequal.
		if (this.getCode() != other.getCode()
				&& (this.getCode() == null || !this.getCode().equals(other.getCode()))) {
			return false;
		}

		if (this.getName() == null && other.getName() != null
				|| (this.getName() != null && other.getName() == null)) {
			return false;
		}

		if (this.getName() != null && other.getName() != null) {
			if (this.getName() != other.getName()
					&& !this.getName().equals(other.getName())) {
				return false;
			}
		}

		if (this.getDescription() == null && other.getDescription() != null
				|| (this.getDescription() != null && other.getDescription() == null)) {
			return false;
		}

		if (this.getDescription() != null && other.getDescription() != null) {
			if (this.getDescription() != other.getDescription()
					&& !this.getDescription().equals(other.getDescription())) {
				return false;
			}
		}

		// Differing NLS revisions make otherwise identical entities unequal; localeID is not
		// compared at all.
		if (this.nlsRevision != other.nlsRevision) {
			return false;
		}

		return true;
	}

	/**
	 * Get a hash code value for this instance; this code value is derived from
	 * the instance properties. This method may be called before this instance
	 * has had a unique id assigned to it. If this call is performed then this
	 * Object will be put in a container which is hased and if the a unique id
	 * it assigned later then the Object will possibly not be able to be found
	 * in the container again becuase it is looked for in the wrong bucket.
	 * 
	 * 
	 * This method provides a hash code value for this instance which is
	 * consistent with the <code>equals(obj)</code> method. If two instances are
	 * <code>equal</code> then their hash values should also be <code>equal</code>
	 * by an ordinal integer comparison.
	 * 
	 * @return an integer hash code value for this instance which can be
	 *         compared with other hash code values for equality as a basis for
	 *         determining whether or not the two instances are logically equal.
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		// Uses only the id, so equal objects get equal hashes, but assigning an id after insertion
		// into a hashed collection moves the object's bucket. Every unsaved entity hashes to 0.
		return (this.getBaseEntityID() == null) ? 0 : this.getBaseEntityID()
				.intValue();
	}

	/**
	 * Get the unique identifier for the object.
	 * 
	 * @return the unique identifier for the object
	 */
	public String getObjectId() {
		// Returns null rather than throwing for an entity that has no id yet.
		return (this.id == null) ? null : this.id.getObjectId();
	}
}
