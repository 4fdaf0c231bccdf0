/*
 * JPA entity for one named feature of a product, soft-deletable through BaseEntity; its product
 * column is the owning side of the product's productFields list.
 */
package com.bellatro.wasbackend.productField.model;

import com.bellatro.wasbackend.base.model.BaseEntity;
import com.bellatro.wasbackend.product.model.ProductEntity;

import jakarta.persistence.Entity;
import jakarta.persistence.ManyToOne;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class ProductFieldEntity extends BaseEntity {

    private String name;
    private String feature;

    @ManyToOne
    private ProductEntity product;
}
