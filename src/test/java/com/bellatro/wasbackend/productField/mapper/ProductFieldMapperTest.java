/*
 * Checks the product field mapper with both DTOs: the full DTO, which carries the product,
 * survives a round trip, and the save DTO, which has no product, builds a field and partially
 * updates one without touching its product.
 */
package com.bellatro.wasbackend.productField.mapper;

import com.bellatro.wasbackend.product.model.ProductEntity;
import com.bellatro.wasbackend.productField.dto.ProductFieldDTO;
import com.bellatro.wasbackend.productField.dto.ProductFieldSaveDTO;
import com.bellatro.wasbackend.productField.model.ProductFieldEntity;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.assertj.core.api.Assertions.assertThat;

@SpringBootTest
class ProductFieldMapperTest {

    @Autowired
    ProductFieldMapper mapper;

    @Test
    void fieldGoesToEntityAndBackWithItsProduct() {
        ProductEntity product = new ProductEntity();
        product.setId(1L);
        // The arguments are id, name, feature and product.
        ProductFieldDTO dto = new ProductFieldDTO(2L, "Colour", "Red", product);

        assertThat(mapper.toDto(mapper.toEntity(dto))).usingRecursiveComparison().isEqualTo(dto);
    }

    @Test
    void saveDtoMakesAFieldAndPartialUpdateLeavesItsProduct() {
        // A null id does not stop the mapping; the name still comes through.
        ProductFieldEntity entity = mapper.toEntity(new ProductFieldSaveDTO(null, "Colour", "Red"));
        assertThat(entity.getName()).isEqualTo("Colour");
        ProductEntity product = new ProductEntity();
        entity.setProduct(product);

        // The null name is skipped and the feature becomes Blue; with no product in the save DTO,
        // the product set by hand stays the same instance.
        mapper.partialUpdate(new ProductFieldSaveDTO(null, null, "Blue"), entity);

        assertThat(entity.getName()).isEqualTo("Colour");
        assertThat(entity.getFeature()).isEqualTo("Blue");
        assertThat(entity.getProduct()).isSameAs(product);
    }
}
