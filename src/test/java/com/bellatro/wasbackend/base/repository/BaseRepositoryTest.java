/*
 * Saves and reads entities through one repository typed on the shared base entity, checking that a
 * user, store, product and transaction each come back as their own subclass with their links
 * intact. The entities are built by the mappers from DTOs, so the save path also exercises each
 * mapper's toEntity. Later saves depend on earlier ones: the store takes the saved user's id, the
 * product takes the saved store and the transaction the saved product. A second test persists a
 * file through the entity manager and reads it back through a store that links to it.
 */
package com.bellatro.wasbackend.base.repository;

import com.bellatro.wasbackend.Account.dto.AccountEntityDto;
import com.bellatro.wasbackend.Account.mapper.AccountEntityMapper;
import com.bellatro.wasbackend.base.model.BaseEntity;
import com.bellatro.wasbackend.product.dto.ProductDTO;
import com.bellatro.wasbackend.product.mapper.ProductMapper;
import com.bellatro.wasbackend.product.model.ProductEntity;
import com.bellatro.wasbackend.resourceFile.mapper.ResourceFileMapper;
import com.bellatro.wasbackend.resourceFile.model.ResourceFileEntity;
import com.bellatro.wasbackend.store.dto.ReturnStoreDTO;
import com.bellatro.wasbackend.store.dto.StoreDTO;
import com.bellatro.wasbackend.store.mapper.StoreMapper;
import com.bellatro.wasbackend.store.model.StoreEntity;
import com.bellatro.wasbackend.transaction.dto.TransactionDTO;
import com.bellatro.wasbackend.transaction.mapper.TransactionMapper;
import com.bellatro.wasbackend.transaction.model.TransactionEntity;
import com.bellatro.wasbackend.user.model.UserEntity;

import jakarta.persistence.EntityManager;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.support.TransactionTemplate;

import static org.assertj.core.api.Assertions.assertThat;

@SpringBootTest
class BaseRepositoryTest {

    @Autowired
    BaseRepository repository;
    @Autowired
    AccountEntityMapper accountMapper;
    @Autowired
    StoreMapper storeMapper;
    @Autowired
    ProductMapper productMapper;
    @Autowired
    TransactionMapper transactionMapper;
    @Autowired
    ResourceFileMapper resourceFileMapper;
    @Autowired
    EntityManager entityManager;
    @Autowired
    TransactionTemplate transactionTemplate;

    @Test
    void userStoreProductAndTransactionAreSavedAndReadBackAsTheirOwnTypes() {
        // Counting first lets the test check a growth of exactly four without assuming the tables
        // start empty.
        long before = repository.count();
        // Only the user is taken out of the account the mapper builds and saved; the account
        // itself is not.
        UserEntity user = repository.save(accountMapper.toEntity(AccountEntityDto.builder()
                .user(AccountEntityDto.UserEntityDto.builder().isDeleted(false).name("Ali").build()).build()).getUser());
        StoreDTO storeDto = new StoreDTO();
        storeDto.setName("Shop");
        // The store knows the user only by id, which exists only because the user was saved first.
        storeDto.setUserIds(List.of(user.getId()));
        StoreEntity store = repository.save(storeMapper.toEntity(storeDto));
        ProductDTO productDto = new ProductDTO();
        productDto.setName("Phone");
        productDto.setStore(store);
        ProductEntity product = repository.save(productMapper.toEntity(productDto));
        TransactionDTO transactionDto = new TransactionDTO();
        transactionDto.setPrice(10.0);
        transactionDto.setQuantity(2);
        transactionDto.setProduct(product);
        TransactionEntity transaction = repository.save(transactionMapper.toEntity(transactionDto));

        // Four saves add exactly four to the count, because the count over the base entity spans
        // every subclass.
        assertThat(repository.count()).isEqualTo(before + 4);
        // Keying by id works because all subclasses share the id generated for the base entity, so
        // no two of them collide.
        Map<Long, BaseEntity> all = repository.findAll().stream().collect(Collectors.toMap(BaseEntity::getId, Function.identity()));
        assertThat(all.get(user.getId())).isInstanceOf(UserEntity.class);
        assertThat(all.get(store.getId())).isInstanceOf(StoreEntity.class);
        assertThat(all.get(product.getId())).isInstanceOf(ProductEntity.class);
        assertThat(all.get(transaction.getId())).isInstanceOf(TransactionEntity.class);

        // findById returns the base type, so the cast is needed and would fail if the wrong
        // subclass came back.
        TransactionEntity readTransaction = (TransactionEntity) repository.findById(transaction.getId()).orElseThrow();
        assertThat(readTransaction.getIsDeleted()).isFalse();
        assertThat(readTransaction.getQuantity()).isEqualTo(2);
        assertThat(readTransaction.getProduct().getName()).isEqualTo("Phone");
        assertThat(readTransaction.getProduct().getStore().getId()).isEqualTo(store.getId());
        // The store's user list is read inside a transaction so its elements are loaded while the
        // persistence context is still open.
        String storeUserName = transactionTemplate.execute(status ->
                ((StoreEntity) repository.findById(store.getId()).orElseThrow()).getUser().get(0).getName());
        assertThat(storeUserName).isEqualTo("Ali");
    }

    @Test
    void aPersistedFileGetsItsUploadDateAndAStorePointingAtItReadsItBack() {
        // The return DTO carries no bytes here, so the data is set on the entity afterwards.
        ResourceFileEntity file = resourceFileMapper.toEntity(ReturnStoreDTO.ResourceFileDto.builder().name("logo.png").type("image/png").build());
        file.setData(new byte[] {1, 2, 3});
        // The file is persisted straight through the entity manager in its own transaction; the
        // upload date is filled during that persist, since neither the DTO nor the test set it.
        transactionTemplate.executeWithoutResult(status -> entityManager.persist(file));
        assertThat(file.getUploadDate()).isNotNull();

        // toDto drops the file bytes, so reading 1, 2, 3 back below shows the store links to the
        // persisted file rather than holding the byte-less copy.
        StoreEntity store = repository.save(storeMapper.toEntity(ReturnStoreDTO.builder().isDeleted(false).name("Shop")
                .resourceFile(resourceFileMapper.toDto(file)).build()));

        StoreEntity read = (StoreEntity) repository.findById(store.getId()).orElseThrow();
        assertThat(read.getResourceFile().getName()).isEqualTo("logo.png");
        assertThat(read.getResourceFile().getData()).containsExactly(1, 2, 3);
    }
}
