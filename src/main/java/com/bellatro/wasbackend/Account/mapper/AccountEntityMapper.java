/*
 * Converts account data between DTO and entity forms, and merges a DTO into an existing entity for
 * partial updates.
 */
package com.bellatro.wasbackend.Account.mapper;

import com.bellatro.wasbackend.Account.dto.AccountEntityDto;
import com.bellatro.wasbackend.Account.model.AccountEntity;

import org.mapstruct.BeanMapping;
import org.mapstruct.Mapper;
import org.mapstruct.MappingTarget;
import org.mapstruct.NullValuePropertyMappingStrategy;
import org.mapstruct.ReportingPolicy;

/**
 * MapStruct generates a Spring bean; target properties lacking a source stay unset without
 * warnings.
 */
@Mapper(componentModel = "spring", unmappedTargetPolicy = ReportingPolicy.IGNORE)
public interface AccountEntityMapper {

    AccountEntity toEntity(AccountEntityDto accountEntityDto);

    AccountEntityDto toDto(AccountEntity accountEntity);

    /**
     * Null DTO fields are skipped, so the passed entity keeps those values and is returned
     * modified.
     */
    @BeanMapping(nullValuePropertyMappingStrategy = NullValuePropertyMappingStrategy.IGNORE)
    AccountEntity partialUpdate(AccountEntityDto accountEntityDto, @MappingTarget AccountEntity accountEntity);
}
