/*
 * Parses delimited records one at a time. readNext reads a line, drops a leading byte order mark,
 * and walks the characters while it tracks whether a quote is open. When a line ends inside
 * quotes, the next line is joined with a newline and the walk continues, so one record can span
 * several lines. The separator and quote character are fixed to CSVWriter's defaults. The caller
 * owns the stream and must call close.
 */
package com.ralnoro.solutions.spm.core.util;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a delimited file written by {@link CSVWriter}: one record a line, fields split by the
 * separator, a field in quote characters may hold separators, line breaks and doubled quotes.
 */
public class CSVReader {

	private static final String UTF8 = "UTF-8";
	private final BufferedReader reader;
	private final char separator;
	private final char quotechar;

	public CSVReader(InputStream inputStream) throws UnsupportedEncodingException {
		this(inputStream, UTF8);
	}

	public CSVReader(InputStream inputStream, String encoding) throws UnsupportedEncodingException {
		// A null encoding falls back to UTF-8, and an unknown encoding name fails here with
		// UnsupportedEncodingException.
		this.reader = new BufferedReader(new InputStreamReader(inputStream, encoding == null ? UTF8 : encoding));
		this.separator = CSVWriter.DEFAULT_SEPARATOR;
		this.quotechar = CSVWriter.DEFAULT_QUOTE_CHARACTER;
	}

	public CSVReader(String fileName, String encoding) throws IOException {
		this(new FileInputStream(fileName), encoding);
	}

	/**
	 * The fields of the next record, or null at the end of the file.
	 */
	public String[] readNext() throws IOException {
		String line = reader.readLine();
		if (line == null) {
			return null;
		}
		// Only the first line of each record is checked, which removes the U+FEFF mark that some
		// UTF-8 files begin with.
		if (line.length() > 0 && line.charAt(0) == '\uFEFF') {
			line = line.substring(1);
		}
		List<String> tokens = new ArrayList<String>();
		StringBuilder sb = new StringBuilder();
		boolean inQuotes = false;
		while (true) {
			for (int i = 0; i < line.length(); i++) {
				char c = line.charAt(i);
				if (c == quotechar) {
					// Inside quotes a doubled quote stands for one literal quote: the field "x""y"
					// yields x"y, because the first quote is appended and the second is skipped by
					// i++.
					if (inQuotes && i + 1 < line.length() && line.charAt(i + 1) == quotechar) {
						sb.append(c);
						i++;
					} else {
						inQuotes = !inQuotes;
					}
				} else if (c == separator && !inQuotes) {
					tokens.add(sb.toString());
					sb.setLength(0);
				} else {
					sb.append(c);
				}
			}
			// Reading continues only while a quote is open. If the file ends first, the open field
			// is returned with whatever was read.
			if (!inQuotes) {
				break;
			}
			line = reader.readLine();
			if (line == null) {
				break;
			}
			// readLine drops line breaks, so a \n is restored between the joined lines whatever
			// break the file used.
			sb.append('\n');
		}
		// The last field is always added, so an empty line gives one empty field and a,b, gives
		// three fields, the last of them empty.
		tokens.add(sb.toString());
		return tokens.toArray(new String[tokens.size()]);
	}

	public void close() throws IOException {
		reader.close();
	}
}
