/*
 * Mutable input form of a transaction holding its product as an entity and its resource file by id
 * only.
 */
package com.bellatro.wasbackend.transaction.dto;

import com.bellatro.wasbackend.product.model.ProductEntity;

import java.time.LocalDateTime;

import lombok.Getter;
import lombok.Setter;

/**
 * DTO for {@link com.bellatro.wasbackend.transaction.model.TransactionEntity}
 */
@Getter
@Setter
public class TransactionDTO {
    private Long id;
    private Boolean isBuying;
    private LocalDateTime date;
    private int quantity;
    private Double price;
    private String fullName;
    private String address;
    private String phone;
    private ProductEntity product;
    /**
     * A bare id; TransactionEntity holds the resource file object, not an id.
     */
    private Long resourceFileId;
}
