/*
 * MapStruct mapper, generated as a Spring bean, converting products to and from ProductDTO and
 * ReturnProductDTO. Each DTO kind has a full mapping and a partialUpdate that copies only non-null
 * properties onto an existing entity. After any mapping that yields a ProductEntity, the two hooks
 * point each field and transaction back at that entity, since those children hold the relation.
 */
package com.bellatro.wasbackend.product.mapper;

import com.bellatro.wasbackend.product.dto.ProductDTO;
import com.bellatro.wasbackend.product.dto.ReturnProductDTO;
import com.bellatro.wasbackend.product.model.ProductEntity;

import org.mapstruct.AfterMapping;
import org.mapstruct.BeanMapping;
import org.mapstruct.Mapper;
import org.mapstruct.MappingTarget;
import org.mapstruct.NullValuePropertyMappingStrategy;
import org.mapstruct.ReportingPolicy;

@Mapper(componentModel = "spring", unmappedTargetPolicy = ReportingPolicy.IGNORE)
public interface ProductMapper {

    ProductEntity toEntity(ProductDTO productDTO);

    ProductDTO toDto(ProductEntity productEntity);

    /**
     * Example: a DTO with name X and a null model changes the entity's name and keeps its model;
     * primitives such as currentStock and profit are always copied, since they cannot be null.
     */
    @BeanMapping(nullValuePropertyMappingStrategy = NullValuePropertyMappingStrategy.IGNORE)
    ProductEntity partialUpdate(ProductDTO productDTO, @MappingTarget ProductEntity productEntity);

    ProductEntity toEntity(ReturnProductDTO returnProductDTO);

    /**
     * Nested ReturnProductDTO types are built from the related entities by matching property
     * names.
     */
    ReturnProductDTO toReturnDto(ProductEntity productEntity);

    @BeanMapping(nullValuePropertyMappingStrategy = NullValuePropertyMappingStrategy.IGNORE)
    ProductEntity partialUpdate(ReturnProductDTO returnProductDTO, @MappingTarget ProductEntity productEntity);

    @AfterMapping
    default void linkProductFields(@MappingTarget ProductEntity productEntity) {
        if (productEntity.getProductFields() != null) {
            productEntity.getProductFields().forEach(productField -> productField.setProduct(productEntity));
        }
    }

    @AfterMapping
    default void linkTransactions(@MappingTarget ProductEntity productEntity) {
        if (productEntity.getTransactions() != null) {
            productEntity.getTransactions().forEach(transaction -> transaction.setProduct(productEntity));
        }
    }
}
