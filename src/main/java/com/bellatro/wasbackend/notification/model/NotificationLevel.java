/*
 * Fixed set of severity labels a notification can carry, with no behavior.
 */
package com.bellatro.wasbackend.notification.model;

public enum NotificationLevel {
    INFO,
    SUCCESS,
    ERROR,
    WARNING,
}
