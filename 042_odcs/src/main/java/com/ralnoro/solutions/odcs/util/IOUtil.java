/*
 * Static helpers to create, touch and recursively delete files, read and write text files and
 * Java-serialized objects, and close streams, readers and writers while accepting null. Read and
 * write methods free their resources through the close overloads in finally blocks, and those
 * overloads log close failures instead of throwing them. The text methods log I/O errors and
 * return normally, while the object methods pass IOException on to the caller.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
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

import org.apache.log4j.Logger;

public final class IOUtil {

    private static final Logger logger = Logger.getLogger(IOUtil.class);

    public static void touch(File file) {
        if (!file.exists()) {
            create(file);
        }
        file.setLastModified(System.currentTimeMillis());
    }

    public static void create(File file) {
        try {
            // Opening a FileOutputStream creates the file, or truncates an existing one to zero
            // length; closing it at once leaves it empty.
            FileOutputStream fos = new FileOutputStream(file);
            fos.close();
        } catch (IOException x) {
            x.printStackTrace();
        }
    }

    public static boolean delete(File file) {
        // Entries go first because File.delete removes only empty directories. The walk stops at
        // the first failure and returns false, so later entries remain.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (!delete(files[i]))
                        return false;
                }
            }
        }
        return file.delete();
    }

    public static void mkdirs(File dir) {
        // Any path that already exists is left as it is and counts as success.
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                throw new ODCSRuntimeException("can't make directory: "
                        + dir.getAbsolutePath());
            }
        }
    }

    public static void writeFile(File file, String s) {
        FileWriter writer = null;
        try {
            // Uses the platform default charset and replaces any existing content.
            writer = new FileWriter(file);
            writer.write(s);
        } catch (IOException e) {
            logger
                    .error("an error occurred writing " + file.getAbsolutePath(),
                            e);
        } finally {
            close(writer);
        }
    }

    public static String readFile(File file) {
        if (file.exists()) {
            long size = file.length();
            char[] buf = new char[(int) size];
            FileReader rdr = null;
            try {
                rdr = new FileReader(file);
                // the character count may be lower than the byte length
                int len = 0;
                int n;
                // The loop ends when the buffer is full or read returns -1. For example, a 10-byte
                // UTF-8 file holding 8 characters ends with len 8, and the string is cut to that
                // length.
                while (len < buf.length && (n = rdr.read(buf, len, buf.length - len)) > 0) {
                    len += n;
                }
                return new String(buf, 0, len);
            } catch (IOException e) {
                logger.error("an error occurred reading "
                        + file.getAbsolutePath(), e);
            } finally {
                close(rdr);
            }
        }
        // Reached when the file does not exist or reading failed.
        return null;
    }

    public static Object readObject(File file) throws IOException {
        ObjectInputStream ois = null;
        BufferedInputStream fis = null;
        Object o = null;
        try {
            fis = new BufferedInputStream(new FileInputStream(file));
            ois = new ObjectInputStream(fis);
            o = ois.readObject();
        } catch (FileNotFoundException e) {
            // A missing file gives null instead of an exception, while other IOExceptions still
            // propagate.
            o = null;
        } catch (ClassNotFoundException x) {
            throw new RuntimeException(x);
        } finally {
            // ois stays null if its constructor fails while reading the stream header, so fis is
            // closed on its own.
            close(ois);
            close(fis);
        }
        return o;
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
            // Closing here flushes the buffered bytes, so a flush failure reaches the caller as
            // IOException rather than only being logged by the close in finally.
            oos.close();
        } finally {
            // After a normal close these calls have no effect; they release the file when
            // writeObject throws.
            close(oos);
            close(fos);
        }
    }

    public static void writeObject(Object obj, String filename)
            throws IOException {
        writeObject(obj, new File(filename));
    }

    public static void close(InputStream is) {
        if (is == null)
            return;

        try {
            is.close();
        } catch (IOException e) {
            // Logs the exception both as the message and as the attached stack trace.
            logger.error(e, e);
        }
    }

    public static void close(Reader rdr) {
        if (rdr == null)
            return;

        try {
            rdr.close();
        } catch (IOException e) {
            logger.error(e, e);
        }
    }

    public static void close(Writer writer) {
        if (writer == null)
            return;

        try {
            writer.close();
        } catch (IOException e) {
            logger.error(e, e);
        }
    }

    public static void close(OutputStream os) {
        if (os == null)
            return;

        try {
            os.close();
        } catch (IOException e) {
            logger.error(e, e);
        }
    }

    private IOUtil() {
    }

}
