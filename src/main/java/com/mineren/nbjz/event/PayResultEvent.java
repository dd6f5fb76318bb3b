package com.mineren.nbjz.event;

/**
 * The outcome of a WeChat payment.
 */
public class PayResultEvent {
    public boolean isSuccess;

    public PayResultEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
