/*
 * Converts between account entities and their DTOs, including the nested user, and patches an
 * existing entity from a DTO. toEntity and toDto build fresh objects and copy each field as is,
 * nulls included, through the protected user helpers. partialUpdate instead writes onto the entity
 * it is given and copies only non-null DTO values, so a null in the DTO means the field is left
 * unchanged. Role sets are copied into new LinkedHashSet instances rather than shared between the
 * two sides.
 */
package com.bellatro.wasbackend.Account.mapper;

import com.bellatro.wasbackend.Account.dto.AccountEntityDto;
import com.bellatro.wasbackend.Account.model.AccountEntity;
import com.bellatro.wasbackend.Account.model.Role;
import com.bellatro.wasbackend.user.model.UserEntity;

import java.util.LinkedHashSet;
import java.util.Set;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring component so it can be injected wherever an AccountEntityMapper is
 * required.
 */
@Component
public class AccountEntityMapperImpl implements AccountEntityMapper {

    @Override
    public AccountEntity toEntity(AccountEntityDto accountEntityDto) {
        if ( accountEntityDto == null ) {
            return null;
        }

        AccountEntity accountEntity = new AccountEntity();

        accountEntity.setId( accountEntityDto.getId() );
        accountEntity.setUser( userEntityDtoToUserEntity( accountEntityDto.getUser() ) );
        Set<Role> set = accountEntityDto.getRoles();
        // When the DTO has no roles, setRoles is skipped and the entity keeps whatever roles value
        // its constructor gave it.
        if ( set != null ) {
            // Copying into a LinkedHashSet keeps the source iteration order, and later changes to
            // the DTO's set do not reach the entity.
            accountEntity.setRoles( new LinkedHashSet<Role>( set ) );
        }
        accountEntity.setUsername( accountEntityDto.getUsername() );
        accountEntity.setPassword( accountEntityDto.getPassword() );

        return accountEntity;
    }

    @Override
    public AccountEntityDto toDto(AccountEntity accountEntity) {
        if ( accountEntity == null ) {
            return null;
        }

        AccountEntityDto.AccountEntityDtoBuilder accountEntityDto = AccountEntityDto.builder();

        accountEntityDto.id( accountEntity.getId() );
        accountEntityDto.user( userEntityToUserEntityDto( accountEntity.getUser() ) );
        Set<Role> set = accountEntity.getRoles();
        if ( set != null ) {
            accountEntityDto.roles( new LinkedHashSet<Role>( set ) );
        }
        accountEntityDto.username( accountEntity.getUsername() );
        accountEntityDto.password( accountEntity.getPassword() );

        return accountEntityDto.build();
    }

    @Override
    public AccountEntity partialUpdate(AccountEntityDto accountEntityDto, AccountEntity accountEntity) {
        // A null DTO is a no-op: the target is returned untouched.
        if ( accountEntityDto == null ) {
            return accountEntity;
        }

        if ( accountEntityDto.getId() != null ) {
            accountEntity.setId( accountEntityDto.getId() );
        }
        if ( accountEntityDto.getUser() != null ) {
            // The target's user object is swapped for a fresh UserEntity when there is none, or
            // when the DTO names a different user id. For example, with a current user id of 5 and
            // a DTO user id of 7, a new UserEntity is created and then receives id 7 plus the
            // DTO's non-null fields, so user 5 is not edited. A DTO user with a null id patches
            // the current user in place.
            if ( accountEntity.getUser() == null
                || accountEntityDto.getUser().getId() != null && !accountEntityDto.getUser().getId().equals( accountEntity.getUser().getId() ) ) {
                accountEntity.setUser( new UserEntity() );
            }
            userEntityDtoToUserEntity1( accountEntityDto.getUser(), accountEntity.getUser() );
        }
        // An existing role set is cleared and refilled in place, so the entity keeps the same set
        // instance. An empty DTO set therefore removes all roles, while a null one leaves them as
        // they are.
        if ( accountEntity.getRoles() != null ) {
            Set<Role> set = accountEntityDto.getRoles();
            if ( set != null ) {
                accountEntity.getRoles().clear();
                accountEntity.getRoles().addAll( set );
            }
        }
        else {
            // With no existing set, a new one is created only if the DTO supplies roles.
            Set<Role> set = accountEntityDto.getRoles();
            if ( set != null ) {
                accountEntity.setRoles( new LinkedHashSet<Role>( set ) );
            }
        }
        if ( accountEntityDto.getUsername() != null ) {
            accountEntity.setUsername( accountEntityDto.getUsername() );
        }
        if ( accountEntityDto.getPassword() != null ) {
            accountEntity.setPassword( accountEntityDto.getPassword() );
        }

        return accountEntity;
    }

    /**
     * Full copy used by toEntity: every field, including the activation request code, is taken
     * over with nulls included.
     */
    protected UserEntity userEntityDtoToUserEntity(AccountEntityDto.UserEntityDto userEntityDto) {
        if ( userEntityDto == null ) {
            return null;
        }

        UserEntity userEntity = new UserEntity();

        userEntity.setId( userEntityDto.getId() );
        userEntity.setIsDeleted( userEntityDto.getIsDeleted() );
        userEntity.setName( userEntityDto.getName() );
        userEntity.setSurname( userEntityDto.getSurname() );
        userEntity.setEmail( userEntityDto.getEmail() );
        userEntity.setPhoneNo( userEntityDto.getPhoneNo() );
        userEntity.setTelegramId( userEntityDto.getTelegramId() );
        userEntity.setIsTelegram( userEntityDto.getIsTelegram() );
        userEntity.setActivationRequestCode( userEntityDto.getActivationRequestCode() );
        userEntity.setTelegramLinkTime( userEntityDto.getTelegramLinkTime() );

        return userEntity;
    }

    /**
     * Reverse copy used by toDto. The activation request code is not passed to the builder, so the
     * DTO carries the builder's default for it.
     */
    protected AccountEntityDto.UserEntityDto userEntityToUserEntityDto(UserEntity userEntity) {
        if ( userEntity == null ) {
            return null;
        }

        AccountEntityDto.UserEntityDto.UserEntityDtoBuilder userEntityDto = AccountEntityDto.UserEntityDto.builder();

        userEntityDto.id( userEntity.getId() );
        userEntityDto.isDeleted( userEntity.getIsDeleted() );
        userEntityDto.name( userEntity.getName() );
        userEntityDto.surname( userEntity.getSurname() );
        userEntityDto.email( userEntity.getEmail() );
        userEntityDto.phoneNo( userEntity.getPhoneNo() );
        userEntityDto.telegramId( userEntity.getTelegramId() );
        userEntityDto.isTelegram( userEntity.getIsTelegram() );
        userEntityDto.telegramLinkTime( userEntity.getTelegramLinkTime() );

        return userEntityDto.build();
    }

    /**
     * Patch copy used by partialUpdate: a field is written only when the DTO value is non-null, so
     * no user field can be cleared this way. mappingTarget must not be null; partialUpdate
     * guarantees that by creating a UserEntity beforehand when needed.
     */
    protected void userEntityDtoToUserEntity1(AccountEntityDto.UserEntityDto userEntityDto, UserEntity mappingTarget) {
        if ( userEntityDto == null ) {
            return;
        }

        if ( userEntityDto.getId() != null ) {
            mappingTarget.setId( userEntityDto.getId() );
        }
        if ( userEntityDto.getIsDeleted() != null ) {
            mappingTarget.setIsDeleted( userEntityDto.getIsDeleted() );
        }
        if ( userEntityDto.getName() != null ) {
            mappingTarget.setName( userEntityDto.getName() );
        }
        if ( userEntityDto.getSurname() != null ) {
            mappingTarget.setSurname( userEntityDto.getSurname() );
        }
        if ( userEntityDto.getEmail() != null ) {
            mappingTarget.setEmail( userEntityDto.getEmail() );
        }
        if ( userEntityDto.getPhoneNo() != null ) {
            mappingTarget.setPhoneNo( userEntityDto.getPhoneNo() );
        }
        if ( userEntityDto.getTelegramId() != null ) {
            mappingTarget.setTelegramId( userEntityDto.getTelegramId() );
        }
        if ( userEntityDto.getIsTelegram() != null ) {
            mappingTarget.setIsTelegram( userEntityDto.getIsTelegram() );
        }
        if ( userEntityDto.getActivationRequestCode() != null ) {
            mappingTarget.setActivationRequestCode( userEntityDto.getActivationRequestCode() );
        }
        if ( userEntityDto.getTelegramLinkTime() != null ) {
            mappingTarget.setTelegramLinkTime( userEntityDto.getTelegramLinkTime() );
        }
    }
}
