package com.ralnoro.solutions.odcs.client.op.pipes;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.FactDTO;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.EOFException;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * <p>
 * This class implements sequential fact access as a FIFO pipe in a line oriented text file.  A pipe
 * supports only one mode of operation (read or write) for the lifetime of the pipe's
 * file contents.
 * </p>
 */
public class CSVFactPipe
    implements FactPipeReaderWriter
{
    private static final Logger logger = Logger.getLogger(CSVFactPipe.class);

    private static final String newline = System.getProperty("line.separator");
    /**
     * Marks a pipe with no dimension-count line.
     */
    private static final int EMPTY_PIPE_FLAG = -1;

    private File file;
    private BufferedReader br;
    private BufferedWriter bw;
    private boolean isFirstWrite;
    private int dimensionCount;
    private int factCount;
    
    public CSVFactPipe()
    {
        this(null);
    }

    public CSVFactPipe(File file)
    {
        super();
        this.file = file;
        this.isFirstWrite = true;
        this.dimensionCount = EMPTY_PIPE_FLAG;
    }

    /**
     * Close the file if it is open.
     */
    public void close() 
    {
        if (br != null) {
            try {
                br.close();
            }
	        catch (IOException e) {
	            logger.warn("unable to close reader", e);
	        }
	        finally {
	            br = null;
	        }
	    }
	    if (bw != null) {
	        try {
	            bw.close();
	        }
	        catch (IOException e) {
	            logger.warn("unable to close writer", e);
	        }
	        finally {
	            bw = null;
	        }
	    }
    }

    public int getFactCount()
    {
        return factCount;
    }

    /**
     * Open the pipe for reading.  The pipe should not be open for
     * reading and writing simultaneously.
     */
    public void openForReading()
        throws IOException
    {
        if (br != null || bw != null) {
            throw new ODCSRuntimeException("Cannot reopen a pipe, please call close() first");
        }
        br = new BufferedReader(new FileReader(file));
        // The first line holds the dimension count; an empty file has no such line.
        String dimCount = br.readLine();
        if (dimCount == null) {
            dimensionCount = EMPTY_PIPE_FLAG;
        }
        else {
            dimensionCount = Integer.parseInt(dimCount);
        }
        factCount = 0;
    }

    /**
     * Open the pipe for writing.  The pipe should not be open for
     * reading and writing simultaneously.
     */
    public void openForWriting()
        throws IOException
    {
        if (br != null || bw != null) {
            throw new ODCSRuntimeException("Cannot reopen a pipe, please call close() first");
        }
        // Always truncates the file; unlike BinaryFactPipe, this pipe cannot append.
        bw = new BufferedWriter(new FileWriter(file));
        isFirstWrite = true;
        factCount = 0;
    }


    /**
     * Write a single fact to the pipe.
     */
    public void writeFact(FactDTO fact)
        throws IOException
    {
        if (bw == null) {
            throw new IOException("pipe not open for writing");
        }

        if (isFirstWrite) {
            // write the dimension count
            dimensionCount = fact.getMemberIds().length;
            // The file format is a header line with the count, then one line per fact written as
            // "m1,m2,...,value". For example, 2 dimensions give "2", then "5,7,1.5".
            bw.write(dimensionCount + newline);
            isFirstWrite = false;
        }
        int[] mbrs = fact.getMemberIds();
        if (mbrs.length != dimensionCount) {
            throw new IOException("dimensionality changed midstream in pipe");
        }
        // write the fact members
        for (int i=0;i<mbrs.length;i++) {
            writeInt(mbrs[i]);
        }
        writeDouble(fact.getValue());
        factCount++;
    }

    /**
     * Read a single fact from the pipe.
     *
     * @return A fact from the pipe or null if EOF has been reached.
     */
    public FactDTO readFact()
        throws IOException
    {
        if (br == null) {
            throw new IOException("pipe not open for reading");
        }
        if (dimensionCount == EMPTY_PIPE_FLAG) {
            return null;
        }
        
        try {
            int[] mbrs = new int[dimensionCount];
            // read the fact members
            for (int i=0;i<dimensionCount;i++) {
                mbrs[i] = readInt();
            }
            double value = readDouble();
            factCount++;
            // The text format does not store the object type ID.
            return new FactDTO(mbrs, value);
        }
        catch (EOFException e) {
            // normal EOF
            return null;
        }
    }

    private double readDouble()
        throws IOException, EOFException
    {
        StringBuilder sb = new StringBuilder();
        final BufferedReader br = this.br;
        int c;
        while ((c=br.read()) != -1) {
            char ch = (char)c;
            // Only the first character of the line separator ends the value. Any further separator
            // characters, such as the '\n' after '\r', are skipped by the filter on the next read.
            if (ch == newline.charAt(0)) break;
            // Other characters are dropped, except letters and signs, so "NaN" and "Infinity" are
            // kept.
            if (Character.isDigit(ch) ||
                Character.isLetter(ch) ||
                ch == '+' ||
                ch == '.' ||
                ch == '-' ||
                ch == 'e' ||
                ch == 'E') {
                sb.append(ch);
            }
        }
        // EOF counts as normal only when no digits have been read; a value cut short by EOF is
        // still parsed.
        if ((c == -1 &&  sb.length() == 0))
            throw new EOFException();
        return Double.parseDouble(sb.toString());
    }

    private int readInt()
        throws IOException, EOFException
    {
        StringBuilder sb = new StringBuilder();
        final BufferedReader br = this.br;
        int c;
        while ((c=br.read()) != -1) {
            char ch = (char)c;
            // A comma ends a member. Filtered-out characters are ignored, which includes newline
            // leftovers from the line before.
            if (ch == ',') break;
            if (Character.isDigit(ch) ||
                ch == '-') {
                sb.append(ch);
            }
        }
        // If a fact is cut off partway through its members, a later read throws EOFException;
        // readFact() returns null in that case.
        if (c == -1 && sb.length() == 0)
            throw new EOFException();
        return Integer.parseInt(sb.toString());
    }

    private void writeDouble(double value)
        throws IOException
    {
        StringBuilder sb = new StringBuilder();
        sb.append(value);
        sb.append(newline);
        bw.write(sb.toString());
    }

    private void writeInt(int member)
        throws IOException
    {
        StringBuilder sb = new StringBuilder();
        sb.append(member);
        sb.append(",");
        bw.write(sb.toString());
    }
}
