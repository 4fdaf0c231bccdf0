/*
 * Holds one calendar date paired with a summed transaction amount, built through either
 * constructor or filled through setters, with no checks on either value.
 */
package com.bellatro.wasbackend.transaction.dto;

import java.time.LocalDate;

public class DailyTransactionTotalDTO {
    private LocalDate date;
    /**
     * A boxed Double, so the total can be null when no sum was set.
     */
    private Double total;

    public LocalDate getDate() {
        return date;
    }

    public Double getTotal() {
        return total;
    }

    public void setDate(final LocalDate date) {
        this.date = date;
    }

    public void setTotal(final Double total) {
        this.total = total;
    }

    public DailyTransactionTotalDTO(final LocalDate date, final Double total) {
        this.date = date;
        this.total = total;
    }

    public DailyTransactionTotalDTO() {
    }
}
