/*
 * Mutable input form of a store that names its users and resource file by id only, while products
 * stay entity objects.
 */
package com.bellatro.wasbackend.store.dto;

import com.bellatro.wasbackend.product.model.ProductEntity;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * DTO for {@link com.bellatro.wasbackend.store.model.StoreEntity}
 */
@Getter
@Setter
public class StoreDTO {
    private Long id;
    private String name;
    private String description;
    private String address;
    private String storePhoneNo;
    private List<ProductEntity> products;
    /**
     * StoreMapper turns these into id-only user entities.
     */
    private List<Long> userIds;
    private Long resourceFileId;
}
