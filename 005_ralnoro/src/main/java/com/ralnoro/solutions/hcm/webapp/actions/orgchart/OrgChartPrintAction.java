/*
 * Streams the org chart held in the session to the browser as a PDF table that asks to be printed
 * when opened. executeSpecific clones the session model, then createModel walks the clone breadth
 * first and buildNode fills each node's statistic columns, title, text and link from the org
 * properties, using a column format cache kept in the session. The PDF has a title row, a row of
 * header labels made of five fixed labels plus the session column headers after the first, then
 * one row per non-root node in breadth-first order. ServicesDelegate must be injected before a
 * request is handled.
 */
package com.ralnoro.solutions.hcm.webapp.actions.orgchart;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.servlet.commands.jdbc.export.Util;
import com.ralnoro.solutions.hcm.core.data.TreeTableNode;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.orgchart.brokers.OrgChartBroker;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgModel;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgProperty;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.pdf.PDFInterface;
import com.ralnoro.solutions.hcm.webapp.util.HCMExportUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.OrgChartUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.solutions.hcm.webapp.util.SecurityUtil;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This is the action class for printing the organization chart. It writes the
 * chart held in the session as a PDF table that prints itself when opened.
 */

public class OrgChartPrintAction extends HCMBaseAction
{
   /**
    * Prefix for resource bundle keys, e.g. "OrgChart." + "name" + ".txt" gives
    * "OrgChart.name.txt".
    */
   private static final String RB_KEY = "OrgChart.";
   /**
    * Injected through the setter; executeSpecific uses it to get the session context, so it must
    * be set before the first request.
    */
   private WebappServicesFacadeInterface ServicesDelegate = null;

   public void setServicesDelegate(
                                   WebappServicesFacadeInterface servicesDelegate)
   {
      this.ServicesDelegate = servicesDelegate;
   }

   /**
    * This is the execute method
    * 
    * @param mapping
    * @param form
    * @param request
    * @param response
    * @return always null, the PDF is written to the response
    */
   @Override
   public ActionForward executeSpecific(ActionMapping mapping, ActionForm form,
                                        HttpServletRequest request,
                                        HttpServletResponse response)
      throws SASServicesException, HCMCoreException, IOException,
      DocumentException, CloneNotSupportedException
   {
      
      HttpSession session = request.getSession();
      SessionContextInterface sessionContext = ServicesDelegate.getSessionContext(request);
      Locale locale = HcmWebUtil.getHCMLocale(request);
      // Set before the PdfWriter takes the output stream, so the response goes out typed as PDF.
      response.setContentType("application/pdf;");
      response.setHeader("Content-disposition:",
                         "inline; filename=" + Util.getExportFileName(".pdf"));

      if (session != null)
      {
         // the pdf is built from the org chart stored in the session
         OrgModel orgChart = (OrgModel) session.getAttribute("com.ralnoro.solutions.hcm.webapp.org.orgmodel");
         // The model, properties and column headers must already be in the session from an earlier
         // org chart request; this method reads them but does not create them.
         OrgProperty orgProperty = (OrgProperty) session.getAttribute("com.ralnoro.solutions.hcm.webapp.org.orgproperty");
         HttpActionProvider ap = (HttpActionProvider) session.getAttribute("com.ralnoro.solutions.hcm.webapp.org.ttabletagsap");//to avoid java null pointer exception we are creating new object
         if (ap == null)
         {
            ap = new HttpActionProvider();
         }
         // createModel rewrites the columns, names, titles, text and links of the nodes it is
         // given, so it works on this clone instead of the session model object.
         OrgModel exportOrgChart = (OrgModel) orgChart.clone();
         createModel(exportOrgChart, orgProperty, request, sessionContext);
         String[] headers = (String[]) session.getAttribute("com.ralnoro.solutions.hcm.webapp.org.columheaders");

         //PDFHeaders object will be created  to print only the header columns
         String[] PDFHeaders = new String[headers.length + 5];
         // Five fixed labels come first, then the session headers from index 1 on; e.g. headers of
         // length 3 give an array of 8 with slots 0 to 6 filled, and the table uses length minus
         // 1, that is 7 columns, exactly the filled slots.
         PDFHeaders[0] = RB.getString(RB_KEY + "name" + ".txt",
                                      locale);
         PDFHeaders[1] = RB.getString(RB_KEY + "description" + ".txt",
                                      locale);
         PDFHeaders[2] = RB.getString(RB_KEY + "mgrname" + ".txt",
                                      locale);
         PDFHeaders[3] = RB.getString(RB_KEY + "rptgrp" + ".txt",
                                      locale);
         PDFHeaders[4] = RB.getString(RB_KEY + "IsModified" + ".txt",
                                      locale);
         int headerLength = headers.length;
         // Copies headers[1] through the last header into slots 5 onward; headers[0] is not
         // printed.
         System.arraycopy(headers, 1, PDFHeaders, 5, headerLength-1);
         int[] columns = null;
         if (columns == null)
         {
          columns = getColumnIndexes((TreeTableNode) exportOrgChart.getRoot());
         }
         if (exportOrgChart != null)
         {
            Document document = new Document();
            // The font size is 8 and the locale comes from the browser's request, while the labels
            // use the HCM locale.
            Font font = HCMExportUtil.getFont(request.getLocale(),8,
                                              PDFInterface.FontStyle.NORMAL);
            PdfWriter pdfWriter = PdfWriter.getInstance(document,
                                                        response.getOutputStream());
            // In iText's version scheme the character '6' selects PDF 1.6.
            pdfWriter.setPdfVersion('6');
            pdfWriter.setViewerPreferences(32);
            document.open();
            // One column per filled header slot: five fixed columns plus one for each session
            // header after the first.
            PdfPTable PDFtable = new PdfPTable(PDFHeaders.length-1);
            String pdfHeader = RB.getString(RB_KEY + "title" + ".txt");
            // Title row: a single gray cell spanning every column, holding the localized title and
            // the org name.
            PdfPCell headerCell = new PdfPCell(new Paragraph(pdfHeader + " - "
                                            + orgProperty.getOrgName(), font));
            headerCell.setColspan(PDFHeaders.length-1);
            headerCell.setGrayFill(0.5f);
            PDFtable.addCell(headerCell);
            PdfPTable headertable = new PdfPTable(PDFHeaders.length - 1);
            for (int i = 0; i < PDFHeaders.length-1 ; i++)
            {
               headertable.addCell(new Phrase(PDFHeaders[i], font));
            }
            // The header labels sit in a nested table wrapped in one spanning gray cell, so they
            // render as one full-width row.
            PdfPCell headerColCell = new PdfPCell(headertable);
            headerColCell.setColspan(PDFHeaders.length-1);
            headerColCell.setGrayFill(0.5f);
            PDFtable.addCell(headerColCell);
            // Breadth-first order lists each level of the tree before the next, so a manager's
            // reports are not grouped directly under the manager.
            Enumeration e = ((TreeTableNode)exportOrgChart.getRoot()).breadthFirstEnumeration();
            // Command to print automatically while PDF is opened in browsers       
            pdfWriter.addJavaScript("this.print(true);", true);

            while (e.hasMoreElements())
            {
               TreeTableNode child = (TreeTableNode) e.nextElement();
               // The root gets no row; the first row is the first node below it.
               if (child.isRoot())
               {
                  continue;
               }
               TreeTableNode parent = (TreeTableNode) child.getParent();
               HashMap nameDesc = (HashMap) child.getObjectData();
               PDFtable.addCell(new Phrase((String) nameDesc.get("NAME"),font));
               PDFtable.addCell(new Phrase((String) nameDesc.get("DESC"), font));
               PDFtable.addCell(new Phrase((String) nameDesc.get("MGRNAME"),font));
               // The reporting group cell is blank when the parent's title, set by buildNode to
               // its description, is blank; otherwise it shows the department id derived from the
               // parent's node name.
               if (parent.getTitle().trim().equals(""))
                  PDFtable.addCell(""); 
               else               
                  PDFtable.addCell(new Phrase(HcmCoreUtil.getDeptIdByNodeId(parent.getName()),font));
               // The modified flag is printed as text, e.g. "true".
               PDFtable.addCell(new Phrase(String.valueOf(child.getIsModified()),font));
               List col = child.getColumns();
               // cc - 5 equals the number of session headers after the first, so each row gets as
               // many statistic cells as there are statistic labels; e.g. 7 columns leave 2. A
               // node without columns gets blank cells, so its row stays aligned.
               int cc = PDFHeaders.length-1;
               for (int i = 0; i < cc-5; i++)
               {
                  if (child != null && col != null)
                  {
                     PDFtable.addCell(new Phrase((String)child.getColumn(i),font));
                  }
                  else
                  {
                     PDFtable.addCell("");
                  }
               } 
            }
            document.add(PDFtable);
            // Closing the document finishes the PDF on the response stream before the writer and
            // the response are flushed.
            document.close();
            pdfWriter.flush();
         }
      }
      // Sits outside the session check, so the response is flushed on every path.
      response.flushBuffer();
      return null;
   }

   /**
    * Fills every node of the model with its statistics columns, text and
    * link.
    * 
    * @param orgModel
    * @param orgProperty
    * @param request
    * @param sessionContext
    * @throws HCMCoreException 
    */
   public void createModel(OrgModel orgModel, OrgProperty orgProperty, HttpServletRequest request, SessionContextInterface sessionContext) throws HCMCoreException
   {
      // Define variables
      TreeTableNode root = (TreeTableNode) orgModel.getRoot();
      Locale locale = HcmWebUtil.getHCMLocale(request);
      // Column metadata for the measure source, passed to every buildNode call for value
      // formatting.
      HashMap colMap = OrgChartBroker.getTableColumns(orgProperty.getMeasureSource());
      // The enumeration includes the root, so the root node is built as well.
      Enumeration e = root.breadthFirstEnumeration();
  
      HashMap statLookup = new HashMap();
      ArrayList neededList = new ArrayList();
      ArrayList analColumsList = new ArrayList();
      String analysisColumns[] = orgProperty.getAnalysisColumns();
      for (int i = 0; i < analysisColumns.length; i++)
      {
         analColumsList.add(analysisColumns[i]);
      }
      String measures[] = orgProperty.getMeasures();
      for (int i = 0; i < measures.length; i++)
      {
         String curStat = measures[i];
         String analVar = null;
         String analVarNum = null;
         int delimit = curStat.indexOf("!");
         if (delimit > -1)
         {
            analVar = curStat.substring(delimit + 1);
            analVarNum = Integer.toString(analColumsList.indexOf(analVar)
                                          + 1);
            String statName = curStat.substring(0,
                                                delimit);
            statLookup.put(curStat,
                           statName + analVarNum);
            curStat = curStat.substring(0,
                                        delimit);
         }
         else
         {
            statLookup.put(curStat,
                           curStat);
         }
         if (curStat.equalsIgnoreCase("HCNT"))
         {
            if (!neededList.contains("N1"))
            {
               neededList.add("N1");
            }
            if (!neededList.contains("NM1"))
            {
               neededList.add("NM1");
            }
         }
         else if (curStat.equalsIgnoreCase("MN"))
         {
            String sumStat = "S" + analVarNum;
            if (!neededList.contains(sumStat))
            {
               neededList.add(sumStat);
            }
            String countStat = "N" + analVarNum;
            if (!neededList.contains(countStat))
            {
               neededList.add(countStat);
            }
         }
         else
         {
            String statName = curStat + analVarNum;
            if (!neededList.contains(statName))
            {
               neededList.add(statName);
            }
         }
      }
      // Each node, root first, gets its columns, title, text and URL from buildNode; the statistic
      // lookup buildNode uses comes from the model, not from this method.
      while (e.hasMoreElements())
      {
         TreeTableNode child = (TreeTableNode) e.nextElement();
         buildNode(child,
                              orgModel,
                              orgProperty,
                              locale,
                              colMap, request);

      }
   }

   // This method needs request, as it refers session
   private static void buildNode(TreeTableNode child, OrgModel orgModel,
                                 OrgProperty orgProperty, Locale locale,
                                 HashMap colMap, HttpServletRequest request) throws HCMCoreException
   {
      HttpSession session = request.getSession();
      ArrayList treeTableArrayList = new ArrayList();
      // Recomputed for each node from the org properties; null means no statistic columns are
      // produced.
      ArrayList statSelections = getStatSelections(orgProperty);
      // Maps each selected measure string to the key of that statistic in the node's NODESTAT map.
      HashMap statLookup = orgModel.getStatLookUp();
      // Position of the plain "HCNT" column in the list, -1 until one is added; it lets head count
      // be moved to the front afterwards.
      int hcntIndex = -1;
      boolean statFlag = false;
      String curName = child.getName();
      // The full node id is kept for the node's name, HTML id and links, since curName may be
      // shortened below.
      String curNodeId = curName;
      boolean EmpNode = true;
      HashMap nameDesc = (HashMap) child.getObjectData();
      // Employee nodes ("E##" prefix) show a head count of 1 instead of a stored value; department
      // nodes ("D##") are marked as non-employee, which leaves their string-valued statistics
      // blank below.
      if (curName.startsWith("E##"))
      {
         curName = HcmCoreUtil.getEmployeeIdByNodeId(curName);
         statFlag = true;
      }
      else if (curName.startsWith("D##"))
      {
         curName = HcmCoreUtil.getDeptIdByNodeId(curName);
         EmpNode = false;
      }
      // Get node statistics
      HashMap userObject = (HashMap) child.getUserObject();
      // Statistics for this node; whenever any statistic is selected, the user object has to carry
      // a NODESTAT map.
      HashMap nodeMap = (HashMap) userObject.get("NODESTAT");
      
      if (statSelections != null)
      {
         int size = statSelections.size();
         for (int i = 0; i < size; i++)
         {
            String thisStat = (String) statSelections.get(i);
            if (thisStat.startsWith("HCNT"))
            {
               // Only an exact "HCNT" records its position, and only the first one; e.g. "HCNT!X"
               // still adds a head count cell but is never moved.
               if ("HCNT".equals(thisStat) && hcntIndex < 0)
               {
                  hcntIndex = treeTableArrayList.size();
               }
               if (statFlag)
               {
                  treeTableArrayList.add("1");
               }
               else
               {
                  // Non-employee head count: a String is parsed (an unparsable one gives 0), a
                  // Double is used directly, anything else or NaN shows "0", and fractions are
                  // truncated, e.g. "12.7" becomes "12".
                  Double dbl = null;
                  Object obj = nodeMap.get("HCNT");
                  if (obj instanceof String)
                  {
                     String value = (String) obj;
                     try
                     {
                        dbl = new Double(value);
                     }
                     catch (Exception e)
                     {
                        dbl = new Double(0.0);
                     }
                  }
                  if (obj instanceof Double)
                  {
                     dbl = (Double) obj;
                  }
                  if (dbl == null || dbl.isNaN())
                  {
                     treeTableArrayList.add("0");
                  }
                  else
                  {
                     treeTableArrayList.add(Integer.toString(dbl.intValue()));
                  }
               }
            }
            else
            {
               String findStat = null;
               if (statLookup != null)
               {
                  // With no lookup map the key stays null, and the node map is then read with a
                  // null key.
                  findStat = (String) statLookup.get(thisStat);
               }
               Double dbl = null;
               String rowValue = null;
               Object obj = nodeMap.get(findStat);
               // The part after "!", e.g. "S!SALARY" gives "SALARY"; it selects the column format.
               String colName = getCol(thisStat);
               if (obj instanceof String)
               {
                  String value = (String) obj;
                  rowValue = value;
               }
               if (obj instanceof Double)
               {
                  dbl = (Double) obj;
               }

               // A value that is neither a String nor a non-NaN Double shows as an empty cell.
               if (rowValue == null && (dbl == null || dbl.isNaN()))
               {
                  treeTableArrayList.add("");
               }
               else
               {

                  String nodeStatValue = "";
                  // The format cache is shared through the session across nodes and requests; it
                  // is created on first use, so ApplyFormat always receives a map.
                  HashMap columnformats = (HashMap) session.getAttribute("ORG_COLUMN_FORMATS");
                  // create the column format cache if it is missing
                  if(columnformats == null)
                  {
                     columnformats = new HashMap();
                     session.setAttribute("ORG_COLUMN_FORMATS",columnformats);
                  }
                  // Counts ("N!" prefix) are shown unformatted: a Double as its truncated integer,
                  // a String as it is.
                  if (thisStat.startsWith("N!"))
                  {
                     if (rowValue == null && (dbl == null || dbl.isNaN()))
                     {
                        treeTableArrayList.add("");
                     }
                     if (rowValue == null)
                     {
                        treeTableArrayList.add(Integer.toString(dbl.intValue()));
                     }
                     else
                     {
                        treeTableArrayList.add(rowValue);
                     }
                  }
                  else
                  {
                     // Double values are formatted by the column's format; String values are
                     // formatted only for non-department nodes and stay empty for "D##" nodes.
                     if (rowValue == null)
                     {
                        nodeStatValue = HcmCoreUtil.ApplyFormat(dbl,
                                                                colMap,
                                                                colName,
                                                                locale,
                                                                columnformats,
                                                                orgProperty.getMeasureSource());
                        treeTableArrayList.add(nodeStatValue);
                     }
                     else
                     {
                        if (EmpNode == true)
                        {
                           nodeStatValue = HcmCoreUtil.ApplyFormat(rowValue,
                                                                   colMap,
                                                                   colName,
                                                                   locale,
                                                                   columnformats,
                                                                   orgProperty.getMeasureSource());
                        }
                        treeTableArrayList.add(nodeStatValue);
                     }
                  }
               } // end else
            } // end else
         } // end for i=0...size
      }
      // head count is shown first, matching the column headers
      if (hcntIndex > 0)
      {
         // E.g. selections "S!SAL" then "HCNT" give [salary, count]; hcntIndex is 1, so the list
         // becomes [count, salary]. Index 0 needs no move, and -1 means there is no head count
         // column.
         treeTableArrayList.add(0, treeTableArrayList.remove(hcntIndex));
      }
      String nodeAttrText = OrgChartUtil.getNodeAttributeText(orgProperty,
                                                              nameDesc);
      String desc = OrgChartUtil.getNodeDesc(nameDesc);
      // toArray fills the presized array, so the node's columns are exactly the cells built above,
      // in order.
      String[] tableNodeArray = new String[treeTableArrayList.size()];
      tableNodeArray = (String[]) treeTableArrayList.toArray(tableNodeArray);
      child.setColumns(tableNodeArray);
      // Puts back the full prefixed node id as the name.
      child.setName(curNodeId);
      child.setTitle(desc);
      child.setText(nodeAttrText);
      child.setDefaultImage(child.getDefaultImage());
      child.setExpanded(child.isExpanded());
      
      // idMap builds the return link to this org chart, with the selected node and the org GUID,
      // which the Browse request carries.
      HashMap reqParameters = new HashMap();
      HashMap idMap = new HashMap();
      idMap.put("selectNodeId", child.getName());
      idMap.put("guid", orgProperty.getOrgGUId());
      reqParameters.put("selectNodeId", child.getName());
      reqParameters.put("browsePortalBacktoAction","OrgChart.do?"+FrameworkHelper.appendParms(idMap,
                                                          new ArrayList()));
      reqParameters.put("browseHierarchyCode", orgProperty.getHierarchyCode());
      // Only users permitted "EEPViewEmployeeDetails" get an onclick that opens Browse.do for the
      // node; others get the same id and hover handlers without it.
      if(SecurityUtil.isPermitted("EEPViewEmployeeDetails",request))
      {
         // The text starts with "#" and a closing quote and leaves the final target value
         // unclosed, so it is shaped to sit inside a double-quoted attribute value, adding the id
         // and handlers as extra attributes.
         child.setURL("#\""
                      + " id=\""
                      + curNodeId
                      + "\""
                      + " onmouseout='FNmouseout()'"
                      + " onmouseover='FNmouse(\""
                      + curNodeId
                      + "\")'"
                      + " onclick='javascript:doAction(\"Browse.do?"
                      + FrameworkHelper.appendParms(reqParameters, new ArrayList())
                      + "\")'" + " target= \"_self");
      }
      else
      {
         child.setURL("#\""
                   + " id=\""
                   + curNodeId
                   + "\""
                   + " onmouseout='FNmouseout()'"
                   + " onmouseover='FNmouse(\""
                   + curNodeId
                   + "\")'"
                   + " target= \"_self");
      }
   }

   /**
    * Gets the selected statistics names
    * 
    * @param orgProperty
    * @return the non-blank measures, or null if there is no measure source
    *         or no measure
    */
   private static ArrayList getStatSelections(OrgProperty orgProperty)
   {
      // E.g. measures {"HCNT", " ", "S!SAL"} with a non-empty source give [HCNT, S!SAL]; blank
      // entries are tested after trimming, but the kept values are not trimmed.
      ArrayList statSelections = null;
      String measureSource = orgProperty.getMeasureSource();
      ArrayList measuresList = new ArrayList();
      String measures[] = orgProperty.getMeasures();
      for (int i = 0; i < measures.length; i++)
      {
         if (!measures[i].trim().equals(""))
         {
            measuresList.add(measures[i]);
         }
      }

      // An empty measure source, or no non-blank measure, returns null rather than an empty list.
      if (!measureSource.equals("") && measuresList.size() != 0)
      {
         statSelections = measuresList;
      }
      return statSelections;
   }

   /**
    * Gets the column name
    * 
    * @param curStat
    * @return the part after "!", or null if there is none
    */
   private static String getCol(String curStat)
   {
      String analVar = null;
      if (curStat != null)
      {
         // E.g. "MN!SALARY" gives "SALARY", while "HCNT" gives null.
         int delimit = curStat.indexOf("!");
         if (delimit > -1)
         {
            analVar = curStat.substring(delimit + 1);
         }
      }
      return analVar;
   }

   /**
    * Gets column indexes
    * 
    * @param model
    * @return the indexes of the node columns plus the five fixed columns
    */
   private static int[] getColumnIndexes(TreeTableNode model)
   {
      int[] columns = null;
      if (model != null)
      {
         // E.g. 3 node columns give {0, ..., 7}, the node columns plus five fixed ones; a null
         // node gives null.
         int cc = model.getColumns().size();
         columns = new int[cc + 5];
         for (int i = 0; i < cc + 5; i++)
         {
            columns[i] = i;
         }
      }
      return columns;
   }

   /**
    * Returns the org chart print object security key as this action's request type.
    */
   @Override
   public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
                                   HttpServletRequest request,
                                   HttpServletResponse response)
   {
      return new RequestTypeDTO(HCMObjectSecurityKey.OrgChartConstants.ORG_CHART_PRINT.toString());
   }
}
