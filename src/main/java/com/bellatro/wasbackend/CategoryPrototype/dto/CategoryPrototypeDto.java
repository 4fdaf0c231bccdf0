/*
 * Carries a prototype's id, name, deletion flag and owning category between layers; the
 * no-argument constructor plus setters lets the mapper fill it field by field.
 */
package com.bellatro.wasbackend.CategoryPrototype.dto;

import com.bellatro.wasbackend.Category.model.CategoryEntity;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * DTO for {@link com.bellatro.wasbackend.CategoryPrototype.model.CategoryPrototypeEntity}
 */

@Getter
@Setter
@ToString
public class CategoryPrototypeDto {
    Long id;
    String name;
    Boolean isDelete;
    /**
     * Holds the category entity itself rather than a DTO, so the mapper passes the same object
     * reference in both directions.
     */
    CategoryEntity category;

    public CategoryPrototypeDto(Long id, String name, Boolean isDelete, CategoryEntity category) {
        this.id = id;
        this.name = name;
        this.isDelete = isDelete;
        this.category = category;
    }

    public CategoryPrototypeDto() {
    }
}
