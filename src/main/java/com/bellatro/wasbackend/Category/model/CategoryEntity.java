/*
 * JPA entity for a named category belonging to one store, with lists of products and prototypes.
 * Both lists are the inverse side, mapped by the children's category field, so changes persist
 * only through each child.
 */
package com.bellatro.wasbackend.Category.model;

import com.bellatro.wasbackend.CategoryPrototype.model.CategoryPrototypeEntity;
import com.bellatro.wasbackend.product.model.ProductEntity;
import com.bellatro.wasbackend.store.model.StoreEntity;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class CategoryEntity {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private String name;

    /**
     * Owning side of the store relation; the store's categories list mirrors this column.
     */
    @ManyToOne
    private StoreEntity store;

    @OneToMany(mappedBy = "category")
    private List<ProductEntity> products;

    @OneToMany(mappedBy = "category")
    private List<CategoryPrototypeEntity> prototypes;
}
