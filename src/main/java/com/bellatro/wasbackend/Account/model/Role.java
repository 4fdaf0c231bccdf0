package com.bellatro.wasbackend.Account.model;

/**
 * An enumeration of roles that a user may have.
 */

public enum Role {
    ADMIN,

    BOSS,

    MANAGER,

    EMPLOYEE
}
