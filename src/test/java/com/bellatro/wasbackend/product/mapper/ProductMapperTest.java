/*
 * Checks the product mapper with both of its DTO forms. With the plain DTO, product fields and
 * transactions arrive as entities and must get back links to the new product, also after a partial
 * update that swaps the lists. With the return DTO, the nested store, category, file, fields and
 * transactions become entities and are nested again by toReturnDto, and a partial update carrying
 * new nested objects must relink the product rather than edit the objects it already links to.
 */
package com.bellatro.wasbackend.product.mapper;

import com.bellatro.wasbackend.Category.model.CategoryEntity;
import com.bellatro.wasbackend.product.dto.ProductDTO;
import com.bellatro.wasbackend.product.dto.ReturnProductDTO;
import com.bellatro.wasbackend.product.model.ProductEntity;
import com.bellatro.wasbackend.productField.model.ProductFieldEntity;
import com.bellatro.wasbackend.resourceFile.model.ResourceFileEntity;
import com.bellatro.wasbackend.store.model.StoreEntity;
import com.bellatro.wasbackend.transaction.model.TransactionEntity;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.assertj.core.api.Assertions.assertThat;

@SpringBootTest
class ProductMapperTest {

    @Autowired
    ProductMapper mapper;

    @Test
    void fieldsAndTransactionsPointBackToTheProductAfterToEntityAndPartialUpdate() {
        ProductDTO dto = new ProductDTO();
        dto.setName("Phone");
        // Fresh entities with no product, so the mapper itself has to set each one's product to
        // the entity it builds.
        dto.setProductFields(List.of(new ProductFieldEntity(), new ProductFieldEntity()));
        dto.setTransactions(List.of(new TransactionEntity(), new TransactionEntity()));

        ProductEntity entity = mapper.toEntity(dto);
        // isSameAs demands the exact instance, so a copy or a null product fails.
        assertThat(entity.getProductFields()).hasSize(2).allSatisfy(field -> assertThat(field.getProduct()).isSameAs(entity));
        assertThat(entity.getTransactions()).hasSize(2).allSatisfy(transaction -> assertThat(transaction.getProduct()).isSameAs(entity));

        ProductDTO change = new ProductDTO();
        // One field and one transaction replace the two of each; the change has no name, so the
        // name stays.
        change.setProductFields(List.of(new ProductFieldEntity()));
        change.setTransactions(List.of(new TransactionEntity()));
        mapper.partialUpdate(change, entity);
        assertThat(entity.getName()).isEqualTo("Phone");
        // A size of one shows the lists are replaced, not added to, and the new members also point
        // back.
        assertThat(entity.getProductFields()).hasSize(1).allSatisfy(field -> assertThat(field.getProduct()).isSameAs(entity));
        assertThat(entity.getTransactions()).hasSize(1).allSatisfy(transaction -> assertThat(transaction.getProduct()).isSameAs(entity));
    }

    @Test
    void returnDtoBuildsTheProductWithItsPartsAndToReturnDtoNestsThemAgain() {
        // Every nested part carries its own id and values, so the recursive comparison at the end
        // checks each level.
        ReturnProductDTO dto = ReturnProductDTO.builder().id(1L).isDeleted(false).name("Phone").model("X")
                .currentStock(3).profit(9.5).productCode("P-1")
                .resourceFile(ReturnProductDTO.ResourceFileDto.builder().id(2L).name("phone.png").type("image/png")
                        .data(new byte[] {1, 2}).build())
                .store(ReturnProductDTO.StoreDto.builder().id(3L).isDeleted(false).name("Shop").address("Main St").build())
                .category(ReturnProductDTO.CategoryDto.builder().id(4L).name("Devices").build())
                .productFields(List.of(ReturnProductDTO.ProductFieldDto.builder().id(5L).name("Colour").feature("Red").build()))
                .transactions(List.of(ReturnProductDTO.TransactionDto.builder().id(6L).isBuying(true).price(10.0).quantity(2).build()))
                .build();

        ProductEntity entity = mapper.toEntity(dto);
        assertThat(entity.getStore().getName()).isEqualTo("Shop");
        assertThat(entity.getCategory().getName()).isEqualTo("Devices");
        // The bytes 1, 2 reach the entity's file, so this path keeps the data, unlike the resource
        // file mapper's toDto.
        assertThat(entity.getResourceFile().getData()).containsExactly(1, 2);
        assertThat(entity.getProductFields().get(0).getProduct()).isSameAs(entity);
        assertThat(entity.getTransactions().get(0).getProduct()).isSameAs(entity);

        // toReturnDto must rebuild the exact input, nested DTOs and bytes included.
        assertThat(mapper.toReturnDto(entity)).usingRecursiveComparison().isEqualTo(dto);
    }

    @Test
    void partialUpdateWithAnotherStoreCategoryAndFileRelinksAndLeavesTheLinkedOnesAsTheyWere() {
        ProductEntity entity = mapper.toEntity(ReturnProductDTO.builder()
                .resourceFile(ReturnProductDTO.ResourceFileDto.builder().id(2L).name("phone.png").build())
                .store(ReturnProductDTO.StoreDto.builder().id(3L).name("Shop").build())
                .category(ReturnProductDTO.CategoryDto.builder().id(4L).name("Devices").build()).build());
        // References to the first linked file, store and category, kept to inspect after the
        // update.
        ResourceFileEntity file = entity.getResourceFile();
        StoreEntity store = entity.getStore();
        CategoryEntity category = entity.getCategory();

        mapper.partialUpdate(ReturnProductDTO.builder()
                .resourceFile(ReturnProductDTO.ResourceFileDto.builder().id(12L).name("other.png").build())
                .store(ReturnProductDTO.StoreDto.builder().id(13L).name("Other shop").build())
                .category(ReturnProductDTO.CategoryDto.builder().id(14L).name("Toys").build()).build(), entity);

        // The product now links ids 12, 13 and 14, while the old objects still hold ids 2, 3 and 4
        // with their names, so the update relinked instead of writing into them.
        assertThat(List.of(entity.getResourceFile().getId(), entity.getStore().getId(), entity.getCategory().getId()))
                .containsExactly(12L, 13L, 14L);
        assertThat(List.of(file.getId(), store.getId(), category.getId())).containsExactly(2L, 3L, 4L);
        assertThat(List.of(file.getName(), store.getName(), category.getName())).containsExactly("phone.png", "Shop", "Devices");
    }
}
