/*
 * Immutable name-feature pair of a product, holding the product as an entity; built only through
 * its all-arguments constructor.
 */
package com.bellatro.wasbackend.productField.dto;

import com.bellatro.wasbackend.product.model.ProductEntity;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * DTO for {@link com.bellatro.wasbackend.productField.model.ProductFieldEntity}
 */
@Getter
@AllArgsConstructor
public class ProductFieldDTO {
    private Long id;
    private String name;
    private String feature;
    private ProductEntity product;
}
