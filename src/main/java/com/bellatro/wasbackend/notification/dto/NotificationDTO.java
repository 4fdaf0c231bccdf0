/*
 * Mutable transfer form of a notification, with the recipient user flattened into a nested DTO
 * instead of the entity and levels kept as a set of enum values. Its fields mirror
 * NotificationEntity and the id and isDeleted it inherits, by name.
 */
package com.bellatro.wasbackend.notification.dto;

import com.bellatro.wasbackend.notification.model.NotificationLevel;

import java.time.LocalDateTime;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;

/**
 * DTO for {@link com.bellatro.wasbackend.notification.model.NotificationEntity}
 */
@Getter
@Setter
public class NotificationDTO {
    private Long id;
    private Boolean isDeleted;
    private Boolean isSeen;
    private LocalDateTime recordDate;
    private String subject;
    private String description;
    private String text;
    private Boolean isSent;
    /**
     * Kept on the notification itself, apart from the nested user's own telegramId.
     */
    private String telegramId;
    private Boolean isTelegram;
    private UserEntityDto user;
    /**
     * A set, so each level occurs at most once; the singular name holds several levels.
     */
    private Set<NotificationLevel> notificationLevel;

    @Getter
    @Setter
    public static class UserEntityDto {
        private Long id;
        private Boolean isDeleted;
        private String name;
        private String surname;
        private String email;
        private String phoneNo;
        private String telegramId;
        private Boolean isTelegram;
        private String activationRequestCode;
        private LocalDateTime telegramLinkTime;
    }
}
