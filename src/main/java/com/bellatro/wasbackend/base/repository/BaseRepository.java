package com.bellatro.wasbackend.base.repository;

import com.bellatro.wasbackend.base.model.BaseEntity;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * Base repository interface for BaseEntity.
 * Provides common JPA operations.
 *
 * @see BaseEntity
 */
public interface BaseRepository extends JpaRepository<BaseEntity, Long> {
}
