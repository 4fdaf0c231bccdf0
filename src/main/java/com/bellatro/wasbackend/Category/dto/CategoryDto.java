/*
 * Mutable transfer form of a category that carries its store only as storeId and its products and
 * prototypes as flat nested DTOs with no field pointing back to the category.
 */
package com.bellatro.wasbackend.Category.dto;

import lombok.Getter;
import lombok.Setter;

import java.util.List;

/**
 * DTO for {@link com.bellatro.wasbackend.Category.model.CategoryEntity}
 */
@Getter
@Setter
public class CategoryDto {
    Long id;
    String name;
    Long storeId;
    List<ProductEntityDto> products;
    List<CategoryPrototypeEntityDto> prototypes;

    @Getter
    @Setter
    public static class ProductEntityDto {
        Long id;
        Boolean isDeleted;
        String name;
        String model;
        int currentStock;
        double profit;
        String productCode;
    }

    @Getter
    @Setter
    public static class CategoryPrototypeEntityDto {
        Long id;
        String name;
        /**
         * Spelled isDelete to match the prototype entity's field, so mapping by name copies it.
         */
        Boolean isDelete;
    }
}
