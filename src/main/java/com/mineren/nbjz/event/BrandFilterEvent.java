/*
 * Wraps one SystemDetail.BrandListBean so it can be posted as a single event object.
 */
package com.mineren.nbjz.event;

import com.mineren.nbjz.model.base.SystemDetail;

/**
 * The brand chosen in ProductFilterActivity.
 */
public class BrandFilterEvent {
    public SystemDetail.BrandListBean brandListBean;

    public BrandFilterEvent(SystemDetail.BrandListBean brandListBean) {
        this.brandListBean = brandListBean;
    }
}
