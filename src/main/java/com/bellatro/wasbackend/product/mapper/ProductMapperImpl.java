/*
 * Converts products between the persistence entity and two transfer shapes, and merges incoming
 * transfer data into an existing entity. The ProductDTO path carries store, category,
 * product-field and transaction objects that are already entity types, so they pass through by
 * reference and only the lists are re-wrapped. The ReturnProductDTO path has its own nested DTO
 * types, which the protected helpers at the bottom convert one object or list at a time in each
 * direction. Each toEntity and partialUpdate, once past its null check, ends by calling
 * linkProductFields then linkTransactions on the entity after all fields and lists are set. The
 * class keeps no state between calls.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean so it can be injected wherever ProductMapper is needed; it has no
 * fields, so separate calls do not affect each other.
 */
@Component
public class ProductMapperImpl implements ProductMapper {

    /**
     * Builds a new entity from a ProductDTO, and a null DTO gives null. Scalar fields, the store
     * and the category are assigned as the very objects the DTO holds, so the entity and the DTO
     * share them afterwards.
     */
    @Override
    public ProductEntity toEntity(ProductDTO productDTO) {
        if ( productDTO == null ) {
            return null;
        }

        ProductEntity productEntity = new ProductEntity();

        productEntity.setId( productDTO.getId() );
        productEntity.setName( productDTO.getName() );
        productEntity.setModel( productDTO.getModel() );
        productEntity.setCurrentStock( productDTO.getCurrentStock() );
        productEntity.setProfit( productDTO.getProfit() );
        productEntity.setProductCode( productDTO.getProductCode() );
        productEntity.setStore( productDTO.getStore() );
        productEntity.setCategory( productDTO.getCategory() );
        // Each list is copied into a new ArrayList so that adding or removing items on the
        // entity's list doesn't alter the DTO's list, though the elements themselves stay shared.
        // A null list is skipped, leaving the entity's list as ProductEntity sets it on
        // construction.
        List<ProductFieldEntity> list = productDTO.getProductFields();
        if ( list != null ) {
            productEntity.setProductFields( new ArrayList<ProductFieldEntity>( list ) );
        }
        List<TransactionEntity> list1 = productDTO.getTransactions();
        if ( list1 != null ) {
            productEntity.setTransactions( new ArrayList<TransactionEntity>( list1 ) );
        }

        // Linking runs only after both lists are in place so it sees their final contents; it is
        // called even when a list was left unset.
        linkProductFields( productEntity );
        linkTransactions( productEntity );

        return productEntity;
    }

    /**
     * Reverse of toEntity(ProductDTO), with the same shallow sharing of store, category and list
     * elements inside fresh list containers. isDeleted and the resource file are not copied on
     * this path, and no linking is done because the result is a DTO.
     */
    @Override
    public ProductDTO toDto(ProductEntity productEntity) {
        if ( productEntity == null ) {
            return null;
        }

        ProductDTO productDTO = new ProductDTO();

        productDTO.setId( productEntity.getId() );
        productDTO.setName( productEntity.getName() );
        productDTO.setModel( productEntity.getModel() );
        productDTO.setCurrentStock( productEntity.getCurrentStock() );
        productDTO.setProfit( productEntity.getProfit() );
        productDTO.setProductCode( productEntity.getProductCode() );
        productDTO.setStore( productEntity.getStore() );
        List<ProductFieldEntity> list = productEntity.getProductFields();
        if ( list != null ) {
            productDTO.setProductFields( new ArrayList<ProductFieldEntity>( list ) );
        }
        List<TransactionEntity> list1 = productEntity.getTransactions();
        if ( list1 != null ) {
            productDTO.setTransactions( new ArrayList<TransactionEntity>( list1 ) );
        }
        productDTO.setCategory( productEntity.getCategory() );

        return productDTO;
    }

    /**
     * Merges a ProductDTO into an existing entity and returns that same entity. A null DTO returns
     * the entity untouched and skips linking; otherwise productEntity must be non-null, since its
     * setters are called directly. Object fields that are null in the DTO are skipped, so null
     * means leave as is rather than clear.
     */
    @Override
    public ProductEntity partialUpdate(ProductDTO productDTO, ProductEntity productEntity) {
        if ( productDTO == null ) {
            return productEntity;
        }

        if ( productDTO.getId() != null ) {
            productEntity.setId( productDTO.getId() );
        }
        if ( productDTO.getName() != null ) {
            productEntity.setName( productDTO.getName() );
        }
        if ( productDTO.getModel() != null ) {
            productEntity.setModel( productDTO.getModel() );
        }
        // Stock and profit have no null check, so the DTO's values always overwrite the entity's;
        // a DTO sent only to change the name still overwrites these two with whatever it carries.
        productEntity.setCurrentStock( productDTO.getCurrentStock() );
        productEntity.setProfit( productDTO.getProfit() );
        if ( productDTO.getProductCode() != null ) {
            productEntity.setProductCode( productDTO.getProductCode() );
        }
        if ( productDTO.getStore() != null ) {
            productEntity.setStore( productDTO.getStore() );
        }
        if ( productDTO.getCategory() != null ) {
            productEntity.setCategory( productDTO.getCategory() );
        }
        // When the entity already has a list, it is cleared and refilled in place, so the entity
        // keeps the same list object and anything holding it sees the change. Example: entity
        // fields [A, B] with DTO fields [C] leave that same list holding [C]; an empty DTO list
        // empties it, and a null DTO list leaves [A, B].
        if ( productEntity.getProductFields() != null ) {
            List<ProductFieldEntity> list = productDTO.getProductFields();
            if ( list != null ) {
                productEntity.getProductFields().clear();
                productEntity.getProductFields().addAll( list );
            }
        }
        else {
            // Only when the entity has no list yet is a new ArrayList assigned, copied so the
            // DTO's list object is not shared.
            List<ProductFieldEntity> list = productDTO.getProductFields();
            if ( list != null ) {
                productEntity.setProductFields( new ArrayList<ProductFieldEntity>( list ) );
            }
        }
        // Transactions follow the same in-place replace rule as product fields.
        if ( productEntity.getTransactions() != null ) {
            List<TransactionEntity> list1 = productDTO.getTransactions();
            if ( list1 != null ) {
                productEntity.getTransactions().clear();
                productEntity.getTransactions().addAll( list1 );
            }
        }
        else {
            List<TransactionEntity> list1 = productDTO.getTransactions();
            if ( list1 != null ) {
                productEntity.setTransactions( new ArrayList<TransactionEntity>( list1 ) );
            }
        }

        // Linking comes last so it works on the merged lists, including any list the DTO left
        // untouched.
        linkProductFields( productEntity );
        linkTransactions( productEntity );

        return productEntity;
    }

    /**
     * Builds an entity from a ReturnProductDTO, turning each nested DTO (resource file, store,
     * category, every product field and transaction) into a new entity object through the helpers
     * below, so nothing nested is shared with the DTO. Unlike the ProductDTO path, isDeleted and
     * the resource file are carried. Null nested values and null lists stay null.
     */
    @Override
    public ProductEntity toEntity(ReturnProductDTO returnProductDTO) {
        if ( returnProductDTO == null ) {
            return null;
        }

        ProductEntity productEntity = new ProductEntity();

        productEntity.setId( returnProductDTO.getId() );
        productEntity.setIsDeleted( returnProductDTO.getIsDeleted() );
        productEntity.setResourceFile( resourceFileDtoToResourceFileEntity( returnProductDTO.getResourceFile() ) );
        productEntity.setName( returnProductDTO.getName() );
        productEntity.setModel( returnProductDTO.getModel() );
        productEntity.setCurrentStock( returnProductDTO.getCurrentStock() );
        productEntity.setProfit( returnProductDTO.getProfit() );
        productEntity.setProductCode( returnProductDTO.getProductCode() );
        productEntity.setStore( storeDtoToStoreEntity( returnProductDTO.getStore() ) );
        productEntity.setCategory( categoryDtoToCategoryEntity( returnProductDTO.getCategory() ) );
        // The helper returns a fresh list, or null for a null input, and its result is assigned
        // directly with no further copy.
        productEntity.setProductFields( productFieldDtoListToProductFieldEntityList( returnProductDTO.getProductFields() ) );
        productEntity.setTransactions( transactionDtoListToTransactionEntityList( returnProductDTO.getTransactions() ) );

        linkProductFields( productEntity );
        linkTransactions( productEntity );

        return productEntity;
    }

    /**
     * Builds a ReturnProductDTO through its builder, converting every nested entity to its DTO
     * counterpart; product fields and transactions become new lists in the same order. Null nested
     * values come out as null, and no linking is done because the result is a DTO.
     */
    @Override
    public ReturnProductDTO toReturnDto(ProductEntity productEntity) {
        if ( productEntity == null ) {
            return null;
        }

        ReturnProductDTO.ReturnProductDTOBuilder returnProductDTO = ReturnProductDTO.builder();

        returnProductDTO.resourceFile( resourceFileEntityToResourceFileDto( productEntity.getResourceFile() ) );
        returnProductDTO.id( productEntity.getId() );
        returnProductDTO.isDeleted( productEntity.getIsDeleted() );
        returnProductDTO.name( productEntity.getName() );
        returnProductDTO.model( productEntity.getModel() );
        returnProductDTO.currentStock( productEntity.getCurrentStock() );
        returnProductDTO.profit( productEntity.getProfit() );
        returnProductDTO.productCode( productEntity.getProductCode() );
        returnProductDTO.store( storeEntityToStoreDto( productEntity.getStore() ) );
        returnProductDTO.category( categoryEntityToCategoryDto( productEntity.getCategory() ) );
        returnProductDTO.productFields( productFieldEntityListToProductFieldDtoList( productEntity.getProductFields() ) );
        returnProductDTO.transactions( transactionEntityListToTransactionDtoList( productEntity.getTransactions() ) );

        return returnProductDTO.build();
    }

    /**
     * Merges a ReturnProductDTO into an existing entity with the same null-skipping rule as the
     * ProductDTO overload, and the same need for a non-null productEntity when the DTO is not
     * null. Nested objects are merged field by field rather than replaced wholesale.
     */
    @Override
    public ProductEntity partialUpdate(ReturnProductDTO returnProductDTO, ProductEntity productEntity) {
        if ( returnProductDTO == null ) {
            return productEntity;
        }

        if ( returnProductDTO.getId() != null ) {
            productEntity.setId( returnProductDTO.getId() );
        }
        if ( returnProductDTO.getIsDeleted() != null ) {
            productEntity.setIsDeleted( returnProductDTO.getIsDeleted() );
        }
        // The condition reads as: the entity has no file, OR (the DTO id is present AND the ids
        // differ). Then a blank resource file replaces the current one, so the DTO's values never
        // land on an object holding a different id. Example: entity file id 3 with DTO id 8 gives
        // a new blank file filled from the DTO; DTO id null or 3 updates the existing file in
        // place.
        if ( returnProductDTO.getResourceFile() != null ) {
            if ( productEntity.getResourceFile() == null
                || returnProductDTO.getResourceFile().getId() != null && !returnProductDTO.getResourceFile().getId().equals( productEntity.getResourceFile().getId() ) ) {
                // Fields the DTO leaves null keep whatever the freshly built object holds, not the
                // old file's values.
                productEntity.setResourceFile( ResourceFileEntity.builder().build() );
            }
            resourceFileDtoToResourceFileEntity1( returnProductDTO.getResourceFile(), productEntity.getResourceFile() );
        }
        if ( returnProductDTO.getName() != null ) {
            productEntity.setName( returnProductDTO.getName() );
        }
        if ( returnProductDTO.getModel() != null ) {
            productEntity.setModel( returnProductDTO.getModel() );
        }
        // As in the other overload, stock and profit are copied with no null check.
        productEntity.setCurrentStock( returnProductDTO.getCurrentStock() );
        productEntity.setProfit( returnProductDTO.getProfit() );
        if ( returnProductDTO.getProductCode() != null ) {
            productEntity.setProductCode( returnProductDTO.getProductCode() );
        }
        // Store uses the same replace-or-update rule as the resource file: entity store id 5 with
        // DTO store id 7 swaps in a new StoreEntity, then copies id 7 and every non-null DTO field
        // onto it.
        if ( returnProductDTO.getStore() != null ) {
            if ( productEntity.getStore() == null
                || returnProductDTO.getStore().getId() != null && !returnProductDTO.getStore().getId().equals( productEntity.getStore().getId() ) ) {
                productEntity.setStore( new StoreEntity() );
            }
            storeDtoToStoreEntity1( returnProductDTO.getStore(), productEntity.getStore() );
        }
        // Category follows the same rule, with a fresh CategoryEntity when the ids differ or the
        // entity has none.
        if ( returnProductDTO.getCategory() != null ) {
            if ( productEntity.getCategory() == null
                || returnProductDTO.getCategory().getId() != null && !returnProductDTO.getCategory().getId().equals( productEntity.getCategory().getId() ) ) {
                productEntity.setCategory( new CategoryEntity() );
            }
            categoryDtoToCategoryEntity1( returnProductDTO.getCategory(), productEntity.getCategory() );
        }
        // List items are not matched by id: every DTO item becomes a brand-new entity, and the
        // existing list is cleared and refilled with them while staying the same list object. A
        // null DTO list leaves the current items in place.
        if ( productEntity.getProductFields() != null ) {
            List<ProductFieldEntity> list = productFieldDtoListToProductFieldEntityList( returnProductDTO.getProductFields() );
            if ( list != null ) {
                productEntity.getProductFields().clear();
                productEntity.getProductFields().addAll( list );
            }
        }
        else {
            List<ProductFieldEntity> list = productFieldDtoListToProductFieldEntityList( returnProductDTO.getProductFields() );
            if ( list != null ) {
                // The converted list is already a new ArrayList, so it is assigned without
                // copying.
                productEntity.setProductFields( list );
            }
        }
        if ( productEntity.getTransactions() != null ) {
            List<TransactionEntity> list1 = transactionDtoListToTransactionEntityList( returnProductDTO.getTransactions() );
            if ( list1 != null ) {
                productEntity.getTransactions().clear();
                productEntity.getTransactions().addAll( list1 );
            }
        }
        else {
            List<TransactionEntity> list1 = transactionDtoListToTransactionEntityList( returnProductDTO.getTransactions() );
            if ( list1 != null ) {
                productEntity.setTransactions( list1 );
            }
        }

        linkProductFields( productEntity );
        linkTransactions( productEntity );

        return productEntity;
    }

    /**
     * Copies a resource-file DTO into a new entity through the builder; null in gives null out.
     */
    protected ResourceFileEntity resourceFileDtoToResourceFileEntity(ReturnProductDTO.ResourceFileDto resourceFileDto) {
        if ( resourceFileDto == null ) {
            return null;
        }

        ResourceFileEntity.ResourceFileEntityBuilder resourceFileEntity = ResourceFileEntity.builder();

        resourceFileEntity.id( resourceFileDto.getId() );
        resourceFileEntity.name( resourceFileDto.getName() );
        resourceFileEntity.type( resourceFileDto.getType() );
        // The byte array is copied with Arrays.copyOf so the entity and the DTO hold separate
        // arrays and a later write to one doesn't show in the other. A null array is not passed to
        // the builder.
        byte[] data = resourceFileDto.getData();
        if ( data != null ) {
            resourceFileEntity.data( Arrays.copyOf( data, data.length ) );
        }
        resourceFileEntity.uploadDate( resourceFileDto.getUploadDate() );

        return resourceFileEntity.build();
    }

    /**
     * Field-for-field copy of a store DTO into a new StoreEntity, including isDeleted; null gives
     * null.
     */
    protected StoreEntity storeDtoToStoreEntity(ReturnProductDTO.StoreDto storeDto) {
        if ( storeDto == null ) {
            return null;
        }

        StoreEntity storeEntity = new StoreEntity();

        storeEntity.setId( storeDto.getId() );
        storeEntity.setIsDeleted( storeDto.getIsDeleted() );
        storeEntity.setName( storeDto.getName() );
        storeEntity.setDescription( storeDto.getDescription() );
        storeEntity.setAddress( storeDto.getAddress() );
        storeEntity.setStorePhoneNo( storeDto.getStorePhoneNo() );

        return storeEntity;
    }

    /**
     * Copies id and name only; null gives null.
     */
    protected CategoryEntity categoryDtoToCategoryEntity(ReturnProductDTO.CategoryDto categoryDto) {
        if ( categoryDto == null ) {
            return null;
        }

        CategoryEntity categoryEntity = new CategoryEntity();

        categoryEntity.setId( categoryDto.getId() );
        categoryEntity.setName( categoryDto.getName() );

        return categoryEntity;
    }

    /**
     * Maps one product-field DTO to a new entity, assigning the feature value as is; null gives
     * null.
     */
    protected ProductFieldEntity productFieldDtoToProductFieldEntity(ReturnProductDTO.ProductFieldDto productFieldDto) {
        if ( productFieldDto == null ) {
            return null;
        }

        ProductFieldEntity productFieldEntity = new ProductFieldEntity();

        productFieldEntity.setId( productFieldDto.getId() );
        productFieldEntity.setName( productFieldDto.getName() );
        productFieldEntity.setIsDeleted( productFieldDto.getIsDeleted() );
        productFieldEntity.setFeature( productFieldDto.getFeature() );

        return productFieldEntity;
    }

    /**
     * Converts each element in order into a new list sized to the input. A null element becomes a
     * null entry rather than being dropped, so the output always has the input's length. A null
     * list returns null, which partialUpdate treats as no change.
     */
    protected List<ProductFieldEntity> productFieldDtoListToProductFieldEntityList(List<ReturnProductDTO.ProductFieldDto> list) {
        if ( list == null ) {
            return null;
        }

        List<ProductFieldEntity> list1 = new ArrayList<ProductFieldEntity>( list.size() );
        for ( ReturnProductDTO.ProductFieldDto productFieldDto : list ) {
            list1.add( productFieldDtoToProductFieldEntity( productFieldDto ) );
        }

        return list1;
    }

    /**
     * Copies every transaction value, including the buying flag and the buyer's contact details,
     * into a new entity; null gives null.
     */
    protected TransactionEntity transactionDtoToTransactionEntity(ReturnProductDTO.TransactionDto transactionDto) {
        if ( transactionDto == null ) {
            return null;
        }

        TransactionEntity transactionEntity = new TransactionEntity();

        transactionEntity.setId( transactionDto.getId() );
        transactionEntity.setIsDeleted( transactionDto.getIsDeleted() );
        transactionEntity.setIsBuying( transactionDto.getIsBuying() );
        transactionEntity.setDate( transactionDto.getDate() );
        transactionEntity.setPrice( transactionDto.getPrice() );
        transactionEntity.setFullName( transactionDto.getFullName() );
        transactionEntity.setQuantity( transactionDto.getQuantity() );
        transactionEntity.setAddress( transactionDto.getAddress() );
        transactionEntity.setPhone( transactionDto.getPhone() );

        return transactionEntity;
    }

    /**
     * Same order and length rules as the product-field converter: three DTOs with the middle one
     * null give three entries with null in the middle.
     */
    protected List<TransactionEntity> transactionDtoListToTransactionEntityList(List<ReturnProductDTO.TransactionDto> list) {
        if ( list == null ) {
            return null;
        }

        List<TransactionEntity> list1 = new ArrayList<TransactionEntity>( list.size() );
        for ( ReturnProductDTO.TransactionDto transactionDto : list ) {
            list1.add( transactionDtoToTransactionEntity( transactionDto ) );
        }

        return list1;
    }

    /**
     * Mirror of resourceFileDtoToResourceFileEntity, again copying the byte array so later changes
     * to the entity's data don't reach the DTO.
     */
    protected ReturnProductDTO.ResourceFileDto resourceFileEntityToResourceFileDto(ResourceFileEntity resourceFileEntity) {
        if ( resourceFileEntity == null ) {
            return null;
        }

        ReturnProductDTO.ResourceFileDto.ResourceFileDtoBuilder resourceFileDto = ReturnProductDTO.ResourceFileDto.builder();

        resourceFileDto.id( resourceFileEntity.getId() );
        resourceFileDto.name( resourceFileEntity.getName() );
        resourceFileDto.type( resourceFileEntity.getType() );
        byte[] data = resourceFileEntity.getData();
        if ( data != null ) {
            resourceFileDto.data( Arrays.copyOf( data, data.length ) );
        }
        resourceFileDto.uploadDate( resourceFileEntity.getUploadDate() );

        return resourceFileDto.build();
    }

    /**
     * Builds a store DTO from the entity, isDeleted included; null gives null.
     */
    protected ReturnProductDTO.StoreDto storeEntityToStoreDto(StoreEntity storeEntity) {
        if ( storeEntity == null ) {
            return null;
        }

        ReturnProductDTO.StoreDto.StoreDtoBuilder storeDto = ReturnProductDTO.StoreDto.builder();

        storeDto.id( storeEntity.getId() );
        storeDto.isDeleted( storeEntity.getIsDeleted() );
        storeDto.name( storeEntity.getName() );
        storeDto.description( storeEntity.getDescription() );
        storeDto.address( storeEntity.getAddress() );
        storeDto.storePhoneNo( storeEntity.getStorePhoneNo() );

        return storeDto.build();
    }

    /**
     * Carries only id and name into the category DTO.
     */
    protected ReturnProductDTO.CategoryDto categoryEntityToCategoryDto(CategoryEntity categoryEntity) {
        if ( categoryEntity == null ) {
            return null;
        }

        ReturnProductDTO.CategoryDto.CategoryDtoBuilder categoryDto = ReturnProductDTO.CategoryDto.builder();

        categoryDto.id( categoryEntity.getId() );
        categoryDto.name( categoryEntity.getName() );

        return categoryDto.build();
    }

    /**
     * Builds a product-field DTO with id, name, isDeleted and feature; null gives null.
     */
    protected ReturnProductDTO.ProductFieldDto productFieldEntityToProductFieldDto(ProductFieldEntity productFieldEntity) {
        if ( productFieldEntity == null ) {
            return null;
        }

        ReturnProductDTO.ProductFieldDto.ProductFieldDtoBuilder productFieldDto = ReturnProductDTO.ProductFieldDto.builder();

        productFieldDto.id( productFieldEntity.getId() );
        productFieldDto.name( productFieldEntity.getName() );
        productFieldDto.isDeleted( productFieldEntity.getIsDeleted() );
        productFieldDto.feature( productFieldEntity.getFeature() );

        return productFieldDto.build();
    }

    /**
     * Entity-to-DTO list conversion with the same rules: same order and length, null entries kept,
     * null list gives null.
     */
    protected List<ReturnProductDTO.ProductFieldDto> productFieldEntityListToProductFieldDtoList(List<ProductFieldEntity> list) {
        if ( list == null ) {
            return null;
        }

        List<ReturnProductDTO.ProductFieldDto> list1 = new ArrayList<ReturnProductDTO.ProductFieldDto>( list.size() );
        for ( ProductFieldEntity productFieldEntity : list ) {
            list1.add( productFieldEntityToProductFieldDto( productFieldEntity ) );
        }

        return list1;
    }

    /**
     * Builds a transaction DTO carrying every value the reverse helper reads; null gives null.
     */
    protected ReturnProductDTO.TransactionDto transactionEntityToTransactionDto(TransactionEntity transactionEntity) {
        if ( transactionEntity == null ) {
            return null;
        }

        ReturnProductDTO.TransactionDto.TransactionDtoBuilder transactionDto = ReturnProductDTO.TransactionDto.builder();

        transactionDto.id( transactionEntity.getId() );
        transactionDto.isDeleted( transactionEntity.getIsDeleted() );
        transactionDto.isBuying( transactionEntity.getIsBuying() );
        transactionDto.date( transactionEntity.getDate() );
        transactionDto.price( transactionEntity.getPrice() );
        transactionDto.fullName( transactionEntity.getFullName() );
        transactionDto.quantity( transactionEntity.getQuantity() );
        transactionDto.address( transactionEntity.getAddress() );
        transactionDto.phone( transactionEntity.getPhone() );

        return transactionDto.build();
    }

    /**
     * Same as the product-field list converter: two transactions in give two DTOs out in the same
     * order.
     */
    protected List<ReturnProductDTO.TransactionDto> transactionEntityListToTransactionDtoList(List<TransactionEntity> list) {
        if ( list == null ) {
            return null;
        }

        List<ReturnProductDTO.TransactionDto> list1 = new ArrayList<ReturnProductDTO.TransactionDto>( list.size() );
        for ( TransactionEntity transactionEntity : list ) {
            list1.add( transactionEntityToTransactionDto( transactionEntity ) );
        }

        return list1;
    }

    /**
     * In-place merge used by partialUpdate: copies only non-null DTO fields onto mappingTarget,
     * which must be non-null; partialUpdate ensures this by creating a blank file first when the
     * entity had none. A null DTO changes nothing.
     */
    protected void resourceFileDtoToResourceFileEntity1(ReturnProductDTO.ResourceFileDto resourceFileDto, ResourceFileEntity mappingTarget) {
        if ( resourceFileDto == null ) {
            return;
        }

        if ( resourceFileDto.getId() != null ) {
            mappingTarget.setId( resourceFileDto.getId() );
        }
        if ( resourceFileDto.getName() != null ) {
            mappingTarget.setName( resourceFileDto.getName() );
        }
        if ( resourceFileDto.getType() != null ) {
            mappingTarget.setType( resourceFileDto.getType() );
        }
        // A null data array keeps the existing bytes; a non-null one, even an empty one, replaces
        // them with a copy.
        byte[] data = resourceFileDto.getData();
        if ( data != null ) {
            mappingTarget.setData( Arrays.copyOf( data, data.length ) );
        }
        if ( resourceFileDto.getUploadDate() != null ) {
            mappingTarget.setUploadDate( resourceFileDto.getUploadDate() );
        }
    }

    /**
     * Store counterpart: each non-null DTO field overwrites the target, and null fields keep the
     * target's current value, so a store's name or address cannot be set to null through this
     * path.
     */
    protected void storeDtoToStoreEntity1(ReturnProductDTO.StoreDto storeDto, StoreEntity mappingTarget) {
        if ( storeDto == null ) {
            return;
        }

        if ( storeDto.getId() != null ) {
            mappingTarget.setId( storeDto.getId() );
        }
        if ( storeDto.getIsDeleted() != null ) {
            mappingTarget.setIsDeleted( storeDto.getIsDeleted() );
        }
        if ( storeDto.getName() != null ) {
            mappingTarget.setName( storeDto.getName() );
        }
        if ( storeDto.getDescription() != null ) {
            mappingTarget.setDescription( storeDto.getDescription() );
        }
        if ( storeDto.getAddress() != null ) {
            mappingTarget.setAddress( storeDto.getAddress() );
        }
        if ( storeDto.getStorePhoneNo() != null ) {
            mappingTarget.setStorePhoneNo( storeDto.getStorePhoneNo() );
        }
    }

    /**
     * Category counterpart, limited to id and name under the same non-null rule.
     */
    protected void categoryDtoToCategoryEntity1(ReturnProductDTO.CategoryDto categoryDto, CategoryEntity mappingTarget) {
        if ( categoryDto == null ) {
            return;
        }

        if ( categoryDto.getId() != null ) {
            mappingTarget.setId( categoryDto.getId() );
        }
        if ( categoryDto.getName() != null ) {
            mappingTarget.setName( categoryDto.getName() );
        }
    }
}
