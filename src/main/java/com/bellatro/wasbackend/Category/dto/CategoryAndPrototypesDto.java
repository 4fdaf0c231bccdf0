/*
 * Pairs one category with its list of prototype DTOs so both travel together in one response
 * object.
 */
package com.bellatro.wasbackend.Category.dto;

import com.bellatro.wasbackend.CategoryPrototype.dto.CategoryPrototypeDto;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

@Getter
@Setter
public class CategoryAndPrototypesDto {
    CategoryDto category;
    List<CategoryPrototypeDto> prototypes;
}
