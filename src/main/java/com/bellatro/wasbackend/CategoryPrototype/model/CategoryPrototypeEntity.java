/*
 * JPA entity for a named prototype under a category; it does not extend BaseEntity and keeps its
 * own isDelete flag.
 */
package com.bellatro.wasbackend.CategoryPrototype.model;

import com.bellatro.wasbackend.Category.model.CategoryEntity;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class CategoryPrototypeEntity {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private String name;
    private Boolean isDelete;

    /**
     * Owning side: this column decides which category's prototypes list the row appears in.
     */
    @ManyToOne
    private CategoryEntity category;
}
