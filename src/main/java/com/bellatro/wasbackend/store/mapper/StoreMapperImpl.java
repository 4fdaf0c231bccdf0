/*
 * Converts stores between the persistence entity and two DTO shapes: StoreDTO, which refers to
 * users by id and to the resource file by its id, and ReturnStoreDTO, which nests user, product
 * and category DTOs and a full resource file DTO. The toEntity, toDto and toReturnDto methods
 * build a new object from every field they map, while the partialUpdate methods write only
 * non-null DTO values onto an existing entity. Every method that yields an entity calls
 * linkProducts as its last step, after the product list is in place. Resource file conversion goes
 * through the injected resourceFileMapper, and user id lists go through the userEntitiesFromIds
 * and userIdsFromEntities helpers.
 */
package com.bellatro.wasbackend.store.mapper;

import com.bellatro.wasbackend.Category.model.CategoryEntity;
import com.bellatro.wasbackend.product.model.ProductEntity;
import com.bellatro.wasbackend.resourceFile.mapper.ResourceFileMapper;
import com.bellatro.wasbackend.resourceFile.model.ResourceFileEntity;
import com.bellatro.wasbackend.store.dto.ReturnStoreDTO;
import com.bellatro.wasbackend.store.dto.ReturnStoreDTO.CategoryEntityDto;
import com.bellatro.wasbackend.store.dto.ReturnStoreDTO.ProductDto;
import com.bellatro.wasbackend.store.dto.ReturnStoreDTO.ProductDto.ProductDtoBuilder;
import com.bellatro.wasbackend.store.dto.ReturnStoreDTO.ReturnStoreDTOBuilder;
import com.bellatro.wasbackend.store.dto.ReturnStoreDTO.UserDto;
import com.bellatro.wasbackend.store.dto.ReturnStoreDTO.UserDto.UserDtoBuilder;
import com.bellatro.wasbackend.store.dto.StoreDTO;
import com.bellatro.wasbackend.store.model.StoreEntity;
import com.bellatro.wasbackend.user.model.UserEntity;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean, so callers get this mapper by injecting StoreMapper rather than
 * constructing it, which also lets Spring fill in resourceFileMapper.
 */
@Component
public class StoreMapperImpl implements StoreMapper {

    /**
     * Field injection means this is null if the class is created with new outside Spring, and any
     * call that maps a resource file would then fail.
     */
    @Autowired
    private ResourceFileMapper resourceFileMapper;


    @Override
    public StoreEntity toEntity(StoreDTO storeDTO) {
        // A null source yields null rather than an empty entity, so callers must handle a null
        // result.
        if ( storeDTO == null ) {
            return null;
        }

        StoreEntity storeEntity = new StoreEntity();

        // Users are rebuilt from the DTO's id list by the helper; whatever it returns, including
        // null, is stored as is.
        storeEntity.setUser( userEntitiesFromIds( storeDTO.getUserIds() ) );
        storeEntity.setId( storeDTO.getId() );
        storeEntity.setName( storeDTO.getName() );
        storeEntity.setDescription( storeDTO.getDescription() );
        storeEntity.setAddress( storeDTO.getAddress() );
        storeEntity.setStorePhoneNo( storeDTO.getStorePhoneNo() );
        // The product list is copied into a new ArrayList so the entity and DTO do not share one
        // list object, though the ProductEntity elements themselves are shared; a null list leaves
        // the entity's products unset.
        List<ProductEntity> list = storeDTO.getProducts();
        if ( list != null ) {
            storeEntity.setProducts( new ArrayList<ProductEntity>( list ) );
        }

        // Runs after products are set so it works on the final list; placed earlier it would see
        // no products.
        linkProducts( storeEntity );

        return storeEntity;
    }

    @Override
    public StoreDTO toDto(StoreEntity storeEntity) {
        if ( storeEntity == null ) {
            return null;
        }

        StoreDTO storeDTO = new StoreDTO();

        // Only the resource file's id is carried, read through a null-safe helper, so a store
        // without a file gives a null id instead of an exception.
        storeDTO.setResourceFileId( storeEntityResourceFileId( storeEntity ) );
        storeDTO.setUserIds( userIdsFromEntities( storeEntity.getUser() ) );
        storeDTO.setId( storeEntity.getId() );
        storeDTO.setName( storeEntity.getName() );
        storeDTO.setAddress( storeEntity.getAddress() );
        storeDTO.setDescription( storeEntity.getDescription() );
        storeDTO.setStorePhoneNo( storeEntity.getStorePhoneNo() );
        List<ProductEntity> list = storeEntity.getProducts();
        if ( list != null ) {
            storeDTO.setProducts( new ArrayList<ProductEntity>( list ) );
        }

        return storeDTO;
    }

    @Override
    public StoreEntity partialUpdate(StoreDTO storeDTO, StoreEntity storeEntity) {
        // A null DTO returns the entity untouched; otherwise the entity must be non-null, since
        // the next check dereferences it.
        if ( storeDTO == null ) {
            return storeEntity;
        }

        // When the entity already has a user list, that same list object is cleared and refilled
        // instead of replaced, so anything holding a reference to it sees the new users; a null
        // result from the helper leaves the users as they were.
        if ( storeEntity.getUser() != null ) {
            List<UserEntity> list = userEntitiesFromIds( storeDTO.getUserIds() );
            if ( list != null ) {
                storeEntity.getUser().clear();
                storeEntity.getUser().addAll( list );
            }
        }
        else {
            List<UserEntity> list = userEntitiesFromIds( storeDTO.getUserIds() );
            if ( list != null ) {
                storeEntity.setUser( list );
            }
        }
        // Each scalar field is copied only when non-null, so a field can be changed but never
        // cleared to null through this method; a non-null id in the DTO also overwrites the
        // entity's id.
        if ( storeDTO.getId() != null ) {
            storeEntity.setId( storeDTO.getId() );
        }
        if ( storeDTO.getName() != null ) {
            storeEntity.setName( storeDTO.getName() );
        }
        if ( storeDTO.getDescription() != null ) {
            storeEntity.setDescription( storeDTO.getDescription() );
        }
        if ( storeDTO.getAddress() != null ) {
            storeEntity.setAddress( storeDTO.getAddress() );
        }
        if ( storeDTO.getStorePhoneNo() != null ) {
            storeEntity.setStorePhoneNo( storeDTO.getStorePhoneNo() );
        }
        // Products follow the same rule: with entity products [A, B], DTO products [C] give [C],
        // an empty DTO list gives [], and a null DTO list keeps [A, B].
        if ( storeEntity.getProducts() != null ) {
            List<ProductEntity> list = storeDTO.getProducts();
            if ( list != null ) {
                storeEntity.getProducts().clear();
                storeEntity.getProducts().addAll( list );
            }
        }
        else {
            List<ProductEntity> list = storeDTO.getProducts();
            if ( list != null ) {
                storeEntity.setProducts( new ArrayList<ProductEntity>( list ) );
            }
        }

        linkProducts( storeEntity );

        return storeEntity;
    }

    @Override
    public ReturnStoreDTO toReturnDto(StoreEntity storeEntity) {
        if ( storeEntity == null ) {
            return null;
        }

        ReturnStoreDTOBuilder returnStoreDTO = ReturnStoreDTO.builder();

        // The resource file goes through resourceFileMapper; how that mapper treats a null file is
        // decided there.
        returnStoreDTO.resourceFile( resourceFileMapper.toDto( storeEntity.getResourceFile() ) );
        returnStoreDTO.id( storeEntity.getId() );
        returnStoreDTO.isDeleted( storeEntity.getIsDeleted() );
        returnStoreDTO.name( storeEntity.getName() );
        returnStoreDTO.description( storeEntity.getDescription() );
        returnStoreDTO.address( storeEntity.getAddress() );
        returnStoreDTO.storePhoneNo( storeEntity.getStorePhoneNo() );
        // Users, products and categories are converted element by element into nested DTOs; a null
        // list on the entity stays null in the result.
        returnStoreDTO.user( userEntityListToUserDtoList( storeEntity.getUser() ) );
        returnStoreDTO.products( productEntityListToProductDtoList( storeEntity.getProducts() ) );
        returnStoreDTO.categories( categoryEntityListToCategoryEntityDtoList( storeEntity.getCategories() ) );

        return returnStoreDTO.build();
    }

    @Override
    public StoreEntity toEntity(ReturnStoreDTO returnStoreDTO) {
        if ( returnStoreDTO == null ) {
            return null;
        }

        StoreEntity storeEntity = new StoreEntity();

        // Unlike partialUpdate, every field is set even when null, so a null in the DTO becomes a
        // null on the new entity.
        storeEntity.setId( returnStoreDTO.getId() );
        storeEntity.setIsDeleted( returnStoreDTO.getIsDeleted() );
        storeEntity.setResourceFile( resourceFileMapper.toEntity( returnStoreDTO.getResourceFile() ) );
        storeEntity.setName( returnStoreDTO.getName() );
        storeEntity.setDescription( returnStoreDTO.getDescription() );
        storeEntity.setAddress( returnStoreDTO.getAddress() );
        storeEntity.setStorePhoneNo( returnStoreDTO.getStorePhoneNo() );
        // Categories, users and products become newly created entity objects filled only from the
        // DTO fields, not objects loaded from elsewhere.
        storeEntity.setCategories( categoryEntityDtoListToCategoryEntityList( returnStoreDTO.getCategories() ) );
        storeEntity.setUser( userDtoListToUserEntityList( returnStoreDTO.getUser() ) );
        storeEntity.setProducts( productDtoListToProductEntityList( returnStoreDTO.getProducts() ) );

        // Called last for the same reason as in the other toEntity: the product list must already
        // be set.
        linkProducts( storeEntity );

        return storeEntity;
    }

    @Override
    public StoreEntity partialUpdate(ReturnStoreDTO returnStoreDTO, StoreEntity storeEntity) {
        if ( returnStoreDTO == null ) {
            return storeEntity;
        }

        // Null values are skipped here too, including isDeleted, so the deleted flag can be set
        // but not cleared to null by this path.
        if ( returnStoreDTO.getId() != null ) {
            storeEntity.setId( returnStoreDTO.getId() );
        }
        if ( returnStoreDTO.getIsDeleted() != null ) {
            storeEntity.setIsDeleted( returnStoreDTO.getIsDeleted() );
        }
        // The resource file is replaced by a fresh conversion only when the DTO carries one;
        // otherwise the entity's file is kept.
        if ( returnStoreDTO.getResourceFile() != null ) {
            storeEntity.setResourceFile( resourceFileMapper.toEntity( returnStoreDTO.getResourceFile() ) );
        }
        if ( returnStoreDTO.getName() != null ) {
            storeEntity.setName( returnStoreDTO.getName() );
        }
        if ( returnStoreDTO.getDescription() != null ) {
            storeEntity.setDescription( returnStoreDTO.getDescription() );
        }
        if ( returnStoreDTO.getAddress() != null ) {
            storeEntity.setAddress( returnStoreDTO.getAddress() );
        }
        if ( returnStoreDTO.getStorePhoneNo() != null ) {
            storeEntity.setStorePhoneNo( returnStoreDTO.getStorePhoneNo() );
        }
        // Each list keeps the entity's existing list object when there is one and only changes
        // when the DTO list is non-null; an empty DTO list empties the entity's list.
        if ( storeEntity.getCategories() != null ) {
            List<CategoryEntity> list = categoryEntityDtoListToCategoryEntityList( returnStoreDTO.getCategories() );
            if ( list != null ) {
                storeEntity.getCategories().clear();
                storeEntity.getCategories().addAll( list );
            }
        }
        else {
            List<CategoryEntity> list = categoryEntityDtoListToCategoryEntityList( returnStoreDTO.getCategories() );
            if ( list != null ) {
                storeEntity.setCategories( list );
            }
        }
        if ( storeEntity.getUser() != null ) {
            List<UserEntity> list = userDtoListToUserEntityList( returnStoreDTO.getUser() );
            if ( list != null ) {
                storeEntity.getUser().clear();
                storeEntity.getUser().addAll( list );
            }
        }
        else {
            List<UserEntity> list = userDtoListToUserEntityList( returnStoreDTO.getUser() );
            if ( list != null ) {
                storeEntity.setUser( list );
            }
        }
        if ( storeEntity.getProducts() != null ) {
            List<ProductEntity> list = productDtoListToProductEntityList( returnStoreDTO.getProducts() );
            if ( list != null ) {
                storeEntity.getProducts().clear();
                storeEntity.getProducts().addAll( list );
            }
        }
        else {
            List<ProductEntity> list = productDtoListToProductEntityList( returnStoreDTO.getProducts() );
            if ( list != null ) {
                storeEntity.setProducts( list );
            }
        }

        // Runs after users, categories and products are all updated so it sees the final product
        // list.
        linkProducts( storeEntity );

        return storeEntity;
    }

    /**
     * Walks store to resource file to id, returning null at the first missing link; for example a
     * store whose resource file is null gives null.
     */
    private Long storeEntityResourceFileId(StoreEntity storeEntity) { 
        if ( storeEntity == null ) {
            return null;
        }
        ResourceFileEntity resourceFile = storeEntity.getResourceFile();
        if ( resourceFile == null ) {
            return null;
        }
        return resourceFile.getId();
    }

    /**
     * Builds the nested user DTO field by field; a null user maps to null, which keeps a null slot
     * in the list built by the caller.
     */
    protected UserDto userEntityToUserDto(UserEntity userEntity) {
        if ( userEntity == null ) {
            return null;
        }

        UserDtoBuilder userDto = UserDto.builder();

        userDto.id( userEntity.getId() );
        userDto.isDeleted( userEntity.getIsDeleted() );
        userDto.name( userEntity.getName() );
        userDto.surname( userEntity.getSurname() );
        userDto.email( userEntity.getEmail() );
        userDto.phoneNo( userEntity.getPhoneNo() );
        userDto.telegramId( userEntity.getTelegramId() );
        userDto.isTelegram( userEntity.getIsTelegram() );
        userDto.telegramLinkTime( userEntity.getTelegramLinkTime() );

        return userDto.build();
    }

    /**
     * Keeps size and order: a list of three users, one of them null, gives three DTOs with null in
     * the same position; a null list gives null, not an empty list.
     */
    protected List<UserDto> userEntityListToUserDtoList(List<UserEntity> list) {
        if ( list == null ) {
            return null;
        }

        List<UserDto> list1 = new ArrayList<UserDto>( list.size() );
        for ( UserEntity userEntity : list ) {
            list1.add( userEntityToUserDto( userEntity ) );
        }

        return list1;
    }

    /**
     * Copies only the product's own scalar fields, so no associations of the product are followed
     * into the result.
     */
    protected ProductDto productEntityToProductDto(ProductEntity productEntity) {
        if ( productEntity == null ) {
            return null;
        }

        ProductDtoBuilder productDto = ProductDto.builder();

        productDto.id( productEntity.getId() );
        productDto.isDeleted( productEntity.getIsDeleted() );
        productDto.name( productEntity.getName() );
        productDto.model( productEntity.getModel() );
        productDto.currentStock( productEntity.getCurrentStock() );
        productDto.profit( productEntity.getProfit() );
        productDto.productCode( productEntity.getProductCode() );

        return productDto.build();
    }

    /**
     * Same null and order rules as the user list conversion: null in gives null out, and null
     * elements stay null.
     */
    protected List<ProductDto> productEntityListToProductDtoList(List<ProductEntity> list) {
        if ( list == null ) {
            return null;
        }

        List<ProductDto> list1 = new ArrayList<ProductDto>( list.size() );
        for ( ProductEntity productEntity : list ) {
            list1.add( productEntityToProductDto( productEntity ) );
        }

        return list1;
    }

    protected CategoryEntityDto categoryEntityToCategoryEntityDto(CategoryEntity categoryEntity) {
        if ( categoryEntity == null ) {
            return null;
        }

        // Category DTOs are filled through a no-argument constructor and setters, carrying only id
        // and name.
        CategoryEntityDto categoryEntityDto = new CategoryEntityDto();

        categoryEntityDto.setId( categoryEntity.getId() );
        categoryEntityDto.setName( categoryEntity.getName() );

        return categoryEntityDto;
    }

    /**
     * Null in gives null out; each element, including a null one, maps to one output element in
     * the same position.
     */
    protected List<CategoryEntityDto> categoryEntityListToCategoryEntityDtoList(List<CategoryEntity> list) {
        if ( list == null ) {
            return null;
        }

        List<CategoryEntityDto> list1 = new ArrayList<CategoryEntityDto>( list.size() );
        for ( CategoryEntity categoryEntity : list ) {
            list1.add( categoryEntityToCategoryEntityDto( categoryEntity ) );
        }

        return list1;
    }

    /**
     * The new category entity carries only id and name; every other field keeps its default.
     */
    protected CategoryEntity categoryEntityDtoToCategoryEntity(CategoryEntityDto categoryEntityDto) {
        if ( categoryEntityDto == null ) {
            return null;
        }

        CategoryEntity categoryEntity = new CategoryEntity();

        categoryEntity.setId( categoryEntityDto.getId() );
        categoryEntity.setName( categoryEntityDto.getName() );

        return categoryEntity;
    }

    /**
     * The returned list is a new ArrayList, so partialUpdate can add its contents to the entity's
     * own list or store it directly.
     */
    protected List<CategoryEntity> categoryEntityDtoListToCategoryEntityList(List<CategoryEntityDto> list) {
        if ( list == null ) {
            return null;
        }

        List<CategoryEntity> list1 = new ArrayList<CategoryEntity>( list.size() );
        for ( CategoryEntityDto categoryEntityDto : list ) {
            list1.add( categoryEntityDtoToCategoryEntity( categoryEntityDto ) );
        }

        return list1;
    }

    /**
     * Besides the fields the DTO builder fills, this also copies the activation request code from
     * the DTO onto the new entity.
     */
    protected UserEntity userDtoToUserEntity(UserDto userDto) {
        if ( userDto == null ) {
            return null;
        }

        UserEntity userEntity = new UserEntity();

        userEntity.setId( userDto.getId() );
        userEntity.setIsDeleted( userDto.getIsDeleted() );
        userEntity.setName( userDto.getName() );
        userEntity.setSurname( userDto.getSurname() );
        userEntity.setEmail( userDto.getEmail() );
        userEntity.setPhoneNo( userDto.getPhoneNo() );
        userEntity.setTelegramId( userDto.getTelegramId() );
        userEntity.setIsTelegram( userDto.getIsTelegram() );
        userEntity.setActivationRequestCode( userDto.getActivationRequestCode() );
        userEntity.setTelegramLinkTime( userDto.getTelegramLinkTime() );

        return userEntity;
    }

    /**
     * Null in gives null out, which partialUpdate treats as no change to the users.
     */
    protected List<UserEntity> userDtoListToUserEntityList(List<UserDto> list) {
        if ( list == null ) {
            return null;
        }

        List<UserEntity> list1 = new ArrayList<UserEntity>( list.size() );
        for ( UserDto userDto : list ) {
            list1.add( userDtoToUserEntity( userDto ) );
        }

        return list1;
    }

    /**
     * The new product entity carries only the seven scalar fields from the DTO; its other fields
     * keep their defaults.
     */
    protected ProductEntity productDtoToProductEntity(ProductDto productDto) {
        if ( productDto == null ) {
            return null;
        }

        ProductEntity productEntity = new ProductEntity();

        productEntity.setId( productDto.getId() );
        productEntity.setIsDeleted( productDto.getIsDeleted() );
        productEntity.setName( productDto.getName() );
        productEntity.setModel( productDto.getModel() );
        productEntity.setCurrentStock( productDto.getCurrentStock() );
        productEntity.setProfit( productDto.getProfit() );
        productEntity.setProductCode( productDto.getProductCode() );

        return productEntity;
    }

    /**
     * Null in gives null out, which partialUpdate reads as leaving products unchanged, while an
     * empty input gives an empty list that clears them.
     */
    protected List<ProductEntity> productDtoListToProductEntityList(List<ProductDto> list) {
        if ( list == null ) {
            return null;
        }

        List<ProductEntity> list1 = new ArrayList<ProductEntity>( list.size() );
        for ( ProductDto productDto : list ) {
            list1.add( productDtoToProductEntity( productDto ) );
        }

        return list1;
    }
}
