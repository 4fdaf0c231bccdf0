/*
 * Checks that the category mapper turns a flat store id into a store reference and back, and that
 * the prototypes and products it builds point back to their category. The second test covers a DTO
 * with no store id.
 */
package com.bellatro.wasbackend.Category.mapper;

import com.bellatro.wasbackend.Category.dto.CategoryDto;
import com.bellatro.wasbackend.Category.model.CategoryEntity;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.assertj.core.api.Assertions.assertThat;

@SpringBootTest
class CategoryMapperTest {

    @Autowired
    CategoryMapper mapper;

    @Test
    void toEntityLinksStorePrototypesAndProductsAndToDtoGivesThemBack() {
        CategoryDto.CategoryPrototypeEntityDto brand = new CategoryDto.CategoryPrototypeEntityDto();
        brand.setName("Brand");
        CategoryDto.CategoryPrototypeEntityDto colour = new CategoryDto.CategoryPrototypeEntityDto();
        colour.setName("Colour");
        CategoryDto.ProductEntityDto phone = new CategoryDto.ProductEntityDto();
        phone.setName("Phone");
        phone.setCurrentStock(4);
        CategoryDto.ProductEntityDto tablet = new CategoryDto.ProductEntityDto();
        tablet.setName("Tablet");
        tablet.setProfit(12.5);
        // Two prototypes and two products, each with a different field filled, so the round trip
        // compares more than names.
        CategoryDto dto = new CategoryDto();
        dto.setId(3L);
        dto.setName("Devices");
        dto.setStoreId(5L);
        dto.setPrototypes(List.of(brand, colour));
        dto.setProducts(List.of(phone, tablet));

        CategoryEntity entity = mapper.toEntity(dto);

        // The mapper builds the store from storeId alone, so only its id is checked.
        assertThat(entity.getStore().getId()).isEqualTo(5L);
        // Each child must hold the very same category instance, not a copy and not null, for the
        // back links to work.
        assertThat(entity.getPrototypes()).hasSize(2).allSatisfy(prototype -> assertThat(prototype.getCategory()).isSameAs(entity));
        assertThat(entity.getProducts()).hasSize(2).allSatisfy(product -> assertThat(product.getCategory()).isSameAs(entity));
        // Mapping back must reproduce the whole input, including a storeId read from the linked
        // store.
        assertThat(mapper.toDto(entity)).usingRecursiveComparison().isEqualTo(dto);
    }

    @Test
    void aDtoWithNoStoreIdGivesNoStore() {
        CategoryDto dto = new CategoryDto();
        dto.setName("Loose");

        CategoryEntity entity = mapper.toEntity(dto);

        // A null storeId gives no store object at all, and toDto then yields a null id again.
        assertThat(entity.getStore()).isNull();
        assertThat(mapper.toDto(entity).getStoreId()).isNull();
    }
}
