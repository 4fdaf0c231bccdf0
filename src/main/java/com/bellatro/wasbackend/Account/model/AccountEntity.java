/*
 * JPA entity for a login account, linked one-to-one to a user, with its roles kept in a separate
 * element-collection table.
 */
package com.bellatro.wasbackend.Account.model;

import com.bellatro.wasbackend.user.model.UserEntity;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;

import java.util.Set;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class AccountEntity {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    @OneToOne
    private UserEntity user;

    /**
     * EnumType.STRING stores each role by its constant name, so renaming a Role constant breaks
     * existing rows while reordering constants does not.
     */
    @ElementCollection
    @Enumerated(EnumType.STRING)
    private Set<Role> roles;

    private String username;
    private String password;
}
