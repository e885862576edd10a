/*
 * Supplies the message text for a dimension export status by status id: 0 success, 1 error, 2
 * validation error, 3 warning, 4 in progress, 5 empty text, and any other id the invalid-status
 * text. For an error, getErrorMessage reads the DTO kept by the base class and picks a formatted
 * message from its localized message code, which must come with a fixed number of message
 * arguments. When the code is missing or unknown, or its arguments do not fit, the generic export
 * error text is used, and most argument mismatches also log a warning.
 * AbstractDimensionETLStatusControl's createETLDisplayStatus pairs this text with OK for 0, ERROR
 * for 1 and 2, and WARNING for every other id.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.controls;

import com.ralnoro.solutions.etl.metadata.client.MetadataETLStatusDTO;
import com.ralnoro.solutions.rcp.commons.core.LogLevel;
import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.solutions.util.CollectionUtil;

import java.util.List;

/**
 * Display export dimension status.
 */
public class DimensionExportStatusControl extends AbstractDimensionETLStatusControl
{
    /**
     * Constructor for for OLAP dimension export status control.
     * 
     * @param statusDTO
     *            the metadata ETL status dto for this object
     */
    public DimensionExportStatusControl(MetadataETLStatusDTO statusDTO)
    {
        super(statusDTO);
    }

    /** {@inheritDoc} */
    @Override
    protected String getStatusMessage(int auditStatusId)
    {
        final String message;
        switch (auditStatusId)
        {
            // success
            case 0:
                message = Resources.ExportDimension_Success_txt();
                break;

            // error
            case 1:
                message = getErrorMessage();
                break;

            // validation error
            case 2:
                message = CommonResources.ETLStatus_validationError_txt();
                break;

            // warning
            case 3:
                message = Resources.ExportDimension_Warning_txt();
                break;

            // in progress
            case 4:
                message = Resources.ExportDimension_InProgress_txt();
                break;

            // Status 5 yields an empty message rather than the invalid-status text.
            case 5:
                message = 	"";
                break;

            default:
                message = CommonResources.ETLStatus_invalid_txt();
                break;

        }
        return message;
    }

    /**
     * Gets the text message for the particular error.
     * @return the error message
     */
    private String getErrorMessage()
    {
        final String message;
        final MetadataETLStatusDTO status = getMetadataETLStatusDTO();
        // A null code skips all checks and gives the generic error text.
        if (status.getLocalizedMessageCode() != null)
        {
            String code = status.getLocalizedMessageCode();
            // Interning yields the canonical String instance. Since string literals are interned
            // too, the == tests below match any code with equal content: "MissingTable" read from
            // the DTO becomes the same reference as the literal.
            code = code.intern();
            final Object[] objects = status.getLocalizedMessages();
            // A null or empty argument array gives the generic text with a warning before the code
            // is examined, so every known code needs at least one argument.
            if (objects == null || objects.length == 0)
            {
                DimensionsUIActivator.getDefault().logMessage(LogLevel.WARN, this, "Message objects from MetadataETLStatusDTO is empty or null.");
                message = Resources.ExportDimension_Error_txt();
            }
            else if ("AliasDim" == code)
            {
                // Each known code expects an exact argument count: one for AliasDim,
                // DimTypeUnSupported and MissingTable; two for DDSDimTypeMissing, MissingColumns
                // and DDSDefaultLanguageTableError; three for DupePropMbrCode and
                // GenericWriteError. Any other count gives the generic text, and for all but
                // DDSDefaultLanguageTableError it logs the expected and observed numbers.
                if (objects.length == 1)
                {
                    message = Resources.ExportDimension_Error_AliasDim_fmt_txt(objects[0]);
                }
                else
                {
                    DimensionsUIActivator.getDefault().logMessage(LogLevel.WARN, this, "Message objects from MetadataETLStatusDTO does not contain the correct number of objects."
                            + "  Expected: 1, Observed: " + objects.length);
                    message = Resources.ExportDimension_Error_txt();
                }
            }
            else if ("DimTypeUnSupported" == code)
            {
                if (objects.length == 1)
                {
                    message = Resources.ExportDimension_Error_DimTypeUnSupported_fmt_txt(objects[0]);
                }
                else
                {
                    DimensionsUIActivator.getDefault().logMessage(LogLevel.WARN, this, "Message objects from MetadataETLStatusDTO does not contain the correct number of objects."
                            + "  Expected: 1, Observed: " + objects.length);
                    message = Resources.ExportDimension_Error_txt();
                }
            }
            else if ("DDSDimTypeMissing" == code)
            {
                if (objects.length == 2)
                {
                    message = Resources.ExportDimension_Error_DDSDimTypeMissing_fmt_txt(objects[0], objects[1]);
                }
                else
                {
                    DimensionsUIActivator.getDefault().logMessage(LogLevel.WARN, this, "Message objects from MetadataETLStatusDTO does not contain the correct number of objects."
                            + "  Expected: 2, Observed: " + objects.length);
                    message = Resources.ExportDimension_Error_txt();
                }
            }
            else if ("DupePropMbrCode" == code)
            {
                if (objects.length == 3)
                {
                    message = Resources.ExportDimension_Error_DupePropMbrCode_fmt_txt(objects[0], objects[1], objects[2]);
                }
                else
                {
                    DimensionsUIActivator.getDefault().logMessage(LogLevel.WARN, this, "Message objects from MetadataETLStatusDTO does not contain the correct number of objects."
                            + "  Expected: 3, Observed: " + objects.length);
                    message = Resources.ExportDimension_Error_txt();
                }
            }
            else if ("MissingTable" == code)
            {
                if (objects.length == 1)
                {
                    message = Resources.ExportDimension_Error_MissingTable_fmt_txt(objects[0]);
                }
                else
                {
                    DimensionsUIActivator.getDefault().logMessage(LogLevel.WARN, this, "Message objects from MetadataETLStatusDTO does not contain the correct number of objects."
                            + "  Expected: 1, Observed: " + objects.length);
                    message = Resources.ExportDimension_Error_txt();
                }
            }
            else if ("MissingColumns" == code)
            {
                if (objects.length == 2)
                {
                    // The second argument must be a List of column names, joined into one string
                    // with "," as separator. Any other type gives the generic text and logs a
                    // warning naming the observed class.
                    if (objects[1] instanceof List)
                    {
                        String listStr = CollectionUtil.toString((List)objects[1], ",");
                        message = Resources.ExportDimension_Error_MissingColumns_fmt_txt(objects[0], listStr);
                    }
                    else
                    {
                        // This should never happen. But for sanity check...
                        DimensionsUIActivator.getDefault().logMessage(LogLevel.WARN, this, "Message objects from MetadataETLStatusDTO does not contain a list "
                                + "of column names (type java.util.List) as expected.  Observed: " + objects[1].getClass().getName());
                        message = Resources.ExportDimension_Error_txt();
                    }
                }
                else
                {
                    DimensionsUIActivator.getDefault().logMessage(LogLevel.WARN, this, "Message objects from MetadataETLStatusDTO does not contain the correct number of objects."
                            + "  Expected: 2, Observed: " + objects.length);
                    message = Resources.ExportDimension_Error_txt();
                }
            }
            else if ("GenericWriteError" == code)
            {
                if (objects.length == 3)
                {
                    message = Resources.ExportDimension_Error_GenericWriteError_fmt_txt(objects[0], objects[1], objects[2]);
                }
                else
                {
                    DimensionsUIActivator.getDefault().logMessage(LogLevel.WARN, this, "Message objects from MetadataETLStatusDTO does not contain the correct number of objects."
                            + "  Expected: 3, Observed: " + objects.length);
                    message = Resources.ExportDimension_Error_txt();
                }
            }
            else if ("DDSDefaultLanguageTableError" == code)
            {
                if (objects.length == 2)
                {
                    message = Resources.ExportDimension_Error_DefaultLanguageError_fmt_txt(objects[0], objects[1]);
                }
                else
                {
                    // This branch falls back to the generic text without logging a warning.
                    message = Resources.ExportDimension_Error_txt();
                }
            }
            else
            {
                // An unrecognized code gives the generic text without a warning.
                message = Resources.ExportDimension_Error_txt();
            }
        }
        else
        {
            message = Resources.ExportDimension_Error_txt();
        }
        return message;
    }

}
