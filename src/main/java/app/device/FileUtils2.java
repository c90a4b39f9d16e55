/*
 * File and stream helpers for saving downloaded response bodies and copying assets. Both save
 * methods follow one path. They take the name from the Content-Disposition header, fall back to
 * the caller's name when that is empty, and stream the body with copyStream. The body goes either
 * into a new MediaStore Downloads record or into a file in the public downloads directory. Failing
 * to create a target raises IOException there, while the asset and text helpers log the error and
 * return instead.
 */
package app.device;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

public final class FileUtils2 {

    /**
     * Strips the attachment prefix and every double quote, so attachment; filename="report.pdf"
     * gives report.pdf. A missing header gives the empty string, and any other header shape keeps
     * its prefix.
     */
    public static String getFileName(okhttp3.Headers response) {
        String fileName = response.get("Content-Disposition");
        if (fileName == null) {
            return "";
        }
        return fileName.replace("attachment; filename=", "")
                .replace("\"", "");
    }

    /**
     * Reads the whole stream into memory and decodes it once, so a multi-byte character split
     * across reads still decodes correctly. The input stream is not closed here. An IOException
     * returns the empty string, the same result as an empty stream.
     */
    public static String readAsText(InputStream inputStream, Charset charset) {
        try (ByteArrayOutputStream result = new ByteArrayOutputStream(8192)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                result.write(buffer, 0, length);
            }
            return new String(result.toByteArray(), charset);
        } catch (IOException error) {
            timber.log.Timber.w(error, "getAsText failure", new Object[0]);
            return "";
        }
    }

    /**
     * Copies until end of stream. It neither flushes nor closes either stream; both stay with the
     * caller.
     */
    public static void copyStream(InputStream inputStream, OutputStream outputStream, int bufferSize) throws IOException {
        byte[] bufferInput = new byte[bufferSize];
        int length;

        while ((length = inputStream.read(bufferInput)) != -1) {
            outputStream.write(bufferInput, 0, length);
        }
    }

    /**
     * Replaces any existing file with a new empty one and returns it, or returns null if the
     * delete or the create fails. Parent directories are not created. A missing parent makes
     * createNewFile throw, which is logged and also returns null.
     */
    public static File createFile(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            if (!file.delete()) {
                timber.log.Timber.e("Unable to delete existing file: %s", new Object[]{filePath});
                return null;
            }
        }

        try {
            if (!file.createNewFile()) {
                timber.log.Timber.e("Unable to create a file: %s", new Object[]{filePath});
                return null;
            }
        } catch (IOException e) {
            timber.log.Timber.e(e);
            return null;
        }

        return file;
    }

    /**
     * Errors are only logged, so the caller has no result to check.
     */
    public static void copyAssetToFile(Context context, String inputFile, String outputFile) {
        File file = createFile(outputFile);
        if (file == null) {
            return;
        }

        try (InputStream stream = context.getAssets().open(inputFile);
             FileOutputStream fbStream = new FileOutputStream(file)) {
            copyStream(stream, fbStream, 8192);
            fbStream.flush();
        } catch (IOException e) {
            timber.log.Timber.e(e);
        }
    }

    public static void saveToMediaStore(Context context, retrofit2.Response<okhttp3.ResponseBody> apiResponse, String fallbackFileName) throws IOException {
        // Determine filename from the Content-Disposition header.
        String filename = FileUtils2.getFileName(apiResponse.headers());
        if (filename.isEmpty()) {
            filename = fallbackFileName;
        }

        // A null body is not treated as an error: nothing is written and no exception is thrown.
        if (apiResponse.body() != null) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
            // MediaStore.Downloads requires API 29 or above. The URI of the new record becomes the
            // target of the copy.
            Uri uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);

            // Log and throw IOException on failure.
            if (uri == null) {
                timber.log.Timber.w("Failed to create new MediaStore record.", new Object[0]);
                throw new IOException();
            }

            // Write the file out to the Uri returned above.
            try (InputStream inputStream = apiResponse.body().byteStream();
                 OutputStream outputStream = resolver.openOutputStream(uri)) {
                FileUtils2.copyStream(inputStream, outputStream, 8192);
            }
            timber.log.Timber.d("Saved file to %s", new Object[]{uri.getPath()});
        }
    }

    public static void saveToDownloads(retrofit2.Response<okhttp3.ResponseBody> apiResponse, String fallbackFileName) throws IOException {
        // Determine filename from the Content-Disposition header.
        String filename = FileUtils2.getFileName(apiResponse.headers());
        if (filename.isEmpty()) {
            filename = fallbackFileName;
        }

        if (apiResponse.body() != null) {
            File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File downloadFile = new File(downloadsDir, filename);
            // Rejects names that resolve outside the directory, such as ../x.
            if (!isInsideDirectory(downloadsDir, downloadFile)) {
                timber.log.Timber.w("Download file name resolves outside of the downloads directory.", new Object[0]);
                throw new IOException();
            }
            try (InputStream inputStream = apiResponse.body().byteStream();
                 OutputStream outputStream = new FileOutputStream(downloadFile)) {
                FileUtils2.copyStream(inputStream, outputStream, 8192);
            }
            timber.log.Timber.d("Saved file to %s", new Object[]{downloadFile.getAbsolutePath()});
        }
    }

    private static boolean isInsideDirectory(File directory, File file) throws IOException {
        String directoryPath = directory.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        // Canonical paths resolve .. segments and symbolic links before the comparison. The
        // trailing separator stops a sibling such as /a/Download2/x from passing as inside
        // /a/Download.
        return filePath.startsWith(directoryPath.endsWith(File.separator)
                ? directoryPath : directoryPath + File.separator);
    }
}
