/*
 * Holds the data of one hierarchy record: the external RK, the default and security flags as ints,
 * the code, name and description, a security link field, two node image names and a dimension
 * code. It extends Container and has no logic beyond accessors and toString. Until set, ints are 0
 * and strings are null. It does not implement HierarchyInterface, and its accessor names differ
 * from it, for example getIsDefault rather than getHierarchyIsDefault. Code that needs that
 * interface has to adapt this class itself.
 */
package com.ralnoro.solutions.hcm.core.common.domain;

import com.ralnoro.solutions.hcm.core.persistence.domain.Container;

/**
 * Domain object holding the data of a hierarchy.
 */
public class HierarchyDTO extends Container
{

    /**
     * Java serialization checks this value when it reads an instance back. Changing it makes
     * earlier serialized forms fail to load.
     */
    private static final long serialVersionUID = 2977934667117701558L;

    /**
     * An int identifier, 0 until set. The setter takes any int, including negatives.
     */
    private int hierExternalRK;

    /**
     * Stored as an int, not a boolean. The setter accepts any value, and nothing here restricts it
     * to 0 or 1.
     */
    private int isDefault;

    private String hierarchyCode;

    private String hierarchyName;

    private String hierarchyDesc;

    /**
     * A free-text field name. The class does not check it against any table or column.
     */
    private String securityLinkField;

    /**
     * Like isDefault, an int flag with no range check.
     */
    private int securityDefault;

    /**
     * The employee and department node image names are kept as plain strings. No file or path
     * check is made.
     */
    private String imgEmpNode;

    private String imgDeptNode;

    /**
     * Another int flag. toString leaves it out, and dimensionCd too.
     */
    private int securityHierarchy;

    private String dimensionCd;

    /**
     * The default constructor.
     */
    public HierarchyDTO()
    {
    }
    
    /**
     * Get hierarchy code i.e. short description.
     * 
     * @return the hierarchy code
     */
    public String getHierarchyCode()
    {
        return hierarchyCode;
    }

    /** 
     * Set hierarchy code i.e. short description.
     * 
     * @param hierarchyCode
     */
    public void setHierarchyCode(String hierarchyCode)
    {
        // Like every setter here, this stores the value as given, with no trimming or null check.
        this.hierarchyCode = hierarchyCode;
    }

    /**
     * Get hierarchy description.
     * 
     * @return the hierarchy description
     */
    public String getHierarchyDesc()
    {
        return hierarchyDesc;
    }

    /** 
     * Set hierarchy description.
     * 
     * @param hierarchyDesc
     */
    public void setHierarchyDesc(String hierarchyDesc)
    {
        this.hierarchyDesc = hierarchyDesc;
    }

    /**
     * Get HierarchyName i.e. Long description of hierarchy.
     * 
     * @return the hierarchy name
     */
    public String getHierarchyName()
    {
        return hierarchyName;
    }

    /**
     * Set HierarchyName i.e. Long description of hierarchy.
     * 
     * @param hierarchyName
     */
    public void setHierarchyName(String hierarchyName)
    {
        this.hierarchyName = hierarchyName;
    }

    /**
     * Get Hierarchy External RK.
     * 
     * @return the hierarchy external RK
     */
    public int getHierExternalRK()
    {
        return hierExternalRK;
    }

    /**
     * Set Hierarchy External RK.
     * 
     * @param hierExternalRK
     */
    public void setHierExternalRK(int hierExternalRK)
    {
        this.hierExternalRK = hierExternalRK;
    }

    /**
     * Get Is Default.
     * 
     * @return the is default
     */
    public int getIsDefault()
    {
        return isDefault;
    }

    /**
     * Set Is Default.
     * 
     * @param isDefault
     */
    public void setIsDefault(int isDefault)
    {
        this.isDefault = isDefault;
    }

    /**
     * Get Security Link Field.
     * 
     * @return the security link field
     */
    public String getSecurityLinkField()
    {
        return securityLinkField;
    }

    /**
     * Set Security Link Field.
     * 
     * @param securityLinkField
     *            the new security link field
     */
    public void setSecurityLinkField(String securityLinkField)
    {
        this.securityLinkField = securityLinkField;
    }

    /**
     * Get Security Default.
     * 
     * @return the security default
     */
    public int getSecurityDefault()
    {
        return securityDefault;
    }

    /**
     * Set Security Default.
     * 
     * @param securityDefault
     */
    public void setSecurityDefault(int securityDefault)
    {
        this.securityDefault = securityDefault;
    }

    /**
     * Get Employee node.
     * 
     * @return the img emp node
     */
    public String getImgEmpNode()
    {
        return imgEmpNode;
    }

    /**
     * Set Employee node.
     * 
     * @param imgEmpNode
     *            the new img emp node
     */
    public void setImgEmpNode(String imgEmpNode)
    {
        this.imgEmpNode = imgEmpNode;
    }

    /**
     * Get Department node.
     * 
     * @return the img dept node
     */
    public String getImgDeptNode()
    {
        return imgDeptNode;
    }

    /**
     * Set Department node.
     * 
     * @param imgDeptNode
     */
    public void setImgDeptNode(String imgDeptNode)
    {
        this.imgDeptNode = imgDeptNode;
    }

    /**
     * Get Security Hierarchy flag.
     * 
     * @return the security hierarchy
     */
    public int getSecurityHierarchy()
    {
        return securityHierarchy;
    }

    /**
     * Set Security Hierarchy flag.
     * 
     * @param securityHierarchy
     *            the new security hierarchy
     */
    public void setSecurityHierarchy(int securityHierarchy)
    {
        this.securityHierarchy = securityHierarchy;
    }

    /**
     * Get dimension code.
     * 
     * @return the dimension code
     */
    public String getDimensionCd()
    {
        return dimensionCd;
    }

    /**
     * Set dimension code.
     * 
     * @param dimensionCd
     */
    public void setDimensionCd(String dimensionCd)
    {
        this.dimensionCd = dimensionCd;
    }

    /**
     * Returns Hierarchy table data in string form.
     * 
     * @return the object in string form
     */
    public String toString()
    {
        // The output starts with the label HcmWrkGrpHier rather than the class name, so anything
        // that searches logs for this dump should look for that label.
        StringBuilder buffer = new StringBuilder("HcmWrkGrpHier :");
        // The platform line separator is used, so the same object prints with \n on Unix-like
        // systems and \r\n on Windows.
        String lineSeparator = System.getProperty("line.separator");
        buffer.append(lineSeparator);
        buffer.append("  Hierarchy External RK : ");
        buffer.append(this.hierExternalRK);
        buffer.append(lineSeparator);
        buffer.append("  Is Default : ");
        buffer.append(this.isDefault);
        buffer.append(lineSeparator);
        // The label is written as it stands, "Hierarychy Code", and anything that parses this
        // output has to match that spelling.
        buffer.append("  Hierarychy Code : ");
        buffer.append(this.hierarchyCode);
        buffer.append(lineSeparator);
        buffer.append("  Hierarchy Name : ");
        buffer.append(this.hierarchyName);
        buffer.append(lineSeparator);
        buffer.append("  Hierarchy Description : ");
        buffer.append(this.hierarchyDesc);
        buffer.append(lineSeparator);
        buffer.append("  Security Link Field : ");
        buffer.append(this.securityLinkField);
        buffer.append(lineSeparator);
        buffer.append("  Security Default : ");
        buffer.append(this.securityDefault);
        buffer.append(lineSeparator);
        buffer.append("  Img Emp Node : ");
        buffer.append(this.imgEmpNode);
        buffer.append(lineSeparator);
        // This is the last line and has no trailing separator. A record with RK 5, default 1 and
        // everything else unset starts "HcmWrkGrpHier :", then "  Hierarchy External RK : 5" and "
        // Is Default : 1". Each string field that is not set then prints as null.
        buffer.append("  Img Dept Node: ");
        buffer.append(this.imgDeptNode);
        return buffer.toString();
    }
}
