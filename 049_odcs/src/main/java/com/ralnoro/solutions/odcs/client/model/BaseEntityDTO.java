package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.util.transforms.TransformInterface;

import java.util.Comparator;

/**
 * Base class representing an entity.
 * Each entity has an id, which is characterized by an integer.
 * All entities also have codes, names, and descriptions.
 * @see java.io.Serializable
 */
public abstract class BaseEntityDTO
    extends VersionedDTO
    implements HasCode {

    private static final long serialVersionUID = 1L;

    /**
     * A standard comparator based on code.
     */
    public static final Comparator<BaseEntityDTO> codeComparator =
            new Comparator<BaseEntityDTO>() {
        public int compare(BaseEntityDTO o1, BaseEntityDTO o2)
        {
            String c1 = o1.getCode();
            String c2 = o2.getCode();
            return c1.compareTo(c2);
        }
    };

    /**
     * A transform that translates a [BaseEntityDTO] object to its
     * [BaseEntityID] id.
     */
    public static final TransformInterface idTransform = new TransformInterface() {
        public Object transform(Object o) {
            return ((BaseEntityDTO)o).id;
        }
    };

    /**
     * A transform that translates a [BaseEntityDTO] object to its
     * code [String].
     */
    public static final TransformInterface codeTransform = new TransformInterface() {
        public Object transform(Object o) {
            return ((BaseEntityDTO)o).code;
        }
    };

    /**
     * A transform that translates a [BaseEntityDTO] object to its
     * name [String].
     */
    public static final TransformInterface nameTransform = new TransformInterface() {
        public Object transform(Object o) {
            return ((BaseEntityDTO)o).name;
        }
    };

    /**
     * A transform that translates a [BaseEntityDTO] object to its
     * description [String].
     */
    public static final TransformInterface descTransform = new TransformInterface() {
        public Object transform(Object o) {
            return ((BaseEntityDTO)o).description;
        }
    };

    /**
     * The ID.  This may be null for new entities not yet persisted.
     */
    protected BaseEntityID id;

    /**
     * The code for the entity.  "code" and "name" optionally can differ.
     * We have limits on the code's contents but not on the name's contents.
     */
    protected String code;

    /**
     * The name for the entity - optional
     */
    protected String name;

    /**
     * The description for the entity - optional
     */
    protected String description;

    /**
     * Refers to the Locale
     */
    protected LocaleID localeID;

    private int nlsRevision;

    private static final int MAX_CODE_LEN = 32;
    private static final int MAX_NAME_LEN = 50;
    private static final int MAX_DESC_LEN = 255;

    /**
     * Is a txt valid, based on contents and parameters?
     * @param txt The txt to test
     * @param maxLen Maximum length
     * @param isCode True if the txt is a code
     * @return True if the name or code is valid
     */
    protected static boolean isValid(String txt, int maxLen, boolean isCode) {
        if (txt == null) {
            // null is valid
            return true;
        }
        if (txt.length() > maxLen) {
            return false;
        }
        if (isCode) {
            if (txt.isEmpty()) {
                return false;
            }
            boolean isEntirelyWhiteSpace = true;
            final int len = txt.length();
            for (int i = 0; i < len; i++) {
                final char ch = txt.charAt(i);
                final boolean isWhiteSpace = Character.isWhitespace(ch);
                if (!isWhiteSpace) {
                    isEntirelyWhiteSpace = false;
                }
                if (i == 0) {
                    if (ch == '\u0002') { // a leading STX is allowed
                        continue;
                    }
                    if (isWhiteSpace) {
                        return false;
                    }
                }
                if (i == len - 1) {
                    if (Character.isWhitespace(ch)) {
                        return false; // no whitespace at the end
                    }
                }
                if (Character.isWhitespace(ch)) {
                    if (ch == ' ' || ch == '\t') {
                        // fine
                    } else {
                        // any other whitespace is not allowed
                        return false;
                    }
                }
            }
            return !isEntirelyWhiteSpace;
        }
        return true;
    }

    /**
     * Is a name valid, based on contents and parameters.
     * @param name The name to test
     * @return True if the name is valid
     */
    public static boolean isValidName(String name) {
        return isValid(name, MAX_NAME_LEN, false);
    }


    /**
     * Get the max name length
     * @return The max name length
     */
    public static int getMaxNameLen() {
        return MAX_NAME_LEN;
    }

    /**
     * The basic regex for a valid code.
     * <p>
     * We disallow any codes starting or ending with whitespace or consisting only of whitespace.
     * <p>
     * This regex doesn't enforce a reasonable length - enforce that separately in code.
     */
    public static final String VALID_CODE_REGEX_STRING =
         "\\S"                    // start with a non-whitespace
         + "(?:[ \t\\S]*\\S)?";   // match possibly many other chars -
                                  // these can be whitespace - but only tab or space

    /**
     * Is a code valid, based on contents and parameters.
     * @param code The code to test
     * @return True if the code is valid
     */
    public static boolean isValidCode(String code) {
        if (code == null) {
            return false;
        }
        return isValid(code, MAX_CODE_LEN, true);
    }

    /**
     * Get the max code length
     * @return The max code length
     */
    public static int getMaxCodeLen() {
        return MAX_CODE_LEN;
    }

    /**
     * Is a description valid, based on contents and parameters.
     * @param desc The description to test
     * @return True if the description is valid
     */
    public static boolean isValidDescription(String desc) {
        return isValid(desc, MAX_DESC_LEN, false);
    }

    /**
     * Get the maximum description length allowed.
     */
    public static int getMaxDescriptionLen() {
        return MAX_DESC_LEN;
    }

    /**
     * For Non-NLS Object
     */
    public BaseEntityDTO() {
        // nothing to do
    }

    /**
     * For NLS Object
     * @param code Code
     * @param name Name
     * @param desc Description
     * @param localeID Refers to the locale
     */
    protected BaseEntityDTO(String code, String name, String desc,
                            LocaleID localeID) {
        this(null, code, name, desc, localeID);
    }

    /**
     * For NLS Object
     * @param id Id
     * @param code Code
     * @param name Name
     * @param desc Description
     * @param localeID Refers to the locale
     */
    protected BaseEntityDTO(BaseEntityID id, String code, String name,
                            String desc, LocaleID localeID) {
        setBaseEntityID(id);
        if (code != null) {
            setCode(code);
        }
        if (name != null) {
            setName(name);
        }
        if (desc != null) {
            setDescription(desc);
        }
        setLocaleID(localeID);
    }

    /**
     * Protected copy constructor - this may be called by subclass copy constructors.
     * @param dto The DTO to copy
     */
    protected BaseEntityDTO(BaseEntityDTO dto) {
        super(dto);
        setBaseEntityID(dto.getBaseEntityID());
        setCode(dto.getCode());
        setName(dto.getName());
        setDescription(dto.getDescription());
        setLocaleID(dto.getLocaleID());
        nlsRevision = dto.getNLSRevision();
    }

    /** @see DTO#affirmValid() */
    public void affirmValid() {
        ObjectUtil.affirmNotNull("code", code);
    }

    /**
     * Set the ID.
     * @param id new ID
     */
    public final void setBaseEntityID(BaseEntityID id) {
        this.id = id;
    }

    /**
     * Gets this entity's id.
     */
    public BaseEntityID getBaseEntityID() {
        return id;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.client.model.HasCode#getCode()
     */
    public String getCode() {
        return code;
    }

    /**
     * The name, which optionally can differ from the code, and which can contain mixed case
     * and even whitespace characters.
     * @return The name for this entity
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the name if it's non-null, or the code if it isn't.
     * @return the name if not null, or the code
     */
    public String getDisplayName() {
        return (name == null) ? code : name;
    }

    /**
     * The optional description.
     * @return The description, or null if none
     */
    public String getDescription() {
        return description;
    }

    /**
     * Returns the description if it's non-null, or the name (see {@link #getDisplayName()})
     * if it isn't.
     * @return the description if not null, or the name
     */
    public String getDisplayDescription() {
        return (description == null) ? getDisplayName() : description;
    }

    /**
     * Set the code.
     * @param code The new code
     * @throws IllegalArgumentException if the code is null or invalid
     */
    public final void setCode(String code) throws IllegalArgumentException {
        if (!isValidCode(code)) {
            throw new IllegalArgumentException("Invalid code: '" + code + "'");
        }
        this.code = code;
    }

    /**
     * Set the name.
     * @param name The new name, or null
     * @throws IllegalArgumentException if the name is invalid
     */
    public final void setName(String name) throws IllegalArgumentException {
        if (!isValidName(name)) {
            throw new IllegalArgumentException("Invalid name: '" + name + "'");
        }
        this.name = name;
    }

    /**
     * Set the description.
     * @param description The new description, or null
     * @throws IllegalArgumentException if the description is invalid
     */
    public final void setDescription(String description) throws IllegalArgumentException {
        if (!isValidDescription(description)) {
            throw new IllegalArgumentException("Invalid description: '" + description + "'");
        }
        this.description = description;
    }


    /**
     * Getter for the locale id if it exists and is applicable
     * @return the locale id or null
     */
    public LocaleID getLocaleID() {
        return localeID;
    }

    /**
     * Setter for the locale id
     * @param localeID the locale id or null
     */
    public final void setLocaleID(LocaleID localeID) {
        this.localeID = localeID;
    }


    /**
     * Getter for the NLS revision if it exists and is applicable
     * @return the NLS revision or 0
     */
    public int getNLSRevision() {
        return nlsRevision;
    }


    /**
     * Setter for the NLS revision
     * @param nlsRevision the NLS revision
     */
    public void setNLSRevision(int nlsRevision) {
        this.nlsRevision = nlsRevision;
    }

    /**
     * Prints the object
     * @return A string representation of the object for debugging.
     */
    public String toString()
    {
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
     * Equality implementation
     */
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
     * Does the other object have the same id?
     * @param obj The other object
     * @return True if the ids are equal
     */
    public boolean equalsID(Object obj) {
        BaseEntityDTO target = (BaseEntityDTO)obj;
        if (getBaseEntityID() != target.getBaseEntityID() &&
                (getBaseEntityID() == null || !getBaseEntityID().equals(target.getBaseEntityID()))){
            return false;
            }

        return true;
    }

    /**
     * Does the underlying object represent the same logical information?  Used when an ID isn't
     * yet set.
     * @see #equalsID(Object)
     * @param obj The other object
     * @return True if equal
     */
    public boolean equalsIgnoreID(Object obj) {
        if (obj == this) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if( !(obj instanceof BaseEntityDTO) ) {
            return false;
        }

        BaseEntityDTO target = (BaseEntityDTO)obj;

        if (!super.equals(target)) {
            return false;
        }

        if ((getCode() != target.getCode() &&
                (getCode() == null || !getCode().equals(target.getCode())))) {
            return false;
        }


        if (getName() == null && target.getName() != null ||
            getName() != null && target.getName() == null) {
            return false;
        }

        if (getName() != null && target.getName() != null &&
            getName() != target.getName() &&
            !getName().equals(target.getName())){
            return false;
        }


        if (getDescription() == null && target.getDescription() != null ||
            getDescription() != null && target.getDescription() == null) {
            return false;
        }

        if (getDescription() != null && target.getDescription() != null &&
            getDescription() != target.getDescription() &&
            !getDescription().equals(target.getDescription())){
            return false;
        }


        if (nlsRevision != target.nlsRevision) {
            return false;
        }

        return true;
    }

    /**
     * <p>Provide a hash code based on the id.</p>
     *
     * @return int Hash.
     */
    public int hashCode() {
        return getBaseEntityID() == null ? 0 : getBaseEntityID().intValue();
    }

    /**
     * The id in string form.
     * @return The string form of the id, or null if no id is set
     */
    public String getObjectId() {
        return (id == null) ? null : id.getObjectId();
    }

}
