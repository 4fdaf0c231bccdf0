/*
 * MapStruct mapper, generated as a Spring bean, between stores, StoreDTO and ReturnStoreDTO. In
 * StoreDTO users travel as ids: the two default methods convert between id lists and id-only
 * UserEntity lists, and MapStruct picks them by type wherever user meets userIds. After any
 * mapping that yields a StoreEntity, linkProducts sets each product's store, since products hold
 * that relation.
 */
package com.bellatro.wasbackend.store.mapper;

import com.bellatro.wasbackend.store.dto.ReturnStoreDTO;
import com.bellatro.wasbackend.store.dto.StoreDTO;
import com.bellatro.wasbackend.store.model.StoreEntity;
import com.bellatro.wasbackend.user.model.UserEntity;

import java.util.List;
import java.util.stream.Collectors;

import org.mapstruct.AfterMapping;
import org.mapstruct.BeanMapping;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.MappingTarget;
import org.mapstruct.NullValuePropertyMappingStrategy;
import org.mapstruct.ReportingPolicy;

@Mapper(componentModel = "spring", unmappedTargetPolicy = ReportingPolicy.IGNORE)
public interface StoreMapper {

    /**
     * No mapping reads resourceFileId, so the new entity's resourceFile is left unset.
     */
    @Mapping(source = "userIds", target = "user")
    StoreEntity toEntity(StoreDTO storeDTO);

    @Mapping(source = "resourceFile.id", target = "resourceFileId")
    @Mapping(source = "user", target = "userIds")
    StoreDTO toDto(StoreEntity storeEntity);

    /**
     * Null properties, a null userIds among them, leave the entity as it is; a non-null list
     * replaces its users.
     */
    @BeanMapping(nullValuePropertyMappingStrategy = NullValuePropertyMappingStrategy.IGNORE)
    @Mapping(source = "userIds", target = "user")
    StoreEntity partialUpdate(StoreDTO storeDTO, @MappingTarget StoreEntity storeEntity);

    ReturnStoreDTO toReturnDto(StoreEntity storeEntity);

    StoreEntity toEntity(ReturnStoreDTO returnStoreDTO);

    @BeanMapping(nullValuePropertyMappingStrategy = NullValuePropertyMappingStrategy.IGNORE)
    StoreEntity partialUpdate(ReturnStoreDTO returnStoreDTO, @MappingTarget StoreEntity storeEntity);

    default List<UserEntity> userEntitiesFromIds(List<Long> userIds) {
        // Null in gives null out, so a missing list stays missing instead of becoming empty.
        if (userIds == null) {
            return null;
        }
        return userIds.stream().map(id -> {
            // Example: ids [3, 7] give two new UserEntity objects holding only ids 3 and 7,
            // references to those users; names and other fields stay unset.
            UserEntity user = new UserEntity();
            user.setId(id);
            return user;
        }).collect(Collectors.toList());
    }

    default List<Long> userIdsFromEntities(List<UserEntity> users) {
        if (users == null) {
            return null;
        }
        // Example: users with ids 3 and 7 give [3, 7], in the entity list's order.
        return users.stream().map(UserEntity::getId).collect(Collectors.toList());
    }

    @AfterMapping
    default void linkProducts(@MappingTarget StoreEntity storeEntity) {
        if (storeEntity.getProducts() != null) {
            storeEntity.getProducts().forEach(product -> product.setStore(storeEntity));
        }
    }
}
