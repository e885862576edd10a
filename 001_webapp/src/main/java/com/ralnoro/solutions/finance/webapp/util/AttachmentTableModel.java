/*
 * Turns a collection of attachments into a fixed Swing table model with four columns. The
 * constructor copies every attachment into a row up front, so later changes to the collection do
 * not show up in the model. The link and name columns share one AttachmentURLData, which holds the
 * path, file name and extension.
 */
package com.ralnoro.solutions.finance.webapp.util;

import com.ralnoro.solutions.finance.models.core.dto.AttachmentDTO;

import java.util.Collection;
import java.util.Iterator;

import javax.swing.table.AbstractTableModel;

/**
 * Table Model holding one row per attachment: link, name, description and type.
 */
public class AttachmentTableModel extends AbstractTableModel {
	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Colum Names
	 */
	private static String columnNames[] = { "link", "name", "desc", "type" };

	/**
	 * Two Dimensional Data Array
	 */
	private Object[][] data;

	/**
	 * Constructor
	 * 
	 * @param attachments
	 *            Collection of AttachmentDTO
	 */
	public AttachmentTableModel(Collection attachments) {

		// Rows follow the collection's iteration order, and an empty collection gives a model with
		// zero rows.
		data = new Object[attachments.size()][columnNames.length];

		int i = 0;
		for (Iterator iter = attachments.iterator(); iter.hasNext(); i++) {
			AttachmentDTO attachment = (AttachmentDTO) iter.next();

			AttachmentURLData aud = new AttachmentURLData(attachment);

			// Both the link and name cells hold the same object, so a renderer can reach the path
			// and extension from either column.
			data[i][0] = aud;
			data[i][1] = aud;
			data[i][2] = attachment.getDescription();
			data[i][3] = attachment.getDocType();
		}
	}

	/**
	 * Returns the number of columns
	 */
	public int getColumnCount() {
		return columnNames.length;
	}

	/**
	 * Returns the number of Rows
	 */
	public int getRowCount() {
		return data.length;
	}

	/**
	 * Returns the value for cell
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		// Indices are not checked, so an out-of-range row or column throws
		// ArrayIndexOutOfBoundsException.
		return data[rowIndex][columnIndex];
	}

	/**
	 * Returns the index of the supplied column name
	 */
	public int findColumn(String columnName) {
		for (int i = 0; i < columnNames.length; i++) {
			if (columnNames[i].equals(columnName)) {
				return i;
			}
		}
		// Names are matched case-sensitively, and an unknown name gives -1.
		return -1;
	}

	/**
	 * Returns Column Name
	 */
	public String getColumnName(int column) {
		// An out-of-range index gives an empty string instead of throwing.
		if (column < 0 || column >= columnNames.length) {
			return "";
		}
		return columnNames[column];
	}

	/**
	 * tags encapuslating URL data
	 * 
	 * 
	 */
	public static class AttachmentURLData {
		private String path;

		private String name;

		private String extension;

		/**
		 * Constructor
		 * 
		 * @param dto
		 *            AttachmentDTO
		 */
		public AttachmentURLData(AttachmentDTO dto) {
			// The extension is the text after the last dot, so "report.pdf" gives "pdf", while a
			// name with no dot makes lastIndexOf return -1 and the whole name, such as "README",
			// becomes the extension.
			int index = dto.getName().lastIndexOf(".");
			String fileExtension = dto.getName().substring(index + 1);

			this.path = dto.getPath();
			this.name = dto.getName();
			this.extension = fileExtension;
		}

		/**
		 * @return the extension
		 */
		public final String getExtension() {
			return extension;
		}

		/**
		 * @return the name
		 */
		public final String getName() {
			return name;
		}

		/**
		 * @return the path
		 */
		public final String getPath() {
			return path;
		}

		public String toString() {
			return "[" + path + ":" + name + ":" + extension + "]";
		}
	}
}
