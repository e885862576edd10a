package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.util.transforms.TransformInterface;

import java.util.Comparator;
import java.util.regex.Pattern;

/**
 * An extended VersionedDTO that is used to represent most of the ODCS model.
 * An entity has four values—id, code, name and description—that provide various levels
 * information.
 * 
 * <ul>
 * <li><b>ID</b> - identifier of the object</li>
 * <li><b>Code</b> - a 1-32 character string without leading or trailing white space
 * that identifies the object</li>
 * <li><b>Name</b> - a string &lt;= 50 characters that is a 'short' display name.
 * If not specified, the effective display name is the code.</li>
 * <li><b>Description</b> - a string &lt;= 255 characters that is an optional
 * 'long' description that provides additional information about the object.</li>
 * </ul>
 * 
 */
public abstract class BaseEntityDTO extends VersionedDTO implements HasCode {
    private static final long serialVersionUID = 1L;

    /**
     * A Comparator that compares based on the code.
     */
    public static final Comparator<BaseEntityDTO> codeComparator = new Comparator<BaseEntityDTO>() {

        // Throws NullPointerException when either entity has a null code, so only sort entities
        // whose code has been set.
        public int compare(BaseEntityDTO o1, BaseEntityDTO o2) {
            String c1 = o1.getCode();
            String c2 = o2.getCode();
            return c1.compareTo(c2);
        }

    };

    /**
     * These transforms read the fields directly rather than through the getters, and throw
     * ClassCastException for objects that are not BaseEntityDTO.
     */
    public static final TransformInterface idTransform = new TransformInterface() {
        public Object transform(Object o) {
            return ((BaseEntityDTO)o).id;
        }
    };

    public static final TransformInterface codeTransform = new TransformInterface() {
        public Object transform(Object o) {
            return ((BaseEntityDTO)o).code;
        }
    };

    public static final TransformInterface nameTransform = new TransformInterface() {
        public Object transform(Object o) {
            return ((BaseEntityDTO)o).name;
        }
    };

    public static final TransformInterface descTransform = new TransformInterface() {
        public Object transform(Object o) {
            return ((BaseEntityDTO)o).description;
        }
    };

    /**
     * The ID of the object.
     */
    protected BaseEntityID id;

    /**
     * The code of the object.
     */
    protected String code;

    /**
     * The 'short' display name of the object.
     */
    protected String name;

    /**
     * The optional 'long' description of the object.
     */
    protected String description;

    /**
     * The locale of this object
     */
    protected LocaleID localeID;
    
    /**
     * NLS data modification count
     */
    private int nlsRevision;

    /**
     * Is the text valid? A null text is valid; otherwise it must not exceed maxLen
     * and, when a pattern is given, must match it.
     */
    protected static boolean isValid(String txt, final int maxLen, Pattern pattern) {
        // A null value is accepted here; isValidCode rejects null separately before calling this
        // method.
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

    private static final int MAX_CODE_LEN = 32;

    private static final int MAX_NAME_LEN = 50;

    private static final int MAX_DESC_LEN = 255;

    /**
     * One non-space character, optionally followed by spaces, tabs or non-space characters and
     * ending in a non-space. For example "A" and "A B" match, while " A", "A " and "" do not.
     */
    public static final String VALID_CODE_REGEX_STRING = "\\S(?:[ \t\\S]*\\S)?";

    private static final Pattern VALID_CODE_REGEX_PATTERN = Pattern.compile(VALID_CODE_REGEX_STRING);

    /**
     * Is the name string valid?
     */
    public static boolean isValidName(String name) {
        return isValid(name, MAX_NAME_LEN, null);
    }

    /**
     * Maximum name length
     */
    public static int getMaxNameLen() {
        return MAX_NAME_LEN;
    }

    /**
     * Is the code string valid? Must not be null, must not start or end with white
     * space and has to be > 0 length.
     */
    public static boolean isValidCode(String code) {
        if (code == null)
            return false;
        // The length check runs before the regex, so a 33-character code fails without running the
        // pattern match.
        return isValid(code, MAX_CODE_LEN, VALID_CODE_REGEX_PATTERN);
    }

    /**
     * Maximum code length
     */
    public static int getMaxCodeLen() {
        return MAX_CODE_LEN;
    }

    /**
     * Is the description valid?
     */
    public static boolean isValidDescription(String desc) {
        return isValid(desc, MAX_DESC_LEN, null);
    }

    /**
     * Maximum description length
     */
    public static int getMaxDescriptionLen() {
        return MAX_DESC_LEN;
    }

    /**
     * Default constructor for clients
     */
    public BaseEntityDTO() {
    }

    /**
     * Construct a valid BaseEntityDTO
     */
    protected BaseEntityDTO(String code, String name, String desc, LocaleID localeId) {
        this(null, code, name, desc, localeId);
    }

    protected BaseEntityDTO(BaseEntityID id, String code, String name, String desc, LocaleID localeID) {
        setBaseEntityID(id);
        // Null arguments are skipped, leaving the fields null, rather than being passed to
        // setCode, which would throw on a null code.
        if (code != null)
            setCode(code);
        if (name != null)
            setName(name);
        if (desc != null)
            setDescription(desc);
        setLocaleID(localeID);
    }

    /* 'sub-classes' cannot be copied into a BaseEntityDTO so make this protected */
    protected BaseEntityDTO(final BaseEntityDTO dto) {
        super(dto);
        setBaseEntityID(dto.getBaseEntityID());
        // Unlike the other constructor, this one calls setCode unconditionally, so copying a DTO
        // whose code is null throws IllegalArgumentException.
        setCode(dto.getCode());
        setName(dto.getName());
        setDescription(dto.getDescription());
        setLocaleID(dto.getLocaleID());
        // Assigned directly because setNLSRevision can be overridden and should not be called from
        // a constructor.
        nlsRevision = dto.getNLSRevision();
    }

    /**
     * Affirm the DTO is complete and ready for creation.
     */
    @Override
    public void affirmValid() {

        // Only the code is required; name, description and locale may be null.
        ObjectUtil.affirmNotNull("code", code);
    }

    /**
     * Set the id.
     */
    final public void setBaseEntityID(BaseEntityID id) {
        this.id = id;
    }

    /**
     * Return the id.
     */
    public BaseEntityID getBaseEntityID() {
        return id;
    }

    /**
     * Return the code.
     */
    public String getCode() {
        return code;
    }

    /**
     * Return the 'short' display name of the object. This is a 0-50 character String, and can be
     * null.
     */
    public String getName() {
        return name;
    }

    /**
     * Return the 'short' display name of the object. Use the short name when non-null, using the
     * code as fall-back as needed.
     */
    public String getDisplayName() {
        // An empty-string name is returned as is and does not fall back to the code, which is why
        // setName asks for null instead.
        return name == null ? code : name;
    }

    /**
     * Return the description of the object. This is a 0-255 character String, and can be null.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Return the description of the object. Use the long description when non-null, using the name
     * as a fall-back as needed. This means the code will be the fall-back when name is null.
     */
    public String getDisplayDescription() {
        return description == null ? getDisplayName() : description;
    }

    /**
     * Set the code. This cannot be null. The code must conform to the
     * VALID_CODE_REGEX_STRING.
     * 
     * @param code
     *            to set
     * @throws IllegalArgumentException
     */
    final public void setCode(String code) throws IllegalArgumentException {
        if (!isValidCode(code))
            throw new IllegalArgumentException("Invalid code: '" + code + "'");
        this.code = code;
    }

    /**
     * Set the name. This is the 'short' display name of the object. Do not make
     * it an empty string; use null instead.
     * 
     * @param name
     *            to set
     * @throws IllegalArgumentException
     */
    final public void setName(String name) throws IllegalArgumentException {
        // An empty string passes this check, since only the length is limited for names.
        if (!isValidName(name))
            throw new IllegalArgumentException("Invalid name: '" + name + "'");
        this.name = name;
    }

    /**
     * Set the description. This is an 'long' description of the object. Do not
     * make it an empty string; use null instead.
     * 
     * @param description
     *            to set
     * @throws IllegalArgumentException
     */
    final public void setDescription(String description) throws IllegalArgumentException {
        if (!isValidDescription(description))
            throw new IllegalArgumentException("Invalid description: '" + description + "'");
        this.description = description;
    }

    /**
     * Return the locale.
     */
    public LocaleID getLocaleID() {
        return localeID;
    }

    /**
     * Set the locale. 
     * 
     * @param localeID
     */
    final public void setLocaleID(LocaleID localeID) {
        this.localeID = localeID;
    }

    /**
     * Get the NLSRevision value, which must be matched in order to save NLS value changes
     * 
     * @return NLS Revision value
     */
    public int getNLSRevision() {
        return nlsRevision;
    }

    /**
     * Set the NLSRevision
     * 
     * @param nlsRevision
     *            value obtained from the server
     */
    public void setNLSRevision(final int nlsRevision) {
        this.nlsRevision = nlsRevision;
    }

    /**
     * Return String representation. For debugging only.
     */
    @Override
    public String toString() {

        StringBuffer sb = new StringBuffer();

        sb.append("id=").append(id);
        sb.append(", ").append(super.toString());
        sb.append(", nlsRev=").append(nlsRevision);
        sb.append(" code= ").append(getCode());
        sb.append(" name= ").append(getName());
        sb.append(" descr= ").append(getDescription());
        sb.append(" localeID= ").append(getLocaleID());
        return sb.toString();
    }

    /**
     * Return true of target object is the same as this one, including its ID.
     */
    @Override
    public boolean equals(Object obj) {
        if (!equalsIgnoreID(obj)) {
            return false;
        }
        if (!equalsID(obj)) {
            return false;
        }
        return true;
    }

    /**
     * Return true of target object's ID is the same as this one.
     * 
     * @exception ClassCastException
     *                thrown if the object passed is not an instance of
     *                BaseEntityDTO.
     */
    public boolean equalsID(Object obj) {
        BaseEntityDTO target = (BaseEntityDTO)obj;
        // The reference comparison handles the case where both IDs are null; otherwise a null ID
        // here with a non-null target ID returns false.
        if ((getBaseEntityID() != target.getBaseEntityID())
                && (getBaseEntityID() == null || !getBaseEntityID().equals(target.getBaseEntityID()))) {
            return false;
        }
        return true;
    }

    /**
     * Return true of target object is the same as this one without regard to
     * its ID field. Normally used for client-side situations, where IDs have
     * been loaded, but not assigned yet.
     * 
     * Does not compare objects id fields.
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

        BaseEntityDTO target = (BaseEntityDTO)obj;

        if (!super.equals(target)) {
            return false;
        }

        // A null code here with a non-null target code returns false.
        if ((getCode() != target.getCode())
                && (getCode() == null || !getCode().equals(target.getCode()))) {
            return false;
        }

        if ((getName() == null) && (target.getName() != null)) {
            return false;
        }
        if ((getName() != null) && (target.getName() == null)) {
            return false;
        }
        if (getName() != null) {
            if ((target.getName() != null) && (getName() != target.getName())
                    && !getName().equals(target.getName())) {
                return false;
            }
        }

        if ((getDescription() == null) && (target.getDescription() != null)) {
            return false;
        }
        if ((getDescription() != null) && (target.getDescription() == null)) {
            return false;
        }
        if (getDescription() != null) {
            if ((target.getDescription() != null) && (getDescription() != target.getDescription())
                    && !getDescription().equals(target.getDescription())) {
                return false;
            }
        }

        // The NLS revision takes part in equality, so the same entity fetched before and after an
        // NLS change is not equal.
        if (nlsRevision != target.nlsRevision) {
            return false;
        }

        return true;
    }

    /**
     * Returns the hash code of this object.
     * @return the hash code value
     */
    @Override
    public int hashCode() {

        // Hashes only the ID. All entities without an ID share the hash 0, and changing the ID
        // after insertion into a hash collection makes the entry unreachable.
        return getBaseEntityID() == null ? 0 : getBaseEntityID().intValue();
    }

    /**
     * Returns the object ID.
     * @return the object ID, or null when there is no id.
     */
    public String getObjectId() {
        return (id == null) ? null : id.getObjectId();
    }    
}
