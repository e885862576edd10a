package com.ralnoro.solutions.spm.core.util;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.Iterator;
import java.util.List;

public class CSVWriter {

	/**
	 * Initial allocated size of the buffer to use to assemble the output 
	 * string 
	 */
	public static final int OUTPUT_BUFFER_LEN = 1024;
	private Writer rawWriter = null;
	private OutputStream rawOutputStream = null;
	private BufferedWriter outputStreamWriter = null;
	private PrintWriter pw = null;
	private char separator;
	private char quotechar;
	private static final String UTF8 = "UTF-8";
	public static final char ESCAPE_CHARACTER = '"';
	public static final char DEFAULT_SEPARATOR = ',';
	public static final char DEFAULT_QUOTE_CHARACTER = '"';
	public static final char NO_QUOTE_CHARACTER = '\u0000';
	private boolean isOutputStream = false;
	private StringBuilder outputBuffer;
	
	/**
	 * Constructs CSVWriter using a comma for the separator.
	 * 
	 * @param writer 
	 *            the writer to an underlying CSV source.
	 */
	public CSVWriter(Writer writer) {
		this(writer, DEFAULT_SEPARATOR);
	}

	/**
	 * Constructs CSVWriter using a comma for the separator.
	 * 
	 * @param outputStream
	 *            the OutputStream to an underlying CSV source.
	 * @param encoding the character encoding of the underlying
	 * 		CSV file
	 * @throws UnsupportedEncodingException 
	 */
	public CSVWriter(OutputStream outputStream, String encoding) throws UnsupportedEncodingException {
		this(outputStream, encoding, DEFAULT_SEPARATOR);		
	}

	
	/**
	 * Constructs CSVWriter with supplied separator.
	 * 
	 * @param writer
	 *            the writer to an underlying CSV source.
	 * @param separator
	 *            the delimiter to use for separating entries.
	 */
	public CSVWriter(Writer writer, char separator) {
		this(writer, separator, DEFAULT_QUOTE_CHARACTER);
	}

	/**
	 * Constructs CSVWriter with supplied separator.
	 * 
	 * @param outputStream
	 *            the OutputStream to an underlying CSV source.
	 * @param encoding the character encoding of the underlying
	 * 		CSV file
	 * @param separator
	 *            the delimiter to use for separating entries.
	 * @throws UnsupportedEncodingException 
	 */
	public CSVWriter(OutputStream outputStream, String encoding, char separator) throws UnsupportedEncodingException {
		this(outputStream, encoding, separator, DEFAULT_QUOTE_CHARACTER);
	}
	
	/**
	 * Constructs CSVWriter with supplied separator and Quote char.
	 * 
	 * @param writer
	 *            the writer to an underlying CSV source.
	 * @param separator
	 *            the delimiter to use for separating entries
	 * @param quotechar
	 *            the character to use for quoted elements
	 */
	public CSVWriter(Writer writer, char separator, char quotechar) {
		this.rawWriter = writer;
		this.pw = new PrintWriter(writer);
		this.separator = separator;
		this.quotechar = quotechar;
		isOutputStream = false;
		outputBuffer = new StringBuilder(OUTPUT_BUFFER_LEN);
	}
	
	/**
	 * Constructs CSVWriter with supplied separator and Quote char.
	 * 
	 * @param outputStream
	 *            the OutputStream to an underlying CSV source.
	 * @param encoding the character encoding of the underlying
	 * 		CSV file
	 * @param separator
	 *            the delimiter to use for separating entries
	 * @param quotechar
	 *            the character to use for quoted elements
	 * @throws UnsupportedEncodingException 
	 */
	public CSVWriter(OutputStream outputStream, String encoding, char separator, char quotechar) throws UnsupportedEncodingException {
		this.rawOutputStream = outputStream;
		OutputStreamWriter osw = new OutputStreamWriter(outputStream, encoding);
		outputStreamWriter = new BufferedWriter(osw);
		this.separator = separator;
		this.quotechar = quotechar;
		isOutputStream = true;
		outputBuffer = new StringBuilder(OUTPUT_BUFFER_LEN);
	}	
	
	/**
	 * Writes the entire list to a CSV file. The list is assumed to be a
	 * String[]
	 * 
	 * @param allLines
	 *            a List of String[], with each String[] representing a line of
	 *            the file.
	 */
	public void writeAll(List allLines) throws IOException {

		for (Iterator iter = allLines.iterator(); iter.hasNext();) {
			String[] nextLine = (String[])  iter.next();
			writeNext(nextLine);			
		}

	}

	/**
	 * Writes the next line to the file.
	 * 
	 * @param nextLine
	 *            a string array with each element on the line to be enclosed in
	 *            quotes.
	 * @param limit
	 *            the number of elements of nextLine to write.
	 */
	public void writeNext(String[] nextLine, int limit) throws IOException {
		doWrite(nextLine, limit);
	}

	/**
	 * Writes the next line to the file.
	 * 
	 * @param nextLine
	 *            a string array with each element on the line to be enclosed in
	 *            quotes.
	 */
	public void writeNext(String[] nextLine) throws IOException {
		doWrite(nextLine, nextLine.length);
	}

	private void doWrite(String[] nextLine, int limit) throws IOException {
		outputBuffer.setLength(0);
		
		for (int i = 0; i < limit; i++) {
			if (i != 0) {
				outputBuffer.append(separator);
			}

			String nextElement = nextLine[i];
			if (nextElement == null) {
				continue;
			}
			
			if (quotechar !=NO_QUOTE_CHARACTER){
				outputBuffer.append(quotechar);
			}
				
			
			int length = nextElement.length();
			for (int j = 0; j < length; j++) {
				char nextChar = nextElement.charAt(j);
				if (nextChar == quotechar) {
					outputBuffer.append(ESCAPE_CHARACTER).append(nextChar);
				} else if (nextChar == ESCAPE_CHARACTER) {
					outputBuffer.append(ESCAPE_CHARACTER).append(nextChar);
				} else {
					outputBuffer.append(nextChar);
				}
			}

			if (quotechar !=NO_QUOTE_CHARACTER)
				outputBuffer.append(quotechar);
		}

		terminateLine(outputBuffer);
		if (isOutputStream) {
			outputStreamWriter.write(outputBuffer.toString());
		}
		else {
			pw.write(outputBuffer.toString());
		}
	}

	/**
	 * Close the underlying stream writer flushing any buffered content.
	 * 
	 * @throws IOException
	 *             if bad things happen
	 * 
	 */
	public void close() throws IOException {
		if (isOutputStream) { 
			outputStreamWriter.flush();
			outputStreamWriter.close();
			rawOutputStream.close();
		}
		else { 
			pw.flush();
			pw.close();
			rawWriter.close();
		}		
	}

	private void terminateLine(StringBuilder sb) {
		sb.append("\r");
        sb.append("\n");
	}
}
