/*
 * Immutable read-out of an account: id, roles, login name and password, with the linked user
 * flattened into a nested DTO instead of the entity. Both classes expose only getters, so
 * instances come only from their builders.
 */
package com.bellatro.wasbackend.Account.dto;

import com.bellatro.wasbackend.Account.model.Role;

import java.time.LocalDateTime;
import java.util.Set;

import lombok.Builder;
import lombok.Getter;

/**
 * DTO for {@link com.bellatro.wasbackend.Account.model.AccountEntity}
 */
@Getter
@Builder
public class AccountEntityDto {
    private Long id;
    private UserEntityDto user;
    /**
     * A set, so each role appears at most once per account.
     */
    private Set<Role> roles;
    private String username;
    private String password;

    /**
     * DTO for {@link com.bellatro.wasbackend.user.model.UserEntity}
     */
    @Getter
    @Builder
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
