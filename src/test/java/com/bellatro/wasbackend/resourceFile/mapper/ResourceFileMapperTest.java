/*
 * Checks the resource file mapper between the entity, the upload DTO and the nested file DTO of
 * the store return DTO, looking at which fields are renamed and when the bytes are kept.
 */
package com.bellatro.wasbackend.resourceFile.mapper;

import com.bellatro.wasbackend.resourceFile.dto.ResourceFileDTO;
import com.bellatro.wasbackend.resourceFile.model.ResourceFileEntity;
import com.bellatro.wasbackend.store.dto.ReturnStoreDTO;

import java.time.LocalDateTime;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.assertj.core.api.Assertions.assertThat;

@SpringBootTest
class ResourceFileMapperTest {

    @Autowired
    ResourceFileMapper mapper;

    @Test
    void toDtoLeavesTheDataOutAndToEntityTakesTheRestBack() {
        ResourceFileEntity entity = ResourceFileEntity.builder().id(1L).name("bill.pdf").type("application/pdf")
                .data(new byte[] {1}).uploadDate(LocalDateTime.of(2026, 3, 4, 5, 6)).build();

        // toDto drops the bytes, so a DTO made this way carries no file data.
        ReturnStoreDTO.ResourceFileDto dto = mapper.toDto(entity);
        assertThat(dto.getData()).isNull();

        ResourceFileEntity back = mapper.toEntity(dto);
        // Only id, name, type and upload date are compared, since the data was dropped on the way
        // out.
        assertThat(back).usingRecursiveComparison().comparingOnlyFields("id", "name", "type", "uploadDate").isEqualTo(entity);
        // The soft-delete flag comes back false, the base entity's default, not null.
        assertThat(back.getIsDeleted()).isFalse();
    }

    @Test
    void toReturnDtoOfAnUploadRenamesItsFieldsAndCopiesTheBytes() {
        byte[] bytes = {1, 2, 3};

        // The upload DTO's fileName and contentType become name and type.
        ReturnStoreDTO.ResourceFileDto dto = mapper.toReturnDto(new ResourceFileDTO(2L, "photo.png", "image/png", bytes));

        assertThat(dto.getId()).isEqualTo(2L);
        assertThat(dto.getName()).isEqualTo("photo.png");
        assertThat(dto.getType()).isEqualTo("image/png");
        // isNotSameAs shows the DTO holds a copy of the array, not the caller's own array.
        assertThat(dto.getData()).containsExactly(1, 2, 3).isNotSameAs(bytes);
    }
}
