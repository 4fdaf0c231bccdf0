/*
 * JPA entity that keeps an uploaded file's bytes, name and type in the resource_file table, with a
 * soft-delete flag and an upload time stamped on first insert. The user, store, transaction and
 * product entities own the one-to-one links through their resourceFile field; this side only
 * navigates back lazily.
 */
package com.bellatro.wasbackend.resourceFile.model;

import com.bellatro.wasbackend.product.model.ProductEntity;
import com.bellatro.wasbackend.store.model.StoreEntity;
import com.bellatro.wasbackend.transaction.model.TransactionEntity;
import com.bellatro.wasbackend.user.model.UserEntity;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Lob;
import jakarta.persistence.OneToOne;
import jakarta.persistence.PrePersist;
import jakarta.persistence.Table;

import java.time.LocalDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Entity
@Table( name = "resource_file" )
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
public class ResourceFileEntity
{
    @Id
    @GeneratedValue( strategy = GenerationType.IDENTITY )
    private Long id;

    private String name;
    private String type;

    /**
     * Builder.Default makes builder-built objects start at false too; without it the builder would
     * leave null and break the non-null column.
     */
    @Column( name = "is_deleted", nullable = false )
    @Builder.Default
    private Boolean isDeleted = false;

    @Lob
    @Column( name ="resource_file_Data", columnDefinition = "LONGBLOB" )
    private byte[] data;

    @Column( name = "upload_date" )
    private LocalDateTime uploadDate;

    /**
     * mappedBy puts the foreign key on the other table, so setting only this field does not change
     * the stored link.
     */
    @OneToOne( mappedBy = "resourceFile", fetch = FetchType.LAZY )
    private UserEntity user;

    @OneToOne( mappedBy = "resourceFile", fetch = FetchType.LAZY )
    private StoreEntity store;

    @OneToOne( mappedBy = "resourceFile", fetch = FetchType.LAZY )
    private TransactionEntity transaction;

    @OneToOne( mappedBy = "resourceFile", fetch = FetchType.LAZY )
    private ProductEntity product;

    /**
     * Runs only before insert, replacing any uploadDate set by the caller; later updates keep the
     * original time.
     */
    @PrePersist
    protected void onCreate()
    {
        uploadDate = LocalDateTime.now();
    }
}
