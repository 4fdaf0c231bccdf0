/*
 * Converts product-field records between the entity and two DTO shapes: the full DTO mapping reads
 * id, name, feature and product, while the save DTO mapping reads only id, name and feature. The
 * toEntity methods build a fresh entity. The partialUpdate methods instead write non-null DTO
 * values onto the entity they are given and return that same instance. As a Spring component, it
 * is injected wherever ProductFieldMapper is required.
 */
package com.bellatro.wasbackend.productField.mapper;

import com.bellatro.wasbackend.productField.dto.ProductFieldDTO;
import com.bellatro.wasbackend.productField.dto.ProductFieldSaveDTO;
import com.bellatro.wasbackend.productField.model.ProductFieldEntity;

import org.springframework.stereotype.Component;

@Component
public class ProductFieldMapperImpl implements ProductFieldMapper
{

    @Override
    public ProductFieldEntity toEntity( ProductFieldDTO productFieldDTO )
    {
        // A null DTO yields null rather than an empty entity, so callers must check the result
        // before using it.
        if ( productFieldDTO == null )
        {
            return null;
        }

        ProductFieldEntity productFieldEntity = new ProductFieldEntity();

        productFieldEntity.setId( productFieldDTO.getId() );
        productFieldEntity.setName( productFieldDTO.getName() );
        productFieldEntity.setFeature( productFieldDTO.getFeature() );
        productFieldEntity.setProduct( productFieldDTO.getProduct() );

        return productFieldEntity;
    }

    @Override
    public ProductFieldDTO toDto( ProductFieldEntity productFieldEntity )
    {
        if ( productFieldEntity == null )
        {
            return null;
        }

        // Arguments are passed by position, so their order must match the DTO constructor's
        // parameters: id, name, feature, product.
        return new ProductFieldDTO( productFieldEntity.getId(), productFieldEntity.getName(),
                productFieldEntity.getFeature(), productFieldEntity.getProduct() );
    }

    @Override
    public ProductFieldEntity partialUpdate( ProductFieldDTO productFieldDTO, ProductFieldEntity productFieldEntity )
    {
        // A null DTO leaves the entity unchanged. When the DTO is non-null, the entity must be
        // non-null, because the setters below are called on it.
        if ( productFieldDTO == null )
        {
            return productFieldEntity;
        }

        // Each field is copied only when it is non-null, so a null in the DTO means "keep the
        // current value" and no field can be cleared this way. For example, a DTO with only name
        // set to "x" changes only the name.
        if ( productFieldDTO.getId() != null )
        {
            productFieldEntity.setId( productFieldDTO.getId() );
        }
        if ( productFieldDTO.getName() != null )
        {
            productFieldEntity.setName( productFieldDTO.getName() );
        }
        if ( productFieldDTO.getFeature() != null )
        {
            productFieldEntity.setFeature( productFieldDTO.getFeature() );
        }
        if ( productFieldDTO.getProduct() != null )
        {
            productFieldEntity.setProduct( productFieldDTO.getProduct() );
        }

        return productFieldEntity;
    }

    @Override
    public ProductFieldEntity toEntity( ProductFieldSaveDTO productFieldSaveDTO )
    {
        if ( productFieldSaveDTO == null )
        {
            return null;
        }

        ProductFieldEntity productFieldEntity = new ProductFieldEntity();

        // Product is never set from the save DTO, so an entity built here keeps the entity's
        // default product until it is assigned elsewhere.
        productFieldEntity.setId( productFieldSaveDTO.getId() );
        productFieldEntity.setName( productFieldSaveDTO.getName() );
        productFieldEntity.setFeature( productFieldSaveDTO.getFeature() );

        return productFieldEntity;
    }

    @Override
    public ProductFieldEntity partialUpdate( ProductFieldSaveDTO productFieldSaveDTO,
            ProductFieldEntity productFieldEntity )
    {
        if ( productFieldSaveDTO == null )
        {
            return productFieldEntity;
        }

        // These are the same null-skipping rules as the full-DTO update, except that product is
        // never touched, so an existing product link survives the update.
        if ( productFieldSaveDTO.getId() != null )
        {
            productFieldEntity.setId( productFieldSaveDTO.getId() );
        }
        if ( productFieldSaveDTO.getName() != null )
        {
            productFieldEntity.setName( productFieldSaveDTO.getName() );
        }
        if ( productFieldSaveDTO.getFeature() != null )
        {
            productFieldEntity.setFeature( productFieldSaveDTO.getFeature() );
        }

        return productFieldEntity;
    }
}
