/*
 * Bundles a store with one resource file so both travel together. It is built either whole through
 * the two-argument constructor, or empty and then filled by setters.
 */
package com.bellatro.wasbackend.store.dto;

import com.bellatro.wasbackend.resourceFile.dto.ResourceFileDTO;

public class StoreResourceDTO {
    private StoreDTO storeDTO;
    private ResourceFileDTO resourceFileDTO;

    // Convenience Constructor
    public StoreResourceDTO(StoreDTO storeDTO, ResourceFileDTO resourceFileDTO) {
        // Both references are stored as given, with no null check.
        this.storeDTO = storeDTO;
        this.resourceFileDTO = resourceFileDTO;
    }

    // Default Constructor
    public StoreResourceDTO() {
    }

    // Getters and setters
    public StoreDTO getStoreDTO() {
        // Returns null if the object was made with the no-argument constructor and never set.
        return storeDTO;
    }

    /**
     * Also returns null until set when the empty constructor was used.
     */
    public ResourceFileDTO getResourceFileDTO() {
        return resourceFileDTO;
    }

    public void setStoreDTO(StoreDTO storeDTO) {
        this.storeDTO = storeDTO;
    }

    public void setResourceFileDTO(ResourceFileDTO resourceFileDTO) {
        this.resourceFileDTO = resourceFileDTO;
    }

}
