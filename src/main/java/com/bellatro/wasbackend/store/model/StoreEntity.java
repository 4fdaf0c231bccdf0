/*
 * JPA entity for a store with contact details, a one-to-one resource file and a many-to-many list
 * of users in a join table it owns. Products and categories refer to it through their own store
 * column; those two lists are the inverse side.
 */
package com.bellatro.wasbackend.store.model;

import com.bellatro.wasbackend.Category.model.CategoryEntity;
import com.bellatro.wasbackend.base.model.BaseEntity;
import com.bellatro.wasbackend.product.model.ProductEntity;
import com.bellatro.wasbackend.resourceFile.model.ResourceFileEntity;
import com.bellatro.wasbackend.user.model.UserEntity;

import jakarta.persistence.Entity;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OneToOne;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class StoreEntity extends BaseEntity {

    private String name;
    private String description;
    private String address;
    private String storePhoneNo;

    @OneToOne
    private ResourceFileEntity resourceFile;

    /**
     * Singular name, but a list of every user linked to the store.
     */
    @ManyToMany
    private List<UserEntity> user;

    @OneToMany(mappedBy = "store")
    private List<ProductEntity> products;

    @OneToMany(mappedBy = "store")
    private List<CategoryEntity> categories;
}
