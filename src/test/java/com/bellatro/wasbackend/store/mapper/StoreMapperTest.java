/*
 * Checks the store mapper in three ways: the plain DTO, whose user ids become user references and
 * whose products get a back link; partial updates that keep the users when the id list is null and
 * replace them when it is not; and the return DTO, which nests users, products, categories and the
 * file but leaves out the activation code and the file bytes.
 */
package com.bellatro.wasbackend.store.mapper;

import com.bellatro.wasbackend.Category.model.CategoryEntity;
import com.bellatro.wasbackend.base.model.BaseEntity;
import com.bellatro.wasbackend.product.model.ProductEntity;
import com.bellatro.wasbackend.resourceFile.model.ResourceFileEntity;
import com.bellatro.wasbackend.store.dto.ReturnStoreDTO;
import com.bellatro.wasbackend.store.dto.StoreDTO;
import com.bellatro.wasbackend.store.model.StoreEntity;
import com.bellatro.wasbackend.user.model.UserEntity;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.assertj.core.api.Assertions.assertThat;

@SpringBootTest
class StoreMapperTest {

    @Autowired
    StoreMapper mapper;

    @Test
    void userIdsBecomeUsersProductsPointBackAndToDtoGivesIdsAndFileId() {
        StoreDTO dto = new StoreDTO();
        dto.setName("Shop");
        // Only ids are given; the mapper makes a user reference for each, in the same order.
        dto.setUserIds(List.of(1L, 2L));
        dto.setProducts(List.of(new ProductEntity(), new ProductEntity()));

        StoreEntity entity = mapper.toEntity(dto);
        // containsExactly checks both the ids and their order.
        assertThat(entity.getUser()).extracting(BaseEntity::getId).containsExactly(1L, 2L);
        assertThat(entity.getProducts()).hasSize(2).allSatisfy(product -> assertThat(product.getStore()).isSameAs(entity));

        ResourceFileEntity file = new ResourceFileEntity();
        file.setId(8L);
        // The file is set by hand because the plain DTO only holds its id, which toDto reads back
        // as resourceFileId 8.
        entity.setResourceFile(file);
        StoreDTO back = mapper.toDto(entity);
        assertThat(back.getUserIds()).containsExactly(1L, 2L);
        assertThat(back.getResourceFileId()).isEqualTo(8L);
    }

    @Test
    void partialUpdateKeepsTheUsersOnNullIdsAndReplacesThemOnNewOnes() {
        StoreDTO dto = new StoreDTO();
        dto.setUserIds(List.of(1L, 2L));
        StoreEntity entity = mapper.toEntity(dto);

        StoreDTO change = new StoreDTO();
        change.setName("Renamed");
        // With userIds null the update changes only the name and keeps users 1 and 2.
        mapper.partialUpdate(change, entity);
        assertThat(entity.getName()).isEqualTo("Renamed");
        assertThat(entity.getUser()).extracting(BaseEntity::getId).containsExactly(1L, 2L);

        change.setUserIds(List.of(3L));
        // A list holding one id replaces both users rather than adding to them.
        mapper.partialUpdate(change, entity);
        assertThat(entity.getUser()).extracting(BaseEntity::getId).containsExactly(3L);
    }

    @Test
    void toReturnDtoNestsUsersProductsCategoriesAndTheFileWithoutItsBytes() {
        UserEntity user = new UserEntity();
        user.setName("Ali");
        // Set so the return DTO can be shown to leave it out.
        user.setActivationRequestCode("code");
        ProductEntity product = new ProductEntity();
        product.setName("Phone");
        CategoryEntity category = new CategoryEntity();
        category.setName("Devices");
        ResourceFileEntity file = ResourceFileEntity.builder().name("logo.png").data(new byte[] {1}).build();
        StoreEntity entity = new StoreEntity();
        entity.setUser(List.of(user));
        entity.setProducts(List.of(product));
        entity.setCategories(List.of(category));
        entity.setResourceFile(file);

        ReturnStoreDTO dto = mapper.toReturnDto(entity);

        assertThat(dto.getUser()).extracting(ReturnStoreDTO.UserDto::getName).containsExactly("Ali");
        // The nested user DTO has a null activation code even though the entity held one.
        assertThat(dto.getUser().get(0).getActivationRequestCode()).isNull();
        assertThat(dto.getProducts()).extracting(ReturnStoreDTO.ProductDto::getName).containsExactly("Phone");
        assertThat(dto.getCategories()).extracting(ReturnStoreDTO.CategoryEntityDto::getName).containsExactly("Devices");
        assertThat(dto.getResourceFile().getName()).isEqualTo("logo.png");
        // The file keeps its name but not its bytes, as with the resource file mapper's toDto.
        assertThat(dto.getResourceFile().getData()).isNull();
    }
}
