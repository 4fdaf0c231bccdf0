/*
 * JPA entity for a dated transaction of one product, flagged by isBuying, with price, quantity,
 * full name, address, phone and an optional one-to-one resource file; id and soft delete come from
 * BaseEntity.
 */
package com.bellatro.wasbackend.transaction.model;

import com.bellatro.wasbackend.base.model.BaseEntity;
import com.bellatro.wasbackend.product.model.ProductEntity;
import com.bellatro.wasbackend.resourceFile.model.ResourceFileEntity;

import jakarta.persistence.Entity;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToOne;

import java.time.LocalDateTime;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class TransactionEntity extends BaseEntity {

    @OneToOne
    private ResourceFileEntity resourceFile;

    private Boolean isBuying;
    private LocalDateTime date;
    private Double price;
    private String fullName;
    private int quantity;
    private String address;
    private String phone;

    /**
     * Owning side of the product's transactions list; ProductMapper's hook sets it after mapping.
     */
    @ManyToOne
    private ProductEntity product;
}
