/*
 * Base for entities that have an id, a code, a name, a description, a locale and an NLS revision.
 * Static limits and a pattern decide what counts as a valid code, name or description. The final
 * setters enforce these limits, so every constructor that goes through them rejects bad text.
 * Static comparator and transform objects let collection utilities sort entities by code or pull
 * out a single field. Equality is split in two: equalsIgnoreID compares content, and equalsID
 * compares ids. hashCode uses only the id.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.util.transforms.TransformInterface;

import java.util.Comparator;
import java.util.regex.Pattern;

public abstract class BaseEntityDTO extends VersionedDTO implements HasCode {

    /**
     * This is a raw comparator that casts both arguments to this type. It orders entities by
     * String.compareTo on their codes, which is case-sensitive.
     */
    public static final Comparator codeComparator = new Comparator() {
        public int compare(final Object o1, final Object o2) {
            final String c1 = ((BaseEntityDTO) o1).getCode();
            final String c2 = ((BaseEntityDTO) o2).getCode();
            return c1.compareTo(c2);
        }
    };

    /**
     * The transforms read the fields directly rather than calling the getters, so a subclass
     * override of a getter does not affect them.
     */
    public static final TransformInterface idTransform = new TransformInterface() {
        public Object transform(final Object o) {
            return ((BaseEntityDTO) o).id;
        }
    };

    public static final TransformInterface codeTransform = new TransformInterface() {
        public Object transform(final Object o) {
            return ((BaseEntityDTO) o).code;
        }
    };

    public static final TransformInterface nameTransform = new TransformInterface() {
        public Object transform(final Object o) {
            return ((BaseEntityDTO) o).name;
        }
    };

    public static final TransformInterface descTransform = new TransformInterface() {
        public Object transform(final Object o) {
            return ((BaseEntityDTO) o).description;
        }
    };

    protected BaseEntityID id;
    protected String code;
    protected String name;
    protected String description;
    protected LocaleID localeID;
    private int nlsRevision;

    /**
     * Lengths are counted in Java chars by String.length.
     */
    private static final int MAX_CODE_LEN = 32;
    private static final int MAX_NAME_LEN = 50;
    private static final int MAX_DESC_LEN = 255;
    /**
     * A code must start and end with a character that is not whitespace. Between them it may hold
     * spaces, tabs and other non-whitespace characters, but not line breaks. For example, "A" and
     * "AB 1" match, while " AB" and "AB " do not.
     */
    public static final String VALID_CODE_REGEX_STRING = "\\S(?:[ \t\\S]*\\S)?";
    private static final Pattern VALID_CODE_REGEX_PATTERN = Pattern.compile(VALID_CODE_REGEX_STRING);

    /**
     * A null value is accepted here; each caller decides separately whether null is allowed. The
     * length check runs before the pattern. A null pattern means only the length is checked.
     */
    protected static boolean isValid(final String txt, final int maxLen, final Pattern pattern) {
        if (txt == null) {
            return true;
        }

        if (txt.length() > maxLen) {
            return false;
        }
        if (pattern != null) {
            return pattern.matcher(txt).matches();
        }
        return true;
    }

    public static boolean isValidName(final String name) {
        return isValid(name, MAX_NAME_LEN, null);
    }

    public static int getMaxNameLen() {
        return MAX_NAME_LEN;
    }

    /**
     * A code is required, so null is rejected up front, unlike name and description where null
     * passes.
     */
    public static boolean isValidCode(final String code) {
        if (code == null) {
            return false;
        }
        return isValid(code, MAX_CODE_LEN, VALID_CODE_REGEX_PATTERN);
    }

    public static int getMaxCodeLen() {
        return MAX_CODE_LEN;
    }

    public static boolean isValidDescription(final String desc) {
        return isValid(desc, MAX_DESC_LEN, null);
    }

    public static int getMaxDescriptionLen() {
        return MAX_DESC_LEN;
    }

    public BaseEntityDTO() {
        // do nothing
    }

    /**
     * Builds an entity with a null id.
     */
    protected BaseEntityDTO(final String code, final String name, final String desc, final LocaleID localeId) {
        this(null, code, name, desc, localeId);
    }

    protected BaseEntityDTO(final BaseEntityID id, final String code, final String name, final String desc, final LocaleID localeId) {
        setBaseEntityID(id);
        // Null arguments skip the setters, so a null code, which setCode would reject, can still
        // be passed in here.
        if (code != null) {
            setCode(code);
        }
        if (name != null) {
            setName(name);
        }
        if (desc != null) {
            setDescription(desc);
        }
        setLocaleID(localeId);
    }

    /**
     * Calls setCode with the source's code, so the source must have a valid, non-null code or an
     * IllegalArgumentException is thrown. nlsRevision is copied through the field.
     */
    protected BaseEntityDTO(final BaseEntityDTO dto) {
        super(dto);

        setBaseEntityID(dto.getBaseEntityID());
        setCode(dto.getCode());
        setName(dto.getName());
        setDescription(dto.getDescription());
        setLocaleID(dto.getLocaleID());
        // Assigned directly because setNLSRevision can be overridden, and this avoids calling an
        // overridable method during construction.
        this.nlsRevision = dto.getNLSRevision();
    }

    @Override
    public void affirmValid() {
        ObjectUtil.affirmNotNull("code", code);
    }

    public final void setBaseEntityID(final BaseEntityID id) {
        this.id = id;
    }

    public BaseEntityID getBaseEntityID() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Falls back to the code when there is no name.
     */
    public String getDisplayName() {
        return (name == null) ? code : name;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Falls back in a chain. With a null description and a null name, the code is returned.
     */
    public String getDisplayDescription() {
        return (description == null) ? getDisplayName() : description;
    }

    /**
     * The setter is final so a subclass cannot skip the validation. The bad value is quoted in the
     * exception message.
     */
    public final void setCode(final String code) throws IllegalArgumentException {
        if (!isValidCode(code)) {
            throw new IllegalArgumentException("Invalid code: '" + code + "'");
        }
        this.code = code;
    }

    public final void setName(final String name) throws IllegalArgumentException {
        if (!isValidName(name)) {
            throw new IllegalArgumentException("Invalid name: '" + name + "'");
        }
        this.name = name;
    }

    public final void setDescription(final String description) throws IllegalArgumentException {
        if (!isValidDescription(description)) {
            throw new IllegalArgumentException("Invalid description: '" + description + "'");
        }
        this.description = description;
    }

    public LocaleID getLocaleID() {
        return localeID;
    }

    public final void setLocaleID(final LocaleID localeID) {
        this.localeID = localeID;
    }

    /**
     * @return the nlsRevision
     */
    public int getNLSRevision() {
        return nlsRevision;
    }

    /**
     * @param nlsRevision
     *            the nlsRevision to set
     */
    public void setNLSRevision(final int nlsRevision) {
        this.nlsRevision = nlsRevision;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append("id=").append(id);
        sb.append(", ").append(super.toString());
        sb.append(", nlsRev=").append(nlsRevision);
        sb.append(" code= ").append(getCode());
        sb.append(" name= ").append(getName());
        sb.append(" descr= ").append(getDescription());
        sb.append(" localeID= ").append(getLocaleID());
        return sb.toString();
    }

    @Override
    public boolean equals(final Object obj) {
        // Content is compared first and ids second. localeID takes part in neither comparison.
        if (!equalsIgnoreID(obj)) {
            return false;
        }

        if (!equalsID(obj)) {
            return false;
        }
        return true;
    }

    /**
     * The id check passes when both ids are the same reference, including both null. Otherwise it
     * uses BaseEntityID.equals, which compares the int values.
     */
    public boolean equalsID(final Object obj) {
        final BaseEntityDTO target = (BaseEntityDTO) obj;

        if ((getBaseEntityID() != target.getBaseEntityID()) && !getBaseEntityID().equals(target.getBaseEntityID())) {
            return false;
        }
        return true;
    }

    /**
     * Identity and type are checked before any cast. It then compares the superclass state, code,
     * name, description and nlsRevision.
     */
    public boolean equalsIgnoreID(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof BaseEntityDTO)) {
            return false;
        }

        final BaseEntityDTO target = (BaseEntityDTO) obj;

        // Delegates to VersionedDTO equality first, so superclass fields must also match.
        if (!super.equals(target)) {
            return false;
        }
        // A null code on this object with a non-null code on the target returns false.
        if ((getCode() != target.getCode()) && (getCode() == null || !getCode().equals(target.getCode()))) {
            return false;
        }
        // Null name on exactly one side means not equal; when both are null, names count as equal.
        if (((getName() == null) && (target.getName() != null)) || ((getName() != null) && (target.getName() == null))) {
            return false;
        }
        if ((getName() != null) && (target.getName() != null)) {
            if ((getName() != target.getName()) && !getName().equals(target.getName())) {
                return false;
            }
        }
        if (((getDescription() == null) && (target.getDescription() != null))
                || ((getDescription() != null) && (target.getDescription() == null))) {
            return false;
        }
        if ((getDescription() != null) && (target.getDescription() != null)) {
            if ((getDescription() != target.getDescription()) && !getDescription().equals(target.getDescription())) {
                return false;
            }
        }
        // The NLS revision must match exactly, so the same text at different revisions is not
        // equal.
        if (!(nlsRevision == target.nlsRevision)) {
            return false;
        }

        return true;
    }

    /**
     * Objects that are equal have equal ids, so they also have equal hashes. An entity with a null
     * id hashes to 0.
     */
    @Override
    public int hashCode() {
        // The int value of the id is used directly instead of the id's hash code.
        return (getBaseEntityID() == null) ? 0 : getBaseEntityID().intValue();
    }

    /**
     * Returns null when there is no id, and otherwise the id's decimal string.
     */
    public String getObjectId() {
        return (id == null) ? null : id.getObjectId();
    }
}
