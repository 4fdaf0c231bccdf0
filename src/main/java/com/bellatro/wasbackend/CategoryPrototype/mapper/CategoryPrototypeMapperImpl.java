/*
 * Implements the prototype conversions by hand, copying id, name, deletion flag and category one
 * property at a time. toEntity and toDto build new objects, while partialUpdate edits the given
 * entity in place and returns that same instance. Null input yields null from the builders and
 * leaves the target untouched in the partial update.
 */
package com.bellatro.wasbackend.CategoryPrototype.mapper;

import com.bellatro.wasbackend.CategoryPrototype.dto.CategoryPrototypeDto;
import com.bellatro.wasbackend.CategoryPrototype.model.CategoryPrototypeEntity;

import org.springframework.stereotype.Component;

@Component
public class CategoryPrototypeMapperImpl implements CategoryPrototypeMapper {

    @Override
    public CategoryPrototypeEntity toEntity(CategoryPrototypeDto categoryPrototypeDto) {
        // A null DTO maps to null rather than to an empty entity.
        if (categoryPrototypeDto == null) {
            return null;
        }

        CategoryPrototypeEntity categoryPrototypeEntity = new CategoryPrototypeEntity();

        categoryPrototypeEntity.setId(categoryPrototypeDto.getId());
        categoryPrototypeEntity.setName(categoryPrototypeDto.getName());
        categoryPrototypeEntity.setIsDelete(categoryPrototypeDto.getIsDelete());
        // The category is assigned by reference, so the new entity and the DTO share one category
        // object.
        categoryPrototypeEntity.setCategory(categoryPrototypeDto.getCategory());

        return categoryPrototypeEntity;
    }

    @Override
    public CategoryPrototypeDto toDto(CategoryPrototypeEntity categoryPrototypeEntity) {
        if (categoryPrototypeEntity == null) {
            return null;
        }

        CategoryPrototypeDto categoryPrototypeDto = new CategoryPrototypeDto();

        categoryPrototypeDto.setId(categoryPrototypeEntity.getId());
        categoryPrototypeDto.setName(categoryPrototypeEntity.getName());
        categoryPrototypeDto.setIsDelete(categoryPrototypeEntity.getIsDelete());
        // The category reference is copied, not converted, so the DTO exposes the entity's own
        // category object.
        categoryPrototypeDto.setCategory(categoryPrototypeEntity.getCategory());

        return categoryPrototypeDto;
    }

    @Override
    public CategoryPrototypeEntity partialUpdate(CategoryPrototypeDto categoryPrototypeDto, CategoryPrototypeEntity categoryPrototypeEntity) {
        // With no DTO the target comes back as it was; the target itself is not checked, so it
        // must be non-null whenever any DTO field is set.
        if (categoryPrototypeDto == null) {
            return categoryPrototypeEntity;
        }

        // Each field is copied only when present; for example, a DTO with just name set renames
        // the entity and keeps its id, flag and category.
        if (categoryPrototypeDto.getId() != null) {
            categoryPrototypeEntity.setId(categoryPrototypeDto.getId());
        }
        if (categoryPrototypeDto.getName() != null) {
            categoryPrototypeEntity.setName(categoryPrototypeDto.getName());
        }
        if (categoryPrototypeDto.getIsDelete() != null) {
            categoryPrototypeEntity.setIsDelete(categoryPrototypeDto.getIsDelete());
        }
        if (categoryPrototypeDto.getCategory() != null) {
            categoryPrototypeEntity.setCategory(categoryPrototypeDto.getCategory());
        }

        return categoryPrototypeEntity;
    }
}
