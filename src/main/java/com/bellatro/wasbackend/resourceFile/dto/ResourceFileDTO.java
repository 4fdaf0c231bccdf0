package com.bellatro.wasbackend.resourceFile.dto;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * An uploaded file: its name, content type and bytes.
 */
@Getter
@AllArgsConstructor
public class ResourceFileDTO {
    private Long id;
    private String fileName;
    private String contentType;
    private byte[] data;
}
