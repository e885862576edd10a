package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.solutions.itms.models.utils.ModelsUtils;

import java.util.List;

/**
 * Plain holder describing a column in a template. String fields default to "", and most setters
 * turn null into "". The exceptions are name and ITMS column type, which reject null or empty
 * values, and input column names, which are stored as given.
 */
public class TemplateColumn {
    /**
     * The name for the template column object.
     */
    private String m_name = "";

    /**
     * The description for the template column object.
     */
    private String m_description = "";

    /**
     * The itms column type for the template column object.
     */
    private String m_ITMSColumnType = "";

    /**
     * The external name for the template column object.
     */
    private String m_externalName = "";

    /**
     * The column type for the template column object.
     */
    private int m_type = 1;

    /**
     * The column length for the template column object.
     */
    private int m_length = 8;

    /**
     * The column format for the template column object.
     */
    private String m_format = "";

    /**
     * The column informat for the template column object.
     */
    private String m_informat = "";

    /**
     * The column expression for the template column object.
     */
    private String m_expression = "";

    /**
     * The column formula name for the template column object.
     */
    private String m_formulaName = "";

    /**
     * The formula for the template column object.
     */
    private ITFormula m_formula = null;

    /**
     * The isRecommended flag for the template column object.
     */
    private boolean m_isRecommended = false;

    /**
     * The source column names for the template column object.
     */
    private String m_sInputColumnNames = "";

    /**
     * Method will create an empty TemplateColumn
     */
    public TemplateColumn() {
    }

    /**
     * Method will create the TemplateColumn with the following info
     * 
     * @param aName
     *            String
     * @param aDescription
     *            String
     * @param aITMSColumnType
     *            String
     * @param aExternalName
     *            String
     * @param aType
     *            String
     * @param aLength
     *            int
     * @param aFormat
     *            String
     * @param aInformat
     *            String
     * @param aExpression
     *            String
     * @param aFormulaName
     *            String
     * @param aIsRecommended
     *            boolean
     */
    public TemplateColumn(String aName, String aDescription,
            String aITMSColumnType, String aExternalName, String aType,
            int aLength, String aFormat, String aInformat, String aExpression,
            String aFormulaName, boolean aIsRecommended) {

        // The values go through the setters so their checks apply. A blank name or ITMS type, or
        // an unrecognized type string, throws here.
        setName(aName);
        setDescription(aDescription);
        setITMSColumnType(aITMSColumnType);
        setExternalName(aExternalName);
        setType(aType);
        setLength(aLength);
        setFormat(aFormat);
        setInformat(aInformat);
        setExpression(aExpression);
        setFormulaName(aFormulaName);
        setIsRecommended(aIsRecommended);
    }

    /**
     * Method will create the TemplateColumn using the ITMSColumn object
     * 
     * @param itmsColumn
     *            ITMSColumn
     */
    public TemplateColumn(ITMSColumn itmsColumn) {
        // The column must have a non-empty name and ITMS type, or the setters throw.
        setName(itmsColumn.getName());
        setDescription(itmsColumn.getDescription());
        String itmsColumnType = itmsColumn.getITMSColumnType();
        setITMSColumnType(itmsColumnType);
        setType(itmsColumn.getType());
        setLength(itmsColumn.getLength());
        setFormat(itmsColumn.getFormat());
        setInformat(itmsColumn.getInformat());
        setIsRecommended(false);

        String externalName = "";

        // Only the exact, case-sensitive types "Data" and "ComputedColumn" carry extra fields. Any
        // other type leaves the external name, expression and formula name as "".
        if (itmsColumnType.equals("Data")) {
            externalName = ((DataColumn) itmsColumn).getExternalName();
            setExternalName(externalName);
        } else if (itmsColumnType.equals("ComputedColumn")) {
            ComputedColumn computedColumn = (ComputedColumn) itmsColumn;
            ITFormula itmsFormula = computedColumn.getITMSFormula();
            // The formula name takes precedence, and the expression is copied only when there is
            // no formula.
            if (itmsFormula != null) {
                setFormulaName(itmsFormula.getName());
            } else {
                setExpression(computedColumn.getITMSExpression());
            }

            // Source names are joined with single spaces, for example A and B give "A B". No
            // sources give "".
            String inputColumnNames = "";
            List sourceColumn = computedColumn.getSourceColumns();
            int iSize = sourceColumn.size();
            for (int i = 0; i < iSize; i++) {
                inputColumnNames += ((IColumn) sourceColumn.get(i)).getName()
                        + " ";
            }
            setInputColumnNames(inputColumnNames.trim());
        }
    }

    /**
     * Method will set the name for the template column object.
     * 
     * @param aName
     *            String
     */
    public void setName(String aName) {
        // Throws NullPointerException even for an empty string.
        if (ModelsUtils.isNullOrEmpty(aName)) {
            throw new NullPointerException("Name can not be set to null or empty");
        }
        m_name = aName;
    }

    /**
     * Method will return the name for the template column object. If the value
     * is null, an empty string will be returned.
     * 
     * @return String
     */
    public String getName() {
        if (m_name == null) {
            m_name = "";
        }
        return m_name;
    }

    /**
     * Method will set the description for the template column object.
     * 
     * @param aDescription
     *            String
     */
    public void setDescription(String aDescription) {
        if (aDescription != null) {
            m_description = aDescription;
        } else {
            m_description = "";
        }
    }

    /**
     * Method will return the description for the template column object. If the
     * value is null, an empty string will be returned.
     * 
     * @return String
     */
    public String getDescription() {
        if (m_description == null) {
            m_description = "";
        }
        return m_description;
    }

    /**
     * Method will set the ITMSColumnType for the template column object.
     * 
     * @param aITMSColumnType
     *            String
     */
    public void setITMSColumnType(String aITMSColumnType) {
        if (ModelsUtils.isNullOrEmpty(aITMSColumnType)) {
            throw new NullPointerException("ITMSColumnType can not be set to null or empty");
        }
        m_ITMSColumnType = aITMSColumnType;
    }

    /**
     * Method will return the ITMSColumnType for the template column object. If
     * the value is null, an empty string will be returned.
     * 
     * @return String
     */
    public String getITMSColumnType() {
        if (m_ITMSColumnType == null) {
            m_ITMSColumnType = "";
        }
        return m_ITMSColumnType;
    }

    /**
     * Method will set the external name for the template column object.
     * 
     * @param aExternalName
     *            String
     */
    public void setExternalName(String aExternalName) {
        if (aExternalName != null) {
            m_externalName = aExternalName;
        } else {
            m_externalName = "";
        }
    }

    /**
     * Method will return the external name for the template column object. If
     * the value is null, an empty string will be returned.
     * 
     * @return String
     */
    public String getExternalName() {
        // There is no null guard here, because the setter never stores null.
        return m_externalName;
    }

    /**
     * Method will set the type for the template column object. Valid types are
     * C, c, 0, N, n, 1 An illegal argument exception will be thrown of the
     * value is not a valid type.
     * 
     * @param aType
     *            String
     */
    public void setType(String aType) {
        if (aType == null) {
            throw new NullPointerException("Type can not be set to null");
        }
        // Accepts any string that starts with C or N in either case, so "Char" gives 0 and
        // "numeric" gives 1. The exact strings "0" and "1" are accepted too. An empty string
        // throws IllegalArgumentException.
        if (aType.toUpperCase().startsWith("C")
                || aType.equals(String.valueOf(0))) {
            m_type = 0;
        } else if (aType.toUpperCase().startsWith("N")
                || aType.equals(String.valueOf(1))) {
            m_type = 1;
        } else {
            throw new IllegalArgumentException(
                    "The column type must be C, N, 0, or 1");
        }

    }

    /**
     * Method will set the type for the template column object. Valid types are
     * 0 (character), 1 (numeric) An illegal argument exception will be thrown
     * of the value is not a valid type.
     * 
     * @param aType
     *            int
     */
    public void setType(int aType) {
        // 0 means character and 1 means numeric. Any other value throws.
        if ((aType == 1 || aType == 0)) {
            m_type = aType;
        } else {
            throw new IllegalArgumentException(
                    "The column type must be 0 or 1");
        }

    }

    /**
     * Method will return the type for the template column object.
     * 
     * @return int
     */
    public int getType() {
        return m_type;
    }

    /**
     * Method will set the length for the template column object.
     * 
     * @param aLength
     *            int
     */
    public void setLength(int aLength) {
        // The length is not range checked.
        m_length = aLength;
    }

    /**
     * Method will return the length for the template column object.
     * 
     * @return int
     */
    public int getLength() {
        return m_length;
    }

    /**
     * Method will set the format for the template column object.
     * 
     * @param aFormat
     *            String
     */
    public void setFormat(String aFormat) {
        if (aFormat != null) {
            m_format = aFormat;
        } else {
            m_format = "";
        }
    }

    /**
     * Method will return the format for the template column object. If the
     * value is null, an empty string will be returned.
     * 
     * @return String
     */
    public String getFormat() {
        if (m_format == null) {
            m_format = "";
        }
        return m_format;
    }

    /**
     * Method will set the informat for the template column object.
     * 
     * @param aInformat
     *            String
     */
    public void setInformat(String aInformat) {
        if (aInformat != null) {
            m_informat = aInformat;
        } else {
            m_informat = "";
        }
    }

    /**
     * Method will return the informat for the template column object. If the
     * value is null, an empty string will be returned.
     * 
     * @return String
     */
    public String getInformat() {
        if (m_informat == null) {
            m_informat = "";
        }
        return m_informat;
    }

    /**
     * Method will set the expression for the template column object.
     * 
     * @param aExpression
     *            String
     */
    public void setExpression(String aExpression) {
        if (aExpression != null) {
            m_expression = aExpression;
        } else {
            m_expression = "";
        }
    }

    /**
     * Method will return the expression for the template column object. If the
     * value is null, an empty string will be returned.
     * 
     * @return String
     */
    public String getExpression() {
        if (m_expression == null) {
            m_expression = "";
        }
        return m_expression;
    }

    /**
     * Method will set the formula name for the template column object.
     * 
     * @param aFormulaName
     *            String
     */
    public void setFormulaName(String aFormulaName) {
        if (aFormulaName != null) {
            m_formulaName = aFormulaName;
        } else {
            m_formulaName = "";
        }
    }

    /**
     * Method will return the formula name for the template column object. If
     * the value is null, an empty string will be returned.
     * 
     * @return String
     */
    public String getFormulaName() {
        if (m_formulaName == null) {
            m_formulaName = "";
        }
        return m_formulaName;
    }

    /**
     * Method will set the recommended state for the template column object.
     * 
     * @param aIsRecommended
     *            boolean
     */
    public void setIsRecommended(boolean aIsRecommended) {
        m_isRecommended = aIsRecommended;
    }

    /**
     * Method will return the recommended state for the template column object.
     * 
     * @return boolean
     */
    public boolean isRecommended() {
        return m_isRecommended;
    }

    /**
     * Method will set the input column names for the template column object.
     * 
     * @param aInputColumnName
     *            String
     */
    public void setInputColumnNames(String aInputColumnName) {
        // Null is stored as given and returned as is by the getter.
        m_sInputColumnNames = aInputColumnName;
    }

    /**
     * Method will return the input column names for the template column object.
     * 
     * @return String
     */
    public String getInputColumnNames() {
        return m_sInputColumnNames;
    }
}
