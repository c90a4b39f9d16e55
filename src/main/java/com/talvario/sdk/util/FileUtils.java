/*
 * Static helpers for stored files: emptying a directory, listing entries and their ages,
 * compressing a file to gzip or to bzip2 with a "BZ" prefix, and reading files back as strings.
 * compressFile and readFileToString work as a pair. The bzip2 output gets a two-byte "BZ" prefix
 * that the reader skips before decoding. The reader finds compressed files only by a .gz or .bz2
 * suffix on the name, so compressed files must be written under those suffixes. compressFile and
 * getFileCount only log their failures, loadJSONFromAsset prints them, and readFileToString and
 * the plaintext read and write methods throw IOException.
 */
package com.talvario.sdk.util;

import android.content.Context;

import com.talvario.sdk.CLog;
import com.talvario.sdk.types.CompressionType;

import org.apache.tools.bzip2.CBZip2InputStream;
import org.apache.tools.bzip2.CBZip2OutputStream;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class FileUtils {

    /**
     * Deletes everything inside dir but keeps dir itself, and returns how many files and
     * subdirectories were actually removed. For example, a dir holding a/ with a/b.txt, plus
     * c.txt, returns 3 (b.txt, a and c.txt). Entries that fail to delete are not counted.
     */
    public static int cleanDir(String tag, File dir) {
        int totalcleaned = 0;
        String name = dir.getName();
        File[] files = dir.listFiles();
        for( File file : files) {
            totalcleaned += cleanAndRemoveDir(file);
        }
        CLog.v(tag, "deleted "+totalcleaned+" files from "+name);
        return totalcleaned;
    }

    /**
     * Works depth-first, deleting children before their directory, because File.delete fails on a
     * non-empty directory. A child that cannot be removed therefore also keeps its parent in
     * place, and neither is counted.
     */
    private static int cleanAndRemoveDir(File file) {
        int cleaned=0;
        if( file.isDirectory()) {
            for( File child : file.listFiles()) {
                cleaned += cleanAndRemoveDir(child);
            }
        }
        if( file.delete() ) {
            cleaned++;
        }
        return cleaned;
    }

    /**
     * Ignores null and swallows any IOException, so it can run in finally blocks after a stream
     * has already been closed.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            // already failed or closed; nothing more to do
        }
    }

    /**
     * Copies infile into outfile through gzip when compressionType is GZIP, and through bzip2 for
     * any other value, including NONE and UNKNOWN. Errors are only logged, so callers get no
     * signal of failure and outfile may be left partially written.
     */
    public static void compressFile(String tag, File infile, File outfile, CompressionType compressionType) {
        BufferedInputStream basein = null;
        BufferedOutputStream baseout = null;
        int len;
        byte[] buf = new byte[65536];
        try {

            if (outfile.exists()) {
                CLog.w(tag, "compress file found existing file name=" + outfile);
                outfile.delete();
            }

            basein = new BufferedInputStream(new FileInputStream(infile));

            if (compressionType == CompressionType.GZIP) {
                GZIPOutputStream gzipos = new GZIPOutputStream(new FileOutputStream(outfile));
                baseout = new BufferedOutputStream(gzipos);
            } else {
                FileOutputStream finalos = new FileOutputStream(outfile);
                // The "BZ" magic is written raw ahead of CBZip2OutputStream, which writes no magic
                // of its own; readFileToString reads these two bytes off before decoding. The
                // second argument is the bzip2 block size in units of 100k.
                finalos.write("BZ".getBytes());
                baseout = new BufferedOutputStream(new CBZip2OutputStream(finalos, 3));
            }

            // read returns -1 at end of file, which stops the loop; each pass copies up to 64 KiB.
            while ((len = basein.read(buf)) > 0) {
                baseout.write(buf, 0, len);
            }
            basein.close();
            // Closing the buffered stream closes the compressor beneath it, which writes the gzip
            // or bzip2 trailer; the output file is incomplete until this runs. The finally block
            // closes both streams again, and closeQuietly swallows any error from that second
            // close.
            baseout.close();

            CLog.d(tag, "compressed OK in=" + infile.getName() + " out=" + outfile.getName());

        } catch (FileNotFoundException e) {
            CLog.w(tag, "FileNotFoundException reading file " + infile);
        } catch (IOException e) {
            CLog.w(tag, "IOException compressing file " + infile.getName() + " ex=" + e.toString());
        } catch (Exception e) {
            CLog.w(tag, "Exception compressing file " + infile.getName() + " ex=" + e.toString());
        } finally {
            closeQuietly(basein);
            closeQuietly(baseout);
        }
    }

    public static void dumpDirList(String tag, File dir, String name) {
        CLog.i(tag, name+": "+getDirList(dir));
    }

    /**
     * Returns the age in milliseconds of the least recently modified direct entry, or 0 for an
     * empty dir. Subdirectories are not descended into, and entries dated in the future never
     * raise the result.
     */
    public static long getAgeOfOldestFile(File dir) {
        long now = System.currentTimeMillis();
        long max = 0;
        for( File file : dir.listFiles() ) {
            long age = now - file.lastModified();
            if( age > max ) {
                max = age;
            }
        }
        return max;
    }

    /**
     * Builds one "[name,age=ms]" entry per direct child, for example
     * "[a.log,age=1500][b.log,age=20]", or returns "empty" when dir has no entries.
     */
    public static String getDirList(File dir) {
        long now = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        File[] files= dir.listFiles();
        for( File file : files) {
            long age = now-file.lastModified();
            sb.append("["+file.getName()+",age="+age+"]");
        }
        if( files.length > 0) {
            return sb.toString();
        }
        return "empty";
    }

    /**
     * File.listFiles returns null when dir is not a readable directory. The resulting
     * NullPointerException is caught here and reported as a count of 0.
     */
    public static int getFileCount(String tag, File dir) {
        try {
            File[] list = dir.listFiles();
            return list.length;
        } catch (Exception e) {
            CLog.w(tag, "getFileCount ex=" + e.getMessage());
            return 0;
        }
    }

    /**
     * Reads an asset as UTF-8 and parses it as a JSON object. Returns null when the asset cannot
     * be read or the text is not a JSON object, after printing the stack trace.
     */
    public static JSONObject loadJSONFromAsset(Context context, String path) {
        String json = null;
        try {

            InputStream is = context.getAssets().open(path);

            // The buffer is sized from available() and then filled with a single read call.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        JSONObject obj = null;
        try {
            obj = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Returns the text of a possibly compressed file in dir, built from its lines. With UNKNOWN
     * the type is found by probing name, then name.gz, then name.bz2; for example, if only log.bz2
     * exists, "log" is decoded as BZIP2. null is returned only when UNKNOWN finds none of the
     * three. An explicit type opens its path directly, and a missing file throws
     * FileNotFoundException.
     */
    public static String readFileToString(String tag, File dir, String name, CompressionType compressionType) throws IOException {
        File inFile = null;
        InputStream is;
        // Locks on the dir object itself, so two reads exclude each other only when their callers
        // pass the same File instance.
        synchronized (dir) {
            if (compressionType == CompressionType.UNKNOWN) {
                inFile = new File(dir, name);
                if (inFile.exists()) {
                    compressionType = CompressionType.NONE;
                } else {
                    inFile = new File(dir, name + ".gz");
                    if (inFile.exists()) {
                        compressionType = CompressionType.GZIP;
                    } else {
                        inFile = new File(dir, name + ".bz2");
                        if (inFile.exists()) {
                            compressionType = CompressionType.BZIP2;
                        } else {
                            CLog.w(tag, "File does not exist name=" + name);
                            return null;
                        }
                    }
                }
            } else if (compressionType == CompressionType.GZIP) {
                inFile = new File(dir, name + ".gz");
            } else if (compressionType == CompressionType.BZIP2) {
                inFile = new File(dir, name + ".bz2");
            } else if (compressionType == CompressionType.NONE) {
                inFile = new File(dir, name);
            }

            CLog.d(tag, "readFile " + inFile.getAbsolutePath() + " exists=" + inFile.exists());
            is = new FileInputStream(inFile);
            try {
                if (compressionType == CompressionType.GZIP) {
                    is = new GZIPInputStream(is);
                }
                if (compressionType == CompressionType.BZIP2) {
                    // Skip the "BZ" magic written ahead of the compressed stream
                    is.read();
                    is.read();
                    is = new CBZip2InputStream(is);
                }

                // This reader uses the platform default charset, unlike readPlaintextFileAsString,
                // which uses UTF-8.
                BufferedReader in = new BufferedReader(new InputStreamReader(is));
                String inline;
                StringBuffer sb = new StringBuffer();
                inline = in.readLine();
                while (inline != null) {
                    sb.append(inline);
                    inline = in.readLine();
                }
                in.close();
                return sb.toString();
            } finally {
                closeQuietly(is);
            }
        }
    }

    /**
     * Reads f as UTF-8 and joins all of its lines, as returned by readLine, into one string.
     */
    public static String readPlaintextFileAsString(File f) throws IOException {
        BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8));
        String line;
        StringBuffer sb = new StringBuffer();
        line = br.readLine();
        while( line != null) {
            sb.append(line);
            line = br.readLine();
        }
        br.close();
        return sb.toString();
    }

    /**
     * Replaces any existing content of f with str encoded as UTF-8.
     */
    public static void writeStringToPlaintextFile(File f, String str) throws IOException {
        OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(f), StandardCharsets.UTF_8);
        writer.write(str);
        writer.close();
    }
}
