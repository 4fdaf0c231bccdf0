package com.bellatro.wasbackend.notification.mapper;

import com.bellatro.wasbackend.notification.dto.NotificationDTO;
import com.bellatro.wasbackend.notification.model.NotificationEntity;

import org.mapstruct.BeanMapping;
import org.mapstruct.Mapper;
import org.mapstruct.MappingTarget;
import org.mapstruct.NullValuePropertyMappingStrategy;
import org.mapstruct.ReportingPolicy;

/**
 * Mapper between NotificationEntity and NotificationDTO.
 *
 */
@Mapper(componentModel = "spring", unmappedTargetPolicy = ReportingPolicy.IGNORE)
public interface NotificationMapper {

    /**
     * Converts NotificationEntity to the NotificationDTO.
     * @param baseEntity NotificationEntity to convert
     * @return NotificationDTO
     */
    NotificationDTO toDto(NotificationEntity baseEntity);

    /**
     * Partially updates NotificationEntity from the NotificationDTO.
     * @param baseDTO NotificationDTO to convert
     * @param baseEntity NotificationEntity to update
     * @return Updated NotificationEntity
     */
    @BeanMapping(nullValuePropertyMappingStrategy = NullValuePropertyMappingStrategy.IGNORE)
    NotificationEntity partialUpdate(NotificationDTO baseDTO, @MappingTarget NotificationEntity baseEntity);

    /**
     * Converts NotificationDTO to the NotificationEntity.
     * @param baseDTO NotificationDTO to convert
     * @return NotificationEntity
     */
    NotificationEntity toEntity(NotificationDTO baseDTO);

}
