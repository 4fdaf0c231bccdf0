/*
 * Maps a file name to a MIME type string by its extension, defaulting to the generic octet-stream
 * type for anything unlisted.
 */
package com.bellatro.wasbackend.resourceFile.utility;

import org.springframework.http.MediaType;

public class DetermineResourceFileType {
    public static String determineFileType(String fileName) {
        // Matching is case-insensitive, so "Report.PDF" gives "pdf". With no dot, lastIndexOf
        // returns -1, so the whole name becomes the extension.
        String extension = fileName.substring((fileName.lastIndexOf('.') + 1)).toLowerCase();
        String fileType;

        switch(extension) {
            case "jpg", "jpeg":
                fileType = "image/jpeg";
                break;
            case "png":
                fileType = "image/png";
                break;
            case "pdf":
                fileType = "application/pdf";
                break;
            case "csv":
                fileType = "text/csv";
                break;
            default:
                fileType = MediaType.APPLICATION_OCTET_STREAM_VALUE;
        }

        return fileType;
    }
}
