/*
 * Declares MapStruct conversions between transaction entities and two DTO shapes, generated as a
 * Spring bean. Each DTO type gets a pair of methods: one builds a new entity and the other copies
 * non-null DTO fields onto an existing one.
 */
package com.bellatro.wasbackend.transaction.mapper;

import com.bellatro.wasbackend.transaction.dto.ReturnTransactionDTO;
import com.bellatro.wasbackend.transaction.dto.TransactionDTO;
import com.bellatro.wasbackend.transaction.model.TransactionEntity;

import org.mapstruct.BeanMapping;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.MappingTarget;
import org.mapstruct.NullValuePropertyMappingStrategy;

@Mapper(componentModel = "spring", nullValuePropertyMappingStrategy = NullValuePropertyMappingStrategy.IGNORE)
public interface TransactionMapper {
    TransactionEntity toEntity(TransactionDTO transactionDTO);

    /**
     * Flattens the nested resource file to its id; when the entity has no resource file,
     * resourceFileId stays null.
     */
    @Mapping(source = "resourceFile.id", target = "resourceFileId")
    TransactionDTO toDto(TransactionEntity transaction);

    /**
     * A DTO field that is null leaves the entity's current value untouched, so callers can send
     * only changed fields.
     */
    @BeanMapping(nullValuePropertyMappingStrategy = NullValuePropertyMappingStrategy.IGNORE)
    TransactionEntity partialUpdate(TransactionDTO transactionDTO, @MappingTarget TransactionEntity transaction);

    TransactionEntity toEntity(ReturnTransactionDTO transactionDTO);

    /**
     * Copies the whole resource file object, unlike toDto, which keeps only its id.
     */
    @Mapping(source = "resourceFile", target = "resourceFile")
    ReturnTransactionDTO toReturnDto(TransactionEntity transaction);

    @BeanMapping(nullValuePropertyMappingStrategy = NullValuePropertyMappingStrategy.IGNORE)
    TransactionEntity partialUpdate(ReturnTransactionDTO transactionDTO, @MappingTarget TransactionEntity transaction);
}
