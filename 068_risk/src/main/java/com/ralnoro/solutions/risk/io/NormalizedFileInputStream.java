package com.ralnoro.solutions.risk.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
* An input stream filter that removes carriage-return characters from single-character reads.
*/
public class NormalizedFileInputStream extends FilterInputStream {

    /**
     * Creates a <code>FilterInputStream</code>
     * by assigning the  argument <code>in</code>
     * to the field <code>this.in</code> so as
     * to remember it for later use.
     *
     * @param in the underlying input stream, or <code>null</code> if
     *          this instance is to be created without an underlying stream.
     */
    public NormalizedFileInputStream(InputStream in) {
        super(in);
    }

    /**
     * Stripping \r by squelching any carriage return characters.
     * @return platform-independent file data char
     * @throws IOException if error occurs while reading stream
     */
    @Override
	public int read() throws IOException {
        // Only the single-byte read is filtered; the inherited array reads pass carriage returns
        // through unchanged. End of stream (-1) is returned as is.
        int charRead = super.read();

        // keep reading (removing \r characters from stream
        // until done or a non \r character is encountered
        if  (charRead != '\r') {
            return charRead;
        } else {
            // Each consecutive carriage return adds one recursive call, so a very long run of them
            // deepens the stack by that many frames.
            return read();
        }
    }
}
