/*
 * Tests the Spring-managed TransactionMapper against hand-built entities and DTOs, starting the
 * full application context so the mapper can be injected. One test maps an entity to the flat DTO,
 * where the file becomes just its id, then back to an entity, and also to the nested return DTO.
 * The other two cover partialUpdate: fields absent from the DTO must stay untouched, a missing
 * product must be created, and a different product or file must be linked in rather than written
 * over the old one.
 */
package com.bellatro.wasbackend.transaction.mapper;

import com.bellatro.wasbackend.product.model.ProductEntity;
import com.bellatro.wasbackend.resourceFile.model.ResourceFileEntity;
import com.bellatro.wasbackend.transaction.dto.ReturnTransactionDTO;
import com.bellatro.wasbackend.transaction.dto.TransactionDTO;
import com.bellatro.wasbackend.transaction.model.TransactionEntity;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.assertj.core.api.Assertions.assertThat;

@SpringBootTest
class TransactionMapperTest {

    @Autowired
    TransactionMapper mapper;

    @Test
    void toDtoGivesTheFileIdAndToReturnDtoNestsProductAndFile() {
        ProductEntity product = new ProductEntity();
        product.setId(4L);
        product.setName("Phone");
        TransactionEntity entity = new TransactionEntity();
        entity.setPrice(10.0);
        entity.setQuantity(2);
        entity.setProduct(product);
        entity.setResourceFile(ResourceFileEntity.builder().id(3L).name("bill.pdf").data(new byte[] {1}).build());

        TransactionDTO dto = mapper.toDto(entity);
        assertThat(dto.getResourceFileId()).isEqualTo(3L);
        assertThat(mapper.toEntity(dto).getProduct()).isSameAs(product);

        ReturnTransactionDTO returnDto = mapper.toReturnDto(entity);
        assertThat(returnDto.getProduct().getName()).isEqualTo("Phone");
        assertThat(returnDto.getResourceFile().getName()).isEqualTo("bill.pdf");
        assertThat(returnDto.getResourceFile().getData()).containsExactly(1);
        assertThat(returnDto.getQuantity()).isEqualTo(2);
    }

    @Test
    void partialUpdateOnATransactionWithoutAProductCreatesIt() {
        TransactionEntity entity = new TransactionEntity();
        entity.setFullName("Ali");

        mapper.partialUpdate(ReturnTransactionDTO.builder().quantity(5)
                .product(ReturnTransactionDTO.ProductDTO.builder().id(4L).name("Phone").currentStock(7).build()).build(), entity);

        // The DTO carries no full name, so the value already on the entity must survive the
        // update.
        assertThat(entity.getFullName()).isEqualTo("Ali");
        assertThat(entity.getQuantity()).isEqualTo(5);
        // The entity started with no product, so partialUpdate must build one from the nested
        // ProductDTO's id, name and stock.
        assertThat(entity.getProduct().getId()).isEqualTo(4L);
        assertThat(entity.getProduct().getName()).isEqualTo("Phone");
        assertThat(entity.getProduct().getCurrentStock()).isEqualTo(7);
    }

    @Test
    void partialUpdateWithAnotherProductAndFileRelinksAndLeavesTheLinkedOnesAsTheyWere() {
        ProductEntity product = new ProductEntity();
        product.setId(4L);
        product.setName("Phone");
        ResourceFileEntity file = ResourceFileEntity.builder().id(3L).name("bill.pdf").build();
        TransactionEntity entity = new TransactionEntity();
        entity.setProduct(product);
        entity.setResourceFile(file);

        mapper.partialUpdate(ReturnTransactionDTO.builder()
                .resourceFile(ReturnTransactionDTO.ResourceFileDto.builder().id(13L).name("other.pdf").build())
                .product(ReturnTransactionDTO.ProductDTO.builder().id(14L).name("Tablet").build()).build(), entity);

        // The new ids 14 and 13 are linked while the old objects below still hold 4 and 3, so the
        // mapper must swap the references instead of writing into the previously linked entities.
        assertThat(entity.getProduct().getId()).isEqualTo(14L);
        assertThat(entity.getResourceFile().getId()).isEqualTo(13L);
        assertThat(product.getId()).isEqualTo(4L);
        assertThat(product.getName()).isEqualTo("Phone");
        assertThat(file.getId()).isEqualTo(3L);
        assertThat(file.getName()).isEqualTo("bill.pdf");
    }
}
