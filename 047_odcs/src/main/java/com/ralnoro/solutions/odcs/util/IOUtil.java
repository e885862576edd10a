/*
 * Static file and stream helpers: creating, touching and recursively deleting files, making
 * directories, reading and writing text files and serialized objects, and closing streams with
 * errors logged instead of thrown. writeZipObject and readZipObject are counterparts on an object
 * stream: the writer emits an int length and then that many bytes of zip data carrying an object
 * stream filled by an ObjectWriter callback. The reader reads the length, reads that many bytes,
 * opens the first zip entry and hands an ObjectInputStream over it to an ObjectReader, so both
 * callbacks must read and write fields in the same order.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.util.zip.Deflater;
import java.util.zip.ZipInputStream;

import org.apache.log4j.Logger;

public final class IOUtil {
	
	private static final Logger logger = Logger.getLogger(IOUtil.class);
	
	public interface ObjectWriter {
		public void writeMyObject(ObjectOutputStream oos) throws IOException;
	}

	public interface ObjectReader {
		public void readMyObject(ObjectInputStream ois) throws ClassNotFoundException, IOException;
	}
	
	/**
	 * Creates the file empty when it is missing, then stamps it with the current time.
	 */
	public static void touch(File file) {
		if(!file.exists()) {
			create(file);
		}
		file.setLastModified(System.currentTimeMillis());
	}
	
	public static void create(File file) {
		try {
			// Opening a FileOutputStream creates the file, or truncates an existing one to zero
			// bytes.
			new FileOutputStream(file).close();
		}
		catch(IOException x) {
			x.printStackTrace();
		}
	}

	/**
	 * Depth first, because a directory can only be deleted once empty; the first failure stops the
	 * walk and returns false, leaving the remaining entries in place.
	 */
	public static boolean delete(File file) {
		File[] files;
		if(file.isDirectory()) {
			files = file.listFiles();
			for(int i=0; i<files.length; i++) {
				if(!delete(files[i])) {
					return false;
				}
			}
		}
		return file.delete();
	}
		
	public static void mkdirs(File dir) {
		if(!dir.exists()) {
			// mkdirs also creates missing parents; failure becomes an unchecked
			// ODCSRuntimeException.
			if(!dir.mkdirs()) {
				throw new ODCSRuntimeException("can't make directory: " + dir.getAbsolutePath());
			}
		}		
	}

	public static void writeFile(File file, String s) {
		FileWriter writer = null;
		try {
			// FileWriter replaces any existing content and uses the platform default charset.
			writer = new FileWriter(file);
			writer.write(s);
		}
		catch(IOException e) {
			logger.error("an error occurred writing "+file.getAbsolutePath(), e);
		}
		finally {
			close(writer);
		}
	}

	/**
	 * Returns null when the file is absent or cannot be read. The buffer is sized from the byte
	 * length, which bounds the char count; reads repeat until the buffer is full or the file ends,
	 * and only the chars actually read are returned.
	 */
	public static String readFile(File file) {
		if(file.exists()) {
			long size = file.length();
			// Example: a 10-byte UTF-8 file holding 8 characters fills 8 chars before read returns
			// -1, giving an 8-char string.
			char[] buf = new char[(int)size];
			FileReader rdr = null;
			try {
				rdr = new FileReader(file);
				int total = 0;
				int n;
				while(total < buf.length && (n = rdr.read(buf, total, buf.length - total)) != -1) {
					total += n;
				}
				return new String(buf, 0, total);
			}
			catch(IOException e) {
				logger.error("an error occurred reading "+file.getAbsolutePath(), e);
			}
			finally {
				close(rdr);
			}
		}
		return null;
	}

	/**
	 * Read any serializable object from the given file; returns null if the file is not found.
	 */
	public static Object readObject(File file) throws IOException {
		ObjectInputStream ois = null;
		BufferedInputStream fis = null;
		try {
			fis = new BufferedInputStream(new FileInputStream(file));
			ois = new ObjectInputStream(fis);
			return  ois.readObject();
		} catch(FileNotFoundException e) {
			return null;
		} catch(ClassNotFoundException x) {
			// ClassNotFoundException is wrapped unchecked, while other IOExceptions propagate to
			// the caller.
			throw new RuntimeException(x);
		} finally {
			// Closing ois also closes fis; the second call covers a failed ObjectInputStream
			// constructor, which leaves ois null.
			close(ois);
			close(fis);
		}
	}

	public static Object readObject(String filename) throws IOException {
		return readObject(new File(filename));
	}

	public static void writeObject(Object obj, File file) throws IOException {
		BufferedOutputStream fos = null;
		ObjectOutputStream oos = null;
		try {
			fos = new BufferedOutputStream(new FileOutputStream(file));
			oos = new ObjectOutputStream(fos);
			oos.writeObject(obj);
		}
		finally {
			// Closing oos flushes its buffered bytes to the file; closing fos covers a failed
			// ObjectOutputStream constructor.
			close(oos);
			close(fos);
		}
	}
	
	public static void writeObject(Object obj, String filename) throws IOException {
		writeObject(obj, new File(filename));
	}

	/**
	 * Closes the stream if not null, logging any error.
	 */
	public static void close(InputStream is) {
		if(is==null) { return; }
		try {
			is.close();
		} catch(IOException e) {
			logger.error(e,e);
		}
	}
	public static void close(Reader rdr) {
		if(rdr==null) { return; }
		try {
			rdr.close();
		} catch(IOException e) {
			logger.error(e,e);
		}
	}
	public static void close(Writer writer) {
		if(writer==null) { return; }
		try {
			writer.close();
		} catch(IOException e) {
			logger.error(e,e);
		}
	}
	public static void close(OutputStream os) {
		if(os==null) { return; }
		try {
			os.close();
		} catch(IOException e) {
			logger.error(e,e);
		}
	}

	public static void writeZipObject(ObjectOutputStream oos, ObjectWriter objWriter, String zipName) throws IOException {
		// Defaults to Deflater.BEST_SPEED and the configured initial buffer size.
		writeZipObject(oos, objWriter, zipName, Deflater.BEST_SPEED, ODCSConfig.COMPRESSEDFACTLIST_SER_DEFAULT_SIZE);
	}
	
	public static void writeZipObject(ObjectOutputStream oos, ObjectWriter objWriter, String zipName, int compressionLevel, int initialSize) throws IOException {
		
		ZipByteArrayOutputStream zbaos = new ZipByteArrayOutputStream(zipName, compressionLevel, initialSize);
		objWriter.writeMyObject(zbaos.getZipStream());
		zbaos.flushAndClose();
		byte[] bytes = zbaos.getRawByteArray();
		int nz = zbaos.size();
		if(logger.isDebugEnabled()) {
			logger.debug("compressed size="+nz);
		}
		oos.writeInt(nz);
		// Only the first nz bytes of the raw array go out, matching the length prefix that
		// readZipObject reads back.
		oos.write(bytes, 0, nz);
	}
	
	public static void readZipObject(ObjectInputStream ois, ObjectReader objReader) throws ClassNotFoundException, IOException {
		int nz = ois.readInt();
		byte[] bytes = new byte[nz];
		// If the stream ends early, totalSize is below nz and the remaining bytes stay zero.
		int totalSize = readAllBytes(ois, bytes, nz);
		if(logger.isDebugEnabled()) {
			logger.debug("reading "+nz+" bytes from input stream, totalSize="+totalSize);
		}
		ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
		ZipInputStream zstream = new ZipInputStream(bais);
		// Moves to the single entry written by writeZipObject; the returned entry is not needed.
		zstream.getNextEntry();
		ObjectInputStream zrdr = new ObjectInputStream(zstream);
		objReader.readMyObject(zrdr);	
		bais.close();
	}
	
	private static int readAllBytes(ObjectInputStream ois, byte[] bytes, int n) throws ClassNotFoundException, IOException {
		int bytesRead;
		int totalSize = 0;
		while(totalSize < n) {
			// read may return fewer bytes than asked, so it repeats. Example: asking for 5000
			// bytes might yield 4096 and then 904.
			bytesRead = ois.read(bytes, totalSize, n - totalSize);
			if(bytesRead==-1) { break; }
			totalSize += bytesRead;
		}
		return totalSize;
	}
	
	/**
	 * Only static helpers, so no instances are made.
	 */
	private IOUtil() {
		super();
	}
	

}
