/*
 * Spring Boot entry point; the context scans this package and its subpackages for entities,
 * mappers and other components.
 */
package com.bellatro.wasbackend;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class WasbackendApplication {

    public static void main(String[] args) {
        SpringApplication.run(WasbackendApplication.class, args);
    }
}
