/*
 * MapStruct mapper, generated as a Spring bean, between categories and CategoryDto. Going to the
 * DTO, the store collapses to its id and children go through mapProduct and mapPrototype. Going
 * back, the after-mapping hooks rebuild the store as an id-only reference and point each child's
 * category at the new entity, because the children hold those relations. Target properties with no
 * source are ignored without warning.
 */
package com.bellatro.wasbackend.Category.mapper;

import com.bellatro.wasbackend.Category.dto.CategoryDto;
import com.bellatro.wasbackend.Category.model.CategoryEntity;
import com.bellatro.wasbackend.CategoryPrototype.model.CategoryPrototypeEntity;
import com.bellatro.wasbackend.product.model.ProductEntity;
import com.bellatro.wasbackend.store.model.StoreEntity;

import org.mapstruct.AfterMapping;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.MappingTarget;
import org.mapstruct.ReportingPolicy;

@Mapper(componentModel = "spring", unmappedTargetPolicy = ReportingPolicy.IGNORE)
public interface CategoryMapper {

    /**
     * Example: a category whose store has id 5 yields storeId 5; a null store yields a null
     * storeId.
     */
    @Mapping(source = "store.id", target = "storeId")
    CategoryDto toDto(CategoryEntity categoryEntity);

    /**
     * The DTO has no store property to match by name, so the store is set only by linkStore.
     */
    CategoryEntity toEntity(CategoryDto categoryDto);

    CategoryDto.ProductEntityDto mapProduct(ProductEntity product);

    CategoryDto.CategoryPrototypeEntityDto mapPrototype(CategoryPrototypeEntity prototype);

    /**
     * The dto's storeId becomes the entity's store; no storeId, no store.
     */
    @AfterMapping
    default void linkStore(@MappingTarget CategoryEntity categoryEntity, CategoryDto categoryDto) {
        if (categoryDto.getStoreId() != null) {
            // Example: storeId 5 gives a new StoreEntity holding only id 5, a reference by id
            // rather than a loaded store; its other fields stay unset.
            StoreEntity store = new StoreEntity();
            store.setId(categoryDto.getStoreId());
            categoryEntity.setStore(store);
        }
    }

    @AfterMapping
    default void linkPrototypes(@MappingTarget CategoryEntity categoryEntity) {
        if (categoryEntity.getPrototypes() != null) {
            // The entity's prototypes list is mappedBy, so the relation is stored only through
            // each prototype's category field.
            categoryEntity.getPrototypes().forEach(prototype -> prototype.setCategory(categoryEntity));
        }
    }

    @AfterMapping
    default void linkProducts(@MappingTarget CategoryEntity categoryEntity) {
        if (categoryEntity.getProducts() != null) {
            // Same reason as for prototypes: only each product's category field records the link.
            categoryEntity.getProducts().forEach(product -> product.setCategory(categoryEntity));
        }
    }
}
