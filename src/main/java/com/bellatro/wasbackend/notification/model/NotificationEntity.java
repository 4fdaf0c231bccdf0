/*
 * JPA entity for a notification to one user, taking id and soft-delete flag from BaseEntity
 * through joined-table inheritance, with its levels stored by enum name in an element-collection
 * table.
 */
package com.bellatro.wasbackend.notification.model;

import com.bellatro.wasbackend.base.model.BaseEntity;
import com.bellatro.wasbackend.user.model.UserEntity;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.ManyToOne;

import java.time.LocalDateTime;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class NotificationEntity extends BaseEntity {

    private LocalDateTime recordDate;
    private String subject;
    private String description;
    private String text;
    private Boolean isSent;
    private Boolean isSeen;
    private String telegramId;
    private Boolean isTelegram;

    /**
     * Many notifications may point at the same user; this side holds the foreign key.
     */
    @ManyToOne
    private UserEntity user;

    @ElementCollection
    @Enumerated(EnumType.STRING)
    private Set<NotificationLevel> notificationLevel;
}
