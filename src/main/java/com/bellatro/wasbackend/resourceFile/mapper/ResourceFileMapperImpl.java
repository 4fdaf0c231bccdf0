/*
 * Implements ResourceFileMapper with builders. Each method returns null for null input; otherwise
 * it fills a builder field by field and builds a new object.
 */
package com.bellatro.wasbackend.resourceFile.mapper;

import com.bellatro.wasbackend.resourceFile.dto.ResourceFileDTO;
import com.bellatro.wasbackend.resourceFile.model.ResourceFileEntity;
import com.bellatro.wasbackend.store.dto.ReturnStoreDTO;

import java.util.Arrays;

import org.springframework.stereotype.Component;

@Component
public class ResourceFileMapperImpl implements ResourceFileMapper
{

    @Override
    public ReturnStoreDTO.ResourceFileDto toDto( ResourceFileEntity entity )
    {
        if ( entity == null )
        {
            return null;
        }

        // Only id, name, type and uploadDate are copied, so the built DTO's data stays unset,
        // matching the ignore rule on the interface.
        ReturnStoreDTO.ResourceFileDto.ResourceFileDtoBuilder resourceFileDto = ReturnStoreDTO.ResourceFileDto.builder();

        resourceFileDto.id( entity.getId() );
        resourceFileDto.name( entity.getName() );
        resourceFileDto.type( entity.getType() );
        resourceFileDto.uploadDate( entity.getUploadDate() );

        return resourceFileDto.build();
    }

    @Override
    public ReturnStoreDTO.ResourceFileDto toReturnDto( ResourceFileDTO resourceFileDTO )
    {
        if ( resourceFileDTO == null )
        {
            return null;
        }

        ReturnStoreDTO.ResourceFileDto.ResourceFileDtoBuilder resourceFileDto = ReturnStoreDTO.ResourceFileDto.builder();

        resourceFileDto.name( resourceFileDTO.getFileName() );
        resourceFileDto.type( resourceFileDTO.getContentType() );
        // The array is copied with Arrays.copyOf, so later changes to the source DTO's bytes do
        // not reach the built DTO; for example, a 3-byte array becomes a separate 3-byte array. A
        // null array leaves data unset.
        byte[] data = resourceFileDTO.getData();
        if ( data != null )
        {
            resourceFileDto.data( Arrays.copyOf( data, data.length ) );
        }
        // UploadDate is not copied in this method, so the built DTO carries no upload date.
        resourceFileDto.id( resourceFileDTO.getId() );

        return resourceFileDto.build();
    }

    @Override
    public ResourceFileEntity toEntity( ReturnStoreDTO.ResourceFileDto dto )
    {
        if ( dto == null )
        {
            return null;
        }

        // This reverses toDto by copying the same four fields and leaving data unset, so an entity
        // taken to a DTO and back keeps id, name, type and uploadDate.
        ResourceFileEntity.ResourceFileEntityBuilder resourceFileEntity = ResourceFileEntity.builder();

        resourceFileEntity.id( dto.getId() );
        resourceFileEntity.name( dto.getName() );
        resourceFileEntity.type( dto.getType() );
        resourceFileEntity.uploadDate( dto.getUploadDate() );

        return resourceFileEntity.build();
    }
}
