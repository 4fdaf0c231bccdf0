/*
 * Converts notification records between the stored entity and its DTO, both ways, and merges a DTO
 * into an existing entity in place. toDto and toEntity each build a new object, copy every scalar
 * field including nulls, copy the level set into a new LinkedHashSet and convert the nested user
 * through a helper. partialUpdate writes only the non-null DTO fields into the given entity and
 * merges the nested user through userEntityDtoToUserEntity, which makes null in the DTO mean
 * "leave unchanged".
 */
package com.bellatro.wasbackend.notification.mapper;

import com.bellatro.wasbackend.notification.dto.NotificationDTO;
import com.bellatro.wasbackend.notification.model.NotificationEntity;
import com.bellatro.wasbackend.notification.model.NotificationLevel;
import com.bellatro.wasbackend.user.model.UserEntity;

import java.util.LinkedHashSet;
import java.util.Set;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean, so code that injects NotificationMapper can receive this instance.
 */
@Component
public class NotificationMapperImpl implements NotificationMapper {

    @Override
    public NotificationDTO toDto(NotificationEntity baseEntity) {
        // A null entity maps to a null DTO instead of throwing.
        if ( baseEntity == null ) {
            return null;
        }

        NotificationDTO notificationDTO = new NotificationDTO();

        notificationDTO.setId( baseEntity.getId() );
        notificationDTO.setIsDeleted( baseEntity.getIsDeleted() );
        notificationDTO.setIsSeen( baseEntity.getIsSeen() );
        notificationDTO.setRecordDate( baseEntity.getRecordDate() );
        notificationDTO.setSubject( baseEntity.getSubject() );
        notificationDTO.setDescription( baseEntity.getDescription() );
        notificationDTO.setText( baseEntity.getText() );
        notificationDTO.setIsSent( baseEntity.getIsSent() );
        notificationDTO.setTelegramId( baseEntity.getTelegramId() );
        notificationDTO.setIsTelegram( baseEntity.getIsTelegram() );
        // The helper returns null for a null user, so a notification without a user yields a DTO
        // whose user is null.
        notificationDTO.setUser( userEntityToUserEntityDto( baseEntity.getUser() ) );
        Set<NotificationLevel> set1 = baseEntity.getNotificationLevel();
        if ( set1 != null ) {
            // A new set is made so that later changes to the DTO's levels do not touch the
            // entity's collection; when the source set is null the DTO field is not set at all.
            notificationDTO.setNotificationLevel( new LinkedHashSet<NotificationLevel>( set1 ) );
        }

        return notificationDTO;
    }

    @Override
    public NotificationEntity partialUpdate(NotificationDTO baseDTO, NotificationEntity baseEntity) {
        // A null DTO returns the target untouched. When the DTO is not null, baseEntity must not
        // be null, since its setters are called directly.
        if ( baseDTO == null ) {
            return baseEntity;
        }

        // Each field is written only when the DTO value is non-null, so a field cannot be cleared
        // through this method; a DTO carrying only isSeen = true changes isSeen and nothing else.
        if ( baseDTO.getId() != null ) {
            baseEntity.setId( baseDTO.getId() );
        }
        if ( baseDTO.getIsDeleted() != null ) {
            baseEntity.setIsDeleted( baseDTO.getIsDeleted() );
        }
        if ( baseDTO.getRecordDate() != null ) {
            baseEntity.setRecordDate( baseDTO.getRecordDate() );
        }
        if ( baseDTO.getSubject() != null ) {
            baseEntity.setSubject( baseDTO.getSubject() );
        }
        if ( baseDTO.getDescription() != null ) {
            baseEntity.setDescription( baseDTO.getDescription() );
        }
        if ( baseDTO.getText() != null ) {
            baseEntity.setText( baseDTO.getText() );
        }
        if ( baseDTO.getIsSent() != null ) {
            baseEntity.setIsSent( baseDTO.getIsSent() );
        }
        if ( baseDTO.getIsSeen() != null ) {
            baseEntity.setIsSeen( baseDTO.getIsSeen() );
        }
        if ( baseDTO.getTelegramId() != null ) {
            baseEntity.setTelegramId( baseDTO.getTelegramId() );
        }
        if ( baseDTO.getIsTelegram() != null ) {
            baseEntity.setIsTelegram( baseDTO.getIsTelegram() );
        }
        if ( baseDTO.getUser() != null ) {
            // Since && binds tighter than ||, a new UserEntity replaces the current one when the
            // entity has no user, or when the DTO user has an id that differs from it. Example:
            // the entity's user has id 5 and the DTO's user has id 7, so a fresh UserEntity
            // receives id 7 and the other fields, and user 5 is not modified. With a null DTO user
            // id, the existing user is merged in place.
            if ( baseEntity.getUser() == null
                || baseDTO.getUser().getId() != null && !baseDTO.getUser().getId().equals( baseEntity.getUser().getId() ) ) {
                baseEntity.setUser( new UserEntity() );
            }
            userEntityDtoToUserEntity( baseDTO.getUser(), baseEntity.getUser() );
        }
        // Clearing and refilling keeps the entity's own set instance. A null DTO set leaves the
        // levels as they were, while an empty DTO set removes all of them.
        if ( baseEntity.getNotificationLevel() != null ) {
            Set<NotificationLevel> set = baseDTO.getNotificationLevel();
            if ( set != null ) {
                baseEntity.getNotificationLevel().clear();
                baseEntity.getNotificationLevel().addAll( set );
            }
        }
        else {
            Set<NotificationLevel> set = baseDTO.getNotificationLevel();
            if ( set != null ) {
                // With no set on the entity yet, a copy of the DTO set is attached instead.
                baseEntity.setNotificationLevel( new LinkedHashSet<NotificationLevel>( set ) );
            }
        }

        return baseEntity;
    }

    @Override
    public NotificationEntity toEntity(NotificationDTO baseDTO) {
        if ( baseDTO == null ) {
            return null;
        }

        NotificationEntity notificationEntity = new NotificationEntity();

        // Unlike partialUpdate, null values are copied too, so the new entity mirrors the DTO
        // field by field.
        notificationEntity.setId( baseDTO.getId() );
        notificationEntity.setIsDeleted( baseDTO.getIsDeleted() );
        notificationEntity.setRecordDate( baseDTO.getRecordDate() );
        notificationEntity.setSubject( baseDTO.getSubject() );
        notificationEntity.setDescription( baseDTO.getDescription() );
        notificationEntity.setText( baseDTO.getText() );
        notificationEntity.setIsSent( baseDTO.getIsSent() );
        notificationEntity.setIsSeen( baseDTO.getIsSeen() );
        notificationEntity.setTelegramId( baseDTO.getTelegramId() );
        notificationEntity.setIsTelegram( baseDTO.getIsTelegram() );
        // The user is always a newly built UserEntity made from the DTO's values; it is not looked
        // up anywhere.
        notificationEntity.setUser( userEntityDtoToUserEntity1( baseDTO.getUser() ) );
        Set<NotificationLevel> set1 = baseDTO.getNotificationLevel();
        if ( set1 != null ) {
            notificationEntity.setNotificationLevel( new LinkedHashSet<NotificationLevel>( set1 ) );
        }

        return notificationEntity;
    }

    /**
     * Copies ten user fields, including nulls, into a new nested DTO.
     */
    protected NotificationDTO.UserEntityDto userEntityToUserEntityDto(UserEntity userEntity) {
        if ( userEntity == null ) {
            return null;
        }

        NotificationDTO.UserEntityDto userEntityDto = new NotificationDTO.UserEntityDto();

        userEntityDto.setId( userEntity.getId() );
        userEntityDto.setIsDeleted( userEntity.getIsDeleted() );
        userEntityDto.setName( userEntity.getName() );
        userEntityDto.setSurname( userEntity.getSurname() );
        userEntityDto.setEmail( userEntity.getEmail() );
        userEntityDto.setPhoneNo( userEntity.getPhoneNo() );
        userEntityDto.setTelegramId( userEntity.getTelegramId() );
        userEntityDto.setIsTelegram( userEntity.getIsTelegram() );
        userEntityDto.setActivationRequestCode( userEntity.getActivationRequestCode() );
        userEntityDto.setTelegramLinkTime( userEntity.getTelegramLinkTime() );

        return userEntityDto;
    }

    /**
     * Writes only the non-null fields into mappingTarget. partialUpdate always calls this with a
     * non-null target, because it creates a UserEntity first when the entity has none.
     */
    protected void userEntityDtoToUserEntity(NotificationDTO.UserEntityDto userEntityDto, UserEntity mappingTarget) {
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

    /**
     * Builds a new UserEntity from every DTO field, nulls included, and returns null for a null
     * input.
     */
    protected UserEntity userEntityDtoToUserEntity1(NotificationDTO.UserEntityDto userEntityDto) {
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
}
