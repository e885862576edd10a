/*
 * Streams the org chart held in the user's session as a downloadable PDF table. executeSpecific
 * clones the session's org model and calls createModel, which runs buildNode on every node of the
 * copy. buildNode fills each node's statistic columns from its NODESTAT map and sets its title,
 * text and link attributes. The PDF is then written straight to the response stream with one row
 * per non-root node, and no forward is returned. The session must already hold the org model, org
 * property and column header array under the keys read here.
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
import com.ralnoro.services.logging.LoggerInterface;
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

public class OrgChartExportPDFAction extends HCMBaseAction {
	private static final String RB_KEY = "OrgChart.";
	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger(OrgChartExportPDFAction.class.getName());
	/**
	 * Must be set through setServicesDelegate before executeSpecific runs, because that method
	 * dereferences it to get the session context.
	 */
	private WebappServicesFacadeInterface ServicesDelegate;

	/**
	 * @param delegate
	 *            The delegate to set.
	 */
	public void setServicesDelegate(WebappServicesFacadeInterface delegate) {
		this.ServicesDelegate = delegate;
	}

	@Override
	public ActionForward executeSpecific(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws HCMCoreException,
			SASServicesException, IOException, CloneNotSupportedException {
		HttpSession session = request.getSession();
		SessionContextInterface sessionContext = ServicesDelegate
				.getSessionContext(request);

		Locale locale = HcmWebUtil.getHCMLocale(request);
		// Headers are set before anything is written to the output stream; the attachment file
		// name comes from Util.getExportFileName with a .pdf suffix.
		response.setContentType("application/pdf;");
		response.setHeader("Content-disposition", "attachment; inline;"
				+ "filename=" + Util.getExportFileName(".pdf"));

		if (session != null) {
			OrgModel orgChart = (OrgModel) session
					.getAttribute("com.ralnoro.solutions.hcm.webapp.org.orgmodel");
			OrgProperty orgProperty = (OrgProperty) session
					.getAttribute("com.ralnoro.solutions.hcm.webapp.org.orgproperty");
			HttpActionProvider ap = (HttpActionProvider) session
					.getAttribute("com.ralnoro.solutions.hcm.webapp.org.ttabletagsap");
			if (ap == null) {
				ap = new HttpActionProvider();
			}

			// Create a copy of model to be used to create PDF
			OrgModel exportOrgChart = (OrgModel) orgChart.clone();
			// The PDF rows below read the node columns and titles that createModel writes into the
			// clone, so it must run before the table is built.
			createModel(exportOrgChart, orgProperty, request, sessionContext);

			String headers[] = (String[]) session
					.getAttribute("com.ralnoro.solutions.hcm.webapp.org.columheaders");

			// The label row is five fixed localized labels followed by the session headers without
			// their first entry. The array gets headers.length + 5 slots but only headers.length +
			// 4 are filled, and every use below stops at length - 1. With 3 session headers:
			// length 8, slots 0-4 fixed, 5-6 from headers[1..2], and the table width is 7.
			String PDFHeaders[] = new String[headers.length + 5];
			PDFHeaders[0] = RB.getString("OrgChart.name.txt", locale);
			PDFHeaders[1] = RB.getString("OrgChart.description.txt", locale);
			PDFHeaders[2] = RB.getString("OrgChart.mgrname.txt", locale);
			PDFHeaders[3] = RB.getString("OrgChart.rptgrp.txt", locale);
			PDFHeaders[4] = RB.getString("OrgChart.IsModified.txt", locale);

			int headerLength = headers.length;
			System.arraycopy(headers, 1, PDFHeaders, 5, headerLength - 1);

			int[] columns = null;
			if (columns == null) {
				columns = getColumnIndexes((TreeTableNode) exportOrgChart
						.getRoot());
			}

			if (exportOrgChart != null) {
				Document document = null;
				document = new Document();

				Font font = HCMExportUtil.getFont(request.getLocale(), 8,
						PDFInterface.FontStyle.NORMAL);

				Font boldFont = HCMExportUtil.getFont(request.getLocale(), 8,
						PDFInterface.FontStyle.BOLD);

				PdfWriter pdfWriter = null;
				try {
					pdfWriter = PdfWriter.getInstance(document,
							response.getOutputStream());
					pdfWriter.setPdfVersion('6');

					document.open();
					// Each node row adds exactly as many cells as this width (five fixed plus cc -
					// 5 column cells), so every node fills one full table row.
					PdfPTable PDFtable = new PdfPTable(PDFHeaders.length - 1);

					String pdfHeader = RB.getString("OrgChart.title.txt", locale);
					// The title cell spans the full width and shows the localized title and the
					// org name on gray.
					PdfPCell headerCell = new PdfPCell(new Paragraph(pdfHeader
								+ " - " + orgProperty.getOrgName(), boldFont));
					headerCell.setColspan(PDFHeaders.length - 1);
					headerCell.setGrayFill(0.5f);
					PDFtable.addCell(headerCell);

					// The column labels sit in a nested table wrapped in one full-width cell, so
					// they form a single gray row.
					PdfPTable headertable = new PdfPTable(PDFHeaders.length - 1);
					for (int i = 0; i < PDFHeaders.length - 1; i++) {
						headertable
								.addCell(new Phrase(PDFHeaders[i], boldFont));
					}
					PdfPCell headerColCell = new PdfPCell(headertable);
					headerColCell.setColspan(PDFHeaders.length - 1);
					headerColCell.setGrayFill(0.5f);
					PDFtable.addCell(headerColCell);

					Enumeration e = ((TreeTableNode) exportOrgChart.getRoot())
							.breadthFirstEnumeration();

					while (e.hasMoreElements()) {
						TreeTableNode child = (TreeTableNode) e.nextElement();

						// The root gets no row, but its title still decides the reporting group
						// cell of its children.
						if (child.isRoot()) {
							continue;
						}

						TreeTableNode parent = (TreeTableNode) child
								.getParent();
						HashMap nameDesc = (HashMap) child.getObjectData();

						PDFtable.addCell(new Phrase((String) nameDesc
								.get("NAME"), font));
						PDFtable.addCell(new Phrase((String) nameDesc
								.get("DESC"), font));
						PDFtable.addCell(new Phrase((String) nameDesc
								.get("MGRNAME"), font));

						// Reporting group cell: blank when the parent's title (set to its
						// description by buildNode) is blank, otherwise the department id taken
						// from the parent's node name.
						if (parent.getTitle().trim().equals("")) {
							PDFtable.addCell("");
						} else {
							PDFtable.addCell(new Phrase(HcmCoreUtil
									.getDeptIdByNodeId(parent.getName()),
									font));
						}

						PDFtable.addCell(new Phrase(String.valueOf(child
								.getIsModified()), font));

						List col = child.getColumns();
						// cc is the table width, so cc - 5 column cells follow the five fixed
						// ones; with width 7, getColumn(0) and getColumn(1) are written. A node
						// with a null column list gets blank cells instead.
						int cc = PDFHeaders.length - 1;
						for (int i = 0; i < (cc - 5); i++) {
							if (child != null && col != null) {
								PDFtable.addCell(new Phrase((String) child
										.getColumn(i), font));
							} else {
								PDFtable.addCell("");
							}
						}
					}

					document.add(PDFtable);
				}
				catch (DocumentException e) {
					this.logger.error("DocumentException ", e);
				} finally {
					// close runs even after a failure, and any exception it throws is swallowed.
					if (document != null) {
						try {
							document.close();
						}
						catch (Exception e) {
						}
					}

				}

			}
		}

		// A null forward tells Struts not to forward, since the response body has already been
		// written.
		return null;
	}

	/**
	 * Adds attributes to a org model
	 */
	public void createModel(OrgModel orgModel, OrgProperty orgProperty,
			HttpServletRequest request, SessionContextInterface sessionContext)
			throws HCMCoreException {

		// Every node, including the root, goes to buildNode in breadth-first order with the same
		// locale and column metadata; colMap is fetched once for the org's measure source and
		// shared by all nodes.
		TreeTableNode root = (TreeTableNode) orgModel.getRoot();

		Locale locale = HcmWebUtil.getHCMLocale(request);
		// cache table metadata
		HashMap colMap = OrgChartBroker.getTableColumns(orgProperty
				.getMeasureSource());
		Enumeration e = root.breadthFirstEnumeration();
		HashMap statLookup = new HashMap();

		ArrayList neededList = new ArrayList();

		ArrayList analColumsList = new ArrayList();
		String[] analysisColumns = orgProperty.getAnalysisColumns();
		for (int i = 0; i < analysisColumns.length; i++) {
			analColumsList.add(analysisColumns[i]);
		}

		String[] measures = orgProperty.getMeasures();
		for (int i = 0; i < measures.length; i++) {
			String curStat = measures[i];
			String analVar = null;
			String analVarNum = null;
			int delimit = curStat.indexOf("!");
			if (delimit > -1) {
				analVar = curStat.substring(delimit + 1);
				analVarNum = Integer.toString(analColumsList.indexOf(analVar)
						+ 1);
				String statName = curStat.substring(0, delimit);
				statLookup.put(curStat, statName + analVarNum);
				curStat = curStat.substring(0, delimit);
			} else {
				statLookup.put(curStat, curStat);
			}
			// Check for Hcount
			if (curStat.equalsIgnoreCase("HCNT")) {
				if (!neededList.contains("N1"))
					neededList.add("N1");
				if (!neededList.contains("NM1"))
					neededList.add("NM1");
			} else if (curStat.equalsIgnoreCase("MN")) {
				String sumStat = "S" + analVarNum;
				if (!neededList.contains(sumStat))
					neededList.add(sumStat);
				String countStat = "N" + analVarNum;
				if (!neededList.contains(countStat))
					neededList.add(countStat);
			} else {
				String statName = curStat + analVarNum;
				if (!neededList.contains(statName))
					neededList.add(statName);
			}
		}

		while (e.hasMoreElements()) {
			TreeTableNode child = (TreeTableNode) e.nextElement();
			buildNode(child, orgModel, orgProperty, locale, colMap, request);
		}
	}

	/**
	 * Creates nodes for the Map
	 * 
	 * @param child
	 * @param orgModel
	 * @param orgProperty
	 * @param locale
	 * @throws HCMCoreException
	 */
	private static void buildNode(TreeTableNode child, OrgModel orgModel,
			OrgProperty orgProperty, Locale locale, HashMap colMap,
			HttpServletRequest request) throws HCMCoreException {
		// Builds one node's display data: one formatted string per selected measure, in measure
		// order with head count moved to the front, which becomes the node's columns. Statistic
		// names are mapped through the model's stat lookup, and the values are read from the
		// node's NODESTAT map.
		HttpSession session = request.getSession();
		ArrayList treeTableArrayList = new ArrayList();
		ArrayList statSelections = getStatSelections(orgProperty);
		HashMap statLookup = orgModel.getStatLookUp();
		int hcntIndex = -1;
		String curName = child.getName();
		String curNodeId = curName;
		boolean empNode = true;
		boolean statFlag = false;

		HashMap nameDesc = (HashMap) child.getObjectData();

		// The name prefix sets the node type. E## marks an employee, whose head count is always 1;
		// D## marks a department, whose string values are left blank below. Any other name reads
		// its head count from NODESTAT and formats its string values.
		if (curName.startsWith("E##")) {
			curName = HcmCoreUtil.getEmployeeIdByNodeId(curName);
			statFlag = true;
		} else if (curName
				.startsWith("D##")) {
			curName = HcmCoreUtil.getDeptIdByNodeId(curName);
			empNode = false;
		}

		HashMap userObject = (HashMap) child.getUserObject();
		HashMap nodeMap = (HashMap) userObject.get("NODESTAT");

		if (statSelections != null) {
			int size = statSelections.size();
			for (int i = 0; i < size; i++) {
				String thisStat = (String) statSelections.get(i);
				// Handle Employees Hcount by itself
				if (thisStat.startsWith("HCNT")) {
					// Only the first exact HCNT selection is remembered for the move to the front.
					if ("HCNT".equals(thisStat) && hcntIndex < 0) {
						hcntIndex = treeTableArrayList.size();
					}
					if (statFlag) {
						treeTableArrayList.add("1");
					} else {
						// Head count may be stored as a String or a Double. Unparsable text counts
						// as 0, a missing or NaN value gives "0", and fractions are truncated, so
						// "12.7" shows as 12.
						Double dbl = null;
						Object obj = nodeMap.get("HCNT");
						if (obj instanceof String) {
							String value = (String) obj;
							try {
								dbl = new Double(value);
							} catch (Exception e) {
								dbl = new Double(0d);
							}
						}
						if (obj instanceof Double) {
							dbl = (Double) obj;
						}

						if (dbl != null && !dbl.isNaN()) {
							treeTableArrayList.add(Integer.toString(dbl
									.intValue()));
						} else {
							treeTableArrayList.add("0");
						}
					}
				} else {
					Double dbl = null;
					String rowValue = null;
					String findStat = null;
					// With no stat lookup the key is null, and the value is looked up under null.
					if (statLookup != null)
						findStat = (String) statLookup.get(thisStat);
					
					Object obj = nodeMap.get(findStat);
					// The column name used for formatting is the part of the selection after "!",
					// or null if there is none.
					String columnName =  getCol(thisStat);
					if (obj instanceof String) {
						String value = (String) obj;
						rowValue = value;
					}
					if (obj instanceof Double) {
						dbl = (Double) obj;
					}
					
					if (rowValue == null && (dbl == null || dbl.isNaN())) {
						treeTableArrayList.add("");
					} else {
						String Result = "";
						// Column formats are kept in the session under ORG_COLUMN_FORMATS and
						// created there on first use, so later nodes and requests pass the same
						// map to ApplyFormat.
						java.util.HashMap columnformats = 
							(java.util.HashMap) session.getAttribute("ORG_COLUMN_FORMATS");
						//if the column is null create the map again
						if(columnformats == null){
							columnformats = new HashMap();
							session.setAttribute("ORG_COLUMN_FORMATS", columnformats);
						}
						// Selections starting with N! are not formatted: string values are written
						// as they are, and numbers are truncated to an integer.
						if (thisStat.startsWith("N!")) {
							
							if (rowValue == null && (dbl == null || dbl.isNaN())) {
								treeTableArrayList.add("");
							}
							if (rowValue == null) {
								treeTableArrayList.add(Integer.toString(dbl
										.intValue()));
							} else {
								treeTableArrayList.add(rowValue);
							}
						} else {
							if (rowValue == null) {
								Result =HcmCoreUtil.ApplyFormat(dbl,
										colMap, columnName, locale, columnformats,
										orgProperty.getMeasureSource());
								
								treeTableArrayList.add(Result);
							} else {
								// A string value is formatted only on non-department nodes; on a
								// department node Result stays empty and the cell is blank.
								if (empNode) {
									Result = HcmCoreUtil.ApplyFormat(
											rowValue, colMap, columnName, locale, columnformats,
											orgProperty.getMeasureSource());
								}
								treeTableArrayList.add(Result);
							}
						}
					}
				}
			}
		}

		// head count is shown first, matching the column headers
		if (hcntIndex > 0) {
			treeTableArrayList.add(0, treeTableArrayList.remove(hcntIndex));
		}

		String nodeAttrText = OrgChartUtil.getNodeAttributeText(orgProperty,
				nameDesc);
		String desc = OrgChartUtil.getNodeDesc(nameDesc);
	
		String[] tableNodeArray = new String[treeTableArrayList.size()];
		tableNodeArray = (String[]) treeTableArrayList.toArray(tableNodeArray);
		// The PDF reads this array through getColumn, and the export checks the title set here
		// when it fills the reporting group cell.
		child.setColumns(tableNodeArray);
		child.setName(curNodeId);
		child.setTitle(desc);
		child.setText(nodeAttrText);
		child.setDefaultImage(child.getDefaultImage());
		child.setExpanded(child.isExpanded());

		// idMap builds the return link to OrgChart.do for this node and org, which is nested as
		// browsePortalBacktoAction inside the Browse.do parameters.
		HashMap reqParameters = new HashMap();
		HashMap idMap = new HashMap();
		idMap.put("selectNodeId", child.getName());
		idMap.put("guid", orgProperty.getOrgGUId());

		reqParameters.put("selectNodeId", child.getName());
		reqParameters.put(
				"browsePortalBacktoAction",
				"OrgChart.do?"
						+ FrameworkHelper.appendParms(idMap, new ArrayList()));

		reqParameters.put("browseHierarchyCode", orgProperty.getHierarchyCode());

		// The URL string closes a quoted attribute right after "#" and adds id and mouse handler
		// attributes, leaving its last quote for the surrounding markup. Only users permitted
		// EEPViewEmployeeDetails also get an onclick that opens Browse.do.
		if (SecurityUtil.isPermitted("EEPViewEmployeeDetails", request)) {
			child.setURL("#\" id=\""
					+ curNodeId
					+ "\" onmouseout='FNmouseout()' onmouseover='FNmouse(\""
					+ curNodeId
					+ "\")' onclick='javascript:doAction(\"Browse.do?"
					+ FrameworkHelper.appendParms(reqParameters,
							new ArrayList()) + "\")' target= \"_self");
		} else {
			child.setURL("#\" id=\""
					+ curNodeId
					+ "\" onmouseout='FNmouseout()' onmouseover='FNmouse(\""
					+ curNodeId + "\")' target= \"_self");
		}
	}

	// Returns a list of only the stats that are selected
	private static ArrayList getStatSelections(OrgProperty orgProperty) {
		// Keeps the non-blank measures in their original order. It returns null rather than an
		// empty list when the measure source is empty or every measure is blank, and buildNode
		// then adds no columns.
		ArrayList statSelections = null;
		String measureSource = orgProperty.getMeasureSource();

		ArrayList measuresList = new ArrayList();
		String[] measures = orgProperty.getMeasures();

		for (int i = 0; i < measures.length; i++) {
			if (!measures[i].trim().equals("")) {
				measuresList.add(measures[i]);
			}
		}

		if (measureSource.equals("") || measuresList.size() == 0) {
			statSelections = null;
		} else {
			statSelections = measuresList;
		}
		return statSelections;
	}

	private static String getCol(String  curStat){
		// Returns the text after the first "!", e.g. "ABC" for "XY!ABC"; returns null when curStat
		// is null or has no "!".
		String analVar = null;
		 if(curStat !=null){
			 int delimit = curStat.indexOf("!");
			 if(delimit > -1){
				 analVar = curStat.substring(delimit+1);
			 }
		 }
		 return analVar;
	}
	private static int[] getColumnIndexes(TreeTableNode model) {
		// Returns the indexes 0 to cc + 4, where cc is the node's column count; returns null for a
		// null node.
		int[] columns = null;
		if (model != null) {
			// build a list of columns and add the column indexes
			int cc = model.getColumns().size();
			columns = new int[cc + 5];
			for (int i = 0; i < cc + 5; i++) {
				columns[i] = i;
			}
		}
		return columns;
	}

	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		return new RequestTypeDTO(
				HCMObjectSecurityKey.OrgChartConstants.ORG_CHART_EXPORT_PDF.toString());
	}

}
