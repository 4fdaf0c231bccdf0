/*
 * Read-only, builder-made view of a product in which each related record is its own nested DTO
 * with scalar fields only, so nothing links back to the product. MapStruct fills it through the
 * builders in ProductMapper.toReturnDto, matching nested fields to the entities by name.
 */
package com.bellatro.wasbackend.product.dto;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Builder;
import lombok.Getter;

/**
 * DTO for {@link com.bellatro.wasbackend.product.model.ProductEntity} with its store, category, fields,
 * transactions and resource file.
 */
@Getter
@Builder
public class ReturnProductDTO {
    private Long id;
    /**
     * Comes from BaseEntity's soft-delete flag.
     */
    private Boolean isDeleted;
    private ResourceFileDto resourceFile;
    private String name;
    private String model;
    private int currentStock;
    private double profit;
    private String productCode;
    private StoreDto store;
    private CategoryDto category;
    private List<ProductFieldDto> productFields;
    private List<TransactionDto> transactions;

    @Getter
    @Builder
    public static class ResourceFileDto {
        private Long id;
        private String name;
        private String type;
        /**
         * Holds the file content itself, so a returned product carries the whole file.
         */
        private byte[] data;
        private LocalDateTime uploadDate;
    }

    @Getter
    @Builder
    public static class StoreDto {
        private Long id;
        private Boolean isDeleted;
        private String name;
        private String description;
        private String address;
        private String storePhoneNo;
    }

    /**
     * Category reduced to id and name, without its store, products or prototypes.
     */
    @Getter
    @Builder
    public static class CategoryDto {
        private Long id;
        private String name;
    }

    @Getter
    @Builder
    public static class ProductFieldDto {
        private Long id;
        private String name;
        private Boolean isDeleted;
        private String feature;
    }

    /**
     * Each transaction without its product, which would point back to this product.
     */
    @Getter
    @Builder
    public static class TransactionDto {
        private Long id;
        private Boolean isDeleted;
        private Boolean isBuying;
        private LocalDateTime date;
        /**
         * A boxed Double may be null, while quantity, a primitive int, reads 0 when unset.
         */
        private Double price;
        private String fullName;
        private int quantity;
        private String address;
        private String phone;
    }
}
