/*
 * Checks the static file type lookup by extension, with no Spring context: known extensions give
 * their content type in any letter case, and unknown or missing extensions fall back to
 * application/octet-stream.
 */
package com.bellatro.wasbackend.resourceFile.utility;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

class DetermineResourceFileTypeTest {

    @Test
    void typeFollowsTheExtensionInAnyCase() {
        // Upper-case JPG and the longer jpeg form both give image/jpeg.
        assertThat(DetermineResourceFileType.determineFileType("photo.JPG")).isEqualTo("image/jpeg");
        assertThat(DetermineResourceFileType.determineFileType("photo.jpeg")).isEqualTo("image/jpeg");
        assertThat(DetermineResourceFileType.determineFileType("scan.png")).isEqualTo("image/png");
        assertThat(DetermineResourceFileType.determineFileType("bill.pdf")).isEqualTo("application/pdf");
        assertThat(DetermineResourceFileType.determineFileType("stock.csv")).isEqualTo("text/csv");
        assertThat(DetermineResourceFileType.determineFileType("notes.docx")).isEqualTo("application/octet-stream");
        // A name with no dot at all still gets the fallback type.
        assertThat(DetermineResourceFileType.determineFileType("README")).isEqualTo("application/octet-stream");
    }
}
