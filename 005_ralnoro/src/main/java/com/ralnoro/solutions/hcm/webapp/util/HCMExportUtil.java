package com.ralnoro.solutions.hcm.webapp.util;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfDestination;
import com.lowagie.text.pdf.PdfOutline;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.iquery.metadata.business.InformationMap;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.servlet.commands.jdbc.export.Util;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.data.TreeTableNode;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.format.SASFormat;
import com.ralnoro.solutions.hcm.core.orgchart.brokers.OrgChartBroker;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgModel;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgProperty;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileAttributeModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileViewerModel;
import com.ralnoro.solutions.hcm.core.profile.util.ProfileUtil;
import com.ralnoro.solutions.hcm.core.search.models.HcmDefaultTableModel;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.AttributeModel;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.pdf.PDFFactory;
import com.ralnoro.solutions.hcm.webapp.pdf.PDFInterface.FontName;
import com.ralnoro.solutions.hcm.webapp.pdf.PDFInterface.FontStyle;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import javax.swing.tree.TreeModel;

/**
 * 
 *  HCM Common Utility class for PDF Exports
 */
public class HCMExportUtil {
    /**
     * Target of every instance export method: headers and body are written here, so it must be
     * non-null before any export is called.
     */
    private HttpServletResponse response=null;
    /**
     * locale is set through the constructor and setLocale and belongs to this instance.
     */
    private Locale locale=null;
    /**
     * Only read and written through its getter and setter in this class.
     */
    private SessionContextInterface sessionContext=null;
    /**
     * Prefix for resource keys built in getPrintableStat and getColumnHeaders, e.g. "HCNT" becomes
     * "OrgChart.HCNT.txt".
     */
    private static final String RB_KEY = "OrgChart.";
    /**
     * Delimiter used in getColumnHeaders to cut the update date at its first ':' so that only the
     * first token is parsed as a date.
     */
    private static final String COLON_TOKENIZE_STRING = ":";

    /**
     * Resource pattern that getPrintableStat formats with the analysis variable and the localized
     * statistic label.
     */
    private static final String RB_KEY_COL_LABEL = "OrgChart.view.columnlabels.measures.fmt.txt";
    public static final String EXPORT_TYPE_PDF = "PDF";
    public static final String EXPORT_TYPE_EXCEL = "TAB-SEPARATED-VALUES";
    public static final String EXPORT_MODEL_TYPE_TABLE = "TABLE";
    public static final String EXPORT_MODEL_TYPE_TREE_TABLE = "TREE-TABLE";
	
	/**
	 * Attribute names under which locale, response and model are handed to the export commands
	 * through setAttribute.
	 */
	private static final String localeKey = "locale";
    private static final String modelKey = "model";
    private static final String responseKey = "response";
    private static final LoggerInterface logger = HcmCoreUtil.getLogger(HCMExportUtil.class);
    private static final String SEPARATOR = ":";
    public static final int FONT_TYPE = 1;
    /**
     * Point sizes passed to getFont for PDF table headers, table detail cells, category titles and
     * profile header attributes.
     */
    public static final int TABLE_HEADER_FONT_SIZE = 8;
    public static final int TABLE_DETAIL_FONT_SIZE = 8;
    public static final int CATEGORY_LABEL_FONT_SIZE = 14;
    public static final int HEADER_ATTR_FONT_SIZE = 10;
    private static int NO_OF_DISPLAY_COLUMNS = 8;
    /**
     * Budget for getNoOfDisplayColumn, measured in summed character counts from getColumnSizeMap,
     * not in page units; columns are added to a group until their summed sizes reach or pass this
     * value.
     */
    private static float pageWidth = 70.0f;

	/**
     * Constructor
     * @param response
     * @param locale
     */
    public HCMExportUtil(HttpServletResponse response, Locale locale){
        // The session context is not set here and stays null until setSessionContext is called.
        this.locale=locale;
        this.response=response;
    }
    
    /**
     * Getter for locale
     * @return Locale
     */
	public Locale getLocale() {
		return locale;
	}
	
	/**
	 * Setter for locale
	 * @param locale
	 */
	public void setLocale(Locale locale) {
		this.locale = locale;
	}
	
	/**
	 * Getter for HttpServletResponse
	 * @return HttpServletResponse
	 */
	public HttpServletResponse getResponse() {
		return response;
	}
	
	
	/**
	 * Setter for HttpServletResponse
	 * @param response
	 */
	public void setResponse(HttpServletResponse response) {
		this.response = response;
	}
	
	
	/**
	 * Getter for Session Context
	 * @return SessionContextInterface
	 */
	public SessionContextInterface getSessionContext() {
		return sessionContext;
	}
	
	
	/**
	 * Setter for Session Context
	 * @param sessionContext
	 */
	public void setSessionContext(SessionContextInterface sessionContext) {
		this.sessionContext = sessionContext;
	}
	
	/**
     * This method exports the search list results in the PDF format.
     *
     * @param tableModel 
     *           The table to be exported.
     * @param headerColumnNames
     * 
     * @param breadCrumb
     * 
     * @return void
     * @throws HCMCoreException 
     */
	public void exportTableToPdf (TableModel tableModel, AttributeModel[] headerColumnNames, String breadCrumb) throws HCMCoreException {
		// get the jsps output stream to write the pdf data in it.
		response.setContentType("application/pdf;");
		// Headers are set before the output stream is obtained and before any body bytes exist;
		// the file name comes from Util.getExportFileName with a ".pdf" extension.
		response.setHeader("Content-disposition", "attachment; inline;filename=" + Util.getExportFileName(".pdf"));
        ServletOutputStream out = null;
        try {
            // The stream is fetched before any PDF work, so an I/O failure surfaces as
            // HCMCoreException without building a document.
            out = response.getOutputStream();
        } catch (IOException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException( "IOException while getting ServletOutputStream  @HCMExportUtil.exportTableToPdf()", e);
			logger.error("IOException while getting ServletOutputStream @HCMExportUtil.exportTableToPdf()", e);
			throw hcmCoreEx;
        }
        // The PDF is built in memory so its final size is known for Content-Length; with a null
        // tableModel the buffer stays empty, Content-Length is 0 and no bytes are written.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
        if (tableModel != null) {
            Document document = new Document();
            PdfWriter pdfWriter = null;
            try {
                // The writer must be bound to the document before document.open(), otherwise the
                // content added later would not reach the buffer.
                pdfWriter = PdfWriter.getInstance(document, baos);
            } catch (DocumentException e) {
                HCMCoreException hcmCoreEx = new HCMCoreException(
                        "DocumentException @HCMExportUtil.exportTableToPdf()", e);
                logger.error(
                        "DocumentException @HCMExportUtil.exportTableToPdf()",
                        e);
                throw hcmCoreEx;
            }
            // The PDF version is set after the writer exists but before the document is opened.
            pdfWriter.setPdfVersion(PdfWriter.VERSION_1_6);
            document.open();
            // The breadcrumb uses a 14-point bold font from getFont, which falls back to Helvetica
            // if the locale font cannot be loaded.
            Font boldFont = getFont(locale, CATEGORY_LABEL_FONT_SIZE, FontStyle.BOLD);
        	if(!HcmCoreUtil.isEmpty(breadCrumb)){//Display breadcrumb
        		Paragraph paragraph = new Paragraph(breadCrumb, boldFont);
        		paragraph.setAlignment(Paragraph.ALIGN_LEFT);
        		try{
        			document.add(paragraph);
        		}catch (DocumentException e) {
                    HCMCoreException hcmCoreEx = new HCMCoreException(
                            "DocumentException @HCMExportUtil.exportTableToPDF()", e);
                    logger.error("DocumentException @HCMExportUtil.exportTableToPDF()", e);
                    throw hcmCoreEx;
        	    }
        	}
            try{
                // The table model must be an HcmDefaultTableModel; any other TableModel throws
                // ClassCastException here, and the finally block still closes the document.
                HcmDefaultTableModel employeeListTableModel = (HcmDefaultTableModel)tableModel;
                
                // Labels are copied in array order into the model's column identifiers; a null
                // headerColumnNames throws NullPointerException at this line.
                String[] headerColumns  = new String[headerColumnNames.length];
               
                int i=0;
                for (AttributeModel headerAttribute : headerColumnNames) {
                	headerColumns[i] = headerAttribute.getLabel();
                    i++;
                }
                employeeListTableModel.setColumnIdentifiers(headerColumns);
                
                // createFormattedPdfTable may add several tables, one per column group; closing in
                // finally writes the PDF trailer into the buffer even when adding fails.
                document = createFormattedPdfTable(document,employeeListTableModel,locale);
            }finally{
                document.close();
            }
        }

    	// The size is taken only after document.close(), because closing writes the rest of the
    	// PDF into the buffer.
    	response.setContentLength(baos.size());
        
        try {
			// The buffered bytes are copied to the servlet stream and flushed; any I/O failure is
			// logged and rethrown as HCMCoreException.
			baos.writeTo(out);
			out.flush();
	    	baos.close();
        } catch (IOException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException("IOException while flushing the ServletOutputStream  @HCMExportUtil.exportTableToPdf()", e);
			logger.error("IOException while flushing the ServletOutputStream @HCMExportUtil.exportTableToPdf()", e);
			throw hcmCoreEx;
        }

    }
	
	/**
     * This method exports the table to an Excel format.
     *
     * @param tableModel 
     *           The table to be exported.
     * @param headerColumnNames
     * 
     * @return boolean
     */
    @SuppressWarnings("unchecked")
	public boolean exportTableToExcel (TableModel tableModel, AttributeModel[] headerColumnNames) {
        // Hands the export to ExportTableToExcelXMLCommand: locale, response and model go in as
        // attributes, and the method returns false only when an attribute cannot be set, otherwise
        // true after execute runs.
        ExportTableToExcelXMLCommand command = new ExportTableToExcelXMLCommand();
        
        String localeKey = HCMExportUtil.localeKey;
        String modelKey = HCMExportUtil.modelKey;
        String responseKey = HCMExportUtil.responseKey;
        try {
            command.setAttribute(localeKey, locale);
            command.setAttribute(responseKey, response);
            command.setAttribute(modelKey, tableModel);
        } catch (AttributeSetException ase) {
            return false;
        }
        String[] excelHeaderLabels=null;
        //If static excelHeaderLabels will be null 
        if(null!=headerColumnNames){
        	excelHeaderLabels = new String[headerColumnNames.length];
            //Convert array of AttributeModel to array of String for excel headers.
            for(int i=0; i<headerColumnNames.length; i++){
            	excelHeaderLabels[i] = headerColumnNames[i].getLabel();
            }	
        }
        // The header labels are the sixth argument; the other arguments are passed as fixed
        // values.
        command.execute(response, 0, -1, true, null, excelHeaderLabels, null, null);
        return true;
    }

    /**
     * This method exports the table to an Excel format using the given
     * column labels as Excel headers.
     *
     * @param tableModel 
     *           The table to be exported.
     * @param excelColLabels
     * 
     * @return boolean
     */
    @SuppressWarnings("unchecked")
    public boolean exportTableToExcel (TableModel tableModel, String[] excelColLabels) {
        // Same flow as the AttributeModel overload, but the given labels, null included, are
        // passed to the command unchanged.
        ExportTableToExcelXMLCommand command = new ExportTableToExcelXMLCommand();
        
        String localeKey = HCMExportUtil.localeKey;
        String modelKey = HCMExportUtil.modelKey;
        String responseKey = HCMExportUtil.responseKey;
        try {
            command.setAttribute(localeKey, locale);
            command.setAttribute(responseKey, response);
            command.setAttribute(modelKey, tableModel);
        } catch (AttributeSetException ase) {
            return false;
        }
        command.execute(response, 0, -1, true, null, excelColLabels, null, null);
        return true;
    }

    /**
     * This method exports the treeTable to PDF File format.
     *
     * @param treeModel, orgProperty
     *            The org model to be exported.
     * @return boolean
     * @throws HCMCoreException
     * @throws DocumentException
     * @throws IOException
     */
    @SuppressWarnings("unchecked")
    public boolean exportTreeTableToPDF(TreeModel treeModel,
            OrgProperty orgProperty) throws HCMCoreException, DocumentException,
            IOException {

        // Headers are set before any work, so a failure later in this method leaves the response
        // with PDF headers but no complete body.
        response.setContentType("text/pdf;");
        response.setHeader("Content-disposition", "attachment; inline; filename="
			+ Util.getExportFileName(".pdf"));
        OrgModel exportOrgChart = null;
        try {
            // createModel rewrites node columns, names, titles and user objects, so it runs on the
            // clone; the tree model must be an OrgModel or the cast throws ClassCastException.
            exportOrgChart = (OrgModel) ((OrgModel) treeModel).clone();
        } catch (CloneNotSupportedException cle) {
            HCMCoreException hcmCoreEx = new HCMCoreException(
                                "OrgModel: CloneNotSupportedException", cle);
            throw hcmCoreEx;
        }
        Map<String, Map<String, String>> colMap= null;
        // colMap maps an upper-cased column name to its attribute map, whose "LABEL" entry
        // supplies the display label used below.
        colMap = OrgChartBroker.getTableColumns(orgProperty.getMeasureSource());   
        createModel(exportOrgChart, orgProperty,colMap);
        TreeTableNode rootNode = (TreeTableNode) exportOrgChart.getRoot();
        String[] columnHeadersDesc = null;
        String[] columnHeaders = null;      
        // Index 0 holds the hierarchy description or code and each further entry holds one measure
        // header, as built by getColumnHeaders.
        columnHeaders = getColumnHeaders(orgProperty, locale);    
        columnHeadersDesc = new String[columnHeaders.length];
        columnHeadersDesc[0] = columnHeaders[0];
        String ColName = null;

        // Starts at 1 because the hierarchy column at index 0 is never copied into the PDF
        // headers.
        for (int i = 1; i < columnHeaders.length; i++) {     
             ColName = columnHeaders[i];
             columnHeadersDesc[i] = ColName;
             // Only a '(' after position 0 triggers relabelling, e.g. "SALARY (Mean)" gives the
             // name "SALARY" and the suffix "(Mean)"; a header without '(' is kept as is.
             if (columnHeaders[i].indexOf("(") > 0) {
                 ColName = columnHeaders[i].substring(0,
                         columnHeaders[i].indexOf("(")).trim();
         
                 // Precondition: colMap must hold an entry for every such upper-cased name,
                 // because a missing entry makes this chained lookup throw NullPointerException.
                 columnHeadersDesc[i] = (String) ((HashMap) colMap.get((ColName).toUpperCase())).get("LABEL");
               //if label does not exist, replace the wrong label with ColName
                 if((columnHeadersDesc[i]==null) || (columnHeadersDesc[i].trim().equals(""))){
                	 columnHeadersDesc[i] = ColName;
                 }
                 //add ANALYSIS_VARIABLE name
                 StringBuffer strBuff = new StringBuffer();

                 // The label and the parenthesised suffix are joined without a space, e.g. a label
                 // "Base Pay" with suffix "(Mean)" gives "Base Pay(Mean)".
                 strBuff.append(columnHeadersDesc[i]);
                 strBuff.append("");
                 strBuff.append(columnHeaders[i].substring(columnHeaders[i]
                         .indexOf("(")));
                 columnHeadersDesc[i] = strBuff.toString();
             }
        }

        // Five fixed columns come first, then the measure headers from index 1; because index 0 is
        // skipped, the last slot stays null, e.g. 3 measures give 4 headers, 9 slots, copies into
        // slots 5 to 7 and a null slot 8.
        String[] PDFHeaders = new String[columnHeadersDesc.length + 5];

        PDFHeaders[0] = RB.getString("OrgChart.name.txt", locale);
        PDFHeaders[1] = RB.getString("OrgChart.description.txt",
                locale);
        PDFHeaders[2] = RB.getString("OrgChart.mgrname.txt", locale);
        PDFHeaders[3] = RB.getString("OrgChart.rptgrp.txt", locale);
        PDFHeaders[4] = RB.getString("OrgChart.IsModified.txt",
                locale);

        int headerLength = columnHeadersDesc.length;

        // Copies headerLength - 1 entries, i.e. every measure header, starting at slot 5.
        System.arraycopy(columnHeadersDesc, 1, PDFHeaders, 5, headerLength - 1);

        //***************************************
        // WE MUST FIND THE COLUMN INDEXES
        int[] columns = null;
        if (columns == null) {
            columns = getColumnIndexes(rootNode);
        }
        //**********************************

        if (rootNode != null) {
            Document document = new Document();
            // This export writes straight to the response stream with no buffering, so no
            // Content-Length is set.
            PdfWriter pdfWriter = PdfWriter.getInstance(document,
                    response.getOutputStream());    
            pdfWriter.setPdfVersion(PdfWriter.VERSION_1_6); 
            document.open();

            // The column count is PDFHeaders.length - 1, which leaves out the trailing null slot;
            // with 3 measures this gives 8 columns.
            PdfPTable PDFtable = new PdfPTable(PDFHeaders.length - 1);

            String pdfHeader = RB.getString("OrgChart.title.txt");

            // The title row is one cell spanning every column, shaded at gray level 0.5.
            PdfPCell headerCell = new PdfPCell(new Paragraph(pdfHeader + " - "
                    + orgProperty.getOrgName()));
            
            headerCell.setColspan(PDFHeaders.length - 1);
            headerCell.setGrayFill(.5f);
            PDFtable.addCell(headerCell);
            
            // The header labels go into a nested table that is then placed into one spanning,
            // shaded cell of the outer table.
            PdfPTable headertable = new PdfPTable(PDFHeaders.length - 1);

            //Set the header row column names
            for (int i = 0; i < PDFHeaders.length - 1; i++) {          
                headertable.addCell(PDFHeaders[i]);
            }

            PdfPCell headerColCell = new PdfPCell(headertable);     
            
            headerColCell.setColspan(PDFHeaders.length - 1);
            headerColCell.setGrayFill(.5f);      
            
            PDFtable.addCell(headerColCell);
            // Breadth-first order writes the rows level by level rather than parent followed by
            // its subtree; the root itself produces no row.
            Enumeration<TreeTableNode> e = (Enumeration<TreeTableNode>)
                   (Enumeration) rootNode.breadthFirstEnumeration();

            while (e.hasMoreElements()) {
                TreeTableNode child = e.nextElement();
                if (child.isRoot()) {
                    continue;
                }
                TreeTableNode parent = (TreeTableNode) child.getParent();
                // The object data map supplies the NAME, DESC and MGRNAME cells of the row.
                HashMap nameDesc = (HashMap) child.getObjectData();
                
                PDFtable.addCell((String) nameDesc.get("NAME"));
                PDFtable.addCell((String) nameDesc.get("DESC"));
                PDFtable.addCell((String) nameDesc.get("MGRNAME"));
                // A parent with a blank title gives an empty reporting-group cell; otherwise the
                // department id is derived from the parent's node name.
                if ((parent.getTitle()).trim().equals("")) {
                    PDFtable.addCell("");
                } else {
                    PDFtable.addCell(HcmCoreUtil.getDeptIdByNodeId(parent.getName()));
                }

                PDFtable.addCell(String.valueOf((child.getIsModified())));

                // cc - 5 equals the number of measure headers, so each row gets exactly one cell
                // per measure, and blank cells when the node has no column list.
                List col = child.getColumns();
                int cc = PDFHeaders.length - 1;

                for (int i = 0; i < (cc - 5); i++) {
                    if ((child != null) && (col != null)) {
                        PDFtable.addCell((String) child.getColumn(i));
                    } else {
                        PDFtable.addCell("");
                    }
                }
            }
            // The whole tree goes into one table; the document is closed, then the writer and the
            // response buffer are flushed. The method returns false only when the root is null,
            // after the headers have already been set.
            document.add(PDFtable);
            document.close();
            pdfWriter.flush();
            response.flushBuffer();
            
            return true;
        }
        return false;
    }
    /**
     * This method exports the treeTable to Excel format.
     *
     * @param treeModel, orgProperty
     *            The tree model to be exported.
     * @return boolean

     */
    @SuppressWarnings("unchecked")
    public boolean exportTreeTableToExcel(TreeModel treeModel,
            OrgProperty orgProperty) throws HCMCoreException {
        // Unlike the PDF export, createModel is not called here, so the command sees the node
        // columns as they already are on the copied model.
        OrgModel exportOrgChart = null;
         
        try {
            if (treeModel instanceof OrgModel) {
                exportOrgChart = (OrgModel) ((OrgModel) treeModel).clone();
            } else {
                exportOrgChart = (OrgModel) treeModel;
            }
        } catch (CloneNotSupportedException cle) {
        }
        HashMap colMap= null;
        // Looked up the same way as in the PDF export, keyed by upper-cased column name with a
        // "LABEL" entry.
        colMap = OrgChartBroker.getTableColumns(orgProperty.getMeasureSource());       
        TreeTableNode rootNode = (TreeTableNode) exportOrgChart.getRoot();
                
        String[] columnHeadersDesc = null;
        String[] columnHeadersName = null;
        String[] columnHeaders = null;      
	    columnHeaders = getColumnHeaders(orgProperty, locale);    
        columnHeadersDesc = new String[columnHeaders.length];
        // A parallel array keeps the raw column names, while columnHeadersDesc holds the display
        // labels.
        columnHeadersName = new String[columnHeaders.length];
        columnHeadersDesc[0] = columnHeaders[0];
        columnHeadersName[0] = columnHeaders[0];      
        String ColName = null;
        
        for (int i = 1; i < columnHeaders.length; i++) {     
             ColName = columnHeaders[i];
             columnHeadersDesc[i] = ColName;
             columnHeadersName[i] = ColName;
             // For "SALARY (Mean)" the name header becomes "SALARY(Mean)" and the description
             // header becomes "<LABEL>(Mean)", or "SALARY(Mean)" when the label is blank.
             if (columnHeaders[i].indexOf("(") > 0) {
                 ColName = columnHeaders[i].substring(0,
                         columnHeaders[i].indexOf("(")).trim();
                 columnHeadersName[i] = ColName;
                 // As in the PDF export, colMap must hold an entry for the upper-cased name or
                 // this lookup throws NullPointerException.
                 columnHeadersDesc[i] = (String) ((HashMap) colMap.get((ColName).toUpperCase())).get("LABEL");
                 //if label does not exist, replace the wrong label with ColName
                 if((columnHeadersDesc[i]==null) || (columnHeadersDesc[i].trim().equals(""))){
                	 columnHeadersDesc[i] = ColName;
                	 columnHeadersName[i] = ColName;
                 }
                 //append ANALYSIS_VARIABLE name to the label header
                 StringBuffer strBuff = new StringBuffer();

                 strBuff.append(columnHeadersDesc[i]);
                 strBuff.append("");
                 strBuff.append(columnHeaders[i].substring(columnHeaders[i]
                         .indexOf("(")));
                 columnHeadersDesc[i] = strBuff.toString();
                                  
                 //append ANALYSIS_VARIABLE name to the column name header
                 StringBuffer strBuff1 = new StringBuffer();
                 strBuff1.append(columnHeadersName[i]);
                 strBuff1.append("");
                 strBuff1.append(columnHeaders[i].substring(columnHeaders[i]
                         .indexOf("(")));
                 columnHeadersName[i] = strBuff1.toString();
             }
        }
        //excelHeaders includes Column header description 
        String[] excelHeaders = new String[columnHeadersDesc.length + 5];
        excelHeaders[0] = RB.getString("OrgChart.name.txt", locale);
        excelHeaders[1] = RB.getString("OrgChart.description.txt",
                locale);
        excelHeaders[2] = RB.getString("OrgChart.mgrname.txt", locale);
        excelHeaders[3] = RB.getString("OrgChart.rptgrp.txt", locale);
        excelHeaders[4] = RB.getString("OrgChart.IsModified.txt",
                locale);
        int headerLength = columnHeadersDesc.length;
  
        System.arraycopy(columnHeadersDesc, 1, excelHeaders, 5, headerLength - 1);
                
      //excelHeadersName includes Column header name
        String[] excelHeadersName = new String[columnHeadersName.length + 5];
        // Second header row of column names; slots 0 and 1 share the same literal, slot 3 is the
        // hierarchy code, and slots 2 and 4 reuse the localized labels.
        excelHeadersName[0] = "EMPLOYEE_NAME";
        excelHeadersName[1] = "EMPLOYEE_NAME";
        excelHeadersName[2] =  RB.getString("OrgChart.mgrname.txt", locale);
        excelHeadersName[3] = orgProperty.getHierarchyCode();
        excelHeadersName[4] =  RB.getString("OrgChart.IsModified.txt",
        locale);
        int headerNameLength = columnHeadersName.length;
          
        System.arraycopy(columnHeadersName, 1, excelHeadersName, 5, headerNameLength - 1);
        
        
        // The tab-separated command receives the root node as its model, so the whole copied tree
        // is exported.
        OrgExportToTabSeparatedCommand command = new OrgExportToTabSeparatedCommand();

        try {
            command.setAttribute(localeKey, locale);
            command.setAttribute(responseKey, response);
            command.setAttribute(modelKey, rootNode);
        } catch (AttributeSetException ase) {
            return false;
        }
        // The charset comes from Util and is written into the content type before the command
        // writes the body.
        String charset = null;
        charset = Util.CHARSET_FOR_NON_HTML_EXPORT_TO_EXCEL;        
        response.setContentType("text/tab-separated-values" + "; "
                + "charset=" + charset);
        response.setHeader("Content-disposition", "attachment; inline;filename="
    			+ Util.getExportFileName(".xls"));
        // Both header rows and the hierarchy code are passed to the command, which renders the
        // rows.
        command.execute(response, 0, -1, true, null, excelHeaders, excelHeadersName,
        		orgProperty.getHierarchyCode());
        return true;
    }

    /*
    * 
    * Method to get printable stat for hierarchy object.
    * A stat of the form statName!analysisVariable is formatted with
    * the analysis variable name. */
    private static String getPrintableStat(String curStat, Locale locale) {
        // Splits at the first '!': "MN!SALARY" formats RB_KEY_COL_LABEL with "SALARY" and the text
        // for "OrgChart.MN.txt"; a stat without '!', such as "HCNT", returns the text for
        // "OrgChart.HCNT.txt".
        String str = null;
        String analVar = null;
        String statName = null;

        int delimit = curStat.indexOf("!");

        if (delimit > -1) {
        	analVar = curStat.substring(delimit + 1);
        	statName = curStat.substring(0, delimit);

            str = RB.formatString(RB_KEY_COL_LABEL, locale, analVar,
            RB.get(RB_KEY + statName + ".txt", locale));
        } else {
            str = RB.get(RB_KEY + curStat + ".txt", locale);
        }

        return str;
    }

    /**
     * method: getStatSelections
     * return: List<String>
     */
    private static List<String>getStatSelections(OrgProperty orgProperty) {
        // Returns the non-blank measures in their configured order, or null when the measure
        // source is empty or no non-blank measure exists; measure source and measures must be
        // non-null.
        List<String> statSelections = null;

        //Get the measure Source
        String measureSource = orgProperty.getMeasureSource();        
        List<String> measuresList = new ArrayList<String> ();
        //Read the Prefs list for Measures
        String[] measures = orgProperty.getMeasures();
         for (int i = 0; i < measures.length; i++) {
        	 if(!measures[i].trim().equals("")){     
            measuresList.add(measures[i]);
        	 }
         }

        if ((!measureSource.equals("")) && (measuresList.size() != 0)) {
          statSelections = measuresList;
        }

        return statSelections;
    }
    
    /**
     * Returns the text after the first '!', e.g. "MN!SALARY" gives "SALARY"; with no '!' the index
     * is -1, so substring(0) returns the whole string.
     */
    private static String getCol(String curStat) {
    	String analVar = null;
    	String statName = null;

        int delimit = curStat.indexOf("!");
  
        analVar = curStat.substring(delimit + 1);
        if (delimit > -1) {
            statName = curStat.substring(0, delimit);
        }
    	return analVar;
       }
    
    /**
     * method: getColumnHeaders
     * return: String[]
     */
    private static String[] getColumnHeaders(OrgProperty orgProperty, Locale locale) {        
        // One slot for the hierarchy column plus one per measure selection, e.g. 3 selections give
        // 4 headers; with no selections only the hierarchy header is returned.
        String[] tableNodeArray = null;
        List<String> statSelections = getStatSelections(orgProperty);

        int indx = 0;
        tableNodeArray = new String[(statSelections != null) ? (statSelections.size() + 1)
                                                                    : 1];

        // The hierarchy description is preferred, and the hierarchy code is used when the
        // description is null or blank.
        if ((orgProperty.getHierarchyDescription() == null)
                || (orgProperty.getHierarchyDescription().trim().equals(""))) {
            tableNodeArray[indx] = orgProperty.getHierarchyCode();
        } else {
            tableNodeArray[indx] = orgProperty.getHierarchyDescription();
        }
        
        //Append the modified date to tableNodeArray[0] if isStatic=true
        if (orgProperty.getIsStatic().equalsIgnoreCase("TRUE")) {        	
        	StringTokenizer objST = new StringTokenizer(orgProperty.getUpdateDate(), COLON_TOKENIZE_STRING);
        	String strUpdateDate = null;

        	// Only the first ':' token is kept; an update date with no tokens, e.g. empty, is used
        	// as it is.
        	if (objST.countTokens() > 0) {
        	    strUpdateDate = objST.nextToken();
        	} else {
        	    strUpdateDate = orgProperty.getUpdateDate();
        	}
        	
        	try {
        		// The token is parsed with pattern ddMMMyyyy, whose month abbreviation follows the
        		// default locale, and is reformatted in MEDIUM style for the given locale; on
        		// ParseException the raw token is kept.
        		SimpleDateFormat sdm = new SimpleDateFormat("ddMMMyyyy");
        		
        		Date date = sdm.parse(strUpdateDate);
        		DateFormat dtfmt = DateFormat.getDateInstance(DateFormat.MEDIUM,
        		            locale);
        		strUpdateDate = dtfmt.format(date);
        	} catch (ParseException e) {
        		logger.error("Unformatted date value is used.");
        	}
        	            
            String strDate = RB.getString(RB_KEY + "view.columnlabels.modifeddate"
                        + ".txt", locale).concat(" ").concat(strUpdateDate);
        	// The date text is put in parentheses and appended after a space to the hierarchy
        	// header.
        	strDate = "(".concat(strDate).concat(")");
        	tableNodeArray[indx] = tableNodeArray[indx].concat(" ").concat(strDate);
        }
        
        indx++;

        if (statSelections != null) {
            int size = statSelections.size();

            // getStatSelections already dropped blank measures, so each selection fills exactly
            // one slot and the array ends up full.
            for (int i = 0; i < size; i++) {
                String thisStat = statSelections.get(i);

                // Head Count keeps its configured position, as the row data does
                if (thisStat.startsWith("HCNT")) {
                    // Any measure starting with "HCNT" gets the plain "HCNT" label, keeping its
                    // configured position, as buildNode does for the row cells.
                    tableNodeArray[indx] = getPrintableStat("HCNT", locale);
                    indx++;
                } else if (!(thisStat.trim().equalsIgnoreCase(""))) {
                    tableNodeArray[indx] = getPrintableStat(thisStat, locale);
                    indx++;
                }
            }
        }

        return tableNodeArray;
    }
 
    /**
     * method: getColumnIndexes
     * return: int[]
    	* This method returns columns and get column count of
         * TreeTableNode model tree.
     */
    private static int[] getColumnIndexes(TreeTableNode model) {
    
    	// Returns the identity sequence 0 to cc + 4 for a node with cc columns, e.g. 3 columns
    	// give {0,1,...,7}; returns null for a null node, and getColumns() must be non-null.
    	int[] columns = null;
    	if (model != null) {
            int cc = model.getColumns().size();
            columns = new int[cc + 5];

            for (int i = 0; i < (cc + 5); i++) {
            	columns[i] = i;
            }
        }
    	return columns;
    } 
    
    /** 
     * method: createModel
     * This method builds the StatLookup of statName+analVarNum and
     * fills every node of the given OrgModel with its column values
     * @param orgModel
     * @throws HCMCoreException 

     */
    public void createModel(OrgModel orgModel,
    		OrgProperty orgProperty, Map<String, Map<String, String>> colMap) throws HCMCoreException {
    	
        // Runs in the breadth-first enumeration set up here, so the root and every descendant are
        // rebuilt by buildNode with the instance locale.
        TreeTableNode root = (TreeTableNode) orgModel.getRoot();

        Enumeration<TreeTableNode> e = (Enumeration<TreeTableNode>) (Enumeration) root.breadthFirstEnumeration();


        // statLookup maps each configured measure to the key that buildNode looks up in the node's
        // NODESTAT map.
        Map<String, String> statLookup = new HashMap<String, String> ();
        List<String> neededList = new ArrayList<String> ();
        List<String> analColumsList = new ArrayList<String> ();
        String[] analysisColumns = orgProperty.getAnalysisColumns();

        // The order of the analysis columns defines the 1-based numbers used in statLookup keys.
        for (int i = 0; i < analysisColumns.length; i++) {
            analColumsList.add(analysisColumns[i]);
        }

        // Parse Through Preferences for Display Statistics
        String[] measures = orgProperty.getMeasures();

        for (int i = 0; i < measures.length; i++) {
            String curStat = measures[i];
            String analVar = null;
            String analVarNum = null;

            // if Statistic contains a !, then it is a drill through stat
            int delimit = curStat.indexOf("!");

            // "MN!SALARY" with analysis columns [AGE, SALARY] maps to "MN2"; an analysis variable
            // missing from the list gives indexOf -1 and the key "MN0".
            if (delimit > -1) {
                analVar = curStat.substring(delimit + 1);
                analVarNum = Integer.toString(analColumsList.indexOf(analVar) +1);

                String statName = curStat.substring(0, delimit);
                statLookup.put(curStat, statName + analVarNum);
                curStat = curStat.substring(0, delimit);
            } else {
                // A measure without '!' is looked up under its own name.
                statLookup.put(curStat, curStat);
            }

            if (curStat.equalsIgnoreCase("HCNT")) {
                if (!neededList.contains("N1")) {
                    neededList.add("N1");
                }

                if (!neededList.contains("NM1")) {
                    neededList.add("NM1");
                }
            } else if (curStat.equalsIgnoreCase("MN")) {
                String sumStat = "S" + analVarNum;

                if (!neededList.contains(sumStat)) {
                    neededList.add(sumStat);
                }

                String countStat = "N" + analVarNum;

                if (!neededList.contains(countStat)) {
                    neededList.add(countStat);
                }
            } else {
                String statName = curStat + analVarNum;

                if (!neededList.contains(statName)) {
                    neededList.add(statName);
                }
            }
        }
        
        // Every node, the root included, has its columns rebuilt from its own statistics.
        while (e.hasMoreElements()) {
            TreeTableNode child = e.nextElement();

            buildNode(child, statLookup, orgProperty, locale, colMap);
        }
    }

    /** 
     * method: buildNode
     * param: child - the node to fill with statistic column values
     * param: statLookup - maps each measure to its stat key
     * param: orgProperty - the org chart properties
     * param: locale - the locale used for formatting
     * param: colMap - the column definitions of the measure source
     * return: void
     * @throws HCMCoreException 

     */
    private static void buildNode(TreeTableNode child,
        Map<String,String> statLookup, OrgProperty orgProperty, Locale locale, Map<String, Map<String, String>> colMap)
        throws HCMCoreException {
        // Produces one column value per measure selection, in the same order as the headers from
        // getColumnHeaders, then stores them on the node.
        List<String> treeTableArrayList = new ArrayList<String> ();
        List<String> statSelections = getStatSelections(orgProperty);        

        String curName = child.getName();
        // The original node id is kept so that it can be restored on the node after the name is
        // rewritten to an employee or department id.
        String curNodeId = curName;
        
        HashMap nameDesc = (HashMap) child.getObjectData();
        // "E##" names become employee ids and "D##" names become department ids through
        // HcmCoreUtil.
        if(curName.startsWith("E##")){
        	curName =  HcmCoreUtil.getEmployeeIdByNodeId(curName);
        }else if(curName.startsWith("D##")){
        	curName =  HcmCoreUtil.getDeptIdByNodeId(curName);
        }
        boolean statFlag = false;
        
        // statFlag is set only when the name still starts with "E##" after the conversion above.
        if (curName.startsWith("E##")) {
            curName = HcmCoreUtil.getEmployeeIdByNodeId(curName);
            statFlag = true;
        }

        //Stores the incoming Stat Rows.
        
        HashMap userObject = (HashMap) child.getUserObject();
        // Precondition: the user object must be a map holding a "NODESTAT" map of statistics keyed
        // as in statLookup, plus "HCNT" for head count.
        HashMap nodeMap = (HashMap) userObject.get("NODESTAT");

        //if the colon exists in the nodetitle, we are going to assume that it is
        //in this format:
        //nodeText+" : "+statValueFormated+" "+statLabel;"
        String nodeText = child.getNodeText();
        int colon = nodeText.indexOf(" : ");

        if (colon != -1) {
        	nodeText = nodeText.substring(0, colon);
        }

        //Here we are going to load the values for the statistic columns.
        if (statSelections != null) {
            int size = statSelections.size();

            for (int i = 0; i < size; i++) {
            	String thisStat = statSelections.get(i);
                //it's an HCNT
                if (thisStat.startsWith("HCNT")) {
                    // A node with statFlag set always counts as 1; otherwise the "HCNT" statistic
                    // is used, with an unparsable string counted as 0 and a missing or NaN value
                    // written as "0".
                    if (statFlag) {
                        //This row has a statID.  We know this is an EI only!
                        treeTableArrayList.add("1");
                    } else {
                        Double dbl = null;
                        Object obj = nodeMap.get("HCNT");
                        if (obj instanceof String) {
                            String value = (String) obj;

                            try {
                                dbl = new Double(value);
                            } catch (Exception e) {
                                dbl = new Double(0);
                            }
                        }

                        if (obj instanceof Double) {
                            dbl = (Double) obj;
                        }

                        if ((dbl != null) && (!dbl.isNaN())) {
                            // The head count is truncated, not rounded, e.g. 12.7 becomes "12".
                            treeTableArrayList.add(Integer.toString(
                                    dbl.intValue()));
                        } else {
                            treeTableArrayList.add("0");
                        }
                    }
                } else {//we have a stat name that ISN'T HCNT
                    String findStat = null;
                    
					if (statLookup != null) {
                        // With a null statLookup, findStat stays null and the NODESTAT lookup uses
                        // a null key.
                        findStat = statLookup.get(thisStat);
                    }
					Double dbl = null;	
                    Object obj = nodeMap.get(findStat);  
                    String rowValue =  null;
                    String Result = "";
                    // getCol takes the text after '!'; a measure without '!' is returned
                    // whole.
                    String columnName = getCol(thisStat);
                    // A new, empty format cache is created for each cell and passed to
                    // ApplyFormat.
                    Map<String, SASFormat> columnformats = new HashMap<String, SASFormat>();  
                 
                   	// A string statistic is kept as rowValue for formatting and is also parsed;
                   	// text that is not a number leaves dbl null, so the cell ends up empty.
                   	if(obj instanceof String){
            			String value = (String)obj;
            			if(value != null){
            				rowValue = value;
            				try {
            					dbl = new Double(value);
            				} catch (NumberFormatException nfe) {
            					// text that is not a number leaves the cell empty
            				}
            			} 
            		}
                   	if(obj instanceof Double){
            			
            			dbl = (Double)obj;
            		}                   
                    // Only a numeric, non-NaN value produces text; "N!" measures are written as
                    // truncated integers, e.g. 4.0 becomes "4", and every other measure goes
                    // through ApplyFormat.
                    if ((dbl != null) &&
                            (!dbl.isNaN())) {
                        if (thisStat.startsWith("N!")) {
                            if ((dbl == null) || (dbl.isNaN())) {
                                treeTableArrayList.add("");
                            }

                            treeTableArrayList.add(Integer.toString(dbl.intValue()));
                        } else {
                        	// The original string is formatted when the statistic arrived as text;
                        	// otherwise the Double value is formatted.
                        	if(rowValue == null){
                        		
                         	    Result = HcmCoreUtil.ApplyFormat(dbl,colMap, columnName,locale,columnformats, orgProperty.getMeasureSource());  
                        	    treeTableArrayList.add(Result);
                        	}else{
                        		Result = HcmCoreUtil.ApplyFormat(rowValue,colMap, columnName,locale,columnformats, orgProperty.getMeasureSource());
                        	    treeTableArrayList.add(Result);
                        	}                        	
                        }
                    } else {
                    	treeTableArrayList.add("");
                    }
                }
            }
        }
        
        // Each selection added exactly one cell above, so the array length equals the number of
        // measure headers.
        String[] tableNodeArray =  new String[treeTableArrayList.size()];
        tableNodeArray = treeTableArrayList.toArray(tableNodeArray);

        // The node gets its new columns, its original id back and the DESC text as title; its user
        // object is replaced by the object data map, so NODESTAT is no longer reachable through
        // it.
        child.setColumns(tableNodeArray);
        child.setName(curNodeId);
        child.setTitle((String)nameDesc.get("DESC"));
        child.setDefaultImage(child.getDefaultImage());
        child.setUserObject(nameDesc);
      }
    /**
     * This method compose the pdf and print the same on printer.
     * 
     * @return HttpServletResponse
     * @throws HCMCoreException
     */
    public HttpServletResponse openForPrint (TableModel tableModel, String title, String breadCrumb,ProfileAttributeModel[] searchAttrModel) throws HCMCoreException {

		// get the jsps output stream to write the pdf data in it.
		response.setContentType("application/pdf;");
		// An inline disposition without "attachment" lets the browser show the PDF, and the
		// embedded this.print(true) script opens the print dialog when the PDF is opened.
		response.setHeader("Content-disposition", "inline;filename=" + Util.getExportFileName(".pdf"));
        ServletOutputStream out = null;
        try {
            // A failure to get the stream is logged and rethrown before any document is built.
            out = response.getOutputStream();
        } catch (IOException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException( "IOException while getting ServletOutputStream  @HCMExportUtil.openForPrint()", e);
			logger.error("IOException while getting ServletOutputStream @HCMExportUtil.openForPrint()", e);
			throw hcmCoreEx;
        }
        // Buffered as in exportTableToPdf, so Content-Length can be set from the finished PDF.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
        if (tableModel != null) {
            Document document = new Document();
            PdfWriter pdfWriter = null;
            try {
                pdfWriter = PdfWriter.getInstance(document, baos);           
	            // Here the document is opened before the version and viewer preferences are set on
	            // the writer.
	            document.open();
	            pdfWriter.setPdfVersion(PdfWriter.VERSION_1_6);
	            pdfWriter.setViewerPreferences(32);
	            pdfWriter.addJavaScript("this.print(true);", true);
	            
	            PdfContentByte contentByte = pdfWriter.getDirectContent();
	            // Create the top level outlines
	            PdfDestination destination = new PdfDestination(5);
	            
	            @SuppressWarnings("unused")
				PdfOutline outline = new PdfOutline(contentByte.getRootOutline(),
	                      destination,
	            		  RB.getString("ProfileListing.Print.BookMark.ProfileListing.txt", locale));
	            
	            // The title is centered in 16-point bold, followed by a blank line, then the
	            // breadcrumb in 14-point bold when it is not empty.
	            Font boldFont = getFont(locale, 16, FontStyle.BOLD);

	            
	            
            	Paragraph paragraph = new Paragraph(title, boldFont);
            	
            	paragraph.setAlignment(Paragraph.ALIGN_CENTER);
            	document.add(paragraph);

                document.add(Chunk.NEWLINE);

	            
            	boldFont = getFont(locale, 14, FontStyle.BOLD);
	            
            	if(!HcmCoreUtil.isEmpty(breadCrumb)){
            		paragraph = new Paragraph(breadCrumb, boldFont);
            		paragraph.setAlignment(Paragraph.ALIGN_LEFT);
            		document.add(paragraph);
            	}
                
            } catch (DocumentException e) {
                HCMCoreException hcmCoreEx = new HCMCoreException("DocumentException @HCMExportUtil.openForPrint()", e);
                logger.error("DocumentException @HCMExportUtil.openForPrint()", e);
                throw hcmCoreEx;
            }
            try{
                Vector<Vector<String>> dataVector = new Vector<Vector<String>>();
                // Column identifiers come from the model's own getColumnInfoNames rather than from
                // a caller-supplied array; the model must be an HcmDefaultTableModel.
                HcmDefaultTableModel employeeListTableModel = (HcmDefaultTableModel)tableModel;         
                Object[] headerColumnNames = employeeListTableModel.getColumnInfoNames();
                employeeListTableModel.setColumnIdentifiers(headerColumnNames);
                // The document is closed in finally, so a failure while building the table still
                // ends the PDF.
                document = createFormattedPdfTable(document,employeeListTableModel,locale);
            }finally{
                document.close();
            }
            response.setContentLength(baos.size());

            
            try {
    			baos.writeTo(out);
    			out.flush();
    	    	baos.close();
            } catch (IOException e) {
    			HCMCoreException hcmCoreEx = new HCMCoreException("IOException while flushing the ServletOutputStream  @HCMExportUtil.openForPrint()", e);
    			logger.error("IOException while flushing the ServletOutputStream @HCMExportUtil.openForPrint()", e);
    			throw hcmCoreEx;
            }
            // Returns the response after the bytes are written, or null when tableModel is null;
            // in that case only the headers have been set and no body is written.
            return response;
        }else{
    		return null;
    	}
		
    }
    

    /**
     * This method writes profile view data in to a PDF and prints it.
     * @param response
     * @param request
     * @param securityDTO
     * @param uniqueKey
     * @param profileViewerModel
     * @param categoriesMap
     * @param tablesMap
     * @param profileOperation 
     * @param resultMap 
     * @return HttpServletResponse
     * @throws HCMCoreException
     * @throws HCMConfigurationException 
     */
    public static HttpServletResponse printProfileView(HttpServletResponse response, HttpServletRequest request,
			SecurityDTO securityDTO, String uniqueKey, ProfileViewerModel profileViewerModel, Map<String, String> categoriesMap,
			 Map<String, String> tablesMap,String profileOperation, Map<String, String> resultMap) throws HCMCoreException, HCMConfigurationException {
		// get the jsps output stream to write the pdf data in it.
		if("save".equals(profileOperation)){
			// A "save" operation downloads the file as an attachment; any other value displays it
			// inline and, further down, adds the print script.
			response.setContentType("application/pdf;");
			response.setHeader("Content-disposition", "attachment; inline;filename=" + Util.getExportFileName(".pdf"));
        }else{
    		response.setContentType("application/pdf;");
        	response.setHeader("Content-disposition", "inline;filename=" + Util.getExportFileName(".pdf"));
        }
        ServletOutputStream out;
		try {
			// Unlike the instance methods, failures here are rethrown without being logged.
			out = response.getOutputStream();
		} catch (IOException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException(
					"IOException @HCMExportUtil.printProfileView()", e);
			
			throw hcmCoreEx;
		}
        ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
        if (profileViewerModel != null) {
            Document document = new Document();
            PdfWriter pdfWriter;
			try {
				pdfWriter = PdfWriter.getInstance(document, baos);
				// The page size is set to A4 before document.open(), which is when it takes effect
				// for the first page.
				document.setPageSize(PageSize.A4);
			} catch (DocumentException e) {
				HCMCoreException hcmCoreEx = new HCMCoreException(
						"DocumentException @HCMExportUtil.printProfileView()", e);
			
				throw hcmCoreEx;
			}
            document.open();
            pdfWriter.setPdfVersion(PdfWriter.VERSION_1_6);
            pdfWriter.setViewerPreferences(32);
            
            PdfContentByte contentByte = pdfWriter.getDirectContent();
            // Uses the request's locale rather than an instance field, since this method is
            // static.
            document = createProfileViewDocument(document, request, securityDTO, uniqueKey,profileViewerModel, categoriesMap, tablesMap,contentByte,resultMap,request.getLocale());
            // When any table could not be built, the method returns null without closing the
            // document or writing anything to the response.
            if(document==null){
    			return null;
        	}
        	else{
        		if(!"save".equals(profileOperation)){
					// The print script is added before close so that it is part of the finished
					// PDF.
					pdfWriter.addJavaScript("this.print(true);", true);
		         }
        		document.close();
        	}
            response.setContentLength(baos.size());
            
            try {
    			baos.writeTo(out);
    			out.flush();
    	    	baos.close();
    	    	
            } catch (IOException e) {
    			HCMCoreException hcmCoreEx = new HCMCoreException("IOException @HCMExportUtil.printProfileView()", e);
    			throw hcmCoreEx;
            }
            return response;
        }else{
    		return null;
    	}
    }
    
    private static Document createProfileViewDocument(Document document, HttpServletRequest request, SecurityDTO securityDTO, String uniqueKey, ProfileViewerModel profileViewerModel, Map<String, String> categoriesMap, Map<String, String> tablesMap,PdfContentByte contentByte,Map<String, String> resultMap,Locale locale) throws HCMCoreException, HCMConfigurationException {
    	
    	// For each category, in the key order of the map, adds a bookmark, the shared header block
    	// and a single-row category table, then starts a new page.
    	if(categoriesMap!=null){
    		Set<String> categoriesSet;
    		categoriesSet = categoriesMap.keySet();
                categoriesSet = categoriesMap.keySet();

                for(String categoryId: categoriesSet){
                	
                    // Create the outline
                    PdfDestination destination1 = new PdfDestination(5);
                    // Each bookmark uses the category's display name from categoriesMap.
                    PdfOutline outline1 = new PdfOutline(contentByte.getRootOutline(), destination1,categoriesMap.get(categoryId));
                    
                    try{
                		document = createHeader(document,profileViewerModel, securityDTO, categoriesMap.get(categoryId),resultMap,locale);
                		document = createCategoryDetails(document, profileViewerModel, securityDTO, uniqueKey, categoryId,resultMap,locale);
                    	document.newPage();
                    }catch (DocumentException e) {
                        HCMCoreException hcmCoreEx = new HCMCoreException("DocumentException @HCMExportUtil.createProfileViewDocument()", e);
                        logger.error("DocumentException @HCMExportUtil.createProfileViewDocument()", e);
                        throw hcmCoreEx;
                    }
                }
    	}
    	
    	
    	
        // Tables follow the categories; a null from createTableDetails aborts the whole profile
        // document and makes the caller return null.
        if(tablesMap!=null){
        	Iterator<String> tableIters = tablesMap.keySet().iterator();
        	while(tableIters.hasNext()){
        		String tableId = tableIters.next();
        		
                PdfDestination destination1 = new PdfDestination(5);
                PdfOutline outline1 = new PdfOutline(contentByte.getRootOutline(), destination1,tablesMap.get(tableId));

        		try{
        		document = createHeader(document,profileViewerModel, securityDTO, tablesMap.get(tableId),resultMap,locale);
        		document = createTableDetails(document,request, profileViewerModel, securityDTO, uniqueKey,tableId);
        		if(document!=null){
        			document.newPage();
        		}else{
        			return null;
        		}
        		}catch (DocumentException e) {
                    HCMCoreException hcmCoreEx = new HCMCoreException("DocumentException @HCMExportUtil.createProfileViewDocument()", e);
                    logger.error("DocumentException @HCMExportUtil.createProfileViewDocument()", e);
                    throw hcmCoreEx;
                }
        	}
        }
    	return document;
	}
    
	private static Document createTableDetails(Document document, HttpServletRequest request,ProfileViewerModel profileViewerModel,SecurityDTO securityDTO,String uniqueKeyValue, String table) throws HCMCoreException, HCMConfigurationException {
    	HcmDefaultTableModel tableModel = null;
        // Table ids starting with "INFO_MAP" name an information map after that prefix is removed;
        // other ids are loaded through the profile viewer model.
        int indexOfINFO_MAP = table.indexOf("INFO_MAP");
        if (indexOfINFO_MAP == 0) {
    		table = table.substring("INFO_MAP".length());
    		InformationMap infoMap = ProfileUtil.getInfoMap(securityDTO.getSci(),table, securityDTO.getInfoService());
    		String infoMapDesc = ProfileUtil.getInfoMapDescByInfoMapId(table);
    		Messages messages = VisualsHelper.getMessages(request);
    		// A missing information map or table model records a localized error in the request's
    		// Messages and sets error attributes on the request, then returns null so the PDF is
    		// abandoned.
    		if(infoMap==null){
    			messages.addError(RB.formatString("ProfileViewer.ConfigError.InfoMapNotDefined.txt",infoMapDesc,request.getLocale()));
    			request.setAttribute("MESSAGE_STOP", null);
    			request.setAttribute("MESSAGE_LOC",HcmWebKey.INFOMAP_ERROR_MESSAGE_LOCATION);
    			request.setAttribute("command", "error");
    			return null;
    		}
    		AttributeModel uniqueKey = profileViewerModel.getUniquekeyAttribute();
    		// Rows are read from the information map, filtered by the profile's unique key
    		// attribute name and value.
    		tableModel = (HcmDefaultTableModel)ProfileUtil.getInfoMapTableModel(infoMap,uniqueKey.getName(), uniqueKeyValue);
    		if(tableModel==null){
    			messages.addError(RB.formatString("ProfileViewer.ConfigError.InfoMap.txt",infoMapDesc,request.getLocale()));
    			request.setAttribute("MESSAGE_STOP", null);
    			request.setAttribute("MESSAGE_LOC",HcmWebKey.INFOMAP_ERROR_MESSAGE_LOCATION);
    			request.setAttribute("command", "error");
    			return null;
    		}
    	}else{
    		tableModel = profileViewerModel.getTableModel(uniqueKeyValue, table,securityDTO);
    	}
        if(tableModel != null){
            // The column identifiers are reset from the model's column info names before
            // rendering, using the request locale for fonts.
            Object[] headerColumnNames = tableModel.getColumnInfoNames();
            tableModel.setColumnIdentifiers(headerColumnNames);
            return createFormattedPdfTable(document,tableModel,request.getLocale());
        }else{
        	return null;
        }
        
        
        
	}


	private static Document createCategoryDetails(Document document, ProfileViewerModel profileViewerModel,
			SecurityDTO securityDTO, String uniqueKey, String categoryId,Map<String, String> resultMap,Locale locale) throws HCMCoreException, HCMConfigurationException {
		// Turns a category's attributes into a one-row table, with labels as column names and
		// values as cells; each attribute value must be non-null, because toString() is called on
		// it.
		ProfileAttributeModel[] bodyAttributes =  profileViewerModel.getAttributes(uniqueKey, categoryId, securityDTO,resultMap);

        Vector<String> columnVector = new Vector<String>();
        Vector<Vector<String>> rowVector = new Vector<Vector<String>>();
        Vector<String> rowDataVector = new Vector<String>();
        String[] headerColumnNames = new String[bodyAttributes.length];
        int i=0;
    	for (ProfileAttributeModel categoryAttribute : bodyAttributes) {
    		columnVector.add(categoryAttribute.getLabel());
            rowDataVector.add(categoryAttribute.getValue().toString());
            headerColumnNames[i] = categoryAttribute.getLabel();
            i++;
    	}   	
    	rowVector.add(rowDataVector);
    	// The single-row model is rendered as label/value pairs by
    	// createFormattedPdfTableForFixedCategory instead of as a wide grid.
    	DefaultTableModel tableModel = new DefaultTableModel(rowVector.size(),columnVector.size());
    	tableModel.setDataVector(rowVector, columnVector);
        return  createFormattedPdfTableForFixedCategory(document, tableModel,locale);
       
	
	}

	private static Document createHeader(Document document, ProfileViewerModel profileViewerModel,SecurityDTO securityDTO, String categoryName, Map<String, String> resultMap,Locale locale) throws HCMCoreException, HCMConfigurationException, DocumentException {
		
		// Writes the profile's header attributes as a borderless two-column table, then a blank
		// line, then the category or table title.
		Map<String,String> headerMap =ProfileUtil.getHeaderAttributes(profileViewerModel,securityDTO,resultMap);
		Chunk seperator = new Chunk(":");
		Paragraph paragraph = null;
		// A width ratio of 1 to 2.5 gives the label column 1/3.5 of the table, about 29 percent.
		float[] widths = {1f, 2.5f};
        PdfPTable pdfTable = new PdfPTable(widths);
        pdfTable.setHorizontalAlignment(Element.ALIGN_LEFT);
        try{
	        Font normalFont = getFont(locale, HEADER_ATTR_FONT_SIZE, FontStyle.NORMAL);
	        
			Font boldFont = getFont(locale, HEADER_ATTR_FONT_SIZE, FontStyle.BOLD);
	        for(String headerLable:headerMap.keySet()){
	        	// Default-cell settings apply to cells added after them, so each label and value
	        	// cell is unwrapped and borderless.
	        	pdfTable.getDefaultCell().setNoWrap(true);
	        	pdfTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
	            pdfTable.addCell(new Phrase(headerLable + " "+ seperator,normalFont));
	            // A null header value is written as an empty cell; other values are trimmed and
	            // shown in bold.
	            String headerValue =(headerMap.get(headerLable)!=null?(headerMap.get(headerLable)).trim():"");
	            pdfTable.addCell(new Phrase(headerValue,boldFont));
	            
	        }
	        document.add(pdfTable);
	        document.add(Chunk.NEWLINE);
            boldFont = getFont(locale, CATEGORY_LABEL_FONT_SIZE, FontStyle.BOLD);
	        // The title paragraph is skipped when categoryName is null or empty.
	        if(categoryName!=null && !"".equals(categoryName)){
	        	paragraph = new Paragraph(categoryName, boldFont);
	        	paragraph.setAlignment(Paragraph.ALIGN_LEFT);
	    		document.add(paragraph);
	        }
		}catch (DocumentException e) {
            HCMCoreException hcmCoreEx = new HCMCoreException("DocumentException @HCMExportUtil.createHeader()", e);
            logger.error("DocumentException @HCMExportUtil.createHeader()", e);
            	throw hcmCoreEx;
        }
    	 return document;
		
	}

    public static Document createFormattedPdfTable(Document document, TableModel tableModel,Locale locale) throws HCMCoreException{
    	PdfPTable pdfTable  = null;
    	// Renders the model as one or more stacked tables, each covering a group of columns sized
    	// by getNoOfDisplayColumn; every group repeats all rows.
    	int totalColumn = tableModel.getColumnCount();
    	int startColumn = 0;
    	int rowCount = tableModel.getRowCount();
    	// An empty model produces only a localized "no record" phrase in 10-point bold instead of
    	// a table.
    	if(rowCount==0){
        	Font boldFont = getFont(locale, 10, FontStyle.BOLD);
            try {
    			document.add(new Phrase(RB.getString("ProfileViewer.Print.NoRecordFound.txt",locale), boldFont));
    	    	return document;
    		} catch (DocumentException e) {
                HCMCoreException hcmCoreEx = new HCMCoreException("DocumentException @HCMExportUtil.createFormattedPdfTable() in case of NO RECORD FOUND", e);
                logger.error("DocumentException @HCMExportUtil.createFormattedPdfTable() in case of NO RECORD FOUND", e);
                document.close();
                throw hcmCoreEx;
    		}
    	}
    	
    	int columnSize;
    	
    	//to calculate the maximum value length for each column
    	Map<String,Integer> columnSizeMap = getColumnSizeMap(tableModel);
        while(startColumn < totalColumn){
        	
        	// NO_OF_DISPLAY_COLUMNS is local to this call. It is recomputed for
        	// each group of columns, and startColumn advances by the value just computed.
        	int NO_OF_DISPLAY_COLUMNS = getNoOfDisplayColumn(tableModel, startColumn,columnSizeMap);
        	// Guards against an empty group; a zero result would otherwise keep startColumn in
        	// place and loop forever.
        	if(NO_OF_DISPLAY_COLUMNS<=0){
        		break;
        	}
        	int endColumn = startColumn + NO_OF_DISPLAY_COLUMNS;
        	int tableColumns = 0;
			// The group is capped at the columns that remain, so endColumn never passes
			// totalColumn.
			if(endColumn <= totalColumn ){
				tableColumns = NO_OF_DISPLAY_COLUMNS;
			}else{
				tableColumns = totalColumn-startColumn;
			}
			

	
	        // Create a table
	        
			//tableColumns becomes 1 if startcolumn reaches maximum
	        endColumn = startColumn + tableColumns;
	        pdfTable = new PdfPTable(tableColumns);
	        pdfTable.setHorizontalAlignment(Element.ALIGN_LEFT);
	        
            float[] columnWidth = new float[endColumn - startColumn];

	        
	         // Add table headers
            int cntColumn = 0;
	        Font font = getFont(locale, TABLE_HEADER_FONT_SIZE, FontStyle.BOLD);
    	    for (int i = startColumn; i < endColumn; i++) {
    	   	   	 // The light blue background is set on the default cell before each header cell,
    	   	   	 // so only the header row gets it.
    	   	   	 pdfTable.getDefaultCell().setBackgroundColor(new Color(200, 213, 232));
    	    	 pdfTable.addCell(new Phrase(tableModel.getColumnName(i),font));
                 columnSize = columnSizeMap.get(tableModel.getColumnName(i));
	   	    	 columnWidth[cntColumn] =(columnSize*418.40f)/100;    		 
                 cntColumn ++;	
    	    }
    		// Making the first row a header row makes it repeat when the table breaks across
    		// pages; only the first group gets spacing before it.
    		pdfTable.setHeaderRows(1);
            pdfTable.setWidthPercentage(100);
            if(startColumn == 0){
               	pdfTable.setSpacingBefore(10f); 
            }
            pdfTable.setSpacingAfter(10f);
            
            
            //Alternate row colors of the table
            font = getFont(locale, TABLE_DETAIL_FONT_SIZE, FontStyle.NORMAL);
            // Rows are counted from 1, so the first data row is white and every second row is
            // light gray.
            for (int i = 1; i <= rowCount; i++) {
            	
            	if ((i%2) == 0){
            		pdfTable.getDefaultCell().setBackgroundColor(new Color(230, 230, 230));
            	}else{
            		pdfTable.getDefaultCell().setBackgroundColor(Color.WHITE);
            	}
            	for (int j=startColumn; j < endColumn; j++) {
			   	   	 // Cell values must be Strings, because a non-String value throws
			   	   	 // ClassCastException; null cells are written as empty text.
			   	   	 String columnValue = (tableModel.getValueAt(i-1, j) != null ? ((String) tableModel.getValueAt(i-1, j) ).trim(): ""); 
			   	   	 pdfTable.addCell(new Phrase(columnValue, font));
	           		}
            }

            try {
			       document.add(pdfTable);
				} catch (DocumentException e) {
					HCMCoreException hcmCoreEx = new HCMCoreException("DocumentException @HCMExportUtil.createFormattedPdfTable()", e);
					logger.error("DocumentException @HCMExportUtil.createFormattedPdfTable()", e);
					// The document is closed before the exception is rethrown.
					document.close();
					throw hcmCoreEx;
				}
			
			// The next group starts right after the columns just written.
			startColumn += NO_OF_DISPLAY_COLUMNS;
		}
		return document;
	}


	private static int getNoOfDisplayColumn(	TableModel tableModel, int startColumn,Map<String,Integer> columnSizeMap) {

    	// Adds column sizes from startColumn until the sum reaches pageWidth or the columns run
    	// out. With sizes 30, 25, 20, 10 and 5, the first call sums 75 after three columns and
    	// then drops the last one, giving 2; the next call takes the remaining 3.
    	int totalColumn = tableModel.getColumnCount();
    	String columnName;
    	int columnSize;
    	int totalDisplayWidth = 0;
    	int columnCnt = startColumn;
    	int posColumnCnt = startColumn + 1;
    	// The loop always takes at least one column, so a single column wider than the budget
    	// still forms its own group.
    	while(pageWidth > totalDisplayWidth && posColumnCnt<=totalColumn){
    		columnName = tableModel.getColumnName(columnCnt);
    		//get column size form the MAP
    		columnSize = columnSizeMap.get(columnName);
    	    totalDisplayWidth += columnSize;
    	    columnCnt++;
    	    posColumnCnt++;
    	}
    	
    	//Case to updates the columnCnt if extra column added in the above while loop    	
    	if(posColumnCnt < totalColumn && columnCnt-startColumn>1){
    		columnCnt = columnCnt-1;
    	}
    	
    	return (columnCnt-startColumn);
	}

    private static Map<String, Integer> getColumnSizeMap(TableModel tableModel) {

    	// Maps each column name to the largest trimmed text length among its header and all its
    	// cells, e.g. header "Dept" (4) with the value " Finance " (7) gives 7.
    	int endColumn = tableModel.getColumnCount();
	    int startColumn = 0;
	    int rowCount = tableModel.getRowCount();
	    int columnNameSize;
	    int columnValueSize;
        Map<String, Integer> columnSizeMap = new HashMap<String, Integer>();	    
        String columnName;
        Integer intColumnSize;
	    for (int j = startColumn; j < endColumn; j++) {
	   	   	columnName = tableModel.getColumnName(j);
	   	   	// A null column name is stored under a null key with size 0.
	   	   	columnNameSize = (columnName != null ? columnName.trim().length(): 0); 
	   	   	columnSizeMap.put(columnName, new Integer(columnNameSize));
	    }
	    
	   	for (int i = 1; i <= rowCount; i++) {
            	for (int j=startColumn; j < endColumn; j++) {
			   	   	 columnName = tableModel.getColumnName(j);
			   	   	 // Cell values must be Strings; null cells count as length 0.
			   	   	 String columnValue = (String) tableModel.getValueAt(i-1, j); 
			   	   	columnValueSize = (columnValue != null ? columnValue.trim().length(): 0);
			   	   	 
			   	   	 intColumnSize = columnSizeMap.get(columnName);
			   	   	// Columns with the same name share one map entry, which ends up holding the
			   	   	// largest length seen across all of them.
			   	   	if(columnValueSize > intColumnSize)
			   	   		{
			   	   		columnSizeMap.put(columnName, new Integer(columnValueSize));		   	   	 
			   	   		}
	           		}
            }
	   	
		return columnSizeMap;
	}

	private static Document createFormattedPdfTableForFixedCategory(Document document,TableModel tableModel,Locale locale) throws HCMCoreException{
        PdfPTable pdfTable  = null;
        // Writes row 0 of the model as label/value pairs: each column name goes in a blue
        // normal-font cell and its value in a white bold cell, so the model needs at least one
        // row.
        int totalColumn = tableModel.getColumnCount();
          
        float[] widths = {1f, 2.5f};
        pdfTable = new PdfPTable(widths);
        pdfTable.setHorizontalAlignment(Element.ALIGN_LEFT); 
    	
    	pdfTable.setSpacingBefore(10f); 
        pdfTable.setSpacingAfter(5f);

	     // Add table headers
        Font normalFont = getFont(locale, TABLE_DETAIL_FONT_SIZE, FontStyle.NORMAL);
        Font boldFont = getFont(locale, TABLE_DETAIL_FONT_SIZE, FontStyle.BOLD);
	    // The default-cell colour is switched before each cell, so labels and values alternate
	    // between blue and white within every pair.
	    for (int j = 0; j < totalColumn; j++) 
	    	{
	    		pdfTable.getDefaultCell().setNoWrap(true);
	    		pdfTable.getDefaultCell().setBackgroundColor(new Color(200, 213, 232));
	   	   	 	pdfTable.addCell(new Phrase(tableModel.getColumnName(j), normalFont));
	   	    	pdfTable.getDefaultCell().setNoWrap(true);
	   	   	 	pdfTable.getDefaultCell().setBackgroundColor(Color.WHITE);
	           	// Null values are written as empty cells; non-null values must be Strings and are
	           	// trimmed.
	           	String columnValue = (tableModel.getValueAt(0, j) != null ? ((String) tableModel.getValueAt(0, j) ).trim(): ""); 
	           	pdfTable.addCell(new Phrase(columnValue, boldFont));
	        }
	  
	    try {
		       document.add(pdfTable);
		       return document;
			} catch (DocumentException e) {
				HCMCoreException hcmCoreEx = new HCMCoreException("DocumentException @HCMExportUtil.createFormattedPdfTableForFixedCategory()", e);
				logger.error("DocumentException @HCMExportUtil.createFormattedPdfTableForFixedCategory()", e);
				document.close();
				throw hcmCoreEx;
		}
		
	}
	
	
    /**
     * get the font specific to locale and font-type.
     */
    public static Font getFont(Locale locale, int fontSize, FontStyle fontStyle){
			// PDFFactory chooses the font name for the locale; if loading it throws
			// HCMCoreException, Helvetica is used with the same size and style.
			FontName fontName = PDFFactory.getFont(locale);
			Font font = null;
			
			try {
				font = PDFFactory.getPDFInterface().getFont(fontName, fontSize,fontStyle);
			} catch (HCMCoreException e) {
				font= FontFactory.getFont(FontFactory.HELVETICA,fontSize,fontStyle.getStyle());
			}
			return font;
			
    }
    
  }
