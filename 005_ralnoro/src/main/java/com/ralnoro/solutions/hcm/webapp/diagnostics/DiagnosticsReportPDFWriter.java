/*
 * Builds the PDF diagnostics report on an iText Document from the list of DiagnosticsTestDTO
 * beans. generatePDF writes a banner and a five-column header table first, then a second
 * five-column table with one row per test; both tables come from getMainTable, so their columns
 * line up as one grid. Each row shows module, test, Passed or Failed, a nested table of the test's
 * messages with severity icons, and a "View Details" link when exception traces exist. The linked
 * exception tables are collected while rows are built and appended after the main table, each
 * carrying a local destination whose name matches its link.
 */
package com.ralnoro.solutions.hcm.webapp.diagnostics;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.diagnostics.dto.DiagnosticsTestDTO;
import com.ralnoro.solutions.hcm.webapp.diagnostics.dto.MessageDTO;

import java.awt.Color;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 
 * This class writes iText elements (headers, rows etc..) to the Document object.
 *
 */
public class DiagnosticsReportPDFWriter {

	/**
	 * Used only to record image loading failures; the report is still produced, just without that
	 * icon.
	 */
	private static LoggerInterface logger = HcmCoreUtil.getLogger(DiagnosticsReportPDFWriter.class.getName());

	/**
	 * Gray value for setGrayFill, where 0 is black and 1 is white, so 0.8 gives the light gray
	 * used on header cells.
	 */
	private static final float GRAY_COLOR_CODE = 0.8f;

	private DiagnosticsReportPDFWriter() {

	}

	/**
	 * Generates Diagnostics PDF report
	 * @param document
	 * @param dtoList
	 * @param imageUrlPrefix
	 * @throws DocumentException
	 */
	public static void generatePDF(Document document, List<DiagnosticsTestDTO> dtoList, String imageUrlPrefix) throws DocumentException {
		// The header must be written before the rows because both are separate tables added to the
		// document in sequence.
		generateHeader(document);
		generateRows(document, dtoList, imageUrlPrefix);
	}

	/**
	 * Generates headers
	 * @param document
	 * @throws DocumentException
	 */
	private static void generateHeader(Document document) throws DocumentException {

		// One borderless, full-width cell holds the centered title, with 15 points of space before
		// the column header table.
		PdfPTable bannerTable = new PdfPTable(1);
		Font bannerFont = FontFactory.getFont("Helvetica", 8, Font.BOLD);
		bannerTable.setWidthPercentage(100);
		PdfPCell bannerTextCell = new PdfPCell(new Phrase("HCM Diagnostics Report", bannerFont));
		bannerTextCell.setBorder(0);
		bannerTextCell.setHorizontalAlignment(Element.ALIGN_CENTER);
		bannerTable.addCell(bannerTextCell);
		bannerTable.setSpacingAfter(15);
		document.add(bannerTable);

		PdfPTable table = getMainTable();

		// Font for the header
		Font font = FontFactory.getFont("Helvetica", 6.5f, Font.BOLD);

		// The five header cells must stay in the same order as the five cells generateRows adds
		// per test, or labels and data would not match.
		PdfPCell cell = new PdfPCell(new Phrase("Component", font));
		cell.setGrayFill(GRAY_COLOR_CODE);
		table.addCell(cell);

		cell = new PdfPCell(new Phrase("Type of Diagnosis", font));
		cell.setGrayFill(GRAY_COLOR_CODE);
		table.addCell(cell);

		cell = new PdfPCell(new Phrase("Diagnosis Result", font));
		cell.setGrayFill(GRAY_COLOR_CODE);
		table.addCell(cell);

		cell = new PdfPCell(new Phrase("Diagnosis Details", font));
		cell.setGrayFill(GRAY_COLOR_CODE);
		table.addCell(cell);

		cell = new PdfPCell(new Phrase("Failure Details", font));
		cell.setGrayFill(GRAY_COLOR_CODE);
		table.addCell(cell);

		document.add(table);
	}

	/**
	 * Generates rows in the form of table
	 * @param document
	 * @param dtoList
	 * @param imageUrlPrefix
	 * @throws DocumentException
	 */
	private static void generateRows(Document document, List<DiagnosticsTestDTO> dtoList, String imageUrlPrefix) throws DocumentException {

		// A fresh table with the same column widths as the header table, so the rows continue the
		// header's grid.
		PdfPTable table = getMainTable();

		// Font for rows
		Font font = FontFactory.getFont("Helvetica", 6.5f, Font.NORMAL);

		// Font for hyperlinks
		Font hyperlinkFont = FontFactory.getFont("Helvetica", 6.5f, Font.NORMAL);
		hyperlinkFont.setColor(Color.BLUE);

		// Font for failed test result
		Font failureFont = FontFactory.getFont("Helvetica", 6.5f, Font.NORMAL);
		failureFont.setColor(new Color(255, 0, 0));

		String PASSED = "Passed";
		String FAILED = "Failed";

		/*
		 * We now need to create pages which describe exceptions which occurred for each failure. This pages will be
		 * generated in the end of report generation.
		 */
		List<PdfPTable> listOfExceptionTables = new ArrayList<PdfPTable>();

		// Every test adds exactly five cells (three text cells, the details cell, then the link or
		// empty cell), which keeps each test on its own row of the five-column table.
		for (DiagnosticsTestDTO diagnosticsTestDTO : dtoList) {

			String moduleName = diagnosticsTestDTO.getModule();
			String testName = diagnosticsTestDTO.getTest();
			boolean isTestFailed = diagnosticsTestDTO.isTestFailed();

			table.addCell(new Phrase(moduleName, font));
			table.addCell(new Phrase(testName, font));
			table.addCell(new Phrase(isTestFailed ? FAILED : PASSED, (isTestFailed ? failureFont : font)));

			addDiagnosticsDetails(diagnosticsTestDTO, font, failureFont, table, imageUrlPrefix);

			// if there are exceptions, link to their details
			if (diagnosticsTestDTO.getExceptionsList().size() > 0) {

				// The same string is used by addFailureDetails as the local destination, so the
				// link jumps to that test's exception table; a null module name is concatenated as
				// "null".
				String uniqueIdForBookmark = diagnosticsTestDTO.getModule() + "." + diagnosticsTestDTO.getTest();
				table.addCell(new Phrase(new Chunk("View Details", hyperlinkFont).setLocalGoto(uniqueIdForBookmark)));

				// The exception tables are held back so they print after the whole main table
				// rather than inside it.
				listOfExceptionTables.addAll(addFailureDetails(diagnosticsTestDTO, font, table, uniqueIdForBookmark));

			} else {

				// The empty cell fills the fifth column so the next test starts a new row.
				table.addCell(new Phrase("", font));
			}
		}

		table.setSpacingAfter(30);
		document.add(table);

		// let's add all failures to document
		for (PdfPTable pdfPTable : listOfExceptionTables) {
			// Asks iText to avoid splitting an exception table across pages; a blank line goes
			// before each and 30 points of space after.
			pdfPTable.setKeepTogether(true);

			document.add(Chunk.NEWLINE);
			pdfPTable.setSpacingAfter(30);
			document.add(pdfPTable);
		}
	}

	/**
	 * Generates table.
	 * @return PdfPTable
	 * @throws DocumentException
	 */
	private static PdfPTable getMainTable() throws DocumentException {

		// The first call sets relative column widths (Details is widest at 45 parts); the second
		// makes the table span the full available width.
		PdfPTable table = new PdfPTable(5);
		table.setWidthPercentage(new float[] { 8f, 15f, 20f, 45f, 13f }, PageSize.LETTER);
		table.setWidthPercentage(100f);

		return table;
	}

	/**
	 * 
	 * This method adds an additional table on the document. The table will have the exceptions details.
	 * 
	 * @param diagnosticsTestDTO
	 * @param font
	 * @param table
	 * @param uniqueIdForBookmark
	 * @return List<PdfPTable>
	 */
	private static List<PdfPTable> addFailureDetails(DiagnosticsTestDTO diagnosticsTestDTO, Font font, PdfPTable table, String uniqueIdForBookmark) {

		// Only one table is ever placed in this list; the list form lets the caller use addAll.
		List<PdfPTable> listOfExceptionTables = new ArrayList<PdfPTable>();

		List<String> exceptionTraces = diagnosticsTestDTO.getExceptionsList();

		PdfPTable exceptionTable = new PdfPTable(1);
		exceptionTable.setWidthPercentage(100);

		String header = "Exceptions occurred while diagnosing " + diagnosticsTestDTO.getModule() + "." + diagnosticsTestDTO.getTest();
		// The header chunk is the jump target named by the row's setLocalGoto link in
		// generateRows.
		PdfPCell exceptionHeaderCell = new PdfPCell(new Phrase(new Chunk(header, font).setLocalDestination(uniqueIdForBookmark)));
		exceptionHeaderCell.setGrayFill(GRAY_COLOR_CODE);
		exceptionTable.addCell(exceptionHeaderCell);

		// One cell per exception trace, in the order the DTO holds them.
		for (String trace : exceptionTraces) {

			exceptionTable.addCell(new Phrase(trace, font));
		}

		listOfExceptionTables.add(exceptionTable);

		return listOfExceptionTables;
	}

	/**
	 * 
	 * This method add the diagnostics details into the main pdf table.
	 * 
	 * @param diagnosticsTestDTO
	 * @param font
	 * @param failureFont
	 * @param table
	 * @param imageUrlPrefix
	 * @throws DocumentException
	 */
	private static void addDiagnosticsDetails(DiagnosticsTestDTO diagnosticsTestDTO, Font font, Font failureFont, PdfPTable table, String imageUrlPrefix) throws DocumentException {

		// textFont and imageToUse are reset by the severity switch for each message; headerFont
		// stays the plain font for every message header.
		Font textFont = font;
		Font headerFont = font;
		String imageToUse = null;

		List<MessageDTO> messageDtoList = diagnosticsTestDTO.getMessageDTOList();

		PdfPTable msgListTable = new PdfPTable(1);

		// The prefix is concatenated directly with the file name, so it has to include any
		// trailing separator itself.
		String errorImageStr = imageUrlPrefix + "Error.gif";
		String successImageStr = imageUrlPrefix + "AdjustmentComplete.gif";
		String warningImageStr = imageUrlPrefix + "MessageWarning_16.gif";

		for (MessageDTO messageDTO : messageDtoList) {

			MessageSeverity messageSeverity = messageDTO.getMsgSeverity();

			// Severity picks the text font and icon: Failure gets red text and the error icon,
			// Success and Warning get their icons, Info and anything else get no icon.
			switch (messageSeverity) {

				case Failure: {

					textFont = failureFont;
					imageToUse = errorImageStr;

					break;
				}

				case Info: {
					textFont = font;
					imageToUse = null;

					break;
				}

				case Success: {
					textFont = font;
					imageToUse = successImageStr;

					break;
				}

				case Warning: {

					textFont = font;
					imageToUse = warningImageStr;

					break;
				}
				default: {
					textFont = font;
					imageToUse = null;
					break;
				}
			}

			MessageType messageType = messageDTO.getMsgType();

			// Each message becomes one row of msgListTable, itself a nested table placed in the
			// Details column.
			switch (messageType) {

				case ElementList: {

					PdfPTable msgElementTable = new PdfPTable(2);
					// Relative widths of 0.01 to 0.2 give the icon column about one twenty-first
					// of the nested table's width.
					msgElementTable.setWidths(new float[] { 0.01f, 0.2f });
					PdfPCell msgHeaderCell = new PdfPCell(new Phrase(messageDTO.getElementMsgHeader(), headerFont));
					msgHeaderCell.setGrayFill(0.8f);
					msgHeaderCell.setColspan(2);

					msgElementTable.addCell(msgHeaderCell);

					List<String> elementList = messageDTO.getElementList();

					for (String msgListElementText : elementList) {

						PdfPCell imageCell = new PdfPCell();

						// messages without an icon leave the image cell empty
						if (imageToUse != null) {
							// If the image cannot be read, the error is logged and the cell is
							// left without an image, so one bad icon does not stop the report.
							try {
								imageCell.setImage(Image.getInstance(imageToUse));

							} catch (MalformedURLException e) {
								logger.error("Error adding image '" + imageToUse + "' to the Diagnostics PDF report", e);
								imageCell.setImage(null);
							} catch (IOException e) {
								logger.error("Error adding image '" + imageToUse + "' to the Diagnostics PDF report", e);
								imageCell.setImage(null);
							}
						}

						imageCell.setBorder(0);
						imageCell.setBorderWidthRight(0);

						msgElementTable.addCell(imageCell);

						PdfPCell listTextCell = new PdfPCell(new Phrase(msgListElementText, textFont));
						listTextCell.setBorder(0);
						listTextCell.setBorderWidthLeft(0);

						msgElementTable.addCell(listTextCell);
					}

					// Zero padding lets the nested table fill the whole cell of the outer table.
					PdfPCell innerCell = new PdfPCell(msgElementTable);
					innerCell.setPadding(0);

					msgListTable.addCell(innerCell);
					break;
				}

				case FreeFormText: {
					// Same icon-plus-text layout as one ElementList row, but with a single text
					// cell and no gray header.
					PdfPTable freeFormTable = new PdfPTable(2);
					freeFormTable.setWidths(new float[] { 0.01f, 0.2f });
					PdfPCell imageCell = new PdfPCell();

					// messages without an icon leave the image cell empty
					if (imageToUse != null) {
						try {
							imageCell.setImage(Image.getInstance(imageToUse));

						} catch (MalformedURLException e) {
							logger.error("Error adding image '" + imageToUse + "' to the Diagnostics PDF report", e);
							imageCell.setImage(null);
						} catch (IOException e) {
							logger.error("Error adding image '" + imageToUse + "' to the Diagnostics PDF report", e);
							imageCell.setImage(null);
						}
					}

					imageCell.setBorder(0);
					imageCell.setBorderWidthRight(0);

					freeFormTable.addCell(imageCell);

					PdfPCell freeFormCell = new PdfPCell(new Phrase(messageDTO.getFreeFormText(), textFont));
					freeFormCell.setBorder(0);
					freeFormCell.setBorderWidthLeft(0);

					freeFormTable.addCell(freeFormCell);

					PdfPCell innerCellForFreeForm = new PdfPCell(freeFormTable);
					innerCellForFreeForm.setPadding(0);

					msgListTable.addCell(innerCellForFreeForm);

					break;
				}
				// Key and value each take a column with no icon; the header cell spans both
				// columns.
				case ElementMap: {

					PdfPTable msgElementTable = new PdfPTable(2);
					PdfPCell msgHeaderCell = new PdfPCell(new Phrase(messageDTO.getElementMsgHeader(), headerFont));
					msgHeaderCell.setColspan(2);
					msgHeaderCell.setGrayFill(0.8f);

					msgElementTable.addCell(msgHeaderCell);

					Map<String, String> elementMap = messageDTO.getElementMap();

					// Rows follow the map's iteration order, which for the HashMap built by
					// DiagnosticsReportLoader is not the order of the XML.
					for (Map.Entry<String, String> mapEntry : elementMap.entrySet()) {
						msgElementTable.addCell(new Phrase(mapEntry.getKey(), textFont));
						msgElementTable.addCell(new Phrase(mapEntry.getValue(), textFont));
					}

					PdfPCell innerCellForElementMap = new PdfPCell(msgElementTable);
					innerCellForElementMap.setPadding(0);

					msgListTable.addCell(innerCellForElementMap);
				}
				default: {
					break;
				}
			}
		}

		// All of the test's messages sit in this one cell; an empty message list still adds a
		// cell, so the row keeps its five cells.
		PdfPCell innerCell = new PdfPCell(msgListTable);
		innerCell.setPadding(0);
		table.addCell(innerCell);
	}
}
