/*
 * Converts transactions between the persistence entity and two DTO shapes: a flat TransactionDTO
 * that refers to the resource file only by id, and a ReturnTransactionDTO that nests its own
 * resource-file and product DTOs. Each shape has three operations: build a new entity, build a
 * DTO, and patch an existing entity in place. Nested objects are converted through the protected
 * helpers at the end of the class. The patch helpers ending in 1 write into an existing entity
 * rather than building a new one. Byte data is copied at each conversion, so the two sides never
 * hold the same array.
 */
package com.bellatro.wasbackend.transaction.mapper;

import com.bellatro.wasbackend.product.model.ProductEntity;
import com.bellatro.wasbackend.resourceFile.model.ResourceFileEntity;
import com.bellatro.wasbackend.transaction.dto.ReturnTransactionDTO;
import com.bellatro.wasbackend.transaction.dto.TransactionDTO;
import com.bellatro.wasbackend.transaction.model.TransactionEntity;

import java.util.Arrays;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean, so wherever TransactionMapper is injected this class is what runs.
 */
@Component
public class TransactionMapperImpl implements TransactionMapper {

    /**
     * Builds a new entity from the flat DTO; the entity's resource file and isDeleted are not set
     * here and keep whatever the entity constructor gives them.
     */
    @Override
    public TransactionEntity toEntity(TransactionDTO transactionDTO) {
        if ( transactionDTO == null ) {
            return null;
        }

        TransactionEntity transactionEntity = new TransactionEntity();

        transactionEntity.setId( transactionDTO.getId() );
        transactionEntity.setIsBuying( transactionDTO.getIsBuying() );
        transactionEntity.setDate( transactionDTO.getDate() );
        transactionEntity.setPrice( transactionDTO.getPrice() );
        transactionEntity.setFullName( transactionDTO.getFullName() );
        transactionEntity.setQuantity( transactionDTO.getQuantity() );
        transactionEntity.setAddress( transactionDTO.getAddress() );
        transactionEntity.setPhone( transactionDTO.getPhone() );
        // The product is handed over without conversion, so the flat DTO's product must already be
        // of the type the entity accepts.
        transactionEntity.setProduct( transactionDTO.getProduct() );

        return transactionEntity;
    }

    /**
     * Builds the flat DTO; the nested resource file is reduced to its id, and the product is
     * passed across unchanged.
     */
    @Override
    public TransactionDTO toDto(TransactionEntity transaction) {
        if ( transaction == null ) {
            return null;
        }

        TransactionDTO transactionDTO = new TransactionDTO();

        // The helper returns null when the entity has no resource file, so a transaction without a
        // file gives a DTO with a null resourceFileId instead of throwing.
        transactionDTO.setResourceFileId( transactionEntityResourceFileId( transaction ) );
        transactionDTO.setId( transaction.getId() );
        transactionDTO.setIsBuying( transaction.getIsBuying() );
        transactionDTO.setDate( transaction.getDate() );
        transactionDTO.setQuantity( transaction.getQuantity() );
        transactionDTO.setPrice( transaction.getPrice() );
        transactionDTO.setFullName( transaction.getFullName() );
        transactionDTO.setAddress( transaction.getAddress() );
        transactionDTO.setPhone( transaction.getPhone() );
        transactionDTO.setProduct( transaction.getProduct() );

        return transactionDTO;
    }

    /**
     * Patches the given entity in place and returns that same entity; a null DTO leaves it
     * untouched. Null DTO fields are skipped, so a field cannot be cleared through this method.
     * The resource file and isDeleted are never changed here.
     */
    @Override
    public TransactionEntity partialUpdate(TransactionDTO transactionDTO, TransactionEntity transaction) {
        if ( transactionDTO == null ) {
            return transaction;
        }

        if ( transactionDTO.getId() != null ) {
            transaction.setId( transactionDTO.getId() );
        }
        if ( transactionDTO.getIsBuying() != null ) {
            transaction.setIsBuying( transactionDTO.getIsBuying() );
        }
        if ( transactionDTO.getDate() != null ) {
            transaction.setDate( transactionDTO.getDate() );
        }
        if ( transactionDTO.getPrice() != null ) {
            transaction.setPrice( transactionDTO.getPrice() );
        }
        if ( transactionDTO.getFullName() != null ) {
            transaction.setFullName( transactionDTO.getFullName() );
        }
        // Unlike its neighbours, quantity has no null check, so the DTO's quantity always
        // overwrites the stored one.
        transaction.setQuantity( transactionDTO.getQuantity() );
        if ( transactionDTO.getAddress() != null ) {
            transaction.setAddress( transactionDTO.getAddress() );
        }
        if ( transactionDTO.getPhone() != null ) {
            transaction.setPhone( transactionDTO.getPhone() );
        }
        if ( transactionDTO.getProduct() != null ) {
            transaction.setProduct( transactionDTO.getProduct() );
        }

        return transaction;
    }

    /**
     * Builds a fresh entity from the nested DTO, turning the resource file and product into new
     * entity objects through the protected helpers; null nested DTOs give null associations.
     */
    @Override
    public TransactionEntity toEntity(ReturnTransactionDTO transactionDTO) {
        if ( transactionDTO == null ) {
            return null;
        }

        TransactionEntity transactionEntity = new TransactionEntity();

        transactionEntity.setId( transactionDTO.getId() );
        transactionEntity.setIsDeleted( transactionDTO.getIsDeleted() );
        transactionEntity.setResourceFile( resourceFileDtoToResourceFileEntity( transactionDTO.getResourceFile() ) );
        transactionEntity.setIsBuying( transactionDTO.getIsBuying() );
        transactionEntity.setDate( transactionDTO.getDate() );
        transactionEntity.setPrice( transactionDTO.getPrice() );
        transactionEntity.setFullName( transactionDTO.getFullName() );
        transactionEntity.setQuantity( transactionDTO.getQuantity() );
        transactionEntity.setAddress( transactionDTO.getAddress() );
        transactionEntity.setPhone( transactionDTO.getPhone() );
        transactionEntity.setProduct( productDTOToProductEntity( transactionDTO.getProduct() ) );

        return transactionEntity;
    }

    /**
     * Builds the nested response DTO through its builder, converting the resource file and product
     * into their nested DTO types.
     */
    @Override
    public ReturnTransactionDTO toReturnDto(TransactionEntity transaction) {
        if ( transaction == null ) {
            return null;
        }

        ReturnTransactionDTO.ReturnTransactionDTOBuilder returnTransactionDTO = ReturnTransactionDTO.builder();

        returnTransactionDTO.resourceFile( resourceFileEntityToResourceFileDto( transaction.getResourceFile() ) );
        returnTransactionDTO.id( transaction.getId() );
        returnTransactionDTO.isDeleted( transaction.getIsDeleted() );
        returnTransactionDTO.isBuying( transaction.getIsBuying() );
        returnTransactionDTO.date( transaction.getDate() );
        returnTransactionDTO.price( transaction.getPrice() );
        returnTransactionDTO.fullName( transaction.getFullName() );
        returnTransactionDTO.quantity( transaction.getQuantity() );
        returnTransactionDTO.address( transaction.getAddress() );
        returnTransactionDTO.phone( transaction.getPhone() );
        returnTransactionDTO.product( productEntityToProductDTO( transaction.getProduct() ) );

        return returnTransactionDTO.build();
    }

    /**
     * Same in-place patch as the flat overload, but it also covers isDeleted and patches the
     * nested resource file and product field by field.
     */
    @Override
    public TransactionEntity partialUpdate(ReturnTransactionDTO transactionDTO, TransactionEntity transaction) {
        if ( transactionDTO == null ) {
            return transaction;
        }

        if ( transactionDTO.getId() != null ) {
            transaction.setId( transactionDTO.getId() );
        }
        if ( transactionDTO.getIsDeleted() != null ) {
            transaction.setIsDeleted( transactionDTO.getIsDeleted() );
        }
        if ( transactionDTO.getResourceFile() != null ) {
            // A new empty resource file replaces the current one when the entity has none, or when
            // the DTO names a different non-null id. For example, stored id 5 with DTO id 7 gives
            // a fresh entity that is then filled with id 7. With a DTO id of null, the stored file
            // is kept and patched.
            if ( transaction.getResourceFile() == null
                || transactionDTO.getResourceFile().getId() != null && !transactionDTO.getResourceFile().getId().equals( transaction.getResourceFile().getId() ) ) {
                transaction.setResourceFile( ResourceFileEntity.builder().build() );
            }
            // By this point the target resource file is non-null, which the patch helper relies on
            // because it dereferences its target without a check.
            resourceFileDtoToResourceFileEntity1( transactionDTO.getResourceFile(), transaction.getResourceFile() );
        }
        if ( transactionDTO.getIsBuying() != null ) {
            transaction.setIsBuying( transactionDTO.getIsBuying() );
        }
        if ( transactionDTO.getDate() != null ) {
            transaction.setDate( transactionDTO.getDate() );
        }
        if ( transactionDTO.getPrice() != null ) {
            transaction.setPrice( transactionDTO.getPrice() );
        }
        if ( transactionDTO.getFullName() != null ) {
            transaction.setFullName( transactionDTO.getFullName() );
        }
        // Quantity is copied without a null check, so a patch always replaces it.
        transaction.setQuantity( transactionDTO.getQuantity() );
        if ( transactionDTO.getAddress() != null ) {
            transaction.setAddress( transactionDTO.getAddress() );
        }
        if ( transactionDTO.getPhone() != null ) {
            transaction.setPhone( transactionDTO.getPhone() );
        }
        if ( transactionDTO.getProduct() != null ) {
            // The product follows the same rule as the resource file: it is replaced by an empty
            // ProductEntity when the entity has none or the DTO names a different non-null id, and
            // otherwise it is patched in place.
            if ( transaction.getProduct() == null
                || transactionDTO.getProduct().getId() != null && !transactionDTO.getProduct().getId().equals( transaction.getProduct().getId() ) ) {
                transaction.setProduct( new ProductEntity() );
            }
            productDTOToProductEntity1( transactionDTO.getProduct(), transaction.getProduct() );
        }

        return transaction;
    }

    /**
     * Reads the id through a null-safe chain. It returns null when either the transaction or its
     * resource file is null.
     */
    private Long transactionEntityResourceFileId(TransactionEntity transactionEntity) {
        if ( transactionEntity == null ) {
            return null;
        }
        ResourceFileEntity resourceFile = transactionEntity.getResourceFile();
        if ( resourceFile == null ) {
            return null;
        }
        return resourceFile.getId();
    }

    /**
     * Builds a new resource-file entity from the nested DTO. A null DTO maps to null.
     */
    protected ResourceFileEntity resourceFileDtoToResourceFileEntity(ReturnTransactionDTO.ResourceFileDto resourceFileDto) {
        if ( resourceFileDto == null ) {
            return null;
        }

        ResourceFileEntity.ResourceFileEntityBuilder resourceFileEntity = ResourceFileEntity.builder();

        resourceFileEntity.id( resourceFileDto.getId() );
        resourceFileEntity.name( resourceFileDto.getName() );
        resourceFileEntity.type( resourceFileDto.getType() );
        byte[] data = resourceFileDto.getData();
        if ( data != null ) {
            // The data is copied into a new array, so later changes to the DTO's bytes do not
            // reach the entity. When the data is null, the builder's data is simply not set.
            resourceFileEntity.data( Arrays.copyOf( data, data.length ) );
        }
        resourceFileEntity.uploadDate( resourceFileDto.getUploadDate() );

        return resourceFileEntity.build();
    }

    /**
     * Builds a new product entity from the nested product DTO, copying every listed field as it
     * is, nulls included.
     */
    protected ProductEntity productDTOToProductEntity(ReturnTransactionDTO.ProductDTO productDTO) {
        if ( productDTO == null ) {
            return null;
        }

        ProductEntity productEntity = new ProductEntity();

        productEntity.setId( productDTO.getId() );
        productEntity.setIsDeleted( productDTO.getIsDeleted() );
        productEntity.setName( productDTO.getName() );
        productEntity.setModel( productDTO.getModel() );
        productEntity.setCurrentStock( productDTO.getCurrentStock() );
        productEntity.setProfit( productDTO.getProfit() );
        productEntity.setProductCode( productDTO.getProductCode() );

        return productEntity;
    }

    /**
     * The reverse of the resource-file conversion, producing the nested DTO through its builder.
     */
    protected ReturnTransactionDTO.ResourceFileDto resourceFileEntityToResourceFileDto(ResourceFileEntity resourceFileEntity) {
        if ( resourceFileEntity == null ) {
            return null;
        }

        ReturnTransactionDTO.ResourceFileDto.ResourceFileDtoBuilder resourceFileDto = ReturnTransactionDTO.ResourceFileDto.builder();

        resourceFileDto.id( resourceFileEntity.getId() );
        resourceFileDto.name( resourceFileEntity.getName() );
        resourceFileDto.type( resourceFileEntity.getType() );
        byte[] data = resourceFileEntity.getData();
        if ( data != null ) {
            // The copy keeps the entity's byte array and the DTO's byte array apart.
            resourceFileDto.data( Arrays.copyOf( data, data.length ) );
        }
        resourceFileDto.uploadDate( resourceFileEntity.getUploadDate() );

        return resourceFileDto.build();
    }

    /**
     * Builds the nested product DTO from the entity, field by field, through the builder.
     */
    protected ReturnTransactionDTO.ProductDTO productEntityToProductDTO(ProductEntity productEntity) {
        if ( productEntity == null ) {
            return null;
        }

        ReturnTransactionDTO.ProductDTO.ProductDTOBuilder productDTO = ReturnTransactionDTO.ProductDTO.builder();

        productDTO.id( productEntity.getId() );
        productDTO.isDeleted( productEntity.getIsDeleted() );
        productDTO.name( productEntity.getName() );
        productDTO.model( productEntity.getModel() );
        productDTO.currentStock( productEntity.getCurrentStock() );
        productDTO.profit( productEntity.getProfit() );
        productDTO.productCode( productEntity.getProductCode() );

        return productDTO.build();
    }

    /**
     * Patches an existing resource-file entity with the DTO's non-null fields. The mappingTarget
     * must be non-null, which the caller ensures by creating one first when needed.
     */
    protected void resourceFileDtoToResourceFileEntity1(ReturnTransactionDTO.ResourceFileDto resourceFileDto, ResourceFileEntity mappingTarget) {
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
        byte[] data = resourceFileDto.getData();
        if ( data != null ) {
            // When the DTO has data, it replaces the stored bytes with a fresh copy. Null data
            // leaves the stored bytes as they were.
            mappingTarget.setData( Arrays.copyOf( data, data.length ) );
        }
        if ( resourceFileDto.getUploadDate() != null ) {
            mappingTarget.setUploadDate( resourceFileDto.getUploadDate() );
        }
    }

    /**
     * Patches an existing product entity. The mappingTarget must be non-null, and the caller
     * guarantees it.
     */
    protected void productDTOToProductEntity1(ReturnTransactionDTO.ProductDTO productDTO, ProductEntity mappingTarget) {
        if ( productDTO == null ) {
            return;
        }

        if ( productDTO.getId() != null ) {
            mappingTarget.setId( productDTO.getId() );
        }
        if ( productDTO.getIsDeleted() != null ) {
            mappingTarget.setIsDeleted( productDTO.getIsDeleted() );
        }
        if ( productDTO.getName() != null ) {
            mappingTarget.setName( productDTO.getName() );
        }
        if ( productDTO.getModel() != null ) {
            mappingTarget.setModel( productDTO.getModel() );
        }
        // currentStock and profit have no null checks, so every product patch overwrites both.
        // Every other field is written only when the DTO supplies a non-null value.
        mappingTarget.setCurrentStock( productDTO.getCurrentStock() );
        mappingTarget.setProfit( productDTO.getProfit() );
        if ( productDTO.getProductCode() != null ) {
            mappingTarget.setProductCode( productDTO.getProductCode() );
        }
    }
}
