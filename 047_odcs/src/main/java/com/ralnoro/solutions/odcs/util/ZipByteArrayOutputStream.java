/*
 * Buffers a single-entry zip archive in memory. Objects written to getZipStream are serialized,
 * compressed at the given level into the named entry, and collected in this byte array.
 */
package com.ralnoro.solutions.odcs.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class ZipByteArrayOutputStream extends ByteArrayOutputStream {
  
    private ObjectOutputStream zippedOOS;
    private ZipOutputStream zstream;
    
    public ZipByteArrayOutputStream(String zipName, int compressionLevel, int size) throws IOException {
      super(size);
      zstream = new ZipOutputStream(this);
      ZipEntry ze = new ZipEntry(zipName);
      zstream.setLevel(compressionLevel);
      zstream.putNextEntry(ze);
      zippedOOS = new ObjectOutputStream(zstream);
    }
    
    public ObjectOutputStream getZipStream() { return zippedOOS; }
    
    /**
     * Call before reading the bytes, because closing writes the entry and archive trailers.
     */
    public void flushAndClose() throws IOException {
      zippedOOS.flush();
      zstream.closeEntry();
      zstream.close();
    }
    
    public byte[] getRawByteArray() { return buf; }
  };
