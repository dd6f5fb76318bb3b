package com.mineren.nbjz.model.base;

import java.util.List;

/**
 * A system (sysName) and the brands it carries.
 */
public class Brand {
    private String sysName;
    private List<SystemDetail.BrandListBean> brandList;

    public String getSysName() {
        return sysName;
    }

    public List<SystemDetail.BrandListBean> getBrandList() {
        return brandList;
    }
}
