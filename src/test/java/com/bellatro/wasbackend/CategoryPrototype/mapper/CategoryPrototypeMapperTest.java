/*
 * Checks the prototype mapper in one pass: a round trip from DTO to entity and back, then a
 * partial update in which null fields must leave the entity as it was.
 */
package com.bellatro.wasbackend.CategoryPrototype.mapper;

import com.bellatro.wasbackend.Category.model.CategoryEntity;
import com.bellatro.wasbackend.CategoryPrototype.dto.CategoryPrototypeDto;
import com.bellatro.wasbackend.CategoryPrototype.model.CategoryPrototypeEntity;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.assertj.core.api.Assertions.assertThat;

@SpringBootTest
class CategoryPrototypeMapperTest {

    @Autowired
    CategoryPrototypeMapper mapper;

    @Test
    void prototypeGoesToEntityAndBackAndPartialUpdateKeepsANullName() {
        CategoryEntity category = new CategoryEntity();
        category.setId(4L);
        // The arguments are id, name, the flag and the category, as the assertions on the entity
        // below bear out.
        CategoryPrototypeDto dto = new CategoryPrototypeDto(1L, "Brand", false, category);

        CategoryPrototypeEntity entity = mapper.toEntity(dto);
        assertThat(mapper.toDto(entity)).usingRecursiveComparison().isEqualTo(dto);

        // Only the flag is set; the null name and null category leave the name and the same
        // category instance in place, while the flag turns true.
        mapper.partialUpdate(new CategoryPrototypeDto(null, null, true, null), entity);
        assertThat(entity.getName()).isEqualTo("Brand");
        assertThat(entity.getIsDelete()).isTrue();
        assertThat(entity.getCategory()).isSameAs(category);
    }
}
