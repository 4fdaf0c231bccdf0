/*
 * Declares the conversions between resource-file entities, ResourceFileDTO and the ResourceFileDto
 * nested in ReturnStoreDTO, with a Spring component model so the implementation can be injected.
 */
package com.bellatro.wasbackend.resourceFile.mapper;

import com.bellatro.wasbackend.resourceFile.dto.ResourceFileDTO;
import com.bellatro.wasbackend.resourceFile.model.ResourceFileEntity;
import com.bellatro.wasbackend.store.dto.ReturnStoreDTO;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

@Mapper(componentModel = "spring")
public interface ResourceFileMapper
{
    /**
     * Data is ignored, so converting an entity never carries file bytes into the returned DTO.
     */
    @Mapping( target = "data", ignore = true )
    ReturnStoreDTO.ResourceFileDto toDto ( ResourceFileEntity entity );

    @Mappings
    (
        {
            // Source and target field names differ, so fileName and contentType are mapped
            // explicitly to name and type.
            @Mapping(source = "fileName", target = "name"),
            @Mapping(source = "contentType", target = "type"),
            @Mapping(source = "data", target = "data")
        }
    )

    ReturnStoreDTO.ResourceFileDto toReturnDto ( ResourceFileDTO resourceFileDTO );

    /**
     * Data is also ignored going back to an entity, so file bytes are never written through this
     * conversion.
     */
    @Mapping(target = "data", ignore = true)
    ResourceFileEntity toEntity ( ReturnStoreDTO.ResourceFileDto  dto );

}
