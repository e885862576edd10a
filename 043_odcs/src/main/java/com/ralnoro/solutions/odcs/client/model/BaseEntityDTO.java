package com.ralnoro.solutions.odcs.client.model;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * base class for all top-level OLAP objects.
 */
public abstract class BaseEntityDTO extends VersionedDTO {

    /**
     * Held as the base id type; subclasses such as DimensionDTO cast it to their own id type.
     */
    private BaseEntityID id;
    protected String code;
    protected String name;
    // Setting to 'not null' (ie. "") eliminates this string from being a 
    // NullPointerException source.
    protected String description = "";
    protected LocaleID localeID;
    private int nlsRevision;

    /**
     * These limits mirror the database column widths that the isValid* checks enforce.
     */
    private static final int MAX_CODE_LEN = 32;
    private static final int MAX_NAME_LEN = 50;
    private static final int MAX_DESC_LEN = 255;

    /**
     * Requires a non-whitespace character at both ends: "A B" matches, while " A", "A " and ""
     * fail.
     */
    public static final String VALID_CODE_REGEX_STRING = "\\S(?:[^\\r\\n]*\\S)?";
    public static final Pattern VALID_CODE_REGEX_PATTERN = Pattern.compile(VALID_CODE_REGEX_STRING,
            Pattern.CASE_INSENSITIVE);

    /**
     * validate a string for max length, and against a regex.
     */
    protected static boolean isValid(String s, final int maxlen, final Pattern regex) {
        if (null == s) {
            // s cannot be null
            return false;
        }
        if (s.length() > maxlen) {
            return false;
        }
        if (null != regex) {
            Matcher matcher = regex.matcher(s);
            return matcher.matches();
        }
        return true;
    }

    /**
     * Used to check that the input value conforms to the constraints on the name
     * field in the database.
     */
    public static boolean isValidName(String s) {
        return isValid(s, MAX_NAME_LEN, null);
    }

    /**
     * Provides the maximum length of name that may be set on an instance of this class.
     */
    public static int getMaxNameLen() {
        return MAX_NAME_LEN;
    }

    /**
     * Used to check that the input value conforms to the constraints on the code
     * fields in the database.
     * All code strings shall match the following regular expression:
     * \S(?:[^\r\n]*\S)?
     */
    public static boolean isValidCode(String s) {
        return isValid(s, MAX_CODE_LEN, VALID_CODE_REGEX_PATTERN);
    }

    /**
     * Provides the maximum length of code that may be set on an instance of this class.
     */
    public static int getMaxCodeLen() {
        return MAX_CODE_LEN;
    }

    /**
     * Used to check that the input value conforms to the constraints on the description
     * field in the database.
     */
    public static boolean isValidDescription(String s) {
        // Null is accepted here, unlike code and name; setDescription then stores it as "".
        if (null == s) {
            // descriptions CAN BE NULL.
            return true;
        }
        return isValid(s, MAX_DESC_LEN, null);
    }

    /**
     * Provides the maximum length of description that may be set on an instance of this class.
     */
    public static int getMaxDescriptionLen() {
        return MAX_DESC_LEN;
    }


    public BaseEntityDTO() {
    }


    /**
     * shallow constructor.
     */
    protected BaseEntityDTO(BaseEntityID baseEntityID, String code, String name,
            String description, LocaleID localeID, SourceSystemID sourceSystemID) {
        // Use property setters, to provide validation of the
        // input values.

        setBaseEntityID(baseEntityID);
        if (null != code) {
            setCode(code);
        }
        if (null != name) {
            setName(name);
        }
        if (null != description) {
            setDescription(description);
        }
        setLocaleID(localeID);
    }


    /**
     * copy constructor
     */
    protected BaseEntityDTO(final BaseEntityDTO baseEntityDTO) {
        // Unlike the shallow constructor, this calls setCode and setName without null checks, so
        // copying a DTO whose code or name is null throws IllegalArgumentException.
        super(baseEntityDTO);

        setBaseEntityID(baseEntityDTO.getBaseEntityID());
        setCode(baseEntityDTO.getCode());
        setName(baseEntityDTO.getName());
        setDescription(baseEntityDTO.getDescription());
        setLocaleID(baseEntityDTO.getLocaleID());
        nlsRevision = baseEntityDTO.getNLSRevision();
    }


    protected void setBaseEntityID(BaseEntityID baseEntityID) {
        this.id = baseEntityID;
    }

    public BaseEntityID getBaseEntityID() {
        return this.id;
    }

    // Property get/set methods

    public String getCode() {
        return code;
    }


    public String getName() {
        return name;
    }


    public String getDescription() {
        return description;
    }


    public void setCode(String code) throws IllegalArgumentException {
        // Rejects null, strings over 32 characters, and strings with leading or trailing
        // whitespace.
        if (!isValidCode(code)) {
            // code cannot be null
            throw new IllegalArgumentException("Invalid code: '" + code + "'");
        }
        this.code = code;
    }

    public void setName(String name) throws IllegalArgumentException {
        if (!isValidName(name)) {
            throw new IllegalArgumentException("Invalid name: '" + name + "'");
        }
        this.name = name;
    }

    public void setDescription(String description) throws IllegalArgumentException {
        if (!isValidDescription(description)) {
            throw new IllegalArgumentException("Invalid description: '" + description + "'");
        }
        this.description = (null == description) ? "" : description;
    }

    /**
     * @return null, source systems are not tracked here.
     */
    public SourceSystemID getSourceSystemID() {
        return null;
    }


    /**
     * this is a no-op.
     */
    public void setSourceSystemID(SourceSystemID sourceSystemID) {
        // no-op
    }

    public LocaleID getLocaleID() {
        return this.localeID;
    }

    public void setLocaleID(LocaleID localeID) {
        this.localeID = localeID;
    }

    public int getNLSRevision() {
        return nlsRevision;
    }

    public void setNLSRevision(int revision) {
        nlsRevision = revision;
    }

    /**
     * Return a String representation of this Object.
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();

        buf.append("id=").append(id);
        buf.append(", ").append(super.toString());
        buf.append(", nlsRev=").append(nlsRevision);
        buf.append(" code= ").append(this.getCode());
        buf.append(" name= ").append(this.getName());
        buf.append(" descr= ").append(this.getDescription());
        buf.append(" localeID= ").append(this.getLocaleID());

        return buf.toString();
    }

    /** 
     * equality method: compares the attributes and the ID.
     */
    public boolean equals(final Object o) {
        // name, code, description
        if (!this.equalsIgnoreID(o)) {
            return false;
        }

        // ID
        if (!this.equalsID(o)) {
            return false;
        }

        return true;
    }

    /**
     * compares only the IDs.
     *
     */
    public boolean equalsID(final Object other) {
        // BaseEntityID
        BaseEntityDTO castOther = (BaseEntityDTO) other;
        if (!(this.getBaseEntityID() == castOther.getBaseEntityID() || (this.getBaseEntityID() != null && this.getBaseEntityID().equals(
                castOther.getBaseEntityID()))))
            return false;

        return true;
    }


    /**
     * equality method against an external object.
     * That is, neither the Identity() of the ID object is identical,
     * but they represent the same object.
     */
    public boolean equalsIgnoreID(Object other) {
        if (other == this)
            return true;
        if (null == other) {
            return false;
        }

        // check for instanceof class
        if (!(other instanceof BaseEntityDTO))
            return false;
        BaseEntityDTO castOther = (BaseEntityDTO) other;

        // super's special values
        if (!super.equals(castOther))
            return false;

        // Code
        if (!(this.getCode() == castOther.getCode() || (this.getCode() != null && this.getCode().equals(castOther.getCode()))))
            return false;

        // name
        if ((this.getName() == null && castOther.getName() != null) || (this.getName() != null && castOther.getName() == null))
            return false;
        if (this.getName() != null && castOther.getName() != null) {
            if (!(this.getName() == castOther.getName() || this.getName().equals(castOther.getName())))
                return false;
        }

        // description
        if ((this.getDescription() == null && castOther.getDescription() != null)
                || (this.getDescription() != null && castOther.getDescription() == null))
            return false;
        if (this.getDescription() != null && castOther.getDescription() != null) {
            if (!(this.getDescription() == castOther.getDescription() || this.getDescription().equals(
                    castOther.getDescription())))
                return false;
        }

        // NLS Revision
        if (nlsRevision != castOther.nlsRevision)
            return false;

        return true;
    }

    /**
     * Hashes on the id alone. This stays consistent with equals because equal objects have equal
     * ids; a null id hashes to 0.
     */
    public int hashCode() {
        // id (delegate to class BaseEntityID)
        int result = (this.getBaseEntityID() != null ? this.getBaseEntityID().intValue() : 0);
        return result;
    }


}
