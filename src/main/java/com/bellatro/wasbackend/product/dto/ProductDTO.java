/*
 * Mutable transfer form of a product that, unlike ReturnProductDTO, holds store, category, fields
 * and transactions as entity objects, so mapping in either direction passes the same objects
 * across. It carries no isDeleted and no resource file.
 */
package com.bellatro.wasbackend.product.dto;

import com.bellatro.wasbackend.Category.model.CategoryEntity;
import com.bellatro.wasbackend.productField.model.ProductFieldEntity;
import com.bellatro.wasbackend.store.model.StoreEntity;
import com.bellatro.wasbackend.transaction.model.TransactionEntity;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * DTO for {@link com.bellatro.wasbackend.product.model.ProductEntity}
 */
@Getter
@Setter
public class ProductDTO {
    private Long id;
    private String name;
    private String model;
    private int currentStock;
    private double profit;
    private String productCode;
    private StoreEntity store;
    private CategoryEntity category;
    private List<ProductFieldEntity> productFields;
    private List<TransactionEntity> transactions;
}
