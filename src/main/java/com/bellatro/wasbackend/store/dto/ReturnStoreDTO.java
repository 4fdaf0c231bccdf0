/*
 * Read-only view of a store whose users, products and categories are nested DTOs with scalar
 * fields only, so no nested record refers back to the store. MapStruct fills it in
 * StoreMapper.toReturnDto, matching fields by name.
 */
package com.bellatro.wasbackend.store.dto;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

/**
 * DTO for {@link com.bellatro.wasbackend.store.model.StoreEntity} with its users, products, categories and resource file.
 */
@Getter
@Builder
public class ReturnStoreDTO {
    private Long id;
    private Boolean isDeleted;
    private ResourceFileDto resourceFile;
    private String name;
    private String description;
    private String address;
    private String storePhoneNo;
    /**
     * Singular name to match StoreEntity.user, which lets MapStruct map it by name.
     */
    private List<UserDto> user;
    private List<ProductDto> products;
    private List<CategoryEntityDto> categories;

    @Getter
    @Builder
    public static class ResourceFileDto {
        private Long id;
        private String name;
        private String type;
        /**
         * Holds the raw file content.
         */
        private byte[] data;
        private LocalDateTime uploadDate;
    }

    @Getter
    @Builder
    public static class UserDto {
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

    @Getter
    @Builder
    public static class ProductDto {
        private Long id;
        private Boolean isDeleted;
        private String name;
        private String model;
        private int currentStock;
        private double profit;
        private String productCode;
    }

    /**
     * Unlike its siblings it has setters and no builder, so it is created with its no-argument
     * constructor and filled by setters.
     */
    @Getter
    @Setter
    public static class CategoryEntityDto {
        private Long id;
        private String name;
    }
}
