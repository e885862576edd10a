/*
 * Writes a tree of organization nodes as delimited text, one line per non-root node in
 * breadth-first order, using a RelationalExportInterface to format each line. The output is the
 * file header, a blank line, a localized hierarchy title line and three blank lines. Then come
 * optional header and footer lines, the node rows and the file trailer. Each row holds five fixed
 * values taken from the node's data map and its parent, followed by node columns chosen through
 * the column index array.
 */
package com.ralnoro.solutions.hcm.webapp.util;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.data.TreeTableNode;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.storage.jdbc.export.RelationalExportInterface;
import com.ralnoro.storage.jdbc.export.RelationalTableModelExporter;

import java.io.IOException;
import java.io.Writer;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class OrgRelationalTableModelExporter extends RelationalTableModelExporter {

	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger(OrgRelationalTableModelExporter.class);

	public static void writeToStream(TreeTableNode model, Writer writer,
			RelationalExportInterface exporter, int startRow, int rowCount,
			boolean isRawData, Locale locale, int[] requestedColumns,
			String[] headers, String[] footers, String hierarchy) {
		int[] columns = requestedColumns;
		// Without requested columns, getColumnIndexes supplies identity indexes sized for the five
		// fixed values plus the model's columns.
		if (columns == null)
			columns = getColumnIndexes(model);
		boolean debugEnabled = logger.isDebugEnabled();

		try {

			TreeTableNode current;
			HashMap nameDesc;
			Object[] rowValues = new Object[columns.length];
			writer.write(exporter.getFileHeader());
			writer.write(exporter.getLine("", null));
			writer.write(exporter.getLine(RB.formatString(
					"OrgChart.Export.Hierarchy.fmt.txt", hierarchy), null));
			writer.write(exporter.getLine("", null));
			writer.write(exporter.getLine("", null));
			writer.write(exporter.getLine("", null));

			if (headers != null)
				writer.write(exporter.getColumnHeaderLine(headers));
			if (footers != null) {
				writer.write(exporter.getColumnHeaderLine(footers));
				// Clearing footers means they are written only here, before the rows, and not
				// after them.
				footers = null;
			}

			Enumeration<TreeTableNode> e = (Enumeration) model.breadthFirstEnumeration();
			while (e.hasMoreElements()) {
				current = e.nextElement();
				if (current.isRoot()) {
					continue;
				}
				
				TreeTableNode parent = (TreeTableNode) current.getParent();
				// Node data must be a HashMap; the NAME, DESC and MGRNAME entries fill the first
				// three values.
				nameDesc = (HashMap) current.getObjectData();
				rowValues[0] = nameDesc.get("NAME");
				rowValues[1] = nameDesc.get("DESC");
				rowValues[2] = nameDesc.get("MGRNAME");
				// A parent with a blank title gives an empty parent value; otherwise the
				// department id is looked up from the parent's name.
				if (parent.getTitle().trim().equals("")) {
					rowValues[3] = "";
				} else {
					rowValues[3] = HcmCoreUtil.getDeptIdByNodeId(parent.getName());
				}
				rowValues[4] = (String.valueOf(current.getIsModified()));

				List col = current.getColumns();

				int cc = columns.length;
				// The first five slots are fixed, so columns.length - 5 node columns follow; with
				// 8 indexes, columns[0..2] fill rowValues[5..7]. With identity indexes, column i
				// comes from node column i.
				for (int i = 0; i < cc - 5; i++) {
					if ((current != null) && (col != null))
						rowValues[i + 5] = current.getColumn(columns[i]);
					else
						rowValues[i + 5] = " ";
				}

				writer.write(exporter.getColumnHeaderLine(rowValues));
				// Flushing after each row sends data to the client as it is produced.
				writer.flush();
			}

			if (footers != null) {
				for (int i = 0; i < footers.length; i++) {
					writer.write(exporter.getLine(footers[i], null));
				}
			}

			writer.write(exporter.getFileTrailer());

			writer.flush();
		} catch (SocketException ex) {
			if (debugEnabled) {
				logger.error(ex, ex);
			}
		} catch (IOException ex) {
			if (debugEnabled) {
				logger.error(ex, ex);
			}
		}
	}

	private static int[] getColumnIndexes(TreeTableNode model) {
		int[] columns = null;
		if (model != null) {
			int cc = model.getColumns().size();
			// Five more indexes than the model has columns, to cover the fixed values; a null
			// model gives a null array.
			columns = new int[cc + 5];
			for (int i = 0; i < cc + 5; i++) {
				columns[i] = i;
			}
		}
		return columns;
	}

}
