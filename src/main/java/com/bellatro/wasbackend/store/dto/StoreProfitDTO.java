/*
 * Pairs a store name with its total profit, using Lombok-generated accessors and a builder.
 */
package com.bellatro.wasbackend.store.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@Builder
@AllArgsConstructor
public class StoreProfitDTO {
    private String name;
    private double totalProfit;
}
