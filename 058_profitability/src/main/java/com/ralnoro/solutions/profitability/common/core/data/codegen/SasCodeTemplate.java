package com.ralnoro.solutions.profitability.common.core.data.codegen;

import com.ralnoro.solutions.profitability.common.core.exceptions.CodeGenerationException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.services.SasWorkspaceService;
import com.ralnoro.solutions.profitability.common.core.services.ServerConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Contains SAS code template.
 * 
 */
public class SasCodeTemplate

{
    /**
     * Gets the logger for this class.
     * 
     */
    private static final Log log = LogFactory.getLog(SasCodeTemplate.class);

    /** The templateType allowed to be created with this constructor.   */
    public static final int Type_CreateCube   = 0;
    public static final int Type_DeleteCube   = 1;
    public static final int Type_CalculateModel = 2;
    /**
     * The value 3 is not used; any type without a matching case in getFilename throws.
     */
    public static final int Type_CreateMap    = 4;
    public static final int Type_DeleteMap    = 5;
    public static final int Type_CreateView    = 6;

    /**
     * Initializes the template with a template type.
     * 
     * 
     * @param templateType int
     */
    public SasCodeTemplate(int templateType)
    {
        // The template file is read lazily on the first generateCode or getCustomizedOptions call,
        // not here.
        this.templateType = templateType;
    }

    /**
     * Injects the generated SAS code into the SAS Code Template and returns the
     * content.
     * 
     * @param content
     *            StringBuffer
     * @return StringBuffer
     * @throws CodeGenerationException
     *             if code templates can't be loaded.
     */
    public StringBuffer generateCode(StringBuffer content)
            throws CodeGenerationException
    {
        // Inject the content into the template and return result.
        StringBuffer buffer = new StringBuffer(content.length());
        String line;

        // Init the template content, if necessary.
        if (templateContent == null)
        {
            initTemplateContent();
        }
        try
        {
            // Open the template for output to StringBuffer.
            BufferedReader inputReader = new BufferedReader(new StringReader(
                    templateContent.toString()));

            // Read input until inject code keyword is reached.
            line = inputReader.readLine();
            // Only the part of the line before the keyword is dropped; the whole keyword line is
            // left out of the output. If the keyword is missing, the whole template is copied
            // first and the content goes at the end.
            for (; line != null && line.indexOf(InsertCodeKeyword) < 0; line = inputReader
                    .readLine())
            {
                buffer.append(line);
                buffer.append("\n");
            }

            // Write the content.
            buffer.append(content);
            // Output lines always end with "\n", whatever separator the template used.
            buffer.append("\n");

            // Skip the keyword line and copy the rest of the template to output.
            for (line = inputReader.readLine(); line != null; line = inputReader.readLine())
            {
                buffer.append(line);
                buffer.append("\n");
            }
            return buffer;
        } catch (IOException ex)
        {
            log.error(ex);
            throw new CodeGenerationException(Resources
                    .getString("SasCodeTemplate.Error.CannotReadCodeTemplate.txt"),
                    ex);
        }
    }

    /**
     * Initializes the internal Sas Code Template StringBuffer with the contents
     * read from the SAS code folder of the server.
     * 
     * @throws CodeGenerationException
     *             if template cannot be loaded.
     */
    private void initTemplateContent()
            throws CodeGenerationException
    {
        try
        {
            SasWorkspaceService workspaceService = new SasWorkspaceService(
                    ServerConnection.getServer());
            templateContent = workspaceService
                    .readTextFile(ServerConnection.getServer()
                                .getServerConfiguration()
                                .getSasCodeFolder(), getFilename(templateType));
        } catch (ProfitabilityManagementException e)
        {
            log.error(e);
            throw new CodeGenerationException(
                    Resources
                            .getString("SasCodeTemplate.Error.CannotLoadCodeTemplate.txt"),
                    e);
        }
    }

    /**
     * Returns the contents of the code template.
     * 
     * @return String
     */
    public String getTemplateContents()
    {
        if (templateContent == null)
        {
            try
            {
                initTemplateContent();
            } catch (CodeGenerationException e)
            {
                throw new IllegalStateException(e.getMessage(), e);
            }
        }
        return templateContent.toString();
    }

    /**
     * Does the SAS Source Code Exist?
     * 
     * @return true - The SAS source code exists
     *         <p>
     *         false- The SAS code does not exist
     */
    public boolean doesTemplateExist(){
    	 // Always returns false; the template is never checked.
    	 boolean exists = false;
        return exists;
    }

    /**
     * Returns the SAS file name corresponding to the template type.
     * 
     * @return String
     * @param type
     *            int The Sas Code Template type
     * @throws ProfitabilityManagementException
     *             Invalid templateType value
     */
    public static String getFilename(int type)
            throws ProfitabilityManagementException
    {
        switch (type)
        {
        case Type_CreateCube:
            return Filename_CreateCube;
        case Type_DeleteCube:
            return Filename_DeleteCube;
        case Type_CalculateModel:
            return Filename_CalculateModel;
        case Type_CreateMap:
            return Filename_CreateMap;
        case Type_DeleteMap:
            return Filename_DeleteMap;
        case Type_CreateView:
            return Filename_CreateView;
        default:
            throw new ProfitabilityManagementException(Resources
                    .getString("SasCodeTemplate.Error.InvalidValue.txt"));
        }
    }

    /**
     * Retrieves the customized options from the template, i.e. the content
     * between the <keyword BEGIN> and <keyword END> markers.
     * 
     * @param keyword  Identification of which options are needed.
     * @return String
     * @throws CodeGenerationException
     */
    public String getCustomizedOptions(String keyword) throws CodeGenerationException {
        // Build the keyword to look for from the template.
        String options = "";
        // For example, the keyword "PROC INFOMAPS OPTIONS" gives the markers "<PROC INFOMAPS
        // OPTIONS BEGIN>" and "<PROC INFOMAPS OPTIONS END>".
        String beginKeyword = OptionBeginKeyword.replace(OptionKeywordToken,keyword);
        String endKeyword = OptionEndKeyword.replace(OptionKeywordToken,keyword);
        if (templateContent == null)
        {
            initTemplateContent();
        }
        
        int beginIndex = templateContent.indexOf(beginKeyword);
        // Both markers are located with their first occurrence only.
        int endIndex = templateContent.indexOf(endKeyword);
        
        // An end marker at index 0, or one that comes before the begin marker, gives no options or
        // throws an exception from substring.
        if (beginIndex >= 0 && endIndex > 0) {
            options = templateContent.substring(beginIndex+beginKeyword.length(), endIndex);
            // Strip off the returns and spaces.
            options = options.trim();
        }
        return options;
    }
    /**
     * Contains the SAS code template.
     */
    private StringBuffer templateContent = null;

    /** The type of Sas code template. */
    private int templateType = -1;

    private static String Filename_CreateCube     = "CreateCubeTemplate.sas";
    private static String Filename_DeleteCube     = "DeleteCubeTemplate.sas";
    private static String Filename_CalculateModel = "CalculateModelTemplate.sas";
    private static String Filename_CreateMap      = "CreateMapTemplate.sas";
    private static String Filename_DeleteMap      = "DeleteMapTemplate.sas";
    private static String Filename_CreateView      = "CreateViewTemplate.sas";

    /**
     * Keyword the code generator searches for to insert the generated SAS code.
     */
    private static String InsertCodeKeyword = "Generated SAS code will be placed here";
    
    private static final String OptionKeywordToken = "@@OPTIONS";
    private static final String OptionBeginKeyword   = "<@@OPTIONS BEGIN>";
    private static final String OptionEndKeyword    = "<@@OPTIONS END>";
    
    public static final String ProcOlapOptionKeyword = "PROC OLAP OPTIONS";
    public static final String ProcInfoMapOptionKeyword ="PROC INFOMAPS OPTIONS";
    public static final String ProcTranAssignOptionKeyword ="PROC TRANASSIGN OPTIONS";
    
}
