/*
 * Mutable holder that pairs one product DTO with one resource file DTO, so both travel together as
 * a single object.
 */
package com.bellatro.wasbackend.product.dto;

import com.bellatro.wasbackend.resourceFile.dto.ResourceFileDTO;

public class ProductResourceDTO {
    private ProductDTO productDTO;
    private ResourceFileDTO resourceFileDTO;

    public ProductDTO getProductDTO() {
        return productDTO;
    }

    public ResourceFileDTO getResourceFileDTO() {
        return resourceFileDTO;
    }

    public void setProductDTO(final ProductDTO productDTO) {
        this.productDTO = productDTO;
    }

    public void setResourceFileDTO(final ResourceFileDTO resourceFileDTO) {
        this.resourceFileDTO = resourceFileDTO;
    }

    /**
     * Stores both references exactly as given, with no null checks or copying.
     */
    public ProductResourceDTO(final ProductDTO productDTO, final ResourceFileDTO resourceFileDTO) {
        this.productDTO = productDTO;
        this.resourceFileDTO = resourceFileDTO;
    }

    /**
     * Leaves both fields null until the setters fill them.
     */
    public ProductResourceDTO() {
    }
}
