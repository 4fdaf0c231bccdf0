/*
 * Converts between the persisted category model and CategoryDto in both directions. toDto reduces
 * the owning store to its id and copies each product and prototype into the DTO's nested types
 * through mapProduct and mapPrototype. toEntity does the reverse with fresh entity instances, then
 * hands the built entity to the link methods declared on the CategoryMapper side. Every converter
 * returns null for null input, and the list converters keep list order, length and null elements.
 */
package com.bellatro.wasbackend.Category.mapper;

import com.bellatro.wasbackend.Category.dto.CategoryDto;
import com.bellatro.wasbackend.Category.model.CategoryEntity;
import com.bellatro.wasbackend.CategoryPrototype.model.CategoryPrototypeEntity;
import com.bellatro.wasbackend.product.model.ProductEntity;
import com.bellatro.wasbackend.store.model.StoreEntity;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class CategoryMapperImpl implements CategoryMapper {

    /**
     * Only the store id is carried over, so a category whose store has id 7 yields storeId 7, and
     * one with no store yields null.
     */
    @Override
    public CategoryDto toDto(CategoryEntity categoryEntity) {
        if (categoryEntity == null) {
            return null;
        }

        CategoryDto categoryDto = new CategoryDto();

        categoryDto.setStoreId(categoryEntityStoreId(categoryEntity));
        categoryDto.setId(categoryEntity.getId());
        categoryDto.setName(categoryEntity.getName());
        // A category with two products gets a two-element product list here; an empty list stays
        // empty and a null list stays null.
        categoryDto.setProducts(productEntityListToProductEntityDtoList(categoryEntity.getProducts()));
        categoryDto.setPrototypes(categoryPrototypeEntityListToCategoryPrototypeEntityDtoList(categoryEntity.getPrototypes()));

        return categoryDto;
    }

    /**
     * The store is not set from storeId in this method; the DTO is passed on to linkStore with the
     * entity instead.
     */
    @Override
    public CategoryEntity toEntity(CategoryDto categoryDto) {
        if (categoryDto == null) {
            return null;
        }

        CategoryEntity categoryEntity = new CategoryEntity();

        categoryEntity.setId(categoryDto.getId());
        categoryEntity.setName(categoryDto.getName());
        categoryEntity.setProducts(productEntityDtoListToProductEntityList(categoryDto.getProducts()));
        categoryEntity.setPrototypes(categoryPrototypeEntityDtoListToCategoryPrototypeEntityList(categoryDto.getPrototypes()));

           // The link calls run after the scalar fields and both nested lists are set, so they
           // receive an entity whose products and prototypes are already filled in, or null where
           // the DTO's lists were null.
           linkStore(categoryEntity, categoryDto);
            linkPrototypes(categoryEntity);
            linkProducts(categoryEntity);

        return categoryEntity;
    }

    /**
     * Copies seven scalar fields and nothing that refers back to a category, so a mapped product
     * carries no link to its parent.
     */
    @Override
    public CategoryDto.ProductEntityDto mapProduct(ProductEntity product) {
        if ( product == null ) {
            return null;
        }

        CategoryDto.ProductEntityDto productEntityDto = new CategoryDto.ProductEntityDto();

        productEntityDto.setId( product.getId() );
        productEntityDto.setIsDeleted( product.getIsDeleted() );
        productEntityDto.setName( product.getName() );
        productEntityDto.setModel( product.getModel() );
        productEntityDto.setCurrentStock( product.getCurrentStock() );
        productEntityDto.setProfit( product.getProfit() );
        productEntityDto.setProductCode( product.getProductCode() );

        return productEntityDto;
    }

    /**
     * Copies three fields and nothing that refers back to a category.
     */
    @Override
    public CategoryDto.CategoryPrototypeEntityDto mapPrototype(CategoryPrototypeEntity prototype) {
        if ( prototype == null ) {
            return null;
        }

        CategoryDto.CategoryPrototypeEntityDto categoryPrototypeEntityDto = new CategoryDto.CategoryPrototypeEntityDto();

        categoryPrototypeEntityDto.setId( prototype.getId() );
        categoryPrototypeEntityDto.setName( prototype.getName() );
        categoryPrototypeEntityDto.setIsDelete( prototype.getIsDelete() );

        return categoryPrototypeEntityDto;
    }

    /**
     * Returns null when either the category or its store is missing, so toDto never dereferences
     * an absent store.
     */
    private Long categoryEntityStoreId(CategoryEntity categoryEntity) {
        if ( categoryEntity == null ) {
            return null;
        }
        StoreEntity store = categoryEntity.getStore();
        if ( store == null ) {
            return null;
        }
        return store.getId();
    }

    /**
     * Each element goes through mapProduct, so a null element in the source becomes a null element
     * at the same position.
     */
    protected List<CategoryDto.ProductEntityDto> productEntityListToProductEntityDtoList(List<ProductEntity> list) {
        if ( list == null ) {
            return null;
        }

        // Sized to the source list, since each element yields exactly one entry.
        List<CategoryDto.ProductEntityDto> list1 = new ArrayList<CategoryDto.ProductEntityDto>( list.size() );
        for ( ProductEntity productEntity : list ) {
            list1.add( mapProduct( productEntity ) );
        }

        return list1;
    }

    /**
     * Same rules as the product list: null list gives null, and order and null elements are kept.
     */
    protected List<CategoryDto.CategoryPrototypeEntityDto> categoryPrototypeEntityListToCategoryPrototypeEntityDtoList(List<CategoryPrototypeEntity> list) {
        if ( list == null ) {
            return null;
        }

        List<CategoryDto.CategoryPrototypeEntityDto> list1 = new ArrayList<CategoryDto.CategoryPrototypeEntityDto>( list.size() );
        for ( CategoryPrototypeEntity categoryPrototypeEntity : list ) {
            list1.add( mapPrototype( categoryPrototypeEntity ) );
        }

        return list1;
    }

    /**
     * Builds a new ProductEntity holding only the DTO's fields; its category reference is left
     * unset by this method.
     */
    protected ProductEntity productEntityDtoToProductEntity(CategoryDto.ProductEntityDto productEntityDto) {
        if ( productEntityDto == null ) {
            return null;
        }

        ProductEntity productEntity = new ProductEntity();

        productEntity.setId( productEntityDto.getId() );
        productEntity.setIsDeleted( productEntityDto.getIsDeleted() );
        productEntity.setName( productEntityDto.getName() );
        productEntity.setModel( productEntityDto.getModel() );
        productEntity.setCurrentStock( productEntityDto.getCurrentStock() );
        productEntity.setProfit( productEntityDto.getProfit() );
        productEntity.setProductCode( productEntityDto.getProductCode() );

        return productEntity;
    }

    /**
     * Each DTO becomes its own new ProductEntity, so two equal DTOs give two separate instances.
     */
    protected List<ProductEntity> productEntityDtoListToProductEntityList(List<CategoryDto.ProductEntityDto> list) {
        if ( list == null ) {
            return null;
        }

        List<ProductEntity> list1 = new ArrayList<ProductEntity>( list.size() );
        for ( CategoryDto.ProductEntityDto productEntityDto : list ) {
            list1.add( productEntityDtoToProductEntity( productEntityDto ) );
        }

        return list1;
    }

    /**
     * Builds a new CategoryPrototypeEntity from the DTO's id, name and delete flag only; its
     * category reference is left unset here.
     */
    protected CategoryPrototypeEntity categoryPrototypeEntityDtoToCategoryPrototypeEntity(CategoryDto.CategoryPrototypeEntityDto categoryPrototypeEntityDto) {
        if ( categoryPrototypeEntityDto == null ) {
            return null;
        }

        CategoryPrototypeEntity categoryPrototypeEntity = new CategoryPrototypeEntity();

        categoryPrototypeEntity.setId( categoryPrototypeEntityDto.getId() );
        categoryPrototypeEntity.setName( categoryPrototypeEntityDto.getName() );
        categoryPrototypeEntity.setIsDelete( categoryPrototypeEntityDto.getIsDelete() );

        return categoryPrototypeEntity;
    }

    /**
     * Each element goes through the single-item converter above, which turns a null DTO into a
     * null entity at the same position.
     */
    protected List<CategoryPrototypeEntity> categoryPrototypeEntityDtoListToCategoryPrototypeEntityList(List<CategoryDto.CategoryPrototypeEntityDto> list) {
        if ( list == null ) {
            return null;
        }

        List<CategoryPrototypeEntity> list1 = new ArrayList<CategoryPrototypeEntity>( list.size() );
        for ( CategoryDto.CategoryPrototypeEntityDto categoryPrototypeEntityDto : list ) {
            list1.add( categoryPrototypeEntityDtoToCategoryPrototypeEntity( categoryPrototypeEntityDto ) );
        }

        return list1;
    }
}
