/*
 * Holds a category name with its total profit as a double, built through Lombok's builder or
 * all-args constructor.
 */
package com.bellatro.wasbackend.Category.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

 @Data
 @Builder
@AllArgsConstructor
 public class CategoryProfitDTO {
     private String categoryName;
     private double totalProfit;

}
