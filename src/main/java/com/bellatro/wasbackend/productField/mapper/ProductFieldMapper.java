/*
 * MapStruct mapper, generated as a Spring bean, between product fields and two DTOs:
 * ProductFieldDTO carries the product entity and ProductFieldSaveDTO does not, so an entity built
 * from the latter has no product until the caller sets one. Each DTO has a full conversion and a
 * partialUpdate that skips null properties.
 */
package com.bellatro.wasbackend.productField.mapper;

import com.bellatro.wasbackend.productField.dto.ProductFieldDTO;
import com.bellatro.wasbackend.productField.dto.ProductFieldSaveDTO;
import com.bellatro.wasbackend.productField.model.ProductFieldEntity;

import org.mapstruct.BeanMapping;
import org.mapstruct.Mapper;
import org.mapstruct.MappingTarget;
import org.mapstruct.NullValuePropertyMappingStrategy;
import org.mapstruct.ReportingPolicy;

@Mapper(componentModel = "spring", unmappedTargetPolicy = ReportingPolicy.IGNORE)
public interface ProductFieldMapper
{
    ProductFieldEntity toEntity( ProductFieldDTO productFieldDTO );

    /**
     * ProductFieldDTO has no setters, so the generated code builds it through its all-arguments
     * constructor.
     */
    ProductFieldDTO toDto( ProductFieldEntity productFieldEntity );

    @BeanMapping( nullValuePropertyMappingStrategy = NullValuePropertyMappingStrategy.IGNORE )
    ProductFieldEntity partialUpdate( ProductFieldDTO productFieldDTO, @MappingTarget ProductFieldEntity productFieldEntity );

    ProductFieldEntity toEntity( ProductFieldSaveDTO productFieldSaveDTO );

    @BeanMapping( nullValuePropertyMappingStrategy = NullValuePropertyMappingStrategy.IGNORE )
    ProductFieldEntity partialUpdate( ProductFieldSaveDTO productFieldSaveDTO, @MappingTarget ProductFieldEntity productFieldEntity );
}
