/*
 * JPA entity for a person with contact details and Telegram link fields, stored in its own table
 * joined to BaseEntity's table for id and soft-delete flag.
 */
package com.bellatro.wasbackend.user.model;

import com.bellatro.wasbackend.base.model.BaseEntity;
import com.bellatro.wasbackend.resourceFile.model.ResourceFileEntity;

import jakarta.persistence.Entity;
import jakarta.persistence.OneToOne;

import java.time.LocalDateTime;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class UserEntity extends BaseEntity {

    private String name;
    private String surname;
    private String email;
    private String phoneNo;
    private String telegramId;
    private Boolean isTelegram;
    private String activationRequestCode;
    private LocalDateTime telegramLinkTime;

    /**
     * One-to-one with a resource file; this table holds the foreign key.
     */
    @OneToOne
    private ResourceFileEntity resourceFile;
}
