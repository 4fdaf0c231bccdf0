/*
 * JPA entity for a product with stock, profit and code, belonging to one store and one category
 * and linked one-to-one to a resource file. Product fields and transactions point at it through
 * their own product column; the lists here are the inverse side.
 */
package com.bellatro.wasbackend.product.model;

import com.bellatro.wasbackend.Category.model.CategoryEntity;
import com.bellatro.wasbackend.base.model.BaseEntity;
import com.bellatro.wasbackend.productField.model.ProductFieldEntity;
import com.bellatro.wasbackend.resourceFile.model.ResourceFileEntity;
import com.bellatro.wasbackend.store.model.StoreEntity;
import com.bellatro.wasbackend.transaction.model.TransactionEntity;

import jakarta.persistence.Entity;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OneToOne;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class ProductEntity extends BaseEntity {

    @OneToOne
    private ResourceFileEntity resourceFile;

    private String name;
    private String model;
    /**
     * A primitive int, so it reads 0 when never set and cannot be null.
     */
    private int currentStock;
    private double profit;
    private String productCode;

    @ManyToOne
    private StoreEntity store;

    @ManyToOne
    private CategoryEntity category;

    /**
     * mappedBy: adding to this list alone stores nothing; each field's product must be set.
     */
    @OneToMany(mappedBy = "product")
    private List<ProductFieldEntity> productFields;

    @OneToMany(mappedBy = "product")
    private List<TransactionEntity> transactions;
}
