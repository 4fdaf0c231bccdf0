package com.bellatro.wasbackend.notification.config;

import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * Configuration to enable Spring's scheduling support.
 * This enables @Scheduled annotations to work.
 */
@Configuration
@EnableScheduling
public class SchedulingConfig {
    // This class is empty as it only serves to enable Spring's scheduling
}
