package com.bellatro.wasbackend.productField.dto;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * DTO for saving a {@link com.bellatro.wasbackend.productField.model.ProductFieldEntity} without its product.
 */
@Getter
@AllArgsConstructor
public class ProductFieldSaveDTO {
    private Long id;
    private String name;
    private String feature;
}
