/*
 * Declares conversions between prototype DTOs and entities for MapStruct to implement as a Spring
 * bean, with target properties that lack a source silently ignored.
 */
package com.bellatro.wasbackend.CategoryPrototype.mapper;

import com.bellatro.wasbackend.CategoryPrototype.dto.CategoryPrototypeDto;
import com.bellatro.wasbackend.CategoryPrototype.model.CategoryPrototypeEntity;

import org.mapstruct.BeanMapping;
import org.mapstruct.Mapper;
import org.mapstruct.MappingTarget;
import org.mapstruct.NullValuePropertyMappingStrategy;
import org.mapstruct.ReportingPolicy;

@Mapper(unmappedTargetPolicy = ReportingPolicy.IGNORE, componentModel = "spring")
public interface CategoryPrototypeMapper {

    CategoryPrototypeEntity toEntity(CategoryPrototypeDto categoryPrototypeDto);

    CategoryPrototypeDto toDto(CategoryPrototypeEntity categoryPrototypeEntity);

    /**
     * Copies only non-null DTO properties onto the existing entity and returns it, so fields left
     * null in the DTO keep their stored values.
     */
    @BeanMapping(nullValuePropertyMappingStrategy = NullValuePropertyMappingStrategy.IGNORE)
    CategoryPrototypeEntity partialUpdate(CategoryPrototypeDto categoryPrototypeDto, @MappingTarget CategoryPrototypeEntity categoryPrototypeEntity);
}
