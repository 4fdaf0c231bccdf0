/*
 * Read-only, builder-made view of a transaction that nests its product and resource file as
 * scalar-only DTOs, so the product does not carry its transactions back.
 */
package com.bellatro.wasbackend.transaction.dto;

import java.time.LocalDateTime;

import lombok.Builder;
import lombok.Getter;

/**
 * DTO for {@link com.bellatro.wasbackend.transaction.model.TransactionEntity} with its product and resource file.
 */
@Getter
@Builder
public class ReturnTransactionDTO {
    private Long id;
    private Boolean isDeleted;
    private ResourceFileDto resourceFile;
    private Boolean isBuying;
    private LocalDateTime date;
    private Double price;
    private String fullName;
    /**
     * A primitive int, so an unset quantity reads 0, while price, a boxed Double, can be null.
     */
    private int quantity;
    private String address;
    private String phone;
    private ProductDTO product;

    @Getter
    @Builder
    public static class ResourceFileDto {
        private Long id;
        private String name;
        private String type;
        private byte[] data;
        private LocalDateTime uploadDate;
    }

    @Getter
    @Builder
    public static class ProductDTO {
        private Long id;
        private Boolean isDeleted;
        private String name;
        private String model;
        private int currentStock;
        private double profit;
        private String productCode;
    }
}
